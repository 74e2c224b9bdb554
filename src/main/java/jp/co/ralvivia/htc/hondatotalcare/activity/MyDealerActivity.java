/*
 * Screen that loads the user's dealer records through two chained API calls, picks the record for
 * the current vehicle and shows it as list rows: shop, address, phone, homepage, contact person
 * and memo, plus a link to other dealers when two or more cars are registered. onResume starts the
 * dealer-list request, and its success in receiveEvent starts the dealer-master request; that
 * second success picks the record and builds the screen, while onPause cancels any request still
 * running. An edit button toggles editingFlg, and each toggle or returned edit rebuilds the whole
 * list. Phone taps pass a READ_PHONE_STATE check before opening the dialer, and a local broadcast
 * receiver logs an analytics event once the phone goes off-hook.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.Move014cCall;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.HtcListAdapter;
import jp.ne.taldevo.framework.api.MyDealerMasterGetManager;
import jp.ne.taldevo.framework.api.MyDealersGetManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.bean.MyDealerMaster;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.bean.RemoteListType;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 愛車のお店_Activity
 */
public class MyDealerActivity extends BaseNormalMsgActivity implements ManagerListenerIF {

    /**
     * Row identifiers set on each list item and read back in myDealerItemClickListener to decide
     * what a tap does. 100 to 105 are the detail rows built by commonCreateMyDealerInflater.
     */
    private final int CELL_ID_SHOP = 100;
    private final int CELL_ID_ADDRESS = 101;
    private final int CELL_ID_PHONE = 102;
    private final int CELL_ID_HOMEPAGE = 103;
    private final int CELL_ID_TANTO = 104;
    private final int CELL_ID_MEMO = 105;
    /**
     * Row that opens MyDealerListActivity. It is added only when the user has two or more
     * registered cars.
     */
    private final int CELL_ID_MYDEALERS = 108;

    //API
    private MyDealersGetManager apiMyDealersGet = null;
    /**
     * Each start method replaces its manager with a new instance. onPause cancels through these
     * references, so they must point at the request currently running.
     */
    private MyDealerMasterGetManager apiMyDealerMasterGet = null;

    //APIから取得したデータ
    private List<MyDealerData> myDealersData = null;
    /**
     * Filled by the master response. The shown code only stores it.
     */
    private List<MyDealerMaster> myDealerMasterData = null;

    //選択中車両
    private MyDealerData selectCarOfMyDealer = null;

    //画面
    private ProgressBlockerLayout blocker;

    //GUI 通信中フラグ
    private boolean downloadingMyDealersFlg = false;
    /**
     * Set when a request starts and cleared on success. Cancelling in onPause leaves the list flag
     * set, so onResume knows to restart the list request.
     */
    private boolean downloadingMyDealerMasterFlg = false;

    // 店詳細表示Listview
    private ListView myDealerListView = null;

    //画面共有用
    private Context mContext = null;

    //編集中フラグ
    private boolean editingFlg = false;

    //２台以上の登録有無
    private boolean twoCarFlg = false;

    //メモの最大制限(単位：Byte)
    private final int MAX_BYTE_MEMO_SU = 2000;

    //その他
    public final static int REQUEST_CODE_CONTACT = 1; //電話帳の状態受信用RequestCode
    public final static int REQUEST_CODE_MEMO = 2;    //メモの状態受信用RequestCode

    /**
     * Kept as a field because the number has to survive the permission request and be read later
     * by startCallPhone.
     */
    private String telNumber = "";

    /**
     * Uses its own request code so the permission result does not collide with
     * REQUEST_CODE_CONTACT or REQUEST_CODE_MEMO, which use onActivityResult.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1000; // 電話ステータス参照要求

    // 画像電話帳タップ-1
    public final static int IMG_PHONE_TAP_CODE = -1;

    /**
     * Registered only while a dial is pending: in startCallPhone, and again in onPause if still
     * waiting. onResume, onDestroy and the other-dealers navigation unregister it.
     */
    private Receiver receiver = new Receiver();
    /**
     * True from the moment the dialer opens until an off-hook broadcast arrives or the user moves
     * to the other-dealers screen.
     */
    private boolean isWaitingReceiveOffHook = false;

