/*
 * Handles the spot edit screen. It routes taps to the shared text-input, map and category screens,
 * starts the server calls that update or delete the spot, and applies their responses to the
 * layout and the application-wide spot data. isEdit and isDelete mark a call that was started and
 * not yet answered, and checkApi reads them to start that call again. Each screen is started for
 * result with its own request code (0 name, 1 map, 2 address, 3 phone, 4 category), so results can
 * be told apart.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014dCommonMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotCategoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.event.MySpotCategoryBus;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotDeleteManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotEditManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotEditLayout;
import jp.ne.taldevo.framework.api.MySpotDelete;
import jp.ne.taldevo.framework.api.MySpotEdit;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.bean.MySpotEditTypes;

/**
 * マイスポット機能 編集画面の操作クラス
 */
public class MySpotEditEvent  extends BaseModel implements ManagerListenerIF {

    /**
     * The sync flag and the input-screen options use the strings "1" and "0".
     */
    private final String FLG_ON = "1";
    private final String FLG_OFF = "0";
    /**
     * Maximum lengths passed as InputSize: 80 for the spot name, 320 for the address and 20 for
     * the phone number.
     */
    private final int NM_LEN = 80;
    private final int ADD_LEN = 320;
    private final int TEL_LEN = 20;
    /**
     * Set true when the edit or delete call starts, and false once its response passes the isChk
     * check; cancelApi leaves them as they are.
     */
    private boolean isEdit = false;
    private boolean isDelete = false;

    private MySpotEditActivity mActitiviy = null;
    private MySpotEditLayout layout;
    private MySpotEditManager mySpotEditApi;
    private MySpotDeleteManager mySpotDelApi;

    public MySpotEditEvent (MySpotEditActivity activity, MySpotEditLayout layout) {
        super(activity);
        act = activity;
        mActitiviy = activity;
        this.layout = layout;
        mySpotEditApi = new MySpotEditManager();
        mySpotDelApi = new MySpotDeleteManager();
    }
    
    public void clickListView(int tag, View view) {
        // Tag 2 opens phone entry and 3 the category screen; 4 is the sync checkbox. For tag 4 the
        // view must be a CheckBox, or the cast throws.
        if (tag == 2) {
            // 電話番号
            move014cTEL();
        } else if (tag == 3) {
            // カテゴリ
            moveCategory();
        } else if (tag == 4) {
            // 同期設定
            layout.btnRegistration.setEnabled(true);
            // Toggling the sync box enables both the register and delete buttons, stores "1" or
            // "0", then has the layout update its sync display.
            layout.btnDelete.setEnabled(true);
            if (((CheckBox) view).isChecked()) {
                layout.setSyncFlg(FLG_ON);
            } else {
                layout.setSyncFlg(FLG_OFF);
            }
            layout.changeSync();
        }
    }

    /**
     * APIキャンセル
     */
    public void cancelApi() {
        // Releases the blocker lock before cancelling both managers.
        layout.blocker.clearLock();
        mySpotEditApi.cancel();
        mySpotDelApi.cancel();
    }

    /**
     * 各API呼び出し判断
     * @param forceEdit
     * trueの場合は編集APIを呼び出す
     */
    public void checkApi(boolean forceEdit) {
        // forceEdit starts an edit regardless of the flags. Otherwise a call still marked pending
        // is started again, with edit taking precedence over delete. For example, if an edit was
        // cancelled, isEdit is still true, so the next checkApi(false) resends it.
        if (forceEdit || isEdit) {
            // マイスポット編集API呼び出し
            startMySpotEditApi();
        } else if (isDelete) {
            // マイスポット削除API呼び出し
            startMySpotDelApi();
        }
    }

    /**
     * 014d画面遷移処理
     */
    public void move014d(LocationCoordinate2D coor) {
        Intent intent = new Intent(act.getApplication(), IL014dCommonMapActivity.class);
        // The starting coordinate goes in the "place_data" extra. moveMap opens the same screen
        // without it, and both use request code 1.
        intent.putExtra("place_data", coor);
        act.startActivityForResult(intent, 1);
    }

