/*
 * Declares the UI operations an auth-code screen exposes, so the code driving it can set the
 * title, show one- or two-button popups with optional click callbacks, toggle a communication
 * indicator and close the screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

interface AuthCodeScreenIF {
    fun setScreenTitle(title: String)
    fun showPopup(
        title: String?,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        listener: OnPopup2ButtonClickListener? = null
    )
    fun showPopup(
        title: String?,
        message: String,
        buttonText: String,
        listener: OnPopupButtonClickListener? = null
    )
    fun showCommunicationIndicator(message: String)
    fun hideCommunicationIndicator()
    fun finishScreen()
    interface OnPopup2ButtonClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }
    interface OnPopupButtonClickListener {
        fun onClick()
    }
}
