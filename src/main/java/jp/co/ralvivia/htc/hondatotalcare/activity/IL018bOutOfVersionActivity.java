/*
 * Stops use of the app when the running version is refused: it unregisters push on open, shows the
 * message from the VERSION_CHECK_MESSAGE extra, sends the update button to the store address in a
 * string resource, and turns Back into a return to the top screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.PushManager;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.BaseNormalActivity;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 現在のバージョンでアクセスできない場合に表示するActivity
 *
 */
public class IL018bOutOfVersionActivity extends BaseNormalActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il018b_out_of_version_activity);

		// プッシュ終了
		pushEnd();

		// メッセージの表示
		TextView messageView = (TextView) findViewById(R.id.textView1);
		if (getIntent() != null && getIntent().getExtras() != null) {
			String message = getIntent().getExtras().getString("VERSION_CHECK_MESSAGE");
			// A missing key (null) or an empty string keeps the layout's default message.
			if (message != null && !"".equals(message)) {
				messageView.setText(message);
			}
		}

		// 更新ボタンのクリックイベント
		Button detailButton = (Button) findViewById(R.id.buttonUpdate);
		detailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoMarket();
			}
		});
	}

	private void gotoMarket() {
		try {
			// Any failure while opening the store is swallowed, leaving the user on this screen.
			Utility.urlTransition(this, getString(jp.ne.taldevo.framework.R.string.market_totalcare));
		} catch (Exception e) {
			// 処理なし
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back clears activities above IL004TopActivity, passes activity_param_do_finish and
        // finishes this screen.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
        	// トップ画面への遷移
            Intent intent = new Intent(getApplication(), IL004TopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("activity_param_do_finish", true);
            startActivity(intent);
            finish();
        }
        // Returning true for every key, not only Back, consumes all key presses here.
        return true;
    }

	/**
	 * プッシュ終了
	 */
	private void pushEnd() {
		// プッシュへの登録解除
		PushManager.unregister(getApplicationContext(), null);
	}
}
