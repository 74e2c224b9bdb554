/*
 * Runs the EV car information screen for its activity: it queries vehicle data with
 * TaldevoEVInfoDownloader, sends remote commands with TaldevoEVRemoteController, and writes the
 * results into the activity's buttons, switches, texts and animations. A request starts from
 * resume, update, statusCheck or a dialog button. The activity is registered as listener, and
 * receiveMessage takes the finished manager and hands it to receiveEVInfo or receiveEVRemote,
 * which either redraw the screen or open a dialog whose listener starts the next request. The
 * fields state and reqType record what is in flight, so pause can cancel it and resume can send it
 * again. View fields are filled only by initView on the first resume, and isUserAction lets
 * nowCharge and nowAircon tell switch changes made by switchToggle or reverseTgl, which open no
 * dialog, from user taps.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;
import java.util.Date;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV001bMyCarInfomationActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.SegmentTransrator;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aButtonAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aFanAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aRemoteAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001bCableAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;
import jp.ne.taldevo.framework.api.TaldevoEVInfoDownloader;
import jp.ne.taldevo.framework.api.TaldevoEVRemoteController;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVInfoReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVStatusInfoData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

/**
 * クラス名：マイカー情報画面BModel
 *
 */
public class EV001bMyCarInfomationModel extends EV001aMyCarInfomationConst {

	/** バッテリー残量不明 */
	private static final int BATT_CHARGE_UNKNOWN					= -1;
	/** ロック種別 */
	private static final int LOCK_TYPE_COM							= 1;
	private static final int LOCK_TYPE_NONE							= 0;
	private static final int LOCK_TYPE_REMOTE						= 2;
	/** 状態ID */
	private static final int STATE_CHK_ST							= 2;
	/**
	 * State IDs read by pause and resume: STATE_TASK while the task's status check timer runs,
	 * STATE_CHK_ST while an info query with reqType 7 is out, STATE_EV_REF for any other info
	 * query, STATE_REMOTE while a remote command is out, and STATE_IDLE otherwise.
	 */
	private static final int STATE_EV_REF							= 3;
	private static final int STATE_IDLE								= 0;
	private static final int STATE_REMOTE							= 4;
	private static final int STATE_TASK								= 1;
	/** メッセージ切り出し位置 */
	private static final int SUBSTRING_END							= 2;
	/**
	 * updateChargeCompText reads characters 0 and 1 of the car message as a two-character mode
	 * code such as "02" or "10".
	 */
	private static final int SUBSTRING_START						= 0;

	/** Aアクティビティ */
	private EV001bMyCarInfomationActivity activity					= null;
	/** ユーティリティクラス */
	private EV001aMyCarInfomationUtil util							= null;
	/** ステータスチェックタスク */
	private EV001bMyCarInfomationTask task							= null;

	/** EV車両情報問い合わせコントローラ */
	private TaldevoEVInfoDownloader evInfoDownloader				= null;
	/** EV車両情報データ */
	private TaldevoEVCarInfoData carInfoData						= null;
	/** EVリモートコントローラ */
	private TaldevoEVRemoteController remoteController			= null;
	/** EV車両情報問い合わせデータ */
	private TaldevoEVInfoReqData evInfoReqData					= null;
	/** EV車両ステータス情報データ */
	private TaldevoEVStatusInfoData statusInfoData				= null;
	/** EV空調タイマーデータ */
	private TaldevoEVAconTimerInfoData aconTimerInfoData			= null;
	/** IL画面同期 */
	private ProgressBlockerLayout blocker							= null;
	/** 更新ボタン */
	private ImageButton updateBtn									= null;
	/** 設定ボタン */
	private Button settingBtn										= null;
	/** 記録ボタン */
	private Button recordBtn										= null;
	/** バッテリーイメージ */
	private ImageView batteryImage									= null;
	/** ファン基板 */
	private ImageView fanBaseImage									= null;
	/** プラグイメージ */
	private ImageView plugImage										= null;
	/** チャージアニメーション */
	private EV001aButtonAnimationModel chargeTglAnimation			= null;
	/** 充電ON/OFFトグル */
	private SwitchCompat chargeTglBtn								= null;
	/** 充電ON/OFF　OFF文字 */
	private TextView chargeOffText									= null;
	/** 充電ON/OFF　ON文字 */
	private TextView chargeOnText									= null;
	/** 充電ON/OFF　ON時バー左 */
	private ImageView chargeOnLeft									= null;
	/** 充電ON/OFF　ON時バー右 */
	private ImageView chargeOnRight									= null;
	/** 充電ON/OFF　アイコン */
	private ImageView chargeIcon									= null;
	/** 空調ON/OFFアニメーション */
	private EV001aButtonAnimationModel airconTglAnimation			= null;
	/** 空調ON/OFFトグル */
	private SwitchCompat airconTglBtn								= null;
	/** 空調ON/OFF　OFF文字 */
	private TextView airconOffText									= null;
	/** 空調ON/OFF　ON文字 */
	private TextView airconOnText									= null;
	/** 空調ON/OFF　ON時バー左 */
	private ImageView airconOnLeft									= null;
	/** 空調ON/OFF　ON時バー右 */
	private ImageView airconOnRight									= null;
	/** 空調ON/OFF　アイコン */
	private ImageView airconIcon									= null;
	/** アニメーションモデル */
	private EV001bCableAnimationModel cableAnimationModel			= null;
	/** ファンアニメーションモデル */
	private EV001aFanAnimationModel fanAnimationModel				= null;
	/** リモートアニメーションモデル */
	public EV001aRemoteAnimationModel remoteAnimation				= null;

	/** 初回フラグ */
	private boolean isInitOnce										= true;
	/** 画面更新日付 */
	private Date updateDate											= new Date(0);
	/** エラーメッセージ */
	private String errMsg											= "";
	/** ユーザーアクションフラグ */
	private boolean isUserAction									= false;
	/** ロックフラグ */
	private boolean isDialogLock									= false;
	/** アニメーション回数フラグ（充電） */
	private boolean isFirstChgAnim									= true;
	/** アニメーション回数フラグ（空調） */
	private boolean isFirstAirAnim									= true;
	/** 現在の状態ID */
	private int state												= STATE_IDLE;
	/** 現在のステータスチェック区別 */
	private int reqType												= 0;

	/**
	 * コンストラクタ
	 *
	 */
	public EV001bMyCarInfomationModel(EV001bMyCarInfomationActivity activity){
		// Only the activity, util and task are set here; every view and animation field stays null
		// until the first resume calls initView.
		this.activity = activity;

		// ユーティリティ
		util = new EV001aMyCarInfomationUtil(this.activity);

		// タスクスレッド
		task = new EV001bMyCarInfomationTask(this);

		// 初期状態
		state = STATE_IDLE;
	}

	/**
	 * リジューム処理
	 *
	 */
	public void resume(){

		//状態に応じた処理
		switch(state){
		// The very first resume builds the views and starts the startup query (reqType 0). Its
		// return skips updateAnimation, which needs car data that does not exist yet. Later idle
		// resumes only redraw the animation.
		case STATE_IDLE:
			if(isInitOnce == true){
				isInitOnce = false;
				// View初期化
				initView();
				// EV車両情報問い合わせを開始する
				requestEvInfo(0);
				return;
			}
			break;

		// pause stopped the timer and the remote animation in this state, so both are started
		// again here.
		case STATE_TASK:
			// リモートアニメーション
			execRemoteAnim(true);
			// ステータスチェックタスク復帰
			task.startStateCheckTimer();
			break;

		// pause cancelled the downloader, so a fresh query is sent with the saved reqType, which
		// is 7 in this state.
		case STATE_CHK_ST:
			// リモートアニメーション
			execRemoteAnim(true);
			// EV車両情報問い合わせを開始する
			requestEvInfo(reqType);
			break;

		// The cancelled remote command is sent again with the same reqType, so for example a
		// charge start (3) is repeated when the screen comes back.
		case STATE_REMOTE:
			requestRemote(reqType);
			break;

		// Covers reqType 0, 1 and 8: the query is sent again, and reqType still decides how
		// receiveEVInfo treats the reply.
		case STATE_EV_REF:
			// EV車両情報問い合わせを開始する
			requestEvInfo(reqType);
			break;

		default:
			break;
		}
		// アニメーション復帰（車両情報受信済みの場合のみ）
		if(carInfoData != null){
			updateAnimation();
		}
	}

