/*
 * Shows a service-application screen whose 3DS challenge authentication is either still in
 * progress or has ended in a failed payment, starting from the status passed in the launching
 * intent. Callers build that intent with create. onCreate reads the status and previous-screen
 * extras, builds the presenter and renders the screen through initView and updateView. In the
 * in-progress state the bottom button asks the presenter to check the result, and the presenter
 * answers through the View methods: it switches to payment-failed, finishes with success, or swaps
 * in the completion fragment. When that fragment reports it is done, the activity goes back to the
 * screen recorded in from.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ConnectedChallengeAuthInProgressActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationCompletionFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクテッド、サービス申込：チャレンジ認証
 *
 * コネクテッド申込中・支払失敗を表示するアクティビティ
 *
 */
class ConnectedChallengeAuthInProgressActivity : BaseNormalMsgActivity(), ConnectedChallengeAuthInProgressPresenter.View,
    ApplicationCompletionFragment.Listener {

    /**
     * The two states the screen can render; the value travels in the intent as a Serializable,
     * which Kotlin enums are.
     */
    enum class STATUS {
        IN_PROGRESS,
        PAYMENT_FAILED
    }

    companion object {
        const val REQUEST_EXTRA_STATUS = "REQUEST_EXTRA_STATUS"
        const val REQUEST_EXTRA_FROM = "REQUEST_EXTRA_FROM"
        private const val REQUEST_AUTH_CODE_REGISTER = 101
        /**
         * Result codes set before finishing: SUCCESS from finishAndRestart and
         * onFinishSolutionApplication, PAYMENT_FAILED from the bottom button in the failed state.
         * The request code above shares the value 101, but request and result codes are separate
         * spaces.
         */
        const val RESULT_CODE_SUCCESS = 101
        const val RESULT_CODE_REGISTER_UNAVAILABLE = 102
        const val RESULT_CODE_PAYMENT_FAILED = 103
        private const val FRAGMENT_TAG_APPLICATION_COMPLETION = "FRAGMENT_TAG_APPLICATION_COMPLETION"

        /**
         * The previous screen is stored as its raw value. When from is null the extra holds null,
         * and onCreate's getInt then falls back to LIST's raw value.
         */
        fun create(context: Activity, status: STATUS, from: SolutionPreviousScreen?): Intent {
            val intent = Intent(context, ConnectedChallengeAuthInProgressActivity::class.java)
            intent.putExtra(REQUEST_EXTRA_STATUS, status)
            intent.putExtra(REQUEST_EXTRA_FROM, from?.rawValue)
            return intent
        }
    }

    /**
     * プレゼンタ
     */
    private var presenter: ConnectedChallengeAuthInProgressPresenter? = null
    private lateinit var status: STATUS
    private lateinit var from: SolutionPreviousScreen
    private lateinit var binding: ConnectedChallengeAuthInProgressActivityBinding

    /**
     * 初期化
     *
     * @param savedInstanceState 保存したインスタンス
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectedChallengeAuthInProgressActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is passed as both Context and View, so every presenter callback lands on
        // the View methods below.
        presenter = ConnectedChallengeAuthInProgressPresenter(this, this)
        val extras = intent.extras
        // The status must be read before initView, because updateView branches on it.
        status = extras?.getSerializable(REQUEST_EXTRA_STATUS) as STATUS
        // from falls back to LIST both when the extra is absent and when
        // SolutionPreviousScreen.from finds no match for the stored value.
        from = SolutionPreviousScreen.from(extras.getInt(REQUEST_EXTRA_FROM, SolutionPreviousScreen.LIST.rawValue)) ?: SolutionPreviousScreen.LIST
        initView()
    }

    override fun onResume() {
        // Alerts is registered only while the activity is resumed and is unregistered again in
        // onPause.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_AUTH_CODE_REGISTER -> finish()
        }
    }

    // ========================================================================
    //
    // UI FUNCTIONS
    //
    // ========================================================================

    /**
     * 画面初期化
     */
    private fun initView() {
        // set fonts
        val fontInstaller = FontUtil.getFontFromZip(
            "HondaTotalCareTP-Regular.ttf",
            this@ConnectedChallengeAuthInProgressActivity
        )
        binding.textTitle.typeface = fontInstaller
        binding.textMessage.typeface = fontInstaller
        binding.buttonBottom.typeface = fontInstaller

        // The blocker starts unlocked; onStartLoading and onFinishLoading lock and unlock it
        // around the presenter's API call.
        binding.blocker.clearLock()

        updateView()

        binding.buttonBottom.setOnClickListener { bottomButtonClicked() }
    }

    /**
     * 画面更新
     */
    private fun updateView() {
        // The title is the same for both states; the message and button text depend on status, and
        // in the failed state also on from.
        binding.textTitle.text = getString(R.string.connected_in_progress_title_appl_service)

        if (status == STATUS.IN_PROGRESS) {
            binding.textMessage.text = getString(R.string.connected_in_progress_message_appl_service_confirm)
            binding.buttonBottom.text = getString(R.string.connected_in_progress_button_confirm)
        } else if (status == STATUS.PAYMENT_FAILED) {
            binding.textMessage.text =
                getString(R.string.connected_in_progress_message_appl_service_payment_failed)
            // The button label matches where the caller returns: MY_PAGE gets the my-page label,
            // ONE_TO_ONE, PUSH and WIFI get the Wi-Fi label, and LIST or anything else gets the
            // service-list label.
            binding.buttonBottom.text = when (from) {
                SolutionPreviousScreen.MY_PAGE -> getString(R.string.connected_solution_application_completion_back_to_mypage)
                SolutionPreviousScreen.ONE_TO_ONE,
                SolutionPreviousScreen.PUSH,
                SolutionPreviousScreen.WIFI -> getString(R.string.connected_solution_application_completion_back_to_wifi)
                else -> getString(R.string.connected_solution_application_completion_back_to_service_list)
            }
        }
    }

    /**
     * 下ボタン押下
     */
    private fun bottomButtonClicked() {
        // When in progress, the presenter runs the API check. When payment has failed, the
        // activity returns PAYMENT_FAILED and finishes, so the caller decides where to go next.
        if (status == STATUS.IN_PROGRESS) {
            presenter?.onConfirmButtonTapped()
        } else if (status == STATUS.PAYMENT_FAILED) {
            setResult(RESULT_CODE_PAYMENT_FAILED)
            finish()
        }
    }


    // ========================================================================
    //
    // ConnectedChallengeAuthInProgressPresenter.View
    //
    // ========================================================================

    /**
     * 通信開始
     */
    override fun onStartLoading() {
        // ブロッカー表示
        binding.blocker.setLock(getString(R.string.msg_il_061))
    }

    /**
     * 通信終了
     */
    override fun onFinishLoading() {
        // ブロッカー解除
        binding.blocker.clearLock()
    }

    override fun onError(errorMessage: String) {
        val errorDialog = AlertDialog.Builder(this)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.btn_il_ok, null)
            .create()
        // The dialog has only an OK button with no listener, so dismissing it leaves the status
        // unchanged and the user can tap the button again.
        errorDialog.showInOrder()
    }

    /**
     * 3DSチャレンジ認証情報有効STATUS更新
     */
    override fun changeStatus(status: STATUS) {
        // The field is replaced before updateView, so later taps on the bottom button follow the
        // payment-failed branch.
        this.status = status
        updateView()
    }

    /**
     * 申込み完了（申込内容確認 -> 申込完了）
     *
     * @param mailAddress メールアドレス
     */
    override fun showApplicationCompletion(mailAddress: String) {
        // These are the same four cached LocalData fields the presenter clears just before calling
        // this method.
        LocalData.getInstance().serviceCategoryList = null
        LocalData.getInstance().monthlyExpenseList = null
        LocalData.getInstance().yearlyExpenseList = null
        LocalData.getInstance().premiumStatus = null

        binding.textTitle.text = getString(R.string.connected_solution_application_completion_title)
        // The scrollable area is made visible, and the completion fragment then replaces whatever
        // is in fragmentContainer; from is handed on so the fragment knows the origin.
        binding.scrollable.visibility = android.view.View.VISIBLE

        // 申込完了画面表示
        val fragmentManager = fragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragmentContainer,
            ApplicationCompletionFragment.newInstance(mailAddress, "", from),
            FRAGMENT_TAG_APPLICATION_COMPLETION
        )
        transaction.commit()
    }

    /**
     * 当画面を終了してリスタートする
     */
    override fun finishAndRestart() {
        // The presenter calls this when the checked status is neither completed nor failed, so the
        // caller receives SUCCESS.
        setResult(RESULT_CODE_SUCCESS)
        finish()
    }

    /**
     * [ApplicationCompletionFragment.Listener.onFinishSolutionApplication]
     */
    override fun onFinishSolutionApplication() {
        // SUCCESS is set before navigating, and this activity is not finished here. CLEAR_TOP
        // closes it only if the target activity is already lower in the task; otherwise a new
        // target instance is started on top of it.
        setResult(RESULT_CODE_SUCCESS)
        when (from) {
            SolutionPreviousScreen.LIST -> {
                //一覧に戻る
                val servicePurchaseIntent = Intent(this, ConnectedSolutionListActivity::class.java)
                servicePurchaseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The extra tells the list screen to open on its purchased tab.
                servicePurchaseIntent.putExtra("EXTRA_DEFAULT_TAB", ConnectedSolutionListActivity.TAB_TAG_PURCHASED)

                startActivity(servicePurchaseIntent)
            }

            SolutionPreviousScreen.MY_PAGE -> {
                // マイページへ戻る
                val intent = Intent(this, MyPageActivity::class.java)
                // Combined with CLEAR_TOP, SINGLE_TOP makes a running MyPageActivity receive the
                // intent through onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            // These three origins all return to the car Wi-Fi screen, matching the button label
            // chosen in updateView.
            SolutionPreviousScreen.ONE_TO_ONE,
            SolutionPreviousScreen.PUSH,
            SolutionPreviousScreen.WIFI -> {
                // Car-Wi-Fi画面へ戻る
                val intent = Intent(this, CarWifiWebActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
    }

}
