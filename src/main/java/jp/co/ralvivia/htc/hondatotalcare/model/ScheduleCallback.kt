/*
 * Delivers the schedule API result to a coroutine and keeps the cached schedule in LocalData in
 * step with it. On an OK status, the fetched schedule replaces the cache when nothing is cached or
 * isRefresh is set; otherwise it is merged with the cached monthly expenses. Other statuses and
 * transport failures resume cont with MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ScheduleWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.bean.Schedule
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ScheduleCallback(
    private val isRefresh: Boolean,
    private val cont: Continuation<Schedule>
) : Callback<ScheduleWrapperApi.Response> {
    override fun onSuccess(response: ScheduleWrapperApi.Response) {
        when(response.status) {
            ScheduleWrapperApi.Response.Status.OK.code -> {
                if (LocalData.getInstance().schedule == null || isRefresh) {
                    LocalData.getInstance().schedule = response.schedule
                } else {
                    // 取得分を優先し、保持済みの月と年月単位で重複を除いて結合
                    val localMonthlyExpenses = LocalData.getInstance().schedule.monthlyExpenses
                    // apply changes response.schedule itself, so the cache and the value passed to
                    // cont below are the same merged object. Fetched entries come first and
                    // distinctBy keeps the first entry per ym, so fetched [B, C] plus cached [A,
                    // B] gives [B (fetched), C, A].
                    LocalData.getInstance().schedule = response.schedule.apply {
                        this.monthlyExpenses =
                            (this.monthlyExpenses + localMonthlyExpenses).distinctBy { monthlyExpense -> monthlyExpense.ym }
                    }
                }
                cont.resume(response.schedule)
            }
            else -> {
                cont.resumeWithException(
                    MyPageInfoUseCase.MyPageInfoUseCaseException(
                        response.errorCode,
                        TaldevoApplication.getInstance().applicationContext
                            .getString(R.string.mypage_filed_communication_api_message)
                    )
                )
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage)
        )
    }
}
