package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoDrivingScoreData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * Downloads eco driving score data. Status, error code and message are copied from the response
 * on every result code; the score list only when apiResultCode is 0.
 */
public class TaldevoEcoDrivingScoreDataDownloader extends BaseApiManager {

    public enum TaldevoEcoDrivingScoreDataDownloaderStatus {
        TaldevoEcoDrivingScoreDataDownloaderStatusError, // エラー
        TaldevoEcoDrivingScoreDataDownloaderStatusSuccess, // 正常終了
        TaldevoEcoDrivingScoreDataDownloaderStatusFailed, // 失敗
        TaldevoEcoDrivingScoreDataDownloaderStatusLoginError, // ログイン
        TaldevoEcoDrivingScoreDataDownloaderStatusEmpty; // データ0件

        /**
         * These codes follow the declaration order of the enum values, 0 through 4. Keep both in
         * step when values are added or reordered.
         */
        public static int INT_TaldevoEcoDrivingScoreDataDownloaderStatusError = 0; // エラー

        public static int INT_TaldevoEcoDrivingScoreDataDownloaderStatusSuccess = 1; // 正常終了

        public static int INT_TaldevoEcoDrivingScoreDataDownloaderStatusFailed = 2; // 失敗

        public static int INT_TaldevoEcoDrivingScoreDataDownloaderStatusLoginError = 3; // ログイン

        public static int INT_TaldevoEcoDrivingScoreDataDownloaderStatusEmpty = 4; // データ0件
    }

    private TaldevoEcoDrivingScoreDataDownloaderStatus status;

    private String errorCode = null;

    private String errorMessage = null;

    private List<TaldevoEcoDrivingScoreData> scoreDatas = null;

    public TaldevoEcoDrivingScoreDataDownloader(Context context) {
        super(context);
    }

    @Override
    public void start() {
        // URL
        String uri = TaldevoApiURLManager.getUrlEcoNenpiDrivingScore();

        setAutoAuthenticate(true);

        // RequestEntity作ってタスクへ渡す
        TaldevoEcoDrivingScoreDataDownloaderRequest request = new TaldevoEcoDrivingScoreDataDownloaderRequest();
        request.setUriString(uri);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        // タスク作成
        task = new TaldevoEcoDrivingScoreDataDownloaderTask();
        task.setDelegate(this);

        // 自動認証処理
        if (!setupManager(request)) {
            // -3 means setupManager failed. Listeners are notified and no task is executed.
            apiResultCode = -3;
            fireReceiveEvent();
            return;
        }
        task.execute(request);
    }

    // コールバック
    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);

        // No event is fired while authenticateConnecting is set.
        if (authenticateConnecting) {
            return;
        }
        // On a nonzero code (-5 for a failed, error or login-error status) the status, errorCode and
        // errorMessage still come from the response, so callers can tell the failure; scoreDatas
        // keeps its earlier value.
        if (task instanceof TaldevoEcoDrivingScoreDataDownloaderTask) {
            TaldevoEcoDrivingScoreDataDownloaderResponse response = (TaldevoEcoDrivingScoreDataDownloaderResponse)((TaldevoEcoDrivingScoreDataDownloaderTask)task)
                    .getResponse();

            status = response.getStatus();
            errorCode = response.getErrorCode();
            errorMessage = response.getErrorMessage();
            if (apiResultCode == 0) {
                scoreDatas = response.getScoreDatas();
            }

        }
        fireReceiveEvent();
    }

    public TaldevoEcoDrivingScoreDataDownloaderStatus getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public List<TaldevoEcoDrivingScoreData> getScoreDatas() {
        return scoreDatas;
    }
}
