/*
 * Bridges the completion of a my-car schedule upload to a coroutine suspended on
 * Continuation<Boolean>. The caller registers this listener on a TaldevoMyCarScheduleUploader, and
 * receiveEvent reads that uploader's apiResultCode. Code 0 resumes the caller with true, and every
 * other code resumes it with a MyPageInfoUseCaseException whose message comes from string
 * resources. The continuation allows one resume, so an instance must not be reused for a second
 * upload.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.ne.taldevo.framework.api.TaldevoMyCarScheduleUploader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * マイカースケジュール登録 通信完了コールバック
 */
internal class UpdateMyCarScheduleCallback(
    private val cont: Continuation<Boolean>
) : ManagerListenerIF {
    /**
     * 通信完了イベント
     * @param mif 通信インスタンス
     */
    override fun receiveEvent(mif: ManagerIF?) {
        // When mif is null the block is skipped, and this event resumes nothing.
        mif?.let {
            // Throws ClassCastException unless the caller registered this listener on an
            // TaldevoMyCarScheduleUploader.
            val taldevoMyCarScheduleUploader = it as TaldevoMyCarScheduleUploader
            // Tracing the codes: 0 returns true to the caller, -3 raises the no-internet message,
            // and any other value, for example -1, raises the generic API-failure message.
            when (taldevoMyCarScheduleUploader.apiResultCode) {
                // 成功判定
                0 -> {
                    cont.resume(true)
                    return
                }
                // 通信不可エラー
                -3 -> {
                    // The text is looked up through the application instance's context, so
                    // building it needs no Activity, and it follows the app's current resource
                    // configuration.
                    cont.resumeWithException(
                        MyPageInfoUseCase.MyPageInfoUseCaseException(
                            null,
                            TaldevoApplication.getInstance()
                                .applicationContext
                                .getString(R.string.mypage_not_connection_to_internet_message)
                        )
                    )
                    return
                }
                // API通信失敗
                else -> {
                    cont.resumeWithException(
                        MyPageInfoUseCase.MyPageInfoUseCaseException(
                            null,
                            TaldevoApplication.getInstance()
                                .applicationContext
                                .getString(R.string.mypage_filed_communication_api_message)
                        )
                    )
                    return
                }
            }
        }
    }
}
