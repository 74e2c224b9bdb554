/*
 * Keeps page settings in a private SharedPreferences file opened on first access to the object: a
 * suppress flag scoped per product via productOwnId and a Long timestamp, both written through
 * apply().
 */
package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication

object MyPagePref {
    private const val PREF_NAME = "jp.co.ralvivia.htc.hondatotalcare.mypage"
    private var pref: SharedPreferences =
        TaldevoApplication.getInstance().applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * The key is rebuilt from the current productOwnId on every get and set, so each product has
     * its own flag; if productOwnId changes between a write and a read, the read hits another key
     * and gets false.
     */
    var isSuppressHondaFinanceCooperationMessage: Boolean
        get() {
            val key = "isSuppressHondaFinanceCooperationMessage_${LocalData.getInstance().productOwnId}"
            return pref.getBoolean(key, false)
        }
        set(newValue) {
            val key = "isSuppressHondaFinanceCooperationMessage_${LocalData.getInstance().productOwnId}"
            pref.edit().putBoolean(key, newValue).apply()
        }

    /**
     * Reads 0 when nothing has been stored.
     */
    var afterServiceUpdatedTime: Long
        get() = pref.getLong("AfterService_Coop", 0)
        set(newValue) = pref.edit().putLong("AfterService_Coop", newValue).apply()

    /**
     * Removes the flags of every product along with the timestamp.
     */
    fun clear() {
        pref.edit().clear().apply()
    }
}
