/*
 * Shows the settings list and hands row taps to a SettingEvent. onCreate inflates the layout and
 * clears the progress lock. It then reads stored car info from the LocalData singleton and builds
 * a SettingLayout and a SettingEvent bound to it. On the first onResume the list is built if car
 * info was found; otherwise the screen is locked with a progress message and the event starts an
 * information request. The isLoaded flag keeps this from repeating on later resumes, onPause
 * cancels the request, and onNextActivity adjusts intents sent with the logoff request code.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.SettingLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.SettingEvent;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 設定画面
 *
 * <pre>
 * {@link BaseNormalMsgActivity}
 * {@link ManagerListenerIF}
 * {@link AdapterView.OnItemClickListener}
 * {@link IL012SettingActivity}
 * 
 * Class
 * 
 * ・設定画面
 * ・ログアウト
 * クラス
 * </pre>
 */
public class IL012SettingActivity extends BaseNormalMsgActivity implements ManagerListenerIF, AdapterView.OnItemClickListener {

	/** ログアウト用リクエストコード */
	protected static final int BASE_MENU_REQUEST_CODE_LOGOFF = 65520;
	/** リスト用アダプター */
	protected ListAdapter adapter;
	/** 選択セル項目 */
	public DtoMotherInflater selectCell;
	/** 車両情報 */
	private TaldevoMyCarInfo myCarInfo = null;
	/** LocalData */
	private LocalData data = LocalData.getInstance();
	/** プログレス表示用レイアウト */
	public ProgressBlockerLayout blocker;
	/** 読み込み済みか否か */
	public boolean isLoaded = false;
	/** 設定画面Form */
	private SettingLayout layout;
	/** 設定画面イベント */
	private SettingEvent event;
	
	/* (非 Javadoc)
	 * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//　父クラスの初期処理
		super.onCreate(savedInstanceState);
		
		//　タイトル無し
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//　設定画面のコンテンツ生成
		setContentView(R.layout.il012_setting_activity);
		
		//　フォントの設定
		Typeface tf = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(tf);
		
		//　lockを解除
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		// Cleared here so the screen starts unlocked; onResume locks it again when car info still
		// has to be fetched.
		blocker.clearLock();
        
		//LocalDataの読み込み
		myCarInfo = data.getMyCarInfoData();
		//　レイアウト初期化
		layout = new SettingLayout(this, R.id.il012_list);
		//　イベント設定
		event = new SettingEvent(this, layout);
		
	}


	@Override
	protected void onStart() {
		super.onStart();
	}


	/* (非 Javadoc)
	 * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity#onResume()
	 */
	@Override
	protected void onResume() {

		//　刷新判定
		if (!isLoaded) {
			//　データ読み込み
			if (myCarInfo != null) {
				// Car info is read again from LocalData at resume time instead of reusing the
				// onCreate value, and isLoaded then stops this branch from running on later
				// resumes.
				myCarInfo = data.getMyCarInfoData();
				isLoaded = true;
				//　画面生成
				layout.createList();
			} else {
				// No stored car info: the blocker shows a progress message and stays locked while
				// the event fetches information. isLoaded is not set here, so this branch runs
				// again on the next resume unless something else sets the public flag.
				blocker.setLock(getString(R.string.msg_il_061));
				event.startInformationManager();
			}
		}
		
		super.onResume();
	}


	/* (非 Javadoc)
	 * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity#onPause()
	 */
	@Override
	protected void onPause() {
		//　処理中のAPIキャンセル
		event.cancelInformationManager();
		super.onPause();
	}


	/* (非 Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		//　アダプターを取得します。
		ListAdapter adapter = (ListAdapter) ((ListView) parent).getAdapter();

		// アイテムを取得します.
		if (adapter.getItem(position) instanceof DtoCommonInflater) {
			// Only DtoCommonInflater rows react; other row kinds fall through. The chosen row is
			// kept in the public selectCell field before the event handles it.
			DtoCommonInflater item = (DtoCommonInflater) adapter.getItem(position);
			selectCell = item;
			
			//　選択処理
			event.selectItem(item);
		}
		
	}
	
	
	@Override
	protected void onNextActivity(Intent intent, int cellId, int requestCode) {
		// Only the logoff request is changed. FLAG_ACTIVITY_CLEAR_TOP removes activities stacked
		// above the target if it is already in the task, and the activity_param_do_logout extra is
		// set to true for the receiving screen to read. Other request codes pass through
		// untouched.
		if (requestCode == BASE_MENU_REQUEST_CODE_LOGOFF) {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("activity_param_do_logout", true);
		}
	}

}
