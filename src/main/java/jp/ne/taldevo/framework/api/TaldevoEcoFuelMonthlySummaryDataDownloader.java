/*
 * Drives the monthly summary request. start picks one of two URLs from ecoVersion, builds a
 * request from date and group, and runs a TaldevoEcoFuelMonthlySummaryDataDownloaderTask with this
 * object as its delegate. When the task finishes, didReceiveResponse either turns the server's
 * numeric error code into a TaldevoEcoFuelMonthlySummaryDataStatus or keeps the returned summary
 * list, then fires the receive event. Callers set ecoVersion, date and group before start, because
 * start reads them there, and read getResult or getecoFuelMonthlySummaryData after the event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlySummaryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * モデル<<月別サマリAPI処理>>
 *
 */
public class TaldevoEcoFuelMonthlySummaryDataDownloader extends BaseApiManager implements ApiDelegateIF {

    /**
     * <月別サマリAPI>処理の状況を格納します。
     */
    public enum TaldevoEcoFuelMonthlySummaryDataStatus {
        //----------status-----------------------------------
        /**
         * <月別サマリAPI>のパラメーターのエラー。 */
        TaldevoEcoFuelMonthlySummaryDataParameterError,
        /**
         * <月別サマリAPI>の今月のエコ情報の登録されるデータはない */
        TaldevoEcoFuelMonthlySummaryDataMonthlyEmptyError,
        /**
         * <月別サマリAPI>のランキング情報の登録はされない */
        TaldevoEcoFuelMonthlySummaryDataRankEmptyError,
        /**
         * <月別サマリAPI>のその他エラー */
        TaldevoEcoFuelMonthlySummaryDataOtherError;
        //----------const-----------------------------------
        /**
         * パラメータが不正な場合に返します。<br>
         */
        public static final int PARAMETER   = 1;
        /**
         * 運転記録が登録されていない場合に返します。<br>
         */
        public static final int DRIVE_EMPTY = 2;
        /**
         * ランキングが登録されていない場合に返します。<br>
         */
        public static final int RANK_EMPTY  = 3;
        /**
         * その他異常の場合に返します。<br>
         */
        public static final int OTHER       = 4;
    }
    

    /**
     * <月別サマリAPI>処理の結果を格納します。
     */
    private TaldevoEcoFuelMonthlySummaryDataStatus result;

    /** 月別サマリデータ */
    private ArrayList< TaldevoEcoFuelMonthlySummaryData > ecoFuelMonthlySummaryData;
    
    /**
     * エコバージョン。3の場合はNenpiGasのURLを使用します。
     */
    private int ecoVersion;
    /**
     * 月
     */
    private String date;
    /**
     * グループ
     */
    private String group;
    /**
     * エラーメッセージ
     */
    private String errorMsg;
    
    /**
     * コンストラクタ。
     *
     * @param context コンテキスト
     */
    public TaldevoEcoFuelMonthlySummaryDataDownloader(Context context) {
        super(context);
    }

    /*-------------------------
    / Overrides TaldevoApiManager
    /-------------------------*/

