/*
 * Builds an Apache HttpUriRequest for the method chosen by type, whatever the fixed POST handed to
 * the ApiRequestWrapper base says. getRequest creates the request for urlString and copies the
 * base headers, adding app id, user agent, session key, app version and product owner id headers.
 * It then attaches the stored entity when the request kind carries a body. setEntity records the
 * body both here and in the base, so it must be called before getRequest.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.connect.CertificationHttpRequest
import jp.ne.taldevo.framework.connect.HttpDeleteWithEntity
import org.apache.http.HttpEntity
import org.apache.http.client.methods.HttpGet
import org.apache.http.client.methods.HttpPost
import org.apache.http.client.methods.HttpPut
import org.apache.http.client.methods.HttpUriRequest

class HondaApiRequestWrapper(
    val type: MethodType,
    private val urlString: String
) : ApiRequestWrapper(CertificationHttpRequest.MethodType.POST, urlString) {

    /**
     * This holds the body read by getRequest and is set through setEntity.
     */
    internal var entity: HttpEntity? = null

    override fun getRequest(): HttpUriRequest {
        val request: HttpUriRequest = when (type) {
            MethodType.GET -> HttpGet(urlString)
            MethodType.PUT -> HttpPut(urlString)
            MethodType.POST -> HttpPost(urlString)
            MethodType.DELETE -> HttpDeleteWithEntity(urlString)
        }
        // The X- and User-Agent headers are only added when headers is non-null. With a null list,
        // none of them are sent.
        if (headers != null) {
            for (nv in headers) {
                request.addHeader(nv.name, nv.value)
            }
            appId?.let {
                request.addHeader("X-App-Id", it)
            }
            userAgent?.let {
                request.addHeader("User-Agent", it)
            }
            sessionKey?.let {
                request.addHeader("X-Session-Key", it)
            }
            appVer?.let {
                request.addHeader("X-App-Version", it)
            }
            // addHeader returns Unit, so the elvis branch runs only when productOwnId is null.
            // X-Product-Own-Id is therefore always sent in this block, empty when unset.
            productOwnId?.let {
                request.addHeader("X-Product-Own-Id", it)
            } ?: request.addHeader("X-Product-Own-Id", "")
        }
        // GET gets no body. The entity goes only on POST, PUT and HttpDeleteWithEntity.
        when (request) {
            is HttpPost -> {
                request.entity = entity
            }
            is HttpPut -> {
                request.entity = entity
            }
            is HttpDeleteWithEntity -> {
                request.entity = entity
            }
        }
        return request
    }

    override fun setEntity(entity: HttpEntity?) {
        super.setEntity(entity)
        this.entity = entity
    }

    enum class MethodType {
        GET,
        PUT,
        POST,
        DELETE
    }
}
