/*
 * Full-screen activity that reacts to a push notification. Each onResume first dismisses any
 * earlier dialog, then reads the push type and category from the launching Intent, or keeps the
 * values stored by onNewIntent. Only type 0 with category 7 shows a confirm dialog with PushData's
 * message; any other pair closes the activity at once. The detail button calls restartTaldevoLinc,
 * which builds a launch intent with a message-list mode and the stored login id and password
 * passed through serializeWithCrypt, calls Utility.killProcess and starts it. Detail, close and
 * back all end in clearActivity.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.io.IOException;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.ralvivia.crypt.CooperationSerializeHelper;
import jp.ne.taldevo.framework.api.TaldevoAccidentInfoDownloader;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * PUSH受信
 */
public class PushActivity extends Activity {
    // ダイアログ表示
    public static final int PUSH_TYPE_DIALOG = 0;
    // 通知表示
    public static final int PUSH_TYPE_NOTICE = 1;
    // 普通にInternaviLINCを開く
    public static final int PUSH_TYPE_DIRECT = 2;
    // プッシュダイアログ制御
    public Dialog pushDialog = null;
    /**
     * Once onNewIntent sets this it stays true, so every later onResume keeps the fields from the
     * newest Intent; getIntent still returns the first one.
     */
    private boolean isNewIntent = false;


    public PushData pdata = PushData.getInstance();
    // 事故情報DL
    TaldevoAccidentInfoDownloader accidentInfoDownloader = null;
    // プッシュ通知種類
    private int pushType = PUSH_TYPE_DIALOG;
    // PUSH通知遷移先
    private int pushCategory = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_activity);
        // フルスクリーン
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 一応表示中のプッシュダイアログを消しておく
        deleteDialog();

        Intent intent = getIntent();
        // NewIntentでPushを受取ったわけじゃない
        if (!isNewIntent) {
            // 前画面から渡されたプッシュ通知種類
            pushType = intent.getIntExtra("ACT_PARAM_PUSH_TYPE", 1);
            // 前画面から渡されたプッシュ通知遷移先
            pushCategory = intent.getIntExtra("ACT_PARAM_PUSH_CATEGORY", 1);
        }

        // Type 0 equals PUSH_TYPE_DIALOG. For example, type 0 with category 7 shows the dialog,
        // while type 0 with category 1, or type 1 with category 7, goes straight to clearActivity.
        if (pushType == 0 && pushCategory == 7) {
            LogO.d("PushActivity.onResume()", "receive Road H!nts");
            // ダイアログ生成
            Dialog dialog = DialogBuilder.createConfirmAlertDialog(this,
                    getString(R.string.lbl_il_taldevo_linc), pdata.getMessage(),
                    getString(R.string.btn_il_detail), getString(R.string.btn_il_close),
                    (di, which) -> {
                        if (pushCategory == 7) {
                            restartTaldevoLinc();
                        }
                        clearActivity();
                    },
                    (di, which) -> clearActivity());

            if (dialog != null) {
                // BACKキー押下時にActivityを閉じる
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            clearActivity();
                        }
                        // Returning false also lets the dialog's default back handling run;
                        // clearActivity has already dismissed it and cleared pushDialog.
                        return false;
                    }
                });

                // Because outside touches do not close the dialog, the activity ends only through
                // its buttons or the back key.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                pushDialog = dialog;
            } else {
                // If no dialog could be built, the activity finishes instead of staying open with
                // nothing to show.
                finish();
            }
        } else {
            LogO.d("PushActivity.onResume()", "receive: pushType=" + pushType + ", pushCategory=" + pushCategory);
            clearActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void restartTaldevoLinc() {
        try {
            PackageManager pmgr = getPackageManager();
            Intent mIntent = pmgr.getLaunchIntentForPackage("jp.co.ralvivia.htc.hondatotalcare");
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // and in that case nothing is started.
            if (mIntent != null) {
                try {
                    if (pushCategory == 7) {
                        // メッセージ一覧画面へ遷移
                        mIntent.putExtra("PARAM-MODE", "MESSAGE_LIST");
                    }

                    // ログイン情報を暗号化して渡す
                    String encryptId = CooperationSerializeHelper
                            .serializeWithCrypt(SharedData.getInstance().getLoginId());
                    mIntent.putExtra("PARAM-ID", encryptId);
                    String encryptPassword = CooperationSerializeHelper
                            .serializeWithCrypt(SharedData.getInstance().getPw());
                    mIntent.putExtra("PARAM-PASSWORD", encryptPassword);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Utility.defaultIntentOption(mIntent);
                // The killProcess call comes before startActivity, so the started intent is the
                // last step of the restart.
                Utility.killProcess(this, "jp.co.ralvivia.htc.hondatotalcare");
                // パッケージから直接起動
                startActivity(mIntent);
            }
        } catch (Exception e) {
            // Any other exception, such as one from startActivity, is only printed; clearActivity
            // still runs afterwards from the button handler.
            e.printStackTrace();
        }

    }

    private void deleteDialog() {
        if (pushDialog != null) {
            pushDialog.dismiss();
            pushDialog = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogO.w("PushActivity onNewIntent...");
        isNewIntent = true;
        // 前画面から渡されたプッシュ通知種類
        pushType = intent.getIntExtra("ACT_PARAM_PUSH_TYPE", 1);
        // 前画面から渡されたプッシュ通知遷移先
        pushCategory = intent.getIntExtra("ACT_PARAM_PUSH_CATEGORY", 1);
    }

    /**
     * ダイアログを消してActivityを閉じる
     */
    private void clearActivity() {
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        deleteDialog();
        finish();
    }
}
