/*
 * Declares what a credit screen exposes to the code that drives it: its title, closing the screen,
 * one- and two-button popups, an image popup, and a communication indicator that can be shown,
 * updated and hidden.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

interface CreditScreenIF {

    /**
     * スクリーンのタイトルを設定する。
     * @param title 設定するタイトル
     */
    fun setScreenTitle(title: String)

    /**
     * 画面を閉じる。
     */
    fun finishScreen()

    /**
     * 一般的なポップアップ(ボタン１つの)を表示する。
     * @param title
     * @param message
     * @param buttonText
     * @param listener
     */
    fun showPopup(title: String?, message: String?, buttonText: String, listener: OnPopupButtonClickListener? = null)

    /**
     * Two-button variant: negativeButtonText may be null, the listener defaults to null, and the
     * listener gets separate positive and negative callbacks.
     */
    fun showPopup(title: String?, message: String?, positiveButtonText: String, negativeButtonText: String?, listener: OnPopup2ButtonClickListener? = null)

    /**
     * 画像を含むポップアップを表示する。
     * @param title
     * @param positiveButtonText
     */
    fun showImagePopup(title: String?, positiveButtonText: String)

    fun showCommunicationIndicator(message: String)

    fun updateCommunicationIndicator(message: String)

    fun hideCommunicationIndicator()

    /**
     * Callback for the single-button showPopup, which takes null as its default listener.
     */
    interface OnPopupButtonClickListener {
        fun onClick()
    }

    interface OnPopup2ButtonClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
}
