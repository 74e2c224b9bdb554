/*
 * Formats a whole number with the default locale's grouping separator; for example, 1234567
 * becomes "1,234,567".
 */
@file:JvmName("AutoCommaEditTextKt")

package jp.co.ralvivia.htc.hondatotalcare.widget

/**
 * toStringWithSeparator
 * @return　カンマ区切り文字列
 */
internal fun Number.toStringWithSeparator(): String {
    return "%,d".format(this)
}
