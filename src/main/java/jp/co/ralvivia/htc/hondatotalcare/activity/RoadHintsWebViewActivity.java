/*
 * Shows a web page in a WebView and reacts to special URLs that the page navigates to. On create
 * it builds a form-style POST body from session, car, app and device values, optionally adds the
 * road_hints_start tail of a URL passed in the intent, and posts it to the configured page URL.
 * During browsing, hookUrlCheck matches each URL against configured hook URLs and stores the
 * matching action in mAction. onWebviewInterruption then dispatches on that stored value, so it
 * relies on hookUrlCheck having run first for the same URL. The actions hand point data to other
 * apps (or open a store link when the app is missing), open the dialer or an external browser, or
 * start My Spot registration.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.MoveTaldevoPocket;
import jp.co.ralvivia.htc.hondatotalcare.model.MoveNaviCon;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 道しるべ画面Activity
 */
public class RoadHintsWebViewActivity extends BaseWebviewActivity {

    // 処理種別
    private static final int ACTION_NONE = 0x00;

    /**
     * The action codes are written into mAction by hookUrlCheck and read only by the switch in
     * onWebviewInterruption, so they only need to be distinct.
     */
    private static final int ACTION_GO_BACK = 0x01;

    private static final int ACTION_RELOAD = 0x02;

    private static final int ACTION_INTERNAVIPOCKET = 0x03;

    private static final int ACTION_NAVICON = 0x04;

    private static final int ACTION_MYSPOT = 0x05;

    private static final int ACTION_NEXT = 0x06;

    private static final int ACTION_TELL = 0x07;

    private static final int ACTION_BROWSER = 0x08;

    /**
     * 道しるべ連携画面 遷移元アクティビティでの渡しデータのキー定義 接続用
     */
    public static final String KEY_PRODUCT_OWN_ID = "product_own_id";

    // インターナビ・ポケットデータ
    private static final String KEY_POCKET_LAT = "lat";

    /**
     * Query parameter names read from the pocket hook URL in startTaldeVoPocket.
     */
    private static final String KEY_POCKET_LON = "lon";

    private static final String KEY_POCKET_NAME = "name";

    private static final String KEY_POCKET_ADDRESS = "address";

    private static final String KEY_POCKET_PHONE = "phone";

    // NaviConデータ
    private static final String KEY_NAVICON_LAT_LON = "ll";

    /**
     * The "ll" parameter carries latitude and longitude together as "lat,lon", which startNaviCon
     * splits on the comma.
     */
    private static final String KEY_NAVICON_POINT_TITLE = "title";

    private static final String KEY_NAVICON_POINT_TELL = "tell";

    // マイスポットデータ
    private static final String KEY_MYSPOT_POINT_NAME = "poi_name";

    /**
     * Query parameter names for the My Spot hook URL; lat and lon share their strings with the
     * pocket keys but are kept as separate constants.
     */
    private static final String KEY_MYSPOT_TELL = "tel";

    private static final String KEY_MYSPOT_LAT = "lat";

    private static final String KEY_MYSPOT_LON = "lon";

    private static final String KEY_MYSPOT_POINT_ADDRESS = "address";

    /**
     * Every call to hookUrlCheck overwrites this value, and it becomes ACTION_NONE when no hook
     * matches; the switch has no case for ACTION_NONE, so that value does nothing.
     */
    private int mAction = ACTION_NONE;

    /** インターナビ・マイスポットデータ **/
    private TaldevoWallSpot pointInfoData = null;

    /**
     * Double-tap guard for setMySpot: it is set true on the first handled tap and cleared only in
     * onResume, so at most one registration starts per foreground period.
     */
    private boolean MySpotFlg = false;

    /**
     * Names of the POST fields built in getParameter.
     */
    private static final String KEY_OS_NAME = "os_name";

    private static final String KEY_APP_VER = "app_version";

    private static final String KEY_OS_VER = "os_version";

    private static final String KEY_REMOTE_FLG = "remote_control_support";

    private static final String KEY_NAVICON_FLG = "navicon_support";

