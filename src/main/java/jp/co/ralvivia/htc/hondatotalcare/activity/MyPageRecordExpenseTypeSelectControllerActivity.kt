/*
 * Shows a grid of expense kinds and, when one is tapped, opens MyPageRecordControllerActivity in
 * New mode for that kind. onCreate builds the kind list once from the stored car info, hands it to
 * GridAdapter in the same order, and keeps it in gridItemList so the click listener can map a
 * tapped position back to its kind. The gasoline kind appears only for certain power plant values,
 * so the grid length and positions depend on the car.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityRecordExpenseTypeSelectControllerBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo
import jp.ne.taldevo.framework.util.FontUtil

class MyPageRecordExpenseTypeSelectControllerActivity : BaseNormalMsgActivity() {
    private lateinit var binding: ActivityRecordExpenseTypeSelectControllerBinding

    /**
     * Set in onCreate before the click listener is attached; its order must match the adapter's
     * items because clicks index it by position.
     */
    private lateinit var gridItemList: List<GridCell>

    data class GridCell(
        val occurrenceKbn: OccurrenceExpense.OccurrenceKbn
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordExpenseTypeSelectControllerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same typeface is used for the title and passed to the adapter for every cell label.
        val typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        binding.screenTitle.typeface = typeface

        gridItemList = getGridItemList()

        //リスト
        val adapter = GridAdapter(this, typeface).apply { addAll(gridItemList) }
        binding.grid.adapter = adapter
        binding.grid.onItemClickListener = itemClickListener
    }

    /**
     * グリッドリスト
     */
    private fun getGridItemList() : List<GridCell> {
        // Order here is the display order; e.g. with a gasoline car GASOLINE sits at position 4
        // and ETC at 5, without one ETC moves to 4 and the grid has 7 cells instead of 8.
        val list = mutableListOf<GridCell>()

        val myCar = LocalData.getInstance().myCarInfoData
        val powerPlantKbn = myCar?.powerplant_kbn

        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.VOLUNTARY_INSURANCE))
        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.PARKING))
        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.PARTS))
        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.CAR_WASHING))
        if (isGas(powerPlantKbn)) {
            list.add(GridCell(OccurrenceExpense.OccurrenceKbn.GASOLINE))
        }
        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.ETC))

        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.CAR_TAX))
        list.add(GridCell(OccurrenceExpense.OccurrenceKbn.OTHER))

        return list
    }

    /**
     * ガソリンカーかどうか.
     */
    private fun isGas(powerPlantKbn: Number?): Boolean {
        // Returns true only for the four listed power plant constants; any other value leaves
        // gasoline out of the grid.
        return powerPlantKbn == TaldevoMyCarInfo.GAS
            || powerPlantKbn == TaldevoMyCarInfo.IMA 
            || powerPlantKbn == TaldevoMyCarInfo.HV 
            || powerPlantKbn == TaldevoMyCarInfo.PHV 
    }
    /**
     * リスト要素クリックイベント
     */
    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val item = gridItemList[position]

        // Passes the kind's display string and the kind itself so the controller opens a new
        // record of that kind.
        val intent = MyPageRecordControllerActivity.IntentBuilder(
            this
            , true
            , getString(item.occurrenceKbn.stringResId)
            , item.occurrenceKbn
            , MyPageRecordControllerActivity.Mode.New)
            .build()

        startActivity(intent)
    }

    /**
     * グリッド生成アダプター
     */
    class GridAdapter(c: Context, private val font: Typeface) : ArrayAdapter<GridCell>(c, 0) {
        private val inflater: LayoutInflater =
                c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val holder: ViewHolder

            // A fresh cell is inflated and its holder built only when no recycled view is given;
            // the typeface is applied once here, and recycled views reuse the holder stored in the
            // tag.
            if (view == null) {
                view = inflater.inflate(R.layout.activity_record_expense_type_select_controller_grid, parent, false)

                holder = ViewHolder()
                holder.gridText = view.findViewById(R.id.grid_text)
                holder.gridIcon = view.findViewById(R.id.grid_icon)
                holder.gridText.typeface = font

                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }

            val item = getItem(position)
            // A null item hides the cell instead of binding it.
            if (item == null) {
                view.visibility = View.GONE
                return view
            }

            // Label text is resolved through the application instance rather than the adapter's
            // context.
            holder.gridText.text = TaldevoApplication.getInstance().getString(item.occurrenceKbn.stringResId)
            holder.gridIcon.setImageResource(item.occurrenceKbn.iconId)

            return view
        }

        private class ViewHolder {
            lateinit var gridText : TextView
            lateinit var gridIcon : ImageView
        }
    }
}
