/*
 * Loads expense data for a monthly expenditure screen and reports each stage to a nullable
 * Listener from coroutines on the main dispatcher. refreshScreenData fetches a window of data
 * ending at the current month and stores it in myPageTopInfo. fetchAdditionalMonthlyExpenditure
 * then loads an older window and merges it into that same object. This means refreshScreenData
 * must succeed first. After the first load, judgeRakumaruStatus ends the loading state, either at
 * once or after fetching a missing status.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.app.Activity
import android.content.Context
import java.util.Date
import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.MyPageTopInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyExpense
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The GlobalScope coroutines outlive the caller, so unregister nulls the listener and later
 * callbacks are dropped.
 */
class MonthlyExpenditurePresenter(val context: Context, var listener: Listener?) {

    companion object {
        /**
         * Used as a count of years: each window reaches back FETCH_UNIT_YEARS - 1 years from its
         * end month.
         */
        private const val FETCH_UNIT_YEARS = 12
    }

    interface Listener {
        fun onStartLoading()
        fun onFinishLoading()
        fun onFailedToGetMyPageTopInfo(e: Exception)
        fun showMonthlyExpenditure(monthlyExpenses: List<MonthlyExpense>, yearlyExpenses: List<YearlyExpense>)
        fun showAdditionalMonthlyExpenditure(monthlyExpenses: List<MonthlyExpense>, yearlyExpenses: List<YearlyExpense>)
        fun onStartFetchingMonthlyExpenditure()
        fun onFinishFetchingMonthlyExpenditure()
        fun showExtErrorBanner(isEnabled: Boolean)
        fun onError(e: Exception)
        fun showOrHiddenCooperateOnFinanceMessage()
    }

    /**
     * getRakumaruStatus reads this, so refreshScreenData must have run before it.
     */
    private lateinit var activity: Activity

    /**
     * マイページTOP情報
     */
    lateinit var myPageTopInfo: MyPageTopInfo

    /**
     * This is a yyyyMM string, always compared after toInt.
     */
    val minYm: String = "196301"
    /**
     * Every check and write of this flag runs on the main thread, so two fetch coroutines cannot
     * both pass the check.
     */
    var isFetching = false

    fun unregister() {
        listener = null
    }

    fun refreshScreenData(focusedYm: String? = null, montlyExpenditureActivity:Activity) {
        activity = montlyExpenditureActivity
        // Takes the first six characters of the formatted current date as a yyyyMM string.
        val todayString = Utility.formatDateStringToYYYYMMDD(Date()).substring(0..5)
        // 表示可能期間月パラメータ指定チェック START
        if (todayString.toInt() < minYm.toInt()) {
            listener?.showMonthlyExpenditure(
                myPageTopInfo.monthlyExpenses,
                myPageTopInfo.yearlyExpenses
            )
            return
        }
        // 表示可能期間月パラメータ指定チェック END

        GlobalScope.launch(Dispatchers.Main) {
            listener?.onStartLoading()
            try {
                // Example: focusedYm "202405" minus 11 years gives "201305", which is then passed
                // through setMonths with 0.
                val srtYYYYMM = DateUtil.setMonths(
                    DateUtil.plusYears(focusedYm ?: todayString, -(FETCH_UNIT_YEARS - 1)),
                    0
                )
                myPageTopInfo = MyPageInfoUseCase.getMyPageTopInfoAsync(context, srtYYYYMM, todayString)
                listener?.showMonthlyExpenditure(myPageTopInfo.monthlyExpenses, myPageTopInfo.yearlyExpenses)
                // loading is finished by judgeRakumaruStatus on success
                judgeRakumaruStatus()
                // The banner is shown only when extErrorFlg is 1.
                listener?.showExtErrorBanner(myPageTopInfo.extErrorFlg == 1)
            } catch (e: Exception) {
                when (e) {
                    is MyPageInfoUseCase.MyPageTopInfoException -> {
                        listener?.onFailedToGetMyPageTopInfo(e)
                    }
                    else -> {
                        listener?.onError(e)
                    }
                }
                listener?.onFinishLoading()
            }
        }
    }

    fun fetchAdditionalMonthlyExpenditure(lastYYYYMM: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // Example: lastYYYYMM "202001" gives until "201912", and the start is "200812" before
            // setMonths.
            val untilYYYYMM = DateUtil.plusMonths(lastYYYYMM, -1)
            val srtYYYYMM = DateUtil.setMonths(
                DateUtil.plusYears(untilYYYYMM, -(FETCH_UNIT_YEARS - 1)),
                0
            )

            // The fetch is skipped only when both bounds fall below minYm; the existing lists are
            // shown again unchanged.
            if (srtYYYYMM.toInt() < minYm.toInt() && untilYYYYMM.toInt() < minYm.toInt()) {
                listener?.showAdditionalMonthlyExpenditure(
                    myPageTopInfo.monthlyExpenses,
                    myPageTopInfo.yearlyExpenses
                )
                return@launch
            }

            // A call made while a fetch is running does nothing.
            if (!isFetching) {
                isFetching = true
                listener?.onStartFetchingMonthlyExpenditure()
                try {
                    val additionalInfo =
                        MyPageInfoUseCase.getAdditionalMonthlyExpensesAsync(context, srtYYYYMM, untilYYYYMM)
                    // distinctBy keeps the first entry for each ym, so existing entries win over
                    // fetched duplicates; the result is sorted by numeric ym, oldest first.
                    myPageTopInfo.monthlyExpenses = (myPageTopInfo.monthlyExpenses + additionalInfo.first)
                        .distinctBy { it.ym }
                        .sortedBy { it.ym.toInt() }
                    myPageTopInfo.yearlyExpenses = (myPageTopInfo.yearlyExpenses + additionalInfo.second)
                        .distinctBy { it.year }
                        .sortedBy { it.year.toInt() }
                    listener?.showAdditionalMonthlyExpenditure(myPageTopInfo.monthlyExpenses, myPageTopInfo.yearlyExpenses)
                } catch (e: Exception) {
                    listener?.onError(e)
                } finally {
                    // Because this runs in finally, the flag is cleared even after an error, so
                    // later fetches are not blocked.
                    listener?.onFinishFetchingMonthlyExpenditure()
                    isFetching = false
                }
            }
        }
    }

    fun judgeRakumaruStatus() {
        //【準備】ローカルデータからラクマルステータスを取得
        val rakumaruStatus = LocalData.getInstance().rakumaruStatus
        //【準備】ラクマルステータスが未設定の場合の処理
        if (rakumaruStatus == null) {
            // The status is fetched asynchronously, and that coroutine ends the loading state.
            getRakumaruStatus()
        } else {
            listener?.showOrHiddenCooperateOnFinanceMessage()
            listener?.onFinishLoading()
        }
    }

    private fun getRakumaruStatus() {
        GlobalScope.launch(Dispatchers.Main) {
            // The return value is not used here.
            MyPageInfoUseCase.getRakumaruStatus(activity)
            //ラクマルステータスの表示・非表示を制御する
            listener?.onFinishLoading()
            listener?.showOrHiddenCooperateOnFinanceMessage()
        }
    }
}
