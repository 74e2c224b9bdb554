/*
 * Drives the edit screen for one saved spot. It reads the shared spot bean from the application
 * and picks the point at the Intent's "position" index. Name and address go to fixed text views,
 * phone, category and an optional sync flag go into list rows, and the point is pinned on a map
 * that ignores gestures. The map arrives asynchronously, so both createList and the map callback
 * call initMapView, and the isMapReady and isInitMap flags make the first pin happen once,
 * whichever runs second. Child screen results come back through changeList, which edits fields and
 * rows in place; setEditParam packs the edited values into a new point, and editList or deleteList
 * write the point list back.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.MySpotDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoMyspotDataInflater;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * マイスポットデータ編集画面レイアウト<br>
 *
 */
public class MySpotEditLayout extends ListLayout {

    /**
     * Shared bean loaded from the application by loadApp; its point and category lists are
     * replaced with empty lists when null.
     */
    private MySpotBean mySpot = null;
    private ArrayList<DtoMyspotDataInflater> inflaterData;
    private MySpotDataAdapter adapter;
    private String spotNm = "";
    private LocationCoordinate2D spotLocation = null;
    private String address = "";
    private String telno = "";
    private String categoryNm = "";
    /**
     * Row being built or edited; every edit method reuses this one field, so each sets it before
     * removing and reinserting the row.
     */
    private DtoMyspotDataInflater item;
    /**
     * Index into the bean's category list, not a category id; setEditParam converts it back to an
     * id.
     */
    private int category;
    private String errName = "";
    /**
     * Sync flag as read in setSnc and later replaced through setSyncFlg; "1" means checked and any
     * other value, null included, means unchecked.
     */
    private String syncFlg;
    /**
     * Point being edited, taken from the point list in createList; the map callback only pins it
     * once this is set.
     */
    private TaldevoMySpotPoint mySpotPoint;
    public GoogleMap mapV2;

    public Button btnRegistration;
    public Button btnDelete;

    /**
     * Cell ids tag rows for the activity. The POS_ values are the adapter indexes of those rows:
     * tel is added first, then a divider, then category, then sync, and the edit methods reinsert
     * at 0, 2 and 3 to keep that order.
     */
    public final int ID_TEL = 2;
    public final int ID_CATEGORY = 3;
    public final int ID_SYN = 4;
    public final int POS_TEL = 0;
    public final int POS_CATEGORY = 2;
    public final int POS_SYN = 3;

    /**
     * Request codes that changeList switches on to decide which extra to read from the result
     * Intent.
     */
    public final int REQUEST_CODE_NAME = 0;
    public final int REQUEST_CODE_SPOT = 1;
    public final int REQUEST_CODE_ADD = 2;
    public final int REQUEST_CODE_TEL = 3;
    public final int REQUEST_CODE_CATE = 4;

    public ProgressBlockerLayout blocker;

    public int position;
    public TextView txtSpotNm;
    public LinearLayout nmCell;
    public TextView txtSpotAdd;
    public LinearLayout addCell;
    /**
     * isMapReady is set once the map callback has run; isInitMap makes initMapView pin the spot
     * only once, although both the callback and createList call it.
     */
    private boolean isMapReady = false;
    private boolean isInitMap = false;

