package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * クレジットカード編集 プレゼンタ
 */
interface CreditCardEditPresenterIF {
    /**
     * 登録・変更ボタン押下通知
     */
    fun confirm()
    /**
     * 登録解除
     */
    fun unregister()
}
