/*
 * Lets the user pick a map location, starting from a location passed in the Intent, the device's
 * current position or fixed default coordinates, and returns the chosen coordinates and name to
 * the caller. The map is set up asynchronously; once ready it starts location tracking and calls
 * dispMap, which centres the camera and may start a reverse geocode. Dragging the map, a keyword
 * geocode search or the current-place button each update the shared `location` object, then call
 * getLocationName to reverse geocode it. receiveEvent handles both API results and enables the
 * decision button only when a reply matches the current coordinates. The decision button pins the
 * centre and finishes through onFinishWithResult.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import static jp.ne.taldevo.framework.api.TaldevoGeocodeSearch.TaldevoGeocodeSearchCharset.TaldevoGeocodeSearchCharsetUtf8;
import static jp.ne.taldevo.framework.api.TaldevoGeocodeSearch.TaldevoGeocodeSearchDatum.TaldevoGeocodeSearchDatumTypeWGS84;
import static jp.ne.taldevo.framework.api.TaldevoGeocodeSearch.TaldevoGeocodeSearchUnit.TaldevoGeocodeSearchUnitDegree;
import static jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderCharset.TaldevoMultipleReverseGeocoderCharsetUtf8;
import static jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderDatum.TaldevoMultipleReverseGeocoderDatumTypeWGS84;
import static jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderUnit.TaldevoMultipleReverseGeocoderUnitDegree;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.fragment.TouchWrappedSupportMapFragment;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.TouchableWrapper;
import jp.co.ralvivia.htc.hondatotalcare.util.LocationPresenter;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.api.TaldevoGeocodeSearch;
import jp.ne.taldevo.framework.api.TaldevoGeocodeSearch.TaldevoGeocodeSearchErrorCode;
import jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoGeocodePoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 場所確認画面共通クラス
 */
