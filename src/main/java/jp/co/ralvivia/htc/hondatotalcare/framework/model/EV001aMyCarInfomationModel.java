/*
 * Runs the car-information screen: it binds the activity's views, downloads the car's info and
 * shows range, battery, temperature, charge time, timers and plug and fan animations, and it sends
 * remote commands for status update, charge start or stop and air-conditioner start or stop.
 * requestType records which request is in flight, and receiveMessage, called with the finished
 * manager, dispatches on it to check the result and then show data, open a dialog or start
 * polling. While the car reports a running remote operation, makeTimer schedules a poll every 15
 * seconds that downloads the info again as type 7 until the status changes. The flags
 * isRequesting, isEvApi, isReCarInfo and isReStatusCheck carry state from pause to resume so that
 * cancelled requests and polls are sent again. The first resume binds the view fields that most
 * other methods use.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV001aMyCarInfomationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002aSettingTimerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004aInfoActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aButtonAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aCableAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aFanAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.animation.EV001aRemoteAnimationModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;
import jp.ne.taldevo.framework.api.TaldevoEVInfoDownloader;
import jp.ne.taldevo.framework.api.TaldevoEVRemoteController;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVInfoReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVStatusInfoData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.util.Utility;

/**
 * EVマイカー情報画面モデルクラス
 */
public class EV001aMyCarInfomationModel extends EV001aMyCarInfomationConst implements Serializable {

	private static final long serialVersionUID = 1L;

	/** アクティビティ保存用 */
	private EV001aMyCarInfomationActivity activity;
	/** ユーティリティクラス */
	private EV001aMyCarInfomationUtil util = null;
	/** EV情報リクエストデータ */
	private TaldevoEVInfoReqData evInfoReqData = null;
	/** リモート制御 */
	private TaldevoEVRemoteController remoteController = null;
	/** エラーメッセージ */
	private String errMsg = "";
	/** 初回起動、アプリ起動判断フラグ */
	private boolean isOnce = true;
	/** ステータス更新時スレットハンドラ */
	private Handler checkStatusHandler = new Handler();
	/** リモートアニメーション */
	public EV001aRemoteAnimationModel remoteAnimation;
	/** リモート中判断フラグ */
	private boolean isRequesting = false;
	/** API実行判断フラグ */
	private boolean isEvApi = false;
	/** API再実行フラグ */
	private boolean isReCarInfo = false;
	/** リモートロック中判断フラグ */
	private boolean isRemoteLock = false;
	/** ステータス更新判断フラグ */
	private boolean isStatusCheck = false;
	/** ステータス更新再実行判断フラグ */
	private boolean isReStatusCheck = false;
	/** リクエストタイプ */
	public int requestType = 0;
	/** データ取得時の更新日時 */
	public Date dataUpdate = new Date(0);
	/** ケーブル接続状態アニメーション */
	private EV001aCableAnimationModel cableAnimationModel;
	/** 充電スイッチアニメーション */
	public EV001aButtonAnimationModel chargeTglAnimation;
	/** エアコンスイッチアニメーション */
	public EV001aButtonAnimationModel airconTglAnimation;
	/** スイッチロック時判断フラグ */
	public boolean isTglValid = true;
	/** 充電スイッチ初回アニメーション判断フラグ */
	private boolean isFirstChgAnim = true;
	/** エアコンスイッチ初回アニメーション判断フラグ */
	private boolean isFirstAirAnim = true;
	/** 背景アニメーション(バッテリ部) */
	private ImageView batteryImage;
	/**
	 * Switched between the fan-on and fan-off drawables by checkPlugStatus on every animation
	 * update.
	 */
	private ImageView fanBaseImage;
	/**
	 * Started or cancelled together with fanBaseImage in checkPlugStatus; it is built once in
	 * initView and, unlike the cable animation, is not dropped on pause.
	 */
	private EV001aFanAnimationModel fanAnimationModel;
	/** 背景アニメーション(プラグ部) */
	private ImageView plugImage;

	/** EV情報データ(取得全般) */
	public TaldevoEVCarInfoData carInfoData;
	/** EV状態データ */
	private TaldevoEVStatusInfoData statusInfoData;
	/** EVエアコンタイマーデータ */
	private TaldevoEVAconTimerInfoData aconTimerInfoData;
	/** ブロッククラス */
	private ProgressBlockerLayout blocker;
	/** マイカーデータ保管用 */
	public LocalData mLocalData;
	/** 更新ボタン */
	public ImageButton updateBtn;
	/** 充電スイッチ */
	public SwitchCompat chargeTgl;
	/** エアコンスイッチ */
	public SwitchCompat airconTgl;
	/** タイマー設定ボタン */
	public Button timerSettingBtn;
	/** メッセージボタン */
	public Button messageBtn;
	/** アニメーション帯OFF文字 */
	public TextView chargeOffText;
	/** アニメーション帯ON文字 */
	public TextView chargeOnText;
	/** アニメーション帯左帯 */
	public ImageView chargeOnLeft;
	/** アニメーション帯右帯 */
	public ImageView chargeOnRight;
	/** アニメーション帯アイコン */
	public ImageView chargeIcon;
	/** アニメーション帯OFF文字 */
	public TextView airconOffText;
	/** アニメーション帯ON文字 */
	public TextView airconOnText;
	/** アニメーション帯左帯 */
	public ImageView airconOnLeft;
	/** アニメーション帯右帯 */
	public ImageView airconOnRight;
	/** アニメーション帯アイコン */
	public ImageView airconIcon;

	/**
	 * コンストラクタ
	 * @param activity EV001aMyCarInfomationActivity
	 */
	public EV001aMyCarInfomationModel(EV001aMyCarInfomationActivity activity) {
		this.activity = activity;
		// The helper is used only by viewCharge, to build the remaining charge-time text.
		util = new EV001aMyCarInfomationUtil(this.activity);
	}

	/**
	 * アプリ起動時、または画面から戻ってきたときの処理
	 */
	public void resume() {
		// isOnce stays true until receiveResume handles a successful type 0 response, so until
		// then every resume binds the views again and resends the initial request.
		if (isOnce) {
			this.initView();
			// The shared instance receives the car and timer data in getData and supplies the car
			// data that clickTimerBtn edits.
			mLocalData = LocalData.getInstance();
		}
		// 初回起動時、またはAPI再実行時に車両情報を取得
		if (isReCarInfo || isOnce) {
			// If a remote command was cut off by pause, no info request is sent here; the
			// animation is redrawn from the data already held and the command is sent again below.
			if (!isRequesting) {
				// Type 0 makes receiveMessage treat the answer as an initial load: it ends remote
				// mode and, on success, calls receiveResume.
				requestType = 0;
				// The reloaded data restarts polling through checkRemote when a remote is running.
				isReStatusCheck = false;
				this.requestEvInfo();
			} else {
				// Redraws the plug and fan state from the carInfoData of the last download.
				updateAnimation();
			}
		} else {
			// On a plain return no request is made; the cable animation that pause dropped through
			// finishHandler is rebuilt here.
			this.updateAnimation();
		}
		// リモート要求からの画面遷移時処理
		if (isRequesting) {
			// pause cancelled the controller but left isRequesting true, so the screen is locked
			// and a new controller is sent with the saved requestType.
			this.lockLayout(true);
			this.requestRemote(requestType);
		}
		// ステータス更新時遷移処理
		if (isReStatusCheck) {
			// pause sets isReStatusCheck when polling was active; makeTimer schedules the poll 15
			// seconds from now and clears the flag.
			makeTimer();
		}
	}

	/**
	 * バックグラウンド時やアプリ終了時の処理
	 */
	public void pause() {
		// Cancelling stops the response from reaching the activity while the screen is away; the
		// flags set below decide what resume sends again.
		if (this.remoteController != null) {
			this.remoteController.cancel();
		}
		if (this.evInfoDownloader != null) {
			this.evInfoDownloader.cancel();
		}
		// Any cancelled info download, including a type 7 poll, is fetched again on resume as a
		// type 0 load.
		if (isEvApi) {
			isReCarInfo = true;
		}
		if (isStatusCheck) {
			isReStatusCheck = true;
		}
		// Removes a pending poll so that no request starts while the screen is paused.
		this.checkStatusHandler.removeCallbacks(this.checkStatusRun);
		finishHandler();
		// 画面ロック解除
		this.lockLayout(false);
	}

	/**
	 * ハンドラ終了処理
	 */
	private void finishHandler() {
		// Stops and drops the cable animation; updateAnimation builds a new one from the current
		// data.
		if (this.cableAnimationModel != null) {
			this.cableAnimationModel.cancelAnimation();
			this.cableAnimationModel.clearAnimation();
			this.cableAnimationModel = null;
		}
	}

