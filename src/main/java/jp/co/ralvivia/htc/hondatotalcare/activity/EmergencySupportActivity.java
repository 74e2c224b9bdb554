/*
 * Shows the emergency road-service screen as a list: the road-service phone number, a call-centre
 * number, the membership number and the device's current position as an address and in degrees,
 * minutes and seconds. The position comes from LocationPresenter through a one-off fix plus a
 * 10-second observer, and both write into the shared location field. A geocoder callback into
 * receiveEvent then adds the address. Every step ends in createScreen, which rebuilds the whole
 * list from isGetLonlatFlg, isLocationServiceEnabled and the stored address. Tapping a number
 * opens the dialer, and a local receiver then logs when the call goes off-hook.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.LocationPresenter;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.HtcListAdapter;
import jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder;
import jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderCharset;
import jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderDatum;
import jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoder.TaldevoMultipleReverseGeocoderUnit;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 緊急ロードサービスセンタ利用画面
 */
public class EmergencySupportActivity extends BaseNormalMsgActivity implements ManagerListenerIF {
	/** ロケーションパーミッションのリクエスト */
	private static final int REQUEST_PERMISSION_LOCATION = 1001;
	/** 電話番号取得パーミッションのリクエスト */
	public static final int REQUEST_READ_PHONE_STATE = 1005;
	/** 通信可否 */
	private boolean isNetworkEnable = true;
	
	/** APIの処理中かどうか */
	private boolean runningAPI = false;
	
	/** 緯度経度オブジェクト */
	private LocationCoordinate2D location = null;
	
	/** Locationマネージャが稼働しているかどうか */
	private boolean startLonlatGetFlg = false;
	
	/** 位置情報サービスが有効かどうか */
	private boolean isLocationServiceEnabled = false;
	/**
	 * 位置情報取得フラグ<br>
	 */
	private boolean isGetLonlatFlg = false;
	
	/** フォントサイズ 携帯番号 */
	private static final int phoneFontSize = 18;
	/** フォントサイズ */
	private static final int inflater1FontSize = 14;
	/** フォントサイズ */
	private static final int inflater2FontSize = 17;
	/** フォントサイズ Inflater3 テキスト項目 */
	private static final int inflater3FontSize = 17;
	/** フォントサイズ 時間 */
	private static final int receptionTimeFontSize = 14;
	/** フォントサイズ Header項目 */
	private static final int headerInflaterFontSize = 15;
	/** ID_ロードセンタ */
	private final int CELL_ID_EMERGENCY_CENTER = 100;
	/** ID_ホンダトータルケアCC */
	private final int CELL_ID_HONDA_TOTAL_CARE_CALL_CENTER = 101;
	/** ID_現在地取得不可 */
	private final int CELL_ID_CAN_NOT_GET_INFOMATION = 102;
	/** ID_　取得エラーメッセージ */
	private final int CELL_ID_WARNING_STATEMEMT = 103;
	/** Tel画像のタップコード */
	private final int IMG_PHONE_TAP_CODE = -1;
	/**
	 * リバースジオコーダーAPIインスタンス<br>
	 * 一つの緯度経度（WGS84）から住所を取得する際に使用する
	 */
	private TaldevoMultipleReverseGeocoder reGeoAPI = null;
	
	/**
	 * ネットワークアクセスが終わるまで操作をさせない
	 */
	private ProgressBlockerLayout blocker;
	/**
	 * Created in onCreate and set to null in onDestroy, so it is only usable between those two
	 * callbacks.
	 */
	private LocationPresenter mLocationPresenter;
	
	/**
	 * Single-element latitude and longitude lists built in getAddress, because the geocoder
	 * constructor takes lists rather than one coordinate pair.
	 */
	private List<String> mlat = null;
	private List<String> mlon = null;
	
