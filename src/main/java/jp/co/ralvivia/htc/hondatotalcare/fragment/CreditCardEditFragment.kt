/*
 * Collects credit card input on a form and hands the confirm action to a presenter, which reads
 * the fields back through the getters here and reports the outcome through onEnd. The host
 * activity must implement CreditScreenIF. Through it the fragment sets the title, drives the
 * communication indicator and shows popups. Arguments written by createInstance are read in
 * onViewCreated. On success, onEnd replaces this fragment with CreditCardConfirmationFragment,
 * passing the card details and the same mode, setting flag and previous screen. On error it shows
 * a popup.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.stripe.android.model.PaymentMethod

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.CreditScreenIF
import jp.co.ralvivia.htc.hondatotalcare.databinding.CreditCardEditFragmentBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.presenter.CreditCardEditPresenter
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクテッド 連係先アカウント情報編集
 * クレジットカード情報の入力エリア
 */
class CreditCardEditFragment : Fragment(), CreditCardEditViewIF {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws a NullPointerException if it is used outside that window.
     */
    private var _binding: CreditCardEditFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only when the attached context implements CreditScreenIF and cleared in onDetach, so
     * every use goes through a safe call and does nothing when it is null.
     */
    private var creditScreen: CreditScreenIF? = null
    /**
     * Value 1 shows the description message; any other value hides it. The value is passed on
     * unchanged to the confirmation fragment.
     */
    private var mode: Int = 1
    private var fromSetting: Boolean = false
    /**
     * Assigned only when arguments exist, so the fragment must be built with createInstance;
     * otherwise reading it in onEnd throws UninitializedPropertyAccessException.
     */
    private lateinit var fromScreen: SolutionPreviousScreen
    /**
     * Created in onViewCreated; onDestroy calls unregister on it, so it assumes the view was
     * created first.
     */
    private lateinit var presenter: CreditCardEditPresenterIF

    /**
     * Activity生成時処理
     * @param context コンテキスト
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * Activity生成時処理
     * @param activity アクティビティ
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
    }

    /**
     * クレジットカード画面アクティビティチェック
     * @param context
     */
    private fun onAttachContext(context: Context?) {
        if (context is CreditScreenIF) {
            this.creditScreen = context
        }
    }

