/*
 * Shows the spot passed in the "spot" extra as editable name, address and phone fields, and
 * registers it as a my-spot through TaldevoMySpotRegister. onCreate converts the spot's
 * coordinates and fills the fields, keeping the opening values in svNm, svAdd and svTel so the
 * back button can restore them. onClick checks the input and shows one dialog listing every
 * failure; if nothing fails it locks the blocker and starts the request with this activity as
 * listener. receiveEvent unlocks the blocker and shows either success, whose OK closes the screen,
 * or a mapped error, while onPause cancels a running request.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.TaldevoMySpotRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotRegisterTypes;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * スポット情報のマイスポット登録画面のActivity
 *
 */
public class IL017cMySpotRegistrationActivity extends BaseNormalMsgActivity implements ManagerListenerIF, View.OnClickListener {
	//プログレスダイアログ
	private ProgressBlockerLayout blocker = null;

	/**
	 * Request in flight; created in onClick, then cancelled and cleared in onPause so a paused
	 * screen does not keep it running.
	 */
	private TaldevoMySpotRegister action;

	private LocationCoordinate2D location = null;
	private TaldevoWallSpot data = null;

	// ビュー系の部品
	private EditText nm; // ポイント名
	private EditText add; // 住所
	private EditText tel; // 電話

	// ボタン系の部品
	private Button btn_back; // 戻る
	private Button btn_registration; // 登録

	/**
	 * Name and address limits are Shift_JIS byte counts, but the phone limit is compared with the
	 * character count; a full-width character takes two Shift_JIS bytes, so 40 such characters
	 * already reach NM_LEN.
	 */
	private static final int NM_LEN = 80;//名前の桁数
	private static final int ADD_LEN = 320;//住所の桁数
	private static final int TEL_LEN = 40;//電話の桁数

	private final String STR_ASTERISK = "*";
	private final String STR_WELLCRIB = "#";
	private final String STR_HYPHEN = "-";
	private final String RTN = "\n";
	/**
	 * Which field gets focus after a validation dialog closes: 0 name, 1 address, anything else
	 * phone.
	 */
	private int input_pos = 0;

	/**
	 * Values shown when the screen opened; the back button writes them back into the fields.
	 */
	private String svNm = "";
	private String svAdd = "";
	private String svTel = "";