    // ==============================================================
    // Overrides
    // ==============================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout, fonts and progress blocker are set up here. The first data request runs
        // in onResume, because apiMyDealersGet is still null at that point.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mydealer_activity);

        //fontを固定
        Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView titleTV = (TextView) findViewById(R.id.TextView01);
        titleTV.setTypeface(typeface);

        Button button = (Button) findViewById(R.id.edit_mydealer_button);
        button.setTypeface(typeface);

        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        blocker.setLock(getString(R.string.msg_il_061));

        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the list request on the first resume (the manager is still null) and restarts it
        // after onPause cancelled one in flight (the flag is still true).
        if (downloadingMyDealersFlg || apiMyDealersGet == null) {
            blocker.setLock(getString(R.string.msg_il_061));
            startMyDealersGetApi();
        }

        // Covers a master request that onPause interrupted. The list request is started again
        // here, and its success starts the master request once more.
        if (downloadingMyDealerMasterFlg) {
            if (apiMyDealerMasterGet != null) {
                blocker.setLock(getString(R.string.msg_il_061));
                startMyDealersGetApi();
            }
        }

        // Returning to the screen ends the off-hook wait. The receiver is only meant to listen
        // while another app, such as the dialer, is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //通信を中断
        if (downloadingMyDealersFlg) {
            blocker.clearLock();
            apiMyDealersGet.cancel();
        }

        //通信を中断
        if (downloadingMyDealerMasterFlg) {
            blocker.clearLock();
            apiMyDealerMasterGet.cancel();
        }

