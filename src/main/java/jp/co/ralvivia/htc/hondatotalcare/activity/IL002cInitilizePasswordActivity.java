/*
 * Screen, opened from the login screen when the uid has no data, where the user enters a two-part
 * car body number and the last six digits of a member number; a presenter carries out the request.
 * The activity creates IL002cInitilizePasswordPresenter, registers itself as the view, and then
 * acts on presenter callbacks. Those callbacks switch the progress blocker, show error dialogs or
 * a dialog comparing old and new login emails, move to the child app password or out-of-version
 * screens, finish with RESULT_OK, or run the logout API. The redo-login button asks for
 * confirmation before telling the presenter to log out.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.fragment.FragmentLoginIdUpdateDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.Logout;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.FontUtil;

public class IL002cInitilizePasswordActivity extends BaseNormalMsgActivity implements IL002cInitilizePasswordView {

	private final int BASE_MENU_REQUEST_CODE_LOGOFF = 65520;

	/** プレゼンター */
	private IL002cInitilizePasswordPresenter presenter;
	/** ブロッカーレイアウト */
	private ProgressBlockerLayout blocker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// プレゼンターにViewをセットする
		this.presenter = new IL002cInitilizePasswordPresenter(this);
		// The view is registered before any button exists, so it is in place before a tap can
		// reach the presenter.
		this.presenter.setView(this);

		// キーボードを非表示にする
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// クライアントアプリ上部のタイトルバーを非表示に変更します
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// レイアウトを設定
		setContentView(R.layout.il002c_initial_password_activity);

		// フォントを適用
		Typeface  light = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		Typeface  medium = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);
        Typeface bold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this);
        TextView tv = (TextView)findViewById(R.id.il002c_tab1_str);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_tab2_str);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_tab3_str);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_tab4_str);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_explanation1);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_explanation2);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_explanation3);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_header_syaken);
        tv.setTypeface(bold);
        tv = (TextView)findViewById(R.id.il002c_header_member);
        tv.setTypeface(bold);
        tv = (TextView)findViewById(R.id.il002c_key_number);
        tv.setTypeface(medium);
        tv = (TextView)findViewById(R.id.il002c_key_member_number_six_digits_saffix);
        tv.setTypeface(medium);
		tv = (TextView)findViewById(R.id.il002c_button_next_page);
        tv.setTypeface(light);

		// [button id="il002c_button_next_page"] 押下時イベントを追加
		Button btn = (Button)findViewById(R.id.il002c_button_next_page);
		btn.setOnClickListener(view -> nextPage());
        // [button id="il002c_button_redo_login"] 押下時イベントを追加
        btn = (Button)findViewById(R.id.il002c_button_redo_login);
        btn.setOnClickListener(view -> showLogoutDialog());

		// ブロッカーを初期化
		this.blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		// ブロッカーを解除
		this.blocker.clearLock();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	protected void nextPage() {
		// 車台番号入力1
		String editText01Text = ((EditText) findViewById(R.id.edit_multi_line)).getText().toString();
		// 車台番号入力2
		String editText02Text = ((EditText) findViewById(R.id.edit_multi_line2)).getText().toString();
		// 会員IDの下6桁入力
		String editText03Text = ((EditText) findViewById(R.id.edit_multi_line3)).getText().toString();

		String errorMesage = "";
		// 車台入力チェック
		if (editText01Text.isEmpty() || editText02Text.isEmpty()) {
			errorMesage += "・車台番号を入力してください";
		}
		// 会員ID下六桁未入力チェック
		if (editText03Text.isEmpty()) {
			if (!errorMesage.isEmpty()) {
				errorMesage += "\n";
			}
			errorMesage += "・HTC会員番号下6桁を入力してください";
		}

		// Any validation error stops here, so the presenter is called only when all three inputs
		// are non-empty.
		if (!errorMesage.isEmpty()) {
			// メッセージダイアログ表示
			DialogBuilder.createDefaultAlertDialog(
					this // 表示するActivity
					, null // ダイアログのタイトル
					, errorMesage// ダイアログのメッセージ
					, getString(R.string.connected_agreement_close) // ダイアログのOKボタン文言
					, null).show(); // OKボタン押下時のリスナー
			// Returns before the car body number is built. Otherwise the two parts are joined with
			// a hyphen, so "AB1" and "2345" become "AB1-2345", which is passed to the presenter
			// with the six digits.
			return;
		}

		// 車台番号を生成
		String userInputCarBody = editText01Text+"-"+editText02Text;

		// プレゼンターに車台番号と認証情報を渡す
		this.presenter.startInitialPassword(userInputCarBody, editText03Text);
	}

    /**
     * ログアウトダイアログ
     */
    private void showLogoutDialog() {
        // Confirmation dialog: Yes runs the listener from logout1, and No only dismisses the
        // dialog.
        DialogBuilder.createConfirmAlertDialog(
                this // 表示するクラス
                , null // ダイアログのタイトル
                , getString(R.string.msg_il_047) // ダイアログのメッセージ
                , getString(R.string.lbl_il_yes) // ダイアログのYESボタン
                , getString(R.string.lbl_il_no) // ダイアログのNOボタン
                , logout1() // OKボタンに送られるリスナー
                , DialogBuilder.createDismisListener()).show(); // NOボタンに送られるリスナー
    }

    /**
     * ログアウトを実行するリスナーを返します
     */
    private DialogInterface.OnClickListener logout1() {
        // The listener goes through the presenter and ignores the index of the button pressed.
        return ((dialogInterface, i) -> presenter.logout());
    }


	/**
	 * 処理中のプログレスを表示します
	 */
	@Override
	public void onShowProgress() {
		blocker.setLock("");
	}

	/**
	 * 処理中のプログレスを非表示にします
	 */
	@Override
	public void hideProgress() {
		// Releases the blocker lock taken by onShowProgress.
		blocker.clearLock();
	}

	/**
	 * 子アプリパスワード画面へ移動します
	 */
	@Override
	public void toChildAppPasswordActivity() {
		Intent intent = new Intent(getApplication(), IL002dChildAppPasswordActivity.class);
		startActivity(intent);
		// This screen finishes right after starting the next one, so back navigation does not
		// return here.
		finish();
	}

	/**
	 * バージョン切れ画面へ遷移します
	 */
	@Override
	public void toOutOfVersionActivity(ManagerIF manager) {
		Intent intent = new Intent(this.getApplication(), IL018bOutOfVersionActivity.class);
		// The message comes from the manager that reported the version error. Unlike the child-app
		// route, this screen stays open underneath.
		intent.putExtra("VERSION_CHECK_MESSAGE", manager.getVersionErrorMessage());
		startActivity(intent);
	}

	/**
	 * 認証エラーダイアログを表示します
	 */
	@Override
	public void showAuthenticateErrorDialog() {
		// 認証エラーダイアログ表示
		DialogBuilder.createDefaultAlertDialog(
				this // 表示するActivity
				, null // ダイアログのタイトル
				, getString(R.string.il_002c_authenticate_error) // ダイアログのメッセージ
				, getString(R.string.connected_agreement_close) // ダイアログのOKボタン
				, null).show(); // OKボタンに送られるON/OFFリスナー
	}

	/**
	 * 未通信時
	 */
	@Override
	public void showConnectedInternetError() {
		DialogBuilder .createDefaultAlertDialog(
				this // 表示するActivity
				, getString(jp.ne.taldevo.framework.R.string.msg_app_error_title) // ダイアログのタイトル
				, getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text) // ダイアログのメッセージ
				, "OK" // ダイアログのOKボタン
				, null) // OKボタンに送られるON/OFFリスナー
				.show(); // 表示
	}

	/**
	 * IDの差分がある場合のダイアログ表示処理
	 * @param oldEmail
	 * @param newEmail
	 */
	@Override
	public void openCreateComparisonDialog(String oldEmail, String newEmail) {
		// 代表IDの更新ダイアログを表示
		FragmentLoginIdUpdateDialog dialogFragment = new FragmentLoginIdUpdateDialog();
		// モーダルで表示
		dialogFragment.setCancelable(false);
		// The old and new emails are passed as fragment arguments under OLD_EMAIL and NEW_EMAIL.
		// Because the dialog is not cancelable, back presses and outside taps do not close it, and
		// the user must choose one of its buttons.
		Bundle fragmentDialogArgs = new Bundle();
		fragmentDialogArgs.putString("OLD_EMAIL", oldEmail);
		fragmentDialogArgs.putString("NEW_EMAIL", newEmail);
		dialogFragment.setArguments(fragmentDialogArgs);
		dialogFragment.setDialogClickListener(new FragmentLoginIdUpdateDialog.DialogClickListener() {
			// Yes calls the ID update API through the presenter with false; cancel discards the
			// data by logging out through the presenter.
			@Override
			public void onPositiveButtonClick() {
				// はいの場合
				presenter.doHtcIdUpdateApi(false);
			}

			@Override
			public void onCancelButtonClick() {
				// 情報を破棄する
				presenter.logout();
			}
		});
		dialogFragment.show(getSupportFragmentManager(), "login_id_update_dialog");
	}

	/**
	 * 結果を返して画面を終了します
	 */
	@Override
	public void executeStartupAndGoToTop() {
		// 該当アクティビティを終了
		finishWithResult(RESULT_OK, 0);
	}

	/**
	 * ログオフ実行します
	 */
	@Override
	public void logout() {
		// "ログオフAPI"を呼び出します
		Logout logoff = new Logout(this);
		// On success, the splash screen is opened with the logoff code as both request and result
		// code, and this screen finishes. On failure, only a communication-failure dialog is shown
		// and the screen stays open.
		logoff.start(new Logout.LogoutCallback() {
			@Override
			public void success() {
				// スプラッシュ呼び出し
				nextActivityForResult(IL001SplashActivity.class, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF);
				finish();
			}
			@Override
			public void failed() {
				// ダイアログ表示
				DialogBuilder.createDefaultAlertDialog(
						IL002cInitilizePasswordActivity.this
						, null
						, getString(R.string.connected_filed_communication_api)
						, getString(R.string.connected_agreement_close)
						, null).show();
			}
		});
	}

	/**
	 * Adds nothing to the next screen's intent, unlike the guidance screen's override.
	 */
	@Override
	protected void onNextActivity(Intent arg0, int arg1, int arg2) {
		
	}
}
