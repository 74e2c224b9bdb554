/*
 * Builds the HTTP request for the source image download, adding a UTF-8 form body with the command
 * and the source ID when the method is POST.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * SD→SE画像ダウンロード　リクエストクラス
 *
 */
public class TaldevoSourceDeliverDownloaderRequest extends CertificationHttpRequest {
	
	//変数
	private String cmd = null;
	private String source_id = null;
	
	//キー情報
	private static final String KEY_CMD = "cmd";
	private static final String KEY_SOURCE_ID = "source_id";
	
	/**
	 * コンストラクタ
	 */
	public TaldevoSourceDeliverDownloaderRequest() {
	}
	
	/**
	 * cmd種別
	 * @param cmd
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	
	/**
	 * 送信元ID
	 * @param sourceID
	 */
	public void	setSouceID(String sourceID) {
		this.source_id = sourceID;
	}
	
	@Override
	public HttpUriRequest getRequest() {
		
		HttpUriRequest request = super.getRequest();
		
		// Only POST gets a form body; any other method returns the request exactly as
		// super.getRequest built it.
		if ( methodType == MethodType.POST) {
			
			// For cmd "sourceGet" and source_id "A1", the body is cmd=sourceGet&source_id=A1, sent
			// form-urlencoded in UTF-8.
			final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add( new BasicNameValuePair( KEY_CMD, cmd));
			nameValuePairs.add( new BasicNameValuePair( KEY_SOURCE_ID, source_id));
				
			// The cast relies on super.getRequest returning an HttpPost whenever methodType is
			// POST.
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If the encoding is rejected, the error is logged and the request is returned
				// without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;	
	}
	
}
