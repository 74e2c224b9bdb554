/*
 * Static factories for alert dialogs with a single OK button, built on the inherited
 * createDefaultAlertDialog; each one returns the Dialog to the caller. The error, internet, update
 * and load variants differ only in their title and message resources. The two listener factories
 * supply the button actions.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.ui.DialogBuilder;

public class CommonDialog extends DialogBuilder {

	/**
	 * Uses the caller's title and message with a listener that only dismisses the dialog.
	 */
	public static Dialog showErrorDialog(Context context, String title, String message) {
		return CommonDialog.createDefaultAlertDialog(
				context,
				title,
				message,
                context.getString(R.string.btn_il_ok),
				CommonDialog.createDismisListener()
			);
	}

	/**
	 * インターネット接続エラーダイアログ表示
	 * @param context
	 * @param listener
	 */
	public static Dialog showInternetErrorDialog(Context context, DialogInterface.OnClickListener listener) {
		return createDefaultAlertDialog(
				context,
				context.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
				context.getString(jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text),
                context.getString(R.string.btn_il_ok),
				listener
			);
	}

	/**
	 * 更新エラーダイアログ
	 * @param context
	 * @param listener
	 */
	public static Dialog showUpdateErrorDialog(Context context, DialogInterface.OnClickListener listener) {
		return createDefaultAlertDialog(
				context,
				context.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title_update),
				context.getString(R.string.msg_il_062),
                context.getString(R.string.btn_il_ok),
				listener
			);
	}

	/**
	 * ロードエラーダイアログ
	 * @param context
	 * @param listener
	 */
	public static Dialog showLoadErrorDialog(Context context, DialogInterface.OnClickListener listener) {
		return createDefaultAlertDialog(
				context,
				context.getString(jp.ne.taldevo.framework.R.string.msg_app_error_title),
				context.getString(R.string.msg_il_054),
                context.getString(R.string.btn_il_ok),
				listener
			);
	}

	/**
	 * 本アクティビティを終了するイベントリスナーを作成します。
	 * @param activity 終了したいアクティビティ
	 * @return 生成されたリスナー
	 */
	public static DialogInterface.OnClickListener createFinishListener(final Activity activity) {
		// The listener ignores which button was pressed and always finishes the given activity.
		return (dialog, id) -> activity.finish();
	}

	public static DialogInterface.OnClickListener createDismisListener() {
		// Dismisses whichever dialog delivered the click.
		return (dialog, id) -> dialog.dismiss();
	}
}
