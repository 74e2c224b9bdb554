/*
 * Fetches after-service information for the screen in a main-thread coroutine and passes it to a
 * listener. It picks one of four record kinds from the first character of the service sequence.
 * For list kinds it keeps only entries whose end date is today or later and whose status matches,
 * then hands the filtered list to the matching show call. Each refresh is bracketed by
 * onStartLoading and onFinishLoading. unregister clears the listener, so callbacks from a refresh
 * still in progress are dropped.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.service

import android.content.Context

import java.util.Calendar
import java.util.Date

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ExtWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.HotWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintePackInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.RakumaruWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * アフターMTCサービス詳細Presenterクラス。<br></br>
 */
class AfterServiceDetailPresenter// コンストラクタ
/**
 * The listener may be null from the start; every callback below goes through a safe call, so a
 * null listener turns all notifications into no-ops.
 */
constructor(context: Context, listener: AfterServiceDetailPresenter.Listener?) {

    /**
     * 各画面へ通知するリスナー。<br></br>
     *
     */
    interface Listener
    {
        /** データ取得処理（サーバ接続処理）開始通知 */
        fun onStartLoading()

        /** データ取得処理（サーバ接続処理）完了通知 */
        fun onFinishLoading()

        /**
         * 管理パック情報表示指示。
         *
         * @param maintePackInfo 管理パック情報リスト
         */
        fun showMaintenancePack(maintePackInfo: List<MaintePackInfo>)

        /**
         * まもるワランティー情報表示指示。
         *
         * @param extWarrantyInfo まもるワランティー情報リスト
         */
        fun showExtWarranty(extWarrantyInfo: List<ExtWarrantyInfo>)

        /**
         * ホットワランティー情報表示指示。
         *
         * @param hotWarrantyInfo ホットワランティー情報
         */
        fun showHotWarranty(hotWarrantyInfo: HotWarrantyInfo)

        /**
         * らくまるワランティー情報表示指示。
         *
         * @param rakumaruWarrantyInfo らくまるワランティー情報リスト
         */
        fun showRakumaruWarranty(rakumaruWarrantyInfo: List<RakumaruWarrantyInfo>)

        /**
         * エラーが発生したことを通知する。<br></br>
         *
         * @param e 原因とする例外
         */
        fun onError(e: Exception)
    }

    /** コンテキスト。 */
    private val context: Context

    /** リスナー。 */
    private var listener: AfterServiceDetailPresenter.Listener?

    /**
     * コンストラクタ。<br></br>
     *
     */
    init {

        this.context = context
        this.listener = listener
    }

    /**
     * リスナーを外す。<br></br>
     *
     * 画面破棄時に必ず呼び出す。
     */
    fun unregister() {
        // Only the listener reference is dropped; a coroutine already started by refreshScreenData
        // keeps running to its end, but its listener?. calls then do nothing.
        listener = null
    }

    /**
     * サービス情報更新。<br></br>
     *
     * @param afterService アフターMTCサービス詳細情報
     */
    fun refreshScreenData(afterService: ServiceItem.AfterService) {
        // Dispatchers.Main is used so every listener callback below runs on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                listener?.onStartLoading()

                // The full after-service data set is fetched on every refresh; the when block
                // below uses only the part that matches the service type.
                val re = MyPageInfoUseCase.getAfterServiceInfoAsync(context, FUNC_ID)

                // アフターMTCサービス種類を取得
                val afterServiceSeq = afterService.detail.afterServiceSeq
                // アフターMTCサービス種類種別を取得
                val afterServiceType = afterServiceSeq.substring(0, 1)

                // calendarNow reads today's fields, calendarNowTemp holds today at midnight, and
                // calendarRef is reused for each entry's end date inside the filter lambdas.
                val calendarNow = Calendar.getInstance()
                val calendarNowTemp = Calendar.getInstance()
                val calendarRef = Calendar.getInstance()
                calendarNow.time = Date()
                // Formatting today as yyyyMMdd and parsing it back drops the time of day, so an
                // entry whose end date is today compares equal and is kept. The month is
                // incremented because Calendar.MONTH is zero-based.
                val nowDate = String.format(
                        "%d%02d%02d",
                        calendarNow[Calendar.YEAR],
                        calendarNow[Calendar.MONTH] + 1,
                        calendarNow[Calendar.DATE])
                calendarNowTemp.time = Utility.parseDateStringNoSlashYYYYMMDD(nowDate)

                // afterServiceType is only the first character of afterServiceSeq. An empty
                // sequence makes substring throw, and that exception reaches the catch block and
                // goes to onError unchanged.
                val afterServiceTypeEnum = ServiceItem.AfterService.Detail.AfterServiceType.from(afterServiceType)

                when (afterServiceTypeEnum) {
                    ServiceItem.AfterService.Detail.AfterServiceType.PERIODIC_CHECK_PACK_CHAO -> {
                        val maintePackInfo = re.maintePackInfoList

                        // 日付のフィルタリング
                        val filteredMaintePackInfo = maintePackInfo.filter {
                            // An entry whose end date does not parse is dropped. Otherwise the
                            // entry is kept only when today is not after its end date and
                            // mainteStatus is "1". The <= comparison uses Calendar.compareTo,
                            // which compares the millisecond times.
                            val strDate = Utility.parseDateStringNoSlashYYYYMMDD(it.mainteEnDate) ?: return@filter false
                            calendarRef.time = strDate
                            calendarNowTemp <= calendarRef && it.mainteStatus == "1"
                        }
                        listener?.showMaintenancePack(filteredMaintePackInfo)
                    }
                    ServiceItem.AfterService.Detail.AfterServiceType.EXTENDED_WARRANTY_MAMORU -> {
                        val maintePackInfo = re.extWarrantyInfoList

                        // This applies the same end-date rule as the pack list, but status "1" and
                        // status "2" both pass.
                        val filteredExtWarranty = maintePackInfo.filter {
                            val strDate = Utility.parseDateStringNoSlashYYYYMMDD(it.warrantyEnDate) ?: return@filter false
                            calendarRef.time = strDate
                            calendarNowTemp <= calendarRef && ((it.warrantyStatus == "1") || it.warrantyStatus == "2")
                        }
                        listener?.showExtWarranty(filteredExtWarranty)
                    }
                    ServiceItem.AfterService.Detail.AfterServiceType.HOTTO_WARRANTY -> {
                        val hotWarrantyInfo = re.hotWarrantyInfo
                        // When there is no hot warranty record, no show call is made, but
                        // onFinishLoading still fires in finally.
                        if (hotWarrantyInfo != null) {
                            listener?.showHotWarranty(hotWarrantyInfo)
                        }
                    }
                    ServiceItem.AfterService.Detail.AfterServiceType.RAKUMARU_WARRANTY -> {
                        val maintePackInfo = re.rakumaruWarrantyInfoList

                        // This uses the same rule as the extended warranty filter: the end date
                        // must be today or later, and the status must be "1" or "2".
                        val filteredRakumaruWarranty = maintePackInfo.filter {
                            val strDate = Utility.parseDateStringNoSlashYYYYMMDD(it.warrantyEnDate) ?: return@filter false
                            calendarRef.time = strDate
                            calendarNowTemp <= calendarRef && ((it.warrantyStatus == "1") || it.warrantyStatus == "2")
                        }
                        listener?.showRakumaruWarranty(filteredRakumaruWarranty)
                    }
                    else -> {
                        // A type that matches none of the four kinds is reported with the generic
                        // communication error message, not as an exception.
                        listener?.onError(Exception(TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api)))
                    }
                }

            } catch (e: Exception) {
                // The listener is read into a local once, so the check and the call see the same
                // reference even if unregister runs in between.
                val notifier = listener
                // A NoSuchElementException is replaced with the generic communication error
                // message; every other exception reaches the listener with its own message.
                if(e is NoSuchElementException) {
                    notifier?.onError(Exception(TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api)))
                } else {
                    notifier?.onError(e)
                }
            } finally {
                val notifier = listener
                // Because this runs after success and after failure alike, each onStartLoading is
                // matched by onFinishLoading unless the listener was removed in the meantime.
                notifier?.onFinishLoading()
            }
        }

    }

    // FUNC_ID is the function ID passed to MyPageInfoUseCase with each fetch.
    companion object {

        /** 機能ID */
        const val FUNC_ID = "AftSvcDtl"
    }

}
