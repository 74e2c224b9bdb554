/*
 * Shows the dealers passed in through the launching Intent as one list. Each new pair of
 * HanshaCode and KyotenCode gets a block of shop, address, TEL and homepage cells plus a car cell,
 * and a later dealer with a pair already shown adds only another car cell, numbered per shop name.
 * Tapping the phone image goes through callIntentAction, which asks for READ_PHONE_STATE when it
 * is missing, then startCallPhone logs an event, registers the local receiver and opens the
 * dialer. The receiver logs a second event when a phone-state broadcast reports off-hook, and
 * isWaitingReceiveOffHook is the flag shared by startCallPhone, onPause and the receiver.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.HtcListAdapter;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * マイディーラー一覧画面
 */
public class MyDealerListActivity extends BaseNormalMsgActivity implements ManagerListenerIF {

    /** リストビュー */
    private ListView myDealersListView = null;

    /**
     * Set to this activity in onCreate and used by callBrowserApp to start the browser.
     */
    private Context mContext = null;

    /** 表示済の販社コードのリスト */
    private List<String> displaiedHanshaCodeList = new ArrayList<>();

    /** 表示済の拠点コードのリスト */
    private List<String> displaiedKyotenCodeList = new ArrayList<>();

    /** マイディーラー一覧、MyDealerData型のリスト */
    private List<MyDealerData> myDealersListData = new ArrayList<>();

    /** 個車一覧、PersonCarInfo型のリスト */
    private List<PersonCarInfo> personCarListData = LocalData.getInstance().getPersonCarList();

    /** 表示した店舗情報の数を表すマップ ※店舗名をキーとする */
    private HashMap<String, Integer> counter = new HashMap<>();

    /** 電話番号保存用 */
    private String telNumber = "";

    /** ブロードキャスト受信 */
    private Receiver receiver = new Receiver();

    /** receiverからの受信を待っているならtrue */
    private boolean isWaitingReceiveOffHook = false;

    /**
     * Request code passed with the READ_PHONE_STATE permission request; onRequestPermissionsResult
     * does not compare it.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1005;
    /**
     * Compared with the row id in the click listener: a TEL cell click dials only when the
     * reported id equals this value.
     */
    public static final int IMG_PHONE_TAP_CODE = -1;
    /**
     * CELL_ID_EMP is 0, which createCommonInflater does not write, so those rows keep the
     * inflater's default id; the click listener only acts on CELL_ID_PHONE and CELL_ID_HOMEPAGE.
     */
    private final int CELL_ID_EMP = 0;
    private final int CELL_ID_PHONE = 100;
    private final int CELL_ID_HOMEPAGE = 101;
    /**
     * Start value of the per-shop car counter, so the first car cell of each block is labelled
     * with 1.
     */
    private final int COUNT_ONE = 1;