	/**
	 * 画面UI設定初期化
	 */
	private void initView() {
		// ボタン設定
		buttonInit();
		// リモートアニメーション
		remoteAnimation = new EV001aRemoteAnimationModel(activity);
		// トグルアニメーション
		this.btnAnimInit();
		// コネクタアニメーション
		cableAnimationModel = new EV001aCableAnimationModel(activity);
		// 冷却ファンアニメーション
		fanAnimationModel = new EV001aFanAnimationModel(activity);
		// These images are changed later by viewRemainBattery and checkPlugStatus; the blocker
		// found next is the overlay that lockLayout shows and clears.
		batteryImage = (ImageView) this.activity.findViewById(R.id.BatteryImg);
		fanBaseImage = (ImageView) this.activity.findViewById(R.id.FanBaseImage);
		plugImage = (ImageView) this.activity.findViewById(R.id.PlugImage);
		// ブロッククラス
		blocker = (ProgressBlockerLayout) this.activity.findViewById(R.id.blocker);
		// ロック状態をクリア
		this.blocker.clearLock();
	}

	/**
	 * ボタン設定
	 */
	private void buttonInit() {
		// The click and checked-change handlers are fields of the activity, so each event goes
		// back through the activity.
		this.updateBtn = (ImageButton) this.activity.findViewById(R.id.UpdateBtn);
		this.chargeTgl = (SwitchCompat) this.activity.findViewById(R.id.ChargeTglBtn);
		this.airconTgl = (SwitchCompat) this.activity.findViewById(R.id.AirconTglBtn);
		this.timerSettingBtn = (Button) this.activity.findViewById(R.id.TimerSettingBtn);
		this.messageBtn = (Button) this.activity.findViewById(R.id.MessageBtn);
		// イベントの設定
		this.updateBtn.setOnClickListener(this.activity.updateClick);
		// SwitchCompat also fires these listeners when setChecked is called in code, which is why
		// switchToggle and changeTgl clear isTglValid around those calls, and clickCharge and
		// clickAircon read it to skip their dialogs.
		this.chargeTgl.setOnCheckedChangeListener(this.activity.chargeChange);
		this.airconTgl.setOnCheckedChangeListener(this.activity.airconChange);
		this.timerSettingBtn.setOnClickListener(this.activity.timerClick);
		this.messageBtn.setOnClickListener(this.activity.messageClick);
	}

	/**
	 * トグルアニメーション設定
	 */
	private void btnAnimInit() {
		this.chargeOffText = (TextView) this.activity.findViewById(R.id.ChargeOffText);
		this.chargeOnText = (TextView) this.activity.findViewById(R.id.ChargeOnText);
		this.chargeOnLeft = (ImageView) this.activity.findViewById(R.id.ChargeOnLeft);
		this.chargeOnRight = (ImageView) this.activity.findViewById(R.id.ChargeOnRight);
		this.chargeIcon = (ImageView) this.activity.findViewById(R.id.ChargeIcon);
		// Each switch animation is built from the switch, its left and right strips, its off and
		// on labels and its icon, scaled by the screen density.
		this.chargeTglAnimation = new EV001aButtonAnimationModel(chargeTgl, chargeOnLeft, chargeOnRight,
				chargeOffText, chargeOnText, chargeIcon, activity.getResources().getDisplayMetrics().density);

		this.airconOffText = (TextView) this.activity.findViewById(R.id.AirconOffText);
		this.airconOnText = (TextView) this.activity.findViewById(R.id.AirconOnText);
		this.airconOnLeft = (ImageView) this.activity.findViewById(R.id.AirconOnLeft);
		this.airconOnRight = (ImageView) this.activity.findViewById(R.id.AirconOnRight);
		this.airconIcon = (ImageView) this.activity.findViewById(R.id.AirconIcon);

		this.airconTglAnimation = new EV001aButtonAnimationModel(airconTgl, airconOnLeft, airconOnRight,
				airconOffText,
				airconOnText, airconIcon, activity.getResources().getDisplayMetrics().density);
	}

	/**
	 * 画面ロックの切り替え
	 *
	 * @param flag	true:画面ロック
	 * 				false:画面ロック解除
	 */
	public void lockLayout(boolean flag) {
		// Locking disables every control and shows the blocker with a message; requestEvInfo and
		// the dialog handlers for remote commands lock before they send.
		if (flag) {
			// 画面ロック
			this.lockChargeBtn(true);
			this.lockAirconBtn(true);
			this.updateBtn.setEnabled(false);
			this.timerSettingBtn.setEnabled(false);
			this.messageBtn.setEnabled(false);
			this.blocker.setLock(activity.getString(R.string.lbl_il_scerch));
		} else {
			// While remote mode holds isRemoteLock, unlocking leaves both switches and the timer
			// button disabled so a running remote operation cannot be changed; update and message
			// stay usable.
			if (!isRemoteLock) {
				this.lockChargeBtn(false);
				this.lockAirconBtn(false);
				this.timerSettingBtn.setEnabled(true);
			}
			this.updateBtn.setEnabled(true);
			this.messageBtn.setEnabled(true);
			// 画面ロックの切り替え
			this.blocker.clearLock();
		}
	}

	/**
	 * 充電スイッチ＆テキストボタンの切り替え
	 *
	 * @param flag	true:充電スイッチ＆テキストロック
	 * 				false:充電スイッチ＆テキストロック解除
	 */
	public void lockChargeBtn(boolean flag) {
		// Greying both labels together with disabling the switch gives the locked look; the white
		// colour brings them back.
		if (flag) {
			this.chargeTgl.setEnabled(false);
			this.chargeOnText.setTextColor(activity.getResources().getColor(R.color.gray));
			this.chargeOffText.setTextColor(activity.getResources().getColor(R.color.gray));
		} else {
			this.chargeTgl.setEnabled(true);
			this.chargeOnText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
			this.chargeOffText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
		}
	}

	/**
	 * エアコンスイッチ＆テキストの切り替え
	 *
	 * @param flag	true:エアコンスイッチ＆テキストロック
	 * 				false:エアコンスイッチ＆テキストロック解除
	 */
	public void lockAirconBtn(boolean flag) {
		// Same pattern as lockChargeBtn, applied to the air-conditioner switch and its labels.
		if (flag) {
			this.airconTgl.setEnabled(false);
			this.airconOnText.setTextColor(activity.getResources().getColor(R.color.gray));
			this.airconOffText.setTextColor(activity.getResources().getColor(R.color.gray));
		} else {
			this.airconTgl.setEnabled(true);
			this.airconOnText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
			this.airconOffText.setTextColor(activity.getResources().getColor(R.color.COLOR_white));
		}
	}

	/**
	 * EV車両情報リクエストの送信
	 */
	public void requestEvInfo() {
		// 画面ロック
		this.lockLayout(true);
		// EV情報リクエストデータ生成
		this.evInfoReqData = new TaldevoEVInfoReqData();
		// One download asks for all info in Japanese; the car, status and air-conditioner timer
		// parts are read back in getData.
		this.evInfoReqData.setCmd(TaldevoEVInfoReqData.CmdType.CmdTypeAll);
		this.evInfoReqData.setLang(TaldevoEVInfoReqData.LangType.LangTypeJap);

		// EV情報ダウンローダ準備
		this.evInfoDownloader = new TaldevoEVInfoDownloader(activity);
		// Callers must set requestType first, since receiveMessage uses it to pick how the
		// response is handled; callers use 0, 1 and 7.
		this.evInfoDownloader.setReqdata(this.evInfoReqData);
		// リスナー登録
		this.evInfoDownloader.addManagerListener(this.activity);
		// HTTPリクエスト開始
		this.evInfoDownloader.start();
		// isEvApi stays true until receiveMessage handles type 0, 1 or 7, so pause knows to mark
		// the download for resume.
		this.isEvApi = true;
	}

	/**
	 * リモート要求の送信
	 * @param requestType リクエストのタイプ
	 */
	public void requestRemote(int requestType) {
		// リモート準備
		this.remoteController = new TaldevoEVRemoteController(activity);
		// selectCmdType maps 2 to 6 to commands and gives null for any other value.
		TaldevoEVRemoteController.CmdType type = this.selectCmdType(requestType);
		this.remoteController.setCmd(type);
		this.remoteController.setLang(TaldevoEVRemoteController.LangType.LangTypeJap);

		// リスナー登録
		this.remoteController.addManagerListener(this.activity);
		// Stored so receiveMessage picks the matching branch and resume can send the same command
		// again after a pause.
		this.requestType = requestType;
		// HTTPリクエスト開始
		this.remoteController.start();
		// isRequesting blocks the dialog handlers from sending a second command until
		// receiveMessage clears it.
		this.isRequesting = true;

	}

