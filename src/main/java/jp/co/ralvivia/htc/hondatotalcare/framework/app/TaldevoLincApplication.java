/*
 * Application object that, at process start, initialises Firebase, loads stored settings and
 * account singletons, and sets app id, user agent, version and product id on the shared API
 * client. It also builds launch intents for companion apps. Any given spot is packed into JSON,
 * and the installed app's launch intent gets a params extra. Depending on user division and
 * installed version, it also gets legacy keys carrying mode, login details and destination. A
 * package with no launch intent yields a store intent instead. The rest keeps in-memory images,
 * captions, a spot, an image cache and road-hint search data, and pairs the framework's local-data
 * flush, load and clear with LocalData.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.bean.MySpotBean;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CommonData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.ExistUntilUninstallData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.BitmapStore;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.bean.RoadHintsSearchInfo;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.local.LoginIdData;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.SerializeHelper;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HondaTotalCare
 *
 */
public class TaldevoLincApplication extends TaldevoApplication {

    /** ナビ アプリバージョンコード値 */
    public static final int TALDEVO_POKET_VERSION_CODE = 33;

    /** 画像一覧 */
    private List<Bitmap> img = new ArrayList<Bitmap>();

    /** キャプション一覧 */
    private List<String> caption = new ArrayList<String>();

    /** userPhoto */
    public HashMap<String, Bitmap> userPhoto = null;

    /** 標準画像 */
    public Bitmap defaultImage = null;

    /** トリミング画像 */
    public Bitmap trimBitmap = null;

    /** MySpot */
    private MySpotBean mySpot = null;

    /** BitmapStore */
    private BitmapStore bitmapStore;

    /** 経由地設定用 */
    private RoadHintsSearchInfo searchinfo;

    /*
     * (非 Javadoc)
     *
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase 初期化処理
        FirebaseApp.initializeApp(this);

        // ローカル定義値ロード
        LocalData.getInstance().load(this);
        // Each load here fills a process-wide singleton from storage, and its toString is logged
        // at warning level.
        LogO.w(LocalData.getInstance().toString());

        // アカウント情報ロード
        AccountData.getInstance().load(this);
        LogO.w(AccountData.getInstance().toString());

        CommonData.getInstance().load(this);
        LogO.w(CommonData.getInstance().toString());

        // Reached through the Kotlin companion object, hence the Companion accessor.
        ExistUntilUninstallData.Companion.getInstance().load(this);
        LogO.w(ExistUntilUninstallData.Companion.getInstance().toString());

        LoginIdData.getInstance().load(this);

        // PushData is loaded only while getChkLoad returns null.
        if (PushData.getInstance().getChkLoad() == null) {
            PushData.getInstance().load(this);
        }

        // 共通APIのセット
        BaseApiManager.setAppId(getString(R.string.app_settings_appid));
        BaseApiManager.setUserAgent(getString(R.string.app_settings_user_agent));
        PackageInfo pi;
        try {
            // If the package is not found, the exception is swallowed and no app version is set on
            // BaseApiManager.
            pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            BaseApiManager.setAppVer(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Reads the product id from LocalData, so it depends on the LocalData load above.
        BaseApiManager.setProductOwnId(LocalData.getInstance().getProductOwnId());

        // メモリ画像
        bitmapStore = BitmapStore.newInstance(getApplicationContext());
    } // end onCreate

    /**
     * Poketアプリ起動IntentをParam無しで生成する。
     *
     * @param action
     * @return このアプリを動かすIntent
     */
    public Intent createIntentForPoketApp(String action) {
        // Passing all five spot fields as null means no spot is added, and spots stays an empty
        // array.
        return createIntentForPoketAppWithSpots(action, null, null, null, null, null);
    }

    /**
     * 本田リンクアプリ起動IntentをParam無しで生成する。
     *
     * @param action
     * @return このアプリを動かすIntent
     */
    public Intent createIntentForHondaLinkApp(String action) {
        return createIntentForHondaLinkAppWithSpots(action, null, null, null, null, null);
    }

