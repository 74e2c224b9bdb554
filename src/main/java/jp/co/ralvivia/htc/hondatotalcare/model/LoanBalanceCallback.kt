/*
 * Resumes a coroutine waiting for a LoanBalance from the loan balance API. A SUCCESS code yields
 * the balance, and any other code or a transport failure resumes it with a
 * MyPageInfoUseCaseException.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.LoanBalanceApi
import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LoanBalanceCallback(private val cont: Continuation<LoanBalance>) : Callback<LoanBalanceApi.Response> {

    override fun onSuccess(response: LoanBalanceApi.Response){
        if(response.resultCode == LoanBalanceApi.Response.ResultCode.SUCCESS.code){
            cont.resume(response.loanBalance)
        } else {
            // The result code goes into the exception as an Int, or null when the code is null,
            // together with a get-info failure message.
            cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(response.resultCode?.toInt(), TaldevoApplication.getInstance().applicationContext.getString(R.string.mypage_filed_get_info)))
        }
    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage))
    }
}
