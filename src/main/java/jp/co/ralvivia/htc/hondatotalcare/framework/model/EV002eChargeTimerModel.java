/*
 * Backs a charge-timer settings screen. It takes vehicle data either from the LocalData cache,
 * when it was fetched under 30 minutes ago, or from a new downloader request. It copies that data
 * into a ChargeTimerInfo and a battery-level index (posit), builds a four-row list of start time
 * and charge level, and switches between the unset and set panels. It can also send a timer set or
 * release request through a remote controller. The activity listens to both managers and passes
 * their replies to receiveMessage. The two request flags decide which reply is expected, let
 * resume restart a request that pause cancelled, and are cleared once a reply arrives.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.res.TypedArray;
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
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002eChargeTimerActivity;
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
 * 032 充電 - EV002e_充電タイマー設定
 */
public class EV002eChargeTimerModel implements Serializable {

    /** シリアルID */
    private static final long serialVersionUID = 1L;

    /**
     * 車両情報取得のエラーチェック（エラーなし、成功とも）
     */
    public static final int EV_CAR_INFO_ERR_OK = 0;

    /**
     * タイマー設定
     */
    public static final String TIMER_CHARGE_UNSETUP = "0";      // 設定なし
    public static final String TIMER_MODE_TIME_NUM = "1";       // 時間指定充電
    /**
     * Holds the same string as TIMER_CHARGE_UNSETUP, so an equals check against either constant
     * matches the same setting.
     */
    public static final String TIMER_MODE_FULL_NUM = "0";       // 満充電

    /**
     * エラーチェックにおける接続エラー
     */
    public static final int ERR_NOT_CONNECTED = -3;         // ネット接続関連エラー
    public static final int ERR_INFO_RES = -2;              // API取得エラー
    public static final int ERR_INTERNAL = -1;              // 内部エラー

    /**
     * リモートAPIとのエラーチェック
     */
    public static final int TIMER_SETTING_OK = 1;             // タイマー設定完了
    /**
     * Remote-request codes use -4 to -6 and the car-info codes use -1 to -3, so a caller can tell
     * from the number alone which request failed.
     */
    public static final int ERR_REMOTE_INFO_RES = -5;         // タイマー設定失敗
    public static final int ERR_REMOTE_NOT_CONNECTED = -6;    // ネット接続関連エラー
    public static final int ERR_REMOTE_INTERNAL = -4;         // 内部エラー

    /** セグメント表示数 */
    public static final int MAX_SEGMENT = 8;

    /** 30分 */
    private static final long REGULARITY_TIME = 30 * 60 * 1000;

    /** EV002eChargeTimerActivity */
    private EV002eChargeTimerActivity activity = null;

    /** 車両情報 */
    private TaldevoEVCarInfoData evCarData = null;

    /** 充電タイマー設定情報 */
    private ChargeTimerInfo chargeTimerInfo = new ChargeTimerInfo();

    /** 初回読み込みフラグ */
    public boolean isInitOnce = true;

    /** 車両情報ダウンローダ */
    private TaldevoEVInfoDownloader evInfoDownloader = null;

    /** 車両情報リクエストデータ */
    private TaldevoEVInfoReqData evInfoReqData = null;

    /** 充電タイマーAPI */
    private TaldevoEVRemoteController remoteController = null;

    /** 充電タイマーAPIリクエストデータ */
    private TaldevoEVChargeTimerReqData remoteReqData = null;

    /** 未設定の表示View */
    private LinearLayout unsetupView = null;

    /** 設定済の表示View */
    private LinearLayout setupView = null;

    /** 設定ボタン */
    private Button setupButton = null;

    /** 決定ボタン */
    private Button decideButton = null;

    /** 解除ボタン */
    private Button releaseButton = null;

    /** 設定済み画面のList */
    private ListView listView = null;

    /** プログレス */
    private ProgressBlockerLayout blocker = null;

    /** Adapter */
    private EVDataAdapter adapter = null;

    /** エラー文言 */
    private String errMsg = null;

    /** RESTの種類を決定 */
    private boolean isCarDataReq = false;
    /**
     * Each flag is set just before its request starts and is cleared in receiveMessage. errCheck
     * uses the flags to decide which manager should have replied, and resume uses them to restart
     * a request.
     */
    private boolean isChargeTimerReq = false;

