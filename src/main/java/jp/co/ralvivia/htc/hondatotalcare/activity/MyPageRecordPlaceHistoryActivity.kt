/*
 * Shows a list of places the user entered before for one expense category and returns the chosen
 * place to the calling screen. onCreate reads the category from the launching intent. The first
 * onResume locks the screen and starts a place download, passing a use_kbn code derived from that
 * category. The listener then turns the downloaded places into list rows, and a row click packs
 * the place into the result intent and finishes. Every error path shows a dialog whose OK button
 * closes the screen. onPause cancels a download that is still running, so the next onResume starts
 * a new one.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import java.io.Serializable
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense.OccurrenceKbn
import jp.co.ralvivia.htc.hondatotalcare.databinding.Il008gRecordChangeLogActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.R as taldevoFrameworkR
import jp.ne.taldevo.framework.api.TaldevoUserPlaceDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.bean.TaldevoUserPlace
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.ui.adapter.ListAdapter
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater
import jp.ne.taldevo.framework.util.FontUtil

/**
 * Il008g：入力履歴リスト画面
 * IL008
 *
 */
class MyPageRecordPlaceHistoryActivity : BaseNormalMsgActivity() {

    /**
     * The RESULT_* keys name the extras of the returned intent. The HISTORY_* strings are the
     * use_kbn values sent to the downloader, one per category.
     */
    companion object {
        // 入力履歴リストの返却項目
        /** スポット番号  */
        const val RESULT_SPOT_NUMBER = "resultSpotNumber"
        /** スポット名  */
        const val RESULT_SPOT_NAME = "resultSpotName"
        /** 緯度  */
        const val RESULT_LATITUDE = "resultLatitude"
        /** 経度  */
        const val RESULT_LONGITUDE = "resultLongitude"

        /** 発生区分  */
        const val OCCURRENCE_KBN = "occurrenceKbn"

        /** 燃料の入力履歴  */
        private const val HISTORY_FUEL = "2"
        /** パーツ交換の入力履歴  */
        private const val HISTORY_PARTS = "1"
        /** 一般諸経費の入力履歴  */
        private const val HISTORY_GENERAL = "4"
        /** 洗車の入力履歴  */
        private const val HISTORY_CAR_WASH = "5"
        /** 駐車の入力履歴  */
        private const val HISTORY_PARKING = "6"
    }

    private lateinit var binding: Il008gRecordChangeLogActivityBinding
    /**
     * Set once in onCreate and read in onResume to pick the use_kbn code. Callers must pass
     * OCCURRENCE_KBN, because the cast throws when the extra is missing.
     */
    private lateinit var occurrenceKbn: OccurrenceKbn
    /**
     * Non-null from the first download onward, which keeps onResume from starting another. Only
     * onPause resets it to null, after cancelling a download that is still connecting.
     */
    private var placeDownloader: TaldevoUserPlaceDownloader? = null

    /**
     * Activity生成時の処理
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to be called before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = Il008gRecordChangeLogActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // カスタムフォントの設定
        FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this).let {
            binding.TextView01.typeface = it
        }

        // 前画面のデータ取得
        occurrenceKbn = intent.getSerializableExtra(OCCURRENCE_KBN) as OccurrenceKbn
    }

    /**
     * Activityレジューム時の処理
     */
    override fun onResume() {
        // アラーム登録
        Alerts.register(this)
        super.onResume()
        // After a finished download the field stays non-null. Coming back to this screen therefore
        // keeps the existing list instead of fetching it again.
        if (placeDownloader == null) {
            // The blocker shows a loading message and blocks input until the listener clears it.
            binding.blocker.setLock(getString(R.string.msg_il_061))

            val downloader = TaldevoUserPlaceDownloader(this).apply {
                addManagerListener(placeDownloaderListener)
                setCmd(TaldevoUserPlaceDownloader.CmdType.CmdTypeSelectList)
                // PARKING sends "6" and PARTS sends "1". Any category not listed here, for example
                // a general expense, falls back to HISTORY_GENERAL ("4").
                setUse_kbn(when (occurrenceKbn) {
                    OccurrenceKbn.GASOLINE -> HISTORY_FUEL
                    OccurrenceKbn.PARKING -> HISTORY_PARKING
                    OccurrenceKbn.PARTS -> HISTORY_PARTS
                    OccurrenceKbn.CAR_WASHING -> HISTORY_CAR_WASH
                    else -> HISTORY_GENERAL
                })
            }
            placeDownloader = downloader
            downloader.start()
        }
    }

    /**
     * Activityポーズ時の処理
     */
    override fun onPause() {
        // アラーム登録解除
        Alerts.unregister(this)
        // クリックブロック解除
        binding.blocker.clearLock()

        placeDownloader?.let {
            // Only a download that is still connecting is cancelled and dropped. A completed
            // downloader is kept, so the list is not fetched again.
            if (it.isConnecting) {
                placeDownloader?.cancel()
                placeDownloader = null
            }
        }
        super.onPause()
    }

