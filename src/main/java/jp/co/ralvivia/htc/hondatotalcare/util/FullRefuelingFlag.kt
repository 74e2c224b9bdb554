/*
 * Maps the code strings "0" and "1" to NotFull and Full; fromCode returns null for any other
 * string.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

enum class FullRefuelingFlag(val code: String) {
    NotFull("0"),
    Full("1"),
    ;

    companion object {
        fun fromCode(code : String) = FullRefuelingFlag.values().find { it.code == code }
    }
}
