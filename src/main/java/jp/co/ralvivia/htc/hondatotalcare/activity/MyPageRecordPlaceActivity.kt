/*
 * Shows a list of ways to pick a place for a record and returns the chosen place to the caller
 * through the activity result. Map and history rows launch their own screens for a result, and
 * onActivityResult repackages what they return under this class's RESULT_ keys with the RecordSpot
 * place code. For the PARTS kind, an extra first row downloads the user's dealers with
 * MyDealersGetManager and, through myDealersManagerListener, returns one dealer with the MyDealer
 * place code. The isMyDealerLoading flag and the downloader field are shared across the click
 * handler, onPause, onResume and the listener, so a download cancelled on pause is started again
 * on resume.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.Il008eChangePlaceActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.api.MyDealersGetManager
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.bean.MyDealerData
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.ui.adapter.ListAdapter
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater
import jp.ne.taldevo.framework.util.FontUtil

class MyPageRecordPlaceActivity : BaseNormalMsgActivity() {

    /**
     * Kept so onPause can cancel a running download; it is set to null only when onPause cancels a
     * download that is still connecting.
     */
    private var myDealersDownloader: MyDealersGetManager? = null
    private lateinit var binding: Il008eChangePlaceActivityBinding

    /**
     * Set true when the dealer row is tapped and false only once the listener has handled a
     * MyDealersGetManager result, so a download cancelled by onPause is restarted in onResume.
     */
    private var isMyDealerLoading = false

    /**
     * Assigned in onCreate before createList runs, because both the row list and the index mapping
     * in listClickListener depend on it.
     */
    private lateinit var occurrenceKbn: OccurrenceExpense.OccurrenceKbn
    /**
     * May be null; it is only compared with MyDealer to decide whether the dealer row shows a
     * check mark.
     */
    private var placeClass: PlaceClass? = null

    companion object {
        const val OCCURRENCE_KBN = "occurrenceKbn"
        const val PLACE_CLASS = "placeClass"

        const val RESULT_NAME = "resultName"
        const val RESULT_SPOT_NUMBER = "resultSpotNumber"
        const val RESULT_LATITUDE = "resultLatitude"
        const val RESULT_LONGITUDE = "resultLongitude"
        const val RESULT_PLACE_KBN = "resultPlaceKbn"

        /**
         * Row positions when there is no dealer row (any kind other than PARTS).
         */
        private const val MAP_SELECT_INDEX = 0
        private const val HISTORY_INDEX = 1

        /**
         * Row positions for PARTS, where the dealer row comes first and pushes the other two rows
         * down by one.
         */
        private const val PARTS_MY_DEALER_INDEX = 0
        private const val PARTS_MAP_SELECT_INDEX = 1
        private const val PARTS_HISTORY_INDEX = 2

        private const val REQUEST_CODE_MAP_SELECT = 1000
        private const val REQUEST_CODE_HISTORY = 1001

        /**
         * 場所選択画面の生成.
         *
         * @param context       コンテキスト
         * @param occurrenceKbn 作成時区分種別
         * @param placeClass    場所種別
         */
        fun createIntent(
            context: Context,
            occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
            placeClass: PlaceClass? = null
        ): Intent {
            // A null placeClass is still stored as an extra, and onCreate reads it back as null.
            return Intent(context, MyPageRecordPlaceActivity::class.java).apply {
                putExtra(OCCURRENCE_KBN, occurrenceKbn)
                putExtra(PLACE_CLASS, placeClass)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = Il008eChangePlaceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
            .also { binding.TextView01.typeface = it }

        // A missing extra falls back to OTHER, which gives the two-row list without the dealer
        // row.
        occurrenceKbn = intent.getSerializableExtra(OCCURRENCE_KBN) as OccurrenceExpense.OccurrenceKbn?
            ?: OccurrenceExpense.OccurrenceKbn.OTHER
        placeClass = intent.getSerializableExtra(PLACE_CLASS) as PlaceClass?

        binding.TextView01.text = getString(R.string.record_controller_place_cell_title)
        binding.blocker.clearLock()

        // Runs last because createList reads both occurrenceKbn and placeClass.
        createList(binding)
    }

    override fun onResume() {
        Alerts.register(this)
        super.onResume()

        // The flag is still true only when a download was interrupted before the listener
        // finished, so the screen is locked again and a new manager is started.
        if (isMyDealerLoading) {
            binding.blocker.setLock(getString(R.string.msg_il_061))
            myDealersDownloader = MyDealersGetManager(this).apply {
                addManagerListener(myDealersManagerListener)
            }.also {
                it.start()
            }
        }
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
        myDealersDownloader?.let {
            // Only a download that is still connecting is cancelled and dropped, and
            // isMyDealerLoading stays true so onResume can retry it.
            if (it.isConnecting) {
                it.cancel()
                myDealersDownloader = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, unknown request codes and a null data intent all leave this screen
        // open without setting a result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MAP_SELECT && data != null) {
                val resultIntent = Intent().apply {
                    putExtra(
                        RESULT_NAME,
                        data.getStringExtra(RESULT_NAME)
                    )
                    putExtra(
                        RESULT_LATITUDE,
                        data.getDoubleExtra(RESULT_LATITUDE, 0.0)
                    )
                    putExtra(
                        RESULT_LONGITUDE,
                        data.getDoubleExtra(RESULT_LONGITUDE, 0.0)
                    )
                    // Both the map and history paths report RecordSpot, so the caller can tell
                    // them apart from a dealer only by this code.
                    putExtra(RESULT_PLACE_KBN, PlaceClass.RecordSpot.code)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else if (requestCode == REQUEST_CODE_HISTORY && data != null) {
                val resultIntent = Intent().apply {
                    putExtra(
                        RESULT_SPOT_NUMBER,
                        data.getSerializableExtra(RESULT_SPOT_NUMBER)
                    )
                    // The history screen returns its name under "resultSpotName", and it is copied
                    // to RESULT_NAME so callers read one key for every path. The spot number is
                    // passed on only on this path.
                    putExtra(
                        RESULT_NAME,
                        data.getStringExtra("resultSpotName")
                    )
                    putExtra(
                        RESULT_LATITUDE,
                        data.getDoubleExtra(RESULT_LATITUDE, 0.0)
                    )
                    putExtra(
                        RESULT_LONGITUDE,
                        data.getDoubleExtra(RESULT_LONGITUDE, 0.0)
                    )
                    putExtra(RESULT_PLACE_KBN, PlaceClass.RecordSpot.code)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Maps the tapped position to an action by kind. For PARTS, position 1 opens the map screen,
     * while for any other kind position 1 opens history.
     */
    private val listClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->

        if (occurrenceKbn == OccurrenceExpense.OccurrenceKbn.PARTS && i == PARTS_MY_DEALER_INDEX) {
            // マイディーラーを選択
            binding.blocker.setLock(getString(R.string.msg_il_061))
            this.myDealersDownloader = MyDealersGetManager(this).apply {
                addManagerListener(myDealersManagerListener)
            }
            // Set before start so that, if the activity pauses mid-download, onResume knows to
            // restart it.
            isMyDealerLoading = true
            this.myDealersDownloader?.start()

        } else if ((occurrenceKbn == OccurrenceExpense.OccurrenceKbn.PARTS && i == PARTS_MAP_SELECT_INDEX)
            || (occurrenceKbn != OccurrenceExpense.OccurrenceKbn.PARTS && i == MAP_SELECT_INDEX)) {
            // 地図上で選択
            val intent = Intent(this, MyPageRecordPlaceNewActivity::class.java).apply {
                putExtra(OCCURRENCE_KBN, occurrenceKbn)
            }
            startActivityForResult(intent, REQUEST_CODE_MAP_SELECT)

        } else if ((occurrenceKbn == OccurrenceExpense.OccurrenceKbn.PARTS && i == PARTS_HISTORY_INDEX)
            || (occurrenceKbn != OccurrenceExpense.OccurrenceKbn.PARTS && i == HISTORY_INDEX)) {
            // 履歴から選択
            val intent = Intent(this, MyPageRecordPlaceHistoryActivity::class.java).apply {
                putExtra(OCCURRENCE_KBN, occurrenceKbn)
            }
            startActivityForResult(intent, REQUEST_CODE_HISTORY)
        }
    }

    private val myDealersManagerListener = ManagerListenerIF { manager ->
        receiveEvent(manager)
        // If receiveEvent leaves isChk false, the listener stops here and leaves the lock and the
        // loading flag as they are.
        if (!isChk) {
            return@ManagerListenerIF
        }

        val myDealersManager = manager
        if (myDealersManager is MyDealersGetManager) {

            val code = myDealersManager.apiResultCode
            // A result code of 0 means success, -3 means a network error, and any other code is
            // treated as an API error.
            if (code == 0) {
                val myDelaerInfo = myDealersManager.myDelaerInfo
                // With two or more dealers, the one linked to the selected car is chosen. A single
                // dealer is used as-is, and an empty list gives null, which shows the API error
                // dialog.
                val myDealerData: MyDealerData? = if (myDelaerInfo.size >= 2) {
                    getSelectCarMyDealer(myDelaerInfo)

                } else if (myDelaerInfo.size == 1) {
                    myDelaerInfo[0]

                } else {
                    null
                }

                if (myDealerData != null) {
                    val intent = Intent().apply {
                        putExtra(RESULT_NAME, myDealerData.dealerName)
                        putExtra(RESULT_LATITUDE, myDealerData.lat.toDouble())
                        putExtra(RESULT_LONGITUDE, myDealerData.lon.toDouble())
                        putExtra(RESULT_PLACE_KBN, PlaceClass.MyDealer.code)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showApiErrorDialog()
                }
            } else if (myDealersManager.apiResultCode == -3) {
                // ネットワークエラーの場合
                showNetworkErrorDialog()
            } else {
                // 通信エラーの場合
                showApiErrorDialog()
            }

            // Runs after every branch for a MyDealersGetManager result, including the error
            // dialogs, so the screen is unlocked and onResume will not restart the download.
            isMyDealerLoading = false
            binding.blocker.clearLock()
        }
    }

    private fun createList(binding: Il008eChangePlaceActivityBinding) {
        val list: MutableList<DtoMotherInflater> = ArrayList()

        if (occurrenceKbn == OccurrenceExpense.OccurrenceKbn.PARTS) {
            // The dealer row gets no next-page arrow, because choosing it returns a result
            // directly; it shows a check mark when the caller passed MyDealer.
            list.add(createDto(R.string.lbl_il_my_dealer, false, placeClass == PlaceClass.MyDealer))
        }
        list.add(createDto(R.string.lbl_il_map_new_select, true))
        list.add(createDto(R.string.lbl_il_his_select, true))
        val adapter = ListAdapter(this, list)
        binding.listView1.adapter = adapter
        binding.listView1.onItemClickListener = listClickListener
    }

    /**
     * The check image is set after the arrow, so when both flags are true the check mark replaces
     * the arrow.
     */
    private fun createDto(sRes: Int, isShowNextPage: Boolean, isSelected: Boolean = false): DtoCommonInflater {
        val dto = DtoCommonInflater()
        dto.setLeft_first_line_text(getString(sRes))
        dto.setLeft_first_line_text_color(
            ContextCompat.getColor(this, jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text)
        )
        dto.setLeft_first_line_text_font(3)
        if (isShowNextPage) {
            dto.setRight_outer_img(ContextCompat.getDrawable(this, R.drawable.btn_next_page_2))
        }
        if (isSelected) {
            dto.setRight_outer_img(ContextCompat.getDrawable(this, R.drawable.btn_check))
        }
        return dto
    }

    /**
     * マイディーラー問合せで返ってきたリストから 選択中の車に紐づくマイディーラーを取得します。
     * @param myDealersData リスト
     * @return マイディーラー
     */
    private fun getSelectCarMyDealer(myDealersData: List<MyDealerData>): MyDealerData? {

        // Returns the first dealer whose productOwnId equals the stored one. When the stored id is
        // null, nothing matches and the result is null.
        val productOwnId = LocalData.getInstance().productOwnId
        for (myDealer in myDealersData) {
            if (productOwnId != null && productOwnId == myDealer.productOwnId) {
                return myDealer
            }
        }
        return null
    }

    /**
     * Used both for non-zero, non-network result codes and for a successful call that yields no
     * usable dealer.
     */
    private fun showApiErrorDialog() {

        DialogBuilder.createDefaultAlertDialog(
            this,
            null,
            getString(R.string.mypage_filed_communication_api_message),
            getString(R.string.btn_il_ok),
            null
        ).showInOrder()
    }

    private fun showNetworkErrorDialog() {

        DialogBuilder.createDefaultAlertDialog(
            this,
            null,
            getString(R.string.mypage_not_connection_to_internet_message),
            getString(R.string.btn_il_ok),
            null
        ).showInOrder()
    }
}
