/*
 * A request whose method type and URL are fixed at construction. getRequest reapplies both to the
 * inherited CertificationHttpRequest state each time it builds a request.
 */
package jp.ne.taldevo.framework.api.wrapper;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * HTTPリクエストを行うためのラッパー<br>
 */
public class ApiRequestWrapper extends CertificationHttpRequest {

    private final MethodType type;
    private final String urlString;

    public ApiRequestWrapper(MethodType type, String urlString) {
        this.type = type;
        this.urlString = urlString;
    }

    /* HTTPリクエストの生成を行う */
    @Override
    public HttpUriRequest getRequest() {
        // Headers are cleared before every build. The URI and method are then set so that
        // super.getRequest builds from this wrapper's values.
        removeAllHeader();
        setUriString(urlString);
        setMethodType(type);

        return super.getRequest();
    }
}