    private static final String KEY_APP_ID = "app_id";

    private static final String KEY_REC_ID = "recid";

    private static final String KEY_SRSSION_KEY = "session_key";

    /**
     * Intent extra that may carry a URL; only the part of it from ROAD_HINTS_START onward is used.
     */
    private static final String INTENT_PUT_URL = "roadhints_url";

    private static final String ROAD_HINTS_START = "road_hints_start";

    /** 起動後のURL */
    private String intentUrl = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dspblocker = true;

        // 除外リスト
        ignoreUrlList = getResources().getStringArray(R.array.roadhints_ignore_list);

        String targetUrl = getString(jp.ne.taldevo.framework.R.string.url_roadhints);
        // With an empty prefix, redirectURL returns only the joined "key=value&key=value" pairs,
        // which form the POST body.
        String postData = redirectURL("", getParameter());
        Intent intent = getIntent();
        if (intent != null) {
            intentUrl = intent.getStringExtra(INTENT_PUT_URL);
        }

        // Everything from the first occurrence of the marker to the end is appended. For example,
        // "page?x=1&road_hints_start=2&id=5" adds "&road_hints_start=2&id=5" to the body. When
        // there is no extra or no marker, the body stays as built.
        if (intentUrl != null && intentUrl.indexOf(ROAD_HINTS_START) != -1) {
            // 起動後のURLを追加
            postData += "&" + intentUrl.substring(intentUrl.indexOf(ROAD_HINTS_START));
        }

