/*
 * Shows the detail of one ServiceItem. createIntent packs the item into the start intent, and
 * onCreate picks a detail fragment by the item's subtype and places it in the container. For
 * voluntary insurance, the detail fragment can ask for the edit fragment, which goes on the back
 * stack. A cancel pops back to the detail, and a save ends this activity with RESULT_UPDATED so
 * the caller can tell the data changed.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.AfterServiceDetailFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.RoadServiceDetailFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.TirePunctureDetailFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.VoluntaryInsuranceDetailFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.VoluntaryInsuranceEditFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts

/**
 * Serviceの詳細を表示するActivity
 */
class MyPageServiceDetailActivity : BaseNormalMsgActivity(),
    VoluntaryInsuranceDetailFragment.Listener ,
    VoluntaryInsuranceEditFragment.Listener {
    /**
     * RESULT_UPDATED's value 10 differs from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so
     * the caller can tell a saved edit from an ordinary return.
     */
    companion object {
        /* ===== Extra Key =====  */
        private const val INTENT_SERVICE = "INTENT_SERVICE"

        /* ===== Result Code =====  */
        /**
         * 任意保険編集画面で、「保存」ボタンを押下し、データが更新された場合の結果コード
         */
        const val RESULT_UPDATED = 10

        /**
         * このActivityを開始する為のIntentを作成する
         * @param activity Activity
         * @param serviceItem ServiceItem
         * @return Intent
         */
        fun createIntent(activity: Activity, serviceItem: ServiceItem): Intent {
            // The item goes in under INTENT_SERVICE, the same key onCreate reads it back from.
            val intent = Intent(activity, MyPageServiceDetailActivity::class.java)
            intent.putExtra(INTENT_SERVICE, serviceItem)
            return intent
        }

        /**
         * アフターサービス詳細画面を開く為のIntentを作成する
         * @param activity Activity
         * @param afterServiceSeq アフターサービスのSEQ
         * @param occurrenceName 発生名
         * @return Intent
         */
        fun createAfterServiceIntent(activity: Activity, afterServiceSeq: String, occurrenceName: String): Intent {
            // 名称とアフターサービスSEQだけわかれば良いのでそれ以外はデフォルト値でインスタンス作成
            val afterService = ServiceItem.AfterService()
            // Only the SEQ and the name are set; every other field keeps the default from
            // ServiceItem.AfterService().
            afterService.detail.afterServiceSeq = afterServiceSeq
            afterService.name = occurrenceName
            return createIntent(activity, afterService)
        }
    }

    /* ===== Override Functions =====  */
    /**
     * 画面作成を行う
     * @param savedInstanceState Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_detail)
        val service = intent.getParcelableExtra<ServiceItem>(INTENT_SERVICE)
        // Any other subtype, or a missing extra, gives null, and the container is left empty; the
        // TirePuncture fragment is built without the item.
        val fragment: Fragment? = when (service) {
            is ServiceItem.RoadService ->{
                RoadServiceDetailFragment.getInstance(service)
            }
            is ServiceItem.VoluntaryInsurance ->{
                VoluntaryInsuranceDetailFragment.getInstance(service)
            }
            is ServiceItem.AfterService ->{
                AfterServiceDetailFragment.getInstance(service)
            }
            is ServiceItem.TirePuncture -> {
                TirePunctureDetailFragment()
            }
            else -> {
                null
            }
        }
        if (fragment != null) {
            // Replaced without a back stack entry, so Back from the detail leaves the activity.
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    override fun onResume() {
        // Alerts registration is paired: registered while resumed and removed in onPause.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * 任意保険編集画面を表示する
     * @param insurance VoluntaryInsurance
     */
    override fun editVoluntaryInsurance(insurance: ServiceItem.VoluntaryInsurance) {
        // 編集画面を表示
        fragmentManager.beginTransaction().replace(R.id.container, VoluntaryInsuranceEditFragment.getInstance(insurance))
            .addToBackStack(null).commit()
    }

    /**
     * 任意保険編集画面からのキャンセルを受け取る
     */
    override fun onCanceled() {
        // Pops the edit fragment that editVoluntaryInsurance added, showing the detail fragment
        // again.
        fragmentManager.popBackStack()
    }

    /**
     *
     * 任意保険編集画面からの保存を受け取る
     */
    override fun onSaved() {
        // The result code is set before finish so the caller receives RESULT_UPDATED rather than a
        // cancel.
        setResult(RESULT_UPDATED)
        finish()
    }
}