	/**
	 * 機能　：イベント受信<br>
	 * 　　　　　チェックにより、呼び出し元からDataを取得し、再描画を行う<br>
	 * <br>
	 * 引数　　：@param paramManagerIF ManagerIF<br>
	 * 　　　　　　　　:　呼び出されたIF<br>
	 * <br>
	 * 戻り値　：なし
	 */
	@Override
	public void receiveEvent(ManagerIF paramManagerIF) {

		// The superclass call runs first because it sets the inherited isChk flag tested on the
		// next line, and only a reverse-geocoder event passing that check is handled here.
		super.receiveEvent(paramManagerIF);
		//チェックOKの場合
		if (isChk && paramManagerIF instanceof TaldevoMultipleReverseGeocoder) {
			// Clears the in-flight marker that getAddress set, so a later position update can
			// start a new lookup.
			runningAPI = false;
			TaldevoMultipleReverseGeocoder regeocoder = (TaldevoMultipleReverseGeocoder) paramManagerIF;
			// Result code 0 is the only case treated as success; any other code stores an empty
			// address, which createList shows as the address-unavailable row.
			if (regeocoder.getApiResultCode() == 0) {
				List<?> address = regeocoder.getName();
				// Only the first name is used, since getAddress always sends exactly one
				// coordinate pair.
				String first = (String) address.get(0);
				//住所を取得する
				location.setAddress(first);
			}
			else{
				//検索に失敗した場合
				location.setAddress("");
			}
			// Redrawing here also calls blocker.clearLock, which releases the lock that getAddress
			// took before starting the request.
			createScreen();
		}
			
	}
	/**
	 * 画面リスナーの設定
	 */
	private AdapterView.OnItemClickListener htcItemClickListener = new AdapterView.OnItemClickListener() {
		// Header rows are not DtoCommonInflater, so taps on them return early.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			//選択された行のIDを取得
			ListAdapter adapter = (ListAdapter) parent.getAdapter();
			// Rows built with key 0 have no cell id set, so they fall through to the default
			// branch and do nothing.
			if (!(adapter.getItem(position) instanceof DtoCommonInflater)) {
				return;
			}
			DtoCommonInflater item = (DtoCommonInflater) adapter.getItem(position);
			//IDで条件分岐  
			switch (item.getCellId()) {
			//ロードセンタ表示にTap
			case CELL_ID_EMERGENCY_CENTER:
				//Tel画像のクリック
				if(IMG_PHONE_TAP_CODE == id){
					// For the road-service row, only a click whose id equals IMG_PHONE_TAP_CODE
					// (-1) dials, so a tap on the phone image calls but a tap elsewhere on the row
					// does nothing. The number dialled is the row's second-line text, which
					// createList filled with the road-service phone number.
					callIntentAction(item.getLeft_second_line_text());
				}
				break;
			//ホンダトータルケアCC表示にTap
			case CELL_ID_HONDA_TOTAL_CARE_CALL_CENTER:
				// Any tap on the call-centre row dials its second-line text, whether or not it was
				// on an image.
				callIntentAction(item.getLeft_second_line_text());
				break;
			default:
				break;
			}

		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_support_activity);
		// The presenter is built before any location work because onResume calls
		// checkPermissionAndStartGps, which can use it straight away.
		mLocationPresenter = new LocationPresenter(this);
		//フォント設定
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView title01 = (TextView) findViewById(R.id.TextView01);
		title01.setTypeface(typeface);
		//緯度経度オブジェクト生成
		location = new LocationCoordinate2D();
		//アクセス中ブロッカー生成
		blocker = findViewById(R.id.blocker);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	    //通信状態が変わった場合の処理
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// A network change fires getLocationInfo, which can restart the location lookup. It is
		// unregistered again in onPause.
		registerReceiver(mBroadcastReceiver, filter);
		
