package jp.co.ralvivia.htc.hondatotalcare.fragment

import com.stripe.android.model.PaymentMethod

/**
 * クレジットカード編集View
 */
interface CreditCardEditViewIF {

    /**
     * カード番号取得
     */
    fun getCardNumber(): String

    /**
     * 有効期限(月)取得
     */
    fun getExpMonth(): String

    /**
     * 有効期限(年)取得
     */
    fun getExpYear(): String

    /**
     * カード名義取得
     */
    fun getAccountName(): String

    /**
     * セキュリティコード取得
     */
    fun getSecurityCode(): String

    /**
     * 通信中インジケータを表示
     * @param message インジケータのメッセージ
     */
    fun showConnectionIndicator(message: String)

    /**
     * 通信中インジケータの表示内容を更新
     * @param message インジケータのメッセージ
     */
    fun updateConnectionIndicator(message: String)

    /**
     * 通信中インジケータを非表示
     */
    fun hideConnectionIndicator()

    /**
     * 処理終了
     * @param resultCode 処理結果 0:正常に処理 1:入力制限エラー 2: Stripe Token エラー 3: 共通モジュール エラー
     * @param errorMessage 表示メッセージ
     * @param paymentMethod クレジットカード情報
     */
    fun onEnd(
        resultCode: Int,
        errorMessage: String? = null,
        paymentMethod: PaymentMethod? = null
    )

    /**
     * Result codes for onEnd. NO_ERROR comes with a non-null paymentMethod. The three error codes
     * come with a non-null errorMessage that is shown to the user.
     */
    companion object {
        /**
         * 正常に処理
         */
        const val NO_ERROR = 0

        /**
         * 入力制限エラー
         */
        const val ERROR_INPUT = 1

        /**
         * Stripe Token エラー
         */
        const val ERROR_STRIPE_TOKEN = 2

        /**
         * 共通モジュール エラー
         */
        const val ERROR_VALIDATE = 3
    }
}
