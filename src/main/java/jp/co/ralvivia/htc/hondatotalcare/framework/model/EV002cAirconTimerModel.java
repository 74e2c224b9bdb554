/*
 * Runs the air-conditioner timer screen. It downloads car and air-conditioner data, caches it in
 * the shared LocalData singleton, copies the air-conditioner part into an AirconTimerInfo holder,
 * and builds list cells that the activity shows in either an unset layout or a set layout. User
 * edits from the activity go through timeSet, timeRelease, setButtery, setHolidaySetting and
 * chargeEndCellEnabled; these change only the holder until setupRequest copies it into a
 * remote-control request. Both kinds of request register the activity as listener, and
 * receiveMessage checks the reporting manager. The isCarInfoRequest and isRemoteControl flags tell
 * errCheck, pause and resume which request is in flight.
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
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002cAirconTimerActivity;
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

/**
 * エアコン設定画面用のモデルクラスです。
 */
public class EV002cAirconTimerModel implements Serializable {

    /** serial version ID. */
    private static final long serialVersionUID = 1L;

    /** 曜日表示の区切り文字 */
    private static final String BREAK_SYMBOL = ",";

    /** 車両情報の有効時間(30分) */
    private static final long REGULARITY_TIME = 30 * 60 * 1000;

    /** 時刻情報format. */
    private static final String DATE_PATTERN = "HHmm";

    /** 初期時刻. */
    private static final String INIT_TIME = "0000";

    /** 何もリクエストしていない状態. */
    public static final int NOT_REQUEST = 0;

    /** ステータスコード.ダウンロード成功. */
    public static final int EV_CAR_INFO_ERR_OK = 0;

    /** ステータスコード.NGインターナル. */
    public static final int ERR_INTERNAL = -1;

    /** ステータスコード.NG情報レスポンスエラー. */
    public static final int ERR_INFO_RES = -2;

    /** ステータスコード.NGインターネット未接続. */
    public static final int ERR_NOT_CONNECTED = -3;

    /** ステータスコード.NGリモート操作のインターナルエラー. */
    public static final int ERR_REMOTE_INTERNAL = -4;

    /** ステータスコード.NGリモート操作のレスポンスエラー. */
    public static final int ERR_REMOTE_INFO_RES = -5;

    /** ステータスコード.NGリモート操作のインターネット未接続. */
    public static final int ERR_REMOTE_NOT_CONNECTED = -6;

    /** エアコン設定リクエスト種別.解除. */
    public static final int REQ_RELEASE = -1;

    /** エアコン設定リクエスト種別.設定. */
    public static final int REQ_SETTING = 1;

    /**
     * 設定・リリースの状態変数.<br>
     * 未設定状態.
     */
    private static final int UNSETUP_MODE = 0;

    /**
     * 設定・リリースの状態変数.<br>
     * 設定済み状態.
     */
    private static final int SETUP_MODE = 1;

    /** 充電タイマー設定あり. */
    private static final String SETUP_TIMER_CHARGE = "1";

    /** 充電タイマー終了モード.満充電. */
    private static final String TIMER_FULL_CHARGE = "0";

    /** 充電タイマー終了モード.終了時刻指定. */
    private static final String TIMER_END_CHARGE = "1";

    /** エアコン開始時充電残量の最大値. */
    private static final long CHARGE_MAX = 100;

    /** エアコン開始時充電残量の最小値. */
    private static final long CHARGE_MIN = 50;

    /** エアコン設定で変化できる刻み値. */
    private static final long CHARGE_NOTCH = 10;

    /** リクエストコード.(充電残量). */
    public static final int REQUEST_CODE_CAPACITY = 0;

    /** リクエストコード.(平日のタイマー設定). */
    public static final int REQUEST_CODE_WEEKDAY_TIMER = 0;

    /** リクエストコード.(休日のタイマー設定). */
    public static final int REQUEST_CODE_HOLIDAY_TIMER = 1;

    /** リクエストコード.(エアコン操作モード). */
    public static final int REQUEST_CODE_AIRCON_START = 0;

    /**
     * Owning activity, used for every view lookup, string, resource and click listener. The
     * constructor reads the blocker view through it at once, so the layout must already be set.
     */
    private EV002cAirconTimerActivity activity = null;

    /** echoから送られてきた最新情報. */
    private TaldevoEVCarInfoData evCarData = null; // echoから送られてきた最新データ格納場所 //

    /** 車両情報のダウンロードリクエストを送っているかの判断 */
    private boolean isCarInfoRequest = false;

    /** リモート操作のリクエストを送っているかの判断 */
    private boolean isRemoteControl = false;

    /** エアコン設定の情報をリモート操作で送ったか否かの判断 */
    private int isAirconTimerReq = NOT_REQUEST;

    /**
     * True when neither the weekday timer nor the holiday timer is set. initView recomputes it
     * before createSetupView reads it to hide or show the release button.
     */
    private boolean isUnSetup = true;

    /** 充電残量用の配列.(intで取得). */
    private TypedArray nbattery_array = null;

    /** 充電残量用の配列.(StringArrayで取得). */
    private String[] sbattery_array = null;

    /** evCarDataをパーシングし、必要情報のみ抽出し格納しておく場所 */
    private AirconTimerInfo airconTimerInfo = new AirconTimerInfo();

    /** 初回描画処理をするか否か */
    private boolean isInitOnce = true;

    /** 車両情報のリクエスト用 */
    private TaldevoEVInfoDownloader evInfoDownloader = null;

    /** 車両情報のリクエストデータ用 */
    private TaldevoEVInfoReqData evInfoReqData = null;

    /** リモートコントロールのリクエストを行う場所 */
    private TaldevoEVRemoteController remoteController = null;

    /** リモートコントロールのリクエストするデータ用 */
    private TaldevoEVAirconTimerReqData remoteReqData = null;

    /** エアコンタイマー情報 */
    private TaldevoEVAconTimerInfoData evAirconData = null;

    /** 未設定時の画面 */
    private LinearLayout unsetupView = null;

    /** 既設時の画面 */
    private LinearLayout setupView = null;

    /** プログレスブロッカー */
    private ProgressBlockerLayout blocker = null;

    /** 平日リスト用のadapter */
    private EVDataAdapter weekdayListadapter = null;

    /** エアコン開始リスト用のadapter */
    private EVDataAdapter airconStartListadapter = null;

    /** エアコン開始時の充電残量のadapter */
    private EVDataAdapter batteryCapacityListadapter = null;

    /** エラーメッセージ */
    private String errMsg = null;

    /** ローカルデータ */
    private LocalData local = LocalData.getInstance();

    /**
     * コンストラクタ.
     *
     * @param cActivity EV002cAirconTimerActivity
     */
    public EV002cAirconTimerModel(EV002cAirconTimerActivity cActivity) {

        // モデルの実体を生成
        activity = cActivity;

        // 最初にプログレスブロッカーを生成
        createBlocker();
    }

