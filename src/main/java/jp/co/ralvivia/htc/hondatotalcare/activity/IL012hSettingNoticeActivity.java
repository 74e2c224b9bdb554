/*
 * Lets the user switch notices on or off as a whole, and turn the sound, vibrate and light
 * settings on or off in the shared PushData instance, saving with flush after each change. A
 * master checkbox flips the overall flag and shows or hides the list of three rows; each row's
 * checkbox flips its own flag through expressionNoticeCheckBox. Tapping the sound row opens
 * IL012iSettingNoticeSoundActivity with the stored sound URI, and onActivityResult stores the
 * returned URI and turns sound on. onCreate must assign pdata, listView and notice_setting_sub
 * before createList runs, because the list setup reads all three.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

public class IL012hSettingNoticeActivity extends BaseNormalMsgActivity implements ManagerListenerIF {
	/**
	 * 設定画面リスト配列Index
	 */
	private static final int NOTICE_SETTING  = -1;
	private static final int SOUND_SETTING   = 0;
	private static final int VIBRATE_SETTING = 1;
	private static final int LIGHT_SETTING   = 2;
	
	/**
	 * Passed to startActivityForResult for the sound picker and checked again in onActivityResult,
	 * so both uses must stay equal.
	 */
	private static final int REQUEST_CODE_SOUND = 0;
	
	private Typeface  typeface;
	private ListView  listView;
	private PushData  pdata;
	private CheckboxAdapter adapter;
	private ProgressBlockerLayout blocker;
	private TextView notice_setting_sub;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il012h_setting_notice_activity);
		
		// フォント
		Typeface typeface_regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		Typeface typeface_medium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);
		TextView txtmsg = (TextView)this.findViewById(R.id.TextView01);
		txtmsg.setTypeface(typeface_regular);
		TextView notice_setting_sub_txt = (TextView)this.findViewById(R.id.NoticeSetting_sub);
		notice_setting_sub_txt.setTypeface(typeface_medium);
		TextView notice_setting_txt = (TextView)this.findViewById(R.id.NoticeSetting);
		notice_setting_txt.setTypeface(typeface_medium);

		blocker = (ProgressBlockerLayout)this.findViewById(R.id.blocker);
		blocker.clearLock();
		listView = (ListView)this.findViewById(R.id.il012h_list);
		// This is the same view as notice_setting_sub_txt; it is kept as a field so the enabled
		// and disabled texts can be swapped later.
		notice_setting_sub = (TextView)this.findViewById(R.id.NoticeSetting_sub);
		
		// PushDataインスタンスの取得
		pdata = PushData.getInstance();
		// Runs last because the list setup reads pdata and the views found above.
		createList();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RequestCodeの判定
		if (requestCode == REQUEST_CODE_SOUND) {
			// 通知音選択画面の戻り値で処理を分岐
			if (resultCode == RESULT_OK) {
				// データの取得
				String key_list = data.getStringExtra("SelectedSoundUri");
				// The URI string is stored exactly as the picker returned it; the picker uses this
				// value as the preselection next time.
				pdata.setNoticeSoundUri(key_list);
				
				// CheckBoxを選択済みにする
				View mView = listView.getChildAt(SOUND_SETTING);
				// The sound row is position 0, so it is taken as child 0 of the list.
				// The row may not be laid out yet; getView then shows the state from pdata.
				if (mView != null) {
					CheckBox cb = (CheckBox)mView.findViewById(R.id.checkBox);
					cb.setChecked(true);
				}
				// Sound is forced on rather than toggled, because picking a sound implies the user
				// wants it to play.
				pdata.setNoticeSoundExpression(true);
				// flush
				pdata.flush(this);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void createList()
	{
		// The order matters: visibility and subtitle are set from the stored flag first, then the
		// rows are filled, then row taps are wired.
		setCheckBoxNoticeSetting();
		setAdapters();
		setListviewListener();
	}

	/**
	 * Brings the master checkbox, list visibility and subtitle into line with the stored flag.
	 * INVISIBLE hides the list but keeps its layout space.
	 */
	protected void setCheckBoxNoticeSetting()
	{
		CheckBox cb = (CheckBox)this.findViewById(R.id.checkBoxNoticeSetting);
		boolean enable = pdata.isNoticeExpression();
		cb.setChecked(enable);
		if (enable) {
			listView.setVisibility(View.VISIBLE);
			cb.setVisibility(View.VISIBLE);
			notice_setting_sub.setText(R.string.lbl_il_notice_setting_sub_enable);
		} 
		else {
			listView.setVisibility(View.INVISIBLE);
			notice_setting_sub.setText(R.string.lbl_il_notice_setting_sub_disable);
		}
		cb.setOnClickListener(new View.OnClickListener() {
    		@Override
 		    public void onClick(View v) {
    			// The toggle reads the stored flag rather than the checkbox state, so the saved
    			// value is always the opposite of what was stored before.
    			expressionNoticeCheckBox(NOTICE_SETTING);
    		};
		});
	}
	
	protected void setAdapters()
	{
		ArrayList<String> listMap = new ArrayList<String>();
		ArrayList<String> listMap_sub = new ArrayList<String>();
		
		// Titles and subtitles come from two parallel arrays. Their order must match
		// SOUND_SETTING, VIBRATE_SETTING and LIGHT_SETTING, because a row's position selects the
		// flag it shows and flips.
		String[] record = getResources().getStringArray(R.array.lbl_il_notice);
		for (int i=0; i<record.length; i++){
			listMap.add(record[i]);
		}
		String[] record_sub = getResources().getStringArray(R.array.lbl_il_notice_sub);
		for (int i=0; i<record_sub.length; i++){
			listMap_sub.add(record_sub[i]);
		}
		adapter = new CheckboxAdapter(this, R.layout.inflater_il_checkbox, listMap, listMap_sub);
		listView.setAdapter(adapter);
	}

	protected void setListviewListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the sound row reacts to a row tap. Vibrate and light change only through
				// their checkboxes.
				if (position == SOUND_SETTING) {
					String key_list = pdata.getNoticeSoundUri();
					// 通知音選択画面の起動
					Intent intent = new Intent(getApplication(), IL012iSettingNoticeSoundActivity.class);
					// The current URI is sent so the picker can preselect the matching ringtone.
					intent.putExtra("SelectedSoundUri", key_list);
					startActivityForResult(intent, REQUEST_CODE_SOUND);
				}
			}
		});
	}
	
	/**
	 * 指定された項目の設定を反転して保存する
	 *
	 * @param position 設定画面リスト配列Index（NOTICE_SETTINGは通知設定全体）
	 */
	private void expressionNoticeCheckBox(int position)
	{
		// Each case reads the current flag, stores its inverse and flushes. For example, with
		// vibrate on, position 1 stores false.
		switch (position) {
			case NOTICE_SETTING: {
				boolean wasOn = pdata.isNoticeExpression();
				pdata.setNoticeExpression(!wasOn);
				pdata.flush(this);
				// wasOn is the value before the toggle, so !wasOn means notices were just turned on.
				if (!wasOn) {
					listView.setVisibility(View.VISIBLE);
					notice_setting_sub.setText(R.string.lbl_il_notice_setting_sub_enable);
				} 
				else {
					listView.setVisibility(View.INVISIBLE);
					notice_setting_sub.setText(R.string.lbl_il_notice_setting_sub_disable);
				}
				break;
			}
			case SOUND_SETTING: {
				boolean wasOn = pdata.isNoticeSoundExpression();
				pdata.setNoticeSoundExpression(!wasOn);
				pdata.flush(this);
				break;
			}
			case VIBRATE_SETTING: {
				boolean wasOn = pdata.isNoticeVibrateExpression();
				pdata.setNoticeVibrateExpression(!wasOn);
				pdata.flush(this);
				break;
			}
			case LIGHT_SETTING: {
				boolean wasOn = pdata.isNoticeLightExpression();
				pdata.setNoticeLightExpression(!wasOn);
				pdata.flush(this);
				break;
			}
			// Positions outside -1 to 2 change nothing.
			default: {
				break;
			}
		}
		return;
	}
	
	/**
	 * アダプタークラス
	 */
	public class CheckboxAdapter extends ArrayAdapter<String>
	{
		private LayoutInflater layoutInflater = null;
		private ArrayList<String> listMap;
		private ArrayList<String> listMap_sub;
		
		/**
		 * subtitles runs parallel to objects. It must have at least as many
		 * entries, or getView's get(position) throws.
		 */
		public CheckboxAdapter (Context context, int textViewResourceId, ArrayList<String> objects, ArrayList<String> subtitles)
		{
			super(context, textViewResourceId, objects);
			this.listMap = objects;
			this.listMap_sub = subtitles;
			this.layoutInflater =
				(LayoutInflater)context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE
				);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// Rows may be recycled, so the texts, listener and check state are all set again on
			// every call rather than only when a row is inflated.
			View view = convertView;
			if (view == null) {
				view = layoutInflater.inflate(R.layout.inflater_il_checkbox, null);
			}
			
			TextView title = (TextView)view.findViewById(R.id.title);
			title.setText(listMap.get(position));
			title.setTypeface(typeface);
			TextView title_sub = (TextView)view.findViewById(R.id.title_sub);
			title_sub.setText(listMap_sub.get(position));
			title_sub.setTypeface(typeface);
	    	final CheckBox cb = (CheckBox)view.findViewById(R.id.checkBox);
	    	cb.setOnClickListener(new View.OnClickListener() {
	    		@Override
	 		    public void onClick(View v) {
	    			// The final position is captured, so each checkbox toggles the flag for the
	    			// row it is currently drawn in.
	    			expressionNoticeCheckBox(position);
	    		};
			});
	    	
	    	view.setBackgroundDrawable(getResources().getDrawable(jp.ne.taldevo.framework.R.drawable.cell_selector_tnk));

			// 各項目のチェック状態を設定する
			switch (position) {
				case SOUND_SETTING: {
					cb.setChecked(pdata.isNoticeSoundExpression());
					cb.setFocusable(false);
					break;
				}
				case VIBRATE_SETTING: {
					cb.setChecked(pdata.isNoticeVibrateExpression());
					cb.setFocusable(false);
					break;
				}
				case LIGHT_SETTING: {
					cb.setChecked(pdata.isNoticeLightExpression());
					cb.setFocusable(false);
					break;
				}
				default: {
					break;
				}
			}

			return view;
		}
	}
}
