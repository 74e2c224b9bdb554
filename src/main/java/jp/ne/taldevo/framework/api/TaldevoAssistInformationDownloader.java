/*
 * Controls the drive assist information download. start builds a
 * TaldevoAssistInformationDownloaderRequest that carries the configured charset code,
 * authenticates through setupManager and runs a TaldevoAssistInformationDownloaderTask with this
 * object as its delegate. When the task finishes, didReceiveResponse turns apiResultCode and the
 * parsed response into a status and an error type, stores the assist list and notifies listeners
 * through fireReceiveEvent. setCharset must be called before start, because start reads charset
 * without a null check. The nested enums convert charset choices and server error codes between
 * their wire strings and enum values.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * ドライブアシスト情報取得処理のコントローラー
 *
 *
 */
public class TaldevoAssistInformationDownloader extends BaseApiManager
		implements ApiDelegateIF {

	/**
	 * Set through setCharset; start dereferences it, so a null here throws a NullPointerException.
	 */
	private TaldevoAssistInformationDownloaderCharsetType charset;

	/**
	 * Null until a response is handled. status and errorCode are never reset, so a value from an
	 * earlier run remains whenever a later branch does not assign it.
	 */
	private TaldevoAssistInformationDownloaderStatus status;
	private TaldevoAssistInformationDownloaderErrorType errorCode;

	private List<TaldevoAssistInformation> assistList = null;

	/**
	 * このAPIで送信される緊急メモの情報区分。
	 */
	public static String MEMO_KBN_CONNECT = "12";

	/**
	 * nodata Flagの値
	 */
	public static String NO_DATA_FLAG = "1";

	/**
	 * コンストラクタ
	 *
	 * @param context
	 *            アプリクラスのインスタンス
	 */
	public TaldevoAssistInformationDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String urlString = TaldevoApiURLManager.getUrlUrgentmemoGet();
		setAutoAuthenticate(true);

		// The charset travels as its wire string, "1" for EUC-JP or "2" for UTF-8.
		TaldevoAssistInformationDownloaderRequest request = new TaldevoAssistInformationDownloaderRequest(
				this.charset.getStringValue());

		request.setUriString(urlString);

		// ドライブアシスト情報取得タスクを作成し、パラメータを設定
		task = new TaldevoAssistInformationDownloaderTask();
		// The delegate is set before authentication; if authentication fails the task is never
		// executed.
		task.setDelegate(this);

		// 認証を行う
		boolean ifAuthenticated = setupManager(request);

		// 認証に失敗したら何もせずに終了
		if (!ifAuthenticated) {
			// -3 marks authentication failure, and listeners are notified synchronously from
			// start.
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		task.execute(new ApiRequestIF[] { request });

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// 認証処理中は何もせずに終了
		if (authenticateConnecting) {
			return;
		}

		// The cast assumes the finishing task is a TaldevoAssistInformationDownloaderTask; any
		// other task type throws ClassCastException here.
		TaldevoAssistInformationDownloaderTask drivetask = (TaldevoAssistInformationDownloaderTask) task;

		TaldevoAssistInformationDownloaderResponse response = (TaldevoAssistInformationDownloaderResponse) drivetask
				.getResponse();

		// Success still becomes an error when the list is null or empty: a reply with zero items
		// gives StatusError with ErrorTypeInternalServer. errorCode is not assigned on a true
		// success.
		if (apiResultCode == 0) {
			this.status = TaldevoAssistInformationDownloaderStatus.TaldevoAssistInformationDownloaderStatusSuccess;
			this.setAssistList(response.getAssistList());

			// レスポンスが正しくても、AssistInformationがnull、もしくはサイズが0の時はエラーとする。
			if (this.getAssistList() == null || this.getAssistList().size() == 0) {
				this.status = TaldevoAssistInformationDownloaderStatus.TaldevoAssistInformationDownloaderStatusError;
				this.errorCode = TaldevoAssistInformationDownloaderErrorType.TaldevoAssistInformationDownloaderErrorTypeInternalServer;
			}

		} else if (apiResultCode == -5) {
			// エラーコード取得。
			if (TaldevoAssistInformationDownloaderErrorType.STR_ERROR_TYPE_PARA
					.equals(response.getErrorCode())) {
				// Error code "01" maps to ErrorTypeParameter and "02" to ErrorTypeInternalServer;
				// any other value, null included, assigns neither field.
				this.status = TaldevoAssistInformationDownloaderStatus.TaldevoAssistInformationDownloaderStatusError;
				this.errorCode = TaldevoAssistInformationDownloaderErrorType.TaldevoAssistInformationDownloaderErrorTypeParameter;
			} else if (TaldevoAssistInformationDownloaderErrorType.STR_ERROR_TYPE_SERVER
					.equals(response.getErrorCode())) {
				this.status = TaldevoAssistInformationDownloaderStatus.TaldevoAssistInformationDownloaderStatusError;
				this.errorCode = TaldevoAssistInformationDownloaderErrorType.TaldevoAssistInformationDownloaderErrorTypeInternalServer;
			}
		}
		// Any result other than 0 and -5, such as -7 from the task, changes no field before
		// listeners are notified.
		fireReceiveEvent();
	}

	/**
	 * 文字列のエンコードを表します。
	 */
	public enum TaldevoAssistInformationDownloaderCharsetType {

		/**
		 * 文字コードが EUC-JP
		 */
		TaldevoAssistInformationDownloaderCharsetTypeEucJp,

		/**
		 * 文字コードが UTF-8
		 */
		TaldevoAssistInformationDownloaderCharsetTypeUtf8,

		/**
		 * This semicolon ends the constant list so that the fields and methods below can follow.
		 */
		;

		/**
		 * These must match the ordinals of the two constants (EucJp is 0, Utf8 is 1), because
		 * getStringValue switches on ordinal(); reordering the constants would swap the wire
		 * strings.
		 */
		final int EUCJP = 0;
		final int UTF8 = 1;

		public static final String STR_CHARASET_TYPE_EUCJP = "1";
		public static final String STR_CHARASET_TYPE_UTF8 = "2";

		/**
		 * 文字列のエンコードの内部表現を文字列に変換します。
		 *
		 * @return 文字列
		 */
		public String getStringValue() {
			// Starts as the UTF-8 code. The default branch cannot be reached while only two
			// constants exist.
			String result = STR_CHARASET_TYPE_UTF8;
			switch (this.ordinal()) {
			case EUCJP:
				result = STR_CHARASET_TYPE_EUCJP;
				break;
			case UTF8:
				result = STR_CHARASET_TYPE_UTF8;
				break;
			default:
				// 処理を行わない
			}
			return result;
		}

		/**
		 * 文字列を内部表現に変換します。文字列の解析ができない場合は、一番一般的な内部表現を返します。
		 *
		 * @param str
		 *            文字列
		 * @return コードを表す内部表現
		 */
		public static TaldevoAssistInformationDownloaderCharsetType fromStringValue(
				String str) {
			// Null gives null, "1" gives EucJp, and any other string, for example "3", falls back
			// to Utf8.
			if (str == null) {
				return null;
			}
			TaldevoAssistInformationDownloaderCharsetType result = TaldevoAssistInformationDownloaderCharsetTypeUtf8;
			if (STR_CHARASET_TYPE_EUCJP.equals(str)) {
				result = TaldevoAssistInformationDownloaderCharsetTypeEucJp;
			} else if (STR_CHARASET_TYPE_UTF8.equals(str)) {
				result = TaldevoAssistInformationDownloaderCharsetTypeUtf8;
			}
			return result;
		}
	}

	/**
	 * アシスト情報取得ステータスを表します。
	 */
	public enum TaldevoAssistInformationDownloaderStatus {
		/**
		 * 処理が失敗であることを意味します。
		 */
		TaldevoAssistInformationDownloaderStatusError,

		/**
		 * 処理が成功であることを意味します。
		 */
		TaldevoAssistInformationDownloaderStatusSuccess
	}

	/**
	 * アシスト情報取得エラー種別を表します。
	 */
	public enum TaldevoAssistInformationDownloaderErrorType {
		/**
		 * エラーが発生していないことを意味します。
		 */
		TaldevoAssistInformationDownloaderErrorTypeNone,

		/**
		 * エラーがパラメータに起因することを意味します。
		 */
		TaldevoAssistInformationDownloaderErrorTypeParameter,

		/**
		 * エラーがサーバ処理に起因することを意味します。
		 */
		TaldevoAssistInformationDownloaderErrorTypeInternalServer;

		/**
		 * Wire strings compared with the response's error code in didReceiveResponse.
		 */
		public static final String STR_ERROR_TYPE_PARA = "01";
		public static final String STR_ERROR_TYPE_SERVER = "02";
	}

	/**
	 * @return charset
	 */
	public TaldevoAssistInformationDownloaderCharsetType getCharset() {
		return charset;
	}

	/**
	 * @param charset
	 *            セットする charset
	 */
	public void setCharset(TaldevoAssistInformationDownloaderCharsetType charset) {
		this.charset = charset;
	}

	/**
	 * @return status
	 */
	public TaldevoAssistInformationDownloaderStatus getStatus() {
		return status;
	}

	/**
	 * @return errorCode
	 */
	public TaldevoAssistInformationDownloaderErrorType getErrorType() {
		return errorCode;
	}

	/**
	 * @return the assistList
	 */
	public List<TaldevoAssistInformation> getAssistList() {
		return assistList;
	}

	/**
	 * @param assistList
	 *            セットする assistList
	 */
	public void setAssistList(List<TaldevoAssistInformation> assistList) {
		this.assistList = assistList;
	}
}
