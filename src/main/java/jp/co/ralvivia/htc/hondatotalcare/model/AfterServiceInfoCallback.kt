/*
 * Bridges the after-service info API callback to a suspended coroutine waiting for an
 * AfterServiceInfo. A SUCCESS result code resumes it with the info. Any other code, or a transport
 * failure, resumes it with a MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.AfterServiceInfoApi
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.bean.AfterServiceInfo
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AfterServiceInfoCallback(private val cont: Continuation<AfterServiceInfo>) : Callback<AfterServiceInfoApi.Response> {
    override fun onSuccess(response: AfterServiceInfoApi.Response) {
        if (response.resultCode == AfterServiceInfoApi.Response.ResultCode.SUCCESS.code) {
            cont.resume(response.afterServiceInfo)
        } else {
            // No error code is passed on here, only a fixed resource message fetched through the
            // application context.
            cont.resumeWithException(
                MyPageInfoUseCase.MyPageInfoUseCaseException(
                    null,
                    TaldevoApplication.getInstance().applicationContext.getString(
                        R.string.connected_filed_communication_api)
                )
            )
        }
    }

    /**
     * The transport's own message becomes the exception text.
     */
    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage))
    }
}
