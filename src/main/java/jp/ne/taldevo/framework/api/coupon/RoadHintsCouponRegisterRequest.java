/*
 * Builds the POST request for coupon registration. It adds the system ID and version headers to
 * the request the base class creates, then encodes the user hash, POI ID, coupon ID and the
 * optional coordinates as a UTF-8 form body. The fields are set by the manager before the task
 * asks for the request. An MD5 hex helper is also offered.
 */
package jp.ne.taldevo.framework.api.coupon;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class RoadHintsCouponRegisterRequest extends CertificationHttpRequest {

	private final static String KEY_HASHID = "hash";
	private final static String KEY_POIID = "poi_id";
	private final static String KEY_COUPONID = "coupon_id";
	private final static String KEY_LATITUDE = "lat";
	private final static String KEY_LONGITUDE = "lon";

	private final static String KEY_SYSTEM_ID = "X-System-ID";
	private final static String KEY_SYSTEM_VERSION = "X-System-Version";

	private String hashId; // ユーザ毎のHash値を設定。
	private String poiId; // クーポン毎のID
	private String couponId; // クーポン毎のID
	private String latitude; // 緯度
	private String longitude; // 経度
	
	@Override
	public HttpUriRequest getRequest() {
		// The cast needs the base class to return an HttpPost; the manager sets MethodType.POST
		// before the request is read.
		HttpPost req = (HttpPost) super.getRequest();

		// ヘッダーに認証に必要な情報を追加
		req.addHeader(KEY_SYSTEM_ID, super.getAppId());
		req.addHeader(KEY_SYSTEM_VERSION, super.getAppVer());

		// BODYにユーザ固有の情報を追加
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// The three identifiers are always added in this order, even when null. lat and lon follow
		// only when set, so the body holds three to five pairs, for example
		// hash=h&poi_id=1&coupon_id=2 without coordinates.
		params.add(new BasicNameValuePair(KEY_HASHID, hashId));
		params.add(new BasicNameValuePair(KEY_POIID, poiId));
		params.add(new BasicNameValuePair(KEY_COUPONID, couponId));
		if(latitude != null){
			params.add(new BasicNameValuePair(KEY_LATITUDE, latitude));
		}
		if(longitude != null){
			params.add(new BasicNameValuePair(KEY_LONGITUDE, longitude));
		}
		// POSTデータをエンコードして追加する
		try {

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
					HTTP.UTF_8);
			req.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			LogO.w(this, LogO.exceptionToString(e));
		}
		return req;
	}

	/**
	 * ユーザ毎のhash値の設定をする
	 * 
	 * @param hashId
	 */
	public void setHashId(String hashId) {
		this.hashId = hashId;
	}

	/**
	 * クーポン毎のIDを設定する
	 * 
	 * @param poiId
	 */
	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}
	
	
	/**
	 * クーポン毎のIDを設定する
	 * 
	 * @param couponId
	 */
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	
	/**
	 * 緯度を設定する
	 * 
	 * @param latitude 緯度
	 */
	public void setlatitude(String latitude) {
		this.latitude = latitude;
	}
	
	
	/**
	 * 経度を設定する
	 * 
	 * @param longitude 経度
	 */
	public void setlongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * MD5でHash値を求める
	 * @param data 認証用keyの引数
	 * @return エンコード後のHash値
	 */
	public String encodeHash(String data) {
		try {
			// Hashes the default-charset bytes of data with MD5 and returns the 16-byte digest as
			// 32 lowercase hex characters.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data.getBytes());
			return bytesToHexString(md.digest());
		} catch (NoSuchAlgorithmException e) {
			 e.printStackTrace();
		}
		return bytesToHexString(null);
	}
	private String bytesToHexString(byte[] bytes) {
		   StringBuilder sb = new StringBuilder();
		   for(int i = 0; i < bytes.length; i++){
		      // Integer.toHexString drops leading zeros, so values below 0x10 get a "0" first.
		      // Byte 0x0A gives "0a", and byte -1 masks to 0xff and gives "ff".
		      if((bytes[i] & 0xff) < 0x10){ //一桁の場合
		         sb.append("0");
		      }
		      sb.append(Integer.toHexString(0xFF & bytes[i]));
		   }
		   return sb.toString();
		}



}
