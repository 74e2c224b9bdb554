/*
 * Opens the drive-note web page by posting to its URL with the shared user-setting post data.
 * finishUrlCheck logs every URL and always returns false, so no loaded URL ever ends this screen.
 * The activity closes only through onWebviewFinished.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.util.LogO;

public class DriveNoteActivity extends BaseWebviewActivity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		dspblocker = true;
		String url_driveNote = getString(R.string.url_drivenote);
		postNewRedirectURL(url_driveNote);
	}
	

	@Override
	public void onStart() {
		super.onStart();
	}

	/** この画面の表示終了判定処理 */
	@Override
	protected boolean finishUrlCheck(String currentUrl, String parameter,
			boolean noadd_para) {
		LogO.e("url:" + currentUrl);
		// Returning false for every URL keeps the page open whatever the user navigates to.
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
