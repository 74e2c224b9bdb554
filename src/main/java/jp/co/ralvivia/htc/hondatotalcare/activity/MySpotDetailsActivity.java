/*
 * Shows the details of one saved spot, routing view clicks to a MySpotDetailsEvent that works on a
 * MySpotDetailsLayout built over the listLayout view. The spot data comes from the application
 * object through loadApp, which is read again on each resume. When that data is present, the list
 * is rebuilt; if the event's clip flag is set, the clip-registration API is started first. The
 * event's API work is cancelled on every pause, dialogs come from MySpotDialog, and a child screen
 * returning RESULT_OK closes this screen too.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseMapMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.MySpotDetailsLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.MoveTaldevoPocket;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDetailsEvent;
import jp.co.ralvivia.htc.hondatotalcare.model.MySpotDialog;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.util.FontUtil;

public class MySpotDetailsActivity extends BaseMapMsgActivity implements
		View.OnClickListener, ManagerListenerIF {

	/**
	 * Set in onCreate after the layout, because the event is built with that layout; onPause,
	 * onResume and onClick all dereference it.
	 */
	private MySpotDetailsEvent event;
	private MySpotDetailsLayout layout;
	private MySpotDialog dialogUtil;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myspot_details_activity);

		// フォント設定
		Typeface familyFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		TextView title = (TextView) findViewById(R.id.TextView01);
		title.setTypeface(familyFont);
		Button btn = (Button) findViewById(R.id.btn_edit);
		btn.setTypeface(familyFont);
		title = (TextView) findViewById(R.id.textView_name);
		title.setTypeface(familyFont);
		title = (TextView) findViewById(R.id.textView_add);
		title.setTypeface(familyFont);
		
		// The layout has to exist before the event, which takes it in its constructor, and before
		// onClick, which compares the clicked view with the layout's btnEdit and telIcon fields.
		layout = new MySpotDetailsLayout(this, R.id.listLayout);
		// イベント
		event = new MySpotDetailsEvent(this, layout);
		dialogUtil = new MySpotDialog(this);

		// ユーザ情報を読み込み
		loadApp();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Asks the event to cancel its API work each time the screen leaves the foreground;
		// onResume can start the clip API again.
		event.cancelApi();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	    // ユーザ情報を読み込み
		MySpotBean furDto = loadApp();
		// A null bean means the application holds no spot data, so nothing on the screen is
		// refreshed: no clip request and no list rebuild.
		if (furDto == null) {
			// 読み込み失敗
		} else {
			// The clip request is sent before the list is rebuilt, and only while the event
			// reports its clip flag as set.
			if(event.getClipFlg()){
				event.startClipRegisterApi();
			}
			// リスト作成
			layout.createList();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onClick(View v) {
		// ボタンクリック判定
		if (v.equals(layout.btnEdit)) {
			// マイスポット編集画面遷移
			event.moveEdit();
		}else if (v.equals(layout.telIcon)) {
			// Requires loadApp() to be non-null and layout.position to be a valid index into its
			// point list.
			event.intentActionCall(loadApp().getPointList().get(layout.position).getPhone());
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return dialogUtil.showDialog(id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Any other result code, such as a cancelled child screen, leaves this screen open.
	    if(resultCode == Activity.RESULT_OK){
	    	finish();        
	    }
	}
	public MySpotBean loadApp() {
		// インターナビ・リンクアプリケーションクラス呼び出し
		TaldevoLincApplication application = (TaldevoLincApplication) getApplication();

		// ユーザ情報顧客情報読み込み
		return application.getMySpot();
	}
	public void sendTaldevoPocket(){
		// Only the constructor call is made; it gets the current layout item's latitude,
		// longitude, name, address and phone, and the instance itself is not kept.
		@SuppressWarnings("unused")
		MoveTaldevoPocket i = new MoveTaldevoPocket(this, 
				layout.getIdata().getLat(), 
				layout.getIdata().getLon(), 
				layout.getIdata().getPoint_name(), 
				layout.getIdata().getAddrs(), 
				layout.getIdata().getPhone());
	}

	public void sendNavi(){
		// Starts the same clip-registration API that onResume starts when the clip flag is set.
		event.startClipRegisterApi();
	}
}
