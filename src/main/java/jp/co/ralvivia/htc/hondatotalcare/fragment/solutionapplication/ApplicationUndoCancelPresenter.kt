/*
 * Checks the user's credit card and auth code state, then verifies an entered auth code, and
 * reports each outcome to a Listener. determine() passes one lambda per outcome to
 * ConnectedUserStateUseCase. authenticate() runs a coroutine that verifies the code, fetches card
 * info and compares its expiry with today. Any thrown exception is mapped to a specific listener
 * callback. Every callback goes through the nullable listener, so calling unregister() silences
 * any result that arrives later.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.content.Context

import java.util.Date

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.ne.taldevo.framework.util.Utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The listener is a nullable var so unregister() can detach it while async work is still running.
 */
class ApplicationUndoCancelPresenter(private val context: Context, private var listener: Listener?) {

    interface Listener {
        fun onStartLoading(messageId: Int? = R.string.msg_il_049)
        fun onFinishLoading()
        fun onError(message: String)
        fun onError(messageId: Int)
        fun onCreditCardUnregistered()
        fun onAuthCodeUnregistered()
        fun onAuthCodeLocked()
        fun onDetermineSuccess()
        fun onAuthenticateSuccess(
            creditCardBrand: String, creditCardLast4: String, creditAccountName: String,
            creditExDate: String
        )

        fun onCreditCardExpired()
        fun onAuthCodeNotInput()
    }

    companion object {
        private const val SCREEN_FUNC_ID = "SlWdCD"
        private const val POPUP_FUNC_ID = "SlWdCCP"
    }

    fun unregister() {
        listener = null
    }

    fun determine() {
        listener?.onStartLoading()
        // The error lambda shows a fixed string resource whenever code is non-null; otherwise it
        // shows msg, which must then be non-null or the !! throws.
        ConnectedUserStateUseCase.checkCreditCardAndAuthCodeStatus(
            context, SCREEN_FUNC_ID,
            { listener?.onFinishLoading() },
            { listener?.onCreditCardUnregistered() },
            { listener?.onAuthCodeUnregistered() },
            { listener?.onAuthCodeLocked() },
            { listener?.onDetermineSuccess() },
            { code, msg ->
                if (code != null) {
                    listener?.onError(R.string.connected_filed_communication_api)
                } else {
                    listener?.onError(msg!!)
                }
            }
        )
    }

    fun authenticate(authCode: String) {
        if (authCode.isEmpty()) {
            listener?.onAuthCodeNotInput()
            return
        }

        // The coroutine runs on Main, so listener callbacks run on the main thread; GlobalScope is
        // not cancelled with the screen.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                listener?.onStartLoading()
                // APIを実行する。エラー時はConnectedUserStateUseCaseException発生→エラー表示
                ConnectedUserStateUseCase.authenticateAuthCodeAsync(context, POPUP_FUNC_ID, authCode)

                // Card info is fetched only if authentication did not throw.
                val result = ConnectedUserStateUseCase.getCreditCardInfoAsync(context, SCREEN_FUNC_ID)
                // 承認されているので、クレジットカード有効期限を確認。有効期限切れの場合はエラー通知する。
                val todayFormat = Utility.formatDateStringToYYYYMMDD(Date())
                // The first six characters are compared as a year-month number, e.g. a "202406"
                // prefix against expYear "2024" + expMonth "05" gives 202406 > 202405, so the card
                // counts as expired.
                val todayString = todayFormat.substring(0..5)
                val paymentDate = result.expYear + result.expMonth
                if (todayString.toInt() > paymentDate.toInt()) {
                    // 有効期限切れ
                    listener?.onCreditCardExpired()
                } else {
                    listener?.onAuthenticateSuccess(result.brand, result.last4, result.accountName, paymentDate)
                }
            } catch (e: Exception) {
                // The locked-code exception is tested before the general use-case exception, so it
                // gets its own callback.
                if (e is ConnectedUserStateUseCase.ConnectedAuthCodeLockedException) {
                    // 認証コードロック発生→エラー表示
                    listener?.onAuthCodeLocked()
                } else if (e is ConnectedUserStateUseCase.ConnectedUserStateUseCaseException) {
                    if (e.code == -5) {
                        // クレジットカード未登録発生。
                        listener?.onCreditCardUnregistered()
                    } else {
                        // その他のエラー→エラー表示
                        listener?.onError(e.message!!)
                    }
                } else {
                    // 想定外の例外→エラー表示
                    listener?.onError(e.message ?: e.toString())
                }
            } finally {
                // Loading always ends here, whether the card is valid, expired or an error
                // occurred.
                listener?.onFinishLoading()
            }
        }
    }
}
