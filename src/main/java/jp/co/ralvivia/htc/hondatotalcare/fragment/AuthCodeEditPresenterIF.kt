package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * 認証コード設定 / 変更のプレゼンタインタフェースです。
 *
 */
interface AuthCodeEditPresenterIF {

    /**
     * 認証コード変更を実行します。
     *
     * @param authCodeBefore 変更前認証コード
     * @param authCodeAfter 変更後認証コード
     * @param authCodeAfterConfirm 変更後認証コード（確認用）
     */
    fun authCodeChange(authCodeBefore: String, authCodeAfter: String, authCodeAfterConfirm: String)

    /**
     * 認証コード新規登録を実行します。
     *
     * @param authCode 登録する認証コード
     */
    fun authCodeRegister(authCode: String)

    /**
     * プレゼンタを開放します。
     */
    fun unregister()

}
