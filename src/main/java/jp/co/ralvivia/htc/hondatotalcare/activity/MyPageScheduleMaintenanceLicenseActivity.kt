/*
 * Hosts the maintenance license schedule screens in one container. onCreate shows the list
 * fragment, and when the list picks an entry, showScheduleDetail swaps in the edit fragment on the
 * back stack. When an edit is saved, onFinishUpdateSchedule sets isUpdated, clears the schedule
 * held in LocalData and pops back to the list. From then on, any finish, including the one from
 * finishScreen, opens MyPageActivity on its schedule tab instead of just closing.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityScheduleMaintenanceLicenseBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.schedule.MaintenanceLicenseEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.schedule.MaintenanceLicenseListFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData
import jp.ne.taldevo.framework.util.FontUtil

class MyPageScheduleMaintenanceLicenseActivity : BaseNormalMsgActivity(),
    MaintenanceLicenseListFragment.Listener,
    MaintenanceLicenseEditFragment.Listener {

    private lateinit var binding: ActivityScheduleMaintenanceLicenseBinding
    /**
     * Built at construction, before onCreate runs, so it takes the application context rather than
     * this activity's.
     */
    private val regular =
        FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
    private var isUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleMaintenanceLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textTitle.typeface = regular
        showList()
    }

    override fun onResume() {
        // Alerts registration is paired: registered while resumed and removed again in onPause.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * Mirrors any title set on the activity into the custom title view; binding must already
     * exist, so titles can only be set after onCreate has inflated it.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.textTitle.text = title
    }

    private fun showList() {
        fragmentManager.beginTransaction()
            .replace(R.id.container, MaintenanceLicenseListFragment.getInstance())
            .commit()
    }

    override fun showScheduleDetail(myCarScheduleData: TaldevoMyCarScheduleData) {
        // The edit fragment gets remind_kbn parsed with toInt, and a cost that is null when
        // missing or not a valid Long; adding to the back stack lets a pop return to the list.
        fragmentManager.beginTransaction()
            .replace(R.id.container, MaintenanceLicenseEditFragment.getInstance(
                myCarScheduleData.remind_kbn.toInt(),
                myCarScheduleData.remind_date,
                myCarScheduleData.cost?.toLongOrNull(),
                myCarScheduleData.remindDay,
            ))
            .addToBackStack(null)
            .commit()
    }

    override fun finishScreen() {
        finish()
    }

    override fun finish() {
        // After a saved edit, leaving goes through toSchedule instead of a plain close.
        if (isUpdated) {
            toSchedule()
            return
        }
        super.finish()
    }

    override fun onFinishUpdateSchedule() {
        isUpdated = true
        LocalData.getInstance().setSchedule(null)
        fragmentManager.popBackStack()
    }

    private fun toSchedule() {
        val intent = Intent(this, MyPageActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MyPageActivity forward and closes the
        // activities above it; the extra selects the schedule tab.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("EXTRA_DEFAULT_TAB", "TAB_TAG_SCHEDULE")
        startActivity(intent)
        // Calls the base finish directly, because this class's finish would route back into
        // toSchedule while isUpdated is true.
        super.finish()
    }
}
