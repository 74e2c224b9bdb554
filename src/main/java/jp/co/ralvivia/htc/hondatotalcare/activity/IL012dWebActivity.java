/*
 * Shows a page loaded by an HTTP POST in a WebView, with the target URL and body taken from the
 * launching Intent's url and postData extras. onCreate clears cache, history and form data,
 * installs CustomWebViewClient and turns on JavaScript and zoom while trying to hide the zoom
 * controls; it then posts. CustomWebViewClient shows a progress dialog while a page loads. On an
 * SSL error it cancels the load and shows an alert whose OK button finishes the activity. The back
 * key steps back through WebView history before leaving the screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.LogO;

/**
 * 指定URLへPOSTして表示するWebView画面
 *
 * <pre>
 *{@link BaseNormalMsgActivity}
 *{@link IL012dWebActivity}
 *クラス
 * </pre>
 */
public class IL012dWebActivity extends BaseNormalMsgActivity {

	/* webビュー*/
	WebView webview = null;
	
	/**
	 * ライフサイクルメソッドです.<br>
	 * 
	 *　　　画面のcontent生成・画面処理を定義
	 * 
	 * @param	savedInstanceState Activityの状態およびその中にあるFragmentの状態
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//　父クラスの初期処理
		super.onCreate(savedInstanceState);
		
		//　タイトル無し
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//　WebView画面のコンテンツ生成
		setContentView(R.layout.il012d_web_activity);
		
		//WebViewの読み込み
		webview = (WebView) findViewById(R.id.webView1);

		//　キャッシュと履歴のクリア
		webview.clearCache(true);
		webview.clearHistory();
		webview.clearFormData();

		//	独自WebViewClientの設定
		webview.setWebViewClient(new CustomWebViewClient());
		//JavaScriptを有効にする
		webview.getSettings().setJavaScriptEnabled(true);

		//ズームの設定
		WebSettings settings = webview.getSettings();
		// Built-in zoom and zoom support are turned on first; the block below then clears the
		// built-in controls flag.
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		try {
			// Looks up a private field by name on the runtime settings class. If the field is
			// absent or cannot be set, the catch falls back to the public
			// setBuiltInZoomControls(false).
			Field mBuildInZoomControls = settings.getClass().getDeclaredField("mBuiltInZoomControls");
			mBuildInZoomControls.setAccessible(true);
			mBuildInZoomControls.set(settings, false);  // ズームコントロール非表示
		}catch (Exception e) {
			e.printStackTrace();
			settings.setBuiltInZoomControls(false);
		}

		String postString = null;
		String postUrl = null;
		Intent intent = getIntent();
		if (intent != null) {
			// POST先のURLとPOSTデータの取得
			postUrl = intent.getStringExtra("url");
			postString = intent.getStringExtra("postData");
		}
		
		//nullとなる場合は、空文字とする
		if (postUrl == null) {
			// Missing extras become empty strings, so postUrl and getBytes never receive null.
			postUrl = "";
		}
		// getBytes below uses the platform default charset, which is UTF-8 on Android.
		if (postString == null) {
			postString = "";
		}
		//　POSTでURLを読み込み
		webview.postUrl(postUrl, postString.getBytes());
	}

	/**
	 * 　onkeyで戻る事を可能にした
	 *
	 * @param	keyCode: キーコード
	 * @param	event: キーイベント
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only when it is a down press and the WebView has history to
		// return to; otherwise the base class handles it.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_BACK)
				&& this.webview.canGoBack()) {
			this.webview.goBack();

			return (true);
		}

		return super.onKeyDown(keyCode, event);
	}

	/* ユーザーに向けたエラーメッセージ（OKで画面終了） */
	public void showErrorAlertFinish(String title, String message){
		//　アラートダイアログを表示します
		DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.lbl_il_yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK finishes the activity rather than only closing the dialog.
				finish();
			}
		}).show();
	}


	//　ページ読込中の進捗表示とSSLエラー処理を行うWebViewClient
	class CustomWebViewClient extends WebViewClient {

		/**
		 * Only one dialog exists at a time. It is created on the first onPageStarted and reset to
		 * null when a load finishes or hits an SSL error, so a repeated onPageStarted during one
		 * load does not stack dialogs.
		 */
		private ProgressDialog _dialog = null;


		/**
		 * ページ読込開始時の処理
		 *
		 * @param	view: 読込中のWebView
		 * @param	url: 読込先URL
		 * @param	favicon: ファビコン
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (_dialog == null) {
				String message = view.getContext().getString(R.string.msg_il_061);
				_dialog = DialogBuilder.createDefaultProgressDialog(view.getContext(), "", message);
				try {
					// show can throw, for example when the activity window is no longer valid. The
					// failure is logged and the page keeps loading without a dialog.
					_dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
					LogO.t("異常終了", String.valueOf(e));
				}
			}
		}

		/**
		 * ページ読込完了時のメソッドです.<br>
		 * 
		 *　　　読込中に表示したプログレスダイアログを閉じる
		 * 
		 * @param	view: 読込が完了したWebView
		 * @param	url: 読込先URL
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			try {
				// If no dialog was created, _dialog is null here and dismiss throws; the catch
				// logs that and returns.
				_dialog.dismiss();
				_dialog = null;
			} catch (Exception e) {
				e.printStackTrace();
				LogO.t("異常終了", String.valueOf(e));
			}
		}

		/**
		 * SSLエラー発生時のメソッドです.<br>
		 * 
		 *　　　エラー用アラートを表示
		 * 
		 * @param	view: WebViewに含まれた内容
		 * @param	handler: エラーハンドル
		 * @param	error: 	発生したエラー
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// cancel stops the load instead of continuing past the certificate error. The progress
			// dialog is closed before the alert appears so the two are not shown together.
			handler.cancel();
			if (_dialog != null) {
				_dialog.dismiss();
				_dialog = null;
			}

			showErrorAlertFinish(getString(R.string.msg_ssl_title),getString(R.string.msg_ssl_error));

		}

	}
}
