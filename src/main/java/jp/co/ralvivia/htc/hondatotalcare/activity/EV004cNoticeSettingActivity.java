package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.EV004cNoticeSettingModel;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.FontUtil;

/**
 * ZD014c_お知らせ設定
 *
 */
public class EV004cNoticeSettingActivity extends BaseNormalMsgActivity implements
 AdapterView.OnItemClickListener {

    /** EV004cNoticeSettingModel */
    private EV004cNoticeSettingModel noticeSettingModel = null;
    /** お知らせアプリ設定ボタン */
    public AppButton appBtn = null;
    /** お知らせメール設定ボタン */
    public MailButton mailBtn = null;
    /** 設定ボタン */
    public SetButton setBtn = null;

    /**
     *
     * アクティビティ開始<br>
     * <br>
     * アクティビティの開始時に呼び出される。<br>
     *
     * <pre>
     * 処理概要<br>
     * ・親クラスのcreate処理呼び出し。 <br>
     * ・画面フォントの読み込み<br>
     * ・フォントの適用<br>
     * ・ボタン生成<br>
     * ・モデル生成、初期化<br>
     *
     * </pre>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android rejects the feature
        // request.
        super.onCreate(savedInstanceState);
        // タイトル非表示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // レイアウトを設定
        setContentView(R.layout.ev004c_notice_setting_activity);

        // フォントの適用
        Typeface tfRegular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this);

        // フォント適用
        ((TextView) findViewById(R.id.TextView01)).setTypeface(tfRegular);
        ((Button) findViewById(R.id.SetButton)).setTypeface(tfRegular);
        ((Button) findViewById(R.id.AppButton)).setTypeface(tfRegular);
        ((Button) findViewById(R.id.MailButton)).setTypeface(tfRegular);

        // ボタン初期化
        appBtn = new AppButton();
        mailBtn = new MailButton();
        // All three listeners exist before the model is built with this activity.
        setBtn = new SetButton();

        // モデル生成、初期化
        noticeSettingModel = new EV004cNoticeSettingModel(this);

    }

    /**
     * Activity開始処理<br>
     *
     *・親クラスのonStartを呼び出し <br>
     *
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Activity再開処理<br>
     *
     * <pre>
     * ・モデルコンポーネントのレジューム処理<br>
     * ・親クラスのレジューム処理を呼び出し <br>
     * </pre>
     *
     **/
    @Override
    public void onResume() {
        // The model resumes before the base class, and onPause mirrors this order.
        noticeSettingModel.resume();
        super.onResume();
    }

    /**
     * Activity停止処理<br>
     *
     * <pre>
     * ・モデルコンポーネントのポーズ処理<br>
     * ・親クラスのポーズ処理を呼び出し <br>
     * </pre>
     *
     **/
    @Override
    protected void onPause() {
        noticeSettingModel.pause();
        super.onPause();
    }
    /**
     * Modelからの応答を受け付け、画面に反映させる
     *
     * @param messageInfo
     *            {@link ManagerIF}
     *
     */
    @Override
    public void receiveEvent(ManagerIF messageInfo) {
        // The base class runs first. isChk is checked only after that call, and when it is false
        // the model is skipped.
        super.receiveEvent(messageInfo);
        // 未表示ダイアログ処理エラーの場合
        if (!isChk) {
            return;
        }
        // Result codes: 0 means nothing to do, 1 means the setting succeeded, and any other value
        // is an error that shows a dialog.
        int retInt = noticeSettingModel.receiveMessage(messageInfo);
        // リターン
        if(0 == retInt){
            return;
        }
        // 正常処理
        else if(1 == retInt){
            // On success the screen reports RESULT_OK and closes at once, without a dialog.
            setResult(RESULT_OK);
            finish();
            return;
        }
        else{
            // The result is marked cancelled before the dialog appears. If the screen stays open
            // and a later request succeeds, setResult(RESULT_OK) replaces it.
            setResult(RESULT_CANCELED);
            // ダイアログ
            showAlert(retInt);
        }
    }
    /**
     * ダイアログ表示<BR>
     * <BR>
     * 処理概要 <BR>
     * ・エラーダイアログ表示<BR>
     *
     * @param erroInt
     *           エラーコード
     */
    private void showAlert(int erroInt) {
        // Only -4, -5 and -6 leave the screen open after OK. Any other error, for example -1 or 2,
        // closes it. Both dialogs show the model's current error message.
        AlertDialog dialog = (erroInt != -4 &&
                erroInt != -5 &&
                erroInt != -6) ?
                        // OK押下で画面を閉じる
                        createErrorAlertFinish("",noticeSettingModel.getErrMsg()) :
                        // OK押下で画面を閉じない
                        createErrorAlert("",noticeSettingModel.getErrMsg());
        dialog.show();
    }

    /**
     * ダイアログ生成<br>
     * <br>
     * @param title
     *           タイトル（未使用）
     * @param message
     *           メッセージ
     * @return ダイアログ
     */
    public AlertDialog createErrorAlert(String title, String message) {
        // The title argument is ignored and an empty title is always passed.
        return DialogBuilder.createDefaultAlertDialog(this, "", message,
                getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {
                    // The empty handler means OK only dismisses the dialog and the screen stays.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    /**
     * ダイアログ生成<br>
     * OK押下で画面を終了する<br>
     * @param title
     *           タイトル（未使用）
     * @param message
     *           メッセージ
     * @return ダイアログ
     */
    public AlertDialog createErrorAlertFinish(String title, String message) {
        return DialogBuilder.createDefaultAlertDialog(this, "", message,
                getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing here keeps the RESULT_CANCELED already set by receiveEvent.
                        finish();
                    }
                });
    }

    /**
     * お知らせアプリ設定ボタン<BR>
     *
     */
    public class AppButton implements View.OnClickListener {

        /**
         * Viewからの要求を受け付ける<br>
         * <br>
         * 処理概要 <br>
         * <br>
         * <pre>
         *  ボタンを押したときの処理
         *  ・ボタンを押したときの個々の処理を呼び出す
         * </pre>
         *
         * @param v {@link View}
         */
        @Override
        public void onClick(View v) {
            // Shows the app notice settings; changeView(0) is the app view.
            appButtonClick();
        }
    }

    /**
     * お知らせメール設定ボタン<BR>
     *
     */
    public class MailButton implements View.OnClickListener {

        /**
         * Viewからの要求を受け付ける<br>
         * <br>
         * 処理概要 <br>
         * <br>
         * <pre>
         *  ボタンを押したときの処理
         *  ・ボタンを押したときの個々の処理を呼び出す
         * </pre>
         *
         * @param v {@link View}
         */
        @Override
        public void onClick(View v) {
            // Shows the mail notice settings; changeView(1) is the mail view.
            mailButtonClick();
        }
    }

    /**
     * 設定ボタン<BR>
     *
     */
    public class SetButton implements View.OnClickListener {

        /**
         * Viewからの要求を受け付ける<br>
         * <br>
         * 処理概要 <br>
         * <br>
         * <pre>
         *  ボタンを押したときの処理
         *  ・ボタンを押したときの個々の処理を呼び出す
         * </pre>
         *
         * @param v {@link View}
         */
        @Override
        public void onClick(View v) {
            // Sends the settings request. The outcome arrives later through receiveEvent.
            setButtonClick();
        }
    }

    /**
     * 項目をクリック時にチェックボックスをチェックが状態を切り替える
     *
     * @param parent
     *            イベント発生元の ListView
     * @param view
     *            クリックされた View
     * @param position
     *            クリックされた項目の位置
     * @param id
     *            クリックされた項目の行 ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The model toggles the check state. The parent, view and position identify the row.
        noticeSettingModel.checkBoxClick(parent, view, position);
    }

    /**
     * 設定処理<br>
     * <br>
     **/
    public void setButtonClick() {
        // 設定処理
        noticeSettingModel.infomationRecRequest();
    }

    /**
     * お知らせアプリ設定処理<br>
     * <br>
     **/
    public void appButtonClick() {
        // お知らせアプリ設定処理
        noticeSettingModel.changeView(0);
    }

    /**
     * お知らせメール設定処理<br>
     * <br>
     **/
    public void mailButtonClick() {
        // お知らせメール設定処理
        noticeSettingModel.changeView(1);
    }

}
