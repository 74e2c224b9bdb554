/*
 * Holds the authentication result as raw header strings for TaldevoAuthenticate to decode.
 * TaldevoAuthenticateTask creates one per request and fills each field from the header named by
 * the matching constant, so a missing header leaves null. Only the service end date is converted,
 * from yyyy-MM-dd text into a Date; every other field stays text, and numbers in it are parsed
 * later by TaldevoAuthenticate.
 */
package jp.ne.taldevo.framework.api;

import java.util.Date;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoAuthenticateResponse implements ApiResponseIF {

    private StatusLine responseStatus;
    private HttpResponse response;

    /**
     * Value of X-Smartp-Auth-Status, a decimal code that TaldevoAuthenticate parses and matches
     * against its status constants.
     */
    private String status;
    /**
     * Value of the X-Ciam-Auth-Nodata header, not of X-Smartp-Auth-Status; "1" means no data and
     * overrides the status code.
     */
    private String auth_status;

    private String sessionKey;
    private String errorCode;
    private String userDivision;
    private String webAppAuthKey;
    private String idClass;
    private String message;
    private String htcFlag;
    private String webAppUrl;
    private String htcCarNoData;

    private Date serviceEndDate;

    /**
     * Header names read by TaldevoAuthenticateTask; the no-data and HTC car no-data headers lack
     * the X-Smartp-Auth prefix despite their constant names.
     */
    public static final String X_SMARTP_AUTH_STATUS = "X-Smartp-Auth-Status";
    public static final String X_SMARTP_AUTH_NODATA = "X-Ciam-Auth-Nodata";
    public static final String X_SMARTP_AUTH_SESSIONKEY = "X-Smartp-Auth-SessionKey";
    public static final String X_SMARTP_AUTH_ERRORCODE = "X-Smartp-Auth-ErrorCode";
    public static final String X_SMARTP_AUTH_USERDIVISION = "X-Smartp-Auth-UserDivision";
    public static final String X_SMARTP_AUTH_SERVICEENDDATE = "X-Smartp-Auth-ServiceEndDate";
    public static final String X_SMARTP_AUTH_WEBAPPAUTHKEY = "X-Smartp-Auth-WebAppAuthKey";
    public static final String X_SMARTP_AUTH_IDCLASS = "X-Smartp-Auth-IdClass";
    public static final String X_SMARTP_AUTH_HTCFLAG = "X-Smartp-Auth-HtcFlag";
    public static final String X_SMARTP_AUTH_WEB_APP_URL = "X-Smartp-Auth-WebAppURL";
    public static final String X_SMARTP_AUTH_HTC_CAR_NODATA = "X-Htc-Car-Nodata";

    @Override
    public void setStatusLine(StatusLine status) {
        this.responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthStatus() {
        return auth_status;
    }

    public void setAuthStatus(String authStatus) {
        this.auth_status = authStatus;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String key) {
        sessionKey = key;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getUserDivision() {
        return userDivision;
    }

    public void setUserDivision(String division) {
        this.userDivision = division;
    }

    /**
     * Returns the already converted date, or null when the header was absent.
     */
    public Date getServieEndDate() {
        return serviceEndDate;
    }

    public void setServiceEndDate(String date) {

        // The text goes through Utility.parseDateStringWithFormat with the yyyy-MM-dd pattern; a
        // null input clears the field instead of keeping an older value.
        if (date != null) this.serviceEndDate = Utility.parseDateStringWithFormat(date, "yyyy-MM-dd");
        else this.serviceEndDate = null;
    }

    public String getWebAppAuthKey() {
        return webAppAuthKey;
    }

    public void setWebAppAuthKey(String key) {
        webAppAuthKey = key;
    }

    public String getIdClass() {
        return idClass;
    }

    public void setIdClass(String idClass) {
        this.idClass = idClass;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHtcFlag() {
        return htcFlag;
    }

    public void setHtcFlag(String htcFlag) {
        this.htcFlag = htcFlag;
    }

    public String getWebAppURL() {
        return webAppUrl;
    }

    /**
     * Stores into webAppUrl despite the parameter name.
     */
    public void setWebAppUrl(String htcFlag) {
        this.webAppUrl = htcFlag;
    }

    public String getHtcCarNoData() {
        return htcCarNoData;
    }

    public void setHtcCarNoData(String value) {
        this.htcCarNoData = value;
    }

}

/* EOF */
