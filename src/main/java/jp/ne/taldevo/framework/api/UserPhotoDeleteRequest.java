/*
 * Builds the POST request that deletes one user photo. The base request is built first, and then a
 * UTF-8 form body with the image ID and update code is attached.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * ユーザ写真削除リクエストAPI
 * 
 */
public class UserPhotoDeleteRequest extends CertificationHttpRequest {

	private static final String KEY_IMAGE_ID = "image_id"; // 画像ID
	private static final String KEY_UPD_INC = "ins_upd_cd"; // 更新区分

	/**
	 * 画像ID
	 */
	private String imageId;
	/**
	 * There is no setter here, so every delete request sends Constants.APPL_CODE as ins_upd_cd.
	 */
	private String ins_upd_cd = Constants.APPL_CODE; // 更新区分

	@Override
	public HttpUriRequest getRequest() {
		// Parameters are attached only when methodType is POST. For any other method the request
		// goes out without image_id and ins_upd_cd.
		HttpUriRequest request = super.getRequest();

		if (this.methodType == MethodType.POST) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(KEY_IMAGE_ID, imageId));
			params.add(new BasicNameValuePair(KEY_UPD_INC, ins_upd_cd));
			// The cast assumes the base class returns an HttpPost when methodType is POST.
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// If the encoding fails, only a warning is logged, and the request is returned
				// without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	/**
	 * 画像ID
	 * 
	 * @param imageId
	 */
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

}
