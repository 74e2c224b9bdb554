/*
 * Caches terms re-agreement data in a private SharedPreferences file, most values paired with an
 * expiry timestamp under a separate key. Each such getter first compares
 * System.currentTimeMillis() with the stored expiry and, once it has passed or was never written
 * (expiry 0), returns null, UNCONSENTED or false without reading the value. TermsConsInfo lists
 * are stored as JSON through a Moshi adapter built anew on each access with
 * KotlinJsonAdapterFactory. Setters write value and expiry in separate apply() calls.
 */
package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.ParameterizedType
import java.util.Calendar

import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.app.TaldevoApplication

object ReAgreementTermsPref {
    private const val PREF_NAME = "jp.co.ralvivia.htc.hondatotalcare.re_agreement_terms"
    private var pref: SharedPreferences =
        TaldevoApplication.getInstance().applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Valid until the end of the local day it was saved on; any read after that returns null.
     */
    var termsConsInfoList: List<TermsConsInfo>?
        get() {
            // その日の最後まで取得
            val TermsConsInfoListExpirationDate: Long = pref.getLong("termsConsInfoListExpirationDate", 0L)
            if (System.currentTimeMillis() > TermsConsInfoListExpirationDate) return null
            val jsonString = pref.getString("termsConsInfoList", "")
            jsonString?.let {
                val type = Types.newParameterizedType(List::class.java, TermsConsInfo::class.java)
                val adapter = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<List<TermsConsInfo>>(type)
                // The result of fromJsonOrNull is returned unchanged, with no empty-list fallback
                // as in alreadyShownDeemedTermsConsInfoList.
                return adapter.fromJsonOrNull(jsonString)
            }
            return null
        }
        set(newValue) {
            // Null removes the JSON and resets the expiry to 0, so the next read returns null at
            // once.
            if (newValue == null) {
                pref.edit().putString("termsConsInfoList", null).apply()
                pref.edit().putLong("termsConsInfoListExpirationDate", 0L).apply()
                return
            }
            val type = Types.newParameterizedType(List::class.java, TermsConsInfo::class.java)
            val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<TermsConsInfo>>(type)

            val jsonString: String = adapter.toJson(newValue)

            pref.edit().putString("termsConsInfoList", jsonString).apply()
            // その日の最後まで保存
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
            // Calendar.getInstance() starts at now in the default time zone; moving it to
            // 23:59:59.999 gives today's last millisecond, e.g. a save at 10:15 stays valid until
            // 23:59:59.999 that day.
            val TermsConsInfoListExpirationDate = calendar.timeInMillis
            pref.edit().putLong("termsConsInfoListExpirationDate", TermsConsInfoListExpirationDate).apply()
        }

    /**
     * Stays valid for ten days after each write rather than to the end of the day, and every write
     * restarts that period.
     */
    var laterConsentTermsList: List<TermsConsInfo>?
        get() {
            val laterConsentTermsListExpirationDate: Long = pref.getLong("laterConsentTermsListExpirationDate", 0L)
            // 保存から10日を過ぎたら null を返す
            if (System.currentTimeMillis() > laterConsentTermsListExpirationDate) return null
            val jsonString: String? = pref.getString("laterConsentTermsList", "")
            jsonString?.let {
                val type: ParameterizedType = Types.newParameterizedType(List::class.java, TermsConsInfo::class.java)
                val adapter = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter<List<TermsConsInfo>>(type)
                return adapter.fromJsonOrNull(jsonString)
            }
            return null
        }
        set(newValue) {
            if (newValue == null) {
                pref.edit().putString("laterConsentTermsList", null).apply()
                pref.edit().putLong("laterConsentTermsListExpirationDate", 0L).apply()
                return
            }
            val type: ParameterizedType = Types.newParameterizedType(List::class.java, TermsConsInfo::class.java)
            val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<TermsConsInfo>>(type)

            val jsonString: String = adapter.toJson(newValue)

            // The expiry below is 10 * 24 * 60 * 60 * 1000 = 864,000,000 ms after now; that
            // product fits in Int (maximum 2,147,483,647), so it does not overflow before being
            // added to the Long.
            pref.edit().putString("laterConsentTermsList", jsonString).apply()
            // 10日後まで
            val laterConsentTermsListExpirationDate: Long = System.currentTimeMillis() + 10 * 24 * 60 * 60 * 1000
            pref.edit().putLong("laterConsentTermsListExpirationDate", laterConsentTermsListExpirationDate).apply()
        }

