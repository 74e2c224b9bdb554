/*
 * Common base for API managers: process-wide request settings in static fields, plus per-instance
 * timeout, result state and a listener set. A subclass implements start(), calls setupManager to
 * copy the static settings into its request and task and learn whether the device is online, and
 * receives didReceiveResponse when the task finishes. fireReceiveEvent then passes the manager to
 * each listener unless notifications are muted. cancel stops the task and drops all listeners.
 */
package jp.ne.taldevo.framework.api.abstracts;

import android.content.Context;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.util.Utility;

public abstract class NoAuthBaseApiManager implements ManagerIF, ApiDelegateIF {
	/**
	 * Shared by every manager instance and copied into each request by setupManager, so they
	 * should be set before any manager starts.
	 */
	protected static String appVer;
    protected static String productOwnId;
    protected static String appId;
    protected static String userAgent;
    /**
     * Used only for the connectivity check at the end of setupManager.
     */
    private static Context applicationContext;
    private static int proxy1Port;
    private static String proxy1Uri;
    protected CertificationHttpTask<?, ?> task;
    /**
     * Holds an ApiError code after didReceiveResponse; subclasses may overwrite it with gateway
     * outcomes.
     */
    protected int apiResultCode;
    // イベントが来ても無視するか否か
    protected boolean acceptEventNotification;
    //　HTTP通信のタイムアウト (10秒)　
    protected int timeOutSecond;
    /** リスナー登録 */
    private Set<ManagerListenerIF> listeners = new HashSet<ManagerListenerIF>();
    @Deprecated
    protected String errorMessage = null;
    public String versionErrorMessage = null;

    public TaldevoAuthenticate.TaldevoAuthenticatorStatus authenticatorStatus = TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess;
    public Date serviceEndDate = null;


    public NoAuthBaseApiManager(){
        super();
		this.acceptEventNotification = true;
		this.timeOutSecond = 10000;
	}


     /**
     * countListener::リスナー登録数取得
     * @param<br>
     *            無し
     * @return リスナー数 int：
     *
     */
    public int countManagerListeners() {
        return listeners.size();
    }

    /**
     * addListener::リスナー登録
     * @param ManagerListenerIF listener リスナー
     * @return void
     *
     */
    public void addManagerListener(ManagerListenerIF listener) {
		// Duplicates are found by equals before adding, so registering the same listener twice
		// keeps one entry.
		boolean exists = false;

    	for (ManagerListenerIF lis : listeners) {
    		if (lis.equals(listener)) {
    			exists = true;
    			break;
    		}
    	}
		if (false == exists) {
			listeners.add(listener);
		}
    }

    /**
     * removeListener::リスナー削除
     * @param ManagerListenerIF listener リスナー
     * @return void
     *
     */
    public void removeManagerListener(ManagerListenerIF listener) {
        listeners.remove(listener);
    }

    protected void fireReceiveEvent() {
		if ( this.acceptEventNotification ){
            // Iterating a copy lets a listener add or remove listeners, or cancel, during its
            // callback without a ConcurrentModificationException.
            for (ManagerListenerIF listener : new HashSet<ManagerListenerIF>(listeners)) {
                listener.receiveEvent(this);
            }
        }
    }

    /**
     * removeAllListener::リスナークリア
     * @return void
     *
     */
    private void removeAllManagerListener() {
        listeners.clear();
    }


    /**
     * cancel::通信中止
     * @return void
     *
     */
    public void cancel() {
        // An already cancelled task keeps its reference; listeners are cleared in every case, so a
        // cancelled manager notifies nobody afterwards.
        if (this.task != null) {
            if (this.task.isCancelled() == false) {
                this.task.cancel(true);
                this.task = null;
            }
        }
		// リスナーを全削除
        removeAllManagerListener();
    }

    /**
     * isConnecting::通信中チェック
     * @param<br>
     *            無し
     * @return 通信処理：true、未通信処理：false
     *
     */
    public boolean isConnecting() {
        // No task yet, or one cleared by cancel, counts as not connecting.
        if (this.task != null) {
            return this.task.isExecuting();
        }else{
            return false;
        }
    }

    /**
     * 通信準備処理
     *
     */
    public abstract void start();

    /**
     * Request fields are filled only for a non-null req and task settings only when task exists,
     * so the task should be created before this call. The return value is the network check, not
     * whether setup succeeded.
     */
    protected boolean setupManager(CertificationHttpRequest req) {

        if (req != null) {
            req.setAppId(appId);
            req.setUserAgent(userAgent);
			req.setAppVer(appVer);

            // A product owner id already on the request is kept; null or empty gets the shared
            // default.
            if (null == req.getProductOwnId() || true == req.getProductOwnId().isEmpty()) {
                req.setProductOwnId(productOwnId);
            }
        }

        if (this.task != null) {
            this.task.setProxy1Uri(proxy1Uri);
            this.task.setProxy1Port(proxy1Port);
            this.task.setConnectionTimeout(timeOutSecond);
            this.task.setResponseTimeout(timeOutSecond);
        }
        return Utility.isConnected(applicationContext);
    }

	public void didReceiveResponse(ApiTaskIF task){
        // Subclasses call this first and then refine apiResultCode.
        this.apiResultCode = task.getApiResultCode();
        this.versionErrorMessage = task.getVersionErrorMessage();
    }


    public static String getProxy1Uri() {
        return proxy1Uri;
    }


    public static void setProxy1Uri(String p1Uri) {
        proxy1Uri = p1Uri;
    }


    public static int getProxy1Port() {
        return proxy1Port;
    }


    public static void setProxy1Port(int p1Port) {
        proxy1Port = p1Port;
    }


    public static Context getApplicationContext() {
        return applicationContext;
    }


    public static void setApplicationContext(
            Context applicationContext) {
        NoAuthBaseApiManager.applicationContext = applicationContext;
    }


    public static String getUserAgent() {
        return userAgent;
    }


    public static void setUserAgent(String userAgent) {
        NoAuthBaseApiManager.userAgent = userAgent;
    }


    public static String getAppId() {
        return appId;
    }


    public static void setAppId(String appId) {
        NoAuthBaseApiManager.appId = appId;
    }


    public static String getAppVer() {
		return appVer;
	}


    public static void setAppVer(String appVer) {
        NoAuthBaseApiManager.appVer = appVer;
    }


    public int getApiResultCode() {
        return apiResultCode;
    }


    public int getTimeOutSecond() {
        return timeOutSecond;
    }


    /**
     * No range check; the value takes effect on both timeouts at the next setupManager.
     */
    public void setTimeOutSecond(int timeOutSeconde) {
        this.timeOutSecond = timeOutSeconde;
    }


	public String getVersionErrorMessage() {
		return versionErrorMessage;
	}

	public void setVersionErrorMessage(String message) {
		this.versionErrorMessage = message;
	}


    public static String getProductOwnId() {
        return productOwnId;
    }


    public static void setProductOwnId(String productOwnId) {
        NoAuthBaseApiManager.productOwnId = productOwnId;
    }

    /**
     * Always returns null, whatever errorMessage holds.
     */
    @Deprecated
    public String getErrorMessage() {
	    return null;
    }

}
