/*
 * Accepts the after-service cooperation API result and ignores it, because both handlers are
 * empty.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import jp.co.ralvivia.htc.hondatotalcare.api.AfterServiceCooperationApi
import jp.co.ralvivia.htc.hondatotalcare.api.Callback

class AfterServiceCooperationCallback : Callback<AfterServiceCooperationApi.Response> {

    override fun onSuccess(response: AfterServiceCooperationApi.Response) {
    }

    override fun onFailure(errorMessage: String) {
    }
}
