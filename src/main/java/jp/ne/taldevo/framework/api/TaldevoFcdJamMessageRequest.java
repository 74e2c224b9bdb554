/*
 * Carries the query parameters for the jam-message API and writes them as a UTF-8 form body of
 * eight name-value pairs when the HTTP request is requested. The setters only store values.
 * getRequest turns the coordinate into degree,minute,second.fraction text and the Date into
 * twelve-digit yyyyMMddHHmm text, so location and date must be set before it runs. Only a POST
 * request gets the body; other method types return the base request as built.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/*
 * 道路渋滞情報原データダウンロードリクエスト
 */
public class TaldevoFcdJamMessageRequest extends CertificationHttpRequest {
	// リクエストパラメータのkeyを設定
	private static final String KEY_DATUM = "DATUM";
	/**
	 * getRequest adds the keys in the order DATUM, LAT, LON, TRF_INFO_JAM, DATE, REQ_MODE, NUM,
	 * OFFSET.
	 */
	private static final String KEY_LAT = "LAT";
	private static final String KEY_LON = "LON";
	private static final String KEY_TRF_INFO_JAM = "TRF_INFO_JAM";
	private static final String KEY_DATE = "DATE";
	private static final String KEY_REQ_MODE = "REQ_MODE";
	private static final String KEY_NUM = "NUM";
	private static final String KEY_OFFSET = "OFFSET";

	// 緯度経度モード(初期値は1)
	private String datum = "1";

	// 緯度経度
	/** 緯度 */
	private String lat = "";
	/** 経度 */
	private String lon = "";

	/** 取得項目 */
	private String trfInfoJam;

	// クエリ日時（YYYYMMDDHHMI）
	/** クエリの収集時間 */
	private Date date = null;

	/** 同期フラグ */
	private String requestMode;

	// 収集データ数
	/** 収集データ数 */
	private String num;

	// オフセット
	/** 現在時間からのオフセット */
	private String offset;

	/** 緯度経度 */
	private LocationCoordinate2D location;

	/**
	 * 取得項目を設定する
	 * 
	 * @param ctrfInfoJam
	 *            取得項目
	 */
	public void setTrfInfoJam(String ctrfInfoJam) {
		trfInfoJam = ctrfInfoJam;
	}

	/**
	 * 取得項目を取得する
	 * 
	 * @return 取得項目
	 */
	public String getTrfInfoJam() {
		return trfInfoJam;
	}

	/**
	 * 緯度経度モードを設定する parameter :緯度経度モード文字列
	 */
	public void setDatum(String cDatum) {
		datum = cDatum;
	}

	/**
	 * 緯度経度モードを取得する return :緯度経度モード
	 */
	public String getDatum() {
		return datum;
	}

	/**
	 * 緯度経度を設定する。リクエスト作成時に度分秒の文字列に変換される。
	 * 
	 * @param coordinate
	 *            緯度経度
	 */
	public void setLocation(LocationCoordinate2D coordinate) {
		// Only the reference is stored; the degree-minute-second text is produced when getRequest
		// runs.
		location = coordinate;
	}

	/**
	 * 緯度経度を取得する
	 * 
	 * @return 緯度経度
	 */
	public LocationCoordinate2D getLocatio() {
		return location;
	}

	/**
	 * 同期フラグを設定する
	 * 
	 * @param reqMode
	 *            同期フラグ
	 */
	public void setRequestMode(String reqMode) {
		requestMode = reqMode;
	}

	public String getRequestMode() {
		return requestMode;
	}

	/**
	 * データ件数をセットする
	 * 
	 * @param num
	 *            データ件数
	 */
	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * データ件数を取得する
	 */
	public String getNum() {
		return num;
	}
	
	/**
	 * オフセットを設定する
	 * 
	 * @param offset
	 */
	public void setOffset(String offset) {
		this.offset = offset;
	}

	/**
	 * offsetを取得する
	 * 
	 * @return offset
	 */
	public String getOffset() {
		return offset;
	}
	
	/**
	 * 取得データのクエリーの収集時間を設定する
	 * 
	 * @param date
	 *            日時
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * 取得データのクエリーの収集時間を取得する
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * HTTPリクエストの内容を返す
	 * 
	 * @return HTTPリクエスト
	 */
	@Override
	public HttpUriRequest getRequest() {
		// The base class builds the request for the set URI and method; for POST the code below
		// casts it to HttpPost to attach the form body.
		HttpUriRequest httpUriRequest = super.getRequest();

		// リクエスト処理（POST）
		if (methodType == MethodType.POST) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// POST値を設定する
			list.add(new BasicNameValuePair(KEY_DATUM, datum));
			// LatとLonを設定
			lat = String.format("%d,%d,%d.%02d", location.getLatitudeDegree(), location.getLatitudeMinute(),
					location.getLatitudeSecond(), location.getLatitudeUnderSecond());
			// Latitude text is degree,minute,second.hundredths, e.g. 35, 41, 22 and 5 give
			// "35,41,22.05"; %02d only pads, so an under-second value of 123 prints three digits.
			list.add(new BasicNameValuePair(KEY_LAT, lat));
			// Longitude uses the same pattern, e.g. 139, 45, 30 and 50 give "139,45,30.50".
			lon = String.format("%d,%d,%d.%02d", location.getLongitudeDegree(), location.getLongitudeMinute(),
					location.getLongitudeSecond(), location.getLongitudeUnderSecond());
			list.add(new BasicNameValuePair(KEY_LON, lon));
			// TRF_INFO_JAMを設定
			list.add(new BasicNameValuePair(KEY_TRF_INFO_JAM, trfInfoJam));
			// DATEを設定 日付を文字列にフォーマットする
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
			// Formatting uses the device's default time zone, so a date at 11:20 local time ends
			// in "1120".
			list.add(new BasicNameValuePair(KEY_DATE, dateFormat.format(date)));
			// REQ_MODEを設定
			list.add(new BasicNameValuePair(KEY_REQ_MODE, requestMode));
			// NUMを設定
			list.add(new BasicNameValuePair(KEY_NUM, num));
			// OFFSETを設定
			list.add(new BasicNameValuePair(KEY_OFFSET, offset));

			// Java always supports UTF-8, so the catch only logs; if it were reached, the POST
			// would go out without a body.
			try {
				((HttpPost) httpUriRequest).setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		// For non-POST methods the base request is returned without any parameters.
		return httpUriRequest;
	}
}
