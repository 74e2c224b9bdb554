/*
 * Downloads one image for a source ID. start builds a POST request that carries the command
 * "sourceGet" and the ID, and hands it to a TaldevoSourceDeliverDownloaderTask with this object as
 * delegate. didReceiveResponse then copies the decoded Bitmap from the task's response into image
 * before firing the receive event. Callers set the source ID, call start, and read getImage once
 * notified.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * SD→SE画像ダウンロード
 *
 */
public class TaldevoSourceDeliverDownloader extends BaseApiManager implements ApiDelegateIF {

	// データ 
	private CmdType cmd = CmdType.CmdTypeSource;
	/**
	 * Sent as source_id; it is null if setSourceID was not called before start.
	 */
	private String sourceId;
	// 取得した画像
	private Bitmap image;
	/**
	 * Held only for the caller through getNo and setNo; it is not sent in the request.
	 */
	private String no;
	/**
	 * コンストラクタ
	 * @param con
	 */
	public TaldevoSourceDeliverDownloader(Context con) {
		super(con);
	}
	
	
	public static enum CmdType{
		CmdTypeSource;
		
		public static final String STR_CmdTypeSource = "sourceGet";
		
		/**
		 * Only one constant exists, so both the case and the fallback return "sourceGet".
		 */
		public String getStringValue(){
			switch(this){
			case CmdTypeSource:
				return STR_CmdTypeSource;
				}
			return STR_CmdTypeSource;
		}		
	}
	
	/**
	 * エラーコード
	 *
	 */
	public enum TaldevoImageDownloaderErrorCode {
		/** サーバ API定義書より パラメータ違反(必須チェック）*/
		ErrorCodeParam,
		/** サーバ API定義書より SD内部処理でエラーになった場合（通信状態等） */
		ErrorCodeInternal;
		public static final String PARAM = "01";
		/** エラーコード */
		public static final String INTERNAL = "02";
	}
	
	@Override
	public void start(){
		
		final String urlStr = TaldevoApiURLManager.getUrlSouceDeliver();
		
		setAutoAuthenticate(true);
		
		TaldevoSourceDeliverDownloaderRequest request = new TaldevoSourceDeliverDownloaderRequest();
		request.setUriString(urlStr);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		request.setCmd( cmd.getStringValue());
		request.setSouceID(sourceId);
		
		task = new TaldevoSourceDeliverDownloaderTask();
		
		// When setupManager refuses the request, -2 is reported through fireReceiveEvent and the
		// task is never executed.
		if( setupManager( request) == false) {
			// 前回のリクエストが完了していない
			apiResultCode = -2;
			fireReceiveEvent();
			return;
		}
		task.setDelegate( this);
		task.execute( request);
	}
	
	@Override
	public void didReceiveResponse( final ApiTaskIF task ) {
		
		super.didReceiveResponse(task);
		
		// While authentication is still in progress, nothing is copied and no event fires.
		if( authenticateConnecting) {
			return;
		}

		if (apiResultCode == 0) {
			
			if ((task instanceof TaldevoSourceDeliverDownloaderTask) == true) {
				TaldevoSourceDeliverDownloaderTask getTask = (TaldevoSourceDeliverDownloaderTask) task;
				TaldevoSourceDeliverDownloaderResponse res = (TaldevoSourceDeliverDownloaderResponse) getTask.getResponse();
				
				// A null image, such as from bytes BitmapFactory could not decode, turns a zero
				// result into -5; when the code is nonzero, image keeps the value from an earlier
				// call.
				if (res.getImage() != null) {
					image = res.getImage();
				} else {
					apiResultCode = -5;	
				}
			}
		}
		
		fireReceiveEvent();
	}
	
	/**
	 * 送信元ID
	 * @param sourceID
	 */
	public void	setSourceID(String sourceID) {
		this.sourceId = sourceID;
	}
	
	/**
	 * 送信元ID
	 */
	public String getSourceID() {
		return sourceId;
	}
	
	public Bitmap getImage() {
		return image;
	}


	public String getNo() {
		return no;
	}


	public void setNo(String no) {
		this.no = no;
	}
}
