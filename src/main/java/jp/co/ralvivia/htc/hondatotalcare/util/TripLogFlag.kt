/*
 * Maps the string codes "1" and "0" to TripLog and Other.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

/**
 * マッピング種別Enum
 */
enum class TripLogFlag(val code: String) {
    /** トリップログ */
    TripLog("1"),
    /** なし */
    Other("0");

    companion object {
        /**
         * Searches values() in turn; an unknown code such as "2" gives null, not a default.
         */
        fun fromCode(code: String): TripLogFlag? {
            for (state in values()) {
                if (state.code == code) {
                    return state
                }
            }
            return null
        }
    }
}
