/*
 * Keeps old credit card values for each user in private SharedPreferences, stored as one JSON
 * object string keyed by the htcId from LocalData. Reads and writes look up the htcId at call
 * time, so they act on whichever user LocalData holds then, while clear removes the entries of
 * every user.
 */
package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.json.JSONException
import org.json.JSONObject

object OldCreditCardPref {

    private const val OLD_CREDIT_CARD_ID_KEY = "OLD_CREDIT_CARD_ID_KEY"
    private val pref: SharedPreferences =
        TaldevoApplication.getInstance().applicationContext.getSharedPreferences(
            "OldCreditCardPref",
            Context.MODE_PRIVATE
        )

    fun getOldCreditCard(): String? {
        val htcId = LocalData.getInstance().roadServiceInfo.htcId
        // Returns null when nothing is stored, and also when the stored JSON is malformed or has
        // no entry for this htcId, since both raise JSONException.
        return pref.getString(OLD_CREDIT_CARD_ID_KEY, null)?.let {
            try {
                JSONObject(it).getString(htcId)
            } catch (e: JSONException) {
                null
            }
        }
    }

    @Throws(JSONException::class)
    fun setOldCreditCard(value: String?) {
        val htcId = LocalData.getInstance().roadServiceInfo.htcId
        // Entries for other users are kept. For example, {"A":"x"} with htcId "B" and value "y"
        // becomes {"A":"x","B":"y"}. A null value removes the key, and malformed stored JSON
        // throws.
        val json = pref.getString(OLD_CREDIT_CARD_ID_KEY, null)
            ?.let { JSONObject(it) }
            ?: JSONObject()
        json.put(htcId, value)

        pref.edit {
            putString(OLD_CREDIT_CARD_ID_KEY, json.toString())
        }
    }

    fun clear() {
        pref.edit { clear() }
    }
}