    /**
     * 前画面から戻る時の処理.<br>
     * 必要データのリクエストも行う。
     */
    public void resume() {
        // pause cancels the downloader but leaves isCarInfoRequest set, so an interrupted car-info
        // download is sent again here. It takes priority over a pending remote request.
        if (this.isCarInfoRequest) {
            evCarDataRequest(); // 必ず車両情報のリクエストをする
        } else if (this.isRemoteControl) {
            // Resends the interrupted remote request with the mode stored by setupRequest. The
            // request data is rebuilt from the current holder, not reused.
            this.setupRequest(isAirconTimerReq);
        }

        // isInitOnce turns false only after initView has drawn the screen. Later resumes skip the
        // rebuild, and only the resends above run.
        if (isInitOnce) { // 一回目の処理(リクエストが終わっていないと処理をしない)
            // Reads the cached car info from LocalData. evCarData keeps its old value when the
            // cache is empty.
            setEVCarData(); // 車両情報を保持する. これで車両情報が取得できたことにする.
            // 車両情報がすでにあり、有効時間内ならリクエストしない
            if ((evCarData != null) && !this.progressTimeCheck(evCarData.getUpdate())) {
                // Cached data under 30 minutes old is reused without going to the network. For
                // example, data updated at 10:00 and resumed at 10:20 gives false from
                // progressTimeCheck, so the screen is drawn from the cache.
                setAirconTimerInfoNow(); // エアコン情報をもらう
                this.initView();
            } else {
                // Starts a download only if neither resend above ran. When a request is in flight,
                // the screen is drawn later from receiveMessage.
                if (!this.isCarInfoRequest && !this.isRemoteControl) {
                    // 車両情報がリクエスト中でない、かつリモートコントロールの処理もしていない
                    evCarDataRequest();
                }
            }
        }
    }

    /**
     * 前回更新から30分を過ぎているかを判断する.
     *
     * @param cDate 前回更新日時
     * @return true => 30分以降<br>
     *         false => 30分以内
     */

    public boolean progressTimeCheck(Date cDate) {

        // cDate must be non-null, because its time is read directly. The result is true once the
        // current time is strictly later than cDate plus REGULARITY_TIME.
        boolean isLimit = false;
        Calendar cal = Calendar.getInstance();
        Calendar limit = Calendar.getInstance();
        Date now = new Date();
        // REGULARITY_TIME is 30*60*1000 = 1,800,000 ms. An update at 12:00:00 gives a limit of
        // 12:30:00.
        limit.setTimeInMillis(cDate.getTime() + REGULARITY_TIME); // 前回更新日時から30分後の時間を格納
        cal.setTime(now);

        // Calendar.after is strict. At exactly 12:30:00 the data still counts as valid (false),
        // and at 12:30:01 it has expired (true).
        isLimit = cal.after(limit);

        return isLimit;
    }

    /**
     * 車両情報をリクエストする.
     */
    public void evCarDataRequest() {
        // プログレスブロッカーをかける.
        blocker.setLock(activity.getString(R.string.msg_il_061));

        // 情報変数を生成
        evInfoReqData = new TaldevoEVInfoReqData();
        // Asks for both car and air-conditioner data in one download. receiveMessage later reads
        // getCar_info and getAcon_info from the same downloader.
        evInfoReqData.setCmd(TaldevoEVInfoReqData.CmdType.CmdTypeAll); // コマンド全てを指定(車両情報とエアコン情報をリクエストする)
        evInfoReqData.setLang(TaldevoEVInfoReqData.LangType.LangTypeJap); // 言語設定

        // インフォダウンローダーを生成
        evInfoDownloader = new TaldevoEVInfoDownloader(activity);
        evInfoDownloader.setReqdata(evInfoReqData); // リクエストデータをセットする
        // The activity receives the completion callback and passes the manager on to
        // receiveMessage-style handling in this model.
        evInfoDownloader.addManagerListener(activity); // リスナーを付与
        // ダウンロードを開始
        this.isCarInfoRequest = true; // リクエストを送ったことを判断
        // The flag is set before start, so errCheck already sees a car-info request when the
        // result comes back. A new downloader instance is created on every call, so errCheck's
        // identity test rejects results from an older one.
        evInfoDownloader.start();
    }

    /**
     * ポーズ時の処理(リクエストをキャンセルする).
     */
    public void pause() {
        // Cancels only one request, giving priority to the car-info download. remoteController
        // stays null until setupRequest has run once, which the null check covers. The flags are
        // left unchanged so resume can resend.
        if (isCarInfoRequest) {
            evInfoDownloader.cancel();
        } else {
            if (remoteController != null) {
                remoteController.cancel();
            }
        }

        // 念のためプログレスブロッカーを解除
        blocker.clearLock();
    }

    /**
     * 取得した情報の処理をする.
     *
     * @param mif ManagerIF
     * @return ステータスコード
     */
    public int receiveMessage(ManagerIF mif) {
        // エラーチェック
        int errCode = errCheck(mif);

        // errCheck returns EV_CAR_INFO_ERR_OK (0) for a car-info success and TIMER_SETTING_OK (1)
        // for a remote success. Only the car-info branch below refreshes the cache and redraws; a
        // remote success just clears the state.
        if ((errCode == EV_CAR_INFO_ERR_OK) || (errCode == TIMER_SETTING_OK)) { // ステータスOK
            // ステータスが正し、かつ情報を取得できた時の処理
            if (isCarInfoRequest) { // 車両情報を取得している時の処理
                // 車両情報をグローバル変数にセットする.
                local.setEv_car_info(evInfoDownloader.getCar_info());
                // エアコン情報をグローバル変数にセットする
                local.setEv_acon_info(evInfoDownloader.getAcon_info());

                // Order matters: evCarData must be set before initView, because chargeTimerMessage
                // dereferences it. The holder must be filled before the cells are built from it.
                setEVCarData();
                setAirconTimerInfoNow();
                this.initView();
            }
        }

        // リクエストを送っていないことにする.
        this.isCarInfoRequest = false;
        // Both flags are cleared whatever the outcome, so a failed request is not retried
        // automatically on the next resume.
        this.isRemoteControl = false;

        // プログレスブロッカーを解除
        blocker.clearLock();

        // The caller gets the status constant; the matching user text is read separately through
        // getErrMsg.
        return errCode;
    }

