/*
 * Downloads a shop image by its image id through a basic-auth POST and gives the listener either
 * the image bytes or the error details. start builds a RoadHintsShopImageDownloaderRequest with
 * the image id, URL and credentials from string resources. It then creates a
 * RoadHintsShopImageDownloaderTask and runs it with this object as its delegate.
 * didReceiveResponse copies the result code, then either the image bytes or a mapped error code
 * and the error message, and fires the receive event. The ImageView, tag, blocker, blocker tag and
 * data id are stored only for callers and are never read inside this class.
 */
package jp.ne.taldevo.framework.api.coupon;

import android.content.Context;
import android.widget.ImageView;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.api.AppLauncherDownloader;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * 店舗画像ダウンロード
 */
public class RoadHintsShopImageDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * Holds the raw result code from the response. "0" (TaldevoVersionStatus.ResultSuccess)
	 * means success.
	 */
	private String result;
	/**
	 * Must be set before start, which copies it into the request.
	 */
	private String imageId;
	/**
	 * Holds only the mapped PARAM or INTERNAL error code; it is left as is for other codes.
	 */
	private String errorCode;
	private String errorMessage;

	/**
	 * Null until a successful download; a later failure does not clear it.
	 */
	private byte[] shopImage = null;

	/**
	 * These holders are only stored and returned for the caller's use.
	 */
	private ImageView image;
	private String tag;
	private ProgressBlockerLayout blocker;

	private String blockerTag;
	private String dataId;

	public RoadHintsShopImageDownloader(Context context) {
		super(context);
	}

	/**
	 * Builds the request and task, checks the setupManager result, then executes the task; the
	 * credentials go to both the request and the task.
	 */
	@Override
	public void start() {

		String uriString = TaldevoApiURLManager.getUrlShopImage();
		setAutoAuthenticate(true);
		RoadHintsShopImageDownloaderRequest request = new RoadHintsShopImageDownloaderRequest();

		// The result is checked only after the request and task are built; on failure the event
		// fires with apiResultCode -3 and the new task never runs.
		boolean setupResult = setupManager(request);

		request.setImageId(imageId);

		request.setUriString(uriString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		// The user name and password come from app string resources and are also given to the task
		// below.
		request.setUsername(getContext().getString(R.string.app_settings_roadhints_basic_auth_user));
		request.setPassword(getContext().getString(R.string.app_settings_roadhints_shop_image_basic_auth_password));

		task = new RoadHintsShopImageDownloaderTask();

		// 引数チェック
		if (!setupResult) { // 引数が不正の場合
			// 結果コードに -3(引数不正)化
			apiResultCode = -3;
			// 当該クラスをデリゲートに、イベント発行(セットアップAPI起動)
			fireReceiveEvent();
			return; // 処理を以降を実行しない
		}
		// Setting the delegate routes the task's completion to didReceiveResponse.
		task.setDelegate(this);

		task.setUsername(getContext().getString(R.string.app_settings_roadhints_basic_auth_user));
		task.setPassword(getContext().getString(R.string.app_settings_roadhints_shop_image_basic_auth_password));

		// リクエストに各種データ設定
		setupManager(request);
		// タスク実行
		task.execute(request);
	}

	/**
	 * タスク完了時に呼び出され、結果を取得してリスナに通知します。<br/>
	 * 
	 * @param apiTask
	 *            着弾したApiTask
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {

		// Runs first so the base class handling is done before apiResultCode and
		// authenticateConnecting are read.
		super.didReceiveResponse(apiTask);

		// 認証中
		if (authenticateConnecting) {
			// While authentication is in progress, this returns without firing the listener event.
			return;
		}

		// 結果コード
		if (apiResultCode == 0) {
			// 成功
			if (apiTask instanceof RoadHintsShopImageDownloaderTask) {

				RoadHintsShopImageDownloaderTask task = (RoadHintsShopImageDownloaderTask) apiTask;

				RoadHintsShopImageDownloaderResponse response = (RoadHintsShopImageDownloaderResponse) task.getResponse();
				// Copied for every response of this task type, whether it succeeded or failed.
				this.result = response.getResultCode();

				// Calling equals on the constant "0" means a null result code counts as failure
				// instead of throwing.
				if (TaldevoVersionStatus.ResultSuccess.equals(
						response.getResultCode())) {
					// 成功の場合
					shopImage = response.getShopImage();

				} else {
					// 失敗の場合
					String responseErrorCode = response.getErrorCode();
					// エラーコード変換
					if (responseErrorCode != null) {
						// Only PARAM and INTERNAL are mapped; any other code, or null, leaves
						// errorCode at its previous value.
						if (responseErrorCode.equals(AppLauncherDownloader.AppLauncherDownloaderErrorCode.PARAM)) {
							errorCode = AppLauncherDownloader.AppLauncherDownloaderErrorCode.ErrorCodeParam
									.toString();
						} else if (responseErrorCode.equals(AppLauncherDownloader.AppLauncherDownloaderErrorCode.INTERNAL)) {
							errorCode = AppLauncherDownloader.AppLauncherDownloaderErrorCode.ErrorCodeInternal
									.toString();
						}
					}
					// The message is copied on every failure, even when the code was not mapped.
					this.errorMessage = response.getErrorMessage();
				}
			}
		}
		// リスナ発火
		fireReceiveEvent();
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Holds "0" on success, the server code on failure, or a value set through setResult.
	 */
	public String getResult() {
		return this.result;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImageId() {
		return this.imageId;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Overrides the base class accessor to return the message from the last failed response.
	 */
	@Override
	public String getErrorMessage() {
		return this.errorMessage;
	}

	/**
	 * Returns the array held by this object, not a copy made here.
	 */
	public byte[] getShopImage() {
		return this.shopImage;
	}

	public ImageView getImage() {
		return image;
	}

	public void setImage(ImageView image) {
		this.image = image;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public ProgressBlockerLayout getBlocker() {
		return blocker;
	}

	public void setBlocker(ProgressBlockerLayout blocker) {
		this.blocker = blocker;
	}

	public String getBlockerTag() {
		return blockerTag;
	}

	public void setBlockerTag(String blockerTag) {
		this.blockerTag = blockerTag;
	}

	/**
	 * @return dataId
	 */
	public String getDataId() {
		return dataId;
	}

	/**
	 * @param dataId
	 *            セットする dataId
	 */
	public void setDataId(String dataId) {
		// Only stored here; callers use it to match a finished download to their own data.
		this.dataId = dataId;
	}

	/**
	 * 店舗画像取得の状態
	 * 
	 */
	public enum TaldevoVersionStatus {
		/** 店舗画像取得失敗 */
		ShopImageFail,
		/** 店舗画像取得成功 */
		ShopImageSuccess;

		/** Result:「1」 - 失敗 */
		public static final String ResultError = "1";
		/** Result:「0」 - 成功 */
		public static final String ResultSuccess = "0";
	}
}
