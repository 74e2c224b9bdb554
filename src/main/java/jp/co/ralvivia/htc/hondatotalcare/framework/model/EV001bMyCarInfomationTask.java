/*
 * Runs the model's statusCheck once, TIMER_MSEC milliseconds after startStateCheckTimer, through a
 * Handler created in the constructor; stopStateCheckTimer removes any pending run.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.os.Handler;

import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * 充電状況確認画のビジネス処理クラス<BR>
 */
public class EV001bMyCarInfomationTask extends EV001aMyCarInfomationConst {

    /**充電状態モデル*/
    private EV001bMyCarInfomationModel model = null;
    /**タイマーハンドラー*/
    private Handler statusCheckHandler = null;
    /**状態確認タイマー処理*/
    private Runnable statusCheckProc = () -> model.statusCheck();

    /**
     * コンストラクタ
     *
     * @param model
     *            充電状態モデル
     */
    public EV001bMyCarInfomationTask(EV001bMyCarInfomationModel model) {
        super();
        this.model = model;
        // The no-argument Handler binds to the constructing thread's Looper, so the task must be
        // built on a thread that has one.
        statusCheckHandler = new Handler();
    }
    /**
     * 状態確認タイマー開始
     */
    public void startStateCheckTimer() {
        statusCheckHandler.postDelayed(statusCheckProc, TIMER_MSEC);
    }

    /**
     * 状態確認タイマー停止
     */
    public void stopStateCheckTimer() {
        statusCheckHandler.removeCallbacks(statusCheckProc);
    }
}
