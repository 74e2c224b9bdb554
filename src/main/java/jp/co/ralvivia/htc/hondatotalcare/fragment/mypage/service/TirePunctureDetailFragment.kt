/*
 * Shows a list of tire puncture repair warranty details. When the view is created, a main-thread
 * coroutine locks the blocker, fetches the detail records through MyPageInfoUseCase, and hands
 * them to InfoAdapter as DataInfo rows. InfoAdapter appends one extra trailing row holding a
 * description text with a red span. The view binding is shared by every step and is nulled in
 * onDestroyView, so the coroutine checks it after the fetch returns. Any failure shows a
 * non-cancelable dialog whose OK button finishes the hosting activity.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.TirePunctureDataInfo
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageServiceTirePunctureDetailBinding
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.ne.taldevo.framework.app.TaldevoApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * タイヤパンク修理
 */
class TirePunctureDetailFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; code that may run outside that window
     * must read this field with safe calls.
     */
    private var _binding: FragmentMypageServiceTirePunctureDetailBinding? = null

    /**
     * Throws NullPointerException if read after onDestroyView or before onCreateView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageServiceTirePunctureDetailBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TextUtil.setTypeFace(view as ViewGroup)

        // 画面タイトル
        binding.textTitle.text = getString(R.string.mypage_service_detail_title)

        //データダウンロードインジケータ非表示
        hideIndicator()

        //詳細情報取得
        getTirePunctureDetail()

        // Registers only on the adapter already set at this point, if any. The adapter installed
        // later by showTirePunctureDetail is a new object. measure(0, 0) re-measures with
        // UNSPECIFIED specs whenever that adapter reports a full change.
        binding.tirePunctureView.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                binding.tirePunctureView.measure(0, 0)
            }
        })
    }

    /**
     * タイヤパンクを保証詳細情報取得
     */
    private fun getTirePunctureDetail() {
        // GlobalScope is not tied to the fragment lifecycle, so the coroutine can resume after the
        // view is gone. The binding check after the suspending call covers that case.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                onStartLoading()
                val response = MyPageInfoUseCase.getTirePunctureDetailAsync(activity)
                // Stops if onDestroyView ran during the fetch. The finally block still runs, and
                // hideIndicator tolerates a null binding.
                if (_binding == null) return@launch
                showTirePunctureDetail(response.dataInfo)

            } catch (e: Exception) {
                onError(e)
            } finally {
                // Runs on success, on error and on early return, so the blocker lock is always
                // released.
                onFinishLoading()
            }
        }
    }

    /**
     * 保証詳細情報を表示
     */
    private fun showTirePunctureDetail(dataInfoList: List<TirePunctureDataInfo>) {

        // Each load installs a fresh adapter, replacing any previous list rather than updating it.
        binding.tirePunctureView.adapter =
            InfoAdapter(dataInfoList.map { dataInfo -> DataInfo(dataInfo) })

        binding.tirePunctureView.visibility = View.VISIBLE
    }

    /**
     * インジケータ表示
     */
    private fun showIndicator() {
        // Keeps an existing lock untouched, so a repeated start does not reset the lock message.
        if (binding.blocker.isLock) {
            return
        }
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    /**
     * インジケータ非表示
     */
    private fun hideIndicator() {
        // Uses safe calls because it is reached from the coroutine's finally block, possibly after
        // the binding was cleared.
        _binding?.blocker?.clearLock()
    }

    /**
     * データ取得開始
     */
    private fun onStartLoading() {
        //インジケータ表示
        showIndicator()
    }

    /**
     * データ取得終了
     */
    private fun onFinishLoading() {
        //インジケータ非表示
        hideIndicator()
    }

    /**
     * 日付文字列を表示用の書式に変換
     */
    private fun formattedStrDate(strDate: String): String {
        // Parses with the legacy Date(String) rules and throws IllegalArgumentException on text it
        // cannot parse. That exception propagates into onBindViewHolder, where nothing catches it.
        val date = Date(strDate)
        val format = SimpleDateFormat(
            getString(R.string.lbl_il_year_month_day_no_zero),
            Locale.getDefault()
        )
        return format.format(date)
    }

    /**
     * データ取得異常
     */
    private fun onError(e: Exception) {
        // Not cancelable, so the only way out is OK, which finishes the activity. The message
        // shown is e.message, which may be null.
        val dialog =
            AlertDialog.Builder(activity).setMessage(e.message).setPositiveButton(
                R.string.btn_il_ok
            ) { _, _ -> activity.finish() }.setCancelable(false).create()
        dialog.showInOrder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree. Later reads must go through _binding or they throw.
        _binding = null
    }

    /**
     * Shows one row per item plus one trailing description row. With 2 items the count is 3:
     * positions 0 and 1 use type 0 and position 2 uses type 1. With null or empty items only the
     * description row shows.
     */
    inner class InfoAdapter(items: List<DataInfo>?) :
        RecyclerView.Adapter<InfoAdapter.Holder>() {

        /**
         * Assigning a new list triggers a full rebind.
         */
        var items: List<DataInfo>? = items
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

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
            // Picks the layout by view type: 0 gives a detail row and anything else gives the
            // description row. Inflation uses the application context, not the parent's context.
            val view =
                LayoutInflater.from(TaldevoApplication.getInstance().applicationContext).inflate(
                    if (viewType == 0) R.layout.line_mypage_tire_puncture else R.layout.line_mypage_service_after_service_link,
                    parent,
                    false
                )

            return Holder(view)
        }

        override fun getItemViewType(position: Int): Int {
            return if ((items?.size ?: 0) > position) 0 else 1
        }

        override fun getItemCount(): Int {
            return (items?.size ?: 0) + 1
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Same position test as getItemViewType, so each branch only touches the views of the
            // layout inflated for that type.
            if ((items?.size ?: 0) > position) {
                items?.getOrNull(position)?.let { dataInfo ->
                    holder.serviceNameTextView?.text = dataInfo.serviceName

                    holder.warrantyNumberTextView?.text = dataInfo.warrantyNumber

                    holder.timingTextView?.text = dataInfo.timing

                    holder.planNameTextView?.text = dataInfo.planName

                    // Both dates are reformatted with the lbl_il_year_month_day_no_zero pattern in
                    // the default locale.
                    holder.startDateTextView?.text = formattedStrDate(dataInfo.startDate)

                    holder.endDateTextView?.text = formattedStrDate(dataInfo.endDate)

                    holder.statusTextView?.text = dataInfo.status

                    // price must be a plain integer string (for example "16500"), or toInt throws
                    // NumberFormatException. The integer is passed to the lbl_il_comma_number
                    // format.
                    holder.priceTextView?.text = getString(
                        R.string.lbl_il_comma_number,
                        dataInfo.price.toInt()
                    )

                    holder.tireCategoryTextView?.text = dataInfo.tireCategory

                    holder.companyTextView?.text = dataInfo.company
                }
            } else {
                val sb =
                    SpannableStringBuilder(getString(R.string.mypage_service_detail_tire_puncture_description))
                // Colors characters 5 through 39 red. The description string must be at least 40
                // characters long, or setSpan throws IndexOutOfBoundsException.
                sb.setSpan(ForegroundColorSpan(Color.RED), 5, 40, 0)

                holder.homePageTitleTextView?.text = sb
                holder.homePageTitleTextView?.gravity = Gravity.LEFT

                holder.homePageLayout?.visibility = View.VISIBLE
            }
        }

        /**
         * Both layouts share this holder, so every view is nullable. findViewById returns null for
         * ids the inflated layout lacks, and the safe calls in onBindViewHolder skip those views.
         */
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

            val serviceNameTextView: TextView? =
                view.findViewById(R.id.serviceNameValue)

            val warrantyNumberTextView: TextView? =
                view.findViewById(R.id.warrantyNumberValue)

            val timingTextView: TextView? = view.findViewById(R.id.timingValue)

            val planNameTextView: TextView? = view.findViewById(R.id.planNameValue)

            val startDateTextView: TextView? =
                view.findViewById(R.id.startDateValue)

            val endDateTextView: TextView? = view.findViewById(R.id.endDateValue)

            val statusTextView: TextView? = view.findViewById(R.id.statusValue)

            val priceTextView: TextView? = view.findViewById(R.id.priceValue)

            val tireCategoryTextView: TextView? =
                view.findViewById(R.id.tireCategoryValue)

            val companyTextView: TextView? = view.findViewById(R.id.companyValue)

            val homePageLayout: ConstraintLayout? =
                view.findViewById(R.id.homePageLayout)

            val homePageTitleTextView: TextView? =
                view.findViewById(R.id.homePageTitleTextView)
        }
    }

    /**
     * A flattened display row. All values are kept as strings, and conversion happens at bind
     * time.
     */
    data class DataInfo(
        val serviceName: String,
        val warrantyNumber: String,
        val timing: String,
        val planName: String,
        val startDate: String,
        val endDate: String,
        val status: String,
        val price: String,
        val tireCategory: String,
        val company: String
    ) {
        /**
         * Takes the guarantee start and expiration dates and the tax-included sale price. company
         * joins the signboard store name and base name with one space, e.g. "A" and "B" give "A
         * B".
         */
        constructor(dataInfo: TirePunctureDataInfo) : this(
            serviceName = dataInfo.serviceName,
            warrantyNumber = dataInfo.warrantyNumber,
            timing = dataInfo.timing,
            planName = dataInfo.planName,
            startDate = dataInfo.guaranteeStartDate,
            endDate = dataInfo.guaranteeExpirationDate,
            status = dataInfo.status,
            price = dataInfo.salePriceTaxIncluded,
            tireCategory = dataInfo.tireCategory,
            company = dataInfo.issueSignboardStorename + " " + dataInfo.issueBaseName
        )
    }
}
