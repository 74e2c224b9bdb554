/*
 * Fetches the vehicle inspection schedule list through the base API manager and reports the
 * outcome by event. start builds a TaldevoMyCarScheduleDownloaderRequest, passes the mode string
 * through setCharset, and runs a TaldevoMyCarScheduleDownloaderTask with this object as delegate.
 * didReceiveResponse stores the returned list, and if the response carries a non-empty error code
 * it sets result code -5 and a message. Callers then read getMyCarSchedule and getErrorMsg.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 車検一覧管理
 */
public class TaldevoMyCarScheduleDownloader extends
		BaseApiManager implements ApiDelegateIF {
	private ArrayList<TaldevoMyCarScheduleData> myCarSche;
	private String errorCode;
	private TaldevoMyCarScheduleStatus result;
	private String errorMsg;
	/**
	 * Starts as "2" and goes to the request's setCharset in start, so setMode must be called
	 * before start to change it.
	 */
	private String mode = "2";

	// 処理結果
	public static enum TaldevoMyCarScheduleStatus {
		/**
		 * The int constants below follow the same 0 to 3 numbering as the constants' ordinal
		 * positions.
		 */
		TaldevoMyCarScheduleStatusError,	//0 エラー
		TaldevoMyCarScheduleStatusSuccess,	//1 成功
		TaldevoMyCarScheduleStatusFailed,		//2 失敗
		TaldevoMyCarScheduleStatusLockout;	//3 ロックアウト

		// 結果
		public static final int ERROR = 0;
		public static final int SUCCESS = 1;
		public static final int FAILED = 2;
		public static final int LOCKOUT = 3;
	}

	/**
	 * コンストラクタ
	 */
	public TaldevoMyCarScheduleDownloader(Context applicationContext) {
		super(applicationContext);
	}

	/**
	 * 車検一覧取得開始
	 */
	@Override
	public void start() {
    	// 車検一覧取得API
    	String uri = TaldevoApiURLManager.getUrlMyCarScheduleGet();
    	// ログインチェックを行う
    	setAutoAuthenticate(true);
    	// [1]車検一覧取得API向け発行が発行できるかの整合性チェック及びリクエストの組み立て作業
    	TaldevoMyCarScheduleDownloaderRequest request = new TaldevoMyCarScheduleDownloaderRequest();
    	// A rejected request is never sent: result code -3 is set and the event fires at once.
    	if (!setupManager(request)) {
    		apiResultCode = -3;
    		fireReceiveEvent();
    		return;
    	}
    	request.setCharset(mode);
		request.setUriString(uri);
    	setAutoAuthenticate(true);

    	// [2]車検一覧取得API用の非同期通信機能実装クラスのインスタンス作成作業
    	task = new TaldevoMyCarScheduleDownloaderTask();
        task.setDelegate(this);

        // [3]車検一覧取得API の認証に必要な情報管理インスンタス作成作業
    	setupManager(request);

        task.execute(request);
    }

    /**
     * 車検一覧取得API 情報受信時に動作するメソッド
     */
    @Override
    public void didReceiveResponse(ApiTaskIF api) {
    	// [4]Manager側の親処理の呼び出し（ 認証処理用の共通処理メソッドの呼び出し）
		super.didReceiveResponse(api);
		// During the base authentication exchange this callback belongs to that exchange, so no
		// event is fired yet.
		if (authenticateConnecting) {
			//実際に車検一覧通信を行う場合はfalseになっているので、次のタスクを飛ばすためにreturnする
			return;
		}

		// [5]車検一覧取得API独自の処理
        if (!(apiResultCode == 0) || !(api instanceof TaldevoMyCarScheduleDownloaderTask)) {
        	// API通信失敗、または目的のタスクではない場合、イベント通知して処理終了
			fireReceiveEvent();
			return;
		}

        // Success.
        TaldevoMyCarScheduleDownloaderResponse response = (TaldevoMyCarScheduleDownloaderResponse)((TaldevoMyCarScheduleDownloaderTask) api).getResponse();
        // The list is stored before the error-code check, so getMyCarSchedule returns the parsed
        // data even when the call is then marked as an error.
        myCarSche = response.getData();

        errorCode = response.getErrorCode();
        // Any non-empty error code from the server turns an otherwise successful call into result
        // code -5.
        if (!errorCode.equals("")) {
    		apiResultCode = -5;
    		errorMsg = "サーバから情報を取得できませんでした。しばらくたってからもう一度おためしください。";
        }

        // [6]イベントの通知処理
        fireReceiveEvent();
    }

    /**
     * getter/setter
     */
    public TaldevoMyCarScheduleStatus getResult() {
    	return result;
    }
    public void setResult(TaldevoMyCarScheduleStatus result) {
    	this.result = result;
    }
    public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String msg) {
		this.errorMsg = msg;
	}
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public ArrayList<TaldevoMyCarScheduleData> getMyCarSchedule() {
		return myCarSche;
	}

	public void setMyCarSchedule(ArrayList<TaldevoMyCarScheduleData> carSche) {
		this.myCarSche = carSche;
	}
}
