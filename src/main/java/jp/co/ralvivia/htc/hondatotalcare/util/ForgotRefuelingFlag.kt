/*
 * Maps the code string "1" to the single ForgotRefueling constant; fromCode returns null for any
 * other string.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

enum class ForgotRefuelingFlag(val code: String) {
    ForgotRefueling("1"),
    ;

    companion object {
        fun fromCode(code : String) = ForgotRefuelingFlag.values().find { it.code == code }
    }
}