	/**
	 * リモートコマンドの選択
	 *
	 * @param type requestType
	 * @return CmdType リモートコマンド列挙型
	 */
	public TaldevoEVRemoteController.CmdType selectCmdType(int type) {
		// For example, a switch turned on by the user leads through onClickChargeStart to
		// requestRemote(3), which maps here to CmdStartCharge.
		switch (type) {
		case 3:
			return TaldevoEVRemoteController.CmdType.CmdStartCharge;
		case 4:
			return TaldevoEVRemoteController.CmdType.CmdStopCharge;
		case 5:
			return TaldevoEVRemoteController.CmdType.CmdStartAcon;
		case 6:
			return TaldevoEVRemoteController.CmdType.CmdStopAcon;
		case 2:
			return TaldevoEVRemoteController.CmdType.CmdStatusUpdate;
		default:
			break;
		}
		return null;
	}

	/**
	 * ステータス更新リクエストの送信
	 */
	private void requestStatus() {
		// Type 7 marks a status poll; it reuses the full info download and is handled in the last
		// receiveMessage branch.
		this.requestType = 7;
		this.requestEvInfo();
	}

	/**
	 * APIレスポンス取得処理
	 *
	 * @param managerIF リトルフレームワークのマネージャー
	 * @return 0:正常、-1~-5:エラー
	 */
	public int receiveMessage(ManagerIF managerIF) {
		// errMsg is reset and then filled by errCheck or errRemoteCheck, so getErrMsg gives the
		// message that belongs to this response's code.
		errMsg = "";
		int returnFlag = 0;
		switch (requestType) {
		case 0:
			// For the initial load the flags are cleared and remote mode is ended whether or not
			// the check passed; on failure the activity can close the screen via checkReqType.
			returnFlag = errCheck(managerIF);
			this.isRequesting = false;
			this.endRemoteMode();
			this.isEvApi = false;
			this.isReCarInfo = false;
			if (returnFlag == 0) {
				// 初期車両情報リクエストのレスポンス
				this.receiveResume();
			}
			break;
		case 1:
			// Remote mode is not ended here because clickUpdate ended it before sending;
			// receiveRequestBtn can turn 0 into -4 when the download's result is "NG".
			returnFlag = errCheck(managerIF);
			// 車両情報更新リクエスト時のレスポンス
			this.isRequesting = false;
			this.isEvApi = false;
			this.isReCarInfo = false;
			if (returnFlag == 0) {
				returnFlag = this.receiveRequestBtn();
			}
			break;
		case 2:
			// Type 2 is the status-update command; success opens the accepted dialog, whose
			// handler starts polling.
			returnFlag = errRemoteCheck(managerIF);
			this.isRequesting = false;
			this.endRemoteMode();
			if (returnFlag == 0) {
				// リモート要求リクエストのレスポンス
				this.receiveRemoteCarInfo();
			}
			break;
		case 3:
			// When a charge command fails, changeTgl flips the switch back; for example, a switch
			// turned on for start charge returns to off.
			returnFlag = errRemoteCheck(managerIF);
			this.isRequesting = false;
			if (returnFlag == 0) {
				// 充電開始時のレスポンス
				this.receiveRemoteToggle();
			} else {
				// 異常終了時
				this.changeTgl(this.chargeTgl);
			}
			break;
		case 4:
			returnFlag = errRemoteCheck(managerIF);
			this.isRequesting = false;
			if (returnFlag == 0) {
				// 充電停止時のレスポンス
				this.receiveRemoteToggle();
			} else {
				// 異常終了時
				this.changeTgl(this.chargeTgl);
			}
			break;
		case 5:
			// The air-conditioner commands mirror the charge ones, reverting airconTgl on failure.
			returnFlag = errRemoteCheck(managerIF);
			this.isRequesting = false;
			if (returnFlag == 0) {
				// エアコンON時のレスポンス
				this.receiveRemoteToggle();
			}
			else {
				// 異常終了時
				this.changeTgl(this.airconTgl);
			}
			break;
		case 6:
			returnFlag = errRemoteCheck(managerIF);
			this.isRequesting = false;
			if (returnFlag == 0) {
				// エアコンOFF時のレスポンス
				this.receiveRemoteToggle();
			}
			else {
				// 異常終了時
				this.changeTgl(this.airconTgl);
			}
			break;
		// The poll result is applied only when errCheck returns 0; the layout is unlocked either
		// way and the code is passed back to the caller.
		case 7:
			returnFlag = errCheck(managerIF);
			// isStatusCheck is left set, so a poll still counts as active for pause until
			// receiveStatusCheck finds the remote status finished.
			this.isEvApi = false;
			if (returnFlag == 0) {
				this.receiveStatusCheck();
			}
			this.lockLayout(false);
			break;
		}
		// 0 means success, -1, -3 and -5 come from the checks, and -4 from errCheckBtn.
		return returnFlag;
	}

