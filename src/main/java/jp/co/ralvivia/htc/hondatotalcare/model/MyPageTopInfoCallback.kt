/*
 * Bridges the callback-style my-page top API into a suspended coroutine. On an OK status,
 * onSuccess records the cooperation flags, the HFC IDs or lease number, and the monthly and yearly
 * expense lists in the LocalData singleton, then resumes cont with the fetched info. It then
 * triggers the after-service cooperation call, at most once a day, using a timestamp kept in
 * MyPagePref. A non-OK status or a transport failure resumes cont with MyPageTopInfoException
 * instead, so each instance should receive exactly one callback.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import java.util.Date
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageTopWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.bean.MyPageTopInfo
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.repository.MyPagePref
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * マイページトップ情報コールバッククラス
 */
class MyPageTopInfoCallback(
    private val cont: Continuation<MyPageTopInfo>,
    private val context: Context,
) : Callback<MyPageTopWrapperApi.Response> {
    override fun onSuccess(response: MyPageTopWrapperApi.Response) {
        // マイページトップ情報取得結果
        when (response.status) {
            MyPageTopWrapperApi.Response.Status.OK.code -> {
                // Credit協業・楽Maru協業区分
                when {
                    // Both HFC values must be non-empty for Credit cooperation. This branch is
                    // checked first, so a response that also carries a lease number is still
                    // treated as Credit.
                    !TextUtils.isEmpty(response.myPageTopInfo.hfcCustomerId) && !TextUtils.isEmpty(
                        response.myPageTopInfo.hfcContractNo
                    ) -> {
                        // 顧客ID/契約番号の両方あり=Credit協業
                        LocalData.getInstance().isCooperatedOnCredit = true
                        LocalData.getInstance().isCooperatedOnRakumaru = false
                        LocalData.getInstance().hfcCustomerId =
                            response.myPageTopInfo.hfcCustomerId
                        LocalData.getInstance().hfcContractNo =
                            response.myPageTopInfo.hfcContractNo
                    }
                    !TextUtils.isEmpty(response.myPageTopInfo.carleaseContractNo) -> {
                        // 契約番号あり=楽Maru協業
                        LocalData.getInstance().isCooperatedOnCredit = false
                        LocalData.getInstance().isCooperatedOnRakumaru = true
                        LocalData.getInstance().caLeaseContractNo =
                            response.myPageTopInfo.carleaseContractNo
                    }
                    // This branch is reached only when neither branch above matched, and then its
                    // condition always holds. The first branch failing means at least one HFC
                    // value is empty, so this acts as the fallback that clears both flags.
                    TextUtils.isEmpty(response.myPageTopInfo.hfcCustomerId) || TextUtils.isEmpty(
                        response.myPageTopInfo.hfcContractNo
                    ) || TextUtils.isEmpty(response.myPageTopInfo.carleaseContractNo) -> {
                        // 顧客IDなし/契約番号なし/契約番号なし=未協業
                        LocalData.getInstance().isCooperatedOnCredit = false
                        LocalData.getInstance().isCooperatedOnRakumaru = false
                    }
                }
                // 月間費用リスト
                LocalData.getInstance().monthlyExpenseList =
                    response.myPageTopInfo.monthlyExpenses

                // 年間費用リスト
                LocalData.getInstance().yearlyExpenseList =
                    response.myPageTopInfo.yearlyExpenses

                // The result is handed back before the daily check below, and nothing that check
                // does changes what the caller receives.
                cont.resume(response.myPageTopInfo)

                // 前回更新から1日を超えていればアフター協業API呼び出し
                val currentMillis = Date().time
                val afterServiceUpdatedTime: Long = MyPagePref.afterServiceUpdatedTime
                // The comparison is strictly greater than DAY_IN_MILLIS (86,400,000 ms). With a
                // stored time of 0, nothing runs at 86,400,000, and the call runs at 86,400,001.
                if (currentMillis - afterServiceUpdatedTime > DateUtils.DAY_IN_MILLIS) {
                    // The timestamp is saved before the call, so any top-info fetch within the
                    // next day skips it, however this call ends.
                    MyPagePref.afterServiceUpdatedTime = currentMillis
                    MyPageInfoUseCase.executeAfterServiceCooperation(context)
                }
            }
            else -> {
                // The server's errorCode is kept, but the message is always the fixed
                // communication-failure text and never anything taken from the response.
                cont.resumeWithException(
                    MyPageInfoUseCase.MyPageTopInfoException(
                        response.errorCode,
                        TaldevoApplication.getInstance().applicationContext
                            .getString(R.string.mypage_filed_communication_api_message)
                    )
                )
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageTopInfoException(null, errorMessage)
        )
    }

}