    /**
     * Size for the label on a cell's first line; DEEAULT_TEXT_SIZE is used for the second and
     * third lines.
     */
    private static final int FIRST_LINE_TEXT_SIZE = 14;
    private static final int DEEAULT_TEXT_SIZE = 17;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mydealer_list_activity);
        Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView txt = (TextView)findViewById(R.id.TextView01);
        txt.setTypeface(tf);
        mContext = this;
        // Must run before screenInit, because setMyDealerList builds its rows from the list filled
        // here.
        this.getIntentMyDealer();
        this.screenInit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unregistering removes every registration of this receiver, including the ones made by
        // startCallPhone and onPause, so broadcasts are handled only while another screen such as
        // the dialer is in front; the waiting flag itself stays set.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
       // While an off-hook is still awaited, leaving the foreground registers the receiver again,
       // pairing with the unregister in onResume.
       if(isWaitingReceiveOffHook) {
           LocalBroadcastManager.getInstance(this).registerReceiver(
                   receiver,
                   new IntentFilter("honda_total_care_read_phone_state")
           );
       }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager simply returns when the receiver is not registered, so this is
        // harmless after the receiver has already removed itself.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Dials once the permission dialog closes; neither requestCode nor grantResults is read
        // here. ACTION_DIAL itself needs no permission.
        startCallPhone();
    }

    /**
     * Intentからマイディーラーデータを取得する。
     */
    private void getIntentMyDealer() {
        Intent intent = getIntent();
        // Dealers arrive as numbered Serializable extras, the key prefix plus index 0 to count
        // minus 1; when the count extra is missing, 0 is used and the list stays empty.
        int myDealerCount = intent.getIntExtra("ACT_PARAM_MY_DEALERS_COUNT", 0);
        for (int i = 0; i < myDealerCount; i++) {
            this.myDealersListData.add((MyDealerData) intent.getSerializableExtra("ACT_PARAM_MY_DEALERYS" + i));
        }
    }

    /**
     * 画面初期化
     */
    private void screenInit() {
        // Must follow setContentView in onCreate, or findViewById cannot find the list.
        this.myDealersListView = (ListView) findViewById(R.id.mydealers_listview);
        // リスト項目をセット
        setMyDealerList();
    }

    /**
     * マイディーラー項目設定
     */
    private void setMyDealerList() {
        // Builds every row in one pass in Intent order, so a repeat pair's car cell lands at the
        // current position rather than under its block. Example: dealers (A,1), (B,2), (A,1) give
        // block A with car 1, a separator, block B with car 1, then A's car 2 after block B.
        List<DtoMotherInflater> inflaterList = new ArrayList<>();
        boolean isFirst = true;
        for (MyDealerData myDealer : this.myDealersListData) {
            // 表示済で無いか判定
            if (!this.isDisplaied(myDealer.getHanshaCode(), myDealer.getKyotenCode())) {

                // isFirst suppresses the separator only before the first block; every later block
                // is preceded by a blank header row.
                if (!isFirst) {
                    //区切り線追加(1項目目の場合は追加しない)
                    DtoHeaderInflater headerInflater = new DtoHeaderInflater();
                    headerInflater.setMinimumHeight((int) getResources().getDimension(R.dimen.one_line_cell_height));
                    headerInflater.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
                    inflaterList.add(headerInflater);
                }
                isFirst = false;

                //セルを追加
                //店舗
                inflaterList.add(this.createCommonInflater(CELL_ID_EMP, getString(R.string.lbl_il_shop),
                        myDealer.getDealerName(), null, false, false));
                //住所
                inflaterList.add(this.createCommonInflater(CELL_ID_EMP, getString(R.string.lbl_il_address),
                        myDealer.getAddress(), null, false, false));

                // createCommonInflater uses the same nullChecker test to choose between the number
                // and the register label, so the phone image appears only when an actual number is
                // shown.
                boolean isClickPhone = CommonUtil.nullChecker(myDealer.getPhone());
                //TEL
                inflaterList.add(this.createCommonInflater(CELL_ID_PHONE, getString(R.string.lbl_il_tellno),
                        myDealer.getPhone(), null, isClickPhone, false));

                // A URL that passes nullChecker makes the cell clickable with the next-page image;
                // otherwise the cell shows the register label and takes the non-clickable branch.
                boolean isClickHomePage = CommonUtil.nullChecker(myDealer.getUrl());
                //URL
                inflaterList.add(this.createCommonInflater(CELL_ID_HOMEPAGE, getString(R.string.lbl_il_homepage),
                        myDealer.getUrl(), null, false, isClickHomePage));

                // Map登録（1回目のみ）
                this.counter.put(myDealer.getDealerName(), COUNT_ONE);

                // The first car cell of a block always reads 1, and the put just before resets the
                // counter for this shop name, so a later block with the same name restarts at 1.
                inflaterList.add(this.createCarName(myDealer, COUNT_ONE));

                // 表示済リストに追加
                this.displaiedHanshaCodeList.add(myDealer.getHanshaCode());
                // The two codes are kept in parallel lists, so a dealer counts as shown only when
                // the same pair was added together. Example: after (A,1) and (B,2), a dealer (A,2)
                // gets its own block.
                this.displaiedKyotenCodeList.add(myDealer.getKyotenCode());
            } else {
                // A repeat pair appends only a car cell, numbered by countUp on the dealer name.
                // Example: after a block for shop X, two more X dealers are labelled 2 and then 3.
                inflaterList.add(this.createCarName(myDealer, countUp(myDealer.getDealerName())));
            }
        }
        // The adapter receives the rows exactly as built, separators included, and the listener
        // below works from its item positions.
        HtcListAdapter adapter = new HtcListAdapter(MyDealerListActivity.this, inflaterList);
        this.myDealersListView.setAdapter(adapter);
        this.myDealersListView.setOnItemClickListener(myDealersItemClickListener);
    }

    /**
     * マイディーラー一覧のイベントリスナー。
     * 電話タップの場合、電話発信を行う。
     * URLタップの場合、ブラウザを起動する。
     */
    private AdapterView.OnItemClickListener myDealersItemClickListener = (parent, v, position, id) -> {
        // Only DtoCommonInflater rows react to clicks; other rows fall through.
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        if (adapter.getItem(position) instanceof DtoCommonInflater) {
            DtoCommonInflater inflater = (DtoCommonInflater) adapter.getItem(position);
            switch (inflater.getCellId()) {
                case CELL_ID_PHONE:
                    // The number is read back from the cell's second line, which holds the phone
                    // value whenever the image was added.
                    if (IMG_PHONE_TAP_CODE == id) {
                        callIntentAction(inflater.getLeft_second_line_text());
                    }
                    break;
                case CELL_ID_HOMEPAGE:
                    // With no URL, the homepage cell's second line holds the register label, so
                    // that text is excluded before the browser is started.
                    if (CommonUtil.nullChecker(inflater.getLeft_second_line_text()) &&
                            !getString(R.string.lbl_il_register).equals(inflater.getLeft_second_line_text())) {
                        callBrowserApp(inflater.getLeft_second_line_text());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * インフレーターを作成する。
     *
     * @param cellId             セルID
     * @param value1             １行目テキスト
     * @param value2             ２行目テキスト
     * @param value3             ３行目テキスト
     * @param isA180108ItemColor アイテムカラー
     * @param isA180108UrlColor  URLカラー
     * @return inflater インフレータ
     */
    private DtoCommonInflater createCommonInflater(int cellId, String value1, String value2, String value3, boolean isA180108ItemColor, boolean isA180108UrlColor) {

        // Builds one cell: the first line carries the label, the second the value or the register
        // label in another colour, and the optional third line, used for the registration number
        // of car cells.
        DtoCommonInflater inflater = new DtoCommonInflater();
        // A cellId of 0 is not written, leaving the inflater's default id.
        if (cellId != 0) {
            inflater.setCellId(cellId);
        }

        if (CommonUtil.nullChecker(value1)) {
            inflater.setLeft_first_line_text(value1);
            inflater.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
            inflater.setLeft_first_line_text_size(FIRST_LINE_TEXT_SIZE);
            inflater.setLeft_first_line_text_font(3);
        }

        // An empty value is replaced by the register label, which the click listener relies on to
        // skip homepage cells without a URL.
        if (CommonUtil.nullChecker(value2)) {
            inflater.setLeft_second_line_text(value2);
            inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        } else {
            inflater.setLeft_second_line_text(getString(R.string.lbl_il_register));
            inflater.setLeft_second_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        }
        inflater.setLeft_second_line_text_font(3);
        inflater.setLeft_second_line_text_size(DEEAULT_TEXT_SIZE);

        if (CommonUtil.nullChecker(value3)) {
            inflater.setLeft_third_line_text(value3);
            inflater.setLeft_third_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            inflater.setLeft_third_line_text_size(DEEAULT_TEXT_SIZE);
            inflater.setLeft_third_line_text_font(3);
        }

        // The URL flag wins: when true the whole cell is clickable with the next-page image and
        // isA180108ItemColor is ignored; otherwise the cell is not clickable, gets the body
        // background and, for phone cells, a clickable phone image.
        if (isA180108UrlColor) {
            inflater.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
            inflater.setClick(true);
        } else {
            inflater.setClick(false);
            inflater.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));

            if (isA180108ItemColor) {
                inflater.setRight_outer_img(getResources().getDrawable(R.drawable.button_tel));
                inflater.setRight_outer_img_click(true);
            }
        }
        return inflater;
    }

    /**
     * 販社コードと拠点コードの組が表示済か判定する。
     */
    private boolean isDisplaied(String hanshaCode, String kyotenCode) {
        // Linear scan over the two lists, which setMyDealerList always grows together, so index i
        // in both holds one shown pair; Objects.equals lets a null code match a null code.
        for (int i = 0; i < this.displaiedHanshaCodeList.size(); i++) {
            if (Objects.equals(this.displaiedHanshaCodeList.get(i), hanshaCode)
                    && Objects.equals(this.displaiedKyotenCodeList.get(i), kyotenCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 店舗名毎のカウントアップ。
     * 店舗名から、カウントアップを行う。
     *
     * @param shopName　店舗名
     * @return カウントアップ後の数
     */
    private Integer countUp(String shopName) {
        // カウント取得
        Integer count = this.counter.get(shopName);
        // A name not yet in the map counts from 0, so its first countUp returns 1.
        if (count == null) {
            count = 0;
        }
        // カウントアップ
        count++;
        // Map更新
        this.counter.put(shopName, count);

        // The map already holds the returned value, so the next call for the same name returns one
        // more.
        return count;
    }

    /**
     * 車名インフレータ設定処理
     *
     * @param myDealer 担当者リスト情報
     * @return インフレータ
     */
    private DtoCommonInflater createCarName(MyDealerData myDealer, Integer count) {
        // 個車一覧より、プロダクトIDが一致の車名取得
        for (PersonCarInfo personCar : this.personCarListData) {
            // プロダクトID存在チェック
            if (personCar.getProductOwnId() != null) {
                //プロダクトIDが一致する個車名の取得
                if (personCar.getProductOwnId().equals(myDealer.getProductOwnId())) {
                    // 個車インフレータ生成して、個車表示
                    return this.createCommonInflater(CELL_ID_EMP,
                            getResources().getString(R.string.lbl_il_registercar)+ count, personCar.getCarName(),
                            personCar.getRegistrationNumber(), false, false);
                }
            }
        }
        // Reached when no car in the list has a non-null productOwnId equal to the dealer's;
        // otherwise the first match wins and its label is the registered-car string with the count
        // appended, such as the label followed by 2.
        return null;
    }

    /**
     * 電話番号を表示する。
     *
     * @param telNO 電話番号
     */
    private void callIntentAction(String telNO) {
        // Kept in a field because, when permission has to be requested, startCallPhone runs later
        // from onRequestPermissionsResult and reads the number from here.
        telNumber = telNO;
        //電話状態の読み取りパーミッションが許可されているか
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            startCallPhone();
        } else {
            //パーミッションが許可されていない場合、リクエストする
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }
    }

    /**
     * 電話をかける
     */
    private void startCallPhone() {
        // Treasure Dataログ送信
        QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_DEALER_TELL);
        // 電話応答を待機開始
        isWaitingReceiveOffHook = true;
        // Registers before the dialer opens; since the flag is now set, onPause registers again
        // when the dialer comes to the front, and onResume removes both on return.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                receiver,
                new IntentFilter("honda_total_care_read_phone_state")
        );

        // ACTION_DIAL only opens the dialer with the number filled in; the user must still start
        // the call there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ telNumber));
        startActivity(intent);
    }

    /**
     * リストのURLをタップ時にブラウザを表示する
     *
     * @param url URL
     */
    private void callBrowserApp(String url) {
        // The text is parsed as given; the click listener has already excluded empty values and
        // the register label.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        this.mContext.startActivity(intent);
    }

    /**
     * ブロードキャストを受信
     */
    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Ignores anything without a context, an intent or the expected action string.
            if(
                    context == null ||
                    intent == null ||
                    intent.getAction() == null ||
                    !Objects.equals(intent.getAction(), "honda_total_care_read_phone_state")) {
                return;
            }

            Bundle bundle = intent.getExtras();

            if(bundle == null) {
                return;
            }

            // Only the off-hook state acts; any other state leaves the flag set and the receiver
            // registered, so a later off-hook is still logged.
            String state  = bundle.getString(TelephonyManager.EXTRA_STATE);
            if (state != null) {

                if (Objects.equals(state, TelephonyManager.EXTRA_STATE_OFFHOOK)) {

                    // EXTRA_STATE_OFFHOOKを判定したのでフラグを折る
                    isWaitingReceiveOffHook = false;
                    // ブロードキャストを停止
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

                    // Treasureログ送信：マイディーラーを通じて実際にお電話
                    QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.MY_DEALER_TELL_ACT);
                }
            }
        }
    }
}
