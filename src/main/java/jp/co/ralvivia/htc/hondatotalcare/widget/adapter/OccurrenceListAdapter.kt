/*
 * Shows expense entries as a collapsible RecyclerView list in which section headers, each a month
 * or a year with its total, come before their detail rows. The adapter keeps one flat list, and
 * every count, view type and bind looks items up in the subset whose isShow is true, so positions
 * always refer to visible items. Tapping a header flips isShow on its children and sends range
 * notifications. Tapping a row hands its Item to the listener.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.ne.taldevo.framework.util.FontUtil

/**
 * items holds sections and rows in display order. A section's child rows are expected to be the
 * same Item objects placed right after it in this list, because expanding and collapsing change
 * isShow on childItems and then notify the range directly after the section.
 */
class OccurrenceListAdapter(private var items: List<Item>) :
    RecyclerView.Adapter<OccurrenceListAdapter.ViewHolder>() {

    var listener: Listener? = null

    /**
     * Kept only while attached, so that a header click can ask for its current adapter position.
     * The position captured at bind time goes stale once rows above the header are inserted or
     * removed.
     */
    private var recyclerView: RecyclerView? = null

    init {
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (viewType == ItemType.SECTION.rawValue) R.layout.item_monthly_expense_section else R.layout.item_monthly_expense_row
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    /**
     * The list is filtered again on every call, so hidden items are never counted and the cost
     * grows with the full list size.
     */
    override fun getItemCount() = items.filter { it.isShow }.count()

    override fun getItemViewType(position: Int) =
        items.filter { it.isShow }[position].type.rawValue

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val showingItems = this.items.filter { it.isShow }
        // A position outside the visible list is ignored rather than throwing.
        if (position < showingItems.count()) {
            when (showingItems[position].type) {
                ItemType.SECTION -> onBindSection(holder, position)
                ItemType.ROW -> onBindRow(holder, position)
            }
        }
    }

    /**
     * Replacing the list triggers one full refresh. The expanded state comes from the isShow
     * values in the new items.
     */
    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * One class serves both kinds of entry. A section uses date, isMonthly, amount as its total
     * and childItems, while a row uses the expense fields. isShow is the only mutable field and
     * holds all of the expand and collapse state.
     */
    data class Item(
        var isShow: Boolean,
        val isMonthly: Boolean,
        val type: ItemType,
        val date: Date,
        val amount: Int,
        val occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
        val occurrenceKbnName: String?,
        val paymentHideFlg: Int,
        val isTripLog: Boolean,
        val childItems: List<Item>
    )

    enum class ItemType(val rawValue: Int) {
        SECTION(0),
        ROW(1)
    }

    /**
     * Both layouts share this holder, so a view whose id is missing from a layout stays null and
     * every use goes through a safe call. The font is loaded as each holder is created and is
     * applied to the title and amount texts.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val root: ConstraintLayout = view.findViewById(R.id.root)
        private val font: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", view.context)

        val iconView: ImageView? = view.findViewById(R.id.image_icon)
        val titleView: TextView? = (view.findViewById<View>(R.id.text_title) as? TextView)?.apply { typeface = font }
        val amountView: TextView? = (view.findViewById<View>(R.id.text_amount) as? TextView)?.apply { typeface = font }
        val warningView: ImageView? = view.findViewById(R.id.image_warning)
    }

    interface Listener {
        fun onClickItem(item: Item)
    }

    // ****************************
    // Biding Data
    // ****************************

    /**
     * セクション
     */
    private fun onBindSection(holder: ViewHolder, position: Int) {
        val singleSection = this.items.filter { it.isShow }[position]
        val context = holder.root.context

        // Monthly sections show the year and month, and other sections show the year only.
        val dateFormat = if (singleSection.isMonthly)
            SimpleDateFormat("yyyy年MM月", Locale.getDefault()) else SimpleDateFormat("yyyy年", Locale.getDefault())

        holder.titleView?.text =  dateFormat.format(singleSection.date) + " " +
                context.getString(R.string.lbl_il_comma_yen, singleSection.amount)

        // The icon is selected while the section is open. Because first() throws on an empty list,
        // a section needs at least one child to bind.
        holder.iconView?.isSelected = singleSection.childItems.first().isShow
        holder.root.setOnClickListener { view ->
            this.recyclerView?.let {  onTapSection(it.getChildAdapterPosition(view)) }
        }
    }

    /**
     * Toggles the section at this visible position. forceOpen only prevents closing: an open
     * section stays open, and a closed one opens as if tapped. For example, a closed section at
     * position 3 with 4 children shows those children, rebinds position 3 so its icon flips, and
     * reports positions 4 to 7 as inserted. Tapping it again reports the same 4 as removed.
     */
    fun onTapSection(position: Int, forceOpen:Boolean = false){

        val item = this.items.filter { it.isShow }[position]
        // The first child stands for the whole section, since all children are flipped together.
        val isShowing = item.childItems.first().isShow

        if (isShowing && forceOpen) {return  }

        item.childItems.forEach { it.isShow = !it.isShow }
        notifyItemChanged(position)
        if (!isShowing) {
            notifyItemRangeInserted(position + 1, item.childItems.count())
        } else {
            notifyItemRangeRemoved(position + 1, item.childItems.count())
        }
    }

    /**
     * 明細行
     */
    private fun onBindRow(holder: ViewHolder, position: Int) {
        val row = this.items.filter { it.isShow }[position]

        // The listener captures the Item bound here, which is the row shown at this moment.
        holder.root.setOnClickListener {
            listener?.onClickItem(row)
        }

        val context = holder.root.context

        holder.iconView?.setImageResource(row.occurrenceKbn.iconId)
        holder.titleView?.text =  row.occurrenceKbnName
        // A recycled holder may have shown an overdue notice, so the amount starts in the
        // layout's color and size.
        holder.amountView?.apply { setTextColor(0xFF333333.toInt()); textSize = 14f }

        // Only credit rows consult paymentHideFlg. A value of 1 shows the overdue notice in red at
        // 12sp, 2 shows a hyphen, and any other value shows the amount. Every other kind always
        // shows the amount.
        when (row.occurrenceKbn) {
            OccurrenceExpense.OccurrenceKbn.CREDIT -> {
                when (row.paymentHideFlg) {
                    1 -> {
                        holder.amountView?.apply {
                            text = context.getString(R.string.mypage_monthly_expenditure_credit_overdue_notice)
                            setTextColor(ContextCompat.getColor(context, R.color.connected_primary_red))
                            textSize = 12f
                        }
                    }
                    2 -> {
                        holder.amountView?.text = context.getString(R.string.lbl_il_hyphen)
                    }
                    else -> {
                        holder.amountView?.text =     context.getString(R.string.lbl_il_comma_yen, row.amount)
                    }
                }
            }
            else -> {
                holder.amountView?.text =     context.getString(R.string.lbl_il_comma_yen, row.amount)
            }
        }

        // The warning icon appears only for gasoline rows with isTripLog set. It is hidden in
        // every other case, so a recycled holder does not keep it.
        when (row.occurrenceKbn) {
            OccurrenceExpense.OccurrenceKbn.GASOLINE -> {
                holder.warningView?.visibility = if (row.isTripLog) View.VISIBLE else View.GONE
            }
            else -> {
                holder.warningView?.visibility = View.GONE
            }
        }
    }
}
