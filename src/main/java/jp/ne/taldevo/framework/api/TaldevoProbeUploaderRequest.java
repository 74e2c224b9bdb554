package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.CustomMultipartEntity;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * プローブ情報アップロードAPIのリクエスト
 * A POST sends the probe data as one file part of a multipart body.
 */
public class TaldevoProbeUploaderRequest extends CertificationHttpRequest {

	/** パート名 */
	private String name;
	/** ファイル名 */
	private String filename;
	/** アップロードデータ */
	private byte[] uploadData;

	@Override
	public HttpUriRequest getRequest() {
		// The headers are cleared before the base request is built.
		removeAllHeader();

		HttpUriRequest request = super.getRequest();

		// Only a POST carries the data, and only when there is some.
		if (methodType == MethodType.POST && uploadData != null) {
			CustomMultipartEntity reqEntity = new CustomMultipartEntity();
			reqEntity.addPart(name, filename, new ByteArrayInputStream(uploadData));
			((HttpPost) request).setEntity(reqEntity);
		}
		return request;
	}

	/**
	 * @param name パート名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param filename ファイル名
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * @param uploadData アップロードデータ
	 */
	public void setUploadData(byte[] uploadData) {
		this.uploadData = uploadData;
	}
}
