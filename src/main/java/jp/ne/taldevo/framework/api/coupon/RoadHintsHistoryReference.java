/*
 * Starts the road-hints history request and, once the task calls back, copies the parsed status,
 * search info and history status into fields for the listener to read. start builds a
 * RoadHintsHistoryReferenceRequest carrying road_hints_start and runs a
 * RoadHintsHistoryReferenceTask with this object as its delegate. didReceiveResponse then pulls
 * the values from the task's response and fires the receive event. Callers set road_hints_start
 * before start and read the getters once the event fires. If setupManager rejects the request, the
 * event fires at once with apiResultCode -3 and no task runs.
 */
package jp.ne.taldevo.framework.api.coupon;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.RoadHintsSearchInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 寄り道履歴参照リクエスト<br/>
 * フレームワークAPIを利用した寄り道履歴参照の要求です。<br/>
 * 
 * 
 */
public class RoadHintsHistoryReference extends BaseApiManager implements ApiDelegateIF {

    /**
     * Copied from the task response on success; no shown code sets it otherwise.
     */
    private String status;
    /**
     * Sent as ROAD_HINTS_START; when it is null the request omits that parameter.
     */
    private String road_hints_start;
    /**
     * Stays null until a successful callback copies it from the response.
     */
    private RoadHintsSearchInfo road_hints_serch_info = null;
    private String history_status = null;

    public RoadHintsHistoryReference(Context context) {
        super(context);
    }

    /**
     * APIタスクをフレームワークから起動します。<br/>
     * 通信が完了したら結果はdidReceiveResponseに返ってきます。<br/>
     */
    @Override
    public void start() {
        // URL取得
        String uriString = TaldevoApiURLManager.getUrlRoadHintsHistory();

        // 認証フラグを立てる
        setAutoAuthenticate(true);

        // リクエスト生成
        RoadHintsHistoryReferenceRequest request = new RoadHintsHistoryReferenceRequest();

        // 引数チェック
        if (!setupManager(request)) { // 引数が不正の場合
            // 結果コードに -3(引数不正)化
            apiResultCode = -3;
            // 当該クラスをデリゲートに、イベント発行(セットアップAPI起動)
            fireReceiveEvent();
            // Returning here leaves task unset, and the result fields keep any values from an
            // earlier run.
            return; // 処理を以降を実行しない
        }

        // リクエストにサーバURL設定
        request.setUriString(uriString);

        // リクエストに開始状態を(寄り道開始ボタン押下時/寄り道判定時)設定
        request.setRoad_hints_start(road_hints_start);

        // 認証フラグを立てる
        setAutoAuthenticate(true);
        // タスク生成
        task = new RoadHintsHistoryReferenceTask();
        // タスクにデリゲート設定
        task.setDelegate(this);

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
        // Runs first so the base class handling is done before the checks below read apiResultCode
        // and authenticateConnecting.
        super.didReceiveResponse(apiTask);

        // 認証中の場合は処理を追わない
        if (authenticateConnecting) {
            // While authentication is in progress, this returns without firing the listener event.
            return;
        }

        // 結果コード
        if (apiResultCode == 0) {
            // 成功時
            if (apiTask instanceof RoadHintsHistoryReferenceTask) {
                // This local variable shadows the inherited task field.
                RoadHintsHistoryReferenceTask task = (RoadHintsHistoryReferenceTask) apiTask;
                // レスポンスデータ取得
                RoadHintsHistoryReferenceResponse response = (RoadHintsHistoryReferenceResponse) task.getResponse();

                // On a non-zero result code or a different task type, these three fields keep
                // their previous values, yet the listener below still fires.
                status = response.getStatus();
                road_hints_serch_info = response.getRoad_hints_serch_info();
                history_status = response.getHistory_status();
            }
        }

        // リスナ発火
        fireReceiveEvent();

    }

    /**
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status
     *            セットする status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return road_hints_start
     */
    public String getRoad_hints_start() {
        // Read only when start builds the request, so changing it later does not affect a request
        // already running.
        return road_hints_start;
    }

    /**
     * @param road_hints_start
     *            セットする road_hints_start
     */
    public void setRoad_hints_start(String road_hints_start) {
        this.road_hints_start = road_hints_start;
    }

    /**
     * @return road_hints_serch_info
     */
    public RoadHintsSearchInfo getRoad_hints_serch_info() {
        // Holds the search points grouped by kind, as built by RoadHintsHistoryReferenceTask.
        return road_hints_serch_info;
    }

    /**
     * @param road_hints_serch_info
     *            セットする road_hints_serch_info
     */
    public void setRoad_hints_serch_info(RoadHintsSearchInfo road_hints_serch_info) {
        this.road_hints_serch_info = road_hints_serch_info;
    }

    /**
     * @return history_status
     */
    public String getHistory_status() {
        // Holds the server value, or "0" when the body had no history_status.
        return history_status;
    }

    /**
     * @param history_status
     *            セットする history_status
     */
    public void setHistory_status(String history_status) {
        this.history_status = history_status;
    }
}
