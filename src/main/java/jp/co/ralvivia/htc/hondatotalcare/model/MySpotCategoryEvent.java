/*
 * Drives the category screen of the spot feature. It opens the shared text-input screen to add or
 * rename a category, decides from the returned text which server call to make, and applies each
 * server response to the list held by the layout. Input results reach resultFinish, which only
 * records the pending call in runApi; checkApiStart then runs it, so the two must be called in
 * that order. The category list lives in the application-wide MySpotBean, and the layout's edit
 * position picks the entry that edit and delete act on. Every response clears runApi.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotCategoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CategoryDeleteManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CategoryEditManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CategoryRegisterManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotCategoryLayout;
import jp.ne.taldevo.framework.api.MySpotCategoryDelete;
import jp.ne.taldevo.framework.api.MySpotCategoryEdit;
import jp.ne.taldevo.framework.api.MySpotCategoryRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.MySpotCategoryTypes;

/**
 * マイスポット機能 カテゴリ画面の操作クラス
 */
public class MySpotCategoryEvent extends BaseModel implements ManagerListenerIF {
    /**
     * Request code used when opening the text-input screen, so the returned name can be matched to
     * this request.
     */
    private final int REQUEST_CODE_CATE = 0;
    private final String FLG_OFF = "0";
    /**
     * Longest category name the input screen accepts, passed as its InputSize.
     */
    private final int LEN_CATE = 80;
    private final int REGAPI = 1;
    private final int EDITAPI = 2;
    private final int DELAPI = 3;
    /**
     * Pending call: -1 means none, otherwise REGAPI, EDITAPI or DELAPI. It is set by resultFinish
     * or when a call starts, and receiveEvent resets it to -1.
     */
    private int runApi = -1;

    private MySpotCategoryActivity mActitiviy;
    private MySpotCategoryLayout layout;
    private CategoryRegisterManager cateRegApi;
    private CategoryEditManager cateEditApi;
    private CategoryDeleteManager cateDelApi;

    public MySpotCategoryEvent(MySpotCategoryActivity acti, MySpotCategoryLayout layout) {
        super(acti);
        mActitiviy = acti;
        this.layout = layout;
        cateRegApi = new CategoryRegisterManager();
        cateEditApi = new CategoryEditManager();
        cateDelApi = new CategoryDeleteManager();
    }

    /*
     * APIキャンセル
     */
    public void cancelApi () {
        // All three managers are cancelled, whichever one is in flight.
        cateRegApi.cancel();
        cateEditApi.cancel();
        cateDelApi.cancel();
    }

    /**
     * 各API呼び出し判断
     */
    public void checkApiStart() {
        // Runs the call recorded by resultFinish with the name stored in the layout. For example,
        // after renaming "A" to "B", runApi is EDITAPI and getEditNm returns "B".
        if (runApi == REGAPI) {
            startCateRegApi(layout.getEditNm());
        } else if (runApi == EDITAPI) {
            startCateEditApi(layout.getEditNm());
        } else if (runApi == DELAPI) {
            startCatetDelApi();
        } else {
            // With no call pending, the list is rebuilt only when the layout's static isSelect or
            // isDisp flag is set.
            if (MySpotCategoryLayout.isSelect || MySpotCategoryLayout.isDisp ) {
                // リスト生成
                layout.createList();
            }
        }
        // isDisp is cleared on every pass, so a rebuild it requests happens once.
        MySpotCategoryLayout.isDisp = false;
    }