public class IL014dCommonMapActivity extends BaseMapMsgActivity implements GestureDetector.OnGestureListener, View.OnClickListener,
        TextView.OnEditorActionListener, ManagerListenerIF {

    /**
     * Camera move duration passed to MapUtil.moveCamera for animated moves; dispMap passes 0
     * instead when jumping to the current or default position.
     */
    private static final int MAP_MOVE_DURATION = 200;

    /** パーミッション リクエストコード ：位置情報 */
    private static final int REQUEST_PERMISSION_LOCATION = 1001;

    /**
     * Reverse geocoding request in flight; onPause cancels it and sets it to null, and onResume
     * rebuilds it from mlat and mlon if getflg_act1 is still set.
     */
    private TaldevoMultipleReverseGeocoder reverseGeocoder;
    /**
     * Keyword geocode request in flight; onPause cancels it and onResume reruns it with `word` if
     * getflg_act2 is still set.
     */
    private TaldevoGeocodeSearch geocodeSearch;
    private TextView add;
    private TouchWrappedSupportMapFragment mapFragment;
    private Button btn_il_decision;

    /**
     * Latitude strings sent to the reverse geocoder, kept with mlon so onResume can repeat the
     * last request. They hold one point, or two identical points while nowPlaceFlg is set.
     */
    private List<String> mlat;
    private List<String> mlon;
    
    /**
     * Latest device position from the location presenter; null until a fix arrives and reset to
     * null by gpsStop, which the current-place button checks.
     */
    private LatLng gp = null;
    public float DEFAUT_ZOOM_LEVEL = 16f;
    private ProgressBlockerLayout blocker;
    private ImageButton btn_nowPlace = null;
    private EditText keyword = null;
    private GoogleMap mapV2 = null;
    /**
     * Location being edited and returned to the caller; dispMap, the drag runnable and the geocode
     * handlers all change it in place or replace it.
     */
    private LocationCoordinate2D location = null;
    /**
     * Only with event_flg true and Decision_flg false does onFling start the drag update.
     */
    private boolean event_flg = false;
    /**
     * True while a reverse geocode result is pending, so onResume can restart it after onPause
     * cancelled it.
     */
    private boolean getflg_act1 = false;
    /**
     * True while a keyword geocode result is pending, so onResume can restart it after onPause
     * cancelled it.
     */
    private boolean getflg_act2 = false;
    /**
     * Set when a search result was chosen, so the next matching reverse geocode reply shows
     * selectName instead of the geocoded name; cleared once that reply is shown.
     */
    private boolean listselectflg = false;
    private String word = "";
    /**
     * A reverse geocoded name equal to this string is treated as having no name and is not stored.
     */
    private final String STR_ERROR = "ERROR";
    /**
     * True while the first reverse geocode for a current or default position is pending. The
     * current-place button ignores taps meanwhile, and receiveEvent expects a two-point reply.
     */
    private boolean nowPlaceFlg = false;
    /**
     * Name of the last geocode search result, shown in the label and returned as the "spot" extra.
     */
    private String selectName = "";
    private boolean Decision_flg = false;
    /**
     * Chooses whether onFinishWithResult adds the "spot" extra; set by search results and cleared
     * by map touches and dispMap's current-position branch.
     */
    private boolean isSearchedPlace = false;
    private UiSettings uiSet = null;
    /**
     * Set in the getMapAsync callback; dispMap, setCenterPin and the drag runnable do nothing with
     * the map until it is true.
     */
    private boolean isMapReady = false;

    private LocationPresenter mLocationPresenter;
    /** 表示位置設定済みフラグ true:設定済み false:未設定 */
    private boolean mIsLocationConfigured;

    /** 位置情報サービス有効化ダイアログ表示済みフラグ */
    private boolean mIsShowedEnableLocationServiceDialog;

    /**
     * バンドルキー ：位置情報の受け渡しに使用
     */
    public static final String INTENT_KEY="place_data";

    /**
     * 現在地未取得時の既定位置（緯度）
     */
    double latitudefornotsvc = 35.672141;

    /**
     * 現在地未取得時の既定位置（経度）
     */
    double longitudefornotsvc = 139.723799;

    /**
     * Builds the screen, reads an optional starting location from the Intent under INTENT_KEY, and
     * wires the buttons and search box. Map-dependent work is deferred to setMapLayout's callback,
     * and onResume handles pending requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, because Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.il014d_common_map_activity);
        
        mLocationPresenter = new LocationPresenter(this);

        Typeface type = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView txt = (TextView)findViewById(R.id.TextView01);
        txt.setTypeface(type);
        
        btn_il_decision = (Button)findViewById(R.id.Button02);
        btn_il_decision.setTypeface(type);

        // If the caller passed a location it is used as is and GPS fixes will not move the map;
        // otherwise an empty one is created and filled from GPS or default coordinates by dispMap.
        location = (LocationCoordinate2D)getIntent().getSerializableExtra(INTENT_KEY);
        mIsLocationConfigured = location != null;
        if (!mIsLocationConfigured) {
            location = new LocationCoordinate2D();
        }

        // ローディングブロッカー
        blocker = (ProgressBlockerLayout)findViewById(R.id.blocker);
        // Clears any loading lock so the screen starts unblocked.
        blocker.clearLock();

        btn_nowPlace = (ImageButton)findViewById(R.id.Button03);
        btn_nowPlace.setOnClickListener(this);
        
        btn_il_decision.setOnClickListener(this);
        
        add = (TextView)findViewById(R.id.TextView02);
        // The address label shows the "moving" text until the first reverse geocode reply arrives.
        add.setText(getString(R.string.lbl_il_moving));
        add.setTypeface(type);
        
        keyword = (EditText)findViewById(R.id.editText1);
        keyword.setTypeface(type);
        // Starts a search on the keyboard search action or on a key-up event. The listener returns
        // true for every action, so the editor never applies its own default handling.
        keyword.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getAction() == MotionEvent.ACTION_UP)){
                search(v);
            }
            return true;
        });
        keyword.setOnClickListener(this);
        setMapLayout();
    }

    /**
     * 地図レイアウトを設定します。
     */
    private void setMapLayout(){
        // Assumes the layout's R.id.map fragment is a TouchWrappedSupportMapFragment; the cast
        // fails otherwise.
        mapFragment = (TouchWrappedSupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        // Runs on the main thread once the map exists. It is the first point where GPS is started
        // and dispMap can work, because both need isMapReady.
        mapFragment.getMapAsync(map -> {
            isMapReady = true;
            mapV2 = map ;
            mapV2.setIndoorEnabled(false);
            // 位置情報ボタンは制御ボタンとして自作するため非表示とする
            mapV2.setMyLocationEnabled(false);
            mapV2.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mapV2.setTrafficEnabled(false);

            uiSet = mapV2.getUiSettings();
            uiSet.setAllGesturesEnabled(true);
            uiSet.setZoomControlsEnabled(false);
            // 位置情報ボタンは制御ボタンとして自作するためここでは非表示にする
            uiSet.setMyLocationButtonEnabled(false);
            uiSet.setCompassEnabled(true);
            // 画面下部のボタン（GoogleMapを別アプリで開くボタン）を非表示にする
            uiSet.setMapToolbarEnabled(false);
            uiSet.setTiltGesturesEnabled(false);
            // Tapping a marker toggles its info window. Returning true when hiding consumes the
            // tap; returning false after showing lets the map run its default marker handling.
            mapV2.setOnMarkerClickListener(marker -> {
                if(marker.isInfoWindowShown()){
                    marker.hideInfoWindow();
                    return true;
                }
                marker.showInfoWindow();
                return false;
            });
            // infoWindow押下時の動作を指定
            mapV2.setOnInfoWindowClickListener(marker -> {
                // タッチされたマーカーを指定し、InfoWindowを閉じる
                marker.hideInfoWindow();
            });

            // Registers the touch listener whose touch-down starts the delayed re-centre and
            // reverse geocode.
            mapFragment.setUpdateMapAfterUserInterection(mapTouchListenr);

            // Starting GPS here, not only in onResume, makes sure a fix can reach dispMap once the
            // map is usable.
            checkPermissionAndStartGps();

            // 地図表示実行
            dispMap();
        });//onMapReady
    }

    /**************************************************************/

    @Override
    protected void onPause() {
        // Cancels both geocoding calls and stops location updates while the screen is hidden.
        // getflg_act1 and getflg_act2 are left set so onResume can restart the cancelled calls.
        super.onPause();
        blocker.clearLock();
        if (reverseGeocoder != null) {
            reverseGeocoder.cancel();
            reverseGeocoder = null;
        }

        if (geocodeSearch != null) {
            geocodeSearch.cancel();
            geocodeSearch = null;
        }

        gpsStop();
        
    }

    /**
     * onStart
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A reverse geocode cancelled by onPause is resent with the same mlat and mlon, so the
        // reply still matches location and receiveEvent accepts it.
        if (reverseGeocoder == null && true == getflg_act1 ) {
            add.setText(getString(R.string.lbl_il_addres_get));

            reverseGeocoder = new TaldevoMultipleReverseGeocoder(IL014dCommonMapActivity.this, mlat, mlon);
            reverseGeocoder.setDatum(TaldevoMultipleReverseGeocoderDatumTypeWGS84);
            reverseGeocoder.setUnit(TaldevoMultipleReverseGeocoderUnitDegree);
            reverseGeocoder.setCharset(TaldevoMultipleReverseGeocoderCharsetUtf8);
            reverseGeocoder.addManagerListener(this);
            reverseGeocoder.start();

        }

        // Reruns a keyword search cancelled by onPause with the same `word`, blocking the screen
        // again until receiveEvent clears it.
        if (geocodeSearch == null && true == getflg_act2) {
            blocker.setLock(getString(R.string.lbl_il_scerch));

            geocodeSearch = new TaldevoGeocodeSearch(IL014dCommonMapActivity.this, word);
            geocodeSearch.setDatum(TaldevoGeocodeSearchDatumTypeWGS84);
            geocodeSearch.setUnit(TaldevoGeocodeSearchUnitDegree);
            geocodeSearch.setCharset(TaldevoGeocodeSearchCharsetUtf8);
            geocodeSearch.addManagerListener(this);
            geocodeSearch.start();

        }
        
        // GPS起動
        checkPermissionAndStartGps();
        
    }

    @Override
    protected void onDestroy() {
        // Stops location updates for good and drops the presenter; gpsStart and gpsStop must not
        // run after this.
        super.onDestroy();
        mLocationPresenter.stopObserve();
        mLocationPresenter = null;
    }

    /**
     * 表示座標が移動しているレイアウト設定を行う
     */
    private void setMovingLayout() {
        // Puts the screen in the "moving" state: the label says moving, and the decision button is
        // greyed and not clickable until a reverse geocode reply matches.
        add.setText(getString(R.string.lbl_il_moving));
        btn_il_decision.setClickable(false);
        btn_il_decision.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * 位置情報パーミッションがある場合、GPSを起動する。
     * パーミッションが無い場合はパーミッションを要求する。
     */
    private boolean mIsRequestedPermissions = false;
    /**
     * Called from the map-ready callback and from every onResume. The permission dialog is
     * requested only once per activity instance; if permission is still missing afterwards,
     * tracking is stopped and gp cleared, so the current-place button shows the no-location alert.
     */
    private void checkPermissionAndStartGps() {
        if (isLocationPermissionGranted()) {
            gpsStart();
        }else{
            if(mIsRequestedPermissions){
                gpsStop();
            }else{
                mIsRequestedPermissions = true;
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        },
                        REQUEST_PERMISSION_LOCATION
                );
            }
        }
    }

    /**
     * 位置情報パーミッションが許可されているか
     * @return true:許可済, false:未許可
     */
    private boolean isLocationPermissionGranted(){
        // Both fine and coarse location must be granted; either one alone counts as not granted.
        return ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    // パーミッションのチェック処理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this screen's location request code is handled; others fall through with no effect.
        switch (requestCode){
            case REQUEST_PERMISSION_LOCATION:
                if(isLocationPermissionGranted()) {
                    gpsStart();
                }else{
                    gpsStop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * GPS開始
     */
    private void gpsStart() {
        // First checks whether the device location service is on. If it is and no location has
        // been set, one position is fetched to centre the map; if it is off, setting() offers the
        // settings screen.
        mLocationPresenter.checkLocationServiceAvailable()
                .completed(enabled ->{
                    if(enabled){
                        // 位置情報サービスが有効
                        if(!mIsLocationConfigured){
                            // 前画面から受け取った位置情報が未設定
                            mLocationPresenter.getLocation().succeeded(location -> {
                                if(location != null) {
                                    double lat = location.getLatitude();
                                    double lon = location.getLongitude();
                                    // Coordinates at or below 0.0001 count as missing, so a fix
                                    // such as 35.6 / -0.5 is ignored here and the map is not
                                    // moved.
                                    if(lat <= 0.0001 || lon <= 0.0001){
                                        // 緯度経度が未設定の場合は処理なし。
                                    }else {
                                        mIsLocationConfigured = true;
                                        gp = new LatLng(lat, lon);
                                        // Replacing location with a new object lets dispMap take
                                        // its current-position branch and copy gp into it.
                                        this.location = new LocationCoordinate2D();
                                        // 初回に現在地をマップの表示位置とする。
                                        dispMap();
                                    }
                                }
                            }).failed(e->{
                                // 現在位置が取得できない場合はアラート表示のみ
                                DialogBuilder.createDefaultAlertDialog(this, "", getString(R.string.msg_il_088), getString(R.string.btn_il_ok), null).show();
                            }).start();
                        }
                    }else{
                        setting();
                    }
                }).start(this);

        // Independently of the check above, polls for positions at a 5000 ms interval with high
        // accuracy, keeping gp current for the current-place button. The first fix, if no location
        // is configured, also centres the map.
        mLocationPresenter.observe()
                .request(LocationRequest.create().setInterval(5000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .changed(location -> {
                    if(location != null) {
                        gp = new LatLng(location.getLatitude(), location.getLongitude());
                        if(!mIsLocationConfigured){
                            mIsLocationConfigured = true;
                            dispMap();
                        }
                    }
                }).start();
    }

    /**
     * GPS停止
     */
    private void gpsStop() {
        // Stops polling and clears gp, so the current-place button treats the position as unknown
        // until tracking restarts.
        mLocationPresenter.stopObserve();
        gp = null;
    }

    /**
     * 現在地を表示する
     */
    private void dispMap() {
        // Returns early until the map callback has run, because both branches move the camera on
        // mapV2.
        if(!isMapReady) {
            return;
        }

        // The decision button stays disabled until a reverse geocode reply for the new position
        // arrives in receiveEvent.
        btn_il_decision.setClickable(false);
        btn_il_decision.setTextColor(getResources().getColor(R.color.gray));

        // Either coordinate at or below 0.0001 means no location is set: the latest GPS position
        // is used, or the fixed default coordinates if gp is null. The name becomes the coordinate
        // label and a reverse geocode is started.
        if (location.getLocationLatitude() <= 0.0001 || location.getLocationLongitude() <= 0.0001) {
            // 位置情報が未設定の場合は「現在地」とする

            // 現在地が取得済みならその座標、未取得なら既定の座標をセットする
            if(gp != null) {
                location.setLocationLatitude(gp.latitude);
                location.setLocationLongitude(gp.longitude);
            } else {
                location.setLocationName("");
                location.setLocationLatitude(latitudefornotsvc);
                location.setLocationLongitude(longitudefornotsvc);
            }

            // The name is first set to a label built from the coordinates, so the location still
            // has a readable name if the geocoder returns no name.
            location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm),
                    location.getLocationLatitude(),location.getLocationLongitude()));

            // Marks the request as a current-position lookup, which makes getLocationName send two
            // points and blocks the current-place button until the reply.
            nowPlaceFlg = true;
            MapUtil.moveCamera(mapV2, location, DEFAUT_ZOOM_LEVEL, 0);
            isSearchedPlace = false;        //現在地
            getLocationName();
        } else {
            // A set location is shown with an animated camera move and its stored name. No reverse
            // geocode starts, so the decision button stays disabled until the map is touched or a
            // search is made.
            MapUtil.moveCamera(mapV2, location, DEFAUT_ZOOM_LEVEL, MAP_MOVE_DURATION);

            add.setText(location.getLocationName());
            btn_il_decision.setClickable(false);
            btn_il_decision.setTextColor(getResources().getColor(R.color.gray));

        }
    }

    /**
     * Clears every map overlay and, if a location is given, drops a single centre pin at its
     * coordinates; used when the user confirms a choice.
     */
    private void setCenterPin(LocationCoordinate2D srcLocation) {
        if(isMapReady) {
            mapV2.clear();
            if (srcLocation != null) {
                LatLng pt = new LatLng(srcLocation.getLocationLatitude(), srcLocation.getLocationLongitude());
                mapV2.addMarker(
                        MapUtil.createMarker(
                                this,
                                pt,
                                jp.ne.taldevo.framework.R.drawable.pin_select_center)
                );
            }
        }
    }

    /**
     *  GestureDetector.OnGestureListener 実装

     */
    public boolean onDown(MotionEvent e){
        return false;
    }

    /**
     *  フリック時に移動中表示にし、移動後処理を開始します
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,	float velocityY) {
        // Only with event_flg set and Decision_flg clear does a fling start the delayed re-centre;
        // the fling is consumed either way.
        if(event_flg && !Decision_flg){
            //　非選択移動時処理
            add.setText(getString(R.string.lbl_il_moving));
            btn_il_decision.setClickable(false);
            btn_il_decision.setTextColor(getResources().getColor(R.color.gray));
            new Thread(runnable).start();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {}
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,	float distanceX, float distanceY) {
        return false;
    }
    @Override
    public void onShowPress(MotionEvent e) {}
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * 　地図タッチ時のリスナー
     */
    TouchableWrapper.MapUserInterectionListener mapTouchListenr = new TouchableWrapper.MapUserInterectionListener() {
        @Override
        public void onTouchUpInMap() {
        }

        @Override
        public void onTouchDownInMap() {
            // Each touch-down greys the decision button, drops any searched-place marking and
            // starts one delayed re-centre thread. Several quick touches start several threads,
            // and only the reverse geocode reply matching the final position is shown.
            setMovingLayout();
            isSearchedPlace = false;
            new Thread(runnable).start();
        }
    };

    /**
     * 移動後スレッド
     */
    private Runnable runnable = new Runnable() {
        // メインスレッドで処理を実行するためのハンドラ
        final Handler handler = new Handler();

        public void run() {
            try {
                // Waits 1.5 seconds off the main thread so the camera has time to settle after the
                // touch before its target is read.
                Thread.sleep(1500);					// スリープ 1.5秒
                // The handler was created with the activity on the main thread, so the map and
                // location are read and the geocoder started there.
                handler.post(new Runnable() {
                    public void run() {
                        if (isMapReady) {
                            // 非選択時逆ジオ処理
                            location.setLocationLatitude(mapV2.getCameraPosition().target.latitude);
                            location.setLocationLongitude(mapV2.getCameraPosition().target.longitude);
                            // Uses the camera centre as the new location, named with the
                            // coordinate label until the reverse geocode reply supplies a place
                            // name.
                            location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm),
                                    mapV2.getCameraPosition().target.latitude, mapV2.getCameraPosition().target.longitude));
                            getLocationName();
                        }
                    }
                });
            } catch (InterruptedException e) {}
        }
    };

    /**
     * ソフトキーボード上でエンターキーを押した場合
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Same search flow as search(): empty text does nothing, no network shows an alert,
        // otherwise the button is greyed, the screen locked and a geocode started with getflg_act2
        // set. It returns true whenever the action triggered a search attempt, even if the text
        // was empty.
        if(actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getAction() == MotionEvent.ACTION_UP)){
            word  = keyword.getText().toString();
            if (!"".equals(word)) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                if(!Utility.isConnected(IL014dCommonMapActivity.this)) {
                    AlertDialog.Builder register = new AlertDialog.Builder(this);
                    register.setMessage(getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
                    register.setPositiveButton(getString(R.string.btn_il_ok), null);
                    register.create().show();
                } else {
                    btn_il_decision.setClickable(false);
                    btn_il_decision.setTextColor(getResources().getColor(R.color.gray));

                    blocker.setLock(getString(R.string.lbl_il_scerch));

                    getflg_act2 = true;
                    geocodeSearch = new TaldevoGeocodeSearch(IL014dCommonMapActivity.this, word);
                    geocodeSearch.setDatum(TaldevoGeocodeSearchDatumTypeWGS84);
                    geocodeSearch.setUnit(TaldevoGeocodeSearchUnitDegree);
                    geocodeSearch.setCharset(TaldevoGeocodeSearchCharsetUtf8);
                    geocodeSearch.addManagerListener(this);
                    geocodeSearch.start();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Geocodes the typed keyword. Empty text is ignored. Without a connection only an alert is
     * shown. Otherwise the screen is locked and the result arrives in receiveEvent, which clears
     * the lock.
     */
    public void search(TextView view) {
        word  = keyword.getText().toString();
        if (!"".equals(word)) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if(!Utility.isConnected(IL014dCommonMapActivity.this)) {
                AlertDialog.Builder register = new AlertDialog.Builder(this);
                register.setMessage(getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
                register.setPositiveButton(getString(R.string.btn_il_ok), null);
                register.create().show();
            } else {
                btn_il_decision.setClickable(false);
                btn_il_decision.setTextColor(getResources().getColor(R.color.gray));

                blocker.setLock(getString(R.string.lbl_il_scerch));

                // Set before starting so that, if onPause cancels the search, onResume reruns it
                // with the same word.
                getflg_act2 = true;
                geocodeSearch = new TaldevoGeocodeSearch(IL014dCommonMapActivity.this, word);
                geocodeSearch.setDatum(TaldevoGeocodeSearchDatumTypeWGS84);
                geocodeSearch.setUnit(TaldevoGeocodeSearchUnitDegree);
                geocodeSearch.setCharset(TaldevoGeocodeSearchCharsetUtf8);
                geocodeSearch.addManagerListener(this);
                geocodeSearch.start();
            }
        }
    }

    /**
     * ボタンタッチ時処理
     */
    public void onClick(View v) {
        // The current-place button does nothing while a current-position lookup is pending
        // (nowPlaceFlg), shows an alert when no GPS position is known, and otherwise recentres on
        // gp through dispMap.
        if (v == btn_nowPlace) {
            if (nowPlaceFlg) {


            } else {
                if(gp == null){
                    DialogBuilder.createDefaultAlertDialog(this, "", getString(R.string.msg_il_088), getString(R.string.btn_il_ok), null).show();
                }else{
                    add.setText(getString(R.string.lbl_il_moving));
                    // Replaced rather than edited so the previous name and coordinates are
                    // discarded before dispMap copies gp into it.
                    location = new LocationCoordinate2D();
                    dispMap();
                }
            }
        } else if(v == btn_il_decision) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(keyword.getWindowToken(), 0);

            // Once confirmed, the screen is frozen: a pin marks the chosen point, and search, the
            // current-place button and all map gestures are disabled so location cannot change
            // before finishing.
            setCenterPin(location);

            keyword.setOnEditorActionListener(null);
            btn_nowPlace.setClickable(false);
            uiSet.setAllGesturesEnabled(false);

            // Waits one second so the pin is visible, then finishes with RESULT_OK and request
            // code 1, which calls onFinishWithResult to fill the result Intent.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        finishWithResult(RESULT_OK,1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * 画面遷移前処理
     *
     * 選択した場所情報を結果に設定する
     */
    @Override
    public void onFinishWithResult(Intent intent, int requestCode) {
        // Always returns the chosen location; the "spot" extra with the search result name is
        // added only when the current position came from a search and the map has not been touched
        // since.
        intent.putExtra(INTENT_KEY, location);
        if (isSearchedPlace) {
            intent.putExtra("spot", selectName);
        }
    }

    /**
     * 逆ジオコーディングを行う
     */
    private void getLocationName() {
        // Fresh lists are built on each call so onResume can resend exactly this request. The
        // coordinates are stored as strings, which receiveEvent compares with the location's
        // current values to spot stale replies.
        mlat = new ArrayList<String>();
        mlon = new ArrayList<String>();

        mlat.add(String.valueOf(location.getLocationLatitude()));
        mlon.add(String.valueOf(location.getLocationLongitude()));

        //現在地のときだけ現在のGPS座標での逆ジオコーディングを行う(２点分)
        if (nowPlaceFlg) {
            // For a current-position lookup the same point is sent twice; receiveEvent uses the
            // list size of 2 to recognise this reply. For example, 35.67 and 139.72 become two
            // identical entries in each list.
            mlat.add(String.valueOf(location.getLocationLatitude()));
            mlon.add(String.valueOf(location.getLocationLongitude()));
        }
        getflg_act1 = true;
        // After a search selection the label keeps showing the pending state until receiveEvent
        // puts selectName there.
        if (!listselectflg) {
            add.setText(getString(R.string.lbl_il_addres_get));
        }
        // Replaces any earlier request reference without cancelling it; a late earlier reply is
        // still filtered out by the coordinate check in receiveEvent.
        reverseGeocoder = new TaldevoMultipleReverseGeocoder(IL014dCommonMapActivity.this, mlat, mlon);
        reverseGeocoder.setDatum(TaldevoMultipleReverseGeocoderDatumTypeWGS84);
        reverseGeocoder.setUnit(TaldevoMultipleReverseGeocoderUnitDegree);
        reverseGeocoder.setCharset(TaldevoMultipleReverseGeocoderCharsetUtf8);
        reverseGeocoder.addManagerListener(this);
        reverseGeocoder.start();
    }

    /**
     *  API通信後処理
     */
    @Override
    public void receiveEvent(ManagerIF argManager){
        // Handles finished geocoding calls on the listener callback. Replies are ignored entirely
        // unless the inherited isChk flag is set.
        super.receiveEvent(argManager);

        if (!isChk){
            return;
        }

        if (argManager instanceof TaldevoMultipleReverseGeocoder) {   //逆ジオコーディング
            getflg_act1 = false;

            TaldevoMultipleReverseGeocoder reverseGeocoder2 = (TaldevoMultipleReverseGeocoder) argManager;
            boolean chksh = false;
            // The first requested point is compared as a string with String.valueOf of the current
            // location. For example, a request for "35.5" is dropped if the map has since moved to
            // 35.6.
            String chklat = reverseGeocoder2.getLat().get(0);
            String chklon = reverseGeocoder2.getLon().get(0);

            // A current-position lookup is accepted only as a two-point reply, and nowPlaceFlg is
            // cleared even when the coordinates no longer match. Otherwise a one-point reply is
            // accepted when its coordinates match.
            if (nowPlaceFlg && reverseGeocoder2.getLat().size() == 2 ) {
                if (String.valueOf(location.getLocationLatitude()).equals(chklat) && String.valueOf(location.getLocationLongitude()).equals(chklon)) {
                    chksh =  true;
                }
                nowPlaceFlg = false;
            } else if (!nowPlaceFlg && String.valueOf(location.getLocationLatitude()).equals(chklat) && String.valueOf(location.getLocationLongitude()).equals(chklon)) {
                chksh =  true;
            }


            // The geocoded name replaces the coordinate label only if the call succeeded, the
            // reply matches, and the name is neither empty nor "ERROR".
            if ( reverseGeocoder2.getApiResultCode() == 0 && chksh && !"".equals(reverseGeocoder2.getName().get(0)) && !STR_ERROR.equals(reverseGeocoder2.getName().get(0))  ) {
                location.setLocationName(reverseGeocoder2.getName().get(0));
            }

            // Only a matching reply unlocks the screen, updates the label and enables the decision
            // button; stale replies leave the moving state in place.
            if (chksh) {
                blocker.clearLock();

                if ( listselectflg ) {
                    add.setText(selectName);
                    listselectflg = false;
                } else {

                    add.setText(location.getLocationName());

                }

                btn_il_decision.setClickable(true);
                btn_il_decision.setTextColor(getResources().getColor(R.color.COLOR_white));
            }

        } else if (argManager instanceof TaldevoGeocodeSearch) {  //ジオコード
            // A keyword search result has arrived, so onResume must not rerun it.
            getflg_act2 = false;
            TaldevoGeocodeSearch taldevoGeocodeSearch = (TaldevoGeocodeSearch) argManager;

            if (taldevoGeocodeSearch.getApiResultCode() == 0) {
                // A successful call with no points shows a not-found alert and leaves location
                // unchanged.
                if ( taldevoGeocodeSearch.getPoint() == null || taldevoGeocodeSearch.getPoint().size() == 0) {
                    blocker.clearLock();
                    AlertDialog.Builder register = new AlertDialog.Builder(this);
                    register.setMessage(getString(R.string.msg_il_028));
                    register.setPositiveButton(R.string.btn_il_ok, (dialog, which) -> {
                    });
                    register.create().show();




                } else {
                    // A single hit is applied at once: the camera moves there, its name is kept as
                    // selectName, and the location name falls back to the coordinate label while
                    // the point is reverse geocoded so the reply check can match.
                    if (taldevoGeocodeSearch.getPoint().size() == 1) {
                        double dLat;
                        double dLon;
                        TaldevoGeocodePoint point = taldevoGeocodeSearch.getPoint().get(0);
                        dLat = Double.parseDouble(point.getLat());
                        dLon = Double.parseDouble(point.getLon());

                        //場所名称未設定時  緯度経度を設定
                        if ("".equals(point.getName())) {
                            location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm), dLat,dLon));
                        } else {
                            location.setLocationName(point.getName());
                        }
                        location.setLocationLatitude(dLat);
                        location.setLocationLongitude(dLon);

                        if (isMapReady) {
                            MapUtil.moveCamera(mapV2, location, DEFAUT_ZOOM_LEVEL, MAP_MOVE_DURATION);
                        }

                        listselectflg = true;
                        selectName = location.getLocationName();
                        isSearchedPlace = true;
                        location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm),
                                location.getLocationLatitude(),location.getLocationLongitude()));
                        getLocationName();
                        blocker.clearLock();
                    } else {
                        // Several hits are listed for the user to choose from; hits with no name
                        // are listed by their coordinate label. For example, 3 hits give a 3-item
                        // dialog, and picking item 2 makes messages.get(2) the new location.
                        final List<LocationCoordinate2D> messages = new ArrayList<LocationCoordinate2D>();
                        String[] trans = new String[taldevoGeocodeSearch.getPoint().size()];

                        for (int i=0; i<taldevoGeocodeSearch.getPoint().size(); i++) {
                            LocationCoordinate2D getdata = new LocationCoordinate2D();
                            TaldevoGeocodePoint point = taldevoGeocodeSearch.getPoint().get(i);
                            double dLat;
                            double dLon;
                            dLat = Double.parseDouble(point.getLat());
                            dLon = Double.parseDouble(point.getLon());

                            if ("".equals(point.getName())) {
                                getdata.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm), dLat,dLon));
                            } else {
                                getdata.setLocationName(point.getName());
                            }
                            getdata.setLocationLatitude(dLat);
                            getdata.setLocationLongitude(dLon);

                            messages.add(getdata);
                            trans[i] = getdata.getLocationName();
                        }

                        blocker.clearLock();

                        AlertDialog.Builder register = new AlertDialog.Builder(this);
                        register.setTitle(getString(R.string.msg_il_029));
                        register.setItems(trans, (dialog, which) -> {
                                // The chosen entry becomes location itself, then goes through the
                                // same steps as a single hit.
                                location = messages.get(which);

                                if (isMapReady) {
                                    MapUtil.moveCamera(mapV2, location, DEFAUT_ZOOM_LEVEL, MAP_MOVE_DURATION);
                                }

                                listselectflg = true;
                                selectName = location.getLocationName();
                                isSearchedPlace = true;
                                location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm),
                                        location.getLocationLatitude(),location.getLocationLongitude()));
                                getLocationName();

                        });
                        register.create().show();
                    }
                }
            } else {
                // Parameter and internal errors get the communication failure message, an API
                // result of -3 gets the shared internet error dialog, and any other failure gets a
                // generic error dialog; each clears the loading lock first.
                if(taldevoGeocodeSearch.getErrorCode() == TaldevoGeocodeSearchErrorCode.ErrorCodeParam
                        || taldevoGeocodeSearch.getErrorCode() == TaldevoGeocodeSearchErrorCode.ErrorCodeInternal){

                    blocker.clearLock();
                    AlertDialog.Builder register = new AlertDialog.Builder(this);
                    register.setMessage(getString(R.string.mypage_filed_communication_api_message));
                    register.setPositiveButton(R.string.btn_il_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    register.create().show();
                } else if(taldevoGeocodeSearch.getApiResultCode() == -3){
                    blocker.clearLock();
                    CommonDialog.showInternetErrorDialog(this, null).show();
                } else {
                    blocker.clearLock();
                    AlertDialog.Builder register = new AlertDialog.Builder(this);
                    register.setTitle(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title));
                    register.setMessage(getString(R.string.msg_il_054));
                    register.setPositiveButton(R.string.btn_il_ok, (dialog, which) -> {
                    });
                    register.create().show();

                }
            }
            // Runs after every search outcome, including errors and the list dialog, so the
            // decision button ends up enabled even before a reverse geocode reply arrives.
            btn_il_decision.setClickable(true);
            btn_il_decision.setTextColor(getResources().getColor(R.color.COLOR_white));
        }
    }

    /**
     * 位置情報サービスが無効な場合に設定画面起動を促す
     */
    public void setting() {
        // Unlocks the screen first so the dialog can be used. The dialog is shown at most once per
        // activity instance, even though gpsStart may call this again on each resume.
        blocker.clearLock();
        if(mIsShowedEnableLocationServiceDialog){
            return;
        }
        mIsShowedEnableLocationServiceDialog = true;
        DialogBuilder.createConfirmAlertDialog(this,
                "",
                getString(R.string.msg_il_089),
                getString(R.string.ttl_il_012),
                getString(R.string.btn_il_cancel),
                (dialog, which) -> {
                    // OK押下時
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                },
                (dialog, which) -> {
                    // NO押下時
                }
        ).show();
    }
}
