/*
 * Builds the drive log status request the way the base class does, after clearing all headers; no
 * parameters or body are added.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * @brief    TaldevoDriveLogStatusDownloaderRequest 
 */

public class TaldevoDriveLogStatusDownloaderRequest extends CertificationHttpRequest {
	
    @Override
    public HttpUriRequest getRequest() {
    	removeAllHeader();
		return super.getRequest();
    }
}
