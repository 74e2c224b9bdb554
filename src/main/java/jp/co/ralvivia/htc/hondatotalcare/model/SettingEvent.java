/*
 * Handles the top settings menu. selectItem maps the tapped cell's id to an action. The action is
 * one of three: open a sub-screen (group settings with the cell id as "cell_id", notice settings,
 * user info or account), open the system app-details page, or, for LOGOUT, show a yes/no confirm
 * dialog whose yes button runs logout. The menu data is loaded by startInformationManager, and
 * receiveEvent routes its result to InformationManagerResult. That handler builds the list or
 * shows an error dialog, then marks the activity loaded and clears its blocker.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.AccountSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012gSettingGroupActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012hSettingNoticeActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.UserInfoWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonListener;
import jp.co.ralvivia.htc.hondatotalcare.layout.SettingLayout;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class SettingEvent extends BaseModel {
    /**
     * Cell ids that selectItem compares with the tapped cell's id. TOP_SETTING and APP_SETTING are
     * also passed to the group settings screen as its "cell_id" extra.
     */
    public static final int TOP_SETTING = 0;
    public static final int APP_SETTING = 2;
    public static final int USER_SERVICE_SETTING = 1;
    public static final int ACCOUNT_SETTING = 4;
    public static final int NOTICE_SETTING = 5;
    public static final int NOTIFICATION_PERMISSION = 6;
    public static final int LOGOUT = 3;


    IL012SettingActivity act;
    SettingLayout layout;
    /**
     * Request codes passed to startActivityForResult for the group settings screen and the notice
     * settings screen.
     */
    private static final int REQUEST_CODE_GROUP_SETTING = 0;
    private static final int REQUEST_CODE_NOTICE_SETTING = 1;
    /**
     * Passed to nextActivityForResult when the top screen is opened after a successful logout.
     */
    protected static final int BASE_MENU_REQUEST_CODE_LOGOFF = 0xfff0;
    private InformationManager infoMgr = null;

    public SettingEvent(IL012SettingActivity _activity, SettingLayout layout){
        super(_activity);
        this.act = _activity;
        this.layout = layout;
    }

    /**
     * 機能説明 <br>
     * グループ設定画面へ移行
     * @param cellId
     **/
    public void groupSetting(int cellId) {
        Intent intent = new Intent(act, IL012gSettingGroupActivity.class);
        // The cell id travels with the intent, so one group screen serves both TOP_SETTING and
        // APP_SETTING.
        intent.putExtra("cell_id", cellId);
        act.startActivityForResult(intent, REQUEST_CODE_GROUP_SETTING);

    }

    /**
     * 機能説明 <br>
     * ユーザー情報変更画面へ移行
     **/

    public void transitionUserSetting() {
        Intent intent = new Intent(act.getApplication(), UserInfoWebActivity.class);
        act.startActivity(intent);
    }

    /**
     * 機能説明 <br>
     * おしらせ通知設定画面へ移行する。
     **/
    public void noticeSetting() {
        Intent intent = new Intent(act, IL012hSettingNoticeActivity.class);
        act.startActivityForResult(intent , REQUEST_CODE_NOTICE_SETTING);
    }

    public void notificationPermission() {
        // Opens the platform's application-details settings page for a package name written out
        // literally. The string must equal the app's package id for the page to show this app.
        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(Uri.parse("package:" + "jp.co.ralvivia.htc.hondatotalcare"));
        act.startActivity(settingsIntent);
    }

    /**
     * 機能説明 <br>
     * アカウント設定画面へ移行
     **/

    public void accountSetting() {
        Intent intent = new Intent(act, AccountSettingActivity.class);
        act.startActivity(intent);
    }

    /**
     * ログアウト実行処理を行う リスナーを作成する <br>
     *
     * @return リスナー
     */
    public DialogInterface.OnClickListener createLogoutListener() {
        // The lambda ignores its dialog and which arguments, so logout runs whenever this listener
        // is invoked.
        return((dialog, which) -> logout());
    }

    /**
     * 設定画面項目選択処理 <br>
     *
     * @param viewVo
     *            決定されたCellのVO
     */
    public void selectItem(DtoMotherInflater viewVo) {
        switch (viewVo.getCellId()) {
            case TOP_SETTING: // 各種設定
                this.groupSetting(TOP_SETTING);
                break;
            case USER_SERVICE_SETTING: // ユーザー情報変更
                this.transitionUserSetting();
                break;
            case NOTICE_SETTING: // おしらせ通知
                this.noticeSetting();
                break;
            case APP_SETTING: // アプリ設定
                this.groupSetting(APP_SETTING);
                break;
            case NOTIFICATION_PERMISSION: // 通知許可
                this.notificationPermission();
                break;
            case ACCOUNT_SETTING: // アカウント設定
                this.accountSetting();
                break;
            case LOGOUT: // ログオフ
                // The confirm dialog gets this listener for its yes button and DialogBuilder's
                // dismiss listener for its no button.
                DialogInterface.OnClickListener listener = this.createLogoutListener(); // リスナ生成
                DialogBuilder.createConfirmAlertDialog(act, null, act.getString(R.string.msg_il_047),
                        act.getString(R.string.lbl_il_yes), act.getString(R.string.lbl_il_no),
                        listener, DialogBuilder.createDismisListener()).show();
                break;
            // Cell ids not listed above are ignored.
            default:
                break;
        }
    }


    @Override
    public void receiveEvent(ManagerIF amIf) {
        super.receiveEvent(amIf);
        // The base class's receiveEvent runs first. If it leaves isChk false, the result is
        // dropped and the blocker stays as it is.
        if (this.isChk == false)
        {
            return;
        }
        if (amIf instanceof InformationManager) {
            InformationManagerResult(amIf);
        }
    }


    /**
     * 機能説明 <br>
     * ログアウトの処理
     */
    public void logout() {
        // On success the top screen is opened and this activity finishes. On failure only an alert
        // is shown and the settings screen stays open.
        new Logout(act).start(new Logout.LogoutCallback() {
            @Override
            public void success() {
                act.nextActivityForResult(IL004TopActivity.class, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF);
                act.finish();
            }

            @Override
            public void failed() {
                DialogBuilder.createDefaultAlertDialog(
                        act, null, act.getString(R.string.connected_filed_communication_api),
                        act.getString(R.string.connected_agreement_close), null).show();
            }
        });
    }


    public void InformationManagerResult(ManagerIF data) {
        // Result code 0 builds the list. Code -3 shows the internet-error dialog. Any other code
        // shows the load-error dialog. Both dialogs get a finish listener for the activity.
        if (data.getApiResultCode() == 0) {
            layout.createList();
        } else if (data.getApiResultCode() == -3) {
            CommonDialog.showInternetErrorDialog(act, CommonListener.createFinishListener(act)).show();
        } else {
            CommonDialog.showLoadErrorDialog(act, CommonListener.createFinishListener(act)).show();
        }
        // These steps run for every outcome, so isLoaded is set and the blocker cleared on success
        // and failure alike.
        act.isLoaded = true;
        act.blocker.clearLock();
    }


    public void startInformationManager() {
        // A new manager is created on each call and replaces the stored reference, so
        // cancelInformationManager stops only the latest one.
        infoMgr = new InformationManager(act);
        infoMgr.addManagerListener(this);
        infoMgr.start();
    }

    public void cancelInformationManager() {
        // Works before startInformationManager or when called twice: the null check skips cancel,
        // and the blocker is cleared in either case.
        if(infoMgr != null) {
            this.infoMgr.cancel();
            this.infoMgr = null;
        }
        act.blocker.clearLock();
    }
}
