/*
 * Shows the car's information screen, backed by EV001bMyCarInfomationModel. onCreate sets the
 * layout, applies two fonts and only then builds the model and the listener objects. Update and
 * the charge and air-conditioner switches call the model directly. The timer-setting and record
 * buttons start EV002aSettingTimerActivity and EV004aInfoActivity, both with request code 0, and
 * any result goes to model.refresh. After an incoming event, a non-zero return from the model
 * shows a one-button alert.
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
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV001bMyCarInfomationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

public class EV001bMyCarInfomationActivity extends BaseNormalMsgActivity {

	/**
	 * Null until the end of onCreate; onResume and the other methods below rely on it being set
	 * there.
	 */
	private EV001bMyCarInfomationModel model = null;

	/**
	 * These listeners are not attached to any view inside this class; they are public fields
	 * reached through the activity.
	 */
	public UpdateButton updateBtn = null;
	public ChargeButton chargeBtn = null;
	public AirconButton airconBtn = null;
	public TimerSettingButton timerSettingBtn = null;
	public RecordButton recordButton = null;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must come before setContentView, which Android enforces by throwing.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ev001b_mycar_infomation_activity);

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

		((Button) findViewById(R.id.TimerSettingBtn)).setTypeface(font);
		((Button) findViewById(R.id.MessageBtn)).setTypeface(font);

		// The model is built after the layout and fonts are applied, and before the listeners that
		// call it.
		model = new EV001bMyCarInfomationModel(this);
		createEventListner();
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
		if (isChk) {
			// A return of 0 means nothing to report; any other value shows the model's error
			// message.
			int checkReceive = model.receiveMessage(mif);
			if(checkReceive != 0){
				// The title is empty, and the model supplies the listener run when OK is pressed.
				AlertDialog mErrorDialog = this.createErrorAlert("", model.getErrMsg(),
						model.getAlertListener());
				// Skips the dialog when the activity is already closing and its window is going
				// away.
				if (!this.isFinishing()) {
					mErrorDialog.show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both child screens are started with request code 0, so refresh sees the same code for
		// either.
		model.refresh(requestCode, resultCode, data);
	}

	// 共通アラートダイアログ
	public AlertDialog createErrorAlert(String title, String message, DialogInterface.OnClickListener listener) {
		// One-button alert labelled with btn_il_ok.
		return DialogBuilder.createDefaultAlertDialog(this, title, message, getString(R.string.btn_il_ok), listener);
	}

	// 共通アラートダイアログ
	public AlertDialog createTwoBtnDialog(String title, String message, String positive, String negative,
			DialogInterface.OnClickListener listener, DialogInterface.OnClickListener btnlist2) {
		// The caller provides both labels and both listeners.
		return DialogBuilder.createConfirmAlertDialogWithBackToCancel(this, title, message, positive, negative,
				listener, btnlist2);
	}

	private void createEventListner() {
		updateBtn = new UpdateButton();
		chargeBtn = new ChargeButton();
		airconBtn = new AirconButton();
		timerSettingBtn = new TimerSettingButton();
		recordButton = new RecordButton();
	}

	public class UpdateButton implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			model.update();
		}
	}

	public class TimerSettingButton implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(EV001bMyCarInfomationActivity.this.getApplication(),
					EV002aSettingTimerActivity.class);
			// Request code 0; the result comes back through onActivityResult to model.refresh.
			EV001bMyCarInfomationActivity.this.startActivityForResult(intent, 0);
		}
	}

	public class RecordButton implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Also request code 0, the same code as the timer screen.
			Intent intent = new Intent(EV001bMyCarInfomationActivity.this.getApplication(), EV004aInfoActivity.class);
			EV001bMyCarInfomationActivity.this.startActivityForResult(intent, 0);
		}
	}

	public class ChargeButton implements OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			// Unlike the other car-info screen, only the new checked state is passed and the model
			// decides the rest; the air-conditioner switch below works the same way.
			model.nowCharge(isChecked);
		}
	}

	public class AirconButton implements OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			model.nowAircon(isChecked);
		}
	}
}