    /**
     * ApiManagerインターフェースの開始です。
     */
    @Override
    public void start() {
        
        // URL組み立て
        String uriStr;
        // Only the exact value 3 selects the NenpiGas summary URL; 0, which is the field's
        // default, and every other value use the plain Nenpi URL.
        if (ecoVersion == 3) {
            // ecoVersionが3の場合
            uriStr = TaldevoApiURLManager.getUrlMonthlySummaryNenpiGas();
        } else {
            // それ以外の場合
            uriStr = TaldevoApiURLManager.getUrlMonthlySummaryNenpi();
        }

        // 自動認証を有効にする
        setAutoAuthenticate(true);
        
        // リクエストを実行
        TaldevoEcoFuelMonthlySummaryDataDownloaderRequest request = new TaldevoEcoFuelMonthlySummaryDataDownloaderRequest();
        // If setupManager rejects the request, apiResultCode becomes -3 and the event fires at
        // once, so listeners are notified even though no task is created or run.
        if (!setupManager(request)) {
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        
        // リクエスト追加
        // 月
        request.setDate(date);
        // グループ
        request.setGroup(group);
        // url設定
        request.setUriString(uriStr);
        
        // 自動認証を有効にする
        setAutoAuthenticate(true);

        // 実行
        task = new TaldevoEcoFuelMonthlySummaryDataDownloaderTask();

        // Registers this object as the task's delegate, which is how didReceiveResponse below is
        // reached when the task completes.
        task.setDelegate(this);
        
        // リクエスト設定
        setupManager(request);
        
        // 実行
        task.execute(request);
    }

    /*-------------------------
    / Overrides ApiTaskDelegate
    /-------------------------*/
    /**
     * タスク完了時に呼び出されるインターフェースです
     */
    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        // The base class runs first, and the checks below read authenticateConnecting and
        // apiResultCode as it leaves them.
        super.didReceiveResponse(task);
        // 認証接続中はcheckResponseCodeから抜けない
        if (authenticateConnecting) {
            // Returns without firing the receive event, so listeners are not notified from this
            // call while authentication is connecting.
            return;
        }
        
        // A non-zero apiResultCode or any other task type skips both result and data, leaving them
        // as earlier calls set them, but the event below still fires.
        if (this.apiResultCode == 0 && task instanceof TaldevoEcoFuelMonthlySummaryDataDownloaderTask){
            // 正常終了
            TaldevoEcoFuelMonthlySummaryDataDownloaderTask rankingTask = (TaldevoEcoFuelMonthlySummaryDataDownloaderTask)task;
            // The cast relies on the summary task's getResponse returning a
            // TaldevoEcoFuelMonthlySummaryDataDownloaderResponse.
            TaldevoEcoFuelMonthlySummaryDataDownloaderResponse response = (TaldevoEcoFuelMonthlySummaryDataDownloaderResponse)rankingTask.getResponse();

            // エラーかどうかによる処理
            if (response.getErrorCode() != null && response.getErrorMsg() != null) {
                // Any server error that has both code and message is reported as apiResultCode -5,
                // whatever the code's value; the code then only chooses the status.
                this.apiResultCode = -5;
                // Each comparison parses the code again, so it must be a decimal integer string or
                // Integer.parseInt throws NumberFormatException. For example, "1003" gives
                // ParameterError, "2201" gives RankEmptyError and "9999" falls through to
                // OtherError.
                if (Integer.parseInt(response.getErrorCode()) == 1001 ||
                        Integer.parseInt(response.getErrorCode()) == 1002 ||
                        Integer.parseInt(response.getErrorCode()) == 1003 ||
                        Integer.parseInt(response.getErrorCode()) == 1004) {
                    this.result = TaldevoEcoFuelMonthlySummaryDataStatus.TaldevoEcoFuelMonthlySummaryDataParameterError;
                } else if (Integer.parseInt(response.getErrorCode()) == 2001) {
                    this.result = TaldevoEcoFuelMonthlySummaryDataStatus.TaldevoEcoFuelMonthlySummaryDataMonthlyEmptyError;
                } else if (Integer.parseInt(response.getErrorCode()) == 2201) {
                    this.result = TaldevoEcoFuelMonthlySummaryDataStatus.TaldevoEcoFuelMonthlySummaryDataRankEmptyError;
                } else {
                    this.result = TaldevoEcoFuelMonthlySummaryDataStatus.TaldevoEcoFuelMonthlySummaryDataOtherError;
                }
            } else {
                // データ取得
                this.ecoFuelMonthlySummaryData = (ArrayList<TaldevoEcoFuelMonthlySummaryData>)response.getData();
            }
        }
        // イベント通知
        fireReceiveEvent();
    }

    /*-------------------------
    / Getter & Setter
    /-------------------------*/
    /**
     * @return the result
     */
    public TaldevoEcoFuelMonthlySummaryDataStatus getResult() {
        // Null until an error response has been mapped. A successful response does not reset it,
        // so a value from an earlier run can remain.
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(TaldevoEcoFuelMonthlySummaryDataStatus result) {
        this.result = result;
    }

    /**
     * Read only by start to choose the URL, so changing it after start has no effect on a request
     * already running.
     */
    public int getEcoVersion() {
        return ecoVersion;
    }
    
    public void setEcoVersion(int ecoVersion) {
        this.ecoVersion = ecoVersion;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Holds the list from the last successful response and is left unchanged by error responses;
     * it is null until the first success.
     */
    public ArrayList<TaldevoEcoFuelMonthlySummaryData> getecoFuelMonthlySummaryData() {
        return this.ecoFuelMonthlySummaryData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    
}
