/*
 * Carries out a record screen's server work: fetching one occurrence's detail list, updating or
 * deleting an expense record, refreshing user information, and loading and caching maintenance
 * records. Each listener-based method starts one request and reports back through the
 * OnEndListener it is given, echoing the caller's requestCode so one listener can tell the calls
 * apart. The three API methods share one pattern. A callback onSuccess whose status is not
 * STATUS_SUCCESS becomes a failure with a localized communication message, while a transport
 * onFailure forwards the API's own error text. The presenter keeps no state between calls besides
 * the context it was built with.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context

import java.util.Calendar

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageRecordDetailDelApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageRecordDetailListGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageRecordDetailUpdateApi
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.RecordControllerBaseFragment.RecordControllerPresenter
import jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record.RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.ForgotRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.FullRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.GasType
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.util.RegisterMySpot
import jp.ne.taldevo.framework.app.TaldevoApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The context is passed to each API object, to InformationManager and to the use case, while the
 * localized error strings are read from the application context instead.
 */
class MyPageRecordDetailPresenter(val context: Context) : RecordControllerPresenter {
    /**
     * Fixed user codes: the update sends one through setApplCode, and the delete passes the other
     * as its third constructor argument.
     */
    companion object {
        /**発生費用詳細更新APIの引数セット*/
        private const val UPDATE_USER_CODE: String = "AVE_smp_tc"

        /**発生費用詳細削除APIの引数セット*/
        private const val DELETE_USER_CODE: String = "AVE_smp_tc"
    }

