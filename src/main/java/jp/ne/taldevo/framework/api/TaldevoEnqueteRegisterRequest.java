/*
 * Builds the POST body for a poll vote: poi_id and poi_news_id, form-encoded as UTF-8. getRequest
 * takes the base request first and then attaches the form body to it as an HttpPost.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * アンケート投票APIリクエストクラス
 *
 */
public class TaldevoEnqueteRegisterRequest extends CertificationHttpRequest {
	
	//API HTTPリクエストパラメータのキー
	private static final String KEY_POINEWSID = "poi_news_id";
	/**
	 * These form field names must match what the server expects.
	 */
	private static final String KEY_POIID = "poi_id";
	
	private String poiNewsID;
	private String poiID;
 	
	@Override
	public HttpUriRequest getRequest() {

		// The base request is fetched first; the cast below needs it to be an HttpPost, which
		// holds when the method is POST.
		HttpUriRequest request = super.getRequest();
			
			//HTTPリクエスト引数の設定
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			
			// Both fields are always added, even if a value is null or empty; no emptiness check
			// is made here.
			BasicNameValuePair poi_id = new BasicNameValuePair(KEY_POIID, poiID);
			params.add(poi_id);
			BasicNameValuePair poi_news_id = new BasicNameValuePair(KEY_POINEWSID, poiNewsID);
			params.add(poi_news_id);

			
			try {
				// If UTF-8 is rejected, the exception is swallowed and the request is returned
				// without a body.
				HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
				((HttpPost)request).setEntity(entity);
			} catch (UnsupportedEncodingException e) {

			}

		return request;
	}
	
	public String getPoiNewsID() 				{ return poiNewsID; }
	public void setPoiNewsID(String poiNewsID) 		{ this.poiNewsID = poiNewsID; }
	
	public String getPoiID() 			{ return poiID; }
	public void setPoiID(String poiID) 		{ this.poiID = poiID; }
}
