/*
 * Adapts the schedule downloader's event callback to a coroutine waiting for the car's schedule
 * list. When an event arrives, the listener reads the downloader's apiResultCode and resumes the
 * continuation exactly once. Success yields the schedule. Code -3 and every other code become
 * MyPageInfoUseCaseException instances with different messages.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.ne.taldevo.framework.api.TaldevoMyCarScheduleDownloader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Must only be registered on an TaldevoMyCarScheduleDownloader, because any other manager type
 * makes the cast below throw ClassCastException.
 */
internal class MyCarScheduleListener(private val cont: Continuation<List<TaldevoMyCarScheduleData>>) : ManagerListenerIF {

    override fun receiveEvent(mif: ManagerIF?) {
        // When mif is null the body is skipped and this call does not resume the continuation.
        mif?.let {
            val myCarScheduleDownloader = mif as TaldevoMyCarScheduleDownloader
            // 0: success, -3: no network connection
            when (myCarScheduleDownloader.apiResultCode) {
                0 -> {
                    cont.resume(myCarScheduleDownloader.myCarSchedule)
                }
                -3 -> {
                    cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_not_connection_to_internet_message)))
                }
                else -> cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_communication_api_message)))
            }
        }
    }
}