    /**
     * Poketアプリ起動IntentをParam付きで生成する。
     *
     * @param action
     * @param lat
     * @param lon
     * @param name
     * @param address
     * @param phone
     * @return このアプリを動かすIntent
     */
    public Intent createIntentForPoketAppWithSpots(final String action, final String lat, final String lon, final String name,
            final String address, final String phone) {
        // Store URI from a framework string resource, used only when the package has no launch
        // intent.
        Uri pokt = Uri.parse(getString(jp.ne.taldevo.framework.R.string.market_drivelocator));
        return createIntentForAppWithSpots(action, lat, lon, name, address, phone, "jp.ne.taldevo.drivelocator", pokt);
    }

    /**
     * 本田リンクアプリ起動IntentをParam付きで生成する。
     *
     * @param action
     * @param lat
     * @param lon
     * @param name
     * @param address
     * @param phone
     * @return このアプリを動かすIntent
     */
    public Intent createIntentForHondaLinkAppWithSpots(final String action, final String lat, final String lon, final String name,
            final String address, final String phone) {
        Uri hondaL = Uri.parse(getString(jp.ne.taldevo.framework.R.string.market_hondalinc));
        return createIntentForAppWithSpots(action, lat, lon, name, address, phone, "com.honda.global.hondalink", hondaL);
    }

    /**
     * リモートアプリアプリ起動IntentをParam付きで生成する。
     *
     * @param action
     * @return このアプリを動かすIntent
     */
    public Intent createIntentForRemoteApp(String action) {
        Uri hondaRemote = Uri.parse(getString(jp.ne.taldevo.framework.R.string.market_remote_app));
        // No spot is sent. This package is not among those checkAppVersion accepts, so the legacy
        // keys are added whatever the user division.
        return createIntentForAppWithSpots(action, null, null, null, null, null, "jp.co.ralvivia.hondaremoteapp", hondaRemote);
    }

