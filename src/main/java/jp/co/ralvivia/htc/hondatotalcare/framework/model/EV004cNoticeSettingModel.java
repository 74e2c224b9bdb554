/*
 * Runs a notification-settings screen that has an app tab and a mail tab. It fetches the current
 * settings with an EVNoticeDeliverInfomationDownloader and builds two checkbox lists from the
 * returned EVNoticeDeliverData. Each tap flips one value in that held data, and a change request
 * sends the whole data object back. The isGetReq and isRecReq flags record which request is
 * pending: resume() reissues it and receiveMessage() clears both. The activity is registered as
 * the downloader's listener, and receiveMessage() takes the reporting manager and returns a status
 * code whose text getErrMsg() then gives. initView() must run after a successful fetch before any
 * list, tab or toggle method is used, because those methods need the buttons and noticeInfoData.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ViewFlipper;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004cNoticeSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.EVDataAdapter;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;
import jp.ne.taldevo.framework.api.EVNoticeDeliverInfomationDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.EVNoticeDeliverData;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

/**
 * EV004c_Notice_Settingのデータ保持クラス
 * 
 * 通知設定のデータを保持する
 * 
 */
public class EV004cNoticeSettingModel implements Serializable {
    
    /**
     * The status codes below follow one scheme: 0 and 1 mean a fetch or a change succeeded, -1 to
     * -3 are fetch errors and -4 to -6 are change errors.
     */
    private static final long serialVersionUID = 1L;
    
    /** ステータス：情報取得成功 */
    public static final int INFO_GET_OK = 0;
    /** ステータス：情報変更成功 */
    public static final int INFO_REC_OK = 1;
    /** ステータス：情報取得サーバーエラー */
    public static final int ERR_GET_INFO_RES = -2;
    /** ステータス：情報取得内部エラー */
    public static final int ERR_GET_INTERNAL = -1;
    /** ステータス：情報取得ネットワークエラー */
    public static final int ERR_GET_NOT_CONNECTED = -3;
    /** ステータス：情報変更サーバーエラー */
    public static final int ERR_REC_INFO_RES = -5;
    /** ステータス：情報変更内部エラー */
    public static final int ERR_REC_INTERNAL = -4;
    /** ステータス：情報変更ネットワークエラー */
    public static final int ERR_REC_NOT_CONNECTED = -6;
    
    /** 通知先：アプリ */
    public static final int APP_SW = 0;
    /** 通知先：メール */
    public static final int MAIL_SW = 1;
    
    /** 通知設定値：ON */
    public static final String ON = "on";
    /** 通知設定値：OFF */
    public static final String OFF = "off";
    
    /** 遠隔操作に関わるお知らせ_充電制御 */
    private static final int CTRL_CHARGE_CELL_ID = 1;
    /** 遠隔操作に関わるお知らせ_エアコン制御 */
    private static final int CTRL_AIRCON_CELL_ID = 2;
    /** 遠隔操作に関わるお知らせ_車両情報取得 */
    private static final int CTRL_CARINFO_CELL_ID = 3;
    /** 遠隔操作に関わるお知らせ_充電タイマー設定 */
    private static final int CTRL_CHARGE_TIMER_CELL_ID = 4;
    /** 遠隔操作に関わるお知らせ_エアコンタイマー設定 */
    private static final int CTRL_AIRCON_TIMER_CELL_ID = 5;
    /** 車両情報に関わるお知らせ_充電 */
    private static final int CAR_CHARGE_CELL_ID = 7;
    /** 車両情報に関わるお知らせ_エアコン */
    private static final int CAR_AIRCON_CELL_ID = 8;
    
