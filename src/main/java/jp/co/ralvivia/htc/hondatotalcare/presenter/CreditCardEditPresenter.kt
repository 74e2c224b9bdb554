/*
 * Presenter for the credit card entry screen: confirm() reads the five fields from the view,
 * validates them locally into a bitmask, and only when that mask is zero asks Stripe to create a
 * card PaymentMethod. A Stripe success leads to validateCard(), which sends the card's brand,
 * funding type and expiry to ConnectedCreditCardCheckApi and maps its result code to a message.
 * Every outcome ends in exactly one view?.onEnd call whose first argument tells the stage: 0
 * success with the PaymentMethod, 1 local input errors, 2 Stripe errors, 3 check API results. The
 * nullable view is the only mutable state, shared by the synchronous path and both asynchronous
 * callbacks.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.CardException
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardCheckApi
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardEditPresenterIF
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardEditViewIF
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * クレジットカード登録・変更画面のプレゼンター
 *
 * @see CreditCardEditPresenterIF
 */
class CreditCardEditPresenter(
    private var view: CreditCardEditViewIF?
) : CreditCardEditPresenterIF {

    /**
     * クレカエラーコード：カード番号未入力
     */
    private val NOT_INPUT_NUMBER = 1
    /**
     * クレカエラーコード：年未入力
     */
    private val NOT_INPUT_EXP_YEAR = 2
    /**
     * クレカエラーコード：月未入力
     */
    private val NOT_INPUT_EXP_MONTH = 4
    /**
     * クレカエラーコード：カード所有者名未入力
     */
    private val NOT_INPUT_NAME = 8
    /**
     * クレカエラーコード：セキュリティコード未入力
     */
    private val NOT_INPUT_CVC = 16
    /**
     * クレカエラーコード：年非数値
     */
    private val NOT_NUMBER_YEAR = 32
    /**
     * クレカエラーコード：月非数値
     */
    private val NOT_NUMBER_MONTH = 64
    /**
     * クレカエラーコード：存在しない年月
     */
    private val NOT_EXIST_DATE = 128
    /**
     * クレカエラーコード：カード所有者名フォーマット不正
     */
    private val NOT_NAME_FORMAT = 256
    /**
     * クレカエラーコード：カード所有者名サイズ不正
     */
    private val NOT_NAME_SIZE = 512
    /**
     * クレカエラーコード：エラー無し
     */
    private val NO_ERROR = 0

    /**
     * Stripeエラー種別：CVC/カード確認番号が無効
     */
    private val STRIPE_ERROR_INVALID_CVC = "invalid_cvc"
    /**
     * Stripeエラー種別：CVC/カード確認番号が正しくない可能性がある
     */
    private val STRIPE_ERROR_INCORRECT_CVC = "incorrect_cvc"
    /**
     * Stripeエラー種別：失効年が無効
     */
    private val STRIPE_ERROR_INVALID_EXPIRY_YEAR = "invalid_expiry_year"
    /**
     * Stripeエラー種別：クレジットカード番号が正しくない可能性がある
     */
    private val STRIPE_ERROR_INCORRECT_NUMBER = "incorrect_number"
    /**
     * Stripeエラー種別：クレジットカード番号が無効
     */
    private val STRIPE_ERROR_INVALID_NUMBER = "invalid_number"
    /**
     * Stripeエラー種別：失効月が無効
     */
    private val STRIPE_ERROR_INVALID_EXPIRY_MONTH = "invalid_expiry_month"
    /**
     * Stripeエラー種別：クレジットカードの有効期限が切れている可能性
     */
    private val STRIPE_ERROR_EXPIRED_CARD = "expired_card"

    /**
     * 表示Viewをクリアする。
     */
    override fun unregister() {
        // Once the view is cleared, every later view?. call, including those from Stripe or check
        // API callbacks still in flight, does nothing, so a late response cannot touch a detached
        // screen.
        view = null
    }

    /**
     * 入力されたクレジットカード情報の確定を実施する
     */
    override fun confirm() {
        // コンテキスト取得
        val context = TaldevoApplication.getInstance().applicationContext

        // 入力値取得
        val inputCardNumber: String? = view?.getCardNumber()
        // Each field is read once here and reused, so later checks and the Stripe parameters all
        // see the same snapshot even if the user keeps typing.
        val inputExpMonth: String? = view?.getExpMonth()
        val inputExpYear: String? = view?.getExpYear()
        val inputAccountName: String? = view?.getAccountName()
        val inputSecurityCode: String? = view?.getSecurityCode()

        // 入力値チェック
        val checkResult = checkInput(
            inputCardNumber,
            inputExpMonth,
            inputExpYear,
            inputAccountName,
            inputSecurityCode
        )
        // Returning before the indicator is shown keeps the Stripe request from being sent with
        // invalid input and leaves no indicator to hide.
        if (checkResult != NO_ERROR) {
            view?.onEnd(1, createCheckResultMessage(context, checkResult))
            return
        }

        // インジゲータを表示
        view?.showConnectionIndicator(context.getString(R.string.msg_il_049))

        // パラメータ作成
        val params = CardParams(
            inputCardNumber!!,
            inputExpMonth!!.toInt(),
            "20${inputExpYear}".toInt(),  //下2桁(yy)を西暦(yyyy)に変換
            inputSecurityCode
        )
        params.name = inputAccountName

        // ストライプ実行
        val stripe = Stripe(context, context.getString(R.string.stripe_publishable_key))
        stripe.createPaymentMethod(
            PaymentMethodCreateParams.createCard(params),
            callback = object : ApiResultCallback<PaymentMethod> {
                // The indicator is left on screen because the flow continues into the server-side
                // check in validateCard, which hides it when it finishes.
                override fun onSuccess(result: PaymentMethod) {
                    view?.updateConnectionIndicator(context.getString(R.string.msg_il_049))
                    validateCard(context, result)
                }

                // Hiding the indicator before onEnd makes sure the error is reported with no
                // spinner left behind.
                override fun onError(e: Exception) {
                    // エラー発生時
                    view?.hideConnectionIndicator()
                    view?.onEnd(2, getStripeErrorMessage(context, e))
                }
            }
        )
    }

    /**
     * クレジットカード情報の入力状態チェック
     *
     * @param cardNumber カード番号
     * @param expMonth 月
     * @param expYear 年
     * @param holderName 所有者名
     * @param cvc セキュリティコード
     *
     * @return 入力状態
     */
    private fun checkInput(
        cardNumber: String?,
        expMonth: String?,
        expYear: String?,
        holderName: String?,
        cvc: String?
    ): Int {
        // Flags are ORed into one Int, so every problem is gathered rather than only the first;
        // for example, a missing card number and CVC give 1 or 16 = 17.
        var errorResult = 0

        // カード番号の入力チェック
        if (cardNumber.isNullOrEmpty()) {
            // Only presence is checked for the card number and CVC; their content is left to
            // Stripe, whose error codes getStripeErrorMessage translates.
            errorResult = errorResult or NOT_INPUT_NUMBER
        }

        // 年の入力チェック
        if (expYear.isNullOrEmpty()) {
            errorResult = errorResult or NOT_INPUT_EXP_YEAR
        }

        // 月の入力チェック
        if (expMonth.isNullOrEmpty()) {
            errorResult = errorResult or NOT_INPUT_EXP_MONTH
        }

        // カード所有者名の入力チェック
        if (holderName.isNullOrBlank()) {
            // The name uses isNullOrBlank, so a name of spaces alone counts as not entered and
            // never reaches the format check.
            errorResult = errorResult or NOT_INPUT_NAME
        }

        // セキュリティコード入力チェック
        if (cvc.isNullOrEmpty()) {
            errorResult = errorResult or NOT_INPUT_CVC
        }

        // 年の数値チェック
        if (errorResult and NOT_INPUT_EXP_YEAR == 0) {
            if (expYear?.toIntOrNull() == null) {
                errorResult = errorResult or NOT_NUMBER_YEAR
            }
        }

        // 月の数値チェック
        if (errorResult and NOT_INPUT_EXP_MONTH == 0) {
            if (expMonth?.toIntOrNull() == null) {
                errorResult = errorResult or NOT_NUMBER_MONTH
            }
        }

        // 存在する年月かチェック
        if (errorResult and (NOT_INPUT_EXP_YEAR or NOT_INPUT_EXP_MONTH or NOT_NUMBER_YEAR or NOT_NUMBER_MONTH) == 0) {
            try {
                // 前提チェックで年月が数値であることは確認済み
                val sdf =
                    SimpleDateFormat("yyyyMM", Locale.JAPAN)
                // With lenient parsing off, an input such as year 27 and month 13 becomes "202713"
                // and throws ParseException, setting NOT_EXIST_DATE; month 0 ("202700") is
                // rejected the same way.
                sdf.isLenient = false // 設定しないと 13 月などがエラーにならずに翌年扱いになる
                // %02d zero-pads a one-digit month, so year "27" and month "3" produce "202703".
                val formatTarget = String.format("20%02d%02d", expYear!!.toInt(), expMonth!!.toInt())
                sdf.parse(formatTarget)
            } catch (e: ParseException) {
                errorResult = errorResult or NOT_EXIST_DATE
            }

        }

        // カード所有者名チェック
        if (errorResult and NOT_INPUT_NAME == 0) {
            // Format and size are checked independently, so a name may set both flags;
            // createCheckResultMessage shows one shared message for either.
            if (!checkHolderNameFormat(holderName)) {
                errorResult = errorResult or NOT_NAME_FORMAT
            }
            // holderName cannot be null here because NOT_INPUT_NAME is clear only for a non-blank
            // name.
            if (!checkHolderNameSize(holderName!!)) {
                errorResult = errorResult or NOT_NAME_SIZE
            }
        }

        return errorResult
    }

    /**
     * 入力状態チェックから、エラー種別に応じたメッセージを作成する
     *
     * @param context コンテキスト
     * @param result チェック結果
     *
     * @return メッセージ
     */
    private fun createCheckResultMessage(context: Context, result: Int): String {
        // One message line is built per flag, in a fixed order: missing fields, then non-numeric
        // fields, then the date, then the name.
        val errorMessage = ArrayList<String>()

        // カード番号
        if ((result and NOT_INPUT_NUMBER) == NOT_INPUT_NUMBER) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_input_format),
                context.getString(R.string.connected_credit_card_edit_card_number)
            ))
        }

        // 年
        if ((result and NOT_INPUT_EXP_YEAR) == NOT_INPUT_EXP_YEAR) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_input_format),
                context.getString(R.string.connected_credit_card_edit_exp_year)
            ))
        }

        // 月
        if ((result and NOT_INPUT_EXP_MONTH) == NOT_INPUT_EXP_MONTH) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_input_format),
                context.getString(R.string.connected_credit_card_edit_exp_month)
            ))
        }

        // カード所有者名
        if ((result and NOT_INPUT_NAME) == NOT_INPUT_NAME) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_input_format),
                context.getString(R.string.connected_credit_card_edit_card_name)
            ))
        }

        // セキュリティコード
        if ((result and NOT_INPUT_CVC) == NOT_INPUT_CVC) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_input_format),
                context.getString(R.string.connected_credit_card_edit_security_code)
            ))
        }

        // 年非数値
        if ((result and NOT_NUMBER_YEAR) == NOT_NUMBER_YEAR) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_number_format),
                context.getString(R.string.connected_credit_card_edit_exp_year)
            ))
        }

        // 月非数値
        if ((result and NOT_NUMBER_MONTH) == NOT_NUMBER_MONTH) {
            errorMessage.add(String.format(
                context.getString(R.string.connected_credit_card_edit_not_number_format),
                context.getString(R.string.connected_credit_card_edit_exp_month)
            ))
        }

        // 存在しない年月
        if ((result and NOT_EXIST_DATE) == NOT_EXIST_DATE) {
            errorMessage.add(
                context.getString(R.string.connected_credit_card_edit_not_exist_date)
            )
        }

        // カード所有者名フォーマット、サイズのどちらが不正でも同じエラーメッセージを表示する
        if ((result and NOT_NAME_FORMAT) == NOT_NAME_FORMAT
            || (result and NOT_NAME_SIZE) == NOT_NAME_SIZE) {
            errorMessage.add(
                context.getString(R.string.connected_credit_card_edit_not_name_format_size)
            )
        }

        // Joining with "\n" puts separators only between lines; a result of 0 would give an empty
        // string, but confirm() calls this only for a non-zero result.
        return errorMessage.joinToString("\n") // 最後尾が空行にならないように加工する
    }

    /**
     * カード所有者名の大文字アルファベット・小文字アルファベットのみかを確認する
     * スペースは許容される
     *
     * @param holderName カード所有者名
     *
     * @return 正しい場合true、正しくない場合false
     */
    private fun checkHolderNameFormat(holderName: String?): Boolean {
        // matches() must cover the whole string, so "TARO YAMADA" passes while a name with a
        // digit, an accented letter or full-width characters fails.
        return holderName?.matches(Regex("[a-zA-Z ]+")) ?: false
    }

    /**
     * カード所有者名のバイトサイズが255バイト以下かを確認する
     *
     * @param holderName カード所有者名
     *
     * @return 正しい場合true、正しくない場合false
     */
    private fun checkHolderNameSize(holderName: String): Boolean {
        // The limit is counted in EUC-JP bytes rather than characters; names that pass the format
        // check are ASCII letters and spaces, each one byte in EUC-JP, so here the limit works out
        // to 255 characters.
        val charset = Charset.forName("EUC-JP")
        val eucBytes = holderName.toByteArray(charset)
        // Exactly 255 bytes is still accepted; 256 sets NOT_NAME_SIZE.
        return eucBytes.size <= MAX_NAME_SIZE
    }

    /**
     * Stripeにおけるエラー種別に応じたメッセージを取得する
     *
     * @param context コンテキスト
     * @param error 例外情報
     *
     * @return メッセージ
     */
    private fun getStripeErrorMessage(context: Context, error: Exception): String {
        // Only CardException carries a Stripe decline code to branch on; network failures and
        // every other exception get generic messages.
        if (error is CardException) {
            when (error.code) {
                STRIPE_ERROR_INVALID_CVC -> {
                    // セキュリティコードエラー
                    return context.getString(R.string.connected_stripe_error_invalid_cvc)
                }
                // An invalid month and an invalid year share one expiry message.
                STRIPE_ERROR_INVALID_EXPIRY_MONTH, STRIPE_ERROR_INVALID_EXPIRY_YEAR -> {
                    // 有効期限エラー
                    return context.getString(R.string.connected_stripe_error_invalid_expiry)
                }
                STRIPE_ERROR_INCORRECT_NUMBER, STRIPE_ERROR_INVALID_NUMBER -> {
                    // カード番号不正エラー
                    return context.getString(R.string.connected_stripe_error_invalid_number)
                }
                // An expired card gets the same message as any unrecognised card error code.
                STRIPE_ERROR_EXPIRED_CARD -> {
                    // カード有効期限切れエラー
                    return context.getString(R.string.connected_stripe_error_unusable_card)
                }

                else -> {
                    // その他の内部エラー
                    return context.getString(R.string.connected_stripe_error_unusable_card)
                }
            }

        } else if (error is APIConnectionException) {
            // ネットワーク接続エラー
            return context.getString(R.string.connected_not_connection_to_internet)
        } else {
            // その他エラー：通信失敗の文言とする
            return context.getString(R.string.connected_filed_communication_api)
        }
    }

    /**
     * 有効チェックの実行と、その後の遷移先を設定する。
     *
     * @param context コンテキスト
     * @param payMentMethod ストライプレスポンス結果
     */
    private fun validateCard(context: Context, payMentMethod: PaymentMethod) {
        // The PaymentMethod came from createCard, and the code expects card and funding to be
        // populated; the !! operators throw if either is null.
        val creditCard = payMentMethod.card!!
        // The brand's display name, not a code, is what the check API receives as the brand value.
        val cardBrandCode = creditCard.brand.displayName
        val ccFunding = creditCard.funding!!
        // The expiry Stripe returned is formatted as year plus zero-padded month, so year 2027 and
        // month 3 give "202703".
        val ccExpirationMonth = String.format(
            Locale.JAPAN, "%d%02d",
            creditCard.expiryYear,
            creditCard.expiryMonth
        )

        // FUNCTION_ID and USER_ID are fixed constants from the companion object, not values taken
        // from the signed-in user.
        ConnectedCreditCardCheckApi(
            FUNCTION_ID,
            USER_ID,
            cardBrandCode,
            ccFunding,
            ccExpirationMonth,
            context
        ).get(object : Callback<ConnectedCreditCardCheckApi.CreditCardCheckResponse> {

            override fun onSuccess(response: ConnectedCreditCardCheckApi.CreditCardCheckResponse) {

                // The raw resultCode is mapped through fromCode; only SUCCESS hands the
                // PaymentMethod to the view, and each other result passes a message and null.
                when (ConnectedCreditCardCheckApi.CreditCardCheckResponse.Result.fromCode(
                    response.resultCode
                )) {
                    // カード有効
                    ConnectedCreditCardCheckApi.CreditCardCheckResponse.Result.SUCCESS -> {
                        // Each branch hides the indicator before onEnd, so the view sees its final
                        // state at the moment it is told the flow has ended.
                        view?.hideConnectionIndicator()
                        view?.onEnd(0, null, payMentMethod)
                    }

                    // APIエラー
                    ConnectedCreditCardCheckApi.CreditCardCheckResponse.Result.ERROR_OTHERS -> {
                        view?.hideConnectionIndicator()
                        view?.onEnd(3, context.getString(R.string.connected_effectiveness_error_unuse_card))
                    }

                    // 利用不可能なクレジットカードブランド
                    ConnectedCreditCardCheckApi.CreditCardCheckResponse.Result.ERROR_UNUSABLE_BRAND -> {
                        view?.hideConnectionIndicator()
                        view?.onEnd(3, context.getString(R.string.connected_effectiveness_error_unusable_brand))
                    }

                    // 利用不可能なカードタイプ
                    ConnectedCreditCardCheckApi.CreditCardCheckResponse.Result.ERROR_UNUSABLE_CARD_TYPE -> {
                        view?.hideConnectionIndicator()
                        view?.onEnd(3, context.getString(R.string.connected_effectiveness_error_unusable_card_type))
                    }

                    // カードの有効期限が切れている
                    ConnectedCreditCardCheckApi.CreditCardCheckResponse.Result.ERROR_EXPIRED -> {
                        view?.hideConnectionIndicator()
                        view?.onEnd(3, context.getString(R.string.connected_effectiveness_error_expired_card))
                    }

                    // 想定外のエラー
                    else -> {
                        view?.hideConnectionIndicator()
                        view?.onEnd(3, context.getString(R.string.connected_filed_communication_api))
                    }
                }
            }

            // On transport failure the message from the API layer is passed to the view as is,
            // still under code 3.
            override fun onFailure(errorMessage: String) {
                view?.hideConnectionIndicator()
                view?.onEnd(3, errorMessage)
            }
        })
    }

    /**
     * These constants are fixed for the class: the two IDs are sent with every card check, and
     * MAX_NAME_SIZE is the byte limit for the holder name.
     */
    companion object {
        /** Fnc種別ID */
        private const val FUNCTION_ID = "CdInp"

        /** ユーザーID */
        private const val USER_ID = "CdInp"

        /** 最大サイズ */
        private const val MAX_NAME_SIZE = 255
    }
}
