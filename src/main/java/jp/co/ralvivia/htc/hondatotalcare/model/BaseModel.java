/*
 * Base for screen models that listen to API managers, checking each finished call for session or
 * version failures before the subclass uses the data. On result code -1 or a failed or
 * old-ID-unavailable authenticator, it wipes both local stores and returns to the top screen with
 * a logout flag. On -6 it opens the out-of-version screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Intent;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL018bOutOfVersionActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.local.IntentParameter;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.local.SharedData;

/**
 * Model共通基底クラス
 */
public class BaseModel implements ManagerListenerIF {

	/**
	 * True after a normal response and false after a logout or version redirect. Subclasses call
	 * super.receiveEvent first and stop when this flag is false.
	 */
	protected Boolean isChk = true;

	private LocalData data = LocalData.getInstance();

	private SharedData sdata = SharedData.getInstance();

	Activity act;

	/**
	 * コンストラクタ
	 * 
	 * @param activity Activity
	 */
	public BaseModel(Activity activity) {
		act = activity;
	}

	@Override
	public void receiveEvent(ManagerIF manager) {

        TaldevoAuthenticate.TaldevoAuthenticatorStatus status = manager.getAuthenticatorStatus();

        // 結果コード -1 または認証失敗時はログアウト、-6 はバージョンエラー
        if (manager.getApiResultCode() == -1
        		|| status == TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusFailed
                || status == TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusOldIdUnavailable) {

        	// Both stores are cleared before the top screen is started, so the old session's data
        	// is gone by the time it runs.
        	sdata.clear(act);
        	data.clear(act);
        	startLogoutActivity();

        } else if (manager.getApiResultCode() == -6) {
        	Intent intent = new Intent(act.getApplication(),
                    IL018bOutOfVersionActivity.class);
			intent.putExtra(IntentParameter.ACT_VERSION_CHECK_MESSAGE,
					manager.getVersionErrorMessage());
            act.startActivity(intent);
            isChk = false;

        } else {
        	isChk = true;
        }
	}

	/**
	 * ログアウトを実行しTOPへ戻ります。
	 */
	private void startLogoutActivity() {
		Intent intent = new Intent(act.getApplication(), IL004TopActivity.class);
		// CLEAR_TOP removes any activities above an existing top screen instead of stacking a new
		// top screen on them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("activity_param_do_logout", true);
		act.startActivity(intent);
		isChk = false;
	}
}
