/*
 * Runs the authentication API call and turns its result headers into statuses and saved session
 * values. start, or startInitialPassword with a login id and password, reads an ID token through
 * CIAMAuthenticate, builds a TaldevoAuthenticateRequest and runs a TaldevoAuthenticateTask with
 * this object as delegate. With no token, or when setupManager refuses the request, it reports an
 * error at once instead. didReceiveResponse decodes the task's TaldevoAuthenticateResponse into
 * the enum fields and saves the session key, web app key, HTC flag, URL and user division. It
 * always ends in fireReceiveEvent, which turns any non-success result into apiResultCode -5 before
 * the base class notifies; callers then read the outcome through the getters.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.Date;

import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;

/**
 * 認証APIインタフェースクラス
 */
public class TaldevoAuthenticate extends NoAuthBaseApiManager {

    /**
     * 認証結果
     */
    public enum TaldevoAuthenticatorStatus {
        /**
         * Outcomes exposed through getResult; didReceiveResponse maps the int codes below onto
         * these constants, and no server code maps to TaldevoAuthenticatorStatusNewIdAddError
         * there.
         */
        TaldevoAuthenticatorStatusError,
        TaldevoAuthenticatorStatusSuccess,
        TaldevoAuthenticatorStatusFailed,
        TaldevoAuthenticatorStatusLockout,
        TaldevoAuthenticatorStatusExpire,
        TaldevoAuthenticatorStatusTransitionEnd,
        TaldevoAuthenticatorStatusOldIdUnavailable,
        TaldevoAuthenticatorStatusNewIdAddError;

        /**
         * エラー
         */
        public static final int ERROR = 0;
        /**
         * 正常
         */
        public static final int SUCCESS = 1;
        /**
         * 認証失敗
         */
        public static final int FAILED = 2;
        /**
         * ロックアウト
         */
        public static final int LOCKOUT = 3;
        /**
         * サービス期限切れ(HTCサービス期限切れ or インターナビ・プレミアムクラブ会員の認証用ID期限切れ)
         */
        public static final int Expire = 4;
        /**
         * 暫定ID移行済
         */
        public static final int Transiton = 5;
        /**
         * 該当ID無し(IDが存在しない)
         */
        public static final int Unavailable = 6;
    }

    /**
     * エラーコード
     */
    public enum TaldevoAuthenticatorErrorCode {
        /**
         * ErrorCodeParam is set for a missing ID token and for a server code equal to PARAM
         * ("01"); ErrorCodeInternal for any other non-null server code; ErrorCodeNetworkDisable
         * only when setupManager refuses the request.
         */
        ErrorCodeParam,
        ErrorCodeInternal,
        ErrorCodeNetworkDisable;

        /**
         * 不正なパラメータ
         */
        public static final String PARAM = "01";

        /**
         * 内部エラー
         */
        public static final String INTERNAL = "02";

        /**
         * ネットワークに接続されていない.
         */
        public static final String NETWORK_DISABLE = "-1";
    }

    /**
     * 認証結果詳細
     */
    public enum TaldevoAuthenticatorAuthNoData {
        /**
         * Set only when the X-Ciam-Auth-Nodata header equals Nodata ("1"); the result is then
         * Success and no other header is decoded.
         */
        TaldevoAuthenticatorAuthNoDataNodata;

        /**
         * レスポンスデータが存在しない.
         */
        public static final String Nodata = "1";
    }

    /**
     * ユーザ区分クラス
     */
    public enum TaldevoAuthenticatorUserDivision {
        /**
         * Decoded from the user-division header, whose integers 0 to 5 match the constants below;
         * the decoded value is also written to SharedData.
         */
        TaldevoAuthenticatorUserDivisionWeb,
        TaldevoAuthenticatorUserDivisionMobile,
        TaldevoAuthenticatorUserDivisionPremium,
        TaldevoAuthenticatorUserDivisionQQCall,
        TaldevoAuthenticatorUserDivisionLite,
        TaldevoAuthenticatorUserDivisionMoto;

