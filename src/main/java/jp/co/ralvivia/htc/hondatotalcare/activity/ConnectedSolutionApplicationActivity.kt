/*
 * Runs a three-step application flow (description, confirmation, completion) inside one fragment
 * container. The ids from the launch intent go to the presenter, and the presenter's callbacks
 * swap the fragments. The description step is committed without a back stack entry. Confirmation
 * is pushed onto the back stack so that cancelling can pop back to description. Completion clears
 * the whole back stack before it replaces the container, so Back cannot return to confirmation.
 * The EXTRA_FROM origin chooses which analytics events are sent and where the finish button leads.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityConnectedSolutionApplicationBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationCompletionFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationConfirmationFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationDescriptionFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class ConnectedSolutionApplicationActivity : BaseNormalMsgActivity(),
    ConnectedSolutionApplicationPresenter.PresenterListener,
    ApplicationDescriptionFragment.Listener,
    ApplicationConfirmationFragment.Listener,
    ApplicationCompletionFragment.Listener {

    /**
     * Keys for the launch extras, plus the tags under which each step's fragment is placed in the
     * container. EXTRA_FROM is read as a SolutionPreviousScreen value.
     */
    companion object {
        const val EXTRA_PACKAGE_ID = "EXTRA_PACKAGE_ID"
        const val EXTRA_SALE_METHOD_ID = "EXTRA_SALE_METHOD_ID"
        const val EXTRA_DAILY_PRICE = "EXTRA_DAILY_PRICE"
        const val EXTRA_FROM = "extra_from"
        private const val TAG_DESCRIPTION = "DESCRIPTION"
        private const val TAG_CONFIRMATION = "CONFIRMATION"
        private const val TAG_COMPLETION = "COMPLETION"
    }

    /** ViewBinding Object for the layout **/
    private lateinit var binding: ActivityConnectedSolutionApplicationBinding

    /**
     * Loaded when the activity is constructed, using the application context, because the activity
     * has no usable context before onCreate.
     */
    private val regular =
        FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)

    /** 未チェックリスト **/
    var uncheckedList: MutableList<String> = mutableListOf()

    /** Presenter（MVP） **/
    private lateinit var presenter: ConnectedSolutionApplicationPresenter

    /** 初期生成処理 **/
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both id extras are required. If either is missing, the !! below throws
        // NullPointerException before the presenter is asked for any data.
        super.onCreate(savedInstanceState)

        // app/res/layout/activity_connected_solution_application.xml と紐付け
        binding = ActivityConnectedSolutionApplicationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // インジケータ非表示
        hideIndicator()

        // フォント設定
        setTypeface()

        // Presenter生成
        presenter = ConnectedSolutionApplicationPresenter(this)

        // パッケージIDを取得
        val packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)!!

        // 販売方法IDを取得
        val saleMethodId = intent.getStringExtra(EXTRA_SALE_METHOD_ID)!!

        // 画面遷移元からの引継ぎ情報（1日当たりの月額料金）があったら取得
        val dailyPrice =
            if (intent.hasExtra(EXTRA_DAILY_PRICE)) intent.getIntExtra(EXTRA_DAILY_PRICE, 0) else null

        // The hasExtra check keeps "no price passed" (null) apart from a passed 0, because
        // getIntExtra alone would return 0 for both.
        presenter.refreshScreenData(packageId, saleMethodId, dailyPrice)
    }

    /** 画面R **/
    override fun onResume() {
        // アラート登録
        Alerts.register(this)

        // Alerts is registered here and unregistered in onPause, so it is registered only while
        // the screen is in the foreground.
        super.onResume()
    }

    /** 画面P **/
    override fun onPause() {
        // アラート解除
        Alerts.unregister(this)

        super.onPause()
    }

    /** 破棄処理 **/
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so any late presenter callback arriving during teardown
        // could still reach this activity.
        presenter.unregister()
    }

    /** フォント設定 **/
    private fun setTypeface() {
        binding.textTitle.typeface = regular
    }

    /**
     * インジケータ表示
     * @param text 表示メッセージ(省略可能)
     */
    private fun showIndicator(
        text: String? = getString(R.string.msg_il_049)
    ) {
        // If the blocker is already locked, the call returns and the current message stays. A
        // second loading start does not replace the first message. A caller that passes null
        // explicitly gets null, not the msg_il_049 default.
        if (binding.blocker.isLock) return
        binding.blocker.setLock(text)
    }

    /** インジケータ非表示 **/
    private fun hideIndicator() {
        binding.blocker.clearLock()
    }

    /** スクロール位置をTOPに移動する **/
    private fun resetPosition() {
        // Each step replaces the container content, so the scroll view is reset to the top after
        // every step change.
        binding.scrollable.scrollTo(0,0)
    }

    /**
     * 同意画面を表示する
     * @param packageDTO パッケージ情報
     * @param saleMethodDTO 販売方法情報
     * @param solutionDTOList オプション(サービス)情報リスト
     * @param dailyPrice 1日当たりの月額料金（未設定時はnull）
     */
    override fun showDescriptionScreen(
        packageDTO: PackageDTO,
        saleMethodDTO: SaleMethodDTO,
        solutionDTOList: List<SolutionDTO>,
        dailyPrice: Int?
    ) {
        // 前画面を取得する(取得できない場合はlist扱いとする)
        val fromValue = (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen)
            ?: SolutionPreviousScreen.LIST

        // TDログ送信
        intent.getStringExtra(EXTRA_PACKAGE_ID)?.let {
            // At the description step only WIFI, ONE_TO_ONE and PUSH send a Wi-Fi log. LIST,
            // MY_PAGE and any other origin send nothing. For example, a missing EXTRA_FROM falls
            // back to LIST and is not logged.
            when (fromValue) {
                SolutionPreviousScreen.WIFI -> QuavaVioUtility.sendWifiLog(
                    it, QuavaVioUtility.EventName.SHOW_WIFI_APPLICATION_FROM_TOP
                )
                SolutionPreviousScreen.ONE_TO_ONE -> QuavaVioUtility.sendWifiLog(
                    it, QuavaVioUtility.EventName.SHOW_WIFI_APPLICATION_FROM_ONE_TO_ONE
                )
                SolutionPreviousScreen.PUSH -> QuavaVioUtility.sendWifiLog(
                    it, QuavaVioUtility.EventName.SHOW_WIFI_APPLICATION_FROM_PUSH
                )
                else -> {

                }
            }
        }

        // セット
        uncheckedList.add(packageDTO.packageId)
        // The package id comes first, followed by every solution id in list order. The list is
        // never cleared here, so each call appends the ids again.
        uncheckedList.addAll(solutionDTOList.map { it.solutionId })

        // タイトル
        binding.textTitle.text = getString(R.string.connected_solution_application_description_title)

        // 申込手順の表示
        val transaction = fragmentManager.beginTransaction()
        // fromValue is passed to the fragment, so the description step sees the same LIST fallback
        // as the logging above.
        val fragment = ApplicationDescriptionFragment.newInstance(
            packageDTO, saleMethodDTO, solutionDTOList, dailyPrice, fromValue
        )

        // There is no addToBackStack here, so the description fragment is the base of the flow and
        // Back from it leaves the activity.
        transaction.replace(R.id.fragmentContainer, fragment, TAG_DESCRIPTION)
        transaction.commit()

        // 画面のスクロール位置をTOPに
        resetPosition()
    }

    /** 読込中の表示とインジケータ表示 **/
    override fun onStartLoading() {
        showIndicator()
    }

    /** 読込中の表示とインジケータ表示 (文言差し替え) **/
    override fun onStartLoading(text: String?) {
        showIndicator(text)
    }

    /** 読込中の非表示とインジケータ非表示 **/
    override fun onFinishLoading() {
        hideIndicator()
    }

    /**
     * 確認画面を表示する
     * @param descFreePeriod 無料期間の説明
     * @param serviceName サービス名
     * @param planName プラン名
     * @param chargeAmount 請求金額
     * @param descChargeAmount 請求金額の説明
     * @param expireDate 有効期限
     * @param descExpireDate 有効期限の説明
     * @param carName 車名
     * @param isAutomaticRenewal 期限到来時に自動更新するか(true:する false:しない)
     * @param creditCardBrand クレジットカードブランド名
     * @param creditCardLast4 クレジットカード番号下4桁
     * @param creditAccountName クレジットカード名義人
     * @param creditExDate クレジットカード有効期限
     */
    override fun showConfirmationScreen(
        descFreePeriod: String?,
        serviceName: String,
        planName: String?,
        chargeAmount: String,
        descChargeAmount: String?,
        expireDate: String?,
        descExpireDate: String?,
        carName: String,
        isAutomaticRenewal: Boolean,
        creditCardBrand: String,
        creditCardLast4: String,
        creditAccountName: String,
        creditExDate: String
    ) {
        // タイトル
        binding.textTitle.text =
            getString(R.string.connected_solution_application_confirmation_title)

        // 申込手順の表示
        val transaction = fragmentManager.beginTransaction()
        // The !! reads repeat the ids already checked in onCreate. merchantFree is null because
        // this is the application flow, not another ScreenType.
        val fragment = ApplicationConfirmationFragment.newInstance(
            serviceType = ApplicationConfirmationFragment.ScreenType.Application, // 申込フロー
            packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)!!,
            saleMethodId = intent.getStringExtra(EXTRA_SALE_METHOD_ID)!!,
            merchantFree = null,
            descFreePeriod = descFreePeriod,
            serviceName = serviceName,
            plan = planName,
            chargeAmount = chargeAmount,
            descChargeAmount = descChargeAmount,
            expireDate = expireDate,
            descExpireDate = descExpireDate,
            carName = carName,
            isAutomaticRenewal = isAutomaticRenewal,
            creditCardBrand = creditCardBrand,
            creditCardLast4 = creditCardLast4,
            creditAccountName = creditAccountName,
            creditExDate = creditExDate,
            fromValue = (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen)
                ?: SolutionPreviousScreen.LIST
        )

        transaction.replace(R.id.fragmentContainer, fragment, TAG_CONFIRMATION)
        // This back stack entry is what cancelConfirmationScreen pops to bring the description
        // fragment back.
        transaction.addToBackStack(null)
        transaction.commit()

        // 画面のスクロール位置をTOPに
        resetPosition()
    }

    /** 決済画面をキャンセルする **/
    override fun cancelConfirmationScreen() {

        // タイトル
        binding.textTitle.text = getString(R.string.connected_solution_application_description_title)

        // Popping restores the description fragment but not the title text, so the title is set
        // back explicitly just above.
        fragmentManager.popBackStack()
    }

    /**
     * 申込完了画面を表示する
     * @param mailAddress メールアドレス
     */
    override fun showCompletionScreen(mailAddress: String) {

        val packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)
        // With no package id, no completion event is logged, but the completion screen is still
        // shown.
        packageId?.let {
            when (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen
                ?: SolutionPreviousScreen.LIST) {
                // LIST and MY_PAGE send the same completion event.
                SolutionPreviousScreen.LIST -> {
                    QuavaVioUtility.sendLog(it, QuavaVioUtility.EventName.SOLUTION_APPLICATION_COMPETE)
                }
                SolutionPreviousScreen.MY_PAGE -> {
                    QuavaVioUtility.sendLog(it, QuavaVioUtility.EventName.SOLUTION_APPLICATION_COMPETE)
                }
                SolutionPreviousScreen.WIFI -> {
                    // For the WIFI, ONE_TO_ONE and PUSH origins, this one package id logs a
                    // basic-application event with no package id argument. That event is the same
                    // for all three origins. Every other package id logs a Wi-Fi event that is
                    // specific to its origin.
                    if (packageId == "p-BPK001P000") {
                        QuavaVioUtility.sendLog(QuavaVioUtility.EventName.BASIC_APPLICATION_COMPLETE_FROM_WIFI)
                    } else {
                        QuavaVioUtility.sendWifiLog(
                            it, QuavaVioUtility.EventName.WIFI_APPLICATION_COMPLETE_FROM_TOP
                        )
                    }
                }
                SolutionPreviousScreen.ONE_TO_ONE -> {
                    if (packageId == "p-BPK001P000") {
                        QuavaVioUtility.sendLog(QuavaVioUtility.EventName.BASIC_APPLICATION_COMPLETE_FROM_WIFI)
                    } else {
                        QuavaVioUtility.sendWifiLog(
                            it, QuavaVioUtility.EventName.WIFI_APPLICATION_COMPLETE_FROM_ONE_TO_ONE
                        )
                    }
                }
                SolutionPreviousScreen.PUSH -> {
                    if (packageId == "p-BPK001P000") {
                        QuavaVioUtility.sendLog(QuavaVioUtility.EventName.BASIC_APPLICATION_COMPLETE_FROM_WIFI)
                    } else {
                        QuavaVioUtility.sendWifiLog(
                            it, QuavaVioUtility.EventName.WIFI_APPLICATION_COMPLETE_FROM_PUSH
                        )
                    }
                }
                else -> {

                }
            }
        }

        // Every back stack entry is popped, including the confirmation fragment. The replace
        // committed below is queued after this pop, so completion ends up as the only content and
        // Back cannot return to confirmation.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // タイトル
        binding.textTitle.text =
            getString(R.string.connected_solution_application_completion_title)

        // 申込手順の表示
        val transaction = fragmentManager.beginTransaction()
        val fragment = ApplicationCompletionFragment.newInstance(
            mailAddress,
            this.intent.getStringExtra(EXTRA_PACKAGE_ID) ?: "",
            this.intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen
                ?: SolutionPreviousScreen.LIST
        )

        transaction.replace(R.id.fragmentContainer, fragment, TAG_COMPLETION)
        transaction.commit()

        // 画面のスクロール位置をTOPに
        resetPosition()
    }

    /** 完了ボタンを押下する **/
    override fun onFinishSolutionApplication() {
        // The same origin fallback as the other steps applies here: a missing or non-enum
        // EXTRA_FROM routes as LIST.
        val fromValue = (intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen)
            ?: SolutionPreviousScreen.LIST
        when (fromValue) {
            SolutionPreviousScreen.LIST -> {
                // ソリューション一覧画面（購入済みタブ）へ遷移する
                val intent = Intent(this, ConnectedSolutionListActivity::class.java)
                // CLEAR_TOP removes any activities above an existing list screen in the task.
                // EXTRA_DEFAULT_TAB asks the list to open on its purchased tab.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(
                    "EXTRA_DEFAULT_TAB",
                    ConnectedSolutionListActivity.TAB_TAG_PURCHASED
                )
                startActivity(intent)
            }
            SolutionPreviousScreen.MY_PAGE -> {
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MyPageActivity at the top
                // and delivers this intent to it, rather than starting a fresh instance.
                val intent = Intent(this, MyPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
            // These origins return to the caller instead of starting a new screen. Clearing the
            // cached package list makes the next reader load it again, since the application has
            // changed its contents.
            SolutionPreviousScreen.WIFI,
            SolutionPreviousScreen.ONE_TO_ONE,
            SolutionPreviousScreen.PUSH -> {
                // キャッシュの削除
                LocalData.getInstance().packageInformationList = null
                // RESULT_OK only reaches a caller that started this activity with
                // startActivityForResult.
                setResult(RESULT_OK)
                finish()
            }
            else -> {

            }
        }
    }
}
