/*
 * Shows the password reminder page by loading the URL held in the framework's string resources
 * into the inherited web view, setting the inherited dspblocker flag before loadURL.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.ne.taldevo.framework.R;

/**
 * パスワードリマインダー画面
 */
public class ReminderPwWebActivity extends BaseWebviewActivity{

	/**
	 * 画面生成
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// WebViewの設定
		dspblocker = true;
		// 入力画面表示
		loadURL(getString(R.string.url_reminder));
	}

	@Override
	protected void onStart(){
		super.onStart();
	}
}
