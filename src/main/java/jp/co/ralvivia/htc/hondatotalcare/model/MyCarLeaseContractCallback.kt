/*
 * Resumes a coroutine waiting for the car lease contract response, storing it in the injected
 * LocalData on success. A return code of 0 counts as success. Any other code or a transport
 * failure becomes a MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyCarLeaseContractGetApi
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MyCarLeaseContractCallback(
    private val localData: LocalData,
    private val cont: Continuation<MyCarLeaseContractGetApi.Response>,
    private val context: Context
) : Callback<MyCarLeaseContractGetApi.Response> {

    override fun onSuccess(response: MyCarLeaseContractGetApi.Response) {
        if (response.rtnCd == 0) {
            // It is cached before resuming, so code that runs after the resume can read it from
            // LocalData.
            localData.setMyCarLeaseContractInfo(response)
            cont.resume(response)
        } else {
            // The message comes from the injected context, not the application instance.
            cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, context.getString(R.string.connected_filed_communication_api)))
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage))
    }
}
