/*
 * Turns the LincApiWrapper callbacks of the my-car info update into the resumption of a caller
 * suspended on Continuation<Unit>. Success resumes normally, and failure resumes with a
 * MyPageInfoUseCaseException that holds the error message as given.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.LincApiWrapper
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageUpdateMyCarInfoApi
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MyCarInfoMovingDistanceCallback(
    private val cont: Continuation<Unit>
) : LincApiWrapper.Callback<MyPageUpdateMyCarInfoApi.RowData> {

    /**
     * 通信完了イベント
     * @param response 通信で得た結果
     */
    override fun onSuccess(response: LincApiWrapper.Response<MyPageUpdateMyCarInfoApi.RowData>) {
        // Only completion matters here, and the response records are discarded.
        cont.resume(Unit)
    }

    /**
     * 通信エラーイベント
     * @param errMessage 通信結果のエラーメッセージ
     */
    override fun onFailure(errMessage: String) {
        // エラーメッセージを例外として返す
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(
                null,
                errMessage
            )
        )
    }
}
