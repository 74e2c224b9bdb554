/*
 * Wraps the lease unlink API callback for a coroutine that expects a Boolean. Success is judged
 * only by response.error being null, which yields true. False is never produced, because any error
 * value or transport failure resumes cont with MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseUnlinkInfoApi
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResetRakumaruCooperationCallback(
    private val cont: Continuation<Boolean>
) : Callback<MyCarLeaseUnlinkInfoApi.Response> {
    override fun onSuccess(response: MyCarLeaseUnlinkInfoApi.Response) {
        when(response.error) {
            null -> {
                cont.resume(true)
            }
            else -> {
                // Whatever response.error contains is dropped here. The caller sees only the fixed
                // communication-failure message with no error code attached.
                cont.resumeWithException(
                    MyPageInfoUseCase.MyPageInfoUseCaseException(
                        null,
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