        LogO.i("loadurl:" + targetUrl);
        // getBytes() with no argument encodes the body in the platform default charset.
        webview.postUrl(targetUrl, postData.getBytes());
    }

    // マイスポット重複参照チェックフラグの無効化
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets setMySpot run again after the user returns from the registration
        // screen.
        MySpotFlg = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * POSTパラメータ生成
     */
    private ArrayList<Map<String, String>> getParameter() {
        // The car info from getMyCarInfoData() is dereferenced directly, so it must already be
        // loaded before this screen is created.
        String sessionKey = SharedData.getInstance().getSessionKey();
        String productOwnId = LocalData.getInstance().getProductOwnId();
        String recId = LocalData.getInstance().getMyCarInfoData().getRecId();
        String appId = getApplicationContext().getString(
                jp.co.ralvivia.htc.hondatotalcare.R.string.app_settings_appid);
        String appVer = Utility.getAppVersion(getApplicationContext());
        String osVer = String.valueOf(android.os.Build.VERSION.RELEASE);
        String remoteFlg = String.valueOf(LocalData.getInstance().isRemoteSupport());
        String naviconFlg = String.valueOf(SharedData.getInstance().isNaviconSupport());

        // The order in which entries are added here is the order of the fields in the POST body.
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        list.add(createHashMap(KEY_SRSSION_KEY, sessionKey));
        list.add(createHashMap(KEY_PRODUCT_OWN_ID, productOwnId));
        list.add(createHashMap(KEY_REC_ID, recId));
        list.add(createHashMap(KEY_APP_ID, appId));
        list.add(createHashMap(KEY_APP_VER, appVer));
        list.add(createHashMap(KEY_OS_NAME, "Android OS"));
        list.add(createHashMap(KEY_OS_VER, osVer));
        list.add(createHashMap(KEY_REMOTE_FLG, remoteFlg));
        list.add(createHashMap(KEY_NAVICON_FLG, naviconFlg));

        return list;
    }

    /**
     * Each pair is wrapped in a two-entry map under the fixed keys "key" and "value", which
     * redirectURL reads back.
     */
    private Map<String, String> createHashMap(String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", key);
        map.put("value", value);
        return map;
    }

    /**
     * URLパラメータ生成
     * @param url
     * @param prams
     * @return url followed by the parameters
     */
    private String redirectURL(String url, ArrayList<Map<String, String>> prams) {
        StringBuilder stringBuilder = new StringBuilder();

        Map<String, String> map;

        // A null or empty list returns url unchanged. For example, url "" with [session_key=a,
        // recid=b] yields "session_key=a&recid=b". A null value is appended as the text "null".
        if (null != prams) {
            for (int i = 0; i < prams.size(); i++) {
                map = prams.get(i);
                if (i != 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(map.get("key")).append("=").append(map.get("value"));
            }
        }
        return url + stringBuilder.toString();
    }

    // 基底のfinishUrlCheckメソッドの「finishUrl」にclose専用のURLを与える
    @Override
    protected boolean finishUrlCheck(String url, String finishUrl, boolean flg) {

        // The finishUrl and flg arguments are ignored: every URL is checked against the close URL
        // with true.
        LogO.e("url:" + url);

        return super.finishUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_close), true);
    }

    @Override
    protected void onWebviewFinished() {
        // Ends the activity once the base class reports that the web view has finished.
        super.finish();
    }

    @Override
    protected boolean hookUrlCheck(String url, String hookUrl, boolean flg) {

        LogO.e("url:" + url);

        // The checks run in this order and the first match decides the action. A URL that matches
        // none resets mAction and returns false.
        if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_reload), true)) {
            mAction = ACTION_RELOAD;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_back), true)) {
            mAction = ACTION_GO_BACK;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_next), true)) {
            mAction = ACTION_NEXT;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_navicon), true)) {
            mAction = ACTION_NAVICON;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_pocket), true)) {
            mAction = ACTION_INTERNAVIPOCKET;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_my_spot), true)) {
            mAction = ACTION_MYSPOT;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_tell), true)) {
            mAction = ACTION_TELL;
            return true;
        } else if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_roadhints_browser), true)) {
            mAction = ACTION_BROWSER;
            return true;
        } else {
            mAction = ACTION_NONE;
        }

        return false;
    }

    @Override
    protected void onWebviewInterruption(String url) {
        // url is the same URL that hookUrlCheck just classified, and the handlers below parse it.
        switch (mAction) {
        case ACTION_GO_BACK:
            onBackKeyDown();
            break;
        case ACTION_RELOAD:
            onReload();
            break;
        case ACTION_INTERNAVIPOCKET:
            startTaldeVoPocket(url);
            break;
        case ACTION_NAVICON:
            startNaviCon(url);
            break;
        case ACTION_MYSPOT:
            setMySpot(url);
            break;
        case ACTION_NEXT:
            onNextKeyDown();
            break;
        case ACTION_TELL:
            callIntentAction(url);
            break;
        case ACTION_BROWSER:
            callBrowserApp(url);
            break;
        }
    }

    /** リロード時のイベント処理 */
    @Override
    protected void onReload() {
        // 基底の処理をオーバーライド
        webview.loadUrl(beforeUrl);
    }

    /**
     * Query parameters that are missing arrive as null and are passed on as they are. The activity
     * stays open, so the user comes back to the page.
     */
    private void startTaldeVoPocket(String url) {
        if (checkInstallation("jp.ne.taldevo.drivelocator")) {
            // インストールされている場合

            // urlをパースする
            Uri uri = Uri.parse(url);
            String lat = uri.getQueryParameter(KEY_POCKET_LAT);
            String lon = uri.getQueryParameter(KEY_POCKET_LON);
            String name = uri.getQueryParameter(KEY_POCKET_NAME);
            String addr = uri.getQueryParameter(KEY_POCKET_ADDRESS);
            String tel = uri.getQueryParameter(KEY_POCKET_PHONE);

            // POIデータを取得しインターナビ・ポケットに渡す
            new MoveTaldevoPocket(this, lat, lon, name, addr, tel);

            // finish()は呼ばない

        } else {
            // インストールされていない場合
            startGooglePlay(getString(jp.ne.taldevo.framework.R.string.market_drivelocator));
        }
    }

    private void startNaviCon(String url) {
        // This works the same way as startTaldeVoPocket, but for the other app and with its own
        // store link.
        if (checkInstallation("jp.co.denso.navicon.view")) {
            // インストールされている場合

            // urlをパースする
            Uri uri = Uri.parse(url);
            // "ll" must be present and contain a comma. For example, "35.6,139.7" gives
            // latlon[0]="35.6" and latlon[1]="139.7". A missing parameter or a missing comma
            // throws here.
            String[] latlon = uri.getQueryParameter(KEY_NAVICON_LAT_LON).split(",", 0);
            String title = uri.getQueryParameter(KEY_NAVICON_POINT_TITLE);
            String tell = uri.getQueryParameter(KEY_NAVICON_POINT_TELL);

            new MoveNaviCon(this, latlon[0], latlon[1], title, tell);

            // finish()は呼ばない

        } else {
            // インストールされていない場合
            startGooglePlay(getString(jp.ne.taldevo.framework.R.string.market_navicon));
        }
    }

    /**
     * アプリのインストール状態チェック
     * @param targetPackage
     * @return true:存在 false:なし
     */
    private boolean checkInstallation(String targetPackage) {
        // A package is treated as installed when getApplicationInfo returns, and as absent when it
        // throws NameNotFoundException.
        try {
            // 指定したパッケージ（アプリ）の情報を取得する
            // パッケージが存在しない場合例外が発生する
            getPackageManager().getApplicationInfo(targetPackage,
                    PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 取得出来ない時は例外が発生するのでfalseを返す
            return false;
        }
    }

    /**
     * 指定したURLへ
     * @param url
     */
    private void startGooglePlay(String url) {
        // Opens the given URL with ACTION_VIEW and leaves it to the system to choose the app that
        // handles it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void callIntentAction(String url) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // whole hook URL is passed as the data URI.
        Intent IntentTell = new Intent(Intent.ACTION_DIAL, Uri.parse(url));

        startActivity(IntentTell);
    }

    private void callBrowserApp(String url) {
        // Every occurrence of the browser hook prefix is removed, and the rest is percent-decoded
        // and opened. For example, prefix + "a%2Fb" becomes "a/b".
        url = url.replace(getString(jp.ne.taldevo.framework.R.string.url_roadhints_browser), "");

        try {
            url = URLDecoder.decode(url, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java platforms, so this branch is not expected to run.
            e.printStackTrace();
        }
    }

    private void setMySpot(String url) {
        //ダブルタップ対応
        if (!MySpotFlg) {
            // The flag is set before parsing, so if parsing then throws, later taps are also
            // ignored until onResume.
            MySpotFlg = true;

            // urlをパースする
            Uri uri = Uri.parse(url);
            String kanjiname = uri.getQueryParameter(KEY_MYSPOT_POINT_NAME);
            String addrs = uri.getQueryParameter(KEY_MYSPOT_POINT_ADDRESS);
            String tel = uri.getQueryParameter(KEY_MYSPOT_TELL);
            String lon = uri.getQueryParameter(KEY_MYSPOT_LON);
            String lat = uri.getQueryParameter(KEY_MYSPOT_LAT);

            pointInfoData = new TaldevoWallSpot();
            pointInfoData.setKanjiname(kanjiname);
            pointInfoData.setAddrs(addrs);
            pointInfoData.setPhone(tel);
            // 度を秒に変換する
            pointInfoData.setLocation_x(Float.parseFloat(lon) * 60 * 60);
            pointInfoData.setLocation_y(Float.parseFloat(lat) * 60 * 60);

            // The spot travels as an intent extra, so TaldevoWallSpot must be Serializable or
            // Parcelable. "next" set to "Registration" selects nickname registration.
            Intent intent = new Intent(getApplication(), MySpotBufferActivity.class);
            intent.putExtra("spot", pointInfoData);
            /** ニックネーム登録処理へ **/
            intent.putExtra("next", "Registration");
            startActivity(intent);

        }
    }

    // 閉じるボタンを消す
    @Override
    protected void createFooter() {
        // With the close button hidden, the screen closes through the close URL or other
        // navigation.
        Button button = (Button) findViewById(R.id.closeButton);
        button.setVisibility(View.GONE);
    }

    @Override
    protected boolean receiveCheck(String url) {
        // Because finishUrlCheck ignores its last two arguments, this checks only whether url is
        // the close URL.
        return finishUrlCheck(url, null, true);
    }
}
