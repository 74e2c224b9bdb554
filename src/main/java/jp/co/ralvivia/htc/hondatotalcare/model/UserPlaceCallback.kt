/*
 * Adapts a LincApiWrapper user-place request to a coroutine. onSuccess resumes cont with the
 * response's records unchanged, without inspecting any status, while onFailure resumes it with
 * MyPageInfoUseCaseException holding a null error code and the given message.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.bean.UserPlaceDTO
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UserPlaceCallback(
    private val cont: Continuation<List<UserPlaceDTO>>
) : LincApiWrapper.Callback<UserPlaceDTO> {
    override fun onSuccess(response: LincApiWrapper.Response<UserPlaceDTO>) {
        cont.resume(response.records)
    }

    override fun onFailure(errMessage: String) {
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(null, errMessage)
        )
    }
}
