/*
 * Starts and cancels an upload of a car schedule reminder through TaldevoMyCarScheduleUploader,
 * keeping the running uploader in a field so cancel can stop it.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.TaldevoMyCarScheduleUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 * スケジュール送信
 */
public class MyCarScheduleUploader {
	private TaldevoMyCarScheduleUploader api = null;

	/** キャンセル */
	public void cancel() {
		// Cancels only while the uploader is still connecting; otherwise the field keeps the
		// earlier uploader.
		if(api != null && api.isConnecting()) {
			api.cancel();
			api = null;
		}
	}

	public boolean start(Context context, ManagerListenerIF listener, int remind_Kbn, Date remind_Date, String cost) {

		TaldevoMyCarScheduleUploader api = new TaldevoMyCarScheduleUploader(context);
		api = new TaldevoMyCarScheduleUploader(context);
		api.addManagerListener(listener);
		api.setRemind_Kbn(remind_Kbn);
		api.setRemind_Date(remind_Date);
		api.setCost(cost);
		api.start();
		this.api = api;
		return true;
	}
}
