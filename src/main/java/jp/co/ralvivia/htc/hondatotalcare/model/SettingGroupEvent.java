/*
 * Handles a settings group screen. selectItem maps the tapped cell id to an action: most open
 * another screen or send ACTION_VIEW for a URL string resource, while the nickname-display cell
 * flips a flag in CommonData and saves it. Two managers report back through receiveEvent:
 * InformationManager builds the list for the activity's caller cell id, and the my-car info
 * uploader saves an edited car nickname. The nickname is written to myCarInfo and the account
 * before upload and restored from oldName if the upload fails. receiveEvent clears the blocker
 * after either result, and each result handler sets isLoaded.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.content.Intent;
import android.net.Uri;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL003InfoActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012bSettingInquiryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012fCopyrightActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012gSettingGroupActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020MyCarImageSelActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.UserInfoWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CommonData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.InformationManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.layout.SettingGroupLayout;
import jp.ne.taldevo.framework.api.TaldevoMyCarInfoUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.bean.TaldevoAccount;
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.ui.inflater.DtoMotherInflater;

public class SettingGroupEvent extends BaseModel {

    /**
     * Cell ids that selectItem compares with the tapped cell's id. The my-car image cell is 0, and
     * ids 4 and 5 have no case, so they fall to default and do nothing.
     */
    private static final int CELL_ID_MYCAR_NICKNAME =1;
    private static final int CELL_ID_NICKNAME_EXPRESSION =2;
    private static final int CELL_ID_USER_SETTING =3;
    private static final int CELL_ID_AGREEMENT =6;
    private static final int CELL_ID_MANUAL =7;
    private static final int CELL_ID_COPYRIGHT =8;
    private static final int CELL_ID_INQUIRY =9;
    private static final int CELLID_MYCAR_IMG = 0;
    private static final int CELL_ID_APPINFO =10;

    /**
     * Request codes passed to startActivityForResult for the sub-screens this class opens.
     */
    private static final int REQUEST_CODE_MYCAR_IMG = 0;
    private static final int REQUEST_CODE_MYCAR_NICKNAME = 1;
    private static final int REQUEST_CODE_COPYRIGHT = 4;
    private static final int REQUEST_CODE_INQUIRY = 5;

    private IL012gSettingGroupActivity act;
    private SettingGroupLayout layout;

    /**
     * Passed to Move014cCall in these positions when it builds the nickname input screen, together
     * with the length limit below.
     */
    private static final String NEW_LINE_NON_MYCAR_NICKNAME = "0";
    private static final String INPUT_NON_MYCAR_NICKNAME = "1";

    /**
     * Maximum nickname length handed to the nickname input screen, for example 20 characters.
     */
    private static final int MAX_LENGTH_MYCAR_NICKNAME = 20;

    private InformationManager infoMgr = null;
    private TaldevoMyCarInfo myCarInfo = null;
    /**
     * Nickname held before the last upload began. TaldevoMyCarInfoUploaderResult writes it back on
     * failure, so it is only meaningful between startMyCarInfoUpload and that result.
     */
    private String oldName = null;
    private TaldevoAccount account = null;

    public SettingGroupEvent(IL012gSettingGroupActivity _activity, SettingGroupLayout layout, LocalData _localData) {
        super(_activity);
        this.act = _activity;
        // myCarInfo may be null here. transitionNickNameSetting and startMyCarInfoUpload check
        // for this.
        this.myCarInfo = _localData.getMyCarInfoData();
        this.layout = layout;
    }

    /**
     * 機能説明 <br>
     * マイカー画像設定画面へ移行
     **/
    public void TransitionMyCarImage() {
        Intent intent = new Intent(act.getApplication(), IL020MyCarImageSelActivity.class);
        act.startActivityForResult(intent, REQUEST_CODE_MYCAR_IMG);
    }

    /**
     * 機能説明 <br>
     * マイカー名設定画面へ移行
     **/
    public void transitionNickNameSetting() {
        // Stays null, so the input screen receives no picture URL.
        String monochromePicUrl = null;
        String vehicleName = null;
        // A missing or empty nickname is passed as null, the same as when there is no car info at
        // all.
        if ((this.myCarInfo != null)
                && (this.myCarInfo.getCarNickname() != null)
                && (0 < this.myCarInfo.getCarNickname().length())) {
            vehicleName = this.myCarInfo.getCarNickname();
        }
        Move014cCall mc = new Move014cCall(act, act.getString(R.string.lbl_il_mycar_nickname),
               vehicleName, NEW_LINE_NON_MYCAR_NICKNAME, INPUT_NON_MYCAR_NICKNAME,
               MAX_LENGTH_MYCAR_NICKNAME, true, false, monochromePicUrl, null,
               act.getString(R.string.lbl_il_nickname_length));
        //マイカー名設定画面へ移行する。
        mc.startCommonString(act, REQUEST_CODE_MYCAR_NICKNAME);
    }

    /**
     * 機能説明 <br>
     * ニックネーム表示切替
     **/
    public void expressionNickName() {
        // The current flag is read from CommonData and inverted, saved and flushed, and the cell
        // is redrawn with the same value. For example, a shown nickname (true) becomes false both
        // in storage and on screen.
        boolean setting = !(CommonData.getInstance().isNickNameExpression()); // 現在の表示設定を反転
        this.consLocalData(setting); // ニックネーム表示設定値更新
        layout.updateNickNameExpressionCell(setting);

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
     *
     * 機能説明 <br>
     * 利用規約画面へ移行 [利用規約]
     *
     **/
    public void transitionAgreement() {
        //利用規約URLを取得
        String agreement = act.getString(R.string.lbl_il_agreement_url);
        //利用規約画面へ
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(agreement));
        act.startActivity(intent);
    }

    /**
     *
     * 機能説明 <br>
     * マニュアルURL画面へ移行
     *
     **/
    public void transitionManual() {
        //マニュアルURLを取得
        String manual = act.getString(jp.ne.taldevo.framework.R.string.lbl_url_internavilinc_manual);
        //マニュアル画面へ
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(manual));
        act.startActivity(intent);
    }

    /**
     *
     * 機能説明 <br>
     * 権利表記画面へ移行
     *
     **/
    public void transitionCopyright() {
        Intent intent = new Intent(act.getApplication(), IL012fCopyrightActivity.class);
        act.startActivityForResult(intent, REQUEST_CODE_COPYRIGHT);
    }

    /**
     *
     * 機能説明 <br>
     * IL012b［お問い合わせ]画面へ移行する。
     *
     **/
    public void transitionInquiry() {
        Intent intent = new Intent(act.getApplication(), IL012bSettingInquiryActivity.class);
        act.startActivityForResult(intent, REQUEST_CODE_INQUIRY);
    }

    /**
     * 機能説明 <br>
     * アプリ情報画面へ移行
     **/
    public void transitionAppInfo() {
        Intent intent = new Intent(act.getApplication(), IL003InfoActivity.class);
        act.startActivityForResult(intent, REQUEST_CODE_INQUIRY);
    }

    /**
     *
     * 機能説明 <br>
     * ローカルデータ情報更新
     *
     */
    public void consLocalData(boolean oriIsNickNameExpression) {

        //ニックネーム表示処理の切り替え
        CommonData.getInstance().setNickNameExpression(oriIsNickNameExpression);

        //設定値更新
        CommonData.getInstance().flush(act);
    }


    /**
     * マイカー情報更新
     */
    public void startMyCarInfoUpload(String nickName) {
        // Without car info nothing is uploaded. The blocker is cleared and isLoaded set here,
        // because no result callback will arrive to do it.
        if (myCarInfo == null) {
            act.blocker.clearLock();
            act.isLoaded = true;
            return;
        }
        // The old name is saved before the new one is written in place to myCarInfo and the
        // account, so a failed upload can restore both.
        this.oldName = myCarInfo.getCarNickname();
        myCarInfo.setCarNickname(nickName);
        this.account = AccountData.getInstance().getAccountData();
        this.account.setCarNickName(nickName);
        // A new uploader is created for each call and not kept in a field, so apiCancel cannot
        // stop it.
        TaldevoMyCarInfoUploader mgr = new TaldevoMyCarInfoUploader(act);
        mgr.setmyCarInfo(myCarInfo);
        mgr.addManagerListener(this);
        mgr.start();
    }
    public void startInformationManager() {
        // Stored in infoMgr so apiCancel can cancel it. A second call replaces the reference.
        infoMgr = new InformationManager(act);
        infoMgr.addManagerListener(this);
        infoMgr.start();
    }

    public void informationManagerResult(ManagerIF data) {
        // The cast depends on receiveEvent passing only InformationManager instances to this
        // method.
        InformationManager proc = (InformationManager)data;
        if (proc.getApiResultCode() == 0) {
            // The list is built for the cell id the activity reports as its caller's, so one
            // screen class shows different groups.
            layout.createList(act.getCallerCellId());
        } else if (proc.getApiResultCode() == -3) {
            CommonDialog.showInternetErrorDialog(act, CommonDialog.createFinishListener(act)).show();
        } else {
            CommonDialog.showLoadErrorDialog(act, CommonDialog.createFinishListener(act)).show();
        }
        // Set on every outcome, so the activity counts as loaded even after an error dialog.
        act.isLoaded = true;
    }


    public void TaldevoMyCarInfoUploaderResult(ManagerIF data) {
        TaldevoMyCarInfoUploader proc = (TaldevoMyCarInfoUploader)data;
        // On success only the nickname cell is redrawn. The new name is already in myCarInfo and
        // the account.
        if (proc.getApiResultCode() == 0) {
            layout.updateMyCarNickName();
        } else {
            // ロールバック処理
            myCarInfo.setCarNickname(oldName);
            // The account is fetched again rather than read from the field, and gets the old name
            // back just as myCarInfo does.
            this.account = AccountData.getInstance().getAccountData();
            this.account.setCarNickName(oldName);
            // Code -3 shows the internet-error dialog and any other failure shows the update-error
            // dialog. Both get a null listener, unlike the load errors, which get a finish
            // listener.
            if (proc.getApiResultCode() == -3) {
                CommonDialog.showInternetErrorDialog(act, null).show();
            } else {
                CommonDialog.showUpdateErrorDialog(act, null).show();
            }
        }
        act.isLoaded = true;
    }

    @Override
    public void receiveEvent(ManagerIF data) {
        super.receiveEvent(data);
        if (this.isChk == false)
        {
            return;
        }

        // The two type checks are independent. The blocker is cleared after any event that passes
        // the isChk check, whichever manager sent it.
        if (data instanceof InformationManager) {
            informationManagerResult(data);
        }
        if (data instanceof TaldevoMyCarInfoUploader) {
            TaldevoMyCarInfoUploaderResult(data);
        }
        act.blocker.clearLock();
    }


    /**
     * Only the information manager is cancelled and dropped. A running nickname upload is not
     * referenced here.
     */
    public void apiCancel() {
        if(infoMgr != null) {
            this.infoMgr.cancel();
            this.infoMgr = null;
        }
        act.blocker.clearLock();
    }

    /**
     * 設定画面項目選択処理 <br>
     *
     * @param viewVo
     *            決定されたCellのVO
     */
    public void selectItem(DtoMotherInflater viewVo) {
        switch (viewVo.getCellId()) {
        case CELLID_MYCAR_IMG: // マイカー画像設定
            this.TransitionMyCarImage();
            break;

        case CELL_ID_MYCAR_NICKNAME: // マイカー名設定
            this.transitionNickNameSetting();
            break;

        case CELL_ID_NICKNAME_EXPRESSION: // ニックネーム表示設定
            this.expressionNickName();
            break;

        case CELL_ID_USER_SETTING: // ユーザー情報変更
            this.transitionUserSetting();
            break;

        case CELL_ID_AGREEMENT: // 利用規約
            this.transitionAgreement();
            break;

        case CELL_ID_MANUAL: // マニュアル
            this.transitionManual();
            break;

        case CELL_ID_COPYRIGHT: // 権利表記
            this.transitionCopyright();
            break;

        case CELL_ID_INQUIRY: // お問い合わせ
            this.transitionInquiry();
            break;

        case CELL_ID_APPINFO:
            this.transitionAppInfo();
            break;

        // Ids 4, 5 and any unknown id do nothing.
        default:
            break;
        }
    }

}