        // Re-registers when the user leaves for the dialer, so the off-hook broadcast can still be
        // caught while this screen is paused.
        if (isWaitingReceiveOffHook) {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("honda_total_care_read_phone_state"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here covers the case where the activity is destroyed while it is still
        // waiting for the off-hook state.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored. Edits update only the in-memory
        // selectCarOfMyDealer and then rebuild the rows, so each result must match a record that
        // was already selected.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // 戻り先を識別
                switch (requestCode) {
                    //電話連絡先
                    case REQUEST_CODE_CONTACT:
                        // Extras come back from IL011cContactEditActivity under the same keys the
                        // click handler used to send them.
                        String contact_name = data.getStringExtra("contact_name");
                        String contact_tel = data.getStringExtra("contact_tel");
                        selectCarOfMyDealer.setTantoName(contact_name);
                        selectCarOfMyDealer.setTantoTel(contact_tel);
                        setMyDealerList(twoCarFlg);
                        break;
                    //メモ
                    case REQUEST_CODE_MEMO:
                        // The memo editor returns its text under STRING_DATA. The new value
                        // replaces the memo even when it is empty, and the memo row then shows the
                        // not-registered label.
                        String memoStr = data.getStringExtra("STRING_DATA");
                        selectCarOfMyDealer.setMemo(memoStr);
                        setMyDealerList(twoCarFlg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The call flow continues once the permission dialog returns, whatever the result. The
        // dialer is opened with ACTION_DIAL, which needs no call permission.
        startCallPhone();
    }

    // ==============================================================
    // Events From Listeners
    // ==============================================================

    /**
     * ロード通知を受信するコールバック
     *
     * @param nm ロードしたデータへのアクセサ
     */
    @Override
    public void receiveEvent(ManagerIF nm) {
        if (nm == null) {
            return;
        }
        // The base class handles the event first. isChk, which it inherits, decides whether this
        // screen should process the result any further.
        super.receiveEvent(nm);
        if (!isChk) {
            return;
        }

        //愛車のお店_LISTが返ってくる
        if (nm instanceof MyDealersGetManager) {
            MyDealersGetManager mdgMgr = (MyDealersGetManager) nm;
            //Errorチェック(成功)
            if (mdgMgr.getApiResultCode() == 0) {
                downloadingMyDealersFlg = false;
                myDealersData = mdgMgr.getMyDelaerInfo();
                startMyDealerMasterGetApi(); //通信MyDealerMasterGetManager
            } else if (mdgMgr.getApiResultCode() == -3) {
                internetNotConnectError();
            } else {
                loadNotSuccess();
            }
        }

        //愛車のお店マスターが返ってくる
        if (nm instanceof MyDealerMasterGetManager) {
            MyDealerMasterGetManager mdmgMgr = (MyDealerMasterGetManager) nm;
            //Errorチェック(成功)
            if (mdmgMgr.getApiResultCode() == 0) {
                downloadingMyDealerMasterFlg = false;
                myDealerMasterData = mdmgMgr.getMyDealerMasterInfo();

                // With several records, the one whose productOwnId matches the current vehicle is
                // chosen, and it may be null. One record is used directly, and zero records give
                // null, which shows the no-dealer text.
                if (myDealersData.size() >= 2) {
                    //複数所有ユーザの場合は該当車両の愛車のお店を取得
                    selectCarOfMyDealer = getSelectCarMyDealer();
                } else if (myDealersData.size() == 1) {
                    selectCarOfMyDealer = myDealersData.get(0);
                } else {
                    selectCarOfMyDealer = null;
                }

                //複数所有ユーザかを判定
                List<PersonCarInfo> personInfo =
                        LocalData.getInstance().getPersonCarList();
                // twoCarFlg is based on the locally stored car list, not on the number of dealer
                // records. Nothing shown here sets it back to false.
                if (personInfo != null && personInfo.size() >= 2) {
                    twoCarFlg = true;
                }
                screenInit(twoCarFlg); //画面初期化

            } else if (mdmgMgr.getApiResultCode() == -3) {
                internetNotConnectError();
            } else {
                loadNotSuccess();
            }

        }
    }

    // ==============================================================
    // Supports
    // ==============================================================
    private MyDealerData getSelectCarMyDealer() {
        // Linear search by product-owner id. For example, with three records where only the second
        // matches, that second record is returned.
        String productOwnId = LocalData.getInstance().getProductOwnId();
        for (int i = 0; i < myDealersData.size() ; i++) {
            MyDealerData data = myDealersData.get(i);
            if (productOwnId.equals(data.getProductOwnId())) {
                return data;
            }
        }
        // No match leaves selectCarOfMyDealer null, so setMyDealerList shows the not-registered
        // message instead of the list.
        return null;
    }

    private void screenInit(boolean paramTwoCarFlg) {

        //UI設定
        myDealerListView = (ListView) findViewById(R.id.mydealer_listview);
        NoAuthBaseApiManager.getProductOwnId();
        // The edit button gets its listener only here, after the data is loaded, so it does
        // nothing while loading is still under way.
        setMyDealerList(paramTwoCarFlg);

        Button button = (Button) findViewById(R.id.edit_mydealer_button);
        button.setOnClickListener(editButtonClickListener);
        blocker.clearLock();

    }

    /**
     * Setup MyDealerList
     *
     * @param paramTwoCarFlg ２台以上の登録有無
     */
    private void setMyDealerList(boolean paramTwoCarFlg) {

        // Builds a new adapter every time, so each call reflects the current editingFlg and record
        // fields. It depends on myDealerListView having been looked up in screenInit.
        if (selectCarOfMyDealer != null) {
            // InflaterのリストLISTを生成
            List<DtoMotherInflater> listData = new ArrayList<DtoMotherInflater>();


            //ID100 ショップ名
            DtoCommonInflater dci = commonCreateMyDealerInflater(
                    CELL_ID_SHOP,
                    selectCarOfMyDealer.getDealerName(),
                    null, false, false);
            listData.add(dci);

            ///ID101 住所を生成
            dci = commonCreateMyDealerInflater(
                    CELL_ID_ADDRESS,
                    selectCarOfMyDealer.getAddress(),
                    "", false, false);
            listData.add(dci);

            //ID102 TEL
            dci = commonCreateMyDealerInflater(
                    CELL_ID_PHONE,
                    selectCarOfMyDealer.getPhone(),
                    "", false, editingFlg ? false : true);
            listData.add(dci);

            //ID103 HP URLがあり編集中でない場合のみ遷移可
            boolean pBoolean = CommonUtil.nullChecker(selectCarOfMyDealer.getUrl()) ? editingFlg ? false : true : false;
            dci = commonCreateMyDealerInflater(
                    CELL_ID_HOMEPAGE,
                    selectCarOfMyDealer.getUrl(),
                    "", pBoolean, false);
            listData.add(dci);

            //ID104 連絡担当者
            String nameStr = selectCarOfMyDealer.getTantoName(); //担当者
            // Four cases decide the contact row. Name and phone show both lines with a dial
            // button. Name only shows the name. Phone only shows the number on the value line.
            // Neither shows the not-registered label. Edit mode makes every case an arrow row, and
            // that hides the dial button.
            String telStr = selectCarOfMyDealer.getTantoTel(); //電話

            //名称と電話がある場合
            if(CommonUtil.nullChecker(nameStr) && CommonUtil.nullChecker(telStr)
                    ){
                dci = commonCreateMyDealerInflater(
                        CELL_ID_TANTO,
                        nameStr,
                        telStr,
                        editingFlg ? true : false, editingFlg ? false : true);
            } else{
                //名称だけの場合
                if(CommonUtil.nullChecker(nameStr)){
                    dci = commonCreateMyDealerInflater(
                            CELL_ID_TANTO,
                            nameStr,
                            "",
                            editingFlg ? true : false, false);
                }else{
                    //電話だけの場合
                    if(CommonUtil.nullChecker(telStr)){
                        dci = commonCreateMyDealerInflater(
                                CELL_ID_TANTO,
                                telStr,
                                "",
                                editingFlg ? true : false, editingFlg ? false : true);
                    }else{
                        //両方ない場合
                        dci = commonCreateMyDealerInflater(
                                CELL_ID_TANTO,
                                "",
                                "",
                                editingFlg ? true : false, false);
                    }
                }
            }
            listData.add(dci);

            //ID105 メモ
            dci = commonCreateMyDealerInflater(
                    CELL_ID_MEMO,
                    selectCarOfMyDealer.getMemo(),
                    "", editingFlg ? true : false, false);
            listData.add(dci);


            // Adds a 50-high spacer and then the other-dealers row. In edit mode that row is
            // flattened to the body background and made unclickable, so the user cannot leave in
            // the middle of an edit.
            if (paramTwoCarFlg) {
                //Add space
                DtoHeaderInflater space = new DtoHeaderInflater();
                space.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
                space.setMinimumHeight(50);
                listData.add(space);

                //ID108 他の愛車のお店
                dci = new DtoCommonInflater();
                dci.setCellId(CELL_ID_MYDEALERS);
                dci.setLeft_first_line_text(getString(R.string.ttl_mydealers));
                dci.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
                dci.setLeft_first_line_text_size(17f);
                dci.setLeft_first_line_text_font(3);

                if (editingFlg) {
                    //背景色をBUTTON Onカラーに統一する
                    dci.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));
                    dci.setClick(false);
                } else {
                    dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
                    dci.setClick(true);
                }
                // The spacer is a DtoHeaderInflater, not a DtoCommonInflater, so the click
                // listener ignores it.
                listData.add(dci);
            }


            //リストに出力
            HtcListAdapter lAdapter = new HtcListAdapter(this, listData);

            // スクロールキャッシュを無効化
            myDealerListView.setScrollingCacheEnabled(false);

            //ListAdapterオブジェクトをLsitViewに表示
            myDealerListView.setAdapter(lAdapter);

            //アイテムがクリックされた時のListener
            myDealerListView.setOnItemClickListener(myDealerItemClickListener);

        } else {
            //愛車のお店が無い
            TextView noTV = (TextView) findViewById(R.id.not_mydealer);
            // The list view is left as it was. Only the not-registered message is made visible.
            noTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 各項目のInflaterを生成
     */
    private DtoCommonInflater commonCreateMyDealerInflater(int cellId, String value, String tel, boolean inOut, boolean callPhone) {
        DtoCommonInflater dci = new DtoCommonInflater();
        String title = "";

        // Only the six detail row ids get a title. Any other id leaves the title empty.
        switch (cellId) {
            case CELL_ID_SHOP:  // ショップ
                title = getString(R.string.lbl_il_shop);
                break;
            case CELL_ID_ADDRESS:  //住所
                title = getString(R.string.lbl_il_address);
                break;
            case CELL_ID_PHONE:  //TEL
                title = getString(R.string.lbl_il_tellno);
                break;
            case CELL_ID_HOMEPAGE:  //URL
                title = getString(R.string.lbl_il_homepage);
                break;
            case CELL_ID_TANTO:  //担当者
                title = getString(R.string.lbl_il_tanto);
                break;
            case CELL_ID_MEMO:  //メモ
                title = getString(R.string.lbl_il_memo);
                break;
            default:
                break;
        }
        // Every caller passes a non-zero id, so the id is always set here.
        if (cellId != 0) {
            dci.setCellId(cellId);
        }

        dci.setLeft_first_line_text(title);
        dci.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        dci.setLeft_first_line_text_size(14f);
        dci.setLeft_first_line_text_font(3);

        // 値が無い場合は未登録表示
        if (CommonUtil.nullChecker(value)) {
            // nullChecker is true when a value is present. A missing value shows the
            // not-registered label in a different colour.
            dci.setLeft_second_line_text(value);
            dci.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dci.setLeft_second_line_text_font(3);
        } else {
            dci.setLeft_second_line_text(getString(R.string.lbl_il_register));
            dci.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
            dci.setLeft_second_line_text_font(3);
        }
        dci.setLeft_second_line_text_size(17f);

        // The third line appears only when a phone number is passed. The contact row uses it when
        // both name and phone exist.
        if (CommonUtil.nullChecker(tel)) {
            dci.setLeft_third_line_text(tel);
            dci.setLeft_third_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            dci.setLeft_third_line_text_size(17f);
            dci.setLeft_third_line_text_font(3);
        }

        // inOut gives the row a navigation arrow and makes the row itself clickable. callPhone is
        // checked only in the other branch, so an arrow row never gets a dial button.
        if (inOut) {
            dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
            dci.setRight_outer_img_click(false);

            dci.setClick(true);
        } else {
            //背景色をBUTTON Onカラーに統一する
            dci.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));

            // A clickable dial image is what lets the click handler receive IMG_PHONE_TAP_CODE as
            // the item id.
            if (callPhone) {
                dci.setRight_outer_img(getResources().getDrawable(R.drawable.button_tel));
                dci.setRight_outer_img_click(true);
            }
        }

        return dci;
    }


    private void internetNotConnectError() {
        //インターネット未接続エラー
        blocker.clearLock();
        // Both error paths clear the lock and the list flag before showing a dialog with a
        // listener from CommonDialog.createFinishListener.
        downloadingMyDealersFlg = false;
        CommonDialog.showInternetErrorDialog(this, CommonDialog.createFinishListener(this)).show();
    }

    private void loadNotSuccess() {
        //データ読込失敗エラー
        blocker.clearLock();
        downloadingMyDealersFlg = false;
        CommonDialog.showLoadErrorDialog(this, CommonDialog.createFinishListener(this)).show();
    }

    /**
     * 通信開始（：愛車のお店_LIST）
     */
    private void startMyDealersGetApi() {
        // The flag is raised before start so onPause can cancel the request while it runs. The
        // ITRF datum setting is passed to the API as it stands.
        downloadingMyDealersFlg = true;
        apiMyDealersGet = new MyDealersGetManager(this);
        apiMyDealersGet.addManagerListener(this);
        apiMyDealersGet.setDatum(RemoteListType.GeoType.GeoTypeItrf);
        apiMyDealersGet.start();
    }

    /**
     * 通信開始（：愛車のお店マスター）
     */
    private void startMyDealerMasterGetApi() {
        // Raised here and cleared in receiveEvent when the master data arrives.
        downloadingMyDealerMasterFlg = true;
        apiMyDealerMasterGet = new MyDealerMasterGetManager(this);
        apiMyDealerMasterGet.addManagerListener(this);
        apiMyDealerMasterGet.start();
    }

    private String formatLimitDay(Date sdate) {

        // Formats the date with the shared pattern from Constants, using a new formatter on each
        // call.
        SimpleDateFormat format = new SimpleDateFormat(Constants.FORMAT_STR_SIMPLE_DATE);
        return format.format(sdate);
    }

    private void callIntentAction(String pTelNum) {
        // Without the permission, the dial waits for onRequestPermissionsResult, which reads
        // telNumber set here.
        telNumber = pTelNum;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startCallPhone();
        } else {
            ActivityCompat
                    .requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }
    }

