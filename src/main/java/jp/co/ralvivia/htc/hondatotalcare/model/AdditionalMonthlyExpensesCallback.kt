/*
 * Turns the my-page top API response into the monthly and yearly expense lists a suspended
 * coroutine is waiting for, and folds those lists into the LocalData cache. On a success status
 * the cache is merged first, then the continuation is resumed with only the received lists, not
 * the merged ones. After that, at most once every 24 hours according to
 * MyPagePref.afterServiceUpdatedTime, it triggers the after-service cooperation. A non-OK status
 * or a transport failure resumes the coroutine with a MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageTopWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.bean.MonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.YearlyExpense
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.repository.MyPagePref
import jp.ne.taldevo.framework.app.TaldevoApplication
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdditionalMonthlyExpensesCallback(private val cont: Continuation<Pair<List<MonthlyExpense>, List<YearlyExpense>>>, private val context: Context) : Callback<MyPageTopWrapperApi.Response> {

    override fun onSuccess(response: MyPageTopWrapperApi.Response) {
        // Cached entries come before received ones, so for a repeated ym or year the cached entry
        // wins; a null cache counts as empty.
        if (response.status == MyPageTopWrapperApi.Response.Status.OK.code) {
            // Merge cached and received entries, keeping the first entry per month / year
            LocalData.getInstance()
                .setMonthlyExpenseList(((LocalData.getInstance().getMonthlyExpenseList() ?: listOf()) + response.myPageTopInfo.monthlyExpenses)
                .distinctBy { it.ym })
            LocalData.getInstance()
                .setYearlyExpenseList(((LocalData.getInstance().getYearlyExpenseList() ?: listOf()) + response.myPageTopInfo.yearlyExpenses)
                .distinctBy { it.year })

            // The caller is resumed before the daily check below runs.
            cont.resume(Pair(response.myPageTopInfo.monthlyExpenses, response.myPageTopInfo.yearlyExpenses))

            val now = Date().time
            // The threshold is 86400 * 1000 = 86,400,000 ms, one day; this fits in Int.
            if (now - MyPagePref.afterServiceUpdatedTime > 86400 * 1000) {
                // The timestamp is stored before the call, so a second response within a day skips
                // the call whatever its outcome.
                MyPagePref.afterServiceUpdatedTime = now
                MyPageInfoUseCase.executeAfterServiceCooperation(context)
            }
        } else {
            // The response's errorCode is kept alongside a fixed resource message.
            cont.resumeWithException(
                MyPageInfoUseCase.MyPageInfoUseCaseException(response.errorCode, TaldevoApplication.getInstance().applicationContext.getString(R.string.connected_filed_communication_api))
            )
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage))
    }
}
