/*
 * Hosts either the credit-card view screen or the card edit screen in one container, and serves as
 * the CreditScreenIF those screens call back through. onCreate picks the screen from the
 * SHOW_SCREEN extra and passes the FROM_SETTING and EXTRA_FROM extras on to it. After that the
 * fragment drives the activity: it sets the title, shows or hides the blocker with a message,
 * raises dialogs and finishes the screen. The blocker's state lives only in binding.blocker, which
 * onCreate clears before any fragment is added.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.annotation.SuppressLint
import android.app.Fragment
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.CreditActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil

/**
 * クレジットカード情報画面招待用Activity
 */
class ConnectedCreditCardActivity : BaseNormalMsgActivity(), CreditScreenIF {
    private lateinit var binding: CreditActivityBinding
    /**
     * Found by id in onCreate and given the font loaded from the zip; setScreenTitle depends on
     * onCreate having set it first.
     */
    private lateinit var titleText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tp: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        titleText = findViewById(R.id.title)
        titleText.typeface = tp
        binding.blocker.clearLock()

        // Runs only on first creation; after recreation the fragment manager brings back the
        // earlier fragment, and it is left as it is.
        if (null == savedInstanceState) {
            val fragment: Fragment
            // Defaults to CREDIT_INFO. Any value other than CREDIT_EDIT_NEW (1) or
            // CREDIT_EDIT_EDIT (2), such as 0 or 7, leads to the info screen.
            val screen = intent.getIntExtra(SHOW_SCREEN, CREDIT_INFO)
            val showTopBar = intent.getBooleanExtra(FROM_SETTING, false)
            // A missing extra, or one of another type, falls back to SolutionPreviousScreen.LIST.
            val preScreen = (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen) ?: SolutionPreviousScreen.LIST
            fragment = when (screen) {
                CREDIT_EDIT_NEW, CREDIT_EDIT_EDIT -> CreditCardEditFragment.createInstance(screen, showTopBar, preScreen)
                else -> CreditCardInfoFragment.createInstance(showTopBar, preScreen)
            }

            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    override fun onResume() {
        // Pairs with Alerts.unregister in onPause, so the activity is registered only between
        // resume and pause.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    override fun setScreenTitle(title: String) {
        titleText.text = title
    }

    /**
     * Works with updateCommunicationIndicator so either entry ends in one blocker call. Showing on
     * a locked blocker goes through update to setMessage, and updating an unlocked blocker goes
     * through show to setLock. Neither path recurses a second time as long as isLock does not
     * change in between.
     */
    override fun showCommunicationIndicator(message: String) {
        if (binding.blocker.isLock) {
            // 既にブロッカーが出ている場合はメッセージだけ差し替え
            updateCommunicationIndicator(message)
        } else {
            binding.blocker.setLock(message)
        }
    }

    override fun updateCommunicationIndicator(message: String) {
        if (!binding.blocker.isLock) {
            // ブロッカーが出ていない場合は出す
            showCommunicationIndicator(message)
        } else {
            // 既にブロッカーが出ている場合はメッセージだけ差し替え
            binding.blocker.setMessage(message)
        }
    }

    override fun hideCommunicationIndicator() {
        binding.blocker.clearLock()
    }

    /**
     * One-button dialog; with a null listener the click runs no code here.
     */
    override fun showPopup(title: String?, message: String?, buttonText: String, listener: CreditScreenIF.OnPopupButtonClickListener?) {
        val dialog = DialogBuilder.createDefaultAlertDialog(this,
                title,
                message,
                buttonText,
                DialogInterface.OnClickListener { _, _ ->
                    listener?.onClick()
                })

        // アラートダイアログを表示
        showInOrder(dialog)
    }

    /**
     * Two-button confirmation: each click goes to the matching listener method, and with a null
     * listener both clicks run no code here.
     */
    override fun showPopup(title: String?, message: String?, positiveButtonText: String, negativeButtonText: String?, listener: CreditScreenIF.OnPopup2ButtonClickListener?) {
        val dialog = DialogBuilder.createConfirmAlertDialogWithBackToCancel(this, title, message,
                positiveButtonText,
                negativeButtonText,
                DialogInterface.OnClickListener { _, _ ->
                    listener?.onPositiveClick()
                }, DialogInterface.OnClickListener { _, _ ->
            listener?.onNegativeClick()
        }
        )
        showInOrder(dialog)
    }

    /**
     * Shows a fixed security-code example image and description with one button in
     * CreditExampleStyle. The layout is inflated with a null parent, which the lint suppression
     * covers.
     */
    @SuppressLint("InflateParams")
    override fun showImagePopup(title: String?, positiveButtonText: String) {
        val style =  R.style.CreditExampleStyle
        // ダイアログコンテンツ
        val view = layoutInflater.inflate(R.layout.dialog_image,null)
        val dialogImage = view.findViewById<ImageView>(R.id.dialog_image)
        dialogImage.setImageResource(R.drawable.img_security_code_example)
        val dialogMessage = view.findViewById<TextView>(R.id.dialog_image_message)
        dialogMessage.setText(R.string.connected_credit_card_security_example_description)
        val dialog = DialogBuilder.createCustomLayoutDialog(this,view,positiveButtonText,style)
        showInOrder(dialog)
    }

    override fun finishScreen() {
        finish()
    }

    /**
     * Values of SHOW_SCREEN. The edit screen also receives the value itself, so 1 and 2 must stay
     * distinct from each other and from CREDIT_INFO.
     */
    companion object {
        /** クレジットカード照会 */
        const val CREDIT_INFO = 0
        /** クレジットカード登録 */
        const val CREDIT_EDIT_NEW = 1
        /** クレジットカード変更 */
        const val CREDIT_EDIT_EDIT = 2
        const val SHOW_SCREEN = "show_screen"
        const val EXTRA_FROM = "extra_from"
        const val FROM_SETTING = "from_setting"
    }
}
