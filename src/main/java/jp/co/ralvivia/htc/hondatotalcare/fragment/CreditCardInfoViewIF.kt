package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * CreditCardInfoFragment用View Interface
 */
interface CreditCardInfoViewIF {
    /**
     * カードID設定
     * @param cardId 設定するカードID
     */
    fun setCardId(cardId: String)

    /**
     * カード番号設定
     * @param last4 カード文字列
     */
    fun setLast4(last4: String)

    /**
     * アカウント名設定
     * @param accountName アカウント名文字列
     */
    fun setAccountName(accountName: String)

    /**
     * 有効期限設定
     * @param expMonth 月文字列
     * @param expYear 年文字列
     */
    fun setExpString(expMonth: String, expYear: String)

    /**
     * ブランド名設定
     * @param brand ブランド文字列
     */
    fun setBrand(brand: String)

    /**
     * 通信中インジケータの表示
     * @param message 交信中メッセージ
     */
    fun showConnectionIndicator(message: String)

    /**
     * 通信中インジケータの更新
     * @param message 交信中メッセージ
     */
    fun updateConnectionIndicator(message: String)

    /**
     * 通信中インジケータの非表示
     */
    fun hideConnectionIndicator()

    /**
     * パーソン適格性画面に遷移
     */
    fun transitionPersonConfirmation()

    /**
     * カード登録編集画面に遷移
     */
    fun transitionCardEdit()
}