    /** ローカルデータ */
    private LocalData local = LocalData.getInstance();

    /** バッテリーリソース データ */
    private TypedArray nbattery_array = null;

    /** 充電SOC リソース データ */
    private TypedArray soc_array = null;

    /** 充電残量テキスト */
    private String[] sbattery_array = null;

    /** バッテリーリソース 配列位置 */
    private int posit = 0;

    /** リモートコマンドタイプ　充電開始 */
    public static final int REQUEST_CODE_CHARGE_START = 1;

    /** リモートコマンドタイプ　充電停止残量 */
    public static final int REQUEST_CODE_CHARGE_END_BATTERY = 3;

    /** リモートコマンドタイプ　充電停止 */
    public static final int REQUEST_CODE_CHARGE_END = 4;

    /** バッテリーの最大値 */
    private static final float MAX_BATT_VALUE = 100f;

    /** 設定ありモード */
    private static final int SETUP_MODE = 1;

    /** 設定なしモード */
    private static final int UNSETUP_MODE = 0;

    /**
     * コンストラクタ
     * @param cActivity
     */
    public EV002eChargeTimerModel(EV002eChargeTimerActivity cActivity) {
        // The activity is assigned first because both helpers below reach resources and views
        // through it; createBlocker calls clearLock on the looked-up view, so the blocker must
        // already be in the activity's content.
        activity = cActivity;

        // 充電残量リソース
        createBattryArray();

        // ブロッカー生成
        createBlocker();
    }

    /**
     * 車両情報のセット
     */
    public void setEVCarData() {
        // When LocalData holds no car info, chargeTimerInfo and posit keep their current values.
        if (local.getEv_car_info() != null) {
            evCarData = local.getEv_car_info();
            // タイマー設定の有無
            chargeTimerInfo.setTimer_valid(evCarData.isTimer_valid());
            if (evCarData.getTimer_set() != null) {
                chargeTimerInfo.setCurrent_timer_setting(evCarData.getTimer_set());
            } else {
                // A null timer setting is stored as "0", so later equals calls on
                // getCurrent_timer_setting never start from null.
                chargeTimerInfo.setCurrent_timer_setting(TIMER_CHARGE_UNSETUP);
            }
            // 時刻（文字Date型）設定
            chargeTimerInfo.setStart_time(evCarData.getTimer1_start_time());
            // This must run after evCarData is assigned, because sercheSegmentIndex reads the
            // target SOC from it.
            posit = sercheSegmentIndex();
            chargeTimerInfo.setTimer1_valid(evCarData.isTimer1_valid());
        }
    }

    /**
     * Activityレジューム
     */
    public void resume() {
        //リクエスト中の画面遷移
        if (isCarDataReq) {
            // pause cancels the running manager but leaves its flag set, so the request is rebuilt
            // here from scratch with a new manager.
            evCarDataRequest();
        } else if (isChargeTimerReq) {
            settingRequest();
        }

        //初回の場合、バックボタンで戻ってきた場合　またはデータが無い場合 車両情報取得
        // 取得時間から30分内の場合は取得しない
        if (isInitOnce) {
            // Cached data is reused only while it is under 30 minutes old, e.g. fetched 20 minutes
            // ago reuses it and fetched 31 minutes ago fetches again; progressTimeCheck
            // dereferences getUpdate, so it must not be null.
            if (evCarData != null && !progressTimeCheck(evCarData.getUpdate())) {
                setEVCarData();
                initView();
            } else {
                // Skips the fetch when a request was just restarted above, so two requests are
                // never started in the same resume.
                if (!isCarDataReq && !isChargeTimerReq) {
                    evCarDataRequest();
                }
            }
        }

    }

