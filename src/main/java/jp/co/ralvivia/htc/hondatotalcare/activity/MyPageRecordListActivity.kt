/*
 * Shows the expense records of one occurrence category, either for a single month or for a whole
 * year, and the total of their amounts. onCreate reads the extras written by createIntent, then
 * initScreen sets up the fonts, the title and a category-specific toolbar link before calling
 * reloadList. reloadList builds adapter items from the monthly expense cache in LocalData,
 * fetching it from the server first when the cache is null, and onResume repeats this whenever the
 * cache has been cleared. The back key returns to MyPageActivity when the screen was opened with
 * the updated flag set.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.Expense
import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityRecordListBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.RecordListAdapter
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Receives clicks on list cells through RecordListAdapter.Listener; the adapter's listener is set
 * to this activity in reloadList.
 */
class MyPageRecordListActivity : BaseNormalMsgActivity(), RecordListAdapter.Listener {

    companion object {
        // Intent
        const val INTENT_IS_MONTHLY = "is_monthly"
        const val INTENT_DATE = "date"         // yyyyMM
        const val INTENT_CLASS = "class"       // OccurrenceExpense.OccurrenceKbn
        const val INTENT_UPDATED = "updated"   // boolean
        const val INTENT_OCCURRENCE_KBN_NAME = "occurrence_kbn_name"

        /**
         * Fetch span in years: fetchMonthlyExpenses moves the current year-month back by
         * FETCH_UNIT_YEARS - 1, which is 11 years, so the range includes the current year.
         */
        private const val FETCH_UNIT_YEARS = 12
        private const val INTENT_DATE_FORMAT = "yyyyMM"

        /**
         * The date is stored as a yyyyMM string, so any day or time in the Calendar is dropped,
         * and the name extra is only put when it is non-null.
         */
        fun createIntent(
            c: Context,
            isMonthly: Boolean,
            date: Calendar,
            occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
            occurrenceKbnName: String?,
            isUpdated: Boolean? = false,
        ): Intent {
            val intent = Intent(c, MyPageRecordListActivity::class.java)
            val sdf = SimpleDateFormat(INTENT_DATE_FORMAT, Locale.JAPAN)
            intent.putExtra(INTENT_IS_MONTHLY, isMonthly)
            intent.putExtra(INTENT_DATE, sdf.format(date.time))
            intent.putExtra(INTENT_CLASS, occurrenceKbn)
            occurrenceKbnName?.let { intent.putExtra(INTENT_OCCURRENCE_KBN_NAME, it) }
            intent.putExtra(INTENT_UPDATED, isUpdated)
            return intent
        }

        /**
         * Result code set in onResume whenever the cache had to be reloaded, so the calling screen
         * can tell that the data was fetched again.
         */
        const val RESULT_UPDATED = 1001

    }

    /** バインダ */
    private lateinit var binding: ActivityRecordListBinding

    /** 表示中の年月 */
    private lateinit var targetDate: String

    /** 月別/年別 */
    private var isMonthly: Boolean = true

    /** 項目のクラス */
    private lateinit var occurrenceKbn: OccurrenceExpense.OccurrenceKbn

    /** 項目の名称 */
    private var occurrenceKbnName: String? = null

    /** 更新済みか */
    private var isUpdated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // レイアウト生成
        binding = ActivityRecordListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Intent
        isMonthly = intent.getBooleanExtra(INTENT_IS_MONTHLY, true)
        // Both of these extras are required: the !! and the unchecked cast throw if createIntent
        // was not used to build the launching intent.
        targetDate = intent.getStringExtra(INTENT_DATE)!!
        occurrenceKbn = intent.getSerializableExtra(INTENT_CLASS) as OccurrenceExpense.OccurrenceKbn
        occurrenceKbnName = intent.getStringExtra(INTENT_OCCURRENCE_KBN_NAME)
        isUpdated = intent.getBooleanExtra(INTENT_UPDATED, false)