	/**
	 * レイアウトロックを取る
	 *
	 * 0:ロック解除、1:ロック、2:ミニロック
	 *
	 */
	private void lockLayout(int status){
		// Status 0 unlocks everything. Status 1 disables only the three buttons and leaves the
		// switches and colours as they were, which is why the dialog listeners can re-enable a
		// switch right after requestRemote. Any other value (2 is used while the status check
		// runs) keeps update and record usable but locks the settings button and both switches.
		if(status==0){
			// ロック解除
			settingBtn.setEnabled(true);
			updateBtn.setEnabled(true);
			recordBtn.setEnabled(true);
			lockToggle(this.chargeTglBtn, false);
			lockToggle(this.airconTglBtn, false);
			// The settings button colour is set by hand: white when unlocked, gray under status 2,
			// and left as it was under status 1.
			settingBtn.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
		}else if(status==1){
			// ロック
			settingBtn.setEnabled(false);
			updateBtn.setEnabled(false);
			recordBtn.setEnabled(false);
		}else{
			settingBtn.setEnabled(false);
			updateBtn.setEnabled(true);
			recordBtn.setEnabled(true);
			lockToggle(chargeTglBtn, true);
			lockToggle(airconTglBtn, true);
			settingBtn.setTextColor(activity.getResources().getColor(R.color.gray));
		}
	}

	/**
	 * トグルボタンロック
	 * @param tgl
	 * @param flg
	 */
	private void lockToggle(SwitchCompat tgl, boolean flg){
		// Whichever switch is passed, all four on/off labels of both switches are recoloured, so
		// lockLayout calls this for both switches to keep label colour and enabled state matching.
		if(flg==true){
			tgl.setEnabled(false);
			// 文字色変更
			chargeOnText.setTextColor(activity.getResources().getColor(R.color.gray));
			chargeOffText.setTextColor(activity.getResources().getColor(R.color.gray));
			airconOnText.setTextColor(activity.getResources().getColor(R.color.gray));
			airconOffText.setTextColor(activity.getResources().getColor(R.color.gray));
		}else{
			tgl.setEnabled(true);
			// 文字色変更
			chargeOnText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
			chargeOffText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
			airconOnText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
			airconOffText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
		}
	}

	/**
	 * 画面を初期化する
	 *
	 */
	private void initView(){
		// LLDの参照を取得
		blocker = (ProgressBlockerLayout)activity.findViewById(R.id.blocker);
		// Each control gets a listener object held by the activity. The switches use check-change
		// listeners, so any setChecked that changes their state, including those from switchToggle
		// and reverseTgl, also reaches those listeners.
		updateBtn = (ImageButton)activity.findViewById(R.id.UpdateBtn);
		updateBtn.setOnClickListener(activity.updateBtn);
		chargeTglBtn = (SwitchCompat)activity.findViewById(R.id.ChargeTglBtn);
		chargeTglBtn.setOnCheckedChangeListener(activity.chargeBtn);
		airconTglBtn = (SwitchCompat)activity.findViewById(R.id.AirconTglBtn);
		airconTglBtn.setOnCheckedChangeListener(activity.airconBtn);
		settingBtn = (Button)activity.findViewById(R.id.TimerSettingBtn);
		settingBtn.setOnClickListener(activity.timerSettingBtn);
		recordBtn = (Button)activity.findViewById(R.id.MessageBtn);
		recordBtn.setOnClickListener(activity.recordButton);
		TextView crTxt = (TextView)activity.findViewById(R.id.CruisingRangeText);
		// Range, battery and unit show placeholders until the first reply is rendered by
		// updateView.
		crTxt.setText(activity.getString(R.string.lbl_ev_001a_invalid_text));
		batteryImage = (ImageView)activity.findViewById(R.id.BatteryImg);
		batteryImage.setEnabled(true);
		// -1 is outside 0 to 8, so getBatteryImage returns the inactive battery drawable.
		batteryImage.setImageResource(getBatteryImage(-1));
		TextView batText = (TextView)activity.findViewById(R.id.BatteryText);
		batText.setText(activity.getString(R.string.lbl_ev_001a_invalid_text));
		TextView unitText = (TextView)activity.findViewById(R.id.BatteryUnitText);
		unitText.setText(activity.getString(R.string.lbl_ev_001a_percent));
		fanBaseImage = (ImageView)activity.findViewById(R.id.FanBaseImage);
		// initAnimation must run after this point because the toggle animation models take
		// chargeTglBtn and airconTglBtn, which are set above.
		plugImage = (ImageView)activity.findViewById(R.id.PlugImage);

		//アニメーション初期化
		initAnimation();
	}

	/**
	 * アニメーションを初期化する
	 *
	 */
	private void initAnimation(){
		// リモートアニメーション
		remoteAnimation = new EV001aRemoteAnimationModel(activity);
		// 充電トグルアニメーション
		chargeOffText = (TextView)activity.findViewById(R.id.ChargeOffText);
		chargeOnText = (TextView)activity.findViewById(R.id.ChargeOnText);
		chargeOnLeft = (ImageView)activity.findViewById(R.id.ChargeOnLeft);
		chargeOnRight = (ImageView)activity.findViewById(R.id.ChargeOnRight);
		chargeIcon = (ImageView)activity.findViewById(R.id.ChargeIcon);
		// Each button animation model is built from its switch, the left and right bars, both
		// labels, the icon and the screen density, so all five views must be looked up first.
		chargeTglAnimation = new EV001aButtonAnimationModel(chargeTglBtn, chargeOnLeft, chargeOnRight, chargeOffText, chargeOnText, chargeIcon, activity.getResources().getDisplayMetrics().density);
		// 空調トグルアニメーション
		airconOffText = (TextView)activity.findViewById(R.id.AirconOffText);
		airconOnText = (TextView)activity.findViewById(R.id.AirconOnText);
		airconOnLeft = (ImageView)activity.findViewById(R.id.AirconOnLeft);
		airconOnRight = (ImageView)activity.findViewById(R.id.AirconOnRight);
		airconIcon = (ImageView)activity.findViewById(R.id.AirconIcon);
		airconTglAnimation = new EV001aButtonAnimationModel(airconTglBtn, airconOnLeft, airconOnRight, airconOffText, airconOnText, airconIcon, activity.getResources().getDisplayMetrics().density);
		// 充電アニメーション
		cableAnimationModel = new EV001bCableAnimationModel(activity);
		// 空調アニメーション
		fanAnimationModel = new EV001aFanAnimationModel(activity);
	}

	/**
	 * ポーズ処理
	 *
	 */
	public void pause(){

		//状態に応じた処理
		switch(state){

		case STATE_TASK:
			// Leaving the screen stops the periodic status check and the remote animation; resume
			// restarts both from the same state.
			task.stopStateCheckTimer();
			execRemoteAnim(false);
			break;

		case STATE_CHK_ST:
			// The downloader is cancelled but state stays STATE_CHK_ST, so resume knows to send
			// the query again.
			if(evInfoDownloader != null){
				evInfoDownloader.cancel();
			}
			execRemoteAnim(false);
			break;

		case STATE_REMOTE:
			// state stays STATE_REMOTE, so resume sends the same command again.
			if(remoteController != null){
				remoteController.cancel();
			}
			break;

		case STATE_EV_REF:
			if(evInfoDownloader != null){
				evInfoDownloader.cancel();
			}
			break;

		default:
			break;
		}

		// The cable animation is stopped in every state; resume redraws it through updateAnimation
		// once car data exists.
		cableAnimationModel.cancelAnimation();
		cableAnimationModel.clearAnimation();
	}

