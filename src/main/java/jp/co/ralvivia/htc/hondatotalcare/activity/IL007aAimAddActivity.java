/*
 * Registers a new custom part for the user's car. A list of five editable rows fills the
 * TaldevoUserPart held in createPartInfo: part name, replacement distance, replacement period,
 * work date and accumulated distance. At startup the screen refreshes car info through
 * InformationManager, and the first successful refresh builds the list and unlocks the register
 * button. Pressing the button starts three requests in a chain, each begun from receiveEvent once
 * the previous one reports result code 0: the part upload, a maintenance-record insert that uses
 * the part kbn returned by the server, and a second car-info refresh that closes the screen with
 * RESULT_OK. The shouldDownloading flag tells those two car-info outcomes apart, and onPause and
 * onResume cancel and restart requests still in flight.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.IL014bCommonNumActivityInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.ne.taldevo.framework.api.TaldevoUserpartUploader;
import jp.ne.taldevo.framework.api.MaintenanceData.TaldevoMaintenanceDataUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.bean.TaldevoUserPart;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;
import jp.ne.taldevo.framework.ui.adapter.ListAdapter;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoHeaderInflater;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;
import jp.ne.taldevo.framework.util.FontUtil;
import jp.ne.taldevo.framework.util.Utility;

/**
 * マイパーツ追加画面
 */
public class IL007aAimAddActivity extends BaseNormalMsgActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ManagerListenerIF {

    /** セル */
    private static final int CELL_NO_IL007e = 0;
    /**
     * These are positions in the list built by layoutViews. Positions 1 and 4 hold separator rows
     * and have no constant, so onItemClick and updateCell ignore them.
     */
    private static final int CELL_NO_IL014b_1 = 2;
    private static final int CELL_NO_IL007d = 3;
    private static final int CELL_NO_IL014a = 5;
    private static final int CELL_NO_IL014b_2 = 6;

    /** リクエストコード */
    private static final int REQUEST_CODE_IL007e = 0;
    /**
     * Each code is passed to nextActivityForResult both as the request code and as the cell
     * number, so onNextActivity and onActivityResult switch on the same values.
     */
    private static final int REQUEST_CODE_IL014b_1 = 1;
    private static final int REQUEST_CODE_IL014b_2 = 3;

    /** 可変値選択肢表示用文字列配列 */
    private static String[] CYCLE_KIKAN_SHOW_VALUE;
    /** 可変値選択肢値用配列 */
    private static Number[] CYCLE_KIKAN_VALUE;

    /** 未入力表示文字列 */
    private String MSG_LBL_DEFAULT_EMPTY;
    /** km表示文字列 */
    private String MSG_LBL_KM;
    /** ごと表示文字列 */
    private String MSG_LBL_EVERY;
    /** 有効桁数 */
    private static String STR_NUMBER_DIGITS = "7";
    /**
     * Digit limits handed to the number-entry screen: 7 for the accumulated distance and 4 for the
     * replacement distance. STR_KM is the unit label sent with both.
     */
    private static String STR_NUMBER_DIGITS4 = "4";
    private static String STR_KM = "km";
    /** セル文字色 */
    private int normalColor;

    /** マイパーツ登録API */
    private TaldevoUserpartUploader userPartApi = null;
    /** 整備情報登録API */
    private TaldevoMaintenanceDataUploader recordUploader = null;
    /** 自車情報取得API */
    private InformationManager apiInfo = null;

    /** 自車情報を再取得するかのフラグ */
    private boolean shouldDownloading = true;
    /** 自車情報取得が中断されたかのフラグ */
    private boolean infoCancelled = false;
    /** 整備情報登録が中断されたかのフラグ */
    private boolean recordCancelled = false;

    /** お車の基本情報 */
    private TaldevoMyCarInfo myCarInfo = null;
    /** マイパーツ情報 */
    private TaldevoUserPart createPartInfo = null;
    /** 選択された可変値選択肢値のインデックス */
    private int selectedCycleKikan = 0;
    /** 画面下の[このパーツを登録する]ボタン */
    private Button decideButton = null;
    /** ブロックレイアウト */
    private ProgressBlockerLayout blocker;

