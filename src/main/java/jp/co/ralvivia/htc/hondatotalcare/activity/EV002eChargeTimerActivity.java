/*
 * Drives the charge-timer confirmation screen and hands all timer state and requests to
 * EV002eChargeTimerModel, which onCreate builds and the activity resumes and pauses with its own
 * lifecycle. Tapping a list row opens either a time picker for the start cell or a battery choice
 * dialog. Each choice is written into the model and shown in timerSettingList through
 * cellUpdateShow. The model's reply comes back through receiveEvent, which sets the activity
 * result and shows an alert picked by the result code.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV002eChargeTimerModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CustomTimePickerDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CustomTimePickerListener;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

/**-----------------------------------------------------------------------------------------------
 *
 * 充電タイマー機能・設定確認画面.
 *
 * 充電タイマー機能の設定状態を確認する画面を制御するクラス.
 *
 *
 -----------------------------------------------------------------------------------------------*/
public class EV002eChargeTimerActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener,
CustomTimePickerListener {

	/** 設定モード */
	private static final int SETUP_MODE = 1;

	/** 設定ボタン */
	public SetupButton setupButton = null;

	/** 決定ボタン */
	public DecideButton decideButton = null;

	/** 解除ボタン */
	public ReleaseButton releaseButton = null;

	/**充電タイマー設定画面　中間モデル*/
	private EV002eChargeTimerModel chargeTimerModel = null;

	/**
	 * 充電タイマー設定画面のCellID
	 */
	private int curCellId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//タイトルを非表示にする
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//レイアウトをセットする
		setContentView(R.layout.ev002e_charge_timer_activity);
		// Each cast below must match the widget type in the layout, or findViewById's result
		// throws ClassCastException.
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

		((TextView)findViewById(R.id.TextView01)).setTypeface(typeface);

		((TextView)findViewById(R.id.Message1)).setTypeface(typeface);
		((TextView)findViewById(R.id.Message2)).setTypeface(typeface);

		((Button)findViewById(R.id.SetupButton)).setTypeface(typeface);

		((TextView)findViewById(R.id.TextView02)).setTypeface(typeface);

		((TextView)findViewById(R.id.decideButton)).setTypeface(typeface);

		((TextView)findViewById(R.id.TextView0)).setTypeface(typeface);

		((Button)findViewById(R.id.releaseButton)).setTypeface(typeface);

		//各ボタンの定義
		setupButton = new SetupButton();
		decideButton = new DecideButton();
		releaseButton = new ReleaseButton();

		//画面プロパティを初期化する
		chargeTimerModel = new EV002eChargeTimerModel(this);

		//EV車両情報のセット
		chargeTimerModel.setEVCarData();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		//画面プロパティをリセットする(showLoading)
		chargeTimerModel.resume();

		// The model is resumed before super.onResume and paused before super.onPause, so it is
		// active only between these two calls.
		super.onResume();
	}

	@Override
	protected void onPause() {
		//画面プロパティをリセットする(hideLoading)
		chargeTimerModel.pause();

		super.onPause();
	}

	@Override
	public void receiveEvent(ManagerIF mif) {
		super.receiveEvent(mif);

		// The reply reaches the model only while the inherited isChk flag is set, and a result of
		// 0 means there is nothing to report. Example: result 1 sets RESULT_OK and, not being -4,
		// -5 or -6, gets an alert that closes the screen; result -5 sets RESULT_CANCELED and the
		// screen stays open.
		if (isChk) {
			int result = chargeTimerModel.receiveMessage(mif);
			if (result != 0) {
				// リクエスト電文送信に成功時のresultCode:SUCCESS(1),マイナスはエラー
				if(result==1)setResult(RESULT_OK);
				else setResult(RESULT_CANCELED);
				showAlert(result);
			}
		}
	}

	/**
	 * アラート表示
	 *
	 */
	private void showAlert(int statusCode){
		// For -4, -5 and -6 the OK button only dismisses, so the user can try again; every other
		// code, success included, finishes the activity on OK.
		AlertDialog alertDialog;
		// -4, -5, -6 の場合は画面を閉じない
		if(statusCode == -4
				|| statusCode == -5
				|| statusCode == -6){
			alertDialog = createErrorAlert("",chargeTimerModel.getErrMsg());
		}else{
			alertDialog = createErrorAlertFinish("", chargeTimerModel.getErrMsg());
		}

		//アラートを表示する
		alertDialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		//セルが何番目かを調べた後、次の処理へ移る。
		int cellId = chargeTimerModel.getCellId(position);

		// The model maps the list position to a cell id; id 1 opens the start-time picker and any
		// other id opens the battery dialog.
		if (cellId == 1) {
			//Listの何番目かどうかのチェック
			// 充電開始を押した場合
			chargeStartCellClick();

		} else {
			// 充電完了のListを押した場合
			chargeEndCellClick();
		}
	}

	/**
	 * 充電開始ボタンを押したら現れるTimePickerDialog
	 */
	public void chargeStartCellClick() {
		// Kept in a field because onSet receives only hour and minute, so this tells onSet which
		// cell the picked time belongs to.
		curCellId = 1;
		CustomTimePickerDialog customDialog = new CustomTimePickerDialog(this);
		// The picker opens on the start time currently held in the model's charge timer info.
		customDialog.create(this, 5, chargeTimerModel.getChargeTimerInfo().getStart_time().getHours(), chargeTimerModel.getChargeTimerInfo().getStart_time().getMinutes());
		customDialog.show();
	}

	/**
	 * 充電完了ボタンを押したら現れる残量選択ダイアログ
	 */
	public void chargeEndCellClick() {
		//残量選択用ダイアログを表示する
		createBatteryDialog().show();
	}

	/**
	 * 残量選択用ダイアログを作成する
	 *
	 * @return 残量選択ダイアログ
	 */
	public AlertDialog createBatteryDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getString(R.string.lbl_ev_002e_battery_capacity));
		// The stored position is preselected. A tap writes that item's text into cell 3, saves the
		// index so the next opening preselects it, and closes the dialog with no OK step.
		dialog.setSingleChoiceItems(chargeTimerModel.getBattery_array(), chargeTimerModel.getPosit(),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cellUpdateShow(3, chargeTimerModel.getBatteryString(which));
				//ハードウェア情報に更新する
				chargeTimerModel.setPosit(which);
				dialog.dismiss();
			}
		});
		return dialog.create();
	}

	/**
	 * 時間選択ダイアログを作成する
	 *
	 * @return 時間選択ダイアログ
	 */
	public TimePickerDialog createTimePickerDialog(final int cellId, final int hour,
			final int minutes){
		// Builds a 24-hour picker (last argument true) prefilled with hour and minutes. On Set,
		// the model turns the time into text for cellId and that text goes into the row.
		TimePickerDialog timePickDialog = new TimePickerDialog(
				this, new TimePickerDialog.OnTimeSetListener() {
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						//各ListViewと連動させる時の操作
						cellUpdateShow(cellId, chargeTimerModel.timeSet(hourOfDay, minute, cellId));
					}
		}, hour, minutes, true);

		return timePickDialog;
	}

	/**
	 * セルのメッセージ表示更新処理
	 *
	 */
	public void cellUpdateShow(int cellId, String message) {
		// The list is looked up on every call and passed to the model, which updates the cell text
		// inside it.
		chargeTimerModel.timeUpdate(cellId, message, (ListView) findViewById(R.id.timerSettingList));

	}

	/**
	 * 同意するボタンを押した時の処理
	 */
	public void decideButtonClick(){
		//set時間の設定を行う
		chargeTimerModel.setTimeSetting();
		//充電タイマー機能オンの設定を要求する
		chargeTimerModel.settingRequest();
	}

	/**
	 * 設定解除ボタンを押した時の処理
	 */
	public void releaseButtonClick(){
		//release時間の設定を行う
		chargeTimerModel.setTimeRelease();
		//充電タイマー機能オフの設定を要求する
		chargeTimerModel.settingRequest();
	}

	/**
	 * 設定ボタンのリスナー
	 */
	public class SetupButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Switches the model into setup mode (1); the model makes the visible change.
			chargeTimerModel.changeMode(SETUP_MODE);
		}
	}

	/**
	 * 決定ボタンのリスナー
	 */
	public class DecideButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// decideButtonClick stores the set time in the model before calling settingRequest.
			// The release path stores the release state before making the same call, so the
			// preceding step decides what is sent.
			decideButtonClick();
		}
	}

	/**
	 * 解除ボタンのリスナー
	 */
	public class ReleaseButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			releaseButtonClick();
		}
	}

	/**
	 * アラート表示(OKボタンが一つ)
	 */
	public AlertDialog createErrorAlert(String title, String message) {
		// The OK handler is empty, so acknowledging the alert leaves the activity open.
		AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(this, "", message, getString(R.string.btn_il_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return dialog;
	}

	/**
	 * アラート表示(OKボタンが一つ+finish()付き)
	 */
	public AlertDialog createErrorAlertFinish(String title, String message) {
		AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(this, "", message, getString(R.string.btn_il_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Returns to the caller with the result that receiveEvent set before showing the
				// alert.
				finish();
			}
		});
		return dialog;
	}

	@Override
	public void onSet(int hour, int minute) {
		// Called by the custom picker when a time is chosen; curCellId, set in
		// chargeStartCellClick, selects the cell to update.
		cellUpdateShow(curCellId, chargeTimerModel.timeSet(hour, minute, curCellId));
	}

	/**
	 * Clearing or cancelling the custom picker leaves the cell and the model unchanged.
	 */
	@Override
	public void onUnSet() {

	}

	@Override
	public void onCancel() {

	}
}
