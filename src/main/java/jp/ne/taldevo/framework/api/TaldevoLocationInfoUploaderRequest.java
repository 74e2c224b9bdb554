/*
 * Carries the location fields the uploader sets, and in getRequest turns them into an EUC-JP form
 * body on the POST built by the base request. datum, unit, lat and lon are always added. accu, mtd
 * and ins_upd_cd are added only when non-null and non-empty, so this class never sends them as
 * empty fields.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 位置情報アップロードリクエストオブジェクトです。
 *
 */
public class TaldevoLocationInfoUploaderRequest extends CertificationHttpRequest {
	/** リクエスト datumのキー */
	private static final String KEY_DATUM = "datum";
	
	/** リクエスト unitのキー */
	private static final String KEY_UNIT = "unit";
	
	/** リクエスト latのキー */
	private static final String KEY_LAT = "lat";
	
	/** リクエスト lonのキー */
	private static final String KEY_LON = "lon";
	
	/** リクエスト accuのキー */
	private static final String KEY_ACCU = "accu";
	
	/** リクエスト mtdのキー */
	private static final String KEY_MTB = "mtd";
	

	/** リクエスト 更新元選択コードのキー */
	private static final String KEY_UPD_CD = "ins_upd_cd";
	
	/**
	 * datum
	 * WGS-84の考え方を当てはめる
	 */
	private String datum;
	
	/**
	 *  unit
	 *  DEGREE  度形式
		DMS     度分秒形式
		MSEC    ミリ秒形式
	 */
	private String unit;
	
	/** lat */
	private String lat;
	
	/** lon */
	private String lon;
	
	/**
	 * accu
	 * 測位精度を％(10進数)で設定
		４桁まで有効、小数点は切り捨て
	 */
	private String accu;
	
	/**
	 * mtd
	 * 測位方式
	 */
	private String mtd;
	
	/**
	 * 更新元選択コード
	 * アップロードの実行元を識別する
	 */
	private String ins_upd_cd;
	
	@Override
	public HttpUriRequest getRequest() {
		
		// Runs before super.getRequest, so the base request is built after the header reset.
		removeAllHeader();
		
		// The order of the added pairs fixes the order of fields in the encoded body.
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(new BasicNameValuePair( KEY_DATUM, datum ));
		postParams.add(new BasicNameValuePair( KEY_UNIT, unit ));
		postParams.add(new BasicNameValuePair( KEY_LAT, lat ));
		postParams.add(new BasicNameValuePair( KEY_LON, lon ));
		// Example: with mtd "1" the uploader never sets accu, so it is null here and the pair is
		// skipped; with mtd "0" and accu "25", the body carries accu=25.
		if (accu != null && accu.length() > 0) {
			postParams.add(new BasicNameValuePair( KEY_ACCU, this.accu ));
		}
		if ( mtd != null && mtd.length() > 0) {
			postParams.add(new BasicNameValuePair( KEY_MTB, this.mtd ));
		}
		if (ins_upd_cd != null && ins_upd_cd.length() > 0) {
			postParams.add(new BasicNameValuePair( KEY_UPD_CD, this.ins_upd_cd ));
		}
		
		// The base class creates the request object; the cast below relies on it being an HttpPost
		// whenever methodType is POST.
		HttpUriRequest request = super.getRequest();
		
		// HTTPメソッド適用対象：
		// 車載側位置情報アップロード：POST
		if (this.methodType == MethodType.POST) {
			// エンコードは EUC-JP
			try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(postParams, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// The warning is logged and the request is still returned, but without the form
				// entity.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}

	public String getDatum() {
		return datum;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getAccu() {
		return accu;
	}

	public void setAccu(String accu) {
		this.accu = accu;
	}

	public String getMtd() {
		return mtd;
	}

	public void setMtd(String mtd) {
		this.mtd = mtd;
	}

	public String getIns_upd_cd() {
		return ins_upd_cd;
	}

	public void setIns_upd_cd(String ins_upd_cd) {
		this.ins_upd_cd = ins_upd_cd;
	}
	
	
}
