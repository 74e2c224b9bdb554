/*
 * Maps the code strings "1" to "3" to three gas types, and fromCode returns null for an unknown
 * code. getText reads each type's label from the string resources of the given Context, so the
 * label follows that Context's configuration.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.R

enum class GasType(val code: String) {
    Regular("1"),
    HighQuality("2"),
    LightOil("3"),
    ;

    fun getText(c: Context): String = when (this) {
        Regular -> c.getString(R.string.record_controller_gas_type_regular)
        HighQuality -> c.getString(R.string.record_controller_gas_type_high_quality)
        LightOil -> c.getString(R.string.record_controller_gas_type_light_oil)
    }

    companion object {
        fun fromCode(code : String) = values().find { it.code == code }
    }
}
