/*
 * Hands the tire-puncture detail response to a coroutine unchanged when resultCode equals the
 * SUCCESS code, so the caller reads its fields directly. Any other resultCode resumes cont with
 * MyPageInfoUseCaseException carrying the general connection-failure message, and a transport
 * failure carries the message it received.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.TirePunctureDetailApi
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TirePunctureDetailCallback(
    private val cont: Continuation<TirePunctureDetailApi.Response>
) : Callback<TirePunctureDetailApi.Response> {
    override fun onSuccess(response: TirePunctureDetailApi.Response) {
        when (response.resultCode) {
            TirePunctureDetailApi.Response.Result.SUCCESS.code -> {
                cont.resume(response)
            }
            else -> {
                // The non-success resultCode is not passed on, and the error code is null, so
                // callers cannot tell one failing result from another.
                cont.resumeWithException(
                    MyPageInfoUseCase.MyPageInfoUseCaseException(
                        null,
                        TaldevoApplication.getInstance().applicationContext
                            .getString(R.string.connected_filed_communication_api)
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
