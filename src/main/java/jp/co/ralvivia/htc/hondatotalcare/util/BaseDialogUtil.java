package jp.co.ralvivia.htc.hondatotalcare.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.CommonDialog;

/**
 * 画面ごとのダイアログ生成クラスの基底
 * サブクラスは createDialogFunction で id に応じた builder を作り、
 * Activity の onCreateDialog から showDialog(id) で受け取る。
 */
public abstract class BaseDialogUtil {

    /** 呼び出し元アクティビティ */
    protected Activity act;

    /** 直近に生成したダイアログ */
    protected Dialog builder;

    public BaseDialogUtil(Activity a) {
        this.act = a;
    }

    /**
     * id に応じたダイアログを builder に生成する
     * @param position ダイアログの種類を表すID
     */
    public abstract void createDialogFunction(int position);

    /**
     * id に応じたダイアログを生成して返す
     * @param id ダイアログの種類を表すID
     * @return 生成したダイアログ(id に対応が無ければ直前のまま)
     */
    public Dialog showDialog(int id) {
        createDialogFunction(id);
        return builder;
    }

    /**
     * ボタン押下で画面を閉じるリスナー
     */
    protected DialogInterface.OnClickListener createFinishListener(Activity activity) {
        return CommonDialog.createFinishListener(activity);
    }
}
