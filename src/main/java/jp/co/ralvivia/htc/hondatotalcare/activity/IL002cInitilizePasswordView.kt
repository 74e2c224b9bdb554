package jp.co.ralvivia.htc.hondatotalcare.activity

import jp.ne.taldevo.framework.api.abstracts.ManagerIF

/**
 * パスワードクリアに伴うパスワード変更画面のViewインターフェース.
 */
interface IL002cInitilizePasswordView {

    /**
     * プログレスを非表示にします.<br>
     *
     */
    fun hideProgress()

    /**
     * プログレスを表示します.<br>
     *
     */
    fun onShowProgress()

    /**
     * HTTP通信エラーを表示する.<br>
     *
     */
    fun showConnectedInternetError()

    /**
     * ログアウト処理をします.<br>
     *
     */
    fun logout()

    /**
     * 有効バージョン外アクティビティへ遷移する.<br>
     *
     * @param managerEvent マネージャーイベント
     */
    fun toOutOfVersionActivity(managerEvent: ManagerIF)

    /**
     * パスワードの照合エラー画面を出します.<br>
     *
     */
    fun showAuthenticateErrorDialog()

    /**
     * 比較ダイアログを表示します.<br>
     *
     * @param oldEmailAddress 更新前のメールアドレス
     * @param newEmailAddress 更新後のメールアドレス
     */
    fun openCreateComparisonDialog(oldEmailAddress: String, newEmailAddress: String?)

    /**
     * 子アカウントのアプリパスワード画面へ遷移します.<br>
     *
     */
    fun toChildAppPasswordActivity()

    /**
     * TOP画面を経由して、各機能画面へ遷移するようActivityを切り替えます.<br>
     *
     */
    fun executeStartupAndGoToTop()

}
