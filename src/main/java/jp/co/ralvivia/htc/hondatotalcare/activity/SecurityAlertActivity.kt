/*
 * Shows a security alert message taken from the launching intent, then downloads an emergency
 * support phone number and arms a switch that opens the dialer with it. onCreate and onNewIntent
 * run the same two steps: display the EXTRA_MESSAGE text, then launch a coroutine on the
 * activity's MainScope that blocks the screen with an indicator while the callback-based request
 * is awaited. An empty number or a failed request shows a non-cancelable dialog whose OK button
 * finishes the activity. The scope is cancelled in onDestroy.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.GetEmergencySupportJson
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivitySecurityAlertBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SecurityAlertActivity : BaseNormalMsgActivity() {
    private lateinit var binding: ActivitySecurityAlertBinding
    private val medium: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", TaldevoApplication.getInstance().applicationContext)
    private val scope = MainScope()

    companion object {
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideIndicator()
        setTypeface()
        binding.btnClose.setOnClickListener {
            finishAlert()
        }

        showIntentData(intent)
        refreshScreenData()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Scans up to 10 running tasks and, if this app's task holds only this alert, starts the
     * splash screen in a fresh cleared task so that closing does not leave the app. A
     * SecurityException from getRunningTasks is only logged, and finish runs in every case.
     */
    private fun finishAlert() {
        try {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val taskList = am.getRunningTasks(10)
            for (task in taskList) {
                // A task with numActivities 1 whose top activity is in this package means nothing
                // of the app remains behind this alert.
                if (task.topActivity?.packageName == packageName && task.numActivities == 1) {
                    val intent = Intent(application, IL001SplashActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // アプリのホームに戻る
                    startActivity(intent)
                }
            }
        } catch (ex: SecurityException) {
            Log.e(componentName.shortClassName, "Failed to get running Activities.", ex)
        } finally {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showIntentData(intent)
        refreshScreenData()
    }

    private fun setTypeface() {
        // フォントの設定
        TextUtil.setTypeFace(binding.root)
        binding.textTitle.typeface = medium
        binding.message.typeface = medium
    }

    private fun showIntentData(intent: Intent?) {
        // A missing extra yields empty text, so a reused instance does not keep the previous
        // message.
        binding.message.text = intent?.getStringExtra(EXTRA_MESSAGE) ?: ""
    }

    private fun refreshScreenData() {
        scope.launch(Dispatchers.Main) {
            try {
                showIndicator()
                val phoneNumber = downloadEmergencySupportPhoneNumber()
                if (phoneNumber.isNotEmpty()) {
                    // The listener is only attached once a non-empty number is known. Checking the
                    // switch opens the dialer with a tel: URI and finishes the alert.
                    binding.switchPhone.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            binding.labelToggleTrack.visibility = View.INVISIBLE
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                            finish()
                        }
                    }
                    // The label is hidden while the finger drags and shown again on any other
                    // touch event. Returning false leaves the switch to handle the touch itself.
                    binding.switchPhone.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_MOVE) {
                            binding.labelToggleTrack.visibility = View.INVISIBLE
                        } else {
                            binding.labelToggleTrack.visibility = View.VISIBLE
                        }
                        false
                    }
                } else {
                    showError()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(e.message)
            } finally {
                // After scope.cancel in onDestroy isActive is false, so a destroyed activity
                // neither vibrates nor touches the indicator.
                if (isActive) {
                    // 500ミリ秒振動させる
                    Utility.vibrate(this@SecurityAlertActivity, 500, true)
                    hideIndicator()
                }
            }
        }
    }

    private suspend fun downloadEmergencySupportPhoneNumber(): String {
        // Suspends until the request calls back: onSuccess resumes with the phone number, and
        // onFailure resumes with an Exception carrying the error message, which refreshScreenData
        // passes to showError.
        return suspendCancellableCoroutine { continuation ->
            GetEmergencySupportJson(this).get(object : Callback<GetEmergencySupportJson.Response> {
                override fun onSuccess(response: GetEmergencySupportJson.Response) {
                    continuation.resume(response.phoneNumber)
                }

                override fun onFailure(errorMessage: String) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }
    }

    private fun showIndicator() {
        // Returns early if the blocker is already locked, for example when onNewIntent refreshes
        // while the indicator is still showing.
        if (binding.blocker.isLock) return
        with(binding.blocker) {
            setLock(getString(R.string.msg_il_049))
        }
    }

    private fun hideIndicator() {
        with(binding.blocker) {
            clearLock()
        }
    }

    /**
     * A null message falls back to the generic communication failure string.
     */
    private fun showError(msg: String? = null) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(msg ?: getString(R.string.connected_filed_communication_api))
            .setPositiveButton(R.string.btn_il_ok) { _, _ ->
                finish()
            }
            .create().showInOrder()
    }
}
