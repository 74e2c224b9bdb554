/*
 * Encodes the vehicle-list request as an EUC-JP form POST with three fields, cmd, output_mode and
 * appl_code, taken from the values set by the caller.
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
 * 利用者車両取得APIリクエストクラス
 * 
 * 
 */
public class PersonCarDownloaderRequest extends CertificationHttpRequest {

	/**
	 * コマンド
	 */
	private String cmd;

	/**
	 * アプリコード
	 */
	private String applCode;
	
	/**
	 * 表示モード
	 */
	private String outputMode;
	
	private static final String KEY_CMD ="cmd";
	private static final String KEY_OUTPUT_MODE ="output_mode";
	private static final String KEY_APPL_CODE ="appl_code";
	
	/**
	 * 利用者車両取得APIリクエストクラスを取得します。
	 * 
	 * @return ﾘｸｴｽﾄ
	 */
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		// Values are read when getRequest runs, so a setter called afterwards affects only the
		// next request built.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//コマンド
		params.add(new BasicNameValuePair(KEY_CMD,cmd));
		//表示モード
		params.add(new BasicNameValuePair(KEY_OUTPUT_MODE,outputMode));
		//アプリコード
		params.add(new BasicNameValuePair(KEY_APPL_CODE,applCode));
		
		HttpUriRequest request = super.getRequest();
		// Only POST requests receive the form entity; other method types return the base request
		// without these parameters.
		if(methodType == MethodType.POST){
			try{
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params, "EUC-JP"));
			}catch(UnsupportedEncodingException e){
				// An unsupported encoding is logged and the request is still returned, without a
				// body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}	
		return request;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getOutputMode() {
		return outputMode;
	}

	public void setOutputMode(String outputMode) {
		this.outputMode = outputMode;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

}
