/*
 * Handles the MySPOT registration screen: loading categories, opening the shared text-entry screen
 * for name, address and phone, opening the map and category picker, and registering a point. When
 * the layout reports a menu start, checkApi uses the application's cached categories. If there are
 * none, it fetches them and keeps the decision button disabled until the reply. It then registers
 * when asked, or when isRegApi shows an unfinished registration. receiveEvent handles both
 * replies. Registration codes 0, -5 with the duplicate or total-over error type, -3 and others
 * lead to a list update or dialogs 5, 6, -1 and 13. Category fetch results lead to storing the
 * categories or to dialogs -2 and 12. The request codes 0 (name), 1 (map), 2 (address), 3 (phone)
 * and 4 (category) tell which screen returned.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Intent;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014dCommonMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotCategoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotRegistrationActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.event.MySpotCategoryBus;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotObtainerManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.MySpotRegisterManager;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotRegistrationLayout;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotTabLayout;
import jp.ne.taldevo.framework.api.TaldevoMySpotObtainer;
import jp.ne.taldevo.framework.api.TaldevoMySpotRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.TaldevoMySpotRegisterTypes;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

/**
 *  MySPOT登録イベントクラス
 *
 */
public class MySpotRegistrationEvent extends BaseModel implements ManagerListenerIF {

    /** 地点名の最大文字数 */
    private final int NM_LEN = 80;
    /** 住所の最大文字数 */
    private final int ADD_LEN = 320;
    /** 電話番号の最大文字数 */
    private final int TEL_LEN = 20;
    /** グループON */
    private final String FLG_ON = "1";
    /** グループOFF */
    private final String FLG_OFF = "0";

    // 画面項目
    /** MySPOT登録レイアウトクラス */
    private MySpotRegistrationLayout layout;

    // API接続
    /** MySPOTRegisterAPI接続Flg */
    private boolean isRegApi = false;
    /** MySPOT情報取得（Get）Api接続クラス */
    private MySpotObtainerManager mySpotObtApi;
    /** MySPOTRegisterAPI接続クラス */
    private MySpotRegisterManager mySpotRegApi;
    /** MySPOT登録アクティビティ */
    private MySpotRegistrationActivity mActivity = null;


    /**
     * コンストラクタ.
     *
     * @param act MySPOT登録アクティビティ
     * @param layout MySPOT登録レイアウトクラス
     */
    public MySpotRegistrationEvent(MySpotRegistrationActivity act, MySpotRegistrationLayout layout) {
        super(act);
        this.act = act;
        this.layout = layout;

        // アクティビティ
        mActivity = act;

        // データ
        mySpotObtApi = new MySpotObtainerManager(); // MySPOT情報取得API接続クラス
        // Both managers live as long as the event object, and cancelApi stops both.
        mySpotRegApi = new MySpotRegisterManager(); // MySPOTregisterAPI接続クラス
    }

    /**
     * API接続をキャンセル.
     *
     */
    public void cancelApi() {
        // ブロッカー解除
        layout.blocker.clearLock();

        // API接続をキャンセルする。
        mySpotObtApi.cancel();   // MySPOT Api接続をキャンセルする。
        // isRegApi is not reset here, so checkApi after a cancellation restarts the registration.
        mySpotRegApi.cancel();   // MySPOT Register Api接続をキャンセルする。
    }

    /**
     * チェックAPI接続.
     *
     * @param isChk チェックフラグ
     */
    public void checkApi(boolean isChk) {

        // MySPOT情報取得（Get）を接続する。
        if (layout.isMenuStarting()) {
            // MySPOTデータを取得する。
            MySpotBean mySpot = ((TaldevoLincApplication) this.act.getApplication()).getMySpot();

            // カテゴリーデータがＮｕｌｌまたは空である場合
            if (mySpot.getCategoryList() == null
                    || mySpot.getCategoryList().size() == 0) {
                // MySPOT情報取得API接続を開始する。
                startMySpotObtApi();
                // 決定ボタンを押下禁止にする
                layout.decidsionBtn.setEnabled(false);
            } else {
                // With cached categories, the list is drawn and the button enabled at once, with
                // no server call.
                layout.createList();
                layout.decidsionBtn.setEnabled(true);
            }
        }

        // MySPOTRegister（追加）
        if (isChk || isRegApi) {
            // When both conditions hold, this one call starts both the category fetch and the
            // registration. The point sent is whatever layout.setRegParam returns at that moment.
            startMySpotRegApi();
        }
    }

