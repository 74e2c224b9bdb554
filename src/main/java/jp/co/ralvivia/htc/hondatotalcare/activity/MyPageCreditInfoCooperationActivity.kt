/*
 * Fills the container with one of two fragments, chosen by whether the member has a rakumaru
 * contract and whether LocalData records cooperation consent for that kind of contract. The
 * contract status comes from LocalData when it is already stored. Otherwise it is fetched in a
 * coroutine on the main dispatcher, with the blocker locked while the fetch runs, and the result
 * goes to branchScreen. Because the coroutine runs in GlobalScope, onStop cancels it, and onStart
 * starts a new fetch only when the earlier job was cancelled. The chosen fragment receives the
 * view type under KEY_VIEW_TYPE.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Fragment
import android.graphics.Typeface
import android.os.Bundle

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityCreditInfoCooperationBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.setting.CreditInfoCooperatedFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.setting.CreditInfoNotCooperatedFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase.RakumaruStatus
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * おとりまとめ会社協力同意書画面のActivity
 */
class MyPageCreditInfoCooperationActivity : BaseNormalMsgActivity() {
    /**
     * おとりまとめ会社協力同意書画面のActivityの画面状態
     */
    enum class ViewType(val type: Int)  {
        /*
         * オートローン・リースの契約あり
         */
        NOT_RAKUMARU(0),
        /*
         * rakumaruの契約あり
         */
        RAKUMARU(1);

        companion object {
            /**
             * 整数から取得
             * @param type 整数
             * @return ViewType
             */
            fun valueOf(type: Int) = when (type) {
                // Any integer other than 1 falls back to NOT_RAKUMARU, so 0, -1 or 5 all give
                // NOT_RAKUMARU, and only 1 gives RAKUMARU.
                0 -> NOT_RAKUMARU
                1 -> RAKUMARU
                else -> NOT_RAKUMARU
            }
        }
    }

    /**
     * Assigned in onCreate before any indicator or fragment work, so it must not be read earlier;
     * the blocker inside it is reached with safe calls.
     */
    private lateinit var binding: ActivityCreditInfoCooperationBinding

    // rakumaruの契約状況取得処理
    private var statusJob: Job? = null

    // Font
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)

    companion object {
        /*
         * 画面状態のKey
         */
        const val KEY_VIEW_TYPE = "VIEW_TYPE_KEY"
    }

    /**
     * 画面生成時
     * @param savedInstanceState savedInstanceState
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_info_cooperation)

        binding = ActivityCreditInfoCooperationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textTitle.typeface = regular
        judgeRakumaruStatus()
    }

    override fun onStart() {
        super.onStart()
        // Only a cancelled job triggers a new fetch; when the status came from LocalData the job
        // is null and nothing is fetched again.
        if (statusJob?.isCancelled == true) {
            getRakumaruStatus()
        }
    }

    override fun onStop() {
        // GlobalScope does not follow the Activity lifecycle, so the pending fetch is cancelled
        // here and started again by onStart when the screen returns.
        statusJob?.cancel()
        super.onStop()
    }

    /**
     * 画面再開時
     */
    public override fun onResume() {
        Alerts.register(this)
        super.onResume()
    }

    /**
     * 画面中断時
     */
    public override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * おとりまとめ会社協力状態に応じて、画面を分岐する
     * @param status rakumaruの契約状態
     */
    private fun branchScreen(status: RakumaruStatus) {
        val bundle = Bundle()
        val fragment: Fragment
        // The outer branch fixes the view type and which LocalData flag is read, while the inner
        // branch only picks the fragment; for example, a rakumaru contract without stored consent
        // yields CreditInfoNotCooperatedFragment with view type 1.
        if(status.isRakumaru){
            fragment = if(LocalData.getInstance().isCooperatedOnRakumaru()){
                // おとりまとめ会社協力同意済み
                bundle.putInt(KEY_VIEW_TYPE, ViewType.RAKUMARU.type)
                CreditInfoCooperatedFragment.getInstance()
            } else {
                // おとりまとめ会社協力同意未
                bundle.putInt(KEY_VIEW_TYPE, ViewType.RAKUMARU.type)
                CreditInfoNotCooperatedFragment.getInstance()
            }
        } else {
            fragment = if(LocalData.getInstance().isCooperatedOnCredit()){
                bundle.putInt(KEY_VIEW_TYPE, ViewType.NOT_RAKUMARU.type)
                CreditInfoCooperatedFragment.getInstance()
            } else {
                bundle.putInt(KEY_VIEW_TYPE, ViewType.NOT_RAKUMARU.type)
                CreditInfoNotCooperatedFragment.getInstance()
            }
        }
        // The container is replaced rather than added to, so a later call after a new fetch swaps
        // the fragment instead of stacking a second one.
        fragment.arguments = bundle
        // 生成したフラグメントインスタンスを設置
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /**
     * rakumaruの契約状況に応じて、画面を切り替える。
     * @return なし
     */
    private fun judgeRakumaruStatus() {
        // A status already held in LocalData is used directly, with no fetch; the blocker, locked
        // from the start, is cleared. The fetch runs only when none is stored.
        val localStatus = LocalData.getInstance().rakumaruStatus
        when (localStatus!=null){
            // The stored value goes through RakumaruStatus.statusOf so both paths hand
            // branchScreen the same type.
            true -> { branchScreen(RakumaruStatus.statusOf(localStatus)); hideIndicator() }
            false -> { getRakumaruStatus() }
        }
    }

    /**
     * rakumaruの契約状況を取得する。
     * @return なし
     */
    private fun getRakumaruStatus(){
        // Dispatchers.Main keeps showIndicator, branchScreen and hideIndicator on the UI thread,
        // and the Job is kept so onStop can cancel it.
        statusJob = GlobalScope.launch(Dispatchers.Main) {
            showIndicator()
            val status = MyPageInfoUseCase.getRakumaruStatus(this@MyPageCreditInfoCooperationActivity)
            branchScreen(status)
            hideIndicator()
        }
    }

    //region -------------------------- インジケーター --------------------------
    /**
     * インジケーターの表示
     * @return なし
     */
    private fun showIndicator() {
        // A blocker that is already locked is left as is, so a second call does not reset its
        // message.
        if(binding.blocker?.isLock() == true){
            return
        }
        binding.blocker?.setLock(getString(R.string.msg_il_049))
    }
    /**
     * インジケーターの非表示
     * @return なし
     */
    private fun hideIndicator() {
        binding.blocker?.clearLock()
    }
    //endregion

}
