/*
 * Login screen that runs a two-stage sign-in and sends the user on according to the result. A
 * button tap calls startLogin, which checks the connection, hides the keyboard and starts a
 * CIAMAuthenticate with this activity as its listener. That result comes back through
 * receiveEvent, which for most result codes starts a TaldevoAuthenticate. The second result, also
 * handled in receiveEvent, opens a follow-up screen, stores the ID class and auth key and finishes
 * with RESULT_OK, or shows an error dialog. onResume reads the static flags reloadFlg and
 * mailSending to decide whether the screen closes itself when it is shown again.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.databinding.Il002LoginActivityBinding;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseLoginMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 *  ログイン画面のActivityクラスです。
 */
public class IL002LoginActivity extends BaseLoginMsgActivity implements ManagerListenerIF{

	static boolean reloadFlg       = false;		// 再表示時に画面を終了させるフラグ
	static boolean mailSending     = false;		// 再表示時にデータを破棄して終了させるフラグ
	
	/** 
	 * レイアウトのバインディング
	 */
	private Il002LoginActivityBinding binding;
	/**
	 * ブロッカー
	 */
	protected ProgressBlockerLayout blocker;
	/** 
	 * アカウントロック時のエラーメッセージ
	 */
	private String rejectMsg = null;

	protected int layoutid = R.layout.il002_login_activity;

	/* (非 Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Requested before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

		binding = Il002LoginActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Typeface light = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        Typeface boldThin = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);
        FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this);
        TextView tv = binding.TextView01;  // TextViewのインスタンス作成
        tv.setTypeface(light);
        TextView welcome = binding.welcome;
        welcome.setTypeface(boldThin);
        Button button = binding.button1;
        button.setTypeface(light);

		autoFlush = true;

		// ログイン済み
		if(LoginUtil.INSTANCE.isLogin(this)){
			// When a login already exists, the screen closes at once without a result, and the
			// blocker and button listener below are never set up.
			this.finish();
			return;
		}

		blocker = binding.blocker;
		// ブロッカー初期化
		blocker.clearLock();

		// ボタン押下
		Button loginButton = binding.button1;
		loginButton.setOnClickListener(view -> {
				startLogin();
		});

	}

	/**
	 * ログイン処理を実行します。
	 */
	protected void startLogin(){
		// 通信状態チェック
		if(!checkEnableLoginProc()){
			return;
		}

		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden before authentication starts, using the root layout's window
		// token.
		inputMethodManager.hideSoftInputFromWindow(binding.LinearLayout01.getWindowToken(), 0);

		// ログイン処理
		CIAMAuthenticate auth = new CIAMAuthenticate(this);
		// The listener is added before login() so that the completion notice is delivered to
		// receiveEvent.
		auth.addManagerListener(this);
		auth.login();
	}

	/**
	 * 通信可能かどうかをチェックします。
	 * 未接続の場合、エラーダイアログ表示を実施します。
	 * 
	 * @return
	 * 		true：エラー無し
	 * 		false：エラーあり
	 */
	protected boolean checkEnableLoginProc() {
		// 未通信時の場合
		if (!Utility.isConnected(this)) {
			DialogBuilder.createDefaultAlertDialog(
					this
					, getString(jp.ne.taldevo.framework.R.string.msg_app_error_title)
					, getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text)
					, "OK"
					, null).show();
			// Releases any blocker lock so the screen stays usable under the dialog; startLogin
			// returns without authenticating when this method returns false.
			blocker.clearLock();
			return false;
		}

