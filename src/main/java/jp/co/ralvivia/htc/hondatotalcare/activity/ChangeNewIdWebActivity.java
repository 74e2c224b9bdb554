/*
 * Opens the new-ID change web page by posting to its URL, then decides from each loaded URL
 * whether the flow is over. finishUrlCheck finishes on the web app base URL plus the given
 * parameter, or on the change-end URL. A page matching the mail URL only records that mail was
 * sent and stays open. When the web view finishes, the login screen's reload flag is set and this
 * activity closes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;

public class ChangeNewIdWebActivity extends BaseWebviewActivity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		dspblocker = true;
		String changeUrl = getString(R.string.url_change_newid);

		postNewRedirectURL(changeUrl);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected boolean finishUrlCheck(String currentUrl, String parameter,
			boolean noadd_para) {
		// An exact string match on the base from checkWebAppUrl followed by the caller's
		// parameter; the noadd_para flag is not used on this path.
		if (currentUrl.equals(this.checkWebAppUrl() + parameter)) {
			return true;
		}
		
		// A mail-page match sets the login screen's static mailSending flag but returns false, so
		// the web view keeps showing.
		if (super.finishUrlCheck(currentUrl, getString(R.string.url_change_newid_mail), false)) {
			IL002LoginActivity.mailSending = true;
			return false;
		}
		
		if(super.finishUrlCheck(currentUrl, getString(R.string.url_change_newid_end), false)){
			return true;
		}
		return false;
	}

	@Override
	protected void onWebviewFinished() {
		LogO.e("onWebviewFinished");
		// The static flag is set before finish() so it is already in place once this screen is
		// gone.
		IL002LoginActivity.reloadFlg = true;
		super.finish();
	}
	
	@Override
	protected String createPostData() {
		return UrlEdit.getNewUserSettingPostData(this);
	}
	
	/**
	 * Falls back to the url_host resource when no web app URL is stored, or when the stored value
	 * is the literal text "null".
	 */
	private String checkWebAppUrl(){
		String webAppUrl = SharedData.getInstance().getWebAppUrl();
		if(webAppUrl != null && !(webAppUrl.equals("null"))){
			return webAppUrl;
		}else{
			return getString(R.string.url_host);
		}
	}
}
