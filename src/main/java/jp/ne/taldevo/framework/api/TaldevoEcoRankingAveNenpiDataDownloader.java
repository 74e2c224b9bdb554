/*
 * Manages the national fuel-economy statistics request. start posts MONTH and RANKING_NUM to the
 * URL from TaldevoApiURLManager through a TaldevoEcoRankingAveNenpiDataDownloaderTask. When the
 * task reports back, didReceiveResponse copies the status, error code, error message and user
 * message into this object, and on success the ranking list as well, then fires the receive event.
 * Callers set month and rankingNum before start and read the getters after the event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoRankingAveNenpiData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * <全国統計燃費集計サーバ連携ユーザ連携API> のAPIリクエストを管理します。
 */
public class TaldevoEcoRankingAveNenpiDataDownloader extends BaseApiManager {
	
	/**
	 * <全国統計燃費集計サーバ連携ユーザ連携API> 処理の結果を格納します。
	 */
	public enum TaldevoEcoRankingAveNenpiDataDownloaderStatus {
	    
		/**
		 * The SAX handler reports one of these constants. The task treats only StatusSuccess as
		 * success and gives apiResultCode -5 for every other value.
		 */
		TaldevoEcoRankingAveNenpiDataDownloaderStatusError,
        TaldevoEcoRankingAveNenpiDataDownloaderStatusSuccess,
        TaldevoEcoRankingAveNenpiDataDownloaderStatusFailed,
        TaldevoEcoRankingAveNenpiDataDownloaderStatusLoginError,
        TaldevoEcoRankingAveNenpiDataDownloaderStatusEmpty;
		// 定数を持つ変数
		/** エラー */
		public static int INT_TaldevoEcoRankingAveNenpiDataDownloaderStatusError = 0;
	    /** 成功 */
	    public static int INT_TaldevoEcoRankingAveNenpiDataDownloaderStatusSuccess = 1;
	    /** 失敗 */
	    public static int INT_TaldevoEcoRankingAveNenpiDataDownloaderStatusFailed = 2;
	    /** ログインエラー*/
	    public static int INT_TaldevoEcoRankingAveNenpiDataDownloaderStatusLoginError = 3;
	    /** データなし*/
	    public static int INT_TaldevoEcoRankingAveNenpiDataDownloaderStatusEmpty = 4;
	}
	/**
     * パラメータ：月<br>
     */
	private String month = null;
    /**
     * パラメータ：返却件数<br>
     */
	private String rankingNum = null;
    
    /**
     * 処理の結果<br>
     */
    private TaldevoEcoRankingAveNenpiDataDownloaderStatus status;
    /**
     * 処理の結果がエラーの場合のエラーコードが含まれます。<br>
     */
    private String errorCode = null;
    /**
     * 処理の結果がエラーの場合のエラーメッセージが含まれます。<br>
     */
    private String errorMessage = null;
    /**
     * 処理の結果がエラーの場合のユーザー向けメッセージが含まれます。<br>
     */
    private String userMessage = null;
    /**
     * 処理結果<br>
     */
    private List<TaldevoEcoRankingAveNenpiData> nenpiDatas = null;

	
	/*-------------------------
    / コンストラクタ
    /-------------------------*/
	/**
	 * コンストラクタ。
	 *
	 * @param context コンテキスト
	 */
	public TaldevoEcoRankingAveNenpiDataDownloader(Context context) {
		super(context);
	}
	
	/*-------------------------
    / Overrides jp.ne.taldevo.framework.api.abstracts.BaseApiManager
    /-------------------------*/
	/**
     * ApiManagerインターフェースの開始です。<br>
     * 使い方は ApiManagerIF#start()参照
     */
	@Override
	public void start() {
        
        // URL組み立て
        String uriStr = TaldevoApiURLManager.getUrlEcoNenpiRankingAve();
        
        // 自動認証を有効にする
        setAutoAuthenticate(true);
        
        // リクエストを実行
		TaldevoEcoRankingAveNenpiDataDownloaderRequest request = new TaldevoEcoRankingAveNenpiDataDownloaderRequest();
        request.setUriString(uriStr);

        // メソッドタイプ設定
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
        
		// パラメータを設定します。
        request.setMonth(getMonth());
        // rankingNum is read from the field while month goes through getMonth(), and both reach
        // the request unchanged.
        request.setRankingNum(this.rankingNum);
        
        // 実行
        task = new TaldevoEcoRankingAveNenpiDataDownloaderTask();
        task.setDelegate(this);
        
        // リクエスト設定
        if (!setupManager(request)) {
            // On setup failure apiResultCode becomes -3 and listeners are notified right away; the
            // task already created above is never executed.
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        
        // 実行
        task.execute(request);
	}
	
    /*-------------------------
    / Overrides ApiTaskDelegate
    /-------------------------*/
	/**
     * タスク完了時に呼び出されるインターフェースです。
     *
     * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
     */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
	    // Base handling runs first, and the fields it leaves decide whether the copy below
	    // happens.
	    super.didReceiveResponse(task);
	    // 認証接続中はcheckResponseCodeから抜けない
        if (authenticateConnecting) {
            // Returns without firing the event while authentication is connecting.
            return;
        }
        
        // For any other task type nothing is copied, but the event still fires.
        if (task instanceof TaldevoEcoRankingAveNenpiDataDownloaderTask) {
            
            // タスクをキャスト
            TaldevoEcoRankingAveNenpiDataDownloaderTask ecoRankingAveNenpiDataDownloaderTask = (TaldevoEcoRankingAveNenpiDataDownloaderTask) task;
            
            // レスポンスをキャスト
            TaldevoEcoRankingAveNenpiDataDownloaderResponse res = (TaldevoEcoRankingAveNenpiDataDownloaderResponse)ecoRankingAveNenpiDataDownloaderTask.getResponse();
            
            // 正常終了かチェック
            if (this.apiResultCode == 0) {
            	
            	// With apiResultCode 0 all five values are copied, including the ranking list.
            	this.status = res.getStatus();
            	this.errorCode = res.getErrorCode();
            	this.errorMessage = res.getErrorMessage();
            	this.userMessage = res.getUserMessage();
            	this.nenpiDatas = res.getNenpiDatas();
                
            } else {
                // This branch copies the status and messages but not nenpiDatas, so getNenpiDatas
                // keeps the list from an earlier success, or null if there was none.
                this.status = res.getStatus();
                this.errorCode = res.getErrorCode();
                this.errorMessage = res.getErrorMessage();
                this.userMessage = res.getUserMessage();
            }
        }
        
        // イベント通知
        fireReceiveEvent();
    }
	
	/*-------------------------
    / Mutator
    /-------------------------*/
	
	public String getMonth() {
		return month;
	}
	
	public void setMonth(String month) {
		this.month = month;
	}
	
	public String getRankingNum() {
		return rankingNum;
	}
	
	public void setRankingNum(String rankingNum) {
		this.rankingNum = rankingNum;
	}

	/**
	 * Null until the first completed response from the task; after that, the status the SAX
	 * handler reported.
	 */
	public TaldevoEcoRankingAveNenpiDataDownloaderStatus getStatus() {
		return status;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
	/**
	 * Overrides the base manager's getter so callers get the server's error message copied in
	 * didReceiveResponse.
	 */
	@Override
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getUserMessage() {
		return userMessage;
	}
	
	/**
	 * Set only when apiResultCode is 0; see the failure branch above.
	 */
	public List<TaldevoEcoRankingAveNenpiData> getNenpiDatas() {
		return nenpiDatas;
	}

}