    /**
     * コンストラクタ<br>
     * @param act MySpotEditActivity
     */
    public MySpotEditLayout(MySpotEditActivity act, int normalColor) {
        super(act, normalColor);
        this.act = act;

        btnRegistration = (Button) act.findViewById(R.id.btn_registration);
        btnRegistration.setOnClickListener(act);

        // Stays disabled until changeList runs, so saving is offered only after a child screen has
        // returned a result.
        btnRegistration.setEnabled(false);

        btnDelete = (Button) act.findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(act);

        listView.setOnItemClickListener(act);

        blocker = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        blocker.clearLock();

        SupportMapFragment mapFragment = (SupportMapFragment) act.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map ignores zoom and gestures but still forwards map and marker taps to the
        // activity.
        mapFragment.getMapAsync(googleMap -> {
            mapV2 = googleMap;

            mapV2.getUiSettings().setZoomControlsEnabled(false);
            mapV2.getUiSettings().setAllGesturesEnabled(false);
            mapV2.getUiSettings().setMapToolbarEnabled(false);
            mapV2.setOnMapClickListener(act);
            mapV2.setOnMarkerClickListener(act);

            // If createList has already run, mySpotPoint is set and the pin is placed here;
            // otherwise createList places it when it runs.
            if(!isMapReady) {
                isMapReady = true;
                if(mySpotPoint != null) {
                    initMapView(mySpotPoint);
                }
            }
        });

        Intent intent = act.getIntent();

        // The launching Intent must carry an Integer "position" extra, since a missing one cannot
        // be unboxed. It indexes the bean's point list in createList, editList and deleteList.
        position = (Integer) intent.getSerializableExtra("position");

        txtSpotNm = (TextView) act.findViewById(R.id.spot_nm);
        nmCell = (LinearLayout) act.findViewById(R.id.spot_nm_cell);
        nmCell.setOnClickListener(act);

        txtSpotAdd = (TextView) act.findViewById(R.id.spot_add);
        addCell = (LinearLayout) act.findViewById(R.id.spot_add_cell);
        addCell.setOnClickListener(act);

        // When there is no bean, loadApp finishes the activity and mySpot stays null, so
        // createList must not be called.
        loadApp();
    }

    /**
     * リスト作成<br>
     */
    public void createList() {
	    // Rebuilds the rows from scratch. The list gets tel (index 0), a divider (1), category (2)
	    // and, only when the bean's navi sync is on, the sync row (3).
	    inflaterData = new ArrayList<>();

        // Stores the point in the field so that a map callback arriving later can still pin it.
        TaldevoMySpotPoint point = mySpotPoint = mySpot.getPointList().get(position);
        if(isMapReady) {
            initMapView(point);
        }

	    setName(point);
	    setAdd(point);
	    setTel(point);
	    setLine();
	    setCategory(point);
	    if(mySpot.isNaviSync() == true) {
	        setSnc(point);
	    }

	    adapter = new MySpotDataAdapter(act, inflaterData);
	    listView.setAdapter(adapter);
    }

    /**
     * Parses the point's lat and lon strings with Double.parseDouble, so they must be decimal
     * text. It also seeds spotLocation, which setEditParam then prefers over the stored strings.
     * Zoom 16 and the pin_corner icon match drawingPin.
     */
    private void initMapView(TaldevoMySpotPoint point) {
        if(isMapReady && !isInitMap) {
            isInitMap = true;
            // 座標
            double latitude = Double.parseDouble(point.getLat());
            double longitude = Double.parseDouble(point.getLon());

            //スポット登録場所の座標
            spotLocation = new LocationCoordinate2D();
            spotLocation.setLocationLatitude(latitude);
            spotLocation.setLocationLongitude(longitude);
            if(point.getAddrs() != null) {
                spotLocation.setLocationName(point.getAddrs());
            }

            MapUtil.moveCamera(mapV2, spotLocation, 16f, 0);

            LatLng latLng = new LatLng(spotLocation.getLocationLatitude(), spotLocation.getLocationLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(jp.ne.taldevo.framework.R.drawable.pin_corner));

            mapV2.addMarker(markerOptions);
        }
    }

    /**
     * ピン描画<br>
     */
    public void drawingPin() {
        // Redraws after a location pick: it clears any earlier marker and pins the current
        // spotLocation. It does nothing before the map is ready or while no location is known.
        if(isMapReady && spotLocation != null) {
            mapV2.clear();

            MapUtil.moveCamera(mapV2, spotLocation, 16f, 0);

            LatLng latLng = new LatLng(spotLocation.getLocationLatitude(), spotLocation.getLocationLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(jp.ne.taldevo.framework.R.drawable.pin_corner));

            mapV2.addMarker(markerOptions);
        }
    }

    private void setName(TaldevoMySpotPoint point) {
        // Name and address are shown in fixed views above the list, not as rows.
        spotNm = point.getPoint_name();
        editMyspotNm();
    }

    private void setAdd(TaldevoMySpotPoint point) {
        address = point.getAddrs();
        editAddress();
    }

