package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences

import jp.ne.taldevo.framework.app.TaldevoApplication

object ConnectedPref {
    private const val PREF_NAME = "jp.co.ralvivia.htc.hondatotalcare.connected"
    /**
     * Opened once, on first access to the object, so the TaldevoApplication instance must
     * already exist by then.
     */
    private var pref: SharedPreferences =
        TaldevoApplication.getInstance().applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Reads false until the value is set or after clear().
     */
    var isSuppressCreditCardUnregisteredConfirmation: Boolean
        get() = pref.getBoolean("isSuppressCreditCardUnregisteredConfirmation", false)
        set(newValue) = pref.edit().putBoolean("isSuppressCreditCardUnregisteredConfirmation", newValue).apply()

    fun clear() {
        pref.edit().clear().apply()
    }
}
