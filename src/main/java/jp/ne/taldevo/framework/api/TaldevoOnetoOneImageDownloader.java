/*
 * Downloads the images for a message. start builds a TaldevoOnetoOneImageDownloaderRequest from
 * image_id and contents_id, posts it to the image URL through a
 * TaldevoOnetoOneImageDownloaderTask, and acts as its delegate. didReceiveResponse keeps the
 * bitmaps when the response status code is "1"; otherwise it sets -5 and maps the server's error
 * code onto apiErrorCode before firing the receive event. image_id and contents_id must be set
 * before start, since the request takes them in its constructor.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoOnetoOneImageDownloader extends BaseApiManager implements ApiDelegateIF{
	private String image_id = null ;
	private String contents_id = null ;
	private ArrayList<Bitmap> image = null;
	
	/**
	 * Set only when a response reports a known error code, and never cleared by this class.
	 */
	private TaldevoOnetoOneImageDlErrorCode apiErrorCode = null;	
	
	/**
	 * アプリケーションとのインターフェイスとなるクラスを初期化します。
	 * 
	 * @param context
	 *            呼び出し元のコンテキストを指定します。
	 */	
	public TaldevoOnetoOneImageDownloader(Context context) {
		super(context);
	}
	
	/**
	 * Internavi画像DLを開始します。
	 */
	@Override
	public void start() {
		String urlArg;
		urlArg = TaldevoApiURLManager.getUrlOnetoOneImg();
		setAutoAuthenticate(true);
		TaldevoOnetoOneImageDownloaderRequest req =
			new TaldevoOnetoOneImageDownloaderRequest(image_id, contents_id);
		req.setUriString(urlArg);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		// The task is created before the setup check. On failure the code is -2 and listeners are
		// notified without any request being sent.
		task = new TaldevoOnetoOneImageDownloaderTask();
		if (setupManager(req) == false) {
			apiResultCode = -2;
			fireReceiveEvent();
			return;
		}
		task.setDelegate(this);
		task.execute(req);
		return;
	}
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF taskIF)
	{
		super.didReceiveResponse(taskIF);
		// While an authentication exchange is in progress, nothing is read and no event fires.
		if(authenticateConnecting == true){
			return;
		}
		if (apiResultCode == 0){
			if(taskIF instanceof TaldevoOnetoOneImageDownloaderTask ){
				TaldevoOnetoOneImageDownloaderTask task = (TaldevoOnetoOneImageDownloaderTask)taskIF;
				TaldevoOnetoOneImageDownloaderResponse response = (TaldevoOnetoOneImageDownloaderResponse)task.getResponse();
				
				// Status "1" means success: the image list is taken as the response holds it.
				if("1".equals(response.getStatusCode())){
					image = response.getImage();
				}else{
					// Error codes "01", "02" and "03" map to the three enum values. Any other code
					// leaves apiErrorCode unchanged, so it stays null if nothing set it earlier.
					apiResultCode = -5;
					if("01".equals(response.getErrorCode())){
						apiErrorCode = TaldevoOnetoOneImageDlErrorCode.parameterError;
					}else if("02".equals(response.getErrorCode())){
						apiErrorCode = TaldevoOnetoOneImageDlErrorCode.internalError;
					}else if("03".equals(response.getErrorCode())){
						apiErrorCode = TaldevoOnetoOneImageDlErrorCode.mismatch;
					}
				}
			}
		}
		this.fireReceiveEvent();
	}

	public String getImage_id() {
		return image_id;
	}
	public void setImage_id(String imageId) {
		image_id = imageId;
	}
	public String getContents_id() {
		return contents_id;
	}
	public void setContents_id(String contenstId) {
		contents_id = contenstId;
	}

	public ArrayList<Bitmap> getImage() {
		return image;
	}

	public void setImage(ArrayList<Bitmap> image) {
		this.image = image;
	}

	
	/**
	 * APIアクセス時エラーコードを返します。
	 * @return apiErrorCode
	 */
	public TaldevoOnetoOneImageDlErrorCode getApiErrorCode() {
		return apiErrorCode;
	}

	/**
	 * TaldevoOneToOne画像DLエラーコードです。
	 */
	public static enum TaldevoOnetoOneImageDlErrorCode {
		/**
		 * Assigned for error code "01"; internalError and mismatch follow "02" and "03".
		 */
		parameterError,		// パラメータエラー
		internalError,		// サーバ内部エラー
		mismatch			// データ不整合
	}
}
