/*
 * Shows the saved spots as pins on a map and follows the device location. Each resume closes the
 * screen if the application has no spot data. Otherwise it centres the map on a fixed starting
 * coordinate the first time, starts location work subject to permission, reloads the layout's data
 * and draws the pins. LocationPresenter supplies a one-shot location that recentres the map and
 * redraws the pins, plus a 5-second high-accuracy observation that only updates currentLatLng.
 * Observation stops on pause and on destroy. The permission request and the location-services
 * dialog are each shown at most once per instance.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotMapLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.util.LocationPresenter;
import jp.ne.taldevo.framework.ui.DialogBuilder;

public class MySpotMapActivity extends BaseMapMsgActivity
		implements View.OnTouchListener {

	private LocationPresenter mLocationPresenter;

	/**
	 * Stays null until the first resume. onResume uses that to set the starting position only once
	 * per instance.
	 */
	private LatLng currentLatLng = null;
	private MySpotMapLayout layout;
	private MySpotDialog dialogUtil;
	/**
	 * Request code sent with the location permission request and matched in
	 * onRequestPermissionsResult.
	 */
	public static final int REQUEST_PERMISSION_LOCATION = 1001;
	/**
	 * Set before the first request, so a later resume with permission still denied stops GPS
	 * instead of asking again.
	 */
	private boolean mIsRequestedPermissions = false;
	/**
	 * Keeps the NO_PROVIDER dialog to one showing per instance, even though gpsStart runs on every
	 * resume with permission granted.
	 */
	private boolean mIsShowedEnableLocationServiceDialog = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myspot_map_activity);
		mLocationPresenter = new LocationPresenter(this);
		layout = new MySpotMapLayout(this);
		dialogUtil = new MySpotDialog(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		gpsStop();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// ユーザ情報を読み込み
		if (((TaldevoLincApplication) getApplication()).getMySpot() == null) {
			// 読み込み失敗
			finish();
		} else {
			// ユーザ情報 読み込み成功
			// Googleマップの設定
			if (currentLatLng == null) {
				// 初期位置
				currentLatLng = new LatLng(35.672141, 139.723799);
				// Runs only on the first resume; later resumes keep whatever position the location
				// updates stored.
				layout.gotoLocation(currentLatLng);
			}
			// Runs on every resume, so observation that onPause stopped with gpsStop starts again.
			checkPermissionAndStartGps();
			// The layout reloads its data before pins are drawn, and pins are drawn only when its
			// point list is non-null.
			layout.loadApp();

			// ピンを配置
			if (layout.getPointList() != null) {
				layout.drawingPin();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Observation is stopped again here, and the presenter reference is released.
		mLocationPresenter.stopObserve();
		mLocationPresenter = null;
	}

	private void checkPermissionAndStartGps() {
		if (isLocationPermissionGranted()) {
			// 位置情報許可済みの場合
			gpsStart();
		} else {
			if (mIsRequestedPermissions) {
				// パーミッションダイアログが既に表示された場合はGPSを停止
				gpsStop();
			} else {
				// パーミッションダイアログを表示した後、onRequestPermissionsResult()が呼ばれる。
				mIsRequestedPermissions = true;
				// Fine and coarse location are requested together under
				// REQUEST_PERMISSION_LOCATION.
				ActivityCompat.requestPermissions(this.getParent(),
						new String[]{
								Manifest.permission.ACCESS_FINE_LOCATION,
								Manifest.permission.ACCESS_COARSE_LOCATION,
						},
						REQUEST_PERMISSION_LOCATION);
			}
		}
	}

	private boolean isLocationPermissionGranted() {
		// Both permissions have to be granted; coarse alone counts as not granted.
		return (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
				&& (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_PERMISSION_LOCATION:
				// パーミッション許可状態のチェック
				if (isLocationPermissionGranted()) {
					gpsStart();
				} else {
					gpsStop();
				}
				break;
			default:
				break;
		}
	}

	private void gpsStart() {
		// Two chains start here: the availability check leading to a one-shot location, and the
		// observation below, which starts right away and does not wait for the availability
		// result.
		mLocationPresenter
				.checkLocationServiceAvailable()
				.completed(available -> {
					if (available) {
						mLocationPresenter.getLocation()
								.succeeded((location) -> {
									if (location != null) {
										// For example, a fix at latitude 35.6 passes, while
										// latitude 0.0 or a negative value such as -33.9 is at or
										// below 0.0001 and returns without moving the map;
										// longitude gets the same test.
										if (location.getLatitude() <= 0.0001) {
											return;
										}

										if (location.getLongitude() <= 0.0001){
											return;
										}

										currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
										layout.gotoLocation(currentLatLng);
										layout.drawingPin();
									}
								})
								.failed((e) -> {
									// A failed one-shot location shows the POSITON_UN_ACQUIRING
									// dialog from MySpotDialog.
									showDialog(MySpotDialog.POSITON_UN_ACQUIRING);
								})
								.start();
					} else {
						if (!mIsShowedEnableLocationServiceDialog) {
							mIsShowedEnableLocationServiceDialog = true;
							// ダイアログ表示
							showDialog(MySpotDialog.NO_PROVIDER);
						}
					}
				})
				.start(this);

		// Asks for updates every 5000 ms at high accuracy; each non-null update only replaces
		// currentLatLng and does not move the map or redraw pins.
		mLocationPresenter
				.observe()
				.request(LocationRequest.create().setInterval(5000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
				.changed(location -> {
					if (location == null) return;
					currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
				})
				.start();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == MySpotDialog.NO_PROVIDER) {
			// The confirm action opens the system location settings; the cancel action recentres
			// on the same fixed starting coordinate and redraws the pins.
			return DialogBuilder.createConfirmAlertDialog(
					this,
					"",
					super.getString(R.string.msg_il_089),
					super.getString(R.string.ttl_il_012),
					super.getString(R.string.btn_il_cancel),
					(dialog, which) -> {
						// インテントの作成
						Intent i = new Intent();
						// アクションの設定
						i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						// Activityの起動
						startActivity(i);
					},
					(dialog, which) -> {
						currentLatLng = new LatLng(35.672141, 139.723799);
						layout.gotoLocation(currentLatLng);
						layout.drawingPin();
					});
		} else {
			return dialogUtil.showDialog(id);
		}
	}

	private void gpsStop() {
		mLocationPresenter.stopObserve();
	}

	@Override
	public void onBackPressed() {
		// Back closes this screen directly.
		finish();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