	/**
	 * EV車両情報問い合わせ開始
	 *
	 */
	private void requestEvInfo(int reqtype){
		// EV車両情報問い合わせタスク
		reqType = reqtype;
		// 状態切り替え
		if(reqType == 7){
			// reqType 7 is the status check that follows a remote command and sets STATE_CHK_ST;
			// reqType 0 (startup), 1 (update button) and 8 all set STATE_EV_REF.
			state = STATE_CHK_ST;
		}else{
			state = STATE_EV_REF;
		}
		// Buttons are disabled and the blocker shows a searching message until receiveMessage
		// clears it.
		lockLayout(1);
		blocker.setLock(activity.getString(R.string.lbl_il_scerch));
		// リクエストデータを生成
		evInfoReqData = new TaldevoEVInfoReqData();
		// Every query asks for all data in Japanese; the reply carries the car, status and air-con
		// timer info read by receiveEVInfo.
		evInfoReqData.setCmd(TaldevoEVInfoReqData.CmdType.CmdTypeAll);
		evInfoReqData.setLang(TaldevoEVInfoReqData.LangType.LangTypeJap);
		// EV車両情報を問い合わせ開始
		evInfoDownloader = new TaldevoEVInfoDownloader(activity);
		evInfoDownloader.setReqdata(evInfoReqData);
		evInfoDownloader.addManagerListener(activity);
		evInfoDownloader.start();
	}

	/**
	 * リモートコントローラを起動
	 *
	 * @param reqtype
	 */
	private void requestRemote(int reqtype){
		//状態切り替え
		state = STATE_REMOTE;
		// reqType is kept so receiveEVRemote knows which switch to turn back on failure and resume
		// can send the command again.
		reqType = reqtype;
		lockLayout(1);
		blocker.setLock(activity.getString(R.string.lbl_il_scerch));
		// リモートコントローラを起動
		remoteController = new TaldevoEVRemoteController(activity);
		// selectCmdType maps reqType 2 to 6 to a command and returns null for anything else.
		remoteController.setCmd(selectCmdType(reqType));
		remoteController.setLang(TaldevoEVRemoteController.LangType.LangTypeJap);
		remoteController.addManagerListener(activity);
		remoteController.start();
	}

	/**
	 * コマンドを返す
	 *
	 * @param reqtype リクエスト種別
	 * @return
	 */
	public TaldevoEVRemoteController.CmdType selectCmdType(int reqtype){

		// コマンド種別変換
		switch (reqtype) {
		// reqType 2 is a remote status update, 3 and 4 start and stop charging, 5 and 6 start and
		// stop the air-con.
		case 2:
			return TaldevoEVRemoteController.CmdType.CmdStatusUpdate;

		case 3:
			return TaldevoEVRemoteController.CmdType.CmdStartCharge;

		case 4:
			return TaldevoEVRemoteController.CmdType.CmdStopCharge;

		case 5:
			return TaldevoEVRemoteController.CmdType.CmdStartAcon;

		case 6:
			return TaldevoEVRemoteController.CmdType.CmdStopAcon;
		default:
			break;
		}
		return null;
	}

	/**
	 * 情報受信を受信する
	 *
	 */
	public int receiveMessage(ManagerIF mif){
		// The blocker is cleared before dispatch, so it goes away for every reply, even one from
		// an unknown manager.
		blocker.clearLock();
		// 車両情報取得イベント
		if(mif instanceof TaldevoEVInfoDownloader) {
			return receiveEVInfo(mif);
		}
		// リモートコントローライベント
		else if(mif instanceof TaldevoEVRemoteController) {
			return receiveEVRemote(mif);
		}
		// 想定外エラー
		errMsg = activity.getString(R.string.msg_ev_request_failure);
		// Any other manager type yields -1 with the generic request failure text in errMsg.
		return -1;
	}

	/**
	 * EV車両情報問い合わせ受信
	 *
	 * @param mif
	 */
	private int receiveEVInfo(ManagerIF mif){
		// state becomes idle first, so the error returns leave the screen idle and unlocked.
		state = STATE_IDLE;

		// エラーチェック
		int response = errorCheckEVInfo();
		// A non-zero code (-5 or -3) is returned with errMsg set; getErrMsg gives the caller the
		// matching text.
		if (response != 0) {
			// エラー発生時にはリモートアニメーション消す
			execRemoteAnim(false);
			lockLayout(0);
			return response;

		}
		// EV車両情報更新
		carInfoData = evInfoDownloader.getCar_info();
		// Car info and air-con timer info are also put into the LocalData singleton; status info
		// is kept only in this model.
		LocalData.getInstance().setEv_car_info(carInfoData);
		statusInfoData = evInfoDownloader.getStatus_info();
		// タイマー情報更新
		aconTimerInfoData = evInfoDownloader.getAcon_info();
		LocalData.getInstance().setEv_acon_info(aconTimerInfoData);

		// 更新の場合
		if (this.reqType == 1) {
			// 車両情報更新判定
			return requestUpdate();
		}

		// 画面日付チェックを行う
		if (this.reqType == 0) {
			// Only the startup query (reqType 0) warns about old data. reqType 1 has already
			// returned through requestUpdate above, and reqType 7 and 8 skip this check.
			checkUpdateDate();
		}

		// リモート実行状態
		if (isRemote()) {
			// When the status info says a remote operation is running, the screen enters
			// STATE_TASK with lock 2 and the task's timer keeps checking; the view is not redrawn
			// in this branch.
			state = STATE_TASK;
			lockLayout(2);
			// リモートアニメーション
			execRemoteAnim(true);
			// ステータスチェック
			task.startStateCheckTimer();

		} else {
			// リモートアニメーション
			execRemoteAnim(false);
			state = STATE_IDLE;
			lockLayout(0);
			// 画面更新処理
			updateView();
		}
		// レイアウト表示
		LinearLayout layout = (LinearLayout)activity.findViewById(R.id.MainLayout);
		// MainLayout is made visible only after a successful reply on this path; the error return
		// above leaves it as it was.
		layout.setVisibility(View.VISIBLE);

		return response;
	}

	/**
	 * エラーチェック
	 *
	 * @return エラーコード
	 */
	private int errorCheckEVInfo(){
		// エラーチェック
		int response = evInfoDownloader.getApiResultCode();
		// Codes map to three results. 0 clears errMsg, and -5 means the data could not be got.
		// Every other code, for example -2, is reported as -3 with the no-connection text from the
		// framework resources.
		if(response == 0){
			errMsg = "";
			return 0;

		}else if (response == -5) {
			errMsg = activity.getString(R.string.msg_ev_001a_message_get_error);
			return -5;

		}else{
			errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
			return -3;
		}
	}

	/**
	 * 画面更新処理の日付チェックを行う
	 */
	public void checkUpdateDate() {
		// Both checks run and the later one wins: data 15 days old gives the sleep message, data 3
		// days old gives the outer message, and data 12 hours old gives no alert.
		String errorMsg = "";
		if (checkDate(Calendar.DATE, 1)) {
			// 1日以上前のデータの場合
			errorMsg = activity.getString(R.string.msg_ev_001a_message_car_outer);
		}
		if (checkDate(Calendar.DATE, 12)) {
			// 12日以上前のデータの場合
			errorMsg = activity.getString(R.string.msg_ev_001a_message_car_sleep);
		}
		if (!errorMsg.equals("")) {
			// onClickAlert does nothing, so OK only closes the warning and the screen stays as
			// drawn.
			showAlert(activity.createErrorAlert("", errorMsg, onClickAlert));
		}
	}

