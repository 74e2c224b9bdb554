/*
 * Shows one spot from the "spot" extra as a pinned marker on a Google map and offers actions from
 * its info window. onCreate reads the spot and asks for the map asynchronously; initMapView runs
 * once both the map and the spot are present, centres the camera, adds the marker with an open
 * custom info window and wires its click. Tapping the window opens a three-row list dialog whose
 * cell ids choose between handing the spot to MoveTaldevoPocket, opening MySpotBufferActivity for
 * registration, or dismissing.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.MoveTaldevoPocket;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

public class IL017dOneToOneMapActivity extends BaseMapMsgActivity {

	private GoogleMap mapV2 = null;
	private Marker mMarker = null;
	/**
	 * Cell ids stored in each dialog row; the click listener reads them back to pick the action,
	 * so they must stay distinct.
	 */
	private static final int CELL_ID_SEND_TALDEVO_POCKET = 0;
	private static final int CELL_ID_REGISTER_MYSPOT = 1;
	private static final int CELL_ID_CANCEL = 2;

	/**
	 * Kept in a field so the dialog listener can map the clicked position back to its row.
	 */
	private ListAdapter dialogAdapter;

	//初期表示の拡大率
	private final int ZOOM_LEVEL = 16;
	private TaldevoWallSpot data = null;
	/**
	 * isMapReady is set by the map callback; isInitMap makes initMapView run at most once.
	 */
	private boolean isMapReady = false;
	private boolean isInitMap = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il017d_onetoone_map_activity);

		//フォント設定
		Typeface hRoPeTp = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView) findViewById(R.id.TextView01)).setTypeface(hRoPeTp);

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);
		mapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap mapV2) {
				IL017dOneToOneMapActivity.this.mapV2 = mapV2;
				UiSettings mapUiSettings = mapV2.getUiSettings();
				mapUiSettings.setZoomControlsEnabled(false);
				mapUiSettings.setMyLocationButtonEnabled(false);
				mapUiSettings.setCompassEnabled(true);
				mapUiSettings.setMapToolbarEnabled(false);
				mapUiSettings.setTiltGesturesEnabled(false);
				// Only the first ready callback starts the setup.
				if (!isMapReady) {
					isMapReady = true;
					initMapView();
				}
			}
		});

		Intent intent = getIntent();// スポット情報の受領
		if (intent != null) {
			data = (TaldevoWallSpot)intent.getSerializableExtra("spot");
		}

		// Starts setup here when the map was already ready before the spot was read; initMapView
		// repeats every check anyway.
		if (data != null) {
			if (isMapReady) {
				initMapView();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void initMapView()
	{
		// Returns early without a map, without a spot, or once already set up, so both callers may
		// call it freely.
		if (!isMapReady || data == null || isInitMap) return;
		isInitMap = true;

		// Dividing by 3600 (60×60) gives degrees, e.g. 126000 becomes 35.0; latitude comes from
		// location_y and longitude from location_x.
		LatLng latlng = new LatLng(data.getLocation_y().doubleValue()/60.0/60.0
				, data.getLocation_x().doubleValue()/60.0/60.0);
		//共通のLocationCoordinate2Dに詰め替え
		LocationCoordinate2D location = new LocationCoordinate2D();
		location.setLocationLatitude(latlng.latitude);
		location.setLocationLongitude(latlng.longitude);
		//表示場所の移動
		MapUtil.moveCamera(mapV2, location, ZOOM_LEVEL, 0);

		LatLng position = new LatLng(
				location.getLocationLatitude()
				, location.getLocationLongitude());
		MarkerOptions markerOpt = new MarkerOptions();
		markerOpt.position(position);
		markerOpt.title(data.getKanjiname());
		markerOpt.icon(
				BitmapDescriptorFactory.fromResource(
					jp.ne.taldevo.framework.R.drawable.pin_corner));
		mMarker = mapV2.addMarker(markerOpt);
		// Set before showInfoWindow so the window opened here is drawn by CustomInfoAdapter.
		mapV2.setInfoWindowAdapter(new CustomInfoAdapter());
		View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        ((ImageView) view.findViewById(R.id.badge)).setImageResource(R.drawable.disclosure_blue);
        ((TextView) view.findViewById(R.id.title)).setText(mMarker.getTitle());
		mMarker.showInfoWindow();

		// Tapping the open info window is the only way to reach the action dialog.
		mapV2.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				showOptionDialog();
			}
		});
	}

	private void showOptionDialog() {
		ArrayList<DtoMotherInflater> cells = new ArrayList<DtoMotherInflater>();
		// Rows appear in this order, but the listener picks the action by cell id rather than
		// position.
		cells.add(this.createCell(getString(R.string.btn_il_send_internavipocket), CELL_ID_SEND_TALDEVO_POCKET));
		cells.add(this.createCell(getString(R.string.btn_il_regist_myspot), CELL_ID_REGISTER_MYSPOT));
		cells.add(this.createCell(getString(R.string.btn_il_cancel), CELL_ID_CANCEL));

		dialogAdapter = new ListAdapter(getApplicationContext(), cells);

		DialogBuilder.createCustomAdapterDialog(this, null
				, dialogAdapter, this.createDialogListener()).show();
	}

	private DtoCommonInflater createCell(String title, int cellId) {
		DtoCommonInflater cell = new DtoCommonInflater();
		cell.setLeft_first_line_text(title);
		cell.setLeft_first_line_text_color(Color.BLACK);
		cell.setCellId(cellId);
		return cell;
	}

	/**
	 * オプションメニュー内のボタンのクリックリスナー
	 */
	private DialogInterface.OnClickListener createDialogListener() {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Rows that are not DtoCommonInflater are ignored.
				if (dialogAdapter.getItem(which) instanceof DtoCommonInflater) {
					DtoCommonInflater dtoInflater =
							(DtoCommonInflater) dialogAdapter.getItem(which);
					int cellId = dtoInflater.getCellId();

					if (cellId == CELL_ID_SEND_TALDEVO_POCKET) {// インターナビ・ポケットへ送信
						// Hands over the coordinates as degree strings, built the same way as in
						// initMapView, plus name, address and phone.
						new MoveTaldevoPocket(
								IL017dOneToOneMapActivity.this
								, ""+data.getLocation_y().doubleValue()/60.0/60.0
								, ""+data.getLocation_x().doubleValue()/60.0/60.0
								, data.getKanjiname()
								, data.getAddrs()
								, data.getPhone());
					} else if (cellId == CELL_ID_REGISTER_MYSPOT) {// マイスポット登録
						// Passes the same spot on, with next set to "Registration".
						Intent registrationIntent = new Intent(getApplication(), MySpotBufferActivity.class);
						registrationIntent.putExtra("spot", data);
						registrationIntent.putExtra("next", "Registration");
						startActivity(registrationIntent);
					} else if (cellId == CELL_ID_CANCEL) {// 取消し
						// Only the cancel row dismisses the dialog explicitly.
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				}
			}
		};
	}

	@Override
	protected boolean isRouteDisplayed() {
		// No route is shown on this map.
		return false;
	}

	/**
	 * カスタムインフォウィンドウのアダプター
	 */
	private class CustomInfoAdapter implements GoogleMap.InfoWindowAdapter {
		/**
		 * One view is inflated per adapter and reused on every render call.
		 */
		private final View mWindow;

		public CustomInfoAdapter() {
			mWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
		}

		@Override
		public View getInfoWindow(Marker marker) {
			// Returning a non-null view makes the map use it as the whole window, so
			// getInfoContents is not consulted.
			render(marker, mWindow);
	        return mWindow;
		}

		@Override
		public View getInfoContents(Marker marker) {
			render(marker, mWindow);
	        return null;
		}

		private void render(Marker marker, View view) {
			// The badge is set only for this screen's marker; title and text colour are set for
			// any marker.
			if (marker.equals(mMarker)) {
	            ImageView imageView = (ImageView) view.findViewById(R.id.badge);
	            imageView.setImageResource(R.drawable.disclosure_blue);
			}

	        TextView titleUi = ((TextView) view.findViewById(R.id.title));
	        titleUi.setText(marker.getTitle());

	        titleUi.setTextColor(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		}
	}
}
