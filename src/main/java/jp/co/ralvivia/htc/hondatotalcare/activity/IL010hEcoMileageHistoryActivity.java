/*
 * Opens the eco mileage history page in the base web view by posting the user-setting data from
 * UrlEdit to the configured URL, and closes the activity when the web view finishes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.R;

public class IL010hEcoMileageHistoryActivity extends BaseWebviewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dspblocker = true;

        postNewRedirectURL(getString(R.string.url_eco_mileage_history));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected String createPostData() {

        return UrlEdit.getNewUserSettingPostData(this);
    }

    @Override
    protected boolean finishUrlCheck(String _url, String _title, boolean _redirect) {
        return false;
    }

    @Override
    protected void onWebviewFinished() {

        super.finish();
    }

}
