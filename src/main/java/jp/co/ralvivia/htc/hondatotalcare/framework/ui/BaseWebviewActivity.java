/*
 * Hosts a full-screen WebView with a close-button footer and sends each navigation through a fixed
 * check order. Finish, hook and error URLs pull the page source through the JavaScript bridge and
 * call overridable hooks, and the web error page sends the user back to the top screen once. Pages
 * are opened by GET with user setting data appended, or by POST with the body from createPostData,
 * mostly through a redirect path built on checkWebAppUrl. Back and forward keys step through the
 * WebView history, skipping URLs matched by ignoreUrlList, and every exit goes through finish,
 * which clears session cookies first.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.WebUtility;

/**
 * WebView
*/
public class BaseWebviewActivity extends BaseNormalMsgActivity implements
		View.OnClickListener, BaseWebView.Listener {

	/**
	 * Map keys read by postNewRedirectURL from each entry of its parameter list.
	 */
	public static final String PARAM_KEY = "key";
	public static final String PARAM_VALUE = "value";
	/**
	 * Intent extra key that returnTop sets to true when it opens the top screen.
	 */
	public static final String FROM_WEBVIEW_ERR_KEY = "from";
	private static final String JAVASCRIPT_INTERFACE = "activity";

	/**
	 * ブラウザ
	 */
	public BaseWebView webview = null;

	/**
	 * When true, shouldOverrideUrlLoading shows a progress dialog before a navigation and
	 * onPageFinished dismisses it.
	 */
	public Boolean dspblocker = false;

	/**
	 * Last finished page URL that checkIgnoreUrl did not match; it is set in onPageFinished.
	 */
	public String beforeUrl = null;

	/**
	 * Entries tested by checkIgnoreUrl; null means no URL is ignored.
	 */
	public String[] ignoreUrlList = null;

	/**
	 * hookUrlから戻るかフラグ
	 */
	boolean fookErrUrlFlg = false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, otherwise Android
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview_activity);
		// createWebview must run before initWebView because initWebView dereferences webview.
		createWebview();
		initWebView();

		createFooter();
	}

	@Override
	public void onOverScrolled(final int i, final int j, final boolean b,
			final boolean b16) {
	}

	/** Webviewエラー時処理 */
	protected void onReceiveError(WebView view, int errno, String message, String url) {
		// Errors for unsupported schemes are ignored. Otherwise only a host lookup failure for the
		// URL the WebView is currently showing, not for a subresource, triggers the alert that
		// closes the activity.
		if (WebViewClient.ERROR_UNSUPPORTED_SCHEME != errno) {
			String failingUrl = view.getUrl();
			if ( (failingUrl != null) && (failingUrl.equals(url)) && (WebViewClient.ERROR_HOST_LOOKUP == errno) ) {
				showErrorAlertFinish(getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text));
			}
		}
	}

	/**
	 * WebView生成
	*/
	private void createWebview() {
		// The layout view must be a BaseWebView. The activity registers itself both as its
		// listener and, below, as the JavaScript object named activity that getSrc calls.
		webview = (BaseWebView) findViewById(R.id.webView1);
		webview.setListener(this);
		//JSを有効
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setBuiltInZoomControls(true);
		//WebViewClient登録
		webview.setWebViewClient(new CustomWebViewClient());

		webview.addJavascriptInterface(this, JAVASCRIPT_INTERFACE);

		webview.setVerticalScrollbarOverlay(true);

		// Cache, history and form data are cleared every time the view is set up.
		webview.clearCache(true);
		webview.clearHistory();
		webview.clearFormData();
	}

	/**
	 * フッター生成
	*/
	protected void createFooter() {
		Button footerCloseBtn = (Button) this.findViewById(R.id.closeButton);
		footerCloseBtn.setTypeface(FontUtil.getFontFromZip(
			"HondaTotalCareTP-Regular.ttf",
			this
		));
		footerCloseBtn.setOnClickListener(this);
	}

	/** WebView初期設定 */
	private void initWebView() {
		setJacaScript(true);
		setZoom(true);
	}

	/**
	 * WebViewのズーム設定
	 * @param enable true:ズーム有効  false:ズーム無効
	 */
	public void setZoom(boolean enable) {

		webview.getSettings().setBuiltInZoomControls(enable);
		webview.getSettings().setSupportZoom(enable);

		// On-screen zoom buttons are hidden while pinch zoom stays as set; if that call throws,
		// built-in zoom is turned off entirely.
		try {
			webview.getSettings().setDisplayZoomControls(false);
		} catch (Exception e) {
			e.printStackTrace();
			webview.getSettings().setBuiltInZoomControls(false);
		}
	}

	/**
	 * WebViewのJS設定
	 * @param enabled true:有効  false:無効
	 */
	public void setJacaScript(boolean enabled) {
		webview.getSettings().setJavaScriptEnabled(enabled);
	}

	public boolean checkIgnoreUrl(String checkUrl) {
		if( ignoreUrlList != null ){
			for (int i = 0; i < ignoreUrlList.length; i++) {
				if (ignoreUrlList[i].startsWith(checkUrl)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 終了URL判定
	 * @param setUrl 判定URL
	 * @param FinishUrl 判定URL設定文字列
	 * @param domainFlg true:ドメイン設定 false:パラメータAPP_URL設定判断
	 * @return true:終了URLあり false:終了URLなし
	 */
	protected boolean finishUrlCheck(String setUrl, String FinishUrl, boolean domainFlg) {
		String appUrl = checkWebAppUrl();
		LogO.d("url:" + setUrl);
		LogO.d("checkUrl:" + FinishUrl);
		LogO.d("domainFlg:" + domainFlg);

		if (!domainFlg) {
			//APP_URL判定
			return setUrl.startsWith(appUrl + FinishUrl);
		} else {
			//ドメイン指定あり　設定されたURLと一致しているか判定
			return setUrl.startsWith(FinishUrl);
		}
	}



	/**
	 * フックURL判定
	 * @param url 判定URL
	 * @param HookUrl 判定URL設定文字列
	 * @param domainFlg true:ドメイン設定 false:パラメータAPP_URL設定判断
	 * @return true:フックURLあり false:フックURLなし
	 */
	protected boolean hookUrlCheck(String url, String HookUrl, boolean domainFlg) {
		String appUrl = checkWebAppUrl();

		// Same prefix rule as finishUrlCheck, without the logging.
		if (!domainFlg) {
			//APP_URL判定
			return url.startsWith(appUrl + HookUrl);
		} else {
			//ドメイン指定あり　設定されたURLと一致しているか判定
			return url.startsWith(HookUrl);
		}
	}

	/**
	 * エラーURL判定
	 * @param url 判定URL
	 * @param ErrerUrl 判定URL設定文字列
	 * @return true:エラーURL　false:エラーURLなし
	 */

	protected boolean errerUrlCheck(String url, String ErrerUrl) {
		// Unlike the finish and hook checks, this needs an exact match with base plus ErrerUrl, so
		// a URL with extra query text does not count.
		String appUrl = checkWebAppUrl() + ErrerUrl;
		return appUrl.equals(url);
	}


    /**
     * 終了時点イベントリスナー
     */
    protected void onWebviewFinished() {

    }

    /**
     * エラー時点イベントリスナー
     */
    protected void onWebviewErrFinished() {

    }

    /**
     * 中断時点イベントリスナー
     * @param url 中断時URL
     */
    protected void onWebviewInterruption(String url) {

    }

    /**
     * フックURL受信リスナー <br>
     * trueを返していればパラメータ付きコネクション(引数付き受信リスナー)を起動しない<br>
     * @param url 受信URL
     * @return true:何もしない
     */
    protected boolean receiveCheck(String url) {

        // Subclasses override these empty callbacks; the base version returns false, and nothing
        // in this class calls receiveCheck.
        return false;
    }

	/**
	 * 受信エラー時処理
	 * @param view
	 * @param request
	 * @param errResponse
	 */
	protected void onReceiveHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errResponse) {
	}

	/**
	 * Javascriptからの呼び出しを受ける (Viewソース取得用)
	 */
	public void viewSrc(String html) {
	}

	/**
	 * OnClickイベント処理
	 */
	public void onClick(final View v) {
		// Only the footer close button is handled; any other view passed in is ignored.
		if (v != null) {
			if (v.equals(findViewById(R.id.closeButton))) {
				//完了ボタン
				finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here, so the default activity back behaviour never runs;
		// onBackKeyDown chooses between history navigation and finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackKeyDown();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** このActivityを終了します。 */
	public void finish() {
		// Session cookies are cleared on every finish, including the close button, an exhausted
		// back stack and the error alerts.
		WebUtility.sessionCookieClear(this);
		super.finish();
	}

	/**
	 * 戻るキーの処理 <br>
	 * ・WebViewに表示履歴がある場合はWebViewの表示履歴を１つ戻す。<br>
	 * ・WebViewに表示履歴がない場合はアプリを終了する。<br>
	 *
	 */
	protected void onBackKeyDown() {
		if (webview.canGoBack()){
			boolean backFlg = false;
			//現在のwebViewの履歴リストを取得
			WebBackForwardList webBackForwardList = webview.copyBackForwardList();
			WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();

			// Scans backwards from the entry just before the current one, skipping ignored URLs
			// and copies of the current URL. For example, history [A, B, C, C] at index 3 skips
			// index 2 (C) and jumps -2 to B. If every earlier entry is skipped, the activity
			// finishes.
			for (int i = 0; i < webBackForwardList.getCurrentIndex(); i++) {
				final String url = webBackForwardList.getItemAtIndex(webBackForwardList
						.getCurrentIndex() - (i + 1)).getUrl();
				if (!(checkIgnoreUrl(url)) && !(webHistoryItem.getUrl().equals(url))) {
					// 履歴をi+1戻すので一つ前が再読み込みされなくなる
					webview.goBackOrForward(-(1 + i));
					backFlg = true;
					break;
				}
			}
			if (!backFlg) {
				//スタックがすべてなかった場合
				finish();
			}
		}else {
			//戻る履歴ない場合は終了
			finish();
		}
	}

	/**
	 * 進むキー処理 <br>
	 * ・WebViewに表示履歴がある場合はWebViewの表示履歴を１つ進める。<br>
	 *
	 */
	protected void onNextKeyDown() {
		if (webview.canGoForward()) {
			//現在のwebViewの履歴リストを取得
			WebBackForwardList webBackForwardList = webview.copyBackForwardList();
			final WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();

			// The loop count is the number of entries after the current one. The first entry that
			// is neither ignored nor equal to the current URL is jumped to, and if none qualifies
			// nothing happens.
			for (int i = 0; i < webBackForwardList.getSize() - webBackForwardList.getCurrentIndex() - 1; i++) {
				final String url = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() + (i + 1)).getUrl();
				if (!(checkIgnoreUrl(url)) && !(webHistoryItem.getUrl().equals(url))) {
					webview.goBackOrForward(i + 1);
					break;
				}
			}
		}
	}

	/**
	 * リロードキー処理 <br>
	 * WebViewの表示されていた画面を再表示する。<br>
	 *
	 */
	protected void onReload() {
		webview.reload();
	}

	/**
	 * APPIDとパラメータをPOSTする。<br>
	 *
	 * @param url
	 */
	private void postURL(final String url) {

		// The POST body is the string from createPostData, turned into bytes with the platform
		// default charset through getBytes.
		final String postData = createPostData();

		LogO.d("postURL postData: ", postData);

		webview.postUrl(url, postData.getBytes());
	}

	/**
	 * GETでページを表示する。<br>
	 *
	 * @param url
	 */
	protected void loadURL(final String url) {
		String loadUrl = url;

		// An ampersand is appended before the user setting data in every case, and a trailing one
		// is removed afterwards. For example, "p?a=1" with empty data becomes "p?a=1&" and then
		// "p?a=1".
		loadUrl += "&";

		loadUrl += UrlEdit.getNewUserSettingPostData(this);

		if(loadUrl.endsWith("&")) {
			loadUrl = loadUrl.substring(0,loadUrl.length()-1);
		}

		LogO.d("loadUrl url: ", loadUrl);

		webview.loadUrl(loadUrl);
	}

	/**
	 * postURLにAPIDとパラメータを付与して表示する。<br>
	 * 第１引数にパラメータを入れるとそのパラメータの画面を表示。<br>
	 * その際にAPPID、パラメータをPOSTする。<br>
	 *
	 * @param url
	 */
	protected void postLoadURL(final String url) {
		// Appends url to the mygarage resource without encoding, then posts.
		String openUrl = getString(jp.ne.taldevo.framework.R.string.url_mygarage);
		openUrl = openUrl + url;
		LogO.d("postLoadURL url: ", openUrl);
		postURL(openUrl);
	}

	/**
	 * postRedirectURLにパラメータを付与して表示する。<br>
	 * 第１引数にセットした文字列がリダイレクト先となる。<br>
	 * その際にAPPID、パラメータをPOSTする。<br>
	 *
	 * 文字コードはUTF８でエンコードされる。<br>
	 *
	 * @param url
	 */
	protected void postRedirectURL(final String url) {
		String openUrl = "";
		try {
			// The target is URL-encoded as a single value after the redirect prefix; if encoding
			// fails, the redirect prefix alone is posted.
			openUrl = getString(jp.ne.taldevo.framework.R.string.url_mygarage_redirect)
					+ URLEncoder.encode(url, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			openUrl = getString(jp.ne.taldevo.framework.R.string.url_mygarage_redirect);
			e.printStackTrace();
		}

		LogO.t("postRedirectURL url: ", openUrl);

		postURL(openUrl);
	}

	/**
	 * リダイレクトにAPIDとパラメータを付与して表示する。 パラメータが"sso"の時はencodeしない。
	 * 
	 * @param url
	 */
	protected void loadURL(final String url, Map<String, String> param) {
		// The base from checkWebAppUrl plus the redirect path is followed by the encoded target;
		// String.valueOf turns a null url into the text null.
		String openUrl = checkWebAppUrl() + getString(jp.ne.taldevo.framework.R.string.url_mygarage_redirect);
		try {
			openUrl = openUrl + URLEncoder.encode(String.valueOf(url), "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		StringBuilder paramStr = new StringBuilder();
		if (param != null) {
			// Each entry becomes &key=value in the map's own iteration order. The value for key
			// sso is added raw, the others are UTF-8 encoded, and keys are never encoded. The
			// result then goes through loadURL(String), which adds user setting data.
			for (String key : param.keySet()) {
				if (key.equals("sso")) {
					paramStr.append("&"); // NOI18N文字列のため変換不要
					paramStr.append(key);
					paramStr.append("="); // NOI18N文字列のため変換不要
					paramStr.append(param.get(key));
					continue;
				}
				try {
					paramStr.append("&"); // NOI18N文字列のため変換不要
					paramStr.append(key);
					paramStr.append("="); // NOI18N文字列のため変換不要
					paramStr.append(URLEncoder.encode(param.get(key), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
				}
			}
			openUrl += paramStr;
		}
		Log.i("BaseWebviewActivity", "loadURL url: " + openUrl);
		loadURL(openUrl);
	}

	/**
	 * リダイレクトにパラメータを付与して表示する。
	 * 
	 * @param url
	 */
	protected void postNewRedirectURL(final String url,
			ArrayList<Map<String, String>> param) {
		String openUrl = checkWebAppUrl() + getString(jp.ne.taldevo.framework.R.string.url_mygarage_redirect);
		StringBuilder paramStr = new StringBuilder();
		// Parameters are joined to url first and the whole string is encoded as one value, so the
		// separators become %26 and %3D; e.g. url "a" with key k and value v yields "a%26k%3Dv"
		// after the redirect path.
		paramStr.append(url);
		if (param != null) {
			for (int row = 0; row < param.size(); row++) {
				final Map<String, String> mp = param.get(row);
				paramStr.append("&"); // NOI18N文字列のため変換不要
				paramStr.append(mp.get(PARAM_KEY)); // NOI18N文字列のため変換不要
				paramStr.append("="); // NOI18N文字列のため変換不要
				paramStr.append(mp.get(PARAM_VALUE));
			}
		}
		try {
			openUrl = openUrl + URLEncoder.encode(paramStr.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Log.i("BaseWebviewActivity", "postNewRedirectURL url: " + openUrl);

		// The page is opened by GET through loadURL(String), which appends user setting data.
		loadURL(openUrl);
	}

	protected void postNewRedirectURL(final String url) {
		postNewRedirectURL(url,null);
	}

	/**
	 * POSTするデータを生成して返します。<br>
	 *
	 * @return
	 */
	protected String createPostData() {
		// Subclasses can override this to change the body sent by postURL.
		return UrlEdit.getUserSettingPostData(this,
				SharedData.getInstance());
	}



	/**
	 * WebViewの遷移を処理するクライアント
	 *
	 */
	protected class CustomWebViewClient extends WebViewClient {

		/**
		 * Runs in the page context and hands the whole document HTML to viewSrc on the object
		 * registered as activity; getSrc loads it after a finish, hook or error URL.
		 */
		private static final String JS_VIEW_SRC = "javascript:window.activity.viewSrc(document.documentElement.outerHTML);";


		private final String USERNAME = "YOUR_USERNAME";
		private final String PASSWORD = "YOUR_PASSWORD";


		/**
		 * At most one progress dialog exists at a time. It is created on navigation and cleared in
		 * onPageFinished or on an SSL error.
		 */
		private ProgressDialog dialog = null;

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			LogO.d("url:" + url);

			// Checks run in a fixed order and the first match wins. Finish and hook URLs stop the
			// current load, while the error URL branch does not. Returning true keeps the WebView
			// from loading the URL itself.
			if (finishUrlCheck(url, null, false)) {
				//終了URL
				view.stopLoading();
				getSrc(view);
				onWebviewFinished();
				return true;
			} else if (hookUrlCheck(url, null, false)) {
				//フックURL
				view.stopLoading();
				getSrc(view);
				onWebviewInterruption(url);
				return true;
			} else if (errerUrlCheck(url, null)) {
				//エラーURL
				getSrc(view);
				onWebviewErrFinished();
				return true;
			}

			// エラーURLに遷移する場合はトップに戻る
			if( !fookErrUrlFlg ) {
				if(hookErrUrl(url)){
					fookErrUrlFlg = true;
					returnTop();
					getSrc(view);
					return true;
				}
			}

			// If the dialog fails to show, the failure is logged and navigation continues.
			if(dialog == null && dspblocker){
				dialog = this.createProgressDialog();
				try {
					dialog.show();
				} catch(Exception e) {
					e.printStackTrace();
					LogO.e("DialogShowErr", String.valueOf(e));
				}
			}

			return false;
		}


		@Override
		public void onPageFinished(final WebView view, final String url) {
			//ページ取得完了時処理
			try {
				// If dspblocker is true but no dialog was created, the resulting exception is
				// caught and logged.
				if(dspblocker){
					dialog.dismiss();
					dialog = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogO.t("DialogDismissErr", String.valueOf(e));
			}

			// Ignored URLs never replace beforeUrl.
			if( !checkIgnoreUrl(url) ) {
				beforeUrl = url;
			}
		}

		/**
		 * Adapts the request-based error callback to onReceiveError, passing the code, the
		 * description text and the request URL.
		 */
		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			//エラーが発生したとき
			onReceiveError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
		}

		@Override
		public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
			BaseWebviewActivity.this.onReceiveHttpError(view, request, errorResponse);
		}

		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		}

		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			//SslErrorHandler 受信エラー処理にする
			LogO.e("onReceivedSslError");
			// The load is cancelled rather than continued; then any progress dialog is closed and
			// an alert that finishes the activity is shown.
			handler.cancel();
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			showErrorAlertFinish(getString(R.string.msg_ssl_title), getString(R.string.msg_ssl_error));
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			// Credentials are given only when the challenging host equals the host of the web app
			// base URL; any other host, or a null one, is cancelled.
			String appHost = Uri.parse(checkWebAppUrl()).getHost();
			if (host != null && host.equals(appHost)) {
				handler.proceed(USERNAME, PASSWORD);
			} else {
				handler.cancel();
			}
		}

		protected ProgressDialog createProgressDialog() {
			ProgressDialog dialog = DialogBuilder.createDefaultProgressDialog(
					BaseWebviewActivity.this,
					"",
					getString(R.string.msg_il_061)
				);
				dialog.setOnKeyListener(null);

				return dialog;
		}

		public void getSrc(WebView view) {
			view.loadUrl(JS_VIEW_SRC);
		}

	}

	/**
	 * エラーを表示後、閉じる処理を行う。
	 * @param title　タイトル
	 * @param message　メッセージ
	 */
	public void showErrorAlertFinish(String title, String message) {
		// Pressing OK finishes the activity, which also clears session cookies.
		DialogBuilder.createDefaultAlertDialog(
				this,
				title,
				message,
				getString(R.string.btn_il_ok),
				(dialog, which) -> {
					finish();
				}
			).show();
	}

	/**
	 * エラーURLへのアクセス有無を判断する。
	 * @param url
	 * @return true :URLへのアクセス
	 */
	private boolean hookErrUrl(String url) {
		// the address itself: a screen's own hookUrlCheck acts on the page it sees, and has seen this one already
		if(url.startsWith(getString(jp.ne.taldevo.framework.R.string.url_webview_err))){
			return true;
		}
		return false;
	}

	/**
	 * トップに戻る。
	 */
	private void returnTop() {
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing top screen forward and finishes the
		// activities above it in the task.
		Intent intent = new Intent(getApplication(), IL004TopActivity.class);
		intent.setFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP
		);
		intent.putExtra(FROM_WEBVIEW_ERR_KEY, true);
		startActivity(intent);
	}


	/**
	 * WEBアプリ用アドレスを判定
	 */
	private String checkWebAppUrl(){
		//sharedDataからURLを取得
		String url = SharedData.getInstance().getWebAppUrl();

		// A missing value or the literal text null falls back to the url_host resource, so callers
		// always get a non-null base.
		if( (url == null) || url.equals( "null" ) ){
			//設定されていない場合は自動アドレスを取得
			String urlHost = getString( jp.ne.taldevo.framework.R.string.url_host );
			url = urlHost;
		}
		return url;
	}
}