    /**
     * Builds the screen in a locked state. The button stays disabled and the blocker shows its
     * message until the first car-info refresh succeeds in receiveEvent, which then calls
     * layoutViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // タイトルバーを非表示にする
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // レイアウトの設定
        setContentView(R.layout.il007a_aim_add_activity);
        Typeface btn_font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        ((TextView)findViewById(R.id.TextView01)).setTypeface(btn_font);
        ((TextView)findViewById(R.id.Button02)).setTypeface(btn_font);
        ((TextView)findViewById(R.id.value02)).setTypeface(btn_font);
        // 未入力表示文字列の設定
        MSG_LBL_DEFAULT_EMPTY = getString(R.string.lbl_il_007a_default_empty);
        // km表示文字列の初期化
        MSG_LBL_KM = " " + getString(R.string.lbl_il_km);
        // updateCell appends MSG_LBL_EVERY after the unit or period text, so a distance reads as
        // the comma-formatted number, then MSG_LBL_KM with its leading space, then this label.
        MSG_LBL_EVERY = getString(R.string.lbl_il_every);
        Resources r = getResources();
        // normalColor is the text color for rows that hold a user value; rows still empty use
        // value3_text instead.
        normalColor = r.getColor(jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text);
        // 可変値選択肢の初期化
        getChangeYearDictionary();
        // マイパーツ情報の初期化
        createPartInfo = new TaldevoUserPart();
        // Both replacement values start at zero, which updateCell and doCreatePart treat as not
        // entered. Validation needs at least one of them above zero.
        createPartInfo.setKoukanNen(Integer.valueOf(0));
        createPartInfo.setKoukanKyori(Float.valueOf(0));
        // The work date defaults to now, so it passes the not-in-future check in doCreatePart
        // unchanged. The accumulated distance starts at 0 and is replaced by the car's last
        // odometer in layoutViews when one exists.
        createPartInfo.setLastDate(new Date());
        createPartInfo.setLastMilage(Integer.valueOf(0));
        // ブロックレイアウトの設定
        blocker = (ProgressBlockerLayout)findViewById(R.id.blocker);
        // The lock is set before the car-info request starts, so the screen cannot be used until
        // receiveEvent clears it.
        blocker.setLock(getString(R.string.msg_il_061));
        // [このパーツを登録する]ボタンの設定
        decideButton = (Button)findViewById(R.id.Button02);
        decideButton.setOnClickListener(this);
        // [このパーツを登録する]ボタンを無効にする
        decideButton.setEnabled(false);

        // 自車情報を取得する
        myCarInfo = LocalData.getInstance().getMyCarInfoData();

        // 自車情報を更新する
        apiInfo = new InformationManager(this);
        // The listener is registered before updateMyCarInfo so that the result reaches
        // receiveEvent. Because shouldDownloading is still true, that result builds the list
        // instead of closing the screen.
        apiInfo.addManagerListener(this);
        apiInfo.updateMyCarInfo();
        ((TextView)findViewById(R.id.value02)).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Single callback for all three APIs this screen starts; the instanceof checks pick the
     * branch, and result code 0 means success in each. After the inherited handling, nothing below
     * runs when the inherited isChk flag is false.
     */
    @Override
    public void receiveEvent(ManagerIF api) {
        super.receiveEvent(api);
        if (!isChk) {
            return;
        }

        // Part upload finished. On success the maintenance-record insert is chained. Every failure
        // re-enables the button, clears the lock and shows a dialog: code -5 and code -3 each have
        // their own message, and any other code gets the update error message.
        if (api instanceof TaldevoUserpartUploader) {

            // マイパーツ登録API
            TaldevoUserpartUploader uploader = (TaldevoUserpartUploader)api;

            if (uploader.getApiResultCode() == 0) {
                // 成功

                // 整備情報登録API
                recordUploader = new TaldevoMaintenanceDataUploader(this);
                // The new record takes the part kbn the server returned for the new part, plus the
                // work date and accumulated distance from createPartInfo. The old-record fields
                // and the remaining details are all sent as null with the insert command.
                recordUploader.addManagerListener(this);
                // CMD区分
                recordUploader.setCmd(TaldevoMaintenanceDataUploader.CmdType.CmdTypeInsert);
                // パーツ区分
                recordUploader.setPartKbn(String.valueOf(uploader.getReturnPartKbn().intValue()));
                // 施行日
                recordUploader.setMaintenanceDate(createPartInfo.getLastDate());
                // 累積距離
                recordUploader.setRuisekiKyori(createPartInfo.getLastMilage());
                // 以下：nullを設置

                recordUploader.setMemo(null);
                recordUploader.setOldPartKbn(null);
                recordUploader.setOldMaintenanceDate(null);
                recordUploader.setOldMaintenanceDateSeq(null);
                recordUploader.setOldRuisekiKyori(null);

                recordUploader.setMaintKbn(null);
                recordUploader.setDealerId(null);
                recordUploader.setPartCost(null);
                recordUploader.setPartMemo(null);

                recordUploader.setCost(null);
                recordUploader.setPlaceKbn(null);
                recordUploader.setPointNum(null);
                // start
                recordUploader.start();
                // Returning here keeps the failure handling below from running once the chain has
                // started. The lock stays on while the record upload runs.
                return;
            }

            if (uploader.getApiResultCode() == -5) {
                // 異常終了
                decideButton.setEnabled(true);
                blocker.clearLock();
                DialogBuilder.createDefaultAlertDialog(IL007aAimAddActivity.this, "",
                        getString(jp.ne.taldevo.framework.R.string.msg_api_tsv_error), "OK", null).show();

            } else if (uploader.getApiResultCode() == -3) {
                // 異常終了
                // ネットワーク接続状態エラー
                decideButton.setEnabled(true);
                blocker.clearLock();
                CommonDialog.showInternetErrorDialog(IL007aAimAddActivity.this, null).show();
            } else {
                decideButton.setEnabled(true);
                blocker.clearLock();
                DialogBuilder.createDefaultAlertDialog(IL007aAimAddActivity.this,
                        getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
                        getString(R.string.msg_il_062), "OK", null).show();
            }
        } else if (api instanceof TaldevoMaintenanceDataUploader) {

            // 整備情報登録API
            TaldevoMaintenanceDataUploader uploader = (TaldevoMaintenanceDataUploader)api;

            // Record saved, so a fresh InformationManager is started. shouldDownloading was
            // cleared when the list was built, so the success of this refresh closes the screen
            // with RESULT_OK.
            if (uploader.getApiResultCode() == 0) {
                // 成功
                apiInfo = new InformationManager(this);
                apiInfo.addManagerListener(this);
                apiInfo.start();

            } else if (uploader.getApiResultCode() == -3) {
                // 異常終了：ネットワーク接続状態エラー
                decideButton.setEnabled(true);
                blocker.clearLock();
                CommonDialog.showInternetErrorDialog(IL007aAimAddActivity.this, null).show();
            } else {
                // Uses the generic error title rather than the update title. The part itself was
                // already registered by the earlier request that led here.
                DialogBuilder.createDefaultAlertDialog(IL007aAimAddActivity.this,
                        getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(R.string.msg_il_054), "OK", null)
                        .show();
                decideButton.setEnabled(true);
                blocker.clearLock();
            }
        } else if (api instanceof InformationManager) {

            // 自車情報取得API
            InformationManager uploader = (InformationManager)api;

            // Car-info result. The flag separates the startup refresh, which builds the list and
            // unlocks the screen, from the refresh after registration, which ends the screen.
            if (uploader.getApiResultCode() == 0) {
                // 正常終了
                if (shouldDownloading) {
                    // The flag is cleared first so that the refresh started after the record
                    // upload takes the else branch.
                    shouldDownloading = false;
                    // 自車情報を取得する
                    myCarInfo = LocalData.getInstance().getMyCarInfoData();
                    // layoutViews reads myCarInfo, so the local copy is reloaded just before the
                    // list is built.
                    layoutViews();
                    decideButton.setEnabled(true);
                    blocker.clearLock();
                    ((TextView)findViewById(R.id.value02)).setVisibility(View.VISIBLE);

                } else {
                    // The inherited finishWithResult reports RESULT_OK only after the part upload,
                    // the record upload and this refresh have all succeeded.
                    finishWithResult(Activity.RESULT_OK, 0);
                    decideButton.setEnabled(true);
                    blocker.clearLock();
                }

            } else if (uploader.getApiResultCode() == -3) {
                // 異常終了：ネットワーク接続状態エラー
                CommonDialog.showInternetErrorDialog(this, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any car-info failure closes the screen once the dialog is acknowledged.
                        // The lock is not cleared first because the activity is finishing.
                        finish();
                    }
                }).show();

            } else {
                // その他のエラー
                DialogBuilder.createDefaultAlertDialog(this,
                        getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                        getString(R.string.msg_il_054), "OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        }
    }

    /**
     * 一覧の表示を構築します。
     */
    private void layoutViews() {
        // 各インフレーター値を設定する
        ArrayList<DtoMotherInflater> inflatersValue = new ArrayList<DtoMotherInflater>();

        // パーツ名セル
        DtoCommonInflater common1 = new DtoCommonInflater();
        // Builds seven rows in the fixed order the CELL_NO constants index into: name, separator,
        // replacement distance, replacement period, separator, work date, accumulated distance.
        // Only the date and distance rows show real values at first; the others show placeholder
        // labels that match the zero or empty state of createPartInfo. Reordering rows here means
        // changing the constants too.
        common1.setLeft_outer_img(getResources().getDrawable(R.drawable.icon_part_user));
        common1.setLeft_first_line_text(getString(R.string.lbl_il_aim_name_label));
        common1.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        common1.setLeft_first_line_text_font(3);
        common1.setLeft_second_line_text(getString(R.string.lbl_il_007a_part_name_empty));
        common1.setLeft_second_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        common1.setLeft_second_line_text_font(3);
        common1.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));
        common1.setText_omission(true);

