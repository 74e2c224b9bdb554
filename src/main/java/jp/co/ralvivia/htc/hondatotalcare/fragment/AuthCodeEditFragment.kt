/*
 * Drives the screen where the user either registers a four-digit authentication code or changes an
 * existing one, chosen by the state passed to createInstance. onViewCreated reads the arguments
 * and picks the layout and title for that state. The register button validates the fields into a
 * bitmask of error flags, then either shows the combined messages in a popup or hands the values
 * to the presenter. The presenter reports back through onEnd, whose result code decides the popup
 * and whether the screen finishes or returns to AuthCodeInfoFragment. The host activity, kept as
 * authCodeScreen between attach and detach, shows the title, indicator and popups and finishes the
 * screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.AuthCodeScreenIF
import jp.co.ralvivia.htc.hondatotalcare.databinding.AuthCodeEditFragmentBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.presenter.AuthCodeEditPresenter
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.ne.taldevo.framework.util.FontUtil

/**
 * Acts as the view side of AuthCodeEditPresenter: it owns the input fields and validation, while
 * the presenter performs the request and calls back into showCommunicationIndicator,
 * hideCommunicationIndicator and onEnd.
 */
class AuthCodeEditFragment : Fragment(), AuthCodeEditViewIF {

    /**
     * STATE_REGISTERED selects the change flow, and any other value selects the registration flow.
     */
    companion object {
        /** 未登録状態 **/
        const val STATE_NOT_REGISTERED = 0
        /** 登録済み状態 **/
        const val STATE_REGISTERED = 1

        /**
         * Argument keys written by createInstance and read back in onViewCreated; both sides must
         * use the same keys.
         */
        private const val KEY_STATE = "key_state"
        // 設定画面からの遷移か否かを保持するキー
        private const val KEY_FROM_SETTINGS = "key_from_settings"
        // 遷移前の画面情報を保持するためのキー
        private const val KEY_FROM_SCREEN = "key_from_screen"

        /**
         * Each error is a separate bit, so one check can report several problems at once, for
         * example 0x08 or 0x20 = 0x28 for a bad format plus a confirmation mismatch, and NO_ERROR
         * means no bit is set.
         */
        private const val NO_ERROR = 0x00
        private const val ERROR_NOW_CODE_NOT_INPUT = 0x01
        private const val ERROR_NEW_CODE_NOT_INPUT = 0x02
        private const val ERROR_NEW_CODE_CONF_NOT_INPUT = 0x04
        private const val ERROR_VALUE_FORMAT = 0x08
        private const val ERROR_MATCH_NOW_AND_NEW_CODE = 0x10
        private const val ERROR_MISMATCH_NEW_CODE = 0x20

        /**
         * インスタンスの作成
         * @param state 認証コード状態
         * @return AuthCodeEditFragmentインスタンス
         */
        fun createInstance(state: Int, fromSettings: Boolean, screen: SolutionPreviousScreen): AuthCodeEditFragment {
            // Passing state through the arguments Bundle rather than a constructor lets the
            // framework recreate the fragment with the same settings.
            val fragment = AuthCodeEditFragment()

            val args = Bundle()
            args.putInt(KEY_STATE, state)
            args.putBoolean(KEY_FROM_SETTINGS, fromSettings)
            // The enum is stored as its rawValue integer and turned back into an enum with
            // SolutionPreviousScreen.from when read.
            args.putInt(KEY_FROM_SCREEN, screen.rawValue)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so view code must run only while the view exists.
     */
    private var _binding: AuthCodeEditFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only when the attaching context implements AuthCodeScreenIF; every use goes through ?.
     * so calls are silently skipped when it is null.
     */
    private var authCodeScreen: AuthCodeScreenIF? = null
    /**
     * Created in onViewCreated and released through unregister in onDestroy.
     */
    private lateinit var presenter: AuthCodeEditPresenterIF

    /**
     * 画面状態
     */
    private var registerState = 0

    /** 設定画面からの遷移か否か **/
    private var fromSettings = false

    /** 遷移前の画面 **/
    private lateinit var fromScreen: SolutionPreviousScreen

    ////////////////////////////////////////////////////////////////
    //
    //  Override methods.
    //
    ////////////////////////////////////////////////////////////////

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast happens in a separate helper so the context-based attach path is the only place
        // the host is captured.
        onAttachContext(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun onAttachContext(context: Context?) {
        if (context is AuthCodeScreenIF) {
            this.authCodeScreen = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference on detach stops later presenter callbacks from touching a
        // detached activity.
        this.authCodeScreen = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets the view hierarchy be garbage collected while the
        // fragment instance survives on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the presenter created in onViewCreated, so the presenter stops delivering
        // callbacks once the fragment is gone.
        presenter.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = AuthCodeEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built before the state is read and before any button press, since
        // registerButtonListener depends on it.
        presenter = AuthCodeEditPresenter(activity!!, this)

        arguments?.let {
            fromSettings = it.getBoolean(KEY_FROM_SETTINGS, false)
            // An unknown stored value makes from return null, which falls back to LIST, as does a
            // missing key.
            fromScreen = SolutionPreviousScreen.from(it.getInt(KEY_FROM_SCREEN,
                    SolutionPreviousScreen.LIST.rawValue)) ?: SolutionPreviousScreen.LIST
            // A missing state defaults to the not-registered flow.
            registerState = it.getInt(KEY_STATE, STATE_NOT_REGISTERED)
        }

        initView()

        // The title is the same format string filled with either the change word or the register
        // word, and the matching screen layout is then applied.
        if (registerState == STATE_REGISTERED) {
            authCodeScreen?.run {
                val title = String.format(getString(R.string.connected_auth_code_edit_title),
                        getString(R.string.connected_auth_code_edit_change))
                setScreenTitle(title)
            }
            showRegisteredScreen()
        } else {
            authCodeScreen?.run {
                val title = String.format(getString(R.string.connected_auth_code_edit_title),
                        getString(R.string.connected_auth_code_edit_register))
                setScreenTitle(title)
            }
            showNotRegisteredScreen()
        }
    }

    ////////////////////////////////////////////////////////////////
    //
    //  AuthCodeEditViewIF methods.
    //
    ////////////////////////////////////////////////////////////////
    override fun showCommunicationIndicator(message: String?) {
        // A null message is passed on as an empty string.
        authCodeScreen?.showCommunicationIndicator(message ?: "")
    }

    override fun hideCommunicationIndicator() {
        authCodeScreen?.hideCommunicationIndicator()
    }

    override fun onEnd(resultCode: Int, resultMessage: String) {
        // Only the codes 0 to 4 are handled; any other code shows nothing and leaves the screen as
        // it is.
        when (resultCode) {
            0 -> {

                // A completion event is logged only for a first registration, never for a change,
                // and only when the previous screen is one of the five listed values.
                if (registerState != STATE_REGISTERED) {
                    when (fromScreen) {
                        SolutionPreviousScreen.LIST,
                        SolutionPreviousScreen.MY_PAGE ->
                            QuavaVioUtility.sendLog(QuavaVioUtility.EventName.PREMIUM_PINS_COMPLETE)

                        SolutionPreviousScreen.ONE_TO_ONE,
                        SolutionPreviousScreen.PUSH,
                        SolutionPreviousScreen.WIFI ->
                            QuavaVioUtility.sendLog(QuavaVioUtility.EventName.PREMIUM_PINS_COMPLETE_FROM_WIFI)

                        else -> {
                        }
                    }
                }

                // The same register or change word fills both the completion title and the
                // completion message.
                val operationString = if (registerState == STATE_REGISTERED)
                    getString(R.string.connected_auth_code_edit_change) else
                    getString(R.string.connected_auth_code_edit_register)
                val successTitle = String.format(Locale.JAPAN,
                        getString(R.string.connected_auth_code_edit_complete_title), operationString)
                val successMessage = String.format(Locale.JAPAN,
                        getString(R.string.connected_auth_code_edit_complete_message), operationString)

                authCodeScreen?.run {
                    showPopup(successTitle, successMessage,
                            getString(R.string.connected_auth_code_edit_popup_close),
                            object : AuthCodeScreenIF.OnPopupButtonClickListener {
                                override fun onClick() {
                                    // From settings, closing the popup clears the whole back stack
                                    // and puts AuthCodeInfoFragment in the container; otherwise
                                    // the host is asked to finish the screen.
                                    if (fromSettings) {
                                        val fragment = AuthCodeInfoFragment.createInstance(fromSettings, fromScreen)
                                        // Popping with a null name and POP_BACK_STACK_INCLUSIVE
                                        // removes every back stack entry, so back does not return
                                        // to this edit screen.
                                        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                        fragmentManager!!.beginTransaction().replace(R.id.container, fragment).commit()
                                    } else {
                                        authCodeScreen?.finishScreen()
                                    }
                                }
                            })
                }
            }

            // For codes 2 and 3 the presenter's message is shown, and closing the popup leaves
            // this screen for AuthCodeInfoFragment in the same way as the settings path of a
            // success.
            2, 3 -> {
                authCodeScreen?.run {
                    showPopup(
                            null,
                            resultMessage,
                            getString(R.string.connected_auth_code_edit_popup_close),
                            object : AuthCodeScreenIF.OnPopupButtonClickListener {
                                override fun onClick() {
                                    val fragment = AuthCodeInfoFragment.createInstance(fromSettings, fromScreen)
                                    fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                    fragmentManager!!.beginTransaction().replace(R.id.container, fragment).commit()
                                }
                            })
                }
            }

            // For codes 1 and 4 the presenter's message is shown with a close button only, so the
            // user stays on this screen with the input kept and can retry.
            1 -> {
                authCodeScreen?.run {
                    showPopup(
                            null,
                            resultMessage,
                            getString(R.string.connected_auth_code_edit_popup_close))
                }
            }

            4 -> {
                authCodeScreen?.run {
                    showPopup(
                            null,
                            resultMessage,
                            getString(R.string.connected_auth_code_edit_popup_close))
                }
            }
        }
    }

    /**
     * View の初期化を行う。
     */
    private fun initView() {
        // Both fonts are loaded through FontUtil from the activity, so this must run while the
        // fragment is attached.
        val curvedFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",
                activity)
        val boldFont = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf",
                activity)

        binding.description.descriptionTop.typeface = curvedFont
        binding.description.descriptionSub.typeface = curvedFont
        binding.nowCodeLabel.typeface = curvedFont
        binding.nowCode.typeface = curvedFont
        binding.authCodeLabel.typeface = curvedFont
        binding.authCode.typeface = curvedFont
        binding.authCodeConfLabel.typeface = curvedFont
        binding.authCodeConf.typeface = curvedFont

        binding.registerButton.typeface = boldFont
        // The listener is attached here once; what it does depends on registerState at click time,
        // not at setup time.
        binding.registerButton.setOnClickListener(registerButtonListener)
    }

    /**
     * 未登録画面を表示する。
     */
    private fun showNotRegisteredScreen() {
        // In the not-registered layout the explanatory block is shown and the current-code row is
        // hidden.
        binding.description.root.visibility = View.VISIBLE

        // INVISIBLE keeps the hidden row's space in the layout, so the other fields do not shift
        // between the two states.
        binding.nowCodeLabel.visibility = View.INVISIBLE
        binding.nowCode.visibility = View.INVISIBLE
        // The labels are filled with an empty word here, and createCheckResultMessage later reads
        // them back into its error text, so messages always match the visible labels.
        binding.authCodeLabel.text = String.format(getString(R.string.connected_auth_code_edit_code_label), "")
        binding.authCodeConfLabel.text = String.format(getString(R.string.connected_auth_code_edit_code_conf_label), "")
        binding.registerButton.text = getString(R.string.connected_auth_code_edit_register)
    }

    /**
     * 登録済み画面を表示する。
     */
    private fun showRegisteredScreen() {
        binding.description.root.visibility = View.INVISIBLE

        binding.nowCodeLabel.visibility = View.VISIBLE
        binding.nowCode.visibility = View.VISIBLE
        // The labels are filled with the new word, so error messages built from them name the new
        // code fields.
        binding.authCodeLabel.text = String.format(getString(R.string.connected_auth_code_edit_code_label), getString(R.string.connected_auth_code_edit_new))
        binding.authCodeConfLabel.text = String.format(getString(R.string.connected_auth_code_edit_code_conf_label), getString(R.string.connected_auth_code_edit_new))
        binding.registerButton.text = getString(R.string.connected_auth_code_edit_change)
    }

    /**
     * 登録済み画面での入力チェックを行う。
     * @return int エラー
     */
    private fun inputCheckRegistered(): Int {
        // Each field is read only once here and then used by every check that follows.
        val nowAuthCode = binding.nowCode.text.toString()
        val newAuthCode = binding.authCode.text.toString()
        val newAuthCodeConf = binding.authCodeConf.text.toString()
        // Each check ORs its own bit into result, so one empty field does not hide errors in the
        // other fields.
        var result = 0x00

        // 入力チェック
        if (TextUtils.isEmpty(nowAuthCode)) result = result or ERROR_NOW_CODE_NOT_INPUT
        if (TextUtils.isEmpty(newAuthCode)) result = result or ERROR_NEW_CODE_NOT_INPUT
        if (TextUtils.isEmpty(newAuthCodeConf)) result = result or ERROR_NEW_CODE_CONF_NOT_INPUT

        // 形式チェック
        if (result and ERROR_NOW_CODE_NOT_INPUT == 0x00) {
            // All three fields share one format bit, so two badly formatted fields still give a
            // single message.
            if (!checkInputFormat(nowAuthCode)) result = result or ERROR_VALUE_FORMAT
        }
        if (result and ERROR_NEW_CODE_NOT_INPUT == 0x00) {
            if (!checkInputFormat(newAuthCode)) result = result or ERROR_VALUE_FORMAT
        }
        if (result and ERROR_NEW_CODE_CONF_NOT_INPUT == 0x00) {
            if (!checkInputFormat(newAuthCodeConf)) result = result or ERROR_VALUE_FORMAT
        }

        // 現在の認証コードと新しい認証コードが一致しているか
        if (result and (ERROR_NOW_CODE_NOT_INPUT or ERROR_NEW_CODE_NOT_INPUT) == 0x00 &&
                nowAuthCode == newAuthCode) {
            result = result or ERROR_MATCH_NOW_AND_NEW_CODE
        }

        // 新しい認証コードと新しい認証コード（再）が一致しているか
        if (result and (ERROR_NEW_CODE_NOT_INPUT or ERROR_NEW_CODE_CONF_NOT_INPUT) == 0x00 &&
                newAuthCode != newAuthCodeConf) {
            // For example, new "1234" with confirmation "1243" sets 0x20, which produces the
            // message naming both labels.
            result = result or ERROR_MISMATCH_NEW_CODE
        }

        return result
    }

    /**
     * 未登録画面での入力チェックを行う。
     * @return int エラー
     */
    private fun inputCheckNotRegistered(): Int {
        // Same steps as inputCheckRegistered without the current-code field, so the now-code bit
        // and the match bit are never set here.
        val newAuthCode = binding.authCode.text.toString()
        val newAuthCodeConf = binding.authCodeConf.text.toString()
        var result = 0x00

        // 入力チェック
        if (TextUtils.isEmpty(newAuthCode)) result = result or ERROR_NEW_CODE_NOT_INPUT
        if (TextUtils.isEmpty(newAuthCodeConf)) result = result or ERROR_NEW_CODE_CONF_NOT_INPUT

        // 形式チェック
        if (result and ERROR_NEW_CODE_NOT_INPUT == 0x00) {
            // With new "12a4" and confirmation "12a4" only 0x08 is set, since equal strings pass
            // the mismatch check.
            if (!checkInputFormat(newAuthCode)) result = result or ERROR_VALUE_FORMAT
        }
        if (result and ERROR_NEW_CODE_CONF_NOT_INPUT == 0x00) {
            if (!checkInputFormat(newAuthCodeConf)) result = result or ERROR_VALUE_FORMAT
        }

        // 新しい認証コードと新しい認証コード（再）が一致しているか
        if (result and (ERROR_NEW_CODE_NOT_INPUT or ERROR_NEW_CODE_CONF_NOT_INPUT) == 0x00 &&
                newAuthCode != newAuthCodeConf) {
            // With new "1234" and an empty confirmation, only 0x04 is set, because the mismatch
            // check needs both fields filled.
            result = result or ERROR_MISMATCH_NEW_CODE
        }

        return result
    }

    /**
     * 入力値の形式チェックを行う。
     *
     * @param code 入力値
     * @return 形式に合っている場合はtrue、合っていない場合はfalse
     */
    private fun checkInputFormat(code: String): Boolean {
        // Length is checked first, so the pattern only has to confirm that every character is a
        // digit; "0123" passes and "123" or "12345" fail.
        if (code.length != 4) return false
        // matches tests the whole string, so "12a4" fails even though it starts with digits.
        return Regex("[0-9]*").matches(code)
    }

    /**
     * 入力チェックの結果からポップアップのメッセージを生成する。
     * @param check エラーコードの論理和
     * @return String ポップアップメッセージ
     */
    private fun createCheckResultMessage(check: Int): String {
        // Messages are added in bit order, so their order on screen is fixed no matter which field
        // failed first.
        val errorMessageList = ArrayList<String>()

        // 現在の認証コードが未入力
        if (check and ERROR_NOW_CODE_NOT_INPUT == ERROR_NOW_CODE_NOT_INPUT) {
            val message = String.format(Locale.JAPAN,
                    getString(R.string.connected_auth_code_edit_not_input),
                    getString(R.string.connected_auth_code_edit_now_code_label))
            errorMessageList.add(message)
        }
        // 新しい認証コードが未入力
        if (check and ERROR_NEW_CODE_NOT_INPUT == ERROR_NEW_CODE_NOT_INPUT) {
            val message = String.format(Locale.JAPAN,
                    getString(R.string.connected_auth_code_edit_not_input),
                    binding.authCodeLabel.text.toString())
            errorMessageList.add(message)
        }
        // 新しい認証コード（再）が未入力
        if (check and ERROR_NEW_CODE_CONF_NOT_INPUT == ERROR_NEW_CODE_CONF_NOT_INPUT) {
            val message = String.format(Locale.JAPAN,
                    getString(R.string.connected_auth_code_edit_not_input),
                    binding.authCodeConfLabel.text.toString())
            errorMessageList.add(message)
        }
        // 入力値の形式エラー
        if (check and ERROR_VALUE_FORMAT == ERROR_VALUE_FORMAT) {
            // A single fixed message covers format errors in any number of fields.
            errorMessageList.add(getString(R.string.connected_auth_code_edit_value_format))
        }
        // 現在の認証コードと新しい認証コードが一致
        if (check and ERROR_MATCH_NOW_AND_NEW_CODE == ERROR_MATCH_NOW_AND_NEW_CODE) {
            errorMessageList.add(getString(R.string.connected_auth_code_edit_match_now_and_new))
        }
        // 新しい認証コードと新しい認証コード（再）が不一致
        if (check and ERROR_MISMATCH_NEW_CODE == ERROR_MISMATCH_NEW_CODE) {
            // The mismatch message is filled with the two label texts in the order new code, then
            // confirmation.
            val message = String.format(Locale.JAPAN,
                    getString(R.string.connected_auth_code_edit_mismatch_new_and_conf),
                    binding.authCodeLabel.text.toString(),
                    binding.authCodeConfLabel.text.toString())
            errorMessageList.add(message)
        }

        // Joined with newlines, so a result of 0x28 becomes two lines, the format message and then
        // the mismatch message.
        return errorMessageList.joinToString("\n")
    }

    /**
     * 登録ボタン押下時のリスナ
     */
    private val registerButtonListener = View.OnClickListener {
        // 入力チェック
        val inputCheckResult: Int = if (registerState == STATE_REGISTERED) {
            // registerState is read at click time, so the same listener serves both layouts.
            inputCheckRegistered()
        } else {
            inputCheckNotRegistered()
        }

        // Nothing is sent to the presenter unless every check passes.
        if (inputCheckResult == NO_ERROR) {
            // 入力チェックOKなら登録画面と登録済み画面で別処理
            if (registerState == STATE_REGISTERED) {
                // The change request sends all three fields, including the confirmation that has
                // already been checked here.
                presenter.authCodeChange(binding.nowCode.text.toString(),
                        binding.authCode.text.toString(),
                        binding.authCodeConf.text.toString())
            } else {
                // Registration sends only the new code, since the confirmation has already been
                // checked for a match.
                presenter.authCodeRegister(binding.authCode.text.toString())
            }
        } else {
            // 入力チェックNGならエラーポップアップ表示
            val errorMessage = createCheckResultMessage(inputCheckResult)
            // Validation errors are shown with a close button only, and the typed values stay in
            // place for correction.
            authCodeScreen?.run {
                showPopup(null, errorMessage,
                        getString(R.string.connected_auth_code_edit_popup_close))
            }
        }
    }
}
