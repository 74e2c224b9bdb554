/*
 * Shows the car Wi-Fi web page inside the framework WebView screen, building its URL on every
 * resume from a local flag and the shared global link. URL hooks hand browser-link URLs to an
 * external viewer, open the native service detail screen for service URLs, and finish when the
 * member top page is reached. Main-frame load failures show an error dialog and finish the screen,
 * and every hardware key press is consumed.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLDecoder

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.local.SharedData

/**
 * Honda Wifi画面
 */
class CarWifiWebActivity : BaseWebviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // 画面遷移ブロック不要
        dspblocker = true

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // 接続済みを見るかどうかをローカルデータから取得する。
        val wifiAppControl = LocalData.getInstance().wifiAppControl
        // The local setting is sent in the URL as the string 1 or 0.
        val wifiAppControlFlag = if (wifiAppControl) {
            "1"
        } else {
            "0"
        }
        // グローバルリンクを取得
        val sharedData = SharedData.getInstance()
        val fromBrowserUrl = sharedData.getGlobalLink()

        // url_car_wifi is used as a format string with the flag as its first argument and the
        // global link as its second. Because this runs in onResume, the page is requested again
        // each time the screen returns to the foreground.
        val url = String.format(
            getString(R.string.url_car_wifi), wifiAppControlFlag, fromBrowserUrl
        )

        // WebViewにHonda WiFi のURLを表示
        postNewRedirectURL(url)
    }

    /**
     * 特定のエラー発生時のダイアログ表示とActivity終了
     */
    override fun onReceiveError(view: WebView?, errorCode: Int,
                                description: String?, failingUrl: String?) {
        // ネットワークエラーの場合
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            // A host lookup failure gets the no-connection message; every other WebView error gets
            // the generic API error message.
            showErrorAlertFinish(null, getString(R.string.msg_app_not_connected_internet_error_text))
        } else {
            showErrorAlertFinish(null, getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_api_error))
        }
    }

    /**
     * 特定のエラー発生時のダイアログ表示とActivity終了
     * メインフレームで404 Not foundのエラーコードを受領の際はダイアログ表示しActivity終了
     */
    override fun onReceiveHttpError(view: WebView?, request: WebResourceRequest?,
                                    errorResponse: WebResourceResponse?) {
        // A missing request counts as not main frame, so 404s for subresources are ignored and the
        // page stays open.
        val isMainframe = request?.isForMainFrame ?: false
        if (isMainframe && errorResponse?.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            showErrorAlertFinish(null, getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_api_error))
        }
    }

    override fun hookUrlCheck(url: String?, checkUrl: String?, domainFlg: Boolean): Boolean {
        // フルブラウザ動作URLが来たら別途intentを飛ばして表示
        if (url != null
            && url.contains(getString(R.string.url_scheme_browser_link))
        ) {

            // Every occurrence of the browser-link scheme string is replaced with the https scheme
            // string, the result is percent-decoded as UTF-8, and it is opened with ACTION_VIEW.
            // On a decoding exception false is returned without consulting the base check.
            return try {

                val convertedUrl = URLDecoder.decode(
                        url.replace(getString(R.string.url_scheme_browser_link),
                                getString(R.string.url_scheme_https)), "UTF-8"
                )

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(convertedUrl)))

                // true:WebView動作をキャンセルしURLの解析終了
                true

            } catch (e: UnsupportedEncodingException ) {
                e.printStackTrace()
                // フルブラウザ動作URLの場合に例外が発生しても処理をしない
                false
            }
        }

        // URLs that do not contain the browser-link scheme go through the base class check.
        return super.hookUrlCheck(url, checkUrl, domainFlg)
    }

    override fun finishUrlCheck(url: String?, checkUrl: String?, domainFlgl: Boolean): Boolean {
        if (url == null) { return false }
        // サービス詳細URLは詳細画面へ、メンバートップURLは画面を閉じる
        return when {
            url.contains("/member/connected/services/") -> {
                // The greedy regex strips everything up to and including the last
                // /member/connected/services/, so .../member/connected/services/abc yields
                // packageId abc; any trailing path or query stays in the id.
                val packageId = url.replace(".*/member/connected/services/".toRegex(),"")
                val intent = Intent(this, ConnectedSolutionDetailActivity::class.java).apply {
                    putExtra("packageId", packageId)
                    // Forwards the origin screen given to this activity, or WIFI when none was
                    // passed.
                    putExtra(EXTRA_FROM,
                        (getIntent().getSerializableExtra(EXTRA_FROM) ?: SolutionPreviousScreen.WIFI)
                    )
                }
                startActivity(intent)
                // This activity is not finished here, so it stays beneath the detail screen.
                true
            }
            url.matches("^https://.*/member/$".toRegex()) -> {
                finish()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun createPostData(): String {
        return UrlEdit.getNewUserSettingPostData(this)
    }

    /**
     * ハードkeyコントロール(バックキー)
     * 全てのHard key操作を無効にする
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Returning true consumes every key, Back included, so hardware keys never reach the
        // default handling.
        return true
    }

    companion object {
        /**
         * Intent extra key for the originating SolutionPreviousScreen; this activity both reads it
         * from its own intent and forwards it.
         */
        const val EXTRA_FROM = "extra_from"
    }

}
