/*
 * Posts a terms-agreement lookup and maps the JSON reply to GetTermsAgreementResponse. post
 * serializes InputField with Moshi from a fixed system name, the caller's function id and user id,
 * and the Auth0 id parsed from the CIAM token. It then attaches the JSON as a UTF-8 entity with a
 * JSON content type and passes the request to connect. parse decodes the reply with
 * NullToEmptyStringAdapter registered ahead of KotlinJsonAdapterFactory, so that adapter takes
 * precedence.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

class GetTermsAgreementAPI(private val callFuncId: String, private val callUsrid: String, context: Context): HondaApiWrapper<GetTermsAgreementAPI.GetTermsAgreementResponse>(context) {

    override fun parse(headers: Array<Header>?, json: JSONObject?): GetTermsAgreementResponse {
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetTermsAgreementResponse::class.java)
        // A null json becomes the text "null" here. Whenever fromJsonOrNull returns null, the
        // caller gets the JSON_PARSE_ERROR sentinel instead of an exception.
        return moshi.fromJsonOrNull(json.toString()) ?: GetTermsAgreementResponse.JSON_PARSE_ERROR
    }

    fun post(callback: Callback<GetTermsAgreementResponse>) {
        val ciamAuth = CIAMAuthenticate(context)
        val auth0Id = ciamAuth.parseAuth0IdFromToken()
        val moshiInputField = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(InputField::class.java)
        // A missing Auth0 id is sent as an empty string, not omitted, because auth0Id is non-null
        // in InputField.
        val inputField = InputField(CALL_SYSTEM_MEI, callFuncId, callUsrid, auth0Id ?: "")
        val postStr = moshiInputField.toJson(inputField)

        val url = API_URL
        val requestWrapper = HondaApiRequestWrapper(
            HondaApiRequestWrapper.MethodType.POST,
            url
        )
        val entity = StringEntity(postStr, "UTF-8")
        requestWrapper.setEntity(entity)
        requestWrapper.addHeader("Content-Type", "application/json; charset=utf-8")

        connect(requestWrapper, callback)
    }

    /**
     * The Json names give the wire keys: systemName is sent as callSystemMei, functionId as
     * callFuncId and userId as callUsrid. auth0Id keeps its own name.
     */
    @JsonClass(generateAdapter = true)
    data class InputField (
        @param:Json(name = "callSystemMei") val systemName: String,
        @param:Json(name = "callFuncId") val functionId: String,
        @param:Json(name = "callUsrid") val userId: String,
        val auth0Id: String,
    )

    /**
     * termsConsInfoList has no default value. A reply lacking termsConsInfoDTOList therefore fails
     * Moshi decoding, while a missing resultCode or resultMessage falls back to an empty string.
     */
    @JsonClass(generateAdapter = true)
    data class GetTermsAgreementResponse (
        @param:Json(name = "resultCode") val resultCode: String = "",
        @param:Json(name = "resultMessage") val resultMessage: String = "",
        @param:Json(name = "termsConsInfoDTOList") val termsConsInfoList: List<TermsConsInfo>,
    ) {
        @JsonClass(generateAdapter = true)
        data class TermsConsInfo (
            @param:Json(name = "docId") val docId: String,
            @param:Json(name = "applyDocVer") val applyDocVer: String,
            @param:Json(name = "reConsCls") val reConsCls: String?,
            @param:Json(name = "consDocVer") val consDocVer: String?,
        )

        companion object {
            const val RESULT_OK = "0"
            /**
             * resultCode "-100" marks a local decode failure, distinct from RESULT_OK "0". The
             * empty list keeps termsConsInfoList non-null for callers.
             */
            val JSON_PARSE_ERROR = GetTermsAgreementResponse("-100", "Json parse error.", emptyList())
        }
    }

    companion object {
        private const val CALL_SYSTEM_MEI = "INVAPP"
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_get_terms_agreement)
    }
}