    /**
     * 014c画面遷移処理(マイスポット地点)
     */
    public void move014cNM () {
        // Opens the input screen with the current name, allowing up to 80 characters; the result
        // returns under request code 0.
        Move014cCall moveCall = new Move014cCall(
                act.getApplication(),  // Activity
                act.getString(R.string.lbl_il_017c_myspot_nm), // TitleText
                layout.getSpotNm(),  // InputString
                FLG_OFF, // AllClearVisibility
                FLG_OFF, // NotApplyAutomaticCorrection
                NM_LEN, // InputSize
                true, // CircularClipMode
                false, // DayOfTheWeek
                null, // NumberInputMode
                null, // CategoryIndex
                null, // CategoryCompare
                act.getString(R.string.lbl_il_name)); // HyphenName
        moveCall.startCommonString(act, 0); // レスポンス
    }

    /**
     * 014c画面遷移処理(住所)
     */
    public void move014cADD () {
        // Address entry turns off automatic correction, allows 320 characters, passes no
        // HyphenName and returns under code 2.
        Move014cCall moveCall = new Move014cCall(
                act.getApplication(),  // Activity
                act.getString(R.string.lbl_il_address), // TitleText
                layout.getAddress(),  // InputString
                FLG_OFF, // AllClearVisibility
                FLG_ON, // NotApplyAutomaticCorrection
                ADD_LEN, // InputSize
                true, // CircularClipMode
                false, // DayOfTheWeek
                null, // NumberInputMode
                null, // CategoryIndex
                null); // CategoryCompare
        moveCall.startCommonString(act, 2); // レスポンス
    }

    /**
     * 014c画面遷移処理(電話番号)
     */
    public void move014cTEL () {
        // Phone entry also turns off correction, limits input to 20 characters, passes "1" as
        // NumberInputMode and returns under code 3.
        Move014cCall moveCall = new Move014cCall(
                act.getApplication(),  // Activity
                act.getString(R.string.lbl_il_tellno), // TitleText
                layout.getTelno(),  // InputString
                FLG_OFF, // AllClearVisibility
                FLG_ON, // NotApplyAutomaticCorrection
                TEL_LEN, // InputSize
                true, // CircularClipMode
                false, // DayOfTheWeek
                "1", // NumberInputMode
                null, // CategoryIndex
                null); // CategoryCompare
        moveCall.startCommonString(act, 3); // レスポンス
    }

    /**
     * 000c画面遷移処理(カテゴリ)
     */
    public void moveCategory () {
        // The current category name goes in the "categoryNm" extra. After the screen is started
        // for code 4, the intent's data string is posted to MySpotCategoryBus.
        Intent intent = new Intent(act.getApplication(), MySpotCategoryActivity.class);
        intent.putExtra("categoryNm", layout.getCategoryNm());
        act.startActivityForResult(intent, 4);
        MySpotCategoryBus.getInstance().postData(intent.getDataString());
    }

    /**
     * 014d 画面遷移処理
     */
    public void moveMap() {
        Intent intent = new Intent(act.getApplication(), IL014dCommonMapActivity.class);
        act.startActivityForResult(intent, 1);
    }

    /**
     * マイスポット編集API 通信開始
     */
    public void startMySpotEditApi() {
        // Each call replaces the previous manager with a new one, so cancelApi cancels the most
        // recent request.
        mySpotEditApi = new MySpotEditManager();
        layout.blocker.setLock(act.getString(R.string.msg_il_update_coma));
        isEdit = true;

        // setEditParam builds the point list to send from the layout's current values; the lock
        // stays until receiveEvent clears it.
        mySpotEditApi.start(act, this,layout.setEditParam());
    }

    /**
     * ダイアログ表示処理(地点削除)
     * @param position 位置情報
     */
    public void moveDelete (int position) {
        // Only shows the delete confirmation dialog; no call is made here.
        act.showDialog(MySpotDialog.CHECK_DELETE);
    }