    /**
     * 014c画面遷移処理(カテゴリ名)
     * @param posi
     * 押下アイテムの位置を保持
     */
    public void move014c (int posi) {
        MySpotBean myspot = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        String title = act.getString(R.string.ttl_category_name);
        String inputSt = "";
        // A position of -1 means a new category, so the input screen opens empty; any other value
        // must be a valid index into the category list.
        if (posi != -1 ) {
            inputSt = myspot.getCategoryList().get(posi).getCat_name();
        }
        // The original name is kept so resultFinish can tell an unchanged, new or renamed entry
        // apart.
        layout.setEditNm(inputSt);
        // Saves the list's first visible row so the scroll position can be restored after input.
        layout.setDispPos(layout.getListView().getFirstVisiblePosition());
        Move014cCall moveCall = new Move014cCall(
                act,  // Activity
                title, // TitleText
                inputSt, // InputString
                FLG_OFF, // AllClearVisibility
                FLG_OFF, // NotApplyAutomaticCorrection
                LEN_CATE,  // InputSize
                true, // CircularClipMode
                false, // DayOfTheWeek
                null, // NumberInputMode
                null, // CategoryIndex
                null, // CategoryCompare
                act.getString(R.string.lbl_il_name)); // HyphenName
        // The entered name comes back under REQUEST_CODE_CATE.
        moveCall.startCommonString(act, REQUEST_CODE_CATE); // レスポンス
    }

    /**
     * 削除ダイアログ表示処理(カテゴリ名)
     */
    public void checkDelete() {
        act.showDialog(MySpotDialog.CHECK_DELETE);
    }

    /**
     * setResult + finish(カテゴリ名)<br>
     * @param posi
     * 選択アイテムの位置
     */
    public void returnPosition(int posi) {
        // Hands the chosen index to the calling screen as the "position" extra with RESULT_OK,
        // then closes this screen.
        Intent intent = new Intent(act.getApplication(), MySpotEditActivity.class);
        intent.putExtra("position", posi);
        act.setResult(Activity.RESULT_OK, intent);
        act.finish();
    }

    /*
     * カテゴリ編集画面遷移
     */
    public void moveCate(int posi) {
        // Opens the spot list for the category at posi as a plain start, so no result comes back
        // here.
        Intent intent = new Intent(act.getApplication(), MySpotActivity.class);
        intent.putExtra("position", posi);
        act.startActivity(intent);
    }

    /**
     * 戻り値によりAPI呼び出し or Dlg表示 (カテゴリ名)
     * @param inputSt
     * 入力された文字列
     */
    public void resultFinish(String inputSt) {
        // Any earlier pending choice is dropped before the new input is judged.
        runApi = -1;
        // Unchanged text means nothing to send.
        if (layout.getEditNm().equals(inputSt)) {
            return;
        }
        // A true result from duplicationCcheck lets the name through. An empty original name means
        // the entry is new, so it is registered; otherwise it is renamed. The new text replaces
        // the stored name so that checkApiStart sends it.
        if (layout.duplicationCcheck(inputSt)) {
            if ("".equals(layout.getEditNm())) {
                runApi = REGAPI;
            } else {
                runApi = EDITAPI;
            }
            layout.setEditNm(inputSt);
        } else {
            // A name already in use shows the duplicate dialog and leaves runApi at -1.
            act.showDialog(MySpotDialog.DUPLICATION_CATEGORY);
        }
    }

    /**
     * カテゴリー登録
     * @param pram
     * カテゴリ名
     */
    private void startCateRegApi (String pram) {
        // The blocker lock stays until receiveEvent clears it.
        layout.blocker.setLock(act.getString(R.string.msg_il_update_coma));
        cateRegApi.start(act, this, pram);
        runApi = REGAPI;
    }

    /**
     * カテゴリー名編集
     * @param inputSt
     * カテゴリ名
     */
    private void startCateEditApi (String inputSt) {
        layout.blocker.setLock(act.getString(R.string.msg_il_update_coma));
        MySpotBean myspot = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        ArrayList<TaldevoMySpotCate> list = new ArrayList<>();
        TaldevoMySpotCate cate = new TaldevoMySpotCate();
        // The category id is taken from the application's list at the layout's edit position and
        // paired with the new name in a one-element list.
        cate.setCat_id(myspot.getCategoryList().get(layout.getEditPos()).getCat_id());
        cate.setCat_name(inputSt);
        list.add(cate);
        cateEditApi.start(act, this, list);
        runApi = EDITAPI;
    }

