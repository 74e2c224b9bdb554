/*
 * Adds several spots at once. MySpotPackageAdditionLayout builds a list under myspot_list, and
 * each row tap selects that row and passes its cell id to the layout. MySpotPackageAdditionEvent
 * checks the API: each resume calls checkApi(false), the complete button calls checkApi(true), and
 * each pause cancels API work. UPDATE_ERROR dialogs carry the layout's current error name, and
 * other dialog ids go to MySpotDialog.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotPackageAdditionLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotPackageAdditionEvent;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

public class MySpotPackageAdditionActivity extends BaseMapMsgActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private MySpotPackageAdditionEvent event;
	private MySpotPackageAdditionLayout layout;
	private MySpotDialog dialogUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myspot_package_addition_activity);

		//フォント設定
		Typeface familyFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(familyFont);
		Button btn = (Button) findViewById(R.id.btn_complete);
		btn.setTypeface(familyFont);
		title = (TextView) findViewById(R.id.addition);
		title.setTypeface(familyFont);

		layout = new MySpotPackageAdditionLayout(this, R.id.myspot_list);
		event = new MySpotPackageAdditionEvent(this, layout);
		dialogUtil = new MySpotDialog(this);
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
		event.checkApi(false);
	}

	@Override
	public void onClick(View v) {
		// Compares by reference, so only the layout's btnComplete instance triggers the check; any
		// other view is ignored.
		if(v == layout.btnComplete){
			event.checkApi(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter item has to be a DtoMotherInflater, otherwise the cast throws
		// ClassCastException.
		DtoMotherInflater dto = (DtoMotherInflater) ((ListView)parent).getAdapter().getItem(position);
		int cell = dto.getCellId();
		// The row is stored as selected before the layout reacts to its cell id.
		layout.setSelectCell(dto);
		layout.clickListView(cell);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == MySpotDialog.UPDATE_ERROR) {
			// The dialog is built with the error name the layout holds at the time it is created.
			return dialogUtil.createDialogFunction(id,layout.getErrName());
		}else{
			return dialogUtil.showDialog(id);
		}
	}

}
