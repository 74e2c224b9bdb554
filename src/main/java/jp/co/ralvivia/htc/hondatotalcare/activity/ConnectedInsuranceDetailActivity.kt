/*
 * Shows a service item's connected insurance details and lets the user switch to an edit screen
 * and back, all in one container run by the platform fragment manager. The detail fragment is
 * placed from onResume whenever the container is empty. Editing replaces it through the back
 * stack, cancel pops back to the details, and saving ends the activity with result code 10.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.ConnectedInsuranceDetailEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service.ConnectedInsuranceDetailFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity

class ConnectedInsuranceDetailActivity : BaseNormalMsgActivity(),
    ConnectedInsuranceDetailFragment.Listener,
    ConnectedInsuranceDetailEditFragment.Listener {

    companion object {
        private const val SERVICE_ITEM = "service_item"

        /**
         * Puts only the service item; the isFromMyPage flag read in onCreate must be added by the
         * caller separately and otherwise reads false.
         */
        fun createIntent(activity: Activity, serviceItem: ServiceItem?): Intent =
            Intent(activity, ConnectedInsuranceDetailActivity::class.java).apply {
                putExtra(SERVICE_ITEM, serviceItem)
            }
    }

    private var isFromMyPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_insurance_detail)
        // マイページ画面からの遷移かどうか
        isFromMyPage = intent.getBooleanExtra("isFromMyPage", false)
    }

    override fun onResume() {
        super.onResume()
        // Checking the container instead of savedInstanceState adds the detail screen on the first
        // resume. It is skipped when a restored fragment or the edit fragment already fills the
        // container.
        if (fragmentManager.findFragmentById(R.id.connected_insurance_fragment_detail) == null) {
            moveDetailFragment()
        }
    }

    private fun moveDetailFragment() {
        // Null when the extra is absent, and passed on to the fragment as it is.
        val serviceItem = intent.getParcelableExtra<ServiceItem>(SERVICE_ITEM)
        val fragment = ConnectedInsuranceDetailFragment.getInstance(
            serviceItem,
            isFromMyPage
        )
        fragmentManager.beginTransaction()
            .add(R.id.connected_insurance_fragment_detail, fragment)
            .commit()
    }

    override fun editConnectedInsurance(serviceItem: ServiceItem.ConnectInsurance?) {
        val fragment = ConnectedInsuranceDetailEditFragment.getInstance(serviceItem)
        // Added to the back stack so that onCanceled can pop it and bring the detail fragment
        // back.
        fragmentManager.beginTransaction()
            .replace(
                R.id.connected_insurance_fragment_detail,
                fragment
            )
            .addToBackStack(null).commit()
    }

    override fun onCanceled() {
        fragmentManager.popBackStack()
    }

    /**
     * Sets result code 10 with no data and closes the activity, whichever fragment is showing.
     */
    override fun onSaved() {
        // 画面を閉じる
        setResult(10)
        finish()
    }
}
