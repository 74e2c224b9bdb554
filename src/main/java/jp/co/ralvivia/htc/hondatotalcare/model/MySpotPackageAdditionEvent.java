/*
 * Sends edits of MySPOT points for the category package screen and applies the server result.
 * checkApi asks the layout for the changed points and, if there are any, locks the screen and
 * starts the edit call. isEditApi stays true until the result arrives, so a later checkApi(false)
 * still resends a pending edit. receiveEvent clears the lock and the flag. It then passes the
 * returned points to the layout on code 0, shows dialog -1 on -3, and shows the update-failure
 * dialog 13 otherwise.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotPackageAdditionActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotEditManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotPackageAdditionLayout;
import jp.ne.taldevo.framework.api.MySpotEdit;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;

/**
 * カテゴリ地点パッケージ追加イベントクラス
 *
 */
public class MySpotPackageAdditionEvent extends BaseModel implements ManagerListenerIF {

    // 画面項目
    /** カテゴリ地点パッケージ追加レイアウトクラス */
    private MySpotPackageAdditionLayout layout;

    // API接続
    /** MySPOTEditAPI接続Flg */
    private boolean isEditApi = false;
    /** MySPOTEditAPI接続クラス */
    private MySpotEditManager mySpotEditApi;
    /** カテゴリ地点パッケージ追加アクティビティ */
    private MySpotPackageAdditionActivity mActivity = null;


    /**
     * コンストラクタ.
     *
     * @param act カテゴリ地点パッケージ追加アクティビティ
     * @param layout カテゴリ地点パッケージ追加レイアウトクラス
     */
    public MySpotPackageAdditionEvent(MySpotPackageAdditionActivity act, MySpotPackageAdditionLayout layout) {
        super(act);
        this.act = act;
        this.layout = layout;

        // アクティビティ
        mActivity = act;

        // データ
        mySpotEditApi = new MySpotEditManager();  // MySPOTEditAPI接続クラス
    }

    /**
     * API接続をキャンセル.
     *
     */
    public void cancelApi() {
        // Cancelling unlocks the screen but does not reset isEditApi, so the next checkApi retries
        // the edit.
        layout.blocker.clearLock();
        mySpotEditApi.cancel();   // MySPOT Api接続をキャンセルする。
    }

    /**
     * チェックAPI接続.
     *
     * @param isChk チェックフラグ
     */
    public void checkApi(boolean isChk) {
        // The parameter isChk shadows the inherited field of the same name. Here it is the
        // caller's request to send, OR'd with the pending flag.
        if(isChk || isEditApi) {
            ArrayList<TaldevoMySpotPoint> spotList = layout.checkData();

            // An empty change list sends nothing and leaves isEditApi as it was.
            if (spotList.size() > 0) {
                //ブロッカーをかける
                layout.blocker.setLock(act.getString(R.string.msg_il_update_coma));
                this.isEditApi = true;
                // MySPOT更新
                mySpotEditApi.start(act, this, spotList);
            }
        }
    }

    /**
     * 受取イベント.
     *
     */
    @Override
    public void receiveEvent(ManagerIF api) {

        // The parent handler runs first. Handling below runs only while the inherited isChk flag
        // is true.
        super.receiveEvent(api);

        // アクティビティがアクティブ状態の場合
        if (isChk) {

            // MySPOT編集APIの場合
            if(api instanceof MySpotEdit) {
                // ブロッカー解除
                layout.blocker.clearLock();
                // API接続完了
                this.isEditApi = false;
                // データ
                MySpotEdit mySpotEdit = (MySpotEdit)api;

                // ResultCodeが正しい場合
                if (mySpotEdit.getApiResultCode() == 0) {
                    // The layout is updated only on success, using the points returned by the
                    // server rather than the ones sent.
                    layout.editList(mySpotEdit.getPoints());
                }
                // ResultCodeが、認証NGの場合
                else if (mySpotEdit.getApiResultCode() == -3) {
                    //ログイン画面からやり直しの警告ダイアログ表示
                    this.act.showDialog(-1);

                    // ResultCodeが、処理エラーの場合
                } else {
                    // 地点情報更新失敗のダイアログを表示
                    layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err),
                            this.act.getString(R.string.msg_myspot_update_err)));
                    this.act.showDialog(13);
                }
            }
        }
    }

}