    /**
     * マイスポット削除API 通信開始
     */
    public void startMySpotDelApi() {
        layout.blocker.setLock(act.getString(R.string.msg_il_delete_coma));
        isDelete = true;
        // 編集用地点番号の取得
        ArrayList<String> numList = new ArrayList<String>();
        // The point number comes from the application's point list at layout.position and is sent
        // as a one-element list.
        numList.add(loadApp().getPointList().get(layout.position).getPoint_num());
        mySpotDelApi.start(act, this,numList);
    }
    
    /**
     * APIレスポンス
     */
    @Override
    public void receiveEvent(ManagerIF mangIF) {
        super.receiveEvent(mangIF);
        if(!isChk) {
            return;
        }
        if (mangIF instanceof MySpotEdit) {
            MySpotEdit edit = (MySpotEdit) mangIF;
            layout.blocker.clearLock();
            isEdit = false;
            // The sent point is rebuilt with setEditParam and paired with the first point the
            // server returns, so both lists must be non-empty on success.
            ArrayList<TaldevoMySpotPoint> list = layout.setEditParam();
            if (edit.getApiResultCode() == 0) {
                layout.editList(list.get(0),edit.getPoints().get(0));
                layout.saveApp();
            } else {
                receiveEditErr(edit);
            }
        } else if (mangIF instanceof MySpotDelete) {
            MySpotDelete delete = (MySpotDelete) mangIF;
            layout.blocker.clearLock();
            isDelete = false;
            if (delete.getApiResultCode() == 0) {
                // マイスポットリストから削除
                layout.deleteList();
                // After a successful delete, the caller receives RESULT_OK and this screen closes.
                act.setResult(Activity.RESULT_OK);
                act.finish();
            } else {
                receiveDeleteErr(delete);
            }
        }
    }

    /**
     * エラーハンドリング(地点登録・更新)
     * @param edit
     * マイスポット登録API情報
     */
    private void receiveEditErr (MySpotEdit edit) {
        String errName = "";
        // -5 with the duplicate-point error type shows the duplicate dialog, and -3 shows dialog
        // -1. Anything else formats msg_myspot_err around the update message and shows the
        // UPDATE_ERROR dialog.
        if (edit.getApiResultCode() == -5 &&
                edit.getErrorType() == MySpotEditTypes.MySpotEditResultErrorType.MySpotEditResultErrorTypeDuplicationPoint) {
            act.showDialog(MySpotDialog.DUPLICATION_POINT);
        } else if (edit.getApiResultCode() == -3) {
            act.showDialog(-1);
        } else {
            errName = String.format(act.getString(R.string.msg_myspot_err), act.getString(R.string.msg_myspot_update_err));
            layout.setErrName(errName);
            act.showDialog(MySpotDialog.UPDATE_ERROR);
        }
    }

    /**
     * エラーハンドリング(地点削除)
     * @param del
     * マイスポット削除API情報
     */
    private void receiveDeleteErr (MySpotDelete del) {
        String errName = "";
        if (del.getApiResultCode() == -3) {
            act.showDialog(-1);
        } else{
            // A relation error uses its own message as is; other failures are formatted with
            // msg_myspot_err around the delete message.
            if(del.getErrorCode() == MySpotDelete.MySpotDeleteErrorCode.ErrorCodeRelation){
                errName = act.getString(R.string.msg_myspot_relation_err);
            }else{
                errName = String.format(act.getString(R.string.msg_myspot_err), act.getString(R.string.msg_myspot_delete_err));
            }
            layout.setErrName(errName);
            act.showDialog(MySpotDialog.UPDATE_ERROR);
        }
    }

    /**
     * Frameworkマイスポットデータの取得
     */
    public MySpotBean loadApp () {
        // Returns the application-wide spot data, whose point list startMySpotDelApi indexes by
        // layout.position.
        return ((TaldevoLincApplication) act.getApplication()).getMySpot();
    }
}