    /**
     * 発生記録一覧を取得する。
     * @param occurrenceSequence 発生シーケンス
     * @param listener 非同期処理終了時callbackリスナ
     * @param requestCode 処理実施のリクエストコード
     */
    override fun getRecordDetailList(occurrenceSequence: String, listener: OnEndListener,
                                     requestCode: Int) {
        // The detail list is delivered through the anonymous Callback below rather than returned
        // from this method.
        MyPageRecordDetailListGetApi(context, occurrenceSequence).get(object : Callback<MyPageRecordDetailListGetApi.Response> {
            override fun onSuccess(result: MyPageRecordDetailListGetApi.Response) {
                // A response that arrives but carries any status other than STATUS_SUCCESS is
                // still reported as a failure.
                if (result.status == MyPageRecordDetailListGetApi.Response.STATUS_SUCCESS) {
                    // Only recordDetailList is passed on, and no other response field reaches the
                    // listener.
                    listener.onSuccess(requestCode, result.recordDetailList)
                } else {
                    // The server's status is not shown to the caller, who gets a fixed localized
                    // message instead.
                    val message: String =
                        TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_communication_api_message)
                    listener.onFailure(requestCode, message)
                }
            }

            // On a transport-level failure the API's message is forwarded unchanged, so a caller's
            // failure text can come from either of two sources.
            override fun onFailure(errorMessage: String) {
                listener.onFailure(requestCode, errorMessage)
            }
        })
    }

    /**
     * 発生費用情報を更新する。
     * @param listener 非同期処理終了時callbackリスナ
     * @param requestCode 処理実施のリクエストコード
     * @param occurrenceKbn 発生区分CD
     * @param pointName スポット名
     * @param paymentDate 支払日
     * @param occurrenceName 発生事象名
     * @param amount 金額
     * @param occurrenceSequence 発生シーケンス
     * @param recursiveFrequency 繰り返し頻度
     * @param recursiveUntil 繰り返し終了日
     * @param recursiveCount 繰り返し数
     * @param recursiveDay 繰り返し日
     * @param pointNumber スポットID
     * @param latitude 緯度
     * @param longitude 経度
     * @param withRegisterMySpot 自動でマイスポット登録する。
     * @param odometer オドメータ
     * @param placeClass 作業場区分
     * @param parts 交換部品リスト
     * @param fullRefuelingFlag 満タンフラグ
     * @param refuelingAmount 給油量
     * @param forgotRefuelingFlag 前回給油忘れフラグ
     * @param gasType ガス種類
     * @param memo メモ
     */
    override fun updateRecordDetail(
        listener: OnEndListener,
        requestCode: Int,
        occurrenceKbn: OccurrenceExpense.OccurrenceKbn,
        occurrenceName: String,
        paymentDate: Calendar,
        amount: Int?,
        occurrenceSequence: String?,
        recursiveFrequency: RecursiveFrequency?,
        recursiveUntil: Calendar?,
        recursiveCount: RecursiveCount?,
        recursiveDay: Int?,
        pointNumber: Int?,
        pointName: String?,
        latitude: Double?,
        longitude: Double?,
        withRegisterMySpot: RegisterMySpot?,
        odometer: Double?,
        placeClass: PlaceClass?,
        parts: List<RecordPart>?,
        fullRefuelingFlag: FullRefuelingFlag?,
        refuelingAmount: Double?,
        forgotRefuelingFlag: ForgotRefuelingFlag?,
        gasType: GasType?,
        memo: String?
    ) {
        // (APIのParameterBuilderへ値を格納。)
        val builder: MyPageRecordDetailUpdateApi.ParameterBuilder =
            MyPageRecordDetailUpdateApi.ParameterBuilder(occurrenceKbn)
        // The kind, name, payment date and user code are always set. Each field below is set only
        // when its argument is non-null, so a null argument means its setter is never called.
        builder.setOccurrenceName(occurrenceName).setPaymentDate(paymentDate)
            //利用者コード
            .setApplCode(UPDATE_USER_CODE)
        // When occurrenceSequence is null no sequence is set, and the sequence the caller receives
        // on success comes from the response, not from this argument.
        occurrenceSequence?.let { builder.setOccurrenceSeq(it) }
        recursiveFrequency?.let { builder.setRecurFreq(it) }
        amount?.let { builder.setAmount(it) }
        recursiveUntil?.let { builder.setRecurUntil(it) }
        recursiveCount?.let { builder.setRecurCount(it) }
        recursiveDay?.let { builder.setRecurDay(it) }
        pointNumber?.let { builder.setPointNum(it) }
        pointName?.let { builder.setPointName(it) }
        // Location is set only as a pair: latitude 35.6 with a null longitude sets nothing, so
        // neither coordinate is ever sent alone.
        if (latitude != null && longitude != null) builder.setLocation(
            latitude,
            longitude
        )
        withRegisterMySpot?.let { builder.setRegMyspot(it) }
        odometer?.let { builder.setOdometer(it) }
        placeClass?.let { builder.setPlaceKbn(it) }
        // The whole list goes to addParts in one call, and an empty but non-null list is still
        // passed.
        parts?.let { builder.addParts(it) }
        fullRefuelingFlag?.let { builder.setMantanFlg(it) }
        refuelingAmount?.let { builder.setKyuuyuRyou(it) }
        forgotRefuelingFlag?.let { builder.setNoPrevFlg(it) }
        gasType?.let { builder.setGasType(it) }
        memo?.let { builder.setMemo(it) }
        // (Parameterをビルドして、取得)
        val parameter: String = builder.build()
        //発生記録の更新API
        MyPageRecordDetailUpdateApi(parameter, context).post(object : Callback<MyPageRecordDetailUpdateApi.Response> {
            override fun onSuccess(result: MyPageRecordDetailUpdateApi.Response) {
                if (result.status == MyPageRecordDetailUpdateApi.Response.STATUS_SUCCESS) {
                    // Success hands back the occurrenceSequence from the response so the caller
                    // can refer to the saved record.
                    listener.onSuccess(requestCode, result.occurrenceSequence)
                } else {
                    val message: String =
                        TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_communication_api_message)
                    listener.onFailure(requestCode, message)
                }
            }

            // Transport failures keep the API's message, unlike the status failure above.
            override fun onFailure(errorMessage: String) {
                listener.onFailure(requestCode, errorMessage)
            }
        })
    }

    /**
     * 発生費用情報を削除する。
     * @param occurrenceSequence 発生シーケンス
     * @param recursiveCount 繰り返し数
     * @param listener 非同期処理終了時callbackリスナ
     * @param requestCode 処理実施のリクエストコード
     */
    override fun delRecordDetail(
            occurrenceSequence: String,
            recursiveCount: RecursiveCount?,
            listener: OnEndListener,
            requestCode: Int
    ) {
        //発生記録削除API
        MyPageRecordDetailDelApi(
            occurrenceSequence,
            recursiveCount,
            DELETE_USER_CODE,
            context
        ).del(object : Callback<MyPageRecordDetailDelApi.Response> {
            // recursiveCount was handed to the API exactly as received, null included.
            override fun onSuccess(result: MyPageRecordDetailDelApi.Response) {
                // A non-success status again maps to the generic localized message.
                if (result.status == MyPageRecordDetailDelApi.Response.STATUS_SUCCESS) {
                    // Deletion reports success with no payload, only the requestCode.
                    listener.onSuccess(requestCode)
                } else {
                    val message: String =
                        TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_communication_api_message)
                    listener.onFailure(requestCode, message)
                }
            }

            // The API's own error text is forwarded as is.
            override fun onFailure(errorMessage: String) {
                listener.onFailure(requestCode, errorMessage)
            }
        })
    }

    /**
     * ユーザ情報を取得する。
     * @param listener 非同期処理終了時callbackリスナ
     * @param requestCode 処理実施のリクエストコード
     */
    override fun getUserInfo(listener: OnEndListener, requestCode: Int) {
        // ユーザ情報を取得するマネージャを生成。
        val infoManager: InformationManager = InformationManager(context)
        // The listener is added before start() is called below, and it ignores its argument,
        // reading the outcome from apiResultCode instead.
        infoManager.addManagerListener { _ ->
            when (infoManager.apiResultCode) {
                // Only 0 counts as success. -3 gets the no-connection message, and every other
                // code gets the generic communication message.
                0 -> listener.onSuccess(requestCode) //正常終了
                -3 -> {
                    //インターネット未接続
                    val errMessage: String =
                        TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_not_connection_to_internet_message)
                    // This message differs from the generic one, so the caller can tell a missing
                    // connection apart from other failures.
                    listener.onFailure(requestCode, errMessage)
                }
                else -> {
                    //API通信異常
                    val message: String =
                        TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_communication_api_message)
                    // Any result code other than 0 or -3 ends here.
                    listener.onFailure(requestCode, message)
                }
            }
        }
        // A new InformationManager is built on every call, so no manager or listener is shared
        // between calls.
        infoManager.start()
    }

    /* コルーチン使用版 */
    override fun getAndCacheMaintenanceRecList(
            onSuccess: (List<MaintenanceRecDTO>) -> Unit,
            onError: (String?) -> Unit,
            onFinished: () -> Unit) {

        // メインスレッドのコルーチン中で整備記録を取得・キャッシュし、結果を通知する。
        GlobalScope.launch(Dispatchers.Main) {
            // Dispatchers.Main runs all three callbacks on the main thread, and the suspending use
            // case call holds this coroutine until the records are cached.
            try {
                // Records are requested sorted by koukanRecDate through sortColumn. Because
                // onSuccess is inside the try, an exception thrown by onSuccess itself also
                // reaches onError.
                onSuccess(
                    MyPageInfoUseCase.cacheMaintenanceRecAsync(context, sortColumn = MaintenanceRecDTO::koukanRecDate))
            }
            catch (e: Exception) {
                // Exception.message may be null, which is why onError takes a String?.
                onError(e.message)
            }
            finally {
                // This runs after either onSuccess or onError, so work that must follow both
                // outcomes belongs in onFinished.
                onFinished()
            }
        }
    }
}
