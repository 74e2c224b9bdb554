/*
 * Builds the eco driving score request by clearing all headers and then letting the base class
 * create it.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

public class TaldevoEcoDrivingScoreDataDownloaderRequest extends CertificationHttpRequest {



    @Override
    public HttpUriRequest getRequest() {

        removeAllHeader();

        return super.getRequest();
    }
}