    /**
     * Pokt、本田リンクアプリ起動IntentをParam付きで生成する。
     *
     * @param action
     * @param lat
     * @param lon
     * @param name
     * @param address
     * @param phone
     * @return このアプリを動かすIntent
     */
    public Intent createIntentForAppWithSpots(final String action, final String lat, final String lon, final String name,
            final String address, final String phone, String applicationId, Uri pokt) {
        Intent intent = null;

        // Spots always goes into params, as an empty array when no location field is given.
        JSONArray spots = new JSONArray();

        /*
         * 地点情報が指定されていれば設定する
         */
        if (lat != null || lon != null || name != null || address != null || phone != null) {
            // Any one non-null field creates a spot. Missing fields become empty strings so the
            // later getString calls succeed, and kind is fixed at 3. A JSONException drops the
            // spot, but the intent is still built.
            JSONObject spot;
            try {
                spot = new JSONObject();
                spot.put("lat", lat == null ? "" : lat);
                spot.put("lon", lon == null ? "" : lon);
                spot.put("name", name == null ? "" : name);
                spot.put("address", address == null ? "" : address);
                spot.put("phone", phone == null ? "" : phone);
                spot.put("kind", "3");
                spots.put(spot);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. The returned intent then only opens the store URI, with no params.
        if ((intent = (getPackageManager().getLaunchIntentForPackage(applicationId))) != null) {
            this.createIntentForAppExceptOption(intent, action, spots, applicationId);
            // Applied only to a launch intent, after the extras are set.
            Utility.defaultIntentOption(intent);
        } else {
            // 未インストールの場合はストアを開く
            intent = new Intent(Intent.ACTION_VIEW, pokt);
        }
        return intent;

    };

    /**
     * 共通機能｜ナビアプリ・リンクアプリ連携 認証情報設定 連携用intentを生成する<br>
     *
     * @param intent
     * @param action
     * @param spots
     */
    public void createIntentForAppExceptOption(Intent intent, String action, JSONArray spots, String applicationId) {
        // Delegates unchanged, so both method names behave the same.
        this.createIntentForAppExceptOptionWithAuth(intent, action, spots, applicationId);
    }

    /**
     * 共通機能 連携用intentを生成する（ナビアプリの認証情報設定呼び出し付き）<br>
     *
     * @param intent
     * @param action
     * @param spots
     */
    public void createIntentForAppExceptOptionWithAuth(Intent intent, String action, JSONArray spots, String applicationId) {
        // params holds action and the spots array as one JSON string. It is set on every path, and
        // any legacy keys are added alongside it.
        JSONObject params = new JSONObject();
        try {
            params.put("action", action);
            params.put("spots", spots);
            LogO.t("params: " + params.toString());
            intent.putExtra("params", params.toString());

            // Legacy keys are added when isUserDivisionMoto is true, or otherwise when
            // checkAppVersion returns false. Only a non-Moto user with an accepted package gets
            // params alone.
            if (SharedData.getInstance().isUserDivisionMoto()) {
                addIntentForOldLINCApp(intent, action, spots);
            } else {
                if (checkAppVersion(applicationId)) {
                    // 何も処理しない。
                } else {
                    addIntentForOldLINCApp(intent, action, spots);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 旧リンクアプリに「位置登録」「設定変更」で遷移させる。<br>
     * 旧リンクアプリでは受取る値が変更されたため
     *
     * @param intent
     * @param action
     * @param spots
     */
    private void addIntentForOldLINCApp(Intent intent, String action, JSONArray spots) {
        try {
            // Maps current action names to legacy mode names. Any other action, including null,
            // passes through unchanged.
            if ("openApp".equals(action)) {
                action = "ACCOUNT";
            } else if ("setRouteSpots".equals(action)) {
                action = "PLACE";
            } else if ("openParkingInfo".equals(action)) {
                action = "PARKING";
            } else if ("openRainfallMap".equals(action)) {
                action = "RAIN_SNOW";
            } else if ("openCrusingArea".equals(action)) {
                action = "CRUISING_AREA";
            } else if ("openSafetyConfig".equals(action)) {
                action = "SAFETY";
            }

            intent.putExtra("PARAM-MODE", action);
            // The login id and password from SharedData each go through
            // SerializeHelper.serializeWithCrypt. An IOException is logged and leaves the later
            // extras unset, while PARAM-MODE is already in place.
            intent.putExtra("PARAM-ID", SerializeHelper.serializeWithCrypt(SharedData.getInstance().getLoginId(), false));
            intent.putExtra("PARAM-PASSWORD", SerializeHelper.serializeWithCrypt(SharedData.getInstance().getPw(), false));

            // Only the first spot is sent in the legacy keys. Spots built by
            // createIntentForAppWithSpots always hold name, lat and lon, as empty strings when
            // missing.
            if (spots != null && spots.length() > 0) {
                intent.putExtra("D-NAME", spots.getJSONObject(0).getString("name"));
                intent.putExtra("D-LAT", spots.getJSONObject(0).getString("lat"));
                intent.putExtra("D-LON", spots.getJSONObject(0).getString("lon"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            LogO.e(SerializeHelper.class.getName(), LogO.exceptionToString(e));
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.ne.taldevo.framework.app.TaldevoApplication#flushLocalData()
     */
    @Override
    public void flushLocalData() {
        // Runs the framework's version first, then the same operation on LocalData; loadLocalData
        // and clearLocalData follow this order too.
        super.flushLocalData();
        // ローカル定義値を保存
        LocalData.getInstance().flush(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.ne.taldevo.framework.app.TaldevoApplication#loadLocalData()
     */
    @Override
    public void loadLocalData() {
        super.loadLocalData();
        // ローカル定義値をロード
        LocalData.getInstance().load(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.ne.taldevo.framework.app.TaldevoApplication#clearLocalData()
     */
    @Override
    public void clearLocalData() {
        super.clearLocalData();
        // ローカル定義値をクリア
        LocalData.getInstance().clear(this);
    }

    // //////////////////////////////////////////////////////////
    // クラス処理
    // //////////////////////////////////////////////////////////
    /**
     * アプリケーション内データリセット
     */
    public void clearApplicationData() {
        /*
         * クリアに必要なデータ処理を入れる
         */
        if (userPhoto != null) {
            // Only drops the three image references, without recycling the bitmaps. img, caption,
            // mySpot, the bitmap store and the search data are kept.
            userPhoto = null;
        }
        if (defaultImage != null) {
            defaultImage = null;
        }
        if (trimBitmap != null) {
            trimBitmap = null;
        }

    }

    // **********************************
    // ゲッター・セッター
    // **********************************

    /**
     * 画像一覧を設定します。
     *
     * @param img
     *            画像一覧Var
     */
    public void setImg(List<Bitmap> img) {
        // Stores the given list itself, not a copy, so later changes by the caller show through
        // getImg. The field starts as an empty list.
        this.img = img;
    }

    /**
     * 画像一覧を取得します。
     *
     * @return 画像一覧。
     */
    public List<Bitmap> getImg() {
        return img;
    }

    /**
     * キャプション一覧を設定します。
     *
     * @param caption
     *            キャプション一覧
     */
    public void setCaption(List<String> caption) {
        // Like setImg, keeps the caller's list rather than a copy.
        this.caption = caption;
    }

    /**
     * キャプション一覧を取得します。
     *
     * @return キャプション一覧。
     */
    public List<String> getCaption() {
        return caption;
    }

    /**
     * userPhotoを取得します。
     *
     * @return userPhoto
     */
    public HashMap<String, Bitmap> getUserPhoto() {
        // Null until setUserPhoto is called, and null again after clearApplicationData.
        return userPhoto;
    }

    /**
     * userPhotoを設定します。
     *
     * @param userPhoto
     *            userPhoto
     */
    public void setUserPhoto(HashMap<String, Bitmap> userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * 標準画像を取得します。
     *
     * @return defaultImage
     */
    public Bitmap getDefaultImage() {
        return defaultImage;
    }

    /**
     * 標準画像を設定します。
     *
     * @param defaultImage
     *            defaultImage
     */
    public void setDefaultImage(Bitmap defaultImage) {
        this.defaultImage = defaultImage;
    }

    /**
     * トリミング画像を取得します。
     *
     * @return trimBitmap
     */
    public Bitmap getTrimBitmap() {
        return trimBitmap;
    }

    /**
     * トリミング画像を設定します。
     *
     * @param trimBitmap
     *            trimBitmap
     */
    public void setTrimBitmap(Bitmap trimBitmap) {
        this.trimBitmap = trimBitmap;
    }

    /**
     * MySpotを設定します。
     *
     * @param MySpot
     *            MySpot
     */
    public void setMySpot(MySpotBean MySpot) {
        this.mySpot = MySpot;
    }

    /**
     * MySpotを取得します。
     *
     * @return mySpot
     */
    public MySpotBean getMySpot() {
        return mySpot;
    }

    /**
     * アプリのバージョンが最新か確認する
     *
     * @return true:最新 false:最新版じゃない
     */
    private boolean checkAppVersion(String packageName) {
        try {
            // Throws NameNotFoundException when the package is not installed, which falls through
            // to false.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            LogO.t(packageName + " Version: " + packageInfo.versionCode);
            // Only the drivelocator package is checked against a version: versionCode 33 or higher
            // passes and 32 fails. Three other listed packages pass at any version, and every
            // other package returns false.
            if ("jp.ne.taldevo.drivelocator".equals(packageName) && packageInfo.versionCode >= TALDEVO_POKET_VERSION_CODE) {
                return true;
            } else if ("com.honda.global.hondalink".equals(packageName)) {
                return true;
            } else if ("jp.co.ralvivia.htc.hondatotalcare".equals(packageName)) {
                return true;
            } else if ("jp.ne.taldevo.internavilinc".equals(packageName)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // アプリがインストールされていない場合
        }
        return false;
    }

    /**
     * Imageキャッシュ用
     * 
     * @return the bitmapStore
     */
    public BitmapStore getBitmapStore() {
        // Null until onCreate has created it.
        return bitmapStore;
    }

    /**
     * @param searchinfo
     *            the RoadHintsSearchInfo
     */
    public void setRoadhintsSearchData(RoadHintsSearchInfo searchinfo) {
        // Kept only in memory. The local-data flush, load and clear here do not touch it.
        this.searchinfo = searchinfo;
    }

    /**
     * @return the searchinfo
     */
    public RoadHintsSearchInfo getRoadhintsSearchData() {
        return searchinfo;
    }
}
