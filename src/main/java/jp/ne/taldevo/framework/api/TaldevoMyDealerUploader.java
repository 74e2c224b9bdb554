/*
 * Uploads a my-dealer record. start() builds a TaldevoMyDealerUploaderRequest from the charset
 * code and the dealer data, hands it to a TaldevoMyDealerUploaderTask with this object as
 * delegate, and executes it. When the task finishes, didReceiveResponse turns apiResultCode and
 * the response's error code into status and errorCode, which callers read through getStatus and
 * getErrorType after fireReceiveEvent. setCharset must be called before start(), because start()
 * calls getStringValue() on the charset with no null check.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * マイディーラーAPIに関するManagerクラス
 */
public class TaldevoMyDealerUploader extends BaseApiManager implements ApiDelegateIF {
	/** APIに必要なパラメータ パラメータ：文字変換タイプ */
	private TaldevoMyDealerUploaderCharsetType charset;
	/** APIレスポンスから生成するデータ：出力ステータス */
	private TaldevoMyDealerUploaderStatus status;
	/** APIに必要なパラメータ マイディーラーデータクラス */
	private TaldevoMyDealerData myDealerInfo = null;
	/** APIレスポンスから生成するデータ：エラータイプ */
	private TaldevoMyDealerUploaderErrorType errorCode;

	/**
	 * InterNAVI本体、コールバックの設定をし、アップローダーを初期化します。
	 * 
	 */
	public TaldevoMyDealerUploader(Context context) {
		super(context);
	}

