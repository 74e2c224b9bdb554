/*
 * Shows the connected-service purchase history as a paged list and opens a detail screen for a
 * tapped row. onCreate sets up the list, its adapter and an over-scroll listener, then requests
 * the first page, and each later over-scroll requests the next page starting at startPosition.
 * getHistoryList locks the screen and calls the purchase-list API. On a usable result it appends
 * the rows to purchaseHistoryList, advances startPosition and calls updateScreen, which refills
 * the adapter from the whole list. Any API error or failure shows a popup whose button closes the
 * screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedSolutionPurchaseListGetApi
import jp.co.ralvivia.htc.hondatotalcare.bean.PurchaseDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.PurchaseHistoryActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.ImageGetter
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.co.ralvivia.htc.hondatotalcare.widget.OverScrollListView2
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

class ConnectedPurchaseHistoryActivity : BaseNormalMsgActivity() {

    companion object {
        private const val FUNCTION_ID = "PurcHis"

        private const val USER_ID = "PurcHis"

        /**
         * Number of rows asked for per request; it is sent as a string together with the 1-based
         * startPosition.
         */
        private const val REQUEST_SIZE = 20
    }

    private lateinit var binding: PurchaseHistoryActivityBinding

    /**
     * Total rows the server reports; it stays -1 until the first usable response and becomes 0
     * when the reported count is not a number.
     */
    private var totalCount = -1

    /**
     * Every row loaded so far, in page order; list view positions index straight into it, which
     * the click listener relies on.
     */
    private lateinit var purchaseHistoryList: List<PurchaseDTO>

    private lateinit var listFont: Typeface

    /**
     * 1-based index of the first row of the next page; with REQUEST_SIZE 20 the first call asks
     * for rows from 1, and a reply with lastNo 20 moves it to 21.
     */
    private var startPosition = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.purchase_history_activity)

        binding = PurchaseHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen starts unlocked; getHistoryList locks it again before each request.
        binding.blocker.clearLock()

        purchaseHistoryList = mutableListOf()

        findViewById<TextView>(R.id.title)
            .apply {
                typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this@ConnectedPurchaseHistoryActivity)
                text = getString(R.string.connected_purchase_history_title)
            }

        // Same font file as the title, kept for the adapter rows and the empty message.
        listFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        val adapter = PurchaseHistoryAdapter(this, listFont)
        binding.purchaseHistoryList
            .apply {
                setDivider(null)
                this.adapter = adapter
                onItemClickListener = listItemClickListener
                // Each over-scroll at the list's edge fetches another page, so paging depends on
                // this listener together with startPosition.
                setOnOverScrollListener(
                    object : OverScrollListView2.OnOverScrollListener {
                        override fun onOverScroll() {
                            getHistoryList()
                        }
                    })
            }

        binding.emptyMessage
            .typeface = listFont

        // First page load.
        getHistoryList()
    }

    override fun onResume() {
        // Registration here is paired with unregistration in onPause, so alerts are hooked only
        // while the screen is in front.
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * Maps the tapped row's codes to the detail screen's own enums and starts it; unknown charge
     * codes fall back to MONTHLY, unknown device codes to ADMIN and unknown capacity codes to
     * DATA_TRAFFIC.
     */
    private val listItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        purchaseHistoryList[position].apply {
            startActivity(
                ConnectedPurchaseHistoryDetailActivity.IntentBuilder(
                    this@ConnectedPurchaseHistoryActivity,
                    packageName,
                    purchaseDate,
                    taxExAmount.toInt(),
                    // チャージ方式コード
                    when (PurchaseDTO.ChargeMethodCd.fromCode(chargeMethodCd)) {
                        PurchaseDTO.ChargeMethodCd.QUANTITY -> ConnectedPurchaseHistoryDetailActivity.ChargeMethodCode.QUANTITY
                        else -> ConnectedPurchaseHistoryDetailActivity.ChargeMethodCode.MONTHLY
                    },
                    // 申込端末
                    when (PurchaseDTO.ApplDevice.fromCode(device)) {
                        PurchaseDTO.ApplDevice.NAVI -> ConnectedPurchaseHistoryDetailActivity.Device.NAVI
                        PurchaseDTO.ApplDevice.SITE -> ConnectedPurchaseHistoryDetailActivity.Device.SITE
                        PurchaseDTO.ApplDevice.APP -> ConnectedPurchaseHistoryDetailActivity.Device.APP
                        PurchaseDTO.ApplDevice.AUTO -> ConnectedPurchaseHistoryDetailActivity.Device.AUTO
                        else -> ConnectedPurchaseHistoryDetailActivity.Device.ADMIN
                    }
                ).packageId(packageId)
                    .expDate(endDate)
                    // 容量単位コード
                    .capacityUnitCode(
                        when (PurchaseDTO.CapacityUnitCd.fromCode(capacityUnitCd)) {
                            PurchaseDTO.CapacityUnitCd.FREQUENCY -> ConnectedPurchaseHistoryDetailActivity.CapacityUnitCode.FREQUENCY
                            else -> ConnectedPurchaseHistoryDetailActivity.CapacityUnitCode.DATA_TRAFFIC
                        }
                    ).trialPurchaseFlg(trialPurchaseFlg)
                    .adminPurchaseFlg(adminPurchaseFlg)
                    .also {
                        // Sale method, plan name and contract number are passed only for QUANTITY
                        // charging; for other rows they stay unset on the builder.
                        if (PurchaseDTO.ChargeMethodCd.fromCode(chargeMethodCd) == PurchaseDTO.ChargeMethodCd.QUANTITY) {
                            it.saleMethodId(saleMethodId)
                                .planName(saleMethodName)
                                .contractNumber(purchaseNumber)
                        }
                    }
                    .build()
            )
        }
    }

    /**
     * 画面更新
     */
    private fun updateScreen() {
        // Refills the adapter from the full accumulated list rather than adding just the new page,
        // so the adapter always mirrors purchaseHistoryList.
        if (purchaseHistoryList.isNotEmpty()) {
            (binding.purchaseHistoryList.adapter ?: PurchaseHistoryAdapter(this, listFont)).run {
                this as PurchaseHistoryAdapter
                clear()
                addAll(purchaseHistoryList)
                // オーバースクロールされないよう、スクロール位置を調整
                if (purchaseHistoryList.isNotEmpty()) {
                    // Moves only when scrollY is positive, keeping the X position; for example
                    // scrollY 5 becomes 3.
                    if (binding.purchaseHistoryList.scrollY > 0) {
                        binding.purchaseHistoryList.scrollTo(
                            binding.purchaseHistoryList.scrollX,
                            binding.purchaseHistoryList.scrollY - 2
                        )
                    }
                }
            }
            // Once every reported row is loaded, for example 35 rows with totalCount 35,
            // over-scrolling is switched off for the list.
            if (purchaseHistoryList.size >= totalCount) {
                binding.purchaseHistoryList.overScrollMode = View.OVER_SCROLL_NEVER
            }
        } else {
            // 履歴なしの場合は、メッセージを表示
            binding.purchaseHistoryList.visibility = View.GONE
            binding.emptyMessage.visibility = View.VISIBLE
        }
    }

    private fun getHistoryList() {
        // Locks the screen with a loading message; both callbacks clear the lock first, so any
        // result or error unlocks it.
        binding.blocker.setLock(getString(R.string.msg_il_049))

        ConnectedSolutionPurchaseListGetApi(
            FUNCTION_ID,
            USER_ID,
            startPosition.toString(),
            REQUEST_SIZE.toString(),
            this
        ).get(object :
            Callback<ConnectedSolutionPurchaseListGetApi.PurchaseListResponse> {
            override fun onSuccess(response: ConnectedSolutionPurchaseListGetApi.PurchaseListResponse) {
                binding.blocker.clearLock()

                // ERROR_NOT_FOUND_PURCHASE goes through the same path as SUCCESS, so when no rows
                // have been loaded updateScreen shows the empty message instead of an error.
                when (ConnectedSolutionPurchaseListGetApi.PurchaseListResponse.Result.fromCode(response.resultCode)) {
                    ConnectedSolutionPurchaseListGetApi.PurchaseListResponse.Result.SUCCESS,
                    ConnectedSolutionPurchaseListGetApi.PurchaseListResponse.Result.ERROR_NOT_FOUND_PURCHASE,
                    -> {
                        totalCount = response.totalCount.toIntOrNull() ?: 0
                        // Because the declared type is a read-only List, this builds a new list
                        // with the page appended and assigns it back.
                        purchaseHistoryList += response.purchaseList
                        // Falls back to totalCount when lastNo is not a number; for example
                        // totalCount 35 gives startPosition 36, one past the last row.
                        startPosition = (response.lastNo.toIntOrNull() ?: totalCount) + 1

                        updateScreen()
                    }
                    else -> {
                        // Any other result code shows a generic communication message, and closing
                        // it ends the screen.
                        showErrorPopup(getString(R.string.connected_filed_communication_api))
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                binding.blocker.clearLock()

                showErrorPopup(errorMessage)
            }
        })
    }

    /**
     * The dialog's only button finishes the activity, so every error path leaves this screen.
     */
    private fun showErrorPopup(message: String) {
        DialogBuilder.createDefaultAlertDialog(
            this,
            null,
            message,
            getString(R.string.connected_purchase_history_popup_close)
        ) { _, _ -> finish() }.showInOrder()
    }

    /**
     * Adapter for the history rows; each row uses one cell layout, and its views are cached in a
     * ViewHolder stored on the cell's tag.
     */
    class PurchaseHistoryAdapter(
        context: Context,
        val font: Typeface
    ) :
        ArrayAdapter<PurchaseDTO>(context, 0) {
        private var inflater: LayoutInflater? =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        private var resources: Resources = context.resources
        /**
         * The date pattern comes from resources and is applied with the Japanese locale; it is
         * used only for the purchase date column.
         */
        private val dateFormat = SimpleDateFormat(
            resources.getString(R.string.connected_purchase_history_date_format),
            Locale.JAPAN
        )

        class ViewHolder {
            var image: ImageView? = null
            var date: TextView? = null
            var name: TextView? = null
            var saleMethodName: TextView? = null
        }

        /**
         * Reuses convertView when given and takes its holder from the tag; a fresh cell looks its
         * views up once and sets the shared font on each text view.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            if (convertView == null) {
                view = inflater!!.inflate(R.layout.purchase_history_cell, parent, false)
                holder = ViewHolder().apply {
                    image = view.findViewById(R.id.package_img)
                    date = view.findViewById<TextView>(R.id.package_date).apply {
                        typeface = font
                    }
                    name = view.findViewById<TextView>(R.id.package_name).apply {
                        typeface = font
                    }
                    saleMethodName = view.findViewById<TextView>(R.id.sale_method_name).apply {
                        typeface = font
                    }
                }
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
                // Hides the recycled icon up front so the previous row's image is not left
                // showing; it becomes visible again only when the new row has an icon URL.
                holder.image!!.apply {
                    visibility = View.INVISIBLE
                }
            }

            // 変数nullの場合は、データ未設定で返す
            getItem(position)?.run {
                holder.apply {
                    // 画像選択
                    if (!TextUtils.isEmpty(this@run.iconUrl)) {
                        ImageGetter(this@run.iconUrl)
                            .errorResId(R.drawable.icon_no_image)
                            .into(image!!)
                        image!!.visibility = View.VISIBLE
                    }
                    // 購入日
                    Utility.parseDateStringNoSlashYYYYMMDD(this@run.purchaseDate)?.let {
                        date!!.text = dateFormat.format(it)
                    }
                    // パッケージ名
                    name!!.text = this@run.packageName
                    // プラン名 (あれば)
                    if (this@run.saleMethodName.isNotBlank()) {
                        saleMethodName!!.text = this@run.saleMethodName
                        saleMethodName!!.visibility = View.VISIBLE
                    } else {
                        saleMethodName!!.visibility = View.GONE
                    }
                }
            } ?: holder.apply {
                // With no item at this position the cell is cleared: the icon is hidden and the
                // date and name are blanked.
                image!!.visibility = View.INVISIBLE
                date!!.text = ""
                name!!.text = ""
            }

            return view
        }
    }
}
