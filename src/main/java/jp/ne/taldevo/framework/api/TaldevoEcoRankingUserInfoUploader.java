/*
 * Sends the eco ranking entry flag, nickname and car colour to the server by an authenticated POST
 * and keeps the server's OK/NG answer. Callers set the three fields with the setters and then call
 * start. start builds a TaldevoEcoRankingUserInfoUploaderRequest and runs a
 * TaldevoEcoRankingUserInfoUploaderTask with this object as its delegate. didReceiveResponse
 * copies the task's OK/NG result into resultStatusOkNg and fires the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * 燃費向上ランキング・ユーザー情報アップロードAPI
 *
 */
public class TaldevoEcoRankingUserInfoUploader extends BaseApiManager implements ApiDelegateIF 
{
    /**
     * Each int constant matches the ordinal of the enum value in the same position: ERROR 0,
     * SUCCESS 1, FAILED 2, LOGINERROR 3.
     */
    public enum TaldevoEcoRankingUserInfoUploaderStatus{
    	TaldevoEcoRankingUserUploaderStatusError,
    	TaldevoEcoRankingUserUploaderStatusSuccess,
    	TaldevoEcoRankingUserUploaderStatusFailed,
    	TaldevoEcoRankingUserUploaderStatusLoginError;
    	
    	public static final int ERROR = 0;
    	public static final int SUCCESS = 1;
    	public static final int FAILED = 2;
    	public static final int LOGINERROR = 3;
    }

    // ランキング:表示希望フラグ
    private String rankEntryFlg;
    // ニックネーム
    private String nickname;
    // 車色
    private String carColor;
    
	// 登録結果(OK/NG)
	private String resultStatusOkNg;


	public TaldevoEcoRankingUserInfoUploader(Context context) {
		super(context);
	}

    /* 
     * 通信開始
     */
    @Override
    public void start() {
        // The target URL comes from the shared URL manager on every start.
        String url = TaldevoApiURLManager.getUrlEcoNenpiEntry();
        this.setAutoAuthenticate(true);
        TaldevoEcoRankingUserInfoUploaderRequest request = new TaldevoEcoRankingUserInfoUploaderRequest();
        // If setupManager reports the request cannot be built, the call ends with -3 and listeners
        // are told at once, without any network task.
        boolean requestIsOK = setupManager(request);
        if (!requestIsOK) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        // リクエスト情報の設定
		request.setRankEntryFlg(rankEntryFlg);
		// Null or empty values are copied as they are; the request itself leaves them out of the
		// form body.
		request.setNickname(nickname);
		request.setCarColor(carColor);
        request.setUriString(url);
        // The request sends its form body only for POST, so this method type is what carries the
        // three values.
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        // 通信タスクの生成
        task = new TaldevoEcoRankingUserInfoUploaderTask();
        task.setDelegate(this);
        // setupManager runs a second time, now that the task exists and this object is its
        // delegate.
        setupManager(request);
        task.execute(request);
    }
	
    
    /*
     * 即答（通信タスク）のレスポンス時
     * (non-Javadoc)
     * @see jp.ne.taldevo.framework.api.abstracts.ApiManagerIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
     */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
    	super.didReceiveResponse(task);
    	// While authentication is in progress the method returns before reading the result or
    	// firing the receive event.
    	if (authenticateConnecting) { return; }

    	if (task instanceof TaldevoEcoRankingUserInfoUploaderTask) {
    		TaldevoEcoRankingUserInfoUploaderTask dTask = (TaldevoEcoRankingUserInfoUploaderTask) task;
    		TaldevoEcoRankingUserInfoUploaderResponse res = (TaldevoEcoRankingUserInfoUploaderResponse)dTask.getResponse();
    		// This is null when the task got no body, since parseData returns before setting it;
    		// otherwise it is "OK" or "NG".
    		resultStatusOkNg = res.getResultStatusOkNg();    
    	}
        // The event fires for both OK and NG, so listeners must check getResultStatusOkNg.
        fireReceiveEvent();
	}
	
	/**
	 * Nothing is updated on HTTP failure, so resultStatusOkNg keeps its earlier value.
	 */
	public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {
	}
	
	/**
	 * @return rankEntryFlg
	 */
	public String getRankEntryFlg() { return rankEntryFlg; }

	/**
	 * @set rankEntryFlg
	 */
	public void setRankEntryFlg(String rankEntryFlg) { this.rankEntryFlg = rankEntryFlg; }

	/**
	 * @return nickname
	 */
	public String getNickname() { return nickname; }

	/**
	 * @set nickname
	 */
	public void setNickname(String nickname) { this.nickname = nickname; }

	/**
	 * @return carColor
	 */
	public String getCarColor() { return carColor; }

	/**
	 * @set carColor
	 */
	public void setCarColor(String carColor) { this.carColor = carColor; }

	/**
	 * @return resultStatusOkNg
	 */
	public String getResultStatusOkNg() { return resultStatusOkNg; }

}
