/*
 * Lets the user choose how a maintenance place is picked from three fixed rows (my dealer, pick
 * from map and pick from history), then returns a place kind and a TaldevoUserPlace to the caller.
 * The map and history rows launch sub-screens for a result, and onActivityResult repackages what
 * they return. The my dealer row starts a MyDealersGetManager download whose reply arrives in
 * receiveEvent. isMyDealerLoading and the blocker tie that download to the lifecycle: onPause
 * cancels a running download, onResume restarts it while the flag is still set, and receiveEvent
 * clears both once a reply is handled. The place mode passed in only decides which row shows a
 * check mark.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.MyDealersGetManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoUserPlace;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.ui.BaseNormalActivity;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * メンテナンス場所種類選択画面.
 * <p>
 * リスト選択にて選択された場所種類が、返却され、メンテナンス場所選択画面に反映される.
 * </p>
 */
public class IL008eChangePlaceActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener,
        ManagerListenerIF {

    /**
     * 場所種別：マイディーラー.
     */
    public static final int TaldevoMaintenanceRecordPlaceKbnMyDealer = 0;

    /**
     * 場所種別：未選択.
     */
    public static final int TaldevoMaintenanceRecordPlaceKbnNone = 4;

    /**
     * 場所種別：ユーザーポイント.
     */
    public static final int TaldevoMaintenanceRecordPlaceKbnUserPlace = 3;

    /** Request Code：地図選択. */
    private static final int REQUEST_CODE_地図選択 = 0;

    /** Request Code：履歴選択. */
    private static final int REQUEST_CODE_履歴選択 = 1;

    /**
     * メンテナンス選択モード　マイディーラー.
     */
    public static final Integer MaintenancePlaceSelectViewControllerPlaceModeMyDealer = 0;

    /**
     * メンテナンス選択モード　地図.
     */
    public static final Integer MaintenancePlaceSelectViewControllerPlaceModeMap = 1;

    /**
     * メンテナンス選択モード　履歴.
     */
    public static final Integer MaintenancePlaceSelectViewControllerPlaceModeHistory = 2;

    /** メンテナンス場所モード がIntentで渡されたときのキー. */
    public static final String IL008e_PLACE_MODE = "il008e_place_mode";

    /**
     * メンテナンス場所種別 がIntentで渡されたときのキー.
     */
    public static final String IL008e_PLACE_KBN = "il008e_place_kbn";

    /**
     * メンテナンス場所 ユーザー登録の場所 がIntentで渡されたときのキー.
     */
    public static final String IL008e_USER_PLACE = "il008e_user_place";

    /**
     * メンテナンス場所 名称が設定されている時のキー.
     */
    public static final String IL008e_USER_PLACE_NAME = "il008e_user_place_name";

    /**
     * 選択中のメンテナンス場所種別.
     */
    private int placeMode;

    /** マイディーラー取得 Manager. */
    private MyDealersGetManager mydealersDownloader = null;

    /** マイディーラーリスト取得中フラグ. */
    private boolean isMyDealerLoading = false;

    /** 回避機能 通信中ブロッカーView. */
    private ProgressBlockerLayout blocker;

    /**
     * アクティビティ生成時の処理.
     *
     * @param savedInstanceState 前回の状態が保存されているBundleデータ.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.il008e_change_place_activity);

        // フォントを設定する
        final Typeface tf = FontUtil
                .getFontFromZip("HondaTotalCareTP-Regular.ttf",
                        IL008eChangePlaceActivity.this);
        ((TextView) findViewById(R.id.TextView01)).setTypeface(tf);

        // 回避機能 通信ブロッカーのクリア
        blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
        // The blocker is cleared at creation so the screen starts unblocked; it is locked again
        // only while a dealer download runs.
        blocker.clearLock();

        // メンテナンス場所モードを取得
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to map mode. If there is no Intent at all, placeMode
            // keeps its field default 0, which equals the my dealer mode, so that row gets
            // checked.
            placeMode = intent.getIntExtra(IL008e_PLACE_MODE,
                    MaintenancePlaceSelectViewControllerPlaceModeMap.intValue());
        }

        createList1(R.id.listView1);
    }

    /**
     * 場所種類のリストを作成する.
     *
     * @param listId ListViewのID.
     */
    private void createList1(int listId) {
        ArrayList<DtoMotherInflater> dataList = new ArrayList<DtoMotherInflater>();
        DtoCommonInflater dci;

        // マイディラー
        dci = new DtoCommonInflater();
        dci.setLeft_first_line_text(getResources().getString(R.string.lbl_il_my_dealer));
        dci.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dci.setLeft_first_line_text_font(3);
        // 選択されているモードにチェックを入れる
        boolean isMyDealerSelect = (placeMode == MaintenancePlaceSelectViewControllerPlaceModeMyDealer
                .intValue());
        // Only the my dealer row can carry a check mark; the other two rows always show a
        // next-page arrow instead.
        if (isMyDealerSelect) {
            dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_check));
        }
        dataList.add(dci);

        // 地図から選択
        dci = new DtoCommonInflater();
        dci.setLeft_first_line_text(getResources().getString(R.string.lbl_il_map_new_select));
        dci.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dci.setLeft_first_line_text_font(3);
        dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
        dataList.add(dci);

        // 履歴から選択
        dci = new DtoCommonInflater();
        dci.setLeft_first_line_text(getResources().getString(R.string.lbl_il_his_select));
        dci.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dci.setLeft_first_line_text_font(3);
        dci.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
        dataList.add(dci);

        // アダプターを作成する
        ListAdapter listAdapter = new ListAdapter(this, dataList);
        ListView listView = (ListView) findViewById(listId);
        // リストにアダプターを設定する
        listView.setAdapter(listAdapter);
        // リナレント設定
        listView.setOnItemClickListener(this);

    }

    /**
     * リストタップ時の処理.
     *
     * @param parent リスト親ビュー.
     * @param view タップされたビュー.
     * @param position 位置.
     * @param id ID.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // マイディーラー選択リスト
        if (parent.getId() == R.id.listView1) {
            // Positions follow the order in which createList1 adds rows: 0 is my dealer, 1 is map
            // and 2 is history.
            if (position == 0) {

                // マイディーラーを取得する
                blocker.setLock(getString(R.string.msg_il_061));

                mydealersDownloader = new MyDealersGetManager(IL008eChangePlaceActivity.this);
                mydealersDownloader.addManagerListener(IL008eChangePlaceActivity.this);
                mydealersDownloader.start();

                // The flag stays true until a reply is handled, so a download cancelled by onPause
                // is started again by onResume.
                isMyDealerLoading = true;
            }
            else if (position == 1) {
                // 地図から選択画面へ遷移する
                Intent intent = new Intent(getApplication(), IL008fRecordPlaceInpActivity.class);
                // REQUEST_CODE_地図選択 routes the reply to the map branch of onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_地図選択);
            }
            else if (position == 2) {
                // 履歴から選択画面へ遷移する
                Intent intent = new Intent(getApplication(), IL008gRecordChangeLogActivity.class);
                startActivityForResult(intent, REQUEST_CODE_履歴選択);
            }
        }

    }

    // -------------------------------------------------------------------
    // リクエストコードにより処理の分岐をします。
    // 返却されたデータをもとにメンテナンス場所を取得し、メンテナンス場所選択画面へ返します。
    // -------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case REQUEST_CODE_地図選択:
            // メンテナンス場所選択画面へ地図選択結果を戻す
            if (resultCode == RESULT_OK && data != null) {
                // The name and the coordinate come back under literal key strings. The coordinate
                // supplies the address, and its latitude and longitude are stored as strings
                // through String.valueOf.
                String name = data.getStringExtra("il008f_location_key_name");
                LocationCoordinate2D location = (LocationCoordinate2D) data
                        .getSerializableExtra("il008f_location_key_location");

                TaldevoUserPlace ip = new TaldevoUserPlace();
                // 名称の設定(検索用)
                ip.setPointName(name);

                // 住所
                ip.setAddrs(location.getLocationName());

                // 緯度
                ip.setLat(String.valueOf(location.getLocationLatitude()));

                // 経度
                ip.setLon(String.valueOf(location.getLocationLongitude()));

                // 個人設定ポイントであることを記述（１は個人設定ポイント、０はマイディーラーであるが利用しない）
                ip.setUseKbn(1);

                Intent intent = new Intent();
                // Both the map and the history branches report kind
                // TaldevoMaintenanceRecordPlaceKbnUserPlace (3).
                intent.putExtra(IL008e_PLACE_KBN, TaldevoMaintenanceRecordPlaceKbnUserPlace);
                intent.putExtra(IL008e_USER_PLACE, ip);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        case REQUEST_CODE_履歴選択:
            // メンテナンス場所選択画面へ履歴選択結果を戻す
            if (resultCode == RESULT_OK && data != null) {
                // The history screen already returns a TaldevoUserPlace, so it is passed on as
                // received.
                TaldevoUserPlace ip = (TaldevoUserPlace) data
                        .getSerializableExtra("il008g_user_place");
                Intent intent = new Intent();
                intent.putExtra(IL008e_PLACE_KBN, TaldevoMaintenanceRecordPlaceKbnUserPlace);
                intent.putExtra(IL008e_USER_PLACE, ip);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        // Other request codes and cancelled sub-screens leave this screen open.
        default:
            break;
        }
    }

    // -------------------------------------------------------------------
    // マイディーラー取得時のコールバックです。
    // メンテナンス場所選択画面へ取得した場所を表示用メッセージと共に返します。
    // -------------------------------------------------------------------

    /**
     * 一時停止時に通信中のマイディーラー取得を中止する.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only a download still connecting is cancelled. isMyDealerLoading is left true, so
        // onResume starts a new download.
        if (mydealersDownloader != null && mydealersDownloader.isConnecting()) {
            mydealersDownloader.cancel();
            mydealersDownloader = null;
        }
    }

    @Override
    public void receiveEvent(ManagerIF received) {
        super.receiveEvent(received);
        // After the base class handles the event, processing continues only when the inherited
        // isChk flag is set.
        if (!isChk) {
            return;
        }

        // 回避機能 マイディーラーの選択結果を返して終了する処理
        if (received instanceof MyDealersGetManager) {
            MyDealersGetManager manager = (MyDealersGetManager) received;
            // Result code 0 is the success path; -7 and every other code fall to the error dialogs
            // below.
            if (manager.getApiResultCode() == 0) {
                List<MyDealerData> mylist = manager.getMyDelaerInfo();
                MyDealerData data = null;

                // Two or more dealers are matched by product owner id, and exactly one is used as
                // is. An empty list leaves data null.
                if (mylist.size() >= 2) {
                    // 2つ以上あった場合は、所有者IDから選択されたマイディーラーを返す
                    data = getSelectCarMyDealer(mylist);
                }
                else if (mylist.size() == 1) {
                    data = mylist.get(0);
                }

                // When no dealer can be chosen, the screen is unblocked and stays open with no
                // result. The flag is cleared so onResume does not retry.
                if (data == null) {
                    isMyDealerLoading = false;
                    blocker.clearLock();
                    return;
                }

                Intent intent = new Intent();
                // The kind sent here is my dealer (0), unlike the 3 sent for map and history.
                // useKbn is still set to 1 below.
                Integer il008ePlaceKbn = IL008eChangePlaceActivity.TaldevoMaintenanceRecordPlaceKbnMyDealer;
                TaldevoUserPlace ip = new TaldevoUserPlace();
                String strValue;

                // 緯度
                strValue = data.getLat();
                // Only non-empty strings are copied, so missing dealer fields keep whatever
                // TaldevoUserPlace holds by default.
                if (strValue != null && strValue.length() > 0) {
                    ip.setLat(strValue);
                }

                // Lon
                strValue = data.getLon();
                if (strValue != null && strValue.length() > 0) {
                    ip.setLon(strValue);
                }

                // 店名
                strValue = data.getDealerName();
                if ((strValue != null) && (strValue.length() > 0)) {
                    ip.setPointName(strValue);
                }

                // 住所
                strValue = data.getAddress();
                if (strValue != null && strValue.length() > 0) {
                    ip.setAddrs(strValue);
                }

                // 個人設定ポイントであることを記述（１は個人設定ポイント、０はマイディーラーであるが利用しない）
                ip.setUseKbn(1);

                intent.putExtra(IL008e_PLACE_KBN, il008ePlaceKbn);
                intent.putExtra(IL008e_USER_PLACE, ip);
                setResult(RESULT_OK, intent);

                // finish() does not return early, so the flag reset and the blocker clear after
                // the if chain still run.
                finish();

            }
            else if (manager.getApiResultCode() == -7) {
                // The -7 branch and the generic branch show the same not-connected dialog and both
                // re-enable the two menus.
                menu1State = BaseNormalActivity.MenuStateType.ENABLE;
                menu2State = BaseNormalActivity.MenuStateType.ENABLE;
                DialogBuilder.createDefaultAlertDialog(this,
                        getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text),
                        getString(R.string.btn_il_ok), null).show();

            }
            else {
                menu1State = BaseNormalActivity.MenuStateType.ENABLE;
                menu2State = BaseNormalActivity.MenuStateType.ENABLE;
                DialogBuilder.createDefaultAlertDialog(this,
                        getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text),
                        getString(R.string.btn_il_ok), null).show();
            }

            // Reached for every handled dealer reply except the null-data case, which already
            // reset these before returning.
            isMyDealerLoading = false;
            blocker.clearLock();
        }
    }

    /**
     *
     * アクティビティ開始時の処理.
     *
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     *
     * アクティビティ再開時の処理.
     *
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The download restarts while it is still flagged as pending, for example after onPause
        // cancelled it.
        if (isMyDealerLoading) {

            // マイディーラーリストを取得する
            blocker.setLock(getString(R.string.msg_il_061));

            mydealersDownloader = new MyDealersGetManager(IL008eChangePlaceActivity.this);
            mydealersDownloader.addManagerListener(IL008eChangePlaceActivity.this);
            mydealersDownloader.start();
        }
    }

    /**
     * 所有車、所有者IDからマイディーラーを探す.
     *
     * @param list マイディーラーリスト.
     * @return 該当するマイディーラー. 見つからない場合はnull.
     */
    private MyDealerData getSelectCarMyDealer(List<MyDealerData> list) {
        // The owner id comes from the LocalData singleton and is compared with each dealer's
        // product owner id.
        String prdOwnId = LocalData.getInstance().getProductOwnId();

        for (int i = 0; i < list.size(); i++) {
            MyDealerData pdData = list.get(i);
            // The first match in list order wins, and null is returned when nothing matches.
            if (prdOwnId.equals(pdData.getProductOwnId())) {
                return pdData;
            }
        }

        return null;
    }
}
