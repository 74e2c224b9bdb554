/*
 * Static helpers shared by screens: an empty-string test, the app version name read from
 * PackageManager, the Application cast to TaldevoLincApplication, and a navi membership check
 * handed to CheckNaviService.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.ne.taldevo.framework.util.CheckNaviService;
import jp.ne.taldevo.framework.util.LogO;

/**
 * 画面共通の小さな処理
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * 文字列に値があるかを判定する
     * @param value 判定する文字列
     * @return null でも空文字でもなければ true
     */
    public static boolean nullChecker(String value) {
        // Whitespace counts as a value, so " " returns true.
        return value != null && value.length() > 0;
    }

    /**
     * アプリのバージョン名を取得する
     * @param context コンテキスト
     * @return バージョン名(取得できなければ空文字)
     */
    public static String getAppVer(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null in PackageInfo, so that case and a failed package lookup
            // both give an empty string.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            LogO.w(e.getMessage());
            return "";
        }
    }

    /**
     * アプリケーションクラスを取得する
     * @param activity 呼び出し元アクティビティ
     * @return アプリケーションクラス
     */
    public static TaldevoLincApplication getApplicationData(Activity activity) {
        // Throws ClassCastException if the manifest names another Application class.
        return (TaldevoLincApplication) activity.getApplication();
    }

    /**
     * ナビサービスを利用できる会員かを判定する
     * @return 利用できる場合 true
     */
    public static boolean checkNaviMember() {
        return CheckNaviService.isUseingNaviService();
    }
}
