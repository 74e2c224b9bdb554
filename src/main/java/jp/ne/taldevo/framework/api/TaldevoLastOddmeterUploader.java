/*
 * Uploads the last odometer reading and the date it was set to the server as a POST, then reports
 * a coarse outcome. Callers fill the odometer value, the date and the update mode through the
 * setters, then call start. start copies these values into a new request, creates a task with this
 * object as its delegate and runs it. When the task finishes, didReceiveResponse turns the task's
 * API result code into a status held in result and notifies listeners through fireReceiveEvent. In
 * the shown code, errorCode is only set and read through its own accessors.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.sax.TsvParser;

/**
 * 最終ODOメータ値アップロードクラスです。
 *
 */
public class TaldevoLastOddmeterUploader extends BaseApiManager {
	/** アップロード方法 */
	public enum CmdType {
		CmdTypeUpdateLastOddMeter;
		
		/** アップロード方法の文字列 : updateLastOddMeter */
		final public static String STR_CmdTypeUpdateLastOddMeter = "updateLastOddMeter";

		/**
		 * Gives the cmd value sent in the form for each constant; with a single constant the null
		 * return is reached by no current value.
		 */
		public String getStringValue() {
			switch (this) {
			case CmdTypeUpdateLastOddMeter: return STR_CmdTypeUpdateLastOddMeter;
			}
			return null;
		}
	}
	
	/** 最終ODOメータ値アップロード時状態 */
	public enum TaldevoLastOddmeterUploaderStatus {
		/** 異常 */
		TaldevoLastOddmeterUploaderStatusError,
		/** 正常 */
		TaldevoLastOddmeterUploaderStatusSuccess,
		/** 失敗 */
		TaldevoLastOddmeterUploaderStatusFailed,
		/** ログインエラー */
		TaldevoLastOddmeterUploaderStatusLoginError,
		;
		
		/** 異常コード ： 0 */
		public static final int ERROR = 0;
		/** 正常コード ： 1 */
		public static final int SUCCESS = 1;
		/** 失敗コード ： 2 */
		public static final int FAILED = 2;
		/** ログインエラーコード ： 3*/
		public static final int LOGINERROR = 3;
	}
	

	/** 要求コマンド */
	private CmdType cmd = CmdType.CmdTypeUpdateLastOddMeter;
	
	/** アプリケーションコード */
	private String applCode = Constants.APPL_CODE;
	
	/** 最終ODOメータ値 */
	private String last_odometer;
	
	/** 最終ODOメータ値設定日 */
	private String last_odometer_set_date;
	
	/** 最終ODOメータ値更新方法 */
	private String update_mode = "normal";
	
	
	/** 最終ODOメータ値アップロードの結果を受け取る */
	private TaldevoLastOddmeterUploaderStatus result;
		
	/** TSV結果 */
	private TsvParser.TaldevoTsvParserStatus errorCode;
	
	/**
	 * 初期化処理
	 * 
	 * @param context
	 */
	public TaldevoLastOddmeterUploader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String uriString = TaldevoApiURLManager.getUrlLastOddMeter();
		
		// Turns on automatic authentication in the base manager; while authenticateConnecting is
		// true, didReceiveResponse returns before setting result or notifying listeners.
		setAutoAuthenticate(true);
		TaldevoLastOddmeterUploaderRequest request = new TaldevoLastOddmeterUploaderRequest();
		request.setUriString(uriString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// For the default command this sends "updateLastOddMeter" as the cmd field.
		request.setCmd(cmd.getStringValue());
		request.setApplCode(applCode);
		// The odometer value and date pass through unchanged; nothing here checks them for null or
		// format.
		request.setLast_odometer(last_odometer);
		request.setLast_odometer_set_date(last_odometer_set_date);
		request.setUpdate_mode(update_mode);
		
		// A new task is made on every start, so each call runs its own request; task and
		// apiResultCode are inherited from the base manager.
		task = new TaldevoLastOddmeterUploaderTask();
		task.setDelegate(this);
		
		// If setupManager rejects the request, the task never runs: listeners get -3 at once, and
		// result keeps whatever value it held before.
		if (!setupManager(request)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		// The base handler runs first, and authenticateConnecting is read only after it returns.
		super.didReceiveResponse(task);
		
		if (authenticateConnecting) {
			// 自動認証する場合。
			return;
		}
		
		// Only a task code of 0 gives Success; -5 and every other code give Error, so Failed and
		// LoginError are not assigned here. For example, -7 from an unsuccessful TSV parse yields
		// Error.
		if (task instanceof TaldevoLastOddmeterUploaderTask) {
			if (task.getApiResultCode() == 0) {
				result = TaldevoLastOddmeterUploaderStatus.TaldevoLastOddmeterUploaderStatusSuccess;
			}else if (task.getApiResultCode() == -5) {
				result = TaldevoLastOddmeterUploaderStatus.TaldevoLastOddmeterUploaderStatusError;
			}else {
				result = TaldevoLastOddmeterUploaderStatus.TaldevoLastOddmeterUploaderStatusError;
			}
		}
		// Listeners are notified even when the task is of another type, in which case result is
		// left unchanged.
		fireReceiveEvent();
		
		return;
	}

	/**
	 * Null until a reply from this uploader's task has been handled.
	 */
	public TaldevoLastOddmeterUploaderStatus getResult() {
		return result;
	}

	public void setResult(TaldevoLastOddmeterUploaderStatus result) {
		this.result = result;
	}
	
	public TsvParser.TaldevoTsvParserStatus getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(TsvParser.TaldevoTsvParserStatus errorCode) {
		this.errorCode = errorCode;
	}

	public CmdType getCmd() {
		return cmd;
	}

	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	public String getLast_odometer() {
		return last_odometer;
	}

	public void setLast_odometer(String last_odometer) {
		this.last_odometer = last_odometer;
	}

	public String getLast_odometer_set_date() {
		return last_odometer_set_date;
	}

	public void setLast_odometer_set_date(String last_odometer_set_date) {
		this.last_odometer_set_date = last_odometer_set_date;
	}

	public String getUpdate_mode() {
		return update_mode;
	}

	public void setUpdate_mode(String update_mode) {
		this.update_mode = update_mode;
	}
}
