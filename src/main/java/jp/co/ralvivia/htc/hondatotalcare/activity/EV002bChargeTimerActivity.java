/*
 * Runs the charge timer settings screen: it applies one font to the layout's text, then hands all
 * timer state and server work to an EV002bChargeTimerModel created in onCreate. The model turns
 * row taps into cell ids. These open a time picker for the start or end time or pass the
 * full-charge tap on to the model. The chosen time comes back through onSet, which uses curCellId
 * to know which row it belongs to. The decide and release buttons first set the model's contents
 * and then build the request. receiveEvent turns the model's result code into an activity result
 * plus an alert, and the model is resumed and paused along with the activity.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV002bChargeTimerModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CustomTimePickerDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CustomTimePickerListener;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * 充電タイマー設定画面
 */
public class EV002bChargeTimerActivity extends BaseNormalMsgActivity implements OnItemClickListener, CustomTimePickerListener {
    // 設定モード
    private static final int SETUP_MODE = 1;
    /** 設定ボタン */
    public SetupButton setupButton = null;
    /** 決定ボタン */
    public DecideButton decideButton = null;
    /** 解除ボタン */
    public ReleaseButton releaseButton = null;
    /** 現在のアイテムのID。*/
    private int curCellId = 0;
    /** EV002bのmodel */
    private EV002bChargeTimerModel chargeTimerModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // タイトル非表示
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content is set only after the no-title feature is requested, since the platform rejects
        // requestWindowFeature once content has been added.
        setContentView(R.layout.ev002b_charge_timer_activity);

