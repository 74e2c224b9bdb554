/*
 * Shows the car maintenance reservation page in the shared web view. First it shows a progress
 * dialog and asks ConfigTrackingGetApi whether tracking is allowed. On success the answer is saved
 * to ConfigPref, and on failure the saved value is used instead. Either way requestUrl builds the
 * query parameters and loads the page. Hooked phone URLs open the dialer.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.api.Callback;
import jp.co.ralvivia.htc.hondatotalcare.api.ConfigTrackingGetApi;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConfigPref;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.LogO;

public class CarMaintenanceReservationWebActivity extends BaseWebviewActivity {

	ProgressDialog dialog;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dspblocker = true;
		createFooter();

		// If the progress dialog can't be created, dialog stays null, which both callbacks check
		// before dismissing it.
		try {
			dialog = DialogBuilder.createDefaultProgressDialog(this, "", getString(R.string.msg_il_061));
			dialog.setOnKeyListener(null);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			dialog = null;
		}

		// configAPI
		ConfigTrackingGetApi api = new ConfigTrackingGetApi(this);
		final ConfigPref pref = new ConfigPref(this);
		api.get(new Callback<ConfigTrackingGetApi.ConfigTrackingGetResponse>() {
			@Override
			public void onSuccess(ConfigTrackingGetApi.ConfigTrackingGetResponse response) {
				if (dialog != null)
					dialog.dismiss();

				// config 更新
				pref.setTracking(response.isAllowed());

				requestUrl(response.isAllowed());
			}

			// Falls back to the last saved tracking setting so the page still loads.
			@Override public void onFailure(String errorMessage) {
				if (dialog != null)
					dialog.dismiss();

				// 旧値取得
				ConfigPref pref = new ConfigPref(getApplicationContext());

				requestUrl(pref.getTracking());
			}
		});
	}

	@Override 
	protected void onStart() {
		super.onStart();
	}

	@Override 
	protected String createPostData() {

		return "";
	}

	
	@Override 
	protected boolean hookUrlCheck(String url, String postData, boolean loadFix) {
		LogO.e("url:"+url);
		
		// Passes the url_roadhints_tell resource in the postData position; the check is true only
		// when the base class matches it.
		if(super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_tell), true)) {
			return true;
		}

		return false;
	}

	@Override 	
	protected void onWebviewInterruption(String url) {
		// ACTION_DIAL opens the dialer with the number filled in, without placing the call.
		callIntentAction(url);
	}

	@Override
	protected void onWebviewFinished() {
		super.finish();
	}

	@Override	
	protected boolean finishUrlCheck(String url,String postData, boolean finishFix) {
		//finishはない
		return false;
	}

	private void requestUrl(Boolean isEnableTracking) {
		// パラメーター設定
		Map<String, String> params = new HashMap<>();
		String vehicleKey = QuavaVioUtility.INSTANCE.encryptRecId();
		// Sends "anonymous" when tracking is off or no key is available. Example: tracking allowed
		// but encryptRecId returns null still gives "anonymous".
		params.put("vehicleKey", (!isEnableTracking || vehicleKey == null) ? "anonymous" : vehicleKey);
		
		// WEBアプリ共通認証キーの設定
		String webAppAuthKey = LocalData.getInstance().getWebAppAuthKey();
		// The sso parameter is sent only when an auth key is stored.
		if (webAppAuthKey != null) {
			params.put("sso", webAppAuthKey);
		}
		
		// new_id時の追加処理
		TaldevoAuthenticate.TaldevoAuthenticatorIdClass idClass = LocalData.getInstance().getIdClass();
		String productOwnId = LocalData.getInstance().getProductOwnId();
		
		// product_own_id is added only for new-ID accounts that have a selected car.
		if (idClass == TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassNewId && productOwnId != null) {
			params.put("product_own_id", productOwnId);
		}

		super.loadURL(getString(jp.ne.taldevo.framework.R.string.url_car_maintenance_reservation), params);
	}

	private void callIntentAction(String tel) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
		startActivity(intent);
	}
}
