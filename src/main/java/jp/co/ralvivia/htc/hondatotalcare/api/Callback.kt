package jp.co.ralvivia.htc.hondatotalcare.api

/**
 * API接続時のコールバック
 */
interface Callback<Response> {
    /**
     * API接続成功時
     *
     * @param response レスポンス
     */
    fun onSuccess(response: Response)

    /**
     * API接続失敗時
     *
     * @param errorMessage エラーメッセージ
     */
    fun onFailure(errorMessage: String)
}
