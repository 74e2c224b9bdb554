/*
 * Drives the auth-code info screen. Once the view exists it sets the host title, applies fonts and
 * asks the presenter to check registration. The presenter answers through onAuthCodeCheckFinished,
 * which does one of three things: draws the unlocked or locked layout, swaps to
 * AuthCodeEditFragment when no code is registered, or shows a popup that finishes the host. Reset
 * buttons confirm through a two-button popup before calling presenter.authCodeReset, whose result
 * comes back through onAuthCodeResetFinished. Arguments are read in onCreate, the binding lives
 * from onCreateView to onDestroyView, and the host reference lives from onAttach to onDetach.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.AuthCodeScreenIF
import jp.co.ralvivia.htc.hondatotalcare.databinding.AuthCodeInfoFragmentBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.presenter.AuthCodeInfoPresenter
import jp.co.ralvivia.htc.hondatotalcare.util.ChangeCarRequest
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 認証コード情報表示の画面(Fragment)を表すクラスです。
 *
 */
class AuthCodeInfoFragment : Fragment(), AuthCodeInfoViewIF {

    /**
     * Non-null only while the view exists, between onCreateView and onDestroyView.
     */
    private var _binding: AuthCodeInfoFragmentBinding? = null
    /**
     * Throws if read outside the view lifetime, so presenter callbacks that draw the screen rely
     * on the view still existing.
     */
    private val binding: AuthCodeInfoFragmentBinding get() = _binding!!

    /**
     * AuthCodeInfoPresenterIFの実装クラス
     */
    internal lateinit var presenter: AuthCodeInfoPresenterIF

    /**
     * 認証コード設定のホスティングActivityです。
     * このFragmentのライフサイクルのみで保持されます。
     */
    private var authCodeScreen: AuthCodeScreenIF? = null

    /**
     * 最後にロック状態であるかを確認した時の状態です。<br/>
     * <code>1</code>がロック状態を表します。
     */
    private var lockState = LOCK_STATE_LOCK

    /**
     * 設定メニューから来たのかを判断するフラグ
     */
    private var fromSettings = false

