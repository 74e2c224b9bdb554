/*
 * Drives the air-conditioner timer screen and keeps all timer state in EV002fAirconTimerModel,
 * which onCreate builds and the activity resumes and pauses with its lifecycle. Taps are routed by
 * the list touched. The weekday list opens a time picker for its weekday or holiday row, the
 * start-condition list enables a setting in the model, and the battery list opens a single-choice
 * dialog. Decide runs the input check, then the holiday check, then the full-charge check. The on
 * request goes out only after each check passes or its confirmation is accepted. Holiday details
 * are edited in a separate activity and read back in onActivityResult, and server replies arrive
 * through receiveEvent.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import jp.co.ralvivia.htc.hondatotalcare.bean.AirconTimerInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV002fAirconTimerModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 空調タイマー機能・設定確認画面.
 *
 * 空調タイマー機能の設定状態を確認する画面を制御するクラス.
 *
 *
 */
public class EV002fAirconTimerActivity extends BaseNormalMsgActivity implements AdapterView.OnItemClickListener{


	/** 休日設定 */
	private static final int REQUEST_CODE_HOLIDAY_SETTING = 0;

	/** 入力値エラー */
	private static final int INPUT_ERROR = 11;

	/** 満充電確認アラート */
	private static final int FULL_CHARGE_ALERT = 12;

	/** 休日空調設定確認アラート */
	private static final int HOLIDAY_SETTING_ALERT = 13;

	/** 設定モード */
	private static final int SETUP_MODE = 1;

	/** 空調タイマー画面中間モデル */
	private EV002fAirconTimerModel airconTimerModel = null;

	/** 設定ボタン */
	public SetupButton setupButton = null;

	/** 決定ボタン */
	public DecideButton decideButton = null;

	/** 休日設定ボタン */
	public HolidaySettingButton holidaySettingButton = null;

