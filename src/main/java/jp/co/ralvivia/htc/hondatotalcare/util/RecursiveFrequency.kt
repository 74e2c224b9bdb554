/*
 * Ties repeat frequencies to their string values and to localized labels; fromString looks an
 * entry up by value.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R

enum class RecursiveFrequency(val frequency: String) {
    Monthly("MONTHLY"),
    Yearly("YEARLY");

    fun getText(c:Context) : String {
        return when (this) {
            Monthly -> c.getString(R.string.record_controller_repeat_month)
            Yearly -> c.getString(R.string.record_controller_repeat_year)
        }
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "monthly" returns null rather than Monthly.
         */
        fun fromString(arg: String) : RecursiveFrequency? {
            values().forEach {
                if(it.frequency == arg)
                    return it
            }
            return null
        }

        /**
         * Labels follow declaration order, so index 0 is Monthly and index 1 is Yearly.
         */
        fun getTextList(c:Context) : List<String> {
            return values().map { it.getText(c) }
        }
    }
}