    /**カテゴリー削除*/
    public void startCatetDelApi() {
        layout.blocker.setLock(act.getString(R.string.msg_il_delete_coma));
        MySpotBean myspot = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        ArrayList<String> list = new ArrayList<>();
        // Deletes by id only, using the entry at the layout's edit position.
        list.add(myspot.getCategoryList().get(layout.getEditPos()).getCat_id());
        cateDelApi.start(act, this, list);
        runApi = DELAPI;
    }

    /**
     * APIレスポンス
     * @param mangIF
     * APIマネージャ
     */
    @Override
    public void receiveEvent(ManagerIF mangIF) {
        super.receiveEvent(mangIF);
        // runApi is cleared before the isChk check, so even an ignored response stops
        // checkApiStart from resending.
        runApi = -1;
        // isChk is the inherited flag as left by super.receiveEvent.
        if (!isChk) {
            return;
        }
        if (mangIF instanceof MySpotCategoryRegister) {
            layout.blocker.clearLock();
            MySpotCategoryRegister reg = (MySpotCategoryRegister) mangIF;
            // Result 0 adds the category returned by the server. -5 with a duplicate or total-over
            // error code shows the matching dialog, and -3 shows dialog -1. Any other result
            // stores a formatted error name for the UPDATE_ERROR dialog.
            if (reg.getApiResultCode() == 0) {
                // カテゴリ追加
                layout.addCategory(reg.getCategory());
            } else if (reg.getApiResultCode() == -5 &&
                    reg.getErrorCode() == MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeDuplication) {
                act.showDialog(MySpotDialog.DUPLICATION_CATEGORY);
            } else if (reg.getApiResultCode() == -5 &&
                    reg.getErrorCode() == MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeTotalOver) {
                act.showDialog(MySpotDialog.TOTAL_CATEGORY_OVER);
            } else if (reg.getApiResultCode() == -3) {
                act.showDialog(-1);
            } else {
                layout.setErrName(String.format(act.getString(R.string.msg_myspot_err), act.getString(R.string.msg_myspot_group_register_err)));
                act.showDialog(MySpotDialog.UPDATE_ERROR);
            }
        } else if (mangIF instanceof MySpotCategoryEdit) {
            layout.blocker.clearLock();
            MySpotCategoryEdit ed = (MySpotCategoryEdit) mangIF;
            // Renaming has no total-over case, so -5 with any code other than duplication falls
            // through to the generic update error.
            if (ed.getApiResultCode() == 0) {
                // カテゴリ更新
                layout.editCategory(ed.getCategory().get(0));
            } else if (ed.getApiResultCode() == -5 &&
                    ed.getErrorCode() == MySpotCategoryTypes.MySpotCategoryErrorCode.ErrorCodeDuplication) {
                act.showDialog(MySpotDialog.DUPLICATION_CATEGORY);
            } else if (ed.getApiResultCode() == -3) {
                act.showDialog(-1);
            } else {
                layout.setErrName(String.format(act.getString(R.string.msg_myspot_err), act.getString(R.string.msg_myspot_group_update_err)));
                act.showDialog(MySpotDialog.UPDATE_ERROR);
            }
        } else if (mangIF instanceof MySpotCategoryDelete) {
            layout.blocker.clearLock();
            MySpotCategoryDelete del = (MySpotCategoryDelete) mangIF;
            // On success the layout removes the entry. Deletion handles only 0, -3 and the generic
            // error.
            if (del.getApiResultCode() == 0) {
                layout.removeList();
            } else if (del.getApiResultCode() == -3) {
                act.showDialog(-1);
            } else {
                layout.setErrName(String.format(act.getString(R.string.msg_myspot_err), act.getString(R.string.msg_myspot_group_delete_err)));
                act.showDialog(MySpotDialog.UPDATE_ERROR);
            }
        }
    }
}
