/*
 * Shows the form for one maintenance-record part: its name with a category icon, an amount and a
 * memo. The form starts from a RecordPart passed through newInstance's arguments. onCreate copies
 * that part into the fragment's fields, and onViewCreated wires the click handlers and draws those
 * fields through showPart, showAmount and showMemo. Part and memo are not edited here: taps only
 * call the attached Listener's onEditPart or onEditMemo, and the public showPart and showMemo
 * update both the field and the view. The decision button checks that a category and a non-empty
 * name are set, then passes a new RecordPart to onCompleted.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentPartsSelectEditBinding
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 部品入力画面
 */
class PartsSelectEditFragment : Fragment() {


    /** メモ. */
    private var memo: String? = null
    /** 部品区分. */
    private var partKbn: Int? = null
    /** 部品名称. */
    private var partName: String? = null
    /** 金額. */
    private var amount: Int? = null
    /** 標準フォント（Regular） */
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",TaldevoApplication.getInstance().applicationContext)
    /** 標準フォント（Medium） */
    private val medium: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf",TaldevoApplication.getInstance().applicationContext)
    /** 是否现实可以编辑 */
    private var showNameArrow : Boolean = true;
    // リスナ
    var listener: Listener? = null

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window. So showPart and showMemo may be called only while the view exists.
     */
    private var _binding: FragmentPartsSelectEditBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context?){
        // The host becomes the listener only if it implements Listener; otherwise listener stays
        // null and every callback below is skipped without error.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the context it is leaving.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // With no part in the arguments, all four fields stay null, which later shows as the
            // empty-name placeholder, amount 0 and the empty-memo placeholder.
            getParcelable<RecordPart>(EXTRA_EDIT_PART)?.run {
                partKbn = partClass
                this@PartsSelectEditFragment.partName = partName
                amount = partCost
                this@PartsSelectEditFragment.memo = memo
            }
            // Falls back to true when the key is absent, the same as newInstance's default.
            showNameArrow = getBoolean(EXTRA_SHOW_ARROW, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPartsSelectEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTypeFace()

        // When the arrow is hidden, the panel's click handler below also does nothing, so the part
        // cannot be changed from this screen.
        if (!showNameArrow) {
            binding.arrowPart.visibility = GONE
        }

        binding.panelPart.setOnClickListener{
            if (showNameArrow) {
                listener?.onEditPart()
            }
        }



        binding.panelMemo.setOnClickListener{
            // Sends an empty string rather than null when no memo has been set.
            listener?.onEditMemo(memo?:"")
        }


        binding.btnDecision.setOnClickListener{
            //部品の選択が０の場合
            if ((partKbn == null) || (partName == null) || (partName!!.isEmpty())) {
                showInvalidateMessage(R.string.msg_error_part_not_selected)
                return@setOnClickListener
            }

            // The amount comes from textAmount's current value at tap time, not from the amount
            // field, so what the amount view shows is what is saved.
            listener?.onCompleted(
                RecordPart(partKbn!!, partName, memo, binding.textAmount.value.toInt())
            )
        }

        // showAmount turns a null amount into 0, so a new part starts showing "0".
        showPart(partKbn, partName)
        showAmount(amount)
        showMemo(memo)
    }

    private fun setTypeFace() {
        binding.title.typeface = regular
        binding.labelPartName.typeface = medium
        binding.textPartName.typeface = medium
        binding.textPartNameEmpty.typeface = medium
        binding.labelAmount.typeface = medium
        binding.textAmount.typeface = medium
        binding.textAmountUnit.typeface = medium
        binding.labelMemo.typeface = medium
        binding.textMemo.typeface = medium
        binding.textMemoEmpty.typeface = medium
        binding.btnDecision.typeface = regular
    }

    /**
     * 部品選択結果の表示
     * @param partKbn 部品区分
     * @param partName 部品名
     */
    fun showPart(partKbn: Int?, partName: String?) {
        this.partKbn = partKbn
        this.partName = partName

        // A null category hides the icon, though the name can still be shown below.
        if (partKbn == null) {
            binding.iconPart.visibility = GONE
        } else {
            // fromKbn maps the number to the enum. Only RECOMMEND and USER get an icon; OTHER and
            // UNEXPECTED hide it.
            when (MaintenanceRecDTO.PartKbn.fromKbn(partKbn)) {
                // 推奨部品
                MaintenanceRecDTO.PartKbn.RECOMMEND -> {
                    binding.iconPart.visibility = VISIBLE
                    binding.iconPart.setImageResource(R.drawable.icon_part)
                }
                // ユーザ部品
                MaintenanceRecDTO.PartKbn.USER -> {
                    binding.iconPart.visibility = VISIBLE
                    binding.iconPart.setImageResource(R.drawable.icon_part_user)
                }
                // その他部品/想定外の区分を想定するが、とりあえず「その他部品」と同様に処理する
                MaintenanceRecDTO.PartKbn.OTHER, MaintenanceRecDTO.PartKbn.UNEXPECTED -> {
                    binding.iconPart.visibility = GONE
                }
            }
        }

        // Null or empty names both show the placeholder view and clear the real text, so no stale
        // name is left behind.
        if (this.partName.isNullOrEmpty()) {
            binding.textPartName.visibility = GONE
            binding.textPartNameEmpty.visibility = VISIBLE
            binding.textPartName.text = ""
        } else {
            binding.textPartName.visibility = VISIBLE
            binding.textPartNameEmpty.visibility = GONE
            binding.textPartName.text = this.partName
        }
    }

    /**
     * 金額選択結果の表示
     * @param amount 数量
     */
    private fun showAmount(amount: Int?) {
        // The field is normalized too, e.g. null becomes 0 and the view shows "0".
        this.amount = amount ?: 0
        binding.textAmount.setText(this.amount.toString())
    }

    /**
     * メモ入力結果の表示
     * @param memo メモ
     */
    fun showMemo(memo: String?) {
        // After this the memo field is never null, so the check below only tests for an empty
        // string.
        this.memo = memo ?: ""
        binding.textMemo.text = this.memo

        if (this.memo.isNullOrEmpty()) {
            binding.textMemo.visibility = GONE
            binding.textMemoEmpty.visibility = VISIBLE
        } else {
            binding.textMemo.visibility = VISIBLE
            binding.textMemoEmpty.visibility = GONE
        }
    }

    /**
     * インフォメーションメッセージ表示
     *
     * @param message インフォメーションメッセージ
     */
    private fun showInvalidateMessage(message: Int) {
        // Built on the host activity with a single OK button that just closes the dialog.
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.btn_il_ok, null)

        val dialog = builder.create()
        dialog.showInOrder()
    }

    /**
     * Fragment生命周期：destroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive while the fragment
        // remains.
        _binding = null
    }

    // リスナ
    interface Listener {
        fun onEditPart()
        fun onEditMemo(memo: String)
        fun onCompleted(part: RecordPart)
    }

    companion object {
        private const val EXTRA_EDIT_PART = "EXTRA_EDIT_PART"
        private const val EXTRA_SHOW_ARROW = "EXTRA_SHOW_ARROW"

        /**
         * A null editPart leaves its key out of the bundle, so the fragment opens blank;
         * showNameArrow is always stored.
         */
        fun newInstance(editPart: RecordPart?, showNameArrow:Boolean =true) : PartsSelectEditFragment{
            return PartsSelectEditFragment().apply {
                arguments =Bundle().apply {
                    editPart?.let { putParcelable(EXTRA_EDIT_PART, it) }
                    putBoolean(EXTRA_SHOW_ARROW, showNameArrow)
                }
            }
        }
    }

}
