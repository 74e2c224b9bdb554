/*
 * Hosts the authentication-code screens of the connected-service flow, showing either an info
 * fragment or an edit fragment. Intent extras choose which fragment appears and what is passed
 * into it. The activity implements AuthCodeScreenIF, so the hosted fragments can set the title,
 * block the screen during communication, show one- or two-button dialogs and close the activity.
 * The fragments control the flow, and this class only carries out those requests on its own views.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.AuthCodeScreenIF.OnPopup2ButtonClickListener
import jp.co.ralvivia.htc.hondatotalcare.activity.AuthCodeScreenIF.OnPopupButtonClickListener
import jp.co.ralvivia.htc.hondatotalcare.databinding.AuthCodeActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.AuthCodeEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.AuthCodeInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクテッドサービス連携：認証コード画面
 */
class ConnectedAuthCodeActivity : BaseNormalMsgActivity(), AuthCodeScreenIF {

    /**
     * Assigned in onCreate, and every AuthCodeScreenIF method reaches the blocker through it.
     */
    private lateinit var binding: AuthCodeActivityBinding
    /**
     * スクリーンタイトル
     */
    private lateinit var screenTitle: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays LIST unless the FROM_SCREEN extra is actually a SolutionPreviousScreen.
        var fromScreen = SolutionPreviousScreen.LIST

        binding = AuthCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // タイトルフォント設定
        // カスタムフォントの取得から設定
        val typeface =  FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        // setScreenTitle writes to this view, so fragments must not call it before onCreate has
        // run.
        screenTitle = findViewById(R.id.title)
        screenTitle.typeface = typeface

        binding.blocker.clearLock()

        // On recreation the fragment manager restores the existing fragment, so a new one is only
        // added on first creation.
        if (savedInstanceState == null) {
            val showScreen = intent.getIntExtra(SHOW_SCREEN, AUTH_CODE_INFO)
            val fromSettings = intent.getBooleanExtra(FROM_SETTINGS, false)
            val serializable = intent.getSerializableExtra(FROM_SCREEN)
            if(serializable is SolutionPreviousScreen) {
                fromScreen = serializable
            }
            // Any SHOW_SCREEN value other than AUTH_CODE_EDIT shows the info fragment. For
            // example, a missing extra defaults to 0 and a value of 5 also falls to info.
            val newFragment = if (showScreen == AUTH_CODE_EDIT) {
                AuthCodeEditFragment.createInstance(0, fromSettings, fromScreen)
            } else
                AuthCodeInfoFragment.createInstance(fromSettings, fromScreen)


            fragmentManager.beginTransaction()
                .replace(R.id.container, newFragment).commit()
        }
    }

    override fun onResume() {
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    override fun setScreenTitle(title: String) {
        screenTitle.text = title
    }

    /**
     * If the blocker is already locked, only its message changes, so repeated calls never stack
     * locks.
     */
    override fun showCommunicationIndicator(message: String) {
        if (binding.blocker.isLock) {
            binding.blocker.setMessage(message)
        } else
            binding.blocker.setLock(message)
    }

    override fun hideCommunicationIndicator() {
        binding.blocker.clearLock()
    }

    /**
     * The listener is optional. With null, the button only closes the dialog.
     */
    override fun showPopup(title: String?, message: String, buttonText: String,listener: OnPopupButtonClickListener?) {
        val dialog = DialogBuilder.createDefaultAlertDialog(
            this,
            title,
            message,
            buttonText,
            DialogInterface.OnClickListener { _, _ ->
                listener?.onClick()
            }
        )
        dialog.showInOrder()
    }

    /**
     * Each button forwards to its own listener method, and a null listener makes both buttons just
     * close the dialog.
     */
    override fun showPopup(
        title: String?,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        listener: OnPopup2ButtonClickListener?
    ) {
        val dialog = DialogBuilder.createConfirmAlertDialog(
            this,
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            DialogInterface.OnClickListener{ _, _ ->
                listener?.onPositiveClick()
            },
            DialogInterface.OnClickListener{ _,_ ->
                listener?.onNegativeClick()
            }
        )
        dialog.showInOrder()
    }

    /**
     * Lets a fragment end the whole flow without holding a reference to the activity.
     */
    override fun finishScreen() {
        finish()
    }

    /**
     * Intent extra keys and SHOW_SCREEN values that callers use to start this activity.
     */
    companion object {
        const val SHOW_SCREEN = "show_screen"
        const val FROM_SETTINGS = "from_settings"
        const val FROM_SCREEN = "from_screen"
        const val AUTH_CODE_INFO = 0
        const val AUTH_CODE_EDIT = 1
    }
}
