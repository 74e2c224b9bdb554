/*
 * Opens the delete-car web page by posting to its URL. When the launching intent carries a
 * product_own_id extra, that value is sent as one extra parameter. The page is treated as done
 * only when the loaded URL matches the delete-finish URL. At that point the account settings
 * screen's static reload flag is set before this activity closes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.util.LogO;

public class DeleteCarWebActivity extends BaseWebviewActivity {
	/**
	 * Used both as the intent extra name and as the parameter name sent with the post.
	 */
	public static final String KEY_PRODUCT_OWN_ID = "product_own_id";

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		dspblocker = true;
		String deleteCarUrl = getString(R.string.url_deletecar);
		// Stays null when there is no intent or no extra, so postNewRedirectURL then gets a null
		// parameter list.
		ArrayList<Map<String, String>> array = null;
		Intent intents = this.getIntent();
		if (intents != null) {
			// The extra must hold a String; any other serializable type fails this cast.
			String _key = (String) intents.getSerializableExtra(KEY_PRODUCT_OWN_ID);
			if (_key != null) {
				array = new ArrayList<Map<String, String>>();
				// Each entry is a map with a "key" and a "value" entry, e.g. key "product_own_id"
				// and value "123".
				Map<String, String> map = new HashMap<String, String>();
				map.put("key", KEY_PRODUCT_OWN_ID);
				map.put("value", _key);
				array.add(map);
			}
		}
		postNewRedirectURL(deleteCarUrl, array);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected boolean finishUrlCheck(String currentUrl, String parameter, boolean noadd_para) {
		LogO.i("HITOJIKU", "Delete Car Web " + currentUrl);
		// The caller's parameter and flag are ignored; only the delete-finish URL is checked, and
		// the reload flag is set only on that match.
		if(super.finishUrlCheck(currentUrl, getString(R.string.url_deletecar_finish), false)){
			AccountSettingActivity.reloadFlg = true;
			return true;
		}
		return false;
	}

	@Override
	protected void onWebviewFinished() {
		super.finish();
	}
	
	@Override
	protected String createPostData() {
		return UrlEdit.getNewUserSettingPostData(this);
	}
}
