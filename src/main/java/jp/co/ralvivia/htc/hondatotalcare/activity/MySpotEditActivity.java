/*
 * Edits one saved spot. MySpotEditLayout builds the list under point_list from the application's
 * spot data, and taps on buttons, list rows, the map and its marker go to MySpotEditEvent.
 * Registration, deletion and moves to the name, address and location screens all go through the
 * event. Deletion first shows a confirmation dialog whose confirm button starts the delete API.
 * Results from child screens come back through onActivityResult and the layout merges them into
 * the list. API work is checked on each resume and cancelled on each pause.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotEditLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotEditEvent;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.MySpotDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoMyspotDataInflater;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

public class MySpotEditActivity extends BaseMapMsgActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener{

	private MySpotEditEvent event;
	private MySpotEditLayout layout;
	private MySpotDialog dialogUtil;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myspot_edit_activity);

		// フォント設定
		Typeface familyFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView title = (TextView) findViewById(R.id.TextView01);
		title.setTypeface(familyFont);
		title = (TextView) findViewById(R.id.spot_nm);
		title.setTypeface(familyFont);
		title = (TextView) findViewById(R.id.spot_add);
		title.setTypeface(familyFont);
		Button btn = (Button) findViewById(R.id.btn_registration);
		btn.setTypeface(familyFont);
		btn = (Button) findViewById(R.id.btn_delete);
		btn.setTypeface(familyFont);

		
		layout = new MySpotEditLayout(this, R.id.point_list);
		event = new MySpotEditEvent(this, layout);
		dialogUtil = new MySpotDialog(this);
				
		// ユーザ情報が読み込まれていないか
		if (loadApp() == null) {
			// Without spot data the screen keeps its bare layout and no list is built.
			return;
		}
		if(loadApp()!=null){
			layout.createList();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		event.cancelApi();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Called with false on every resume, so the check runs again each time the screen returns
		// to the foreground.
		event.checkApi(false);
	}

	@Override
	public void onClick(View v) {
		// ボタンクリック判定
		if (v.equals(layout.btnRegistration)) {
			event.startMySpotEditApi();
		} else if (v.equals(layout.btnDelete)) {
			// moveDelete receives the layout's current position, which is the index of the spot
			// being edited.
			event.moveDelete(layout.position);
		} else if (v.equals(layout.nmCell)) {
			event.move014cNM();
		} else if (v.equals(layout.addCell)) {
			event.move014cADD();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ListView list = (ListView) parent;
		// The cast needs the list's adapter to be a MySpotDataAdapter; any other adapter type
		// throws ClassCastException here.
		MySpotDataAdapter adapter = (MySpotDataAdapter) list.getAdapter();
		DtoMyspotDataInflater dto = adapter.getItem(position);

		int cell = dto.getCellId();

		// The row is marked as selected on the layout before the event acts on its cell id.
		layout.setSelectCell(dto);

		event.clickListView(cell, view);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Both RESULT_OK and a non-null Intent are required; a cancelled result or one without
	    // data leaves the list unchanged, and otherwise changeList gets the request code and the
	    // returned data.
	    if(resultCode == Activity.RESULT_OK && data != null){
	    	layout.changeList(requestCode, data);
	    }
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Three cases: CHECK_DELETE builds a confirm dialog here, UPDATE_ERROR builds one carrying
		// the layout's current error name, and any other id goes to MySpotDialog.showDialog.
		if (id == MySpotDialog.CHECK_DELETE) {
			return DialogBuilder.createConfirmAlertDialogWithBackToCancel(
				this,
				"",
				this.getString(R.string.msg_myspot_delete),
				this.getString(R.string.btn_il_delete),
				this.getString(R.string.btn_il_cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
						final DialogInterface dialog,
						final int which) {
						// Only the confirm button starts the delete API; the cancel listener is
						// passed as null.
						event.startMySpotDelApi();
					}
				},
				null);
		} else if (id ==  MySpotDialog.UPDATE_ERROR) {
			return dialogUtil.createDialogFunction(id,layout.getErrName());
		}else {
			return dialogUtil.showDialog(id);
		}

	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// The platform reuses a dialog once onCreateDialog has built it, so the UPDATE_ERROR
		// message is set again before each display to show the latest error name.
		switch (id) {
		case MySpotDialog.UPDATE_ERROR:
			((AlertDialog) dialog).setMessage(layout.getErrName());
			break;
		default:
		}
	}
	public MySpotBean loadApp() {
		// インターナビ・リンクアプリケーションクラス呼び出し
		TaldevoLincApplication application = (TaldevoLincApplication) getApplication();

		// ユーザ情報顧客情報読み込み
		return application.getMySpot();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Marker and map taps both move to the same location screen with the layout's spot
		// location.
		event.move014d(layout.getSpotLocation());
		// Returning false does not consume the event, so the map still runs its default marker
		// behaviour.
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		event.move014d(layout.getSpotLocation());
	}
}
