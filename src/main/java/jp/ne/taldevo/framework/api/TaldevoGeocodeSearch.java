/*
 * Runs one address or coordinate search against the geocoding endpoint and keeps the parsed
 * outcome for the caller. start builds a TaldevoGeocodeSearchRequest from the keyword and the
 * string codes of the three option enums, gives it to a new TaldevoGeocodeSearchTask with this
 * object as delegate, and executes it. When the task reports back, didReceiveResponse copies
 * status, error code, hit and points from the parsed TaldevoGeocode into this object's fields and
 * then fires the receive event, so the getters only hold results after that event. Options must be
 * set before start, because start reads them once to build the request.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoGeocode;
import jp.ne.taldevo.framework.bean.TaldevoGeocodePoint;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * 住所検索機能のRequest/Responseの橋渡しを行う
 */
public class TaldevoGeocodeSearch extends BaseApiManager
		implements ApiDelegateIF {

	/**
	 * 結果格納変数
	 */
	private TaldevoGeocodeSearchStatus result;
	/**
	 * Stays null unless the response carries one of the two known codes; any other code leaves the
	 * previous value in place.
	 */
	private TaldevoGeocodeSearchErrorCode errorCode;
	/**
	 * Kept as the text received, with no numeric conversion.
	 */
	private String hit;
	private List<TaldevoGeocodePoint> point;

	/**
	 * リクエスト値格納用
	 */
	private String keyword;
	/**
	 * datum, unit and charset are optional; unless set, WGS84, decimal degrees and UTF-8 are sent.
	 */
	private TaldevoGeocodeSearchDatum datum = TaldevoGeocodeSearchDatum.TaldevoGeocodeSearchDatumTypeWGS84;
	private TaldevoGeocodeSearchUnit unit = TaldevoGeocodeSearchUnit.TaldevoGeocodeSearchUnitDegree;
	private TaldevoGeocodeSearchCharset charset = TaldevoGeocodeSearchCharset.TaldevoGeocodeSearchCharsetUtf8;

	/**
	 * Setter/Getter
	 */
	public void setResult(TaldevoGeocodeSearchStatus result) { this.result = result; }
	public TaldevoGeocodeSearchStatus getResult() { return this.result; }
	public TaldevoGeocodeSearchErrorCode getErrorCode() { return this.errorCode; }
	public void setHit(String hit) { this.hit = hit; }
	public String getHit() { return this.hit; }
	public void setPoint(List<TaldevoGeocodePoint> point) { this.point = point; }
	public List<TaldevoGeocodePoint> getPoint() { return this.point; }
	public void setDatum(TaldevoGeocodeSearchDatum datum) { this.datum = datum; }
	public TaldevoGeocodeSearchDatum getDatum() { return this.datum; }
	public void setUnit(TaldevoGeocodeSearchUnit unit) { this.unit = unit; }
	public TaldevoGeocodeSearchUnit getUnit() { return this.unit; }
	public void setCharset(TaldevoGeocodeSearchCharset charset) { this.charset = charset; }
	public TaldevoGeocodeSearchCharset getCharset() { return this.charset; }

	/**
	 * 取得データフォーマット（日本測地系かWGS84系か）
	 */
	public static enum TaldevoGeocodeSearchDatum {
		/**
		 * 日本測地系
		 */
		TaldevoGeocodeSearchDatumTypeTokyo,
		/**
		 * WGS84
		 */
		TaldevoGeocodeSearchDatumTypeWGS84;

		/**
		 * Codes written into the datum element; getStringValue and fromStringValue convert between
		 * these strings and the enum constants.
		 */
		public final static String DatumTypeTokyo		= "1";
		public final static String DatumTypeWGS84		= "2";

		public String getStringValue() {
			TaldevoGeocodeSearchDatum typeEnum = this;
			switch (typeEnum) {
			case TaldevoGeocodeSearchDatumTypeTokyo:
				return DatumTypeTokyo;
			case TaldevoGeocodeSearchDatumTypeWGS84:
				return DatumTypeWGS84;
			}

			// The compiler does not treat a switch over an enum as exhaustive, so this return is
			// needed even though both constants are handled above.
			return DatumTypeWGS84;
		}

		/**
		 * Returns null only for null input, and any unknown string falls back to WGS84 instead of
		 * failing; for example "1" gives Tokyo, while "2" or "9" give WGS84.
		 */
		public static TaldevoGeocodeSearchDatum fromStringValue(String value) {
			if (null == value)					return null;
			if (DatumTypeTokyo.equals(value))	return TaldevoGeocodeSearchDatumTypeTokyo;
			if (DatumTypeWGS84.equals(value))	return TaldevoGeocodeSearchDatumTypeWGS84;

			return TaldevoGeocodeSearchDatumTypeWGS84;
		}
	}

	/**
	 * 緯度・経度の単位
	 */
	public static enum TaldevoGeocodeSearchUnit {
		/**
		 * DMS
		 */
		TaldevoGeocodeSearchUnitDms,
		/**
		 * 10進法
		 */
		TaldevoGeocodeSearchUnitDegree;

		/**
		 * Codes for the unit element; null maps to null and any unknown string maps to degrees.
		 */
		public final static String UnitDms		= "1";
		public final static String UnitDegree	= "2";

		public String getStringValue() {
			TaldevoGeocodeSearchUnit typeEnum = this;
			switch (typeEnum) {
			case TaldevoGeocodeSearchUnitDms:
				return UnitDms;
			case TaldevoGeocodeSearchUnitDegree:
				return UnitDegree;
			}

			return UnitDegree;
		}

		public static TaldevoGeocodeSearchUnit fromStringValue(String value) {
			if (null == value)				return null;
			if (UnitDms.equals(value))		return TaldevoGeocodeSearchUnitDms;
			if (UnitDegree.equals(value))	return TaldevoGeocodeSearchUnitDegree;

			return TaldevoGeocodeSearchUnitDegree;
		}
	}

	/**
	 * 文字コード
	 */
	public static enum TaldevoGeocodeSearchCharset {
		/**
		 * EUC-JP
		 */
		TaldevoGeocodeSearchCharsetEucJp,
		/**
		 * UTF-8
		 */
		TaldevoGeocodeSearchCharsetUtf8;

		/**
		 * Codes for the charset element; null maps to null and any unknown string maps to UTF-8.
		 */
		public final static String CharsetEucJp	= "1";
		public final static String CharsetUtf8	= "2";

		public String getStringValue() {
			TaldevoGeocodeSearchCharset typeEnum = this;
			switch (typeEnum) {
			case TaldevoGeocodeSearchCharsetEucJp:
				return CharsetEucJp;
			case TaldevoGeocodeSearchCharsetUtf8:
				return CharsetUtf8;
			}

			return CharsetUtf8;
		}

		public static TaldevoGeocodeSearchCharset fromStringValue(String value) {
			if (null == value)					return null;
			if (CharsetEucJp.equals(value))		return TaldevoGeocodeSearchCharsetEucJp;
			if (CharsetUtf8.equals(value))		return TaldevoGeocodeSearchCharsetUtf8;

			return TaldevoGeocodeSearchCharsetUtf8;
		}
	}

	/**
	 * ステータス
	 */
	public static enum TaldevoGeocodeSearchStatus {
		/**
		 * エラー
		 */
		TaldevoGeocodeSearchStatusError,
		/**
		 * 成功
		 */
		TaldevoGeocodeSearchStatusSuccess;

		/**
		 * Integer form compared with the parsed status text in didReceiveResponse; only 0 counts
		 * as an error, and every other number counts as success.
		 */
		public final static int ERROR		= 0;
		public final static int SUCCESS		= 1;
	}

	/**
	 * エラーコード
	 */
	public static enum TaldevoGeocodeSearchErrorCode {
		/**
		 * パラメータエラー
		 */
		ErrorCodeParam,
		/**
		 * 内部処理エラー
		 */
		ErrorCodeInternal;

		/**
		 * Matched by exact string equality, so "1" or " 01" match neither code.
		 */
		public final static String PARAM		= "01";					// パラメータエラー
		public final static String INTERNAL		= "02";					// 内部処理エラー
	}

	/**
	 * 住所検索機能
	 * @param context　起動元のコンテキスト
	 * @param keyword　住所/緯度経度文字列（必須）
	 */
	public TaldevoGeocodeSearch(Context context, String keyword) {

		// Only stores the keyword; nothing is sent until start is called.
		super(context);

		this.keyword = keyword;
	}

	@Override
	public void start() {

		String url = TaldevoApiURLManager.getUrlGeocording();

		// 認証
		setAutoAuthenticate(true);

		// Request作成
		TaldevoGeocodeSearchRequest request = new TaldevoGeocodeSearchRequest(
				this.keyword
				, this.datum.getStringValue()
				, this.unit.getStringValue()
				, this.charset.getStringValue());

		request.setUriString(url);
		// POST is needed because the request class attaches its XML body only for that method
		// type.
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// task作成
		task = new TaldevoGeocodeSearchTask();
		// The task calls didReceiveResponse on this object when it finishes.
		task.setDelegate(this);

		// http header 作成
		if (setupManager(request) == false) {
			// URL＆パラメータが不正
			apiResultCode = -3;
			// On setup failure the listener is notified right away and the task is never executed.
			fireReceiveEvent();
			return;
		}

		task.execute(new ApiRequestIF[]{request});
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {

		// 基底メソッド呼び出し
		super.didReceiveResponse(apiTask);

		// While the base class is retrying authentication, parsing and notification are skipped; a
		// later callback delivers the final result.
		if (authenticateConnecting) {
			// 認証リトライ中
			return;
		}

		// The body is read only when the transport step succeeded with code 0; otherwise the
		// fields keep their earlier values and only the event fires.
		if (apiResultCode == 0) {
			// 通信成功
			if (apiTask instanceof TaldevoGeocodeSearchTask) {
				// 成功
				ApiResponseIF response = ((TaldevoGeocodeSearchTask) apiTask).getResponse();
				// The cast holds because TaldevoGeocodeSearchTask always returns a
				// TaldevoGeocodeSearchResponse from getResponse.
				TaldevoGeocode data = ((TaldevoGeocodeSearchResponse)response).getData();

				// 属性設定
				if (Integer.parseInt(data.getStatus()) == TaldevoGeocodeSearchStatus.ERROR) {
					 // 伝文分析の結果 ERROR
					result = TaldevoGeocodeSearchStatus.TaldevoGeocodeSearchStatusError;
					// Marks the call as failed at the API level even though transport succeeded.
					// For example, status "0" parses to 0, which equals ERROR, so the result
					// becomes Error and the code -5; status "1" gives Success and leaves the code
					// at 0.
					apiResultCode = -5;
				} else {
					// 伝文分析の結果 SUCCESS
					result = TaldevoGeocodeSearchStatus.TaldevoGeocodeSearchStatusSuccess;
				}

				// エラーコード
				String err_code = data.getError_code();
				if (err_code != null) {
					if (err_code.equals(TaldevoGeocodeSearchErrorCode.PARAM)) {
						errorCode = TaldevoGeocodeSearchErrorCode.ErrorCodeParam;
					} else if(err_code.equals(TaldevoGeocodeSearchErrorCode.INTERNAL)) {
						errorCode = TaldevoGeocodeSearchErrorCode.ErrorCodeInternal;
					}
				}

				// Hit and point are copied whether the status was error or success.
				setHit(data.getHit());
				setPoint(data.getPoint());
			}
		}

		// Fired for every outcome except the authentication-retry path.
		fireReceiveEvent();
	}

	public void didFailWithError(StatusLine responseStatus, ApiResponseIF apiResponse) {

	}

	/**
	 * Reads and writes the inherited timeOutSecond field without any conversion.
	 */
	@Override
	public int getTimeOutSecond() {
		// タイムアウト設定
		return timeOutSecond;
	}

	@Override
	public void setTimeOutSecond(int timeOutSecond) {
		// タイムアウト設定
		this.timeOutSecond = timeOutSecond;
	}
}
