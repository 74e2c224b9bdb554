/*
 * Wraps callback-based API clients, uploaders and downloaders as suspend functions, so screens can
 * await their results in a coroutine. Each suspending call builds one request object and hands it
 * a callback that owns the continuation; that callback resumes the caller with the parsed result
 * or an error. getScheduleAsync and getMyCarLeaseContractInfo check LocalData first and resume at
 * once on a hit. getRakumaruStatus builds on getMyCarScheduleAsync, classifies the warranty
 * reminder by date, and stores the outcome in LocalData. A continuation from suspendCoroutine must
 * be resumed once, so every cache-hit path returns right after resuming.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.AfterServiceCooperationApi
import jp.co.ralvivia.htc.hondatotalcare.api.AfterServiceInfoApi
import jp.co.ralvivia.htc.hondatotalcare.api.LoanBalanceApi
import jp.co.ralvivia.htc.hondatotalcare.api.MembersOnlineDelApi
import jp.co.ralvivia.htc.hondatotalcare.api.MembersOnlineGetTokenApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseContractGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseTokenGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseUnlinkInfoApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageSelectMaintenanceApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageSelectPartsApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageSelectUserPlaceApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageServiceWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageTopWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageUpdateMaintenanceApi
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageUpdateMyCarInfoApi
import jp.co.ralvivia.htc.hondatotalcare.api.ScheduleWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.api.TirePunctureDetailApi
import jp.co.ralvivia.htc.hondatotalcare.bean.AfterServiceInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.MyPageTopInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.OwnerPartMasterDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.Schedule
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategories
import jp.co.ralvivia.htc.hondatotalcare.bean.UserPlaceDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyExpense
import jp.co.ralvivia.htc.hondatotalcare.framework.model.AssistInfoUploader
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MyCarScheduleUploader
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.api.TaldevoMyCarScheduleDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData
import kotlin.reflect.KProperty1

/**
 * A stateless singleton: the only shared state it touches is the LocalData instance.
 */
object MyPageInfoUseCase : UseCase() {

    /**
     * funcId fills both of the first two constructor arguments of LoanBalanceApi, so the caller
     * passes it once.
     */
    suspend fun getLoanBalanceAsync(
        context: Context,
        funcId: String,
        hfcCustomerId: String,
        hfcContractNo: String
    ): LoanBalance =
        suspendCoroutine { continuation ->
            LoanBalanceApi(
                funcId, funcId, hfcCustomerId, hfcContractNo, context
            ).get(LoanBalanceCallback(continuation))
        }

    /**
     * Sends the same request as getAdditionalMonthlyExpensesAsync; only the callback differs, and
     * the callback decides how the response is shaped.
     */
    suspend fun getMyPageTopInfoAsync(context: Context, fromYm: String, toYm: String): MyPageTopInfo =
        suspendCoroutine { continuation ->
            MyPageTopWrapperApi(fromYm, toYm, context)
                .get(MyPageTopInfoCallback(continuation, context))
        }

    /**
     * Same MyPageTopWrapperApi request as getMyPageTopInfoAsync, but the callback resumes with
     * just the monthly and yearly expense lists as a Pair.
     */
    suspend fun getAdditionalMonthlyExpensesAsync(context: Context, fromYm: String, toYm: String): Pair<List<MonthlyExpense>, List<YearlyExpense>> =
        suspendCoroutine { continuation ->
            MyPageTopWrapperApi(fromYm, toYm, context)
                .get(AdditionalMonthlyExpensesCallback(continuation, context))
        }

    /**
     * Not suspending and returns nothing, so the caller cannot await or observe the outcome here;
     * any handling lives in AfterServiceCooperationCallback.
     */
    fun executeAfterServiceCooperation(context: Context) {
        AfterServiceCooperationApi(context).execute(AfterServiceCooperationCallback())
    }

    suspend fun getUserPlaceAsync(context: Context, useKbn: UserPlaceDTO.SiyouKubun): List<UserPlaceDTO> =
            suspendCoroutine { continuation ->
                MyPageSelectUserPlaceApi(useKbn, context)
                    .get(UserPlaceCallback(continuation))
            }

