/*
 * Runs a charge-timer settings screen. It loads car data from the shared LocalData holder, or
 * through an asynchronous info download, copies the timer fields into a ChargeTimerInfo, and then
 * builds a five-row list. It switches between an unset panel and a set panel. Set or release
 * requests go out through a remote controller. For both request kinds the activity is registered
 * as listener, and the finished manager is handed to receiveMessage. receiveMessage uses the
 * isCarDataReq and isChargeTimerReq flags to tell which reply it is handling. A progress blocker
 * locks the screen while a request runs, and it is cleared on any reply or on pause.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002bChargeTimerActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.ChargeTimerInfo;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.EVDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.api.TaldevoEVInfoDownloader;
import jp.ne.taldevo.framework.api.TaldevoEVRemoteController;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVChargeTimerReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVInfoReqData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 *
 * 充電タイマー設定画面のモデル
 *
 */
public class EV002bChargeTimerModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 充電タイマー設定済み */
    public static final int TIMER_SETTING_OK = 1;
    /** 充電タイマー未設定 */
    public static final String TIMER_CHARGE_UNSETUP = "0";
    /** 完全充電モード */
    public static final String TIMER_MODE_FULL_NUM = "0";
    /** 充電終了時間指定モード */
    public static final String TIMER_MODE_TIME_NUM = "1";
    /** 更新時間 */
    private static final long REGULARITY_TIME = 30 * 60 * 1000;

    // 画面モード
    private static final int UNSETUP_MODE = 0;
    /**
     * Screen modes for changeMode: UNSETUP_MODE shows the unset panel, and any other value shows
     * the set panel.
     */
    private static final int SETUP_MODE = 1;

    /** インフォメーションエラー発生 エラーコード:-1 */
    public static final int ERR_INTERNAL = -1;
    /** インフォメーションエラー発生 エラーコード:-2 */
    public static final int ERR_INFO_RES = -2;
    /** インフォメーションエラー発生 エラーコード:-3 */
    public static final int ERR_NOT_CONNECTED = -3;

    /** リモコンエラー発生 エラーコード:-4 */
    public static final int ERR_REMOTE_INTERNAL = -4;
    /** リモコンエラー発生 エラーコード:-5 */
    public static final int ERR_REMOTE_INFO_RES = -5;
    /** リモコンエラー発生 エラーコード:-6 */
    public static final int ERR_REMOTE_NOT_CONNECTED = -6;

    /** 通信エラー 正常 */
    public static final int EV_CAR_INFO_ERR_OK = 0;

    /** 充電開始 */
    public static final int REQUEST_CODE_CHARGE_START = 1;
    /** 完全充電 */
    public static final int REQUEST_CODE_FULLCHARGE = 3;
    /** 充電終了時間指定 */
    public static final int REQUEST_CODE_CHARGE_END = 4;

    /**
     * Used for view lookup, strings and resources, and as the listener of both network requests.
     */
    private EV002bChargeTimerActivity activity = null;
    /**
     * Stays null until setEVCarData finds shared car info. While it is null, resume always fetches
     * instead of reusing cached data.
     */
    private TaldevoEVCarInfoData evCarData = null;
    // Data Module
    /** 充電タイマー情報 */
    private ChargeTimerInfo chargeTimerInfo = new ChargeTimerInfo();
    /** 初回作成フラグ */
    public boolean isInitOnce = true;

    // Taldevo EV API bean
    // EV駐車位置・内部データ取得
    private TaldevoEVInfoDownloader evInfoDownloader = null;
    /**
     * Each request builds a new downloader and a new controller. errCheck compares the reporting
     * manager by identity against these fields, so a reply from an object that has since been
     * replaced is rejected.
     */
    private TaldevoEVInfoReqData evInfoReqData = null;
    private TaldevoEVRemoteController remoteController = null;
    // リクエストデータ（Java -> 外部API）
    private TaldevoEVChargeTimerReqData remoteReqData = null;
    // layout view
    private LinearLayout unsetupView = null;
    /**
     * These views are looked up in initView and stay null before it runs, so changeMode and
     * getCellId need initView to have run first.
     */
    private LinearLayout setupView = null;
    private Button setupButton = null;
    private Button decideButton = null;
    private Button releaseButton = null;
    private ListView listView = null;

    /**
     * Looked up once in the constructor. It is locked when each request starts and cleared on any
     * reply, on pause and at construction.
     */
    private ProgressBlockerLayout blocker = null;
    // リストのアダプター
    private EVDataAdapter adapter = null;
    // エラーメッセージ
    private String errMsg = null;

    // リクエスト判定
    private boolean isCarDataReq = false;
    /**
     * Each flag is set just before its request starts and is cleared only by receiveMessage. pause
     * leaves the flags set, so resume can reissue the interrupted request.
     */
    private boolean isChargeTimerReq = false;

    // グローバル保持データ
    private LocalData local = LocalData.getInstance();

    /**
     * コンストラクタ
     *
     * @param activity
     */
    public EV002bChargeTimerModel(EV002bChargeTimerActivity activity) {
        this.activity = activity;
        // Needs the activity's layout to be inflated already, because the blocker is found with
        // findViewById.
        this.createBlocker();
    }

    /**
     * 車情報をローカルデータからレイアウトに渡すためセットする
     */
    public void setEVCarData() {
        // When the shared car info is null this does nothing, and chargeTimerInfo keeps its
        // earlier values.
        if (this.local.getEv_car_info() != null) {
            this.evCarData = this.local.getEv_car_info();
            this.chargeTimerInfo.setTimer_valid(this.evCarData.isTimer_valid());

            // The car's timer setting is copied only when it is non-null and timer 1's mode is "0"
            // or "1". In every other case it is forced to "0" (unset). Example: timer_set "1" with
            // mode "2" becomes "0".
            if (this.evCarData.getTimer_set() != null
                    && (this.evCarData.getTimer1_mode().equals(TIMER_MODE_FULL_NUM) || this.evCarData
                            .getTimer1_mode().equals(
                                    TIMER_MODE_TIME_NUM))) {
                this.chargeTimerInfo.setCurrent_timer_setting(this.evCarData.getTimer_set());
            } else {
                this.chargeTimerInfo.setCurrent_timer_setting(TIMER_CHARGE_UNSETUP);
            }
            this.chargeTimerInfo.setStart_time(this.evCarData.getTimer1_start_time());
            this.chargeTimerInfo.setEnd_time(this.evCarData.getTimer1_end_time());
            this.chargeTimerInfo.setMode(this.evCarData.getTimer1_mode());
            this.chargeTimerInfo.setTimer1_valid(this.evCarData.isTimer1_valid());
        }
    }

    /**
     * resume時に取得できたデータがあれば表示。
     */
    public void resume() {
        // Reissues a request that pause interrupted. If both flags are set, the car-data request
        // wins.
        if (this.isCarDataReq) {
            this.evCarDataRequest();
        } else if (isChargeTimerReq) {
            this.settingRequest();
        }
        if (this.isInitOnce) {
            // On the first show, cached car data is used only while it is at most 30 minutes old.
            // Otherwise new data is fetched, unless a request was already reissued just above.
            if (this.evCarData != null && !this.progressTimeCheck(this.evCarData.getUpdate())) {
                this.setEVCarData();
                this.initView();
            } else {
                if (!this.isCarDataReq && !this.isChargeTimerReq) {
                    this.evCarDataRequest();
                }
            }
        }
    }

    /**
     * EV駐車位置・車両データ取得APIのリクエスト
     */
    public void evCarDataRequest() {
        // ブロッカーON
        this.blocker.setLock(this.activity.getString(R.string.msg_il_061));
        // Each fetch asks for all info in Japanese through a new downloader, so the identity check
        // in errCheck only matches this latest one.
        this.evInfoReqData = new TaldevoEVInfoReqData();
        // コマンドは「車両＋空調」
        this.evInfoReqData.setCmd(TaldevoEVInfoReqData.CmdType.CmdTypeAll);
        // 言語は「日本語」
        this.evInfoReqData.setLang(TaldevoEVInfoReqData.LangType.LangTypeJap);

        this.evInfoDownloader =
                new TaldevoEVInfoDownloader(this.activity);
        // 渡すクラスをセット
        this.evInfoDownloader.setReqdata(this.evInfoReqData);
        // リスナー登録
        this.evInfoDownloader.addManagerListener(this.activity);
        // リクエストフラグをON
        this.isCarDataReq = true;
        // The flag is set before start so that the reply routed through receiveMessage is
        // recognised as a car-data reply.
        this.evInfoDownloader.start();
    }

    /**
     * 通信をキャンセルしブロッカーを解除する
     */
    public void pause() {
        // Cancels whichever requests exist, but keeps the flags so that resume can restart them.
        if (this.evInfoDownloader != null) {
            this.evInfoDownloader.cancel();
        }
        if (this.remoteController != null) {
            this.remoteController.cancel();
        }
        this.blocker.clearLock();
    }

    /**
     * 通信結果を受け取り、エラーチェックと画面の更新を行うメソッド
     *
     * @param manager マネージャー
     * @return int エラーコード
     */
    public int receiveMessage(ManagerIF manager) {
        // Only a successful car-data reply stores the car and aircon info in LocalData and
        // rebuilds the views. A timer reply only yields its code and message. The blocker and both
        // flags are cleared whatever the outcome.
        int err = this.errCheck(manager);
        // The two success codes differ: 0 for car info and 1 for a timer setting. Both count as
        // success here.
        if (err == EV_CAR_INFO_ERR_OK || err == TIMER_SETTING_OK) {
            if (this.isCarDataReq) {
                this.local.setEv_car_info(this.evInfoDownloader.getCar_info());
                this.local.setEv_acon_info(this.evInfoDownloader.getAcon_info());
                this.setEVCarData();
                this.initView();
            }
        }
        this.blocker.clearLock();
        this.isCarDataReq = false;
        this.isChargeTimerReq = false;
        return err;
    }

    /**
     *
     * 取得後のエラーチェック
     *
     * @param manager マネージャー
     * @return int 戻り値 <br/>
     *         {@link #ERR_INTERNAL} <br/>
     *         {@link #ERR_INFO_RES} <br/>
     *         {@link #ERR_NOT_CONNECTED} <br/>
     *         {@link #EV_CAR_INFO_ERR_OK} <br/>
     *         {@link #ERR_REMOTE_INTERNAL} <br/>
     *         {@link #ERR_REMOTE_INFO_RES} <br/>
     *         {@link #ERR_REMOTE_NOT_CONNECTED} <br/>
     *         {@link #TIMER_SETTING_OK}
     */
    private int errCheck(ManagerIF manager) {
        // Rejects a reply first when it comes from the wrong manager type and then when it is not
        // the current instance. Both cases give the internal error code of whichever request is
        // pending, plus a server-error message.
        if ((this.isCarDataReq && !(manager instanceof TaldevoEVInfoDownloader)) || (this.isChargeTimerReq && !(manager instanceof TaldevoEVRemoteController))) {
            this.errMsg = this.activity.getString(R.string.msg_ev_connect_server_error);
            if (this.isCarDataReq) {
                return ERR_INTERNAL;
            } else {
                return ERR_REMOTE_INTERNAL;
            }
        } else if ((this.isCarDataReq && manager != this.evInfoDownloader) || (this.isChargeTimerReq && manager != this.remoteController)) {
            this.errMsg = this.activity.getString(R.string.msg_ev_connect_server_error);
            if (this.isCarDataReq) {
                return ERR_INTERNAL;
            } else {
                return ERR_REMOTE_INTERNAL;
            }
        } else {
            if (this.isCarDataReq) {
                // After both checks pass, the API result code of the matching manager is turned
                // into this class's code.
                return this.carInfoErrCheck(this.evInfoDownloader.getApiResultCode());
            } else {
                return this.chageTimerErrCheck(this.remoteController.getApiResultCode());
            }
        }
    }

    /**
     * 車両情報取得結果をエラーコードに変更するメソッド
     *
     * @param result 結果
     * @return 戻り値 <br/>
     *         {@link #ERR_NOT_CONNECTED} <br/>
     *         {@link #ERR_INFO_RES} <br/>
     *         {@link #EV_CAR_INFO_ERR_OK}
     */
    public int carInfoErrCheck(int result) {
        // Maps 0 to OK with an empty message, -5 to the info-response error, and any other value
        // to not-connected. Example: a result of 3 gives ERR_NOT_CONNECTED.
        if (result == 0) {
            this.errMsg = "";
            return EV_CAR_INFO_ERR_OK;
        } else if (result == -5) {
            this.errMsg = this.activity.getString(R.string.msg_il_068);
            return ERR_INFO_RES;
        } else {
            this.errMsg = this.activity
                    .getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
            return ERR_NOT_CONNECTED;
        }
    }

    /**
     * 設定結果をエラーコードに変更するメソッド
     *
     * @param result 結果
     * @return 戻り値 <br/>
     *         {@link #ERR_REMOTE_NOT_CONNECTED} <br/>
     *         {@link #ERR_REMOTE_INFO_RES} <br/>
     *         {@link #TIMER_SETTING_OK}
     */
    public int chageTimerErrCheck(int result) {
        // Unlike carInfoErrCheck, success sets a completion message here. -5 means the request
        // failed, and any other nonzero code means not connected.
        if (result == 0) {
            this.errMsg =
                    this.activity.getString(R.string.msg_ev_request_complete);

            return TIMER_SETTING_OK;
        }
        if (result == -5) {
            this.errMsg =
                    this.activity.getString(R.string.msg_ev_request_failure);
            return ERR_REMOTE_INFO_RES;
        } else {
            this.errMsg = this.activity
                    .getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
            return ERR_REMOTE_NOT_CONNECTED;
        }
    }

    /**
     * エラーメッセージを返す
     *
     * @return エラーメッセージ
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Binds both panels, rebuilds the list from chargeTimerInfo and picks the panel. It then
     * clears isInitOnce, so later resumes no longer reload or rebuild.
     */
    private void initView() {
        // xmlとなる未設定モード作成
        this.createUnsetupView();

        // xmlとなる設定済モード作成
        this.createSetupView();
        // The set panel needs a setting of exactly "1" and a valid timer. Example: setting "1"
        // with timer_valid false shows the unset panel.
        if (this.chargeTimerInfo.getCurrent_timer_setting().equals("1") && this.chargeTimerInfo.isTimer_valid()) {
            this.changeMode(SETUP_MODE);

        } else {
            this.changeMode(UNSETUP_MODE);
        }
        this.isInitOnce = false;
    }

    /**
     * 充電タイマー未設定画面(xmlテンプレート)を生成する。
     */
    public void createUnsetupView() {
        this.unsetupView =
                (LinearLayout) this.activity.findViewById(R.id.not_setting);
        this.setupButton = (Button) this.activity.findViewById(R.id.SetupButton);
        // The click listener is a field of the activity, so the activity handles the tap.
        this.setupButton.setOnClickListener(this.activity.setupButton);
    }

    /**
     * 充電タイマー設定済み screen(xmlテンプレート)を生成する。
     */
    public void createSetupView() {
        this.setupView = (LinearLayout) this.activity.findViewById(R.id.setting);

        this.listView = (ListView) this.activity.findViewById(R.id.timerSettingList);

        // The list is rebuilt from the current chargeTimerInfo each time the set panel is created.
        this.createSetupViewList(listView);
        this.decideButton = (Button) this.activity.findViewById(R.id.decideButton);
        this.decideButton.setOnClickListener(this.activity.decideButton);
        this.releaseButton = (Button) this.activity.findViewById(R.id.releaseButton);

        this.releaseButton.setOnClickListener(this.activity.releaseButton);
        // The release button shows whenever the setting is anything other than "0" and the timer
        // is valid. Otherwise it is removed from layout.
        if (!this.chargeTimerInfo.getCurrent_timer_setting().equals(TIMER_CHARGE_UNSETUP) && this.chargeTimerInfo.isTimer_valid()) {
            this.releaseButton.setVisibility(View.VISIBLE);

        } else {
            this.releaseButton.setVisibility(View.GONE);
        }
    }

    /**
     * セルをリストにして表示する。
     *
     * @param listview 表示先のリスト
     * @return 表示したセルのリスト
     */
    public ArrayList<DtoMotherInflater> createSetupViewList(ListView listview) {

        // Row positions are fixed: 0 is a header, 1 is start time, 2 is a header, 3 is the
        // full-charge checkbox and 4 is end time. chargeEndCellEnabled reads positions 3 and 4
        // directly.
        ArrayList<DtoMotherInflater> list = new ArrayList<>();

        // 充電開始
        list.add(this.createHeaderCell(this.activity.getString(R.string.lbl_ev_002b_charge_start)));
        list.add(this.createNextImageCell(this.chargeTimerInfo.getStart_time(), true, REQUEST_CODE_CHARGE_START));
        // 充電終了指定
        list.add(this.createHeaderCell(this.activity.getString(R.string.lbl_ev_002b_charge_end)));
        // The checkbox is checked only when the mode is "full", and the end-time row is shown and
        // clickable only when the mode is "time".
        list.add(this.createCheckBoxCell(this.activity.getString(R.string.lbl_ev_002b_full_charge), this.chargeTimerInfo.getMode().equals("full"), REQUEST_CODE_FULLCHARGE));
        list.add(this.createNextImageCell(this.chargeTimerInfo.getEnd_time(), this.chargeTimerInfo.getMode().equals("time"), REQUEST_CODE_CHARGE_END));

        // Kept in a field so that chargeEndCellEnabled can change rows 3 and 4 in place and
        // refresh them.
        this.adapter = new EVDataAdapter(this.activity, list);
        listview.setAdapter(this.adapter);
        listview.setOnItemClickListener(this.activity);

        return list;
    }

    /**
     * セルのヘッダーを生成
     *
     * @param title ヘッダーの文字列
     * @return DtoHeaderInflater
     */
    public DtoHeaderInflater createHeaderCell(String title) {
        DtoHeaderInflater dto = new DtoHeaderInflater();
        dto.setName(title);
        dto.setBackGroundColor(this.activity
                .getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
        dto.setNameTextColor(this.activity
                .getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_text));
        dto.setName_font(4);
        return dto;
    }

    /**
     * セルをDtoに変換
     *
     * @param date Date
     * @param isDtoVisible 表示・クリック可否
     * @param requestCode セルID
     * @return DtoEVInflater
     */
    public DtoEVInflater createNextImageCell(Date date, boolean isDtoVisible, int requestCode) {
        DtoEVInflater dto = new DtoEVInflater();
        // The time text uses the pattern from the lbl_ev_timeformat string, the same pattern
        // timeSet uses.
        dto.setLeft_first_line_text(new SimpleDateFormat(this.activity.getString(R.string.lbl_ev_timeformat))
                .format(date));
        dto.setLeft_first_line_text_color(this.activity
                .getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dto.setLeft_first_line_text_font(3);
        dto.setRight_outer_img(this.activity
                .getResources()
                .getDrawable(R.drawable.btn_next_page_2));
        // A hidden row is also made unclickable, so the end-time picker cannot open while full
        // charge is selected.
        if (isDtoVisible) {
            dto.setVisible(true);
            dto.setClick(true);
        } else {
            dto.setVisible(false);
            dto.setClick(false);
        }
        // The cell id is what getCellId returns, so the activity can tell which row was tapped by
        // id rather than by position.
        dto.setCell_id(requestCode);
        return dto;
    }

    /**
     * セルをDtoに変換
     *
     * @param text アイテムの文字列
     * @param isCheck チェック状態
     * @param requestCode セルID
     * @return DtoEVInflater
     */
    public DtoEVInflater createCheckBoxCell(String text, boolean isCheck, int requestCode) {
        DtoEVInflater dto = new DtoEVInflater();
        dto = new DtoEVInflater();
        dto.setLeft_first_line_text(text);
        dto.setLeft_first_line_text_color(this.activity
                .getResources()
                .getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        dto.setRight_outer_check(true, isCheck);
        dto.setCell_id(requestCode);
        return dto;
    }

    /**
     * cell表示時間が変更した場合のメソッド
     *
     * @param selectItem 対象セルの位置
     * @param time 表示する時間
     * @param listview 対象のリスト
     */
    public void timeUpdate(int selectItem, String time, ListView listview) {
        // Uses the list's own adapter, not the field. selectItem must be a time row (1 or 4),
        // because header rows are DtoHeaderInflater and would fail the cast.
        EVDataAdapter adapte = (EVDataAdapter) listview.getAdapter();
        DtoEVInflater dto = (DtoEVInflater) adapte.getItem(selectItem);
        dto.setLeft_first_line_text(time);
        adapte.notifyDataSetChanged();
    }

    /**
     * 充電終了指定の有効化等の変更
     */
    public void chargeEndCellEnabled() {
        // チェックボタンを管理
        DtoEVInflater dateInflater = (DtoEVInflater) this.adapter.getItem(3);
        // 終了時間セルを管理
        DtoEVInflater timeInflater = (DtoEVInflater) this.adapter.getItem(4);
        // Toggles full charge. Unchecking it shows and enables the end-time row, and checking it
        // hides and disables that row. chargeTimerInfo.changeMode is then called after every
        // toggle.
        if (dateInflater.isRight_outer_check_on()) {
            dateInflater.setRight_outer_check(true, false);
            timeInflater.setVisible(true);
            timeInflater.setClick(true);
        } else {
            dateInflater.setRight_outer_check(true, true);
            timeInflater.setVisible(false);
            timeInflater.setClick(false);
        }
        this.adapter.notifyDataSetChanged();
        this.chargeTimerInfo.changeMode();
    }

    /**
     * モードを切り替えるメソッド
     *
     * @param mode
     */
    public void changeMode(int mode) {
        // Exactly one panel is visible after this call.
        if (mode == UNSETUP_MODE) {
            this.unsetupView.setVisibility(View.VISIBLE);
            this.setupView.setVisibility(View.GONE);

        } else {
            this.unsetupView.setVisibility(View.GONE);
            this.setupView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ブロッカーを生成する。
     */
    public void createBlocker() {
        this.blocker =
                (ProgressBlockerLayout) this.activity.findViewById(R.id.blocker);

        // The screen starts unlocked until a request locks it.
        this.blocker.clearLock();
    }

    /**
     * ２つの時間が30分以上離れているかチェックするメソッド
     *
     * @param before
     * @return
     */
    public boolean progressTimeCheck(Date before) {
        // ２つの時間が30分以上離れているかチェック
        Calendar beforeCalendar = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        Date nowDate = new Date();
        // Despite the names, nowCalendar holds before plus 30 minutes and beforeCalendar holds the
        // current time. The result is true only when now is strictly later. Example: before 10:00
        // and now 10:31 gives true (stale), while now 10:20 gives false.
        nowCalendar.setTimeInMillis(before.getTime() + REGULARITY_TIME);
        beforeCalendar.setTime(nowDate);

        return beforeCalendar.after(nowCalendar);
    }

    /**
     * 時間を作成する
     *
     * @param hour
     * @param minute
     * @param timeCode （charge_start/charge_end）
     */
    public String timeSet(int hour, int minute, int timeCode) {
        // Only the hour and minute come from the arguments. The deprecated Date constructor counts
        // the year from 1900 and normalises day 0, so the date part is fixed.
        Date date = new Date(0, 0, 0, hour, minute);
        SimpleDateFormat sdf =
                new SimpleDateFormat(this.activity.getString(R.string.lbl_ev_timeformat));

        // Any code other than REQUEST_CODE_CHARGE_START stores the end time.
        if (timeCode == REQUEST_CODE_CHARGE_START) {
            this.chargeTimerInfo.setStart_time(date);
        } else {
            this.chargeTimerInfo.setEnd_time(date);
        }
        return sdf.format(date);
    }

    /**
     * 充電タイマー設定
     */
    public void settingRequest() {
        // Locks the screen and builds a new controller for every send, so errCheck's identity
        // check matches only this one.
        this.blocker.setLock(this.activity.getString(R.string.msg_il_061));
        this.remoteController = new TaldevoEVRemoteController(this.activity);
        this.remoteReqData = new TaldevoEVChargeTimerReqData();
        this.remoteController.setCmd(TaldevoEVRemoteController.CmdType.CmdChargeTimer);
        this.remoteController.setLang(TaldevoEVRemoteController.LangType.LangTypeJap);
        // A setting of "0" sends only a release. Otherwise timer 1 is sent with the start time,
        // the mode ("full" or else time) and the end time. The end time is included even in full
        // mode.
        if (this.chargeTimerInfo.getCurrent_timer_setting().equals(TIMER_CHARGE_UNSETUP)) {

            this.remoteReqData.setTimeSet(TaldevoEVChargeTimerReqData.TimeSetType.TimeSetTypeRelease);
        } else {
            this.remoteReqData.setTimeSet(TaldevoEVChargeTimerReqData.TimeSetType.TimeSetTypeTimer1);
            this.remoteReqData.setStart_time(this.chargeTimerInfo.getStart_time());
            if (this.chargeTimerInfo.getMode().equals("full")) {
                this.remoteReqData.setMode(TaldevoEVChargeTimerReqData.ModeType.ModeTypeFull);
            } else {
                this.remoteReqData.setMode(TaldevoEVChargeTimerReqData.ModeType.ModeTypeTime);
            }
            this.remoteReqData.setEnd_time(this.chargeTimerInfo.getEnd_time());
        }
        this.remoteController.setChargeTimerReqData(this.remoteReqData);
        this.remoteController.addManagerListener(this.activity);
        // The flag is set before start so that the reply is handled as a timer reply in
        // receiveMessage.
        this.isChargeTimerReq = true;
        this.remoteController.start();
    }

    // Getter Setter
    /**
     * Getter
     *
     * @return 充電タイマー情報
     */
    public ChargeTimerInfo getChargeTimerInfo() {
        return this.chargeTimerInfo;
    }

    /**
     * @param chargeTimerInfo セットする chargeTimerInfo
     */
    public void setChargeTimerInfo(ChargeTimerInfo chargeTimerInfo) {
        this.chargeTimerInfo = chargeTimerInfo;
    }

    /**
     * タイマーを解除に変更する
     */
    public void setTimeRelease() {
        // Changes only the in-memory setting. settingRequest reads it to choose between a release
        // and a timer-1 request.
        this.chargeTimerInfo.setCurrent_timer_setting(TIMER_CHARGE_UNSETUP);
    }

    /**
     * タイマーが設定されているモードに変更する
     */
    public void setTimeSetting() {
        // Any setting other than "0" makes settingRequest send a timer-1 request.
        this.chargeTimerInfo.setCurrent_timer_setting("1");
    }

    /**
     * 項目のidを取得
     *
     * @param selectedItem
     * @return
     */
    public int getCellId(int selectedItem) {
        // Reads through the listView field, so initView must have run. Header rows (0 and 2) would
        // fail the cast.
        return ((DtoEVInflater) this.listView.getAdapter().getItem(selectedItem)).getCell_id();
    }

    /**
     * Getter
     * @return isCarDataReq
     */
    public boolean isCarDataReq() {
        // Lets the activity see whether a car-data fetch is outstanding.
        return isCarDataReq;
    }

    /**
     * Getter
     * @return isChargeTimerReq
     */
    public boolean isChargeTimerReq() {
        return isChargeTimerReq;
    }
}
