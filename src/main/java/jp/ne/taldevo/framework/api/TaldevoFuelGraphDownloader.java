/*
 * Fetches a fuel graph image for a caller-set type and offset and exposes it as a Bitmap with a
 * status. start builds a TaldevoFuelGraphDownloaderRequest, prepares it with
 * BaseApiManager.setupManager, and runs a TaldevoFuelGraphDownloaderTask with this object as its
 * delegate. didReceiveResponse, the ApiDelegateIF callback, reads the decoded Bitmap and sets
 * result and errorCode. setType and setOffset must be called before start, because the request
 * copies both values when it is built.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 燃料グラフを取得するSDKのメインクラス
 */
public class TaldevoFuelGraphDownloader extends BaseApiManager implements
		ApiDelegateIF {

	/**
	 * リクエストの種類
	 */
	private String type;
	/**
	 * オフセット
	 */
	private String offset;
	/**
	 * 取得結果を受け取るためのステータス
	 */
	private TaldevoFuelGraphDownloaderStatus result;

	/**
	 * エラーのコードを受け取るプロパティ
	 */
	private TaldevoFuelGraphDownloaderErrorCode errorCode;

	/**
	 * エラーコード一覧
	 */
	public static enum TaldevoFuelGraphDownloaderErrorCode {
		/**
		 * リクエストパラメータ値でエラー
		 */
		ErrorCodeParam,
		/**
		 * サーバ内部エラー
		 */
		ErrorCodeInternal;

		public final static String PARAM = "01";
		public final static String INTERNAL = "02";
	}
	
	/**
	 * 結果受け取りstatus 定義
	 */
	public static enum TaldevoFuelGraphDownloaderStatus {
		/**
		 * エラー
		 */
		TaldevoFuelGraphDownloaderStatusError,
		/**
		 * 成功
		 */
		TaldevoFuelGraphDownloaderStatusSuccess,
		/**
		 * 失敗
		 */
		TaldevoFuelGraphDownloaderStatusFailed,
		/**
		 * ロックアウト
		 */
		TaldevoFuelGraphDownloadertatusLockout;

		public final static int ERROR = 0;
		public final static int SUCCESS = 1;
		public final static int FAILED = 2;
		public final static int LOCKOUT = 3;
	}

	/**
	 * エラーメッセージ
	 */
	private String errorMsg;

	/**
	 * 取得された燃料グラフ
	 */
	private Bitmap graph;
	
	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	public TaldevoFuelGraphDownloader(Context context) {
		super(context);
	}

	/**
	 * 開始メソッド
	 */
	@Override
	public void start() {

		// The URL is read again on every start.
		String urlgraph= TaldevoApiURLManager.getUrlgraph();

		// 認証実行指定
		setAutoAuthenticate(true);

		TaldevoFuelGraphDownloaderRequest request = new TaldevoFuelGraphDownloaderRequest(
				type,offset);

		// When setup fails, the call ends before any task exists: apiResultCode becomes -3 and
		// listeners are fired at once, with result, errorCode and graph left as they were.
		if (!this.setupManager(request)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		request.setUriString(urlgraph);


		// Each start creates a new task and stores it in the inherited task field.
		this.task = new TaldevoFuelGraphDownloaderTask();
		this.task.setDelegate(this);
		// Called again after the URI and delegate are in place, and its return value is not
		// checked.
		this.setupManager(request);
		this.task.execute(request);
	}

	/**
	 * レスポンス取得
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		// super.didReceiveResponse runs first, and the checks below read apiResultCode and
		// authenticateConnecting after it.
		super.didReceiveResponse(apiTask);
		// 認証中の場合は何もしない
		if(this.authenticateConnecting){
			// During authentication the method returns without fireReceiveEvent, so listeners are
			// not notified for that round.
			return;
		}

		// result and errorCode are assigned here from the decode outcome; a good decode sets
		// Success and clears errorCode.
		if(apiResultCode == 0){
			// The casts expect a TaldevoFuelGraphDownloaderTask. Any other task type would throw
			// ClassCastException here.
			this.graph = ((TaldevoFuelGraphDownloaderResponse) ((TaldevoFuelGraphDownloaderTask) apiTask)
					.getResponse()).getGraph();
			// A null Bitmap, whether the bytes could not be decoded or no stream was read, turns
			// an apiResultCode of 0 into -5 with the Error status and ErrorCodeParam.
			if(this.graph == null){
				apiResultCode = -5;
				result = TaldevoFuelGraphDownloaderStatus.TaldevoFuelGraphDownloaderStatusError;
				errorCode = TaldevoFuelGraphDownloaderErrorCode.ErrorCodeParam;
			} else {
				result = TaldevoFuelGraphDownloaderStatus.TaldevoFuelGraphDownloaderStatusSuccess;
				errorCode = null;
			}
		}

		// Fired on every path that gets past the authentication check. If apiResultCode was not 0,
		// result and errorCode keep their earlier values, which are null on a first call.
		fireReceiveEvent();
	}

	public TaldevoFuelGraphDownloaderStatus getResult() {
		return result;
	}

	public TaldevoFuelGraphDownloaderErrorCode getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * タイプの取得
	 */
	public String getType() {
		return type;
	}

	/**
	 * タイプの設定
	 * 
	 * @param type タイプ
	 */
	public void setType(String type) {
		this.type = type;
	}

	
	/**
	 * オフセットの取得
	 */
	public String getOffset() {
		return offset;
	}

	/**
	 * オフセットの設定
	 * 
	 * @param offset オフセット
	 */
	public void setOffset(String offset) {
		this.offset = offset;
	}
	

	/**
	 * 燃料グラフの取得
	 */
	public Bitmap getGraph() {
		// Assigned only when apiResultCode is 0, so the value can be null after a failed decode.
		// After a non-zero code it keeps the Bitmap from an earlier call.
		return graph;
	}
	
	
}
