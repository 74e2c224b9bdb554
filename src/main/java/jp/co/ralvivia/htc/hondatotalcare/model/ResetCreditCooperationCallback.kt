/*
 * Waits on the members-online delete API through a coroutine, resuming cont with true only when
 * the status equals the OK code. cont never receives false, because any other status or a
 * transport failure becomes MyPageInfoUseCaseException, so callers handle failure by catching
 * rather than by checking the Boolean.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MembersOnlineDelApi
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResetCreditCooperationCallback(
    private val cont: Continuation<Boolean>
) : Callback<MembersOnlineDelApi.Response> {
    override fun onSuccess(response: MembersOnlineDelApi.Response) {
        when(response.status) {
            MembersOnlineDelApi.Response.Status.OK.code -> {
                cont.resume(true)
            }
            else -> {
                // The failing status value is not forwarded. The exception always carries a null
                // code and the fixed communication-failure text, so callers cannot tell one status
                // from another.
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