	/**
	 * 通信を開始します。
	 * baseApiManagerのsetupManager()で初期設定を行い、start()でASyncTaskの実行を行います。
	 * ※APIの1つ1つの処理は個々のManagerが担当し、その統括をBaseManagerのリスナで行います。
	 */
	@Override
	public void start() {
		// URLの取得
		String urlRawString = TaldevoApiURLManager.getUrlMyDealerReg();
		// Auto authentication is turned on before setupManager receives the request. Callbacks
		// that arrive while authenticateConnecting is true return early in didReceiveResponse.
		setAutoAuthenticate(true);
		// HttpRequestオブジェクト を生成
		TaldevoMyDealerUploaderRequest request = new TaldevoMyDealerUploaderRequest(charset.getStringValue(), myDealerInfo);
		request.setUriString(urlRawString);

		// AsyncTask(HTTP処理)の生成
		task = new TaldevoMyDealerUploaderTask();
		task.setDelegate(this);
		// If setupManager rejects the request, the task is never executed. -3 is stored and
		// listeners are still notified once, so a caller waiting on the event gets an answer on
		// this path too.
		if(!setupManager(request)) {
			//初期設定に失敗した場合は、何もしない。（通信を開始しない）
			//エラーコード設定、コールバックメソッドコール
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		//task実行開始
		task.execute(new ApiRequestIF[]{request});
	}

	/**
	 * AsyncTask終了後に処理返却されるコールバックメソッド APIレスポンスから生成するオブジェクトStatusの値をセットし、 コールバックを呼び出してEventHandlerに伝えます。
	 * 
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);
		// 認証中の場合 ここで抜ける
		if (authenticateConnecting) {
			return;
		}

		// The cast holds because start() always creates an TaldevoMyDealerUploaderTask.
		TaldevoMyDealerUploaderResponse response = (TaldevoMyDealerUploaderResponse) ((TaldevoMyDealerUploaderTask) apiTask).getResponse();
		// Only 0 and -5 are mapped, and -5 is the value TaldevoMyDealerUploaderTask assigns when
		// the parsed reply has an error code. For any other result code, status and errorCode keep
		// what they held before, for example null on a first call.
		if (apiResultCode == 0) {
			status = TaldevoMyDealerUploaderStatus.TaldevoMyDealerUploaderStatusSuccess;
		} else if (apiResultCode == -5) {
			// An error code of "01" maps to Parameter and "02" to InternalServer. Any other code,
			// null included, leaves status and errorCode untouched; equals is called on the
			// constant, so a null code does not throw.
			if (TaldevoMyDealerUploaderErrorType.STR_ERROR_TYPE_PARA.equals(response.getErrorCode())) {
				// 処理ステータス…Error
				status = TaldevoMyDealerUploaderStatus.TaldevoMyDealerUploaderStatusError;
				// エラーステータス…パラメータError
				errorCode = TaldevoMyDealerUploaderErrorType.TaldevoMyDealerUploaderErrorTypeParameter;
			} else if (TaldevoMyDealerUploaderErrorType.STR_ERROR_TYPE_SERVER.equals(response.getErrorCode())) {
				// 処理ステータス…Error
				status = TaldevoMyDealerUploaderStatus.TaldevoMyDealerUploaderStatusError;
				// エラーステータス…インターナルサーバーError
				errorCode = TaldevoMyDealerUploaderErrorType.TaldevoMyDealerUploaderErrorTypeInternalServer;
			}
		}
		// 通信完了を通知する
		fireReceiveEvent();
	}
	
	/**
	 * ステータス TaldevoMyDealerUploaderCharsetType :文字コードのステータス
	 */
	public enum TaldevoMyDealerUploaderCharsetType {
		/**
		 * getStringValue relies on declaration order: EucJp has ordinal 0 and Utf8 ordinal 1,
		 * matching the EUCJP and UTF8 case labels. Reordering these constants would swap the codes
		 * sent.
		 */
		TaldevoMyDealerUploaderCharsetTypeEucJp, // EUC-JP
		TaldevoMyDealerUploaderCharsetTypeUtf8;  // UTF-8

		public static final String STR_CHARASET_TYPE_EUCJP = "1";
		public static final String STR_CHARASET_TYPE_UTF8 = "2";

		/**
		 * These final int fields have constant initializers, so they are compile-time constants
		 * and can serve as case labels in getStringValue even though they are instance fields.
		 */
		final int EUCJP = 0;
		final int UTF8 = 1;

		/**
		 * Example: TaldevoMyDealerUploaderCharsetTypeEucJp has ordinal 0, hits case EUCJP and
		 * yields "1"; Utf8 has ordinal 1 and yields "2". With only two constants the default
		 * branch is not reached, and it would also give "2".
		 */
		public String getStringValue() {
			String val = STR_CHARASET_TYPE_UTF8;
			switch (ordinal()) {
			case EUCJP:
				val = STR_CHARASET_TYPE_EUCJP;
				break;
			case UTF8:
				val = STR_CHARASET_TYPE_UTF8;
				break;
			default:
				val = STR_CHARASET_TYPE_UTF8;
				break;
			}
			return val;
		}

		/**
		 * null gives null. Any unknown string falls back to UTF-8, e.g. "3" gives
		 * TaldevoMyDealerUploaderCharsetTypeUtf8.
		 */
		public static TaldevoMyDealerUploaderCharsetType fromStringValue(String value) {
			if (value == null) {
				return null;
			}
			if (STR_CHARASET_TYPE_EUCJP.equals(value)) {
				return TaldevoMyDealerUploaderCharsetType.TaldevoMyDealerUploaderCharsetTypeEucJp;
			} else if (STR_CHARASET_TYPE_UTF8.equals(value)) {
				return TaldevoMyDealerUploaderCharsetType.TaldevoMyDealerUploaderCharsetTypeUtf8;
			}
			return TaldevoMyDealerUploaderCharsetType.TaldevoMyDealerUploaderCharsetTypeUtf8;
		}
	}

	/**
	 * TaldevoMyDealerUploaderStatus :出力ステータス
	 */
	public enum TaldevoMyDealerUploaderStatus {
		TaldevoMyDealerUploaderStatusError,    // エラー
		TaldevoMyDealerUploaderStatusSuccess;  // 正常
	}

	/**
	 * TaldevoMyDealerUploaderErrorType :エラータイプ
	 */
	public enum TaldevoMyDealerUploaderErrorType {
		/**
		 * errorCode starts as null rather than None, and a later Success does not reset it. Read
		 * getErrorType only when getStatus reports Error.
		 */
		TaldevoMyDealerUploaderErrorTypeNone, // 無し
		TaldevoMyDealerUploaderErrorTypeParameter, // パラメータエラー
		TaldevoMyDealerUploaderErrorTypeInternalServer; // インターナルサービスエラー

		/**
		 * Compared with TaldevoMyDealerUploaderResponse.getErrorCode() as exact strings, so "1"
		 * does not match "01".
		 */
		public static final String STR_ERROR_TYPE_PARA = "01";
		public static final String STR_ERROR_TYPE_SERVER = "02";
	}

	/**
	 * setter/getter
	 */

	public TaldevoMyDealerUploaderCharsetType getCharset() {
		return charset;
	}

	/**
	 * Must be set before start(), which calls getStringValue() on it.
	 */
	public void setCharset(TaldevoMyDealerUploaderCharsetType charset) {
		this.charset = charset;
	}
	
	public TaldevoMyDealerData getMyDealerInfo() {
		return myDealerInfo;
	}

	/**
	 * Passed to the request as is. The request reads its getters only when the XML body is built,
	 * so it must be non-null by then.
	 */
	public void setMyDealerInfo(TaldevoMyDealerData myDealerInfo) {
		this.myDealerInfo = myDealerInfo;
	}

	public TaldevoMyDealerUploaderErrorType getErrorType() {
		return errorCode;
	}

	/**
	 * Null until a response with result code 0, or -5 with error code "01" or "02", has been
	 * handled.
	 */
	public TaldevoMyDealerUploaderStatus getStatus() {
		return status;
	}
}