    /**
     * Set in onCreate from the arguments and passed unchanged to every AuthCodeEditFragment this
     * screen opens.
     */
    private lateinit var fromScreen: SolutionPreviousScreen

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
    }

    /**
     * Only this overload records the host, so every host lookup depends on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // A host that does not implement AuthCodeScreenIF leaves authCodeScreen null, and then the
        // title, popups and indicator calls are all skipped.
        if (context is AuthCodeScreenIF) {
            this.authCodeScreen = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to false when the key is absent.
        fromSettings = arguments.getBoolean(KEY_FROM_SETTINGS, false)
        // The stored int is mapped back through SolutionPreviousScreen.from, and a missing or
        // unmapped value falls back to LIST.
        fromScreen = SolutionPreviousScreen.from(arguments.getInt(KEY_FROM_SCREEN, SolutionPreviousScreen.LIST.rawValue)) ?: SolutionPreviousScreen.LIST

        // The fragment passes itself as the view, so results arrive in the callbacks below; the
        // presenter is released in onDestroy.
        presenter = AuthCodeInfoPresenter(getActivity(), this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AuthCodeInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.authCodeScreen?.run {
            val title = getString(R.string.connected_auth_code_info_title)
            setScreenTitle(title)
        }

        val thinFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", getActivity())
        val boldFont = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", getActivity())
        binding.description.descriptionTop.typeface = thinFont
        binding.description.descriptionSub.typeface = thinFont
        binding.authCodeLabel.typeface = thinFont
        binding.authCode.typeface = thinFont
        binding.warningLabel.typeface = boldFont
        binding.warning.typeface = thinFont
        binding.lockResetButton.typeface = boldFont
        binding.changeButton.typeface = boldFont
        binding.resetButton.typeface = boldFont

        // Called last, after the binding and fonts are ready, because the result callback writes
        // to the binding.
        presenter.checkAuthCodeRegisterState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; later binding access would throw until onCreateView runs
        // again.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        this.authCodeScreen = null
    }

    override fun onAuthCodeCheckFinished(resultCode: Int, resultMessage: String, mailAddress: String) {
        when (resultCode) {
            // Both codes mean a code is registered and differ only in lock state; for example,
            // resultCode 1 gives lockState 1, so showLockScreen runs.
            AuthCodeInfoPresenterIF.SUCCESS, AuthCodeInfoPresenterIF.SUCCESS_LOCKED -> {
                lockState = if (resultCode == AuthCodeInfoPresenterIF.SUCCESS) {
                    LOCK_STATE_UNLOCK
                } else {
                    LOCK_STATE_LOCK
                }
                showScreen()
            }
            AuthCodeInfoPresenterIF.SUCCESS_NOT_REGISTERED -> {
                // 認証コード未登録の場合は編集画面へ遷移
                getFragmentManager()?.run {
                    // Mode 0 is passed here and mode 1 by the change button. The replace is not
                    // added to the back stack, so Back does not return to this info screen.
                    val fragment = AuthCodeEditFragment.createInstance(
                            0, fromSettings, fromScreen)
                    beginTransaction().replace(R.id.container, fragment).commit()
                }
            }
            AuthCodeInfoPresenterIF.ERROR_WITH_SCREEN_CLOSE -> {
                // The popup's only button finishes the whole host screen.
                authCodeScreen?.showPopup(
                    null,
                    resultMessage,
                    getString(R.string.connected_auth_code_info_popup_close),
                    object : AuthCodeScreenIF.OnPopupButtonClickListener {
                        override fun onClick() {
                            authCodeScreen?.finishScreen()
                        }
                    }
                )
            }
        }
    }

    override fun onAuthCodeResetFinished(resultCode: Int, resultMessage: String, mailAddress: String) {
        // 0 matches AuthCodeInfoPresenterIF.SUCCESS; any other code just shows resultMessage with
        // a close button.
        if (resultCode == 0) {
            // 認証コードリセット成功の場合
            val context = context
            // Runs before the success popup is shown.
            ChangeCarRequest(context).execute()

            // メール送信成功ポップアップ
            authCodeScreen?.showPopup(null, String.format(
                    Locale.JAPAN,
                    getString(R.string.connected_auth_code_info_reset_mail_sended),
                    mailAddress
            ), getString(R.string.connected_auth_code_info_popup_close), null)
        } else {
            authCodeScreen?.showPopup(
                null,
                resultMessage,
                getString(R.string.connected_auth_code_info_popup_close)
            )
        }
    }

    /**
     * 画面に応じた表示処理を行います。
     */
    private fun showScreen() {
        // Any value other than LOCK_STATE_UNLOCK shows the lock screen, including the initial
        // LOCK_STATE_LOCK.
        when (lockState) {
            LOCK_STATE_UNLOCK -> {
                showInfoScreen()
            }
            else -> {
                showLockScreen()
            }
        }
    }

    /**
     * 認証コード情報画面を表示します。
     */
    private fun showInfoScreen() {
        // ロックUIを非表示
        binding.lockLayout.visibility = View.GONE
        // The info and lock layouts toggle the same views in opposite directions, so each method
        // must set every one of them.
        binding.phoneMailDescriptionLabel.visibility = View.VISIBLE
        binding.notReceivingMailDescriptionLabel.visibility = View.VISIBLE
        binding.authCode.text = getString(R.string.connected_auth_code_info_code_text)
        binding.changeButton.visibility = View.VISIBLE
        binding.resetButton.visibility = View.VISIBLE

        // 変更ボタン
        binding.changeButton.setOnClickListener(changeButtonListener)

        // IDリセットボタン
        binding.resetButton.setOnClickListener(resetButtonListener)
    }

    /**
     * 認証コードロックを表示します。
     */
    private fun showLockScreen() {
        // ボタンを非表示に
        binding.changeButton.visibility = View.GONE
        // Change and reset are hidden while locked, and reset is offered only through
        // lockResetButton.
        binding.resetButton.visibility = View.GONE
        // lock UI表示
        binding.authCode.text = getString(R.string.connected_auth_code_info_code_lock)
        binding.lockLayout.visibility = View.VISIBLE
        binding.phoneMailDescriptionLabel.visibility = View.GONE
        binding.notReceivingMailDescriptionLabel.visibility = View.GONE

        // 認証コードのリセット
        binding.lockResetButton.setOnClickListener(resetButtonListener)
    }

    /**
     * Added to the back stack, so Back returns to this info screen, unlike the unregistered case.
     */
    private val changeButtonListener: View.OnClickListener = View.OnClickListener {
        getFragmentManager()?.run {
            val fragment = AuthCodeEditFragment.createInstance(1, fromSettings, fromScreen)
            beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
        }
    }

    /**
     * Shared by resetButton and lockResetButton. The reset request is sent only on the positive
     * choice, and the negative choice just closes the popup.
     */
    private val resetButtonListener: View.OnClickListener = View.OnClickListener {
        authCodeScreen?.showPopup(
            getString(R.string.connected_auth_code_info_reset_title),
            getString(R.string.connected_auth_code_info_reset_alert_message),
            getString(R.string.connected_auth_code_info_reset_send),
            getString(R.string.connected_auth_code_info_reset_cancel),
            object : AuthCodeScreenIF.OnPopup2ButtonClickListener {
                override fun onPositiveClick() {
                    presenter.authCodeReset()
                }
                override fun onNegativeClick() {
                    // do nothing
                }
            }
        )
    }

    override fun showCommunicationIndicator(message: String?) {
        // A null message becomes an empty string before it reaches the host.
        this.authCodeScreen?.showCommunicationIndicator(message ?: "")
    }

    override fun hideCommunicationIndicator() {
        this.authCodeScreen?.hideCommunicationIndicator()
    }

    companion object {
        /**
         * 設定メニューから来たのかを判断するキー
         */
        private const val KEY_FROM_SETTINGS = "from_settings"

        /**
         * Holds SolutionPreviousScreen.rawValue, since the Bundle stores an int rather than the
         * enum.
         */
        private const val KEY_FROM_SCREEN = "key_from_screen"

        /**
         * インスタンスを生成します。
         */
        fun createInstance(fromSettings: Boolean, screen: SolutionPreviousScreen): AuthCodeInfoFragment {
            // The values go into the arguments Bundle, which onCreate reads back.
            val fragment = AuthCodeInfoFragment()
            val args = Bundle()
            args.putBoolean(KEY_FROM_SETTINGS, fromSettings)
            args.putInt(KEY_FROM_SCREEN, screen.rawValue)
            fragment.arguments = args
            return fragment
        }

        /**
         * 認証コードアンロック状態を表す値です。
         */
        private const val LOCK_STATE_UNLOCK = 0

        /**
         * 認証コードロック状態を表す値です。
         */
        private const val LOCK_STATE_LOCK = 1
    }

}