		return true;
	}

	/**
	 * APIから通知を補足します。
	 * 実行したAPIの結果判定を実施します。
	 * 
	 * @param manager
	 * 		通知されたマネージャ
	 */
	@Override
	public void receiveEvent(ManagerIF manager)
	{
		super.receiveEvent(manager);
		// isChk is a base-class field read after super.receiveEvent; when it is false the screen
		// closes without looking at the result.
		if (!isChk) {
			// 該当アクティビティを終了
			finish();
			return;
		}
		if (manager instanceof CIAMAuthenticate) {
			CIAMAuthenticate cauth = (CIAMAuthenticate) manager;
			// 通信エラーの場合
			if (cauth.getApiResultCode() == -1) {
				if(!cauth.getCIAMErrorCode().equals("access_denied")){
					// メッセージダイアログを表示
					DialogBuilder.createDefaultAlertDialog(
						this // 表示するActivity
						, null // ダイアログのタイトル
						, getString(R.string.connected_filed_communication_api) // ダイアログのメッセージ 「通信に失敗しました。」
						, getString(R.string.connected_agreement_close) // ダイアログのOKボタン
						, null).show(); // OKボタンに送られるON/OFFリスナー
					return;
				}
			} else if (cauth.getApiResultCode() != -9) {
				TaldevoAuthenticate auth = new TaldevoAuthenticate(this);
				auth.addManagerListener(this);
				// Second stage: its result returns to this same method through the
				// TaldevoAuthenticate branch below.
				auth.start();
				return;
			}
		
		} else if(manager instanceof TaldevoAuthenticate) {
			TaldevoAuthenticate auth = (TaldevoAuthenticate) manager;
	
			// 認証正常終了
			if (auth.getApiResultCode() == 0) {
				// 「uid」判定
				if (auth.getAuthNodata() == TaldevoAuthenticate.TaldevoAuthenticatorAuthNoData.TaldevoAuthenticatorAuthNoDataNodata) {
					// uid：nodata の場合は、仮パスワード初期化画面に遷移する。
					startActivity(new Intent(getApplication(), IL002cInitilizePasswordActivity.class));
					
				} else if (auth.getHtcCarNoData() == TaldevoAuthenticate.TaldevoAuthenticatorHtcCarNoData.TaldevoAuthenticatorAuthHtcCarNoData) {
					// 車台番号nodata の場合は、車台番号０件画面へ遷移する。
					startActivity(new Intent(getApplication(), IL002iHtcCarNoDataActivity.class));
					
				} else if (auth.getIdClass() == TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId) {
					// idClass：provisionalId の場合は、子アプリパスワード画面へ遷移する。
					startActivity(new Intent(getApplication(), IL002dChildAppPasswordActivity.class));
						
				} else {
					// idClass：masterId or memberId
					LocalData localData = LocalData.getInstance();
					// 会員IDクラスを格納
					localData.setIdClass(auth.getIdClass());
					localData.setWebAppAuthKey(auth.getWebAppAuthKey());

					// For a new ID, the saved account list is emptied and written out before
					// finishing, so no earlier account entries remain.
					if(localData.isNewId()){
						AccountData.getInstance().clearAccountList();
						AccountData.getInstance().flush(this);
					}
					
					// 該当アクティビティを終了
					finishWithResult(RESULT_OK, 0);
				}
			} else {
				blocker.clearLock();
				// 取得したErrorCodeによって、表示メッセージを切替
				String displayMsg;
				switch(auth.getResult()) {
				case TaldevoAuthenticatorStatusLockout:
					// ログインが連続で失敗し、アカウントロックされた場合
					if(rejectMsg == null){
						rejectMsg = getString(R.string.msg_il_053);
					}
					displayMsg = rejectMsg;
					break;
				default:
					// 上記以外(通信失敗含む)
					displayMsg = getString(R.string.connected_filed_communication_api);
					break;
				}
				// エラーダイアログを表示
				DialogBuilder.createDefaultAlertDialog(
						this //Activity
						, null //タイトル
						, displayMsg //文言
						, getString(R.string.connected_agreement_close) //ボタン文言
						, null).show(); //リスナー
			}
			// ブロッカーをオフにします
			blocker.clearLock();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On a normal first show the screen stays open; it closes only when reloadFlg is set or a
		// login already exists. Example: with reloadFlg false and isLogin true, it finishes with
		// RESULT_OK. If mailSending is also true, shared and local data are cleared and
		// RESULT_CANCELED is returned instead.
		if(!reloadFlg && !LoginUtil.INSTANCE.isLogin(this)){
			return;
		}
		// Both flags are static, so each is reset here to keep the next instance from closing
		// straight away.
		reloadFlg = false;
		if(mailSending){
			mailSending = false;
			SharedData.getInstance().clear(this);
			LocalData.getInstance().clear(this);
			finishWithResult(RESULT_CANCELED, 0);
		}
		else {
			finishWithResult(RESULT_OK, 0);

		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Handler handler = new Handler();
		// The keyboard is hidden 100 ms after every focus change, whether focus was gained or
		// lost, rather than immediately.
		handler.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(binding.LinearLayout01.getWindowToken(), 0);
        }, 100);
	}
}
