/*
 * A confirmation dialog for stopping or restarting a package's activation. Its title, message and
 * positive button text are chosen by processCls. When the positive button is pressed, it reads an
 * auth code from the inflated layout, authenticates it, and then calls the activation PUT API.
 * That work runs in a main-dispatcher coroutine between startLoading and finishLoading. The
 * callback-based API is wrapped as a suspend function, so any API failure reaches the single catch
 * as an exception, and the dialog shown from there decides whether onSuccess or onFailure runs.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.widget.EditText
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUpdateActivationPutApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUpdateActivationPutApi.ProcessCls
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUpdateActivationPutApi.Response
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUpdateActivationPutApi.UsedStatusUpdDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.AuthcodeDialogBinding
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.ne.taldevo.framework.util.FontUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * パッケージ活性状態変更（ON→OFF / OFF→ON）ダイアログ
 */
class PackageActivationChangeDialog(
    private val activity: Activity,
    private val processCls: ProcessCls,
    private val isForceStopped: Boolean,
    private val activateUpdSolutionId: String,
    private val onSuccess: () -> Unit = {},
    private val onFailure: () -> Unit = {},
    private val startLoading: () -> Unit = {},
    private val finishLoading: () -> Unit = {}
) : AlertDialog(activity) {

    // Loaded once per dialog instance and applied only to the message text, not to the title or
    // buttons.
    private val font: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", activity)

    init {
        // Throws IllegalArgumentException at construction for any other ProcessCls, so the else
        // branches below and in getCallFuncId are not reached by any constructed instance.
        require(processCls == ProcessCls.RESTART || processCls == ProcessCls.STOP) {
            "the argument `processCls` must be `STOP` or `RESTART` only."
        }

        val positivebtnText = when (processCls) {
            ProcessCls.RESTART -> activity.getString(R.string.connected_dialog_activation_button_restart)
            ProcessCls.STOP -> activity.getString(R.string.connected_dialog_activation_button_stop)
            else -> ""
        }

        val binding = AuthcodeDialogBinding.inflate(activity.layoutInflater)
        val view = binding.root

        val message1 = when (processCls) {
            ProcessCls.RESTART -> activity.getString(R.string.connected_dialog_activation_message_restart)
            ProcessCls.STOP -> activity.getString(R.string.connected_dialog_activation_message_stop)
            else -> ""
        }
        // For example, isForceStopped true gives message1, a blank line, then this text; false
        // leaves message1 alone, because the null here adds an empty string.
        val message2 = if (isForceStopped) {
            // 強制停止されている場合は追加でメッセージを表示する
            activity.getString(R.string.connected_dialog_activation_message_forcestopped)
        } else {
            null
        }
        val mergedMessage = message1 + if (message2 == null) "" else "\n\n$message2"

        binding.dialogMessage.text = mergedMessage
        binding.dialogMessage.typeface = font

        // The layout set here holds the dialog_edittext that onPositiveButtonClicked reads through
        // findViewById.
        setView(view)

        setTitle(when (processCls) {
            ProcessCls.RESTART -> activity.getString(R.string.connected_dialog_activation_title_restart)
            ProcessCls.STOP -> activity.getString(R.string.connected_dialog_activation_title_stop)
            else -> ""
        })

        setButton(BUTTON_POSITIVE, positivebtnText) { _, _ ->
            onPositiveButtonClicked()
        }

        // The listener is empty, so Cancel only closes the dialog through AlertDialog's default
        // dismiss on a button click, and neither onSuccess nor onFailure runs.
        setButton(BUTTON_NEUTRAL, activity.getString(R.string.btn_il_cancel)) { _, _ ->
        }
    }

    /**
     * 認証コード入力ダイアログを閉じた時
     */
    private fun onPositiveButtonClicked() {

        // Leading and trailing whitespace is kept, and isBlank below treats whitespace-only input
        // as empty.
        val authCode = findViewById<EditText>(R.id.dialog_edittext).text.toString()

        // 認証コードが空のときは、入力必須ダイアログを表示する
        if (authCode.isBlank()) {
            // A blank code never reaches the API; onFailure runs only when this notice's OK is
            // tapped.
            val authCodeDialog = AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.connected_dialog_activation_required_authcode))
                .setPositiveButton(
                    activity.getString(R.string.btn_il_ok)
                ) { _: DialogInterface?, _: Int ->
                    onFailure()
                }
                .create()
            authCodeDialog.showInOrder()
            return
        }

        // Main dispatcher keeps the dialogs and the loading callbacks on the UI thread, and
        // GlobalScope means the coroutine is not tied to this dialog's lifetime.
        GlobalScope.launch(Dispatchers.Main) {

            try {
                // Called inside the try, so the finally block pairs every startLoading with a
                // finishLoading, whether the steps succeed or fail.
                startLoading()
                // 認証コード認証
                ConnectedUserStateUseCase.authenticateAuthCodeAsync(activity, getCallFuncId(), authCode)
                // 認証成功したら即座にアクティベート状態更新処理を実行する。
                updateActivation()
                // ここまで処理で来たら処理は成功。
                val processName = when (processCls) {
                    ProcessCls.RESTART -> activity.getString(R.string.connected_dialog_activation_restart)
                    ProcessCls.STOP -> activity.getString(R.string.connected_dialog_activation_stop)
                    else -> ""
                }
                // Non-cancelable, so this dialog can only be closed with OK, which is the one path
                // that calls onSuccess.
                val completedDialog = AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.connected_dialog_activation_message_succeeded, processName))
                    .setPositiveButton(
                        activity.getString(R.string.btn_il_ok),
                        ){ _, _ -> onSuccess() }
                    .setCancelable(false)
                    .create()
                completedDialog.showInOrder()
            }
            catch (exception: Exception) {
                // Both use-case and API errors show their exception message and call onFailure on
                // OK. A locked auth code instead gets ConnectedDialog's lock dialog and no
                // callback.
                when (exception) {
                    is ConnectedUserStateUseCase.ConnectedUserStateUseCaseException,
                    is UpdateActivationException -> {

                        //認証コードチェックエラー
                        val completedDialog = AlertDialog.Builder(activity)
                            .setMessage(exception.message)
                            .setPositiveButton(
                                activity.getString(R.string.btn_il_ok)
                            ) { _: DialogInterface?, _: Int -> onFailure() }
                            .create()
                        completedDialog.showInOrder()
                    }
                    is ConnectedUserStateUseCase.ConnectedAuthCodeLockedException -> {
                        // 認証コードロック
                        ConnectedDialog.authCodeLocked(
                            activity,
                            messageId = R.string.connected_dialog_activation_message_auth_code_locked
                        ).showInOrder()
                    }
                }
            }
            finally {
                // Runs right after the result dialog is shown, because showing a dialog does not
                // wait for the user.
                finishLoading()
            }
        }
    }

    // アクティベート状態更新APIを呼び出し、結果コードが成功以外なら例外とする
    private suspend fun updateActivation() = suspendCoroutine<Response> { continuation ->
        val list = listOf(UsedStatusUpdDTO(activateUpdSolutionId, processCls.code))
        // The same call id from getCallFuncId is passed as both of the first two arguments.
        ConnectedUpdateActivationPutApi(getCallFuncId(), getCallFuncId(), list, activity)
            .put(object : Callback<Response> {
                override fun onSuccess(response: Response) {
                    // Only a result code equal to SUCCESS resumes normally. Any other code resumes
                    // with an exception carrying a generic communication-failure string rather
                    // than anything from the response.
                    if (response.resultCode == Response.Result.SUCCESS.code) {
                        continuation.resume(response)
                    } else {
                        // Here, context is this dialog's own context, taken from inside the
                        // anonymous callback.
                        continuation.resumeWithException(
                            UpdateActivationException(
                                context.getString(R.string.connected_filed_communication_api)
                            )
                        )
                    }
                }

                // The transport's own error text becomes the message that the error dialog shows
                // to the user.
                override fun onFailure(errorMessage: String) {
                    continuation.resumeWithException(UpdateActivationException(errorMessage))
                }
            })
    }

    // Maps the process class to the call id used by both the auth-code check and the activation
    // update, so the two requests carry the same id.
    private fun getCallFuncId(): String {
        return when (processCls) {
            ProcessCls.RESTART -> "SvcReP"
            ProcessCls.STOP -> "SvcStpP"
            else -> throw IllegalStateException()
        }
    }

    /**
     * アクティベート状態更新API失敗時例外
     */
    class UpdateActivationException(message: String) : Exception(message)
}
