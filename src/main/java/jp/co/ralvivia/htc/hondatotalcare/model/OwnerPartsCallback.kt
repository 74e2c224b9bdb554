/*
 * Turns the callback of a LincApiWrapper owner-parts request into a coroutine result. Any
 * onSuccess resumes cont with the response's records as-is, with no status check, and onFailure
 * resumes it with MyPageInfoUseCaseException carrying no error code and the raw message.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.bean.OwnerPartMasterDTO
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OwnerPartsCallback(
    private val cont: Continuation<List<OwnerPartMasterDTO>>
) : LincApiWrapper.Callback<OwnerPartMasterDTO> {
    override fun onSuccess(response: LincApiWrapper.Response<OwnerPartMasterDTO>) {
        cont.resume(response.records)
    }

    override fun onFailure(errMessage: String) {
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(null, errMessage)
        )
    }
}
