/*
 * Fetches distributed messages from the server and keeps the returned message list and
 * x_app_msg_api_key for the caller. start builds a request carrying the current key, turns off
 * automatic authentication, clears the previous result and error code, and runs a new task. When
 * the task finishes, didReceiveResponse reads its response. With code 0 it stores the messages and
 * the key, which the next start sends; with -5 it maps "01" or "02" to an error code. Listeners
 * are notified through fireReceiveEvent at the end of each call to didReceiveResponse, and at once
 * when setup fails.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * メッセージ配信取得クラスです。
 *
 */
public class TaldevoMessageDownloader extends BaseApiManager implements ApiDelegateIF {
	/** メッセージ配信取得時状態 */
	public enum TaldevoMessageDownloaderStatus {
		/** 異常 */
		TaldevoMessageDownloaderError,
		/** 正常 */
		TaldevoMessageDownloaderChecked,
		;
		
		/** 正常コード : 11*/
		public static final String CHECKED = "11";
	}
	

	/** メッセージ配信取得異常コード */
	public enum TaldevoMessageDownloaderErrorCode {
		/** パラメータエラー */
		ErrorCodeParam,
		/** 内部エラー */
		ErrorCodeInternal,
		;

		/** パラメータエラーコード ： 01*/
		public static final String PARAM = "01";
		/** 内部エラーコード ： 02*/
		public static final String INTERNAL = "02";
	}
	
	/** x_app_msg_api_key */
	private String xAppMsgApiKey = null;
	
	/** メッセージBeanリスト */
	private List<TaldevoMessage> messages;
	
	/** メッセージ配信取得の結果を受け取る */
	private TaldevoMessageDownloaderStatus result;
	
	/** エラーになったときのエラーコード */
	private TaldevoMessageDownloaderErrorCode errorCode;
	
	/**
	 * 初期化処理
	 * 
	 * @param context
	 */
	public TaldevoMessageDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String uriString = TaldevoApiURLManager.getUrlMessageGet();
		
		// Automatic authentication is off here, and didReceiveResponse does not check
		// authenticateConnecting.
		setAutoAuthenticate(false);
		// The key is null on the first call unless setxAppMsgApiKey was used; after a reply with
		// code 0 it is the value that reply returned.
		TaldevoMessageDownloaderRequest request = new TaldevoMessageDownloaderRequest(xAppMsgApiKey);
		request.setUriString(uriString);
		
		// Clearing before the run means that a reply matching no branch below leaves both fields
		// null.
		result = null;
		errorCode = null;
		task = new TaldevoMessageDownloaderTask();
		task.setDelegate(this);
		
		
		if (!setupManager(request)) {
			apiResultCode = -3;
			result = null;
			errorCode = null;
			fireReceiveEvent();
			return;
		}
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		if (task instanceof TaldevoMessageDownloaderTask) {
			TaldevoMessageDownloaderResponse response = (TaldevoMessageDownloaderResponse)((TaldevoMessageDownloaderTask)task).getResponse();
			String statusCode =  response.getStatus();
			if (apiResultCode == 0) {
				// result becomes Checked only for "11"; any other status with code 0 leaves result
				// null, yet the messages and key are still taken from the response.
				if (TaldevoMessageDownloaderStatus.CHECKED.equals(statusCode)) {
					result = TaldevoMessageDownloaderStatus.TaldevoMessageDownloaderChecked;
				}
				// レコード情報設定
				messages = response.getMessages();
				// The stored key is replaced by the response's value, whatever it is, and that
				// value goes out with the next start.
				xAppMsgApiKey = response.getxAppMsgApiKey();
			} else if (apiResultCode == -5) {
				// For -5 the status field, not a separate error field, carries "01" or "02"; other
				// codes leave result and errorCode null, as start set them.
				if (TaldevoMessageDownloaderErrorCode.PARAM.equals(statusCode)) {
					result = TaldevoMessageDownloaderStatus.TaldevoMessageDownloaderError;
					errorCode = TaldevoMessageDownloaderErrorCode.ErrorCodeParam;
				} else if (TaldevoMessageDownloaderErrorCode.INTERNAL.equals(statusCode)) {
					result = TaldevoMessageDownloaderStatus.TaldevoMessageDownloaderError;
					errorCode = TaldevoMessageDownloaderErrorCode.ErrorCodeInternal;
				}
			}
		}
		fireReceiveEvent();
		
		return;
	}

	public TaldevoMessageDownloaderStatus getResult() {
		return result;
	}

	public TaldevoMessageDownloaderErrorCode getErrorCode() {
		return errorCode;
	}

	public String getxAppMsgApiKey() {
		return xAppMsgApiKey;
	}

	public void setxAppMsgApiKey(String xAppMsgApiKey) {
		this.xAppMsgApiKey = xAppMsgApiKey;
	}

	/**
	 * messages is not cleared by start, so after a failed reply this still returns the list from
	 * the last reply with code 0, or null if there was none.
	 */
	public List<TaldevoMessage> getMessages() {
		return messages;
	}
	
}
