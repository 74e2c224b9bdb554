/*
 * Builds the spot feature's dialogs from integer ids that the event classes pass to showDialog.
 * The one-argument createDialogFunction stores a builder in the inherited builder field for
 * dialogs with a fixed message. The two-argument overload returns a Dialog for the two ids whose
 * message text is supplied at runtime as errName. The event classes store that error name in their
 * layouts just before showing UPDATE_ERROR.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.app.Dialog;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;
import jp.co.ralvivia.htc.hondatotalcare.util.BaseDialogUtil;
import jp.ne.taldevo.framework.ui.DialogBuilder;

/**
* マイスポット機能用の各種ダイアログを生成するクラス
*/
public class MySpotDialog extends BaseDialogUtil {

    /** 位置取得不可 */
    public static final int POSITON_UN_ACQUIRING = 1;

    /** 同期通信未完了 */
    public static final int SYN_NOT_COMPLETED = 2;
    
    /** マイスポット未選択*/
    public static final int CHOOSE_A_POINT = 3;

    /** マイスポット地点名未入力 */
    public static final int INPUT_A_SPOTNM = 4;

    /** 地点名重複 */
    public static final int DUPLICATION_POINT = 5;

    /** 地点登録上限到達 */
    public static final int TOTAL_POINT_OVER = 6;

    /** カテゴリ名重複 */
    public static final int DUPLICATION_CATEGORY = 7;

    /** カテゴリ登録上限到達 */
    public static final int TOTAL_CATEGORY_OVER = 8;

    /** クリップ成功 */
    public static final int CLIP_SUCCESS = 9;

    /** クリップ失敗 */
    public static final int CLIP_ERROR = 10;

    /** 位置情報取得拒否 */
    public static final int NO_PROVIDER = 11;

    /** 読み込み失敗ダイアログ */
    public static final int LOAD_ERROR_CLOSE = 12;

    /** 登録・変更失敗のダイアログ表示 */
    public static final int UPDATE_ERROR = 13;

    /** 登録数上限超過 */
    public static final int UPDATE_OVER = 14;
    
    /** マイスポット内容未選択*/
    public static final int NO_SELECT_DATA = 15;
    
    /** 削除確認 */
    public static final int CHECK_DELETE = 100;
    
    /** 更新確認 */
    public static final int CHECK_UPDATE = 200;
    
    /*
     * コンストラクタ
     * @param a
     * 呼び出し元アクティビティ
     */
    public MySpotDialog(Activity a) {
        super(a);
    }
    
    /**
     * ダイアログを生成する
     * @param position
     * ダイアログの種類を表すID
     */
    @Override
    public void createDialogFunction(int position) {
        // Ids without a case here, such as NO_PROVIDER, LOAD_ERROR_CLOSE, UPDATE_ERROR,
        // CHECK_DELETE and CHECK_UPDATE, leave builder as it was. Each case uses an empty title
        // and a message from resources.
        switch (position) {
        case POSITON_UN_ACQUIRING:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_il_088));
            break;
        case SYN_NOT_COMPLETED:
            // Unlike the plain error dialogs, this one gets an explicit OK label and the listener
            // from createFinishListener on its button.
            String okButtonText;
            String message;
            okButtonText = act.getString(R.string.btn_il_ok);
            message = act.getString(R.string.msg_error_syn);
            builder = DialogBuilder.createDefaultAlertDialog(act,
                "",
                message,
                okButtonText,
                createFinishListener(act));
            break;
        case CHOOSE_A_POINT:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_error_spotposition));
            break;
        case INPUT_A_SPOTNM:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_error_spotnm));
            break;
        case DUPLICATION_POINT:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_err_duplicationpoint));
            break;
        case TOTAL_POINT_OVER:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_err_totalpointover));
            break;
        case DUPLICATION_CATEGORY:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_category_duplication));
            break;
        case TOTAL_CATEGORY_OVER:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_category_totalover));
            break;
        // The success message is shown through the same error-dialog helper used for the failures.
        case CLIP_SUCCESS:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_clip_success));
            break;
        case CLIP_ERROR:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_clip_err));
            break;
        case UPDATE_OVER:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_il_count_over));
            break;
        case NO_SELECT_DATA:
            builder = CommonDialog.showErrorDialog(act,
                    "",
                    act.getString(R.string.msg_myspot_no_select_data));
        }
    }

    /**
     * ダイアログを生成する
     * @param id
     * ダイアログの種類を表すID
     * @param errName
     * エラー文言
     */
    public Dialog createDialogFunction(int id, String errName) {
        // Stays null for any id other than the two handled below.
        Dialog result = null;
        switch (id) {
        // errName becomes the message body under the framework's error title, and the OK button
        // uses the listener from createFinishListener.
        case LOAD_ERROR_CLOSE:
            result = DialogBuilder.createDefaultAlertDialog(act,
                    act.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title), errName,
                    act.getString(R.string.btn_il_ok), createFinishListener(act));
            break;
        case UPDATE_ERROR:
            // Uses the framework's update-error title with errName as the body. The event classes
            // call setErrName with a formatted message before showing this id.
            result = CommonDialog.showErrorDialog(act,
                    act.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update), errName);
            break;
        default:
            break;
        }
      return result;
    }

}
