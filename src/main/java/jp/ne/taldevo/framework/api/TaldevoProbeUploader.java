/*
 * Uploads a block of probe data as a named file. The caller sets name, filename and uploadData,
 * and start sends them as a POST TaldevoProbeUploaderRequest on a TaldevoProbeUploaderTask to the
 * URL from getUrlRouteTrfReg. didReceiveResponse copies the server's result status and error code
 * into fields for the caller to read after the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoProbeUploader extends BaseApiManager{
	private String name;
	private String filename;
	private byte[] uploadData;
	/**
	 * Both result fields stay null until a TaldevoProbeUploaderTask response has been handled.
	 */
	private String resultStatusOkNg;
	private String resultStatusErrorCode;
	
	public TaldevoProbeUploader(Context context) {
		super(context);
	}
	
	@Override
	public void start(){
		// URL設定
		String urlStr = TaldevoApiURLManager.getUrlRouteTrfReg();
		setAutoAuthenticate(true);
		TaldevoProbeUploaderRequest request;
		request = new TaldevoProbeUploaderRequest();
		request.setUriString(urlStr);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// データ設定
		request.setName(name);
		request.setFilename(filename);
		request.setUploadData(uploadData);
		task = new TaldevoProbeUploaderTask();
		task.setDelegate(this);
		if(!setupManager(request)) {
			// A request refused by setupManager is reported as -3 without starting the upload.
			apiResultCode = -3;
			// 内部エラー通知
			fireReceiveEvent();
			return;
		}
		task.execute(request);
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF atif) {
		// 親クラスの処理
		super.didReceiveResponse(atif);
		
		if(authenticateConnecting) return;
		
		// 送信完了時の処理
		if(atif instanceof TaldevoProbeUploaderTask){
			// The status fields are copied whatever apiResultCode is, so after a failed call they
			// hold whatever the response object carries; callers should check the result code as
			// well.
			TaldevoProbeUploaderTask task = (TaldevoProbeUploaderTask)atif;
			TaldevoProbeUploaderResponse response = (TaldevoProbeUploaderResponse) task.getResponse();
			resultStatusOkNg = response.getResultStatusOkNg();
			resultStatusErrorCode = response.getResultStatusErrorCode();
		}
		fireReceiveEvent();
	}
	
	/**
	 * 名称取得
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 名称設定
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * ファイル名取得
	 */
	public String getFilename() {
		return filename;
	}
	
	/**
	 * ファイル名設定
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	/**
	 * アップロードデータ取得
	 */
	public byte[] getUploadData() {
		return uploadData;
	}
	
	/**
	 * アップロードデータ設定
	 */
	public void setUploadData(byte[] uploadData) {
		this.uploadData = uploadData;
	}
	
	/**
	 * レスポンス結果取得
	 */
	public String getResultStatusOkNg() {
		// Read this after the receive event; before any response it returns null.
		return resultStatusOkNg;
	}
	
	/**
	 * レスポンスエラーコード取得
	 */
	public String getResultStatusErrorCode() {
		return resultStatusErrorCode;
	}
	
}
