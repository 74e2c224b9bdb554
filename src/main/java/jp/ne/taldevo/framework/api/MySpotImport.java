/*
 * Drives a My Spot import call and turns its result into a status and an error code for the
 * caller. start builds a MySpotImportRequest from sourceProductOwnId and sourcePointNums, attaches
 * a new MySpotImportTask with this object as its delegate, and runs it. didReceiveResponse then
 * reads the returned status and error-code strings. fireReceiveEvent notifies the caller on setup
 * failure and after each response, except while authenticateConnecting is set. Both source fields
 * should be set before start, since their values are copied into the request at that point.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * Myスポットインポートクラス<br>
 * 
 */
public class MySpotImport extends BaseApiManager implements ApiDelegateIF{
	
	/**
	 * Myスポットインポート処理結果
	 */
	public enum MySpotImportStatus{
		/** 失敗 */
		TaldevoMySpotImportStatusError,
		/** 成功 */
		TaldevoMySpotImportStatusSuccess,
		;
		/** ステータス値:成功*/
		public static final int SUCCESS = 1;
		/** ステータス値:失敗*/
		public static final int ERROR = 0;
	}
	/**
	 * Myスポットインポートエラーコード
	 */
	public enum MySpotImportErrorCode{
		/** パラメータエラー */
		ErrorCodeParam,
		/** 内部エラー */
		ErrorCodeInternal,
		/** 地点総数上限エラー */
		ErrorCodeTotalPointOver,
		;
		/** エラーコード：パラメータエラー */
		public static final String PARAM = "01";
		/** エラーコード：内部エラー */
		public static final String INTERNAL = "02";
		/** エラーコード：地点総数上限 */
		public static final String POINT_OVER = "03";
	}
	/** ﾒﾝﾊﾞ:Myスポットインポート結果*/
	private MySpotImportStatus result;
	/** ﾒﾝﾊﾞ:Myスポットインポートエラー*/
	private MySpotImportErrorCode errorCode;
	/** ﾒﾝﾊﾞ:サービスコード */
	private String sourceProductOwnId;
	/** ﾒﾝﾊﾞ:地点番号 */
	private List<String> sourcePointNums;

	/**
	 * コンストラクタです。コンテキストをセットします。<br>
	 * 
	 * @param con 実行用コンテキスト
	 */
	public MySpotImport(Context con){
		super(con);
	}
	
	/**
	 * Myスポットインポートを開始します。<br>
	 * 
	 */
	@Override
	public void start(){
		String api = TaldevoApiURLManager.getUrlMyspotImport();
		
		// 自動認証を有効にする
		setAutoAuthenticate(true);
		
		MySpotImportRequest req = new MySpotImportRequest();
		req.setUriString(api);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		req.setSourceProductOwnId(sourceProductOwnId);
		req.setSourcePointNums(sourcePointNums);
		
		task = new MySpotImportTask();
		task.setDelegate(this);
	
		// If setupManager rejects the request, the task is never executed; -3 is recorded and the
		// caller is notified at once.
		if(!setupManager(req)){
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.execute(new ApiRequestIF[]{req});
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// 認証中は処理を行わない
		if(authenticateConnecting){
			// While authenticateConnecting is set, this response is not treated as the import
			// result: nothing is stored and no event fires.
			return;
		}
		
		// Status and error code are read only for a zero result code; any other code is passed to
		// the caller unchanged.
		if(apiResultCode == 0){
			if(task instanceof MySpotImportTask){
				MySpotImportResponse response = (MySpotImportResponse)((MySpotImportTask)task).getResponse();
					try{
						// Only 0 counts as failure; 1, or any other integer, is success. A null or
						// non-numeric status makes parseInt throw and is caught as a failure, so
						// both failure paths set result to error and apiResultCode to -5.
						int status = Integer.parseInt(response.getStatus());
						if(status == MySpotImportStatus.ERROR){
							result = MySpotImportStatus.TaldevoMySpotImportStatusError;
							apiResultCode = -5;
						} else {
							result = MySpotImportStatus.TaldevoMySpotImportStatusSuccess;
						}
					}catch(Exception e){
						result = MySpotImportStatus.TaldevoMySpotImportStatusError;
						apiResultCode = -5;
					}
					// The error code is mapped even after a success status. A code other than
					// "01", "02" or "03" leaves errorCode as it was.
					String errCode = response.getErrorCode();
					if(null != errCode){
						if(errCode.equals(MySpotImportErrorCode.PARAM)){
							errorCode = MySpotImportErrorCode.ErrorCodeParam;
						}else if(errCode.equals(MySpotImportErrorCode.INTERNAL)){
							errorCode = MySpotImportErrorCode.ErrorCodeInternal;
						}else if(errCode.equals(MySpotImportErrorCode.POINT_OVER)){
							errorCode = MySpotImportErrorCode.ErrorCodeTotalPointOver;
						}
					}
			}
		}
		
		// レスポンスデータを呼び出し元へ通知します。
		fireReceiveEvent();
	}
	
	/**
	 * Myスポットインポート結果を取得します。
	 * 
	 * @return ﾒﾝﾊﾞimportResult
	 */
	public MySpotImportStatus getResult() {
		return result;
	}
	
	/**
	 * Myスポットインポート処理結果を設定します。<br>
	 * 
	 * @param result ﾒﾝﾊﾞimportResult
	 */
	public void setResult(MySpotImportStatus result) {
		this.result = result;
	}
	
	/**
	 * Myスポットインポートエラーを取得します。
	 * 
	 * @return Myスポットインポートエラー
	 */
	public MySpotImportErrorCode getErrorCode() {
		return errorCode;
	}
	
	/**
	 * Myスポットインポートエラーを設定します。<br>
	 * 
	 * @param errorCode Myスポットインポートエラー
	 */
	public void setErrorCode(MySpotImportErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * サービスコードを取得します。
	 * 
	 * @return サービスコード
	 */
	public String getSourceProductOwnId() {
		return sourceProductOwnId;
	}

	/**
	 * サービスコードを設定します。<br>
	 * 
	 * @param sourceProductOwnId サービスコード
	 */
	public void setSourceProductOwnId(String sourceProductOwnId) {
		this.sourceProductOwnId = sourceProductOwnId;
	}
	
	/**
	 * 地点番号を取得します。
	 * 
	 * @return 地点番号
	 */
	public List<String> getSourcePointNums() {
		return sourcePointNums;
	}

	/**
	 * 地点番号を設定します。<br>
	 * 
	 * @param sourcePointNums 地点番号
	 */
	public void setSourcePointNums(List<String> sourcePointNums) {
		this.sourcePointNums = sourcePointNums;
	}
}
