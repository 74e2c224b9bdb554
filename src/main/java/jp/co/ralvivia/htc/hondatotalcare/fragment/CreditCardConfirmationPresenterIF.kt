package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * クレジットカード確認 プレゼンタ
 */
interface CreditCardConfirmationPresenterIF {
    /**
     * 登録解除
     */
    fun unregister()

    /**
     * クレジットカード登録
     * @param paymentMethodId 支払い方法ID
     * @param funding カード種別
     */
    fun cardRegister(paymentMethodId: String, funding: String)

    /**
     * 3Dセキュア・チャレンジ認証の結果確認
     * @param setupIntentId セットアップインテントID
     */
    fun challengeAuthResult(setupIntentId: String)
}
