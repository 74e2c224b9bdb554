/*
 * Adds gateway-driven automatic re-authentication on top of NoAuthBaseApiManager. When
 * autoAuthenticate is on, setupManager attaches the stored session key, and didReceiveResponse
 * reads the X-Smartp-Appgw-Status header to map gateway outcomes onto ApiError codes. An auth
 * error, or a failure carrying the parameter error code, mutes events and starts a renewal chain.
 * receiveEvent then walks that chain and finally calls start() again. The authenticator from the
 * chain is kept to answer status and service-end-date queries.
 */
package jp.ne.taldevo.framework.api.abstracts;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.CheckNaviService;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.PurchaseManager;
import jp.ne.taldevo.framework.util.SetPurchaseDate;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public abstract class BaseApiManager extends NoAuthBaseApiManager
        implements ManagerIF,ApiDelegateIF, ManagerListenerIF {

    /**
     * Compared with getAppId() after a successful renewal; only this app, with the navigation
     * service in use, refreshes purchase data before retrying.
     */
    private final String APP_DRIVELOCATOR = "taldevo.android.drivelocator";

    /**
     * authTimeCount is only ever incremented, so with the value 1 an instance renews at most once
     * in its lifetime and later auth errors end as ApiErrorCodeGwAuthError.
     */
    private static final int AUTO_AUTHENTICATE_LOOP_MAX = 1;
    /** ゲートウェイからの認証エラーを受信した回数 */
    private int authTimeCount = 0;
    /** ゲートウェイが返す定数 */
    public enum TaldevoGatewayStatus{
        ErrorCodeFailed,
        ErrorCodeAuthError,
        ErrorCodeOouOfVerson;

        /** 認証エラー **/
        public static final int AUTHERROR = 2;
        /** 失敗 **/
        public static final int FAILED = 0;
        /** メンテナンス中 **/
        public static final int MAINTENANCE = 4;
        /** バージョン古すぎ **/
        public static final int OUTOFVERSION = 3;
    }
    /** ゲートウェイが返すエラーコード */
    public enum TaldevoGatewayErrorCode{
        ErrorCodeParam,
        ErrorCodeInternal;

        public static final String INTERNAL = "02";
        public static final String PARAM = "01";
    }
    /**
     * Off by default; when false no session key is injected, gateway headers are ignored and the
     * TaldevoAuthenticate branch of receiveEvent is skipped.
     */
    private boolean autoAuthenticate = false;
    private PurchaseManager optionManagerApi = null;
    private TaldevoAuthenticate apicon = null;
    private Context context;
    /** 認証中かのフラグ */
    protected boolean authenticateConnecting = false;

    protected Context getContext() {
        return context;
    }

    /**
     * Base setup runs first so the request already has app id, agent and version; the connectivity
     * result from the base is returned unchanged.
     */
    protected boolean setupManager(CertificationHttpRequest req) {
        boolean result = super.setupManager(req);

        if (autoAuthenticate) {
            String sessionKey = SharedData.getInstance().getSessionKey();
            req.setSessionKey(sessionKey);
        }

        // 再取得は終わってるのでfalse
        authenticateConnecting = false;
        return result;
    }


    public BaseApiManager(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * The base call first copies the task's result code and version message, so the header checks
     * below only override apiResultCode for gateway outcomes.
     */
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);

            if (autoAuthenticate) {
                // A missing HTTP response or absent status header leaves the task's own result
                // code in place.
                HttpResponse response = task.getResponse().getHttpResponse();
                if (response != null) {
                    Header[] headerDatas
                            = response.getHeaders("X-Smartp-Appgw-Status");
                    if (headerDatas != null && 0 < headerDatas.length) {
                        LogO.t("ゲートウェイエラー:" + headerDatas[0].toString());
                        // The header value must be numeric or Integer.parseInt throws
                        // NumberFormatException. Example: "3" matches OUTOFVERSION and yields
                        // ApiErrorOutOfVersion (-6).
                        String status = headerDatas[0].getValue();
                        // 認証エラー
                        if (Integer.parseInt(status) == TaldevoGatewayStatus.AUTHERROR) {
                            // Once the single allowed renewal has been used, another auth error
                            // stops retrying and reports ApiErrorCodeGwAuthError (-1).
                            if (authTimeCount < AUTO_AUTHENTICATE_LOOP_MAX) {
                                authTimeCount++;
                                // Silences fireReceiveEvent until TaldevoAuthenticate reports
                                // back, so listeners do not see this failed attempt.
                                acceptEventNotification = false;
                                CIAMAuthenticate ciamAuthenticate = new CIAMAuthenticate(getContext());
                                ciamAuthenticate.addManagerListener(this);
                                // setupManager clears this flag when start() prepares the retried
                                // request.
                                authenticateConnecting = true;
                                // The renewal chain runs CIAMAuthenticate, then
                                // TaldevoAuthenticate, then optionally PurchaseManager, and
                                // finally start() again. See receiveEvent.
                                ciamAuthenticate.renew();
                            } else {
                                apiResultCode = ApiError.ApiErrorCodeGwAuthError;
                                return;
                            }
                            // バージョンエラー
                        } else if (Integer.parseInt(status) == TaldevoGatewayStatus.OUTOFVERSION) {
                            apiResultCode = ApiError.ApiErrorOutOfVersion;
                            versionErrorMessage = task.getVersionErrorMessage();
                            return;
                        } else if (Integer.parseInt(status) == TaldevoGatewayStatus.MAINTENANCE) {
                            apiResultCode = ApiError.ApiErrorMaintenance;
                            return;
                        } else if (Integer.parseInt(status) == TaldevoGatewayStatus.FAILED) {
                            // A failed status with error code "01" (PARAM) triggers the same
                            // single renewal as an auth error; "02" or a missing code falls
                            // through to ApiErrorCodeGwFailed.
                            Header[] errorCodeDatas = response.getHeaders("X-Smartp-Appgw-ErrorCode");
                            if (errorCodeDatas != null && 0 < errorCodeDatas.length) {
                                status = errorCodeDatas[0].getValue();
                                if (TaldevoGatewayErrorCode.PARAM.equals(status)) {
                                    if (authTimeCount < AUTO_AUTHENTICATE_LOOP_MAX) {
                                        authTimeCount++;
                                        acceptEventNotification = false;
                                        CIAMAuthenticate ciamAuthenticate = new CIAMAuthenticate(getContext());
                                        ciamAuthenticate.addManagerListener(this);
                                        authenticateConnecting = true;
                                        ciamAuthenticate.renew();
                                    } else {
                                        apiResultCode = ApiError.ApiErrorCodeGwAuthError;
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached for every status not returned above, including right after a
                        // renewal was started, so apiResultCode reads ApiErrorCodeGwFailed (-2)
                        // while the muted renewal runs.
                        apiResultCode = ApiError.ApiErrorCodeGwFailed;
                    }
            }
            }

    }


    /**
     * Each helper manager in the renewal chain reports here in turn; the branch is chosen by the
     * reporting manager's type.
     */
    public void receiveEvent(ManagerIF manager) {

        if (autoAuthenticate && manager instanceof TaldevoAuthenticate) {
            TaldevoAuthenticate imr = (TaldevoAuthenticate)manager;
            this.apicon = imr;
            // Notifications are re-enabled before branching so either the retried start() or the
            // failure path can reach listeners.
            acceptEventNotification = true;

                if(imr.getResult() == TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess) {
                    if(APP_DRIVELOCATOR.equals(getAppId()) && CheckNaviService.isUseingNaviService()){
                        optionManagerApi = new PurchaseManager(context);
                        optionManagerApi.setUse("1");
                        optionManagerApi.addManagerListener(this);
                        optionManagerApi.start();
                    }
                    else {
                        start();
                    }

                } else {
                // On a failed renewal, the authenticator's result code becomes this manager's
                // result and listeners are notified.
                apiResultCode = imr.getApiResultCode();
                this.fireReceiveEvent();
            }
			return;
        }
        else if(manager instanceof CIAMAuthenticate) {
            CIAMAuthenticate imr = (CIAMAuthenticate) manager;
            // -1, the same value as ApiErrorCodeGwAuthError, ends the chain and reports to
            // listeners; any other code continues with TaldevoAuthenticate.
            if(imr.getApiResultCode() == -1){
                apiResultCode = imr.getApiResultCode();
                acceptEventNotification = true;
                this.fireReceiveEvent();
                return;
            }

            TaldevoAuthenticate authenticate = new TaldevoAuthenticate(context);
            authenticate.addManagerListener(this);
            authenticate.start();
		}
        //購入状況の取得
        else if(manager instanceof PurchaseManager){
        	PurchaseManager pm = (PurchaseManager)manager;
        	// Purchase data is stored only when the lookup returned 0 (success); the original
        	// request is retried either way.
        	if(pm.getApiResultCode() == 0){
        		//購入情報の更新
        		jp.ne.taldevo.framework.appbilling.NaviServiceOptionManagerData key = pm.getPurchaseOptionDatasN();
        		jp.ne.taldevo.framework.appbilling.VicsServiceOptionManagerData value = pm.getPurchaseOptionDatasV();
        		SetPurchaseDate.setPurchaseUse(key, value);
        	}
    		start();
        }
		
    }

    public boolean isAutoAuthenticate() {
        return autoAuthenticate;
    }

    public void setAutoAuthenticate(boolean autoAuthenticate) {
        this.autoAuthenticate = autoAuthenticate;
    }

    /**
     * Reports success when no renewal has completed, since apicon stays null until
     * TaldevoAuthenticate reports back.
     */
    public TaldevoAuthenticate.TaldevoAuthenticatorStatus getAuthenticatorStatus() {
        if (this.apicon == null)
            return TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess;
        return apicon.getAuthenticatorStatus();
    }

    /**
     * Null until a renewal has completed.
     */
    public Date getServiceEndDate() {
		if (this.apicon == null)
			return null;
        return apicon.getServiceEndDate();
    }
	
	public String getVersionErrorMessage(){
		return versionErrorMessage;
    }

}
