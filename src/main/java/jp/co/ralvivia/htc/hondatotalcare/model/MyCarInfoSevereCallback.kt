/*
 * Delivers the my-car info API result to a suspended coroutine. Success resumes the caller with
 * the list of rows, and failure throws a MyPageInfoUseCaseException into the caller with the error
 * text.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageUpdateMyCarInfoApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MyCarInfoSevereCallback(
    private val cont: Continuation<List<MyPageUpdateMyCarInfoApi.RowData>>
) : LincApiWrapper.Callback<MyPageUpdateMyCarInfoApi.RowData> {

    /**
     * 通信完了イベント
     * @param response 通信で得た結果
     */
    override fun onSuccess(response: LincApiWrapper.Response<MyPageUpdateMyCarInfoApi.RowData>) {
        // The records list is handed over unchanged, so the caller receives whatever rows the
        // response holds, even if that list is empty.
        cont.resume(response.records)
    }

    /**
     * 通信エラーイベント
     * @param errMessage 通信結果のエラーメッセージ
     */
    override fun onFailure(errMessage: String) {
        // エラーメッセージを例外として返す
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(null, errMessage)
        )
    }
}
