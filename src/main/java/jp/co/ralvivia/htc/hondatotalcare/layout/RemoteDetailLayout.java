/*
 * Shows one remote-send record. The list has summary rows, a spacer, then rows for the route
 * points, and a map marks each point with a pin for its point type. The constructor unlocks the
 * blocker, requests the map asynchronously, builds the rows and wires list and delete-button
 * clicks. Each point row carries its index in the point list as its cell id, and the "all" row
 * carries -1. onItemClick uses that id to either fit all points or centre the camera on one point.
 * Map work runs only after the ready callback sets isMapReady, and that callback also draws all
 * points once.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.RemoteInfoBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.bean.RemotePointInfo;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * リモート送信レイアウトクラス
 * 
 */
public class RemoteDetailLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/** 時間フォーマット */
	private static final String FORMAT_REMOTE = "yyyy/MM/dd kk:mm";
	
	/** ブロッカーレイアウト */
	private ProgressBlockerLayout blocker;
	/** 地図オブジェクト */
	public GoogleMap mapV2 = null;
	/** アクティビティ */
	private RemoteDetailActivity act;
	/** 表示情報ビーン */
	private RemoteInfoBean remoteInfo;
	/** パディング */
	private int MAP_PADDING = 150;
	/** ズームレベル */
	public final int ZOOM_LEVEL = 16;
	/** マップ生成完了フラグ */
	private boolean isMapReady = false;	
	/** リスト */
	private List<DtoMotherInflater> list;
	/** 全スポット */
	private static final int ALL_SPOT_CELL = -1;
	
	/** 地点種別：目的地 */
	private static final String OP_GOAL = "0";

	/** 地点種別：経由地 */
	private static final String OP_VIA1 = "1";
	/**
	 * The via-point codes "1" to "5" each map to a numbered pin in getPin; getpointNM appends the
	 * code itself to the label.
	 */
	private static final String OP_VIA2 = "2";
	private static final String OP_VIA3 = "3";
	private static final String OP_VIA4 = "4";
	private static final String OP_VIA5 = "5";
	
	/**
	 * コンストラクタ
	 * @param act リモート送信画面
	 * @param remoteInfo 表示情報ビーン
	 */
	public RemoteDetailLayout(RemoteDetailActivity act, RemoteInfoBean remoteInfo) {
		// Both fields are set before initMapView, whose ready callback reads remoteInfo.
		this.act = act;
		this.remoteInfo = remoteInfo;
		
		// ブロッカー設定
        blocker = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        // Opens the screen with the progress blocker unlocked.
        blocker.clearLock();
		
		// 地図初期化
		initMapView();
		
        // リスト生成
        ListAdapter adapter = new ListAdapter(act, creatreList());
        ListView list = (ListView) act.findViewById(R.id.listview);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        
        // 削除ボタン
        act.findViewById(R.id.btn_delete).setOnClickListener(this);
	}
	
	/**
	 * リスト作成
	 * @return リスト
	 */
	private List<DtoMotherInflater> creatreList() {
		
		// Rebuilt on each call; the row-building helpers append to this field, so it must exist
		// before createPoint runs.
		list = new ArrayList<DtoMotherInflater>();
		
		// 車両名称
		String carName = LocalData.getInstance().getMyCarInfoData().getCarName();
		// 前オーナー車の場合「（前オーナー車）」を付加した車名文字列を設定
		if(LocalData.getInstance().isNewId()
				 && "0".equals(LocalData.getInstance().getActivePersonCarList().getValidity())){
			// The past-owner suffix is added only when isNewId is true and the active car's
			// validity is "0".
			carName += act.getResources().getString(R.string.lbl_il_past_owner_car);
		}
		list.add(setdetail(act.getString(R.string.lbl_own_name), carName));
		// 出発時間
		String depature = (String) DateFormat.format(FORMAT_REMOTE, remoteInfo.getDepature());
		list.add(setdetail(act.getString(R.string.lbl_depature), depature));
		
		// 出発地点
		list.add(setdetail(act.getString(R.string.lbl_send_start), remoteInfo.getSendStart()));

		// 到着地点
		list.add(setdetail(act.getString(R.string.lbl_send_end), remoteInfo.getSendEnd()));
		
		// ルート種別
		list.add(setdetail(act.getString(R.string.lbl_route_type), remoteInfo.getRoute()));
		
        // 余白
		DtoHeaderInflater dtoHeaderInflater = new DtoHeaderInflater();
		// A header with the base background colour serves as a spacer between the summary rows and
		// the point rows.
		dtoHeaderInflater.setBackGroundColor(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_background));
		list.add(dtoHeaderInflater);
		
		// Point rows are appended after the spacer.
		createPoint();
		
		return list;
	}

	/**
	 * 詳細作成
	 */
	private void createPoint() {
		
		// 1作成スポットのみかチェック
		boolean createOneSpot = true;
		// With one point, only the destination row is shown. Example: three points give rows for
		// indices 1 and 2, then index 0, then the "all" row.
		if (remoteInfo.getPointList().size() == 1) {
			createOneSpot = false;
		}
		
		// 詳細スポット作成
		if (createOneSpot) {
			// Via rows come before the destination row in the list.
			createDetailSpotCell();
		}

		// 目的地スポット（１列目スポット）作成
		createGollSpotCell();
		
		// 全スポットセル作成
		if (createOneSpot) {
			// The "all" row is added last and only when there is more than one point.
			createAllSpotCell();
		}
	}
	
	/**
	 * 詳細データ設定
	 * @param name ポイント名称
	 * @param strPoint スポット詳細
	 * @return 設定データ
	 */
	private DtoMotherInflater setdetail (String name, String strPoint){
		// Builds a non-clickable label/value row with the label on the first line and the value on
		// the second.
		DtoCommonInflater common = new DtoCommonInflater();
		common.setLeft_first_line_text(name);
		common.setLeft_first_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		common.setLeft_first_line_text_font(Typeface.BOLD_ITALIC);
		common.setLeft_second_line_text(strPoint);
		common.setLeft_second_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		common.setLeft_second_line_text_font(Typeface.BOLD_ITALIC);
		common.setText_omission(true);
		common.setClick(false);
		return common;
	}

	/**
	 * 詳細スポットセル作成
	 */
	private void createDetailSpotCell() {
        // 先頭を除くスポット情報を作成
		for (int i = 1; i < remoteInfo.getPointList().size(); i++) {
			// Starts at 1 because index 0 is added later by createGollSpotCell; setCellId(i) lets
			// onItemClick find this point again.
			final RemotePointInfo info = remoteInfo.getPointList().get(i);
			DtoCommonInflater common = new DtoCommonInflater();
			common.setLeft_first_line_text(getpointNM(info.getPoiOp()));	
			common.setLeft_first_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			common.setLeft_first_line_text_font(Typeface.BOLD_ITALIC);
			common.setLeft_second_line_text(info.getPoiName());
			common.setLeft_second_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			common.setLeft_second_line_text_font(Typeface.BOLD_ITALIC);
			common.setText_omission(true);
			common.setRight_outer_img(act.getResources().getDrawable(R.drawable.btn_next_page_2));
			common.setClick(true);
			common.setCellId(i);
			list.add(common);
		}
	}

	/**
	 * 目的地スポットセル作成
	 */
	private void createGollSpotCell() {
		// Requires a non-empty point list, since index 0 is read unconditionally.
		final RemotePointInfo info = remoteInfo.getPointList().get(0);
		DtoCommonInflater common = new DtoCommonInflater();
		common.setLeft_first_line_text(getpointNM(info.getPoiOp()));
		common.setLeft_first_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		common.setLeft_first_line_text_font(Typeface.BOLD_ITALIC);
		common.setLeft_second_line_text(info.getPoiName());
		common.setLeft_second_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		common.setLeft_second_line_text_font(Typeface.BOLD_ITALIC);
		common.setText_omission(true);
		common.setRight_outer_img(act.getResources().getDrawable(R.drawable.btn_next_page_2));
		common.setCellId(0);
		common.setClick(true);
		list.add(common);
	}

	/**
	 * 全スポットセル作成
	 */
	private void createAllSpotCell() {
		DtoCommonInflater common = new DtoCommonInflater();
		common = new DtoCommonInflater();
		common.setLeft_first_line_text(act.getString(R.string.lbl_route_all));
		common.setLeft_first_line_text_color(act.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		common.setLeft_first_line_text_font(Typeface.BOLD_ITALIC);
		common.setText_omission(true);

		common.setRight_outer_img(act.getResources().getDrawable(R.drawable.btn_next_page_2));

		// -1 is never a list index, so onItemClick can tell this row apart from point rows.
		common.setCellId(ALL_SPOT_CELL);
		common.setClick(true);
		list.add(common);
	}
	
	/**
	 * 地図初期化
	 */
	private void initMapView() {
		// 地点表示
		SupportMapFragment fragment = (SupportMapFragment) act.getSupportFragmentManager().findFragmentById(R.id.map);
		// Until this callback runs, mapV2 is null and isMapReady is false, so dispAll and
		// onItemClick skip map work.
		fragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap map) {
				isMapReady = true;
				mapV2 = map;
				// 各種ボタン
				mapV2.getUiSettings().setZoomControlsEnabled(false);
				mapV2.getUiSettings().setScrollGesturesEnabled(false);
				// All gestures are disabled, so the camera moves only through code in this class.
				mapV2.getUiSettings().setAllGesturesEnabled(false);
				// 非表示
				mapV2.getUiSettings().setMapToolbarEnabled(false);
				// dispAll is skipped for an empty point list.
				if (remoteInfo.getPointList().size() > 0) {
					// 地点表示
					dispAll();
				}
			}
		});
	}
	
	/**
	 * 地点種別からピン画像ID取得
	 * @param poiOp 地点種別
	 * @return ピン画像ID
	 */
	private int getPin(String poiOp){
		// 目的地スポット
		if(poiOp.equals(OP_GOAL)){
			return R.drawable.pin_goal;
		}else if(poiOp.equals(OP_VIA1)){
			return R.drawable.pin_via_1;
		}else if(poiOp.equals(OP_VIA2)){
			return R.drawable.pin_via_2;
		}else if(poiOp.equals(OP_VIA3)){
			return R.drawable.pin_via_3;
		}else if(poiOp.equals(OP_VIA4)){
			return R.drawable.pin_via_4;
		}else if(poiOp.equals(OP_VIA5)){
			return R.drawable.pin_via_5;
		}
        // Any code other than "0" to "5" yields 0.
        return 0;
	}
	
	/**
	 * 表示用ポイント文字列取得
	 * @param op ポイント
	 * @return 表示用ポイント文字列
	 */
	private String getpointNM(String op) {
		// 目的地スポット
		if(op.equals(OP_GOAL)){
			return act.getString(R.string.lbl_point_target_spot);
		}else{
			// Example: op "2" gives the detail-spot label followed by "2".
			return act.getString(R.string.lbl_point_detail_spot) + op;
		}
	}

	/**
	 * ブロッカーレイアウト取得
	 * @return ブロッカーレイアウト
	 */
	public ProgressBlockerLayout getBlocker() {
		return blocker;
	}

	@Override
	public void onClick(View v) {
		// Only the delete button is registered with this listener; its handling is passed to the
		// activity.
		if (v.getId() == R.id.btn_delete) {
			act.onClickDeleteButton();
		}
	}

	/**
	 * リモート送信情報ビーン取得
	 * @return リモート送信情報ビーン
	 */
	public RemoteInfoBean getRemoteInfo() {
		return remoteInfo;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ListView list = (ListView) parent;
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// The cell id is read from the tapped row item.
		int cellId = ((DtoMotherInflater) adapter.getItem(position)).getCellId();
		
		if (cellId == ALL_SPOT_CELL) {
			
			dispAll();
			return;
		}
		
		// For point rows the cell id is the point's index in the list.
		RemotePointInfo info = remoteInfo.getPointList().get(cellId);
		LatLng latlng = new LatLng(info.getLocationYDouble(), info.getLocationXDouble());
		
		// 地図移動
		if (isMapReady) {
			// A tap that comes before the map is ready does not move the camera.
			MapUtil.moveCamera(mapV2, latlng, ZOOM_LEVEL, 0);
		}
	}
	
	/**
	 * 全地点表示
	 */
	private void dispAll() {
		// Besides this flag, the ready callback checks that the list is not empty before calling.
		if (!isMapReady) return;

		// Starting values lie beyond every valid latitude and longitude, so the first point
		// replaces all four.
		double top = -2147.483648;   // 緯度
		double bottom = 2147.483647;   // 緯度
		double left = 2147.483647;   // 経度
		double right = -2147.483648;   // 経度

		// ビルダー作成
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		// 全マーカ作成
		for (RemotePointInfo remotePoint : remoteInfo.getPointList()) {
			double lat = remotePoint.getLocationYDouble();
			double lng = remotePoint.getLocationXDouble();
			LatLng latlng = new LatLng(remotePoint.getLocationYDouble(), remotePoint.getLocationXDouble());
			MarkerOptions markerOptions = new MarkerOptions();				// マーカーオプションクラス
			markerOptions.position(latlng);									// 経度緯度情報の登録
			markerOptions.icon(BitmapDescriptorFactory.fromResource(getPin(remotePoint.getPoiOp())));	// ピン画像ID 
			mapV2.addMarker(markerOptions);

			// Keeps running minimum and maximum latitude and longitude over all points.
			bottom = Math.min(lat, bottom);
			left = Math.min(lng, left);
			top = Math.max(lat, top);
			right = Math.max(lng, right);
		}
		
		// The north-east and south-west corners are enough for the builder to produce the same
		// bounds as including every point.
		LatLng point1 = new LatLng(top, right);
		LatLng point2 = new LatLng(bottom, left);
		builder.include(point1);
		builder.include(point2);
		
		// With a single point, top equals bottom and right equals left, so point1 is that point.
		final LatLng latLng = point1;
		// 各マーカを含む範囲でズームアップ
		mapV2.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				// Bounds with a 150-pixel padding are applied once the map has loaded. A single
				// point gives zero-size bounds, so the camera is then moved to that point at
				// ZOOM_LEVEL 16.
				mapV2.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), MAP_PADDING));
				if (remoteInfo.getPointList().size() == 1) {
					// 1地点のみの場合は固定のズームレベルで表示
					MapUtil.moveCamera(mapV2, latLng, ZOOM_LEVEL, 0);
				}
			}
		});
	}
	
}
