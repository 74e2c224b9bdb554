/*
 * Resumes a coroutine waiting for the members-online URL from the get-token API. An OK status
 * yields response.url. Any other status, or a transport failure, resumes it with a
 * MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MembersOnlineGetTokenApi
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MembersOnlineUrlCallback(private val cont: Continuation<String>) : Callback<MembersOnlineGetTokenApi.Response> {

    override fun onSuccess(response: MembersOnlineGetTokenApi.Response) {
        if (response.status == MembersOnlineGetTokenApi.Response.Status.OK.code) {
            cont.resume(response.url)
        } else {
            // A failed status produces no error code, only a fixed communication-error message.
            cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_communication_api_message)))
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage))
    }
}
