/*
 * Declares a file-private bundle key named PACKAGE_LIST with that same string value.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist

private const val PACKAGE_LIST = "PACKAGE_LIST"
