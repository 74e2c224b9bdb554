/*
 * Converts the completion event of a voluntary-insurance upload into a result for a coroutine
 * suspended on Continuation<Boolean>. The listener is expected on a
 * TaldevoAssistInformationUploader and classifies its apiResultCode once the upload ends. Success
 * resumes with true, and failures resume with a MyPageInfoUseCaseException carrying a localized
 * message. Because a continuation can be resumed only once, each instance handles a single upload.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.ne.taldevo.framework.api.TaldevoAssistInformationUploader
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 任意保険情報更新 通信完了コールバック
 */
internal class VoluntaryInsuranceInfoListener(
    private val cont: Continuation<Boolean>
) : ManagerListenerIF {
    /**
     * 通信完了イベント
     * @param mif 通信インスタンス
     */
    override fun receiveEvent(mif: ManagerIF?) {
        // A null mif skips the block, so no resume happens for that event.
        mif?.let {
            val taldevoAssistInformationUploader = it as TaldevoAssistInformationUploader
            // Result 0 means success, -3 gives the no-internet message, and any other value, such
            // as 1, gives the generic API-failure message.
            when (taldevoAssistInformationUploader.apiResultCode) {
                // 成功判定
                0 -> {
                    cont.resume(true)
                    return
                }
                // 通信不可エラー
                -3 -> {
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
