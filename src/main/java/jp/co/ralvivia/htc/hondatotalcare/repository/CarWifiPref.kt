/*
 * Keeps one tutorial flag in a private SharedPreferences file for car Wi-Fi: isShowTutorial reads
 * it, defaulting to false, and setShowTutorial writes it.
 */
package jp.co.ralvivia.htc.hondatotalcare.repository

import android.content.Context
import android.content.SharedPreferences
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * カーWi-Fiの共有設定処理
 */
object CarWifiPref {

    /** 共有設定 */
    private var pref: SharedPreferences = TaldevoApplication.getInstance()
            .applicationContext.getSharedPreferences("jp.co.ralvivia.htc.hondatotalcare.car_wifi", Context.MODE_PRIVATE)

    /** チュートリアル表示のプリファレンスキー */
    private val IS_TUTORIAL = "is_tutorial"

    /**
     * チュートリアル表示のプリファレンス
     */
    val isShowTutorial: Boolean
        get() = pref.getBoolean(IS_TUTORIAL, false)

    fun setShowTutorial(value: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background.
        pref.edit().putBoolean(IS_TUTORIAL, value).apply()
    }

    /**
     * プリファレンスをクリア
     */
    fun clear() {
        // Removes every key in this file, so isShowTutorial reads false afterwards.
        pref.edit().clear().apply()
    }

}