	/** 解除ボタン */
	public ReleaseButton releaseButton= null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//タイトルを非表示にする
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//レイアウトをセットする
		setContentView(R.layout.ev002f_aircon_timer_activity);
		Typeface typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this);
		((TextView)findViewById(R.id.TextView01)).setTypeface(typeface);
		((TextView)findViewById(R.id.Message1)).setTypeface(typeface);
		((TextView)findViewById(R.id.Message2)).setTypeface(typeface);
		((Button)findViewById(R.id.setupButton)).setTypeface(typeface);
		((TextView)findViewById(R.id.TextView02)).setTypeface(typeface);
		((Button)findViewById(R.id.decideButton)).setTypeface(typeface);
		((TextView)findViewById(R.id.chargeTimerSetting)).setTypeface(typeface);
		((TextView)findViewById(R.id.chargeTimerSettingInfo)).setTypeface(typeface);
		((TextView)findViewById(R.id.TextView03)).setTypeface(typeface);
		((TextView)findViewById(R.id.TextView04)).setTypeface(typeface);
		((TextView)findViewById(R.id.holidaySettingButton)).setTypeface(typeface);
		((TextView)findViewById(R.id.startMessage)).setTypeface(typeface);
		((Button)findViewById(R.id.releaseButton)).setTypeface(typeface);


		//各ボタンの定義
		createButtonListener();

		//画面プロパティを初期化する
		airconTimerModel = new EV002fAirconTimerModel(this);

		//EV車両情報のセット
		airconTimerModel.setEVCarData();
	}



	/**
	 * 各ボタンのリスナー登録をする.
	 */
	public void createButtonListener() {
		// Listener objects are created here, before the model, so these fields are already set
		// when the model is constructed.
		setupButton = new SetupButton();
		decideButton = new DecideButton();
		holidaySettingButton = new HolidaySettingButton();
		releaseButton = new ReleaseButton();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		//画面プロパティをリセットする(showLoading)
		airconTimerModel.resume();

		// The model is resumed before super.onResume and paused before super.onPause in onPause.
		super.onResume();
	}

	@Override
	protected void onPause() {
		//画面プロパティをリセットする(hideLoading)
		airconTimerModel.pause();

		super.onPause();
	}

	@Override
	public void receiveEvent(ManagerIF mif) {
		super.receiveEvent(mif);

		// The reply reaches the model only while isChk is set, and 0 means nothing to report.
		// Result 1 sets RESULT_OK and any other non-zero value sets RESULT_CANCELED, after which
		// showAlert picks the dialog.
		if (isChk) {
			int result = airconTimerModel.receiveMessage(mif);
			if (result != 0) {
				// リクエスト電文送信に成功時のresultCode:SUCCESS(1),マイナスはエラー
				if(result==1)setResult(RESULT_OK);
				else setResult(RESULT_CANCELED);
				showAlert(result);
			}
		}
	}


	/**
	 * Routing is by the touched list's view id. In the weekday list only rows 0 and 1 react, and
	 * every row of the start-condition list does the same thing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		//セルが何番目かを調べた後、次の処理へ移る。
		int cellId = airconTimerModel.getCellId(parent, position);


		// 空調設定Cellを押した場合
		if (parent.getId() == R.id.weekdayTimerSettingList) {
			// Listの何番目かどうかのチェック
			if (cellId == 0) {
				//平日を押した場合
				weekdayTimerCellClick();
			} else if (cellId == 1) {
				//休日のListを押した場合
				holidayTimerCellClick();
			}

			// 空調開始条件の指定Cellを押した場合
		} else if (parent.getId() == R.id.airconStartList) {
			// Passes true to the model's chargeEndCellEnabled; this list opens no dialog.
			airconStartConditionClick();

			// 空調開始バッテリー残量選択Cellを押した場合
		} else if (parent.getId() == R.id.startBatteryList) {
			airconStartCapacityCellClick();
		}

	}

	/**
	 * 平日ボタンを押したら現れるTimePickerDialog
	 */
	public void weekdayTimerCellClick() {

		//0:平日用
		showTimePickerDialog(0);

	}

	/**
	 * 休日ボタンを押したら現れるTimePickerDialog
	 */
	public void holidayTimerCellClick() {

		//1:休日用
		showTimePickerDialog(1);
	}

	/**
	 * 平日方法の時間選択ダイアログを表示する.
	 * @param divisionCode 種別コード
	 */
	public void showTimePickerDialog(int divisionCode) {
		int hour, minute;
		// divisionCode 1 reads the holiday start time and any other value, 0 included, reads the
		// weekday time, so the picker opens on the stored value.
		if (divisionCode == 1) {
			//休日
			hour = airconTimerModel.getAirconTimerInfo().getHoliday_start_time().getHours();
			minute = airconTimerModel.getAirconTimerInfo().getHoliday_start_time().getMinutes();
		} else {
			//平日
			hour = airconTimerModel.getAirconTimerInfo().getWeekday_start_time().getHours();
			minute = airconTimerModel.getAirconTimerInfo().getWeekday_start_time().getMinutes();
		}
		// Example: tapping the holiday row gives cellId 1 and divisionCode 1, so the holiday time
		// is prefilled and Set rewrites row 1 of weekdayTimerSettingList.
		TimePickerDialog timePickDialog = createTimePickerDialog(divisionCode, hour, minute);
		timePickDialog.show();
	}

	/**
	 * 空調開始条件指定ボタンを押した時の処理
	 */
	public void airconStartConditionClick() {
		//空調開始条件の設定を行う
		airconTimerModel.chargeEndCellEnabled(true);
	}

	/**
	 * 空調開始バッテリー残量指定ボタンを押したら現れるバッテリー残量選択ダイアログ
	 */
	public void airconStartCapacityCellClick() {
		//バッテリー選択ダイアログを表示する
		createBatteryDialog().show();
	}

	/**
	 * バッテリー残量選択ダイアログを作成する.
	 *
	 * @return バッテリー残量選択ダイアログ
	 */
	public AlertDialog createBatteryDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getString(R.string.lbl_ev_002c_battery_capacity));
		// The stored segment index is preselected. A tap writes that item's text into row 0 of
		// startBatteryList, saves the index and closes the dialog.
		dialog.setSingleChoiceItems(airconTimerModel.getBattery_array(), airconTimerModel.getTargetSegmentIndex(),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				cellUpdateShow((ListView) findViewById(R.id.startBatteryList), 0, airconTimerModel.getBatteryString(which));
				airconTimerModel.setTargetSegmentIndex(which);
				dialogInterface.dismiss();
			}
		});
		return dialog.create();
	}

	/**
	 * 時間選択ダイアログを作成する.
	 *
	 * @return 時間選択ダイアログ
	 */
	public TimePickerDialog createTimePickerDialog(final int divisionCode, final int hour,
			final int minutes){
		// Builds a 24-hour picker where divisionCode also serves as the row index in
		// weekdayTimerSettingList: 0 for weekday and 1 for holiday, matching the rows onItemClick
		// reads.
		TimePickerDialog timePickDialog = new TimePickerDialog(
				this, new TimePickerDialog.OnTimeSetListener() {
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				//各ListViewと連動させる時の操作
				cellUpdateShow((ListView) findViewById(R.id.weekdayTimerSettingList), divisionCode, airconTimerModel.timeSet(hourOfDay, minute, divisionCode));
			}
		}, hour, minutes, true);

		//リリースボタン
		timePickDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
				getString(R.string.btn_ev_setup_release), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The neutral button clears the time: the model's timeRelease text for that
				// division replaces the row text in place of a picked time.
				cellUpdateShow((ListView) findViewById(R.id.weekdayTimerSettingList), divisionCode, airconTimerModel.timeRelease(divisionCode));
			}
		});
		//キャンセルボタン
		timePickDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				getString(R.string.btn_ev_half_cancel), new DialogInterface.OnClickListener() {
			// An empty negative handler means cancelling leaves the row and the model unchanged.
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return timePickDialog;
	}

	/**
	 * セルのメッセージ表示更新処理
	 *
	 * @param listView 更新対象リストビュー
	 * @param divisionCode 種別コード
	 * @param message メッセージ
	 */
	public void cellUpdateShow(ListView listView, int divisionCode, String message) {
		// Every row update goes through the model's rightMessageUpdate, and the caller chooses the
		// target list.
		airconTimerModel.rightMessageUpdate(listView, divisionCode, message);
	}

	/**
	 * 同意するボタンを押した時の処理
	 */
	public void decideButtonClick(){

		//入力値チェック
		if(airconTimerModel.isInputError()){
			// An input error stops here with a plain alert and nothing is sent.
			showAlert(INPUT_ERROR);
			return;
		}

		//休日設定の入力チェック
		if(airconTimerModel.holidaySettingCheck()){
			// A holiday warning asks for confirmation, and its OK continues at requestCheck, so
			// the holiday check is not run again.
			showAlert(HOLIDAY_SETTING_ALERT);
			return;
		}

		requestCheck();
	}

	/**
	 * 満充電確認後送信する
	 */
	public void requestCheck(){
		//満充電のチェック
		if(airconTimerModel.fullChargeCheck()){
			// When the model reports a full charge the user must confirm. That dialog's OK sends
			// setupRequest(1) directly and cancel sends nothing.
			showAlert(FULL_CHARGE_ALERT);
			return;
		}

		//空調タイマー設定要求を送信する(空調タイマー機能ONの設定を要求する
		airconTimerModel.setupRequest(1);
	}

	/**
	 * 休日設定画面へ遷移する
	 */
	public void moveHolidaySetting(){
		// The current timer info goes out under ev_aircon_data and is read back under the same key
		// in onActivityResult, so both screens must use that key.
		Intent intent = new Intent(this.getApplication(), EV002dAirconHolidaySettingActivity.class);
		intent.putExtra("ev_aircon_data", airconTimerModel.getAirconTimerInfo());
		startActivityForResult(intent, REQUEST_CODE_HOLIDAY_SETTING);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is applied. The holiday screen is the only activity this screen starts
		// for a result, so requestCode is not checked. The returned info replaces the holiday
		// settings and the second left-hand row is redrawn.
		super.onActivityResult(requestCode, resultCode, data);
		// OKなら...
		if (resultCode == RESULT_OK) {
			// 休日設定画面から返り値を受け取る
			airconTimerModel.setHolidaySetting((AirconTimerInfo) data.getSerializableExtra("ev_aircon_data"));
			// 2行目の表示を更新する
			airconTimerModel.leftSecondMessageUpdate();
		}
	}

	/**
	 * 解除するボタンを押した時の処理
	 */
	public void releaseButtonClick(){
		//空調タイマー機能オフの設定を要求する
		airconTimerModel.setupRequest(-1);
	}

	/**
	 * 設定ボタンのリスナー
	 */
	public class SetupButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Switches the model into setup mode (1).
			airconTimerModel.changeMode(SETUP_MODE);
		}
	}

	/**
	 * 決定ボタンのリスナー
	 */
	public class DecideButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			decideButtonClick();
		}
	}

	/**
	 * 休日設定ボタンのリスナー
	 */
	public class HolidaySettingButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			moveHolidaySetting();
		}
	}

	/**
	 * 解除ボタンのリスナー
	 */
	public class ReleaseButton implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Release sends setupRequest(-1) with no checks, while decide sends 1 only after its
			// checks.
			releaseButtonClick();
		}
	}

	/**
	 * アラートを表示する
	 * @param statusCode ステータスコード
	 */
	private void showAlert(int statusCode){
		AlertDialog alertDialog;
		// Codes 11, 12 and 13 are passed only by this screen's own checks, while receiveEvent
		// passes the model's result codes.
		if(statusCode == INPUT_ERROR){
			alertDialog = createErrorAlert("", getString(R.string.msg_ev_002c_input_error));			
		}else if(statusCode == FULL_CHARGE_ALERT){
			//中間モデルからのReceiveMessageによるタイマーが走っているので停止させる
			airconTimerModel.pause();
			//アラートを表示する
			alertDialog = createFullChargeCheck("", getString(R.string.msg_ev_002c_fullcharge_check));
		}else if(statusCode == HOLIDAY_SETTING_ALERT){
			//中間モデルからのReceiveMessageによるタイマーが走っているので停止させる
			airconTimerModel.pause();
			//アラートを表示する
			alertDialog = createHolidaySettingCheck("", getString(R.string.msg_ev_002c_holiday_setting_check));
		}else if(statusCode == -4 ||
				statusCode == -5 ||
				statusCode == -6){
			// -4, -5, -6 の場合は画面を閉じない
			alertDialog = createErrorAlert("", airconTimerModel.getErrMsg());
		}else{
			// Every other code, including success code 1, finishes the screen when OK is pressed.
			alertDialog = createErrorAlertFinish("", airconTimerModel.getErrMsg());
		}
		//アラートを表示する
		alertDialog.show();
	}

	/**
	 * 満充電確認ダイアログ.
	 * @param title タイトル
	 * @param message メッセージ
	 * @return 満充電確認ダイアログ
	 */
	public AlertDialog createFullChargeCheck(String title, String message) {
		// Only OK sends the on request; cancel leaves the settings unsent.
		AlertDialog dialog = DialogBuilder.createConfirmAlertDialog(this, title, message, getString(R.string.btn_il_ok), getString(R.string.btn_il_cancel),
				//OKボタン
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//空調タイマー機能ONの設定を要求する
				airconTimerModel.setupRequest(1);
			}
		},
		//キャンセルボタン
		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return dialog;
	}

	/**
	 * 休日設定確認ダイアログ.
	 * @param title タイトル
	 * @param message メッセージ
	 * @return 休日設定確認ダイアログ
	 */
	public AlertDialog createHolidaySettingCheck(String title, String message) {
		// OK runs requestCheck, so a full-charge confirmation can still follow this one.
		AlertDialog dialog = DialogBuilder.createConfirmAlertDialog(this, title, message, getString(R.string.btn_il_ok), getString(R.string.btn_il_cancel),
				//OKボタン
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				//休日設定チェックなしで、満充電チェック・空調タイマー有効の設定を要求する
				requestCheck();

			}
		},
		//キャンセルボタン
		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return dialog;
	}

	/**
	 * アラート表示(OKボタンが一つ)
	 */
	public AlertDialog createErrorAlert(String title, String message) {
		// The OK handler is empty, so the screen stays open for another try.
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
	public AlertDialog createErrorAlertFinish(String title, String message){
		AlertDialog dialog = DialogBuilder.createDefaultAlertDialog(this, "", message, getString(R.string.btn_il_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closes the screen with the result that receiveEvent set before the alert.
				finish();
			}
		});
		return dialog;
	}
}