    /**
     * MySPOT登録API接続
     */
    private void startMySpotRegApi(){
        // ブロッカーをかける
        layout.blocker.setLock(act.getString(R.string.msg_il_update_coma));
        // 完了フラグ設定
        this.isRegApi = true;
        // 地点情報を取得
        TaldevoMySpotPoint point = layout.setRegParam();

        // MySPOTRegister（追加）
        mySpotRegApi.start(act, this, point);
    }

    /**
     * MySPOT情報取得API接続
     */
    public void startMySpotObtApi() {

        // ブロッカーをかける
        layout.blocker.setLock(act.getString(R.string.msg_il_049));
        // BlockerON
        MySpotTabLayout.isBlocker = true;
        // The static isBlocker flag on the tab layout is set along with the blocker lock. This
        // fetch passes no own ID.
        mySpotObtApi.start(act, this);
    }

    /**
     * リスト項目押下時の処理
     * @param pos 選択位置
     */
    public void clickListView(int pos) {
        // Only positions 2, 3 and 4 are handled; taps on any other position do nothing here.
        if (pos == 2) {
            move014cTEL();  // 電話番号
        }

        // カテゴリ選択遷移の場合
        else if (pos == 3) {

            // カテゴリ選択のIntentを取得する。
            Intent intent = new Intent(this.act.getApplication(), MySpotCategoryActivity.class);
            // カテゴリ名をIntentに保存
            intent.putExtra("categoryNm", layout.getCategoryNm());
            // カテゴリ選択アクティビティを起動する。
            this.act.startActivityForResult(intent, 4);
            MySpotCategoryBus.getInstance().postData(intent.getDataString());

        } else if (pos == 4) {
            // Sny 検索 On/Off
            layout.changeSny();
        }
    }

    /**
     * 地図をタップ時
     * @param data 第２標準位置情報構造体
     */
    public void move014d(LocationCoordinate2D data) {
        // The tapped coordinate is passed as "place_data". This method and moveMap both use
        // request code 1, so their results come back the same way; moveMap simply passes no
        // starting point.
        Intent intent = new Intent(act.getApplication(), IL014dCommonMapActivity.class);
        intent.putExtra("place_data", data);
        act.startActivityForResult(intent, 1);
    }

    /**
     * 名称ボタン
     */
    public void move014cNM() {
        // Name entry gets the label, the current name, both flags off and an 80-character limit. A
        // title string is the last argument. The result returns with code 0.
        Move014cCall mv014c = new Move014cCall(act,
                act.getString(R.string.lbl_il_017c_myspot_nm), layout.getSpotNm(), FLG_OFF, FLG_OFF, NM_LEN, true, false, null, null, null,
                act.getString(R.string.lbl_il_name));
        mv014c.startCommonString(act, 0);
    }

    /**
     * 住所ボタン
     */
    public void move014cADD() {
        // Address entry uses a 320-character limit and turns the second flag on instead of off. It
        // returns with code 2.
        Move014cCall mv014c = new Move014cCall(act,
                act.getString(R.string.lbl_il_address), layout.getAddress(), FLG_OFF, FLG_ON, ADD_LEN, true, false, null, null, null);
        mv014c.startCommonString(act, 2);
    }

    /**
     * 電話番号ボタン
     */
    private void move014cTEL() {
        // Phone entry uses a 20-character limit and turns the second flag on. It also passes
        // FLG_ON as the ninth argument, where name and address pass null. It returns with code 3.
        Move014cCall mv014c = new Move014cCall(act,
                act.getString(R.string.lbl_il_tellno), layout.getTelno(),
                FLG_OFF, FLG_ON, TEL_LEN, true, false,
                FLG_ON, null, null);
        mv014c.startCommonString(act, 3);
    }

