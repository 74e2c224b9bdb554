/*
 * Converts the lease-token API callback into a coroutine result holding the URL string. A usable
 * URL resumes cont, and every other outcome ends in MyPageInfoUseCaseException with a null error
 * code.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseTokenGetApi
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RakumaruUrlCallback(
    private val cont: Continuation<String>
) : Callback<MyCarLeaseTokenGetApi.Response> {
    override fun onSuccess(response: MyCarLeaseTokenGetApi.Response) {
        // isNullOrBlank also rejects whitespace-only values, so a URL of "   " goes to the
        // exception path with the fixed communication-failure message rather than reaching the
        // caller.
        if (!response.url.isNullOrBlank()) {
            cont.resume(response.url)
        } else {
            cont.resumeWithException(
                MyPageInfoUseCase.MyPageInfoUseCaseException(
                    null,
                    TaldevoApplication.getInstance().applicationContext
                        .getString(R.string.mypage_filed_communication_api_message)
                )
            )
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage)
        )
    }
}
