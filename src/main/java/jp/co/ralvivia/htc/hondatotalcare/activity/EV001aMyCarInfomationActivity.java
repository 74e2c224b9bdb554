/*
 * Shows the car's information screen, with cruising range, temperature, battery, charge and
 * air-conditioner switches and timers, and hands nearly all behaviour to
 * EV001aMyCarInfomationModel. onCreate builds the model and the listener objects before styling
 * the layout's text with two fonts. Resume, pause, activity results and incoming manager events
 * are all forwarded to the model. After an event, a non-empty model error message triggers a
 * one-button alert. The cruising-area button instead kills a process by package name and starts an
 * intent built by the application.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV001aMyCarInfomationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

public class EV001aMyCarInfomationActivity extends BaseNormalMsgActivity {
	
	/**
	 * Created in createEventListner during onCreate; every lifecycle and listener method below
	 * assumes it is non-null.
	 */
	private EV001aMyCarInfomationModel model;

	/**
	 * None of these listeners is attached to a view inside this class; they are public fields that
	 * code holding the activity can read.
	 */
	public UpdateClick updateClick = null;
	public ChargeChange chargeChange = null;
	public AirconChange airconChange = null;
	public TimerSettingClick timerClick = null;
	public CruisingAreaClick cruiseAreaClick = null;
	public MessageClick messageClick = null;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Android requires this call before setContentView, otherwise it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ev001a_mycar_infomation_activity);

		// Runs after setContentView, so the model is constructed once the layout exists.
		createEventListner();

		// Regular is used for labels and units, Medium for the measured values and the on/off
		// labels.
		Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
		Typeface fontmiddle = FontUtil.getFontFromZip("HondaTotalCareTP-Medium.ttf", this);
		TextView textView = (TextView) findViewById(R.id.TextView01);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.UpdateDateText);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.CruisingRangeText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.CruisingRangeUnitText);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.textView2);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.TempText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.TempUnitText);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.BatteryText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.BatteryUnitText);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.ChargeOffText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.ChargeOnText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.AirconOffText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.AirconOnText);
		textView.setTypeface(fontmiddle);
		textView = (TextView) findViewById(R.id.textView7);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.colon1);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.TimerText);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.textView8);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.colon2);
		textView.setTypeface(font);
		textView = (TextView) findViewById(R.id.AconTimerText);
		textView.setTypeface(font);

		((Button)findViewById(R.id.TimerSettingBtn)).setTypeface(font);
		((Button)findViewById(R.id.MessageBtn)).setTypeface(font);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		model.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		model.pause();
	}

	@Override
	public void receiveEvent(ManagerIF mif) {
		super.receiveEvent(mif);
		// Events are passed to the model only while the base class's isChk flag is set.
		if (isChk) {

			model.receiveMessage(mif);
			// An empty error message means no error; getErrMsg must not return null here.
			if (!model.getErrMsg().equals("")) {
				showAlert();
			}
		}
	}

	private void showAlert() {
		String title = "";
		String message = model.getErrMsg();
		// The OK-button reaction comes from the model according to the request type that produced
		// the error.
		DialogInterface.OnClickListener func = model.checkReqType(model.requestType);
		AlertDialog mErrorDialog = createErrorAlert(title, message, func);
		// Avoids showing a dialog on an activity that is already closing, whose window is going
		// away.
		if (this.isFinishing() == false) {
			mErrorDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from screens started here go to the model after the base class has handled them.
		model.activityResult(requestCode, resultCode, data);
	}

// 共通アラートダイアログ
	public AlertDialog createErrorAlert(String title, String message, DialogInterface.OnClickListener listener) {
		return DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.btn_il_ok), listener);
	}

//共通アラートダイアログ
	public AlertDialog createTwoBtnDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener btnlist2) {
		return DialogBuilder.createConfirmAlertDialogWithBackToCancel(this, title, message, positive, negative, listener, btnlist2);
	}

	private void createEventListner() {
		updateClick = new UpdateClick();
		chargeChange = new ChargeChange();
		airconChange = new AirconChange();
		timerClick = new TimerSettingClick();
		cruiseAreaClick = new CruisingAreaClick();
		messageClick = new MessageClick();
		model = new EV001aMyCarInfomationModel(this);
	}

	public class UpdateClick implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			model.clickUpdate();
		}
	}

	public class TimerSettingClick implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			model.clickTimerBtn();
		}
	}

	public class MessageClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			model.clickMessageBtn();
		}
	}

	public class CruisingAreaClick implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			moveDLCruisingArea();
		}
	}

	public class ChargeChange implements OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			// The model receives the new switch state together with its own isTglValid flag and
			// decides what to do; the same applies to the air-conditioner switch below.
			model.clickCharge(isChecked, model.isTglValid);
		}
	}

	public class AirconChange implements OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			model.clickAircon(isChecked, model.isTglValid);
		}
	}

	/**
	 * The named process is killed before startActivity launches the "openCrusingArea" intent.
	 */
	private void moveDLCruisingArea() {
		TaldevoLincApplication app = (TaldevoLincApplication) this.getApplication();
		Intent intent = app.createIntentForPoketApp("openCrusingArea");		// 航続可能範囲起動Intent
		Utility.killProcess(this, "jp.ne.taldevo.drivelocator");
		startActivity(intent);
	}
}