    /**
     * MySPOT地点の選択中地点検索ボタン押下時の処理.
     */
    public void moveMap() {
        Intent intent = new Intent(act.getApplication(), IL014dCommonMapActivity.class);
        act.startActivityForResult(intent, 1);
    }

    /**
     * イベントを受け取る.
     *
     */
    @Override
    public void receiveEvent(ManagerIF api) {

        // The parent handler runs first. Both reply types are handled only while the inherited
        // isChk flag is true.
        super.receiveEvent(api);

        // アクティビティがアクティブ状態の場合
        if (isChk) {

            // MySPOT登録APIの場合
            if (api instanceof TaldevoMySpotRegister) {

                // ブロッカー解除
                this.layout.blocker.clearLock();

                // API完了
                isRegApi = false;

                // データ
                TaldevoMySpotRegister mySpotRegister = (TaldevoMySpotRegister)api;

                // ResultCodeが正しい場合
                if (mySpotRegister.getApiResultCode() == 0 ) {
                    // リストに追加
                    layout.regList(layout.setRegParam(), mySpotRegister.getPoint());
                    // MySPOTの地点に重複する地点を登録しようとした場合
                } else if (mySpotRegister.getApiResultCode() == -5 &&
                        mySpotRegister.getErrorType() == TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeDuplicationPoint) {
                    // 地点既登録ダイアログ表示
                    this.act.showDialog(5);
                    // MySPOTの地点が登録上限数を超える場合
                } else if (mySpotRegister.getApiResultCode() == -5 &&
                        mySpotRegister.getErrorType() == TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeTotalPointOver) {
                    // 地点が登録できない場合表示されるダイアログを表示する。
                    this.act.showDialog(6);
                    // ResultCodeが、認証NGの場合
                } else if (mySpotRegister.getApiResultCode() == -3) {
                    //ログイン画面からやり直しの警告ダイアログ表示
                    this.act.showDialog(-1);
                    // ResultCodeが、処理エラーの場合
                } else {
                    // 地点追加失敗のダイアログを表示
                    layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err),
                            this.act.getString(R.string.msg_myspot_register_err)));
                    // The -5 cases are checked by error type before the -3 branch. A -5 with any
                    // other error type ends here with the register-failure message.
                    this.act.showDialog(13);
                }

            // MySPOT取得(Get)APIの場合
            } else if (api instanceof TaldevoMySpotObtainer) {

                // ブロッカー解除
                this.layout.blocker.clearLock();
                // 決定ボタンを押下可能にする。
                layout.decidsionBtn.setEnabled(true);
                // データ
                TaldevoMySpotObtainer mySpotObtainer = (TaldevoMySpotObtainer) api;

                // ResultCodeが正しい場合
                if (mySpotObtainer.getApiResultCode() == 0) {

                    // The decision button has already been enabled above for every fetch result,
                    // including failures. On success only the categories are passed on.
                    successMySpotObtainer(mySpotObtainer);

                    // ResultCodeが、認証NGの場合
                } else if (mySpotObtainer.getApiResultCode() == -3) {

                    //ログイン画面からやり直しの警告ダイアログ表示
                    this.act.showDialog(-2);

                    // ResultCodeが、処理エラーの場合
                } else {
                    // カテゴリ取得失敗のダイアログを表示
                    layout.setErrName(String.format(this.act.getString(R.string.msg_myspot_err),
                            this.act.getString(R.string.msg_myspot_group_get_err)));
                    // A category-fetch failure uses dialog 12, whereas a registration failure
                    // above uses 13.
                    this.act.showDialog(12);
                }
            }

        }
    }

    /**
     * MySPOT情報取得成功時の処理.
     *
     * @param spot MySPOT情報取得API
     */
    private void successMySpotObtainer(TaldevoMySpotObtainer spot) {
        // Only the category list of the reply is used; the reply's points are not read here.
        layout.setCataegoty(spot.getCategori());
    }

}
