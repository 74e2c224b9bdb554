/*
 * Drives a screen that shows and edits an EV's air-conditioner start timers. It fetches car and
 * timer data through a downloader and caches it in LocalData. It copies the timer data into an
 * editable AirconTimerInfo and fills three ListViews: the weekday/holiday timers, the
 * start-capacity checkbox and the capacity row. It then shows either the unset layout or the set
 * layout. The activity's edits arrive through timeSet, timeRelease, setTargetSegmentIndex and the
 * holiday accessors, and setupRequest packs that edited state into a remote-control request. The
 * activity is the listener for both kinds of request, and receiveMessage reads the finished one.
 * The isCarInfoRequest and isRemoteControl flags record which request is running, so resume can
 * restart it and errCheck can choose how to read its result code.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002fAirconTimerActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.AirconTimerInfo;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.EVDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.api.TaldevoEVInfoDownloader;
import jp.ne.taldevo.framework.api.TaldevoEVRemoteController;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVAirconTimerReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVInfoReqData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class EV002fAirconTimerModel implements Serializable {

    /**
     * Cache shared through LocalData.getInstance(): receiveMessage writes the fetched car and
     * air-conditioner info into it, and setEVCarData and setAirconTimerInfoNow read from it.
     */
    private LocalData local = null;

	private static final long serialVersionUID = 1L;

	private EV002fAirconTimerActivity activity = null;

	private TaldevoEVCarInfoData evCarData = null;

	private TaldevoEVAconTimerInfoData evAirconData = null;

	/**
	 * Working copy the user edits on this screen; setupRequest builds the remote request from it,
	 * and setAirconTimerInfo can replace the whole object.
	 */
	private AirconTimerInfo airconTimerInfo = new AirconTimerInfo();
	// エアコン予約設定画面情報

	private boolean isInitOnce = true;

	/**
	 * Used by progressTimeCheck: data fetched at 10:00 counts as current until 10:30, and after
	 * that resume fetches again.
	 */
	private static final long REGULARITY_TIME = 1800000;
	// 0.5h(30m)の定期検索間隔をms単位で指定

	private static final int MAX_SEGMENT = 8;
	// 電池容量をセグフ管理した場合、最大のセグ番号

	private static final String INIT_TIME = "0000";
	// 初期時間

	private static final String DATE_PATTERN = "HHmm";
	// Dateフォーマット型指定

	public static final int ERR_INTERNAL = -1;
	/**
	 * The negative results split by request kind: -1 to -3 come from a car-info fetch and -4 to -6
	 * from a remote-control request. receiveMessage returns them alongside 0 (EV_CAR_INFO_ERR_OK)
	 * and 1 (TIMER_SETTING_OK).
	 */
	public static final int ERR_INFO_RES = -2;
	public static final int ERR_NOT_CONNECTED = -3;
	public static final int ERR_REMOTE_INTERNAL = -4;
	public static final int ERR_REMOTE_INFO_RES = -5;
	public static final int ERR_REMOTE_NOT_CONNECTED = -6;
	// 車両情報取得結果

	private static final String AIRCON_ON = "ON";
	// エアコン予約設定ON判定文字列

	public static final int EV_CAR_INFO_ERR_OK = 0;
	/**
	 * Every success branch of airconSetupErrCheck returns this, whether the request set or
	 * released the timers.
	 */
	public static final int TIMER_SETTING_OK = 1;
	// 処理結果

	private static final int UNSETUP_MODE = 0;
	/**
	 * changeMode only tests for UNSETUP_MODE, so any other value shows the set layout.
	 */
	private static final int SETUP_MODE = 1;
	// 画面モード指定

	private TaldevoEVInfoDownloader evInfoDownloader = null;

	private TaldevoEVInfoReqData evInfoReqData = null;

	private TaldevoEVAirconTimerReqData remoteReqData = null;
	private TaldevoEVRemoteController remoteController = null;
	// リモコン取得クラス

	private LinearLayout unsetupView = null;
	private LinearLayout setupView = null;
	// ボディレイアウト作成用

	private ProgressBlockerLayout blocker = null;
	// ブロッカー

	private EVDataAdapter weekdayListadapter = null;
	private EVDataAdapter airconStartListadapter = null;
	private EVDataAdapter batteryCapacityListadapter = null;
	// エアコン予約設定画面リスト用アダプタ

	public static final int NOT_REQUEST = 0;
	/**
	 * REQUEST_CODE_AIRCON_START, REQUEST_CODE_CAPACITY and REQUEST_CODE_WEEKDAY_TIMER share the
	 * value 0, so a cell id only tells rows apart within one list, where weekday is 0 and holiday
	 * is 1.
	 */
	public static final int REQUEST_CODE_AIRCON_START = 0;
	public static final int REQUEST_CODE_CAPACITY = 0;
	public static final int REQUEST_CODE_WEEKDAY_TIMER = 0;
	public static final int REQUEST_CODE_HOLIDAY_TIMER = 1;
	// リクエストコード

	private String errMsg = null;
	/**
	 * Each flag is set when its request starts and cleared only in receiveMessage; pause leaves
	 * them set, so resume can restart a request that was cut off.
	 */
	private boolean isCarInfoRequest = false;
	private boolean isRemoteControl = false;

	/**
	 * Stays NOT_REQUEST until setupRequest stores REQ_SETTING or REQ_RELEASE. startConditionReq
	 * uses it to choose the capacity fields, and airconSetupErrCheck uses it to choose the success
	 * message.
	 */
	private int isAirconTimerReq = NOT_REQUEST;
	// エアコン予約解除リクエスト時の設定値
	public final static int REQ_RELEASE = -1;
	public final static int REQ_SETTING = 1;
	// 解除/設定を示す定数

	private boolean isUnSetup = true;
	// エアコン予約が未設定か否か（初期状態では未設定）

	private final static String SETUP_TIMER_CHARGE = "1";
	// タイマー充電設定有無確認文字列

	private static final long CHARGE_MAX = 100;
	// スタート時当該容量値の上限値

	private TypedArray nbattery_array = null;
	/**
	 * nbattery_array holds the capacity thresholds that searchBatteryArray walks. sbattery_array
	 * and target_soc_array are label lists indexed by the segment number it returns: the first for
	 * the capacity row, the second for the charge-timer text.
	 */
	private String[] sbattery_array = null;
	private String[] target_soc_array = null;
	// 容量セグメント及び表示
	private int target_segment_index = 0;
	// 変更後セグメントインデクス

	public EV002fAirconTimerModel(EV002fAirconTimerActivity activity) {
		// createBlocker looks up a view by id, so the activity must have set its content view
		// before it builds this model; the battery arrays are loaded first so later segment
		// searches have data.
		this.activity = activity;
        local = LocalData.getInstance();
		createBattryArray();
		createBlocker();
	}

	/**
	 * onResume時の各種初期をします。
	 */
	public void resume() {
		// Restarts whichever request was running when pause ran; a remote request is rebuilt with
		// the same set-or-release mode it had before.
		if (isCarInfoRequest) {
			// 車両情報取得途中
			evCarDataRequest();

		} else if (isRemoteControl) {
			// エアコン予約設定リモコン途中
			setupRequest(isAirconTimerReq);

		}

		// True until initView first runs; after that, resume only restarts pending requests and
		// does not rebuild the lists.
		if (isInitOnce) {

			// 車両情報取得している場合
			this.setEVCarData();
			// Cached data less than 30 minutes old is shown without a fetch. The fetch branch is
			// skipped when a request was just restarted above, so two requests are not started
			// together.
			if (evCarData != null
					&& !progressTimeCheck(this.evCarData.getUpdate())) {
				// 最終取得から30分以内だったら

				setAirconTimerInfoNow();
				initView();

			} else if (!isCarInfoRequest && !isRemoteControl) {
				// 最終取得時間を過ぎてたら

				evCarDataRequest();
			}
		}
	}

	/**
	 * 車両情報取得共通処理
	 *
	 * @param getTime 最終取得日時
	 * @return 定期検索間隔を過ぎていればtrue
	 */
	public boolean progressTimeCheck(Date getTime) {

		// Adds 30 minutes to the fetch time and asks whether now is strictly after that. A fetch
		// at 10:00 gives false at 10:30 and true at 10:31; getTime must not be null.
		Calendar last_time = Calendar.getInstance();
		Calendar next_time = Calendar.getInstance();
		Date now_time = new Date();

		last_time.setTimeInMillis(getTime.getTime() + REGULARITY_TIME);
		next_time.setTime(now_time);

		return next_time.after(last_time);
	}

	/**
	 * EV車両データ取得処理
	 */
	public void evCarDataRequest() {

		// Locks the screen, asks for all car data with the Japanese language type, and registers
		// the activity to be told when the download finishes.
		blocker.setLock(activity.getString(R.string.msg_il_061));
		// ブロッカー設定

		evInfoReqData = new TaldevoEVInfoReqData();
		evInfoReqData.setCmd(TaldevoEVInfoReqData.CmdType.CmdTypeAll);
		evInfoReqData.setLang(TaldevoEVInfoReqData.LangType.LangTypeJap);

		evInfoDownloader = new TaldevoEVInfoDownloader(activity);
		evInfoDownloader.setReqdata(evInfoReqData);
		evInfoDownloader.addManagerListener(activity);

		// Set before start so that errCheck and receiveMessage know the result comes from a
		// car-info fetch.
		isCarInfoRequest = true;

		evInfoDownloader.start();
	}

	/**
	 * 処理中止
	 */
	public void pause() {
		// Cancels the running download; otherwise it cancels the most recent remote controller, if
		// one was ever created. The request flags are kept so resume can start the work again.
		if (isCarInfoRequest) {
			evInfoDownloader.cancel();

		} else if (remoteController != null) {
			remoteController.cancel();
		}

		blocker.clearLock();
		// ブロッカー解除
	}

	/**
	 * 処理完了
	 *
	 * @param ManagerIF
	 */
	public int receiveMessage(ManagerIF mif) {

		// 切断検知
		int err = errCheck(mif);
		// Only a successful car-info fetch copies the downloader's data into LocalData and
		// rebuilds the screen. A successful remote request returns TIMER_SETTING_OK without
		// refreshing the shown data.
		if (err == EV_CAR_INFO_ERR_OK || err == TIMER_SETTING_OK) {
			if (isCarInfoRequest) {
				// 車両情報取得だったら

                local.setEv_car_info(evInfoDownloader.getCar_info());
                local.setEv_acon_info(evInfoDownloader.getAcon_info());
                this.setEVCarData();
                setAirconTimerInfoNow();
                initView();

			}
		}

		// Cleared on every outcome, success or error, so the next resume does not restart a
		// request that has already reported.
		isCarInfoRequest = false;
		isRemoteControl = false;

		blocker.clearLock();
		// ブロッカー解除

		return err;
	}

	/**
	 * 切断検知
	 *
	 * @param ManagerIF
	 */
	private int errCheck(ManagerIF mif) {

		// A result from a manager other than the current downloader or controller, or of another
		// type, is treated as an internal error; isCarInfoRequest picks which internal code is
		// returned.
		if (mif instanceof TaldevoEVInfoDownloader
				|| mif instanceof TaldevoEVRemoteController) {

			if (mif == evInfoDownloader || mif == remoteController) {

				if (isCarInfoRequest) {
					// 車両情報取得だったら

					return carInfoErrCheck(evInfoDownloader.getApiResultCode());

				} else if (isRemoteControl) {
					// リモコンだったら

					return airconSetupErrCheck(remoteController
							.getApiResultCode());
				}

			} else {
                errMsg = activity.getString(R.string.msg_ev_connect_server_error);
                if (isCarInfoRequest) {
                    return ERR_INTERNAL;
                } else {
                    return ERR_REMOTE_INTERNAL;
                }

            }

		} else {

            errMsg = activity.getString(R.string.msg_ev_connect_server_error);
            if (isCarInfoRequest) {
                return ERR_INTERNAL;
            } else {
                return ERR_REMOTE_INTERNAL;
            }

        }

		// Reached only when the manager is the current downloader or controller but neither
		// request flag is set.
		return EV_CAR_INFO_ERR_OK;
	}

	/**
	 * 車両情報取得に係る切断検知
	 *
	 * @param int
	 */
	public int carInfoErrCheck(int apiResultCode) {

		int result = 0;
		// A code of 0 clears the message and returns 0; -5 maps to ERR_INFO_RES with the
		// server-result message; any other nonzero code, such as -1, maps to ERR_NOT_CONNECTED
		// with the connection message.
		if (apiResultCode == 0) {
			// 正常終了

			errMsg = "";

		} else {
			if (apiResultCode == -5) {
				// サーバー処理結果異常

                errMsg = activity.getString(R.string.msg_il_068);
                result = ERR_INFO_RES;

            } else {
				// 不明なエラー

                errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
                result = ERR_NOT_CONNECTED;
			}
		}

		return result;
	}

	/**
	 * エラーメッセージの取得
	 */
	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * 取得した車両データのモデルへの格納
	 */
	public void setEVCarData() {

        // Only replaces the model's data when cached car info exists; the air-conditioner info is
        // copied along with it and may still be null.
        if (local.getEv_car_info() != null) {
            evCarData = local.getEv_car_info();
            evAirconData = local.getEv_acon_info();
        }

	}

	/**
	 * アプリ起動時点でのエアコン予約設定データ格納
	 */
	public void setAirconTimerInfoNow() {
		// アプリ起動期の現在設定している予約情報をモデルに格納しておく

        if (local.getEv_acon_info() != null) {
            // Parses the stored start capacity as a float and maps it to a segment with
            // searchBatteryArray. Any index above 6 falls back to 0, so a stored value can only
            // select segments 0 to 6; a capacity string that is not a number makes Float.valueOf
            // throw.
            evAirconData = local.getEv_acon_info();
            airconTimerInfo.setWeekday_val(evAirconData.getWeekday_set());
            // 平日タイマーが設定されているか否か

            airconTimerInfo.setWeekday_start_time(evAirconData.getWeekday_start_time());
            // 平日エアコン予約設定時間

            airconTimerInfo.setHoliday_val(evAirconData.getHoliday_set());
            // 休日タイマーが設定されているか否か

            airconTimerInfo.setHoliday_start_time(evAirconData.getHoliday_start_time());
            // 休日エアコン予約設定時間

            airconTimerInfo.setAircon_start_setting(evAirconData.getStart_valid());
            // エアコンスタート時の当該容量設定が有効か否か

            airconTimerInfo.setBattery_unit(evAirconData.getBattery_unit());
            // エアコンスタート時のエコ走行容量値の単位
            airconTimerInfo.setAircon_start_capacity(evAirconData.getBattery_value());
            // エアコンスタート時のエコ走行容量値

            target_segment_index = searchBatteryArray(Float.valueOf(airconTimerInfo.getAircon_start_capacity()));
            // 容量値からセグフ番号を算出

            // セグフ番号が範囲外の場合
            if (target_segment_index > 6) {
                // セグフ初期値を設定
                target_segment_index = 0;
            }

            // The seven per-day flags are copied as fetched; holidaySettingReq later sends them as
            // they are unless setHolidaySetting or setAirconTimerInfo changes them.
            airconTimerInfo.setCurrent_monday(evAirconData.getItem_mon());
            airconTimerInfo.setCurrent_tuesday(evAirconData.getItem_tue());
            airconTimerInfo.setCurrent_wednesday(evAirconData.getItem_wed());
            airconTimerInfo.setCurrent_thursday(evAirconData.getItem_thu());
            airconTimerInfo.setCurrent_friday(evAirconData.getItem_fri());
            airconTimerInfo.setCurrent_saturday(evAirconData.getItem_sat());
            airconTimerInfo.setCurrent_sunday(evAirconData.getItem_sun());
        }
	}

	// ===アクティビティ反映系

	/**
	 * エアコン予約設定画面初期表示
	 */
	private void initView() {
		// エアコン予約が未設定か否か

		boolean isUnSetup_weekday = false;
		// A timer counts as set when its set string equals "ON" in any letter case. The screen
		// uses unset mode only when both the weekday and the holiday timer are off, and both
		// strings must be non-null.
		boolean isUnSetup_holiday = false;

		// 平日起動予約設定データ
		isUnSetup_weekday = AIRCON_ON
				.equals(evAirconData.getWeekday_set().toUpperCase());

        // 休日起動予約設定データ
        isUnSetup_holiday = AIRCON_ON
                .equals(evAirconData.getHoliday_set().toUpperCase());

		// 平日、休日ともにタイマーが設定されていない場合
		isUnSetup = !isUnSetup_weekday && !isUnSetup_holiday;

		// Both layouts must be looked up before changeMode, which changes the visibility of
		// unsetupView and setupView.
		createUnsetupView();
		createSetupView();
		if (isUnSetup) {
			// 未設定時表示
			changeMode(UNSETUP_MODE);

		} else {
			// 設定有表示
			changeMode(SETUP_MODE);
		}

		// Marks the screen as built so later resumes skip the cache check and the rebuild.
		isInitOnce = false;
	}

	/**
	 * エアコン予約未設定時表示レイアウト読み込み
	 */
	public void createUnsetupView() {
		// The button's listener is a field of the activity; this method only looks up the layout
		// and attaches that listener.
		unsetupView = (LinearLayout) activity.findViewById(R.id.not_setting);

		Button button = (Button) activity.findViewById(R.id.setupButton);
		button.setOnClickListener(activity.setupButton);
	}

	/**
	 * エアコン予約設定有表示時表示レイアウト読み込み
	 */
	public void createSetupView() {
		// Rebuilds every list on the set layout from airconTimerInfo, so any earlier adapters are
		// replaced by new ones.
		setupView = (LinearLayout) activity.findViewById(R.id.setting);

		Button button = (Button) activity.findViewById(R.id.decideButton);
		button.setOnClickListener(activity.decideButton);

		TextView cmtText = (TextView) activity
				.findViewById(R.id.chargeTimerSettingInfo);
		cmtText.setText(chargeTimerMessage());
		// 充電タイマー設定有無に関するコメントを表示

		ListView weekdayList = (ListView) activity
				.findViewById(R.id.weekdayTimerSettingList);
		createWeekdaySettingList(weekdayList);
		// 平日・休日のエアコン予約設定表示

		Button holidayButton = (Button) activity
				.findViewById(R.id.holidaySettingButton);
		holidayButton.setOnClickListener(activity.holidaySettingButton);
		// 週ごとの休日設定ボタン表示

		ListView startList = (ListView) activity
				.findViewById(R.id.airconStartList);
		createAirconStartList(startList);
		// エアコンスタート時の当該容量設定リスト表示
		ListView batteryList = (ListView) activity
				.findViewById(R.id.startBatteryList);
		// chargeEndCellEnabled must run after both single-row lists exist, because it reads their
		// adapters; false makes it take the checkbox state from airconTimerInfo.
		createStartCapacityList(batteryList);
		// スタート時当該容量リスト表示

		chargeEndCellEnabled(false);
		// リストのタップ可能・不能を設定

		button = (Button) activity.findViewById(R.id.releaseButton);
		button.setOnClickListener(activity.releaseButton);
		// 設定解除ボタンの表示可、不可設定
		if (isUnSetup) {
			// With no timer set there is nothing to release, so the release button is hidden.
			button.setVisibility(View.GONE);

		} else {
			button.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * EVのタイマー設定のメッセージ作成
	 *
	 * @return String
	 */
	public String chargeTimerMessage() {
		String returnMsg = "";
		// Builds a start time, a suffix label and a target-capacity label only when timer_set is
		// "1", the timer is valid, the target is valid and the target value is not empty. Every
		// other case returns the unset label; for example, a target of "80" adds target_soc_array
		// at searchBatteryArray(80).
		if (evCarData.getTimer_set() == null) {
			returnMsg = String
					.format(activity
							.getString(R.string.lbl_ev_002c_chargetimer_unsetting));

		} else {
			if (evCarData.getTimer_set().equals(SETUP_TIMER_CHARGE)
					&& evCarData.isTimer_valid()
					&& evCarData.isTimer1_target_soc_valid()) {

				Date startTime = stringToTime(evCarData.getTimer1_start_time());
				returnMsg = timeToString(startTime);
				returnMsg = returnMsg
						+ activity
								.getString(R.string.lbl_ev_002c_charge_start_time_kara);
				// 充電開始時刻

				if (evCarData.getTimer1_target_soc_value() == null
						|| evCarData.getTimer1_target_soc_value().length() <= 0) {
					returnMsg = String.format(activity
							.getString(R.string.lbl_ev_002c_chargetimer_unsetting));

				} else {
					// parseFloat throws NumberFormatException on a value that is not a number.
					float targetCapacity = Float.parseFloat(evCarData
							.getTimer1_target_soc_value());
					// 目標容量値

					int target_segment = searchBatteryArray(targetCapacity);
					// 割り当てる目標容量検索

					returnMsg = returnMsg
							+ target_soc_array[target_segment];
				}

			} else {
				returnMsg = String.format(activity
						.getString(R.string.lbl_ev_002c_chargetimer_unsetting));
			}
		}
		return returnMsg;
	}

	// ===時間表示系

	/**
	 * HHmm形式の文字列を時刻に変換
	 *
	 * @param Msg 時刻文字列
	 * @return Date
	 */
	public Date stringToTime(String Msg) {
		// Starts from a midnight Date so a parse failure still returns a time of 00:00. A null
		// input or the invalid-time label is parsed as "0000"; "0730" parses to 07:30.
		Date ret = new Date(0, 0, 0, 0, 0);
		if (Msg == null
				|| Msg.equals(activity
						.getString(R.string.lbl_ev_001a_invalid_time_num))) {
			Msg = INIT_TIME;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
		try {
			ret = dateFormat.parse(Msg);
		} catch (ParseException e1) {

			e1.printStackTrace();
		}
		return ret;
	}

	/**
	 * 時刻を表示用文字列に変換
	 *
	 * @param Msg 時刻
	 * @return String
	 */
	public String timeToString(Date Msg) {

		String ret = "";
		if (Msg == null) {
			// nullの場合は0時0分とする

			Msg = new Date(0, 0, 0, 0, 0);
		}

		// The display pattern comes from a string resource, so the output format depends on that
		// resource.
		SimpleDateFormat dataFormat = new SimpleDateFormat(
				activity.getString(R.string.lbl_ev_timeformat));
		ret = dataFormat.format(Msg);

		return ret;
	}

	// ===リスト表示系

	/**
	 * 平日、休日設定リスト表示
	 */
	public ArrayList<DtoMotherInflater> createWeekdaySettingList(
			ListView weekList) {

		// Row 0 is the weekday timer and row 1 the holiday timer; leftSecondMessageUpdate relies
		// on this order.
		ArrayList<DtoMotherInflater> weekdayList = new ArrayList<DtoMotherInflater>();

		// 平日セル作成
		DtoEVInflater item = createWeekdaySettingCell(
				airconTimerInfo.isWeekday_val(),
				airconTimerInfo.getWeekday_start_time()

				, activity.getString(R.string.lbl_ev_002c_weekday),
				REQUEST_CODE_WEEKDAY_TIMER);
		weekdayList.add(item);

		// 休日セル作成
		item = createWeekdaySettingCell(airconTimerInfo.isHoliday_val(),
				airconTimerInfo.getHoliday_start_time()

				, activity.getString(R.string.lbl_ev_002c_holiday),
				REQUEST_CODE_HOLIDAY_TIMER);
		weekdayList.add(item);

		weekdayListadapter = new EVDataAdapter(activity, weekdayList);
		weekList.setAdapter(weekdayListadapter);
		weekList.setOnItemClickListener(activity);

		return weekdayList;
	}

	/**
	 * 平日休日設定単行セル作成
	 *
	 * @param 平日、休日タイマーの設定のあるなし
	 * @param 予約設定時間
	 * @param 定期充電種類
	 * @param 識別番号
	 */
	public DtoEVInflater createWeekdaySettingCell(boolean val, Date time,
			String title, int id) {

		DtoEVInflater item = null;
		SimpleDateFormat sdf = new SimpleDateFormat(
				activity.getString(R.string.lbl_ev_timeformat));
		String left_second_line_text = "";

		// The title chosen here from the cell id replaces the title argument, so the caller's
		// title has no effect.
		if (id == REQUEST_CODE_HOLIDAY_TIMER) {
			// 休日の時
			title = activity.getString(R.string.lbl_ev_002c_holiday);
			left_second_line_text = createSecondMessage(true);

		} else {
			// 平日の時
			title = activity.getString(R.string.lbl_ev_002c_weekday);
			left_second_line_text = createSecondMessage(false);

		}

		String sub_title = "";
		// The time is formatted only when the timer is on; an off timer shows the not-set label,
		// so its time is never read.
		if (val) {
			// 設定有
			sub_title = sdf.format(time);

		} else {
			// 未設定
			sub_title = activity.getString(R.string.lbl_ev_002c_not_setup);

		}

		item = createNextImageCell(title, left_second_line_text, sub_title, id);

		return item;
	}

	/**
	 * 曜日指定指定時のメッセージ作成
	 *
	 * @param 平日、休日タイマーのＯｎ，Ｏｆｆどれに対するメッセージか
	 * @return String表示用メッセージ
	 */
	public String createSecondMessage(boolean isWeekDay) {
		// Joins, after a leading full-width space, the day labels whose flag equals the argument,
		// with the comma label between them. With flags true, true, false and labels a, b, c, true
		// gives a and b. The holiday row passes true and the weekday row false, and the flags
		// array must be at least as long as the label array.
		String[] week = activity.getResources().getStringArray(
				R.array.lbl_ev_002d_omitweek);
		boolean[] weekList = airconTimerInfo.getWeeksArray();
		String mes = "　";
		boolean next = false;

		for (int i = 0; i < week.length; i++) {
			if (weekList[i] == isWeekDay) {
				if (next) {
					mes += activity.getResources().getString(
							R.string.lbl_il_008b_comma);

				}

				mes += week[i];
				next = true;
			}
		}

		return mes;
	}

	/**
	 * エアコンスタートの左右リスト表示
	 */
	public ArrayList<DtoMotherInflater> createAirconStartList(ListView startList) {
		ArrayList<DtoMotherInflater> airconStartList = new ArrayList<DtoMotherInflater>();

		// A single checkbox row whose checked state comes from the working copy's start-capacity
		// setting.
		DtoEVInflater item = createCheckBoxCell(
				activity.getString(R.string.lbl_ev_002f_aircon_start),
				airconTimerInfo.isAircon_start_setting(), REQUEST_CODE_CAPACITY);
		// エアコンスタートチェックボックスセル作成
		airconStartList.add(item);

		airconStartListadapter = new EVDataAdapter(activity, airconStartList);
		startList.setAdapter(airconStartListadapter);
		startList.setOnItemClickListener(activity);

		return airconStartList;
	}

	/**
	 * スタート時容量リスト表示
	 */
	public ArrayList<DtoMotherInflater> createStartCapacityList(ListView capList) {
		ArrayList<DtoMotherInflater> startCapacityList = new ArrayList<DtoMotherInflater>();

		// The right-hand text is the label for the current segment, so target_segment_index must
		// be a valid index into sbattery_array; no second line is passed.
		DtoEVInflater item = createNextImageCell(
				activity.getString(R.string.lbl_ev_002c_start_battery), null,
				sbattery_array[target_segment_index], REQUEST_CODE_CAPACITY);
		// 容量目安表示セル作成
		startCapacityList.add(item);

		batteryCapacityListadapter = new EVDataAdapter(activity,
				startCapacityList);
		capList.setAdapter(batteryCapacityListadapter);
		capList.setOnItemClickListener(activity);

		return startCapacityList;

	}

	// =各種リスト関連

	/**
	 * 電池容量配列のセットアップ
	 */
	public void createBattryArray() {

		// Loaded once, from the constructor, and kept for the model's lifetime; searchBatteryArray
		// reads the thresholds and the label arrays supply display text.
		nbattery_array = activity.getResources().obtainTypedArray(
				R.array.ev_soc_change_segment);

		sbattery_array = activity.getResources().getStringArray(
				R.array.lbl_ev_002f_battery_str);
		target_soc_array = activity.getResources().getStringArray(
				R.array.lbl_ev_002e_battery_str);

	}

	/**
	 * 容量選択下限セグメント番号保持アクセサ
	 */
	public int getTargetSegmentIndex() {
		return target_segment_index;
	}

	/**
	 * 容量選択下限セグメント番号設定アクセサ
	 */
	public void setTargetSegmentIndex(int segment) {
		// 変更値をセットする
		String capacityMes = String.valueOf((MAX_SEGMENT - segment) * 12.5f); // 容量をセット
		// Converts the segment to a percentage in 12.5 steps from the top: segment 0 gives
		// "100.0", segment 2 gives "75.0" and segment 8 gives "0.0".
		airconTimerInfo.setAircon_start_capacity(capacityMes);
		target_segment_index = segment; // セグメント番号をセット

	}

	/**
	 * 容量値からセグメント検索
	 */
	public int searchBatteryArray(float capacityValue) {
		// The thresholds must be in descending order. It returns the first i where the value is at
		// most threshold i and above threshold i+1: with thresholds 100, 80, 60, a value of 70
		// gives 1. Values outside every pair give 0.
		for (int i = 0; i < nbattery_array.length() - 1; i++) {
			if (capacityValue <= nbattery_array.getFloat(i, 0.0f)
					&& capacityValue > nbattery_array.getFloat(i + 1, 0.0f)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 次ページ遷移アイコン付きリストセル作成
	 *
	 * @param String 左寄せ上段文字列
	 * @param String 左寄せ下段文字列
	 * @param String 右寄せ文字列
	 * @param cell Id
	 */
	public DtoEVInflater createNextImageCell(String left_first_line_text,
			String left_second_line_text, String right_outer_text,
			int cell_id) {

		// All text uses font code 3; the second left line is set only when one is given, and the
		// arrow image is always added.
		DtoEVInflater item = new DtoEVInflater();

		item.setLeft_first_line_text(left_first_line_text);
		item.setLeft_first_line_text_color(activity.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		item.setLeft_first_line_text_font(3);

		if (left_second_line_text != null) {
			// 左寄せ下段文字列の指定がない場合は表示しない
			item.setLeft_second_line_text(left_second_line_text);
			item.setLeft_second_line_text_color(activity.getResources()
					.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
			item.setLeft_second_line_text_font(3);

		}

		item.setRight_outer_text(right_outer_text);
		item.setRight_outer_text_color(activity.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		item.setRight_outer_text_font(3);

		item.setRight_outer_img(activity.getResources().getDrawable(
				R.drawable.btn_next_page_2));

		item.setCell_id(cell_id);

		return item;
	}

	/**
	 * チェックボックス付きリストセル作成
	 *
	 * @param String 左寄せ上段文字列
	 * @param boolean 設定有無(ON,Offs)
	 * @param cel id
	 *
	 */
	public DtoEVInflater createCheckBoxCell(String left_first_line_text,
			boolean isChecked, int cell_id) {

		DtoEVInflater item = new DtoEVInflater();

		item.setLeft_first_line_text(left_first_line_text);
		item.setLeft_first_line_text_color(activity.getResources().getColor(
				jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
		item.setLeft_first_line_text_font(3);

		boolean is_on = isChecked;
		// The checkbox state is stored as given; chargeEndCellEnabled later reads it back with
		// isRight_outer_check_on.
		item.setRight_outer_check(true, is_on);

		item.setCell_id(cell_id);

		return item;
	}

	// ここまでセルを作成するメソッド

	/**
	 * 右寄せメッセージ変更
	 */
	public void rightMessageUpdate(ListView list, int rec, String mes) {

		// Rewrites one row's right-hand text and switches it to font code 4, different from the
		// code 3 used when the row was created; rec must be a valid row of the list's adapter.
		EVDataAdapter Listadapter = (EVDataAdapter) list.getAdapter();

		// 画面アダプタ反映
		DtoEVInflater view = (DtoEVInflater) Listadapter.getItem(rec);
		view.setRight_outer_text(mes);
		view.setRight_outer_text_font(4);

		Listadapter.notifyDataSetChanged();
	}

	/**
	 * 休日左寄せ下段メッセージ更新
	 */
	public void leftSecondMessageUpdate() {
		// 画面アダプタ反映
		DtoEVInflater view = (DtoEVInflater) weekdayListadapter.getItem(0);
		// Rebuilds both day summaries using the same row order and arguments as
		// createWeekdaySettingCell: row 0 gets false and row 1 gets true.
		view.setLeft_second_line_text(createSecondMessage(false));
		view.setLeft_second_line_text_font(3);

		view = (DtoEVInflater) weekdayListadapter.getItem(1);
		view.setLeft_second_line_text(createSecondMessage(true));
		view.setLeft_second_line_text_font(3);

		weekdayListadapter.notifyDataSetChanged();

	}

	/**
	 * 容量タップ可能不可変更
	 */
	public void chargeEndCellEnabled(boolean isModified) {

		// A tap (true) flips the checkbox; false restores it from the working copy. The capacity
		// cell and message are shown only when it ends up checked, and the final state is written
		// back so startConditionReq sends the same state.
		DtoEVInflater startView = (DtoEVInflater) airconStartListadapter
				.getItem(0);
		DtoEVInflater batteryView = (DtoEVInflater) batteryCapacityListadapter
				.getItem(0);

		TextView message = (TextView) activity.findViewById(R.id.startMessage);
		// スタート時容量に関するメッセージ

		if (isModified) {
			// ON(tap)で呼び出されている場合
			startView.setRight_outer_check(true, !startView
					.isRight_outer_check_on());

		} else {
			startView.setRight_outer_check(true,
					airconTimerInfo.isAircon_start_setting());
		}

		// チェック状態に応じて容量セルとメッセージの表示を切り替える
		if (startView.isRight_outer_check_on()) {
			// 当該容量変更可能設定がOnの時
			batteryView.setVisible(true);
			message.setVisibility(View.VISIBLE);
			batteryView.setClick(true);

		} else {
			// 当該容量変更可能設定がOffの時
			batteryView.setVisible(false);
			message.setVisibility(View.GONE);
			batteryView.setClick(false);
		}

		airconStartListadapter.notifyDataSetChanged();
		batteryCapacityListadapter.notifyDataSetChanged();

		airconTimerInfo.setAircon_start_setting(startView
				.isRight_outer_check_on());

	}

	// ============================================
	// ==画面表示系 ====================================
	// ============================================

	/**
	 * モード変更
	 *
	 * @param モード設定変数
	 */
	public void changeMode(int mode) {
		// Exactly one of the two layouts is visible after each call.
		if (mode == UNSETUP_MODE) {
			// 未設定時表示
			unsetupView.setVisibility(View.VISIBLE);
			setupView.setVisibility(View.GONE);

		} else {
			// 設定有表示
			unsetupView.setVisibility(View.GONE);
			setupView.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * ブロッカー作成
	 */
	public void createBlocker() {
		// Locking and then clearing at once leaves the blocker unlocked once construction ends.
		blocker = (ProgressBlockerLayout) activity.findViewById(R.id.blocker);
		blocker.setLock(activity.getString(R.string.msg_il_061));
		blocker.clearLock();
	}

	/**
	 * セルIDの取得
	 */
	public int getCellId(AdapterView<?> parent, int position) {
		// Reads the cell id stored when the row was built, which the activity can use to tell the
		// weekday and holiday rows apart.
		return ((DtoEVInflater) parent.getAdapter().getItem(position))
				.getCell_id();
	}

	/**
	 * タイマー設定値表示処理()
	 *
	 * @param int 時：hour
	 * @param int 分：minute
	 * @return String 表示文字列
	 */
	public String timeSet(int hour, int minute, int cell_id) {

		// Only the hour and minute of the Date matter. For example, hour 7, minute 30 with cell id
		// 1 stores 07:30 as the holiday time, turns the holiday timer on and returns the formatted
		// text; any cell id other than 0 counts as holiday.
		Date date = new Date(0, 0, 0, hour, minute);
		SimpleDateFormat timeFormat = new SimpleDateFormat(
				activity.getString(R.string.lbl_ev_timeformat));
		String timeString = timeFormat.format(date);

		if (cell_id == REQUEST_CODE_WEEKDAY_TIMER) {
			// 平日の設定だったら
			airconTimerInfo.setWeekday_start_time(date);
			airconTimerInfo.setWeekday_val(true);
			// 平日タイマーの設定有

		} else {
			// 休日の設定だったら
			airconTimerInfo.setHoliday_start_time(date);
			airconTimerInfo.setHoliday_val(true);
		}
		return timeString;

	}

	/**
	 * タイマー設定解除
	 *
	 * @param cell_id
	 *            ： タイマー設定cell_id
	 * @return String 表示文字列
	 */
	public String timeRelease(int cell_id) {

		// Resets the chosen timer to midnight and turns it off, then returns the not-set label for
		// the row's right-hand text.
		Date date = new Date(0, 0, 0, 0, 0);
		String timeString = activity
				.getString(R.string.lbl_ev_002c_not_setup);

		if (cell_id == REQUEST_CODE_WEEKDAY_TIMER) {
			// 平日の設定だったら
			airconTimerInfo.setWeekday_start_time(date);
			airconTimerInfo.setWeekday_val(false);
			// 平日タイマーの設定無

		} else {
			// 休日の設定だったら
			airconTimerInfo.setHoliday_start_time(date);
			airconTimerInfo.setHoliday_val(false);

		}

		return timeString;

	}

	// ============================================
	// ==リモコン系 ====================================
	// ============================================

	/**
	 * リモコン制御要求
	 *
	 * @param isAirconTimerReq
	 *            （リモコンリクエストモード判定）
	 */
	public void setupRequest(int isAirconTimerReq) {

		// The order matters: release mode turns both timers off before weekdayTimerReq and
		// holidayTimerReq read them. Every mode other than REQ_RELEASE is stored as REQ_SETTING.
		// The request data is then filled, attached and started.
		blocker.setLock(activity.getString(R.string.msg_il_061));
		// ブロッカー設定

		remoteController = new TaldevoEVRemoteController(activity);
		remoteReqData = new TaldevoEVAirconTimerReqData();
		remoteController.setCmd(TaldevoEVRemoteController.CmdType.CmdAconTimer);
		remoteController.setLang(TaldevoEVRemoteController.LangType.LangTypeJap);
		// リモコン制御

		this.isAirconTimerReq = isAirconTimerReq;
		// Set before start so that errCheck sends the result to airconSetupErrCheck and resume can
		// restart this request.
		isRemoteControl = true;

		// エアコン予約設定リクエスト時の各種情報更新
		if (isAirconTimerReq == REQ_RELEASE) {
			// 解除要求時の反映処理
			settingRelease();
			this.isAirconTimerReq = REQ_RELEASE;

		} else {
			// 設定要求時
			this.isAirconTimerReq = REQ_SETTING;

		}

		// startConditionReq reads isAirconTimerReq, so these calls must come after the mode is
		// stored above.
		weekdayTimerReq();
		holidayTimerReq();
		startConditionReq();
		holidaySettingReq();

		remoteController.setAirconTimerReqData(remoteReqData);
		remoteController.addManagerListener(activity);
		remoteController.start();
	}

	/**
	 * タイマーリリースリクエスト時処理
	 */
	private void settingRelease() {
		// 全ての予約情報を強制的にfalseとする
		airconTimerInfo.setWeekday_val(false);
		// The start-capacity setting goes back to the fetched value, so evAirconData must already
		// be loaded before a release.
		airconTimerInfo.setHoliday_val(false);

		airconTimerInfo.setAircon_start_setting(evAirconData.getStart_valid());
		// そのままの値を設定

		isRemoteControl = true;

	}

	/**
	 * 平日起動予約設定処理
	 */
	private void weekdayTimerReq() {
		// The start time string is sent whether the timer is being set up or released.
		if (airconTimerInfo.isWeekday_val()) {
			// 平日起動予約がＯＮであれば
			remoteReqData
					.setWeekday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekSetup);

		} else {
			// OFFであれば
			remoteReqData
					.setWeekday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekRelease);
		}

		remoteReqData.setWeekday_start_time(airconTimerInfo
				.getStrWeekday_start_time());
	}

	/**
	 * 休日起動予約設定処理
	 */
	private void holidayTimerReq() {
		if (airconTimerInfo.isHoliday_val()) {
			// 休日起動予約がＯＮであれば
			remoteReqData
					.setHoliday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekSetup);

		} else {
			// OFFであれば
			remoteReqData
					.setHoliday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekRelease);
		}

		remoteReqData.setHoliday_start_time(airconTimerInfo
				.getStrHoliday_start_time());
	}

	/**
	 * エアコンスタート時当該容量設定の有無設定
	 */
	private void startConditionReq() {

		// On release, the validity flag comes from the fetched data and the value finally sent is
		// the working copy's capacity string. On setting, the values follow the checkbox and the
		// chosen segment.
		if (isAirconTimerReq == REQ_RELEASE) {
			// 設定解除時

			remoteReqData.setBattery_capacity_valid(evAirconData
					.getStart_valid());
			// エアコンスタート時の当該容量設定が有効か否か
			remoteReqData.setBattery_capacity_value(evAirconData
					.getBattery_value());

			// エアコンスタート時のエコ走行容量値
			remoteReqData.setBattery_capacity_value(airconTimerInfo
					.getStrAircon_start_capacity());

		} else {

			// A checked box sends (8 - segment) * 12.5, so segment 3 sends "62.5"; an unchecked
			// box sends the off flag and keeps the fetched capacity value.
			if (airconTimerInfo.isAircon_start_setting()) {

				// ON(00～100)
				remoteReqData
						.setBattery_capacity_valid(TaldevoEVAirconTimerReqData.StartCapaValidType.StartCapaOn);
				remoteReqData.setBattery_capacity_value(String
						.valueOf((MAX_SEGMENT - target_segment_index) * 12.5f));
				// セグフを容量に直してセット

			} else {
				// OFF
				remoteReqData
						.setBattery_capacity_valid(TaldevoEVAirconTimerReqData.StartCapaValidType.StartCapaOff);
				remoteReqData.setBattery_capacity_value(evAirconData
						.getBattery_value());

			}
		}
	}

	/**
	 * 休日除外設定登録
	 */
	private void holidaySettingReq() {
		// Sends the seven per-day flags from the working copy as they are.
		remoteReqData.setCurrent_monday(airconTimerInfo.isCurrent_monday());
		remoteReqData.setCurrent_tuesday(airconTimerInfo.isCurrent_tuesday());
		remoteReqData
				.setCurrent_wednesday(airconTimerInfo.isCurrent_wednesday());
		remoteReqData.setCurrent_thursday(airconTimerInfo.isCurrent_thursday());
		remoteReqData.setCurrent_friday(airconTimerInfo.isCurrent_friday());
		remoteReqData.setCurrent_saturday(airconTimerInfo.isCurrent_saturday());
		remoteReqData.setCurrent_sunday(airconTimerInfo.isCurrent_sunday());
	}

	/**
	 * リモコンリクエスト検知(エアコン予約及びタイマー変更処理)
	 *
	 * @param apiResultCode
	 */
	public int airconSetupErrCheck(int apiResultCode) {

		// A code of 0 always returns TIMER_SETTING_OK, with a message for set, release, or a
		// general one when the mode is NOT_REQUEST; -5 returns ERR_REMOTE_INFO_RES and any other
		// code returns ERR_REMOTE_NOT_CONNECTED.
		if (apiResultCode == 0) {
			// 正常終了

			// 解除時、設定時毎に成功メッセージを変える
			if (this.isAirconTimerReq == REQ_SETTING) {
				// 設定要求だったら
                errMsg = activity.getString(R.string.msg_ev_aircon_setting);
                return TIMER_SETTING_OK;

			} else if (this.isAirconTimerReq == REQ_RELEASE) {
				// 解除要求だったら
                errMsg = activity.getString(R.string.msg_ev_aircon_release);
                return TIMER_SETTING_OK;

			} else {
                errMsg = activity.getString(R.string.msg_ev_request_complete);
                return TIMER_SETTING_OK;

            }

		} else {
			if (apiResultCode == -5) {
				// サーバー処理結果異常

                errMsg = activity.getString(R.string.msg_ev_request_failure);
                return ERR_REMOTE_INFO_RES;

            } else {
				// 不明なエラー

                errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
                return ERR_REMOTE_NOT_CONNECTED;
			}
		}

	}

	/**
	 * tablet自身で行う平日、休日の選択結果によるエラーチェック処理
	 */
	public boolean isInputError() {
		boolean isInputError = false;

		// Setting is refused only when both timers are off; one timer on is enough to pass.
		if (!airconTimerInfo.isWeekday_val()
				&& !airconTimerInfo.isHoliday_val()) {
			// 平日、休日タイマーともにＯｆｆの場合（→設定不可）
			isInputError = true;

		}
		return isInputError;
	}

	/**
	 * 休日設定チェック処理
	 */
	public boolean holidaySettingCheck() {

		boolean isError = true;

		// An error arises when all seven day flags are on while the holiday timer is off, or when
		// all seven are off while the weekday timer is off. For example, Monday to Friday on and
		// the weekend off passes whatever the timers are.
		if (airconTimerInfo.isCurrent_monday()
				&& airconTimerInfo.isCurrent_tuesday()
				&& airconTimerInfo.isCurrent_wednesday()
				&& airconTimerInfo.isCurrent_thursday()
				&& airconTimerInfo.isCurrent_friday()
				&& airconTimerInfo.isCurrent_saturday()
				&& airconTimerInfo.isCurrent_sunday()
				&& !airconTimerInfo.isHoliday_val()) {
			// 全ての曜日に設定ありかつ休日から除外していない場合（→設定不可）
			isError = true;

		} else if (!airconTimerInfo.isCurrent_monday()
				&& !airconTimerInfo.isCurrent_tuesday()
				&& !airconTimerInfo.isCurrent_wednesday()
				&& !airconTimerInfo.isCurrent_thursday()
				&& !airconTimerInfo.isCurrent_friday()
				&& !airconTimerInfo.isCurrent_saturday()
				&& !airconTimerInfo.isCurrent_sunday()
				&& !airconTimerInfo.isWeekday_val()) {
			// 全曜日予約設定なしかつ平日タイマーもＯｆｆ（→設定不可）
			isError = true;

		} else {
			// それ以外（→設定可）
			isError = false;
		}

		return isError;

	}

	/**
	 * フル充電チェック処理
	 */
	public boolean fullChargeCheck() {
		// スタート時容量が上限値未満、かつ当該容量設定が"on"の場合にtrue
		return Float.valueOf(airconTimerInfo.getAircon_start_capacity()) < CHARGE_MAX
				&& airconTimerInfo.getAircon_start_setting().equals("on");

	}

	/**
	 * エアコン予約設定情報の保持最新情報保持
	 *
	 * @param AirconTimerInfo
	 */
	public void setAirconTimerInfo(AirconTimerInfo cTimerTemp) {
		// Swaps the whole working object. Lists built earlier are not rebuilt, but later requests
		// and checks read the new object.
		airconTimerInfo = cTimerTemp;
	}

	/**
	 * airconTimerInfo保持アクセサ
	 */
	public AirconTimerInfo getAirconTimerInfo() {
		return airconTimerInfo;
	}

	/**
	 * 容量セグメント修飾子保持アクセサ
	 */
	public String[] getBattery_array() {
		return sbattery_array;
	}

	/**
	 * 容量セグメント保持アクセサ
	 */
	public TypedArray getbattery_array() {
		return nbattery_array;
	}

	/**
	 * 休日設定情報保持アクセサ
	 */
	public void setHolidaySetting(AirconTimerInfo airconTimerInfo) {
		// Copies only the seven per-day flags into the existing working object, leaving the timers
		// and capacity settings unchanged.
		this.airconTimerInfo.setCurrent_monday(airconTimerInfo
				.isCurrent_monday());
		this.airconTimerInfo.setCurrent_tuesday(airconTimerInfo
				.isCurrent_tuesday());
		this.airconTimerInfo.setCurrent_wednesday(airconTimerInfo
				.isCurrent_wednesday());
		this.airconTimerInfo.setCurrent_thursday(airconTimerInfo
				.isCurrent_thursday());
		this.airconTimerInfo
				.setCurrent_friday(airconTimerInfo.isCurrent_friday());
		this.airconTimerInfo.setCurrent_saturday(airconTimerInfo
				.isCurrent_saturday());
		this.airconTimerInfo
				.setCurrent_sunday(airconTimerInfo.isCurrent_sunday());
	}

	/**
	 * エアコンスタート時当該容量指定文字列保持アクセサ
	 *
	 * @param 表示対象取得セグメント
	 */
	public String getBatteryString(int segment) {
		// The segment must be within the label array, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		return sbattery_array[segment];
	}

}
