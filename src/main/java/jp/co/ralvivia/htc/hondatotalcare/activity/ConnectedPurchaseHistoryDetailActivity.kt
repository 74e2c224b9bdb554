/*
 * Shows the details of one purchase. The values come from Intent extras that IntentBuilder writes
 * under the keys in the companion object. onCreate inflates the binding and sets the title before
 * initView runs, because initView writes into the binding. initView appends label/value rows to
 * the detail list. For purchases charged per count with a frequency capacity unit, it also starts
 * an asynchronous usage-history request, and the callback fills the history list and updates its
 * header. Alerts is registered while the activity is resumed and unregistered when it pauses.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUsageSituationGetApi
import jp.co.ralvivia.htc.hondatotalcare.bean.PurchaseDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.PurchaseHistoryDetailActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

class ConnectedPurchaseHistoryDetailActivity : BaseNormalMsgActivity() {

    //課金方式種別
    enum class ChargeMethodCode : Serializable {
        QUANTITY, //回数
        MONTHLY //月定額
    }

    //容量単位種別
    enum class CapacityUnitCode : Serializable {
        FREQUENCY, //回数
        DATA_TRAFFIC //データ通信量
    }

    //購入デバイス種別
    enum class Device : Serializable {
        NAVI,
        SITE,
        APP,
        AUTO,
        ADMIN
    }

    /**
     * The constructor stores the extras that initView always reads: service name, purchase date,
     * amount, charge method and device. The chained setters add optional extras. build returns
     * this same Intent instance, not a copy.
     */
    class IntentBuilder(packageContext: Context, serviceName: String, purchaseDate: String, amount: Int, chargeMethodCode: ChargeMethodCode, device: Device) {

        private val intent: Intent = Intent(packageContext, ConnectedPurchaseHistoryDetailActivity::class.java)

        init {
            intent.putExtra(SERVICE_NAME, serviceName)
            intent.putExtra(PURCHASE_DATE, purchaseDate)
            intent.putExtra(AMOUNT, amount)
            // Enum values go in through the Serializable putExtra overload, and initView reads
            // them back with getSerializableExtra and compares them with ==.
            intent.putExtra(CHARGE_METHOD_CODE, chargeMethodCode)
            intent.putExtra(DEVICE, device)
        }

        /**
         * The usage-history request is made only when both packageId and saleMethodId are set and
         * non-empty.
         */
        fun packageId(packageId: String): IntentBuilder {
            intent.putExtra(PACKAGE_ID, packageId)
            return this
        }

        /**
         * The expiry row appears only when the charge method is not MONTHLY and the string parses
         * to a non-null date.
         */
        fun expDate(expDate: String): IntentBuilder {
            intent.putExtra(EXP_DATE, expDate)
            return this
        }

        /**
         * If this is left unset, the FREQUENCY comparison in initView fails, so the history
         * section is never shown.
         */
        fun capacityUnitCode(capacityUnitCode: CapacityUnitCode): IntentBuilder {
            intent.putExtra(CAPACITY_UNIT_CODE, capacityUnitCode)
            return this
        }

        fun saleMethodId(saleMethodId: String): IntentBuilder {
            intent.putExtra(SALE_METHOD_ID, saleMethodId)
            return this
        }

        /**
         * This is optional. When absent, initView passes null to the API's PackageInfo.
         */
        fun contractNumber(contractNumber: String): IntentBuilder {
            intent.putExtra(CONTRACT_NUMBER, contractNumber)
            return this
        }

        fun planName(planName: String): IntentBuilder {
            intent.putExtra(PLAN_NAME, planName)
            return this
        }

        /**
         * Compared with PurchaseDTO.TrialPurchaseFlg.TRIAL.code. It shows the free label only when
         * the amount is also 0.
         */
        fun trialPurchaseFlg(trialPurchaseFlg: String): IntentBuilder {
            intent.putExtra(TRIAL_PURCHASE_FLG, trialPurchaseFlg)
            return this
        }

        /**
         * Compared with PurchaseDTO.AdminPurchaseFlg.ADMIN.code. A match overrides every other
         * amount format.
         */
        fun adminPurchaseFlg(adminPurchaseFlg: String): IntentBuilder {
            intent.putExtra(ADMIN_PURCHASE_FLG, adminPurchaseFlg)
            return this
        }

        fun build(): Intent {
            return intent
        }

    }
    /**
     * Assigned in onCreate before initView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PurchaseHistoryDetailActivityBinding

    /**
     * IntentBuilder and initView share these keys for writing and reading, so renaming one side
     * alone would make the read miss the extra.
     */
    companion object {
        private const val SERVICE_NAME = "serviceName"
        private const val PLAN_NAME = "planName"
        private const val PURCHASE_DATE = "purchaseDate"
        private const val AMOUNT = "amount"
        private const val CHARGE_METHOD_CODE = "chargeMethodCode"
        private const val DEVICE = "device"
        private const val PACKAGE_ID = "packageId"
        private const val EXP_DATE = "expDate"
        private const val SALE_METHOD_ID = "saleMethodId"
        private const val CONTRACT_NUMBER = "contractNumber"
        private const val TRIAL_PURCHASE_FLG = "trialPurchaseFlg"
        private const val ADMIN_PURCHASE_FLG = "adminPurchaseFlg"
        private const val CAPACITY_UNIT_CODE = "capacityUnitCode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseHistoryDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)

        val title = findViewById<TextView>(R.id.title)
        title.typeface = font
        title.text = getString(R.string.connected_purchase_detail_title)

        // Must follow setContentView, since initView adds rows to views in the inflated binding.
        initView()
    }

    override fun onResume() {
        // Paired with the unregister in onPause, so Alerts holds this activity only while it is in
        // the foreground.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * Rows are appended in call order: service name, optional plan name, purchase date, amount,
     * optional expiry, device. Moving a block therefore changes the on-screen order.
     */
    private fun initView() {
        val inflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)

        // 使用履歴
        if (intent.getSerializableExtra(CHARGE_METHOD_CODE) == ChargeMethodCode.QUANTITY &&
            intent.getSerializableExtra(CAPACITY_UNIT_CODE) == CapacityUnitCode.FREQUENCY) {
            // This header text only marks the request as in progress. The callback or the else
            // branch below replaces it.
            binding.historySectionHeader.text = getString(R.string.connected_purchase_detail_history_getting)
            binding.historySectionHeader.typeface = font
            binding.historySectionHeader.visibility = View.VISIBLE
            binding.historyEmptyMessage.typeface = font
            binding.historyList.visibility = View.VISIBLE

            // When the extra exists, the !! assumes its value is non-null. A key stored with a
            // null value would throw here.
            val packageId = if (intent.hasExtra(PACKAGE_ID)) intent.getStringExtra(PACKAGE_ID)!! else ""
            val saleMethodId = if (intent.hasExtra(SALE_METHOD_ID)) intent.getStringExtra(SALE_METHOD_ID)!! else ""
            val contractNumber = if (intent.hasExtra(CONTRACT_NUMBER)) intent.getStringExtra(CONTRACT_NUMBER)  else null

            // Either ID being empty skips the request and shows the failure text right away. The
            // history list stays visible but empty.
            if (!TextUtils.isEmpty(packageId) && !TextUtils.isEmpty(saleMethodId)) {
                getUsageSituation(packageId, saleMethodId, contractNumber, inflater, font)
            } else {
                binding.historySectionHeader.text = getString(R.string.connected_purchase_detail_history_get_failed)
            }

        }

        // サービス名
        val serviceName = intent.getStringExtra(SERVICE_NAME)!!
        createCell(inflater, binding.detailList, font,
            getString(R.string.connected_purchase_detail_category_service_name), serviceName)

        // プラン名
        if (intent.hasExtra(PLAN_NAME)) {
            val planName = intent.getStringExtra(PLAN_NAME)!!
            createCell(inflater, binding.detailList, font, getString(R.string.connected_purchase_detail_category_plan_name), planName)
        }

        // 購入日
        val dateFormatDate = SimpleDateFormat(getString(R.string.connected_purchase_detail_history_date_format), Locale.JAPAN)
        // The purchase date extra is parsed as a yyyyMMdd string without slashes, then reformatted
        // with the resource pattern in the Japanese locale.
        val purchaseDate = dateFormatDate.format(Utility.parseDateStringNoSlashYYYYMMDD(intent.getStringExtra(PURCHASE_DATE)))
        createCell(inflater, binding.detailList, font,
            getString(R.string.connected_purchase_detail_category_buy_date), purchaseDate)

        // 金額
        val amount = intent.getIntExtra(AMOUNT, 0)
        val amountStr: String
        // The branches are checked in order. For example, a trial purchase with amount 500 and
        // QUANTITY falls through to the per-count format, not the free label.
        if (intent.getStringExtra(ADMIN_PURCHASE_FLG) == PurchaseDTO.AdminPurchaseFlg.ADMIN.code) {
            amountStr = getString(R.string.connected_purchase_detail_category_amount_admin)
        } else if (intent.getStringExtra(TRIAL_PURCHASE_FLG) == PurchaseDTO.TrialPurchaseFlg.TRIAL.code && amount == 0) {
            //無料ならばそのように表示
            amountStr = getString(R.string.connected_purchase_detail_category_amount_free)
        } else if (intent.getSerializableExtra(CHARGE_METHOD_CODE) == ChargeMethodCode.QUANTITY) {
            //回数なら回単位表示
            amountStr = String.format(getString(R.string.connected_purchase_detail_amount_format), amount)
        } else {
            //月額なら月単位表示
            amountStr = String.format(getString(R.string.connected_purchase_detail_amount_month_format), amount)
        }
        createCell(inflater, binding.detailList, font,
            getString(R.string.connected_purchase_detail_category_amount), amountStr)

        // 有効期限(月額の場合は無し)
        if (intent.getSerializableExtra(CHARGE_METHOD_CODE) != ChargeMethodCode.MONTHLY && intent.hasExtra(EXP_DATE)) {
            val expDate = Utility.parseDateStringNoSlashYYYYMMDD(intent.getStringExtra(EXP_DATE))
            if (expDate != null) {
                val expDateFormat = dateFormatDate.format(expDate)
                createCell(inflater, binding.detailList, font,
                    getString(R.string.connected_purchase_detail_category_exp_date), expDateFormat)
            }
        }

        // デバイス
        val device: String
        val deviceSource = intent.getSerializableExtra(DEVICE)
        // An unrecognised or missing device still produces a row, with an empty value.
        device = if (deviceSource == Device.NAVI) {
            getString(R.string.connected_purchase_detail_buy_device_navi)
        } else if (deviceSource == Device.SITE) {
            getString(R.string.connected_purchase_detail_buy_device_site)
        }else if (deviceSource == Device.APP) {
            getString(R.string.connected_purchase_detail_buy_device_app)
        } else if (deviceSource == Device.AUTO) {
            getString(R.string.connected_purchase_detail_buy_device_auto)
        } else if (deviceSource == Device.ADMIN) {
            getString(R.string.connected_purchase_detail_buy_device_admin)
        } else {
            ""
        }
        createCell(inflater, binding.detailList, font,
            getString(R.string.connected_purchase_detail_category_device), device)

    }

    /**
     * Inflates with attachToRoot false so the cell takes layout params from parent, then appends
     * it explicitly with addView. Each call adds one row at the end.
     */
    private fun createCell(inflater: LayoutInflater, parent: ViewGroup, font: Typeface, category: String, value: String) {
        val cellView = inflater.inflate(R.layout.purchase_history_detail_cell, parent, false)

        val categoryView = cellView.findViewById<TextView>(R.id.category)
        categoryView.typeface = font
        categoryView.text = category

        val valueView = cellView.findViewById<TextView>(R.id.value)
        valueView.typeface = font
        valueView.text = value

        parent.addView(cellView)
    }

    /**
     * Builds a request that asks for usage history for the given package, sale method and optional
     * contract number. Both callbacks update only the history section, which may be after initView
     * has already filled the detail list.
     */
    private fun getUsageSituation(packageId: String, saleMethodId: String, contractNumber: String?, inflater: LayoutInflater, font: Typeface) {
        ConnectedUsageSituationGetApi(this).showUsageHistory(ConnectedUsageSituationGetApi.ShowUsageHistoryFlg.YES)
            .packageInfo(ConnectedUsageSituationGetApi.PackageInfo(packageId, saleMethodId, contractNumber))
            .get(object: Callback<ConnectedUsageSituationGetApi.Response> {
                override fun onSuccess(response: ConnectedUsageSituationGetApi.Response) {
                    // Any non-null error code is treated as a failure, whatever the rest of the
                    // response holds.
                    val errorCode = response.errorCode
                    if (errorCode != null) {
                        binding.historySectionHeader.text = getString(R.string.connected_purchase_detail_history_get_failed)
                        return
                    }

                    // Only the first usage situation is used. Both the situation list and that
                    // entry's solution list must be non-empty for the history to be shown.
                    if (response.usageSituationList.isEmpty() ||
                        response.usageSituationList.first().solutionList.isEmpty()) {
                        binding.historySectionHeader.text = getString(R.string.connected_purchase_detail_history_get_failed)
                        return
                    }

                    binding.historySectionHeader.text = getString(R.string.connected_purchase_detail_history)

                    val historyList = response.usageSituationList.first().useHistoryList
                    // An empty history still counts as success: the header shows the normal title
                    // and the empty message becomes visible.
                    if (historyList.isEmpty()) {
                        binding.historyEmptyMessage.visibility = View.VISIBLE
                        return
                    }

                    // Sorted newest first by parsing useDatetime as yyyyMMddHHmmss. The same parse
                    // is repeated below for display.
                    val historyListSorted = historyList.sortedByDescending { Utility.parseDateStringWithFormat(it.useDatetime, "yyyyMMddHHmmss") }

                    val dateFormatDate = SimpleDateFormat(getString(R.string.connected_purchase_detail_history_date_format), Locale.JAPAN)

                    for(history in historyListSorted) {
                        val historyDate = dateFormatDate.format(Utility.parseDateStringWithFormat(history.useDatetime, "yyyyMMddHHmmss"))
                        // The category column here holds the formatted count, and the value column
                        // holds the date. This is the reverse of how the detail rows are used.
                        val amountHistoryStr = String.format(getString(R.string.connected_purchase_detail_category_count), history.useTotalAmount.toInt())
                        createCell(inflater, binding.historyList, font, amountHistoryStr, historyDate)
                    }
                }

                // On failure, only the header changes. The history list stays visible with no
                // rows.
                override fun onFailure(errorMessage: String) {
                    binding.historySectionHeader.text = getString(R.string.connected_purchase_detail_history_get_failed)
                }
            })
    }

}
