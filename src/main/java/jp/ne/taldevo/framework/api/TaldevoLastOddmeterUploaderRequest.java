/*
 * Builds the HTTP request for the last odometer upload. The uploader copies its values in through
 * the setters, and getRequest turns them into five form fields. These fields are placed, encoded
 * as EUC-JP, on the request that the base class creates.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 最終ODOメータ値アップロードリクエストオブジェクトです。
 *
 */
public class TaldevoLastOddmeterUploaderRequest extends CertificationHttpRequest {
	
	/** リクエスト cmdのキー cmd */
	private static final String KEY_CMD = "cmd";

	/** リクエスト appl_codeのキー appl_code */
	private static final String KEY_APPL_CODE = "appl_code";
	
	/** リクエスト last_odometerのキー last_odometer */
	private static final String KEY_ODOMETER = "last_odometer";
	
	/** リクエスト last_odometer_set_dateのキー last_odometer_set_date */
	private static final String KEY_ODOMETER_SET = "last_odometer_set_date";
	
	/** リクエスト update_modeのキー update_mode */
	private static final String KEY_UPDATE_MODE = "update_mode";
	
	/** 要求コマンド */
	private String cmd;
	
	/** アプリケーションコード */
	private String applCode;
	
	/** 最終ODOメータ値 */
	private String last_odometer;
	
	/** 最終ODOメータ値設定日 */
	private String last_odometer_set_date;
	
	/** 最終ODOメータ値更新方法 */
	private String update_mode;
	
	/**
	 * リクエスト
	 */
	@Override
	public HttpUriRequest getRequest() {
		
		// Runs before super.getRequest, so the base request is built after the header reset.
		removeAllHeader();
		
		// All five pairs are added in this fixed order even when a value is null; unlike the
		// location request, nothing filters out empty values.
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair( KEY_CMD, cmd ));
		postParams.add(new BasicNameValuePair( KEY_APPL_CODE, applCode ));
		postParams.add(new BasicNameValuePair( KEY_ODOMETER, last_odometer ));
		postParams.add(new BasicNameValuePair( KEY_ODOMETER_SET, last_odometer_set_date ));
		postParams.add(new BasicNameValuePair( KEY_UPDATE_MODE, update_mode ));
		
		// The base class creates the request object; the cast below relies on it being an HttpPost
		// whenever methodType is POST.
		HttpUriRequest request = super.getRequest();
		
		// HTTPメソッド適用対象：
		// 最終ODOメータ値アップロード：POST
		if (this.methodType == MethodType.POST) {
			// エンコードは EUC-JP
			try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(postParams, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// The warning is logged and the request is still returned, but without the form
				// entity.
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

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	public String getLast_odometer() {
		return last_odometer;
	}

	public void setLast_odometer(String last_odometer) {
		this.last_odometer = last_odometer;
	}

	public String getLast_odometer_set_date() {
		return last_odometer_set_date;
	}

	public void setLast_odometer_set_date(String last_odometer_set_date) {
		this.last_odometer_set_date = last_odometer_set_date;
	}

	public String getUpdate_mode() {
		return update_mode;
	}

	public void setUpdate_mode(String update_mode) {
		this.update_mode = update_mode;
	}
}
