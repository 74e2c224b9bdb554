/*
 * Guidance screen that sets a font on its labels and buttons and passes button taps to a
 * GuidanceEvent, using a GuidanceLayout to tell which button was pressed. onNextActivity marks the
 * intent for the next screen with clear-top and a logout extra when the logoff result code is
 * used.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.layout.GuidanceLayout;
import jp.co.ralvivia.htc.hondatotalcare.model.GuidanceEvent;
import jp.ne.taldevo.framework.util.FontUtil;

public class IL002bGuidanceActivity extends BaseNormalMsgActivity implements View.OnClickListener {

	protected static final int BASE_MENU_REQUEST_CODE_LOGOFF = 65520;	// ログオフ

	private GuidanceEvent event;
	private GuidanceLayout layout_2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The soft-input mode and the no-title feature are both set before setContentView, because
		// Android rejects window features once content has been added.
		super.onCreate(savedInstanceState);
		
		// キーボードを非表示にする
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// クライアントアプリ上部のタイトルバーを非表示に変更します
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// レイアウトを設定
		setContentView(R.layout.il002b_guidance_activity);

		// フォントを適用
		Typeface light = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		// Views are looked up only after setContentView, because findViewById returns null before
		// a layout is set.
		TextView tv = (TextView) findViewById(R.id.TextView01);  // TextViewのインスタンス作成
		tv.setTypeface(light);
		tv = (TextView)findViewById(R.id.caution);
        tv.setTypeface(light);
		tv = (TextView)findViewById(R.id.otherid);
        tv.setTypeface(light);
		Button button = (Button)findViewById(R.id.gomotolink);
        button.setTypeface(light);
		button = (Button)findViewById(R.id.login);
        button.setTypeface(light);

		// レイアウト情報を保持します
		layout_2 = new GuidanceLayout(this);

		// イベント情報を保持します
		event = new GuidanceEvent(this);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onNextActivity(Intent nextIntent, int requestCode, int resultCode) {
		
		// ログオフ処理が必要な場合
		if (resultCode == BASE_MENU_REQUEST_CODE_LOGOFF) {
			// フラグを"true"に指定します
			nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TOP
			// alone, rather than adding to them.
			nextIntent.putExtra("activity_param_do_logout", true);
		}
	}

	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

		// HondaMotoLincボタンが押下された場合
		if(view.equals(layout_2.goMotoLincButton)
				) {
			// Buttons are matched with equals against the layout holder's fields. The two checks
			// are independent, and a view that matches neither does nothing.
			event.clickMotoLinc();
		}
		// ログインボタンが押下された場合
		if(view.equals(layout_2.loginButton)
				) {
			event.clickLoginButton();
		}
	}
}
