/*
 * Downloads one car icon image over an authenticated GET request and keeps the raw bytes for the
 * caller. The caller sets the icon path with setIconUrl and then calls start, which appends that
 * path to the base URL, builds the request and runs the task with this object as delegate. When
 * the task finishes, didReceiveResponse copies the bytes from the task's response into iconImage
 * only if apiResultCode is 0. It then fires the receive event, after which listeners read
 * getIconImage.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * エコランキング　自車アイコンダウンロードAPI（画像）
 * 
 */
public class TaldevoEcoRankingCarIconDownloader extends BaseApiManager {

    /** アイコンURL */
    private String iconUrl = null;
    
    /** アイコン画像 */
    private byte[] iconImage = null;

    /**
     * コンストラクタ
     * 
     * @param ctx コンテキスト
     */
    public TaldevoEcoRankingCarIconDownloader(Context ctx) {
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
        String urlBase = TaldevoApiURLManager.getUrlEcoRankingCarIcon();
        // An unset or empty icon path fails before any request is built: apiResultCode becomes -5
        // and listeners are notified at once, so setIconUrl has to come before start.
        if(iconUrl == null || iconUrl.length() <= 0){
        	apiResultCode = -5;
        	fireReceiveEvent();
        	return;
        }
        // 自動認証を行う
        setAutoAuthenticate(true);

        // リクエストを生成
        TaldevoEcoRankingCarIconDownloaderRequest request = new TaldevoEcoRankingCarIconDownloaderRequest();
        // URLを設定
        request.setUriString(urlBase + iconUrl);
        // メソッドタイプを設定
        request.setMethodType(CertificationHttpRequest.MethodType.GET);

        // タスクを生成
        task = new TaldevoEcoRankingCarIconDownloaderTask();
        // タスクにデリゲータを設定
        task.setDelegate(this);

        // If setupManager rejects the request, the task is never executed and listeners get -3
        // instead.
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
     * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
     */
    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);
        // 認証中の場合は何もしない。
        if (authenticateConnecting) {
            return;
        }
        
        if(task instanceof TaldevoEcoRankingCarIconDownloaderTask){
        	// Bytes are copied only on a zero result; on any other code iconImage keeps its
        	// previous value, which is null for a fresh instance.
        	if(this.apiResultCode == 0){
        		TaldevoEcoRankingCarIconDownloaderResponse tempRes = (TaldevoEcoRankingCarIconDownloaderResponse)((TaldevoEcoRankingCarIconDownloaderTask)task).getResponse();
        		iconImage = tempRes.getCarIconData();
        	}
        	
        }
        
        // レスポンス受信処理を実施
        fireReceiveEvent();
    }

    /**
     * アイコンURLを返す
     * 
     * @return アイコンURL
     */
    public String getIconUrl() {
		return iconUrl;
	}

    /**
     * アイコンURLを設定する
     * 
     * @param iconUrl アイコンURL
     */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
     * アイコン画像を返す
     * 
     * @return アイコン画像
     */
    public byte[] getIconImage() {
        return iconImage;
    }
}
