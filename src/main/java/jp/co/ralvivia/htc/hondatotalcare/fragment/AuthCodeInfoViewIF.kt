package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * 認証コード情報表示のビューインタフェースです。
 *
 */
interface AuthCodeInfoViewIF {

    /**
     * 認証コードの登録有無が確認された時に呼び出されます。
     *
     * @param resultCode 結果コード
     * <ul>
     * <li>0以上 : 成功、AuthCodeInfoPresenterIFのコード一覧で定義</li>
     * <li>AuthCodeInfoPresenterIF.ERROR_WITH_SCREEN_CLOSE(-2) : 失敗、ポップアップ表示後に画面を削除</li>
     * <li>AuthCodeInfoPresenterIF.ERROR_WITHOUT_SCREEN_CLOSE(-1) : 失敗、画面を削除せずにポップアップ表示のみ</li>
     * </ul>
     * @param resultMessage 結果メッセージ
     */
    fun onAuthCodeCheckFinished(resultCode: Int, resultMessage: String = "", mailAddress: String = "")

    /**
     * 認証コードのリセット実行が終了した時に呼び出されます。
     *
     * @param resultCode 結果コード
     * <ul>
     * <li>0 : 成功</li>
     * <li>AuthCodeInfoPresenterIF.ERROR_WITH_SCREEN_CLOSE(-2) : 失敗、ポップアップ表示後に画面を削除</li>
     * <li>AuthCodeInfoPresenterIF.ERROR_WITHOUT_SCREEN_CLOSE(-1) : 失敗、画面を削除せずにポップアップ表示のみ</li>
     * </ul>
     * @param resultMessage 結果の詳細メッセージ
     */
    fun onAuthCodeResetFinished(resultCode: Int, resultMessage: String = "", mailAddress: String = "")

    /**
     * 画面上の通信中インジケータの表示を行います。
     * @param message メッセージ
     */
    fun showCommunicationIndicator(message: String?)

    /**
     * 画面上の通信中インジケータの表示を解除します。
     */
    fun hideCommunicationIndicator()
}
