/*
 * Loads the user's car schedule, keeps one entry each for legal inspection, inspection and license
 * renewal, and lists them in a RecyclerView with a custom divider. onViewCreated sets the title
 * and the divider, then calls refreshScreenData, which runs on the main dispatcher: it locks the
 * screen, fetches the data, installs a new adapter, and clears the lock in finally. Any failure
 * shows a dialog whose OK or cancel asks the parent to finish the screen, and tapping a row asks
 * the parent to show that entry's detail. Both requests go through the Listener captured from the
 * attaching context and dropped in onDetach.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.schedule

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageMaintenanceLicenseListBinding
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData.RemindKbn
import jp.ne.taldevo.framework.util.FontUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * メンテナンス＆車検／免許更新一覧 Fragment
 */
class MaintenanceLicenseListFragment : Fragment() {

    companion object {
        fun getInstance() : MaintenanceLicenseListFragment =
            MaintenanceLicenseListFragment()
    }

    private var _binding: FragmentMypageMaintenanceLicenseListBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, that is, before onCreateView
     * has run.
     */
    private val binding get() = checkNotNull(_binding)

    /** 親Activityのリスナ。親Activityはこのリスナを実装しているものとする */
    private var listener: Listener? = null

    /** Regularフォント */
    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance()!!.applicationContext )

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the attaching context implements Listener; otherwise it
        // stays null and every listener call below is skipped.
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context?) {

        if (context is Listener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener means dialog buttons or row taps handled after detach reach no
        // activity.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMypageMaintenanceLicenseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.setTitle(getString(R.string.mypage_schedule_maintenance_license))
        // Clears any lock left on the blocker before refreshScreenData sets its own.
        hideIndicator()
        binding.listMaintenanceLicense.let {
            // 区切りライン
            val list = DividerItemDecoration(
                activity?.applicationContext,
                DividerItemDecoration.VERTICAL
            )
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            val w = activity?.applicationContext?.resources?.getDrawable(R.drawable.divider_leftmargin30)
            if (w != null) {
                list.setDrawable(w)
            }
            it.addItemDecoration(list)
        }
        refreshScreenData()
    }

    /**
     * 画面を表示する
     */
    private fun refreshScreenData() {
        GlobalScope.launch(Dispatchers.Main) {
            showIndicator()
            try {
                val myCarList = MyPageInfoUseCase.getMyCarScheduleAsync( activity )
                // Builds the rows in a fixed order: legal inspection, inspection, license. Only
                // the first entry of each kind is used. If any kind is missing, first throws
                // NoSuchElementException, the adapter is not replaced, and the catch shows that
                // exception's message.
                val filtered = listOf(
                    myCarList.first { RemindKbn.fromKbn(it.remind_kbn) == RemindKbn.LegalInspection },
                    myCarList.first { RemindKbn.fromKbn(it.remind_kbn) == RemindKbn.Inspection },
                    myCarList.first { RemindKbn.fromKbn(it.remind_kbn) == RemindKbn.License }
                )
                binding.listMaintenanceLicense.adapter = MyCarScheduleListAdapter( items = filtered )
            } catch (e: Exception) {
                onError(e)
            } finally {
                // Runs on success and failure alike, so the blocker never stays locked after a
                // load.
                hideIndicator()
            }
        }
    }

    // ##################################################################
    // 以下プレゼンテーション層
    // ##################################################################
    private fun showIndicator() {
        // Returns early if the blocker is already locked, so the existing lock is not set a second
        // time.
        if (binding.blocker.isLock) {
            return
        }
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    private fun hideIndicator() {
        binding.blocker.clearLock()
    }

    private fun onError(e: Exception) {
        // With no host activity there is nothing to build the dialog on, so the error is dropped.
        if ( activity == null ) {
            return
        }

        val alertDialog: AlertDialog = AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok) { _, _ ->
                listener?.finishScreen()
            }
            .setOnCancelListener {
                listener?.finishScreen()
            }
            .create()

        showInOrder(alertDialog)
    }

    // リスト表示のアダプタ ############################################### //
    inner class MyCarScheduleListAdapter( items: List<TaldevoMyCarScheduleData>?
    ) : RecyclerView.Adapter<MyCarScheduleListAdapter.Holder>() {

        /**
         * Assigning a new list redraws every row through notifyDataSetChanged.
         */
        var items: List<TaldevoMyCarScheduleData>? = items
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * Held only while the adapter is attached; the click listener needs it to map a clicked
         * view to its position.
         */
        private var recyclerView: RecyclerView? = null

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from( TaldevoApplication.getInstance()!!.applicationContext
                ).inflate( R.layout.line_tv_tvtv, parent, false )

            // When the adapter is not attached, recyclerView is null and the click does nothing.
            view.setOnClickListener { clicked ->
                recyclerView?.also {
                    // この view がリスト中の何番目の要素か取得する
                    // これには、 RecyclerView に関連づけられている ViewHolder を使っても良いが、
                    // 引数からも取り出すことができるのでそれを利用する。
                    val childAdapterPosition = it.getChildAdapterPosition(clicked)
                    items?.get(childAdapterPosition)?.let { item -> toScheduleDetail(item) }
                }
            }
            return Holder(view)
        }

        override fun getItemCount(): Int {
            // A null list shows zero rows.
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Views are recycled, so the font is set again on every bind.
            holder.apply {
                name.typeface = regular
                date.typeface = regular
                amount.typeface = regular
                center.typeface = regular
            }

            // Uses let rather than ?.let, so holderData can be null here; the row then shows an
            // empty name, the centre text, and the not-registered amount.
            items?.get(position).let {holderData->
                val remind = RemindKbn.fromKbn(holderData?.remind_kbn)

                holder.name.text = remind?.kbnName ?: ""
                // Without a date, date and amount become INVISIBLE so they keep their space while
                // the centre text shows. With a date, the centre text is GONE.
                if( holderData?.remind_date == null ) {
                    holder.date.visibility = View.INVISIBLE
                    holder.amount.visibility = View.INVISIBLE
                    holder.center.visibility = View.VISIBLE
                }
                else {
                    // The pattern comes from a string resource and is applied with Locale.JAPAN.
                    holder.date.text = SimpleDateFormat(getString(R.string.lbl_il_year_month_day), Locale.JAPAN).format(holderData.remind_date)
                    holder.date.visibility = View.VISIBLE
                    holder.amount.visibility = View.VISIBLE
                    holder.center.visibility = View.GONE
                }

                // Cost must parse as a whole Long. For example, "12000" becomes 12000 and goes
                // into lbl_il_comma_yen in black, while null, "" or "12,000" give null and show
                // the not-registered label in the empty-message colour.
                holderData?.cost?.toLongOrNull().also {
                    if( it == null ) {
                        holder.amount.text = getString(R.string.lbl_il_price_not_registered)
                        holder.amount.setTextColor( resources!!.getColor( R.color.connected_empty_message_color  ) )
                    }
                    else {
                        holder.amount.text = getString(R.string.lbl_il_comma_yen, it)
                        holder.amount.setTextColor( resources!!.getColor( R.color.COLOR_black  ) )
                    }
                }

                // Set on every bind so a recycled row always shows the arrow.
                holder.arrow.visibility = View.VISIBLE
            }
        }

        // 画面遷移系 ########################################################## //
        private fun toScheduleDetail(item: TaldevoMyCarScheduleData) {
            // If no listener is attached, the tap is ignored.
            listener?.showScheduleDetail(item)
        }

        // ViewHolder #################################################### //
        inner class Holder( view: View
        ) : RecyclerView.ViewHolder(view) {

            /**
             * Maps the row layout's generic ids: title holds the reminder name, upper the date,
             * downer the cost, and center the text shown when no date is set.
             */
            val name: TextView = view.findViewById( R.id.text_title )
            val date: TextView = view.findViewById( R.id.text_upper )
            val amount: TextView = view.findViewById( R.id.text_downer )
            val center: TextView = view.findViewById( R.id.text_center )
            val arrow: ImageView = view.findViewById(R.id.arrow)
        } // end of Holder
    } // end of MyCarScheduleListAdapter ######################################## //

    /**
     * 親Activityとの通信用インターフェース
     */
    interface Listener {

        /**
         * Called with the tapped row's schedule entry.
         */
        fun showScheduleDetail(myCarScheduleData: TaldevoMyCarScheduleData)

        /**
         * Called when the error dialog is confirmed with OK or cancelled.
         */
        fun finishScreen()
    }
}
