/*
 * Shows either the connected terms of service (Tos) or the important-matters document (Imp) in a
 * web view. When the page is closed it returns RESULT_OK to the caller only if the document counts
 * as read. The id and type extras are read in onCreate, and onResume builds the URL and loads it.
 * The close button and the back key both echo the id and type back with the current result code.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity
import jp.ne.taldevo.framework.local.SharedData

class ConnectedSolutionTermsWebActivity : BaseWebviewActivity() {

    enum class Type { Tos, Imp }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TYPE = "type"
    }

    /**
     * Both lateinit fields are set in onCreate; a missing extra throws there.
     */
    private lateinit var id: String
    private lateinit var type: Type
    /**
     * Starts as canceled and can only change to RESULT_OK.
     */
    private var resultCode: Int = Activity.RESULT_CANCELED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dspblocker = true

        id = intent.getStringExtra(EXTRA_ID)!!
        type = intent.getSerializableExtra(EXTRA_TYPE) as Type
    }

    override fun onResume() {
        super.onResume()

        findViewById<Button>(R.id.closeButton).setOnClickListener {
            setResult()
            finish()
        }

        val serverName = SharedData.getInstance().webAppUrl
        val urlFormat =
            getString(
                when (type) {
                    Type.Tos -> R.string.connected_terms_url
                    Type.Imp -> R.string.connected_important_subject_url
                }
            )
        // The URL format resource must take the server name first and the id second.
        val url = String.format(
            urlFormat,
            serverName,
            id,
        )
        loadURL(url)

        // 重要事項説明書は焼け仕様が無い為、表示されたら既読とする
        if (type == Type.Imp) {
            resultCode = Activity.RESULT_OK
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles the key, because super may finish the
            // activity.
            setResult()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)

        // 下スクロールを既読とみなす
        if (scrollY > 0 && clampedY) {
            resultCode = Activity.RESULT_OK
        }
    }

    private fun setResult() {
        val intent =
            Intent().apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_TYPE, this@ConnectedSolutionTermsWebActivity.type)
            }
        setResult(resultCode, intent)
    }
}
