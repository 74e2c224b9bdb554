/*
 * Uses the base request unchanged: it carries only the URL and the GET method set by
 * TaldevoFloodedInfDownloader, with no parameters or body.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 
 * (taldeVo)
 * 浸水情報処理 ダウンロード
 * {@link TaldevoFloodedInfDownloader TaldevoFloodedInfDownloader}のリクエストで使用される<br>
 * 本リクエストはGETの通信方式で行う。
 */
public class TaldevoFloodedInfDownloaderRequest extends CertificationHttpRequest {
	
	@Override
	public HttpUriRequest getRequest() {
		return super.getRequest();
	}
}
