package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.SharedData;

/**
 * 画像取得クライアントクラス.<br>
 */
public class TaldevoMyCarImageDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * 結果ステータス.<br>
	 */
	public enum TaldevoMyCarImageDownloaderStatus {
		/** エラー. */
		TaldevoEcoFuelGraphDownloaderStatusError,
		/** 成功. */
		TaldevoEcoFuelGraphDownloaderStatusSuccess,
		/** 失敗. */
		TaldevoEcoFuelGraphDownloaderStatusFailed,
		/** ロックアウト. */
		TaldevoEcoFuelGraphDownloadertatusLockout;

		/** エラーの値. */
		public static final int ERROR = 0;
		/** 失敗の値. */
		public static final int FAILED = 2;
		/** ロックアウトの値. */
		public static final int LOCKOUT = 3;
		/** 成功の値. */
		public static final int SUCCESS = 1;
	}

	/**
	 * 結果エラーコード.<br>
	 */
	public enum TaldevoMyCarImageDownloaderErrorCode {
		ErrorCodeParam,
		ErrorCodeInternal;

		/** 内部エラーのコード. */
		public static final String INTERNAL = "02";
		/** パラメータエラーのコード. */
		public static final String PARAM = "01";
	}
	
	/**  結果エラーコード. */
	private TaldevoMyCarImageDownloaderErrorCode errorCode;

	/** エラーメッセージ. */
	private String errorMsg;
	/** 結果ステータス. */
	private TaldevoMyCarImageDownloaderStatus result;
	
	/** 画像URI */
	private String imageGetUri = null;
	/** 画像 */
	private Bitmap myCarImage = null;

	/**
	 * インスタンスを生成する.<br>
	 * 
	 * @param context
	 * 			  {@link Context}
	 */
	public TaldevoMyCarImageDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {

		// 接続先URLの取得
		String webUrl = SharedData.getInstance().getWebAppUrl();
		// The shared URL counts as unset when it is null, empty or the literal text "null"; the
		// default web URL is used then.
		if (webUrl == null || "null".equals(webUrl) || webUrl.length() == 0) {
			webUrl = TaldevoApiURLManager.getUrlWebUrl();
		}
		
		// 自動認証の要否では不要
		setAutoAuthenticate(false);

		// The image URI goes into the request and is also appended to the base URL, so it must be
		// relative to webUrl. A null URI leaves the text "null" at the end of the address.
		TaldevoMyCarImageDownloaderRequest request = new TaldevoMyCarImageDownloaderRequest(imageGetUri);
		// ＣＧＩ接続先
		request.setUriString(webUrl + imageGetUri);
		
		task = new TaldevoMyCarImageDownloaderTask();
		task.setDelegate(this);
		
		// The task is executed whatever setupManager returns.
		setupManager(request);
		
		// タスクを実行
		task.execute(new ApiRequestIF[]{request});
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		// 上位クラスの処理呼び出し
		super.didReceiveResponse(apiTask);

		// 自動認証状態
		if (authenticateConnecting == true) {
			// While automatic authentication is running, no result is set and no event is fired
			// here.
			return;
		}
		
		if (apiTask instanceof TaldevoMyCarImageDownloaderTask) {
			TaldevoMyCarImageDownloaderResponse response = ((TaldevoMyCarImageDownloaderResponse) ((TaldevoMyCarImageDownloaderTask) apiTask).getResponse());
			myCarImage = response.getMyCarImage();
			// A missing image from a null stream, a read error or undecodable bytes gives
			// apiResultCode -5, error status and a parameter error code. On success, result is the
			// success status and errorCode is cleared.
			if (myCarImage == null) {
				apiResultCode = -5;
				result = TaldevoMyCarImageDownloaderStatus.TaldevoEcoFuelGraphDownloaderStatusError;
				errorCode = TaldevoMyCarImageDownloaderErrorCode.ErrorCodeParam;
			} else {
				result = TaldevoMyCarImageDownloaderStatus.TaldevoEcoFuelGraphDownloaderStatusSuccess;
				errorCode = null;
			}
		}

		// コンテキスト通知
		fireReceiveEvent();
	}

	/**
	 * 結果ステータスのゲッター.<br>
	 * 
	 * @return 結果ステータス.<br>
	 */
	public TaldevoMyCarImageDownloaderStatus getResult() {
		return result;
	}

	/**
	 * 結果エラーコードのゲッター.<br>
	 * 
	 * @return 結果エラーコード.<br>
	 */
	public TaldevoMyCarImageDownloaderErrorCode getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーメッセージのゲッター.<br>
	 * 
	 * @return エラーメッセージ.<br>
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * エラーメッセージのセッター.<br>
	 * 
	 * @param errorMsg
	 *            エラーメッセージ
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * 画像URIのゲッター.
	 * @return 画像URI
	 */
	public String getImageGetUri() {
		return imageGetUri;
	}

	/**
	 * 画像URIのセッター
	 * @param imageGetUri 画像URI
	 */
	public void setImageGetUri(String imageGetUri) {
		this.imageGetUri = imageGetUri;
	}
	
	/**
	 * 画像取得
	 * @return 画像
	 */
	public Bitmap getMyCarImage() {
		return myCarImage;
	}
	
}
