/*
 * Builds the POST request that fetches user photos. The base request is built first, and then a
 * UTF-8 form body is attached carrying the purpose and, when present, the image ID and cached
 * image ID.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * ユーザ写真取得リクエストAPI
 * 
 */
public class UserPhotoDownloaderRequest extends CertificationHttpRequest {

	/**
	 * キー取得定数
	 * 
	 */
	private static final String KEY_PURPOSE = "purpose"; // 用途
	private static final String KEY_IMAGE_ID = "image_id"; // 画像ID
	/**
	 * This key carries the ID of an image the client already holds in its cache.
	 */
	private static final String KEY_CACHED_IMAGE_ID = "cached_image_id"; // キャッシュされている戻り画像ID

	/**
	 * 用途
	 */
	private String purpose;
	/**
	 * 画像ID
	 */
	private String imageId;

	/**
	 * キャッシュされている戻り画像ID
	 */
	private String cachedImageId;


	@Override
	public HttpUriRequest getRequest() {
		// The form body is added only when methodType is POST; otherwise the request has no
		// parameters.
		HttpUriRequest request = super.getRequest();

		// HttpRequestBaseをパラメータ格納用にキャスト
		if (this.methodType == MethodType.POST) {
			

			// パラメータ格納用Listに登録
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// purpose is sent on every POST, even when it is null. The two IDs are skipped when
			// null or empty: for example, an imageId of "" adds no image_id field at all.
			params.add(new BasicNameValuePair(KEY_PURPOSE, purpose));
			if (imageId != null && imageId.length() > 0)
				params.add(new BasicNameValuePair(KEY_IMAGE_ID, imageId));
			if (cachedImageId != null && cachedImageId.length() > 0)
				params.add(new BasicNameValuePair(KEY_CACHED_IMAGE_ID, cachedImageId));
			
			// Postにパラメータをセット
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If the encoding fails, a warning is logged and the request is returned without a
				// body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	/**
	 * 用途
	 * 
	 * @param purpose
	 */
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	/**
	 * 画像ID
	 * 
	 * @param imageId
	 */
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	/**
	 * キャッシュされている戻り画像ID
	 * 
	 * @param cachedImageId
	 */
	public void setCachedImageId(String cachedImageId) {
		this.cachedImageId = cachedImageId;
	}
}
