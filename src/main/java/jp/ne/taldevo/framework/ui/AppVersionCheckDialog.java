/*
 * Builds the dialogs for an app version check through DialogBuilder: one offers the app store or
 * continuing, the other offers only the store. Two ready-made listeners complete it, one finishing
 * an Activity when the dialog is cancelled and one just dismissing the dialog.
 */
package jp.ne.taldevo.framework.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.ne.taldevo.framework.R;

/**
 * アプリバージョンチェック用のダイアログ
 *
 */
public class AppVersionCheckDialog {
	
	public static Dialog getAppVersionDialog(Context c,
			String message,
			DialogInterface.OnClickListener storeListener,
			DialogInterface.OnClickListener continuationListener, 
			DialogInterface.OnCancelListener backToListener){
		// Both dialogs pass null as the title and take their button labels from string resources,
		// so only the message and listeners vary per call.
		Dialog dialog = DialogBuilder.createConfirmAlertDialogWithBackToListener(
				c,  null, message,
				c.getString(R.string.lbl_internavilinc_version_lbl_continuation),
				c.getString(R.string.lbl_internavilinc_version_lbl_appstore),
				storeListener, continuationListener, backToListener);
		return dialog;
	}
	public static Dialog getAppVersionDialogOutOfVersion(Context c,
			String message,
			DialogInterface.OnClickListener storeListener,
			DialogInterface.OnCancelListener backToListener){
		Dialog dialog = DialogBuilder.createDefaultAlertDialogWithBackToListener(
				c,  null, message,
				c.getString(R.string.lbl_internavilinc_version_lbl_appstore),
				storeListener,
				backToListener);
		return dialog;
	}
	
	public static DialogInterface.OnCancelListener createFinishListener(final Activity activity){
		return new DialogInterface.OnCancelListener(){
			//Activityを終了する
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling a dialog that uses this listener finishes the Activity captured here.
				activity.finish();
			}
		};
	}
	
	public static DialogInterface.OnClickListener createDismisListener(){
		return new DialogInterface.OnClickListener(){
			//ダイアログを閉じるだけ
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
	}

}
