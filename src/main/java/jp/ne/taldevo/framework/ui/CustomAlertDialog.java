/*
 * AlertDialog subclass whose show stretches the dialog window to the full parent width while its
 * height still follows its content; the constructors only pass through to AlertDialog.
 */
package jp.ne.taldevo.framework.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * 表示時に横幅いっぱいに広げるアラートダイアログ。
 *
 */
public class CustomAlertDialog extends AlertDialog {
	
	/**
	 * @see AlertDialog#AlertDialog(Context)
	 */
	public CustomAlertDialog(Context context) {
		super(context);
	}
	
	
	/**
	 * @see AlertDialog#AlertDialog(Context, boolean, DialogInterface.OnCancelListener)
	 */
	public CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	

	/**
	 * @see AlertDialog#AlertDialog(Context, int)
	 */
	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
	}
	

	/**
	 * 表示時に横いっぱいにだす
	 */
	@Override
	public void show ()
	{
	    super.show ();

	    // The window attributes are changed after super.show(), once the window has been set up;
	    // copyFrom keeps every other attribute, so only width and height are overwritten.
	    WindowManager.LayoutParams params = new WindowManager.LayoutParams ();
	    params.copyFrom (getWindow ().getAttributes ());
	    params.width = WindowManager.LayoutParams.MATCH_PARENT;
	    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    getWindow ().setAttributes (params);
	}
}