    private void setTel(TaldevoMySpotPoint point) {
        item = new DtoMyspotDataInflater();
        item.setCaption(act.getResources().getString(R.string.lbl_il_017c_tel_no));
        item.setCaptionFont(4);
        telno = point.getPhone();
        // A null or empty number shows the register label in the secondary colour instead; telno
        // still keeps the raw value, which may be null.
        if(point.getPhone() != null && point.getPhone().length() > 0) {
            item.setData(telno);
            item.setDataColor(
                    act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            item.setDataFont(4);
        }
        else {
            item.setData(act.getResources().getString(R.string.lbl_il_register));
            item.setDataColor(
                    act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
            item.setDataFont(4);
        }
        item.setCellId(ID_TEL);
        item.setClick(true);
        item.setNextPage(true);
        inflaterData.add(item);
    }

    private void setLine() {
        DtoMyspotDataInflater place = new DtoMyspotDataInflater();
        place.setCellLine(true);
        inflaterData.add(place);
    }

    private void setCategory(TaldevoMySpotPoint point) {
        item = new DtoMyspotDataInflater();
        category = 0;
        // Linear search for the point's category id; setting i to the size ends the loop at the
        // first match. With no match the index stays 0, so the list must hold at least one
        // category. Example: with ids "0", "5", "9", a point with id "5" gives 1 and a point with
        // id "7" gives 0.
        for (int i = 0; i < mySpot.getCategoryList().size(); i++) {
            if (mySpot.getCategoryList().get(i).getCat_id().equals(point.getCat_id())) {
                category = i;
                i = mySpot.getCategoryList().size();
            }
        }
        categoryNm = mySpot.getCategoryList().get(category).getCat_name();
        item.setCaption(act.getResources().getString(R.string.lbl_category));
        item.setCaptionFont(4);
        item.setData(categoryNm);
        item.setDataFont(4);
        item.setCellId(ID_CATEGORY);
        item.setNextPage(true);
        item.setClick(true);
        inflaterData.add(item);
    }

    private void setSnc(TaldevoMySpotPoint point) {
        item = new DtoMyspotDataInflater();
        item.setCaption(act.getResources().getString(R.string.lbl_Sync));
        item.setCaptionFont(4);
        syncFlg = point.getSyncFlg();
        // Only the string "1" turns the check on; any other value, null included, leaves it off.
        if("1".equals(syncFlg)) {
            item.setRight_outer_check(true, true);
        }
        else {
            item.setRight_outer_check(true, false);
        }
        item.setCellId(ID_SYN);
        inflaterData.add(item);
    }

    /**
     * リスト変更<br>
     * @param requestCode リクエストコード
     * @param data 値の格納されたIntent
     */
    public void changeList(int requestCode, Intent data) {
        // Any returned result marks the form as changed and enables saving, even if the value is
        // unchanged.
        btnRegistration.setEnabled(true);
        switch (requestCode) {
            case REQUEST_CODE_NAME:
                spotNm = data.getStringExtra("STRING_DATA");
                // A result with no text is stored as an empty name rather than null.
                if(spotNm == null) {
                    spotNm = "";
                }
                editMyspotNm();
                break;
            case REQUEST_CODE_SPOT:
                // The "place_data" extra must be present, because its location name is read at
                // once; a non-empty "spot" extra also replaces the name.
                spotLocation = (LocationCoordinate2D) data.getSerializableExtra("place_data");
                address = spotLocation.getLocationName();
                if(data.getStringExtra("spot") != null && data.getStringExtra("spot").length() > 0) {
                    spotNm = data.getStringExtra("spot");
                }
                changeSpot();
                break;
            case REQUEST_CODE_ADD:
                address = data.getStringExtra("STRING_DATA");
                if(address == null) {
                    address = "";
                }
                editAddress();
                break;
            case REQUEST_CODE_TEL:
                telno = data.getStringExtra("STRING_DATA");
                if(telno == null) {
                    telno = "";
                }
                changeTelno();
                break;
            case REQUEST_CODE_CATE:
                // The returned position is a category-list index, used directly by editCategory
                // and setEditParam.
                category = data.getExtras().getInt("position");
                changeCategory();
                break;
        }
    }

    /**
     * Repins the map and, only when the picked place has a name, refreshes the name and address
     * views before redrawing the list.
     */
    private void changeSpot() {
        drawingPin();
        if(hasAddData()) {
            editLocation();
        }
        updateList();
    }

    private void editLocation() {
        address = spotLocation.getLocationName();
        if(spotNm != null && spotNm.length() > 0) {
            editMyspotNm();
        }
        // Each row that is a DtoMyspotDataInflater is stored in item and the address view is set
        // again from address; the rows themselves are not changed here.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof DtoMyspotDataInflater) {
                item = adapter.getItem(i);
                if(hasAddData()) {
                    editAddress();
                }
            }
        }
    }

