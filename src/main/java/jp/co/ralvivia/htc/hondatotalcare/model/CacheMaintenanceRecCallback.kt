/*
 * Receives maintenance records from LincApiWrapper, caches them in LocalData and resumes the
 * waiting coroutine with the same list.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CacheMaintenanceRecCallback(
    private val cont: Continuation<List<MaintenanceRecDTO>>
) : LincApiWrapper.Callback<MaintenanceRecDTO> {

    override fun onSuccess(response: LincApiWrapper.Response<MaintenanceRecDTO>) {
        // onSuccess checks no status, so every record list it receives is stored and returned as
        // is.
        LocalData.getInstance().setMaintenanceRecList(response.records)
        cont.resume(response.records)
    }

    override fun onFailure(errMessage: String) {
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errMessage))
    }
}
