/*
 * Shows a list of remote entries through a RemoteListLayout driven by a RemoteListEvent. The
 * event's API calls start on every resume and are cancelled on every pause, and list taps are
 * passed to the event by position. When a screen started with request code 0 returns RESULT_OK,
 * the layout's remote list is cleared to null.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.RemoteListLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.RemoteListEvent;
import jp.ne.taldevo.framework.util.FontUtil;

public class RemoteListActivity extends BaseNormalMsgActivity {

	private RemoteListEvent event;
	private RemoteListLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // タイトルを非表示する
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This follows requestWindowFeature on purpose, because Android rejects feature requests
        // after content is set.
        setContentView(R.layout.remote_list_activity);
		// 共通ヘッダー
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(typeface);
		((Button)findViewById(R.id.btn_past)).setTypeface(typeface);
		((Button)findViewById(R.id.btn_future)).setTypeface(typeface);
		layout = new RemoteListLayout(this);
		event = new RemoteListEvent(this, layout);
    }

	@Override
	protected void onPause() {
		super.onPause();

		// すべてのAPI中断
		event.cancelApi();
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with cancelApi in onPause, so the calls restart each time the screen comes back.
		event.startApi();
	}

	/**
	 * リストビュータッチ時のメソッド<br>
	 * @param position アイテムポジション
	 */
    public void clickListView(int position) {
    	// The position is passed on unchanged; the event decides what a tap does.
    	event.clickListView(position);
	}

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    	// 画面から戻ってきたときに到達
        if (resultCode == Activity.RESULT_OK) {
            // onActivityResult runs before onResume, so the list is already null when startApi
            // runs on return; other request codes or results leave it untouched.
            if (requestCode == 0) {
            	// 変数再読み込みのためnullに
            	layout.setRemoteList(null);
            }
        }
    }
}
