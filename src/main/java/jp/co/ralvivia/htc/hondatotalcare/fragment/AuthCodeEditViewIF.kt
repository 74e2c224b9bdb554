package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * 認証コード設定 / 変更のビューインタフェースです。
 *
 */
interface AuthCodeEditViewIF {

    /**
     * Hides the indicator shown by showCommunicationIndicator.
     */
    fun hideCommunicationIndicator()

    /**
     * 認証コード設定 / 変更の終了を通知します。
     *
     * @param resultCode   処理結果(成功: SUCCESS、エラー: ERROR、認証コードすでに存在する: ERROR_ALREADY_EXIST)
     * @param resultMessage 通信時アラートまたはエラーの場合のメッセージ
     */
    fun onEnd(resultCode: Int, resultMessage: String = "")

    /**
     * 通信中インジケーター表示
     *
     * @param message 通信中インジケーターの表示に用いるメッセージ
     */
    fun showCommunicationIndicator(message: String?)

    /**
     * Result codes for onEnd run from 0 to 4 and must stay distinct. ERROR_LOCK and
     * ERROR_INCORRECT exist beyond the three named in onEnd's doc.
     */
    companion object {
        /**
         * 処理結果(成功)
         */
        const val SUCCESS = 0

        /**
         * 処理結果(エラー)
         */
        const val ERROR = 1

        /**
         * 処理結果(認証コードすでに存在する)
         */
        const val ERROR_ALREADY_EXIST = 2

        /**
         * 処理結果(ロック中)
         */
        const val ERROR_LOCK = 3

        /**
         * 処理結果(認証コードが一致しない)
         */
        const val ERROR_INCORRECT = 4
    }
}
