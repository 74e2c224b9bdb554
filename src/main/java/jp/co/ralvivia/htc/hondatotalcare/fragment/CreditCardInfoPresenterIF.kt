package jp.co.ralvivia.htc.hondatotalcare.fragment

interface CreditCardInfoPresenterIF {

    /**
     * Values for onEnd's resultCode. 1 means show the message and end the screen once it is
     * closed, and 2 means the screen stays open.
     */
    companion object {
        const val SUCCESS = 0
        const val ERROR_VIEW_FINISH_CONFIRM = 1
        const val ERROR_NOT_VIEW_FINISH = 2
    }

    /**
     * 通信完了コールバック
     */
    interface CommunicationCallback {
        /**
         * 終了時
         * @param resultCode 処理結果(0:正常終了 1:エラー(画面終了確認あり) 2:エラー(画面終了なし))
         * @param message エラーメッセージ(ユーザ表示用)
         */
        fun onEnd(resultCode: Int, message: String = "")
    }

    /**
     * クレジットカード登録情報取得
     * @param callback 通信完了時のコールバック
     */
    fun getCredit(callback: CommunicationCallback)

    /**
     * クレジットカード登録情報削除
     * @param cardId 削除対象のカードID
     * @param callback 通信完了時のコールバック
     */
    fun delCredit(cardId: String, callback: CommunicationCallback)

    /**
     * コールバックインターフェース開放
     */
    fun unregister()

}
