/*
 * Drives one user photo upload. start copies the constructor values into a
 * UserPhotoUploaderRequest, sets the URL and POST, and runs it on a UserPhotoUploaderTask with
 * this object as the delegate. didReceiveResponse keeps the server status in result and, when it
 * is "1", the new image ID. The caller is notified through fireReceiveEvent, with apiResultCode at
 * -3 when header setup fails and at -5 for any status other than "1".
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class UserPhotoUploader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * These are compared with the status code of the upload reply; only "1" counts as success.
	 */
	public static final String STATUS_SUCCESS = "1";
	public static final String STATUS_ERROR = "0";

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
	private String ins_upd_code;

	/**
	 * アップロード画像データ
	 */
	private Bitmap uploadData;

	/**
	 * 取得した画像ID
	 */
	private String imageId;

	/**
	 * ユーザ写真登録結果
	 */
	private String result;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public UserPhotoUploader(Context context, String imageType, String purpose, String src_image_id, String ins_upd_code, Bitmap uploadData) {
		super(context);
		this.imageType = imageType;
		this.purpose = purpose;
		this.src_image_id = src_image_id;
		this.ins_upd_code = ins_upd_code;
		this.uploadData = uploadData;
	}

	/*
	 * (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {

		String url = TaldevoApiURLManager.getUrlUserPhotoReg();

		// 自動認証フラグON
		setAutoAuthenticate(true);

		// ユーザ写真登録リクエストを作成
		UserPhotoUploaderRequest request = new UserPhotoUploaderRequest();

		// ヘッダを設定
		boolean headerSetup = setupManager(request);

		// ユーザ写真登録リクエストに値を設定
		request.setImageType(imageType);
		request.setPurpose(purpose);
		request.setSrc_image_id(src_image_id);
		// The Bitmap is passed by reference and compressed only when the request body is built.
		request.setUploadData(uploadData);

		// URLを設定
		request.setUriString(url);

		// Postメソッド
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// ユーザ写真登録用タスクのインスタンスを作成
		task = new UserPhotoUploaderTask();

		// On header failure the task is never executed, and the caller is notified at once with
		// -3.
		if (!headerSetup) {
			// ヘッダ設定に失敗したら
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		// The delegate must be set before execute so that the reply comes back to
		// didReceiveResponse.
		task.setDelegate(this);
		setupManager(request);
		task.execute(request);

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// 認証中のイベントだったら何もせず処理を終了
		if (authenticateConnecting) {
			// While authentication is in progress this returns without notifying, so the event
			// fires on a later call.
			return;
		}

		// The upload reply is read only when apiResultCode is 0.
		if (apiResultCode == 0) {
			if (task instanceof UserPhotoUploaderTask) {

				// ユーザ写真登録のレスポンス
				UserPhotoUploaderResponse responceUpload = (UserPhotoUploaderResponse) ((UserPhotoUploaderTask) task).getResponse();
				// ステータスコードを保持
				result = responceUpload.getStatusCode();
				// On success imageId takes the server's new ID. Any other value, including "0" or
				// null, sets -5 while result still holds the raw status.
				if (STATUS_SUCCESS.equals(result)) {
					// 画像IDを取得
					imageId = responceUpload.getImageId();
				} else {
					apiResultCode = -5;
				}
			}
		}

		// This is reached on every path except the early return during authentication.
		fireReceiveEvent();
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getSrc_image_id() {
		return src_image_id;
	}

	public void setSrc_image_id(String src_image_id) {
		this.src_image_id = src_image_id;
	}

	public String getIns_upd_code() {
		return ins_upd_code;
	}

	public void setIns_upd_code(String ins_upd_code) {
		this.ins_upd_code = ins_upd_code;
	}

	public Bitmap getUploadData() {
		return uploadData;
	}

	public void setUploadData(Bitmap uploadData) {
		this.uploadData = uploadData;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
}
