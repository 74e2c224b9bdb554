/*
 * Imports spots for an owner whose name and id come from the launching Intent's "ownNm" and
 * "ownID" extras. MySpotImportLayout holds the screen state and handles row clicks and the
 * decision button. MySpotImportEvent runs the API, starting it on every resume and cancelling it
 * on every pause. Confirming the CHECK_UPDATE dialog makes the layout build the update and then
 * has the event perform the import.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotImportLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotImportEvent;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

public class MySpotImportActivity extends BaseNormalMsgActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private MySpotImportEvent event;
	private MySpotImportLayout layout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// タイトルバーを非表示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView; Android throws if the feature is
		// requested after content is added.
		setContentView(R.layout.myspot_import_activity);

		// フォント設定
		Typeface familyFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(familyFont);
		Button btn = (Button) findViewById(R.id.btn_decision);
		btn.setTypeface(familyFont);
		
		layout = new MySpotImportLayout(this);
		event = new MySpotImportEvent(this, layout);

		init();
	}
	/*
	 * 
	 * 画面情報を初期化する
	 */
	private void init() {
		if(getIntent()!=null){
			// getStringExtra returns null for a missing extra, so an Intent without these keys
			// passes null owner values to the layout.
			layout.setOwnNm(getIntent().getStringExtra("ownNm"));
			layout.setOwuId(getIntent().getStringExtra("ownID"));
		}
		// dispInit runs after the owner fields are set, whether or not the Intent supplied them.
		layout.dispInit();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		event.cancelApi();
	}

	@Override
	protected void onResume() {
		super.onResume();
		event.startApi();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is cast to DtoMotherInflater for its cell id and then to DtoCommonInflater for
		// the layout; other item types throw ClassCastException.
		DtoMotherInflater dto = (DtoMotherInflater) ((ListView)parent).getAdapter().getItem(position);
		int cell = dto.getCellId();
		layout.clickListView(cell, (DtoCommonInflater)dto);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// A new MySpotDialog is created on every dialog request here instead of being kept in a
		// field.
		MySpotDialog dialogUtil = new MySpotDialog(this);
		if(id == MySpotDialog.UPDATE_ERROR || id == MySpotDialog.LOAD_ERROR_CLOSE){
			return dialogUtil.createDialogFunction(id,layout.getErrName());
		}else if(id == MySpotDialog.CHECK_UPDATE){
			return DialogBuilder.createConfirmAlertDialogWithBackToCancel(
				this,
				"",
				this.getString(R.string.msg_il_select_spot_update),
				this.getString(R.string.ttl_import),
				this.getString(R.string.btn_il_cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
						final DialogInterface dialog,
						final int which) {
						// The layout builds the update before the event runs the import.
						layout.createUpdate();
						event.mySpotImport();
					}
				},
				null);
		}else{
			return dialogUtil.showDialog(id);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		// Only LOAD_ERROR_CLOSE has its message refreshed from the layout before each display; an
		// UPDATE_ERROR dialog keeps the text it was created with.
		case MySpotDialog.LOAD_ERROR_CLOSE:
			((AlertDialog) dialog).setMessage(layout.getErrName());
			break;
		default:
		}
	}

	@Override
	public void onClick(View v) {
		// Every click routed here goes to the layout's button handler, whichever view was clicked.
		layout.onClickBottun();
	}
}