    /**
     * リクエストエラーが無いかチェック.
     *
     * @param mif ManagerIF
     * @return errCode
     */
    private int errCheck(ManagerIF mif) {
        // ステータスコード
        int errCode = EV_CAR_INFO_ERR_OK;

        // APIのマネージャーからきたものか否かを判断
        if (!(mif instanceof TaldevoEVInfoDownloader) && !(mif instanceof TaldevoEVRemoteController)) {

            // 以下、APIのマネージャーから送られてきていない時の処理
            errMsg = activity.getString(R.string.msg_ev_connect_server_error);
            // The sender is not an API manager type at all. The error code is chosen by which
            // request flag is set, so a remote request reports ERR_REMOTE_INTERNAL.
            if (isCarInfoRequest) { // 車両情報リクエストのインターナルエラー
                errCode = ERR_INTERNAL;
            } else { // リモート操作のリクエストのインターナルエラー
                errCode = ERR_REMOTE_INTERNAL;
            }

        } else if (!(mif == evInfoDownloader) && !(mif == remoteController)) {
            // インフォダウンローダー、もしくはリモート操作のダウンローダーから来ていない.
            errMsg = activity.getString(R.string.msg_ev_connect_server_error);
            // The sender is an API manager but not the current instance, such as a downloader
            // replaced by a later evCarDataRequest or setupRequest. This is reported as an
            // internal error.
            if (isCarInfoRequest) {
                errCode = ERR_INTERNAL;
            } else {
                errCode = ERR_REMOTE_INTERNAL;
            }

        } else {
            // 以下、設置済みの情報をリクエストしたのでエラーチェック
            if (isCarInfoRequest) {
                // The API result code is mapped to this model's constants, and errMsg is set as a
                // side effect.
                errCode = carInfoErrCheck(evInfoDownloader.getApiResultCode());
            } else if (isRemoteControl) {
                // If neither flag is set, errCode keeps its initial EV_CAR_INFO_ERR_OK value.
                errCode = airconSetupErrCheck(remoteController.getApiResultCode());
            }

        }
        // Every branch also leaves errMsg set, except a matching sender with no request flag.
        return errCode;
    }