    /**
     * Both filters default to null and are passed straight to the builder setters, so a call with
     * no arguments leaves them unset.
     */
    suspend fun cacheMaintenanceRecAsync(
        context: Context,
        partKbn: String? = null,
        sortColumn: KProperty1<MaintenanceRecDTO, *>? = null
    ) : List<MaintenanceRecDTO> = suspendCoroutine { continuation ->
        MyPageSelectMaintenanceApi(context)
            .setPartKbn(partKbn)
            .setSortColumn(sortColumn)
            .get(CacheMaintenanceRecCallback(continuation))
    }

    suspend fun getPartsAsync(context: Context): List<OwnerPartMasterDTO> = suspendCoroutine { continuation ->
        MyPageSelectPartsApi(context).post(OwnerPartsCallback(continuation))
    }

    /**
     * Resumes with Unit, so success is signalled only by returning normally.
     */
    suspend fun updateMaintenanceRecAsync(context: Context) = suspendCoroutine<Unit> { continuation ->
        MyPageUpdateMaintenanceApi(context).post(MaintenanceRecCallback(continuation))
    }

    /**
     * Shares MyPageUpdateMyCarInfoApi with the distance update; the setter called before post
     * decides which field the request carries.
     */
    suspend fun updateMyCarInfoSevereAsync(context: Context, severeFlags: List<Boolean>): List<MyPageUpdateMyCarInfoApi.RowData> =
        suspendCoroutine { continuation ->
            MyPageUpdateMyCarInfoApi(context).also {
                it.severe(severeFlags)
            }.post(MyCarInfoSevereCallback(continuation))
        }

    /**
     * Same client as the severe-flag update, configured through yearSoukouKyori instead, and
     * resuming with Unit.
     */
    suspend fun updateMyCarInfoMovingDistanceAsync(context: Context, distance: Int) = suspendCoroutine<Unit> { continuation ->
        MyPageUpdateMyCarInfoApi(context).also {
            it.yearSoukouKyori(distance)
        }.post(MyCarInfoMovingDistanceCallback(continuation))
    }

    suspend fun getServicesAsync(context: Context): ServiceCategories =
        suspendCoroutine { continuation ->
            MyPageServiceWrapperApi(context).get(ServicesCallback(continuation))
    }

    suspend fun getAfterServiceInfoAsync(context: Context, funcId: String): AfterServiceInfo =
        suspendCoroutine { continuation ->
            AfterServiceInfoApi(context, funcId, funcId)
                .get(AfterServiceInfoCallback(continuation))
        }

    /**
     * Differs from updateConnectInsuranceInfo only in the memo kind set and the listener class;
     * both resume with the Boolean the listener reports.
     */
    suspend fun updateVoluntaryInsuranceInfo(context: Context, companyName: String, phone: String) =
        suspendCoroutine<Boolean> { continuation ->
            AssistInfoUploader().start(
                context,
                VoluntaryInsuranceInfoListener(continuation),
                TaldevoAssistInformation().apply {
                    setMemoKbn("2")
                    setMemoName(companyName)
                    setPhone(phone)
                }
            )
        }

    /**
     * Note the parameter order: context comes last here, unlike the voluntary insurance variant.
     */
    suspend fun updateConnectInsuranceInfo(memoName: String, phone: String, context: Context) =
        suspendCoroutine<Boolean> { continuation ->
            AssistInfoUploader().start(
                context,
                ConnectInsuranceInfoListener(continuation),
                TaldevoAssistInformation().apply {
                    setMemoKbn("12")
                    setMemoName(memoName)
                    setPhone(phone)
                }
            )
        }

    suspend fun resetCreditCooperationAsync(context: Context) = suspendCoroutine<Boolean> { continuation ->
        MembersOnlineDelApi(context).execute(ResetCreditCooperationCallback(continuation))
    }