        inflatersValue.add(common1);

        // セパレーター
        DtoHeaderInflater header = new DtoHeaderInflater();
        Resources res = getResources();
        header.setBackGroundColor(res.getColor(jp.ne.taldevo.framework.R.color.base_background));
        inflatersValue.add(header);

        // 交換距離セル
        DtoCommonInflater common2 = new DtoCommonInflater();
        common2.setLeft_first_line_text(getString(R.string.lbl_il_change_cycle));
        common2.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        common2.setLeft_first_line_text_font(3);

        // The empty label matches the zero distance and period set in onCreate, and updateCell
        // replaces it once a value is chosen.
        common2.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
        common2.setLeft_second_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        common2.setLeft_second_line_text_font(3);
        common2.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));

        inflatersValue.add(common2);

        // 交換時期セル
        DtoCommonInflater common3 = new DtoCommonInflater();
        common3.setLeft_first_line_text(getString(R.string.lbl_il_change_year));
        common3.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        common3.setLeft_first_line_text_font(3);

        common3.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
        common3.setLeft_second_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
        common3.setLeft_second_line_text_font(3);
        common3.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));

        inflatersValue.add(common3);

        // セパレーター
        DtoHeaderInflater header1 = new DtoHeaderInflater();
        Resources res1 = getResources();
        header1.setBackGroundColor(res1.getColor(jp.ne.taldevo.framework.R.color.base_background));
        inflatersValue.add(header1);
        // 施行日セル
        DtoCommonInflater common4 = new DtoCommonInflater();
        common4.setLeft_first_line_text(getString(R.string.lbl_il_last_date));
        common4.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        common4.setLeft_first_line_text_font(3);
        // Shows the date set in onCreate in the app's date format; updateCell reformats it after
        // the date picker.
        common4.setLeft_second_line_text(Utility.formatDateStringToFormat(createPartInfo.getLastDate(),
                getString(jp.ne.taldevo.framework.R.string.app_settings_format_date)));
        common4.setLeft_second_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        common4.setLeft_second_line_text_font(3);
        common4.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));

        inflatersValue.add(common4);

        // 累積距離セル(デフォルトで自車情報の最新のキロ)
        DtoCommonInflater common5 = new DtoCommonInflater();
        common5.setLeft_first_line_text(getString(R.string.lbl_il_last_milage));
        common5.setLeft_first_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value2_text));
        common5.setLeft_first_line_text_font(3);

        // With no recorded odometer the row shows 0.0 but createPartInfo keeps 0, so doCreatePart
        // still reports the missing distance. Otherwise the odometer becomes the default
        // accumulated distance.
        String value = "0.0";
        if (myCarInfo.getLastOdometer() == null) {
            value = "0.0";

        } else {
            value = Utility.commaLastOddFormat(myCarInfo.getLastOdometer());
            createPartInfo.setLastMilage(myCarInfo.getLastOdometer());
        }

        common5.setLeft_second_line_text(value + MSG_LBL_KM);
        common5.setLeft_second_line_text_color(getResources().getColor(
                jp.ne.taldevo.framework.R.color.base_inflater_body_value1_text));
        common5.setLeft_second_line_text_font(3);
        common5.setRight_outer_img(getResources().getDrawable(R.drawable.btn_next_page_2));

        inflatersValue.add(common5);

        // アダプタのセット
        ListAdapter adapter = new ListAdapter(this, inflatersValue);
        // The list has no adapter until this runs; onActivityResult checks for that case and
        // closes the screen.
        ListView listview = (ListView)findViewById(R.id.listView1);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    /**
     * 指定されたセルの情報を更新します。
     * 
     * @param cellNo セル番号
     */
    private void updateCell(int cellNo) {
        // Rewrites the second line of one row from createPartInfo, or from selectedCycleKikan for
        // the period, then redraws through the adapter. Values that are null, empty, or at or
        // below zero show the placeholder in value3_text color; real values use normalColor.
        // Unknown numbers return before notifyDataSetChanged, while adapter is still null.
        ListView lv = null;
        ListAdapter adapter = null;
        DtoCommonInflater cell = null;
        switch (cellNo) {
        // セル1:パーツ名(IL007e)
        case CELL_NO_IL007e:
            lv = (ListView)findViewById(R.id.listView1);
            adapter = (ListAdapter)lv.getAdapter();
            // getItem(cellNo) needs cellNo to be a position holding a DtoCommonInflater, which is
            // true for all five constants.
            cell = (DtoCommonInflater)lv.getAdapter().getItem(cellNo);
            String partName = createPartInfo.getPartName();
            if (partName == null || partName.length() <= 0) {
                cell.setLeft_second_line_text(getString(R.string.lbl_il_007a_part_name_empty));
                cell.setLeft_second_line_text_color(getResources().getColor(
                        jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));

            } else {
                cell.setLeft_second_line_text(partName);
                cell.setLeft_second_line_text_color(normalColor);
            }
            break;
        // セル2:交換距離(IL014b)
        case CELL_NO_IL014b_1:
            lv = (ListView)findViewById(R.id.listView1);
            adapter = (ListAdapter)lv.getAdapter();
            cell = (DtoCommonInflater)lv.getAdapter().getItem(cellNo);
            Number koukanKyori = createPartInfo.getKoukanKyori();
            // intValue truncates, so a distance under 1, such as 0.5, also counts as empty.
            if (koukanKyori == null || koukanKyori.intValue() <= 0) {
                cell.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
                cell.setLeft_second_line_text_color(getResources().getColor(
                        jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
            } else {
                cell.setLeft_second_line_text(Utility.commaFormat(koukanKyori) + MSG_LBL_KM
                        + MSG_LBL_EVERY);
                cell.setLeft_second_line_text_color(normalColor);
            }
            break;

        // セル３：交換時期（IL007d）
        case CELL_NO_IL007d:
            lv = (ListView)findViewById(R.id.listView1);
            adapter = (ListAdapter)lv.getAdapter();
            cell = (DtoCommonInflater)lv.getAdapter().getItem(cellNo);
            // Index 0 is the first choice, whose value is 0.0, so it shows as not entered. For
            // example, index 4 shows CYCLE_KIKAN_SHOW_VALUE[4] plus the every label, and its value
            // is 2.0.
            if (selectedCycleKikan <= 0) {
                cell.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
                cell.setLeft_second_line_text_color(getResources().getColor(
                        jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
            } else {
                cell.setLeft_second_line_text(CYCLE_KIKAN_SHOW_VALUE[selectedCycleKikan]
                        + MSG_LBL_EVERY);
                cell.setLeft_second_line_text_color(normalColor);
            }
            break;
        // セル4：施行日（IL014a）
        case CELL_NO_IL014a:
            lv = (ListView)findViewById(R.id.listView1);
            adapter = (ListAdapter)lv.getAdapter();
            cell = (DtoCommonInflater)lv.getAdapter().getItem(cellNo);
            // The date row keeps the value1_text color set in layoutViews, so only its text
            // changes.
            cell.setLeft_second_line_text(Utility.formatDateStringToFormat(createPartInfo.getLastDate(),
                    getString(jp.ne.taldevo.framework.R.string.app_settings_format_date)));
            break;
        // セル5:累積距離(IL014b)
        case CELL_NO_IL014b_2:
            lv = (ListView)findViewById(R.id.listView1);
            adapter = (ListAdapter)lv.getAdapter();
            cell = (DtoCommonInflater)lv.getAdapter().getItem(cellNo);
            Number lastMilage = createPartInfo.getLastMilage();
            // The check uses doubleValue because the value may be the Integer set in onCreate or
            // the Double set in onActivityResult.
            if (lastMilage != null && lastMilage.doubleValue() > 0) {
                cell.setLeft_second_line_text(Utility.commaLastOddFormat(lastMilage) + MSG_LBL_KM);
                cell.setLeft_second_line_text_color(normalColor);
            } else {
                cell.setLeft_second_line_text(MSG_LBL_DEFAULT_EMPTY);
                cell.setLeft_second_line_text_color(getResources().getColor(
                        jp.ne.taldevo.framework.R.color.base_inflater_body_value3_text));
            }
            break;
        default:
            return;
        }
        // Redraws the list so the edited fields of the row appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * マイパーツを登録の処理を実行します。
     */
    private void doCreatePart() {
        // Validates createPartInfo and, when every check passes, starts the part upload, whose
        // result arrives in receiveEvent. The button is disabled on entry to block a second press.
        // It is re-enabled here only on validation failure; otherwise it stays disabled until
        // receiveEvent handles the outcome.
        decideButton.setEnabled(false);

        // Collects one message per failed check, separated by newlines. For example, a missing
        // name and a zero accumulated distance give msg01 and msg04 on two lines of one dialog.
        StringBuilder tips = new StringBuilder();

        if (createPartInfo.getPartName() == null || createPartInfo.getPartName().length() <= 0) {
            tips.append(getString(R.string.lbl_il_007a_create_msg01));
        }

        // Fails only when both replacement values are zero; a distance or a period alone is
        // enough.
        if (createPartInfo.getKoukanNen().floatValue() <= 0
                && createPartInfo.getKoukanKyori().floatValue() <= 0) {
            if (tips.length() > 0) {
                tips.append("\n");
            }
            tips.append(getString(R.string.lbl_il_007a_create_msg02));
        }

        // Fails only for a date after the current instant. The date picker already rejects days
        // after today, so a date it accepted passes this check.
        if (new Date().before(createPartInfo.getLastDate())) {
            if (tips.length() > 0) {
                tips.append("\n");
            }
            tips.append(getString(R.string.lbl_il_007a_create_msg03));
        }

        // Zero covers both the onCreate default and a car with no odometer.
        if (createPartInfo.getLastMilage().doubleValue() <= 0) {
            if (tips.length() > 0) {
                tips.append("\n");
            }
            tips.append(getString(R.string.lbl_il_007a_create_msg04));
        }

        if (tips.length() > 0) {
            // NG
            decideButton.setEnabled(true);

            DialogBuilder.createDefaultAlertDialog(IL007aAimAddActivity.this, "", tips.toString(),
                    "OK", null).show();
        } else {

            // create
            blocker.setLock(getString(R.string.msg_il_061));
            // API
            userPartApi = new TaldevoUserpartUploader(this);
            // Insert with null part id and kbn; receiveEvent reads the kbn of the new part back
            // through getReturnPartKbn.
            userPartApi.addManagerListener(this);
            // 追加用パーツ
            userPartApi.setCmd(TaldevoUserpartUploader.CmdType.CmdTypeInsert);
            userPartApi.setPartId(null);
            userPartApi.setPartKbn(null);
            // 新規パーツ名
            userPartApi.setPartName(createPartInfo.getPartName());
            // 交換距離
            if (createPartInfo.getKoukanKyori().intValue() > 0) {
                // Each replacement value is passed only when it is above zero; an unset one is
                // simply not given to the uploader.
                userPartApi.setKoukanKyori(createPartInfo.getKoukanKyori());
            }
            // 交換時期
            if (createPartInfo.getKoukanNen().floatValue() > 0) {
                userPartApi.setKoukanNen(createPartInfo.getKoukanNen());
            }
            userPartApi.setMasterKbn(null);
            userPartApi.start();
        }
    }

    /**
     * 可変値選択肢を初期化します。
     */
    private void getChangeYearDictionary() {
        // Fills the two static arrays once per loaded class, so later instances reuse the label
        // strings read on the first call. Both lists have 21 entries with matching indices: index
        // i means i × 0.5, so index 0 is 0.0 and index 20 is 10.0. The dialog in onItemClick uses
        // one index to read both arrays.
        if (CYCLE_KIKAN_SHOW_VALUE == null) {
            List<String> kikanShowList = new ArrayList<String>(21);
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg01));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg02));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg03));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg04));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg05));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg06));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg07));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg08));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg09));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg10));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg11));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg12));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg13));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg14));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg15));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg16));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg17));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg18));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg19));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg20));
            kikanShowList.add(this.getString(R.string.lbl_il_007a_cycle_kikan_msg21));

            CYCLE_KIKAN_SHOW_VALUE = kikanShowList.toArray(new String[kikanShowList.size()]);

            List<Number> timeList = new ArrayList<Number>(21);
            // Index 0 holds 0.0, the not-entered value checked by updateCell and doCreatePart.
            timeList.add(Float.valueOf(0.0F));
            timeList.add(Float.valueOf(0.5F));
            timeList.add(Float.valueOf(1.0F));
            timeList.add(Float.valueOf(1.5F));
            timeList.add(Float.valueOf(2.0F));
            timeList.add(Float.valueOf(2.5F));
            timeList.add(Float.valueOf(3.0F));
            timeList.add(Float.valueOf(3.5F));
            timeList.add(Float.valueOf(4.0F));
            timeList.add(Float.valueOf(4.5F));
            timeList.add(Float.valueOf(5.0F));
            timeList.add(Float.valueOf(5.5F));
            timeList.add(Float.valueOf(6.0F));
            timeList.add(Float.valueOf(6.5F));
            timeList.add(Float.valueOf(7.0F));
            timeList.add(Float.valueOf(7.5F));
            timeList.add(Float.valueOf(8.0F));
            timeList.add(Float.valueOf(8.5F));
            timeList.add(Float.valueOf(9.0F));
            timeList.add(Float.valueOf(9.5F));
            timeList.add(Float.valueOf(10.0F));

            CYCLE_KIKAN_VALUE = timeList.toArray(new Number[timeList.size()]);
        }
    }

    /**
     * Dispatches by list position. Name, replacement distance and accumulated distance open other
     * screens, whose results return through onActivityResult. The period and the date are edited
     * in dialogs that update createPartInfo directly. Separator positions 1 and 4 do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
        case CELL_NO_IL007e:
            nextActivityForResult(IL007eAimNameSelActivity.class, null, REQUEST_CODE_IL007e,
                    REQUEST_CODE_IL007e);

            break;
        case CELL_NO_IL014b_1:
            nextActivityForResult(IL014bCommonNumActivity.class, null, REQUEST_CODE_IL014b_1,
                    REQUEST_CODE_IL014b_1);
            break;

        case CELL_NO_IL007d:
            // Single-choice dialog preselected with the current index. Choosing stores the index
            // and the matching value from CYCLE_KIKAN_VALUE, so the two stay in step.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.lbl_il_007a_cycle_kikan_title));
            builder.setSingleChoiceItems(CYCLE_KIKAN_SHOW_VALUE, selectedCycleKikan,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 交換時期内部値の更新
                            selectedCycleKikan = which;
                            // 設定したオブジェクトの更新
                            createPartInfo.setKoukanNen(CYCLE_KIKAN_VALUE[which]);
                            updateCell(CELL_NO_IL007d);
                            dialog.dismiss();
                        }
                    }).show();
            break;

        case CELL_NO_IL014a:
            // The picker opens on the stored work date. Calendar months are zero-based, as
            // DatePickerDialog expects.
            final Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(createPartInfo.getLastDate());
            int mYear = cal.get(Calendar.YEAR);
            int mMonth = cal.get(Calendar.MONTH);
            int mDay = cal.get(Calendar.DAY_OF_MONTH);
            /** デートピッカーダイアログ 作成 */
            final DatePickerDialog dtpTeisiBi = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Date(int,int,int) takes years since 1900 and builds local midnight,
                            // so the pick is comparable with curD, today's midnight. Picking today
                            // equals curD and is accepted.
                            Date curSelectedDate = new Date(year - 1900, monthOfYear,
                                    dayOfMonth);

                            Date curDate = new Date();
                            Date curD = new Date(curDate.getYear(), curDate.getMonth(), curDate.getDate());

                            // 選択可能な最初の日付（1963年1月1日）
                            Date firstDate = new Date(63, 0, 1);
                            // Picks before this date are rejected with msg_il_080 followed by the
                            // earliest date formatted with msg_il_081, and the stored date stays
                            // unchanged.
                            long firstLong = firstDate.getTime();

                            // 選択された日付が起動年数より小さいの場合に、エラーメッセージを表示
                            if (curSelectedDate.getTime() < firstLong) {
                                String msgYmd = getString(R.string.msg_il_080)
                                        + Utility.formatDateStringToFormat(firstDate,
                                                getString(R.string.msg_il_081));

                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        IL007aAimAddActivity.this);
                                builder.setMessage(msgYmd);
                                builder.setPositiveButton(getString(R.string.btn_il_ok),
                                        new DialogInterface.OnClickListener() {
                                    // OK only closes the dialog and leaves the stored date as it
                                    // was.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                AlertDialog ad = builder.create();
                                ad.show();
                            } else if (curSelectedDate.after(curD)) {
                                // A date after today is rejected the same way, showing today's
                                // date formatted with msg_il_084.
                                String msgYmd = getString(R.string.msg_il_080)
                                        + Utility.formatDateStringToFormat(curD,
                                                getString(R.string.msg_il_084));

                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        IL007aAimAddActivity.this);
                                builder.setMessage(msgYmd);
                                builder.setPositiveButton(getString(R.string.btn_il_ok),
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                AlertDialog ad = builder.create();
                                ad.show();
                            } else {
                                // Only an accepted pick reaches createPartInfo and the row.
                                createPartInfo.setLastDate(curSelectedDate);
                                updateCell(CELL_NO_IL014a);
                            }
                        }
                    }, mYear, mMonth, mDay);

            dtpTeisiBi.show();

            break;
        case CELL_NO_IL014b_2:
            nextActivityForResult(IL014bCommonNumActivity.class, null, REQUEST_CODE_IL014b_2,
                    REQUEST_CODE_IL014b_2);
            break;
        default:
            break;
        }
    }

    /**
     * Fills the Intent for the screen about to open, keyed by the cell argument, which onItemClick
     * passes equal to the request code. The name screen gets the current name under
     * il007e_default_value. Both number screens get an IL014bCommonNumActivityInfo under
     * NUMBER_DATA carrying title, digits, unit and current value.
     */
    @Override
    protected void onNextActivity(Intent in, int no, int cell) {
        switch (cell) {
        case REQUEST_CODE_IL007e:
            in.putExtra("il007e_default_value", createPartInfo.getPartName());
            break;
        case REQUEST_CODE_IL014b_1:
            IL014bCommonNumActivityInfo info = new IL014bCommonNumActivityInfo();
            info.setTitle(getResources().getString(R.string.ttl_il_014b));
            info.setDigits(STR_NUMBER_DIGITS4);
            info.setUnit(STR_KM);
            // A null distance is reset to 0 so that String.valueOf sends "0.0" rather than "null".
            if (createPartInfo.getKoukanKyori() == null) {
                createPartInfo.setKoukanKyori(0D);
            }
            info.setValue(String.valueOf(createPartInfo.getKoukanKyori()));
            info.setShift(2);

            in.putExtra("NUMBER_DATA", info);
            break;
        case REQUEST_CODE_IL014b_2:
            IL014bCommonNumActivityInfo infoLast = new IL014bCommonNumActivityInfo();
            infoLast.setTitle(getResources().getString(R.string.ttl_il_014b_2));
            infoLast.setDigits(STR_NUMBER_DIGITS);
            infoLast.setUnit(STR_KM);
            // The accumulated distance allows decimals and is sent through doubleValue, so an
            // Integer of 12345 becomes "12345.0".
            infoLast.setDecimal(true);
            infoLast.setValue(String.valueOf(createPartInfo.getLastMilage().doubleValue()));

            in.putExtra("NUMBER_DATA", infoLast);
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the register button is routed to registration.
        if (v == decideButton) {
            this.doCreatePart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Requests still running are cancelled when the screen leaves the foreground. The button
        // and lock are then released so the screen can be used on return, and a cancelled car
        // info request or record upload is started again in onResume.
        if (userPartApi != null && userPartApi.isConnecting()) {
            // The part upload is dropped without a flag, so it is not resumed; the re-enabled
            // button lets the user send it again.
            userPartApi.cancel();
            userPartApi = null;
        }

        if (recordUploader != null && recordUploader.isConnecting()) {
            // The uploader is kept rather than nulled because onResume restarts this same object
            // with its fields already set.
            recordUploader.cancel();
            recordCancelled = true;
        }

        if (apiInfo != null && apiInfo.isConnecting()) {
            // onResume builds a new InformationManager, so this one is discarded.
            apiInfo.cancel();
            apiInfo = null;
            infoCancelled = true;
        }

        decideButton.setEnabled(true);
        blocker.clearLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts what onPause cancelled and locks the screen again. Car info uses
        // updateMyCarInfo while the list has not been built yet, and start() for the refresh after
        // registration, matching how each was first started.
        if (infoCancelled) {
            infoCancelled = false;
            blocker.setLock(getString(R.string.msg_il_061));
            decideButton.setEnabled(false);
            apiInfo = new InformationManager(this);
            apiInfo.addManagerListener(this);
            if (shouldDownloading) {
                apiInfo.updateMyCarInfo();
            } else {
                apiInfo.start();
            }
        }
        if (recordCancelled) {
            recordCancelled = false;
            blocker.setLock(getString(R.string.msg_il_061));
            decideButton.setEnabled(false);
            // The listener is attached again before the kept uploader restarts, so its result
            // still reaches receiveEvent.
            recordUploader.addManagerListener(this);
            recordUploader.start();
        }
    }

    /**
     * Copies values returned by the name and number screens into createPartInfo and refreshes the
     * matching row. Results are applied whenever data is non-null, whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ListView lv1 = (ListView)findViewById(R.id.listView1);
        ListAdapter adapter1 = (ListAdapter)lv1.getAdapter();
        // A null adapter means layoutViews never ran, so there are no rows to update; the screen
        // shows msg_il_069 and closes.
        if (adapter1 == null) {
            showErrorAlertFinish(this.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
                    getString(R.string.msg_il_069));
            return;
        }

        switch (requestCode) {
        case REQUEST_CODE_IL007e:
            if (data != null) {
                String name = data.getStringExtra("il007e_return_value");
                createPartInfo.setPartName(name);
                updateCell(CELL_NO_IL007e);
            }
            break;
        case REQUEST_CODE_IL014b_1:
            if (data != null) {
                String numberExtra = data.getStringExtra("NUMBER_DATA");
                // Missing or empty text stores 0, which shows as not entered. Otherwise the text
                // is parsed as an Integer, so "5000" gives 5000.
                Integer value = 0;

                if (numberExtra != null && numberExtra.length() > 0) {
                    value = Integer.valueOf(numberExtra);
                }
                createPartInfo.setKoukanKyori(value);
                updateCell(CELL_NO_IL014b_1);
            }
            break;
        case REQUEST_CODE_IL014b_2:
            if (data != null) {
                String numberExtra = data.getStringExtra("NUMBER_DATA");
                // Parsed as a Double because this entry allows decimals, so "12345.6" is kept
                // whole. Empty text stores 0.0, which doCreatePart rejects.
                Double value = 0D;
                if (numberExtra != null && numberExtra.length() > 0) {
                    value = Double.valueOf(numberExtra);
                }
                createPartInfo.setLastMilage(value);
                updateCell(CELL_NO_IL014b_2);
            }
            break;
        default:
            break;
        }
    }

    /**
     * エラーのメッセージを表示して 画面を閉じます。
     * 
     * @param title エラータイトル
     * @param msg エラーメッセージ文字列
     */
    public void showErrorAlertFinish(String title, String msg) {
        // Shows the dialog with a yes-labelled button; pressing it finishes the activity.
        DialogBuilder.createDefaultAlertDialog(IL007aAimAddActivity.this, title, msg,
                getString(R.string.lbl_il_yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }
                ).show();
    }
}
