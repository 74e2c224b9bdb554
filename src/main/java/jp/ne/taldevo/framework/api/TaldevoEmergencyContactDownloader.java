/*
 * Fetches the emergency contact list through an authenticated request and keeps it for callers.
 * start builds a TaldevoEmergencyContactDownloaderRequest with the charset and URL and runs a
 * TaldevoEmergencyContactDownloaderTask with this object as delegate. didReceiveResponse copies
 * the contact list and status string from the task's response, but only when apiResultCode is
 * still 0. It turns a status of "0" into -5 before firing the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEmergencyContactData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 緊急連絡先情報取得のAPI
 *
 */
public class TaldevoEmergencyContactDownloader extends BaseApiManager implements ApiDelegateIF
{
    /**
     * Each int constant matches the ordinal of the enum value in the same position, from ERROR 0
     * to LOCKOUT 3.
     */
    public enum TaldevoEmergencyContactStatus{
        TaldevoEmergencyContactStatusError,
        TaldevoEmergencyContactStatusSuccess,
        TaldevoEmergencyContactStatusFailed,
        TaldevoEmergencyContactStatusLockout;

    	public static final int ERROR = 0;
      	public static final int SUCCESS = 1;
    	public static final int FAILED = 2;
    	public static final int LOCKOUT = 3;
    }

	// 結果
	private TaldevoEmergencyContactStatus result;
	private String errorMsg;
	// フィード文字コード
	private String charset = "2";
    // 緊急連絡先 
	private ArrayList<TaldevoEmergencyContactData> EmContact;

	/**
	 * Stores the raw status string from the last response; "0" marks a failed fetch.
	 */
	private String status;
	
	/*
	 * 初期化処理
	 * @param context
	 */
	public TaldevoEmergencyContactDownloader(Context context) {
		super(context);
	}
	
	/**
	 * 通信開始
	 * @override
	 * @see jp.ne.taldevo.framework.api.abstracts.ApiManagerIF#start()
	 */
	@Override
	public void start() {
		// APIのURLを取得
		String url = TaldevoApiURLManager.getUrlEmergencyContactGet();

		//認証の自動承認を設定
		this.setAutoAuthenticate(true);
		
		//リクエスト情報の生成
		TaldevoEmergencyContactDownloaderRequest request = new TaldevoEmergencyContactDownloaderRequest();
		// When setupManager returns false the call ends with -3 and listeners are told
		// immediately, without a network task.
		boolean requestIsOK = setupManager(request);//リクエストの生成に必要な値がない場合にエラーとする
		if (!requestIsOK) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		// リクエスト情報の設定
		request.setCharset(charset);
		// The charset, "2" unless setCharset changed it, is passed to the request before the URL.
		request.setUriString(url);
        
		// 認証の自動承認を設定
		this.setAutoAuthenticate(true);

		//通信タスクの生成
		task = new TaldevoEmergencyContactDownloaderTask();
		task.setDelegate(this);
		// setupManager runs again after the task is created and this object is set as its
		// delegate.
		setupManager(request);
		task.execute(request);
	}


	/*
	 * 即答（通信タスク）のレスポンス時
	 * (non-Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.ApiManagerIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// During authentication the callback returns without firing the receive event.
		if(authenticateConnecting) {return;}

		// Any non-zero code, such as -3 or -7, skips reading the response, so EmContact keeps its
		// previous value.
		if(apiResultCode == 0) {
			if (task instanceof TaldevoEmergencyContactDownloaderTask) {
				TaldevoEmergencyContactDownloaderTask dTask = (TaldevoEmergencyContactDownloaderTask)task;
				TaldevoEmergencyContactDownloaderResponse res = (TaldevoEmergencyContactDownloaderResponse) dTask.getResponse();
				
				// The list is taken before the status check, so it is replaced even when the
				// status later turns the call into -5.
				EmContact = res.getData();

		        // A status of "0" makes the call a failure with -5; any other status string keeps
		        // 0.
		        if ((status = res.getStatus()).equals("0")) {
		            apiResultCode = -5;
		        }
			}
		}
		// Listeners are told for success and failure alike and must check apiResultCode.
		fireReceiveEvent();
	}

	/**
	 * result is set only through setResult; start and didReceiveResponse never assign it.
	 */
	public TaldevoEmergencyContactStatus getResult() { return result; }
	public void setResult(TaldevoEmergencyContactStatus result) { this.result = result; }
	public String getErrorMsg() { return errorMsg; }
	public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
	public String getCharset() { return charset; }
	public void setCharset(String charset) { this.charset = charset; }
	/**
	 * Returns null until a response with code 0 has been handled.
	 */
	public ArrayList<TaldevoEmergencyContactData> getEmergencyContact() { return EmContact; }
}
