/*
 * Builds and sends a POST query from a coordinate, start time, item code and count, and keeps the
 * parsed FcdJamMessageInfo or the server error for callers. Callers set the item, count, start
 * time and coordinate through the setters. start() copies them, with the fixed datum and request
 * mode and the offset, into both a TaldevoFcdJamMessageRequest and a TaldevoFcdJamMessageTask. It
 * then executes the task with automatic authentication enabled. The task reports back through
 * didReceiveResponse, which stores either the info or the error code and message and then calls
 * fireReceiveEvent. trfInfoJam, num and date are dereferenced in fcdJamMsgRequest and location
 * when the request body is built, so all four must be set before start().
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.FcdJamMessageInfo;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 道路渋滞情報原データダウンロード
 */
public class TaldevoFcdJamMessage extends BaseApiManager implements ApiDelegateIF {

	/** 交通情報取得項目 */
	public enum FcdJamMsgTrfInfoJam {
		FcdJamMsgTrfInfoJamNoneDelay(5),
		FcdJamMsgTrfInfoJamCrowdDelay(6),
		FcdJamMsgTrfInfoJamAll(7);

		private int value;

		FcdJamMsgTrfInfoJam(int value) {
			this.value = value;
		}

		@Override
		public String toString() {
			// Zero-pads to two digits, so FcdJamMsgTrfInfoJamAll (7) becomes "07";
			// fcdJamMsgRequest sends this string as the item code.
			return String.format("%02d", value);
		}
	};

	/** 収集データ数 */
	public enum FcdJamMsgNum {
		FcdJamMsgNum1(1),
		FcdJamMsgNum4(4),
		FcdJamMsgNum9(9);

		private int value;

		FcdJamMsgNum(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * This is a separate method, not an override of toString(), so toString() still gives the
		 * constant name; fcdJamMsgRequest calls toSTring() to send the plain count, e.g.
		 * FcdJamMsgNum9 gives "9".
		 */
		public String toSTring() {
			return String.valueOf(value);
		}
	}

	/** 収集時間(現在時刻からのオフセット) */
	public enum FcdJamMsgDate {
		FcdJamMsgDateNow(0),
		FcdJamMsgDate15Min(15),
		FcdJamMsgDate30Min(30),
		FcdJamMsgDate45Min(45),
		FcdJamMsgDate1Hour(60),
		FcdJamMsgDate2Hour(120),
		fcdJamMsgDate3Hour(180);

		private int value;

		FcdJamMsgDate(int value) {
			this.value = value;
		}

		// 呼び出し時点の現在時刻にオフセットを加えた日時を返す
		public Date toDate() {
			Calendar calendar = Calendar.getInstance();
			// Adds the offset in minutes to the current time: FcdJamMsgDate1Hour called at 10:20
			// yields 11:20, and fcdJamMsgDate3Hour called at 22:30 rolls over to 01:30 the next
			// day.
			calendar.add(Calendar.MINUTE, this.value);
			return calendar.getTime();
		}

		@Override
		public String toString() {
			// Formats a freshly computed Date as twelve digits from year to minute; because
			// toDate() reads the clock on each call, calls on either side of a minute boundary
			// give different strings.
			return Utility.formatDateStringToFormat(toDate(), "yyyyMMddHHmm");
		}
	}

	// メンバ変数
	/** 緯度経度モード */
	private String datum = "1";
	/** 同期フラグ */
	private String requestMode = "1";
	/** 緯度経度 */
	private LocationCoordinate2D location;
	/** 開始時間から指定時間までの時間(m) */
	private String offset = "3";
	/** 開始時間 */
	private FcdJamMsgDate date = null;
	/** 取得項目 */
	private FcdJamMsgTrfInfoJam trfInfoJam;
	/** 収集データ数 */
	private FcdJamMsgNum num;

	/**
	 * Replaced only when a response carries result "0000"; stays null until then.
	 */
	private FcdJamMessageInfo fcdJamMessasgeInfo = null;

	/**
	 * Holds the result code of the last non-"0000" response and is reset to null by a "0000"
	 * response.
	 */
	private String apiErrorCode = null;

	private String apiErrorMessage = null;

	public TaldevoFcdJamMessage(Context context) {
		super(context);
	}

	/**
	 * 取得項目を設定する。
	 * 
	 * @param com 取得項目
	 */
	public void setTrfInfoJam(FcdJamMsgTrfInfoJam com) {
		trfInfoJam = com;
	}

	/**
	 * 現在設定されている取得項目を返す。
	 * 
	 * @return 現在設定されている取得項目を返す。
	 */
	public FcdJamMsgTrfInfoJam getTrfInfoJam() {
		return this.trfInfoJam;
	}

	/**
	 * 緯度経度を設定する。
	 * 
	 * @param coordinate 緯度経度
	 */
	public void setLocation(LocationCoordinate2D coordinate) {
		this.location = coordinate;
	}

	/**
	 * 現在設定されている緯度経度を返す。
	 * 
	 * @return 現在設定されている緯度経度を返す。
	 */
	public LocationCoordinate2D getLat() {
		return this.location;
	}
	
	/**
	 * 収集データ数を設定する。
	 * 
	 * @param num 収集データ数
	 */
	public void setNum(FcdJamMsgNum num) {
		this.num = num;
	}

	/**
	 * 現在設定されている収集データ数を返す。
	 * 
	 * @return 現在設定されている収集データ数を返す。
	 */
	public FcdJamMsgNum getNum() {
		return this.num;
	}	

	/**
	 * 開始時間を設定する。
	 * 
	 * @param date 開始時間
	 */
	public void setDate(FcdJamMsgDate date) {
		this.date = date;
	}