    /**
     * 車両情報呼び出しリクエスト
     */
    public void evCarDataRequest() {
        // ブロッカーON
        blocker.setLock(activity.getString(R.string.msg_il_061));

        // A new request and downloader are built for every call; the downloader stays in a field
        // so errCheck can compare its identity and receiveMessage can read its results.
        evInfoReqData = new TaldevoEVInfoReqData();

        // コマンド設定
        evInfoReqData.setCmd(TaldevoEVInfoReqData.CmdType.CmdTypeAll);

        // 日本語設定
        evInfoReqData.setLang(TaldevoEVInfoReqData.LangType.LangTypeJap);

        // ダウンローダ生成
        evInfoDownloader = new TaldevoEVInfoDownloader(activity);

        // リクエストデータ設定
        evInfoDownloader.setReqdata(evInfoReqData);

        // リスナー登録
        evInfoDownloader.addManagerListener(activity);

        // 取得中フラグを立てる
        isCarDataReq = true;

        // 情報取得開始
        evInfoDownloader.start();
    }

    /**
     * ポーズ時処理
     */
    public void pause() {
        //　車両データ取得キャンセル
        if (evInfoDownloader != null) {
            // Both managers are cancelled, but the request flags stay as they are, which is how
            // resume knows to restart the request.
            evInfoDownloader.cancel();
        }
        // 充電タイマーAPIのキャンセル
        if (remoteController != null) {
            remoteController.cancel();
        }
        // Clears the lock so the screen is not left blocked while the request is cancelled.
        blocker.clearLock();
    }

    /**
     * 受信メッセージ処理
     *
     * @return エラー結果
     */
    public int receiveMessage(ManagerIF mif) {

        // エラー情報
        int ret = errCheck(mif);

        // Both success codes are accepted because ret comes from whichever check errCheck chose;
        // only a car-info reply stores data, and a successful timer reply reloads nothing here.
        if (ret == EV_CAR_INFO_ERR_OK || ret == TIMER_SETTING_OK) {

            if (isCarDataReq) {
                // 車両情報を保存
                local.setEv_car_info(evInfoDownloader.getCar_info());
                // Saving into LocalData lets a later resume within 30 minutes reuse this data
                // instead of fetching again.
                local.setEv_acon_info(evInfoDownloader.getAcon_info());
                setEVCarData();
                initView();
            }
        }

        // ブロッカーOFF
        blocker.clearLock();

        // Both flags are cleared whatever the result, so a failed request is not retried by the
        // next resume.
        isCarDataReq = false;
        isChargeTimerReq = false;

        // errMsg now holds the text that matches this code for the caller to read through
        // getErrMsg.
        return ret;
    }

    /**
     * エラーチェック
     * @param mif マネージャinterface
     * @return エラー
     */
    private int errCheck(ManagerIF mif) {

        // マネージャ種別不一致
        if ((isCarDataReq && !(mif instanceof TaldevoEVInfoDownloader))
         || (isChargeTimerReq && !(mif instanceof TaldevoEVRemoteController))) {
            // This is reached when the reporting manager is of the wrong class for the flagged
            // request.
            errMsg = activity.getString(R.string.msg_ev_connect_server_error);
            // The car-info flag is tested first, so if both flags are set the car-info error code
            // is returned.
            if (isCarDataReq) {
                return ERR_INTERNAL;
            } else {
                return ERR_REMOTE_INTERNAL;
            }
        }

        // マネージャ不一致
        if ((isCarDataReq && mif != evInfoDownloader)
         || (isChargeTimerReq && mif != remoteController)) {
            // This is reached when the manager has the right class but is not the instance
            // currently held, such as an older manager replaced by a newer request.
            errMsg = activity.getString(R.string.msg_ev_connect_server_error);
            if (isCarDataReq) {
                return ERR_INTERNAL;
            } else {
                return ERR_REMOTE_INTERNAL;
            }
        }

        // エラーコード返却
        if (isCarDataReq) {
            // After the checks above, mif is this same stored instance, so its result code is read
            // through the field.
            return carInfoErrCheck(evInfoDownloader.getApiResultCode());
        } else {
            // This branch runs whenever isCarDataReq is false, so it reads remoteController.
            return chageTimerErrCheck(remoteController.getApiResultCode());
        }
    }

    /**
     * 車両情報取得エラーチェック
     * 正常処理は0
     * @param aiErrorID エラーコード
     * @return エラー
     */
    public int carInfoErrCheck(int aiErrorID) {
        // エラーコード取得
        switch (aiErrorID) {
            // Only 0 counts as success; -5 means the server sent an error reply, and every other
            // code is treated as a network problem. Success sets an empty message.
            case 0: // 正常
                errMsg = "";
                return EV_CAR_INFO_ERR_OK;
            case -5: // エラー応答
                errMsg = activity.getString(R.string.msg_il_068);
                return ERR_INFO_RES;
            default:    // ネット接続関連エラー
                errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
                return ERR_NOT_CONNECTED;
        }
    }

