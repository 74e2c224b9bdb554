/*
 * Builds the HTTP request for downloading a shop image. It takes the request from the parent
 * class, adds system ID and version headers, and, only when the method is POST, encodes the image
 * ID as a UTF-8 form body. Callers set the image ID with setImageId before getRequest is called.
 */
package jp.ne.taldevo.framework.api.coupon;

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
 * Road Hintsの店舗画像取得APIリクエストクラスです.
 * */
public class RoadHintsShopImageDownloaderRequest extends CertificationHttpRequest{
	/**
	 * 店舗画像キー.
	 * */
	private static final String KEY_IMAGE_ID = "image_id";
	/**
	 * システムIDキー.
	 * */
	private static final String KEY_SYSTEM_ID = "X-System-ID";
	/**
	 * システムバージョンキー.
	 * */
	private static final String KEY_SYSTEM_VERSION = "X-System-Version";
	/**
	 * 画像ID.
	 * */
	private String imageId = null;
	
	/**
	 * リクエスト情報を返します.
	 * 
	 * @return	リクエスト情報
	 * */
	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest httpJanbootRequest = super.getRequest();
		// The two headers are added to whatever request the parent built, so they are sent for
		// every method type, not only POST.
		httpJanbootRequest.addHeader(KEY_SYSTEM_ID, getAppId());
		httpJanbootRequest.addHeader(KEY_SYSTEM_VERSION, getAppVer());

		if(methodType == MethodType.POST) {
			List<BasicNameValuePair> dataList = new ArrayList<BasicNameValuePair>();
			// A null or empty imageId leaves the list empty, so a POST still gets a form entity,
			// but with no fields.
			if(imageId != null && imageId.length() > 0)
				dataList.add(new BasicNameValuePair(KEY_IMAGE_ID,imageId));
			
			// The cast relies on the parent returning an HttpPost whenever methodType is POST. If
			// the encoding fails, the error is only logged and the request is returned without a
			// body.
			try {
				((HttpPost)httpJanbootRequest).setEntity(new UrlEncodedFormEntity(dataList, "UTF-8"));
			}
			catch(UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return httpJanbootRequest;
	}

	/**
	 * 店舗画像IDを設定します.
	 * 
	 * @param imageId		店舗画像ID
	 * */
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
}