		//ロケーション取得していない場合は取得
		if(!startLonlatGetFlg){
			// startLonlatGetFlg is cleared by gpsStop in onPause, so the lookup restarts after
			// every return to the foreground.
			checkPermissionAndStartGps();
		}
		// 解除する
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//通信状態の Broadcast Receiver解除
		unregisterReceiver(mBroadcastReceiver);
		//APIでキャンセルする
		if(reGeoAPI != null){
			// Cancels any reverse-geocode request still in flight so that its callback does not
			// arrive while the screen is paused.
			reGeoAPI.cancel();
		}
		//ロケーション停止
		gpsStop();
		// 待っているときは登録する
		if (isWaitingReceiveOffHook) {
			// Registered only while a dial is pending, so the off-hook broadcast can still be
			// caught while the dialer is in front.
			LocalBroadcastManager.getInstance(this)
					.registerReceiver(receiver, new IntentFilter("honda_total_care_read_phone_state"));
		}
	}
	
	/**
	 * Screenの描画を行う
	 */
	private void createScreen() {
		// A new adapter is built on every call, so each redraw reflects the current flags and
		// address without updating rows in place.
		List<DtoMotherInflater> mInflaterList = createList();
		final HtcListAdapter listInflater = new HtcListAdapter(this, mInflaterList);
		ListView listView = findViewById(R.id.htc_list_view);
		listView.setOnItemClickListener(htcItemClickListener);
		listView.setAdapter(listInflater);

        TextView msg = findViewById(R.id.htc_text_view);
		// The location-service warning text shows only when the presenter reported the service
		// disabled; startGetLonlat sets the flag to true first so the warning does not flash
		// before that check answers.
		if (!isLocationServiceEnabled) {
            msg.setVisibility(View.VISIBLE);
        } else {
            msg.setVisibility(View.GONE);
        }

		blocker.clearLock();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates before the presenter reference is dropped; the local receiver is
		// also removed in case a dial was still pending.
		mLocationPresenter.stopObserve();
		mLocationPresenter = null;
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}
	
	/** リクエスト実行したかどうか */
	private boolean mIsRequestedPermissions = false;

    /**
	 * ロケーションのパーミッションを取得し、取得できればGPSを開始する
	 */
	private void checkPermissionAndStartGps() {
		// There are three outcomes. With permission granted the lookup starts. After one refusal
		// the screen is drawn without a position and no new request is made. Otherwise the
		// permission dialog is shown once.
		if (isLocationPermissionGranted()) {
			startGetLonlat();
		} else if (mIsRequestedPermissions){
			// リクエストの実行を複数回禁止する
			gpsStop();
			createScreen();
		} else {
			// Set before the dialog opens, so a later onResume or connectivity change in this
			// activity instance never shows the dialog a second time.
			mIsRequestedPermissions = true;
			// 権限リクエストダイアログ表示
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION },
					REQUEST_PERMISSION_LOCATION);
		}
	}

	/**
	 * ロケーションのパーミッションが取得済みかどうか
	 * 
	 * @return True->許可済み
	 */
	private boolean isLocationPermissionGranted() {
		// Both fine and coarse location must be granted; having only one of them counts as not
		// granted.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
				PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

    /** パーミッションリクエストの結果を受け取る */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The permission results are re-read with checkSelfPermission instead of using
		// grantResults, so the same test as checkPermissionAndStartGps decides.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_PERMISSION_LOCATION:
				// すべてのパーミッションが許可されたかの判定
				if (isLocationPermissionGranted()) {
					startGetLonlat();
				} else {
					gpsStop();
					createScreen();
				}
                break;
			case REQUEST_READ_PHONE_STATE:
				// The dialer is opened whatever the user chose for READ_PHONE_STATE; the
				// permission only matters for the off-hook tracking.
				startCallPhone();
				break;
			default:
				break;
		}
	}
	
	/**
	 * 緯度経度取得
	 */
	private void startGetLonlat(){
		// Clears the position flag so the list shows the location-unavailable row until a fresh
		// fix arrives, and marks the lookup as running for onResume and getLocationInfo.
		isGetLonlatFlg = false;
		startLonlatGetFlg = true;
		// Records the connectivity state at start; getLocationInfo compares against it to decide
		// whether a network change needs a restart.
		isNetworkEnable = Utility.isConnected(getApplicationContext());
		
		//いったん位置情報サービス有効として表示する
		isLocationServiceEnabled = true;
		createScreen();
		
		// The service check answers asynchronously. If it is false, the warning screen is drawn;
		// if it is true, a single current position is requested.
		mLocationPresenter.checkLocationServiceAvailable().completed(result -> {
			if (result) {
				// 現在位置を取得
				mLocationPresenter.getLocation().succeeded(locationCurrent -> {
					// 設定されていない場合のデフォルト緯度経度（緯度経度0 の場合）は設定しない
					if (locationCurrent != null && !(locationCurrent.getLatitude() <= 0.0001) && !(locationCurrent.getLongitude() <= 0.0001)) {
						location.setLocationLatitude(locationCurrent.getLatitude());
						location.setLocationLongitude(locationCurrent.getLongitude());
						
						isGetLonlatFlg = true;
						createScreen();
						//API未生成か実行中であればAPIを叩く
						if(reGeoAPI == null ||runningAPI){
							getAddress();
						}
					}

				}).start();
			} else {
				//位置情報サービスが無効の場合の処理
				isLocationServiceEnabled = false;
				createScreen();
			}
		}).start(EmergencySupportActivity.this);

		
		// 端末の位置情報が変更された通知を受け取る
		mLocationPresenter.observe().request(LocationRequest.create().setInterval(10000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
		.changed(location -> {
			if (location != null) {
					// A delivered update proves the service works, so the warning flag is set back
					// to true even if the earlier check said it was disabled.
					isLocationServiceEnabled = true;
				this.location.setLocationLongitude(location.getLongitude());
				this.location.setLocationLatitude(location.getLatitude());
				
				isGetLonlatFlg = true;
				createScreen();
				
				//API実行
				if(reGeoAPI == null ||runningAPI){
					getAddress();
				}
			}
		}).start();
	}
	
	/**
	 * ロケーション停止
	 */
	private void gpsStop() {
		// Clearing the flag lets the next onResume or connectivity change start the lookup again.
		mLocationPresenter.stopObserve();
		startLonlatGetFlg = false;
	}
	
	/**
	 * 緯度経度から住所の取得
	 */
	private void getAddress() {
			//アクセス中ロック
			blocker.setLock(getString(R.string.msg_il_061));
			
			//空文字で初期化
			location.setAddress("");
			
			mlat = new ArrayList<String>();
			mlon = new ArrayList<String>();
			
			mlat.add(String.valueOf(location.getLocationLatitude()));
			mlon.add(String.valueOf(location.getLocationLongitude()));
			
			//API処理中
			runningAPI = true;
			// A new geocoder is built for every lookup. The reference kept in reGeoAPI is what
			// onPause cancels and what the start condition in startGetLonlat tests.
			reGeoAPI = new TaldevoMultipleReverseGeocoder(this,mlat,mlon);
			
			//WGS8４に設定 
			reGeoAPI.setDatum(TaldevoMultipleReverseGeocoderDatum.TaldevoMultipleReverseGeocoderDatumTypeWGS84);
			//緯度経度測地系単位
			reGeoAPI.setUnit(TaldevoMultipleReverseGeocoderUnit.TaldevoMultipleReverseGeocoderUnitDegree);
			//文字コード
			reGeoAPI.setCharset(TaldevoMultipleReverseGeocoderCharset.TaldevoMultipleReverseGeocoderCharsetUtf8);
			//コールバック先を自分のクラスに変更する
			reGeoAPI.addManagerListener(this);
			//APIを開始する
			reGeoAPI.start();
	}
	
	/**
	 * 画面リスト情報を作成する
	 * 
	 * @return　リスト
	 */
	private List<DtoMotherInflater> createList() {
		// Rows are added in a fixed display order: trouble header, road-service row, inquiry
		// header, bold header, membership row, current-place header, and then the position rows.
		List<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();

		DtoHeaderInflater headerInflater;
		DtoCommonInflater inflater;
		//お困りの場合
		headerInflater = createHeaderInflater(0, getString(R.string.ttl_if_troubled), false);
		list.add(headerInflater);
		//ロードサービスセンタ
		inflater = createCommonInflater(CELL_ID_EMERGENCY_CENTER, getString(R.string.ttl_emergency_support_center),
				LocalData.getInstance().getRoadServiceInfo().getPhoneNumber(),
				getString(R.string.msg_24_hours_every_day), true);
		inflater.setLeft_second_line_text_size(phoneFontSize);
		inflater.setLeft_third_line_text_size(receptionTimeFontSize);
		list.add(inflater);
		//お問い合わせ情報
		headerInflater = createHeaderInflater(0, getString(R.string.ttl_inquiry_info), false);
		list.add(headerInflater);
		//会員証なしの場合
		headerInflater = createHeaderInflater(0, getString(R.string.ttl_inquiry_info_2), true);
		list.add(headerInflater);
		inflater = createCommonInflater(0, getString(R.string.ttl_honda_total_care_menbership_number),
				LocalData.getInstance().getRoadServiceInfo().getHtcId(), "", false);
		list.add(inflater);
		//現在地
		headerInflater = createHeaderInflater(0, getString(R.string.ttl_now_place), false);
		list.add(headerInflater);

		//緯度経度が取得できていない場合
		if(!isGetLonlatFlg){
			inflater = createCommonInflater(CELL_ID_CAN_NOT_GET_INFOMATION, "", getString(R.string.msg_location), "", false);
			list.add(inflater);
		}else{
			//住所が取得できていれば
			if(!location.getAddress().equals("")){
				//location_address の取得
				inflater = createCommonInflater(0, getString(R.string.lbl_il_address),location.getAddress() , "", false);
				list.add(inflater);	
			}else{
				//取得できていない場合
				inflater = createCommonInflater(CELL_ID_CAN_NOT_GET_INFOMATION, getString(R.string.lbl_il_address),
						getString(R.string.msg_address), "", false);
				list.add(inflater);
			}
			
			//緯度、経度の取得
			String bunsiA = calc(location.getLocationLatitude());
			String bunsiB = calc(location.getLocationLongitude());
			
			// The first line joins the latitude and longitude labels. The second and third lines
			// each put a label, a spacer string and the converted value together.
			inflater = createCommonInflater(0, getString(R.string.msg_lat)+ getString(R.string.msg_lon),getString(R.string.msg_lat)
					+ getString(R.string.lbl_il_dbytespace)+ bunsiA , getString(R.string.msg_lon)
					+ getString(R.string.lbl_il_dbytespace)+ bunsiB, false);
			list.add(inflater);			
		}
		
		return list;
	}
	/**
	 * 緯度経度計算
	 */
	private String calc(double paramater) {
		double parameter = paramater;
		double d1;
		//度の整数部分を求める
		if (parameter > 0) {
			// Floor for positive values and ceil otherwise, so the whole-degree part is rounded
			// toward zero.
			d1 = Math.floor(parameter);
		} else {
			d1 = Math.ceil(parameter);
		}
		// 小数点以下が残る
		double k1 = parameter - d1;
		//60をかけたもの
		k1 = (double) 60 * k1;

		double d2;
		//分の整数部分を求める
		d2 = Math.floor(k1);
		//分の小数部分を秒に換算する
		double k2 = k1 - d2;
		// The leftover minute fraction is turned into seconds. Continuing the example, d2 is 45
		// and 0.75 × 60 gives 45, so the result is "139", the degree label, "45", the minute
		// label, "45.0000" and the second label.
		k2 = (double) 60 * k2;
		//文字列で 度や分、秒を表す
		return String.format("%.0f", d1) + getString(R.string.msg_deg) + String.format("%.0f", d2)
				+ getString(R.string.msg_min) + String.format("%.4f", k2) + getString(R.string.msg_sec);
	}

	/**
	 * Header情報作成
	 * 
	 * @param cellId			イベントポイント判別ID
	 * @param header_name		ヘッダー名
	 * @param isBold			強調文字か
	 * @return					ヘッダーリスト
	 */
	private DtoHeaderInflater createHeaderInflater(int cellId, String header_name, boolean isBold) {
		DtoHeaderInflater headerInflater = new DtoHeaderInflater();
		headerInflater.setName(header_name);
		headerInflater.setNameTextColor(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		// Font code 4 is the default, replaced by 3 when isBold is true.
		headerInflater.setName_font(4);
		headerInflater.setMinimumHeight((int) getResources().getDimension(R.dimen.one_line_cell_height));
		headerInflater.setNameTextSize(headerInflaterFontSize);
		headerInflater.setBackGroundColor(getResources()
				.getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
		//取得エラーの場合白くする
		if (cellId == CELL_ID_WARNING_STATEMEMT) {
			headerInflater.setBackGroundColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		}
		//太字にする
		if (isBold) {
			headerInflater.setName_font(3);
		}
		
		return headerInflater;
	}

	/**
	 * 共通情報作成
	 * 
	 * @param key						イベントポイント判別Key
	 * @param left_first_line_text		左側1行目文字
	 * @param left_second_line_text		左側2行目文字
	 * @param left_third_line_text		左側3行目文字
	 * @param isClick					イベントポイントフラグ
	 * @return
	 */
	private DtoCommonInflater createCommonInflater(int key, String left_first_line_text, String left_second_line_text,
			String left_third_line_text, boolean isClick) {
		DtoCommonInflater inflater = new DtoCommonInflater();
	
		// Key 0 means no cell id is set, which keeps the row out of the click listener's dialling
		// branches.
		if(key != 0){
			inflater.setCellId(key);
		}
			
		//1行目
		if (CommonUtil.nullChecker(left_first_line_text)) {
			inflater.setLeft_first_line_text(left_first_line_text);
			inflater.setLeft_first_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			inflater.setLeft_first_line_text_size(inflater1FontSize);
			inflater.setLeft_first_line_text_font(3);
		}
		//2行目
		if (CommonUtil.nullChecker(left_second_line_text)) {
			inflater.setLeft_second_line_text(left_second_line_text);
			inflater.setLeft_second_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			inflater.setLeft_second_line_text_size(inflater2FontSize);
			inflater.setLeft_second_line_text_font(3);
		}
		//3行目
		if (CommonUtil.nullChecker(left_third_line_text)) {
			inflater.setLeft_third_line_text(left_third_line_text);
			inflater.setLeft_third_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			inflater.setLeft_third_line_text_size(inflater3FontSize);
			inflater.setLeft_third_line_text_font(3);
		}
		//右側画像設定
		if (isClick) {
			// The phone image is made tappable and the row clickable, which is what lets the
			// listener receive taps for dialling.
			inflater.setRight_outer_img(getResources().getDrawable(R.drawable.button_tel));
			//右画像タップイベント
			inflater.setRight_outer_img_click(true);
			//ロードセンタ
			inflater.setClick(true);
		}
		//現在地エラー時
		if(key == CELL_ID_CAN_NOT_GET_INFOMATION )
		{
			// Applied after the normal second-line color so the location-unavailable text always
			// takes this color instead.
			inflater.setLeft_second_line_text_color(getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));	
		}
		
		// セルの背景色
		inflater.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));
		
		return inflater;
	}
	
	/** 電話番号 */
	private String telNumber = "";
	/**
	 * コールセンターに電話をかける
	 * 
	 * @param tel_no
	 */
	private void callIntentAction(String tel_no) {
		// The number is stored in a field because, when permission must first be requested,
		// dialling resumes later from onRequestPermissionsResult, and startCallPhone reads it from
		// there.
		telNumber = tel_no;
		// 権限を持っているかどうかの判定
		int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
			startCallPhone();
		} else {
			// 権限リクエストダイアログ表示
			ActivityCompat.requestPermissions(this, new String[] {
					android.Manifest.permission.READ_PHONE_STATE },
					REQUEST_READ_PHONE_STATE);
		}
	}
	
	/** 電話の発信開始待ちか */
	private boolean isWaitingReceiveOffHook = false;
	/** アクション待ち */
	private Receiver receiver = new Receiver();
	
	/**
	 * 電話発信を開始する
	 */
	private void startCallPhone() {
		// アナリティクス送信
		QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.SUPPORTCENTER_TELL);
		// The flag tells onPause to register the off-hook receiver again while the dialer is in
		// front.
		isWaitingReceiveOffHook = true;
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(receiver, new IntentFilter("honda_total_care_read_phone_state"));
		// ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
		// press call; the OFFHOOK broadcast is what shows that the call actually started.
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telNumber));
		startActivity(intent);
	}
	
	/**
	 * 電話状態受信用Receiver<br>
	 * 現状電話発信時のみレシーバを有効化
	 */
	class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only an intent carrying the phone-state action, with EXTRA_STATE equal to OFFHOOK,
			// is handled. Any other state, such as RINGING, keeps the receiver waiting.
			if (context != null && intent != null) {
				String action = intent.getAction();
				if (action != null && Objects.equals(action, "honda_total_care_read_phone_state")) {
					Bundle bundle = intent.getExtras();
					if (bundle != null) {
						String state = bundle.getString(TelephonyManager.EXTRA_STATE);
						if (state != null && Objects.equals(state, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
							// 不要になったので解除する
							isWaitingReceiveOffHook = false;
							// Clearing the flag and unregistering makes sure the call-started
							// event is logged once per dial, and stops onPause from registering
							// the receiver again.
							LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
							// アナリティクス送信
							QuavaVioUtility.INSTANCE.sendLog(QuavaVioUtility.EventName.SUPPORTCENTER_TELL_ACT);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 緯度経度取得のためのBroadcast Receiver<br/>
	 * 
	 * 通信状態が変わったときを契機とする
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every connectivity broadcast leads to getLocationInfo, which decides whether
			// anything needs to restart.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				getLocationInfo();
			}
		}
	};
	
	/**
	 * 通信状態を確認し、必要であれば緯度経度情報を取得する
	 */
	private void getLocationInfo() {
		//アクセスする直前に通信状態をみる
		boolean newStatus = Utility.isConnected(getApplicationContext());
		// Nothing restarts when the lookup is running and connectivity matches the value recorded
		// at its start. For example, if it started online and the network drops, false differs
		// from true, so the permission check runs again and restarts the lookup.
		if(startLonlatGetFlg == true && isNetworkEnable == newStatus){
			return;
		}
		// Going through the permission check means a refused permission still ends in the
		// no-position screen instead of starting location updates.
		checkPermissionAndStartGps();
	}

}