    private void startCallPhone() {
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_DEALER_TELL);
        // The flag and the receiver registration have to be in place before the dialer covers this
        // screen and onPause runs.
        isWaitingReceiveOffHook = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("honda_total_care_read_phone_state"));
        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call.
        startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber))
        );
    }

    // ==============================================================
    // Event Listener
    // ==============================================================

    /**
     * 編集ボタンのListener
     */
    private View.OnClickListener editButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches the button to complete mode and changes its listener, so the next tap runs
            // changeNomalMode. The list is then rebuilt with edit-mode row flags.
            Button button = (Button) findViewById(R.id.edit_mydealer_button);
            button.setText(mContext.getString(R.string.btn_il_complete));
            button.setOnClickListener(completeButtonListener);
            editingFlg = true;

            setMyDealerList(twoCarFlg);
        }
    };

    /**
     * Listener For平常に戻す
     */
    private View.OnClickListener completeButtonListener = view -> changeNomalMode();

    /**
     * Reverses the edit toggle: restores the edit label and listener, clears editingFlg and
     * redraws the rows with dial buttons and links enabled again.
     */
    private void changeNomalMode() {
        Button button = (Button) findViewById(R.id.edit_mydealer_button);
        button.setText(mContext.getString(R.string.btn_il_edit));
        button.setOnClickListener(editButtonClickListener);
        editingFlg = false;

        setMyDealerList(twoCarFlg);
    }

    /**
     * リスト上のアイテムがクリックされた時のコールバック・メソッド
     */
    private AdapterView.OnItemClickListener myDealerItemClickListener = (AdapterView<?> parent, View view,
               int position, long id) -> {
        //クリックされたListViewを取得
        ListView listView = (ListView) parent;

        //ListViewからデータ項目を取得
        Object item = listView.getAdapter().getItem(position);

        //データ項目が本アプリ定義のリスト行用のデータであるかどうかを確認
        if (item instanceof DtoCommonInflater) {
            //対象行のcellIDを取得
            DtoCommonInflater dci = (DtoCommonInflater)listView.getAdapter().getItem(position);
            // Row behaviour depends on both the cell id and editingFlg. An item id equal to
            // IMG_PHONE_TAP_CODE marks a tap on the row's phone image, not on the row body.
            int iCellID = dci.getCellId();

            // In edit mode only the memo and contact rows react. The other rows are flat and
            // unclickable there.
            if(editingFlg){
                switch (iCellID) {
                    //メモ
                    case CELL_ID_MEMO:
                        String originalMemoStr = "";
                        // The memo editor is given the current memo, or an empty string, with
                        // MAX_BYTE_MEMO_SU as its byte limit. Its result comes back through
                        // REQUEST_CODE_MEMO.
                        if (CommonUtil.nullChecker(selectCarOfMyDealer.getMemo())) {
                            originalMemoStr = selectCarOfMyDealer.getMemo();
                        }
                        //登録
                        new Move014cCall(mContext,
                                getString(R.string.lbl_il_memo),
                                originalMemoStr,
                                "1",
                                "1",
                                MAX_BYTE_MEMO_SU,
                                true,
                                false,
                                null,
                                "1",
                                null
                        ).startCommonString(mContext, REQUEST_CODE_MEMO);
                        break;

                    //連絡担当者
                    case CELL_ID_TANTO:
                        //画像タップ
                        if (IMG_PHONE_TAP_CODE == id) {
                            //電話の編集画面に遷移しない
                            callIntentAction(selectCarOfMyDealer.getTantoTel());
                        } else {
                            // Missing name or phone values are replaced with empty strings, so the
                            // contact editor always gets both extras. The result returns through
                            // REQUEST_CODE_CONTACT.
                            String nameStr = selectCarOfMyDealer.getTantoName();
                            String telStr = selectCarOfMyDealer.getTantoTel();
                            Intent intent = new Intent(mContext, IL011cContactEditActivity.class);
                            if (!CommonUtil.nullChecker(selectCarOfMyDealer.getTantoName())) {
                                nameStr = "";
                            }
                            if (!CommonUtil.nullChecker(selectCarOfMyDealer.getTantoTel())) {
                                telStr = "";
                            }
                            intent.putExtra("contact_name", nameStr);
                            intent.putExtra("contact_tel", telStr);
                            startActivityForResult(intent, REQUEST_CODE_CONTACT);
                        }
                        break;
                    default:
                        break;
                }
            }else{
                //各RowのCellIDを判定
                switch (iCellID) {

                    //電話
                    case CELL_ID_PHONE:
                        // Only a tap on the dial image places a call. Tapping the rest of the row
                        // does nothing.
                        if (IMG_PHONE_TAP_CODE == id) {
                            callIntentAction(selectCarOfMyDealer.getPhone());
                        }
                        break;

                    //連絡担当者
                    case CELL_ID_TANTO:
                        if (IMG_PHONE_TAP_CODE == id) {
                            callIntentAction(selectCarOfMyDealer.getTantoTel());
                        }
                        break;

                    //他の全ての愛車のお店
                    case CELL_ID_MYDEALERS:
                        //他の全ての愛車のお店   へ遷移
                        Intent in = new Intent(mContext, MyDealerListActivity.class);
                        // Each record goes in a numbered extra, with the total sent alongside it.
                        // For example, three records give keys ending 0, 1 and 2 and a count of 3.
                        int count = 0;

                        for(int i = 0; i < myDealersData.size() ; i++, count++) {
                            in.putExtra("ACT_PARAM_MY_DEALERYS" + i, myDealersData.get(i));
                        }
                        in.putExtra("ACT_PARAM_MY_DEALERS_COUNT", count);

                        // Leaving for the dealer list drops any pending off-hook wait, so onPause
                        // will not register the receiver again.
                        isWaitingReceiveOffHook = false;
                        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);

                        startActivity(in);
                        break;

                    //HP
                    case CELL_ID_HOMEPAGE:
                        // A URL is checked again before opening it in a browser with ACTION_VIEW.
                        if(CommonUtil.nullChecker(selectCarOfMyDealer.getUrl())){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectCarOfMyDealer.getUrl()));
                            mContext.startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    };

    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores anything that is not the app's phone-state action carrying extras.
            if (context == null || intent == null || intent.getAction() == null ||
                    !Objects.equals(intent.getAction(), "honda_total_care_read_phone_state")) return;

            if (intent.getExtras() == null) return;
            String state = intent.getExtras().getString("state");

            // Only the off-hook state counts, meaning a call has actually started. Ringing or idle
            // broadcasts keep the receiver waiting.
            if (state == null ||!Objects.equals(state, TelephonyManager.EXTRA_STATE_OFFHOOK)) return;
            // Unregisters right away so one dial is logged only once.
            isWaitingReceiveOffHook = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

            // Logs that a call was placed. The earlier MY_DEALER_TELL event only records that the
            // dialer was opened.
            QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_DEALER_TELL_ACT);
        }
    }
}
