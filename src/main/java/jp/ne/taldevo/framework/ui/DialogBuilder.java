/*
 * Static factories that build Android dialogs and return them created but not shown, so the caller
 * decides when to call show(). The progress dialogs share the key listener from
 * createDefaultDialogOnKeyListener, which swallows the back and search keys. The alert variants
 * differ in two ways: which buttons they add, and what a cancel (for example from the back key)
 * does. A cancel may do nothing extra, call a caller-supplied OnCancelListener, or be forwarded as
 * a click to the positive or negative listener with which set to 0.
 */
package jp.ne.taldevo.framework.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import jp.ne.taldevo.framework.ui.adapter.ListAdapter;

/**
 * 各種ダイアログ生成
 */
public class DialogBuilder {
	/**
	 * The shared key listener is installed first, so the back key cannot cancel this progress
	 * dialog; title and message are applied exactly as passed.
	 */
	public static ProgressDialog createDefaultProgressDialog(Context context, String title, String message) {
		ProgressDialog dialog  = new ProgressDialog(context);
		dialog.setOnKeyListener(createDefaultDialogOnKeyListener());

		dialog.setTitle(title);
		dialog.setMessage(message);
		return dialog;
	}

	/**
	 * Starts from createDefaultProgressDialog and adds a negative button that carries listener;
	 * the inherited key listener still swallows the back key, so the back key does not close this
	 * dialog either.
	 */
	public static ProgressDialog createCancelableProgressDialog(Context context, String title, String message, String CancelButtonLabel, DialogInterface.OnClickListener listener) {
		ProgressDialog dialog  = createDefaultProgressDialog(context, title, message);

		dialog.setCancelable(true);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, CancelButtonLabel, listener);
		return dialog;
	}

	/**
	 * デフォルトのアラートダイアログ生成
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveButtonLabel
	 * @return
	 */
	public static AlertDialog createDefaultAlertDialog(Context context, String title, String message, String positiveButtonLabel, final DialogInterface.OnClickListener listener) {
		// A null title leaves the title unset, while the message, the button and the cancel
		// forwarding are always applied.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (title != null) {
			builder.setTitle(title);
		}
		builder.setMessage(message)
				.setPositiveButton(positiveButtonLabel, listener)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// A cancel is forwarded to the same listener with which = 0, which differs
						// from DialogInterface.BUTTON_POSITIVE (-1), so the listener can tell a
						// cancel from a button tap; with a null listener a cancel just closes the
						// dialog.
						if (listener != null) {
							listener.onClick(dialog, 0);
						}
					}
				});

		return builder.create();
	}

	/**
	 * デフォルトのアラートダイアログ生成 [Viewベース]
	 * @param context
	 * @param title
	 * @param messageView
	 * @param positiveButtonLabel
	 * @return
	 */
	public static AlertDialog createDefaultAlertDialog(Context context, String title, View messageView, String positiveButtonLabel, final DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Unlike the String overload, the title is set even when it is null, and messageView
		// becomes the dialog body; a cancel is forwarded with which = 0 in the same way.
		builder.setTitle(title)
				.setView(messageView)
				.setPositiveButton(positiveButtonLabel, listener)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (listener != null) {
							listener.onClick(dialog, 0);
						}
					}
				});

		return builder.create();
	}

	/**
	 * 問い合わせ ダイアログ生成
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveButtonLabel
	 * @param negativeButtonLabel
	 * @return
	 */
	public static AlertDialog createConfirmAlertDialog(Context context, String title, String message, String positiveButtonLabel, String negativeButtonLabel,
	                                                   DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		// No cancel listener is set, so a cancel closes the dialog without calling either button
		// listener.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtonLabel, positiveListener)
				.setNegativeButton(negativeButtonLabel, negativeListener).create();
	}

	/**
	 * 問い合わせ ダイアログ生成 [Viewベース]
	 * @param context
	 * @param title
	 * @param view
	 * @param isCancelable
	 * @param positiveButtonLabel
	 * @param negativeButtonLabel
	 * @return
	 */
	public static AlertDialog createConfirmAlertDialog(Context context, String title, View view, boolean isCancelable,
	                                                   String positiveButtonLabel, String negativeButtonLabel,
	                                                   DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		// With isCancelable false, neither the back key nor a touch outside closes the dialog, so
		// the user has to tap one of the two buttons.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(view)
				.setCancelable(isCancelable)
				.setPositiveButton(positiveButtonLabel, positiveListener)
				.setNegativeButton(negativeButtonLabel, negativeListener).create();
	}

	/**
	 * 「戻る」ボタンをNEGATIVEリスナーとして実装した問い合わせ ダイアログ生成
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveButtonLabel
	 * @param negativeButtonLabel
	 * @param positiveListener
	 * @param negativeListener
	 * @return
	 */
	public static AlertDialog createConfirmAlertDialogWithBackToCancel(Context context, String title, String message, String positiveButtonLabel, String negativeButtonLabel, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtonLabel, positiveListener)
				.setNegativeButton(negativeButtonLabel, negativeListener)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// A cancel is routed to negativeListener with which = 0 rather than
						// BUTTON_NEGATIVE (-2), so backing out acts like the negative choice but
						// can still be told apart from a tap.
						if (negativeListener != null) {
							negativeListener.onClick(dialog, 0);
						}
					}
				})
				.create();
	}

	/**
	 * 「戻る」ボタンにキャンセルリスナーを設定したダイアログ生成
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveButtonLabel
	 * @return
	 */
	public static AlertDialog createDefaultAlertDialogWithBackToListener(Context context, String title, String message,
	                                                                     String positiveButtonLabel, DialogInterface.OnClickListener positiveListener, DialogInterface.OnCancelListener cancelListener) {
		// Only a positive button is added; cancels go straight to cancelListener, which may be
		// null.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtonLabel, positiveListener)
				.setOnCancelListener(cancelListener)
				.create();
	}

	/**
	 * 問い合わせ ダイアログ生成
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveButtonLabel
	 * @param negativeButtonLabel
	 * @return
	 */
	public static AlertDialog createConfirmAlertDialogWithBackToListener(Context context, String title, String message,
	                                                                     String positiveButtonLabel, String negativeButtonLabel,
	                                                                     DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {
		// Unlike createConfirmAlertDialogWithBackToCancel, a cancel reaches the separate
		// cancelListener and never negativeListener.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveButtonLabel, positiveListener)
				.setNegativeButton(negativeButtonLabel, negativeListener)
				.setOnCancelListener(cancelListener)
				.create();
	}

	/**
	 * リストダイアログ
	 * @param context
	 * @param title
	 * @param items
	 * @param listener
	 * @return
	 */
	public static AlertDialog createCustomListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
		// Tapping an entry calls listener with which equal to that entry's index in items, for
		// example 2 for the third entry, and the dialog then closes.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setItems(items, listener)
				.create();
	}

	/**
	 * リストダイアログ(キャンセルbutton付き)
	 * @param context
	 * @param title
	 * @param negativeButtonLabel
	 * @param negativeListener
	 * @param items
	 * @param listener
	 * @return
	 */
	public static AlertDialog createCustomListDialog(Context context, String title, String negativeButtonLabel, DialogInterface.OnClickListener negativeListener, String[] items, DialogInterface.OnClickListener listener) {
		// Same as the plain list dialog, plus a negative button and a forced inverse background.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setNegativeButton(negativeButtonLabel, negativeListener)
				.setItems(items, listener)
				.setInverseBackgroundForced(true)
				.create();
	}

	/**
	 * チェックボックスダイアログ
	 * @param context
	 * @param title
	 * @param negativeButtonLabel
	 * @param negativeListener
	 * @param items
	 * @param checkedItems
	 * @param listener
	 * @return
	 */
	public static AlertDialog createCustomCheckboxDialog(Context context, String title, String negativeButtonLabel, DialogInterface.OnClickListener negativeListener, String[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
		// checkedItems gives the starting checked state for each entry of items, and listener is
		// told the index and new state on every toggle; the negative button is the only button
		// added.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setNegativeButton(negativeButtonLabel, negativeListener)
				.setMultiChoiceItems(items, checkedItems, listener)
				.create();
	}

	/**
	 * アダプタダイアログ
	 * @param context
	 * @param title
	 * @param adapter
	 * @param listener
	 * @return
	 */
	public static AlertDialog createCustomAdapterDialog(Context context, String title, ListAdapter adapter, DialogInterface.OnClickListener listener) {
		// The framework ListAdapter is passed to AlertDialog.Builder.setAdapter, so it has to be
		// an Android ListAdapter; listener receives the position of the tapped row.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setAdapter(adapter, listener)
				.create();
	}

	public static AlertDialog createCustomCheckboxDialog(Context context, String title, String[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener, DialogInterface.OnCancelListener cancelListener) {
		// No buttons are added, so the dialog is left by cancelling it, and cancelListener is
		// notified at that point.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMultiChoiceItems(items, checkedItems, listener)
				.setOnCancelListener(cancelListener)
				.create();
	}

	/**
	 * シンプル・レイアウト表示のダイアログ
	 * @param context
	 * @param view
	 * @param positiveButtonLabel
	 * @return
	 */
	public static AlertDialog createCustomLayoutDialog(Context context, View view, String positiveButtonLabel, int theme) {
		// theme is a style resource id handed to the builder; the positive button has no listener
		// and only closes the dialog.
		return new AlertDialog.Builder(context, theme)
				.setView(view)
				.setPositiveButton(positiveButtonLabel, null)
				.create();
	}

	/**
	 * デフォルトOnKeylistener：検索キーと戻るボタンを無視
	 * @return
	 */
	public static DialogInterface.OnKeyListener createDefaultDialogOnKeyListener() {
		return new DialogInterface.OnKeyListener(){
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the key, so the dialog's own back handling (cancel) and
				// search handling never run for it; every other key returns false and is processed
				// normally. Both the press and the release are swallowed, because the key action
				// is not checked.
				return (KeyEvent.KEYCODE_SEARCH == keyCode) || (KeyEvent.KEYCODE_BACK == keyCode);
			}
		};
	}
	/**
	 * 単なるDismisリスナー
	 * @return
	 */
	public static DialogInterface.OnClickListener createDismisListener() {
		return new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each call returns a new listener that ignores which and dismisses whichever
				// dialog it is attached to.
				dialog.dismiss();
			}
		};
	}
}
