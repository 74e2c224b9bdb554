/*
 * Keeps the identity-confirmation result in private SharedPreferences and makes a successful
 * result expire five minutes after it was saved. setConfirmationState stores a timestamp together
 * with the state. getConfirmationState compares that timestamp with the current time on each read,
 * and clear wipes both keys.
 */
package jp.co.ralvivia.htc.hondatotalcare

import android.content.Context
import android.content.SharedPreferences

import java.util.Date

import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * 本人確認モードを管理するManager.
 */
object PersonConfirmationManager {
    private const val PREF_NAME = "jp.co.ralvivia.htc.hondatotalcare.personconfirmation"
    /**
     * Built when the object is first used, so the TaldevoApplication instance must already exist
     * by then.
     */
    private val pref: SharedPreferences =
        TaldevoApplication.getInstance().applicationContext.getSharedPreferences(
            PREF_NAME, Context.MODE_PRIVATE
        )

    /** キャンセルを格納する値 */
    const val CONFIRMATION_CANCEL = 2

    /** 本人確認成功を格納する値 */
    const val CONFIRMATION_OK = 1

    /**
     * 期限外で本人確認が成功していた場合のステータス.
     */
    const val CONFIRMATION_NOT_VALIDITY = 3

    /**
     * ステータスの有効期間(ms).
     * 5 * 60 * 1000
     */
    private const val TIME_LIMIT = 300000L

    /**
     * 本人確認を行った時間
     */
    private var lastConfirmedTime: Long
        get() = pref.getLong("lastConfirmedTime", 0L)
        set(value) = pref.edit().putLong("lastConfirmedTime", value).apply()

    /**
     * 本人確認のステータスを取得する.
     * @return 本人確認の状態
     */
    fun getConfirmationState(): Int {
        // With nothing stored yet the default is CONFIRMATION_CANCEL, so a fresh install reads as
        // not confirmed.
        val state = pref.getInt("confirmationState", CONFIRMATION_CANCEL)
        // Example: OK was saved at 1,000,000 ms; a read at 1,300,001 ms gives 300,001 > 300,000
        // and returns CANCEL, while a read at exactly 1,300,000 ms still returns OK. The stored
        // state itself is not rewritten.
        return if (
            state == CONFIRMATION_OK
            && (Date().time - lastConfirmedTime > TIME_LIMIT)
        ) {
            CONFIRMATION_CANCEL
        } else {
            state
        }
    }

    /**
     * 本人確認のステータスを保存する
     * @param [value] 保存するステータス
     */
    fun setConfirmationState(value: Int) {
        // The timestamp is refreshed on every save, a cancel included.
        lastConfirmedTime = Date().time
        // Any value other than CONFIRMATION_OK, CONFIRMATION_NOT_VALIDITY included, is stored as
        // CONFIRMATION_CANCEL.
        val confirmationState = if (value == CONFIRMATION_OK) {
            value
        } else {
            CONFIRMATION_CANCEL
        }
        pref.edit().putInt("confirmationState", confirmationState).apply()
    }

    /**
     * ステータスをクリアする.
     */
    fun clear() {
        // Removes both the state and the timestamp, so later reads fall back to CANCEL and 0.
        pref.edit().clear().apply()
    }
}
