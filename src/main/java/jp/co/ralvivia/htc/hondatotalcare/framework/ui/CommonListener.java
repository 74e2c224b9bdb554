/*
 * Static factories for dialog button listeners, one finishing an activity and one dismissing the
 * dialog, with the same bodies as those in CommonDialog.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.ui;

import android.app.Activity;
import android.content.DialogInterface;

import jp.ne.taldevo.framework.ui.DialogBuilder;

public class CommonListener extends DialogBuilder {

	/**
	 * 本アクティビティを終了するイベントリスナーを作成します。
	 * @param activity 終了したいアクティビティ
	 * @return 生成されたリスナー
	 */
	public static DialogInterface.OnClickListener createFinishListener(final Activity activity) {
		return (dialog, id) -> activity.finish();
	}

	public static DialogInterface.OnClickListener createDismisListener() {
		return (dialog, id) -> dialog.dismiss();
	}
}
