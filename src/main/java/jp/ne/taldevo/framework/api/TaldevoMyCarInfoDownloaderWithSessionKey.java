/*
 * Lets the caller supply a session key to the car information downloader. start(key) stores the
 * key and runs the normal start, and setupManager copies it onto the request after the base setup
 * whenever auto-authentication is on.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

/**
 * マイカー情報取得クライアントクラスのセッションキー指定呼び出し用クラス.<br>
 * 
 */
public class TaldevoMyCarInfoDownloaderWithSessionKey 
	extends TaldevoMyCarInfoDownloader {
	
	private String sessionKey = null;

	public TaldevoMyCarInfoDownloaderWithSessionKey(Context context) {
		super(context);
	}

	public void start(String key) {
		this.sessionKey = key;
		start();
	}

	@Override
	protected boolean setupManager(CertificationHttpRequest request) {
		boolean ret = super.setupManager(request);
		if(isAutoAuthenticate()) {
			request.setSessionKey(sessionKey);
		}
		return ret;
	}	
}