    /**
     * 入力履歴を取得
     */
    private val placeDownloaderListener = ManagerListenerIF { mif ->
        // 共通の通信エラーハンドリング
        receiveEvent(mif) // 戻り値は特に利用しない為、戻り値は無視します

        // The event is handled only when isChk is true and the event came from the place
        // downloader. receiveEvent runs first regardless.
        if (isChk && mif is TaldevoUserPlaceDownloader) {
            val downloader = mif

            // API通信のステータス取得
            val code = downloader.apiResultCode

            // 正常以外は終了
            if (code == 0) {
                // A non-null result holds a status sent back by the server. The status-based
                // dialog is shown, and the list is not built.
                if (downloader.result != null) {
                    // サーバリターンコードのエラー
                    val result = downloader.result
                    showErrorDialog(result)
                    return@ManagerListenerIF
                }

                // 入力履歴の取得
                val place = downloader.carnaviList
                // When the list is null or empty, apiResultCode is 0 at this point.
                // showErrorDialog(0) therefore shows msg_il_016.
                if (place == null || place.isEmpty()) {
                    // 空の場合
                    binding.blocker.clearLock()
                    showErrorDialog(downloader.apiResultCode)
                    return@ManagerListenerIF
                }

                // リスト作成
                val list = ArrayList<DtoMotherInflater>()
                for (element in place) {
                    // 表示順に追加
                    val p = DtoCommonInflaterEx().also {
                        it.left_first_line_text = element.pointName
                        it.left_first_line_text_color = ContextCompat.getColor(this, taldevoFrameworkR.color.base_inflater_body_value1_text)
                        it.left_first_line_text_font = 3
                        it.setText_omission(true)
                        // The source place is kept on the row so the click handler can read its
                        // number, name and coordinates.
                        it.place = element
                    }
                    list.add(p)
                }

                binding.blocker.clearLock()
                // リストのセット
                binding.listView1.adapter = ListAdapter(this, list)
                // The click listener is attached only after a successful load, so rows can be
                // picked only once the data is present.
                binding.listView1.onItemClickListener = listItemClickListener
            } else {
                // 失敗時はエラーダイアログを出して終了
                binding.blocker.clearLock()
                showErrorDialog(downloader.apiResultCode)
            }
        }
    }

    /**
     * Listのクリック
     */
    private val listItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position, _ ->
        // 選択行のPlace情報を取得し、Activityの戻り値として設定
        val item = binding.listView1.adapter.getItem(position) as DtoCommonInflaterEx
        item.place?.let {
            val intent = Intent().apply {
                // スポット番号
                putExtra(RESULT_SPOT_NUMBER, it.pointNum as Serializable?)
                // スポット名
                putExtra(RESULT_SPOT_NAME, it.pointName)
                // 緯度
                putExtra(RESULT_LATITUDE, it.lat.toDouble())
                // 経度
                putExtra(RESULT_LONGITUDE, it.lon.toDouble())
            }

            // Returns RESULT_OK with the place extras. Screens closed through an error dialog
            // finish without setResult, so the caller gets the default RESULT_CANCELED.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * TSV通信のエラー表示ダイアログを表示
     */
    private fun showErrorDialog(status: Int) {
        // Maps API status codes to messages. For example, -4 gives the timeout text, -3 the
        // no-connection text, 0 the empty-history text, and -2, -1 and any other code the
        // illegal-data text.
        val errorMsg = when (status) {
            -4 -> getString(taldevoFrameworkR.string.msg_api_network_timeout)
            -3 -> getString(R.string.mypage_not_connection_to_internet_message)
            -2, -1 -> getString(taldevoFrameworkR.string.msg_api_tsv_illegal_data_error)
            0 -> getString(R.string.msg_il_016)
            else -> { getString(taldevoFrameworkR.string.msg_api_tsv_illegal_data_error) }
        }

        // Confirming the dialog finishes the activity, so every error ends this screen.
        DialogBuilder.createDefaultAlertDialog(
            this,
            null,
            errorMsg,
            getString(R.string.btn_il_ok)
        ) { _, _ ->
            // OKクリック時は終了
            finish()
        }.let {
            it.showInOrder()
        }
    }

    /**
     * 入力履歴一覧取得のエラー表示ダイアログを表示
     */
    private fun showErrorDialog(status: TaldevoUserPlaceDownloader.TaldevoUserPlaceStatus) {
        // Only TaldevoUserPlaceHistoryEmptyError gets the empty-history message. Every other
        // server status shows the illegal-data text.
        val errorMsg: String = when (status) {
            // 入力履歴が存在しない場合
            TaldevoUserPlaceDownloader.TaldevoUserPlaceStatus.TaldevoUserPlaceHistoryEmptyError -> getString(R.string.msg_il_016)
            else -> getString(taldevoFrameworkR.string.msg_api_tsv_illegal_data_error)
        }

        DialogBuilder.createDefaultAlertDialog(
            this,
            null,
            errorMsg,
            getString(R.string.btn_il_ok)
        ) { _, _ ->
            finish()
        }.let {
            it.showInOrder()
        }
    }

    /**
     * リスト表示カスタム用
     */
    private class DtoCommonInflaterEx : DtoCommonInflater() {
        /**
         * Null until the listener fills it in while building the list.
         */
        var place: TaldevoUserPlace? = null
    }
}
