/*
 * Lists the timer settings taken from a string array and opens the charge or air-conditioner timer
 * screen for the tapped row. Each row carries a cell id from postion_id, and that id, not the row
 * text, picks the target. Cars with powerplant class 4 get the EV002e/EV002f screens, all others
 * EV002b/EV002c. When a child screen returns RESULT_OK, this screen also returns RESULT_OK and
 * finishes, so the success reaches whoever opened it.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.EVDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

public class EV002aSettingTimerActivity extends BaseNormalMsgActivity implements OnItemClickListener {

	/**
	 * The request codes equal the cell ids: 0 for the charge timer and 1 for the air-conditioner
	 * timer.
	 */
	private static final int REQUEST_CODE_CHARGE_TIMER = 0;
	private static final int REQUEST_CODE_AIRCON_TIMER = 1;
	private static final int PHEV_CLASS = 4;

	ListView listView;
	private LocalData local = LocalData.getInstance();

	/**
	 * Indexed by the position in the string array, so that array may hold at most two items or the
	 * loop throws ArrayIndexOutOfBoundsException.
	 */
	int[] postion_id = { 0, 1 };

	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ev002a_setting_timer_activity);
		Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView textView = (TextView) findViewById(R.id.TextView01);
		textView.setTypeface(font);
		makeList();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void makeList() {
		String[] string = getResources().getStringArray(R.array.lbl_ev_002a_timer_settings);
		ArrayList<DtoMotherInflater> textData = new ArrayList<DtoMotherInflater>();
		// Row i gets the text string[i] and cell id postion_id[i]; for example, the second string
		// gets id 1.
		for (int i = 0; i < string.length; i++) {
			DtoEVInflater info = makeNextImageCell(string[i], postion_id[i]);
			textData.add(info);
		}

		EVDataAdapter adapter = new EVDataAdapter(this, textData);

		listView = (ListView) findViewById(R.id.settingList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public DtoEVInflater makeNextImageCell(String string, int cellid) {
		DtoEVInflater info = new DtoEVInflater();
		info.setLeft_first_line_text(string);
		info.setLeft_first_line_text_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
		info.setLeft_first_line_text_font(3);
		info.setBack_color(getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_background));
		info.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
		info.setCell_id(cellid);
		return info;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		DtoEVInflater info;
		Intent intent = null;
		int requestcode = -1;

		// The row object is read back from the adapter, so the tapped position maps to the cell id
		// stored in makeNextImageCell.
		info = (DtoEVInflater) listView.getAdapter().getItem(position);
		// Unboxing needs a stored car-info record with a non-null powerplant value; class 4
		// chooses the EV002e/EV002f screens.
		if(local.getMyCarInfoData().getPowerplant_kbn().intValue() == PHEV_CLASS) {
			if (info.getCell_id() == 0) {
				requestcode = REQUEST_CODE_CHARGE_TIMER;
				intent = new Intent(getApplication(), EV002eChargeTimerActivity.class);
			} else if (info.getCell_id() == 1) {
				requestcode = REQUEST_CODE_AIRCON_TIMER;
				intent = new Intent(getApplication(), EV002fAirconTimerActivity.class);
			} else {
				// A cell id other than 0 or 1 starts nothing.
				return;
			}
		} else {
			if (info.getCell_id() == 0) {
				requestcode = REQUEST_CODE_CHARGE_TIMER;
				intent = new Intent(getApplication(), EV002bChargeTimerActivity.class);
			} else if (info.getCell_id() == 1) {
				requestcode = REQUEST_CODE_AIRCON_TIMER;
				intent = new Intent(getApplication(), EV002cAirconTimerActivity.class);
			} else {
				return;
			}
		}
		startActivityForResult(intent, requestcode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK closes this screen; after a cancel, for example, the list stays open so
		// the user can pick again.
		switch (resultCode) {
		case RESULT_OK:
			finishActivity();
		}
	}

	/**
	 * Returns RESULT_OK with an empty intent and closes, passing success on to the screen that
	 * started this one.
	 */
	public void finishActivity() {
		Intent intent = new Intent();
		this.setResult(RESULT_OK, intent);
		this.finish();
	}
}