    /**
     * リモートAPI時エラーチェック
     * @param aiErrorID エラーコード
     * @return エラー
     */
    public int chageTimerErrCheck(int aiErrorID) {
        // Same code mapping as the car-info check, but success also sets a completion message
        // instead of an empty one.
        switch (aiErrorID) {
            case 0: // 正常
                errMsg = activity.getString(R.string.msg_ev_request_complete);
                return TIMER_SETTING_OK;
            case -5: // エラー応答
                errMsg = activity.getString(R.string.msg_ev_request_failure);
                return ERR_REMOTE_INFO_RES;
            default:    // ネット接続関連エラー
                errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
                return ERR_REMOTE_NOT_CONNECTED;
        }
    }

    /**
     * エラーメッセージ取得
     * @return errMsg エラーメッセージ
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 表示モード初期設定
     */
    private void initView() {

        // 表示準備　未設定モード
        createUnsetupView();

        // 表示準備　設定済みモード
        createSetupView();

        // 車両情報からモードを選別
        if (chargeTimerInfo.getCurrent_timer_setting().equals(TIMER_MODE_TIME_NUM) && chargeTimerInfo.isTimer_valid()) {
            // The set panel is shown only for setting "1" with a valid timer; for example, "1"
            // with timer_valid false shows the unset panel.
            changeMode(SETUP_MODE);
        } else {
            // changeMode relies on the panel fields that the two create calls above just filled,
            // which is why the view setup runs first.
            changeMode(UNSETUP_MODE);
        }

        // 初回読み込みフラグ解除
        isInitOnce = false;
    }

    /**
     * 未設定モード　表示準備
     */
    public void createUnsetupView() {
        unsetupView = (LinearLayout) activity.findViewById(R.id.not_setting);
        setupButton = (Button) activity.findViewById(R.id.SetupButton);
        // The click listener comes from a field on the activity, so the activity decides what the
        // button does.
        setupButton.setOnClickListener(activity.setupButton);
    }

    /**
     * 設定済みモード　表示準備
     */
    public void createSetupView() {
        setupView = (LinearLayout) activity.findViewById(R.id.setting);
        listView = (ListView) activity.findViewById(R.id.timerSettingList);
        // The adapter is rebuilt from the current chargeTimerInfo and posit each time this runs.
        createSetupViewList(listView);
        decideButton = (Button) activity.findViewById(R.id.decideButton);
        decideButton.setOnClickListener(activity.decideButton);
        releaseButton = (Button) activity.findViewById(R.id.releaseButton);
        releaseButton.setOnClickListener(activity.releaseButton);
        // 設定ありなら解除ボタン表示
        if (chargeTimerInfo.getCurrent_timer_setting().equals(TIMER_CHARGE_UNSETUP) || !chargeTimerInfo.isTimer_valid()) {
            // The release button is hidden when the setting is "0" or the timer is not valid, and
            // shown otherwise.
            releaseButton.setVisibility(View.GONE);
        } else {
            releaseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 設定済みモードリスト　表示準備
     * @param list リスト
     */
    public ArrayList<DtoMotherInflater> createSetupViewList(ListView list) {
        // Rows come in a fixed order: header, start time (cell id 1), header, charge level (cell
        // id 4). timeUpdate and getCellId index rows by these positions.
        ArrayList<DtoMotherInflater> inflaterList = new ArrayList<DtoMotherInflater>();
        // The pattern comes from a string resource; the same pattern is used in timeSet.
        // getStart_time must return a non-null Date for format below.
        SimpleDateFormat sdf = new SimpleDateFormat(activity.getString(R.string.lbl_ev_timeformat));

        // ヘッダ
        inflaterList.add(createHeaderCell(activity.getString(R.string.lbl_ev_002e_charge_start)));

        // 充電時刻
        inflaterList.add(createNextImageCell(sdf.format(chargeTimerInfo.getStart_time()), true, REQUEST_CODE_CHARGE_START));

        // ヘッダ
        inflaterList.add(createHeaderCell(activity.getString(R.string.lbl_ev_002e_charge_end)));

        // 充電残量
        inflaterList.add(createNextImageCell(sbattery_array[posit], true, REQUEST_CODE_CHARGE_END));

        // Adapter生成
        adapter = new EVDataAdapter(activity, inflaterList);

        // リスト表示
        list.setAdapter(adapter);
        // Row taps go to the activity, which can map a position to its cell id through getCellId.
        list.setOnItemClickListener(activity);

        // The returned list is the same one handed to the adapter, so changes to its cells show up
        // after notifyDataSetChanged.
        return inflaterList;
    }

    /**
     * ヘッダ用Cell生成
     * @param title タイトル
     * @return ヘッダ用Cell
     */
    public DtoHeaderInflater createHeaderCell(String title) {
        DtoHeaderInflater inflater = new DtoHeaderInflater();

        inflater.setName(title);        // 文字列
        // Header colours are read from the framework's colour resources each time a cell is built.
        inflater.setBackGroundColor(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background)); // 背景色
        inflater.setNameTextColor(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_text));          // 文字色
        inflater.setName_font(4);     // 太字
        return inflater;
    }

