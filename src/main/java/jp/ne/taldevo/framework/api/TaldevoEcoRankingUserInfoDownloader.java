/*
 * Fetches the logged-in user's ranking information with an authenticated POST. When the user has a
 * car colour image id, it then chains a second download for the matching car icon. start builds
 * the request and the task with this object as delegate. On a zero result, didReceiveResponse
 * stores status, error fields and userInfo, and then either starts a
 * TaldevoEcoRankingCarIconDownloader with this object as its listener or fires the receive event
 * directly. When the icon download finishes, receiveEvent attaches the image bytes to userInfo and
 * fires the event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * エコランキング　ログインユーザ情報取得
 * 
 */
public class TaldevoEcoRankingUserInfoDownloader extends BaseApiManager {

	/**
	 * ステータス
	 * 
	 */
	public static enum TaldevoEcoRankingUserInfoDownloaderStatus {
		/**
		 * The same five states as the ranking downloader's status, with INT_ values 0 to 4
		 * matching declaration order; the response carries one of them.
		 */
		TaldevoEcoRankingUserInfoDownloaderStatusError, // エラー発生
		TaldevoEcoRankingUserInfoDownloaderStatusSuccess, // 検索成功
		TaldevoEcoRankingUserInfoDownloaderStatusFailed, // 検索に失敗
		TaldevoEcoRankingUserInfoDownloaderStatusLoginError,// ログインされていない
		TaldevoEcoRankingUserInfoDownloaderStatusEmpty; // 該当なし

		/** ステータス：エラー発生 */
		public static int INT_TaldevoEcoRankingUserInfoDownloaderStatusError = 0;

		/** ステータス：検索成功 */
		public static int INT_TaldevoEcoRankingUserInfoDownloaderStatusSuccess = 1;

		/** ステータス：検索に失敗 */
		public static int INT_TaldevoEcoRankingUserInfoDownloaderStatusFailed = 2;

		/** ステータス：ログインされていない */
		public static int INT_TaldevoEcoRankingUserInfoDownloaderStatusLoginError = 3;

		/** ステータス：該当なし */
		public static int INT_TaldevoEcoRankingUserInfoDownloaderStatusEmpty = 4;
	}

	/** 自車アイコンダウンロードAPI（画像） */
	private TaldevoEcoRankingCarIconDownloader carIconDownloader = null;

	/** ステータス */
	private TaldevoEcoRankingUserInfoDownloaderStatus status;

	/** エラーコード */
	private String errorCode = null;

	/** エラーメッセージ */
	private String errorMessage = null;

	/** ログインユーザ情報 */
	private TaldevoEcoRankingUserInfo userInfo = null;

	/**
	 * コンストラクタ
	 * 
	 */
	public TaldevoEcoRankingUserInfoDownloader(Context ctx) {
		super(ctx);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {

		// URLを取得
		String urlBase = TaldevoApiURLManager.getUrlEcoNenpiStatus();

		// 自動認証を行う
		setAutoAuthenticate(true);

		// リクエストを生成
		TaldevoEcoRankingUserInfoDownloaderRequest request = new TaldevoEcoRankingUserInfoDownloaderRequest();
		// URLを設定
		request.setUriString(urlBase);
		// メソッドタイプを設定
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// タスクを生成
		task = new TaldevoEcoRankingUserInfoDownloaderTask();
		// タスクにデリゲータを設定
		task.setDelegate(this);

		if (!setupManager(request)) {
			// 設定できなかった場合は失敗
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		// タスクを実行する
		task.execute(request);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.ne.taldevo.framework.api.abstracts.BaseApiManager#didReceiveResponse
	 * (jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// 認証中の場合は何もしない。
		if (authenticateConnecting) {
			return;
		}

		if (task instanceof TaldevoEcoRankingUserInfoDownloaderTask) {

			// The response is read only on a zero result; on failure, status, errorCode,
			// errorMessage and userInfo keep their earlier values and the event fires right away.
			if (this.apiResultCode == 0) {
				TaldevoEcoRankingUserInfoDownloaderResponse response = (TaldevoEcoRankingUserInfoDownloaderResponse) ((TaldevoEcoRankingUserInfoDownloaderTask) task)
						.getResponse();

				status = response.getStatus();
				errorCode = response.getErrorCode();
				errorMessage = response.getErrorMessage();
				
				// 情報を一時退避
				userInfo = response.getUserInfo();

				// 自動車アイコンを取得しに行く
				if (userInfo.getCarColorImageId() != null
						&& userInfo.getCarColorImageId().length() > 0) {

					// 自車アイコンダウンロードAPI（画像）
					String iconUrl = String.format("%d.png", Integer.parseInt(userInfo
							.getCarColorImageId()));

					// The icon path comes from the id parsed as an integer, so "007" becomes
					// "7.png". A fresh child downloader gets that path each time, with this object
					// registered as listener so that its result arrives in receiveEvent.
					carIconDownloader = new TaldevoEcoRankingCarIconDownloader(getContext());
					carIconDownloader.addManagerListener(this);

					carIconDownloader.setIconUrl(iconUrl);
					carIconDownloader.start();
					// Returning here holds back the receive event until the icon download reports
					// through receiveEvent.
					return;
				}

			}

			// レスポンス受信処理を実施
			fireReceiveEvent();
		}
	}

	@Override
	public void receiveEvent(ManagerIF manager) {
		super.receiveEvent(manager);
		// Only events from the icon downloader are handled. The icon bytes are set on userInfo
		// when its result is 0 and data is present, and the event fires whatever the icon result,
		// so callers still get the user info without an icon.
		if (manager instanceof TaldevoEcoRankingCarIconDownloader) {

			TaldevoEcoRankingCarIconDownloader carIconDownloader = (TaldevoEcoRankingCarIconDownloader) manager;
			if (carIconDownloader.getApiResultCode() == 0) {
				if (carIconDownloader.getIconImage() != null
						&& userInfo != null) {
					userInfo.setCarIconData(carIconDownloader.getIconImage());
				}
			}
			
			// 自動車アイコンダウンロードはエラーになってもステータスを変更しない
			fireReceiveEvent();
		}
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#cancel()
	 */
	@Override
	public void cancel() {
		// 車アイコンAPIを実行中なら中断
		if (carIconDownloader != null) {
			// A running icon download is cancelled first, then the base class cancels this
			// manager's own work.
			if (carIconDownloader.isConnecting()) {
				carIconDownloader.cancel();
			}
		}
		super.cancel();
	}

	/**
	 * ステータスを取得
	 * @return ステータス
	 */
	public TaldevoEcoRankingUserInfoDownloaderStatus getStatus() {
		return status;
	}

	/**
	 * エラーコードを取得
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーメッセージを取得
	 * @return エラーメッセージ
	 */
	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * ログインユーザ情報を取得
	 * @return ログインユーザ情報
	 */
	public TaldevoEcoRankingUserInfo getUserInfo() {
		return userInfo;
	}
}
