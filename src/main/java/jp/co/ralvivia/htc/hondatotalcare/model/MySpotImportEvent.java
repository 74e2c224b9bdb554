/*
 * Drives the MySPOT import screen through two server calls: fetching another car's spots by the
 * layout's own ID so they can be listed, and importing the chosen new points. startApi fetches
 * only while the layout has no point list. It also runs the import again when isImportApi shows
 * one was started but not finished, so a repeat call retries pending work. receiveEvent is the
 * callback for both managers. It clears the blocker and branches on the result code: 0 success, -3
 * authentication failure, -5 with the total-point-over error, and anything else a generic error
 * dialog. A successful import clears the cached point list, sets MySpotLayout.isRead and finishes
 * the screen with RESULT_OK.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotImportActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotImportManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotObtainerManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotImportLayout;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotLayout;
import jp.ne.taldevo.framework.api.TaldevoMySpotObtainer;
import jp.ne.taldevo.framework.api.MySpotImport;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 * MySPOTインポートイベント
 *
 */
public class MySpotImportEvent extends BaseModel implements ManagerListenerIF {

    // 画面項目
    private MySpotImportLayout layout; // MySPOTインポートレイアウトクラス

    // API接続
    /** MySPOTインポートAPI接続Flg */
    private boolean isImportApi = false; // 確定ボタン押下時のAPI接続が未完了のFlg
    /** MySPOTインポートAPI接続クラス */
    private MySpotImportManager mySpotImportApi;
    /** MySPOT情報取得API接続クラス */
    private MySpotObtainerManager mySpotObtApi;
    /** MySPOTインポートアクティビティ */
    private MySpotImportActivity mActivity = null;


    /**
     * コンストラクタ.
     *
     * @param act MySPOTインポートアクティビティ
     * @param layout MySPOTインポートレイアウトクラス
     */
    public MySpotImportEvent(MySpotImportActivity act, MySpotImportLayout layout) {
        // Both managers are created once for each event object and reused. Every start and cancel
        // call goes to these same instances.
        super(act);
        this.act = act;
        this.layout = layout;

        // アクティビティ
        mActivity = act;

        // データ
        mySpotObtApi = new MySpotObtainerManager();  // MySPOT情報取得API接続クラス
        mySpotImportApi = new MySpotImportManager(); // MySPOTインポートAPI接続
    }

    /**
     * API接続をキャンセル.
     *
     */
    public void cancelApi() {
        // ブロッカー解除
        this.layout.getBlocker().clearLock();

        // API接続をキャンセル
        mySpotObtApi.cancel();   // MySPOT Api接続をキャンセルする。
        // Both managers are cancelled whichever one is running. isImportApi is left unchanged, so
        // a later startApi restarts an unfinished import.
        mySpotImportApi.cancel();  // MySPOT Import Api接続をキャンセルする。
    }

    /**
     * API接続を行う.
     *
     */
    public void startApi() {

        // A null point list means nothing has been fetched yet. Once receiveEvent stores a list,
        // repeat calls skip the fetch.
        if (layout.getPointList() == null) {
            //ブロッカーをかける
            this.layout.getBlocker().setLock(this.act.getString(R.string.msg_il_049));

            // MySPOT Import情報取得(検索)
            mySpotObtApi.start(this.act, this, layout.getOwuId());
        }

        // 確定ボタン押下時のAPI接続が未完了の場合
        if (this.isImportApi) {
            // MySPOTインポート
            mySpotImport();
        }
    }