    /** アクティビティ */
    private EV004cNoticeSettingActivity activity;
    /** 設定ﾘｽﾄのヘッダ */
    private String[] ctrl_header_array;
    /** 設定ﾘｽﾄの設定項目 */
    private String[] ctrl_cell_array;
    /** 設定ﾘｽﾄのヘッダ */
    private String[] car_header_array;
    /** 設定ﾘｽﾄの設定項目 */
    private String[] car_cell_array;
    /** 設定リクエスト用データダウンローダー */
    EVNoticeDeliverInfomationDownloader noticeInfoDownloader = null;
    /** 通知設定データ */
    EVNoticeDeliverData noticeInfoData = null;
    /** 取得リクエスト */
    private boolean isGetReq = false;
    /** 変更リクエスト */
    private boolean isRecReq = false;
    /** 設定ﾘｽﾄアダプター */
    private EVDataAdapter adapter = null;
    /** エラーメッセージ */
    private String errMsg = null;
    /** 非同期処理ロック画面 */
    private ProgressBlockerLayout blocker = null;
    /** 初期化フラグ */
    public boolean isInitOnce = true;

    /** 設定ボタン */
    private Button setButton = null;
    /** アプリ通知ボタン */
    private Button appButton = null;
    /** メール通知ボタン */
    private Button mailButton = null;

    /**
     * 
     * コンストラクタ。
     * 
     * @param activity EV004cNoticeSettingActivity
     */
    public EV004cNoticeSettingModel(EV004cNoticeSettingActivity activity) {
        // The activity is the source of every view, resource, string and listener the model uses.
        this.activity = activity;
        // The blocker view must exist before any request, because both request methods and
        // receiveMessage() lock or unlock it.
        this.createBlocker();
        // Only the constructor sets the fetch flag, so the first resume() after construction
        // starts the fetch; infomationGetRequest() itself never sets it.
        this.isGetReq = true;
    }

    /**
     * ブロッカー画面の作成
     */
    public void createBlocker() {
        // The cast fails if notice_blocker in the activity's layout is not a
        // ProgressBlockerLayout; a missing view leaves blocker null and the next line throws.
        blocker = (ProgressBlockerLayout) this.activity.findViewById(R.id.notice_blocker);
        blocker.clearLock();
    }
    
    /**
     * リクエストの再開
     */
    public void resume() {
        // A pending change request takes priority over a pending fetch, so a change that pause()
        // cut off is resent instead of a new fetch.
        if (isRecReq) {
            this.infomationRecRequest();
        } else if (isGetReq) {
            this.infomationGetRequest();
        }
    }
    
    /**
     * リクエストの停止
     */
    public void pause() {
        if (noticeInfoDownloader != null) {
            // This cancels only the current downloader and leaves isGetReq and isRecReq as they
            // are, which lets resume() start the same kind of request again.
            noticeInfoDownloader.cancel();
        }
        // The lock is cleared here so the screen is not left blocked while the request is
        // cancelled.
        blocker.clearLock();
    }

    /**
     * 取得リクエスト
     */
    public void infomationGetRequest() {
        // 非同期処理中のロック
        blocker.setLock(activity.getString(R.string.msg_il_061));

        // ダウンローダ経由でのリクエスト生成
        noticeInfoDownloader = new EVNoticeDeliverInfomationDownloader(activity);
        // The config-info command reads the current settings and sends no notice data.
        noticeInfoDownloader.setCmd(EVNoticeDeliverInfomationDownloader.CmdType.CmdConfigInfo);
        noticeInfoDownloader.setLang(EVNoticeDeliverInfomationDownloader.LangType.LangTypeJap);
        noticeInfoDownloader.addManagerListener(activity);
        // The downloader's result comes back through the activity listener added on the previous
        // line; errCheck() later checks it against this instance.
        noticeInfoDownloader.start();
    }

    /**
     * 通知設定リクエスト
     */
    public void infomationRecRequest() {
        // 非同期処理中のロック
        blocker.setLock(activity.getString(R.string.msg_il_061));

        // ダウンローダ経由でのリクエスト生成
        noticeInfoDownloader = new EVNoticeDeliverInfomationDownloader(activity);
        // The set-config command sends the whole noticeInfoData object, with every toggle made
        // through checkBoxClick(), and not just the last change.
        noticeInfoDownloader.setCmd(EVNoticeDeliverInfomationDownloader.CmdType.CmdSetConfig);
        noticeInfoDownloader.setLang(EVNoticeDeliverInfomationDownloader.LangType.LangTypeJap);
        noticeInfoDownloader.setNotice_data(noticeInfoData);
        noticeInfoDownloader.addManagerListener(activity);
        // The flag is set before start() so that errCheck() already sees a change request when the
        // result comes back.
        isRecReq = true;
        noticeInfoDownloader.start();
    }

