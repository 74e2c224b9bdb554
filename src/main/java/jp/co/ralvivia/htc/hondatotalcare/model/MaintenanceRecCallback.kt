/*
 * Adapts the LincApiWrapper callback for the maintenance-record update to a coroutine suspended on
 * Continuation<Unit>. Success resumes the caller normally, and failure resumes it with a
 * MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageUpdateMaintenanceApi
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MaintenanceRecCallback(
    private val cont: Continuation<Unit>
) : LincApiWrapper.Callback<MyPageUpdateMaintenanceApi.RowData> {

    /**
     * 通信完了イベント
     * @param response 通信で得た結果
     */
    override fun onSuccess(response: LincApiWrapper.Response<MyPageUpdateMaintenanceApi.RowData>) {
        // The returned rows are ignored, so completion alone lets the caller go on.
        cont.resume(Unit)
    }

    /**
     * 通信エラーイベント
     * @param errMessage 通信結果のエラーメッセージ
     */
    override fun onFailure(errMessage: String) {
        // エラーメッセージを例外として返す
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errMessage))
    }
}