        /**
         * Web会員
         */
        public static final int WEB = 0;

        /**
         * モバイル会員
         */
        public static final int MOBILE = 1;

        /**
         * プレミアム会員
         */
        public static final int PREMIUM = 2;

        /**
         * QQ呼
         */
        public static final int QQCALL = 3;

        /**
         * Litein約有
         */
        public static final int LITE = 4;

        /**
         * モトナビ会員
         */
        public static final int MOTO = 5;
    }

    /**
     * 認証ID区分
     */
    public enum TaldevoAuthenticatorIdClass {
        /**
         * Decoded from the id-class header; TaldevoAuthenticatorIdClassNone covers both a missing
         * header and any number outside 0 to 4.
         */
        TaldevoAuthenticatorIdClassNewId,
        TaldevoAuthenticatorIdClassProvisionalId,
        TaldevoAuthenticatorIdClassOldId,
        TaldevoAuthenticatorIdClassOldIdNoMail,
        TaldevoAuthenticatorIdClassTrialId,
        TaldevoAuthenticatorIdClassNone;

        /**
         * 設定なし
         */
        public static final int NONE = -1;

        /**
         * 新認証ID
         */
        public static final int NEW_ID = 0;

        /**
         * 暫定認証ID
         */
        public static final int PROVISIONAL_ID = 1;

        /**
         * 旧認証ID
         */
        public static final int OLD_ID = 2;

        /**
         * 旧認証ID（メール連携無）
         */
        public static final int OLD_ID_NOMAIL = 3;

        /**
         * トライアル認証ID
         */
        public static final int TRIAL_ID = 4;
    }

    /**
     * L30データなし
     */
    public enum TaldevoAuthenticatorHtcCarNoData {
        /**
         * Set only when the X-Htc-Car-Nodata header equals Nodata ("1"); any other value leaves
         * htcCarNoData as it was, null on a fresh instance.
         */
        TaldevoAuthenticatorAuthHtcCarNoData;

        /**
         * L30データなし
         */
        public static final String Nodata = "1";
    }


    /**
     * Web app auth key read on a success status only; it is saved when non-empty or when the raw
     * user-division header is "5".
     */
    protected String authKey;
    /**
     * Starts empty so getWebAppAuthKey returns a string before any response; every numeric-status
     * response overwrites it with the header value, which is null when the header is absent.
     */
    private String webAppAuthKey = "";
    /**
     * The HTC flag, web app URL and session key are filled from a success response only, and each
     * is saved when non-empty.
     */
    protected String htcFlag;
    protected String webAppUrl;
    protected String sessionKey;

    /**
     * Defaults to Error so an instance whose call never completed does not report success.
     */
    protected TaldevoAuthenticatorStatus result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
    private TaldevoAuthenticatorUserDivision userDivision;
    protected TaldevoAuthenticatorAuthNoData authNodata;
    private TaldevoAuthenticatorIdClass idClass;
    protected TaldevoAuthenticatorErrorCode errorCode;
    protected TaldevoAuthenticatorHtcCarNoData htcCarNoData;
    /**
     * Used only to create the CIAMAuthenticate that supplies the ID token.
     */
    private Context context;

    public TaldevoAuthenticate(Context context) {
        this.context = context;
    }

