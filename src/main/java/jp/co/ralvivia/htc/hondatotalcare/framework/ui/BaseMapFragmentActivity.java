/*
 * Base FragmentActivity that adds light status-bar styling and a single managed progress dialog.
 * Its transition helpers pass an ActivityParamIF extra under NORMAL_KEY, and it can load and flush
 * the application's local data at lifecycle points. The helpers call the overridable hooks
 * onNextActivity and onFinishWithResult just before starting or finishing, so a subclass can add
 * extras to the same Intent. The autoLoad, autoFlush and autoFlushOnHomeKey flags are read in
 * onStart, onPause and on HOME key-up, so a subclass must set them before those callbacks run.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.fragment.app.FragmentActivity;

import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.ActivityParamIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;

/**
 * Activityのベースとなるもの
 *
 */
public class BaseMapFragmentActivity extends FragmentActivity implements DialogInterface.OnClickListener {
	
	/** ActivityParamIFを格納するKey */
	protected static final String NORMAL_KEY = "NORMAL_KEY";

	/** RequestCode：未使用を表す値 */
	protected static final int DEFAULT_REQUEST_CODE = 65535;
	
	/** Tag：リクエストの判別を表す値 */
	protected static final int DEFAULT_TAG = -255;

	/** 進捗ダイアログ */
	protected ProgressDialog progressDialog = null;
	
	/**
	 * アプリ開始時にデータをロードする場合指定する
	 */
	protected boolean autoLoad = false;

	/**
	 * Pause時に自動でリソースをflushする場合指定する。
	 */
	protected boolean autoFlush = false;

	/**
	 * HOMEキーを押下した際にリソースをflushするか。
	 * デフォルトtrueなのでHOMEキーで終わらせたい場合は何もしなければよい。
	 */
	protected boolean autoFlushOnHomeKey = true;
	
	/** セッションキー中のデータ */
	protected SharedData sharedData = SharedData.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 30 and later use WindowInsetsController. The call is posted to the decor view so it
		// runs later on the UI thread, and the null check covers a controller that is still
		// unavailable. Older versions use the system UI flag instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			getWindow().getDecorView().post(() -> {
				WindowInsetsController wic = getWindow().getInsetsController();
				if (wic != null) {
					wic.setSystemBarsAppearance(
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
							WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
				}
			});
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/**
	 * 進捗ダイアログを表示します。<br>
	 * 
	 * @param title タイトル
	 * @param text テキスト
	 */
	protected void showProgressDialog(String title, String text) {

		// Any previous dialog is dismissed and dropped first, so this helper shows at most one
		// progress dialog at a time.
		if (progressDialog != null) {
			
			if (progressDialog.isShowing()) {
				
				progressDialog.dismiss();
			}

			progressDialog = null;
		}

		progressDialog = DialogBuilder.createDefaultProgressDialog(this, title, text);
		progressDialog.show();
	}

	/**
	 * 進捗ダイアログを非表示にします。
	 */
	protected void dismissProgressDialog() {

		// The reference is cleared only when the dialog is still showing; a dialog dismissed some
		// other way keeps its reference until the next showProgressDialog replaces it.
		if (progressDialog != null) {

			if (progressDialog.isShowing()) {

				progressDialog.dismiss();	
				progressDialog = null;
			}
		}
	}

	/**
	 * 次の画面へ遷移します。
	 * 
	 * @param activityClass 遷移先Activity
	 * @param prevActivityParam 前画面からのActivityParam（次画面へ引き継ぐ）
	 * @param requestCode RequestCode
	 */
	protected void nextActivity(Class<?> activityClass, ActivityParamIF prevActivityParam, int requestCode) {

		Intent intent = new Intent(this, activityClass);

		// 前画面からのActivityParam（次画面へ引き継ぐ）
		if (prevActivityParam != null) {

			intent.putExtra(NORMAL_KEY, prevActivityParam);

		}

		// The hook receives DEFAULT_REQUEST_CODE as its requestCode and the caller's requestCode
		// in its tag slot, whereas nextActivityForResult passes requestCode and tag as given.
		onNextActivity(intent, DEFAULT_REQUEST_CODE, requestCode);

		startActivity(intent);
	}

	/**
	 * 次の画面へ遷移します。<br>
	 * <br>
	 * <p>
	 * 結果が戻り値を期待する画面へ遷移時に用います。<br>
	 * RequestCodeに即した処理を{@link #onActivityResult}で実装してください。<br>
	 * 
	 * @param activityClass 遷移先Activity
	 * @param prevActivityParam 前画面からのActivityParam（次画面へ引き継ぐ）
	 * @param requestCode RequestCode
	 * @param tag Tag
	 */
	protected void nextActivityForResult(Class<?> activityClass, ActivityParamIF prevActivityParam,
			int requestCode, int tag) {

		Intent intent = new Intent(this, activityClass);

		// 前画面からのActivityParam（次画面へ引き継ぐ）
		if (prevActivityParam != null) {

			intent.putExtra(NORMAL_KEY, prevActivityParam);

		}

		// The hook runs before startActivityForResult, so extras it adds reach the started
		// activity; the result comes back through onActivityResult with the same requestCode.
		onNextActivity(intent, requestCode, tag);

		startActivityForResult(intent, requestCode);
	}

	/**
	 * 戻り値結果を返して親画面に戻る場合に使用します。<br>
	 * <br>
	 * 
	 * @param resultCode 結果コード
	 * @param requestCode RequestCode
	 */
	protected void finishWithResult(int resultCode, int requestCode) {

		Intent intent = new Intent();

		// The hook fills the empty result Intent before setResult, because the result has to be
		// set before finish() for the caller to receive it.
		onFinishWithResult(intent, requestCode);

		setResult(resultCode, intent);

		finish();
	}

	/**
	 * {@inheritDoc}.
	 *
	 * @param which {@inheritDoc}
	 * @param dialog {@inheritDoc}
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Only a negative-button click on the current progressDialog triggers the cancel hook;
		// clicks from any other dialog using this listener are ignored.
		if (dialog == progressDialog) {

			if (which == DialogInterface.BUTTON_NEGATIVE) {

				onProgressDialogCancelled();	
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (this.autoLoad) {
			// The cast assumes the application is an TaldevoApplication; any other type throws
			// ClassCastException.
			TaldevoApplication app = (TaldevoApplication) this.getApplication();
			app.loadLocalData();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The progress dialog is dismissed on every pause, whether or not autoFlush is set, and
		// only after any flush.
		if (this.autoFlush) {
			TaldevoApplication app = (TaldevoApplication) this.getApplication();
			app.flushLocalData();
		}

		dismissProgressDialog();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The HOME key flush depends only on autoFlushOnHomeKey, not on autoFlush, and the event
		// is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			if (this.autoFlushOnHomeKey) {
				TaldevoApplication app = (TaldevoApplication) this.getApplication();
				app.flushLocalData();
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 次画面へ遷移する直前に呼ばれます。<br>
	 * 
	 * @param intent インテント
	 * @param requestCode RequestCode
	 * @param tag Tag
	 */
	protected void onNextActivity(Intent intent, int requestCode, int tag) {
	}

	/**
	 * {@link #finishWithResult(int, int)}から呼ばれます。<br>
	 * 
	 * @param intent インテント
	 * @param requestCode RequestCode
	 */
	protected void onFinishWithResult(Intent intent, int requestCode) {
	}

	/**
	 * 進捗ダイアログのキャンセルボタンが押された際に呼ばれます。<br>
	 */
	protected void onProgressDialogCancelled() {
	}
}
