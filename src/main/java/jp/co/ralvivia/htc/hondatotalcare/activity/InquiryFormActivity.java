/*
 * Web view screen that loads the inquiry form URL through the base class and sends one fixed
 * external page to the system browser instead of the embedded view.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.ne.taldevo.framework.R;

/**
 * 問い合わせ画面.
 *
 */
public class InquiryFormActivity extends BaseWebviewActivity {

    /**
     * アクティビティの生成時に呼び出されます.
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base class flag before the first URL is posted so it applies to the initial
        // load.
        dspblocker = true;

        postNewRedirectURL(getString(R.string.url_inquiry_form));
    }
    /**
     * アクティビティの開始時に呼び出されます.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    /**
     * 特定のURLの場合は外部ブラウザで開く.
     * {@inheritDoc}
     */
    @Override
    protected boolean hookUrlCheck(final String url,
            final String errUrl, final boolean isMemPy) {
        
        // A substring match, so any URL containing this prefix, including deeper paths or query
        // strings, is opened externally; true reports the URL as handled here, false leaves it to
        // the base class.
        if(url.contains("https://www.carmaker.example/customer/customer-harassment/")) {
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }
}
