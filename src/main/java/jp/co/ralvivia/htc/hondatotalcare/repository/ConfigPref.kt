/*
 * Stores app configuration in a private SharedPreferences file; tracking is read and written under
 * its Key raw value, and remove or clearAll drop entries through apply().
 */
package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences

class ConfigPref(context: Context) {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "jp.co.ralvivia.htc.hondatotalcare.config"
    }

    enum class Key(val rawValue: String) {
        TRACKING("tracking")
    }

    private val pref: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to true, so tracking is on until set false, and it is true again after
     * remove(Key.TRACKING) or clearAll().
     */
    var tracking: Boolean
        get() = pref.getBoolean(Key.TRACKING.rawValue, true)
        set(newValue) = pref.edit().putBoolean(Key.TRACKING.rawValue, newValue).apply()

    fun remove(key: Key) {
        pref.edit().remove(key.rawValue).apply()
    }
    fun clearAll() {
        pref.edit().clear().apply()
    }
}
