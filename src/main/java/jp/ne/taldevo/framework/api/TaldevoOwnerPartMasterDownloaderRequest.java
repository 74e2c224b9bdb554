/*
 * Builds the HTTP request for the owner-part master call. getRequest gathers cmd, appl_code and
 * any non-empty filter values as form fields. For POST it attaches them to the request from
 * CertificationHttpRequest as a URL-encoded body in EUC-JP. The downloader fills the fields
 * through the setters before the task runs.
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

public class TaldevoOwnerPartMasterDownloaderRequest extends CertificationHttpRequest {
	/**********************************************************************************************
	 * 定数定義
	 **********************************************************************************************/
	private static final String KEY_CMD               = "cmd";                //!< リクエストコマンド
	private static final String KEY_APPL_CODE         = "appl_code";          //!< アプリケーションコード
    private static final String KEY_CAR_ID            = "car_id";            	//!< 車両ID
    private static final String KEY_FRAME_NUMBER      = "frame_number";       //!< 車台番号
    private static final String KEY_PART_KBN          = "part_kbn";           //!< 部品区分
	
	/**********************************************************************************************
	 * メンバ
	 **********************************************************************************************/
	private TaldevoOwnerPartMasterDownloader.CmdType cmd;
	private String applCode;
	private String carId;
	private String frameNumber;
	private String partKbn;
	
	public TaldevoOwnerPartMasterDownloaderRequest() {
		super();
		// cmd defaults to select, so getRequest can call cmd.getStringValue() unless setCmd(null)
		// has been called.
		cmd = TaldevoOwnerPartMasterDownloader.CmdType.CmdTypeSelect;
	}
	
	@Override 
	public HttpUriRequest getRequest(){
		removeAllHeader();
		// cmd and appl_code are added every time, appl_code even when null. car_id, frame_number
		// and part_kbn are added only when non-null and non-empty: a carId of "" or null leaves
		// the key out, while "5" sends car_id=5.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		// cmd (POST)
		params.add(new BasicNameValuePair(KEY_CMD, cmd.getStringValue()));
		// appl_code
		params.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));
		// car_id
		if(carId != null && carId.length() > 0) params.add(new BasicNameValuePair(KEY_CAR_ID, carId));
		// frame_number
		if(frameNumber != null && frameNumber.length() > 0) params.add(new BasicNameValuePair(KEY_FRAME_NUMBER, frameNumber));
		// part_kbn
		if(partKbn != null && partKbn.length() > 0) params.add(new BasicNameValuePair(KEY_PART_KBN, partKbn));

		// リクエスト取得（親）
		HttpUriRequest request = super.getRequest();
		// The cast relies on super.getRequest() returning an HttpPost when methodType is POST; for
		// other method types the params are built but never attached.
		if(methodType == MethodType.POST){
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// If the encoding is unsupported, the exception is logged and the request is
				// returned with no body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}
	
	/**
	 * コマンド種別取得
	 */
	public TaldevoOwnerPartMasterDownloader.CmdType getCmd() {
		return cmd;
	}
	
	/**
	 * コマンド種別設定
	 */
	public void setCmd(TaldevoOwnerPartMasterDownloader.CmdType cmd) {
		this.cmd = cmd;
	}
	
	/**
	 * アプリケーションコード取得
	 */
	public String getApplCode() {
		return applCode;
	}
	
	/**
	 * アプリケーションコード設定
	 */
	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}
	
	/**
	 * 車両ID取得
	 */
	public String getCarId() {
		return carId;
	}
	
	/**
	 * 車両ID設定
	 * @param carId 車両ID
	 */
	public void setCarId(String carId) {
		this.carId = carId;
	}	
	
	/**
	 * 車台番号取得
	 */
	public String getFrameNumber() {
		return frameNumber;
	}
	
	/**
	 * 車台番号設定
	 * @param frameNumber 車台番号
	 */
	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}	
	
	/**
	 * 部品区分取得
	 * @return 部品区分
	 */
	public String getPartKbn() {
		return partKbn;
	}
	
	/**
	 * 部品区分設定
	 * @param partKbn 部品区分
	 */
	public void setPartKbn(String partKbn) {
		this.partKbn = partKbn;
	}
	
}
