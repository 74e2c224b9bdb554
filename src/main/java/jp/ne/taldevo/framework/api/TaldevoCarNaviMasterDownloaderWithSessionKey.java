/*
 * Variant of the car navigation master download that lets the caller pass a session key to
 * start(String). The key is stored first, then the normal start runs, and the overridden
 * setupManager puts the key on the request after the base setup whenever auto-authentication is
 * on.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

public class TaldevoCarNaviMasterDownloaderWithSessionKey extends TaldevoCarNaviMasterDownloader {
	private String sessionKey = null;

	public TaldevoCarNaviMasterDownloaderWithSessionKey(Context context) {
		super(context);
	}

	public void start(String pSessionKey) {
		sessionKey = pSessionKey;
		this.start();
	}

	@Override
	protected boolean setupManager(CertificationHttpRequest req){
		boolean setupResult = super.setupManager(req);
		// start always enables auto-authentication, so the stored key is attached. Calling the
		// plain start() leaves the key as null or as the value from a previous call.
		if(this.isAutoAuthenticate())
			req.setSessionKey(sessionKey);
		return setupResult;
	}
}
