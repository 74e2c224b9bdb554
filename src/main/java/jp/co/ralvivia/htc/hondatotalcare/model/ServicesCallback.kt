/*
 * Resolves the service-category API for a coroutine. A null response.code means success: the
 * categories list is stored in LocalData and cont resumes with the whole ServiceCategories. A
 * non-null code becomes an exception whose message depends on the code, and a transport failure
 * passes its own message through.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.MyPageServiceWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategories
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ServicesCallback(
    private val cont: Continuation<ServiceCategories>
) : Callback<MyPageServiceWrapperApi.Response> {
    override fun onSuccess(response: MyPageServiceWrapperApi.Response) {
        when (response.code) {
            null -> {
                // The cache is written before resuming, so code that runs once the caller resumes
                // already sees the new category list.
                LocalData.getInstance().serviceCategoryList =
                    response.serviceCategories.categories
                cont.resume(response.serviceCategories)
            }
            else -> {
                // Only "E902" gets the maintenance message. Every other code, known or not, gets
                // the general connection-failure text, and in neither case is the code itself put
                // into the exception.
                when (response.code) {
                    "E902" -> {
                        cont.resumeWithException(
                            MyPageInfoUseCase.MyPageInfoUseCaseException(
                                null,
                                TaldevoApplication.getInstance().applicationContext
                                    .getString(R.string.msg_api_error_maintenance)
                            )
                        )
                    }
                    else -> {
                        cont.resumeWithException(
                            MyPageInfoUseCase.MyPageInfoUseCaseException(
                                null,
                                TaldevoApplication.getInstance().applicationContext
                                    .getString(R.string.connected_filed_communication_api)
                            )
                        )
                    }
                }
            }
        }

    }

    override fun onFailure(errorMessage: String) {
        cont.resumeWithException(
            MyPageInfoUseCase.MyPageInfoUseCaseException(null, errorMessage)
        )
    }
}
