/*
 * Shows one saved spot from the application's MySpotBean: its name and address text, a
 * non-interactive map with a pin, and a stack of detail rows (phone, divider, category and an
 * optional sync row). The spot index comes from the "position" intent extra. loadApp runs in the
 * constructor, and createList, called later, picks the point and rebuilds the rows. The map
 * arrives asynchronously, so isMapReady and isInitMap let whichever comes second, the map callback
 * or createList, draw the pin once. Tapping the map or the pin opens an option dialog whose cell
 * ids route to the activity's send methods.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotDetailsActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.MySpotDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoMyspotDataInflater;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * マイスポット詳細のレイアウトです。
 */
public class MySpotDetailsLayout extends LinearLayout {

    private MySpotBean mySpot = null;
    public ProgressBlockerLayout blocker;

    private MySpotDetailsActivity act;

    /**
     * Set by createList and read by the map callback, so the pin can be drawn even when the map
     * becomes ready after the data.
     */
    private TaldevoMySpotPoint idata;
    private int category;

    private ArrayList<DtoMyspotDataInflater> inflaterData;

    public int position;

    /**
     * These cell ids identify the option dialog rows; the click listener switches on them.
     */
    public static final int CELL_ID_SEND_TALDEVO_POCKET = 0;
    public static final int CELL_ID_SEND_NAVI = 1;
    private static final int CELL_ID_CANCEL = 2;
    /**
     * The sync flag value that shows "on"; any other value, including null, shows "off".
     */
    private final String NAVI_POSSESSION_ON = "1";
    // リスト選択肢ダイアログ
    private ListAdapter dialogAdapter;
    private TextView txtSpotNm,  txtSpotAdd;
    private LinearLayout layout_2;
    public ImageButton telIcon;
    public GoogleMap mapV2;
    private boolean isMapReady = false;
    private boolean isInitMap = false;
    public Button btnEdit;

    public MySpotDetailsLayout(MySpotDetailsActivity act, int layout) {
        super(act);
        this.act = act;

        // ボタンにリスナーを登録
        btnEdit = act.findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(act);
        // マップフラグメントにリスナーを登録
        SupportMapFragment map = (SupportMapFragment) act.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is made non-interactive: zoom controls, gestures and the toolbar are off, and
        // tapping either the map or the pin opens the option dialog. The marker listener returns
        // false, so the map's default marker handling still runs as well.
        map.getMapAsync(googleMap -> {
            mapV2 = googleMap;
            mapV2.getUiSettings().setZoomControlsEnabled(false);
            mapV2.getUiSettings().setAllGesturesEnabled(false);
            mapV2.getUiSettings().setMapToolbarEnabled(false);
            mapV2.setOnMapClickListener(latLng -> showOptionDialog());
            mapV2.setOnMarkerClickListener(marker -> {
                showOptionDialog();
                return false;
            });
            // isMapReady is only set on the first callback. If createList has already run, idata
            // is non-null and the pin is drawn now; otherwise createList draws it later.
            if (!isMapReady) {
                isMapReady = true;
                if (idata != null) {
                    initMapView(idata);
                }
            }
        });

        // The launching intent must carry an Integer "position" extra; a missing extra fails when
        // it is unboxed to int.
        position = (Integer) act.getIntent().getSerializableExtra("position");

        // ブロッカーインスタンスを生成
        blocker = act.findViewById(R.id.blocker);
        blocker.clearLock();

        txtSpotNm = act.findViewById(R.id.textView_name);
        txtSpotAdd = act.findViewById(R.id.textView_add);
        layout_2 = act.findViewById(R.id.listLayout);

        // loadApp may finish the activity when no bean exists, but the constructor still returns
        // normally.
        loadApp();
    }

    /**
     * 一覧にデータの設定
     */
    public void createList() {

        inflaterData = new ArrayList<>();

        // position indexes the point list directly, so it must be within its bounds.
        idata = mySpot.getPointList().get(this.position);

        if (isMapReady) {
            initMapView(idata);
        }

        setName(idata);
        // 住所
        setAdd(idata);
        // 電話番号
        settel(idata);
        // 線
        setLine();
        // カテゴリ
        setCategory(idata);
        // 自動同期する
        if (mySpot.isNaviSync()) {
            // The sync row only appears when the bean has navi sync enabled.
            setSnc(idata);
        }

        // 一覧リストを生成
        setListView(inflaterData);
        telIcon = act.findViewById(R.id.telicon);

        // 電話アイコンにリスナーを登録
        telIcon.setOnClickListener(act);
    }

