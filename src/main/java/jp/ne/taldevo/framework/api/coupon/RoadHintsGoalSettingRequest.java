/*
 * Builds the POST request that sends the user hash, POI ID and news ID. The system ID and version
 * headers are added to the request from the base class, and the three fields are encoded as a
 * UTF-8 form body. Getters and setters hold the fields, and an MD5 helper produces lowercase hex
 * strings.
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

public class RoadHintsGoalSettingRequest extends CertificationHttpRequest {

	private final static String KEY_HASHID = "hash";
	private final static String KEY_POIID = "poi_id";
	private final static String KEY_NEWSID = "news_id";

	private final static String KEY_SYSTEM_ID = "X-System-ID";
	private final static String KEY_SYSTEM_VERSION = "X-System-Version";


	private String hashId;
	private String poiId;
	private String newsId;

	
	@Override
	public HttpUriRequest getRequest() {
		// The cast holds because the manager sets MethodType.POST before the task asks for the
		// request.
		HttpPost req = (HttpPost) super.getRequest();

		// ヘッダーに認証に必要な情報を追加
		req.addHeader(KEY_SYSTEM_ID, super.getAppId());
		req.addHeader(KEY_SYSTEM_VERSION, super.getAppVer());

		// BODYにユーザ固有の情報を追加
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// The three pairs are always sent in this order, even with null values, for example
		// hash=h&poi_id=1&news_id=3.
		params.add(new BasicNameValuePair(KEY_HASHID, hashId));
		params.add(new BasicNameValuePair(KEY_POIID, poiId));
		params.add(new BasicNameValuePair(KEY_NEWSID, newsId));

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
	 * ユーザ毎のhash値の取得をする
	 * 
	 * @return hash
	 */
	public String getHashId() {
		return hashId;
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
	 * POIのID を返す
	 * 
	 * @return POIのID
	 */
	public String getPoiId() {
		return poiId;
	}

	/**
	 * POIのID を設定する
	 * 
	 * @param poiId POIのID
	 */
	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}

	/**
	 * newsID を返す
	 * 
	 * @return newsID
	 */
	public String getNewsId() {
		return newsId;
	}

	/**
	 * newsID  を設定する
	 * 
	 * @param newsId newsID 
	 */
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	/**
	 * MD5でHash値を求める
	 * @param data 認証用keyの引数
	 * @return エンコード後のHash値
	 */
	public String encodeHash(String data) {
		try {
			// MD5 of the default-charset bytes of data, rendered as 32 lowercase hex characters.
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
		      // Adds the zero that toHexString omits for small values. Byte 0x0C gives "0c", and
		      // byte -1 gives "ff".
		      if((bytes[i] & 0xff) < 0x10){ //一桁の場合
		         sb.append("0");
		      }
		      sb.append(Integer.toHexString(0xFF & bytes[i]));
		   }
		   return sb.toString();
		}
}
