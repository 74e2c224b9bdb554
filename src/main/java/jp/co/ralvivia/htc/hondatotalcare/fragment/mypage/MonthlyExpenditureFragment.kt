/*
 * Shows the user's expenses by kind as paged monthly or yearly charts, with a grouped, filterable
 * list below them. A presenter is created on attach and calls back into the fragment with the
 * data. The fragment keeps the monthly and yearly lists, turns them into chart items and list rows
 * in updateList, and shows the rows for whichever toggle button is checked. Paging or switching a
 * chart refreshes the period header, and a chart on its first page asks the presenter for data
 * older than the oldest month held. The category spinner sets filterKbn, which both charts and
 * both row lists honor, and tapping a row opens a detail or record screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageCreditInfoCooperationActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageLoanContractionInfoActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordExpenseTypeSelectControllerActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordListActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.Expense
import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense.OccurrenceKbn
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageMonthlyExpenditureBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.repository.MyPagePref
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.OccurrenceListAdapter
import jp.co.ralvivia.htc.hondatotalcare.widget.view.OccurrenceChartView
import jp.co.ralvivia.htc.hondatotalcare.widget.view.OccurrenceExpenseChartData
import jp.ne.taldevo.framework.app.AppLifecycleObserver
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 月別支出・年別支出画面
 * */