	/**
	 * 時間チェック判定
	 *
	 * @param field Calendarフィールド
	 * @param interval 加算間隔
	 * @return boolean データ取得日時が基準日時より前の場合true
	 */
	public boolean checkDate(int field, int interval){
		// データ取得時間を取得する
		Date dataDate = carInfoData.getUpdate();
		// carInfoData must already be set. Example: it is now the 10th at 09:00, so interval 1
		// gives a limit of the 9th at 09:00. Data from the 9th at 08:59 returns true, and data
		// from exactly the 9th at 09:00 returns false because before is strict.
		Calendar cmpCal = Calendar.getInstance();
		// 現在日時から引数直を引いた値をデータに設定する
		cmpCal.add(field, -interval);
		Date cmpDate = cmpCal.getTime();

		// 現在日付－加算値 ＞ データ取得日付の場合、実行
		// 現在日付－加算値 ≦ データ取得日付の場合、実行しない
		return dataDate.before(cmpDate);
	}

	/**
	 * EV車両リモートコントロール受信
	 *
	 * @param mif
	 */
	private int receiveEVRemote(ManagerIF mif){
		// As with info replies, state goes idle before the result is checked.
		state = STATE_IDLE;

		// エラーチェック
		int response = errorCheckEVRemote();
		if (response != 0) {
			//トグルを元に戻す
			if (reqType == 3
					|| reqType == 4) {
				// On failure the switch the user flipped is turned back. reqType 3 or 4 reverts
				// the charge switch, 5 or 6 reverts the air-con switch, and 2 has no switch to
				// revert.
				reverseTgl(chargeTglBtn);
			} else if (reqType == 5
					|| reqType == 6) {
				reverseTgl(airconTglBtn);
			}
			// ロック解除
			lockLayout(0);
			return response;
		}
		// リクエスト種別で処理をわける
		showRemoteCheckAlert();
		// On success the button lock set by requestRemote is not lifted here; the dialog or status
		// check that follows decides the next step.
		return response;
	}

	/**
	 * リモート確認ダイアログ表示
	 *
	 */
	private void showRemoteCheckAlert(){
		// For commands 2 to 6 the accepted message is shown, and its OK button
		// (onClickStatusCheck) starts the remote animation and a status check with reqType 7. Any
		// other reqType starts that status check at once.
		if (reqType == 2
				|| reqType == 3
				|| reqType == 4
				|| reqType == 5
				|| reqType == 6) {
			AlertDialog alert = activity.createErrorAlert("", activity.getString(R.string.msg_ev_001a_message_remote_apl_ok), onClickStatusCheck);
			showAlert(alert);

		} else {
			// リモートアニメーション
			execRemoteAnim(true);
			// EV車両情報問い合わせを開始する
			requestEvInfo(7);
		}
	}

	/**
	 * エラーチェック
	 *
	 * @return エラーコード
	 */
	private int errorCheckEVRemote(){
		// エラーチェック
		int response = remoteController.getApiResultCode();
		// エラーチェック
		if(response == 0){
			// Same mapping as errorCheckEVInfo, except that -5 uses the request failure text.
			errMsg = "";
			return 0;

		}else if(response == -5){
			errMsg = activity.getString(R.string.msg_ev_request_failure);
			return -5;

		}else{
			errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
			return -3;
		}
	}

	/**
	 * 車両情報更新判定
	 *
	 */
	private int requestUpdate(){
		// 車両情報のリクエストに失敗した場合
		if ("NG".equals(carInfoData.getResult())) {
			// ロック解除
			lockLayout(0);
			// エラーを返す
			return -5;
		}
		// 取得した日時を比較する
		if (updateDate.compareTo(carInfoData.getUpdate()) == 0) {
			// Reached when the fetched update time equals updateDate, which is Date(0) until
			// updateDateText first runs. With a remote operation running, OK (onClickRemote)
			// starts following it. Otherwise a two-button dialog offers a remote status update:
			// run (onClickUpdateStart) calls requestRemote(2), and cancel (onClickUpdateCancel)
			// restores the switches and unlocks.
			if (isRemote()) {
				// リモート実行中であるかどうかでメッセージを変える
				AlertDialog alert = activity.createErrorAlert("", activity.getString(R.string.msg_ev_001a_message_no_update), onClickRemote);
				showAlert(alert);

			} else {
				// 起動メッセージ
				AlertDialog alert = activity.createTwoBtnDialog("", activity.getString(R.string.msg_ev_001a_message_remote_error), activity.getString(R.string.btn_ev_run), activity.getString(R.string.btn_il_cancel), onClickUpdateStart, onClickUpdateCancel);
				// The buttons stay locked from requestEvInfo until one of these dialog buttons is
				// pressed.
				showAlert(alert);
			}

		} else {
			// 画面更新を行う
			updateView();
			// ロックを解除する
			lockLayout(0);
		}
		// A car result of "NG" returns -5 earlier after unlocking. Every other path returns 0, so
		// receiveEVInfo reports success even when only a dialog is shown.
		return 0;
	}

	/**
	 * エラーメッセージ取得
	 *
	 * @return errMsg エラーメッセージ
	 */
	public String getErrMsg(){
		// errMsg is rewritten by each error check and by receiveMessage for unknown managers, so
		// it matches the most recent reply only.
		return errMsg;
	}