    /**
     * Has no expiry and is kept until replaced or cleared; the getter never returns null, because
     * a null decode result becomes an empty list.
     */
    var alreadyShownDeemedTermsConsInfoList: List<TermsConsInfo>
        get() {
            val jsonString: String = pref.getString("alreadyShownDeemedTermsConsInfoList", "") ?: return emptyList()

            val type: ParameterizedType = Types.newParameterizedType(List::class.java, TermsConsInfo::class.java)
            val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<TermsConsInfo>>(type)
            return adapter.fromJsonOrNull(jsonString) ?: emptyList()
        }
        set(newValue) {
            // There is no null case, so each write replaces the whole stored list.
            val type: ParameterizedType = Types.newParameterizedType(List::class.java, TermsConsInfo::class.java)
            val adapter = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter<List<TermsConsInfo>>(type)

            val jsonString: String = adapter.toJson(newValue)

            pref.edit().putString("alreadyShownDeemedTermsConsInfoList", jsonString).apply()
        }

    /**
     * Expired or never-written status reads as UNCONSENTED, and the stored Int defaults to 0,
     * which also maps to UNCONSENTED.
     */
    var connectedTermsConsStatus: ConnectedTermsConsStatus
        get() {
            // その日の最後まで取得
            val ConnectedTermsConsStatusExpirationDate: Long = pref.getLong("connectedTermsConsStatusExpirationDate", 0L)
            if (System.currentTimeMillis() > ConnectedTermsConsStatusExpirationDate) return ConnectedTermsConsStatus.UNCONSENTED

            val rawValue: Int = pref.getInt("connectedTermsConsStatus", 0)
            return ConnectedTermsConsStatus.fromRawValue(rawValue)
        }
        set(newValue) {
            // Every write, UNCONSENTED included, moves the expiry to the end of the current day.
            pref.edit().putInt("connectedTermsConsStatus", newValue.rawValue).apply()
            // その日の最後まで保存
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
            val ConnectedTermsConsStatusExpirationDate = calendar.timeInMillis
            pref.edit().putLong("connectedTermsConsStatusExpirationDate", ConnectedTermsConsStatusExpirationDate).apply()
        }

    /**
     * Holds for five minutes after each write (5 * 60 * 1000 = 300,000 ms) and reads as false
     * afterwards or if never set.
     */
    var termsAgreementApiSuspendingFlag: Boolean
        get() {
            val termsAgreementApiSuspendingFlagExpirationDate: Long =
                pref.getLong("termsAgreementApiSuspendingFlagExpirationDate", 0L)
            // 5分後までに取得
            if (System.currentTimeMillis() > termsAgreementApiSuspendingFlagExpirationDate) return false
            return pref.getBoolean("termsAgreementApiSuspendingFlag", false)
        }
        set(newValue) {
            pref.edit().putBoolean("termsAgreementApiSuspendingFlag", newValue).apply()
            // 5分後まで
            val shouldSuspendingExpirationDate: Long = System.currentTimeMillis() + 5 * 60 * 1000
            pref.edit().putLong("termsAgreementApiSuspendingFlagExpirationDate", shouldSuspendingExpirationDate).apply()
        }

    enum class ConnectedTermsConsStatus(val rawValue: Int) {
        UNCONSENTED(0), CONSENTED(1);

        companion object {
            /**
             * Unknown codes fall back to UNCONSENTED, e.g. 2 gives UNCONSENTED.
             */
            fun fromRawValue(rawValue: Int): ConnectedTermsConsStatus {
                return ConnectedTermsConsStatus.values().find { it.rawValue == rawValue } ?: UNCONSENTED
            }
        }
    }

    /**
     * docId and applyDocVer are non-null, while reConsCls and consDocVer may be null.
     */
    @JsonClass(generateAdapter = true)
    data class TermsConsInfo(
        @Json(name = "docId")
        val docId: String,
        @Json(name = "applyDocVer")
        val applyDocVer: String,
        @Json(name = "reConsCls")
        val reConsCls: ReConsCls?,
        @Json(name = "consDocVer")
        val consDocVer: String?
    )

    /**
     * Moshi's default enum adapter writes these constants by name (REQUIRED, OPTIONAL, DEEMED) in
     * the cached JSON; the "0", "1", "2" codes are matched only by fromRawValue.
     */
    enum class ReConsCls(val rawValue: String) {
        // 必須
        REQUIRED("0"),
        // 任意
        OPTIONAL("1"),
        // みなし
        DEEMED("2");

        companion object {
            /**
             * Returns null for a null or unrecognized code, e.g. "3".
             */
            fun fromRawValue(rawValue: String?): ReConsCls? {
                return ReConsCls.values().find { it.rawValue == rawValue }
            }
        }
    }

    /**
     * Also removes every expiry, so each getter falls back to its default: null, empty list,
     * UNCONSENTED or false.
     */
    fun clear() {
        pref.edit().clear().apply()
    }
}