    /**
     * 次へ遷移用Cell生成
     * @param str 文字
     * @param isClickable クリックフラグ
     * @param code cellID
     * @return Cell
     */
    public DtoEVInflater createNextImageCell(String str, boolean isClickable, int code) {

        DtoEVInflater inflater = new DtoEVInflater();

        // 表示文字
        inflater.setLeft_first_line_text(str);
        inflater.setLeft_first_line_text_color(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        inflater.setLeft_first_line_text_font(3);
        // Every value cell gets the next-page arrow image, whether or not it is clickable.
        inflater.setRight_outer_img(activity.getResources().getDrawable(R.drawable.btn_next_page_2));

        // クリックの有無
        if (isClickable) {
            // Visibility and clickability are set together from the one flag.
            inflater.setVisible(true);
            inflater.setClick(true);
        } else {
            inflater.setVisible(false);
            inflater.setClick(false);
        }

        // セルID設定
        inflater.setCell_id(code);

        return inflater;
    }

    /**
     * バッテリーリソース リスト生成
     */
    public void createBattryArray() {
        // These TypedArrays are kept for the model's lifetime and read later by searchBatteryArray
        // and sercheSegmentIndex.
        nbattery_array = activity.getResources().obtainTypedArray(R.array.lbl_ev_002e_battery);
        // The labels are indexed by posit when the charge-level row is built.
        sbattery_array = activity.getResources().getStringArray(R.array.lbl_ev_002e_battery_str);
        // Holds the SOC thresholds that sercheSegmentIndex compares against the vehicle's target
        // SOC.
        soc_array = activity.getResources().obtainTypedArray(R.array.ev_soc_change_segment);
    }

    /**
     * リソースポジション取得
     * @return posit
     */
    public int getPosit() {
        return posit;
    }

    /**
     * リソースポジションのセット
     * @param posit 設定ポジション
     */
    public void setPosit(int posit) {
        // posit drives both the charge-level label and the target SOC that settingRequest sends.
        this.posit = posit;
    }

    /**
     * バッテリーリソースの検索
     * @param value 設定ポジション
     * @return ポジション
     */
    public int searchBatteryArray(int value) {

        // Scans neighbouring pairs for the one where entry i >= value > entry i+1, which works for
        // a descending array. With hypothetical entries 100, 88, 75 and value 80, it returns 1.
        for (int i = 0; i < nbattery_array.length() - 1; i++) {
            if (nbattery_array.getInt(i, 0) >= value && nbattery_array.getInt(i + 1, 0) < value) {
                return i;
            }
        }
        // A value above the first entry, or at or below the last entry, matches no pair and gives
        // -1.
        return -1;
    }

    /**
     * バッテリーリソース 取得
     * @return sbattery_array
     */
    public String[] getBattery_array() {
        return sbattery_array;
    }

    /**
     * チェックボックス付きCell生成
     * @param str 文字
     * @param currentFlg 選択中cellの情報
     * @param code cellID
     * @return チェックボックス付きCell
     */
    public DtoEVInflater createCheckBoxCell(String str, boolean currentFlg, int code) {

        DtoEVInflater inflater = new DtoEVInflater();

        // 充電残量
        inflater.setLeft_first_line_text(str);

        // チェックボックス
        inflater.setRight_outer_check(true, currentFlg);

        // セルID設定
        inflater.setCell_id(code);

        return inflater;
    }

    /**
     * 時間更新
     * @param id リストID
     * @param time 時間
     * @param lv リストビュー
     */
    public void timeUpdate(int id, String time, ListView lv) {
        // This local adapter comes from the ListView passed in and hides the field of the same
        // name; id is a row position, e.g. 1 for the start-time row.
        EVDataAdapter adapter = (EVDataAdapter)lv.getAdapter();
        DtoEVInflater dei = (DtoEVInflater) adapter.getItem(id);
        dei.setLeft_first_line_text(time);
        // Redraws the list so the changed text appears on screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * 表示モードの変更
     * @param mode モード
     */
    public void changeMode(int mode) {
        // 設定なし
        if (mode == UNSETUP_MODE) {
            // unsetupView and setupView are only set by createUnsetupView and createSetupView, so
            // those must run before this method.
            unsetupView.setVisibility(View.VISIBLE);
            setupView.setVisibility(View.GONE);
        } else {
            // 設定あり
            unsetupView.setVisibility(View.GONE);
            setupView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ブロッカー初期化
     */
    public void createBlocker() {
        // The lock is cleared as soon as the blocker is found, so the screen starts unblocked.
        blocker = (ProgressBlockerLayout) activity.findViewById(R.id.blocker);
        // ブロッカーOFF
        blocker.clearLock();
    }

    /**
     * 車両情報取得時間判定
     * 最終取得時間から30分を超えている場合はtrueを返す
     * @param time 時間
     * @return boolean
     */
    public boolean progressTimeCheck(Date time) {
        // Despite the names, befCal holds the current time and nowCal holds the last fetch time
        // plus 30 minutes.
        Calendar befCal = Calendar.getInstance();    // 現在時刻
        Calendar nowCal = Calendar.getInstance();    // 最終取得時間＋30分
        Date nowDate = new Date();
        nowCal.setTimeInMillis(time.getTime() + REGULARITY_TIME);   // 取得時間
        befCal.setTime(nowDate);
        // The check is strictly after, so data fetched exactly 30 minutes ago gives false and data
        // fetched 31 minutes ago gives true.
        return befCal.after(nowCal);
    }

    /**
     * 設定時間のセット
     * @param hour 時
     * @param minute 分
     * @param code リストコード
     * @return 文字
     */
    public String timeSet(int hour, int minute, int code) {
        // The deprecated constructor builds the date part from year 1900, month 0, day 0; only
        // hour and minute come from the arguments, and the output format is what shows them.
        Date date_Time = new Date(0, 0, 0, hour, minute);
        SimpleDateFormat sdf = new SimpleDateFormat(activity.getString(R.string.lbl_ev_timeformat));
        // Only the start-time code stores the value; any other code just formats it.
        if (code == REQUEST_CODE_CHARGE_START) {
            chargeTimerInfo.setStart_time(date_Time);
        }
        return sdf.format(date_Time);
    }

    /**
     * タイマー設定リクエスト
     */
    public void settingRequest() {
        //リクエスト実行
        blocker.setLock(activity.getString(R.string.msg_il_061));

        // リモートAPI生成
        remoteController = new TaldevoEVRemoteController(activity);
        // A new controller is built for every request and kept in a field so errCheck can match
        // the reply to it.
        remoteReqData = new TaldevoEVChargeTimerReqData();

        // 充電タイマー設定
        remoteController.setCmd(TaldevoEVRemoteController.CmdType.CmdChargeTimer);

        // 日本語設定
        remoteController.setLang(TaldevoEVRemoteController.LangType.LangTypeJap);

        // リクエストデータ設定
        if (chargeTimerInfo.getCurrent_timer_setting().equals(TIMER_CHARGE_UNSETUP)) {
            // Setting "0" sends a release request with no time and no target SOC.
            remoteReqData.setTimeSet(TaldevoEVChargeTimerReqData.TimeSetType.TimeSetTypeRelease); //解除
        } else {
            remoteReqData.setTimeSet(TaldevoEVChargeTimerReqData.TimeSetType.TimeSetTypeTimer1); //充電開始時刻
            remoteReqData.setStart_time(chargeTimerInfo.getStart_time()); //充電開始時刻
            remoteReqData.setMode(TaldevoEVChargeTimerReqData.ModeType.ModeTypeNull);
            // Target SOC is (8 - posit) * 100 / 8 as a float string: posit 0 gives "100.0", posit
            // 2 gives "75.0", posit 7 gives "12.5".
            remoteReqData.setTarger_Soc(String.valueOf((MAX_SEGMENT - posit) * MAX_BATT_VALUE / MAX_SEGMENT ));
        }

        // タイマーデータセット
        remoteController.setChargeTimerReqData(remoteReqData);

        // リスナー登録
        remoteController.addManagerListener(activity);

        // リクエストフラグON
        isChargeTimerReq = true;

        // リクエスト実行
        remoteController.start();
    }

    /**
     * 充電タイマー設定情報の取得
     * @return chargeTimerInfo
     */
    public ChargeTimerInfo getChargeTimerInfo() {
        return chargeTimerInfo;
    }

    /**
     * 充電タイマー設定情報のセット
     * @param chargeTimerInfo 充電タイマー設定情報
     */
    public void setChargeTimerInfo(ChargeTimerInfo chargeTimerInfo) {
        // This replaces the reference, so later reads and requests use the new object.
        this.chargeTimerInfo = chargeTimerInfo;
    }

    /**
     * 充電タイマーの解除
     */
    public void setTimeRelease() {
        // Only the setting string changes here; settingRequest reads it to choose a release or a
        // timer request.
        chargeTimerInfo.setCurrent_timer_setting(TIMER_CHARGE_UNSETUP);
    }

    /**
     * 充電タイマーの設定
     */
    public void setTimeSetting() {
        // "1" also makes initView pick the set panel the next time it runs.
        chargeTimerInfo.setCurrent_timer_setting(TIMER_MODE_TIME_NUM);
    }

    /**
     * アイテムIDの取得
     * @param position ポジション
     * @return edi.getCell_id()
     */
    public int getCellId(int position) {
        // Uses the listView field set by createSetupView, with positions in the row order that
        // createSetupViewList builds.
        DtoEVInflater edi = (DtoEVInflater)listView.getAdapter().getItem(position);
        return edi.getCell_id();
    }

    /**
     * @return isCarDataReq
     */
    public boolean isCarDataReq() {
        return isCarDataReq;
    }

    /**
     * @return isChargeTimerReq
     */
    public boolean isChargeTimerReq() {
        return isChargeTimerReq;
    }

    /**
     * 起動時のリストビューへの表示文字
     * @param position ポジション
     * @return sbattery_array 充電残量
     */
    public String getBatteryString(int position) {
        // The position indexes the same label array used for the charge-level row.
        return sbattery_array[position];
    }

    /**
     * 目標充電量からセグメント位置を検索
     * @return セグメント位置
     */
    public int sercheSegmentIndex() {
        float soc;
        // A null or empty target SOC counts as 100, i.e. a full charge; a non-numeric string makes
        // parseFloat throw.
        if (evCarData.getTimer1_target_soc_value() != null && evCarData.getTimer1_target_soc_value().length() > 0) {
            soc = Float.parseFloat(evCarData.getTimer1_target_soc_value());
        } else {
            soc = MAX_BATT_VALUE;
        }

        float chkPoint;
        // This is the same descending-pair search as searchBatteryArray, but with floats, e.g.
        // hypothetical thresholds 100, 87.5 and soc 90 give 0.
        for (int i = 0; i < soc_array.length() - 1; i++) {
            chkPoint = soc_array.getFloat(i, 0);
            if (chkPoint >= soc && soc_array.getFloat(i+1, 0) < soc) {
                return i;
            }
        }
        // When nothing matches, 0 is returned instead of -1, which selects the first label, and
        // settingRequest then sends "100.0".
        return 0;
    }
}