class MonthlyExpenditureFragment : Fragment(),
    MonthlyExpenditurePresenter.Listener,
    OccurrenceChartView.Listener,
    OccurrenceListAdapter.Listener,
    AppLifecycleObserver.Listener {

    /**
     * The host activity may implement this. onAttach keeps the context as listener only when it
     * does, so every call site uses a null-safe call.
     */
    interface Listener {
        fun onStartLoading()
        fun onStartLoadingMonthlyExpenditure()
        fun onFinishLoading()
        fun onFinishLoadingMonthlyExpenditure()
    }

    companion object {
        fun createInstance() = MonthlyExpenditureFragment()

        /**
         * Request code for the record list screen. onActivityResult also expects this same value
         * back as the result code before it reloads.
         */
        private const val REQUEST_RECORD_LIST = 1001

        /**
         * Older data is fetched only while the displayed chart's currentPage is below this value,
         * which means only on page 0.
         */
        private const val INDEX_LOAD_NEXT = 1

        private const val OLDEST_DATA_YM = "196301"
    }

    /**
     * Layout manager for the expense list. Both jump scrolls and smooth scrolls put the target row
     * at the top of the list instead of the nearest edge.
     */
    internal class CustomLayoutManager(context: Context) :
        LinearLayoutManager(context) {
        override fun scrollToPosition(position: Int) {
            // An offset of 0 aligns the row's top with the list's top. The default only scrolls
            // until the row is visible.
            scrollToPositionWithOffset(position, 0)
        }

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            // 対象位置を先頭に揃えてスクロール
            val scroller = object : LinearSmoothScroller(recyclerView.context) {
                // SNAP_TO_START makes the smooth scroll end with the target at the top, even when
                // the target is already partly visible.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }

    private var _binding: FragmentMypageMonthlyExpenditureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Loaded once per fragment instance through the application context, so it does not depend on
     * the fragment being attached.
     */
    private val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().getApplicationContext())

    private var listener: Listener? = null
    private lateinit var presenter: MonthlyExpenditurePresenter

    /**
     * Index into monthlyExpenses whose ym is passed to refreshScreenData. A negative value means
     * no month is passed and null is sent instead.
     */
    private var piePosition = -1
    /**
     * Null means no category filter. The spinner sets it, and updateList applies it to both charts
     * and both row lists.
     */
    private var filterKbn: OccurrenceExpense.OccurrenceKbn? = null

    private var monthlyExpenses: List<MonthlyExpense> = listOf()
    private var yearlyExpenses: List<YearlyExpense> = listOf()

    /**
     * Rows for both modes are built on every updateList. Switching the toggle then only has to
     * swap which list the adapter shows.
     */
    private var monthlyRows: List<OccurrenceListAdapter.Item> = listOf()
    private var yearlyRows: List<OccurrenceListAdapter.Item> = listOf()

    /**
     * True when the month button is checked. Every choice between the two charts and the two row
     * lists is decided by this.
     */
    private val isMonthly: Boolean get() = binding.toggleChart.checkedButtonId == binding.buttonMonth.id

    /**
     * Set by the app-wide lifecycle observer when the app returns to the foreground, and consumed
     * in the next onResume.
     */
    private var isBackgroundToForeground: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        if (context is Listener) {
            listener = context
        }

        // The presenter is recreated on each attach with the hosting activity, and it is
        // unregistered in onDestroy.
        presenter = MonthlyExpenditurePresenter(activity, this)

        // This registration pairs with the unregister in onDetach.
        AppLifecycleObserver.getInstance().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold on to the destroyed view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    override fun onDetach() {
        super.onDetach()
        AppLifecycleObserver.getInstance().unregister(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageMonthlyExpenditureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tells the host that loading has begun before any data request. The refresh itself is
        // issued in onResume.
        listener?.onStartLoading()

        // This panel is visible only when isShowCreditOverdueMessage finds a hidden payment flag.
        // Tapping it offers to dial the customer center number.
        binding.panelCreditOverdue.setOnClickListener {
            // クレジット支払い猶予案内ダイアログ表示
            AlertDialog.Builder(activity).apply {
                setMessage(
                    getString(
                        R.string.msg_confirm_tel_format,
                        getString(R.string.tel_no_honda_finance_customer_center)
                    )
                )
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                setPositiveButton(R.string.btn_il_tel) { _, _ ->
                    // 電話起動
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + getString(R.string.tel_no_honda_finance_customer_center))
                        )
                    )
                }
                setNegativeButton(R.string.btn_il_cancel, null)
            }.create().showInOrder()
        }

        binding.panelFinance.setOnClickListener {
            // ホンダファイナンス連携ボタンタップ
            startActivity(
                Intent(activity, MyPageCreditInfoCooperationActivity::class.java)
            )
        }

        binding.btnCloseFinance.setOnClickListener {
            // 閉じるボタンタップ
            binding.panelFinance.visibility = View.GONE
            // Persisted so that showOrHiddenCooperateOnFinanceMessage keeps the panel hidden on
            // later loads.
            MyPagePref.isSuppressHondaFinanceCooperationMessage = true
        }

        binding.toggleChart.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) {
                return@addOnButtonCheckedListener
            }

            if (checkedId == R.id.button_month) {
                binding.monthlyCharts.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden chart's space in the layout.
                binding.yearlyCharts.visibility = View.INVISIBLE
            } else if (checkedId == R.id.button_year) {
                binding.monthlyCharts.visibility = View.INVISIBLE
                binding.yearlyCharts.visibility = View.VISIBLE
            }

            // The header and adapter are refreshed for the new mode before scrolling, because
            // scrollToSelectedSection works on the rows of the mode now shown.
            updateChartHeader()

            reloadListAdapter()

            // 再描画後
            scrollToSelectedSection()

            // Passing the now visible chart satisfies the view == charts check in
            // requestMyPageTopApi. Switching to a chart on its first page can therefore load older
            // data.
            requestMyPageTopApi(if (isMonthly) binding.monthlyCharts else binding.yearlyCharts)
        }

        binding.buttonBefore.setOnClickListener {
            // 前ボタンタップ
            (if (isMonthly) binding.monthlyCharts else binding.yearlyCharts).before()
            updateList()
            binding.viewOccurrerence.smoothScrollToPosition(0)
        }

        binding.buttonNext.setOnClickListener {
            // 次ボタンタップ
            (if (isMonthly) binding.monthlyCharts else binding.yearlyCharts).next()
            updateList()
            binding.viewOccurrerence.smoothScrollToPosition(0)
        }

        // Both charts report paging and selection back through onChartChanged and onChartSelected.
        binding.monthlyCharts.listener = this
        binding.yearlyCharts.listener = this
        binding.monthlyCharts.visibility = View.VISIBLE
        binding.yearlyCharts.visibility = View.INVISIBLE

        binding.viewOccurrerence.apply {
            setVisibility(View.VISIBLE)
            // Starts with an empty adapter. Rows arrive through reloadListAdapter once data is
            // loaded, and row taps come back to onClickItem.
            layoutManager = CustomLayoutManager(context)
            adapter = OccurrenceListAdapter(listOf()).apply {
                listener = this@MonthlyExpenditureFragment
            }
        }

        // 記録追加ボタンタップ
        binding.btnAdd.setOnClickListener {
            // 支出種別選択画面を表示
            val intent = Intent(activity, MyPageRecordExpenseTypeSelectControllerActivity::class.java)
            // Started without a result. New records appear only through the onResume refresh,
            // which runs when no data is held or the app came back from the background.
            startActivity(intent)
        }

        // typeface の適用
        setTypeFace(view as ViewGroup)
    }

    override fun onResume() {
        super.onResume()

        // 画面データの更新リクエスト
        if (isBackgroundToForeground || monthlyExpenses.isEmpty()) {
            // The month at piePosition is passed only when data exists and the index is
            // non-negative; otherwise null is passed.
            presenter.refreshScreenData(if (monthlyExpenses.isNotEmpty() && piePosition >= 0) monthlyExpenses[piePosition].ym else null, activity)
        }

        // Cleared after every resume, so one trip to the background causes exactly one refresh.
        isBackgroundToForeground = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the record list returns this code as its result, the shared LocalData lists are
        // taken over. Charts and rows are then rebuilt without calling the presenter.
        if (requestCode == REQUEST_RECORD_LIST) {
            if (resultCode == REQUEST_RECORD_LIST) {
                monthlyExpenses = LocalData.getInstance().monthlyExpenseList
                yearlyExpenses = LocalData.getInstance().yearlyExpenseList
                updateList()
            }
        }
    }

    override fun onBackgroundToForeground() {
        isBackgroundToForeground = true
    }

    private fun setTypeFace(view: ViewGroup) {
        TextUtil.setTypeFace(view)
        // Assigned after the tree-wide call, so the finance title ends up bold whatever that call
        // gave it.
        binding.titleFinance.typeface = bold
    }

    /**
     * A full load from the presenter raises both the expenditure-specific and the general loading
     * callbacks.
     */
    override fun onStartLoading() {
        listener?.onStartLoadingMonthlyExpenditure()
        listener?.onStartLoading()
    }

    override fun onFinishLoading() {
        listener?.onFinishLoadingMonthlyExpenditure()
        listener?.onFinishLoading()
    }

    /**
     * Shows a dismissible dialog with the exception message. The screen keeps whatever it already
     * shows.
     */
    override fun onError(e: Exception) {
        AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
            .showInOrder()
    }

    /**
     * A blocking dialog that cannot be cancelled. The user either returns to the top activity,
     * clearing activities above it, or retries with the same argument onResume would pass.
     */
    override fun onFailedToGetMyPageTopInfo(e: Exception) {
        AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setNegativeButton(R.string.btn_il_to_top) { _: DialogInterface?, _: Int ->
                activity.startActivity(
                    Intent(activity, IL004TopActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
            }
            .setPositiveButton(R.string.btn_il_reload) { _: DialogInterface?, _: Int ->
                presenter.refreshScreenData(
                    if (monthlyExpenses.isNotEmpty() && piePosition >= 0) monthlyExpenses[piePosition].ym else null,
                    activity
                )
            }
            .setCancelable(false)
            .create()
            .showInOrder()
    }

    /**
     * Fetches of older data raise only the generic loading callbacks, unlike onStartLoading, which
     * also calls the expenditure-specific one.
     */
    override fun onStartFetchingMonthlyExpenditure() {
        listener?.onStartLoading()
    }

    override fun onFinishFetchingMonthlyExpenditure() {
        listener?.onFinishLoading()
    }

    /**
     * ホンダファイナンス連携メッセージの表示可否を判定
     */
    override fun showOrHiddenCooperateOnFinanceMessage() {
        // 判定条件：
        // 1．「ホンダファイナンスのご案内」連携ボタンやメッセージを非表示に設定していない、
        // 2. ラクマル・クレジットのいずれとも連携していない
        // 上2つの条件に該当なら「ホンダファイナンスのご案内」連携ボタンを表示
        if (!MyPagePref.isSuppressHondaFinanceCooperationMessage &&
            !LocalData.getInstance().isCooperatedOnRakumaru &&
            !LocalData.getInstance().isCooperatedOnCredit
        ) {
            binding.panelFinance.visibility = View.VISIBLE
            return
        }

        binding.panelFinance.visibility = View.GONE
    }

    /**
     * エラーバナーの表示切替
     */
    override fun showExtErrorBanner(isEnabled: Boolean) {
        binding.extErrorBanner.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Full load: stores both lists, reveals the header, and rebuilds the category spinner from the
     * current cooperation flags. Charts and rows are rebuilt last.
     */
    override fun showMonthlyExpenditure(
        monthlyExpenses: List<MonthlyExpense>,
        yearlyExpenses: List<YearlyExpense>
    )
    {
        this.monthlyExpenses = monthlyExpenses
        this.yearlyExpenses = yearlyExpenses

        binding.layoutHeader.setVisibility(View.VISIBLE)

        setupCategoryFilter()
        updateList()
    }

    /**
     * Used after fetching older months. The stored lists are replaced, not appended to, so what is
     * passed becomes the whole data set. The spinner is left as is.
     */
    override fun showAdditionalMonthlyExpenditure(
        monthlyExpenses: List<MonthlyExpense>,
        yearlyExpenses: List<YearlyExpense>
    ) {
        this.monthlyExpenses = monthlyExpenses
        this.yearlyExpenses = yearlyExpenses

        updateList()
    }

    override fun onChartChanged(chartView: OccurrenceChartView) {
        // The header is updated on every chart change. Older data is requested only if this chart
        // is the displayed one and is on its first page.
        updateChartHeader()

        requestMyPageTopApi(chartView)
    }

    override fun onChartSelected(chartView: OccurrenceChartView, data : OccurrenceExpenseChartData) {
        // The passed data is not used; scrollToSelectedSection reads the chart's selectedItem
        // itself.
        scrollToSelectedSection()
    }

    override fun onClickItem(item: OccurrenceListAdapter.Item) {
        // Items without a kind do nothing.
        val kbn : OccurrenceKbn = item.occurrenceKbn ?: return

        when (kbn) {
            OccurrenceKbn.CREDIT -> {
                // Credit rows open the loan contract screen with hfcContractNo and hfcCustomerId
                // from LocalData. RAKUMARU rows open the same screen with carLeaseContractNo
                // instead.
                startActivity(
                    Intent(activity, MyPageLoanContractionInfoActivity::class.java).apply {
                        putExtra("HFC_CONTRACT_NO", LocalData.getInstance().hfcContractNo)
                        putExtra("HFC_CONTRACT_ID", LocalData.getInstance().hfcCustomerId)
                    }
                )
            }
            OccurrenceKbn.RAKUMARU -> {
                val intent = Intent(activity, MyPageLoanContractionInfoActivity::class.java).apply {
                    putExtra("CAR_LEASE_CONTRACT_NO", LocalData.getInstance().carLeaseContractNo)
                }
                startActivity(intent)
            }
            OccurrenceKbn.CONNECTED,
            OccurrenceKbn.AFTER_SERVICE,
            OccurrenceKbn.VOLUNTARY_INSURANCE,
            OccurrenceKbn.PARKING,
            OccurrenceKbn.GASOLINE,
            OccurrenceKbn.MAINTENANCE_HISTORY,
            OccurrenceKbn.PARTS,
            OccurrenceKbn.CAR_TAX,
            OccurrenceKbn.ETC,
            OccurrenceKbn.CAR_WASHING,
            OccurrenceKbn.OTHER -> {
                // Record-keeping kinds open the record list in the current mode, for the row's
                // date, with the kind and its label. A result is expected so that onActivityResult
                // can reload the lists.
                startActivityForResult(
                    MyPageRecordListActivity.createIntent(
                        activity,
                        isMonthly,
                        Calendar.getInstance(Locale.JAPAN).apply {
                            time = item.date
                        },
                        kbn,
                        getString(kbn.stringResId)
                    ),
                    REQUEST_RECORD_LIST
                )
            }
            else -> {
            }
        }
    }

    /**
     * Shows which paging arrows apply to the displayed chart. INVISIBLE keeps the header layout
     * fixed when an arrow is hidden.
     */
    private fun updateChartHeader() {
        val charts = if (isMonthly) binding.monthlyCharts else binding.yearlyCharts

        binding.buttonBefore.visibility = if (charts.canBefore) View.VISIBLE else View.INVISIBLE
        binding.buttonNext.visibility = if (charts.canNext) View.VISIBLE else View.INVISIBLE

        // "yyyy年MM月〜yyyy年MM月"
        if (charts.visibleItems.isNotEmpty()) {
            val labels = charts.visibleItems.map {
                // Each visible item becomes its year plus "年" and a two-digit month, so month 3
                // gives "03月". Yearly items have a null month and show only the year.
                val month = it.month?.let { "%02d月".format(it) } ?: ""
                "${it.year}年$month"
            }
            // Joins the first and last labels into a period. With no visible items, the previous
            // text stays.
            binding.textPeriod.text = "${labels.first()}〜${labels.last()}"
        }

        // クレジット支払い猶予案内表示制御
        showCreditOverdueMessage(isShowCreditOverdueMessage(monthlyExpenses))
    }

    /**
     * Chart items must be set before rows are built, because occurrenceRows reads each chart's
     * visibleItems and selectedItem. Both charts get all the data with the current filter applied.
     */
    private fun updateList() {
        binding.monthlyCharts.items = (
            monthlyExpenses.map {
                OccurrenceExpenseChartData.from(
                    it,
                    filterKbn
                )
            }
        )
        binding.yearlyCharts.items = (
            yearlyExpenses.map {
                OccurrenceExpenseChartData.from(
                    it,
                    filterKbn
                )
            }
        )
        // Rows for both modes are rebuilt even though only one mode is shown.
        monthlyRows = occurrenceRows(monthlyExpenses, yearlyExpenses, true)
        yearlyRows = occurrenceRows(monthlyExpenses, yearlyExpenses, false)
        reloadListAdapter()
    }

    private fun reloadListAdapter() {
        val rows = if (isMonthly) monthlyRows else yearlyRows
        // If the rows are empty (no data, everything filtered out, or nothing in the visible
        // period), the list is swapped for the no-data message.
        if (rows.isEmpty()) {
            binding.viewOccurrerence.visibility = View.GONE
            binding.noDataDescription.visibility = View.VISIBLE
            binding.textNoDataDescription.text =
                getString(R.string.mypage_monthly_expenditure_no_data)
        } else {
            binding.viewOccurrerence.visibility = View.VISIBLE
            binding.noDataDescription.visibility = View.GONE
            (binding.viewOccurrerence
                .apply {
                    visibility = View.VISIBLE
                }
                .adapter as? OccurrenceListAdapter)
                ?.setItems(rows)
        }
    }

    /**
     * クレジット支払い猶予案内表示判定
     */
    private fun isShowCreditOverdueMessage(monthlyExpenses: List<MonthlyExpense>): Boolean {
        // Checks each month and returns true on the first one whose credit or RAKUMARU expense has
        // its payment hide flag set to HIDE. Returns false when none does or when the list is
        // empty.
        for (monthlyExpense in monthlyExpenses) {
            // クレジットもしくはラクマルの発生種別
            val creditOccurrenceExpense: OccurrenceExpense? =
                monthlyExpense.occurrenceExpenses.find { occurrenceExpense: OccurrenceExpense ->
                    occurrenceExpense.occurrenceKbn == OccurrenceKbn.CREDIT.code ||
                            occurrenceExpense.occurrenceKbn == OccurrenceKbn.RAKUMARU.code
                }
            // Only the first matching occurrence in the month, and only its first expense, is
            // inspected.
            val paymentHideFlg: String? = creditOccurrenceExpense?.expenses?.get(0)?.paymentHideFlg

            // 非表示の場合クレジット支払い猶予案内表示
            if (paymentHideFlg == Expense.PaymentHideFlg.HIDE.code) {
                return true
            }
        }
        return false
    }

    /**
     * クレジット支払い猶予案内表示
     */
    private fun showCreditOverdueMessage(isEnabled: Boolean) {
        binding.panelCreditOverdue.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilt on each full load, so the entries follow the cooperation flags of that moment.
     */
    private fun setupCategoryFilter() {
        val isCooperatedOnCredit = LocalData.getInstance().isCooperatedOnCredit
        val isCooperatedOnRakumaru = LocalData.getInstance().isCooperatedOnRakumaru
        val connectedSupport = LocalData.getInstance().connectedSupport
        // "All categories" comes first, then each kind in enum order. CREDIT, RAKUMARU and
        // CONNECTED appear only when their LocalData flag is set, and AFTER_SERVICE never appears.
        val categories = listOf("すべてのカテゴリ") + enumValues<OccurrenceKbn>().filter {
            when (it) {
                OccurrenceKbn.CREDIT -> isCooperatedOnCredit
                OccurrenceKbn.RAKUMARU -> isCooperatedOnRakumaru
                OccurrenceKbn.CONNECTED -> connectedSupport
                OccurrenceKbn.AFTER_SERVICE -> false
                else -> true
            }
        }.map { getString(it.stringResId) }
        val adapter = object : ArrayAdapter<String>(
            context,
            R.layout.item_monthly_expense_category_filter,
            categories
        ) {
            override fun getCount(): Int = categories.size
        }
        adapter.setDropDownViewResource(R.layout.item_monthly_expense_category_filter_dropdown)
        binding.spinnerCategoryFilter.adapter = adapter
        binding.spinnerCategoryFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selection is mapped back by comparing its label with each kind's label. The
                // all-categories entry matches no kind, so filterKbn becomes null and nothing is
                // filtered. If two kinds shared a label, the first in enum order would win.
                filterKbn = OccurrenceKbn.values().firstOrNull {
                    binding.spinnerCategoryFilter.selectedItem == getString(it.stringResId)
                }
                // Each selection rebuilds the charts and rows with the new filter.
                updateList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Fetches older data only when the given chart is the one currently displayed and it is on
     * page 0.
     */
    private fun requestMyPageTopApi(view: OccurrenceChartView) {
        val charts = if (isMonthly) binding.monthlyCharts else binding.yearlyCharts

        // 表示中のグラフが先頭ページの場合のみ、最古の年月より前のデータを追加取得する
        if (view == charts && charts.currentPage < INDEX_LOAD_NEXT) {
            // The oldest month is chosen by the numeric value of ym and passed to the presenter.
            // Even in yearly mode the monthly list is used, and nothing is requested when that
            // list is empty.
            monthlyExpenses.minByOrNull { it.ym.toInt() }?.let {
                presenter.fetchAdditionalMonthlyExpenditure(it.ym)
            }
        }
    }

    /**
     * Expands the list section for the chart's selected bar and scrolls to it. Does nothing when
     * there are no rows, no selection, or no matching section.
     */
    private fun scrollToSelectedSection() {
        val charts = if (isMonthly) binding.monthlyCharts else binding.yearlyCharts
        val rows = if (isMonthly) monthlyRows else yearlyRows
        if (rows.isEmpty()) {
            return
        }
        val sections = rows.filter { it.type == OccurrenceListAdapter.ItemType.SECTION }
        val data = charts.selectedItem ?: return

        // 選択された年月（年別支出の場合は年）と一致するセクションを取得
        val sdf = SimpleDateFormat("yyyyMM", Locale.getDefault())
        val section = sections.firstOrNull {
            // Each section date is formatted as yyyyMM and split into year and month. Monthly mode
            // needs both to match the selection, yearly mode only the year.
            val yyyyMM = sdf.format(it.date)
            val yyyy = yyyyMM.substring(0, 4)
            val mm = yyyyMM.substring(4, 6)
            if (isMonthly) {
                data.year == yyyy.toInt() && data.month == mm.toInt()
            } else {
                data.year == yyyy.toInt()
            }
        } ?: return

        // 選択されたアイテムのタップ処理
        section.isShow = true
        // Marking the section shown first makes it count here. Its position is its index among
        // rows whose isShow is true, so in [section A, row with isShow false, section B], B is at
        // 1.
        val position = rows.filter { it.isShow }.indexOf(section)
        ((binding.viewOccurrerence.adapter as? OccurrenceListAdapter)?.onTapSection(position, true))

        // 少し遅延させてからスクロール
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.viewOccurrerence.smoothScrollToPosition(position) },
            10
        )
    }

    // 支出一覧の行データ生成
    private fun occurrenceRows(
        monthlyExpenses: List<MonthlyExpense>,
        yearlyExpenses: List<YearlyExpense>,
        isMonthly: Boolean
    ): List<OccurrenceListAdapter.Item> {
        // Monthly branch: newest ym first. Only months visible in the monthly chart that have
        // expenses become a section followed by its rows.
        return if (isMonthly) {
            monthlyExpenses
                .sortedByDescending { it.ym }
                .let {
                    val sdf = SimpleDateFormat("yyyyMM", Locale.getDefault())
                    ArrayList<OccurrenceListAdapter.Item>().apply {
                        for (item in it) {
                            // グラフに表示中の年月のみを描画対象とする
                            val isPreDays =
                                binding.monthlyCharts.visibleItems.mapNotNull { it.month?.let { m -> "%04d%02d".format(it.year, m) } }.toSet()
                            // isPreDays holds "yyyyMM" keys for visible chart items that have a
                            // month, with the year padded to four digits and the month to two. It
                            // is recomputed for each month but yields the same set.
                            if (item.ym in isPreDays && item.occurrenceExpenses.isNotEmpty()) {
                                // Keeps only expenses of the filtered kind; a null filter keeps
                                // them all.
                                val list = item.occurrenceExpenses.filter { occurrenceExpense ->
                                    filterKbn == null || filterKbn == OccurrenceKbn.fromCode(
                                        occurrenceExpense.occurrenceKbn
                                    )
                                }
                                // Parsing ym as yyyyMM gives the first day of that month. That
                                // date is used for section matching and for the record list's
                                // calendar.
                                val date = sdf.parse(item.ym)!!
                                // A row's first flag is true only for the selected chart month.
                                // The selected year plus the two-digit month must equal ym, and
                                // with no selection the key "000" matches no yyyyMM value.
                                val rows = list.map { expense ->
                                    OccurrenceListAdapter.Item(
                                        (binding.monthlyCharts.selectedItem?.year
                                            ?: 0).toString() + "%02d".format(
                                            binding.monthlyCharts.selectedItem?.month ?: 0
                                        ) == item.ym,
                                        true,
                                        OccurrenceListAdapter.ItemType.ROW,
                                        date,
                                        expense.subtotalAmount ?: 0,
                                        OccurrenceKbn.fromCode(expense.occurrenceKbn),
                                        expense.occurrenceKbnName,
                                        if (expense.occurrenceKbn == OccurrenceKbn.CREDIT.code) expense.expenses[0].paymentHideFlg.toInt() else 0,
                                        expense.expenses.any { it.triplogFlg == "1" },
                                        emptyList()
                                    )
                                }.sortedBy { it.occurrenceKbn }.sortedByDescending { it.amount }
                                // Rows are ordered by amount, largest first, and stable sorting
                                // keeps kind order among equal amounts. A section is added only
                                // when filtering left rows. It carries their summed amount, kind
                                // OTHER and the rows themselves, and the same rows follow it in
                                // the flat list.
                                if (rows.isNotEmpty()) {
                                    add(
                                        OccurrenceListAdapter.Item(
                                            true,
                                            true,
                                            OccurrenceListAdapter.ItemType.SECTION,
                                            date,
                                            rows.map { it.amount }.sum(),
                                            OccurrenceKbn.OTHER,
                                            null,
                                            0,
                                            false,
                                            rows
                                        )
                                    )
                                    addAll(rows)
                                }
                            }
                        }
                    }
                }
        } else {
            // The yearly branch mirrors the monthly one, but matches years against the yearly
            // chart's visible items. It uses occurrenceAmount and carries no payment or triplog
            // flags.
            yearlyExpenses
                .sortedByDescending { it.year }
                .let {
                    val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                    ArrayList<OccurrenceListAdapter.Item>().apply {
                        for (item in it) {
                            // Stops at the first visible item of the same year, so each year
                            // yields at most one section.
                            for (i in binding.yearlyCharts.visibleItems) {
                                if (i.year.toString() == item.year) {
                                    if (item.occurrenceExpenses.isNotEmpty()) {
                                        val list =
                                            item.occurrenceExpenses.filter { occurrenceExpense ->
                                                filterKbn == null || filterKbn == OccurrenceKbn.fromCode(
                                                    occurrenceExpense.occurrenceKbn
                                                )
                                            }
                                        // Parsing the year gives the first day of that year, so
                                        // scrollToSelectedSection can read the year back from the
                                        // section date.
                                        val date = sdf.parse(item.year)!!
                                        // A row's first flag is true only when its year equals the
                                        // selected chart year; with no selection the compared
                                        // value is "0".
                                        val rows = list.map { expense ->
                                            OccurrenceListAdapter.Item(
                                                (binding.yearlyCharts.selectedItem?.year
                                                    ?: 0).toString() == item.year,
                                                false,
                                                OccurrenceListAdapter.ItemType.ROW,
                                                date,
                                                expense.occurrenceAmount ?: 0,
                                                OccurrenceKbn.fromCode(expense.occurrenceKbn),
                                                expense.occurrenceKbnName,
                                                0,
                                                false,
                                                emptyList()
                                            )
                                        }.sortedBy { it.occurrenceKbn }.sortedByDescending { it.amount }
                                        if (rows.isNotEmpty()) {
                                            add(
                                                OccurrenceListAdapter.Item(
                                                    true,
                                                    false,
                                                    OccurrenceListAdapter.ItemType.SECTION,
                                                    date,
                                                    rows.map { it.amount }.sum(),
                                                    OccurrenceKbn.OTHER,
                                                    null,
                                                    0,
                                                    false,
                                                    rows
                                                )
                                            )
                                            addAll(rows)
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Nothing happens when the app goes to the background; only the return to the foreground is
     * tracked.
     */
    override fun onForegroundToBackground() {
    }
}