    /**
     * Starts token-only authentication. Each path ends in one notification: fireReceiveEvent right
     * away for a missing token (apiResultCode -5, ErrorCodeParam) or a refused setupManager (-3,
     * ErrorCodeNetworkDisable); otherwise the task runs and reports to this object.
     */
    @Override
    public void start() {
        String url = TaldevoApiURLManager.getUrlAuthenticate();
        ///認証APIへのリクエストオブジェクト(クエリ-パラメータ,ヘッダ-データ)
        String idToken = getIdToken();
        LogO.t("AuthenticateStart/idToken exists:" + (idToken != null && idToken.length() > 0));
        // An empty token counts as missing, the same as null.
        if (idToken != null && idToken.length() > 0) {
            TaldevoAuthenticateRequest request = new TaldevoAuthenticateRequest(idToken);
            request.setUriString(url);
            task = new TaldevoAuthenticateTask();
            if (setupManager(request) == false) {

                // Because apiResultCode is non-zero here, fireReceiveEvent passes -3 through
                // unchanged; result and errorCode are set first so listeners can read them.
                apiResultCode = -3;
                result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                this.errorCode = TaldevoAuthenticatorErrorCode.ErrorCodeNetworkDisable;
                this.fireReceiveEvent();
                return;
            }
            // The delegate must be set before execute so the finished task reports back to this
            // object.
            task.setDelegate(this);
            task.execute(request); ////Taskのdoinvackgroudを通して、非同期で通信
        } else {
            // -5 with ErrorCodeParam; fireReceiveEvent leaves this non-zero code as it is.
            apiResultCode = -5;
            result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
            this.errorCode = TaldevoAuthenticatorErrorCode.ErrorCodeParam;
            this.fireReceiveEvent();
        }
    }

    /**
     * Same flow and error codes as start, but the request also carries the login id and password,
     * which TaldevoAuthenticateRequest sends as extra headers when non-null.
     */
    public void startInitialPassword(String id, String password) {

        String url = TaldevoApiURLManager.getUrlAuthenticate();
        //認証APIへのリクエストオブジェクト(クエリ-パラメータ,ヘッダ-データ)
        String idToken = getIdToken();
        LogO.t("AuthenticateStart/idToken exists:" + (idToken != null && idToken.length() > 0));
        if (idToken != null && idToken.length() > 0) {
            TaldevoAuthenticateRequest request = new TaldevoAuthenticateRequest(idToken, id, password);
            request.setUriString(url);
            task = new TaldevoAuthenticateTask();
            if (setupManager(request) == false) {
                apiResultCode = -3;
                result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                this.errorCode = TaldevoAuthenticatorErrorCode.ErrorCodeNetworkDisable;
                this.fireReceiveEvent();
                return;
            }
            task.setDelegate(this);
            task.execute(request); //Taskのdoinvackgroudを通して、非同期で通信
        } else {
            apiResultCode = -5;
            result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
            this.errorCode = TaldevoAuthenticatorErrorCode.ErrorCodeParam;
            this.fireReceiveEvent();
        }
    }

    /**
     * Builds a token-only request from a freshly read ID token; unlike start, it neither checks
     * for a missing token nor sets the URL.
     */
    protected TaldevoAuthenticateRequest getHttpRequest() {
        String idToken = getIdToken();
        return new TaldevoAuthenticateRequest(idToken);
    }

    /**
     * A new CIAMAuthenticate is created on each call; nothing is cached here, so each start reads
     * the token anew.
     */
    protected String getIdToken() {
        return new CIAMAuthenticate(context).getIdToken();
    }

