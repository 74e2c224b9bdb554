/*
 * Runs the air-conditioner timer screen: after styling the layout it creates an
 * EV002cAirconTimerModel, loads car data and then the current timer info into it, and sends every
 * list edit and server request through it. Taps on three lists open a weekday or holiday time
 * picker, report the start-condition tap to the model, or open a battery level choice, and each
 * result is written back into its row. The decide button walks a chain of checks (input, holiday
 * timer, battery level), and each can stop with an alert or a confirmation before setupRequest is
 * sent. The release button sends setupRequest(-1) directly. Holiday details are edited in
 * EV002dAirconHolidaySettingActivity and merged back in onActivityResult.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.AirconTimerInfo;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV002cAirconTimerModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * タイマー設定
 */
public class EV002cAirconTimerActivity extends BaseNormalMsgActivity implements OnItemClickListener {
    // 設定モード
    private static final int SETUP_MODE = 1;
    // 判断項目
    private static final int INPUT_ERROR = 11;
    /**
     * Tags 11 to 13 exist only for showAlert and stay apart from the codes the model returns
     * through receiveEvent, such as 1, -4, -5 and -6, so one method can route both kinds.
     */
    private static final int FULL_CHARGE_ALERT = 12;
    private static final int HOLIDAY_SETTING_ALERT = 13;
    // activity code
    private static final int REQUEST_CODE_HOLIDAY_SETTING = 0;
    /** EV002cのmodel */
    private EV002cAirconTimerModel airconTimerModel = null;
    /** 設定ボタン */
    public SetupButton setupButton = null;
    /** 決定ボタン */
    public DecideButton decideButton = null;
    /** 休日設定ボタン */
    public HolidaySettingButton holidaySettingButton = null;
    /** 解除ボタン */
    public ReleaseButton releaseButton = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ev002c_aircon_timer_activity);

        // Inside onCreate the local names setupButton, decideButton, holidaySettingButton and
        // releaseButton are views that shadow the listener fields of the same names; the fields
        // are assigned only in createButtonListener.
        Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView titleText = (TextView) findViewById(R.id.TextView01);
        titleText.setTypeface(font);
        TextView messageFirstText = (TextView) findViewById(R.id.Message1);
        messageFirstText.setTypeface(font);
        TextView messageSecondText = (TextView) findViewById(R.id.Message2);
        messageSecondText.setTypeface(font);
        Button setupButton = (Button) findViewById(R.id.setupButton);
        setupButton.setTypeface(font);
        TextView second = (TextView) findViewById(R.id.TextView02);
        second.setTypeface(font);
        TextView decideButton = (TextView) findViewById(R.id.decideButton);
        decideButton.setTypeface(font);
        TextView startMsg = (TextView) findViewById(R.id.chargeTimerSetting);
        startMsg.setTypeface(font);
        TextView startSetting = (TextView) findViewById(R.id.chargeTimerSettingInfo);
        startSetting.setTypeface(font);
        TextView third = (TextView) findViewById(R.id.TextView03);
        third.setTypeface(font);
        TextView four = (TextView) findViewById(R.id.TextView04);
        four.setTypeface(font);
        TextView holidaySettingButton = (TextView) findViewById(R.id.holidaySettingButton);
        holidaySettingButton.setTypeface(font);
        TextView startMessage = (TextView) findViewById(R.id.startMessage);
        startMessage.setTypeface(font);
        Button releaseButton = (Button) findViewById(R.id.releaseButton);
        releaseButton.setTypeface(font);

        // ボタンリスナーを登録
        createButtonListener();

        // 詳細の設定
        airconTimerModel = new EV002cAirconTimerModel(this);
        // 車種データ準備
        airconTimerModel.setEVCarData();
        // モデルクラス内にタイマー情報を作成
        airconTimerModel.setAirconTimerInfoNow();
    }

    /**
     * ボタンリスナーを作成する。
     */
    public void createButtonListener() {
        // 設定ボタン
        setupButton = new SetupButton();
        // 決定ボタン
        decideButton = new DecideButton();
        // 休日設定ボタン
        holidaySettingButton = new HolidaySettingButton();
        // 解除ボタン
        releaseButton = new ReleaseButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The model is resumed before the base class and paused before it; showAlert also calls pause
     * before its confirmation dialogs.
     */
    @Override
    protected void onResume() {
        // viewの再作成
        airconTimerModel.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 未通知リクエストのキャンセル
        airconTimerModel.pause();
        super.onPause();
    }

    @Override
    public void receiveEvent(ManagerIF mif) {
        super.receiveEvent(mif);
        int resultTag;
        if (isChk) {
            // 実行結果を元にアラートを処理
            resultTag = airconTimerModel.receiveMessage(mif);

            // メッセージを表示
            if (0 != resultTag) {
                // Reached only when the inherited isChk flag is set after the base class handled
                // the event. A model code of 0 reports nothing, 1 becomes RESULT_OK and any other
                // non-zero code RESULT_CANCELED before showAlert runs.
                if (1 == resultTag) {
                    setResult(Activity.RESULT_OK);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                // メッセージを表示する
                showAlert(resultTag);
            }
        }
    }

    /*
     * リスト項目をクリックした時の処理
     * (非 Javadoc)
     * @see android.widget.ListView.OnItemClickListener#onItemClick
     * (android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // セルID
        int actionId = airconTimerModel.getCellId(parent, position);

        // The model resolves the cell id using the tapped list, but the branch is chosen first by
        // the list's view id. On the weekday list only ids 0 (weekday) and 1 (holiday) open a
        // picker and other ids are ignored. Any row on the start-condition or battery list
        // triggers its action whatever the id.
        if (parent.getId() == R.id.weekdayTimerSettingList) {
            if (0 == actionId) {
                // 平日タイマー設定
                weekdayTimerCellClick();
            } else if (1 == actionId) {
                // 休日タイマー設定
                holidayTimerCellClick();
            }
        } else if (parent.getId() == R.id.airconStartList) {
            // エアコン開始条件
            airconStartConditionClick();
        } else if (parent.getId() == R.id.startBatteryList) {
            // 残量
            airconStartCapacityCellClick();
        }
    }

    /**
     * 平日タイマー時刻の変更メソッド。
     */
    public void weekdayTimerCellClick() {
        showTimePickerDialog(0);
    }

    /**
     * 休日タイマー時刻の変更メソッド。
     */
    public void holidayTimerCellClick() {
        showTimePickerDialog(1);
    }

    /**
     * タイマー設定ダイアログを生成し、表示する。
     * @param actionId セルID
     */
    public void showTimePickerDialog(final int actionId) {
        int hour;
        int min;

        // Id 1 reads the holiday start time; any other id, including 0, reads the weekday start
        // time, so the picker opens on the stored value for that cell. The same id is captured by
        // the dialog's buttons and names the row they update.
        if (actionId == 1) {
            // 休日
            hour = airconTimerModel.getAirconTimerInfo().getHoliday_start_time().getHours();
            min = airconTimerModel.getAirconTimerInfo().getHoliday_start_time().getMinutes();
        } else {
            // 平日
            hour = airconTimerModel.getAirconTimerInfo().getWeekday_start_time().getHours();
            min = airconTimerModel.getAirconTimerInfo().getWeekday_start_time().getMinutes();
        }
        createTimePickerDialog(actionId, hour, min).show();
    }

    /**
     * エアコン開始条件選択時
     */
    public void airconStartConditionClick() {
        // Passes true to the model's chargeEndCellEnabled; the screen keeps no state of its own
        // for the start condition.
        airconTimerModel.chargeEndCellEnabled(true);
    }

    /**
     * エアコン開始時の残量選択
     */
    public void airconStartCapacityCellClick() {
        // ダイアログ作成
        AlertDialog beterryAlertDialog = createBatteryDialog();

        // 表示
        beterryAlertDialog.show();
    }

    /**
     * 充電量設定ダイアログ
     * @return 残量選択ダイアログ
     */
    public AlertDialog createBatteryDialog() {
        // 残量のアラートを作成
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.lbl_ev_002c_battery_capacity));
        String[] batteryArray = airconTimerModel.getBattery_array();
        String batteryValNumStr = airconTimerModel.getAirconTimerInfo().getAircon_start_capacity();
        // The stored capacity string must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException; the model turns that value into an index into batteryArray, and
        // that index is the item shown checked.
        int startNum = airconTimerModel.searchBatteryArray(Integer.valueOf(batteryValNumStr));
        builder.setSingleChoiceItems(batteryArray, startNum,
                new DialogInterface.OnClickListener() {
                    // which is the tapped index. The model stores that level and returns the text
                    // for row 0 of the battery list, and the dialog closes on the tap itself, with
                    // no OK button.
                    public void onClick(DialogInterface dialog, final int which) {
                        // リスト画面をセット
                        cellUpdateShow((ListView) findViewById(R.id.startBatteryList),
                                0,
                                airconTimerModel.setButtery(which));
                        // ダイアログを閉じる
                        dialog.dismiss();
                    }
                });
        return builder.create();
    }

    /**
     * 時と分を選択するコンポーネントを作成する。
     * 
     * @param actionId セルID
     * @param hour 時
     * @param min 分
     * @return Dialog
     */
    public TimePickerDialog createTimePickerDialog(final int actionId, final int hour,
            final int min) {
        // A 24-hour picker whose three buttons all act on the cell captured in actionId. Set
        // stores the chosen time, the neutral release button asks the model for the released text,
        // and the negative button only closes. Both updates target the weekday timer list, where
        // weekday and holiday are rows 0 and 1.
        TimePickerDialog dialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hours, int minutes) {
                        // 時分
                        String time = airconTimerModel.timeSet(hours, minutes, actionId);
                        // リストを更新
                        cellUpdateShow((ListView) findViewById(R.id.weekdayTimerSettingList),
                                actionId, time);
                    }
                }, hour, min, true);
        // 解除ボタン
        dialog.setButton(TimePickerDialog.BUTTON_NEUTRAL,
                getString(R.string.btn_ev_setup_release),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 時分解除のメッセージを取得
                        String time = airconTimerModel.timeRelease(actionId);
                        // 画面のメッセージを解除メッセージに更新する
                        cellUpdateShow((ListView) findViewById(R.id.weekdayTimerSettingList),
                                actionId, time);
                    }
                });
        // 取り消し
        dialog.setButton(TimePickerDialog.BUTTON_NEGATIVE,
                getString(R.string.btn_ev_half_cancel),
                new DialogInterface.OnClickListener() {

                    // Giving the negative button an empty handler lets it carry its own label
                    // while the dialog still just dismisses.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        return dialog;
    }

    /**
     * リストを更新メソッド。
     * @param listView リストビュー
     * @param actionId セルID
     * @param message 表示メッセージ
     */
    public void cellUpdateShow(ListView listView, final int actionId, final String message) {
        // The model writes the message into the row at actionId of the given list, so callers
        // choose both the list and the row.
        airconTimerModel.rightMessageUpdate(listView, actionId, message);
    }

    /**
     * 決定ボタンをクリックした時の処理
     */
    public void decideButtonClick() {
        // 入力内容をチェックする
        if (airconTimerModel.isInputError()) {
            // Checks run in order and stop at the first alert: input error, then a missing holiday
            // timer, then the battery check in requestCheck. Confirming the holiday alert resumes
            // at requestCheck, so the battery check runs on every path to the setup request.
            showAlert(INPUT_ERROR);
        } else {
            // 休日設定確認
            if (airconTimerModel.holidaySettingCheck()) {
                // 休日設定まだ。先に休日設定するよう促す
                showAlert(HOLIDAY_SETTING_ALERT);
            } else {
                // 残量もチェックする
                requestCheck();
            }
        }
    }

    /**
     * 残量チェック。
     */
    public void requestCheck() {
        // 残量が適切な数値かどうかを判断する
        if (!airconTimerModel.fullChargeCheck()) {
            // 適切な残量。
            // 設定リクエストを出す
            airconTimerModel.setupRequest(SETUP_MODE);
        } else {
            // 残量が不適切。
            // 設定確認のダイアログを出す
            showAlert(FULL_CHARGE_ALERT);
        }
    }

    /**
     * 休日設定画面に移動し、休日タイマーを設定する。
     */
    public void moveHolidaySetting() {
        // 次画面へ移動
        Intent intent = new Intent(getApplication(), EV002dAirconHolidaySettingActivity.class);
        // The timer info goes to the holiday screen under ev_aircon_data, the key that screen
        // reads and also returns its result under.
        intent.putExtra("ev_aircon_data", airconTimerModel.getAirconTimerInfo());
        // The request code is not compared in onActivityResult; only the result code decides
        // whether data is applied.
        startActivityForResult(intent, REQUEST_CODE_HOLIDAY_SETTING);
    }

    /**
     * 画面から戻る時
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is applied, and any other result code leaves the model unchanged. On
        // RESULT_OK, data must not be null, since getSerializableExtra is called on it.
        super.onActivityResult(requestCode, resultCode, data);
        // 休日設定に返る
        if (resultCode == Activity.RESULT_OK) {
            // エアコンタイマー設定を変更
            AirconTimerInfo airconTimerInfo;
            airconTimerInfo = (AirconTimerInfo) data.getSerializableExtra("ev_aircon_data");
            // The returned info is handed to the model first, so leftSecondMessageUpdate redraws
            // from the updated data.
            airconTimerModel.setHolidaySetting(airconTimerInfo);
            // 休日内容を画面に反映させる
            airconTimerModel.leftSecondMessageUpdate();
        }
    }

    /**
     * 解除ボタンをクリックした時の処理
     */
    public void releaseButtonClick() {
        // 解除リクエストを出す
        airconTimerModel.setupRequest(-1);
    }

    /**
     * メッセージ表示する。
     * @param resultTag レスポンスデータ
     */
    private void showAlert(final int resultTag) {
        final int SESSION_ERROR = -4; // セッションエラー
        final int NO_BTTERY_ERROR = -5; // 車両インフォメーションエラー通信失敗
        final int DATA_GET_ERROR = -6; // 車両から情報が取れない、動画なしの場合

        // Local tags are tested before the model's codes. Input errors and codes -4, -5 and -6 get
        // an alert that only dismisses. The full-charge and holiday tags first pause the model, as
        // onPause does, then show an OK/Cancel confirmation. Any other code, including 1 for
        // success, gets an alert whose OK finishes the activity with the result set in
        // receiveEvent.
        AlertDialog successAlert;

        // 入力エラー
        if (resultTag == INPUT_ERROR) {
            successAlert = createErrorAlert("", getString(R.string.msg_ev_002c_input_error));
        }
        // 満充電確認を促す
        else if (resultTag == FULL_CHARGE_ALERT) {
            airconTimerModel.pause();
            successAlert = createFullChargeCheck("", getString(R.string.msg_ev_002c_fullcharge_check));
        }
        // 休日タイマー設定を促す
        else if (resultTag == HOLIDAY_SETTING_ALERT) {
            airconTimerModel.pause();
            successAlert = createHolidaySettingCheck("", getString(R.string.msg_ev_002c_holiday_setting_check));
        } else if (resultTag == SESSION_ERROR || resultTag == NO_BTTERY_ERROR
                || resultTag == DATA_GET_ERROR) {
            successAlert = createErrorAlert("", airconTimerModel.getErrMsg());
        } else {
            successAlert = createErrorAlertFinish("", airconTimerModel.getErrMsg());
        }
        successAlert.show();
    }

    /**
     * 満充電確認アラートダイアログを作成して返す
     * @param title タイトル
     * @param mes 表示するメッセージ
     * @return AlertDialog 満充電確認アラートダイアログ
     */
    public AlertDialog createFullChargeCheck(final String title,
            final String mes) {
        // OK sends the setup request despite the battery warning; Cancel sends nothing and leaves
        // the edited values in place.
        return DialogBuilder.createConfirmAlertDialog(this,
                title,
                mes,
                getString(R.string.btn_il_ok),
                getString(R.string.btn_il_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 設定リクエストを出す
                        airconTimerModel.setupRequest(SETUP_MODE);
                    }
                },
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * 休日タイマー設定アラートダイアログを作成して返す
     * 
     * @param title タイトル
     * @param mes 表示するメッセージ
     * @return AlertDialog 休日タイマー設定アラートダイアログ
     */
    public AlertDialog createHolidaySettingCheck(final String title, final String mes) {
        // OK continues to requestCheck, so the battery check can still show its own confirmation;
        // Cancel stops the chain without any request.
        return DialogBuilder.createConfirmAlertDialog(this, title, mes,
                getString(R.string.btn_il_ok),
                getString(R.string.btn_il_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 残量チェックへ進む
                        requestCheck();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * エラーアラートを作成して返す
     * @param title タイトル
     * @param mes 表示するメッセージ
     * @return AlertDialog
     */
    public AlertDialog createErrorAlert(final String title,
            final String mes) {
        // One-button alert whose OK only dismisses, so the user can correct the input or retry.
        return DialogBuilder.createDefaultAlertDialog(this,
                "",
                mes,
                getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(
                            DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * エラーアラートを作成して返す。
     * @param title タイトル
     * @param mes 表示するメッセージ
     * @return AlertDialog
     */
    public AlertDialog createErrorAlertFinish(final String title,
            final String mes) {
        // OK calls finish, closing the screen with the result that receiveEvent set.
        return DialogBuilder.createDefaultAlertDialog(this,
                "",
                mes,
                getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                        finish();
                    }
                });
    }

    /**
     * 設定ボタンをクリックした時の処理
     */
    public class SetupButton implements OnClickListener {

        /**
         * SETUP_MODE (1) is also the mode passed to setupRequest when a setting is sent.
         */
        @Override
        public void onClick(View v) {
            // 設定モードにする
            airconTimerModel.changeMode(SETUP_MODE);
        }
    }

    /**
     * 決定ボタンをクリックした時の処理
     */
    public class DecideButton implements OnClickListener {

        @Override
        public void onClick(View v) {
            // 設定をクリック
            decideButtonClick();
        }
    }

    /**
     * 休日設定をクリックした時の処理
     */
    public class HolidaySettingButton implements OnClickListener {

        /**
         * Opens the holiday screen via moveHolidaySetting; its edits come back only through
         * onActivityResult.
         */
        @Override
        public void onClick(View v) {
            // 休日設定画面へ移動
            moveHolidaySetting();
        }
    }
    /**
     * 解除ボタンをクリックした時の処理
     */
    public class ReleaseButton implements OnClickListener {

        /**
         * releaseButtonClick passes -1 instead of SETUP_MODE to setupRequest and skips the input,
         * holiday and battery checks that the decide button runs.
         */
        @Override
        public void onClick(View v) {
            // 解除を設定
            releaseButtonClick();
        }
    }
}