	/**
	 * 開始時間から指定時間までの時間(m)を設定する。
	 * 
	 * @param offset 開始時間から指定時間までの時間(m)
	 */
	public void setOffset(String offset) {
		this.offset = offset;
	}

	/**
	 * 現在設定されている開始時間を返す。
	 * 
	 * @return 現在設定されている開始時間を返す。
	 */
	public FcdJamMsgDate getDate() {
		return this.date;
	}

	/**
	 * 渋滞メッセージ情報を返す。
	 * 
	 * @return 渋滞メッセージ情報を返す。
	 */
	public FcdJamMessageInfo getFcdJamMessageInfo() {
		return fcdJamMessasgeInfo;
	}
	
	/**
	 * サーバにリクエストを投げる。
	 * もし、通信が正常に終了した場合、どの様な結果が帰ってきたとしても{@link #didReceiveResponse(ApiTaskIF)}が呼ばれるのでそこで結果を判断する。
	 */
	@Override
	public void start() {
		// The result arrives later through didReceiveResponse, not as a return value.
		fcdJamMsgRequest(TaldevoApiURLManager.getUrlJamMessage());
	}

	/**
	 * APIリクエストを作成する。
	 * 
	 * @param urlStr APIサーバのURI
	 */
	private void fcdJamMsgRequest(String urlStr) {
		// Enables the base class's automatic authentication, which is why didReceiveResponse
		// checks authenticateConnecting before reading results.
		setAutoAuthenticate(true);
		
		// リクエストの情報を設定する。
		TaldevoFcdJamMessageRequest messageRequest = new TaldevoFcdJamMessageRequest();
		// trfInfoJamの値を設定する
		messageRequest.setTrfInfoJam(trfInfoJam.toString());
		// 同期フラグを設定する
		messageRequest.setRequestMode(requestMode);
		// Datumの設定を決定する
		messageRequest.setDatum(datum);
		// LatとLonの設定を決定する
		messageRequest.setLocation(location);
		// Numの設定を決定する
		messageRequest.setNum(num.toSTring());
		// Offsetを設定する
		messageRequest.setOffset(offset);
		// Dateを設定する
		messageRequest.setDate(date.toDate());

		// The request carries the URL and the POST method; the task below gets the same
		// parameters, with its Date produced by a separate date.toDate() call.
		messageRequest.setUriString(urlStr);
		messageRequest.setMethodType(CertificationHttpRequest.MethodType.POST);

		// タスクを生成する。
		task = new TaldevoFcdJamMessageTask();

		// タスクにリクエストに設定したパラメータを設定する。
		((TaldevoFcdJamMessageTask) task).setTrfInfoJam(trfInfoJam.toString());
		((TaldevoFcdJamMessageTask) task).setRequestMode(requestMode);
		((TaldevoFcdJamMessageTask) task).setDatum(datum);
		((TaldevoFcdJamMessageTask) task).setLocation(location);
		((TaldevoFcdJamMessageTask) task).setNum(num.toSTring());
		((TaldevoFcdJamMessageTask) task).setOffset(offset);
		((TaldevoFcdJamMessageTask) task).setDate(date.toDate());

		// When setupManager returns false the task is never executed: apiResultCode becomes -2 and
		// fireReceiveEvent still notifies listeners once, so callers must check the code rather
		// than wait for data.
		if (!setupManager(messageRequest)) {
			apiResultCode = -2;
			fireReceiveEvent();
			return;
		}

		// 通信処理が終了した時に、最終的に呼ばれるデリゲートの設定をする。
		task.setDelegate(this);
		// 通信を開始する。
		task.execute(new ApiRequestIF[] { messageRequest });
	}

	/**
	 * 非同期で通信した結果が返された場合に呼ばれる。
	 * 
	 * @param responseTask
	 *            ApiTaskIF レスポンス情報を保持しているタスク
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF responseTask) {
		// The base class handles the task result first; apiResultCode and authenticateConnecting
		// are read after that call.
		super.didReceiveResponse(responseTask);

		// Returning here skips fireReceiveEvent, so listeners hear nothing for a callback that
		// arrives during authentication.
		if (authenticateConnecting) {
			// 認証中の場合は終了。
			return;
		}

		// Only "0000" stores the info and clears the code and message. Any other code stores the
		// code and message instead. The info is not cleared first, so a reused instance keeps the
		// info from an earlier response.
		if ((apiResultCode == 0) && (responseTask instanceof TaldevoFcdJamMessageTask)) {
			// The cast holds because TaldevoFcdJamMessageTask.getResponse returns its own
			// TaldevoFcdJamMessageResponse.
			TaldevoFcdJamMessageResponse response = (TaldevoFcdJamMessageResponse) ((TaldevoFcdJamMessageTask) responseTask)
					.getResponse();
			String errorCode = response.getResultAnalyze();
			if (errorCode.equals("0000")) {
				fcdJamMessasgeInfo = response.getFcdJamMessageInfo();
				apiErrorCode = null;
				apiErrorMessage = null;
			} else {
				// Both values come from the response as the task filled it, e.g. a "1002" result
				// also brings the parser's error message.
				apiErrorCode = response.getResultAnalyze();
				apiErrorMessage = response.getAnalyzeErrorMessage();
			}
		}
		// Reached on every path past the authentication check, including a non-zero apiResultCode,
		// in which case the stored info and error fields keep their earlier values.
		fireReceiveEvent();
	}

	/** APIエラーコード */
	public String getApiErrorCode() {
		// Null before any response and after a "0000" response.
		return apiErrorCode;
	}

	/** APIエラーメッセージ */
	public String getApiErrorMessage() {
		return apiErrorMessage;
	}
}
