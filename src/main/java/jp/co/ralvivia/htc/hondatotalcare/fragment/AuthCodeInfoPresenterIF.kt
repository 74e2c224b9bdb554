/*
 * Declares what the auth-code info screen asks of its presenter and the result codes sent back
 * through AuthCodeInfoViewIF. Non-negative codes are successes that tell apart unlocked, locked
 * and unregistered states. Negative codes are failures that differ in whether the screen closes
 * after the popup.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

/**
 * 認証コード情報表示のプレゼンタインタフェースです。
 *
 */
interface AuthCodeInfoPresenterIF {

    /**
     * 認証コードの登録有無をチェックします。
     */
    fun checkAuthCodeRegisterState()

    /**
     * 認証コードをリセットします。
     */
    fun authCodeReset()

    /**
     * プレゼンタを開放します。
     */
    fun unregister()

    companion object {
        /**
         * 登録確認実行後に「成功」ポップアップ表示せずそのまま実行される成功(新規登録されていない)
         */
        const val SUCCESS_NOT_REGISTERED = 2

        /**
         * 登録確認実行後に「成功」ポップアップ表示せずそのまま実行される成功(登録済み、ビューでのロック状態判断)
         */
        const val SUCCESS_LOCKED = 1

        /**
         * 成功
         */
        const val SUCCESS = 0

        /**
         * 失敗、ポップアップ表示後に画面を削除
         */
        const val ERROR_WITH_SCREEN_CLOSE = -2

        /**
         * 失敗、画面を削除せずにポップアップ表示のみ
         */
        const val ERROR_WITHOUT_SCREEN_CLOSE = -1
    }
}