    /**
     * API応答
     * 
     * @param manager ManagerIF
     * @return int
     */
    public int receiveMessage(ManagerIF manager) {
        // errCheck() also sets errMsg, so getErrMsg() matches the code returned here.
        int errStatus = errCheck(manager);
        if (errStatus == INFO_GET_OK || errStatus == INFO_REC_OK) {
            // Only a fetch replaces the held data and rebuilds the lists. After a successful
            // change, the lists already show the toggled values.
            if (isGetReq) {
                // データの格納
                noticeInfoData = noticeInfoDownloader.getNotice_data();
                // 取得したデータで画面更新
                initView();
            }
        }
        // Every path resets the lock and both flags, so after any reply resume() starts nothing
        // until a new request is made.
        blocker.clearLock();
        // This is cleared after the first reply whether it succeeded or failed.
        isInitOnce = false;
        isGetReq = false;
        isRecReq = false;
        return errStatus;
    }

    /**
     * エラーチェック
     * 
     * @param manager ManagerIF
     * @return int
     */
    private int errCheck(ManagerIF manager) {
        // A callback from any manager other than the current downloader (for example one replaced
        // by a later request) is treated as an internal error for whichever request is pending.
        if (!(manager instanceof EVNoticeDeliverInfomationDownloader) || manager != noticeInfoDownloader) {
            errMsg = activity.getString(R.string.msg_ev_connect_server_error);
            if (isGetReq) {
                return ERR_GET_INTERNAL;
            } else if (isRecReq) {
                return ERR_REC_INTERNAL;
            }
        }
        // If neither flag is set, the code goes on to read the current downloader's result code.
        int status = noticeInfoDownloader.getApiResultCode();
        // ステータス判定
        if (isGetReq) {
            // When both flags are set, the fetch check wins. For example, a change sent before the
            // first fetch replied would be judged by getReqErrCheck().
            return this.getReqErrCheck(status);
        } else if (isRecReq) {
            return this.recReqErrCheck(status);
        }
        // With no request pending, the result counts as a successful fetch.
        return INFO_GET_OK;
    }

    /**
     * 取得リクエストのエラーチェック
     * 
     * @param status APIステータスコード
     * @return ステータスコード
     */
    public int getReqErrCheck(int status) {
        // エラーチェック
        if (status == 0) {
            // 正常終了
            errMsg = "";
            // On success errMsg is set to an empty string and not null, so a caller can tell
            // "checked, no error" from "never checked".
            return INFO_GET_OK;
        } else if (status == -5) {
            // 情報取得失敗
            errMsg = activity.getString(R.string.msg_ev_004c_message_get_error);
            // The API code -5 is the only one mapped to a server-side fetch failure.
            return ERR_GET_INFO_RES;
        } else {
            // その他のエラー
            errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
            // Every other nonzero API code, including unknown ones, is reported as a network
            // error.
            return ERR_GET_NOT_CONNECTED;
        }
    }

