/*
 * Abstract AppCompatActivity base that gives screens shared behaviour through lifecycle overrides.
 * onCreate makes the status bar icons dark and onResume hides the action bar. onStart loads local
 * data when autoLoad is set, and local data is flushed in onPause when autoFlush is set and on a
 * Home key release when autoFlushOnHomeKey is set; onPause also closes any progress dialog.
 * Screens start each other through nextActivity and nextActivityForResult, which put the parameter
 * under NORMAL_KEY and call the onNextActivity hook before starting. They return through
 * finishWithResult, which lets onFinishWithResult fill the result Intent.
 */
package jp.ne.taldevo.framework.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;

/**
 * Internavi用のデフォルトActivityフレームワーク。<br>
 * SharedDataとActivity間のレスポンスハンドリング、プログレスダイアログの表示・消去機能を持つ。<br>
 * また、ホームキーを押した時のフレームワーク自動Flush機能を持つ。<br>
 * 
 */
public abstract class BaseNormalActivity extends AppCompatActivity implements DialogInterface.OnClickListener {

	public enum MenuStateType {
		/** 押下可能 */
		ENABLE,
		/** グレーアウト */
		DISABLE,
		/** 非表示 */
		INVISIBLE,
	}

	/** Activity間の通信で使用されるキー */
	protected static final String NORMAL_KEY = "NORMAL_KEY";
	/** Activity間のrequestCodeに使用されるデフォルト値 */
	protected static final int DEFAULT_REQUEST_CODE = 0xffff;
	/** Activity間のtagに使用されるデフォルト値 */
	protected static final int DEFAULT_TAG = -0xff;

	/** 基本のメニューID */
	protected static final int BASE_MENU_GROUPE_ID = 0;
	/** 各Activityに与える最初のメニューID */
	protected static final int APP_MENU_ID_FIRST = 7;

	/** プログレスダイアログ */
	protected ProgressDialog progressDialog = null;
	/** メニュー１番目の状態 */
	protected MenuStateType menu1State = MenuStateType.ENABLE;
	/** メニュー２番目の状態 */
	protected MenuStateType menu2State = MenuStateType.ENABLE;

	/** 自動読み込み機能。デフォルトはoff */
	protected boolean autoLoad = false;
	/** 自動書き込み機能。デフォルトはoff */
	protected boolean autoFlush = false;
	/** 自動書き込み機能（ホームキー）。デフォルトはon */
	protected boolean autoFlushOnHomeKey = true;

	/** TaldevoLinc API 読み込み。書き込みクラス */
	protected SharedData sharedData = SharedData.getInstance();

	/**
	 * ステータスバーのアイコンを濃い色で表示する
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From API level R the appearance goes through WindowInsetsController; lower levels use
		// the light status bar view flag below, and the return keeps both paths from running.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Posted to the decor view so the controller is read after the current setup work; the
			// null check skips the change if the window has no controller.
			getWindow().getDecorView().post(() -> {
				WindowInsetsController insetsController = getWindow().getInsetsController();
				if (insetsController != null) {
					// Passing the same flag as both value and mask turns on light status bar
					// appearance, which draws dark icons, and leaves other appearance bits as they
					// are.
					insetsController.setSystemBarsAppearance(
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			});
			return;
		}
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	/**
	 * プログレスダイアログの表示
	 * @param title
	 * @param message
	 */
	protected void showProgressDialog(String title, String message) {
		// Any earlier dialog is dismissed and dropped first, so at most one progress dialog from
		// this method is shown at a time.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
		progressDialog = DialogBuilder.createDefaultProgressDialog(this, title, message);
		progressDialog.show();
	}

