/*
 * Downloads a remote list. Callers set the geo type and request data. start then builds a POST
 * request for the remote-list URL, prepares the manager with auto authentication, and runs
 * RemoteListDownloaderTask with this manager as delegate. When the task returns with code 0,
 * didReceiveResponse turns the response's status string into a success or error result. It also
 * maps known error code strings to enum values and keeps the downloaded list. The receive event
 * fires after every outcome, and results are read through getResult, getErrorCode and
 * getRemoteList.
 */
package jp.ne.taldevo.framework.api.remotelist;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.RemoteList;
import jp.ne.taldevo.framework.bean.RemoteListInfoReqData;
import jp.ne.taldevo.framework.bean.RemoteListType;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * リモートリストダウンロードクラスです.<br>
 */
public class RemoteListDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * 種別(RP/ND).
	 */
	private RemoteListType.GeoType geoType = null;
	/**
	 * 結果.
	 */
	private RemoteListType.RemoteListStatus result;
	/**
	 * エラーコード.
	 */
	private RemoteListType.RemoteListErrorCode errorCode;
	/**
	 * リモートリスト情報リクエストデータ.
	 */
	private RemoteListInfoReqData reqDate;

	/**
	 * 取得したリモートリスト.
	 */
	private RemoteList remoteList;

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param con コンテキスト
	 */
	public RemoteListDownloader(Context con) {
		super(con);
	}

	/**
	 * 非同期処理開始.
	 */
	@Override
	public void start() {
		// URL取得
		String url = TaldevoApiURLManager.getUrlPemoteListGet();

		// 送信データをセットする
		setAutoAuthenticate(true);
		// The request is created before setup, but it is filled in only after setup succeeds.
		RemoteListDownloaderRequest request = new RemoteListDownloaderRequest();
		// If setup fails, apiResultCode becomes -3 and the event fires without a task running.
		if (setupManager(request) == false) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		// geoType and reqDate are passed as they are, including null if their setters were not
		// called.
		request.setGeoType(geoType);
		request.setReqData(reqDate);
		request.setUriString(url);
		// The request is sent as POST.
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		task = new RemoteListDownloaderTask();
		task.setDelegate(this);

		// マネージャーのセットアップ
		setupManager(request);
		task.execute(new ApiRequestIF[]{request});

	}

	/**
	 * リクエスト成功時にコールされます.<br>
	 * 
	 * @param task API タスク
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// While authentication is in progress, this returns without firing the event.
		if (authenticateConnecting) {
			return;
		}
		
		// Every field below is updated only on code 0. Otherwise result, errorCode and remoteList
		// keep their earlier values.
		if (apiResultCode == 0) {
			if (task instanceof RemoteListDownloaderTask) {
				RemoteListDownloaderResponse response = (RemoteListDownloaderResponse) ((RemoteListDownloaderTask) task)
						.getResponse();
				
				try {
					// "0" gives an error result. Any other integer, such as "1", gives success. A
					// non-numeric or null status makes parseInt throw, which is handled below.
					int status = Integer.parseInt(response.getStatus());
					
					if (0 == status) {
						//取得失敗
						result = RemoteListType.RemoteListStatus.StatusError;
						
						//通信結果にエラーコード設定
						apiResultCode = -5;
					}
					else {
						//取得成功
						result = RemoteListType.RemoteListStatus.StatusSuccess;
					}
				} catch (Exception e) {
					// Any exception, including one from a null status, leads to the same error
					// outcome as status 0.
					result = RemoteListType.RemoteListStatus.StatusError;
					//通信結果にエラーコード設定
					apiResultCode = -5;
				}
				
				// The error code is read whether the status succeeded or not. Only "1003" and
				// "1001" are mapped; any other value, or null, leaves errorCode as it was.
				String code = response.getErrorCode();
				if (null != code) {
					if ((code).equals("1003")) {
						// パラメーターエラー
						errorCode = RemoteListType.RemoteListErrorCode.ErrorCodeParam;
					} else if ((code).equals("1001")) {
						// 内部エラー
						errorCode = RemoteListType.RemoteListErrorCode.ErrorCodeInternal;
					}
				}
				// The list is copied even when the status was judged an error.
				remoteList = response.getRemoteList();
			}
		}
		// This fires on every path, so listeners must check the result and the result code.
		fireReceiveEvent();
	}

	/**
	 * 取得したデータを返却します.<br>
	 * 
	 * @return result 結果
	 */
	public RemoteListType.RemoteListStatus getResult() {
		// Returns null until a response with code 0 has been handled or setResult has been called.
		return result;
	}

	/**
	 * データを設定します.<br>
	 * 
	 * @param result 設定するデータ
	 */
	public void setResult(RemoteListType.RemoteListStatus result) {
		this.result = result;
	}

	/**
	 * 取得したデータを返却します.<br>
	 * 
	 * @return errorCode  結果
	 */
	public RemoteListType.RemoteListErrorCode getErrorCode() {
		// This may hold a value from an earlier call, because didReceiveResponse never clears it.
		return errorCode;
	}

	/**
	 * データを設定します.<br>
	 * 
	 * @param errorCode 設定するデータ
	 */
	public void setErrorCode(RemoteListType.RemoteListErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 種別を返却します.<br>
	 * 
	 * @return geoType 種別
	 */
	public RemoteListType.GeoType getGeoType() {
		return geoType;
	}

	/**
	 * データを設定します.<br>
	 * 
	 * @param geoType 設定する種別
	 */
	public void setGeoType(RemoteListType.GeoType geoType) {
		this.geoType = geoType;
	}

	/**
	 * データを設定します.<br>
	 * 
	 * @param reqDate 設定するリモートリストリクエストデータ
	 */
	public void setReqDate(RemoteListInfoReqData reqDate) {
		this.reqDate = reqDate;
	}

	/**
	 * ダウンロードしたリモートリストを返却します.<br>
	 * 
	 * @return ダウンロードしたリモートリスト
	 */
	public RemoteList getRemoteList() {
		return remoteList;
	}

	/**
	 * ダウンロードしたリモートリストを設定します.<br>
	 * 
	 * @param reqList 設定するリモートリスト
	 */
	public void setRemoteList(RemoteList reqList) {
		this.remoteList = reqList;
	}

}
