/*
 * Drives one user photo fetch. start builds a UserPhotoDownloaderRequest from the constructor
 * values and runs it on a UserPhotoDownloaderTask with this object as the delegate.
 * didReceiveResponse then copies the IDs, photos and status from the reply into fields that
 * callers read through the getters. The result is signalled through fireReceiveEvent, with
 * apiResultCode set to -3 when header setup fails and to -5 when the server status is neither "1"
 * nor "2".
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class UserPhotoDownloader extends BaseApiManager implements ApiDelegateIF {

	private String purpose;

	private String imageId;

	private String cachedImageId;

	private String productOwnId;

	/**
	 * 取得したユーザ写真IDリスト
	 */
	private ArrayList<String> userPhotoId = null;

	/**
	 * 取得したユーザ写真リスト
	 */
	private HashMap<String, Bitmap> userPhoto = null;

	/**
	 * ユーザ写真取得結果
	 */
	private String result;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public UserPhotoDownloader(Context context, String purpose, String imageId, String cachedImageId, String productOwnId) {
		super(context);
		this.purpose = purpose;
		this.imageId = imageId;
		this.cachedImageId = cachedImageId;
		this.productOwnId = productOwnId;
	}

	/*
	 * (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {

		String url = TaldevoApiURLManager.getUrlUserPhotoGet();

		// 自動認証フラグON
		setAutoAuthenticate(true);

		// ユーザ写真取得リクエストを作成
		UserPhotoDownloaderRequest request = new UserPhotoDownloaderRequest();

		// ヘッダを設定
		boolean headerSetup = setupManager(request);

		request.setPurpose(purpose);
		request.setImageId(imageId);
		request.setCachedImageId(cachedImageId);
		// productOwnId goes to the request only when it is non-null.
		if (productOwnId != null) {
			request.setProductOwnId(productOwnId);
		}

		// URLを設定
		request.setUriString(url);

		// Postメソッド
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// ユーザ写真取得用タスクのインスタンスを作成
		task = new UserPhotoDownloaderTask();

		// The task is already assigned at this point, but on header failure it is never executed.
		// The caller is notified straight away with -3.
		if (!headerSetup) {
			// ヘッダ設定に失敗したら
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		// The delegate must be set before execute, or the task's reply would never reach
		// didReceiveResponse.
		task.setDelegate(this);
		setupManager(request);
		task.execute(request);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		// The fields read below (authenticateConnecting and apiResultCode) are checked only after
		// the base handler has run.
		super.didReceiveResponse(task);

		// 認証中のイベントだったら何もせず処理を終了
		if (authenticateConnecting) {
			// While authentication is in progress this returns without firing the receive event,
			// so the caller is notified later.
			return;
		}

		// The reply is read only when apiResultCode is 0; other codes go straight to
		// fireReceiveEvent.
		if (apiResultCode == 0) {
			if (task instanceof UserPhotoDownloaderTask) {
				// ユーザ写真取得のレスポンス
				UserPhotoDownloaderResponse responceImage = (UserPhotoDownloaderResponse) ((UserPhotoDownloaderTask) task).getResponse();

				// レスポンスヘッダ、画像判定を処理
				if (TaldevoVersionStatus.FileGet.equals(responceImage.getStatusCode())) {
					// ユーザ写真IDとユーザ写真を取得
					userPhotoId = responceImage.getUserPhotoId();
					// With status "1" the photo map may still be null, because the task sets it
					// only when the zip held at least one file.
					userPhoto = responceImage.getUserPhoto();
					result = responceImage.getStatusCode();
				} else if (TaldevoVersionStatus.FileNon.equals(responceImage.getStatusCode())) {
					// ユーザ写真IDを取得
					userPhotoId = responceImage.getUserPhotoId();
					// With status "2" only the ID list is updated, and userPhoto keeps whatever
					// value it had before.
					result = responceImage.getStatusCode();
				} else {
					// Any other status, including "0" or a missing header (null), becomes -5. In
					// that case result and the photo fields are left unchanged.
					apiResultCode = -5;
				}
			}
		}

		// This is reached on every path except the early return during authentication.
		fireReceiveEvent();
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setCachedImageId(String cachedImageId) {
		this.cachedImageId = cachedImageId;
	}

	public ArrayList<String> getUserPhotoId() {
		return userPhotoId;
	}

	public void setUserPhotoId(ArrayList<String> itfid) {
		this.userPhotoId = itfid;
	}

	public HashMap<String, Bitmap> getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(HashMap<String, Bitmap> userPhoto) {
		this.userPhoto = userPhoto;
	}

	/**
	 * ユーザ写真取得の処理結果ステータスコード
	 */
	public enum TaldevoVersionStatus {

		/**
		 * サーバー側処理エラー発生
		 */
		UserPhotoError,

		/**
		 * ユーザ写真を取得
		 */
		UserPhotoGetFile,

		/**
		 * ユーザ写真なし
		 */
		UserPhotoFileNon;

		/**
		 * These are the strings compared with the X-Api-Status value. UserPhotoDownloaderTask uses
		 * the same "1" for a file reply and "0" for an error.
		 */
		public static final String Error = "0";
		public static final String FileGet = "1";
		public static final String FileNon = "2";
	}

}
