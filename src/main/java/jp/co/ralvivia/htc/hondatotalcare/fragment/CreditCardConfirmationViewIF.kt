package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * クレジットカード確認View
 */
interface CreditCardConfirmationViewIF {

    /**
     * クレジットカード画面遷移モードを取得
     * @return クレジットカード画面遷移モード
     */
    fun getScreenMode(): Int

    /**
     * 通信中インジケータを表示
     * @param message インジケータのメッセージ
     */
    fun showConnectionIndicator(message: String?)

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
     * 3Dセキュア・チャレンジ認証画面表示
     * @param redirectToUrl 判定URL
     */
    fun onChallengeAuth(redirectToUrl: String)

    /**
     * 処理終了
     * @param resultCode 処理結果 0:正常に処理 1:クレジットカード情報取得処理 2: クレジットカード登録 3: クレジットカード変更
     * @param resultMessage 表示メッセージ
     * @param btnTitle ボタンのタイトル
     */
    fun onEnd(resultCode: Int, resultMessage: String = "", btnTitle: String = "")

    /**
     * 認証関連をしている画面
     * @param setupIntentId セットアップインテントID
     * @param paymentMethodId 支払い方法ID
     */
    fun showConnectedAuthInProgressActivity(setupIntentId: String, paymentMethodId: String)

    /**
     * Result codes passed to onEnd. Zero means success. Each other value names the step that
     * failed: 1 through 7 cover card info retrieval, registration, change, registration
     * completion, auth code registration, auth code update and challenge authentication. 8 covers
     * any other failure.
     */
    companion object {
        /**
         * その他
         */
        const val OTHER_ERROR = 8

        /**
         * クレジットカード情報取得処理エラー
         */
        const val GET_INFO_ERROR = 1

        /**
         * クレジットカード登録処理エラー
         */
        const val REGISTER_CARD_ERROR = 2

        /**
         * クレジットカード変更処理エラー
         */
        const val CHANGE_CARD_ERROR = 3

        /**
         * クレジットカード登録完了処理エラー
         */
        const val COMPLETE_REGISTER_ERROR = 4

        /**
         * クレジットカード認証コード登録処理
         */
        const val AUTH_CODE_NOT_REGISTER_ERROR = 5

        /**
         * クレジットカード認証コード更新処理
         */
        const val AUTH_CODE_ERROR = 6

        /**
         * クレジットカードの変更・チャレンジ認証処理
         */
        const val CHALLENGE_AUTH_ERROR = 7

        /**
         * 成功
         */
        const val SUCCESS = 0
    }
}