	/**
	 * ダイアログリスナー
	 */
	public DialogInterface.OnClickListener onClickListnerFinish = new DialogInterface.OnClickListener() {

		// Returned by checkReqType for type 0 errors; dismissing the dialog ends the activity.
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activityClose();
		}
	};

	/**
	 * Used as the cancel action of the retry dialog in receiveRequestBtn: both switches are set
	 * again from carInfoData.
	 */
	public DialogInterface.OnClickListener onClickListnerTglRtn = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// スイッチ状態の復帰
			checkChargeBtn();
			checkAirconBtn();
		}
	};

	/**
	 * For notices that need no action, such as the stale-date warning.
	 */
	public DialogInterface.OnClickListener onClickListner = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 何もしない
		}
	};

	/**
	 * Returned by checkReqType for errors on every type except 0, so the user can work with the
	 * screen again.
	 */
	public DialogInterface.OnClickListener onClickLockOutListner = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 画面ロック解除
			lockLayout(false);
		}
	};

	/**
	 * The cancel button of the charge dialogs puts the switch back to where it was before the user
	 * moved it.
	 */
	public DialogInterface.OnClickListener onClickChargeCancel = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// YES/NOダイアログでCANCELを押された場合の挙動
			changeTgl(chargeTgl);
		}
	};
	/**
	 * Same as onClickChargeCancel for the air-conditioner switch.
	 */
	public DialogInterface.OnClickListener onClickAirconCancel = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// YES/NOダイアログでCANCELを押された場合の挙動
			changeTgl(airconTgl);
		}
	};

	/**
	 * Used after a remote command was accepted: the layout lock is lifted, remote mode takes over
	 * and a type 7 poll is sent at once.
	 */
	public DialogInterface.OnClickListener onClickStatusCheck = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// リモート要求から帰ってきた時
			lockLayout(false);
			viewRemoteMode();
			requestStatus();
		}
	};

	/**
	 * Used when the car still reports a running remote operation: the next poll is scheduled
	 * instead of sent now.
	 */
	public DialogInterface.OnClickListener onClickRemote = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			makeTimer();
		}
	};

	/**
	 * Sends the status-update command (type 2); the isRequesting check stops it from starting
	 * while another command is pending.
	 */
	public DialogInterface.OnClickListener onClickUpdate = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (!isRequesting) {
				lockLayout(true);
				requestRemote(2);
			}
		}
	};

	/**
	 * Sends start charge (type 3) after the user confirms.
	 */
	public DialogInterface.OnClickListener onClickChargeStart = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (!isRequesting) {
				lockLayout(true);
				requestRemote(3);
			}
		}
	};

	/**
	 * Sends stop charge (type 4) after the user confirms.
	 */
	public DialogInterface.OnClickListener onClickChargeStop = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (!isRequesting) {
				lockLayout(true);
				requestRemote(4);
			}
		}
	};

	/**
	 * Sends air-conditioner start (type 5) after the user confirms.
	 */
	public DialogInterface.OnClickListener onClickAirconStart = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (!isRequesting) {
				lockLayout(true);
				requestRemote(5);
			}
		}
	};

	/**
	 * Sends air-conditioner stop (type 6) after the user confirms.
	 */
	public DialogInterface.OnClickListener onClickAirconStop = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (!isRequesting) {
				lockLayout(true);
				requestRemote(6);
			}
		}
	};

	/**
	 * ボタン更新時のアラートを切り替える
	 */
	public DialogInterface.OnClickListener checkReqType(int reqType) {
		// Picks the dialog action for an error: type 0 closes the screen, any other type only
		// unlocks the layout.
		if (reqType == 0) {
			// 初期車両情報取得時のエラーの場合は画面終了
			return onClickListnerFinish;
		} else {
			return onClickLockOutListner;
		}
	}

	/**
	 * 初期車両情報リクエストのレスポンス
	 */
	private void receiveResume() {
		// The new data is read, shown and, only on the first load, checked for age before the main
		// layout is made visible.
		this.getData();
		this.viewData();
		if (isOnce) {
			this.checkUpdateDate();
			isOnce = false;
		}
		// The main layout is made visible here, after the data has been filled in.
		LinearLayout main = (LinearLayout) this.activity.findViewById(R.id.MainLayout);
		main.setVisibility(View.VISIBLE);
		this.lockLayout(false);
	}

	/**
	 * 車両情報更新リクエストのレスポンス
	 */
	private int receiveRequestBtn() {
		this.getData();
		// errCheckBtn looks only at the result field of the new car data; -4 skips the display and
		// is returned.
		int returnFlag = this.errCheckBtn();
		if (returnFlag == 0) {
			// dataUpdate still holds the time of the last displayed data, because getData does not
			// touch it; equal times mean the car reported nothing new.
			if (this.dataUpdate.compareTo(this.carInfoData.getUpdate()) == 0) {
				// 更新なしの場合
				if ("runtime".equals(this.statusInfoData.getRemote_Status())) {
					// リモート実行中の場合
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_no_update);
					// The remote operation is still running, so the OK button schedules the next
					// poll through onClickRemote.
					this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickRemote));
				} else {
					// Offers to send the status-update command; cancel puts the switches back from
					// the data.
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_remote_error);
					this.showAlert(
							this.activity.createTwoBtnDialog("", defMsg,
									this.activity.getString(R.string.btn_ev_run),
									this.activity.getString(R.string.btn_il_cancel),
									this.onClickUpdate, this.onClickListnerTglRtn));
				}
			} else {
				// 車両情報を画面に反映
				this.viewData();
			}
		}
		this.lockLayout(false);
		return returnFlag;
	}

	/**
	 * リモート要求リクエストのレスポンス
	 */
	private void receiveRemoteCarInfo() {
		// Called after the status-update command succeeds; the layout is unlocked now and OK
		// starts remote mode and polling.
		String defMsg = this.activity.getString(R.string.msg_ev_001a_message_remote_apl_ok);
		this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickStatusCheck));
		this.lockLayout(false);
	}

	/**
	 * リモート要求成功時のレスポンス
	 */
	private void receiveRemoteToggle() {
		// Unlike receiveRemoteCarInfo, the layout stays locked here until onClickStatusCheck
		// unlocks it when the dialog is dismissed.
		String defMsg = this.activity.getString(R.string.msg_ev_001a_message_remote_apl_ok);
		this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickStatusCheck));
	}

	/**
	 * ステータス更新リクエストのレスポンス
	 */
	private void receiveStatusCheck() {
		this.getData();
		// "runtime" means the operation is still running, so another poll is scheduled; any other
		// status ends polling and shows the new data.
		if ("runtime".equals(this.statusInfoData.getRemote_Status())) {
			this.makeTimer();
		} else {
			// Removing any pending poll and clearing isStatusCheck stops pause from marking
			// polling for resume.
			this.checkStatusHandler.removeCallbacks(this.checkStatusRun);
			this.isStatusCheck = false;
			this.viewData();
			this.endRemoteMode();
		}
		this.lockLayout(false);
	}

	/**
	 * ステータス更新スレッドハンドラ
	 */
	private Runnable checkStatusRun = new Runnable() {
		// The status layout is hidden only if remote mode is not already active, so the animation
		// is not started twice.
		@Override
		public void run() {
			if (!isRemoteLock) {
				viewRemoteMode();
			}
			requestStatus();
		};
	};

	/**
	 * ステータス更新スレッドハンドラ作成
	 * 15秒後にステータス更新を実行
	 */
	private void makeTimer() {
		// isStatusCheck lets pause mark the poll for resume; clearing isReStatusCheck stops resume
		// from scheduling it again.
		this.isStatusCheck = true;
		this.isReStatusCheck = false;
		if (!isRemoteLock) {
			this.viewRemoteMode();
		}
		// A single delayed run of 15000 ms; polling repeats only because each type 7 response that
		// still reads "runtime" calls makeTimer again.
		this.checkStatusHandler.postDelayed(this.checkStatusRun, 15000L);
	}

	/**
	 * 最終更新時間の確認
	 */
	public void checkUpdateDate() {
		String defMsg = "";
		// Data older than one day selects the first message; for example, with data from three
		// days ago only this test passes.
		if (checkDate(Calendar.DATE, 1)) {
			defMsg = activity.getString(R.string.msg_ev_001a_message_car_outer);
		}
		// Data older than twelve days passes both tests, so this message replaces the earlier one.
		if (checkDate(Calendar.DATE, 12)) {
			defMsg = activity.getString(R.string.msg_ev_001a_message_car_sleep);
		}
		if (defMsg.equals("")) {
			// 何もしない
		} else {
			this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickListner));
		}
	}

	/**
	 * 期間を確認した結果
	 * @param dateTime 判断する時間単位
	 * @param termsNum 時間数
	 * @return true:比較される時間よりも小さい場合（古い日時）
	 */
	public boolean checkDate(int dateTime, int termsNum) {
		// For example, with DATE and 1 at noon on the tenth, the limit is noon on the ninth, and
		// data from 11:00 on the ninth returns true.
		Date updateDate = carInfoData.getUpdate();
		Calendar compareDate = Calendar.getInstance();
		compareDate.add(dateTime, -termsNum);
		return updateDate.before(compareDate.getTime());
	}

	/**
	 * データ取得
	 */
	public void getData() {
		// EV情報データの取得処理
		this.carInfoData = this.evInfoDownloader.getCar_info();
		this.mLocalData.setEv_car_info(this.carInfoData);
		this.statusInfoData = this.evInfoDownloader.getStatus_info();
		// EVエアコンタイマ情報データの取得処理
		this.aconTimerInfoData = this.evInfoDownloader.getAcon_info();
		this.mLocalData.setEv_acon_info(this.aconTimerInfoData);
	}

	/**
	 * 取得したデータを画面表示に反映
	 */
	public void viewData() {
		// viewLastUpdateDate runs first and stores dataUpdate for the next comparison in
		// receiveRequestBtn.
		this.viewLastUpdateDate();
		this.viewCruisingRange();
		this.viewRemainBattery();
		this.viewTemp();
		this.viewCharge();
		this.viewTimer();
		this.viewAconTimer();
		this.checkChargeBtn();
		this.checkAirconBtn();
		// If the car reports a running remote operation, remote mode starts and a type 7 poll is
		// sent at once.
		this.checkRemote();
		// チャージアニメーション
		this.updateAnimation();
	}

	/**
	 * ナビでの充電状態の表示
	 */
	public void viewUpdateStatus() {
		// The status text combines the message code of the car data with the command of the status
		// data.
		String strStatus = this.selectStatus(this.carInfoData.getMessage(), this.statusInfoData.getCommand());
		TextView updateText = (TextView) this.activity.findViewById(R.id.StatusText);
		updateText.setText(strStatus);
	}

	/**
	 * ナビでの充電状態の選択
	 *
	 * @param mode モード
	 * @param commandMode コマンドモード
	 * @return ナビの充電状態
	 */
	public String selectStatus(String mode, String commandMode) {
		// plug is needed only for the "01" code, where it picks the plug-connected or plug-removed
		// label.
		String plug = this.carInfoData.getPlug_status();
		String status = "";
		// Only a four-character message yields a code, from its first two characters; for example,
		// "0201" gives "02" and the start-charge label, and any other length gives "".
		if (mode.length() == 4) {
			status = mode.substring(0, 2);
		}
		if ("06".equals(status)) {
			return activity.getString(R.string.lbl_ev_001a_status_ignition_off);
		}
		if ("01".equals(status)) {
			if ("1".equals(plug)) {
				return activity.getString(R.string.lbl_ev_001a_status_status_plug_start);
			} else if ("0".equals(plug)) {
				return activity.getString(R.string.lbl_ev_001a_status_status_plug_end);
			} else {
				return "";
			}
		}
		if ("02".equals(status)) {
			return activity.getString(R.string.lbl_ev_001a_status_start_charge);
		}
		if ("10".equals(status)) {
			// Code "10" leaves the choice to the command name of the status data.
			return this.selectCommand(commandMode);
		}
		if ("03".equals(status)) {
			return activity.getString(R.string.lbl_ev_001a_status_stop_charge);
		}
		if ("04".equals(status)) {
			return activity.getString(R.string.lbl_ev_001a_status_start_ac);
		}
		if ("05".equals(status)) {
			return activity.getString(R.string.lbl_ev_001a_status_stop_ac);
		}
		return "";
	}

	/**
	 * コマンドごとのナビでの充電状態の選択
	 * @param str コマンド
	 * @return ナビの充電状態
	 */
	private String selectCommand(String str) {
		// Unknown or null commands give an empty label, and START_AC and START_AC_TIMER share one
		// label.
		if ("START_CHARGE".equals(str)) {
			return activity.getString(R.string.lbl_ev_001a_status_start_charge);
		}
		if ("STOP_CHARGE".equals(str)) {
			return activity.getString(R.string.lbl_ev_001a_status_stop_charge);
		}
		if ("START_AC".equals(str) || "START_AC_TIMER".equals(str)) {
			return activity.getString(R.string.lbl_ev_001a_status_start_ac);
		}
		if ("STOP_AC".equals(str)) {
			return activity.getString(R.string.lbl_ev_001a_status_stop_ac);
		}
		return "";
	}

	/**
	 * 最終更新時間を表示に反映
	 */
	private void viewLastUpdateDate() {
		// Kept so the next update request can tell whether the car sent newer data.
		this.dataUpdate = this.carInfoData.getUpdate();
		// The date pattern comes from a string resource and is followed by the update label.
		String displayData = this.convertDate(this.carInfoData.getUpdate(), this.activity.getString(R.string.lbl_ev_001a_date_date)) + " " + this.activity.getString(R.string.lbl_ev_001a_update_date);
		TextView updateText = (TextView) this.activity.findViewById(R.id.UpdateDateText);
		updateText.setText(displayData);
	}

	/**
	 * 表示フォーマットに整形された日付のString型データを取得
	 *
	 * @param date Date型データ
	 * @param format フォーマット指定子
	 * @return 表示フォーマットに整形された日付のString型データ
	 */
	private String convertDate(Date date, String format) {
		// A new formatter is built on each call with the pattern from the caller.
		SimpleDateFormat dataFormat = new SimpleDateFormat(format);
		return dataFormat.format(date);
	}

	/**
	 * 航続可能距離の表示
	 */
	private void viewCruisingRange() {
		boolean isValid = this.carInfoData.isCruising_range_valid();
		String crusingValue = this.carInfoData.getCruising_range_value();
		String crusingUnit = this.carInfoData.getCruising_range_unit();

		TextView crusingValueText = (TextView) this.activity.findViewById(R.id.CruisingRangeText);

		if (isValid) {
			// An empty or null value shows the invalid label as if the item were invalid; the unit
			// is set in every case.
			if (!"".equals(crusingValue) && crusingValue != null) {
				crusingValueText.setText(crusingValue);
			} else {
				crusingValueText.setText(this.activity.getString(R.string.lbl_ev_001a_invalid_text));
			}
		} else {
			crusingValueText.setText(this.activity.getString(R.string.lbl_ev_001a_invalid_text));
		}

		TextView crusingUnitText = (TextView) this.activity.findViewById(R.id.CruisingRangeUnitText);
		crusingUnitText.setText(crusingUnit);
	}

	/**
	 *  残バッテリー容量の表示
	 */
	private void viewRemainBattery() {
		// Battery validity is a string compared to "true", unlike the boolean validity getters
		// used for the other items.
		boolean isValid = "true".equals(this.carInfoData.getBattery_valid());
		String remainValue = this.carInfoData.getBattery_value();
		String remainUnit = this.carInfoData.getBattery_unit();

		TextView remainValueText = (TextView) this.activity.findViewById(R.id.BatteryText);

		if (isValid) {
			remainValueText.setText(remainValue);
			batteryImage.setEnabled(true);
			// The value is parsed as a double and rounded; for example, "45.6" becomes 46 and
			// selects the 41–50 image.
			batteryImage.setImageResource(this.getBatteryId((int) Math.round(Double.parseDouble(remainValue))));

		} else {
			remainValueText.setText(this.activity.getString(R.string.lbl_ev_001a_invalid_text));
			batteryImage.setEnabled(false);
			// -1 falls outside every range of getBatteryId, so the deactive image is used.
			batteryImage.setImageResource(this.getBatteryId(-1));
		}

		TextView remainUnitText = (TextView) this.activity.findViewById(R.id.BatteryUnitText);
		remainUnitText.setText(remainUnit);
	}

	/**
	 * 雰囲気温度の表示
	 */
	private void viewTemp() {
		boolean isValid = this.carInfoData.isTemp_valid();
		String tempValue = this.carInfoData.getTemp_value();
		String tempUnit = this.carInfoData.getTemp_unit();

		TextView tempValueText = (TextView) this.activity.findViewById(R.id.TempText);
		TextView tempUnitText = (TextView) this.activity.findViewById(R.id.TempUnitText);

		// The unit is set even when the value is invalid; only its colour changes.
		tempUnitText.setText(this.convertTempUnit(tempUnit));

		if (isValid) {
			tempValueText.setTextColor(activity.getResources().getColor(R.color.white));
			tempUnitText.setTextColor(activity.getResources().getColor(R.color.white));
			if (!"".equals(tempValue) && tempValue != null) {
				tempValueText.setText(tempValue);
			} else {
				tempValueText.setText(this.activity.getString(R.string.lbl_ev_001a_invalid_text));
			}
		} else {
			tempValueText.setTextColor(activity.getResources().getColor(R.color.gray));
			tempUnitText.setTextColor(activity.getResources().getColor(R.color.gray));
			tempValueText.setText(this.activity.getString(R.string.lbl_ev_001a_invalid_text));
		}
	}

	/**
	 * 雰囲気温度単位の表示
	 * @param unit API側からの単位
	 * @return 表示用の単位
	 */
	private String convertTempUnit(String unit) {
		// The unit from the data is upper-cased before comparison, and any unit that does not
		// match gives an empty label.
		if (this.activity.getString(R.string.lbl_ev_001a_temp_celsius).equals(unit.toUpperCase())) {
			return this.activity.getString(R.string.lbl_ev_001a_temp);
		}
		return "";
	}

	/**
	 * 充電時間の表示
	 */
	private void viewCharge() {
		// Each early return hides the charge section; it is shown only for a running charge start
		// or a valid time.
		boolean isValid = this.carInfoData.isCharge_valid();
		String chargeStatus = this.carInfoData.getCharge_status();
		boolean isModeValid = this.carInfoData.isCharge_mode_valid();
		String chargeMode = this.carInfoData.getCharge_mode();
		TextView chargeText = (TextView) this.activity.findViewById(R.id.ChargeText);
		LinearLayout chargeLayout = (LinearLayout) this.activity.findViewById(R.id.ChargeLayout);

		// An invalid air-conditioner reading is treated as off, so it never hides the charge
		// section.
		String air = this.carInfoData.getAircon_status();
		if (!this.carInfoData.isAircon_valid()) {
			air = "0";
		}

		String message = this.carInfoData.getMessage();
		// The mode is the first two characters of the message, the same code selectStatus uses.
		String mode = message.substring(0, 2);
		String command = this.statusInfoData.getCommand();

		// With the air conditioner on, no charge time is shown.
		if ("1".equals(air)) {
			chargeText.setText("");
			chargeLayout.setVisibility(View.GONE);
			return;
		}
		if (!isValid || "0".equals(chargeStatus)) {
			chargeText.setText("");
			chargeLayout.setVisibility(View.GONE);
			return;
		}
		// While a charge is starting, by code "02" or by code "10" with START_CHARGE, a
		// calculating message replaces the time.
		if ("02".equals(mode) || ("10".equals(mode) && "START_CHARGE".equals(command))) {
			chargeText.setText(activity.getString(R.string.msg_ev_001a_message_charge_time_clc));
			chargeLayout.setVisibility(View.VISIBLE);
			return;
		}
		if (!isModeValid) {
			chargeText.setText("");
			chargeLayout.setVisibility(View.GONE);
			return;
		}
		String chargeValue = "";
		// The charge mode "0", "1" or "2" picks which value is passed to the helper; any other
		// mode hides the section.
		if ("0".equals(chargeMode)) {
			chargeValue = this.carInfoData.getMode0_value();
		} else if ("1".equals(chargeMode)) {
			chargeValue = this.carInfoData.getMode1_value();
		} else if ("2".equals(chargeMode)) {
			chargeValue = this.carInfoData.getMode2_value();
		} else {
			chargeText.setText("");
			chargeLayout.setVisibility(View.GONE);
			return;
		}
		String charge = null;
		// A NumberFormatException or a null result from the helper hides the section instead of
		// showing bad text.
		try {
			// 表示文字列の作成
			charge = util.makeChargeTime(chargeMode, chargeValue, this.carInfoData.getUpdate());
		} catch (NumberFormatException e) {
			// API異常値の対策
			chargeText.setText("");
			chargeLayout.setVisibility(View.GONE);
			return;
		}
		if (charge == null) {
			chargeText.setText("");
			chargeLayout.setVisibility(View.GONE);
			return;
		}
		chargeText.setText(charge);
		chargeLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 充電タイマの表示
	 */
	private void viewTimer() {
		boolean isValid = this.carInfoData.isTimer_valid();
		String timerSet = this.carInfoData.getTimer_set();

		ImageView timerImage = (ImageView) this.activity.findViewById(R.id.BatteryTimer);
		TextView timerText = (TextView) this.activity.findViewById(R.id.TimerText);
		LinearLayout timerLayout = (LinearLayout) this.activity.findViewById(R.id.TimerLayout);

		// An invalid timer or set "0" hides the timer; a valid set other than "0" or "1" leaves
		// the views as they are.
		if (!isValid || "0".equals(timerSet)) {
			timerText.setText("");
			timerLayout.setVisibility(View.GONE);
			timerImage.setVisibility(View.INVISIBLE);
		} else if (isValid && "1".equals(timerSet)) {
			String timer1Mode = this.makeTimerModeTime();
			// An empty text from makeTimerModeTime means timer 1 has nothing to show, so the
			// section is hidden.
			if ("".equals(timer1Mode)) {
				timerText.setText("");
				timerLayout.setVisibility(View.GONE);
				timerImage.setVisibility(View.INVISIBLE);
			} else {
				timerLayout.setVisibility(View.VISIBLE);
				timerText.setText(timer1Mode);
				timerImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * タイマー時間の作製
	 * @return タイマー時間
	 */
	private String makeTimerModeTime() {
		boolean isValid = carInfoData.isTimer1_valid();
		String timer1Mode = carInfoData.getTimer1_mode();

		// Mode "1" shows a range, for example "7:30" and the range sign then "9:00"; mode "0"
		// shows the start time, the range sign and the charge-limit label.
		if (isValid && "1".equals(timer1Mode)) {
			String startTime = convertTimerTime(carInfoData.getTimer1_start_time());
			String endTime = convertTimerTime(carInfoData.getTimer1_end_time());
			return startTime + activity.getString(R.string.lbl_ev_001a_range_sign) + endTime;
		}
		if (isValid && "0".equals(timer1Mode)) {
			String startTime = convertTimerTime(carInfoData.getTimer1_start_time());
			return startTime + activity.getString(R.string.lbl_ev_001a_range_sign) + activity.getString(R.string.lbl_ev_001a_charge_limit);
		}
		return "";
	}

	/**
	 * 表示フォーマットに整形された時間指定のString型データを取得
	 * @param time 文字列データ
	 * @return 表示フォーマットに整形された時間指定のString型データ
	 */
	private String convertTimerTime(String time) {
		// The invalid-time value from the resources maps to the invalid-time label before any
		// formatting.
		if (activity.getString(R.string.lbl_ev_001a_invalid_time_num).equals(time)) {
			return activity.getString(R.string.lbl_ev_001a_invalid_time);
		}
		StringBuffer buffer = new StringBuffer(time);
		// A colon goes after two digits and one leading zero is removed, so "0730" becomes "7:30"
		// and "1215" becomes "12:15".
		buffer.insert(2, ":");
		if ("0".equals(buffer.substring(0, 1))) {
			buffer.delete(0, 1);
		}
		return buffer.toString();
	}

	/**
	 * エアコンタイマの表示
	 */
	private void viewAconTimer() {
		String weekdaySet = this.aconTimerInfoData.getWeekday_set();
		String weekdayTime = this.aconTimerInfoData.getWeekday_start_time();
		String holidaySet = this.aconTimerInfoData.getHoliday_set();
		String holidayTime = this.aconTimerInfoData.getHoliday_start_time();
		String invalidTime = activity.getString(R.string.lbl_ev_001a_invalid_time_num);
		LinearLayout aconLayout = (LinearLayout) this.activity.findViewById(R.id.AconLayout);

		String timerOn = activity.getString(R.string.lbl_ev_001a_timer_on);
		String holiday = "";
		// A holiday time counts only when its set matches the timer-on label and its time is not
		// the invalid value.
		if (timerOn.equals(holidaySet) && !invalidTime.equals(holidayTime)) {
			holidayTime = this.convertTimerTime(holidayTime);
			holiday = activity.getString(R.string.lbl_ev_001a_holiday) + holidayTime;
		}

		String weekday = "";
		if (timerOn.equals(weekdaySet) && !invalidTime.equals(weekdayTime)) {
			// 帰ってきた時刻を見やすくする
			weekdayTime = this.convertTimerTime(weekdayTime);
			weekday = weekdayTime;
			// When both times are set, the holiday part is wrapped in the parenthesis labels after
			// the weekday time; a holiday time alone is shown without them.
			if (!"".equals(holiday)) {
				holiday = activity.getString(R.string.lbl_ev_001a_parentheses_open) + holiday + activity.getString(R.string.lbl_ev_001a_parentheses_close);
			}
		}

		// With neither time valid the whole air-conditioner section is hidden.
		if (weekday.equals("") && holiday.equals("")) {
			aconLayout.setVisibility(View.GONE);
		} else {
			aconLayout.setVisibility(View.VISIBLE);
			String timerStr = weekday + holiday;
			TextView updateText = (TextView) this.activity.findViewById(R.id.AconTimerText);
			updateText.setText(timerStr);
		}
	}

	/**
	 * 充電スイッチの設定
	 */
	private void checkChargeBtn() {
		// The switch is looked up again before being set from the charge status.
		this.chargeTgl = (SwitchCompat) this.activity.findViewById(R.id.ChargeTglBtn);
		String chargeStatus = this.carInfoData.getCharge_status();
		boolean isValid = this.carInfoData.isCharge_valid();
		this.switchToggle(this.chargeTgl, chargeStatus, isValid);
	}

	/**
	 * エアコンスイッチの設定
	 */
	private void checkAirconBtn() {
		SwitchCompat airconTgl = (SwitchCompat) this.activity.findViewById(R.id.AirconTglBtn);
		String airconStatus = this.carInfoData.getAircon_status();
		boolean isValid = this.carInfoData.isAircon_valid();
		this.switchToggle(airconTgl, airconStatus, isValid);
	}

	/**
	 * スイッチの設定
	 * @param btn SwitchCompat
	 * @param status リモートのステータス
	 * @param isValid 項目の無効確認
	 */
	private void switchToggle(SwitchCompat btn, String status, boolean isValid) {
		// isTglValid is false while setChecked runs, so the listener it fires is taken as a change
		// made by code, not by the user.
		this.isTglValid = false;
		// Status "1" checks the switch, status "0" unchecks it, and an invalid item is enabled and
		// unchecked; a valid item with any other status is not changed.
		if (isValid && "1".equals(status)) {
			btn.setEnabled(true);
			btn.setChecked(true);
		} else if (isValid && "0".equals(status)) {
			btn.setEnabled(true);
			btn.setChecked(false);
		} else if (!isValid) {
			btn.setEnabled(true);
			btn.setChecked(false);
		}
		this.isTglValid = true;
	}

	/**
	 * リモートモードの確認
	 */
	private void checkRemote() {
		String remoteStatus = this.statusInfoData.getRemote_Status();
		// The running status is matched against a string resource here, while receiveStatusCheck
		// uses the "runtime" literal.
		if (this.activity.getString(R.string.lbl_ev_001a_remote_status_run).equals(remoteStatus)) {
			this.viewRemoteMode();
			this.requestStatus();
		}
	}

	/**
	 * リモートモード時の設定
	 */
	private void viewRemoteMode() {
		// isRemoteLock makes lockLayout(false) keep the switches and timer button locked until
		// endRemoteMode runs.
		this.isRemoteLock = true;
		this.lockRemote(true);
		RelativeLayout statusLayout = (RelativeLayout) this.activity.findViewById(R.id.StatusLayout);
		// The status area is hidden while the remote animation plays, and endRemoteMode shows it
		// again.
		statusLayout.setVisibility(View.INVISIBLE);
		this.remoteAnimation.startAnimation();
	}

	/**
	 * リモートモードの終了
	 */
	private void endRemoteMode() {
		this.isRemoteLock = false;
		this.lockRemote(false);
		this.remoteAnimation.cancelAnimation();
		RelativeLayout statusLayout = (RelativeLayout) this.activity.findViewById(R.id.StatusLayout);
		statusLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * すべてのスイッチをロック
	 * @param flag true:ロック
	 *             false:ロック解除
	 */
	private void lockRemote(boolean flag) {
		// Locks or unlocks both switches and the timer button together; the update and message
		// buttons are not affected.
		this.lockChargeBtn(flag);
		this.lockAirconBtn(flag);
		this.airconTgl.setEnabled(!flag);
		this.timerSettingBtn.setEnabled(!flag);
	}

	/**
	 * EV車両情報更新リクエストの例外確認
	 * @param managerIF リトルフレームのマネージャー
	 * @return 0:正常終了
	 *      	-1:通信エラー
	 *      	-3:接続できる環境ができない場合
	 *      	-5:API側のエラー
	 */
	private int errCheck(ManagerIF managerIF) {
		// A manager of another type yields -1 with the server-connection message.
		if (!(managerIF instanceof TaldevoEVInfoDownloader)) {
			this.errMsg = this.activity.getString(R.string.msg_ev_connect_server_error);
			return -1;
		}

		// The manager must be the current downloader; a response from one replaced by a later
		// request also yields -1.
		if (managerIF != this.evInfoDownloader) {
			this.errMsg = this.activity.getString(R.string.msg_ev_connect_server_error);
			return -1;
		}
		// Result 0 is success, -5 an API error with its own message, and any other result, for
		// example -2, is reported as -3 with the not-connected message.
		int statusCode = this.evInfoDownloader.getApiResultCode();
		if (statusCode == 0) {// 正常終了
			this.errMsg = "";
			return 0;
		}
		if (statusCode == -5) {
			this.errMsg = this.activity.getString(R.string.msg_ev_001a_message_get_error);
			return -5;
		}
		this.errMsg = this.activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
		return -3;
	}

	/**
	 * リモートコマンドの例外確認
	 * @param managerIF リトルフレームのマネージャー
	 * @return 0:正常終了
	 *      	-1:通信エラー
	 *      	-3:接続できる環境ができない場合
	 *      	-5:API側のエラー
	 */
	private int errRemoteCheck(ManagerIF managerIF) {
		// The same checks as errCheck, applied to the current remote controller, with a
		// request-failure message for -5.
		if (!(managerIF instanceof TaldevoEVRemoteController)) {
			this.errMsg = this.activity.getString(R.string.msg_ev_connect_server_error);
			return -1;
		}

		if (managerIF != this.remoteController) {
			this.errMsg = this.activity.getString(R.string.msg_ev_connect_server_error);
			return -1;
		}
		int statusCode = this.remoteController.getApiResultCode();
		if (statusCode == 0) {// 正常終了
			this.errMsg = "";
			return 0;
		}
		if (statusCode == -5) {
			this.errMsg = this.activity.getString(R.string.msg_ev_request_failure);
			return -5;
		}
		this.errMsg = this.activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
		return -3;
	}

	/**
	 * 車両情報更新リクエストの送信
	 */
	public void clickUpdate() {
		// 車両情報更新
		this.requestType = 1;
		// A running remote command is cancelled so its response cannot arrive under type 1.
		if (this.isRequesting && this.remoteController != null) {
			// リモートリクエストの中断
			this.remoteController.cancel();
		}
		// Remote mode ends before the new request, so receiveMessage's type 1 branch does not end
		// it again.
		this.endRemoteMode();
		if (this.evInfoDownloader != null) {
			// 車両情報リクエストの中断
			this.evInfoDownloader.cancel();
		}
		// A pending poll is removed before the refresh so it cannot send its own request
		// afterwards.
		this.checkStatusHandler.removeCallbacks(this.checkStatusRun);
		this.requestEvInfo();
	}

	/**
	 * 充電スイッチをクリックのイベント
	 * @param isOn ON時の判断
	 * @param flag 未使用
	 */
	public void clickCharge(boolean isOn, boolean flag) {
		// The switch stays disabled while its dialog is open; changeTgl or a later view update
		// enables it again.
		this.chargeTgl.setEnabled(false);
		if (isOn) {
			// on effection
			// 初回起動時のアニメーションの切り替え
			if (isFirstChgAnim && !isTglValid) {
				// On the first change made by code, the strip jumps to the on position without
				// animating; every later change animates.
				chargeTglAnimation.setOnView();
			} else {
				chargeTglAnimation.startOnAnimation();
			}
			isFirstChgAnim = false;

			boolean isPlug = this.carInfoData.isPlug_valid();

			// Dialogs appear only for changes made by the user; changes made by code only update
			// the strip.
			if (this.isTglValid) {
				// 充電スタートを確認
				String pStatus = this.carInfoData.getPlug_status();
				String evseStatus = this.carInfoData.getEvse_status();
				boolean evseValid = this.carInfoData.isEvse_valid();
				// The checks run in order: plug removed, then power supply off, then plug
				// connected, so a valid connected plug with supply "0" gets the supply-off
				// message.
				if (isPlug && "0".equals(pStatus)) {
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_plug_off);
					this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickChargeCancel));
				} else if (evseValid && "0".equals(evseStatus)) {
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_evse_off);
					this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickChargeCancel));
				} else if (isPlug && "1".equals(pStatus)) {
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_charge_start);
					this.showAlert(
							this.activity.createTwoBtnDialog("", defMsg,
									this.activity.getString(R.string.btn_ev_start),
									this.activity.getString(R.string.btn_il_cancel),
									this.onClickChargeStart, this.onClickChargeCancel));
				} else {
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_togle_clc_err);
					this.showAlert(this.activity.createErrorAlert("", defMsg, this.onClickChargeCancel));
				}
			}
		} else {
			// off effection
			// 初回起動時のアニメーションの切り替え
			if (!isFirstChgAnim || isTglValid) {
				// The off animation is skipped only on the first change made by code.
				chargeTglAnimation.startOffAnimation();
			}
			isFirstChgAnim = false;
			if (this.isTglValid) {
				String defMsg = this.activity.getString(R.string.msg_ev_001a_message_charge_stop);
				this.showAlert(
						this.activity.createTwoBtnDialog("", defMsg,
								this.activity.getString(R.string.btn_ev_stop),
								this.activity.getString(R.string.btn_il_cancel),
								this.onClickChargeStop, this.onClickChargeCancel));
			}
		}
		// Reset after every call, so a change made by code affects just the one listener call it
		// fires.
		this.isTglValid = true;
	}

	/**
	 * エアコンスイッチをクリックのイベント
	 * @param isOn ON時の判断
	 * @param flag 未使用
	 */
	public void clickAircon(boolean isOn, boolean flag) {
		// Disabled like the charge switch while its dialog is open.
		this.airconTgl.setEnabled(false);
		if (isOn) {
			// on effection
			// 初回起動時のアニメーションの切り替え
			if (isFirstAirAnim && !isTglValid) {
				airconTglAnimation.setOnView();
			} else {
				airconTglAnimation.startOnAnimation();
			}
			isFirstAirAnim = false;

			String status = this.carInfoData.getPlug_status();
			if (this.isTglValid) {
				// Both branches show the same start confirmation, whatever the plug reports.
				if (this.carInfoData.isPlug_valid() && "0".equals(status)) {
					// Dialog
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_aircon_start_check);
					this.showAlert(
							this.activity.createTwoBtnDialog("", defMsg,
									this.activity.getString(R.string.btn_ev_start),
									this.activity.getString(R.string.btn_il_cancel),
									this.onClickAirconStart, this.onClickAirconCancel));
				} else {
					// Dialog
					String defMsg = this.activity.getString(R.string.msg_ev_001a_message_aircon_start_check);
					this.showAlert(
							this.activity.createTwoBtnDialog("", defMsg,
									this.activity.getString(R.string.btn_ev_start),
									this.activity.getString(R.string.btn_il_cancel),
									this.onClickAirconStart, this.onClickAirconCancel));
				}
			}
		} else {
			// off effection
			// 初回起動時のアニメーションの切り替え
			if (!isFirstAirAnim || isTglValid) {
				// As for the charge switch, the off animation is skipped only on the first change
				// made by code.
				airconTglAnimation.startOffAnimation();
			}
			isFirstAirAnim = false;
			if (this.isTglValid) {
				String defMsg = this.activity.getString(R.string.msg_ev_001a_message_aircon_stop);
				this.showAlert(
						this.activity.createTwoBtnDialog("", defMsg,
								this.activity.getString(R.string.btn_ev_stop),
								this.activity.getString(R.string.btn_il_cancel),
								this.onClickAirconStop, this.onClickAirconCancel));
			}
		}
		// Reset for the next listener call, as in clickCharge.
		this.isTglValid = true;
	}

	/**
	 * タイマー設定ボタンをクリックのイベント
	 */
	public void clickTimerBtn() {
		// The shared car data gets type value 5 before the timer screen opens.
		LocalData localData = LocalData.getInstance();
		localData.getMyCarInfoData().setPowerplant_kbn(5);
		// 画面遷移
		Intent intent = new Intent(activity.getApplication(), EV002aSettingTimerActivity.class);
		// Request code 0 is the one activityResult reacts to.
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * 画面切り替え後のデータ受取
	 * @param requestCode 画面のリクエストコード
	 * @param resultCode アプリの作動状態
	 * @param data 前の画面整理用データ
	 */
	public void activityResult(int requestCode, int resultCode, Intent data) {
		// Only a result from the timer screen that returns data enters remote mode and sends a
		// poll; the message screen's code 2 is ignored.
		if (requestCode == 0 && data != null) {
			viewRemoteMode();
			requestStatus();
		}
	}

	/**
	 * 経路検索ボタンをクリックのイベント
	 */
	public void clickCrusingBtn() {
		this.moveDL();
	}

	/**
	 * DriveLocatorの立ち上げ
	 */
	public void moveDL() {
		// The intent comes from the application, and the process of the named package is ended
		// before the activity starts.
		TaldevoLincApplication incApp = (TaldevoLincApplication) activity.getApplication();
		Intent intent = incApp.createIntentForPoketApp("openApp");
		String packageName = "jp.ne.taldevo.drivelocator";
		Utility.killProcess(activity, packageName);
		activity.startActivity(intent);
	}

	/**
	 * EVお知らせACTをクリックのイベント
	 */
	public void clickMessageBtn() {
		// Opened with request code 2, which activityResult does not act on.
		Intent intent = new Intent(activity.getApplication(), EV004aInfoActivity.class);
		// ACTの起動
		activity.startActivityForResult(intent, 2);
	}

	/**
	 * EV車両リクエスト時のエラー確認
	 *
	 * @return エラーの種類
	 */
	private int errCheckBtn() {
		int returnFlag = 0;
		// Only an "NG" result counts as an error and gives -4; any other value, including null,
		// passes.
		if ("NG".equals(this.carInfoData.getResult())) {
			// ステータスが異常な場合
			returnFlag = -4;
		}
		return returnFlag;
	}

	/**
	 * エラーメッセージの送信
	 * @return errMsg エラーメッセージ
	 */
	public String getErrMsg() {
		return this.errMsg;
	}

	/**
	 * アプリ終了処理
	 */
	public void activityClose() {
		activity.finish();
	}

	/**
	 * スイッチをクリックしたら、反対の位置に戻す
	 * @param btn SwitchCompat
	 */
	public void changeTgl(SwitchCompat btn) {
		// isTglValid stays false after this so the listener fired by setChecked is seen as a
		// change made by code; clickCharge or clickAircon set it back.
		this.isTglValid = false;
		boolean rtnFlag = false;
		// The switch is flipped from its current state; for example, a checked switch becomes
		// unchecked.
		if (btn.isChecked()) {
			rtnFlag = false;
		} else {
			rtnFlag = true;
		}
		btn.setChecked(rtnFlag);
		// Enables the switch again after the click handler disabled it.
		btn.setEnabled(true);
	}

	/**
	 * チャージアニメーション
	 */
	private void updateAnimation() {
		// The old cable animation is stopped and dropped before a new one is chosen, so two never
		// run at once.
		if (cableAnimationModel != null) {
			cableAnimationModel.cancelAnimation();
			cableAnimationModel.clearAnimation();
			cableAnimationModel = null;
		}
		// 更新
		int code = checkPlugStatus();
		// "50" is used as the level whenever the battery value is invalid.
		String value = "50";
		boolean isBattery = "true".equals(carInfoData.getBattery_valid());
		if (isBattery) {
			value = carInfoData.getBattery_value();
		}
		// Code -1 means no cable animation; the plug and fan images have already been set by
		// checkPlugStatus.
		if (code != -1) {
			cableAnimationModel = new EV001aCableAnimationModel(activity);
			cableAnimationModel.selectCodeAnimation(code, value);
		}
	}

	/**
	 * バッテリーのステータスチェック
	 * @return アニメーションコード
	 *         -1:アニメーションなし
	 *         0:エアコンON（充電中、または通電中のプラグ接続時）
	 *         1:充電中
	 *         2:充電中、バッテリー0
	 *         3:非充電、エアコンON
	 *         4:非充電、エアコンON、バッテリー0
	 */
	private int checkPlugStatus() {
		boolean isPlug = carInfoData.isPlug_valid();
		String plugStatus = carInfoData.getPlug_status();
		boolean isCharge = carInfoData.isCharge_valid();
		String chargeStatus = carInfoData.getCharge_status();
		boolean isEvse = carInfoData.isEvse_valid();
		String evseStatus = carInfoData.getEvse_status();
		boolean isAircon = carInfoData.isAircon_valid();
		String airconStatus = carInfoData.getAircon_status();
		String batteryStatus = carInfoData.getBattery_value();
		boolean isBattery = "true".equals(carInfoData.getBattery_valid());

		int code;
		// Both helper flags count only valid readings; for example, battery value "0" marked
		// invalid does not count as empty.
		boolean isAirconOn = isAircon && "1".equals(airconStatus);
		boolean isEmpty = isBattery && "0".equals(batteryStatus);
		// A running charge shows the plugged image; with the air conditioner on the code is 0,
		// otherwise 2 for an empty battery and 1 for anything else.
		if (isCharge && "1".equals(chargeStatus)) {
			// 充電中
			plugImage.setImageResource(R.drawable.ev_pump_plugged);
			if (isAirconOn) {
				code = 0;
			} else if (isEmpty) {
				code = 2;
			} else {
				code = 1;
			}
		} else if (isPlug && "1".equals(plugStatus) && isEvse && !"0".equals(evseStatus)) {
			// ケーブル有り、通電あり
			plugImage.setImageResource(R.drawable.ev_pump_plugged);
			// A connected plug with supply reported as not "0" and no charge gives 0 with the air
			// conditioner on and -1 without it.
			if (isAirconOn) {
				code = 0;
			} else {
				code = -1;
			}
		} else {
			// アイコン
			if (!isPlug) {
				// Without a charge or live plug, the image shows whether the plug reading is
				// invalid, unplugged, or plugged without supply.
				plugImage.setImageResource(R.drawable.ev_pump_deactive);
			} else if (!"1".equals(plugStatus)) {
				plugImage.setImageResource(R.drawable.ev_pump_unplugged);
			} else {
				plugImage.setImageResource(R.drawable.ev_pump_plugged_deactive);
			}
			// The code depends on the air conditioner and battery: off gives -1, on gives 3, or 4
			// when the battery is empty.
			if (!isAirconOn) {
				code = -1;
			} else if (!isEmpty) {
				code = 3;
			} else {
				code = 4;
			}
		}
		// In every branch an air conditioner that reads on gives a code other than -1, so the fan
		// runs exactly when isAirconOn is true.
		if (isAirconOn && code != -1) {
			fanBaseImage.setImageResource(R.drawable.ev_fan_on);
			fanAnimationModel.startAnimation();
		} else {
			fanBaseImage.setImageResource(R.drawable.ev_fan_off);
			fanAnimationModel.cancelAnimation();
		}
		return code;
	}

	/**
	 * バッテリーアニメーション
	 * @param num 電量
	 */
	private int getBatteryId(int num) {
		// Out-of-range values such as -1 or 101 keep the deactive image; for example, 12 falls in
		// 11–15 and gives the 15 image.
		int rtnId = R.drawable.ev_batt_deactive;
		if (num == 0) {
			rtnId = R.drawable.ev_batt_0;
		} else if (1 <= num && num <= 10) {
			rtnId = R.drawable.ev_batt_10;
		} else if (11 <= num && num <= 15) {
			rtnId = R.drawable.ev_batt_15;
		} else if (16 <= num && num <= 20) {
			rtnId = R.drawable.ev_batt_20;
		} else if (21 <= num && num <= 25) {
			rtnId = R.drawable.ev_batt_25;
		} else if (26 <= num && num <= 30) {
			rtnId = R.drawable.ev_batt_30;
		} else if (31 <= num && num <= 40) {
			rtnId = R.drawable.ev_batt_40;
		} else if (41 <= num && num <= 50) {
			rtnId = R.drawable.ev_batt_50;
		} else if (51 <= num && num <= 60) {
			rtnId = R.drawable.ev_batt_60;
		} else if (61 <= num && num <= 70) {
			rtnId = R.drawable.ev_batt_70;
		} else if (71 <= num && num <= 80) {
			rtnId = R.drawable.ev_batt_80;
		} else if (81 <= num && num <= 90) {
			rtnId = R.drawable.ev_batt_90;
		} else if (91 <= num && num <= 100) {
			rtnId = R.drawable.ev_batt_100;
		}

		return rtnId;
	}

	/**
	 * Replaced on each requestEvInfo, so errCheck's identity test rejects responses from an older
	 * downloader; pause and clickUpdate cancel the current one.
	 */
	private TaldevoEVInfoDownloader evInfoDownloader;

	/**
	 * 　アラートの表示
	 * @param alert AlertDialog.Builderで作製されたAlert
	 */
	private void showAlert(AlertDialog alert) {
		// A dialog is shown only while the activity is not finishing.
		if (!activity.isFinishing()) {
			alert.show();
		}
	}

}
