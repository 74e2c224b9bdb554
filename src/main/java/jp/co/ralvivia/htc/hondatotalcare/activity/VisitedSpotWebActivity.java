/*
 * Opens the visited-spots history page in a web view with geolocation enabled, and forwards spots
 * chosen in the page to another installed app. onCreate requests location permission, makes the
 * web view grant geolocation to any origin that asks, and posts the redirect URL. Interrupted
 * navigations reach onWebviewInterruption, which reads the spots JSON from the URL's params query.
 * It wraps that JSON with the setRouteSpots action and launches the app by package name, or opens
 * the market URL resource when launching throws.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.util.LogO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitedSpotWebActivity extends BaseWebviewActivity {

    /**
     * Keys of the JSON object sent to the other app; createIntentForAppExceptOptionWithAuth fills
     * the action and spots keys.
     */
    public static final String PARAM_KEY_ACTION = "action";
    public static final String PARAM_KEY_SPOTS = "spots";
    public static final String PARAM_KEY_KIND = "kind";
    public static final String PARAM_KEY_NAME = "name";
    public static final String PARAM_KEY_LAT = "lat";
    public static final String PARAM_KEY_LON = "lon";
    /**
     * Keeps the permission request to at most one per activity instance.
     */
    private boolean mIsRequestedPermissions = false;

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ロック枠を表示する
        dspblocker = true;

        //GPSパーミッションの確認
        checkPermission();

        WebSettings settings = webview.getSettings();
        settings.setGeolocationEnabled(true);

        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Allows geolocation for the asking origin without retaining the grant, so each
                // later prompt is answered again here; device location still depends on the
                // runtime permission.
                callback.invoke(origin, true, false);
            }
        });

        // 立ち寄り履歴一覧画面へのリダイレクトURLを送信
        postNewRedirectURL(getString(R.string.url_visited_spot));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * BaseWebViewActivityで使用する変数 ポスト
     */
    @Override
    protected String createPostData() {
        return UrlEdit.getNewUserSettingPostData(this);
    }

    @Override
    protected void onWebviewFinished() {
        super.finish();
    }

    @Override
    protected boolean hookUrlCheck(String url, String referrer, boolean bFinished) {
        LogO.e("url:" + url);
        // Every URL goes to the base check with the to-pocket URL resource and a true flag, and
        // its result is returned unchanged.
        return super.hookUrlCheck(url, getString(R.string.url_visited_spot_to_pocket), true);
    }

    /**
     * WEBViewでの遷移が阻害されたらその対象URLを受け取る
     * @param url 阻害されたURL
     */
    @Override
    protected void onWebviewInterruption(String url) {

        PackageManager pm = getPackageManager();
        Uri uri = Uri.parse(url);
        // The page passes a JSON object in the "params" query value, read for its "spots" array.
        // If parsing fails, spotsList stays an empty array and an empty list is still sent.
        String jsonString = uri.getQueryParameter("params");

        JSONArray spotsList = new JSONArray();
        try {
            JSONObject jsObj = new JSONObject(jsonString);
            spotsList = jsObj.getJSONArray("spots");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null when the package has no launch intent; in that case no extras or flags are added.
        Intent intent = pm.getLaunchIntentForPackage("jp.ne.taldevo.drivelocator");

        if (intent != null) {
        	// 起動パラメータを生成
            createIntentForAppExceptOption(intent, "setRouteSpots", spotsList);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is needed to start the other app in its own task from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        }
        // If startActivity throws, the market URL resource is opened instead with ACTION_VIEW.
        try {
            startActivity(intent);
        } catch(Exception e) {
            uri = Uri.parse(getString(R.string.market_drivelocator));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(marketIntent);
        }
    }

    /**
     * オプション無しのアプリとのインテント用パケット作成
     *
     * @param intent:  	目的のアプリのLanchIntent（アプリ）
     * @param cmd:     	JSONのアクション
     * @param spots:    JSONのスポット一覧
     */
	public void createIntentForAppExceptOption(Intent intent,String cmd, JSONArray spots){
		// Delegates unchanged; both methods build the same params extra.
		createIntentForAppExceptOptionWithAuth(intent, cmd, spots);
	}

    /**
     * オプション無しのアプリとのインテント用パケット作成
     *
     * @param intent:  	目的のアプリのLanchIntent（アプリ）
     * @param cmd:     	JSONのアクション
     * @param spots:    JSONのスポット一覧
     */
    public void createIntentForAppExceptOptionWithAuth(Intent intent, String cmd, JSONArray spots) {
		try {
	        // Produces a "params" extra such as {"action": cmd, "spots": [...]}; a JSON error
	        // leaves the intent without that extra.
	        JSONObject jsObj = new JSONObject();
	        jsObj.put(PARAM_KEY_ACTION, cmd);
	        jsObj.put(PARAM_KEY_SPOTS, spots);
	        intent.putExtra("params", jsObj.toString());
	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * 位置パーミッションの確認
     *
     */
    private void checkPermission(){
        // 位置パーミッション取得確認。許可されていない場合、リクエストする
        //     既にリクエスト済の場合、何もせずに終わる
        if(!isLocationPermissionGranted()){
            // Fine and coarse location are requested together, with request code 1001, only when
            // either is missing.
            if(!mIsRequestedPermissions){
                mIsRequestedPermissions = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
            }
        }
    }

    /**
     * 位置パーミッション取得確認
     * @return true：許諾済　　false：未許諾
     */
    private boolean isLocationPermissionGranted(){
        // True only when both fine and coarse location are granted.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


}