        // 画面初期化
        initScreen()
    }

    /**
     * Alerts registration is paired with the unregister in onPause, and both calls wrap the super
     * calls.
     */
    override fun onResume() {
        Alerts.register(this)

        // キャッシュが破棄されていたら再読み込み
        if (LocalData.getInstance().monthlyExpenseList == null) {
            // A null cache is treated as discarded data, so the list is rebuilt and the caller is
            // told through RESULT_UPDATED.
            reloadList()
            setResult(RESULT_UPDATED)
        }

        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only when the updated flag is set does back go to MyPageActivity with CLEAR_TOP and
        // finish this screen; every other key press is handled by the default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isUpdated) {
            // マイページに戻す
            val i = Intent(this, MyPageActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * リストセルがクリックされたとき
     */
    override fun onClickItem(item: RecordListAdapter.Item) {
        // Cells in the AFTER_SERVICE category do nothing on click, and every other category opens
        // the record screen in Info mode for the clicked record's sequence.
        if (occurrenceKbn != OccurrenceExpense.OccurrenceKbn.AFTER_SERVICE) {
            val i = MyPageRecordControllerActivity.IntentBuilder(
                this,
                isMonthly,
                item.occurrenceName,
                occurrenceKbn,
                MyPageRecordControllerActivity.Mode.Info
            ).setOccurrenceSequence(item.occurrenceSequence)
                .setOccurrenceKbnName(occurrenceKbnName)
                .build()
            startActivity(i)
        }
    }

    /**
     * 画面初期化
     */
    private fun initScreen() {
        val baseFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        val boldFont = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this)

        // インジケータをクリア
        hideIndicator()

        // フォントをセット
        binding.screenTitle.typeface = baseFont
        binding.toolbarLink.typeface = baseFont
        binding.selectedMonth.typeface = baseFont
        binding.monthTotal.typeface = boldFont

        // 画面タイトル
        binding.screenTitle.text = occurrenceKbnName ?: getString(occurrenceKbn.stringResId)
        binding.screenTitleImage.setImageResource(occurrenceKbn.iconId)

        // リンク
        val link = binding.toolbarLink
        when (occurrenceKbn) {
            OccurrenceExpense.OccurrenceKbn.GASOLINE -> {
                link.text = getString(R.string.record_list_fuel_history)
                binding.toolbarLinkDummy.text = getString(R.string.record_list_fuel_history)
                val jdgCan = LocalData.getInstance().myCarInfoData
                // The fuel-history link is hidden only when car info exists, its eco-assist flag
                // is "1", and the connection status is null, "1" or empty; in every other case the
                // link opens the mileage screen.
                if (jdgCan != null &&
                    "1" == jdgCan.funcFlgJdgEcoAssist &&
                    (jdgCan.canConnectingStatus == null ||
                            "1" == jdgCan.canConnectingStatus ||
                            "" == jdgCan.canConnectingStatus)
                ) {
                    // ------------- ECOアシスト -------------
                    link.visibility = View.GONE
                    binding.toolbarLinkDummy.visibility = View.GONE
                } else {
                    // ---------- 通常表示 ------------
                    link.visibility = View.VISIBLE
                    // The dummy always gets the same text as the link, and INVISIBLE keeps it
                    // taking up layout space without being shown, whereas GONE in the other
                    // branches removes it from the layout.
                    binding.toolbarLinkDummy.visibility = View.INVISIBLE
                    link.setOnClickListener {
                        val i = Intent(this, IL010MileageLubActivity::class.java)
                        startActivity(i)
                    }
                }
            }
            OccurrenceExpense.OccurrenceKbn.MAINTENANCE_HISTORY -> {
                link.text = getString(R.string.record_list_maintenance_list)
                binding.toolbarLinkDummy.text = getString(R.string.record_list_maintenance_list)
                link.visibility = View.VISIBLE
                binding.toolbarLinkDummy.visibility = View.INVISIBLE
                link.setOnClickListener {
                    val intent = Intent(this, MaintenanceActivity::class.java)
                    // The extra key tells MaintenanceActivity which tab to open first, and here it
                    // is given the history tab's id.
                    intent.putExtra("EXTRA_KEY_DISPLAYING_TAB_ID", R.id.radio_tab_history);
                    startActivity(intent)
                }
            }
            OccurrenceExpense.OccurrenceKbn.CONNECTED -> {
                link.text = getString(R.string.record_list_purchase_history)
                binding.toolbarLinkDummy.text = getString(R.string.record_list_purchase_history)
                link.visibility = View.VISIBLE
                binding.toolbarLinkDummy.visibility = View.INVISIBLE
                link.setOnClickListener {
                    val i = Intent(this, ConnectedPurchaseHistoryActivity::class.java)
                    startActivity(i)
                }
            }
            else -> {
                // Categories without a related screen get no link, and both views are removed from
                // the layout.
                link.visibility = View.GONE
                binding.toolbarLinkDummy.visibility = View.GONE
            }
        }

        // 一覧読み込み
        reloadList()
    }

    /**
     * 一覧データ再取得
     */
    private fun reloadList() {
        // The font is loaded once, before the coroutine starts, and is passed to the new adapter.
        val font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)

        // Each reload runs on the main dispatcher and installs a new layout manager and adapter,
        // so the previous list is replaced rather than updated in place.
        lifecycleScope.launch(Dispatchers.Main) {
            val list = createItemList(targetDate, isMonthly)
            binding.recordList.apply {
                layoutManager = LinearLayoutManager(this@MyPageRecordListActivity)
                adapter = RecordListAdapter(this@MyPageRecordListActivity, font, list).also {
                    it.listener = this@MyPageRecordListActivity
                }
            }

            // 該当月を表示
            val inSdf = SimpleDateFormat(INTENT_DATE_FORMAT, Locale.JAPAN)
            // targetDate is parsed back from yyyyMM, and if parsing returns null the label keeps
            // its previous text.
            val d = inSdf.parse(targetDate)
            d?.let {
                val outSdf = if (isMonthly) {
                    SimpleDateFormat(getString(R.string.record_list_selected_month_format), Locale.JAPAN)
                } else {
                    SimpleDateFormat(getString(R.string.record_list_selected_year_format), Locale.JAPAN)
                }
                binding.selectedMonth.text = outSdf.format(it)
            }

            // 合計を算出して表示
            var total = 0
            // Only ROW items are added up, because in the yearly list each SECTION carries its
            // month's subtotal and would count that month twice; for example, rows of 1000 and 500
            // under a section of 1500 give a total of 1500, not 3000. A null amount counts as 0.
            for (item in list) {
                if (item.type == RecordListAdapter.ItemType.ROW) {
                    total += item.amount ?: 0
                }
            }
            val format = getString(R.string.record_list_cell_price_format)
            binding.monthTotal.text = String.format(format, total)
        }
    }

    /**
     * リストに表示する項目を作り出す
     *
     * @param targetDate 対象の日付
     * @param isMonthly 月別画面？
     */
    private suspend fun createItemList(targetDate: String, isMonthly: Boolean): List<RecordListAdapter.Item> {
        // fetchMonthlyExpenses' return value is ignored; the list is then read back from
        // LocalData, and if the cache is still null the result is an empty list.
        if (LocalData.getInstance().monthlyExpenseList == null) {
            fetchMonthlyExpenses()
        }

        val ymDateFormat = SimpleDateFormat("yyyyMM", Locale.JAPAN)

        // 降順にする
        val monthlyExpenseList = LocalData.getInstance().monthlyExpenseList?.sortedByDescending { it.ym } ?: emptyList()

        val ret: List<RecordListAdapter.Item>

        if (isMonthly) {
            // ----------- 月別画面の場合 --------------
            ret = monthlyExpenseList.firstOrNull { it.ym.substring(0..5) == targetDate.substring(0..5) }
                ?.occurrenceExpenses?.firstOrNull { it.occurrenceKbn == occurrenceKbn.code }
                ?.expenses?.map {
                    RecordListAdapter.Item(
                        true,
                        RecordListAdapter.ItemType.ROW,
                        date = Utility.parseDateStringNoSlashYYYYMMDD(it.paymentDate),
                        amount = it.amount,
                        occurrenceName = it.occurrenceName,
                        occurrenceKbn = occurrenceKbn,
                        occurrenceSequence = it.occurrenceSequence,
                        isTripLog = it.triplogFlg == Expense.TriplogFlg.TRIPLOG.code,
                        childItems = emptyList(),
                    )
                } ?: emptyList()
        } else {
            // ---------- 年別画面の場合 ---------------
            val ll = ArrayList<RecordListAdapter.Item>()

            // Only the first four characters, the year, are compared, so every month of
            // targetDate's year is kept, newest first.
            val filtered = monthlyExpenseList.filter {
                it.ym.substring(0..3) == targetDate.substring(0..3)
            }

            for (me in filtered) {
                // Months with no group for this category add nothing, so the yearly list has no
                // empty sections.
                val oe = me.occurrenceExpenses.firstOrNull { it.occurrenceKbn == occurrenceKbn.code }
                oe?.let {
                    // 項目
                    val li = it.expenses.map { ex ->
                        RecordListAdapter.Item(
                            false,
                            RecordListAdapter.ItemType.ROW,
                            date = Utility.parseDateStringNoSlashYYYYMMDD(ex.paymentDate),
                            amount = ex.amount,
                            occurrenceName = ex.occurrenceName,
                            occurrenceKbn = occurrenceKbn,
                            occurrenceSequence = ex.occurrenceSequence,
                            isTripLog = ex.triplogFlg == Expense.TriplogFlg.TRIPLOG.code,
                            childItems = emptyList(),
                        )
                    }
                    // セクション（月の集計）
                    ll += RecordListAdapter.Item(
                        true,
                        RecordListAdapter.ItemType.SECTION,
                        date = ymDateFormat.parse(me.ym),
                        amount = it.subtotalAmount,
                        occurrenceName = OccurrenceExpense.OccurrenceKbn.OTHER.name,
                        occurrenceKbn = occurrenceKbn,
                        occurrenceSequence = "",
                        isTripLog = false,
                        childItems = li,
                    )
                    // The rows follow their own section and also appear as its childItems; rows
                    // are created with false and sections with true as the first argument. For
                    // example, March and January entries give section March, March rows, section
                    // January, January rows.
                    ll += li
                }
            }
            ret = ll
        }

        return ret
    }

    /**
     * 項目取得
     */
    private suspend fun fetchMonthlyExpenses(): List<MonthlyExpense>? {
        // The indicator is hidden in the finally block even when the call fails, and exceptions of
        // other types still propagate after that.
        showIndicator()

        return try {
            val today = Utility.formatDateStringToYYYYMMDD(Date())
            // The first six characters of today's date string are the end year-month, and the
            // start is 11 years before it, passed through DateUtil.setMonths with 0.
            val targetYM = today.substring(0..5)
            val startYM = targetYM
                .let {
                    DateUtil.plusYears(it, -(FETCH_UNIT_YEARS - 1))
                }
                .let {
                    DateUtil.setMonths(it, 0)
                }

            // Only the first element of the pair returned by the use case is kept.
            MyPageInfoUseCase
                .getAdditionalMonthlyExpensesAsync(this, startYM, targetYM)
                .first

        } catch (ume: MyPageInfoUseCase.MyPageInfoUseCaseException) {
            // エラーダイアログ表示
            val msg = ume.message!!
            // On a connection error, OK returns to IL004TopActivity with CLEAR_TOP and finishes
            // this screen, and the function yields null.
            showConnectionErrorDialog(msg) {
                val i = Intent(this, IL004TopActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(i)
                finish()
            }
            null

        } finally {
            hideIndicator()
        }
    }

    /**
     * エラーダイアログを表示する
     * @param message メッセージ
     * @param callback OKを押された時のコールバック
     */
    private fun showConnectionErrorDialog(message: String, callback: () -> Unit = {}) {
        // setCancelable(false) means the dialog can only be closed with OK, so the callback always
        // runs when it closes.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.btn_il_ok)) { _, _ ->
                callback()
            }
            .setCancelable(false)
            .create()
            .showInOrder()
    }

    /**
     * インジケータを表示する
     */
    private fun showIndicator() {
        // An indicator that is already locked is left as it is, so a second call does not replace
        // its message.
        if (binding.blocker.isLock()) {
            return
        }

        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    /**
     * インジケータを消す
     */
    private fun hideIndicator() {
        // Called unconditionally at start-up and after each fetch, whether or not a lock is
        // active.
        binding.blocker.clearLock()
    }
}