        // One typeface from the bundled font is applied to each labelled view and button below; if
        // a view id were missing from the layout, findViewById would return null and its
        // setTypeface call would throw a NullPointerException.
        Typeface font = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);
        TextView titleMessageText = (TextView) findViewById(R.id.TextView01);
        titleMessageText.setTypeface(font);
        TextView messageFirstText = (TextView) findViewById(R.id.Message1);
        messageFirstText.setTypeface(font);
        TextView messageSecondText = (TextView) findViewById(R.id.Message2);
        messageSecondText.setTypeface(font);
        Button setupButtonView = (Button) findViewById(R.id.SetupButton);
        setupButtonView.setTypeface(font);
        TextView check = (TextView) findViewById(R.id.TextView02);
        check.setTypeface(font);
        TextView decideButtonView = (TextView) findViewById(R.id.decideButton);
        decideButtonView.setTypeface(font);
        TextView timerSettingFlag = (TextView) findViewById(R.id.TextView0);
        timerSettingFlag.setTypeface(font);
        Button releaseButtonView = (Button) findViewById(R.id.releaseButton);
        releaseButtonView.setTypeface(font);
        // 設定ボタン
        setupButton = new SetupButton();
        // 決定ボタン
        decideButton = new DecideButton();
        // 解除ボタン
        releaseButton = new ReleaseButton();
        // 詳細の設定
        chargeTimerModel = new EV002bChargeTimerModel(this);
        // 車種データ準備
        chargeTimerModel.setEVCarData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The model rebuilds its views before the base class resumes; onPause mirrors this by having
     * the model cancel its pending requests before the base class pauses.
     */
    @Override
    protected void onResume() {
        // viewの再作成
        chargeTimerModel.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 未通知リクエストのキャンセル
        chargeTimerModel.pause();
        super.onPause();
    }

    @Override
    public void receiveEvent(ManagerIF mif) {
        // The base class handles the event first; isChk is an inherited flag read afterwards, and
        // only when it is true does the model read the result.
        super.receiveEvent(mif);
        int resultTag;
        if (isChk) {
            // 実行結果を元にアラートを処理
            resultTag = chargeTimerModel.receiveMessage(mif);

            // メッセージを表示
            if (0 != resultTag) {
                // Result code 0 means nothing to report. Code 1 is reported to the caller as
                // RESULT_OK and any other non-zero code as RESULT_CANCELED. The alert shown next
                // decides whether the screen closes.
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

    /**
     * メッセージ表示する。
     * @param resultTag レスポンスデータ
     */
    private void showAlert(int resultTag) {
        final int SESSION_ERROR = -4; // セッションエラー
        final int NO_BTTERY_ERROR = -5; // 車両インフォメーションエラー通信失敗
        final int DATA_GET_ERROR = -6; // 車両から情報が取れない、動画なしの場合
        AlertDialog successAlert;

        // Codes -4, -5 and -6 get an alert that only dismisses itself, so the user stays on the
        // screen; every other code, including 1 for success, gets an alert whose OK finishes the
        // activity. Example: code 1 sets RESULT_OK in receiveEvent, then OK here calls finish and
        // the caller receives that result. Both alerts show the model's error message text.
        if (resultTag == SESSION_ERROR || resultTag == NO_BTTERY_ERROR
                || resultTag == DATA_GET_ERROR) {
            successAlert = createErrorAlert("", chargeTimerModel.getErrMsg());
        } else {
            successAlert = createErrorAlertFinish("", chargeTimerModel.getErrMsg());
        }
        successAlert.show();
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
        int actionId = chargeTimerModel.getCellId(position);
        // The model turns the list position into a cell id: 1 opens the start-time picker, 3 goes
        // to the full-charge handler, and any other id, such as 4, falls through to the end-time
        // picker.
        if (1 == actionId) {
            // 充電開始
            chargeStartCellClick();
        } else if (3 == actionId) {
            // 満充電時の処理
            fullchargeCheckboxClick();
        } else {
            // 充電終了
            chargeEndCellClick();
        }
    }

    /**
     * 満充電時
     */
    public void fullchargeCheckboxClick() {
        // Only the model reacts to the full-charge tap; this screen keeps no state of its own for
        // it.
        chargeTimerModel.chargeEndCellEnabled();
    }

    /**
     * 充電開始時刻の変更メソッド。
     */
    public void chargeStartCellClick() {
        // 選択された項目のIDを保存
        curCellId = 1;
        // curCellId is stored before the dialog is shown because the picker's onSet callback gets
        // only hour and minute and reads curCellId to route the time back to this row. The picker
        // opens at the hours and minutes of the stored start time.
        CustomTimePickerDialog customTimePickerDialog = new CustomTimePickerDialog(this);
        // This activity is passed as the CustomTimePickerListener, so onSet, onCancel and onUnSet
        // below receive the dialog's outcome.
        customTimePickerDialog.create(this,
                5,
                chargeTimerModel.getChargeTimerInfo().getStart_time().getHours(),
                chargeTimerModel.getChargeTimerInfo().getStart_time().getMinutes());
        customTimePickerDialog.show();
    }

    /**
     * 充電終了時刻の変更メソッド。
     */
    public void chargeEndCellClick() {
        // 選択された項目のIDを保存
        curCellId = 4;
        // Same flow as the start cell, but with id 4 and the stored end time as the starting
        // value, so onSet updates the end row.
        CustomTimePickerDialog customTimePickerDialog = new CustomTimePickerDialog(this);
        customTimePickerDialog.create(this,
                5,
                chargeTimerModel.getChargeTimerInfo().getEnd_time().getHours(),
                chargeTimerModel.getChargeTimerInfo().getEnd_time().getMinutes());
        customTimePickerDialog.show();
    }

    /**
     * 時と分を選択するコンポーネントを作成する。
     * 
     * @param actionId セルID
     * @param hour 時
     * @param minute 分
     * @return Dialog
     */
    public TimePickerDialog createTimePickerDialog(final int actionId, final int hour, final int minute) {
        // Builds a 24-hour platform picker whose callback captures actionId, so the chosen time is
        // formatted by the model for that cell and written into the list without going through
        // curCellId.
        TimePickerDialog dialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hours, int minutes) {
                        // 時分
                        String time = chargeTimerModel.timeSet(hours, minutes, actionId);
                        // リストを更新
                        cellUpdateShow(actionId, time);
                    }
                }, hour, minute, true);
        return dialog;
    }

    /**
     * リストを更新メソッド。
     * 
     * @param actionId セルID
     * @param message 表示メッセージ
     */
    public void cellUpdateShow(final int actionId, final String message) {
        // The list view is looked up on every call and handed to the model, which writes the
        // message into the row for actionId.
        chargeTimerModel.timeUpdate(actionId, message, (ListView) findViewById(R.id.timerSettingList));
    }

    /**
     * 決定ボタンをクリックした時の処理
     */
    public void decideButtonClick() {
        // 内容を設定
        chargeTimerModel.setTimeSetting();
        // サーバー側に設定リクエストを作成
        chargeTimerModel.settingRequest();
    }

    /**
     * 解除ボタンをクリックした時の処理
     */
    public void releaseButtonClick() {
        // 内容を設定
        chargeTimerModel.setTimeRelease();
        // サーバー側に設定リクエストを作成
        chargeTimerModel.settingRequest();
    }

    /**
     * エラーアラートを作成して返す
     * @param title タイトル
     * @param mes 表示するメッセージ
     * @return AlertDialog
     */
    public AlertDialog createErrorAlert(final String title,
            final String mes) {
        // One-button alert with an empty title whose OK handler does nothing, so dismissing it
        // leaves the user on the screen to retry.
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
        // Same alert, but OK calls finish, closing the screen with whatever result receiveEvent
        // set before the alert was shown.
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

        @Override
        public void onClick(View v) {
            // 設定モードにする
            chargeTimerModel.changeMode(SETUP_MODE);
        }
    }

    /**
     * 決定ボタンをクリックした時の処理
     */
    public class DecideButton implements OnClickListener {

        /**
         * decideButtonClick has the model fill in the timer settings and only then build the
         * setting request, so the request carries the newly chosen times.
         */
        @Override
        public void onClick(View v) {
            // 設定をクリック
            decideButtonClick();
        }
    }

    /**
     * 解除ボタンをクリックした時の処理
     */
    public class ReleaseButton implements OnClickListener {

        /**
         * releaseButtonClick sets the model's release content before the same settingRequest call,
         * so one request path serves both setting and clearing.
         */
        @Override
        public void onClick(View v) {
            // 解除を設定
            releaseButtonClick();
        }
    }

    @Override
    public void onSet(int hour, int min) {
        // Called by the custom picker when a time is chosen. curCellId (1 or 4, set when the
        // picker was opened) picks the row. The model formats and stores the time for that cell,
        // and the returned text is shown in the same row.
        String message = chargeTimerModel.timeSet(hour, min, curCellId);
        cellUpdateShow(curCellId, message);
    }

    /**
     * Cancelling or unsetting in the custom picker leaves the stored times and the list unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onUnSet() {
    }
}