    suspend fun getMembersOnlineUrlWithToken(context: Context) = suspendCoroutine<String> { continuation ->
        MembersOnlineGetTokenApi(context).get(MembersOnlineUrlCallback(continuation))
    }

    suspend fun getRakumaruUrlWithToken(context: Context) = suspendCoroutine<String> { continuation ->
        MyCarLeaseTokenGetApi(context).post(RakumaruUrlCallback(continuation))
    }

    suspend fun resetRakumaruCooperationAsync(context: Context) =
        suspendCoroutine<Boolean> { continuation ->
            MyCarLeaseUnlinkInfoApi(context).delete(ResetRakumaruCooperationCallback(continuation))
        }

    /**
     * Unless isRefresh is set, the local schedule is reused when it already covers every month
     * from fromYm through toYm; otherwise the wrapper API is called.
     */
    suspend fun getScheduleAsync(context: Context, fromYm: String, toYm: String, isRefresh: Boolean = false): Schedule =
        suspendCoroutine { continuation ->
            if (!isRefresh) {
                // Builds the inclusive list of requested months, stepping one month at a time with
                // DateUtil.plusMonths.
                var periodYearMonth = fromYm
                val period = mutableListOf<String>()
                // Compares as integers, so both bounds must be numeric strings. For example, if
                // the steps go 202401, 202402, 202403 and toYm is 202403, the list ends with three
                // entries; if fromYm is after toYm, the list stays empty.
                while (periodYearMonth.toInt() <= toYm.toInt()) {
                    period.add(periodYearMonth)
                    periodYearMonth = DateUtil.plusMonths(periodYearMonth, 1)
                }
                val localSchedule = LocalData.getInstance().schedule
                // Keeps only cached expenses whose ym lies in the requested range.
                val localMonthlyExpenses = localSchedule?.monthlyExpenses?.filter {
                    period.contains(it.ym)
                }
                // A hit needs the matched count to equal the month count. In the three-month
                // example, two cached months fall through to the API.
                if (localSchedule != null && localMonthlyExpenses != null && localMonthlyExpenses.size == period.size) {
                    // Resumes with a copy trimmed to the requested months, so the stored schedule
                    // itself is left unchanged.
                    continuation.resume(
                        LocalData.getInstance().schedule.copy(
                            monthlyExpenses = localMonthlyExpenses
                        )
                    )
                    // Without this return the API call below would run too and resume the
                    // continuation a second time, which throws IllegalStateException.
                    return@suspendCoroutine
                }
            }
            // Reached on a cache miss or a refresh; the callback receives isRefresh as well.
            ScheduleWrapperApi(fromYm, toYm, context).get(ScheduleCallback(isRefresh, continuation))
        }

    suspend fun getMyCarScheduleAsync(context: Context): List<TaldevoMyCarScheduleData> =
        suspendCoroutine { continuation ->
            TaldevoMyCarScheduleDownloader(context).also {
                // The listener is registered before start so a completion reported during start
                // cannot be missed.
                it.addManagerListener(MyCarScheduleListener(continuation))
                it.start()
            }
        }

    /**
     * remindDate and cost default to null and are passed through unchanged to
     * MyCarScheduleUploader.
     */
    suspend fun updateMyCarScheduleAsync(context: Context, remindKbn: Int, remindDate: Date? = null, cost: String? = null) =
        suspendCoroutine<Boolean> { continuation ->
            MyCarScheduleUploader().start(context, UpdateMyCarScheduleCallback(continuation), remindKbn, remindDate, cost)
        }

    /**
     * タイヤパンク詳細情報を取得する
     */
    suspend fun getTirePunctureDetailAsync(context: Context): TirePunctureDetailApi.Response =
        suspendCoroutine { continuation ->
            TirePunctureDetailApi(context)
                .get(TirePunctureDetailCallback(continuation))
        }