    /**
     * 対象位置データ保持<br>
     */
    private boolean hasAddData() {
        // Requires spotLocation to be non-null; returns true only for a non-empty location name.
        return spotLocation.getLocationName() != null && spotLocation.getLocationName().length() > 0;
    }

    private void editMyspotNm() {
        txtSpotNm.setText(spotNm);
    }

    private void editAddress() {
        // A null or empty address shows the error message text in place of the value.
        if(address != null && address.length() > 0) {
            txtSpotAdd.setText(address);
        }
        else {
            txtSpotAdd.setText(act.getResources().getString(R.string.msg_error_spotadd));
        }
    }

    private void changeTelno() {
        // getSelectCell must return the tel row, because editTelno reinserts whatever it gets at
        // index 0.
        item = (DtoMyspotDataInflater) getSelectCell();
        editTelno();
        updateList();
    }

    private void editTelno() {
        // Removing the row and then inserting it at POS_TEL keeps its index while its data
        // changes. Unlike setTel, a present number here also turns on the call image.
        adapter.remove(item);
        item.setCaption(act.getResources().getString(R.string.lbl_il_017c_tel_no));
        if(telno != null && telno.length() > 0) {
            item.setData(telno);
            item.setImgCall(true);
            item.setDataColor(
                    act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        }
        else {
            item.setData(act.getResources().getString(R.string.lbl_il_register));
            item.setDataColor(
                    act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        }
        adapter.insert(item, 0);
    }

    private void changeCategory() {
        // The selected cell must be the category row, because editCategory puts it back at index
        // 2.
        item = (DtoMyspotDataInflater) getSelectCell();
        editCategory();
        updateList();
    }

    private void editCategory() {
        adapter.remove(item);
        // Reads the name by index, so category must lie within the category list.
        categoryNm = mySpot.getCategoryList().get(category).getCat_name();
        item.setCaption(act.getResources().getString(R.string.lbl_category));
        item.setData(categoryNm);
        adapter.insert(item, 2);
    }

    /**
     * 同期変更<br>
     */
    public void changeSync() {
        // Reads the flag stored by setSyncFlg; the selected cell must be the sync row, which
        // editSync reinserts at index 3.
        item = (DtoMyspotDataInflater) getSelectCell();
        editSync();
        updateList();
    }

    private void editSync() {
        adapter.remove(item);
        item.setCaption(act.getResources().getString(R.string.lbl_Sync));
        if("1".equals(getSyncFlg())) {
            item.setRight_outer_check(true, true);
        }
        else {
            item.setRight_outer_check(true, false);
        }
        adapter.insert(item, 3);
    }

    /**
     * アプリ読込<br>
     */
    public void loadApp() {
        // Keeps the application's bean; with none, the screen closes at once. Null lists are
        // replaced with empty ones so later lookups need no null checks.
        mySpot = ((TaldevoLincApplication) act.getApplication()).getMySpot();
        if (mySpot == null) {
            act.finish();
            return;
        } else {
            if(mySpot.getPointList() == null) {
                mySpot.setPointList(new ArrayList<>());
            }
            if(mySpot.getCategoryList() == null) {
                mySpot.setCategoryList(new ArrayList<>());
            }
        }
    }

    /**
     * アプリ保存<br>
     */
    public void saveApp() {
        ((TaldevoLincApplication) act.getApplication()).setMySpot(mySpot);
    }

    /**
     * マイスポットポイント設定<br>
     * @return マイスポットポイント
     */
    public ArrayList<TaldevoMySpotPoint> setEditParam() {
        // The local list shadows the mySpotPoint field, hence the this. prefix below; the result
        // always holds exactly one new point.
        ArrayList<TaldevoMySpotPoint> mySpotPoint = new ArrayList<>();
        TaldevoMySpotPoint point = new TaldevoMySpotPoint();
        // Keeps the original point number so the edit targets the same record.
        point.setPoint_num(this.mySpotPoint.getPoint_num());
        // spotLocation is set once the map pins the spot or a place is picked; before that, the
        // stored lat and lon strings are reused. For example, 35.68 becomes "35.68" through
        // String.valueOf.
        if(spotLocation != null) {
            point.setLat(String.valueOf(spotLocation.getLocationLatitude()));
            point.setLon(String.valueOf(spotLocation.getLocationLongitude()));
        }
        else {
            point.setLat(this.mySpotPoint.getLat());
            point.setLon(this.mySpotPoint.getLon());
        }
        point.setPoint_name(spotNm);
        point.setAddrs(address);
        point.setPhone(telno);
        // The sync flag is written only when navi sync is on: "1" stays "1" and anything else,
        // null included, becomes "0". When sync is off, the flag is left unset.
        if(mySpot.isNaviSync()) {
            if("1".equals(getSyncFlg())) {
                point.setSyncFlg("1");
            }
            else {
                point.setSyncFlg("0");
            }
        }
        // Converts the category index back to its id.
        point.setCat_id(mySpot.getCategoryList().get(category).getCat_id());
        mySpotPoint.add(point);
        return mySpotPoint;
    }

    /**
     * 対象IDのマイスポットデータを更新<br>
     * @param tempPoint 更新するマイスポットデータ
     * @param mPoint 登録するマイスポットデータ
     */
    public void editList(TaldevoMySpotPoint tempPoint, TaldevoMySpotPoint mPoint) {
        // Replaces the point at the same index so list order is kept, then sets the isDisp flags
        // of both list layouts to true.
        mySpot.getPointList().remove(position);
        mySpot.getPointList().add(position, mPoint);
        MySpotLayout.isDisp = true;
        MySpotCategoryLayout.isDisp = true;
        // If the old point had a sync flag and it differs from the new one, dialog 2 is shown
        // instead of closing. For example, "0" to "1" shows it, while a null old flag always
        // closes the screen.
        if(tempPoint.getSyncFlg() != null && !tempPoint.getSyncFlg().equals(mPoint.getSyncFlg())) {
            act.showDialog(2);
        }
        else {
            act.finish();
        }
    }

    /**
     * 対象マイスポットポイント削除<br>
     */
    public void deleteList() {
        // Removes the point by index only; unlike editList, it does not close the screen.
        mySpot.getPointList().remove(position);
        MySpotLayout.isDisp = true;
        MySpotCategoryLayout.isDisp = true;
    }

    @Override
    public void updateList() {
        // Rows are edited in place, so only a redraw is needed.
        adapter.notifyDataSetChanged();
    }

    /**
     * @return spotNm
     */
    public String getSpotNm() {
        return spotNm;
    }

    /**
     * @return spotLocation
     */
    public LocationCoordinate2D getSpotLocation() {
        return spotLocation;
    }

    /**
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return telno
     */
    public String getTelno() {
        return telno;
    }

    /**
     * @return categoryNm
     */
    public String getCategoryNm() {
        return categoryNm;
    }

    /**
     * @return listView
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * @return position
     */
    public int getPosition() {
        return position;
    }

    /**
     * 同期用フラグ設定<br>
     * @param syncFlg 同期用フラグ
     */
    public void setSyncFlg(String syncFlg) {
        this.syncFlg = syncFlg;
    }

    /**
     * 同期用フラグ取得<br>
     * @return 同期用フラグ
     */
    public String getSyncFlg() {
        return syncFlg;
    }

    /**
     * マイスポットデータ取得<br>
     * @return マイスポットデータ
     */
    public TaldevoMySpotPoint getIdata() {
        return mySpotPoint;
    }

    /**
     * @return errName
     */
    public String getErrName() {
        return errName;
    }

    /**
     * @param errName 設定する errName
     */
    public void setErrName(String errName) {
        this.errName = errName;
    }
}