    /**
     * Decodes the finished task. super.didReceiveResponse runs first, and any non-zero
     * apiResultCode afterwards skips decoding and only notifies. Checks run in order: the no-data
     * header, the status header, then error code, user division, service end date, web app key, id
     * class and HTC car no-data. Each path calls fireReceiveEvent once, except a task of another
     * type, which falls through with no notification.
     */
    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);
        if (this.apiResultCode == 0) {
            if (task instanceof TaldevoAuthenticateTask) {
                TaldevoAuthenticateTask at = (TaldevoAuthenticateTask) task;
                TaldevoAuthenticateResponse res = (TaldevoAuthenticateResponse) at.getResponse();
                String authStatus = ((TaldevoAuthenticateResponse) at.getResponse()).getAuthStatus();
                // The no-data flag wins over everything else: with "1" the result is Success
                // whatever the status header says, and no keys are saved.
                if (authStatus != null && authStatus.equals("1")) {
                    // データなし
                    this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess;
                    this.authNodata = TaldevoAuthenticatorAuthNoData.TaldevoAuthenticatorAuthNoDataNodata;
                    this.fireReceiveEvent();
                    return;
                }

                String strResult = ((TaldevoAuthenticateResponse) at.getResponse()).getStatus();
                // A missing or empty status header makes the result Error without reading any
                // other header.
                if (strResult != null && strResult.length() > 0) {

                    // 結果
                    int status = Integer.parseInt(strResult);
                    // The status header must be a decimal integer matching the int codes of
                    // TaldevoAuthenticatorStatus. Any other number falls to Error.
                    switch (status) {
                        // Success is provisional: each required value below that is missing
                        // downgrades result to Error, while values read before it stay saved.
                        // Example: session key "abc" with an empty HTC flag saves "abc", then sets
                        // Error, and fireReceiveEvent reports apiResultCode -5.
                        case TaldevoAuthenticatorStatus.SUCCESS:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess;

                            // セッション、認証キー
                            this.sessionKey = ((TaldevoAuthenticateResponse) at.getResponse()).getSessionKey();
                            if (this.sessionKey != null && this.sessionKey.length() > 0) {
                                // セッション
                                saveSessionKey(this.sessionKey);
                                this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess;
                            } else {
                                this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                            }

                            this.authKey = ((TaldevoAuthenticateResponse) at.getResponse()).getWebAppAuthKey();
                            // A missing key is accepted only when the raw user-division header is
                            // "5", the MOTO division code.
                            if ((this.authKey != null && this.authKey.length() > 0)||"5".equals(res.getUserDivision())) {
                                saveWebAuthKey(this.authKey);
                            } else {
                                this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                            }

                            this.htcFlag = ((TaldevoAuthenticateResponse) at.getResponse()).getHtcFlag();
                            if (this.htcFlag != null && this.htcFlag.length() > 0) {
                                saveHtcFlag(this.htcFlag);
                            } else {
                                this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                            }

                            this.webAppUrl = ((TaldevoAuthenticateResponse) at.getResponse()).getWebAppURL();
                            if (this.webAppUrl != null && this.webAppUrl.length() > 0) {
                                saveWebAppUrl(this.webAppUrl);
                            } else {
                                this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                            }
                            break;

                        case TaldevoAuthenticatorStatus.FAILED:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusFailed;
                            break;

                        case TaldevoAuthenticatorStatus.LOCKOUT:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusLockout;
                            break;

                        case TaldevoAuthenticatorStatus.Expire:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusExpire;
                            break;

                        case TaldevoAuthenticatorStatus.Transiton:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusTransitionEnd;
                            break;

                        case TaldevoAuthenticatorStatus.Unavailable:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusOldIdUnavailable;
                            break;

                        default:
                            this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                            break;
                    }

                    // Read for every numeric status, success included; any non-null code other
                    // than "01" becomes ErrorCodeInternal, for example "02" or "99". The local
                    // variable shadows the field, hence this.errorCode.
                    String errorCode = ((TaldevoAuthenticateResponse) at.getResponse()).getErrorCode();
                    if (errorCode != null) {
                        if (errorCode.equals(TaldevoAuthenticatorErrorCode.PARAM)) {
                            this.errorCode = TaldevoAuthenticatorErrorCode.ErrorCodeParam;
                        } else {
                            this.errorCode = TaldevoAuthenticatorErrorCode.ErrorCodeInternal;
                        }
                    }

                    // ユーザー区分
                    String strDivision = ((TaldevoAuthenticateResponse) at.getResponse()).getUserDivision();
                    // A number outside 0 to 5 matches no case, so userDivision keeps its earlier
                    // value, null on a fresh instance, and that value is what gets saved.
                    if (strDivision != null && strDivision.length() > 0) {
                        int value = Integer.parseInt(strDivision);
                        switch (value) {
                            case TaldevoAuthenticatorUserDivision.WEB:
                                this.userDivision = TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionWeb;
                                break;

                            case TaldevoAuthenticatorUserDivision.MOBILE:
                                this.userDivision = TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMobile;
                                break;

                            case TaldevoAuthenticatorUserDivision.PREMIUM:
                                this.userDivision = TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionPremium;
                                break;
                            case TaldevoAuthenticatorUserDivision.QQCALL:
                                this.userDivision = TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionQQCall;
                                break;

                            case TaldevoAuthenticatorUserDivision.LITE:
                                this.userDivision = TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionLite;
                                break;

                            case TaldevoAuthenticatorUserDivision.MOTO:
                                this.userDivision = TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMoto;
                                break;

                        }
                        saveUserDivision(this.userDivision);
                    }

                    // serviceEndDate is a field declared outside this class; the response hands it
                    // over already parsed into a Date, or null.
                    this.serviceEndDate = ((TaldevoAuthenticateResponse) at.getResponse()).getServieEndDate();

                    // Copied for every numeric status, so a failed login also replaces
                    // webAppAuthKey with the header value.
                    this.webAppAuthKey = ((TaldevoAuthenticateResponse) at.getResponse()).getWebAppAuthKey();

                    // A missing or empty header yields TaldevoAuthenticatorIdClassNone, like an
                    // unknown number does.
                    if (((TaldevoAuthenticateResponse) at.getResponse()).getIdClass() != null &&
                            ((TaldevoAuthenticateResponse) at.getResponse()).getIdClass().length() > 0) {
                        int value = Integer.parseInt(((TaldevoAuthenticateResponse) at.getResponse()).getIdClass());
                        switch (value) {
                            case TaldevoAuthenticatorIdClass.NEW_ID:
                                this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassNewId;
                                break;

                            case TaldevoAuthenticatorIdClass.PROVISIONAL_ID:
                                this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId;
                                break;

                            case TaldevoAuthenticatorIdClass.OLD_ID:
                                this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassOldId;
                                break;

                            case TaldevoAuthenticatorIdClass.OLD_ID_NOMAIL:
                                this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassOldIdNoMail;
                                break;

                            case TaldevoAuthenticatorIdClass.TRIAL_ID:
                                this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassTrialId;
                                break;

                            default:
                                this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassNone;
                                break;
                        }
                    } else {
                        this.idClass = TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassNone;
                    }

                    // Only the exact value "1" sets the flag; empty or other values leave the
                    // field untouched.
                    if (((TaldevoAuthenticateResponse) at.getResponse()).getHtcCarNoData() != null &&
                            !((TaldevoAuthenticateResponse) at.getResponse()).getHtcCarNoData().isEmpty()) {
                        if (((TaldevoAuthenticateResponse) at.getResponse()).getHtcCarNoData().equals(TaldevoAuthenticatorHtcCarNoData.Nodata)) {
                            this.htcCarNoData = TaldevoAuthenticatorHtcCarNoData.TaldevoAuthenticatorAuthHtcCarNoData;
                        }
                    }

                    this.fireReceiveEvent();
                } else {
                    this.result = TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusError;
                    this.fireReceiveEvent();
                }
            }
        } else {
            // The base class reported a failure: result keeps its current value, Error unless set
            // earlier, and fireReceiveEvent passes the non-zero code through.
            this.fireReceiveEvent();
        }
    }

    /**
     * The session key goes to both SharedData and PushData, so the two stores hold the same key
     * after a success.
     */
    protected void saveSessionKey(String sessionKey) {
        SharedData.getInstance().setSessionKey(sessionKey);
        PushData.getInstance().setSessionKey(sessionKey);
    }

    /**
     * Each protected saver writes one value to the SharedData singleton; a subclass can override
     * them to keep values elsewhere.
     */
    protected void saveUserDivision(TaldevoAuthenticatorUserDivision userdivision) {
        SharedData.getInstance().setUserDivision(userdivision);
    }

    protected void saveWebAuthKey(String webAuthKey) {
        SharedData.getInstance().setWebAppAuthKey(webAuthKey);
    }

    protected void saveHtcFlag(String htcFlag) {
        SharedData.getInstance().setHtcFlag(htcFlag);
    }

    protected void saveWebAppUrl(String webAppUrl) {
        SharedData.getInstance().setWebAppUrl(webAppUrl);
    }

    /**
     * Normalises the outcome before notifying: with apiResultCode 0, any result other than Success
     * sets apiResultCode to -5 and copies result into authenticatorStatus, the field
     * getAuthenticatorStatus returns. Non-zero codes such as -3 pass through and
     * authenticatorStatus is not touched. Example: server status 3 gives Lockout, then
     * apiResultCode -5 and authenticatorStatus Lockout.
     */
    @Override
    protected void fireReceiveEvent () {
        if (this.apiResultCode == 0) {
            switch (this.result) {
                case TaldevoAuthenticatorStatusSuccess:
                    break;
                case TaldevoAuthenticatorStatusError:
                case TaldevoAuthenticatorStatusFailed:
                case TaldevoAuthenticatorStatusLockout:
                case TaldevoAuthenticatorStatusExpire:
                case TaldevoAuthenticatorStatusTransitionEnd:
                case TaldevoAuthenticatorStatusOldIdUnavailable:
                case TaldevoAuthenticatorStatusNewIdAddError:
                default:
                    this.apiResultCode = -5;
                    this.authenticatorStatus = this.result;
                    break;
            }
        }
        super.fireReceiveEvent();
    }

    /**
     * セッションキー.
     */
    public String getSessionKey() {
        // Set only from a success response; null before one.
        return sessionKey;
    }

    /**
     * ユーザ区分.
     */
    public TaldevoAuthenticatorUserDivision getUserDivision() {
        return userDivision;
    }

    /**
     * Webアプリ認証キー.
     */
    public String getWebAppAuthKey() {
        // Returns the header value of the last numeric-status response, or the initial empty
        // string before one.
        return webAppAuthKey;
    }

    /**
     * Webアプリ認証キー.
     */
    public void setWebAppAuthKey(String webAppAuthKey) {
        this.webAppAuthKey = webAppAuthKey;
    }

    /**
     * @return idClass
     */
    public TaldevoAuthenticatorIdClass getIdClass() {
        return idClass;
    }

    /**
     * idClass
     *
     * @param idClass idClass
     */
    public void setIdClass(TaldevoAuthenticatorIdClass idClass) {
        this.idClass = idClass;
    }

    /**
     * @return String
     */
    public String getWebAppUrl() {
        return webAppUrl;
    }

    /**
     * 認証結果
     *
     * @return IternaviAuthenticator#TaldevoAuthenticatorStatus
     */
    public TaldevoAuthenticatorStatus getResult() {
        // Meaningful after fireReceiveEvent; before any response it is Error.
        return result;
    }

    /**
     * 認証結果
     *
     * @param result IternaviAuthenticator#TaldevoAuthenticatorStatus
     */
    public void setResult(TaldevoAuthenticatorStatus result) {
        this.result = result;
    }

    /**
     * 認証結果詳細
     */
    public TaldevoAuthenticatorAuthNoData getAuthNodata() {
        return authNodata;
    }

    /**
     * L30データなし
     */
    public TaldevoAuthenticatorHtcCarNoData getHtcCarNoData() {
        return htcCarNoData;
    }

    /**
     * @return errorCode
     */
    public TaldevoAuthenticatorErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public Date getServiceEndDate() {
        // Parsed by the response from the service-end-date header; null when absent or before a
        // response.
        return serviceEndDate;
    }

    @Override
    public TaldevoAuthenticatorStatus getAuthenticatorStatus() {
        // Set only by fireReceiveEvent, for a non-success result while apiResultCode is 0.
        return authenticatorStatus;
    }
}

// EOF
