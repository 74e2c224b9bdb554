package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

/**
 * These keys are file-private, so only code in this file can use them.
 */
private const val PACKAGE_DATA = "PACKAGE_DATA"

private const val SOLUTION_DATA = "SOLUTION_DATA"

private const val PREVIOUS_SCREEN = "PREVIOUS_SCREEN"

private const val SALE_METHOD_DATA = "SALE_METHOD_DATA"

private const val DAILY_PRICE = "DAILY_PRICE"