	/**
	 * リモートアニメーション実行処理
	 *
	 */
	public void execRemoteAnim(boolean flg){
		// アニメーション開始
		if(flg==true){
			// アニメーションTV非表示
			TextView textView = (TextView)activity.findViewById(R.id.UpdateDateText);
			// The update date text is hidden while the remote animation plays and shown again when
			// it stops; remoteAnimation exists only after initAnimation.
			textView.setVisibility(View.INVISIBLE);
			remoteAnimation.startAnimation();

		// アニメーション停止
		}else{
			remoteAnimation.cancelAnimation();
			// アニメーションTV表示
			TextView textView = (TextView)activity.findViewById(R.id.UpdateDateText);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 画面更新処理
	 *
	 */
	public void updateView(){
		// 画面表示のEV車両情報の更新日時を更新
		updateDateText();
		// 航続距離
		updateCruisingRangeText();
		// 外気
		updateTempText();
		// 充電完了文字更新
		updateChargeCompText();
		// 充電タイマー時間更新
		updateChargeTimerText();
		// 空調タイマー時間更新
		updateAconTimerText();
		// トグル更新
		updateChargeBtn();
		// トグル更新
		updateAirconBtn();
		//バッテリー情報処理
		updateBattery();
		// アニメーション更新
		updateAnimation();
	}

	/**
	 * 画面表示のEV車両情報の更新日時を更新
	 *
	 */
	private void updateDateText(){
		// 画面に表示する更新日時を保持
		updateDate = carInfoData.getUpdate();
		// updateDate has just been set to this timestamp. requestUpdate later compares it with a
		// fresh reply to tell whether the car data changed.
		String lastUpdateStr = util.convertDate(
				carInfoData.getUpdate(), activity.getString(R.string.lbl_ev_001a_date_date))
				+ " " + activity.getString(R.string.lbl_ev_001a_update_date);
		TextView updateText = (TextView)activity.findViewById(R.id.UpdateDateText);
		updateText.setText(lastUpdateStr);
	}

	/**
	 * 航続距離文字更新
	 *
	 */
	private void updateCruisingRangeText(){
		String crTxt = "";
		TextView crTextView = (TextView)activity.findViewById(R.id.CruisingRangeText);
		try {
			// Parsing comes first, so a null or non-numeric value throws and falls into the catch.
			// With a valid flag, "120" shows 120, while "-5" or a false flag shows the invalid
			// text.
			int cruisingRange = Integer.parseInt(carInfoData.getGas_cruising_range_value());
			// 無効の場合
			if(!carInfoData.isGas_cruising_range_valid() || cruisingRange<0){
				crTxt += activity.getString(R.string.lbl_ev_001a_invalid_text);
			}else{
				crTxt += cruisingRange;
			}
		} catch (Exception e) {
			// 無効の場合
			crTxt += activity.getString(R.string.lbl_ev_001a_invalid_text);
		}

		crTextView.setText(crTxt);
	}

	/**
	 * 気温を更新
	 *
	 */
	private void updateTempText(){
		// 有効/無効フラグ
		boolean flg = carInfoData.isTemp_valid();
		// 気温値
		String temp = carInfoData.getTemp_value();
		// 単位
		String unit = carInfoData.getTemp_unit();

		TextView tempText = (TextView)activity.findViewById(R.id.TempText);
		TextView tempUnitText = (TextView)activity.findViewById(R.id.TempUnitText);
		// The unit text is set whether or not the reading is valid; only its colour changes below.
		tempUnitText.setText(util.convertTempUnit(unit));

		// 有効の場合
		if(flg == true){
			tempText.setTextColor(activity.getResources().getColor(R.color.white));
			tempUnitText.setTextColor(activity.getResources().getColor(R.color.white));
			// NULL対策
			if ("".equals(temp) || temp == null) {
				// Null and empty readings show the invalid text even when the valid flag is true.
				tempText.setText(activity.getString(R.string.lbl_ev_001a_invalid_text));
			} else {
				tempText.setText(temp);
			}
		}else{
			tempText.setTextColor(activity.getResources().getColor(R.color.gray));
			tempUnitText.setTextColor(activity.getResources().getColor(R.color.gray));
			tempText.setText(activity.getString(R.string.lbl_ev_001a_invalid_text));
		}
	}

	/**
	 * 充電時間文字更新（エアコン動作時は表示しない）
	 *
	 */
	private void updateChargeCompText(){
		// 各情報取得
		boolean charge_status = carInfoData.isCharge_valid();
		// ChargeLayout holds the remaining-time or charge-complete text and is hidden in every
		// case where nothing is shown.
		String charge = carInfoData.getCharge_status();
		boolean charge_mode_status = carInfoData.isCharge_mode_valid();
		String chargeMode = carInfoData.getCharge_mode();
		LinearLayout layout = (LinearLayout)activity.findViewById(R.id.ChargeLayout);
		// エアコン動作有無を追加
		String air_status = carInfoData.getAircon_status();
		boolean air_valid = carInfoData.isAircon_valid();
		// メッセージ内容
		String messageMode = carInfoData.getMessage().substring(SUBSTRING_START, SUBSTRING_END);
		//cmdのモードを取得
		String command = statusInfoData.getCommand();

		// Priority order: a running air-con hides the text. Otherwise, while the charge status is
		// valid and not "0", message mode "02", or "10" with command START_CHARGE, shows charge
		// complete. Otherwise the remaining time for charge mode 0, 1 or 2 is shown, and every
		// other case hides it. The car message must hold at least two characters, and
		// statusInfoData must be set.
		TextView chargeText = (TextView)activity.findViewById(R.id.ChargeText);
		if(air_valid && ("1".equals(air_status))){
			// エアコン動作中の場合は表示しない
			chargeText.setText("");
			layout.setVisibility(View.GONE);

		} else if(charge_status && !("0".equals(charge))){
			// 充電完了の場合は、残り時間の変わりに充電完了のメッセージをだす
			if("02".equals(messageMode) || ("10".equals(messageMode) && "START_CHARGE".equals(command))){
				chargeText.setText(activity.getString(R.string.msg_ev_001a_message_charge_time_clc));
				layout.setVisibility(View.VISIBLE);
			} else if(charge_mode_status){
				//表示
				String chargeTime = "";
				String mode = "";
				// 充電モード判定
				if("0".equals(chargeMode)){
					// Each charge mode picks its own value field, which util.makeChargeTime turns
					// into display text together with the car update time.
					mode = carInfoData.getMode0_value();
				} else if("1".equals(chargeMode)){
					mode = carInfoData.getMode1_value();
				} else if("2".equals(chargeMode)){
					mode = carInfoData.getMode2_value();
				} else {
					chargeText.setText("");
					layout.setVisibility(View.GONE);
					return;
				}
				try{
					// 充電時間をセットする
					chargeTime = util.makeChargeTime(chargeMode, mode, carInfoData.getUpdate());
					// A null from makeChargeTime and a NumberFormatException both hide the layout
					// instead of showing a partial text.
					if(chargeTime==null){
						chargeText.setText("");
						layout.setVisibility(View.GONE);
					}else{
						chargeText.setText(chargeTime);
						layout.setVisibility(View.VISIBLE);
					}
				} catch (NumberFormatException nfe) {
					// 数値不正の場合、残り時間非表示
					chargeText.setText("");
					layout.setVisibility(View.GONE);
				}
			} else {
				chargeText.setText("");
				layout.setVisibility(View.GONE);
			}
		} else {
			chargeText.setText("");
			layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 充電タイマー時間更新
	 *
	 */
	private void updateChargeTimerText(){
		ImageView imView = (ImageView)activity.findViewById(R.id.BatteryTimer);
		TextView timerText = (TextView)activity.findViewById(R.id.TimerText);
		LinearLayout layout = (LinearLayout)activity.findViewById(R.id.TimerLayout);
		// The timer line reads as start time, then the range sign, then either the full-charge
		// label or a target charge value with its unit.
		if(checkChargeTimerValid()){
			String chargeTimerText = "";
			// タイマー時刻を設定
			chargeTimerText += util.convertTimerTime(carInfoData.getTimer1_start_time());
			// 「～」の追加
			chargeTimerText += activity.getString(R.string.lbl_ev_001a_range_sign);
			// The target charge is turned into a segment. Segment 8 or timer mode "0" shows the
			// full-charge label. Any other segment is turned back with segToSoc and followed by
			// the charge unit label.
			int soc = SegmentTransrator.socToSeg(carInfoData.getTimer1_target_soc_value());
			// flg=true 満充電の文言を表示 flg=false 充電SOCの値を表示
			boolean flg = soc == 8 || "0".equals(carInfoData.getTimer1_mode());
			// SOCチャージ（8の場合も満充電の文言とする）
			if(flg){
				// 満充電の場合は満充電の文言を表示
				chargeTimerText += activity.getString(R.string.lbl_ev_001a_charge_limit);
			}else{
				// SOCが存在する場合、充電SOCの値をセットする
				chargeTimerText += SegmentTransrator.segToSoc(soc);
				chargeTimerText += activity.getString(R.string.lbl_ev_001b_charge_soc);
			}
			timerText.setText(chargeTimerText);
			layout.setVisibility(View.VISIBLE);
			imView.setVisibility(View.VISIBLE);
		}else{
			timerText.setText("");
			layout.setVisibility(View.GONE);
			imView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 充電タイマー表示可能か判断する
	 *
	 * @return
	 */
	private boolean checkChargeTimerValid(){
		// The timer is shown only when it is valid, timer_set is "1", the target charge is valid
		// and its segment is above 0; any exception while reading gives false.
		boolean flg = false;
		try {
			// 充電タイマー有効、設定有効かチェック
			if(carInfoData.isTimer_valid() && "1".equals(carInfoData.getTimer_set())){
				// 充電予約ありの場合、SOCが無効、SOCが0なら表示しない
				if(carInfoData.isTimer1_target_soc_valid() == false){
					flg = false;
				}else if(SegmentTransrator.socToSeg(carInfoData.getTimer1_target_soc_value()) <= 0){
					// SOCが空の場合
					flg = false;
				}else{
					flg = true;
				}
			}
		} catch (Exception e) {
			flg = false;
		}
		return flg;
	}

	/**
	 * 空調タイマー文字更新
	 *
	 */
	private void updateAconTimerText(){
		// 平日部分の取得
		String weekdaySet = aconTimerInfoData.getWeekday_set();
		String weekdayTime = aconTimerInfoData.getWeekday_start_time();

		// 休日部分の取得
		String holidaySet = aconTimerInfoData.getHoliday_set();
		String holidayTime = aconTimerInfoData.getHoliday_start_time();

		// 無効時間「--:--」を保持
		String invalidTime = activity.getString(R.string.lbl_ev_001a_invalid_time_num);

		LinearLayout layout = (LinearLayout)activity.findViewById(R.id.AconLayout);
		// The on-state is matched against a resource string, and the invalid time string marks a
		// time that is not set.
		String status = activity.getString(R.string.lbl_ev_001a_timer_on);

		// 休日部分表示用
		String holidayText = "";

		// The holiday part appears only when its switch is on and its time is set, as the holiday
		// label followed by the formatted time.
		if (status.equals(holidaySet)) {
			// 休日空調ONかつ空調タイマー時刻が「--:--」ではない場合
			if (!invalidTime.equals(holidayTime)) {
				// 休日を設定
				holidayText += activity.getString(R.string.lbl_ev_001a_holiday);
				// 空調開始時刻の「:」を挿入
				holidayText += util.convertTimerTime(holidayTime);
			}
		}

		// 曜日部分表示用
		String weekText = "";

		// When the weekday time is also shown, the holiday part goes in brackets after it: weekday
		// time, opening bracket, holiday label and time, closing bracket. A holiday part alone
		// stays unbracketed.
		if (status.equals(weekdaySet)) {
			// 平日空調ONかつ空調タイマー時刻が「--:--」ではない場合
			if (!invalidTime.equals(weekdayTime)) {
				// 空調ONの時刻をセット
				weekText += util.convertTimerTime(weekdayTime);
				if(!"".equals(holidayText)){
					// 休日もセットされていたら( )でくくる
					holidayText = activity.getString(R.string.lbl_ev_001a_parentheses_open) + holidayText + activity.getString(R.string.lbl_ev_001a_parentheses_close);
				}
			}
		}

		// 平日休日共にセットされていない場合は非表示
		if(weekText.equals("") && holidayText.equals("")){
			// Nothing set on either day hides the whole air-con timer row.
			layout.setVisibility(View.GONE);
		}else{
			// 平日のみセットの場合は平日しか表示されない
			TextView timerText = (TextView)activity.findViewById(R.id.AconTimerText);
			timerText.setText(weekText + holidayText);
			layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 充電ボタン更新
	 *
	 */
	public void updateChargeBtn(){
		String charge_status = carInfoData.getCharge_status();
		boolean charge_valid = carInfoData.isCharge_valid();
		// The switch follows the car's charge status, and an invalid status forces it off.
		switchToggle(chargeTglBtn, charge_status, charge_valid);
	}

	/**
	 * 空調ボタン更新
	 *
	 */
	public void updateAirconBtn(){
		String aircon_status = carInfoData.getAircon_status();
		boolean aircon_valid = carInfoData.isAircon_valid();
		switchToggle(airconTglBtn, aircon_status, aircon_valid);
	}

	/**
	 * スイッチ処理
	 *
	 * @param swBtn
	 */
	private void switchToggle(SwitchCompat swBtn, String status, boolean status_valid){
		// isUserAction is false while setChecked runs, so the switch listener treats the change as
		// coming from car data; it is set true again afterwards.
		isUserAction = false;
		// ステータス無効時にはOFFを強制指定
		if(!status_valid){
			// An invalid status is treated as "0", so the switch is shown off and enabled.
			status = "0";
		}
		// A status other than "1" or "0" leaves the switch exactly as it was.
		if ("1".equals(status)) {
			swBtn.setEnabled(true);
			swBtn.setChecked(true);
		} else if ("0".equals(status)) {
			swBtn.setEnabled(true);
			swBtn.setChecked(false);
		}
		isUserAction = true;
	}

	/**
	 * トグルボタンの状態を反転させる
	 *
	 * @param swBtn
	 */
	public void reverseTgl(SwitchCompat swBtn){
		// isUserAction stays false after this flip. nowCharge and nowAircon set it back to true
		// when they next run with it false, without opening a dialog.
		isUserAction = false;
		swBtn.setChecked(!swBtn.isChecked());
		swBtn.setEnabled(true);
	}

	/**
	 * リモート操作実行状態の際はtrueを返す
	 *
	 * @return
	 */
	private boolean isRemote(){
		// Remote running means the remote status equals the run label from resources;
		// statusInfoData must have been set by a reply.
		String remoteStatus = statusInfoData.getRemote_Status();
		// リモート実行確認
		return activity.getString(R.string.lbl_ev_001a_remote_status_run).equals(remoteStatus);
	}

	/**
	 * バッテリー状態更新
	 *
	 */
	private void updateBattery(){
		TextView batText = (TextView)activity.findViewById(R.id.BatteryText);
		int battery = SegmentTransrator.socToSeg(carInfoData.getBattery_value());
		// Unlike the other flags, battery validity is a string compared with "true". A valid
		// segment from 0 to 8 picks its own image, and higher segments fall back to the inactive
		// drawable.
		if("true".equals(carInfoData.getBattery_valid()) && battery >= 0){
			batteryImage.setImageResource(getBatteryImage(battery));
			batText.setText(SegmentTransrator.segToSoc(battery));
		}else{
			// 未取得の場合
			batteryImage.setImageResource(getBatteryImage(BATT_CHARGE_UNKNOWN));
			batText.setText(activity.getString(R.string.lbl_ev_001a_invalid_text));
		}
	}

	/**
	 * アニメーション更新
	 *
	 */
	private void updateAnimation(){
		// アニメーション更新
		cableAnimationModel.cancelAnimation();
		// The previous cable animation is always stopped and cleared first, so a code of -1 leaves
		// no cable animation.
		cableAnimationModel.clearAnimation();
		// コード取得
		int code = checkPlugStatus();
		// The raw battery value is passed only when it is valid, otherwise "0".
		String batt = "true".equals(carInfoData.getBattery_valid()) ? carInfoData.getBattery_value() : "0";
		// アニメーションNON以外ならば選択開始
		if (code != -1) {
			cableAnimationModel.selectCodeAnimation(code, batt);
		}
	}

	/**
	 * チェック状態確認
	 *
	 */
	private int checkPlugStatus(){
		// ステータス取得(プラグ接続状態、充電状態、給電器状態、空調状態、バッテリー残量)
		boolean plug_status = carInfoData.isPlug_valid();
		// Besides returning the animation code, this sets the plug image and starts or stops the
		// fan animation.
		String plug = carInfoData.getPlug_status();
		boolean charge_status = carInfoData.isCharge_valid();
		String charge = carInfoData.getCharge_status();
		boolean plugbox_status = carInfoData.isEvse_valid();
		String plugbox = carInfoData.getEvse_status();
		boolean fan_status = carInfoData.isAircon_valid();
		// エアコン起動中か
		boolean fanOn = fan_status && "1".equals(carInfoData.getAircon_status());
		int battery = SegmentTransrator.socToSeg(carInfoData.getBattery_value());
		// battCheck stays true (battery empty or unknown) unless the battery is valid and its
		// segment is above 0.
		boolean battCheck = true;
		if("true".equals(carInfoData.getBattery_valid()) && battery > 0){
			battCheck = false;
		}

		// Result codes: 0 means charging, or plugged into an active supply, with the air-con on. 1
		// means charging, and 2 means charging with an empty or unknown battery. 3 means air-con
		// on with a known battery and no usable supply, 4 is the same with an empty or unknown
		// battery, and -1 means no animation. Example: charging with the air-con off and segment 5
		// gives 1; not charging, plug unknown, air-con on and segment 0 gives 4.
		int soc;

		// 充電中ステータス
		if(charge_status && "1".equals(charge)){
			// 充電中プラグイメージ表示
			plugImage.setImageResource(R.drawable.ev_pump_plugged);
			// エアコン起動中かチェック
			if(fanOn){
				soc = 0;
			}else if(battCheck){
				// バッテリーが0%の場合
				soc = 2;
			}else{
				soc = 1;
			}
		}else{
			// コネクタ有無状態
			soc = 4;
			// Outside charging the code starts at 4, and each branch below sets it to -1, 3 or 0
			// or leaves it at 4.
			if(!plug_status){
				// 未取得
				plugImage.setImageResource(R.drawable.ev_pump_deactive);
				if(!fanOn){
					// アニメーションNON
					soc = -1;
				}else if(!battCheck){
					soc = 3;
				}

			}else if(!"1".equals(plug)){
				// プラグ未接続
				plugImage.setImageResource(R.drawable.ev_pump_unplugged);
				if(!fanOn){
					// アニメーションNON
					soc = -1;
				}else if(!battCheck){
					soc = 3;
				}

			}else if(plugbox_status && !"0".equals(plugbox)){
				// 給電器対応、接続状態
				plugImage.setImageResource(R.drawable.ev_pump_plugged);
				// A plugged-in, active supply with the air-con on gives 0 whatever the battery;
				// with the air-con off there is no animation.
				if(fanOn){
					soc = 0;
				}else{
					soc = -1;
				}

			}else{
				// 給電器未対応
				plugImage.setImageResource(R.drawable.ev_pump_plugged_deactive);
				if(!fanOn){
					// アニメーションNON
					soc = -1;
				}else if(!battCheck){
					soc = 3;
				}
			}
		}

		// ファン設定
		if(fanOn && soc != -1){
			// The fan spins only when the air-con is on and a code other than -1 was chosen.
			fanBaseImage.setImageResource(R.drawable.ev_fan_on);
			fanAnimationModel.startAnimation();
		}else{
			fanBaseImage.setImageResource(R.drawable.ev_fan_off);
			fanAnimationModel.cancelAnimation();
		}

		return soc;
	}

	/**
	 * バッテリーイメージ取得
	 *
	 * @param segNum
	 * @return
	 */
	private int getBatteryImage(int segNum){
		// Segments 0 to 8 each have their own drawable; any other value, including
		// BATT_CHARGE_UNKNOWN, gives the inactive one.
		if(segNum==0){
			return R.drawable.phev_batt_00;
		}else if(segNum==1){
			return R.drawable.phev_batt_01;
		}else if(segNum==2){
			return R.drawable.phev_batt_02;
		}else if(segNum==3){
			return R.drawable.phev_batt_03;
		}else if(segNum==4){
			return R.drawable.phev_batt_04;
		}else if(segNum==5){
			return R.drawable.phev_batt_05;
		}else if(segNum==6){
			return R.drawable.phev_batt_06;
		}else if(segNum==7){
			return R.drawable.phev_batt_07;
		}else if(segNum==8){
			return R.drawable.phev_batt_08;
		}
		return R.drawable.phev_batt_deactive;
	}

	/**
	 * 充電トグルアニメーション
	 *
	 * @param flg
	 */
	public void nowCharge(boolean flg){
		// flg is the switch's new checked state. The first on-state caused by car data jumps to
		// the on view without animating; later ones animate.
		if(flg){
			// 開始
			if(isFirstChgAnim && isUserAction == false){
				chargeTglAnimation.setOnView();
			}else{
				chargeTglAnimation.startOnAnimation();
			}
			// isFirstChgAnim is cleared after the first change in either direction, so only the
			// first programmatic change skips the animation.
			isFirstChgAnim = false;
			// アニメーション処理
			if(isUserAction == false){
				// A programmatic change only restores isUserAction; the dialogs below run only for
				// user taps.
				isUserAction = true;
			}else{
				// ロック状態を解除
				isDialogLock = false;
				// isDialogLock is reset so the next dialog button acts once, and the switch stays
				// disabled until a button enables it again.
				chargeTglBtn.setEnabled(false);

				// ステータス取得
				boolean plug_status = carInfoData.isPlug_valid();
				String plug = carInfoData.getPlug_status();
				boolean plugbox_status = carInfoData.isEvse_valid();
				String plugbox = carInfoData.getEvse_status();
				// Dialog choice: plug valid and "0" shows the plug-off error, and supply valid and
				// "0" shows the supply-off error. Plug "1" asks to start charging, and anything
				// else shows a generic error. Each error's OK runs onClickChargeCancel, which
				// flips the switch back.
				if(plug_status && "0".equals(plug)){
					AlertDialog alert = activity.createErrorAlert("", activity.getString(R.string.msg_ev_001a_message_plug_off), onClickChargeCancel);
					showAlert(alert);
				}else if(plugbox_status && "0".equals(plugbox)){
					AlertDialog alert = activity.createErrorAlert("", activity.getString(R.string.msg_ev_001a_message_evse_off), onClickChargeCancel);
					showAlert(alert);
				}else if(plug_status && "1".equals(plug)){
					AlertDialog alert = activity.createTwoBtnDialog("", activity.getString(R.string.msg_ev_001a_message_charge_start), activity.getString(R.string.btn_ev_start), activity.getString(R.string.btn_il_cancel), onClickChargeStart, onClickChargeCancel);
					showAlert(alert);
				}else{
					AlertDialog alert = activity.createErrorAlert("", activity.getString(R.string.msg_ev_001a_message_togle_clc_err), onClickChargeCancel);
					showAlert(alert);
				}
			}
		}else{
			// 停止
			if(isFirstChgAnim == false || isUserAction == true){
				// The off animation is skipped only for a first change that came from car data.
				chargeTglAnimation.startOffAnimation();
			}
			isFirstChgAnim = false;
			if(isUserAction == false){
				isUserAction = true;
			}else{
				// ロック状態を解除
				isDialogLock = false;
				chargeTglBtn.setEnabled(false);
				// Stopping always asks for confirmation; stop sends reqType 4 through
				// onClickChargeStop, and cancel flips the switch back.
				AlertDialog alert = activity.createTwoBtnDialog("", activity.getString(R.string.msg_ev_001a_message_charge_stop), activity.getString(R.string.btn_ev_stop), activity.getString(R.string.btn_il_cancel), onClickChargeStop, onClickChargeCancel);
				showAlert(alert);
			}
		}
	}

	/**
	 * エアコントグルアニメーション
	 *
	 * @param flg
	 */
	public void nowAircon(boolean flg){
		// Follows the same pattern as nowCharge, using the air-con switch, its animation model and
		// isFirstAirAnim.
		if(flg){
			// 開始
			if(isFirstAirAnim && isUserAction == false){
				airconTglAnimation.setOnView();
			}else{
				airconTglAnimation.startOnAnimation();
			}
			isFirstAirAnim = false;
			// アニメーション処理
			if(isUserAction == false){
				isUserAction = true;
			}else{
				// ロック状態を解除
				isDialogLock = false;
				airconTglBtn.setEnabled(false);
				// ステータス取得
				String plug = carInfoData.getPlug_status();
				boolean plug_status = carInfoData.isPlug_valid();
				// コネクタなし判別
				if(plug_status && "0".equals(plug)){
					// コネクタなし時の確認
					AlertDialog alert = activity.createTwoBtnDialog("", activity.getString(R.string.msg_ev_001a_message_aircon_start_check), activity.getString(R.string.btn_ev_start), activity.getString(R.string.btn_il_cancel), onClickAirconStart, onClickAirconCancel);
					// Start sends reqType 5 through onClickAirconStart, and cancel flips the
					// switch back through onClickAirconCancel.
					showAlert(alert);
				}else{
					// ダイアログ表示
					AlertDialog alert = activity.createTwoBtnDialog("", activity.getString(R.string.msg_ev_001a_message_aircon_start_check), activity.getString(R.string.btn_ev_start), activity.getString(R.string.btn_il_cancel), onClickAirconStart, onClickAirconCancel);
					showAlert(alert);
				}
			}
		}else{
			// 停止
			if(isFirstAirAnim == false || isUserAction == true){
				airconTglAnimation.startOffAnimation();
			}
			isFirstAirAnim = false;
			if(isUserAction == false){
				isUserAction = true;
			}else{
				// ロック状態を解除
				isDialogLock = false;
				airconTglBtn.setEnabled(false);
				// ダイアログ表示
				AlertDialog alert = activity.createTwoBtnDialog("", activity.getString(R.string.msg_ev_001a_message_aircon_stop), activity.getString(R.string.btn_ev_stop), activity.getString(R.string.btn_il_cancel), onClickAirconStop, onClickAirconCancel);
				// Stop sends reqType 6 through onClickAirconStop, and cancel flips the switch
				// back.
				showAlert(alert);
			}
		}
	}

	/**
	 * 更新処理
	 *
	 */
	public void update(){
		// 実行中の通信を中断する
		if(remoteController != null){
			// Any command or query still out is cancelled, the periodic check stopped and the
			// animation hidden before the query with reqType 1, whose reply receiveEVInfo passes
			// to requestUpdate.
			remoteController.cancel();
		}
		if(evInfoDownloader != null){
			evInfoDownloader.cancel();
		}
		execRemoteAnim(false);
		task.stopStateCheckTimer();
		// EV車両情報問い合わせを開始する
		requestEvInfo(1);
	}

	/**
	 * 画面復帰時の処理
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void refresh(int requestCode, int resultCode, Intent data){
		// Only request code 0 with result data counts. No query is sent here, but state and
		// reqType are set so that the next resume takes the STATE_CHK_ST branch and calls
		// requestEvInfo(7).
		if(requestCode == 0 && data != null){
			// リモートアニメーション
			execRemoteAnim(true);
			state = STATE_CHK_ST;
			reqType = 7;
		}
	}

	/**
	 * ステータスチェック
	 *
	 */
	public void statusCheck(){
		// Each call sends a fresh status query with reqType 7. Its reply reaches receiveEVInfo,
		// which starts the timer again if the remote operation is still running.
		requestEvInfo(7);
	}

	/**
	 * 充電開始押下
	 */
	public DialogInterface.OnClickListener onClickChargeStart = (dialog, which) -> {
		// isDialogLock lets only the first press of a dialog button act; nowCharge and nowAircon
		// clear it when they open a dialog.
		if(!isDialogLock){
			isDialogLock = true;
			// The command is sent only while idle; otherwise nothing is sent and the switch stays
			// disabled.
			if(state == STATE_IDLE){
				requestRemote(3);
				// lockLayout(1) in requestRemote does not touch the switches, so the switch is
				// enabled again here.
				chargeTglBtn.setEnabled(true);
			}
		}
	};

	/**
	 * 充電停止OK
	 */
	public DialogInterface.OnClickListener onClickChargeStop = (dialog, which) -> {
		if(!isDialogLock){
			isDialogLock = true;
			if(state == STATE_IDLE){
				requestRemote(4);
				chargeTglBtn.setEnabled(true);
			}
		}
	};

	/**
	 * 充電停止キャンセル
	 */
	public DialogInterface.OnClickListener onClickChargeCancel = (dialog, which) -> {
		if(!isDialogLock){
			isDialogLock = true;
			// Cancel flips the switch back, and that flip opens no dialog because reverseTgl
			// clears isUserAction.
			reverseTgl(chargeTglBtn);
			chargeTglBtn.setEnabled(true);
		}
	};

	/**
	 * 空調開始OK
	 */
	public DialogInterface.OnClickListener onClickAirconStart = (dialog, which) -> {
		if(!isDialogLock){
			isDialogLock = true;
			// Same as onClickChargeStart, but with reqType 5 and the air-con switch.
			if(state == STATE_IDLE){
				requestRemote(5);
				airconTglBtn.setEnabled(true);
			}
		}
	};

	/**
	 * 空調停止OK
	 */
	public DialogInterface.OnClickListener onClickAirconStop = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if(!isDialogLock){
				isDialogLock = true;
				// Same as onClickChargeStop, but with reqType 6 and the air-con switch.
				if(state == STATE_IDLE){
					requestRemote(6);
					airconTglBtn.setEnabled(true);
				}
			}
		}
	};

	/**
	 * 空調開始キャンセル
	 */
	public DialogInterface.OnClickListener onClickAirconCancel = (dialog, which) -> {
		if(!isDialogLock){
			isDialogLock = true;
			// Same as onClickChargeCancel, for the air-con switch.
			reverseTgl(airconTglBtn);
			airconTglBtn.setEnabled(true);
		}
	};

	/**
	 * リモートコントローラ起動
	 */
	public DialogInterface.OnClickListener onClickRemote = (dialog, which) -> {
		// Used when a remote operation is already running and the car data has not changed. The
		// screen follows it with lock 2, the animation and the task timer, as receiveEVInfo does.
		state = STATE_TASK;
		lockLayout(2);
		//リモートアニメーション
		execRemoteAnim(true);
		// ステータスチェック開始
		task.startStateCheckTimer();
	};

	/**
	 * EV車両情報問い合わせ開始
	 */
	public DialogInterface.OnClickListener onClickUpdateStart = (dialog, which) -> requestRemote(2);

	/**
	 * EV車両情報問い合わせキャンセル
	 */
	public DialogInterface.OnClickListener onClickUpdateCancel = (dialog, which) -> {
		// トグルを元に戻す
		updateChargeBtn();
		// The switches are redrawn from the car data still held, and then the layout is unlocked.
		updateAirconBtn();
		//ロック解除
		lockLayout(0);
	};

	/**
	 * EV車両ステータスチェック
	 */
	public DialogInterface.OnClickListener onClickStatusCheck = (dialog, which) -> {
		//リモートアニメーション
		execRemoteAnim(true);
		// EV車両情報問い合わせを開始する
		requestEvInfo(7);
	};

	/**
	 * EV車両ステータスチェック画面更新なし
	 */
	public DialogInterface.OnClickListener onClickStatusCheckNoRemote = (dialog, which) -> requestEvInfo(8);

	/**
	 * エラーダイアログのOKが押下された時の処理を設定。
	 */
	public DialogInterface.OnClickListener onClickErrorAlert = (dialog, which) -> {
		// 起動直後の問い合わせでエラーの場合、Activityの終了
		if (reqType == 0)
			activity.finish();
	};

	/**
	 * AlertDialog表示
	 *
	 * @param alert
	 */
	private void showAlert(AlertDialog alert){
		// A dialog is shown only while the activity is not finishing, so replies that arrive as
		// the screen closes open nothing.
		if(!activity.isFinishing()){
			alert.show();
		}
	}

	/**
	 * ダイアログのOKが押下時を取得する。
	 *
	 * @return ダイアログのOKが押下時を取得する。
	 */
	public DialogInterface.OnClickListener getAlertListener(){
		// The returned listener closes the activity only when the failing request was the startup
		// query (reqType 0); after any other request the screen stays open.
		return onClickErrorAlert;
	}

	/**
	 * 空の処理
	 */
	public DialogInterface.OnClickListener onClickAlert = (dialog, which) -> {
	};
}
