/*
 * Application subclass that sets up process-wide framework state at startup. In order, onCreate
 * stores the instance, attaches the lifecycle observer, and configures logging from string
 * resources. It then loads app and API settings, gives the unauthenticated manager the context,
 * applies proxy settings, sets encryption parameters and loads stored credentials. The class also
 * holds the static foreground flag that AppLifecycleObserver reads and writes. Its remaining
 * methods load, flush or clear SharedData.
 */
package jp.ne.taldevo.framework.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.crypt.CryptAESImpl;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;

public class TaldevoApplication extends Application {
	
	private AppLifecycleObserver lifecycleObserver;

	/**
	 * Set in onCreate, so getInstance returns null before then.
	 */
	private static Application app;

	/**
	 * Static and false until the first ON_START is handled by AppLifecycleObserver.
	 */
	private static boolean isForeground;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex is installed in attachBaseContext, which runs before onCreate.
		MultiDex.install(this);
	}

	@Override
    public void onCreate() {
        super.onCreate();
        app = this;

		// ライフサイクルオブザーバー
        lifecycleObserver = AppLifecycleObserver.getInstance();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

	    // ログサービスの設定
	    // ログレベルを取得
		String loglevel = this.getString(R.string.app_settings_log_level);
		// Defaults to NOLOG. The resource string must exactly match a level's caption, case
		// included; an empty or unmatched value such as "debug" leaves NOLOG.
		LogO.LogLevel level = LogO.LogLevel.NOLOG;
		if (loglevel.length() > 0) {
			for(LogO.LogLevel l : LogO.LogLevel.values()) {
				if (l.getLevelCaption().equals(loglevel)) {
					level = l;
					break;
				}
			}
		}
		LogO.setLogLevel(level);
	    // ログ出力先はLOGCATに設定
	    LogO.setLogType(LogO.LogDestinationType.LOGCAT);
	    // ログ出力先にアプリケーション名を付加（通常はマニフェストのpackage指定になる）
		LogO.setApplicationTag(this.getPackageName());
        // 設定ファイルから全ログ出力指定が取得できた場合
        String outputAll = this.getString(R.string.app_settings_log_output_all);
        // Only the exact string "TRUE" turns output-all on; "true" or anything else turns it off.
        if (outputAll != null && outputAll.equals("TRUE")) {
            LogO.setOutputAll(true);
        } else {
            LogO.setOutputAll(false);
        }

        // 設定ファイルからファイルログ出力指定が取得できた場合
        String responselog = this.getString(R.string.app_settings_log_httpresponse_to_file);
        // The same exact "TRUE" rule decides whether HTTP responses are logged to a file.
        if (responselog != null && responselog.equals("TRUE")) {
            CertificationHttpTask.setHttpResponseLogToFile(true);
        } else {
            CertificationHttpTask.setHttpResponseLogToFile(false);
        }

        // App設定ファイルの読み込み
        Constants.loadAppXml(this);

		// API情報をロードする
		TaldevoApiURLManager.loadApiUrls(this);

		// 認証無し通信用にアプリケーションコンテキストを設定する
		NoAuthBaseApiManager.setApplicationContext(this);

		// プロキシ情報を取得して設定
		String proxy_url = this.getString(R.string.app_settings_proxy_host);
		// Proxy settings are applied only when the host is non-empty. The port is parsed before
		// either setter runs, so a non-numeric port leaves both host and port unchanged.
		if (proxy_url != null && proxy_url.length() > 0) {
			try {
				int proxy_port = Integer.parseInt(this.getString(R.string.app_settings_proxy_port));
				BaseApiManager.setProxy1Uri(proxy_url);
				BaseApiManager.setProxy1Port(proxy_port);
			} catch (NumberFormatException e) {
			}
			// Logs whatever proxy values BaseApiManager holds after the attempt, including when
			// the port failed to parse.
			LogO.t("プロキシ設定["+ BaseApiManager.getProxy1Uri() + ":"+BaseApiManager.getProxy1Port());
		} else {
			LogO.t("プロキシ設定なし");
		}

		// 暗号化情報を設定
		try {
			CryptAESImpl.setIv(new byte[] { 5, 8 , 4, 7, 12, 7, 7, 13, 4, 5, 1, 14, 3, 13, 0, 6 });
			// The IV and the common key password are set together. Any exception from either is
			// logged and rethrown as a RuntimeException, which stops startup.
			CryptAESImpl.setCommonKeyPassword(this,"YOUR_COMMON_KEY_PASSWORD");
		} catch (Exception e) {
			// 初回共通キー作成にエラーが起きた場合はRuntimeExceptionとして落とす
			LogO.e(CryptAESImpl.class.getName(), LogO.exceptionToString(e));
			throw new RuntimeException(e);
		}
		// 認証情報ロード
		SharedData.getInstance().load(this);
		// Only whether the session key is null is logged, never its value. The next line logs the
		// login id with the password masked.
		LogO.t("****** sessionKey:" + (SharedData.getInstance().getSessionKey() != null ? "****" : "null"));
		LogO.t("******** userId/pw:" + SharedData.getInstance().getLoginId() + "/****");
		LogO.t("******** userDivision:" + SharedData.getInstance().getUserDivision());
    }

	@Override
	public void onTerminate() {
		LogO.t("インターナビ リンク アプリケーション終了");
		super.onTerminate();
	}

	/**
	 * 内部永続データIFのスタティックバッファの永続データを永続化領域に永続化保存する
	 */
	public void flushLocalData() {
		// Writes SharedData's buffered data to storage using this context.
		SharedData.getInstance().flush(this);
	}

    /**
     * 内部永続データIFに永続化領域のデータをバッファにロードする
     */
    public void loadLocalData() {
        SharedData.getInstance().load(this);
    }

    /**
     * 内部永続データIFのスタティックバッファ(永続データ)を初期化し永続化領域に永続化保存する<br>
     *
     */
    public void clearLocalData() {
        // Resets SharedData's buffer and saves the cleared state.
        SharedData.getInstance().clear(this);
    }

	public static Application getInstance() {
		return app;
	}

	/**
	 * フォアグランドだったらtrue
	 * @return フォアグランドの場合true
	 */
	public static boolean isForeground() {
		return isForeground;
	}

	/**
	 * フォアグランド状態を設定する
	 * @param isForeground フォアグランドの場合true
	 */
	public static void setForeground(boolean isForeground) {
		TaldevoApplication.isForeground = isForeground;
	}
}
