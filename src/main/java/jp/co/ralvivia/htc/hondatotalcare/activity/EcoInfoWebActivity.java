/*
 * Shows a web page whose URL comes from a string resource, posting a body built by UrlEdit, in a
 * screen built on the shared web view base activity. In onCreate it sets dspblocker and then hands
 * the URL to postNewRedirectURL. The activity closes itself when the base class reports the web
 * view as finished, and finishUrlCheck returns false for every URL.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;

/**
 * 環境情報サイト画面
 *
 */
public class EcoInfoWebActivity extends BaseWebviewActivity {
    /* (非 Javadoc)
     * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class is set up here, before dspblocker and the redirect URL are set.
        super.onCreate(savedInstanceState);
        //ダミーActivity機能なし
        dspblocker = true;
        //URL設定
        postNewRedirectURL(getString(R.string.lbl_il_user_eco_url));
    }

    /**
     * Activity開始処理<br>
     *
     *・親クラスのonStartを呼び出し <br>
     *
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /* (非 Javadoc)
     * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity#onWebviewFinished()
     */
    @Override
    protected void onWebviewFinished() {
        // Calls super.finish() to close this screen when the web view is done.
        super.finish();
    }
    /* (非 Javadoc)
     * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity#createPostData()
     */
    @Override
    protected String createPostData(){
        // The post body is built by UrlEdit, with this activity passed as the context.
        return UrlEdit.getNewUserSettingPostData(this);
    }

    /* (非 Javadoc)
     * @see jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity#finishUrlCheck(java.lang.String, java.lang.String, boolean)
     */
    @Override
    protected boolean finishUrlCheck(String url, String baseUrl, boolean isMaintenance) {
        //ダミーActivity機能不要
        return false;
    }
}
