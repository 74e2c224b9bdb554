/*
 * Fetches the user's my-spot data. start() builds a TaldevoMySpotObtainerRequest from the datum,
 * unit and charset codes plus ownId, then sends it as POST through a TaldevoMySpotObtainerTask
 * with this object as delegate. When the task finishes, didReceiveResponse reads the TaldevoMySpot
 * data, sets result and errorCode from its status and error code, renames category "0" with a
 * string resource, and stores the category and point lists. Callers set datum, unit, charset and
 * ownId first, and read results through the getters after fireReceiveEvent.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMySpot;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * MySpot情報取得APIに関しての処理定義がされているManagerクラス
 */
public class TaldevoMySpotObtainer extends BaseApiManager implements ApiDelegateIF {

	/** APIに必要なパラメータ パラメータ：OwnId */
	private String ownId = null;

	/** APIレスポンスから生成するデータ：Result */
	private TaldevoMySpotObtainerStatus result;
	/** APIレスポンスから生成するデータ：categori */
	private List<TaldevoMySpotCate> categori;
	/** APIレスポンスから生成するデータ：point */
	private List<TaldevoMySpotPoint> point;

	// リクエスト時に追加項目-------------------------------------
	/** APIに必要なパラメータ パラメータ：測地系 */
	private TaldevoMySpotObtainerDatum datum;
	/** APIに必要なパラメータ パラメータ：経度緯度の計算単位 */
	private TaldevoMySpotObtainerUnit unit;
	/** APIに必要なパラメータ パラメータ：文字の格式 */
	private TaldevoMySpotObtainerCharset charset;
	/** APIレスポンスから生成するデータ：エラーコード */
	private TaldevoMySpotObtainerErrorCode errorCode;

	/**
	 * InterNAVI本体、コールバックの設定をし、MySpot情報取得APIを初期化します。<br>
	 * 
	 */
	public TaldevoMySpotObtainer(Context context) {
		super(context);
	}

