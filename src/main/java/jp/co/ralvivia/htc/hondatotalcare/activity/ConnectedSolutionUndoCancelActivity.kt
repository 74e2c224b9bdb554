/*
 * Lets the user undo a pending cancellation of a connected-solution package in three steps that
 * share one container: an undo-cancel fragment, a confirmation fragment and a completion dialog.
 * On first creation the activity reads the package, sale-method and serial extras and looks the
 * package up in LocalData. It then folds the emergency-related solutions into one entry and hands
 * the result to ApplicationUndoCancelFragment. The fragments call back through the two Listener
 * interfaces: the loading callbacks lock and unlock the blocker, showConfirmationScreen pushes the
 * confirmation fragment onto the back stack, cancelConfirmationScreen pops it, and
 * showCompletionScreen ends the flow by going back to the purchased tab of the solution list.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivitySolutionUndoCancelBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationConfirmationFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication.ApplicationUndoCancelFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil

/**
 * アプリ内連携ソリューション より　取消キャンセルを押した場合
 */
class ConnectedSolutionUndoCancelActivity : BaseNormalMsgActivity(), ApplicationUndoCancelFragment.Listener,
        ApplicationConfirmationFragment.Listener {

    /**
     * Filled only on a fresh start, with the package id first and then the solution ids of the
     * merged list in display order; it stays empty after the activity is recreated.
     */
    var uncheckedList = mutableListOf<String>()

    private lateinit var packageId: String

    private lateinit var saleMethodId: String

    private lateinit var serialNumber: String

    private lateinit var previousScreen: SolutionPreviousScreen

    private lateinit var binding: ActivitySolutionUndoCancelBinding

    /**
     * While false, a released back key is consumed in onKeyUp instead of closing the screen; it
     * starts as true.
     */
    private var canBackScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySolutionUndoCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initScreen()

        // The fragment manager restores fragments after recreation, so the first fragment is added
        // only on a fresh start and the restored one is not replaced.
        if (savedInstanceState == null) {
            // first throws NoSuchElementException if LocalData holds no package with this id, so
            // the package list must be loaded before this screen opens.
            val pack = LocalData.getInstance().packageInformationList.packageDTOList.first {
                packageId == it.packageId
            }
            val list = mergeSolutionList(pack)
            uncheckedList.apply {
                add(packageId)
                addAll(list.map { it.solutionId })
            }
            fragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragment_container,
                    ApplicationUndoCancelFragment.createInstance(
                        packageId,
                        saleMethodId,
                        list,
                        serialNumber,
                        previousScreen
                    )
                )
                commit()
            }
        }
    }

    /**
     * Alerts are registered only while the activity is in the foreground; the matching unregister
     * is in onPause.
     */
    override fun onResume() {
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a back key that comes with an event goes through the lock check; any other key, or
        // a null event, goes straight to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (!canBackScreen) {
                    return true
                }
            }
            super.onKeyUp(keyCode, event)
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    private fun getIntentData() {
        // The three string extras are required, and a missing one makes !! throw during onCreate;
        // the previous-screen extra is optional and falls back to LIST.
        packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)!!
        saleMethodId = intent.getStringExtra(EXTRA_SALE_METHOD_ID)!!
        serialNumber = intent.getStringExtra(EXTRA_SERIAL_NUMBER)!!
        previousScreen = intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen
            ?: SolutionPreviousScreen.LIST
    }

    private fun initScreen() {
        binding.apply {
            // Starts unlocked, so the first fragment can be used until it reports a load through
            // onStartLoading.
            blocker.clearLock()

            // for toolbar
            FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this@ConnectedSolutionUndoCancelActivity)
                .let {
                    toolbarTitle.typeface = it
                }
        }
    }

    /**
     * Returns a copy of the package's solutions. For a BASE package that holds any of the airbag,
     * emergency report, trouble support or hotline solutions, the last three are removed and one
     * airbag entry, labelled as emergency support, stands for all of them; when there was no
     * airbag entry, the new one goes where the earliest removed item was.
     */
    private fun mergeSolutionList(packageInfo: PackageDTO): MutableList<SolutionDTO> {
        val list = packageInfo.solutionDTOList.toMutableList()
        // 基本ソリューションの場合
        if (packageInfo.packageCls == PackageDTO.PackageCls.BASE.code) {
            // エアバック、緊急、トラブル、HONDAホットライン いずれかのソリューションがある場合
            if (list.any {
                    it.solutionId == SOLUTION_ID_AIRBAG_REPORT
                        || it.solutionId == SOLUTION_ID_EMERGENCY_REPORT_BUTTON
                        || it.solutionId == SOLUTION_ID_TROUBLE_SUPPORT_BUTTON
                        || it.solutionId == SOLUTION_ID_DRIVER_EMERGENCY_SUPPORT
                }) {
                // minIndex starts at the last index and drops to the smallest index at which an
                // item was removed; each index is taken after the earlier removals, so it matches
                // a position in the shortened list.
                var minIndex = list.size - 1
                var index = list.indexOfFirst {
                    it.solutionId == SOLUTION_ID_EMERGENCY_REPORT_BUTTON
                }
                if (index >= 0) {
                    if (index <= minIndex) {
                        minIndex = index
                    }
                    list.removeAt(index)
                }
                index = list.indexOfFirst {
                    it.solutionId == SOLUTION_ID_TROUBLE_SUPPORT_BUTTON
                }
                if (index >= 0) {
                    if (index <= minIndex) {
                        minIndex = index
                    }
                    list.removeAt(index)
                }
                index = list.indexOfFirst {
                    it.solutionId == SOLUTION_ID_DRIVER_EMERGENCY_SUPPORT
                }
                if (index >= 0) {
                    if (index <= minIndex) {
                        minIndex = index
                    }
                    list.removeAt(index)
                }

                // エアバックがない場合は削除した先頭位置に追加
                val accidentReport = packageInfo.solutionDTOList.find {
                    it.solutionId == SOLUTION_ID_AIRBAG_REPORT
                }
                // Example: [A, emergency, trouble, B] gives minIndex 1 and leaves [A, B] after the
                // removals, so the new airbag goes to index 1, giving [A, airbag, B]; with only
                // [emergency] the list becomes empty, minIndex 0 is not below size 0, and the
                // airbag is appended.
                if (accidentReport == null) {
                    val airbag = SolutionDTO(SOLUTION_ID_AIRBAG_REPORT)
                    if (minIndex < list.size) {
                        list.add(minIndex, airbag)
                    } else {
                        list.add(airbag)
                    }
                }
                // まとめた項目の表示名を設定
                index = list.indexOfFirst {
                    it.solutionId == SOLUTION_ID_AIRBAG_REPORT
                }
                // The shown name comes from the merged-item string resource and replaces whatever
                // name the airbag solution had.
                list[index] = list[index].apply {
                    solutionName = TaldevoApplication.getInstance().applicationContext.getString(
                        R.string.connected_solution_undo_cancel_emergency_support)
                }
                return list
            }
        }
        return list
    }

    private fun resetPosition() {
        // Called after the confirmation fragment replaces the form, so the new content starts at
        // the top of the scroll view.
        binding.scrollable.scrollTo(0, 0)
    }

    override fun onStartLoading(message: String?) {
        // Locks the screen, with an optional message, while a fragment loads; onFinishLoading
        // releases it.
        binding.blocker.setLock(message)
    }

    override fun onFinishLoading() {
        binding.blocker.clearLock()
    }

    override fun showConfirmationScreen(
        descFreePeriod: String?,
        serviceName: String,
        chargeAmount: String,
        descChargeAmount: String?,
        expireDate: String,
        descExpireDate: String?,
        carName: String,
        creditCardBrand: String,
        creditCardLast4: String,
        creditAccountName: String,
        creditExDate: String
    ) {

        binding.apply {
            // for toolbar
            toolbarTitle.text =
                getString(R.string.connected_solution_undo_cancel_confirmation_title)

            // Added to the back stack so that cancelConfirmationScreen can pop back to the
            // undo-cancel fragment.
            fragmentManager.beginTransaction().apply {
                // The previous screen is read from the intent again, with the same LIST fallback
                // that getIntentData uses.
                replace(
                    R.id.fragment_container,
                    ApplicationConfirmationFragment.newInstance(
                        ApplicationConfirmationFragment.ScreenType.Undo,
                        packageId,
                        saleMethodId,
                        serialNumber,
                        descFreePeriod,
                        serviceName,
                        null,
                        chargeAmount,
                        descChargeAmount,
                        expireDate,
                        descExpireDate,
                        carName,
                        true,
                        creditCardBrand,
                        creditCardLast4,
                        creditAccountName,
                        creditExDate,
                        intent.getSerializableExtra(EXTRA_FROM) as? SolutionPreviousScreen
                            ?: SolutionPreviousScreen.LIST
                    )
                )
                addToBackStack(null)
                commit()
            }
        }
        resetPosition()
    }

    override fun cancelConfirmationScreen() {
        binding.apply {
            // for toolbar
            toolbarTitle.text = getString(R.string.connected_solution_undo_cancel_title)

            // Pops the entry pushed by showConfirmationScreen to bring back the undo-cancel
            // fragment; the title is reset first because the fragment swap does not change it.
            fragmentManager.popBackStack()
        }
    }

    override fun showCompletionScreen(mailAddress: String) {
        // The mail address fills the placeholder in the completion message, and the dialog is
        // queued through showInOrder rather than shown directly.
        val dialog = DialogBuilder.createDefaultAlertDialog(
            this,
            getString(R.string.connected_solution_undo_cancel_popup_complete_title),
            getString(R.string.connected_solution_undo_cancel_popup_complete_message, mailAddress),
            getString(R.string.connected_solution_undo_cancel_popup_complete_close)
        ) { _, _ ->
            val intent = Intent(this, ConnectedSolutionListActivity::class.java)
            // CLEAR_TOP goes back to an existing list activity in the task and removes the
            // activities above it, this one included; the extra asks it to open on the purchased
            // tab.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(
                "EXTRA_DEFAULT_TAB",
                ConnectedSolutionListActivity.TAB_TAG_PURCHASED)
            this.startActivity(intent)
        }
        showInOrder(dialog)
    }

    /**
     * The four solution ids are the ones that mergeSolutionList folds into a single
     * emergency-support entry.
     */
    companion object {
        const val EXTRA_PACKAGE_ID = "packageId"
        const val EXTRA_SALE_METHOD_ID = "saleMethodId"
        const val EXTRA_SERIAL_NUMBER = "serialNumber"
        const val EXTRA_FROM = "extra_from"

        // 緊急報告ボタン
        const val SOLUTION_ID_EMERGENCY_REPORT_BUTTON = "s-ECL001P008"
        // トラブル対応ボタン
        const val SOLUTION_ID_TROUBLE_SUPPORT_BUTTON = "s-RAS001P009"
        // エアバック事故通報ボタン
        const val SOLUTION_ID_AIRBAG_REPORT = "s-ACN001P007"
        // HONDAホットライン
        const val SOLUTION_ID_DRIVER_EMERGENCY_SUPPORT = "s-DES001P010"
    }
}
