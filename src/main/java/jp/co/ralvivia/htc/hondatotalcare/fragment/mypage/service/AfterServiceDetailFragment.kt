/*
 * Shows the detail screen for one after-service entry: the ServiceItem.AfterService stored in the
 * arguments by getInstance is handed to AfterServiceDetailPresenter, which answers through the
 * Listener callbacks. Loading callbacks lock and unlock a blocker view. An error shows a
 * non-cancelable dialog that finishes the activity. Each show callback turns its beans into Info
 * rows and pushes them into InfoAdapter together with a footer message. The presenter lives from
 * attach to destroy, but the view binding lives only from onCreateView to onDestroyView, so every
 * callback that touches the binding first checks that it is still set.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ExtWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.HotWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintePackInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.RakumaruWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageServiceAfterServiceDetailBinding
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

class AfterServiceDetailFragment : Fragment(), AfterServiceDetailPresenter.Listener {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentMypageServiceAfterServiceDetailBinding? = null
    /**
     * Throws if read while _binding is null, so any code that can run outside the view's lifetime
     * must test _binding first, as the indicator and show methods do.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onAttach(Context) and used until onDestroy, so it spans every view created in
     * between.
     */
    private lateinit var presenter: AfterServiceDetailPresenter

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // The presenter gets the host activity and this fragment as its Listener, so its callbacks
        // land in the overrides below.
        presenter = AfterServiceDetailPresenter(activity, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the null guards in the callbacks skip any presenter result
        // that arrives while no view exists.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered in onDestroy rather than onDestroyView, so it outlives each view. Callbacks
        // that arrive after onDestroyView are ignored while the binding is null.
        presenter.unregister()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMypageServiceAfterServiceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // フォントをロードする
        TextUtil.setTypeFace(view as ViewGroup)
        // Each new view starts with the blocker unlocked until the presenter calls onStartLoading.
        hideIndicator()
        // Reads the item that getInstance stored under EXTRA_SERVICE; if it is absent, nothing is
        // loaded and the list keeps its layout defaults.
        val service = arguments.getParcelable<ServiceItem.AfterService>(EXTRA_SERVICE)
        if (service != null) {
            binding.textTitle.text = getString(R.string.mypage_service_detail_after_service_title)
            // Starts loading; the results come back through onStartLoading, onFinishLoading,
            // onError and one of the show methods.
            presenter.refreshScreenData(service)
            // 以降の画面表示
            binding.afterServiceView.apply {
                // The list stays hidden until a show method gives it rows and makes it visible.
                visibility = View.GONE
                // With null items, getItemCount is 1, which is only the footer row, and its layout
                // is hidden because message is still null.
                adapter = InfoAdapter(null)
                adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        // The items setter calls notifyDataSetChanged, which fires onChanged, so
                        // the list is measured again with unspecified specs each time new rows are
                        // set.
                        binding.afterServiceView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    }
                })
            }
        }
    }

    private fun showIndicator() {
        if (_binding == null) return
        // If the blocker is already locked, nothing happens, so repeated onStartLoading calls
        // leave a single lock in place.
        if (binding.blocker.isLock) return
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    private fun hideIndicator() {
        // Guards against the presenter finishing after onDestroyView has cleared the binding.
        if (_binding == null) return
        binding.blocker.clearLock()
    }

    override fun onStartLoading() {
        showIndicator()
    }

    override fun onFinishLoading() {
        hideIndicator()
    }

    override fun onError(e: Exception) {
        // The dialog cannot be cancelled, so its OK button is the only way out, and that button
        // finishes the whole host activity, not just this fragment.
        val dialog = AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok) { _, _ -> activity.finish() }
            .setCancelable(false)
            .create()
        dialog.showInOrder()
    }

    /**
     * 画面に整備パックを表示する
     */
    override fun showMaintenancePack(maintePackInfo: List<MaintePackInfo>) {
        // Presenter results can arrive after the view is gone; without this check, the binding
        // getter would throw.
        if (_binding == null) return
        (binding.afterServiceView.adapter as? InfoAdapter)?.apply {
            // Each bean goes through the matching Info secondary constructor; assigning items
            // notifies the adapter.
            items = maintePackInfo.map { Info(this@AfterServiceDetailFragment, it) }
            // The message setter does not notify by itself, so it is assigned here next to items,
            // whose setter does.
            message = getString(R.string.mypage_service_detail_chao_description)
        }
        // Shows the list that onViewCreated hid.
        binding.afterServiceView.visibility = View.VISIBLE
    }

    /**
     * 画面にあんしん保証を表示する
     */
    override fun showExtWarranty(extWarrantyInfo: List<ExtWarrantyInfo>) {
        if (_binding == null) return
        (binding.afterServiceView.adapter as? InfoAdapter)?.apply {
            items = extWarrantyInfo.map { Info(this@AfterServiceDetailFragment, it) }
            message = getString(R.string.mypage_service_detail_mamoru_description)
        }
        binding.afterServiceView.visibility = View.VISIBLE
    }

    /**
     * 画面にHot保証を表示する
     */
    override fun showHotWarranty(hotWarrantyInfo: HotWarrantyInfo) {
        if (_binding == null) return
        (binding.afterServiceView.adapter as? InfoAdapter)?.apply {
            // The Hot warranty comes as a single bean, so it is wrapped in a one-element list to
            // reuse the same adapter path.
            items = listOf(Info(this@AfterServiceDetailFragment, hotWarrantyInfo))
            message = getString(R.string.mypage_service_detail_hotto_description)
        }
        binding.afterServiceView.visibility = View.VISIBLE
    }

    /**
     * 画面にらくまる保証を表示する
     */
    override fun showRakumaruWarranty(rakumaruWarrantyInfo: List<RakumaruWarrantyInfo>) {
        if (_binding == null) return
        (binding.afterServiceView.adapter as? InfoAdapter)?.apply {
            items = rakumaruWarrantyInfo.map { Info(this@AfterServiceDetailFragment, it) }
            message = getString(R.string.mypage_service_detail_rakumaru_description)
        }
        binding.afterServiceView.visibility = View.VISIBLE
    }

    /**
     * Holds the ready-to-show strings for one row, and each secondary constructor builds them from
     * one bean type. A null company, endDate, hotto date or amount makes onBindViewHolder hide
     * that row. Start and end dates must be strings that Utility.parseDateStringNoSlashYYYYMMDD
     * accepts, because its result is asserted non-null before formatting. The Rakumaru constructor
     * uses its own date pattern resource and leaves company and amount null.
     */
    data class Info (
        val company: String?,
        val service: String,
        val planTitle: String?,
        val plan: String,
        val startDateTitle: String,
        val startDate: String,
        val endDateTitle: String?,
        val endDate: String?,
        val hottoEndDate: String?,
        val hottoPlusEndDate: String?,
        val hottoHevPlusEndDate: String?,
        val amount: String?
    ) {
        // 整備パック
        constructor(fragment: AfterServiceDetailFragment, maintePackInfo: MaintePackInfo) : this(
            company = "${maintePackInfo.knbnYagoCntnt} ${maintePackInfo.kyotnName}",
            service = fragment.getString(R.string.lbl_il_chao),
            planTitle = fragment.getString(R.string.mypage_service_detail_plan_title),
            plan = maintePackInfo.mainteName,
            startDateTitle = fragment.getString(R.string.mypage_service_detail_start_date_title),
            startDate = SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN)
                .format(Utility.parseDateStringNoSlashYYYYMMDD(maintePackInfo.mainteStDate)!!),
            endDateTitle = fragment.getString(R.string.mypage_service_detail_after_service_end_date_title),
            endDate = SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN)
                .format(Utility.parseDateStringNoSlashYYYYMMDD(maintePackInfo.mainteEnDate)!!),
            hottoEndDate = null,
            hottoPlusEndDate = null,
            hottoHevPlusEndDate = null,
            amount = if (maintePackInfo.mainteFee.isNotEmpty()) {
                // An empty fee becomes "0". A numeric fee such as "12000" is parsed to 12000 and
                // passed as the argument of lbl_il_comma_number. A value that is not a valid Int,
                // such as "3000000000", which is beyond Int range, or "abc", falls through to the
                // catch.
                try {
                    fragment.getString(R.string.lbl_il_comma_number, Integer.parseInt(maintePackInfo.mainteFee))
                } catch (e: java.lang.NumberFormatException) {
                    // Shows the raw fee text unchanged when it cannot be parsed as an Int.
                    maintePackInfo.mainteFee
                }
            } else {
                "0"
            }
        )

        // あんしん保証
        constructor(fragment: AfterServiceDetailFragment, extWarrantyInfo: ExtWarrantyInfo) : this(
            company = "${extWarrantyInfo.knbnYagoCntnt} ${extWarrantyInfo.kyotnName}",
            service = fragment.getString(R.string.lbl_il_mamoru),
            planTitle = fragment.getString(R.string.mypage_service_detail_plan_title),
            plan = extWarrantyInfo.warrantyName,
            startDateTitle = fragment.getString(R.string.mypage_service_detail_start_date_title),
            startDate = SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN)
                .format(Utility.parseDateStringNoSlashYYYYMMDD(extWarrantyInfo.warrantyStDate)!!),
            endDateTitle = fragment.getString(R.string.mypage_service_detail_after_service_end_date_title),
            endDate = SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN)
                .format(Utility.parseDateStringNoSlashYYYYMMDD(extWarrantyInfo.warrantyEnDate)!!),
            hottoEndDate = null,
            hottoPlusEndDate = null,
            hottoHevPlusEndDate = null,
            amount = if (extWarrantyInfo.warrantyFee.isNotEmpty()) {
                // Same rule as the maintenance pack fee: an empty fee gives "0", a fee that parses
                // as an Int is formatted through lbl_il_comma_number, and any other text is shown
                // as is.
                try {
                    fragment.getString(R.string.lbl_il_comma_number, Integer.parseInt(extWarrantyInfo.warrantyFee))
                } catch (e: java.lang.NumberFormatException) {
                    extWarrantyInfo.warrantyFee
                }
            } else{
                "0"
            }
        )

        // Hot保証
        constructor(fragment: AfterServiceDetailFragment, hotWarrantyInfo: HotWarrantyInfo) : this(
            company = "${hotWarrantyInfo.knbnYagoCntnt} ${hotWarrantyInfo.kyotnName}",
            service = fragment.getString(R.string.lbl_il_hotto_short),
            planTitle = fragment.getString(R.string.mypage_service_detail_plan_title),
            plan = hotWarrantyInfo.hyojiNamHotto,
            startDateTitle = fragment.getString(R.string.mypage_service_detail_hotto_start_date_title),
            startDate = if (hotWarrantyInfo.noshaYmdHotto.isNotEmpty()) {
                // An empty delivery-date string becomes "-" instead of null, so the start-date row
                // stays visible with a dash rather than being parsed.
                SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN).format(Utility.parseDateStringNoSlashYYYYMMDD(hotWarrantyInfo.noshaYmdHotto)!!)
            } else {
                "-"
            },
            endDateTitle = null,
            endDate = null,
            hottoEndDate = if (hotWarrantyInfo.manryYmdHotto.isNotEmpty()) {
                // The three Hot end dates follow the same rule: an empty string gives "-", so
                // their rows always show, while endDate is null and hides the generic end-date
                // row.
                SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN).format(Utility.parseDateStringNoSlashYYYYMMDD(hotWarrantyInfo.manryYmdHotto)!!)
            } else {
                "-"
            },
            hottoPlusEndDate = if (hotWarrantyInfo.manryYmdHtpls.isNotEmpty()) {
                SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN).format(Utility.parseDateStringNoSlashYYYYMMDD(hotWarrantyInfo.manryYmdHtpls)!!)
            } else {
                "-"
            },
            hottoHevPlusEndDate = if (hotWarrantyInfo.manryYmdHev.isNotEmpty()){
                SimpleDateFormat(fragment.getString(R.string.mypage_service_detail_yyyyMd), Locale.JAPAN).format(Utility.parseDateStringNoSlashYYYYMMDD(hotWarrantyInfo.manryYmdHev)!!)
            } else {
                "-"
            },
            amount = if (hotWarrantyInfo.hanbiPrcPlhry.isNotEmpty()) {
                // The hanbiPrcPlhry amount uses the same empty, formatted or raw-text rules as the
                // other fees.
                try {
                    fragment.getString(R.string.lbl_il_comma_number, Integer.parseInt(hotWarrantyInfo.hanbiPrcPlhry))
                } catch (e: java.lang.NumberFormatException) {
                    hotWarrantyInfo.hanbiPrcPlhry
                }
            } else {
                "0"
            }
        )

        // らくまる保証
        constructor(fragment: AfterServiceDetailFragment, rakumaruWarrantyInfo: RakumaruWarrantyInfo) : this(
            company = null,
            service = fragment.getString(R.string.lbl_il_rakumaru),
            planTitle = fragment.getString(R.string.mypage_service_detail_rakumaru_plan_title),
            plan = rakumaruWarrantyInfo.warrantyName,
            startDateTitle = fragment.getString(R.string.mypage_service_detail_rakumaru_start_date_title),
            startDate = SimpleDateFormat(fragment.getString(R.string.lbl_il_rakumaru_year_month_day), Locale.JAPAN)
                .format(Utility.parseDateStringNoSlashYYYYMMDD(rakumaruWarrantyInfo.warrantyStDate)!!),
            endDateTitle = fragment.getString(R.string.mypage_service_detail_rakumaru_end_date_title),
            endDate = SimpleDateFormat(fragment.getString(R.string.lbl_il_rakumaru_year_month_day), Locale.JAPAN)
                .format(Utility.parseDateStringNoSlashYYYYMMDD(rakumaruWarrantyInfo.warrantyEnDate)!!),
            hottoEndDate = null,
            hottoPlusEndDate = null,
            hottoHevPlusEndDate = null,
            amount = null
        )
    }

    /**
     * Shows one row per Info, followed by one footer row that displays message; both row kinds
     * share the Holder class.
     */
    inner class InfoAdapter(items: List<Info>?) : RecyclerView.Adapter<InfoAdapter.Holder>() {
        /**
         * Storing a new value does not notify the adapter, so the footer shows it only when rows
         * are bound again.
         */
        var message: String? = null
            set(value) {
                field = value
            }
        private var recyclerView: RecyclerView? = null
        var items: List<Info>? = items
            /**
             * Any replacement rebinds every row, and the observer registered in onViewCreated then
             * measures the list again.
             */
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Keeps a reference to the RecyclerView only while the adapter is attached to it.
            this.recyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Inflates through the application context taken from TaldevoApplication rather than
            // from the parent view's context.
            val inflater = LayoutInflater.from(TaldevoApplication.getInstance().applicationContext)
            // View type 0 uses the detail-row layout, and any other type uses the link-footer
            // layout.
            val id =
                if (viewType == 0) {
                    // 整備パック・保証情報
                    R.layout.line_mypage_after_service
                } else {
                    // ホームページリンク
                    R.layout.line_mypage_service_after_service_link
                }
            return Holder(inflater.inflate(id, parent, false))
        }

        override fun getItemViewType(position: Int): Int {
            // Every position at or past the item count is the footer. With 2 items, positions 0
            // and 1 give type 0 and position 2 gives type 1.
            return if ((items?.size ?: 0) <= position) {
                1
            } else {
                0
            }
        }

        override fun getItemCount(): Int {
            // The extra 1 is the footer, so an adapter with null or empty items still has one row.
            return 1 + (items?.size ?: 0)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Positions below the item count bind Info data; the else branch binds the footer.
            if ((items?.size ?: 0) > position) {
                items?.let {
                    val info = it[position]
                    info.apply {
                        // Only the Rakumaru constructor sets company to null, so only Rakumaru
                        // rows hide the company layout.
                        if (company != null) {
                            holder.companyTextView?.text = company
                            holder.companyLayout?.visibility = View.VISIBLE
                        } else {
                            holder.companyLayout?.visibility = View.GONE
                        }
                        holder.planTitleTextView?.text = planTitle
                        holder.serviceTextView?.text = service
                        holder.planTextView?.text = plan
                        holder.startDateTitleTextView?.text = startDateTitle
                        holder.startDateTextView?.text = startDate
                        // The title is set even when it is null, but its layout is hidden in that
                        // case by the endDate check below.
                        holder.endDateTitleTextView?.text = endDateTitle
                        if (endDate != null) {
                            holder.endDateTextView?.text = endDate
                            holder.endDateLayout?.visibility = View.VISIBLE
                        } else {
                            holder.endDateLayout?.visibility = View.GONE
                        }
                        // Only Hot rows fill the three hotto fields; every other constructor sets
                        // them to null, so these layouts are hidden.
                        if (hottoEndDate != null) {
                            holder.hottoEndDateTextView?.text = hottoEndDate
                            holder.hottoEndDateLayout?.visibility = View.VISIBLE
                        } else {
                            holder.hottoEndDateLayout?.visibility = View.GONE
                        }
                        if (hottoPlusEndDate != null) {
                            holder.hottoPlusEndDateTextView?.text = hottoPlusEndDate
                            holder.hottoPlusEndDateLayout?.visibility = View.VISIBLE
                        } else {
                            holder.hottoPlusEndDateLayout?.visibility = View.GONE
                        }
                        if (hottoHevPlusEndDate != null) {
                            holder.hottoHevPlusEndDateTextView?.text = hottoHevPlusEndDate
                            holder.hottoHevPlusEndDateLayout?.visibility = View.VISIBLE
                        } else {
                            holder.hottoHevPlusEndDateLayout?.visibility = View.GONE
                        }
                        // Rakumaru rows have a null amount, so their amount layout is hidden.
                        if (amount != null) {
                            holder.amountTextView?.text = amount
                            holder.amountLayout?.visibility = View.VISIBLE
                        } else {
                            holder.amountLayout?.visibility = View.GONE
                        }
                    }
                }
            } else {
                // The footer layout stays hidden until a show method supplies a message.
                if (message != null) {
                    holder.homePageTitleTextView?.text = message
                    holder.homePageLayout?.visibility = View.VISIBLE
                } else {
                    holder.homePageLayout?.visibility = View.GONE
                }
            }
        }

        /**
         * Every view is nullable because one holder class serves both layouts; findViewById
         * returns null for ids that the inflated layout does not contain.
         */
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val companyLayout: RelativeLayout? = view.findViewById(R.id.companyLayout)
            val companyTextView: TextView? = view.findViewById(R.id.companyValue)
            val serviceTextView: TextView? = view.findViewById(R.id.serviceValue)
            val planTitleTextView: TextView? = view.findViewById(R.id.planTitle)
            val planTextView: TextView? = view.findViewById(R.id.planValue)
            val startDateTitleTextView: TextView? = view.findViewById(R.id.startDateTitle)
            val startDateTextView: TextView? = view.findViewById(R.id.startDateValue)
            val endDateLayout: RelativeLayout? = view.findViewById(R.id.endDateLayout)
            val endDateTitleTextView: TextView? = view.findViewById(R.id.endDateTitle)
            val endDateTextView: TextView? = view.findViewById(R.id.endDateValue)
            val hottoEndDateLayout: RelativeLayout? = view.findViewById(R.id.hottoEndDateLayout)
            val hottoEndDateTextView: TextView? = view.findViewById(R.id.hottoEndDateValue)
            val hottoPlusEndDateLayout: RelativeLayout? = view.findViewById(R.id.hottoPlusEndDateLayout)
            val hottoPlusEndDateTextView: TextView? = view.findViewById(R.id.hottoPlusEndDateValue)
            val hottoHevPlusEndDateLayout:  RelativeLayout? = view.findViewById(R.id.hottoHevPlusEndDateLayout)
            val hottoHevPlusEndDateTextView: TextView? = view.findViewById(R.id.hottoHevPlusEndDateValue)
            val amountLayout: RelativeLayout? = view.findViewById(R.id.amountLayout)
            val amountTextView: TextView? = view.findViewById(R.id.amountValue)
            val homePageLayout: ConstraintLayout? = view.findViewById(R.id.homePageLayout)
            val homePageTitleTextView: TextView? = view.findViewById(R.id.homePageTitleTextView)
        }
    }

    companion object {

        private const val EXTRA_SERVICE = "EXTRA_SERVICE"

        /**
         * インスタンス生成メソッド
         */
        fun getInstance(afterService: ServiceItem.AfterService): AfterServiceDetailFragment {
            val fragment = AfterServiceDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_SERVICE, afterService)
            fragment.arguments = bundle
            return fragment
        }
    }
}