    /**
     * 変更リクエストのエラーチェック
     * 
     * @param status APIステータスコード
     * @return ステータスコード
     */
    public int recReqErrCheck(int status) {
        // エラーチェック
        if (status == 0) {
            // 正常終了
            errMsg = "";
            // A successful change returns INFO_REC_OK (1). receiveMessage() treats it like
            // INFO_GET_OK but does not rebuild the view.
            return INFO_REC_OK;
        } else if (status == -5) {
            // 通知設定変更失敗
            errMsg = activity.getString(R.string.msg_ev_004c_message_rec_error);
            // As with a fetch, -5 alone means the server rejected the change.
            return ERR_REC_INFO_RES;
        } else {
            // その他のエラー
            errMsg = activity.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text);
            // Every other nonzero code on a change is reported as a network error.
            return ERR_REC_NOT_CONNECTED;
        }
    }
    
    /**
     * 画面の初期化
     */
    public void initView() {
        // ボタンの生成
        this.initButton();
        // リストの初期化の準備
        initListArray();
        // アプリ通知リストの初期化
        initList((ListView)this.activity.findViewById(R.id.AppSetList), APP_SW);
        // メール通知リストの初期化
        initList((ListView)this.activity.findViewById(R.id.MailSetList), MAIL_SW);
        // ボタンの初期化
        appButton.setEnabled(false);
        // The app tab starts selected, so its button is disabled and only the mail tab can be
        // tapped. This matches the app branch of changeView().
        mailButton.setEnabled(true);
    }

    /**
     * 設定、アプリ通知、メール通知の各Viewを初期化し、Listenerの登録をする
     */
    public void initButton() {
        // 設定ボタン
        setButton = (Button)this.activity.findViewById(R.id.SetButton);
        // The click handlers are public fields on the activity, so they must be set before
        // initView() runs.
        setButton.setOnClickListener(this.activity.setBtn);
        // アプリ通知ボタン
        appButton = (Button)this.activity.findViewById(R.id.AppButton);
        // Each initView() call looks up the buttons again and re-registers their listeners, so a
        // repeated fetch leaves one listener per button.
        appButton.setOnClickListener(this.activity.appBtn);
        // メール通知ボタン
        mailButton = (Button)this.activity.findViewById(R.id.MailButton);
        mailButton.setOnClickListener(this.activity.mailBtn);
    }

    /**
     * リストの初期化のための準備
     * 文字列リソースの取得を行う
     */
    public void initListArray() {
        // 遠隔操作に関わるお知らせ_項目
        ctrl_header_array = activity.getResources().getStringArray(R.array.lbl_ev_004c_notice_ctrl_header);
        // 遠隔操作に関わるお知らせ_センサー名
        ctrl_cell_array = activity.getResources().getStringArray(R.array.lbl_ev_004c_notice_ctrl_cell);
        // 車両情報に関わるお知らせ_項目
        car_header_array = activity.getResources().getStringArray(R.array.lbl_ev_004c_notice_car_header);
        // 車両情報に関わるお知らせ_センサー名
        car_cell_array = activity.getResources().getStringArray(R.array.lbl_ev_004c_notice_car_cell);
    }

    /**
     * @param listView リストビューVIEW
     * @param type 種別
     * @return ArrayList<DtoMotherInflater>
     */
    public ArrayList<DtoMotherInflater> initList(ListView listView, int type) {
        // リスト用基本データ
        ArrayList<DtoMotherInflater> list = new ArrayList<DtoMotherInflater>();
        // リスト用のセルIDを作成
        int cellIdCounter = 1;
        // 遠隔操作に関わるお知らせのヘッダ追加
        list.add(this.createHeaderCell(ctrl_header_array[type]));

        // 遠隔操作に関わるお知らせのセル追加
        for (int i = 0; i < ctrl_cell_array.length; i++) {
            // 送信データから通知有無を取得
            boolean check = getNoticeData(type, cellIdCounter);
            // インフレータを生成
            DtoEVInflater inflater = createCheckBoxCell(ctrl_cell_array[i], check, cellIdCounter);
            // リストに追加
            list.add(inflater);
            // セルIDを上げる
            cellIdCounter++;
        }

        // 車両情報に関わるお知らせのヘッダ追加
        list.add(this.createHeaderCell(car_header_array[type]));
        // ヘッダ分のセルIDを飛ばす
        cellIdCounter++;

        // 車両情報に関わるお知らせのセル追加
        for (int i = 0; i < car_cell_array.length; i++) {
            // 送信データから通知有無を取得
            boolean check = getNoticeData(type, cellIdCounter);
            // インフレータを生成
            DtoEVInflater inflater = createCheckBoxCell(car_cell_array[i], check, cellIdCounter);
            // リストに追加
            list.add(inflater);
            // セルIDを上げる
            cellIdCounter++;
        }

        // Adapter生成
        adapter = new EVDataAdapter(activity, list);

        // Listに値をセット
        listView.setId(type);
        // The list view's id is overwritten with the type (APP_SW 0 or MAIL_SW 1). checkBoxClick()
        // reads it back through a.getId() to choose the app or mail fields, so R.id.AppSetList and
        // R.id.MailSetList cannot be looked up by those ids afterwards.
        listView.setAdapter(adapter);
        // The activity handles row taps and is expected to pass them to checkBoxClick().
        listView.setOnItemClickListener(activity);

        // The adapter field keeps only the adapter from the latest call, which is the mail list
        // after initView().
        return list;
    }

    /**
     * 通知有無を取得
     * 
     * @param type 通知種別
     * @param cellId セル識別子
     * @return boolean
     */
    private boolean getNoticeData (int type, int cellId) {
        // 通知タイプ
        String dataString = OFF;
        // Cell ids come from initList(). With five remote-control rows, those get ids 1 to 5, the
        // counter then stands at 6, the skip after the vehicle header moves it to 7, and the two
        // vehicle rows get 7 and 8. This matches the constants, so adding a row changes every
        // later id.
        if (type == APP_SW) {
            if (cellId == CTRL_CHARGE_CELL_ID) {
                // Any cell id or type with no branch keeps the default OFF, so its checkbox shows
                // unchecked.
                dataString = noticeInfoData.getRmt_charge_apl();
            } else if (cellId == CTRL_AIRCON_CELL_ID) {
                dataString = noticeInfoData.getRmt_acon_apl();
            } else if (cellId == CTRL_CARINFO_CELL_ID) {
                dataString = noticeInfoData.getRmt_ev_info_apl();
            } else if (cellId == CTRL_CHARGE_TIMER_CELL_ID) {
                dataString = noticeInfoData.getRmt_timer_charge_apl();
            } else if (cellId == CTRL_AIRCON_TIMER_CELL_ID) {
                dataString = noticeInfoData.getRmt_depart_apl();
            } else if (cellId == CAR_CHARGE_CELL_ID) {
                dataString = noticeInfoData.getNotice_charge_apl();
            } else if (cellId == CAR_AIRCON_CELL_ID) {
                dataString = noticeInfoData.getNotice_acon_apl();
            }
        } else if (type == MAIL_SW) {
            // The mail branch uses the same cell-id-to-field mapping as the app branch, but reads
            // the _mail fields.
            if (cellId == CTRL_CHARGE_CELL_ID) {
                dataString = noticeInfoData.getRmt_charge_mail();
            } else if (cellId == CTRL_AIRCON_CELL_ID) {
                dataString = noticeInfoData.getRmt_acon_mail();
            } else if (cellId == CTRL_CARINFO_CELL_ID) {
                dataString = noticeInfoData.getRmt_ev_info_mail();
            } else if (cellId == CTRL_CHARGE_TIMER_CELL_ID) {
                dataString = noticeInfoData.getRmt_timer_charge_mail();
            } else if (cellId == CTRL_AIRCON_TIMER_CELL_ID) {
                dataString = noticeInfoData.getRmt_depart_mail();
            } else if (cellId == CAR_CHARGE_CELL_ID) {
                dataString = noticeInfoData.getNotice_charge_mail();
            } else if (cellId == CAR_AIRCON_CELL_ID) {
                dataString = noticeInfoData.getNotice_acon_mail();
            }
        }
        // 通知有無を取得(boolean値に変換)
        return this.changeNoticeDataBool(dataString);
    }
    
    /**
     * 通知設定値のboolean変換
     * 
     * @param noticeData String 通知設定値
     * @return boolean
     */
    public boolean changeNoticeDataBool(String noticeData) {
        // The match is exact and case-sensitive, so any value other than "on" (for example "ON")
        // gives false; a null value throws NullPointerException.
        return noticeData.equals(ON);
    }

    /**
     * ヘッダーを作成する
     * 
     * @param title セルヘッダー文字列
     * @return DtoHeaderInflater
     */
    public DtoHeaderInflater createHeaderCell(String title) {
        // オブジェクトを生成
        DtoHeaderInflater inflater = new DtoHeaderInflater();
        // データの値を設定
        inflater.setName(title);
        // The font index is passed to DtoHeaderInflater unchanged; its meaning is set by the
        // inflater.
        inflater.setName_font(4);
        // The header colours come from the framework's resources and not the app's, so both lists
        // use the same header style.
        inflater.setBackGroundColor(this.activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_background));
        inflater.setNameTextColor(this.activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_header_text));

        // A header cell carries no cell id, and initList() gives it none.
        return inflater;
    }

    /**
     * チェックボックス付きのセルを作成する
     * 
     * @param title セルタイトル文字列
     * @param status 選択状態
     * @param cellId セルの識別子
     * @return DtoEVInflater
     */
    public DtoEVInflater createCheckBoxCell(String title, boolean status, int cellId) {
        // The inflater's cell id is what checkBoxClick() later reads to choose the field to
        // update.
        DtoEVInflater inflater = new DtoEVInflater();
        // オブジェクトを生成
        inflater = new DtoEVInflater();
        // データの値を設定
        // タイトル
        inflater.setLeft_first_line_text(title);
        // The title colour is taken from the framework's body-text colour resource.
        inflater.setLeft_first_line_text_color(this.activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        // The font index is passed through unchanged, like the one used for headers.
        inflater.setLeft_first_line_text_font(3);
        // チェック状態初期設定
        inflater.setRight_outer_check(true, status);
        // セルのID
        inflater.setCell_id(cellId);

        // The returned cell is not linked to noticeInfoData. Its check state is a copy that
        // checkBoxClick() keeps in step by hand.
        return inflater;
    }
    
    /**
     * @param id 表示するビューのID
     */
    public void changeView(int id) {
        // Any id other than APP_SW selects the mail tab. The selected tab's button is disabled so
        // it cannot be tapped again.
        if (id == APP_SW) {
            // タブの色を変更する
            appButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_left_on));
            // The selected tab uses white text on the "on" drawable, and the other tab uses red
            // text on the selector drawable.
            appButton.setTextColor(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_tab_text_white));
            mailButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_selector_black_right));
            mailButton.setTextColor(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_tab_text_red));
            // タブのボタンの表示を変更する
            appButton.setEnabled(false);
            mailButton.setEnabled(true);
        } else {
            // タブの色を変更する
            appButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_selector_black_left));
            appButton.setTextColor(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_tab_text_red));
            mailButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_right_on));
            mailButton.setTextColor(activity.getResources().getColor(jp.ne.taldevo.framework.R.color.base_tab_text_white));
            // タブのボタンの表示を変更する
            appButton.setEnabled(true);
            // The mail tab is now current, so only the app button can be tapped.
            mailButton.setEnabled(false);
        }
        // 画面の切替
        ViewFlipper vf = (ViewFlipper)this.activity.findViewById(R.id.SettingViewFlipper);
        // The flipper moves between its first two children based only on which child is shown, not
        // on id. Showing child 0 and passing MAIL_SW moves to child 1. The tab colours and the
        // shown page stay in step only while changeView() is called for the tab that is not shown.
        if (vf.getDisplayedChild() >= 1) {
            vf.showPrevious();
        } else if (vf.getDisplayedChild() <= 0) {
            // A child index of 0 or below moves forward to the second child.
            vf.showNext();
        }
    }
    
    /**
     * @param a アダプタービューのクラス(ここのパラメータParent)
     * @param v クリックされたビュー(ここのパラメータView)
     * @param position ポジションの位置(ここのパラメータint position)
     */
    public void checkBoxClick(AdapterView<?> a, View v, int position) {
        // クリックした要素からインフレータを取得
        DtoEVInflater selectedItem = (DtoEVInflater)a.getAdapter().getItem(position);
        // 現在の選択状態を取得
        boolean isChecked = selectedItem.isRight_outer_check_on();

        // 設定するデータを取得
        // チェック状態を反転
        boolean setData = !isChecked;
        // IDを取得
        int noticeId = selectedItem.getCell_id();
        // 設定データ
        setNoticeData(a.getId(), noticeId, setData);
        // Listデータ更新
        selectedItem.setRight_outer_check(true, setData);

        // データセット（これで反映される
        ((EVDataAdapter) a.getAdapter()).notifyDataSetChanged();
    }
    
    /**
     * 設定変更データの設置
     * 
     * @param type 設定種別
     * @param cellId セルID
     * @param check 通知有無(boolean)
     */
    private void setNoticeData(int type, int cellId, boolean check) {
        // 通知有無を変換
        String noticeStr = changeNoticeDataString(check);
        
        // The type is the list view id set in initList(), so the row's list decides whether an app
        // or a mail field is written.
        if (type == APP_SW) {
            // These checks use the same cell ids as getNoticeData(), so a value read into a row is
            // written back to the same field.
            if (cellId == CTRL_CHARGE_CELL_ID) {
                // 遠隔操作に関わるお知らせ_充電制御
                noticeInfoData.setRmt_charge_apl(noticeStr);
            } else if (cellId == CTRL_AIRCON_CELL_ID) {
                // 遠隔操作に関わるお知らせ_エアコン制御
                noticeInfoData.setRmt_acon_apl(noticeStr);
            } else if (cellId == CTRL_CARINFO_CELL_ID) {
                // 遠隔操作に関わるお知らせ_車両情報取得
                noticeInfoData.setRmt_ev_info_apl(noticeStr);
            } else if (cellId == CTRL_CHARGE_TIMER_CELL_ID) {
                // 遠隔操作に関わるお知らせ_充電タイマー設定
                noticeInfoData.setRmt_timer_charge_apl(noticeStr);
            } else if (cellId == CTRL_AIRCON_TIMER_CELL_ID) {
                // 遠隔操作に関わるお知らせ_エアコンタイマー設定
                noticeInfoData.setRmt_depart_apl(noticeStr);
            } else if (cellId == CAR_CHARGE_CELL_ID) {
                // 車両情報に関わるお知らせ_充電
                noticeInfoData.setNotice_charge_apl(noticeStr);
            } else if (cellId == CAR_AIRCON_CELL_ID) {
                // 車両情報に関わるお知らせ_エアコン
                noticeInfoData.setNotice_acon_apl(noticeStr);
            }
        } else if (type == MAIL_SW) {
            // The mail writes use the same cell ids and write the _mail fields. An unmatched id
            // changes nothing, although the row's checkbox still flips.
            if (cellId == CTRL_CHARGE_CELL_ID) {
                // 遠隔操作に関わるお知らせ_充電制御
                noticeInfoData.setRmt_charge_mail(noticeStr);
            } else if (cellId == CTRL_AIRCON_CELL_ID) {
                // 遠隔操作に関わるお知らせ_エアコン制御
                noticeInfoData.setRmt_acon_mail(noticeStr);
            } else if (cellId == CTRL_CARINFO_CELL_ID) {
                // 遠隔操作に関わるお知らせ_車両情報取得
                noticeInfoData.setRmt_ev_info_mail(noticeStr);
            } else if (cellId == CTRL_CHARGE_TIMER_CELL_ID) {
                // 遠隔操作に関わるお知らせ_充電タイマー設定
                noticeInfoData.setRmt_timer_charge_mail(noticeStr);
            } else if (cellId == CTRL_AIRCON_TIMER_CELL_ID) {
                // 遠隔操作に関わるお知らせ_エアコンタイマー設定
                noticeInfoData.setRmt_depart_mail(noticeStr);
            } else if (cellId == CAR_CHARGE_CELL_ID) {
                // 車両情報に関わるお知らせ_充電
                noticeInfoData.setNotice_charge_mail(noticeStr);
            } else if (cellId == CAR_AIRCON_CELL_ID) {
                // 車両情報に関わるお知らせ_エアコン
                noticeInfoData.setNotice_acon_mail(noticeStr);
            }
        }
    }
    
    /**
     * 選択値の文字列変換
     * 
     * @param check boolean
     * @return String 通知設定値文字列
     */
    public String changeNoticeDataString(boolean check) {
        // Returns the same "on"/"off" strings that changeNoticeDataBool() reads, so a toggle read
        // back after a write gives the same boolean.
        if (check) {
            // 選択する場合
            return ON;
        } else {
            // 選択しない場合
            return OFF;
        }
    }
    
    /**
     * エラーメッセージの取得
     * 
     * @return String エラーメッセージ
     */
    public String getErrMsg() {
        // Returns null until the first reply has been checked, and an empty string after a
        // successful one.
        return errMsg;
    }
}
