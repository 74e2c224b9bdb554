/*
 * Fetches a ranking list from the getUrlEcoNenpiRanking endpoint with an authenticated POST and
 * exposes the parsed status, error details, user message and list. The caller sets month and
 * rankingNum and then calls start, which copies both into a request, creates the task with this
 * object as delegate and runs it. The task parses the XML and sets apiResultCode to 0 only when
 * the parsed status is the success value. didReceiveResponse then copies the response fields into
 * this object and fires the receive event, and listeners read the results through the getters.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingMaxNenpiData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 最高燃費ランキング取得APIクライアント
 *
 */
public class TaldevoEcoRankingMaxNenpiDataDownloader extends BaseApiManager {

	/**
	 * ステータス
	 *
	 */
	public static enum TaldevoEcoRankingMaxNenpiDataDownloaderStatus {
		/**
		 * Status parsed from the response by the SAX handler; only the Success constant makes the
		 * task set apiResultCode to 0. The INT_ fields hold 0 to 4, matching each constant's
		 * declaration position, so reordering the constants would break that match.
		 */
		TaldevoEcoRankingMaxNenpiDataDownloaderStatusError, // エラー発生
		TaldevoEcoRankingMaxNenpiDataDownloaderStatusSuccess, // 検索成功
		TaldevoEcoRankingMaxNenpiDataDownloaderStatusFailed, // 検索に失敗
		TaldevoEcoRankingMaxNenpiDataDownloaderStatusLoginError,// ログインされていない
		TaldevoEcoRankingMaxNenpiDataDownloaderStatusEmpty; // 該当なし

		/** ステータス：エラー発生 */
		public static int INT_TaldevoEcoRankingMaxNenpiDataDownloaderStatusError = 0;

		/** ステータス：検索成功 */
		public static int INT_TaldevoEcoRankingMaxNenpiDataDownloaderStatusSuccess = 1;

		/** ステータス：検索に失敗 */
		public static int INT_TaldevoEcoRankingMaxNenpiDataDownloaderStatusFailed = 2;

		/** ステータス：ログインされていない */
		public static int INT_TaldevoEcoRankingMaxNenpiDataDownloaderStatusLoginError = 3;

		/** ステータス：該当なし */
		public static int INT_TaldevoEcoRankingMaxNenpiDataDownloaderStatusEmpty = 4;
	}

	/** 対象月 */
	private String month = null;

	/** 取得するランキング数 */
	private String rankingNum = null;

	/** ステータス */
	private TaldevoEcoRankingMaxNenpiDataDownloaderStatus status;

	/** エラーコード */
	private String errorCode = null;

	/** エラーメッセージ */
	private String errorMessage = null;

	/** ユーザーに通知するメッセージ */
	private String userMessage = null;

	/** 最高燃費ランキング 情報一覧 */
	private List<TaldevoEcoRankingMaxNenpiData> nenpiDatas = null;

	/**
	 * コンストラクタ
	 *
	 */
	public TaldevoEcoRankingMaxNenpiDataDownloader(Context ctx) {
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
		String urlBase = TaldevoApiURLManager.getUrlEcoNenpiRanking();

		// 自動認証を行う
		setAutoAuthenticate(true);

		// リクエストを生成
		TaldevoEcoRankingMaxNenpiDataDownloaderRequest request = new TaldevoEcoRankingMaxNenpiDataDownloaderRequest();
		// URLを設定
		request.setUriString(urlBase);
		// メソッドタイプを設定
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// Both values are passed as given; the request leaves out either parameter when it is null
		// or empty, so leaving one unset sends the call without that field.
		request.setMonth(getMonth());
		request.setRankingNum(rankingNum);

		// タスクを生成
		task = new TaldevoEcoRankingMaxNenpiDataDownloaderTask();
		// タスクにデリゲータを設定
		task.setDelegate(this);

		// A failed setupManager skips the task and reports -3 straight away.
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

		if (task instanceof TaldevoEcoRankingMaxNenpiDataDownloaderTask) {
			TaldevoEcoRankingMaxNenpiDataDownloaderResponse response = (TaldevoEcoRankingMaxNenpiDataDownloaderResponse) ((TaldevoEcoRankingMaxNenpiDataDownloaderTask) task)
					.getResponse();

			// On a zero result the ranking list is copied too; on any nonzero result only the
			// status and message fields are taken, so nenpiDatas keeps its earlier value. When the
			// stream was null those fields are still null, because parseData returned before
			// filling them.
			if (this.apiResultCode == 0) {

				status = response.getStatus();
				errorCode = response.getErrorCode();
				errorMessage = response.getErrorMessage();
				userMessage = response.getUserMessage();
				nenpiDatas = response.getNenpiDatas();
			} else {
				status = response.getStatus();
				errorCode = response.getErrorCode();
				errorMessage = response.getErrorMessage();
				userMessage = response.getUserMessage();
			}

		}

		// レスポンス受信処理を実施
		fireReceiveEvent();
	}

	/**
	 * 対象月を取得
	 *
	 * @return 対象月
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * 対象月
	 *
	 * @param month
	 *            対象月
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * 取得するランキング数を取得
	 *
	 * @return 取得するランキング数
	 */
	public String getRankingNum() {
		return rankingNum;
	}

	/**
	 * 取得するランキング数
	 *
	 * @param rankingNum
	 *            取得するランキング数
	 */
	public void setRankingNum(String rankingNum) {
		this.rankingNum = rankingNum;
	}

	/**
	 * ステータスを取得
	 *
	 * @return ステータス
	 */
	public TaldevoEcoRankingMaxNenpiDataDownloaderStatus getStatus() {
		return status;
	}

	/**
	 * エラーコードを取得
	 *
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーメッセージを取得
	 *
	 * @return エラーメッセージ
	 */
	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * ユーザメッセージを取得
	 *
	 * @return ユーザメッセージ
	 */
	public String getUserMessage() {
		return userMessage;
	}

	/**
	 * 最高燃費ランキング 情報一覧 を取得
	 *
	 * @return 最高燃費ランキング 情報一覧
	 */
	public List<TaldevoEcoRankingMaxNenpiData> getNenpiDatas() {
		return nenpiDatas;
	}
}