	/** 処理名：onCreate
	  * 概要：アクティビティの開始
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.il017c_myspot_registration_activity);

		// The caller must pass an TaldevoWallSpot under the "spot" extra; it is used straight
		// away with no null check.
		data = (TaldevoWallSpot)getIntent().getSerializableExtra("spot");

		location = new LocationCoordinate2D();
		location.setLocationName(data.getKanjiname());
		// Stored coordinates are divided by 3600 (60×60) to give the values later sent with the
		// Degree unit, for example 126000 becomes 35.0; latitude comes from location_y and
		// longitude from location_x.
		location.setLocationLatitude(data.getLocation_y().doubleValue()/60.0/60.0);
		location.setLocationLongitude(data.getLocation_x().doubleValue()/60.0/60.0);

		svAdd = data.getAddrs();
		svTel = data.getPhone();

		// A null address or phone becomes empty, so the fields and the back-button restore always
		// get a string.
		if(svAdd == null) svAdd = "";
		if(svTel == null) svTel = "";

		//ブロッカーの取得
		blocker = (ProgressBlockerLayout) findViewById(R.id.blocker);
		blocker.setMessage(getString(R.string.msg_il_107));
		blocker.clearLock();

		// ビュー系部品
		nm = (EditText)findViewById(R.id.il017c_nm);
		add = (EditText)findViewById(R.id.il017c_add);
		tel = (EditText)findViewById(R.id.il017c_tel);

		// ボタン系部品
		btn_back = (Button)findViewById(R.id.il017c_btn_back);
		btn_back.setOnClickListener(this);

		btn_registration = (Button)findViewById(R.id.il017c_btn_regist);
		btn_registration.setOnClickListener(this);

		svNm = location.getLocationName();

		nm.setText(svNm);
		add.setText(svAdd);
		tel.setText(svTel);
	}

	/**
	  * 処理名：onPause
	  * 概要：アクティビティの一時停止
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	protected void onPause() {
		super.onPause();

		//ブロッカーの解除
		blocker.clearLock();
		if (action != null) {
			action.cancel();
			action = null;
		}
	}

	/**
	  * 処理名：onResume
	  * 概要：アクティビティの再開
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	  * 処理名：onClick
	  * 概要：ボタンクリック処理
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	public void onClick(View v) {
		String message = "";

		//戻るボタン押下
		if (v == btn_back) {
			nm.setText(svNm);
			add.setText(svAdd);
			tel.setText(svTel);
			nm.requestFocus();
			return;
		}

		// Starts at phone; the name check sets 0, and the address check sets 1 only when no
		// earlier message exists, so focus goes to the first failing field. Example: a valid name
		// with a 330-byte address gives 1.
		input_pos = 2;
		// 名前のバイト数チェック
		String strNm = nm.getText().toString().trim();
		if (strNm == null || "".equals(strNm)) {
			message = getString(R.string.msg_il_102);
			input_pos = 0;
		} else {
			//テキスト入力項目のバイト数を取得
			int nmByte = 0;

			try {
				//shift-jisでの文字列のバイト数取得
				nmByte = strNm.getBytes("Shift_JIS").length;
			} catch (UnsupportedEncodingException e) {
			}
			// More than 80 bytes fails, e.g. 41 full-width characters make 82 bytes.
			if(nmByte > NM_LEN) {
				message = getString(R.string.msg_il_103);
				input_pos = 0;
			}
		}

		// 住所のバイト数チェック
		String strAdd = add.getText().toString().trim();
		//テキスト入力項目のバイト数を取得
		int addByte = 0;

		try {
			//shift-jisでの文字列のバイト数取得
			addByte = strAdd.getBytes("Shift_JIS").length;
		} catch (UnsupportedEncodingException e) {
		}
		if(addByte > ADD_LEN) {
			// Messages are joined with newlines so a single dialog lists every failed check.
			if(!"".equals(message)) message += RTN;
			else input_pos = 1;
			message += getString(R.string.msg_il_104);
		}

		//TEL項目の文字数チェック
		String strTel = tel.getText().toString();
		// An empty phone passes; the length limit applies only when something is typed.
		if(!"".equals(strTel)) {
			//半角の桁数チェック
			if(strTel.length() > TEL_LEN) {
				if(!"".equals(message)) message += RTN;
				message += getString(R.string.msg_il_106);
			} else {
				//1文字ずつ確認
				String letter = null;
				for (int i = 0; i < strTel.length(); i++) {
					letter = strTel.substring(i, i+1);
					// #-*はスキップ
					if (STR_HYPHEN.equals(letter)
							|| STR_ASTERISK.equals(letter)
							|| STR_WELLCRIB.equals(letter)) {
						continue;
					}
				}
			}
		}

		if (!"".equals(message)) {
			DialogBuilder.createDefaultAlertDialog(this, "", // タイトル
					message,
					getString(R.string.btn_il_ok), // 「ok」ボタン
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (input_pos == 0) {
								nm.requestFocus();
							} else if (input_pos == 1) {
								add.requestFocus();
							} else {
								tel.requestFocus();
							}
						}
					}).show();
			return;
		}

		// The blocker stays locked until receiveEvent or onPause clears it, holding off further
		// taps during the request.
		blocker.setLock(getString(R.string.msg_il_107));

		action = new TaldevoMySpotRegister(this);

		action.setDatum(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationDatumType.TaldevoMySpotRegisterRegistrationDatumTypeWGS84);
		action.setUnit(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationUnitType.TaldevoMySpotRegisterRegistrationUnitTypeDegree);
		action.setCharset(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCharsetType.TaldevoMySpotRegisterRegistrationCharsetTypeUtf8);
		// Name and address are sent trimmed, as they were checked; the phone is sent as typed.
		action.setPointName(nm.getText().toString().trim());
		action.setLat(String.valueOf(location.getLocationLatitude()));
		action.setLon(String.valueOf(location.getLocationLongitude()));
		action.setAddrs(add.getText().toString().trim());
		action.setPhone(tel.getText().toString());
		action.setCicon1(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCicon1Type.TaldevoMySpotRegisterRegistrationCicon1TypeDrivePlanning);

		// The listener is added before start so the result comes back to receiveEvent.
		action.addManagerListener(this);
		action.start();
	}

	/**
	  * 処理名：receiveEvent
	  * 概要：APIの結果受信
	  *
	  * {@inheritDoc}
	  *
	  */
	@Override
	public void receiveEvent(ManagerIF managerIF) {
		super.receiveEvent(managerIF);

		//表示中の場合のみ処理
		if (!isChk) {
			return;
		}

		if (managerIF instanceof TaldevoMySpotRegister) {

			TaldevoMySpotRegister reg = (TaldevoMySpotRegister)managerIF;
			blocker.clearLock();

			// Result code 0 is success; the dialog's OK button then finishes this activity.
			if(reg.getApiResultCode() == 0) {
				// 正常
				DialogBuilder.createDefaultAlertDialog(this,
						getString(R.string.msg_il_108), // タイトル
						getString(R.string.msg_il_109), // メッセージ
						getString(R.string.btn_il_ok), // OKボタン
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}
				).show();
			} else {
				// 異常系
				String errorMsg = "";

				// 既に登録されているスポットです。
				if(reg.getErrorType() == TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeDuplicationPoint) {
					// Error types are checked before the result code, so a duplicate or over-limit
					// error wins over code -3, which gets the no-internet text; every other
					// failure gets a generic message.
					errorMsg = getString(R.string.msg_il_110);
				// 登録件数の上限超過
				} else if(reg.getErrorType() == TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterResultErrorType.TaldevoMySpotRegisterResultErrorTypeTotalPointOver) {
					errorMsg = getString(R.string.msg_il_111);
				// インターネット非接続
				} else if (reg.getApiResultCode() == -3) {
					errorMsg = getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
				// その他
				} else {
					errorMsg = getString(R.string.msg_il_062);
				}

				DialogBuilder.createDefaultAlertDialog(this,
						"", // タイトル
						errorMsg, // メッセージ
						getString(R.string.btn_il_ok), // OKボタン
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// After an error the screen stays open with focus on the name for
								// another try.
								nm.requestFocus();
							}
						}
				).show();
			}
		}
	}
}
