/*
 * Shows a map screen from which the user either dials a road service call center or uploads the
 * displayed position to the server, optionally dialing afterwards. onCreate loads the layout, the
 * call center labels and the phone number, then waits for the map. Connectivity broadcasts drive
 * checkConnection, which switches between the connected and offline panels and starts location
 * work through the permission check. Device positions land in gp, while the separate location
 * object holds the coordinate that is shown, reverse geocoded and uploaded; dispMap copies gp or a
 * fixed default into it, and a map touch replaces it with the camera center after a delay. Reverse
 * geocoding and upload both report back through receiveEvent, which discards address results for
 * coordinates no longer displayed.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.fragment.TouchWrappedSupportMapFragment;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.TouchableWrapper;
import jp.co.ralvivia.htc.hondatotalcare.util.LocationPresenter;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.api.TaldevoLocationInfoUploader;
import jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.BaseGroupActivityIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * ロードサービスセンター選択画面 .
 */
public class IL015QQCallAdmissionActivity extends BaseMapMsgActivity implements
		GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, AdapterView.OnItemClickListener,
		View.OnClickListener, ManagerListenerIF {
	
	/**
	 * Request code passed to requestPermissions and matched in onRequestPermissionsResult to route
	 * the location permission answer.
	 */
	private static final int REQUEST_PERMISSION_LOCATION = 1001;
	private ImageButton btn_nowPlace = null;
	private TextView addres = null;
	private GoogleMap mapV2 = null;
	/**
	 * Set to false by gpsStop after a permission refusal; dispMap then ignores gp and sentLocation
	 * sends an empty accuracy. gpsStart sets it back to true.
	 */
	private boolean locationServices = true;
	/**
	 * Latest device position from the one-shot or periodic location updates; null until the first
	 * reading, in which case the current-place button shows an error dialog instead of
	 * recentering.
	 */
	private LatLng gp = null;
	/**
	 * Coordinate that is displayed and uploaded; a latitude or longitude at or below 0.0001 counts
	 * as unset and makes dispMap choose a new position.
	 */
	private LocationCoordinate2D location = null;
	private TaldevoLocationInfoUploader apicon = null;
	private TaldevoMultipleReverseGeocoder action;
	private TouchWrappedSupportMapFragment mapFragment;
	/**
	 * Dial target for every call button; stays empty when the road service info or its phone
	 * number is missing.
	 */
	private String telNo;
	private BaseGroupActivityIF delegate = null;
	/**
	 * Name returned by the geocoder that, like an empty name, keeps the coordinate placeholder
	 * text instead of replacing it.
	 */
	private final String STR_ERROR = "ERROR";
	private FusedLocationProviderClient mFlpClient;
	private ProgressBlockerLayout blocker;
	private LocationPresenter mLocationPresenter;
	// 初期位置を取得済みかのフラグ
	private boolean mHasDefaultLocation;
	// 権限リクエスト済みかのフラグ
	private boolean mIsRequestedPermissions = false;
	// addres取得判定フラグ
	private boolean getflg_act1 = false;
	// address取得用緯度の保持用List
	private List<String> mlat;
	// address取得用経度の保持用List
	private List<String> mlon;
	/**
	 * Last connectivity state acted on by checkConnection, so the panels and the GPS start change
	 * only on transitions.
	 */
	private boolean isNetworkEnable = true;
	//初回呼び出しチェック
	private boolean fst_Flg = true;
	/**
	 * Animation length in milliseconds for the camera move after an address result; initial
	 * placement moves with duration 0.
	 */
	private final static int MAP_MOVE_DURATION = 200;
	// 現在地を表す位置にマーカーを設定しているかのフラグ
	private boolean nowPlaceFlg = false;
	// 呼び出しか通信かのフラグ
	private boolean isCall = true;

	/**
	 * 位置データが移動したかどうか
	 */
	private int moveCount = 0;
	/**
	 * accuracy情報
	 */
	private Float accu = 0f;
	/** サービス種別 */
	private int serviceClass;
	/**
	 * コールセンター区分名称
	 */
	private String mCallCenterName = "";
	/**
	 * メッセージに表示するコールセンター区分名称
	 */
	private String mMessageCallCenterName = "";
	/**
	 * マップ利用可能状態
	 */
	private boolean isMapReady = false;

	/**
	 * Registered in onResume and unregistered in onPause, so panel switching reacts only while the
	 * screen is in the foreground.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				// 接続状態を確かめるメソッド
				checkConnection();
			}
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.il015_qqcall_admission_activity);

		mLocationPresenter = new LocationPresenter(this);

		final TextView callCenterTitle = (TextView) this
				.findViewById(R.id.connect_title);
		final TextView callCenterCall = (TextView) this
				.findViewById(R.id.call);

		// カスタムフォント設定
		final Typeface typeface = FontUtil.getFontFromZip(
				"HondaTotalCareTP-Regular.ttf", this);
		callCenterTitle.setTypeface(typeface);
		callCenterCall.setTypeface(typeface);

		final Button btn_call = (Button) this.findViewById(R.id.Button010);
		btn_call.setOnClickListener(this);
		btn_call.setTypeface(typeface);

		final Button btn_send = (Button) this.findViewById(R.id.Button020);
		btn_send.setOnClickListener(this);
		btn_send.setTypeface(typeface);

		final Button btn_toptab = (Button) this.findViewById(R.id.Button030);
		btn_toptab.setOnClickListener(this);
		btn_toptab.setTypeface(typeface);

		final Button btn_toptab2 = (Button) this.findViewById(R.id.Button031);
		btn_toptab2.setOnClickListener(this);
		btn_toptab2.setTypeface(typeface);

		// ロケーションが未設定
		location = new LocationCoordinate2D();

		// 現在地に移動
		btn_nowPlace = (ImageButton) this.findViewById(R.id.ImageButton03);
		btn_nowPlace.setOnClickListener(this);

		addres = (TextView) this.findViewById(R.id.editText1);
		addres.setText(getString(R.string.lbl_il_moving));
		addres.setTypeface(typeface);

		// マップ表示
		mapFragment = (TouchWrappedSupportMapFragment) 
				getSupportFragmentManager().findFragmentById(R.id.map);
		// Until this callback runs, isMapReady is false, and both dispMap and the delayed touch
		// handler return without touching mapV2. Calling dispMap here covers a position that
		// arrived earlier: if gpsStart already stored gp, the still-unset location makes dispMap
		// center on gp at zoom 16.
		mapFragment.getMapAsync(map -> {
			isMapReady = true;
			mapV2 = map;
			final UiSettings uiSettings = mapV2.getUiSettings();
			uiSettings.setZoomControlsEnabled(false);
			// myLocationButtonは使用しない
			uiSettings.setMyLocationButtonEnabled(false);
			uiSettings.setCompassEnabled(false);
			uiSettings.setMapToolbarEnabled(false);
			uiSettings.setTiltGesturesEnabled(false);
			dispMap();
		});
		// Touch-down events on the map start the delayed camera-center lookup in mapTouchListenr.
		mapFragment.setUpdateMapAfterUserInterection(mapTouchListenr);
		// ブロッカー取得
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		// ブロッカーメッセージを設定
		blocker.setMessage(getString(R.string.msg_il_061));
		// Starts unlocked; the blocker is locked only while an upload started from Button010 or
		// Button020 is in flight.
		blocker.clearLock();

		// 電話番号取得
		final TaldevoRoadService roadService = LocalData.getInstance()
				.getRoadServiceInfo();

		telNo = "";
		if (null != roadService && null != roadService.getPhoneNumber()) {
			telNo = roadService.getPhoneNumber();

		}

		// The service class picks both title strings. Class 1 uses separate title and message
		// names, and classes 2 and 3 use the same text for both. Any other value, including 0 when
		// no road service info exists, leaves both names empty.
		serviceClass = null != roadService ? roadService.getServiceClass() : 0;
		//ロードサービスのとき
		if (serviceClass == 1) {
			mCallCenterName = getString(R.string.ttl_il_015);
			mMessageCallCenterName = getString(R.string.ttl_qq);
		//コンシェルのとき
		} else if (serviceClass == 2) {
			mCallCenterName = getString(R.string.ttl_qq_concierge);
			mMessageCallCenterName = mCallCenterName;
		//プレミアムケア
		} else if (serviceClass == 3) {
			mCallCenterName = getString(R.string.ttl_premium_care);
			mMessageCallCenterName = mCallCenterName;
		}
		// The connected and offline panels get the same title, each with its own message template
		// filled with mMessageCallCenterName.
		setTitleAndCallCenter(R.id.connect_title, R.id.call, R.string.lbl_il_label_call_center);
		setTitleAndCallCenter(R.id.not_connect_title, R.id.not_connect_msg, R.string.msg_il_038);
	}

	private void setTitleAndCallCenter(final int titleViewId, final int textViewId, final int stringId){
		TextView titleView = (TextView) findViewById(titleViewId);
		titleView.setText(mCallCenterName);
		TextView callCenterView = (TextView) findViewById(textViewId);
		// The template's placeholder receives the message name, which is empty for an unknown
		// service class.
		callCenterView.setText(String.format(getString(stringId),mMessageCallCenterName));
	}

	@Override
	protected void onPause() {
		super.onPause();

		unregisterReceiver(mBroadcastReceiver);

		// Cancels a pending reverse geocode; getflg_act1 stays true, so onResume re-issues the
		// lookup with the saved mlat and mlon.
		if (action != null) {
			action.cancel();
			action = null;
		}

		if (null != apicon) {
			apicon = null;
		}

		if (null != mFlpClient) {
			mFlpClient.removeLocationUpdates(mLocationCallback);
			mFlpClient = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Forces the next online checkConnection to refresh the panels and restart the location
		// flow, even if connectivity did not change while paused.
		fst_Flg = true;

		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mBroadcastReceiver, intentFilter);

		// 住所取得が未完了の場合は再取得する
		if (checkConnection() && action == null && getflg_act1 == true) {
			addres.setText(getString(R.string.lbl_il_addres_get));
			// 緯度経度から住所の取得
			action = new TaldevoMultipleReverseGeocoder(this, mlat, mlon);
			action.setDatum(TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderDatum.TaldevoMultipleReverseGeocoderDatumTypeWGS84);
			action.setUnit(TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderUnit.TaldevoMultipleReverseGeocoderUnitDegree);
			action.setCharset(TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderCharset.TaldevoMultipleReverseGeocoderCharsetUtf8);
			action.addManagerListener(this);
			action.start();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 位置情報を登録解除
		mLocationPresenter.stopObserve();
		// Observation started in gpsStart keeps running across onPause and is stopped only here or
		// in gpsStop.
		mLocationPresenter = null;
	}

	// 接続状態を確認し画面の表示、非表示を行う
	private boolean checkConnection() {
		// The returned value always equals the current connectivity, because each branch either
		// sets isNetworkEnable to isOnline or leaves it when it already matches. GPS start happens
		// only on the first online check after onResume or on an offline-to-online transition;
		// repeated broadcasts while online do nothing.
		final LinearLayout Button_send
		= (LinearLayout) this.findViewById(R.id.connect);
		final LinearLayout No_Button
		= (LinearLayout) this.findViewById(R.id.not_connect);

		final boolean isOnline = Utility.isConnected(getApplicationContext());
		// 接続している場合
		if (isOnline) {
			// 初回呼び出しか接続状態が変化した時
			if (fst_Flg || isNetworkEnable != isOnline) {
				isNetworkEnable = isOnline;
				Button_send.setVisibility(View.VISIBLE);
				No_Button.setVisibility(View.INVISIBLE);
				fst_Flg = false;

				//GPS情報を開始する
				checkPermissionAndStartGps();
			}
		}
		// 接続していない場合
		else {
			// ネットワークへの接続状態が変化した時
			if (isNetworkEnable != isOnline) {
				//ネットワークへの接続状態を現在の状態へ更新
				isNetworkEnable = isOnline;
				Button_send.setVisibility(View.INVISIBLE);
				No_Button.setVisibility(View.VISIBLE);
			}
		}

		return isNetworkEnable;
	}

	// permissionの確認を行い、権限があればgpsStartを呼び出す。無ければリクエストを行う
	private void checkPermissionAndStartGps() {
		// The permission dialog is requested at most once per activity instance. After a refusal,
		// later calls go straight to gpsStop instead of asking again.
		if (isLocationPermissionGranted())
			gpsStart();
		else {
			if (mIsRequestedPermissions)
				gpsStop();
			else {
				mIsRequestedPermissions = true;
				ActivityCompat.requestPermissions(
						this
						, new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }
				, REQUEST_PERMISSION_LOCATION
				);
			}
		}
	}

	//locationの権限があるかを返す
	private boolean isLocationPermissionGranted() {
		// Both the fine and the coarse grant are required; either one alone counts as not granted.
		return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
			&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	// locationの権限リクエストの場合の結果が渡される
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
		case REQUEST_PERMISSION_LOCATION:
			// Rechecks the actual grant state instead of reading grantResults, so a partial grant
			// also ends in gpsStop.
			if (isLocationPermissionGranted())
				gpsStart();
			else
				gpsStop();
			break;
		default:
			break;
		}
	}

	private void gpsStart() {
		locationServices = true;

		// When location services are off, setting() offers the system settings screen. Otherwise a
		// single position is fetched, repeating on later calls only until one is accepted, as
		// tracked by mHasDefaultLocation.
		mLocationPresenter
			.checkLocationServiceAvailable()
			.completed(locationServiceAvailable -> {
				if (locationServiceAvailable) {
					if (!mHasDefaultLocation) {
						mLocationPresenter
							.getLocation()
							.succeeded(location -> {
								// Positions at or below 0.0001 in either axis are rejected, the
								// same unset test dispMap uses, so a (0,0) result is ignored and a
								// later gpsStart call may try again.
								if (location != null && !(location.getLatitude() <= 0.0001) && !(location.getLongitude() <= 0.0001)) {
									mHasDefaultLocation = true;
									accu = location.getAccuracy();
									gp = new LatLng(location.getLatitude(), location.getLongitude());
									// Resetting location to an empty coordinate makes dispMap
									// treat it as unset and recenter on the new gp, replacing any
									// default position shown before.
									this.location = new LocationCoordinate2D();
									dispMap();
								}
							})
							.failed(error -> {
								// 緯度・経度の取得失敗
								final DialogInterface.OnClickListener detailAction = null;
								DialogBuilder.createDefaultAlertDialog(
										IL015QQCallAdmissionActivity.this,
										"",
										getString(R.string.msg_il_088),
										getString(R.string.btn_il_ok),
										detailAction).show();
							}).start();
					}
				} else {
					setting();
				}
			})
			.start(this);

		// Periodic updates every 10000 ms at high accuracy refresh only gp and accu. The map and
		// the displayed location stay put until the current-place button or dispMap uses gp.
		mLocationPresenter
			.observe()
			.request(LocationRequest.create()
					.setInterval(10000)
					.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
			.changed(location -> {
				if (location != null) {
					accu = location.getAccuracy();
					// 位置情報を保持
					gp = new LatLng(location.getLatitude(), location.getLongitude());
					// A value of 0 marks the sent position as device-measured in sentLocation.
					moveCount = 0;
				}
			})
			.start();
	}

	private void gpsStop() {
		// Also makes dispMap fall back to the default coordinate instead of gp.
		locationServices = false;
		mLocationPresenter.stopObserve();
	}

	private void dispMap() {
		// Both the map callback and the first accepted position call this. A call made while the
		// map is not ready is ignored, and the later call does the placement.
		if(!isMapReady) return;
		// 緯度・経度が取得できていない場合
		if (location.getLocationLatitude() <= 0.0001 || location.getLocationLongitude() <= 0.0001) {
			// GPS情報の取得に成功した場合
			if (locationServices && gp != null) {
				// 現在地を取得する。
				location.setLocationLatitude(gp.latitude);
				location.setLocationLongitude(gp.longitude);
				moveCount = 0;
			} else {
				// 既定位置の緯度・経度
				location.setLocationName("");
				// Fixed default coordinate used when no device position is available. A moveCount
				// of 1 makes sentLocation send method "0" instead of "1".
				location.setLocationLatitude(35.672141);
				location.setLocationLongitude(139.723799);
				moveCount = 1;
			}
			// The formatted latitude and longitude serve as the displayed name until a usable
			// geocoder result replaces them.
			location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm),location.getLocationLatitude(),location.getLocationLongitude()));
			// Marks this placement as a current-position lookup, which getLocationName encodes as
			// a two-entry request.
			nowPlaceFlg = true;
			MapUtil.moveCamera(mapV2, location, 16, 0);
			getLocationName();
		} else {
			// An already set location is only recentered and its stored name shown, with no new
			// address lookup.
			MapUtil.moveCamera(mapV2, location, 16, 0);
			addres.setText(location.getLocationName());
		}
	}

	// 取得したロケーションの情報から住所を取得する
	private void getLocationName() {
		// Offline, no request is made and this call does not set getflg_act1, so the placeholder
		// name stays as set by the caller.
		if (!checkConnection()) {
			return;
		}

		// Listに格納してgetLocにわたすため宣言。
		mlat = new ArrayList<String>();
		mlon = new ArrayList<String>();
		// 表示中の位置を格納
		mlat.add(String.valueOf(location.getLocationLatitude()));
		mlon.add(String.valueOf(location.getLocationLongitude()));
		// Adding the same coordinate a second time makes the request two entries long, which
		// receiveEvent uses to recognise a current-position lookup.
		if (nowPlaceFlg) {
			// 取得した緯度、経度を格納
			mlat.add(String.valueOf(location.getLocationLatitude()));
			mlon.add(String.valueOf(location.getLocationLongitude()));
		}

		// 住所表示中の文言を表示
		getflg_act1 = true;
		// getflg_act1 keeps the lookup marked pending until receiveEvent clears it, which lets
		// onResume re-issue it after onPause cancels it.
		addres.setText(getString(R.string.lbl_il_addres_get));

		// 緯度経度から住所の取得
		action = new TaldevoMultipleReverseGeocoder(this, mlat, mlon);
		action.setDatum(TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderDatum.TaldevoMultipleReverseGeocoderDatumTypeWGS84);
		action.setUnit(TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderUnit.TaldevoMultipleReverseGeocoderUnitDegree);
		action.setCharset(TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderCharset.TaldevoMultipleReverseGeocoderCharsetUtf8);
		// Results arrive through receiveEvent on this activity.
		action.addManagerListener(this);
		// 現在地の住所取得
		action.start();
	}

	@Override
	public void receiveEvent(final ManagerIF mif) {
		super.receiveEvent(mif);
		// Results are processed only when the inherited isChk flag is true; otherwise only the
		// superclass handling above applies.
		if (this.isChk) {
			if (mif instanceof TaldevoMultipleReverseGeocoder) {
				// 住所の結果を取得
				getflg_act1 = false;
				final TaldevoMultipleReverseGeocoder action2 = (TaldevoMultipleReverseGeocoder) mif;
				String lat = (String) action2.getLat().get(0);
				String lon = (String) action2.getLon().get(0);
				boolean isMatch = true;

				// isMatch rejects results whose first coordinate no longer equals the displayed
				// location, such as a lookup issued before the user dragged the map. A two-entry
				// result while nowPlaceFlg is set is the current-position lookup and clears the
				// flag. A one-entry result matches only when no current-position lookup is
				// outstanding. Coordinates are compared as the same String.valueOf text used to
				// build the request.
				if (nowPlaceFlg && action2.getLat().size() == 2) {
					isMatch = String.valueOf(location.getLocationLatitude()).equals(lat) &&
							String.valueOf(location.getLocationLongitude()).equals(lon);
					nowPlaceFlg = false;
				} else {
					lat = (String) action2.getLat().get(0);
					lon = (String) action2.getLon().get(0);
					isMatch = !nowPlaceFlg && String.valueOf(location.getLocationLatitude()).equals(lat)
							&& String.valueOf(location.getLocationLongitude()).equals(lon);
				}

				// A non-zero result code keeps the placeholder name. A zero code still keeps it
				// when the first name is empty or "ERROR".
				if (action2.getApiResultCode() == 0) {
					if(isMatch) {
						if(!"".equals(action2.getName().get(0)) && !STR_ERROR.equals(action2.getName().get(0))) {
							location.setLocationName((String) action2.getName().get(0));
						}
					}
				}
				// Only a matching result animates the camera and updates the label; a stale one
				// leaves both untouched.
				if (isMatch && isMapReady) {
					if (!nowPlaceFlg) {
						MapUtil.moveCamera(mapV2, location, 16,MAP_MOVE_DURATION);
					}
					addres.setText(location.getLocationName());
				}
			} else if (mif instanceof TaldevoLocationInfoUploader) {
				// 送信処理
				final TaldevoLocationInfoUploader action
				= (TaldevoLocationInfoUploader) mif;

				// For the call button, the dialer opens after the upload returns, whatever its
				// result code. Only the send-only path reports failures.
				if (isCall) {
					blocker.clearLock();
					intentActionCall();

				} else {
					blocker.clearLock();
					if (0 != action.getApiResultCode()) {
						// 送信失敗
						if (action.getApiResultCode() == -3) {
							// Result code -3 gets the framework's no-internet message, and every
							// other failure gets msg_il_054. A successful send shows nothing here.
							showErrarAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
						} else {
							showErrarAlear(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),getString(R.string.msg_il_054));
						}
						return;
					}
				}
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// Builds the same dialog for any id: the offline message with a single button that opens
		// the dialer.
		final AlertDialog.Builder alertDialogBuilder
		= new AlertDialog.Builder(this);
		// AlertDialogにメッセージを設定
		alertDialogBuilder.setMessage(R.string.msg_il_038);
		// AlertDialogにボタンを設定
		alertDialogBuilder.setPositiveButton(R.string.btn_il_call,
				(dialog, which) -> intentActionCall());
		alertDialogBuilder.setCancelable(true);
		// AlertDialogを作成
		return alertDialogBuilder.create();

	}

	/**
	 * Shows a one-button alert whose OK listener is null, so tapping it just dismisses the dialog.
	 */
	public void showErrarAlear(final String strTitle, final String strMessage) {

		final DialogInterface.OnClickListener clickOk = null;

		// アラートダイアログの生成
		final AlertDialog alertDialog = DialogBuilder.createDefaultAlertDialog(this, strTitle, strMessage, getString(R.string.btn_il_ok), clickOk);
		alertDialog.show();

	}

	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {

		if (v.getId() == R.id.ImageButton03) {

			// マップ表示時
			if (!nowPlaceFlg) {
				// Recentering is skipped while nowPlaceFlg is set, that is, while a
				// current-position lookup is outstanding. With a position available, location is
				// emptied so that dispMap copies gp, resets moveCount and starts a new address
				// lookup.
				if (gp != null) {
					addres.setText(getString(R.string.lbl_il_moving));
					// 移動したカウントを０に
					moveCount = 0;
					location = new LocationCoordinate2D();
					dispMap();
				} else {
					final DialogInterface.OnClickListener detailAction = null;
					DialogBuilder.createDefaultAlertDialog(IL015QQCallAdmissionActivity.this,
							"", getString(R.string.msg_il_088),
							getString(R.string.btn_il_ok), detailAction).show();
					return;
				}
			}
		} else if (v.getId() == R.id.Button010) {

			// Online, the screen is locked and the location is uploaded with isCall true, so
			// receiveEvent dials afterwards. Offline, only the panels swap to the offline one;
			// isNetworkEnable is not updated.
			final boolean isOnline = Utility
					.isConnected(getApplicationContext());

			final LinearLayout Button_send
			= (LinearLayout) this.findViewById(R.id.connect);
			final LinearLayout No_Button
			= (LinearLayout) this.findViewById(R.id.not_connect);

			if (isOnline) {
				blocker.setLock(getString(R.string.msg_il_061));
				isCall = true;
				sentLocation();
			} else {
				Button_send.setVisibility(View.INVISIBLE);
				No_Button.setVisibility(View.VISIBLE);
			}

		} else if (v.getId() == R.id.Button020) {

			// Same flow as the call button, but with isCall false, so receiveEvent reports the
			// upload result instead of dialing.
			final boolean isOnline = Utility
					.isConnected(getApplicationContext());

			final LinearLayout Button_send
			= (LinearLayout) this.findViewById(R.id.connect);
			final LinearLayout No_Button
			= (LinearLayout) this.findViewById(R.id.not_connect);

			if (isOnline) {
				blocker.setLock(getString(R.string.msg_il_061));
				isCall = false;
				sentLocation();
			} else {
				Button_send.setVisibility(View.INVISIBLE);
				No_Button.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.Button030) {
			//ロードサービス呼び出し
			intentActionCall();

		} else if (v.getId() == R.id.Button031) {
			//ロードサービス呼び出し
			intentActionCall();
		}

	}

	public void sentLocation() {
		// Each send builds a new uploader registered to this activity. The method flag is "0" only
		// when moveCount is 1, which happens after dispMap falls back to the default coordinate;
		// any device reading resets moveCount to 0, and the flag becomes "1".
		apicon = new TaldevoLocationInfoUploader(this);

		// ロケーションの座標系
		apicon.setDatum("2");
		// ロケーションの単位系
		apicon.setUnit("2");
		// 編集後の緯度
		apicon.setLat(String.valueOf(location.getLocationLatitude()));
		// 編集後の経度
		apicon.setLon(String.valueOf(location.getLocationLongitude()));
		// 位置情報が位置測位を経ているか、編集されかのフラグ
		if (moveCount != 1) {
			// 有効位置測位方式:端末GPS
			apicon.setMtd("1");
		} else {
			// 有効位置測位方式:自動
			apicon.setMtd("0");
		}
		// 位置測位を経ている場合、そのlocationサービス精度の送信
		if (locationServices && accu > 0) {
			// Accuracy is sent with one decimal, so an accuracy of 12.34 becomes "12.3". Without
			// location services, or with accu at 0, the field is sent empty.
			apicon.setAccu(String.format(
					"%.1f",
					accu));
		} else {
			apicon.setAccu("");
		}

		apicon.addManagerListener(this);
		// 送信API
		apicon.start();
	}

	/**
	 * ダイアログ表示判断フラグ
	 */
	private boolean mIsShowedEnableLocationServiceDialog = false;

	/**
	 * Clears the blocker and shows the location-settings prompt at most once per activity
	 * instance. The positive button opens the system location source settings, and cancel does
	 * nothing.
	 */
	private void setting() {
		blocker.clearLock();

		if(mIsShowedEnableLocationServiceDialog) return;

		mIsShowedEnableLocationServiceDialog = true;
		// アラートダイアログの生成
		final AlertDialog alertDialog = DialogBuilder.createConfirmAlertDialog(this,
				"",
				getString(R.string.msg_il_089),
				getString(R.string.ttl_il_012), getString(R.string.btn_il_cancel),
				(dialog, which) -> {
					// GPS設定画面起動
					startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
				},
				(dialog, which) -> {
					// Cancelボタン押下時の処理
				});
		alertDialog.show();
	}

	//ロードサービス呼び出し
	public void intentActionCall() {
		// ロードサービスの呼び出し設定
		final Intent intent
		= new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + telNo));
		// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
		// the user; an empty telNo gives a bare "tel:" URI.
		startActivity(intent);
	}

	@Override
	public boolean onDown(final MotionEvent event) {
		// The gesture callbacks keep no state: onDoubleTap and onFling report the event as
		// handled, and the rest report it as not handled.
		return false;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterview, final View view, final int i,
			final long l) {
	}

	/**
	 * @return delegate
	 */
	public BaseGroupActivityIF getDelegate() {
		return delegate;
	}

	/**
	 * @param delegate セットする delegate
	 */
	public void setDelegate(final BaseGroupActivityIF delegate) {
		this.delegate = delegate;
	}

	/**
	 * Mirrors the changed handler in gpsStart, updating gp, accu and moveCount without moving the
	 * map; onPause removes it from mFlpClient when that client is set.
	 */
	private LocationCallback mLocationCallback = new LocationCallback() {
		@Override
		public void onLocationResult(LocationResult locationResult) {
			super.onLocationResult(locationResult);
			final Location location = locationResult.getLastLocation();
			if (location != null) {
				accu = location.getAccuracy();
				// 位置情報を保持
				gp = new LatLng(location.getLatitude(), location.getLongitude());
				moveCount = 0;
			}
		}
	};

	// マップの移動を開始するときに目的地の名称を動いていますに変える
	private void setMovingLayout() {
		// This text stays shown from touch-down until the delayed camera read starts a new lookup.
		addres.setText(getString(R.string.lbl_il_moving));
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
			final float velocityY) {
		return true;
	}

	@Override
	public void onLongPress(final MotionEvent e) {
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
			final float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(final MotionEvent e) {
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(final MotionEvent e) {
		return false;
	}

	TouchableWrapper.MapUserInterectionListener mapTouchListenr = new TouchableWrapper.MapUserInterectionListener() {

		@Override
		public void onTouchUpInMap() {
		}

		@Override
		public void onTouchDownInMap() {
			// Each touch-down starts its own background thread, so several quick touches each
			// schedule a separate lookup.
			setMovingLayout();
			// runnableの処理でマップの中心の座標を取得
			new Thread(runnable).start();
		}
	};

	private Runnable runnable = new Runnable() {
		// メインスレッド
		final Handler handler = new Handler();

		@Override
		public void run() {
			// Sleeps 1500 ms off the main thread, then posts to the Handler created with this
			// field, so the map is read on the thread that built the activity. The camera target
			// at that moment becomes the new location and is reverse geocoded. An interrupt skips
			// the update.
			try {
				// スレッド停止(指定ミリ秒間待つ)
				Thread.sleep(1500);
				// メインビューを更新・表示
				handler.post(new Runnable(){
					@Override
					public void run() {
						if(!isMapReady) return;
						// nowPlaceFlg is not set here, so the lookup holds a single entry and
						// receiveEvent takes its one-entry path.
						location.setLocationLatitude(mapV2.getCameraPosition().target.latitude);
						location.setLocationLongitude(mapV2.getCameraPosition().target.longitude);
						location.setLocationName(String.format(getString(R.string.lbl_il_location_def_nm),mapV2.getCameraPosition().target.latitude,
						mapV2.getCameraPosition().target.longitude));
						getLocationName();
					}
					
				});
			} catch (InterruptedException e) {
			}
		}
	};

}
