/*
 * Fetches the terms that need re-agreement and hands them to the caller, either through a callback
 * or as a suspend function that wraps it. The callback version posts a GetTermsAgreementAPI
 * request. On a success code it drops entries already listed in
 * ReAgreementTermsPref.alreadyShownDeemedTermsConsInfoList and converts the rest into pref
 * entries. It stores that list in ReAgreementTermsPref.termsConsInfoList before notifying the
 * caller, so the pref and the callback always see the same list.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.GetTermsAgreementAPI
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 再同意取得UseCaseクラス
 */
object ReAgreementTermsUseCase {
    /**
     * 再同意取得UseCaseエラー発生時の例外オブジェクト
     */
    class ReAgreementTermsUseCaseException(message: String?): Exception(message)

    /**
     * 再同意情報取得を返すコールバックのインターフェース
     */
    interface GetTermsAgreementCallback {
        fun onSuccess(termsConsInfoList: List<ReAgreementTermsPref.TermsConsInfo>)
        fun onFailure(errorMessage: String?)
    }

    /**
     * 再同意情報取得。
     *
     * @param context Context
     * @return List<TermsConsInfo>
     */
    suspend fun getTermsAgreement(funcId: String, context: Context): List<ReAgreementTermsPref.TermsConsInfo> {
        // The coroutine stays suspended until one of the callbacks fires. A failure resumes it by
        // throwing ReAgreementTermsUseCaseException, whose message may be null, so callers must
        // catch that exception rather than check a return value.
        return suspendCoroutine { continuation ->
            getTermsAgreement(funcId, context, object : GetTermsAgreementCallback {
                override fun onSuccess(termsConsInfoList: List<ReAgreementTermsPref.TermsConsInfo>) = continuation.resume(termsConsInfoList)
                override fun onFailure(errorMessage: String?) = continuation.resumeWithException(ReAgreementTermsUseCaseException(errorMessage))
            })
        }
    }

    /**
     * 再同意情報取得。
     *
     * @param context Context
     * @param callback GetTermsAgreementCallback
     */
    fun getTermsAgreement(funcId: String, context: Context, callback : GetTermsAgreementCallback) {
        // funcId is passed as both of the first two constructor arguments.
        val getAgreeCommonInformationAPI = GetTermsAgreementAPI(funcId, funcId, context)
        getAgreeCommonInformationAPI.post(object : Callback<GetTermsAgreementAPI.GetTermsAgreementResponse> {

            override fun onSuccess(response: GetTermsAgreementAPI.GetTermsAgreementResponse) {
                // Only the exact string "0" counts as success. An entry is dropped only when its
                // docId, applyDocVer and reConsCls all equal one shown entry. The shown entry's
                // reConsCls is compared by rawValue because the response holds the raw form.
                if (response.resultCode == "0") {
                    // 再同意対象外の情報をフィルタリング
                    val termsConsInfoList : List<ReAgreementTermsPref.TermsConsInfo> =
                        response.termsConsInfoList
                        .filter { info ->
                            !ReAgreementTermsPref.alreadyShownDeemedTermsConsInfoList.any { shown ->
                                info.docId == shown.docId && info.applyDocVer == shown.applyDocVer && info.reConsCls == shown.reConsCls?.rawValue
                            }
                        }
                        .map {
                            // The raw reConsCls is turned into the enum here, after filtering;
                            // consDocVer is copied unchanged.
                            ReAgreementTermsPref.TermsConsInfo(
                                it.docId,
                                it.applyDocVer,
                                ReAgreementTermsPref.ReConsCls.fromRawValue(it.reConsCls),
                                it.consDocVer
                            )
                        }
                    // This overwrites any earlier list, even with an empty one when every entry
                    // was filtered out.
                    ReAgreementTermsPref.termsConsInfoList = termsConsInfoList

                    // コールバックのonSuccess演算を呼び出し
                    callback.onSuccess(
                        termsConsInfoList
                    )
                } else {
                    // レスポンスの結果コードが「0」以外の場合、エラーメッセージでコールバックのonFailureを呼び出す
                    val errorMessage = context.getString(R.string.msg_il_054)
                    // Any non-"0" code gets the same resource message, so the caller cannot tell
                    // result codes apart.
                    callback.onFailure(errorMessage)
                }
            }

            override fun onFailure(errorMessage: String) {
                // Transport failures pass the API's own message through unchanged instead of the
                // resource message.
                callback.onFailure(errorMessage)
            }
        })
    }
}
