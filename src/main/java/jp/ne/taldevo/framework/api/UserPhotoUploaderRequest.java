/*
 * Builds the multipart POST that uploads a user photo. The text parts and an optional JPEG part
 * are assembled into one entity, the base request is then built, and the entity is attached only
 * when the method is POST.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.CustomMultipartEntity;
import jp.ne.taldevo.framework.local.Constants;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public class UserPhotoUploaderRequest extends CertificationHttpRequest {

	private static final String KEY_IMAGE_TYPE = "image_type"; // 画像種別
	private static final String KEY_PURPOSE = "purpose"; // 用途
	private static final String KEY_SRC_IMAGE_ID = "src_image_id"; // 置き換え対象画像ID
	private static final String KEY_INS_UPD_CD = "ins_upd_cd"; // 更新区分

	/**
	 * 画像種別
	 */
	private String imageType;

	/**
	 * 用途
	 */
	private String purpose;

	/**
	 * 置き換え対象画像ID
	 */
	private String src_image_id;

	/**
	 * 更新区分
	 */
	private String ins_upd_cd = Constants.APPL_CODE; // 更新区分

	/**
	 * アップロード画像データ
	 */
	private Bitmap uploadData;

	
	/**
	 * The entity is built before super.getRequest and attached after it, so the base request and
	 * this body come from the same call.
	 */
	@Override
	public HttpUriRequest getRequest() {
		// 既存ヘッダを削除
		this.removeAllHeader();

		// パラメータをセット
		CustomMultipartEntity reqEntity = new CustomMultipartEntity();

		// image_type and purpose are added on every call, even when null. src_image_id is added
		// only when non-empty, so null and "" both leave it out.
		reqEntity.addPart(KEY_IMAGE_TYPE, imageType);
		reqEntity.addPart(KEY_PURPOSE, purpose);
		if (src_image_id != null && src_image_id.length() > 0)
			reqEntity.addPart(KEY_SRC_IMAGE_ID, this.src_image_id);
		// There is no setter in this class, so this always sends Constants.APPL_CODE.
		reqEntity.addPart(KEY_INS_UPD_CD, ins_upd_cd);

		// With no Bitmap the request carries only the text parts.
		if (uploadData != null) {
			// JPEG形式で画像データを作成
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// Quality 100 is the highest JPEG setting, and the whole encoded image is held in
			// memory.
			uploadData.compress(Bitmap.CompressFormat.JPEG, 100, os);
			ByteArrayInputStream imgData = new ByteArrayInputStream(os.toByteArray());
			String pictureName = "user-photo.jpg";
			// The file part is named "photo" and always uses the fixed file name user-photo.jpg.
			reqEntity.addPart("photo", pictureName, imgData);
		}

		// 認証ヘッダを作成再設定
		HttpUriRequest request = super.getRequest();

		// For any method other than POST the built entity is discarded.
		if (this.methodType == MethodType.POST) {
			// ファイル用パラメータを設定
			((HttpPost) request).setEntity(reqEntity);
		}

		return request;
	}

	/**
	 * 画像種別を設定する
	 * 
	 * @param imageType
	 */
	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	/**
	 * 用途を設定する
	 * 
	 * @param purpose
	 */
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getImageType() {
		return imageType;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getSrc_image_id() {
		return src_image_id;
	}

	/**
	 * 置き換え対象画像IDを設定する
	 * 
	 * @param src_image_id
	 */
	public void setSrc_image_id(String src_image_id) {
		this.src_image_id = src_image_id;
	}

	/**
	 * 画像データ
	 * 
	 * @param uploadData
	 */
	public void setUploadData(Bitmap uploadData) {
		this.uploadData = uploadData;
	}


}
