/*
 * Lists the parts that can still be picked for a maintenance record. Parts already chosen arrive
 * through newInstance's arguments. onViewCreated hides the other-part panel when a chosen part has
 * partClass 13. It then takes the maintenance records from LocalData, drops those whose numeric
 * category matches a chosen part's class, and adds one row for each record left. Taps go to the
 * attached Listener: the other-part panel calls onEditOtherPart, and a row calls onPartSelected
 * with that row's RecordPart.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentPartsSelectListBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 部品選択画面
 */
class PartsSelectListFragment : Fragment(){
    /** 標準フォント（Regular） */
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",TaldevoApplication.getInstance().applicationContext)
    /** 標準フォント（Medium） */
    private val medium: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf",TaldevoApplication.getInstance().applicationContext)

    /** 选择的部品 */
    private var selectedPartsList: ArrayList<RecordPart> = arrayListOf()

    // リスナ
    var listener: Listener? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentPartsSelectListBinding? = null
    private val binding get() = _binding!!

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context?){
        // Stays null unless the host implements Listener, in which case panel and row taps do
        // nothing.
        this.listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // With no list in the arguments, the list stays empty, nothing is filtered out and the
            // other-part panel is shown.
            getParcelableArrayList<RecordPart>(EXTRA_SELECTED_PARTS_ARRAY)?.let {
                selectedPartsList = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPartsSelectListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTypeFace()

        //「その他部品」は、本画面で選択済みの場合は表示しない。
        if(selectedPartsList.find{  it.partClass == 13} != null) {
            // Both separators are hidden together with the panel, so no empty gap is left.
            binding.upSeparator.visibility = GONE
            binding.downSeparator.visibility = GONE
            binding.panelOther.visibility = GONE
        } else {
            binding.panelOther.visibility = VISIBLE
            binding.downSeparator.visibility = VISIBLE
            binding.upSeparator.visibility = VISIBLE
            // The click handler is set only when the panel is shown.
            binding.panelOther.setOnClickListener{
                listener?.onEditOtherPart()
            }
        }


        // Filtering is by category only: a chosen part of class 5 removes every record whose
        // partKbn is "5". A non-numeric partKbn gives null, which matches no class, so that record
        // is kept.
        val recAry =
            LocalData.getInstance().maintenanceRecList.filterNot { rec ->
                selectedPartsList.any { part ->
                    part.partClass == rec.partKbn.toIntOrNull()
                }

            }.map {
                // A partKbn that does not parse becomes category -1 in the row's RecordPart.
                RecordPart(
                    it.partKbn.toIntOrNull()?:-1,
                    it.partName)
            }

        showPartsList(recAry)
    }

    private fun setTypeFace() {
        binding.title.typeface = regular
        binding.labelOther.typeface = medium
    }

    /**
     * 部品選択一覧を表示します.
     */
    private fun showPartsList(partsList: List<RecordPart>) {
        // Rows are appended in list order to whatever containerParts already holds; nothing is
        // cleared first.
        for (part in partsList) {
            val view = activity.layoutInflater.inflate(R.layout.line_parts_select_list, null)
            // アイコン
            val iconView = view.findViewById<ImageView>(R.id.icon_part)
            when(MaintenanceRecDTO.PartKbn.fromKbn(part.partClass)) {
                // 推奨部品
                MaintenanceRecDTO.PartKbn.RECOMMEND -> {
                    iconView.visibility = VISIBLE
                    iconView.setImageResource(R.drawable.icon_part)
                }
                // ユーザ部品
                MaintenanceRecDTO.PartKbn.USER -> {
                    iconView.visibility = VISIBLE
                    iconView.setImageResource(R.drawable.icon_part_user)
                }
                // その他部品/想定外の区分を想定するが、とりあえず「その他部品」と同様に処理する
                MaintenanceRecDTO.PartKbn.OTHER, MaintenanceRecDTO.PartKbn.UNEXPECTED -> {
                    iconView.visibility = GONE
                }
            }
            // 部品名称
            view.findViewById<TextView>(R.id.text_part_name).also {
                it.typeface = medium
                it.text = part.partName
            }
            // クリックリスナー
            view.setOnClickListener {
                // Each row's handler captures its own part, so a tap reports exactly the record
                // that row shows.
                listener?.onPartSelected(part)
            }
            binding.containerParts.addView(view)
        }
    }

    /**
     * Fragment生命周期：destroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view reference once the view is destroyed.
        _binding = null
    }

    // リスナ
    interface Listener {
        fun onEditOtherPart()

        fun onPartSelected(part: RecordPart)
    }

    companion object {
        private const val EXTRA_SELECTED_PARTS_ARRAY = "EXTRA_SELECTED_PARTS_ARRAY"
        /**
         * A null list leaves the key out of the bundle, which onCreate treats as nothing chosen
         * yet.
         */
        fun newInstance(selectedPartsList : ArrayList<RecordPart>?):PartsSelectListFragment{
            return PartsSelectListFragment().apply {
                arguments =Bundle().apply {
                    selectedPartsList?.let {
                        putParcelableArrayList(EXTRA_SELECTED_PARTS_ARRAY, it)
                    }
                }
            }
        }
    }
}
