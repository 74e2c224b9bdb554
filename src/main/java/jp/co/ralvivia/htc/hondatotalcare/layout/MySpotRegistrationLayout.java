/*
 * Drives a screen for registering a saved spot. The constructor loads the shared spot bean from
 * the application, reads any spot passed in the launching intent, then waits for the map. Once the
 * map is ready, createList draws the pin, fills the name and address views, and builds list rows
 * for phone, category and, when the bean allows it, navi sync. Results from edit screens come back
 * through changeList, which updates one field and refreshes its view or row. checkInput,
 * setRegParam and regList then validate, build and finish the registration request.
 */
package jp.co.ralvivia.htc.hondatotalcare.layout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotRegistrationActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.util.MapUtil;
import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class MySpotRegistrationLayout extends ListLayout {

	/**
	 * Request codes that changeList switches on to decide which field an edit screen returned.
	 */
	public final int			REQUEST_CODE_NAME				= 0;
	public final int			REQUEST_CODE_SPOT				= 1;
	public final int			REQUEST_CODE_ADD				= 2;
	public final int			REQUEST_CODE_TEL				= 3;
	public final int			REQUEST_CODE_CATE				= 4;

	/**
	 * Cell ids stamped on list rows with setCellId so a tapped row can be told apart.
	 */
	public final int			ID_ADD							= 1;
	public final int			ID_TEL							= 2;
	public final int			ID_CATEGORY						= 3;
	public final int			ID_SYN							= 4;

	public Button				decidsionBtn					= null;
	public GoogleMap			mapV2							= null;
	private MySpotRegistrationActivity act							= null;

	/**
	 * Shared bean taken from the application in loadApp; createList does nothing while it is null.
	 */
	private MySpotBean			mySpot							= null;

	private String				spotNm							= "";
	private LocationCoordinate2D spotLocation					= null;
	private String				address							= "";
	private String				telno							= "";
	/**
	 * Index into the bean's category list, not a category id; it starts at 0 and is replaced by
	 * the "position" extra.
	 */
	private int					category						= 0;
	private String				categoryNm						= "";
	/**
	 * Starts true, so the sync row is first shown checked and the first toggle turns it off.
	 */
	private boolean				syncFlg							= true;
	private String				errName							= "";
	/**
	 * Set only inside the map callback; drawingPin draws nothing until it is true.
	 */
	private boolean				isMapReady						= false;

	public ProgressBlockerLayout blocker;

	private TextView			txtSpotNm;
	public LinearLayout			linSpotNm;

	private TextView			txtAddress;
	public LinearLayout			linAddress;

	private ArrayList<DtoMotherInflater> listDtoInflater;
	/**
	 * Row currently being built or edited; the set*, change* and edit* helpers all write through
	 * this one shared field.
	 */
	private DtoCommonInflater	dtoBody;

	public MySpotRegistrationLayout(MySpotRegistrationActivity context, int layoutType) {
        super(context, layoutType);

        act = context;

        decidsionBtn = (Button) act.findViewById(R.id.decision);
        decidsionBtn.setOnClickListener(act);

        blocker = (ProgressBlockerLayout) act.findViewById(R.id.blocker);
        blocker.clearLock();

        listView.setOnItemClickListener(act);

        txtSpotNm = (TextView) act.findViewById(R.id.spot_nm);
        linSpotNm = (LinearLayout) act.findViewById(R.id.spot_nmliner);
        linSpotNm.setOnClickListener(act);
        txtAddress = (TextView) act.findViewById(R.id.address);
        linAddress = (LinearLayout) act.findViewById(R.id.addressliner);
        linAddress.setOnClickListener(act);

        // load
        loadApp();

        // Intent情報取得
        getIntent();

        iniMap();

	}

	/**
	 * intent情報取得
	 */
	private void getIntent() {
		Bundle extras = act.getIntent().getExtras();
		// Extras are only read when a "spot" entry exists, so a plain launch keeps the empty
		// defaults.
		if ((extras != null) && (extras.getSerializable("spot") != null)) {
			TaldevoWallSpot spot = (TaldevoWallSpot) extras.getSerializable("spot");
			// Both stored coordinates are divided by 60 twice before use, so a value of 3600
			// becomes 1.0; y is passed second and x third.
			spotLocation = new LocationCoordinate2D(spot.getKanjiname(),
					spot.getLocation_y().doubleValue() / 60 / 60, spot.getLocation_x().doubleValue() / 60 / 60);
			if (spot.getKanjiname() != null) {
				spotNm = spot.getKanjiname();
			}
			if (spot.getAddrs() != null) {
				address = spot.getAddrs();
			}
			if (spot.getPhone() != null) {
				telno = spot.getPhone();
			}
		}
	}

	private void iniMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) act.getSupportFragmentManager().findFragmentById(R.id.map);
        // The list is built inside this callback, so rows and pin appear only after the map is
        // ready.
        mapFragment.getMapAsync( googleMap -> {
            isMapReady = true;
            mapV2 = googleMap;
            mapV2.getUiSettings().setZoomControlsEnabled(false);
            mapV2.getUiSettings().setScrollGesturesEnabled(false);
            // Every gesture is switched off, so the map works as a static preview whose taps go to
            // the activity's listeners.
            mapV2.getUiSettings().setAllGesturesEnabled(false);
            mapV2.getUiSettings().setMapToolbarEnabled(false);
            mapV2.setOnMapClickListener(act);
            mapV2.setOnMarkerClickListener(act);
            createList();
        });
    }

	/**
	 * リスト初期化
	 */
	public void createList() {

		if (mySpot == null) {
			return;
		}
		// In the normal mode an empty or null category list ends the activity, since a
		// registration needs a category; in menu mode an empty list is allowed.
		if (!isMenuStarting() && (mySpot.getCategoryList() == null || mySpot.getCategoryList().size() == 0)) {
			// カテゴリがないため終了
			act.finish();
		}

		// A fresh list on every call, so rows never double up when createList runs again after the
		// first location arrives.
		listDtoInflater = new ArrayList<DtoMotherInflater>();

		//ピン描画
		drawingPin();

		//マイスポット名称
		editMyspotNm();

		//住所編集
		editAddress();

		//TEL
		settel();

		//Category
		setCategory();

		//Navi sync
		if (mySpot.isNaviSync()) {
			setSnc();
		}

		// Row order on screen is phone, category, then sync when present; name and address are
		// plain views outside the list.
		adapter = new ListAdapter(act, listDtoInflater);
		listView.setAdapter(adapter);

	}

	/**
	 * ピン描画
	 */
	public void drawingPin() {

		if (isMapReady && spotLocation != null) {
			TextView txt = (TextView) act.findViewById(R.id.nomap);
			// The placeholder text is hidden only once a pin can actually be drawn.
			txt.setVisibility(View.GONE);

			// スポットの座標を設定
			LocationCoordinate2D location = new LocationCoordinate2D();
			double lat = spotLocation.getLocationLatitude();
			double lng = spotLocation.getLocationLongitude();
			location.setLocationLatitude(lat);
			location.setLocationLongitude(lng);
			// Centres the camera on the spot at zoom 16 before the marker is added.
			MapUtil.moveCamera(mapV2, location, 16.0f, 0);
			// 緯度・経度を生成
			LatLng latlng = new LatLng(location.getLocationLatitude(), location.getLocationLongitude());

			// マーカーを生成
			MarkerOptions markerOptions = new MarkerOptions();
			// 座標を設定
			markerOptions.position(latlng);

			markerOptions.icon(BitmapDescriptorFactory.fromResource(jp.ne.taldevo.framework.R.drawable.pin_corner));
			// マーカーをマップに追加
			mapV2.clear();
			mapV2.addMarker(markerOptions);
		}
	}

	/**
	 * 戻り処理
	 *
	 * @param intent
	 */
	public void changeList(int requestCode, Intent intent) {

		switch (requestCode) {

		//NAME
		case REQUEST_CODE_NAME: {
			// A missing extra becomes an empty string, which editMyspotNm shows as the input
			// prompt.
			spotNm = intent.getStringExtra("STRING_DATA");
			if (spotNm == null) {
				spotNm = "";
			}
			editMyspotNm();
			break;
		}

		//位置情報
		case REQUEST_CODE_SPOT: {
			LocationCoordinate2D location = (LocationCoordinate2D) intent.getSerializableExtra("place_data");
			boolean reloadList = false;
			// The new object only marks that this is the first location; it is replaced on the
			// next line. The first location rebuilds the whole list, while later ones only redraw
			// the pin, name and address.
			if (spotLocation == null) {
				spotLocation = new LocationCoordinate2D();
				reloadList = true;
			}
			spotLocation = location;
			// The address is always replaced by the location's name, while the spot name changes
			// only when a non-empty "spot" extra comes back.
			address = location.getLocationName();
			if (intent.getStringExtra("spot") != null
					&& intent.getStringExtra("spot").length() > 0) {
				spotNm = intent.getStringExtra("spot");
			}

			if (reloadList) {
				createList();
			} else {
				changeSpot();
			}
			break;
		}

		//ADDRESS
		case REQUEST_CODE_ADD: {
			address = intent.getStringExtra("STRING_DATA");
			if (address == null) {
				address = "";
			}
			editAddress();
			break;
		}

		//TEL
		case REQUEST_CODE_TEL: {
			telno = intent.getStringExtra("STRING_DATA");
			if (telno == null) {
				telno = "";
			}
			changeTelno();
			break;
		}

		//Category
		case REQUEST_CODE_CATE: {
			Bundle extras = intent.getExtras();
			// The returned position is stored as the index editCategory uses to look up the name.
			category = extras.getInt("position");
			changeCategory();
			break;
		}

		default:
			break;
		}
	}

	// 名称
	private void editMyspotNm() {
		String edtName = act.getString(R.string.lbl_il_name);
		// A non-empty name is shown in the value colour; otherwise a prompt is built by formatting
		// the input label with the field label and shown in the hint colour.
		if (spotNm != null && spotNm.length() > 0) {
			txtSpotNm.setText(spotNm);
			txtSpotNm.setTextColor(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		} else {
			txtSpotNm.setText(String.format(act.getString(R.string.lbl_reg_input), edtName));
			txtSpotNm.setTextColor(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
		}
	}

	// 位置情報
	private void changeSpot() {
		drawingPin();
		editMyspotNm();
		editAddress();
		// The pin and the two views are updated directly; updateList refreshes the list rows.
		this.updateList();
	}

	// 住所
	private void editAddress() {
		String edtName = act.getString(R.string.lbl_il_address);
		if (address != null && address.length() > 0) {
			txtAddress.setText(address);
			txtAddress.setTextColor(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		} else {
			txtAddress.setText(String.format(act.getString(R.string.lbl_reg_input), edtName));
			txtAddress.setTextColor(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
		}
	}

	// Tel
		private void settel() {
			//電話番号
			dtoBody = new DtoCommonInflater();
			editTelno();

			// The arrow image marks the row as leading to another screen.
			dtoBody.setRight_outer_img(act.getResources().getDrawable(R.drawable.btn_next_page_2));

			//取得IDに設定
			dtoBody.setCellId(ID_TEL);

			listDtoInflater.add(dtoBody);
		}

		private void changeTelno() {
			// Reuses the row returned by getSelectCell instead of making a new one, so the
			// existing phone row is edited in place.
			dtoBody = (DtoCommonInflater) this.getSelectCell();
			editTelno();
			this.updateList();
		}

		private void editTelno() {
			String strtelNo = act.getString(R.string.lbl_il_tellno);
			dtoBody.setLeft_first_line_text(strtelNo);
			dtoBody.setLeft_first_line_text_color(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dtoBody.setLeft_first_line_text_font(3);

			// An empty or null number shows the "no input" label in the hint colour.
			if (telno != null && telno.length() > 0) {
				dtoBody.setLeft_second_line_text(telno);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(
						jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			} else {
				String strNoInput = act.getString(R.string.lbl_il_017c_noInput);
				dtoBody.setLeft_second_line_text(strNoInput);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(
						jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			}
			dtoBody.setLeft_second_line_text_font(3);

			dtoBody.setText_omission(true);
		}

		private void setCategory() {
			//Category
			dtoBody = new DtoCommonInflater();
			editCategory();
			dtoBody.setRight_outer_img(act.getResources().getDrawable(R.drawable.btn_next_page_2));

			//取得IDに設定
			dtoBody.setCellId(ID_CATEGORY);
			listDtoInflater.add(dtoBody);
		}

		private void changeCategory() {
			dtoBody = (DtoCommonInflater) this.getSelectCell();
			editCategory();
			this.updateList();
		}

		private void editCategory() {
			String strCategory = act.getString(R.string.lbl_category);
			dtoBody.setLeft_first_line_text(strCategory);
			dtoBody.setLeft_first_line_text_color(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
			dtoBody.setLeft_first_line_text_font(3);

			// With no categories, the label reads as unset; otherwise the name is looked up by
			// index, e.g. category 2 reads the third entry.
			if (mySpot == null || mySpot.getCategoryList() == null || mySpot.getCategoryList().size() == 0) {
				categoryNm = act.getString(R.string.lbl_Unset_up);
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(
						jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
			} else {
				categoryNm = mySpot.getCategoryList().get(category).getCat_name();
				dtoBody.setLeft_second_line_text_color(act.getResources().getColor(
						jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			}
			dtoBody.setLeft_second_line_text_font(3);

			// categoryNm is kept as well, so getCategoryNm returns the text last shown.
			dtoBody.setLeft_second_line_text(categoryNm);
			dtoBody.setText_omission(true);
		}

		private void setSnc() {
			// Navi Sync
			dtoBody = new DtoCommonInflater();
			dtoBody.setLeft_first_line_text(act.getString(R.string.lbl_Sync));
			dtoBody.setLeft_first_line_text_color(act.getResources().getColor(
					jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			dtoBody.setLeft_first_line_text_font(3);
			// The sync row has no arrow image; its right side holds a check driven by syncFlg.
			editSny();
			dtoBody.setCellId(ID_SYN);
			listDtoInflater.add(dtoBody);
		}

		public void changeSny() {
			dtoBody = (DtoCommonInflater) this.getSelectCell();
			// Each call flips the flag and redraws the selected row, so two taps bring it back to
			// its first state.
			syncFlg = !syncFlg;
			editSny();
			this.updateList();
		}

		private void editSny() {
			if (syncFlg) {
				// The first argument is true in both branches; only the second follows syncFlg.
				dtoBody.setRight_outer_check(true, true);
			} else {
				dtoBody.setRight_outer_check(true, false);
			}
		}

		/**
		 * リスト登録要求用設定
		 */
		public TaldevoMySpotPoint setRegParam() {
			TaldevoMySpotPoint point = new TaldevoMySpotPoint();

			// spotLocation must be non-null and the category list non-empty; checkInput covers the
			// location, and createList ends the activity when categories are empty outside menu
			// mode.
			point.setPoint_name(spotNm);
			point.setLat(String.valueOf(spotLocation.getLocationLatitude()));
			point.setLon(String.valueOf(spotLocation.getLocationLongitude()));
			point.setAddrs(address);
			point.setPhone(telno);
			// The sync flag is sent as "1" or "0" only when the bean allows navi sync; otherwise
			// it is left unset.
			if (mySpot.isNaviSync()) {
				if (syncFlg) {
					point.setSyncFlg("1");
				} else {
					point.setSyncFlg("0");
				}
			}
			// The selected index is turned into the category's id for the request.
			point.setCat_id(mySpot.getCategoryList().get(category).getCat_id());

			return point;
		}

		/****************************************************************************
		* リスト登録要求戻り処理
		* @param point 登録内容
		* @param respBody 取得内容
		****************************************************************************/
		public void regList(TaldevoMySpotPoint point, TaldevoMySpotPoint respBody) {

			// NavisyncからMySpot起動時
			if(isMenuStarting()) {
				// In menu mode the screen simply closes after a successful registration.
				act.finish();
				return;
			}

			((TaldevoLincApplication) act.getApplication()).getMySpot().setPointList(null);
			// Clearing the cached point list and setting the static flag leaves the spot list to
			// be read again.
			MySpotLayout.isRead = true;

			act.setResult(Activity.RESULT_OK);
			// If a sync flag was sent and the response reports a different value, dialog 2 is
			// shown instead of closing; with no flag sent, the screen closes.
			if ((point.getSyncFlg() != null) && (point.getSyncFlg().equals(respBody.getSyncFlg()) == false)) {
				act.showDialog(2);
			} else {
				act.finish();
			}
		}

		/***************************************************************************
		 * インスタンス復元処理
		 **************************************************************************/
		public void loadApp() {
			// Application取得
			mySpot = ((TaldevoLincApplication) act.getApplication()).getMySpot();

			// NavisyncからMySpot起動時
			if(isMenuStarting()) {
				// In menu mode a missing bean is replaced by an empty one and stored back in the
				// application, so later code can read it.
				if(mySpot == null) {
					mySpot = new MySpotBean();
					mySpot.setCategoryList(new ArrayList<TaldevoMySpotCate>());
					((TaldevoLincApplication) act.getApplication()).setMySpot(mySpot);
				}
				return;
			}

			// Outside menu mode a missing bean ends the activity; mySpot stays null, so createList
			// returns early.
			if(mySpot == null){
				// 終了
				act.finish();
				return;
			}
			// Null lists are replaced by empty ones, so later size checks and lookups do not hit
			// null.
			if(mySpot.getPointList() == null){
				mySpot.setPointList(new ArrayList<TaldevoMySpotPoint>());
			}
			if(mySpot.getCategoryList() == null){
				mySpot.setCategoryList(new ArrayList<TaldevoMySpotCate>());
			}
		}
		
		/**
		 * NavisyncからMySpot起動時かどうか
		 */
		public boolean isMenuStarting() {
			// Any extras at all count as menu mode, including the "spot" extra that getIntent
			// reads.
			return (act.getIntent().getExtras() != null);
		}

		/***************************************************************************
		 * 入力データチェック
		 **************************************************************************/
		public boolean checkInput() {
			// Key
			if((spotLocation == null) || (spotLocation.getLatitudeDegree() == 0) || (spotLocation.getLocationLongitude() == 0)) {
				act.showDialog(3);
				return false;
			}

			if((spotNm == null) || (spotNm.length() == 0)){
				act.showDialog(4);
				return false;
			}

			return true;
		}

		public void setCataegoty(List<TaldevoMySpotCate> cateList) {
			// Each entry is copied by id and name into new objects that replace the bean's list;
			// an empty input leaves an empty list.
			ArrayList<TaldevoMySpotCate> list = new ArrayList<TaldevoMySpotCate>();
			for (int i = 0; i < cateList.size(); i++) {
				TaldevoMySpotCate cate = new TaldevoMySpotCate();
				cate.setCat_id(cateList.get(i).getCat_id());
				cate.setCat_name(cateList.get(i).getCat_name());
				list.add(cate);
			}
			mySpot.setCategoryList(list);
		}

		public String getSpotNm() {
			return spotNm;
		}

		public LocationCoordinate2D getSpotLocation() {
			return spotLocation;
		}

		public String getAddress() {
			return address;
		}

		public String getTelno() {
			return telno;
		}

		public String getCategoryNm() {
			return categoryNm;
		}

		public String getErrName() {
			return errName;
		}

		public void setErrName(String errName) {
			this.errName = errName;
		}
	}