	/**
	 * 通信を開始します。<br>
	 * baseApiManagerのsetupManager()で初期設定を行い、start()でASyncTaskの実行を行います。<br>
	 */
	@Override
	public void start() {

		// 接続URLの取得
		String urlRawString = TaldevoApiURLManager.getUrlMyspotGet();

		// Auto authentication is enabled before setupManager receives the request. Callbacks that
		// arrive while authenticateConnecting is true return early in didReceiveResponse.
		setAutoAuthenticate(true);

		// HttpRequestオブジェクト を生成
		TaldevoMySpotObtainerRequest request = new TaldevoMySpotObtainerRequest(datum.getStringValue(), unit
				.getStringValue(), charset.getStringValue());
		// datum, unit and charset must all be set before start(), because the constructor call
		// above calls getStringValue() on each one. ownId is passed as is.
		request.setOwnId(ownId);
		
		request.setUriString(urlRawString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// AsyncTask(HTTP処理)の生成
		task = new TaldevoMySpotObtainerTask();
		task.setDelegate(this);

		// taskの設定をし、処理可能な状態かどうかチェック
		if (!setupManager(request)) {
			//初期設定に失敗した場合は、何もしない。（通信を開始しない）
			//エラーコード設定、コールバックメソッドコール
			apiResultCode = -3;
			// A failed setup never executes the task; -3 is stored and listeners are notified
			// right away.
			fireReceiveEvent();
			return;
		}
		// task実行開始
		task.execute(new ApiRequestIF[]{request});

	}

	/**
	 * AsyncTask終了後に処理返却されるコールバックメソッド APIレスポンスから生成するオブジェクトMySpot情報の値をセットし、 コールバックを呼び出してEventHandlerに伝えます。
	 * 
	 *
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);
		
		// 認証中の場合 ここで抜ける
		if (authenticateConnecting) {
			return;
		}

		// Data is read only on result code 0 and when the task has the expected type. Otherwise
		// result, errorCode, categori and point keep their previous values, and only the event
		// fires.
		if (apiResultCode == 0
				&& apiTask instanceof TaldevoMySpotObtainerTask) {

			// レスポンスからMySpot情報を取得
			TaldevoMySpot myspot = ((TaldevoMySpotObtainerResponse) 
					((TaldevoMySpotObtainerTask) apiTask)
					.getResponse()).getData();
			// The server status is parsed as an integer. "0" equals ERROR and gives Error with
			// apiResultCode -5; any other integer, such as "1" or "7", gives Success. A
			// non-numeric status such as "abc", or a null one, makes parseInt throw
			// NumberFormatException and is treated like "0".
			try {
				// 処理のステータスを対比し、帰る結果を設定
				if (Integer.parseInt(myspot.getStatus()) == TaldevoMySpotObtainerStatus.ERROR) {
					result = TaldevoMySpotObtainerStatus.TaldevoMySpotObtainerStatusError;
					// 通信APIのエラーとする
					apiResultCode = -5;
				} else {
					result = TaldevoMySpotObtainerStatus.TaldevoMySpotObtainerStatusSuccess;
				}
				
			} catch (NumberFormatException e){
				result = TaldevoMySpotObtainerStatus.TaldevoMySpotObtainerStatusError;
				// 通信APIのエラーとする
				apiResultCode = -5;
			}
			
			// The error code is mapped whether or not the status said Error. "01" gives
			// ErrorCodeParam, "02" gives ErrorCodeInternal, and any other non-null string leaves
			// errorCode as it was.
			String strEr = myspot.getError_code();
			if (strEr != null) {
				if (strEr.equals(TaldevoMySpotObtainerErrorCode.PARAM)) {
					errorCode = TaldevoMySpotObtainerErrorCode.ErrorCodeParam;
				} else if (strEr.equals(TaldevoMySpotObtainerErrorCode.INTERNAL)) {
					errorCode = TaldevoMySpotObtainerErrorCode.ErrorCodeInternal;
				}
			}
			
			// getCategori() must return a non-null list, since it is iterated directly. Categories
			// with id "0" have their name replaced in place by the myspot_no_category string. This
			// runs even when the status check set -5, so categori and point are filled for an
			// Error result too.
			for (TaldevoMySpotCate spotCate : myspot.getCategori()) {
				if ("0".equals(spotCate.getCat_id())) {
					spotCate.setCat_name(getApplicationContext().getString(R.string.myspot_no_category));
				}
			}
			
			// The lists are stored as the response data returned them, so the renamed category
			// names are what callers see.
			setCategori(myspot.getCategori());
			
			setPoint(myspot.getPoint());
			
		}
		
		// 通信完了を通知する
		fireReceiveEvent();
	}

	/**
	 * 結果（失敗）の場合、呼ばれる
	 */
	public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {
	}

	/**
	 * Both timeout overrides just read and write the inherited timeOutSecond field.
	 */
	@Override
	public int getTimeOutSecond() {
		return timeOutSecond;
	}
	@Override
	public void setTimeOutSecond(int timeOutSecond) {
		this.timeOutSecond = timeOutSecond;
	} 

	/**
	 * MySpot情報ステータス :datum
	 */
	public enum TaldevoMySpotObtainerDatum {
		/**
		 * getStringValue maps by ordinal with literal case labels 0 and 1, so Tokyo gives "1" and
		 * WGS84 gives "2". Changing the order of these constants would change the codes sent.
		 */
		TaldevoMySpotObtainerDatumTypeTokyo, // 東京
		TaldevoMySpotObtainerDatumTypeWGS84;  // WSG84

		public static final String DatumTypeTokyo = "1";
		public static final String DatumTypeWGS84 = "2";

		public String getStringValue() {
			String val = DatumTypeWGS84;
			switch (ordinal()) {
			case 0:
				val = DatumTypeTokyo;
				break;
			case 1:
				val = DatumTypeWGS84;
				break;
			default:
				val = DatumTypeWGS84;
				break;
			}
			return val;
		}

		/**
		 * null gives null. An unrecognised string falls back to WGS84, e.g. "9" gives
		 * TaldevoMySpotObtainerDatumTypeWGS84.
		 */
		public static TaldevoMySpotObtainerDatum fromStringValue(String value) {
			if (value == null) {
				return null;
			}
			if (DatumTypeTokyo.equals(value)) {
				return TaldevoMySpotObtainerDatum.TaldevoMySpotObtainerDatumTypeTokyo;
			} else if (DatumTypeWGS84.equals(value)) {
				return TaldevoMySpotObtainerDatum.TaldevoMySpotObtainerDatumTypeWGS84;
			}
			return TaldevoMySpotObtainerDatum.TaldevoMySpotObtainerDatumTypeWGS84;
		}
	};

	/**
	 * MySpot情報ステータス :unit
	 */
	public enum TaldevoMySpotObtainerUnit {
		/**
		 * Same ordinal mapping: Dms, ordinal 0, gives "1", and Degree, ordinal 1, gives "2".
		 */
		TaldevoMySpotObtainerUnitDms, TaldevoMySpotObtainerUnitDegree;

		public static final String UnitDms = "1";
		public static final String UnitDegree = "2";

		public String getStringValue() {
			String val = UnitDegree;
			switch (ordinal()) {
			case 0:
				val = UnitDms;
				break;
			case 1:
				val = UnitDegree;
				break;
			default:
				val = UnitDegree;
				break;
			}
			return val;
		}

		/**
		 * null gives null; "1" gives Dms, and any other string, for example "5", falls back to
		 * Degree.
		 */
		public static TaldevoMySpotObtainerUnit fromStringValue(String value) {
			if (value == null) {
				return null;
			}
			if (UnitDms.equals(value)) {
				return TaldevoMySpotObtainerUnit.TaldevoMySpotObtainerUnitDms;
			} else if (UnitDegree.equals(value)) {
				return TaldevoMySpotObtainerUnit.TaldevoMySpotObtainerUnitDegree;
			}
			return TaldevoMySpotObtainerUnit.TaldevoMySpotObtainerUnitDegree;
		}
	}
	/**
	 * MySpot情報ステータス :charset
	 */
	public enum TaldevoMySpotObtainerCharset {
		/**
		 * Ordinal mapping again: EucJp gives "1" and Utf8 gives "2".
		 */
		TaldevoMySpotObtainerCharsetEucJp, TaldevoMySpotObtainerCharsetUtf8;

		public static final String CharsetEucJp = "1";
		public static final String CharsetUtf8 = "2";

		public String getStringValue() {
			String val = CharsetUtf8;
			switch (ordinal()) {
			case 0:
				val = CharsetEucJp;
				break;
			case 1:
				val = CharsetUtf8;
				break;
			default:
				val = CharsetUtf8;
				break;
			}
			return val;
		}

		/**
		 * null gives null; "1" gives EucJp, and "2" or any unknown string gives Utf8.
		 */
		public static TaldevoMySpotObtainerCharset fromStringValue(String value) {
			if (value == null) {
				return null;
			}
			if (CharsetEucJp.equals(value)) {
				return TaldevoMySpotObtainerCharset.TaldevoMySpotObtainerCharsetEucJp;
			} else if (CharsetUtf8.equals(value)) {
				return TaldevoMySpotObtainerCharset.TaldevoMySpotObtainerCharsetUtf8;
			}
			return TaldevoMySpotObtainerCharset.TaldevoMySpotObtainerCharsetUtf8;
		}
	}
	/**
	 * ステータス TaldevoMySpotObtainerStatus :処理ステータス
	 */
	public enum TaldevoMySpotObtainerStatus {
		TaldevoMySpotObtainerStatusError, // Error
		TaldevoMySpotObtainerStatusSuccess; // 正常
		/**
		 * ERROR is the integer compared with the parsed server status in didReceiveResponse; only
		 * that value counts as Error there.
		 */
		public final static int ERROR = 0;
		public final static int SUCCESS = 1;
	}

	/**
	 * TaldevoMySpotObtainerErrorCode :エラーステータス
	 */
	public enum TaldevoMySpotObtainerErrorCode {
		ErrorCodeParam, ErrorCodeInternal;
		/**
		 * Compared as exact strings with the error code of TaldevoMySpot, so "1" would not match
		 * "01".
		 */
		public final static String PARAM = "01";
		public final static String INTERNAL = "02";
	}
	
	/**
	 * MySpot情報ステータス :OwnId
	 */
	public String getOwnId() {
		return ownId;
	}
	/**
	 * MySpot情報ステータス :OwnId
	 */
	public void setOwnId(String ownId) {
		this.ownId = ownId;
	}
	
	
	/**
	 * MySpot情報ステータス :Result
	 */
	public TaldevoMySpotObtainerStatus getResult() {
		// Null until a response with result code 0 is processed, unless setResult was called.
		// setResult lets a caller overwrite what didReceiveResponse stored.
		return result;
	}

	/**
	 * MySpot情報ステータス :Result
	 */
	public void setResult(TaldevoMySpotObtainerStatus result) {
		this.result = result;
	}

	/**
	 * MySpot情報ステータス :categori
	 */
	public List<TaldevoMySpotCate> getCategori() {
		// Holds the same list the response data returned, with category "0" already renamed.
		return categori;
	}

	/**
	 * MySpot情報ステータス :categori
	 */
	public void setCategori(List<TaldevoMySpotCate> categori) {
		this.categori = categori;
	}

	/**
	 * MySpot情報ステータス :point
	 */
	public List<TaldevoMySpotPoint> getPoint() {
		return point;
	}

	/**
	 * MySpot情報ステータス :point
	 */
	public void setPoint(List<TaldevoMySpotPoint> point) {
		this.point = point;
	}

	/**
	 * MySpot情報ステータス :datum
	 */
	public TaldevoMySpotObtainerDatum getDatum() {
		return datum;
	}

	/**
	 * MySpot情報ステータス :datum
	 */
	public void setDatum(TaldevoMySpotObtainerDatum datum) {
		this.datum = datum;
	}

	/**
	 * MySpot情報ステータス :charset
	 */
	public void setCharset(TaldevoMySpotObtainerCharset charset) {
		this.charset = charset;
	}
	/**
	 * MySpot情報ステータス :unit
	 */
	public TaldevoMySpotObtainerUnit getUnit() {
		return unit;
	}

	/**
	 * MySpot情報ステータス :unit
	 */
	public void setUnit(TaldevoMySpotObtainerUnit unit) {
		this.unit = unit;
	}

	public TaldevoMySpotObtainerCharset getCharset() {
		return charset;
	}

	/**
	 * TaldevoMySpotObtainerErrorCode :エラーステータス
	 */
	public TaldevoMySpotObtainerErrorCode getErrorCode() {
		return errorCode;
	}

	/**
	 * TaldevoMySpotObtainerErrorCode :エラーステータス
	 */
	public void setErrorCode(
			TaldevoMySpotObtainerErrorCode errorCode) {
		this.errorCode = errorCode;
	}
	
}