    /**
     * イベントを受け取る.
     *
     */
    @Override
    public void receiveEvent(ManagerIF api) {

        // The parent handler runs first. The result handling below runs only when the inherited
        // isChk flag is true; otherwise nothing here clears the blocker or resets flags.
        super.receiveEvent(api);

        // アクティビティがアクティブ状態の場合
        if (isChk) {

            // MySPOT情報取得APIの場合
            if (api instanceof TaldevoMySpotObtainer) {

                // ブロッカー解除
                layout.getBlocker().clearLock();

                // データ
                TaldevoMySpotObtainer mySpotObtainer = (TaldevoMySpotObtainer) api;

                // ResultCodeが正しい場合
                if (mySpotObtainer.getApiResultCode() == 0) {

                    // 取得地点がない場合
                    if (mySpotObtainer.getPoint() == null || mySpotObtainer.getPoint().size() <= 0) {
                        // 該当データなしのダイアログ表示
                        layout.setErrName(
                                this.act.getString(R.string.msg_myspot_no_import_data));
                        // A null point list and an empty one both end here with dialog 12, leaving
                        // the layout's list null, so a later startApi fetches again.
                        this.act.showDialog(12);
                        return;
                    }

                    // リスト表示
                    layout.setPointList(mySpotObtainer.getPoint());
                    layout.setCataegoty(mySpotObtainer.getCategori());
                    layout.createList();

                    // ResultCodeが、認証NGの場合
                } else if (mySpotObtainer.getApiResultCode() == -3) {
                    //ログイン画面からやり直しの警告ダイアログ表示
                    this.act.showDialog(-2);

                    // ResultCodeが、処理エラーの場合
                } else {
                    // 一覧取得失敗のダイアログを表示
                    layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err),
                            this.act.getString(R.string.msg_myspot_get_err)));
                    // The generic error format gets the fetch-failure message inserted into its
                    // placeholder.
                    this.act.showDialog(12);
                }

                // MySPOTインポートAPIの場合
            } else if (api instanceof MySpotImport) {

                // ブロッカー解除
                layout.getBlocker().clearLock();

                // 確定ボタンを押下可能にする。
                layout.getBtnDecision().setEnabled(true);

                // 完了フラグ設定
                this.isImportApi = false;

                // データ
                MySpotImport mySpotImport = (MySpotImport) api;

                // ResultCodeが正しい場合
                if (mySpotImport.getApiResultCode() == 0) {
                    // MySPOT地点追加
                    addSpot();

                    // ResultCodeが、処理エラーの場合
                } else {

                    // 画面が終了中でない場合
                    if (!this.act.isFinishing()) {

                        // A -5 code alone is not enough: only with the total-point-over error code
                        // does it show dialog 6. A -5 with any other error code falls through to
                        // the import-failure dialog 13. No dialog is shown at all while the
                        // activity is finishing.
                        if (mySpotImport.getApiResultCode() == -5
                                && mySpotImport.getErrorCode() == MySpotImport.MySpotImportErrorCode.ErrorCodeTotalPointOver) {
                            // MySPOTの地点が登録上限数を超える場合
                            this.act.showDialog(6);

                            // ResultCodeが、認証NGの場合
                        } else if (mySpotImport.getApiResultCode() == -3) {
                            // ログイン画面からやり直しの警告ダイアログ表示
                            this.act.showDialog(-1);

                            // 上記以外の場合
                        } else {
                            // インポート失敗のダイアログを表示
                            layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err),
                                    this.act.getString(R.string.msg_myspot_import_err)));
                            this.act.showDialog(13);
                        }
                    }
                }
            }
        }
    }

    /**
     * MySPOT地点追加
     */
    public void addSpot() {
        // MySPOTデータをＮｕｌｌにする。
        ((TaldevoLincApplication) this.act.getApplication()).getMySpot().setPointList(null);
        // 更新フラグをtrueにセットし、リストが未展開の場合再APIを使用するようにする。
        MySpotLayout.isRead = true;
        // Clearing the application's cached point list and setting isRead marks the MySPOT list
        // for reloading. RESULT_OK then tells the calling screen that an import succeeded before
        // this screen closes.
        mActivity.setResult(Activity.RESULT_OK);

        mActivity.finish();
    }

    /**
     * MySPOTインポート処理
     */
    public void mySpotImport() {
        //ブロッカーをかける
        this.layout.getBlocker().setLock(this.act.getString(R.string.msg_il_update_coma));

        // 確定ボタンを押下不可にする。
        layout.getBtnDecision().setEnabled(false);

        // 完了フラグ設定
        this.isImportApi = true;

        // MySPOTインポート
        this.mySpotImportApi.start(this.act, layout.getOwuId(), layout.getNewPointList(), this);

    }
}