	/**
	 * プログレスダイアログの消去
	 */
	protected void dismissProgressDialog() {
		// The reference is cleared only when the dialog was showing; a hidden dialog stays
		// referenced until showProgressDialog replaces it.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}

	/**
	 * Activity を開始します
	 * @param klass 開始するActivityクラス
	 * @param param 開始するActivityに対して渡すパラメータ
	 * @param tag requestCode ではなく、Activityを区別するためのtag
	 */
	protected void nextActivity(Class<?> klass, ActivityParamIF param, int tag) {
		Intent i = new Intent(this, klass);
		if (param != null) {
			i.putExtra(NORMAL_KEY, param);
		}
		// The hook receives DEFAULT_REQUEST_CODE, while startActivity below asks for no result.
		onNextActivity(i, DEFAULT_REQUEST_CODE, tag);
		startActivity(i);
	}

	/**
	 * Activity をresultCodeを指定して開始します
	 * @param klass 開始するActivityクラス
	 * @param param 開始するActivityに対して渡すパラメータ
	 * @param requestCode Activityをstart している元Activityから確認できる request code
	 * @param tag requestCode ではなく、Activityを区別するためのtag
	 */
	public void nextActivityForResult(Class<?> klass, ActivityParamIF param, int requestCode, int tag) {
		Intent i = new Intent(this, klass);
		if (param != null) {
			i.putExtra(NORMAL_KEY, param);
		}
		// onNextActivity runs before the start, so any extras it adds to the Intent reach the
		// started Activity.
		onNextActivity(i, requestCode, tag);
		startActivityForResult(i, requestCode);
	}

	/**
	 * 結果のresultCode、結果パラメータを親Activityに受け渡してActivityを終了します
	 * @param resultCode
	 * @param tag
	 */
	protected void finishWithResult(int resultCode, int tag) {
		Intent i = new Intent();
		// The hook fills the Intent before setResult, so whatever it adds is delivered with
		// resultCode to the caller's onActivityResult.
		onFinishWithResult(i, tag);
		setResult(resultCode, i);
		finish();
	}

	/**
	 * 新しい Activity を開始する直前に呼び出されます。<br>
	 * <br>
	 * 継承先クラスでは必要に応じて、parent の Activity 間でレスポンスの引き渡しを行うために Intent のデータ設定を行ってください。<br>
	 * 
	 * @param i
	 * @param requestCode
	 * @param tag
	 */
	protected void onNextActivity(Intent i, int requestCode, int tag) {

	}

	/**
	 * finishWithResult 開始前に Intent のイベントレスポンスの設定を行います。<br>
	 * 
	 * @param i
	 * @param tag
	 */
	protected void onFinishWithResult(Intent i, int tag) {

	}

	/**
	 * プログレスダイアログを中断したときに呼び出されます。 すべきイベントレスポンスを行ってください。
	 */
	protected void onProgressDialogCancelled() {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the negative button of the current progress dialog triggers
		// onProgressDialogCancelled; other dialogs and other buttons are ignored.
		if (dialog == progressDialog) {
			if (which == DialogInterface.BUTTON_NEGATIVE) {
				onProgressDialogCancelled();
			}
		}
	}

	/**
	 * ActionBar を非表示にする<br>
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// requireNonNull throws NullPointerException if this Activity's theme provides no support
		// action bar.
		Objects.requireNonNull(this.getSupportActionBar()).hide();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// ローカルデータの読み込み
		if (autoLoad) {
			TaldevoApplication app = (TaldevoApplication) getApplication();
			app.loadLocalData();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();

		// ローカルデータの書き込み
		if (autoFlush) {
			TaldevoApplication app = (TaldevoApplication) getApplication();
			app.flushLocalData();
		}

		// プログレスダイアログの自動close
		dismissProgressDialog();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_HOME:
			// ローカルデータの書き込み
			if (autoFlushOnHomeKey) {
				TaldevoApplication app = (TaldevoApplication) getApplication();
				app.flushLocalData();
			}
			break;

		default:
			break;
		}

		// The flush happens alongside normal handling, and the key event is always passed on to
		// the superclass.
		return super.onKeyUp(keyCode, event);
	}

}
