/*
 * Starts and cancels one app and data version check: start builds a TaldevoAppVersionCheck from
 * the stored Context, registers the caller's listener on it and starts it. cancel stops that check
 * and drops it. The version codes reuse "1" and "2" from the result codes, so compare a value only
 * against its own group.
 */
package jp.ne.taldevo.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoAppVersionCheck;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**アプリバージョンチェッククラス
 * アプリ・データのバージョンチェックを呼び出して
 * バージョンのチェックを行う
 */
public class AppVersionCheck {

	/**
	 * 0:異常終了
	 */
	public final static String ABNORMAL_ERROR = "0";
	
	/**
	 * 1:実行確実
	 */
	public final static String CONFIRMED      = "1";
	
	/**
	 * 2:差分
	 */
	public final static String DIFFERENCE     = "2";

	/**
	 * 1:最新
	 */
	public final static String VERSION_NEWEST       = "1";
	
	/**
	 * 2:無制限
	 */
	public final static String VERSION_UNRESTRICTEDLY     = "2";

	/**
	 * 3:制限中
	 */
	public final static String VERSION_LIMITED        = "3";

	/**
	 * The check that is running, or null before start and after cancel.
	 */
	private TaldevoAppVersionCheck api = null;
	
	private Context context;
	
	public AppVersionCheck(Context context){
		this.context = context;
	}

	/**キャンセル
	 */
	public void cancel(){
		// Doing nothing when api is null makes a repeated cancel, or a cancel before start,
		// harmless.
		if (api != null){
			api.cancel();
			api = null;
		}
	}

	/**チェック開始
	 * 
	 * @return 常にtrue
	 */
	public boolean start(ManagerListenerIF listener){
		TaldevoAppVersionCheck check = new TaldevoAppVersionCheck(context);
		check.addManagerListener(listener);
		check.start();
		// Replaces any earlier check without cancelling it, so a later cancel reaches only this
		// one.
		api = check;
		return true;
	}
}