    /**
     * 車両情報リクエストのエラーをチェック.
     *
     * @param errCode エラーコード
     * @return 対応したエラーコード定数
     */
    public int carInfoErrCheck(int errCode) {

        // Result code 0 maps to success and -5 maps to ERR_INFO_RES. Any other code, for example
        // -3, is treated as no internet connection.
        if (errCode == 0) {
            // An empty message on success means the activity has no error text to show.
            errMsg = ""; // 車両情報取得成功
            return EV_CAR_INFO_ERR_OK;
        } else if (errCode == -5) {
            errMsg = activity.getString(R.string.msg_il_068); // 車両情報リクエストエラー
            return ERR_INFO_RES;
        } else {
            // インターネット未接続
            errMsg = activity.getString(
                    jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
            // The not-connected text comes from the framework library's resources, not from the
            // app's own R.
            return ERR_NOT_CONNECTED;
        }
    }

    /**
     * 外部提供: エラーメッセージを返す.
     *
     * @return String errMsg
     */
    public String getErrMsg() {
        // Holds the text set by the last error check. It is null until any check has run.
        return errMsg;
    }

    /**
     * 車両情報をmodelに保持する.
     */
    public void setEVCarData() {
        // ローカル変数に格納されていないなら処理をしない
        if (local.getEv_car_info() != null) {
            // The previous evCarData is kept when LocalData has no car info, so a failed refresh
            // does not blank the screen data.
            evCarData = local.getEv_car_info();
        }
    }

    /**
     * エアコン情報を反映させる.
     */
    public void setAirconTimerInfoNow() {

        // Without cached air-conditioner info the whole copy is skipped, and the holder keeps
        // whatever values it already had.
        if (local.getEv_acon_info() != null) {

            // Kept in a field because release requests and the unchecked start condition resend
            // its start_valid and battery value unchanged.
            evAirconData = local.getEv_acon_info();
            // 曜日・休日情報の反映
            airconTimerInfo.setWeekday_val(evAirconData.getWeekday_set());
            airconTimerInfo.setWeekday_start_time(evAirconData.getWeekday_start_time());
            airconTimerInfo.setHoliday_val(evAirconData.getHoliday_set());
            airconTimerInfo.setHoliday_start_time(evAirconData.getHoliday_start_time());

            // エアコン開始条件の有効・無効の反映
            airconTimerInfo.setAircon_start_setting(evAirconData.getStart_valid());

            // 充電残量の単位の反映
            airconTimerInfo.setBattery_unit(evAirconData.getBattery_unit());

            // バッテリ充電残量の設定（50,60,70,80,90,100）に反映
            // 10で割り切れない、または範囲外の時は100とする
            long nowBatteryValue = Integer.parseInt(evAirconData
                    .getBattery_value());
            // Only multiples of 10 from 50 to 100 are kept. For example, "70" is kept, while "75",
            // "40" and "110" all become "100". Integer.parseInt throws NumberFormatException if
            // the value is not a number.
            if (((nowBatteryValue % CHARGE_NOTCH) == 0) && (nowBatteryValue <= CHARGE_MAX)
                    && (nowBatteryValue >= CHARGE_MIN)) {
                airconTimerInfo.setAircon_start_capacity(evAirconData
                        .getBattery_value());
            } else {
                airconTimerInfo.setAircon_start_capacity(String
                        .valueOf(CHARGE_MAX));
            }

            // 休日とする曜日の反映
            airconTimerInfo.setCurrent_monday(evAirconData.getItem_mon());
            // Each current_ flag marks that weekday as a holiday. createSecondMessage,
            // holidaySettingCheck and holidaySettingReq read these flags back through the holder.
            airconTimerInfo.setCurrent_tuesday(evAirconData.getItem_tue());
            airconTimerInfo.setCurrent_wednesday(evAirconData.getItem_wed());
            airconTimerInfo.setCurrent_thursday(evAirconData.getItem_thu());
            airconTimerInfo.setCurrent_friday(evAirconData.getItem_fri());
            airconTimerInfo.setCurrent_saturday(evAirconData.getItem_sat());
            airconTimerInfo.setCurrent_sunday(evAirconData.getItem_sun());

        }
    }

    // *******初回のビューの処理*******//

    /**
     * 初回の処理(ビュー機能).
     */
    private void initView() {

        // 平日・休日のどちらも設定されていなければ未設定.
        isUnSetup = !airconTimerInfo.isWeekday_val() && !airconTimerInfo.isHoliday_val();

        // Both layouts are built every time, so changeMode can switch between them later without
        // rebuilding. The setup view must come after isUnSetup is computed.
        this.createUnsetupView();
        this.createSetupView();

        // The screen starts in setup mode as soon as either timer is set.
        if (isUnSetup) {
            // 曜日・休日設定はされていない.
            this.changeMode(UNSETUP_MODE);
        } else {
            // 曜日・休日設定がされている場合
            this.changeMode(SETUP_MODE);
        }
        // Marks the first draw as done, so resume no longer rebuilds the views.
        isInitOnce = false;
    }

    /**
     * 未設置時の画面処理.
     */
    public void createUnsetupView() {
        // 画面の生成
        unsetupView = (LinearLayout) activity.findViewById(R.id.not_setting);

        // イベント処理
        Button button = (Button) activity.findViewById(R.id.setupButton);
        // The click listener is a field on the activity; this model only wires it to the button.
        button.setOnClickListener(activity.setupButton);
    }

    /**
     * 設置済み時の画面処理.
     */
    public void createSetupView() {
        // 画面の生成
        setupView = (LinearLayout) activity.findViewById(R.id.setting);

        Button decideButton = (Button) activity.findViewById(R.id.decideButton);
        // The decide button's handler lives in the activity, which is expected to call back into
        // setupRequest or the checks below.
        decideButton.setOnClickListener(activity.decideButton);

        // 現在充電設定の表記
        TextView textView = (TextView) activity.findViewById(R.id.chargeTimerSettingInfo);
        // Requires evCarData to be non-null, because chargeTimerMessage reads it without a null
        // check.
        textView.setText(this.chargeTimerMessage());

        ListView listView = (ListView) activity.findViewById(R.id.weekdayTimerSettingList);
        // Builds the two-row weekday/holiday list from the holder's current timers.
        createWeekdaySettingList(listView);

        // 休日のエアコン設定ボタンの押下時の処理
        Button buton = (Button) activity.findViewById(R.id.holidaySettingButton);
        // The holiday-day selection itself is handled by the activity; results come back through
        // setHolidaySetting.
        buton.setOnClickListener(activity.holidaySettingButton);

        listView = (ListView) activity.findViewById(R.id.airconStartList);
        createAirconStartList(listView);

        listView = (ListView) activity.findViewById(R.id.startBatteryList);
        createStartCapacityList(listView);

        // Must run after both lists exist, because it reads item 0 of both adapters. Passing false
        // re-syncs the checkbox and the capacity cell from the holder.
        chargeEndCellEnabled(false);

        Button releaseButton = (Button) activity.findViewById(R.id.releaseButton);
        releaseButton.setOnClickListener(activity.releaseButton);
        // Releasing makes sense only when some timer is set, so the button is hidden otherwise.
        if (isUnSetup) {
            releaseButton.setVisibility(View.GONE);
        } else {
            releaseButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 既にチャージタイマーが設定されている場合のメッセージを生成.
     *
     * @return String chargeTimerMessage
     */
    public String chargeTimerMessage() {

        Date start = null;
        String strStart = null;
        String strMessage = "";

        // タイマー設定の表記(充電時の表記)
        if ((evCarData.getTimer_set() != null) && evCarData.getTimer_set().equals(SETUP_TIMER_CHARGE)
                && evCarData.isTimer_valid()) {
            // Example: "2230" is parsed with the HHmm pattern and then reformatted with the app's
            // time-format string before the start suffix is appended.
            start = this.stringToTime(evCarData.getTimer1_start_time());
            strStart = this.timeToString(start);
            strStart += activity.getString(R.string.lbl_ev_002c_charge_start_time_kara);
            // Timer1 mode "0" shows the full-charge wording and "1" shows an end time. Any other
            // mode falls back to the not-set text.
            if (evCarData.getTimer1_mode().equals(TIMER_FULL_CHARGE)) {
                strMessage = strStart + activity.getString(R.string.lbl_ev_002b_full_charge);
            } else if (evCarData.getTimer1_mode().equals(TIMER_END_CHARGE)) {
                Date end = this.stringToTime(evCarData.getTimer1_end_time());
                String strEnd = this.timeToString(end);
                strEnd += activity.getString(R.string.lbl_ev_002c_charge_end_time_made);
                strMessage = strStart + strEnd;
            } else {
                strMessage = String.format(activity.getString(R.string.lbl_ev_002c_chargetimer_unsetting));
            }
        } else {
            // Used when the charge timer is not set to "1" or is not valid. With no arguments,
            // String.format still processes format escapes in the template.
            strMessage = String.format(activity.getString(R.string.lbl_ev_002c_chargetimer_unsetting));
        }

        return strMessage;
    }

    /**
     * 数字の時刻を時刻型に変える.
     *
     * @param time 数字の時刻
     * @return Date date
     */
    public Date stringToTime(String time) {
        // Fallback value returned when parsing fails. Callers use only its hour and minute.
        Date date = new Date(0, 0, 0, 0, 0);

        // 時刻の指定(時分のみ)
        if ((time == null) || time.equals(activity.getString(R.string.lbl_ev_001a_invalid_time_num))) {
            // A null time or the invalid-time marker string from resources becomes "0000", so it
            // displays as midnight.
            time = INIT_TIME;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        try {
            // Parsing with the HHmm pattern alone gives that time on 1 January 1970 in the default
            // time zone; for example, "0730" becomes 07:30.
            date = sdf.parse(time);
        } catch (ParseException e) {
            // On failure the error is only printed, and the fallback date is returned.
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 時刻情報を文字列に変える.<br>
     * 想定：日付の情報は0に設定されている時刻情報。<br>
     * 日付情報とかかわらず、時間情報だけを考慮する.
     *
     * @param date Date型の時刻
     * @return String 時刻文字列
     */
    public String timeToString(Date date) {

        // A null date is shown as midnight rather than failing.
        if (date == null) {
            date = new Date(0, 0, 0, 0, 0);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(
                activity.getString(R.string.lbl_ev_timeformat));

        // The output pattern comes from resources, so it can differ from the HHmm input pattern.
        return sdf.format(date);
    }

    /**
     * 平日リストの生成.
     *
     * @param listView ListView View
     * @return mlist ArrayList<DtoMotherInflater>
     */
    public ArrayList<DtoMotherInflater> createWeekdaySettingList(ListView listView) {

        ArrayList<DtoMotherInflater> mlist = new ArrayList<DtoMotherInflater>();

        // Row order and cell ids are fixed: weekday at position 0 with id 0, holiday at position 1
        // with id 1. These match REQUEST_CODE_WEEKDAY_TIMER and REQUEST_CODE_HOLIDAY_TIMER, and
        // leftSecondMessageUpdate depends on the same positions.
        mlist.add(createWeekdaySettingCell(airconTimerInfo.isWeekday_val(), airconTimerInfo
                .getWeekday_start_time(), activity.getString(R.string.lbl_ev_002c_weekday),
                0));
        mlist.add(createWeekdaySettingCell(airconTimerInfo.isHoliday_val(), airconTimerInfo
                .getHoliday_start_time(), activity.getString(R.string.lbl_ev_002c_holiday), 1));

        // アダプター
        weekdayListadapter = new EVDataAdapter(activity, mlist);

        // リストビュー生成
        listView.setAdapter(weekdayListadapter);
        // The activity handles clicks for all three lists with one listener and tells cells apart
        // through getCellId and the clicked view.
        listView.setOnItemClickListener(activity);

        return mlist;
    }

    /**
     * 平日などの設定時の表記用セルを作成.
     *
     * @param isSetup true => 設定済みのセル<br>
     *            false => どちらかの時刻が設定されていない状態
     * @param time 時刻 Date type
     * @param titleMsg タイトル表記(セルのidからタイトルを決めるため未使用)
     * @param cellId セルのid
     * @return DtoInflater
     */
    public DtoEVInflater createWeekdaySettingCell(boolean isSetup, Date time,
                                                  String titleMsg, int cellId) {
        // フォーマットの生成
        SimpleDateFormat sdf = new SimpleDateFormat(
                activity.getString(R.string.lbl_ev_timeformat));
        // titleMsg is ignored; the title is chosen from cellId alone.
        String title = "";
        String left_msg = "";
        String msg = "";

        // Only id 1 is treated as the holiday cell; any other id gets the weekday title and
        // weekday days.
        if (cellId == REQUEST_CODE_HOLIDAY_TIMER) {
            title = activity.getString(R.string.lbl_ev_002c_holiday);
            // The holiday cell lists the days marked as holidays, and the weekday cell lists the
            // remaining days.
            left_msg = createSecondMessage(true);
        } else {
            title = activity.getString(R.string.lbl_ev_002c_weekday);
            left_msg = createSecondMessage(false);
        }

        if (isSetup) {
            // The time is formatted only when the timer is set; otherwise the not-set label is
            // shown regardless of the stored time.
            msg = sdf.format(time);
        } else {
            msg = activity.getString(R.string.lbl_ev_002c_not_setup);
        }

        // The day list becomes the second line, and the time or not-set label becomes the
        // right-hand text.
        return createNextImageCell(title, left_msg, msg, cellId);

    }

    /**
     * 休日設定が指定の状態と一致する曜日を区切り文字でつないだ文字列を生成.
     *
     * @param isMsg true => 休日の曜日<br>
     *            false => 平日の曜日
     * @return String 曜日の一覧
     */
    public String createSecondMessage(boolean isMsg) {
        // The leading space character stays even when no day matches, so the result is never an
        // empty string.
        String msg = "\u3000";
        String symbol = "";

        // The day-name array and the holder's boolean array are indexed together, so they must
        // share the same order. weekArray must be at least as long as week.
        String[] week = activity.getResources().getStringArray(R.array.lbl_ev_002d_omitweek); // 曜日

        boolean[] weekArray = airconTimerInfo.getWeeksArray();

        boolean isStart = false;

        for (int i = 0; i < week.length; i++) {
            // Example: if only indexes 5 and 6 are true and isMsg is true, the result is the
            // leading space, then week[5], then ",", then week[6]. With isMsg false, the same
            // array yields indexes 0 to 4.
            if (weekArray[i] == isMsg) {
                // The separator is added only before the second and later matches, so there is no
                // leading or trailing comma.
                if (isStart) {
                    symbol = BREAK_SYMBOL;
                    msg += symbol;
                } else {
                    isStart = true;
                }

                msg += week[i];
            }
        }

        return msg;
    }

    /**
     * エアコン開始時のチェックリストを生成.
     *
     * @param listView ListView リストビュー
     * @return mlist ArrayList<DtoMotherInflater>
     */
    public ArrayList<DtoMotherInflater> createAirconStartList(ListView listView) {
        ArrayList<DtoMotherInflater> mlist = new ArrayList<DtoMotherInflater>();

        // A single checkbox cell with id 0, checked from the holder's start-condition setting.
        mlist.add(createCheckBoxCell(activity
                .getString(R.string.lbl_ev_002c_aircon_start), airconTimerInfo
                .isAircon_start_setting(), 0));
        // アダプター
        airconStartListadapter = new EVDataAdapter(activity, mlist);

        // リストビュー生成
        listView.setAdapter(airconStartListadapter);
        // Shares the activity's click handler with the other lists; its only cell also has id 0.
        listView.setOnItemClickListener(activity);

        return mlist;
    }

    /**
     * エアコンを入れる時の充電残量リストを生成.
     *
     * @param listView ListView リストビュー
     * @return mlist ArrayList<DtoMotherInflater>
     */
    public ArrayList<DtoMotherInflater> createStartCapacityList(ListView listView) {

        ArrayList<DtoMotherInflater> mlist = new ArrayList<DtoMotherInflater>();

        // バッテリ数値のセット
        createBattryArray();

        // The choice arrays are built first so searchBatteryArray and setButtery work afterwards.
        // The right-hand text joins the capacity and the unit; for example, "80" followed by the
        // battery unit. The second line is null, so the cell has one line.
        mlist.add(createNextImageCell(
                activity.getString(R.string.lbl_ev_002c_start_battery), null, String.format(
                        "%s%s", airconTimerInfo.getAircon_start_capacity(),
                        airconTimerInfo.getBattery_unit()), 0));

        // アダプター
        batteryCapacityListadapter = new EVDataAdapter(activity, mlist);

        // リストビュー生成
        listView.setAdapter(batteryCapacityListadapter);
        // Clicks go to the activity, which uses the arrays built above to offer the choices.
        listView.setOnItemClickListener(activity);
        return mlist;
    }

    /**
     * バッテリ残量の選択肢配列を生成する.
     */
    public void createBattryArray() {
        // Numeric choices come from a resource array. The holder's unit is appended to build the
        // display strings.
        nbattery_array = activity.getResources().obtainTypedArray( // 数値表記
                R.array.lbl_ev_002c_battery);
        // The two arrays are parallel: index i in sbattery_array is the display form of getInt(i)
        // in nbattery_array.
        sbattery_array = new String[nbattery_array.length()]; // 単位付きの文字表記

        for (int i = 0; i < nbattery_array.length(); i++) {
            // A resource entry that is not an integer reads as 0.
            sbattery_array[i] = String.format("%d%s", nbattery_array.getInt(i, 0),
                    airconTimerInfo.getBattery_unit());
        }
    }

    /**
     * バッテリ残量の配列の何番目のセルから設定する.
     *
     * @param nowSetupChargeValue 充電残量の数値型
     * @return int number
     */
    public int searchBatteryArray(int nowSetupChargeValue) {

        // Linear scan that returns the first position whose value equals the argument.
        for (int i = 0; i < nbattery_array.length(); i++) {
            if (nbattery_array.getInt(i, 0) == nowSetupChargeValue) {
                return i;
            }
        }

        // Returns -1 when no entry matches, so callers must check before using the result as a
        // list position.
        return -1;
    }

    /**
     * Converts a chosen position into its numeric value, stores it in the holder as a string and
     * returns it with the unit for display. createBattryArray must have run, and the position must
     * be inside the array.
     */
    public String setButtery(int targetPosition) {
        // An entry that is not an integer would store "0".
        String rStr = String.valueOf(nbattery_array.getInt(targetPosition, 0)); // targetPositionは選択された配列の位置.

        airconTimerInfo.setAircon_start_capacity(rStr);

        return String.format("%s%s",
                airconTimerInfo.getAircon_start_capacity(),
                airconTimerInfo.getBattery_unit());

    }

    /**
     * 左ボタンタイトル＋右端が＞ボタンのセル.
     *
     * @param first 一行目の項目
     * @param second 二行目の項目(nullの場合は1行のみの設定)
     * @param right 設定されている現在の設定内容
     * @param index セルのID.(listViewでクリックされた時に使用)
     * @return DtoEVInflater
     */
    public DtoEVInflater createNextImageCell(String first, String second, String right, int index) {

        // Builds a cell with a title on the left, an optional second line, right-hand text and the
        // next-page arrow image.
        DtoEVInflater predata = new DtoEVInflater();

        predata.setLeft_first_line_text(first);
        predata.setLeft_first_line_text_color(activity.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        predata.setLeft_first_line_text_font(3);

        // A null second argument gives a single-line cell, as createStartCapacityList uses.
        if (second != null) {
            predata.setLeft_second_line_text(second);
            predata.setLeft_second_line_text_color(activity.getResources().getColor(
                    jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
            predata.setLeft_second_line_text_font(3);
        }

        predata.setRight_outer_text(right);
        predata.setRight_outer_text_color(activity.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        predata.setRight_outer_text_font(3);

        predata.setRight_outer_img(activity.getResources().getDrawable(R.drawable.btn_next_page_2));

        // セルのIDを設定
        predata.setCell_id(index);

        // The cell id set here is what getCellId returns when the row is clicked.
        return predata;
    }

    /**
     * 左ボタンタイトル＋右端にチェックボックス.
     *
     * @param left 左ボタン
     * @param isRight 右側の表記 true => setting<br>
     *            false => unsetting
     * @param index セルのID.(listViewでクリックされた時に使用)
     * @return DtoEVInflater
     */
    public DtoEVInflater createCheckBoxCell(String left, boolean isRight, int index) {

        DtoEVInflater predata = new DtoEVInflater();

        predata.setLeft_first_line_text(left);
        predata.setLeft_first_line_text_color(activity.getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        predata.setLeft_first_line_text_font(3);

        // The second argument is the check state that chargeEndCellEnabled later reads back
        // through isRight_outer_check_on.
        predata.setRight_outer_check(true, isRight);

        // セルのID
        predata.setCell_id(index);

        return predata;
    }

    /**
     * 指定セルの右側テキストの変更.
     *
     * @param listView リストビュー
     * @param position 何番目のセルか
     * @param right 右側のテキスト
     */
    public void rightMessageUpdate(ListView listView, int position, String right) {

        // The list must use an EVDataAdapter holding DtoEVInflater items, as every list built here
        // does.
        EVDataAdapter adapter = (EVDataAdapter) listView.getAdapter();
        DtoEVInflater inflData = (DtoEVInflater) adapter.getItem(position);

        inflData.setRight_outer_text(right);
        // Updated text uses font code 4, unlike the 3 used when the cells are created.
        inflData.setRight_outer_text_font(4);

        // データを更新通知
        adapter.notifyDataSetChanged();
    }

    /**
     * 休日設定時に休日リストの左の二行目メッセージを更新させる.
     */
    public void leftSecondMessageUpdate() {

        // Depends on the weekday row at position 0 and the holiday row at position 1. Both rows
        // are regenerated because moving a day into one group removes it from the other.
        DtoEVInflater weekData = (DtoEVInflater) weekdayListadapter.getItem(0);

        weekData.setLeft_second_line_text(createSecondMessage(false));
        weekData.setLeft_second_line_text_font(3);

        DtoEVInflater holidayData = (DtoEVInflater) weekdayListadapter.getItem(1);
        holidayData.setLeft_second_line_text(createSecondMessage(true));
        holidayData.setLeft_second_line_text_font(3);
        // データを更新通知
        weekdayListadapter.notifyDataSetChanged();

    }

    /**
     * エアコン設定時の充電残量リストをクリックできるようにする、または見えるようにする.
     *
     * @param isClicked true:クリックOK<br>
     *            false:普通に起動したときと動作
     */
    public void chargeEndCellEnabled(boolean isClicked) {

        // Both adapters must already exist, so this may only run after createAirconStartList and
        // createStartCapacityList.
        DtoEVInflater startAirconData = (DtoEVInflater) airconStartListadapter.getItem(0);
        DtoEVInflater startCapacityData = (DtoEVInflater) batteryCapacityListadapter.getItem(0);

        TextView startMesTxtView = (TextView) activity.findViewById(R.id.startMessage);

        // false reloads the check from the holder, as when the screen is built. true toggles the
        // current check, for example from on to off when the cell is clicked.
        if (!isClicked) {
            // ビューの初期化
            startAirconData.setRight_outer_check(true, airconTimerInfo
                    .isAircon_start_setting());

        } else { // セルがクリックされたら
            startAirconData.setRight_outer_check(true, !startAirconData.isRight_outer_check_on());
        }

        // The capacity cell and the start message are shown and clickable only while the start
        // condition is checked.
        if (startAirconData.isRight_outer_check_on()) {
            // 充電残量設定リストを表示させる
            startCapacityData.setVisible(true);
            startMesTxtView.setVisibility(View.VISIBLE);
            startCapacityData.setClick(true);
        } else {
            // 充電残量設定リストを消す
            startCapacityData.setVisible(false);
            startMesTxtView.setVisibility(View.GONE);
            startCapacityData.setClick(false);
        }

        // データを更新通知
        airconStartListadapter.notifyDataSetChanged();
        // Both lists are notified because the change spans the checkbox cell and the capacity
        // cell.
        batteryCapacityListadapter.notifyDataSetChanged();

        // The new check state is written back so setupRequest sends it. For false, this writes
        // back the value just read.
        airconTimerInfo.setAircon_start_setting(startAirconData.isRight_outer_check_on());

    }

    /**
     * 表示画面の変更を行う.
     *
     * @param mode 0:タイマー未設定、それ以外:タイマー設定済み(状態変数の定数を指定する)
     */
    public void changeMode(int mode) {

        // Any mode other than UNSETUP_MODE shows the setup layout. Both layouts must have been
        // created by initView first.
        if (mode == UNSETUP_MODE) {
            unsetupView.setVisibility(View.VISIBLE);
            setupView.setVisibility(View.GONE);

        } else {
            unsetupView.setVisibility(View.GONE);
            setupView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * プログレスブロッカーを生成する.
     */
    public void createBlocker() {
        // Runs from the constructor, so the activity's layout must already contain the blocker
        // view. It starts unlocked.
        blocker = (ProgressBlockerLayout) activity.findViewById(R.id.blocker);
        blocker.clearLock();
    }

    /**
     * adapterからセルのIdを取得する.
     *
     * @param view リストビュー
     * @param position 何番目のセルか
     * @return int
     */
    public int getCellId(AdapterView<?> view, int position) {
        // Cell ids repeat across lists: the weekday list uses 0 and 1, and the other two lists use
        // 0. The clicked view must also be checked to know which list was used.
        DtoEVInflater inflData = (DtoEVInflater) view.getAdapter().getItem(position);

        return inflData.getCell_id();

    }

    // ***********タイマー設定処理***********//

    /**
     * タイマー設定の時刻の変更.(時刻変更時)
     *
     * @param hour 時
     * @param minute 分
     * @param targetCell ターゲットセル
     * @return 時刻文字列
     */
    public String timeSet(int hour, int minute, int targetCell) {

        // 平日・休日リストの変更 //
        Date startTimeInfo = new Date(0, 0, 0, hour, minute);
        // Example: hour 7, minute 5, targetCell 0 sets the weekday start to 07:05, marks the
        // weekday timer as set, and returns that time in the resource time format.
        String sTimeInfo = null;
        SimpleDateFormat sdf = new SimpleDateFormat(
                activity.getString(R.string.lbl_ev_timeformat));

        // 設定情報の更新
        if (targetCell == REQUEST_CODE_WEEKDAY_TIMER) {
            // Setting a time always marks that timer as set. isInputError then sees it.
            airconTimerInfo.setWeekday_start_time(startTimeInfo);
            airconTimerInfo.setWeekday_val(true);
        } else {
            // Any targetCell other than REQUEST_CODE_WEEKDAY_TIMER updates the holiday timer.
            airconTimerInfo.setHoliday_start_time(startTimeInfo);
            airconTimerInfo.setHoliday_val(true);
        }

        sTimeInfo = sdf.format(startTimeInfo);

        return sTimeInfo;
    }

    /**
     * タイマー解除時.
     *
     * @param targetCell ターゲットセル.(REQUEST_CODE_WEEKDAY_TIMER REQUEST_CODE_HOLIDAY_TIMER)
     * @return 未設定の表記
     */
    public String timeRelease(int targetCell) {
        // 初期値
        Date startTimeInfo = new Date(0, 0, 0, 0, 0);
        String sTimeInfo = null;

        // 設定情報の更新
        if (targetCell == REQUEST_CODE_WEEKDAY_TIMER) {
            // Resets the time to midnight and clears the set flag. The returned not-set label is
            // meant for the row's right-hand text.
            airconTimerInfo.setWeekday_start_time(startTimeInfo);
            airconTimerInfo.setWeekday_val(false);
        } else {
            airconTimerInfo.setHoliday_start_time(startTimeInfo);
            airconTimerInfo.setHoliday_val(false);
        }

        sTimeInfo = activity.getString(R.string.lbl_ev_002c_not_setup);

        return sTimeInfo;
    }

    /**
     * エアコン設定のリクエスト.
     *
     * @param setupMode REQ_RELEASE:解除、それ以外:設定
     */
    public void setupRequest(int setupMode) {

        // プログレスブロッカーをかける.
        blocker.setLock(activity.getString(R.string.msg_il_061));

        // A new controller and new request data are created on each call, so errCheck's identity
        // test rejects results from any earlier controller.
        remoteController = new TaldevoEVRemoteController(activity);
        remoteReqData = new TaldevoEVAirconTimerReqData();

        // リモート操作リクエストのコマンド(エアコンタイマー)
        remoteController.setCmd(TaldevoEVRemoteController.CmdType.CmdAconTimer);
        remoteController.setLang(TaldevoEVRemoteController.LangType.LangTypeJap); // 言語設定(日本語)

        // Stored before the branch so that resume can resend with the same mode after a pause.
        isAirconTimerReq = setupMode;
        isRemoteControl = true;

        // リモート操作リクエストへ送るもの達(エアコン設定リクエストの実体)

        if (isAirconTimerReq == REQ_RELEASE) { // エアコン設定をリリースする

            // Clears both timer flags in the holder before the request parts are built, so
            // weekdayTimerReq and holidayTimerReq send WeekRelease.
            this.settingRelease();
            isAirconTimerReq = REQ_RELEASE;

        } else { // エアコン設定をする
            // Any value other than REQ_RELEASE is normalised to a setting request; for example,
            // NOT_REQUEST (0) sends a setting.
            isAirconTimerReq = REQ_SETTING;
        }

        // エアコンタイマーリクエストの作成
        this.weekdayTimerReq();
        this.holidayTimerReq();
        this.startConditionReq();
        this.holidaySettingReq();

        // リモート操作のデータをセットする.
        remoteController.setAirconTimerReqData(remoteReqData);
        remoteController.addManagerListener(activity); // リスナーを付与
        // The result returns to the activity listener; isRemoteControl is already set for
        // errCheck.
        remoteController.start();

    }

    /**
     * 解除を押した際にエアコン設定のリクエストデータを作成.
     */
    private void settingRelease() {
        // 平日・休日とも未設定にする
        airconTimerInfo.setWeekday_val(false);
        airconTimerInfo.setHoliday_val(false);
        // Restores the start condition from the last downloaded data, so an unsent checkbox change
        // is dropped. evAirconData must be non-null here.
        airconTimerInfo.setAircon_start_setting(evAirconData.getStart_valid());

        isRemoteControl = true; // リモート操作中とする
    }

    /**
     * 平日設定に関するデータをセット.
     */
    private void weekdayTimerReq() {
        // 平日設定
        if (airconTimerInfo.isWeekday_val()) {
            remoteReqData
                    .setWeekday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekSetup);
        } else { // 未設定
            remoteReqData
                    .setWeekday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekRelease);
        }
        // The start time is sent even when the weekday timer is released; after timeRelease it is
        // midnight.
        remoteReqData.setWeekday_start_time(airconTimerInfo.getStrWeekday_start_time());

    }

    /**
     * 休日設定に関するデータをセット.
     */
    private void holidayTimerReq() {

        // 休日設定
        if (airconTimerInfo.isHoliday_val()) {
            remoteReqData
                    .setHoliday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekSetup);
        } else { // 未設定
            remoteReqData.setHoliday_value(TaldevoEVAirconTimerReqData.WeekValueType.WeekRelease);
        }
        // エアコン操作開始時刻
        remoteReqData.setHoliday_start_time(airconTimerInfo.getStrHoliday_start_time());
    }

    /**
     * 充電残量に関するデータをセット.
     */
    private void startConditionReq() {
        // 充電残量を反映させる
        if (isAirconTimerReq == REQ_RELEASE) { // エアコン解除リクエストの場合
            // 現在セットされている状態をそのままリクエストする.
            remoteReqData.setBattery_capacity_valid(evAirconData
                    .getStart_valid());
            // A release resends the downloaded start condition and battery value unchanged.
            remoteReqData.setBattery_capacity_value(evAirconData
                    .getBattery_value());
        } else {
            // When setting, "on" sends the capacity chosen in the holder, while "off" keeps the
            // previously downloaded value.
            if (airconTimerInfo.isAircon_start_setting()) {
                // エアコン操作動作 -> true
                remoteReqData.setBattery_capacity_valid(
                        TaldevoEVAirconTimerReqData.StartCapaValidType.StartCapaOn);
                remoteReqData
                        .setBattery_capacity_value(airconTimerInfo
                                .getStrAircon_start_capacity());
            } else {
                // エアコン操作動作 -> false
                remoteReqData.setBattery_capacity_valid(
                        TaldevoEVAirconTimerReqData.StartCapaValidType.StartCapaOff);
                // 以前設置されているものを入れておく
                remoteReqData.setBattery_capacity_value(evAirconData
                        .getBattery_value());
            }
        }
    }

    /**
     * 休日とする曜日の設定に関するデータをセット.
     */
    private void holidaySettingReq() {
        // 休日にエアコンを使うか否か
        remoteReqData.setCurrent_monday(airconTimerInfo.isCurrent_monday());
        // The seven holiday-day flags are copied as they are for both setting and release
        // requests.
        remoteReqData.setCurrent_tuesday(airconTimerInfo.isCurrent_tuesday());
        remoteReqData.setCurrent_wednesday(airconTimerInfo.isCurrent_wednesday());
        remoteReqData.setCurrent_thursday(airconTimerInfo.isCurrent_thursday());
        remoteReqData.setCurrent_friday(airconTimerInfo.isCurrent_friday());
        remoteReqData.setCurrent_saturday(airconTimerInfo.isCurrent_saturday());
        remoteReqData.setCurrent_sunday(airconTimerInfo.isCurrent_sunday());
    }

    /** ステータスコード.エアコン設定リクエスト成功. */
    public static final int TIMER_SETTING_OK = 1;

    /**
     * エアコンのセットアップリクエストエラーのチェック.
     *
     * @param errCode ステータスコード
     * @return 判断コード
     */
    public int airconSetupErrCheck(int errCode) {

        int timerSettingType;

        // Result code 0 is a success, and the message depends on the mode: setting, release, or a
        // generic completion text for any other mode such as NOT_REQUEST.
        if (errCode == 0) {

            if (isAirconTimerReq == REQ_SETTING) {
                errMsg = activity.getString(R.string.msg_ev_aircon_setting);
            } else if (isAirconTimerReq == REQ_RELEASE) {
                errMsg = activity.getString(R.string.msg_ev_aircon_release);
            } else {
                errMsg = activity.getString(R.string.msg_ev_request_complete);
            }
            timerSettingType = TIMER_SETTING_OK;

        } else if (errCode == -5) {
            // Result code -5 maps to a remote response error.
            errMsg = activity.getString(R.string.msg_ev_request_failure);
            timerSettingType = ERR_REMOTE_INFO_RES;
        } else {
            errMsg = activity
                    .getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
            // Any other non-zero code is reported as no internet connection.
            timerSettingType = ERR_REMOTE_NOT_CONNECTED;
        }

        return timerSettingType;
    }

    /**
     * 平日・休日のどちらかを設定しているかを判断.
     *
     * @return true => 設定されていない.(入力エラー)
     */
    public boolean isInputError() {
        // 平日・休日の両方が未設定
        return !airconTimerInfo.isWeekday_val() && !airconTimerInfo.isHoliday_val();
    }

    /**
     * エアコン操作時間の設定のチェック.
     *
     * @return boolean boolean
     */
    public boolean holidaySettingCheck() {
        // True when every day falls into a group whose timer is unset. For example, all seven days
        // are holidays and the holiday timer is off, or no day is a holiday and the weekday timer
        // is off.
        boolean result = false;

        if (airconTimerInfo.isCurrent_monday() && airconTimerInfo.isCurrent_tuesday()
                && airconTimerInfo.isCurrent_wednesday() && airconTimerInfo.isCurrent_thursday()
                && airconTimerInfo.isCurrent_friday() && airconTimerInfo.isCurrent_saturday()
                && airconTimerInfo.isCurrent_sunday() && !airconTimerInfo.isHoliday_val()) {
            // 全曜日を休日にしていて、休日のタイマーが設定されていない場合
            result = true;
        } else if (!airconTimerInfo.isCurrent_monday() && !airconTimerInfo.isCurrent_tuesday()
                && !airconTimerInfo.isCurrent_wednesday() && !airconTimerInfo.isCurrent_thursday()
                && !airconTimerInfo.isCurrent_friday() && !airconTimerInfo.isCurrent_saturday()
                && !airconTimerInfo.isCurrent_sunday() && !airconTimerInfo.isWeekday_val()) {
            // 全曜日を平日にしていて、平日のタイマーが設定されていない場合
            result = true;
        }

        return result;
    }

    /**
     * 開始時充電残量のチェック.
     * true -> 充電残量が満充電未満で、エアコン開始条件を使う設定にしている.
     *
     * @return boolean
     */
    public boolean fullChargeCheck() {

        // Example: a capacity of "80" with the start setting "on" gives true, while "100" gives
        // false whatever the setting. Float.parseFloat throws on a non-numeric value;
        // setAirconTimerInfoNow normally stores 50 to 100.
        return Float.parseFloat(airconTimerInfo.getAircon_start_capacity()) < CHARGE_MAX
                && airconTimerInfo.getAircon_start_setting().equals("on");
    }

    // *****EV002cAirconTimerActivityに呼ばれるgetter/setter*****//

    /**
     * エアコン操作設定の情報を保持する変数のセッター.
     *
     * @param mAirconTimerInfo mAirconTimerInfo
     */
    public void setAirconTimerInfo(AirconTimerInfo mAirconTimerInfo) {
        // The model keeps the caller's object itself. Cells already built are not refreshed by
        // this call.
        airconTimerInfo = mAirconTimerInfo;
    }

    /**
     * 上記変数のゲット.
     *
     * @return AirconTimerInfo　
     */
    public AirconTimerInfo getAirconTimerInfo() {
        return airconTimerInfo;
    }

    /**
     * 充電残量の配列のゲット.
     *
     * @return String[]
     */
    public String[] getBattery_array() {
        // Null until createBattryArray has run.
        return sbattery_array;
    }

    public TypedArray getbattery_array() {
        // The numeric counterpart of the display array, also null until createBattryArray has run.
        return nbattery_array;
    }

    public void setHolidaySetting(AirconTimerInfo airMumberAirconInfo) {
        // Copies only the seven holiday-day flags; the timers and capacity in the model's holder
        // are left unchanged, and the argument is not kept.
        airconTimerInfo.setCurrent_monday(airMumberAirconInfo.isCurrent_monday());
        airconTimerInfo.setCurrent_tuesday(airMumberAirconInfo
                .isCurrent_tuesday());
        airconTimerInfo.setCurrent_wednesday(airMumberAirconInfo
                .isCurrent_wednesday());
        airconTimerInfo
                .setCurrent_thursday(airMumberAirconInfo.isCurrent_thursday());
        airconTimerInfo.setCurrent_friday(airMumberAirconInfo
                .isCurrent_friday());
        airconTimerInfo.setCurrent_saturday(airMumberAirconInfo
                .isCurrent_saturday());
        airconTimerInfo
                .setCurrent_sunday(airMumberAirconInfo.isCurrent_sunday());
    }
}
