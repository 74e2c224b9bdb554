/*
 * Holds the name of the next activity in a private SharedPreferences file opened on first access
 * to the object; clear() wipes it.
 */
package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences

import jp.ne.taldevo.framework.app.TaldevoApplication

object SharedPref {
    private const val NEXT_ACTIVITY_NAME = "next_activity_name"

    private var pref: SharedPreferences =
        TaldevoApplication.getInstance().applicationContext.getSharedPreferences("jp.co.ralvivia.htc.hondatotalcare.shared", Context.MODE_PRIVATE)

    /**
     * Reads null when unset, and assigning null removes the entry.
     */
    var nextActivityName: String?
        get() = pref.getString(NEXT_ACTIVITY_NAME, null)
        set(newValue) = pref.edit().putString(NEXT_ACTIVITY_NAME, newValue).apply()

    fun clear() {
        pref.edit().clear().apply()
    }
}