    /**
     * ビュー破棄
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; onCreateView
        // inflates a new one if the view is created again.
        _binding = null
    }

    /**
     * 破棄
     */
    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release what it registered, which ends its callbacks into this
        // fragment.
        presenter.unregister()
    }

    /**
     * デタッチ
     */
    override fun onDetach() {
        super.onDetach()
        creditScreen = null
    }

    /**
     * ビュー生成
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes attachToRoot false because the fragment manager adds the returned root to the
        // container itself.
        _binding = CreditCardEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ビュー生成後処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to mode 1, fromSetting false and SolutionPreviousScreen.LIST; an
        // unknown raw screen value also maps to LIST through the elvis operator.
        arguments?.let {
            mode = it.getInt(KEY_MODE, 1)
            fromSetting = it.getBoolean(KEY_FROM_SETTING, false)
            fromScreen = SolutionPreviousScreen.from(
                it.getInt(
                    KEY_FROM_SCREEN,
                    SolutionPreviousScreen.LIST.rawValue
                )
            ) ?: SolutionPreviousScreen.LIST
        }

        // タイトル設定
        creditScreen?.apply {
            val title: String = getString(R.string.connected_credit_card_edit_title)
            setScreenTitle(title)
        }
        // The presenter gets this fragment as its view, so it reads input through the getters
        // below and calls back into onEnd and the indicator methods.
        presenter = CreditCardEditPresenter(this)

        // 画面レイアウトを設定
        val fontRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", activity)
        val fontBold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", activity)
        with(binding) {
            descriptionMessage.typeface = fontRegular
            availableCreditDescriptionLabel.typeface = fontRegular
            unavailableCreditDescriptionLabel.typeface = fontRegular
            creditInputMessageLabel.typeface = fontRegular
            cardNumberLabel.typeface = fontRegular
            cardNumber.typeface = fontRegular
            expDateLabel.typeface = fontRegular
            expMonth.typeface = fontRegular
            expMonthSeparator.typeface = fontRegular
            expYear.typeface = fontRegular
            expYearText.typeface = fontRegular
            cardNameLabel.typeface = fontRegular
            cardName.typeface = fontRegular
            securityCodeLabel.typeface = fontRegular
            securityCode.typeface = fontRegular
            securityCodeExample.typeface = fontRegular
            checkAgreementDescription.typeface = fontRegular
            positiveButton.typeface = fontBold
        }

        if (mode == 1) {
            binding.descriptionMessage.visibility = View.VISIBLE
        } else {
            // 変更時はこの文言は表示しない
            binding.descriptionMessage.visibility = View.GONE
        }
        // セキュリティコード例ポップアップ
        binding.securityCodeExample.setOnClickListener {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.img_security_code_example)
            val btnMessage = getString(R.string.connected_credit_card_security_example_close_btn)

            // Shows the image popup with the localized close label as its button text.
            creditScreen?.apply {
                showImagePopup(null, btnMessage)
            }
        }

        // 同意チェックで保存ボタンを有効化
        binding.checkAgreementDescription.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.positiveButton.isEnabled = true
            } else {
                binding.positiveButton.isEnabled = false
            }
        }
        // 保存ボタン
        binding.positiveButton.setOnClickListener {
            // Starts the presenter's confirm flow; its result arrives later through onEnd.
            presenter.confirm()
        }
    }

    companion object {
        private const val KEY_MODE = "key_mode"
        private const val KEY_FROM_SETTING = "key_from_setting"
        private const val KEY_FROM_SCREEN = "key_from_screen"

        /**
         * Stores mode, fromSetting and the screen's rawValue in the arguments bundle so they
         * survive fragment recreation and are read back in onViewCreated.
         */
        fun createInstance(
            mode: Int,
            fromSetting: Boolean,
            screen: SolutionPreviousScreen
        ): CreditCardEditFragment =
            CreditCardEditFragment().apply {
                val bundle = Bundle().apply {
                    putInt(KEY_MODE, mode)
                    putBoolean(KEY_FROM_SETTING, fromSetting)
                    putInt(KEY_FROM_SCREEN, screen.rawValue)
                }
                arguments = bundle
            }
    }

    /**
     * カード番号取得
     * @return カード番号
     */
    override fun getCardNumber(): String = binding.cardNumber.text.toString()

    /**
     * 有効期限(月)取得
     * @return 有効期限(月)
     */
    override fun getExpMonth(): String = binding.expMonth.text.toString()

    /**
     * 有効期限(年)取得
     * @return 有効期限(年)
     */
    override fun getExpYear(): String = binding.expYear.text.toString()

    /**
     * カード名義取得
     * @return カード名義
     */
    override fun getAccountName(): String = binding.cardName.text.toString()

    /**
     * セキュリティコード取得
     * @return セキュリティコード
     */
    override fun getSecurityCode(): String = binding.securityCode.text.toString()

    /**
     * 通信中インジケータを表示
     * @param message インジケータのメッセージ
     */
    override fun showConnectionIndicator(message: String) {
        // 通信中インジケータを表示
        creditScreen?.showCommunicationIndicator(message)
    }

    /**
     * 通信中インジケータの表示内容を更新
     * @param message インジケータのメッセージ
     */
    override fun updateConnectionIndicator(message: String) {
        // 通信中インジケータ更新
        creditScreen?.updateCommunicationIndicator(message)
    }

    /**
     * 通信中インジケータを非表示
     */
    override fun hideConnectionIndicator() {
        // 通信中インジケータを非表示
        creditScreen?.hideCommunicationIndicator()
    }

    /**
     * クレジットカード情報入力の終了処理時のコールバック
     * @param resultCode 結果コード
     * @param errorMessage エラーメッセージ
     * @param paymentMethod クレジットカード情報
     */
    override fun onEnd(resultCode: Int, errorMessage: String?, paymentMethod: PaymentMethod?) {
        // Result codes other than the four handled here fall through with no action.
        when (resultCode) {
            CreditCardEditViewIF.NO_ERROR -> {
                // On NO_ERROR the payment method, its id, card fields and billing name must all be
                // non-null; any null throws a NullPointerException here.
                val paymentMethodId = paymentMethod!!.id!!
                // The card's funding value goes in the brand position, and the card brand's
                // displayName is passed as a separate argument.
                val paymentMethodBrand =
                    paymentMethod.card!!.funding!!
                val paymentMethodLast4 =
                    paymentMethod.card!!.last4!!
                val paymentMethodExpMonth =
                    paymentMethod.card!!.expiryMonth!!
                val paymentMethodExpYear =
                    paymentMethod.card!!.expiryYear!!
                val paymentMethodOwner =
                    paymentMethod.billingDetails!!.name!!
                // 連係先アカウント　クレジットカード情報確認
                val fragment = CreditCardConfirmationFragment.createInstance(
                    mode,
                    paymentMethodId,
                    paymentMethodBrand,
                    paymentMethodLast4,
                    paymentMethodExpMonth,
                    paymentMethodExpYear,
                    paymentMethodOwner,
                    paymentMethod.card!!.brand.displayName,
                    fromSetting,
                    fromScreen
                )
                // Adding the replacement to the back stack lets Back return to this edit form with
                // its input.
                fragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit()
            }

            // Input and Stripe token errors show the presenter's message with a close button;
            // errorMessage must be non-null here.
            CreditCardEditViewIF.ERROR_INPUT, CreditCardEditViewIF.ERROR_STRIPE_TOKEN -> {
                // エラーのためポップアップ表示
                creditScreen?.showPopup(null, errorMessage!!, getString(R.string.connected_credit_popup_close))
            }

            // Validation errors use the same popup as the branch above, so errorMessage must be
            // non-null here as well.
            CreditCardEditViewIF.ERROR_VALIDATE -> {
                // エラーのためポップアップ表示
                creditScreen?.showPopup(null, errorMessage!!, getString(R.string.connected_credit_popup_close))
            }
        }
    }
}
