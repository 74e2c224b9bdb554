/*
 * Adapts a flat list of Item objects, where month section headers and expense rows are
 * interleaved, to a RecyclerView, displaying only those whose isShow is true. Every position is an
 * index into that filtered list, so each callback rebuilds the filter from items. Tapping a header
 * flips isShow on its childItems and reports an insert or remove of that many positions directly
 * after the header. This works only if those children are the same instances that follow the
 * header in items. Taps on rows go to listener, and the attached RecyclerView is kept so a tapped
 * header view can be mapped back to its current position.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.adapter

import android.content.Context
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
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * The given font is applied to every text view a ViewHolder finds, and items may be replaced later
 * through setItems.
 */
class RecordListAdapter(
    c: Context,
    private val font: Typeface,
    private var items: List<Item>
) :
    RecyclerView.Adapter<RecordListAdapter.ViewHolder>() {
    /**
     * Receives taps on tappable rows; while it is null, row taps do nothing.
     */
    var listener: Listener? = null

    /**
     * Used only for rows; section titles build their own year-month format on each bind.
     */
    private val dateFormat: SimpleDateFormat
    private val priceFormat: String
    private val priceNotRegister: String

    private val red: Int
    private val gray: Int
    private val black: Int

    /**
     * Set only while the adapter is attached, so header clicks do nothing after detach.
     */
    private var recyclerView: RecyclerView? = null

    // コンストラクタ
    init {
        val locale = Locale.JAPAN

        dateFormat = SimpleDateFormat(c.getString(R.string.record_list_cell_date_format), locale)
        priceFormat = c.getString(R.string.record_list_cell_price_format)
        priceNotRegister = c.getString(R.string.record_list_cell_price_not_register)

        red = ContextCompat.getColor(c, R.color.mypage_primary_red)
        gray = ContextCompat.getColor(c, R.color.mypage_gray)
        black = ContextCompat.getColor(c, R.color.COLOR_black)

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
        // Only the SECTION raw value selects the section layout; any other view type is given the
        // row layout.
        val layoutId = if (viewType == ItemType.SECTION.rawValue) {
            R.layout.activity_record_list_section
        } else {
            R.layout.activity_record_list_row
        }
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Hidden items are excluded from the count, so collapsing a section shrinks the list
        // without removing anything from items.
        return items.filter { it.isShow }.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position must be smaller than getItemCount(), because it indexes the filtered list.
        return items.filter { it.isShow }[position].type.rawValue
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shownItems = items.filter { it.isShow }
        // Positions outside the filtered list are ignored.
        if (position < shownItems.size) {
            val item = shownItems[position]
            when (item.type) {
                ItemType.SECTION -> onBindSection(holder, position)
                ItemType.ROW -> onBindRow(holder, position)
            }
        }
    }

    /**
     * Replaces the whole list and redraws everything; the isShow flags in the new items decide
     * which sections start expanded.
     */
    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    private fun onBindSection(holder: ViewHolder, position: Int) {
        val item = items.filter { it.isShow }[position]
        val context = holder.root.context

        // Formats the section date as a four-digit year and two-digit month, followed by the
        // amount through lbl_il_comma_yen.
        val dateFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())

        holder.root.isEnabled = true
        holder.titleView?.text =
            dateFormat.format(item.date) + " " + context.getString(
                R.string.lbl_il_comma_yen,
                item.amount
            )
        // The header's selected state mirrors whether its children are shown, read from the first
        // child, so every section needs at least one child.
        val isSelected = item.childItems.first().isShow
        holder.iconView?.isSelected = isSelected
        holder.root.setOnClickListener { view ->
            recyclerView?.let {
                // The position is read at tap time rather than captured at bind, because expanding
                // or collapsing sections above shifts it.
                val childPosition = it.getChildAdapterPosition(view)
                onTapSection(childPosition)
            }
        }
    }

    private fun onTapSection(position: Int) {
        val item = items.filter { it.isShow }[position]
        // The state before toggling decides the notification. For example, a header at position 2
        // with three hidden children reports positions 3 to 5 as inserted.
        val isShow = item.childItems.first().isShow
        for (i in item.childItems) {
            i.isShow = !i.isShow
        }

        // Rebinds the header so its icon's selected state follows the toggle.
        notifyItemChanged(position)

        if (!isShow) {
            notifyItemRangeInserted(position + 1, item.childItems.size)
        } else {
            notifyItemRangeRemoved(position + 1, item.childItems.size)
        }
    }


    private fun onBindRow(holder: ViewHolder, position: Int) {
        val item = items.filter { it.isShow }[position]

        // 接続・整備履歴の項目はタップ不可
        if (item.occurrenceKbn == OccurrenceExpense.OccurrenceKbn.CONNECTED || item.occurrenceKbn == OccurrenceExpense.OccurrenceKbn.MAINTENANCE_HISTORY) {
            // The listener is cleared explicitly because holders are reused, and a tappable row
            // bound earlier would otherwise leave its handler in place.
            holder.root.isEnabled = false
            holder.root.setOnClickListener(null)
        } else {
            holder.root.isEnabled = true
            holder.root.setOnClickListener {
                listener?.onClickItem(item)
            }
        }

        if (item.date != null) {
            holder.dateView?.text = dateFormat.format(item.date)
        } else {
            holder.dateView?.text = ""
        }
        // An empty name falls back to the kind's string resource only for GASOLINE and PARTS;
        // other kinds show the empty name as it is.
        holder.titleView?.text =
            if (item.occurrenceName.isEmpty()) {
                when (item.occurrenceKbn) {
                    OccurrenceExpense.OccurrenceKbn.GASOLINE,
                    OccurrenceExpense.OccurrenceKbn.PARTS -> TaldevoApplication.getInstance()
                        .getApplicationContext().getString(item.occurrenceKbn.stringResId)
                    else -> item.occurrenceName
                }
            } else {
                item.occurrenceName
            }

        // A trip-log gasoline entry always shows the not-registered text in red, whatever its
        // amount. Otherwise a null amount shows it in gray, and a present amount is formatted with
        // priceFormat in black.
        if (item.occurrenceKbn == OccurrenceExpense.OccurrenceKbn.GASOLINE && item.isTripLog) {
            holder.amountView?.setTextColor(red)
            holder.amountView?.text = priceNotRegister
        } else {
            if (item.amount == null) {
                holder.amountView?.setTextColor(gray)
                holder.amountView?.text = priceNotRegister
            } else {
                holder.amountView?.setTextColor(black)
                holder.amountView?.text = String.format(priceFormat, item.amount)
            }
        }

        // The icon is hidden for the same two kinds that are made untappable above.
        val hideIcon = item.occurrenceKbn == OccurrenceExpense.OccurrenceKbn.CONNECTED || item.occurrenceKbn == OccurrenceExpense.OccurrenceKbn.MAINTENANCE_HISTORY
        val iconVisibility = if (hideIcon) View.GONE else View.VISIBLE
        holder.iconView?.visibility = iconVisibility
    }

    /**
     * rawValue is what getItemViewType returns and what onCreateViewHolder compares against.
     */
    enum class ItemType(val rawValue: Int) {
        SECTION(0),
        ROW(1),
    }

    /**
     * isShow is the only mutable field and is what header taps toggle; childItems is read only for
     * SECTION items.
     */
    data class Item(
        var isShow: Boolean,
        val type: ItemType,
        val date: Date?,
        val amount: Int?,
        val occurrenceName: String,
        val occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
        val occurrenceSequence: String,
        val isTripLog: Boolean,
        val childItems: List<Item>
    )

    interface Listener {
        fun onClickItem(item: Item)
    }

    /**
     * Inner so it can apply the adapter's font. Views missing from a layout come back null, and
     * their updates are skipped through the safe calls.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.root)

        val dateView = (view.findViewById<View>(R.id.text_date) as? TextView)?.apply {
            typeface = font
        }
        val iconView: ImageView? = view.findViewById(R.id.image_icon)
        val titleView = (view.findViewById<View>(R.id.text_title) as? TextView)?.apply {
            typeface = font
        }
        val amountView = (view.findViewById<View>(R.id.text_amount) as? TextView)?.apply {
            typeface = font
        }
        val warningView: ImageView? = view.findViewById(R.id.image_warning)
    }

}