    /**
     * 一覧リストの作成
     */

    public void setListView(ArrayList<DtoMyspotDataInflater> data) {
        // Rows are rendered eagerly into a plain LinearLayout, each preceded by a separator.
        // removeAllViews clears the old rows first, so repeated createList calls do not stack; 4
        // rows give 8 child views.
        MySpotDataAdapter adapter = new MySpotDataAdapter(act, inflaterData);
        layout_2.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Adapterを介してi番目のItemに対してのViewを生成する
            View view = adapter.getView(i, null, layout_2);
            // 区切り線のレイアウトを取り込む
            View line = View.inflate(act, R.layout.line, null);

            layout_2.addView(line);
            layout_2.addView(view);
        }
    }

    /**
     * 地図生成
     */
    private void initMapView(TaldevoMySpotPoint i_data){
        // isInitMap limits the camera move and the marker to once per layout instance. A later
        // createList with changed coordinates does not move the pin.
        if (isMapReady && !isInitMap) {
            isInitMap = true;
            LocationCoordinate2D sendPoint = new LocationCoordinate2D();
            // Latitude and longitude are stored as strings; a non-numeric value makes parseDouble
            // throw NumberFormatException.
            double latitude = Double.parseDouble(i_data.getLat());
            double longitude = Double.parseDouble(i_data.getLon());
            sendPoint.setLocationLatitude(latitude);
            sendPoint.setLocationLongitude(longitude);

            // Centres the camera on the spot at zoom 16.
            MapUtil.moveCamera(mapV2, sendPoint, 16.0F, 0);
            /*--- ピンの設定　緯度，経度を指定 --- */
            LatLng coordinates = new LatLng(sendPoint.getLocationLatitude(), sendPoint.getLocationLongitude());
            MarkerOptions options = new MarkerOptions();
            options.position(coordinates);
            /* アイコンを設定 --- */
            options.icon(BitmapDescriptorFactory.fromResource(jp.ne.taldevo.framework.R.drawable.pin_corner));
            // ピンを立てる
            mapV2.addMarker(options);
        }
    }

    /**
     * スポット名設定 スポット名
     */
    private void setName(TaldevoMySpotPoint Idata) {
        txtSpotNm.setText(Idata.getPoint_name());
    }

    /**
     *  スポット名設定 住所
     */
    private void setAdd(TaldevoMySpotPoint Idata) {

        // A null or empty address shows the error message instead.
        if (Idata.getAddrs() != null && Idata.getAddrs().length() > 0) {
            txtSpotAdd.setText(Idata.getAddrs());
        } else {
            txtSpotAdd.setText(act.getResources().getString(R.string.msg_error_spotadd));
        }

    }

    /**
     * 電話情報
     */
    private void settel(TaldevoMySpotPoint data) {
        DtoMyspotDataInflater item = new DtoMyspotDataInflater();

        // 電話番号表記
        item.setCaption(act.getResources().getString(R.string.lbl_il_017c_tel_no));
        item.setCaptionFont(4);
        // With a phone number, the row shows it in the value1 colour with the call icon. Otherwise
        // it shows a register label in the value3 colour and no call icon.
        if (data.getPhone() != null && data.getPhone().length() > 0) {
            item.setData(data.getPhone());
            item.setDataColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            item.setDataFont(4);
            item.setImgCall(true);
        } else {
            item.setData(act.getResources().getString(R.string.lbl_il_register));
            item.setDataColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
            item.setDataFont(4);
        }
        item.setDetails(true);
        inflaterData.add(item);
    }

    /**
     * 線の追加
     */
    private void setLine() {
        DtoMyspotDataInflater item = new DtoMyspotDataInflater();
        item.setCellLine(true);
        item.setDetails(true);
        inflaterData.add(item);
    }

    /**
     *カテゴリ
     */
    private void setCategory(TaldevoMySpotPoint data) {
        DtoMyspotDataInflater item = new DtoMyspotDataInflater();
        // カテゴリ
        item.setCaption(act.getResources().getString(R.string.lbl_category));
        item.setCaptionFont(4);
        // Falls back to the first category when no id matches. An empty category list shows no
        // name.
        category = 0;
        // Setting i to the list size ends the loop, so the first matching id wins. With category
        // ids [0, 5, 7] and a point id of 7, category becomes 2.
        for (int i = 0; i < mySpot.getCategoryList().size(); i++) {
            if (mySpot.getCategoryList().get(i).getCat_id().equals(data.getCat_id())) {
                category = i;
                i = mySpot.getCategoryList().size();
            }
        }
        item.setData(mySpot.getCategoryList().isEmpty() ? "" : mySpot.getCategoryList().get(category).getCat_name());
        item.setDetails(true);
        item.setDataFont(4);
        inflaterData.add(item);
    }

    /**
     * セット自動同期する
     */
    private void setSnc(TaldevoMySpotPoint Idata) {
        // 自動同期する
        DtoMyspotDataInflater item = new DtoMyspotDataInflater();
        // 自動同期する
        item.setCaption(act.getResources().getString(R.string.lbl_Sync));
        item.setCaptionFont(4);
        item.setSync(true);
        // Only the exact string "1" shows "on"; null or any other value shows "off".
        if (NAVI_POSSESSION_ON.equals(Idata.getSyncFlg())) {
            item.setData(act.getResources().getString(R.string.btn_il_on));
            item.setDataFont(4);
        } else {
            item.setData(act.getResources().getString(R.string.btn_il_off));
            item.setDataFont(4);
        }
        item.setDetails(true);
        inflaterData.add(item);
    }

    /**
     * マイスポットデータを取得
     */
    public void loadApp() {
        mySpot = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        if (mySpot == null) {
            act.finish();
        } else {
            if (mySpot.getPointList() == null) {
                mySpot.setPointList(new ArrayList<>());
            }

            if (mySpot.getCategoryList() == null) {
                mySpot.setCategoryList(new ArrayList<>());
            }
        }
    }

    /**
     * 表示中のスポットデータを取得
     */
    public TaldevoMySpotPoint getIdata() {
        return this.idata;
    }


    /**
     * 「選択肢」ダイアログ表示
     */
    private void showOptionDialog() {
        ArrayList<DtoMotherInflater> itemList = new ArrayList<>();
        // 「インターナビポケット」
        itemList.add(createCell(act.getString(R.string.btn_il_send_internavipocket), CELL_ID_SEND_TALDEVO_POCKET));

        // The car-navi option is only offered when the activity's loaded data allows navi posting
        // and remote support is off. Cancel is always added last.
        if (act.loadApp().isNaviPost() && !LocalData.getInstance().isRemoteSupport()) {
            // 「カーナビ」
            itemList.add(createCell(act.getString(R.string.btn_il_send_carnavi), CELL_ID_SEND_NAVI));
        }

        // 「キャンセル」
        itemList.add(createCell(act.getString(R.string.btn_il_cancel), CELL_ID_CANCEL));

        // 選択肢ダイアログ表示
        dialogAdapter = new ListAdapter(act, itemList);
        DialogBuilder.createCustomAdapterDialog(act, null, dialogAdapter, createDialogListener()).show();
    }

    /**
     * ダイアログ内セル生成
     *
     * @param txt    テキスト
     * @param cellId 判定ID
     * @return 生成したセル
     */
    private DtoCommonInflater createCell(String txt, int cellId) {
        DtoCommonInflater item = new DtoCommonInflater();
        item.setLeft_first_line_text(txt);
        item.setLeft_first_line_text_color(Color.BLACK);
        item.setCellId(cellId);
        return item;
    }

    /**
     * ダイアログ内セルクリック時リスナー生成
     *
     * @return 生成したリスナー
     */
    private DialogInterface.OnClickListener createDialogListener() {
        return (dialog, which) -> {
            // Rows that are not DtoCommonInflater are ignored. Only cancel dismisses the dialog
            // here, and an unmatched cell id does nothing.
            if (!(dialogAdapter.getItem(which) instanceof DtoCommonInflater)) {
                return;
            }

            switch (((DtoCommonInflater) dialogAdapter.getItem(which)).getCellId()) {
                case CELL_ID_SEND_TALDEVO_POCKET:
                    act.sendTaldevoPocket();
                    break;
                case CELL_ID_SEND_NAVI:
                    act.sendNavi();
                    break;
                case CELL_ID_CANCEL:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
            }
        };
    }
}