    /**
     * Status comes from the RakumaruWarranty reminders in the downloaded schedule: none means
     * EXCLUDED; otherwise the first entry's date decides VALID or INVALID. Each result is saved to
     * LocalData.
     */
    suspend fun getRakumaruStatus(activity: Activity): RakumaruStatus {
        // Used only to drop the time of day before the date comparison below.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            val rakumaruInfo = getMyCarScheduleAsync(activity).filter {
                TaldevoMyCarScheduleData.RemindKbn.fromKbn(it.remind_kbn) == TaldevoMyCarScheduleData.RemindKbn.RakumaruWarranty
            }
            if (rakumaruInfo.isEmpty()) {
                setRakumaruStatus(RakumaruStatus.EXCLUDED)
                return RakumaruStatus.EXCLUDED
            }

            // Formats and reparses the date, giving midnight of that day. So a reminder dated
            // today is already earlier than the current time, and the status becomes INVALID. The
            // !! throws if the parse returns null.
            val remindDate = DateUtil.convertStringToDate("yyyy-MM-dd", sdf.format(rakumaruInfo[0].remind_date))!!
            // Only the first matching reminder is considered; any later matches are ignored.
            return if (remindDate > Calendar.getInstance().time) {
                setRakumaruStatus(RakumaruStatus.VALID)
                RakumaruStatus.VALID
            } else {
                setRakumaruStatus(RakumaruStatus.INVALID)
                RakumaruStatus.INVALID
            }
        } catch (e: MyPageInfoUseCaseException) {
            // Tapping OK or cancelling the dialog finishes the calling activity.
            AlertDialog.Builder(activity)
                .setMessage(e.message)
                .setPositiveButton(R.string.btn_il_ok) { dialog, which -> activity.finish() }
                .setOnCancelListener { activity.finish() }
                .create()
                .showInOrder()
            // Unlike the other branches, this EXCLUDED result is not written to LocalData.
            return RakumaruStatus.EXCLUDED
        }
    }

    /**
     * Returns the cached contract if LocalData already holds one; otherwise it fetches the
     * contract, and the callback receives the LocalData instance along with the continuation.
     */
    suspend fun getMyCarLeaseContractInfo(contractNo: String, context: Context): MyCarLeaseContractGetApi.Response =
        suspendCoroutine { continuation ->
            val localData = LocalData.getInstance()
            if (localData.myCarLeaseContractInfo != null) {
                continuation.resume(localData.myCarLeaseContractInfo)
                return@suspendCoroutine
            }
            MyCarLeaseContractGetApi(contractNo, context)
                .get(MyCarLeaseContractCallback(localData, continuation, context))
        }

    /**
     * Stores the status code string rather than the enum; statusOf converts it back.
     */
    private fun setRakumaruStatus(rakumaruStatus: RakumaruStatus) {
        LocalData.getInstance().rakumaruStatus = rakumaruStatus.status
    }

    /**
     * The status strings are the codes stored in LocalData.rakumaruStatus.
     */
    enum class RakumaruStatus(val status: String) {
        VALID("0"),
        INVALID("1"),
        EXCLUDED("2");

        /**
         * True whenever a warranty reminder exists, whether or not its date has passed.
         */
        val isRakumaru: Boolean
            get() = when (this) {
                VALID, INVALID -> true
                EXCLUDED -> false
            }

        /**
         * True only for VALID, meaning the reminder date is still ahead.
         */
        val inPeriod: Boolean
            get() = when (this) {
                VALID -> true
                INVALID -> false
                EXCLUDED -> false
            }

        companion object {
            /**
             * Any unrecognised code, including an empty string, maps to EXCLUDED.
             */
            fun statusOf(status: String): RakumaruStatus {
                return when (status) {
                    VALID.status -> VALID
                    INVALID.status -> INVALID
                    else -> EXCLUDED
                }
            }
        }
    }

    /**
     * The exception type that getRakumaruStatus catches to show its dialog.
     */
    class MyPageInfoUseCaseException(code: Int?, message: String?) : UseCaseException(code, message)
    /**
     * Shares the same code and message constructor but is a separate type, so the catch in
     * getRakumaruStatus does not handle it.
     */
    class MyPageTopInfoException(code: Int?, message: String?) : UseCaseException(code, message)
}
