/*
 * Hosts the part-selection flow in one container: an edit fragment is shown first, and list,
 * other-name text and memo fragments are pushed over it on request through the listener callbacks.
 * Each picker callback pops the back stack and then pushes its value into the edit fragment, which
 * is looked up by TAG_EDIT each time rather than held. Finishing the edit returns the part to the
 * caller as the activity result.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.fragment.EditTextFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.MemoFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.PartsSelectEditFragment
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.PartsSelectListFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity

/**
 * パーツ選択画面.
 * 
 */
class MyPagePartsSelectActivity : BaseNormalMsgActivity(),
    PartsSelectEditFragment.Listener,
    PartsSelectListFragment.Listener,
    EditTextFragment.Listener,
    MemoFragment.Listener {

    /**
     * The unchecked cast throws if no fragment with TAG_EDIT is registered, so this must only run
     * after onCreate has committed the edit fragment.
     */
    private fun findPartsEditFragment(): PartsSelectEditFragment {
        return fragmentManager.findFragmentByTag(TAG_EDIT) as PartsSelectEditFragment
    }

    /**
     * Parts already chosen by the caller; falls back to an empty list when the extra is absent,
     * and is handed to the list fragment each time it is opened.
     */
    private var selectedPartsKbnList: ArrayList<RecordPart> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parts_select)

        val partToEdit = intent.getParcelableExtra<RecordPart>(EXTRA_EDIT_PART)
        selectedPartsKbnList = intent.getParcelableArrayListExtra<RecordPart>(EXTRA_SELECTED_PARTS_ARRAY) ?: ArrayList()
        // Adding a part is allowed while the chosen count is at most the number of maintenance
        // records; e.g. with 3 records, 3 chosen gives 3 < 4 and allows it, 4 chosen does not.
        val hasPartAdd = 
                   selectedPartsKbnList.size < (LocalData.getInstance().maintenanceRecList.size + 1)
        // The edit fragment is not added to the back stack, so pops made by the other callbacks
        // return to it.
        fragmentManager.beginTransaction()
            .replace(R.id.container, PartsSelectEditFragment.newInstance(partToEdit, hasPartAdd),
                TAG_EDIT)
            .commit()
    }

    override fun onEditPart() {
        replace(PartsSelectListFragment.newInstance(selectedPartsKbnList), TAG_SELECT)
    }

    override fun onPartSelected(part: RecordPart) {
        back()
        findPartsEditFragment().showPart(part.partClass, part.partName)
    }

    override fun onEditOtherPart() {
        replace(EditTextFragment.newInstance(getString(R.string.lbl_il_008d_other_name), maxBytes = PART_NAME_MAX_BYTES, isRequire = true),
            TAG_SELECT_OTHER)
    }

    override fun onTextCompleted(text: String) {
        // Pops two pushed entries before updating the edit fragment, then sends the fixed class
        // value 13 with the typed name.
        back()
        back()
        findPartsEditFragment().showPart(13, text)
    }

    override fun onEditMemo(memo: String) {
        replace(MemoFragment.newInstance(getString(R.string.lbl_il_part_memo), memo, MEMO_MAX_BYTES), TAG_MEMO)
    }

    override fun onMemoCompleted(memo: String?) {
        back()
        findPartsEditFragment().showMemo(memo)
    }

    /**
     * 編集を完了する.
     */
    override fun onCompleted(part: RecordPart) {
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra(RESULT_PART, part)
        })
        finish()
    }

    /**
     * Pops synchronously so the edit fragment is back in the container before the caller's next
     * showPart or showMemo call.
     */
    private fun back() {
        fragmentManager.popBackStackImmediate()
    }

    /**
     * Each pushed fragment gets its own back-stack entry, which back() later undoes.
     */
    private fun replace(fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val TAG_EDIT = "TAG_EDIT"
        private const val TAG_SELECT = "TAG_SELECT"
        private const val TAG_SELECT_OTHER = "TAG_SELECT_OTHER"

        private const val TAG_MEMO = "TAG_MEMO"

        const val EXTRA_EDIT_PART = "EXTRA_EDIT_PART"
        const val EXTRA_SELECTED_PARTS_ARRAY = "EXTRA_SELECTED_PARTS_ARRAY"

        const val RESULT_PART = "RESULT_PART"

        // 「パーツメモ」の最大バイト数
        private const val MEMO_MAX_BYTES = 200
        private const val PART_NAME_MAX_BYTES = 200
    }
}
