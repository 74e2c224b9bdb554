/*
 * Builds an Apache HttpClient GET or POST request for an API call. Caller-supplied headers are
 * added first, then fixed headers from the app id, user agent, session key, version and
 * product-owner id fields. Callers set the URI, method and fields, then call getRequest, which
 * builds a new request from the current state each time. The header list is shared and mutable:
 * addHeader appends to it, removeAllHeader clears it and setHeaders swaps it out.
 */
package jp.ne.taldevo.framework.connect;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public class CertificationHttpRequest implements ApiRequestIF {

	public static final String HEADER_KEY_X_APP_ID 		= "X-App-Id";

	public static final String HEADER_KEY_USER_AGENT 	= "User-Agent";

	public static final String HEADER_KEY_X_SESSION_KEY = "X-Session-Key";

	public static final String HEADER_KEY_X_APP_VERSION = "X-App-Version";

	public static final String HEADER_KEY_X_PRODUCT_OWN_ID = "X-Product-Own-Id";

	public enum MethodType {
		POST,
		GET,
	}

	protected String uriString;

	/**
	 * POST is the default; any value other than GET, null included, yields an HttpPost.
	 */
	protected MethodType methodType = MethodType.POST;

	private String username;

	private String password;

	protected List<NameValuePair> headers = new ArrayList<NameValuePair>();

	protected String appId;

	protected String userAgent;

	private String sessionKey;

	protected String appVer;

	protected String productOwnId = null;

    /**
     * Defaults to true, so X-Product-Own-Id is sent even when productOwnId is unset; set it to
     * false to leave the header out.
     */
    protected boolean isNeedProductOwnId = true;

	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest request;

		if (methodType == MethodType.GET) {
			request = new HttpGet(uriString);
		} else {
			request = new HttpPost(uriString);
		}

		// The fixed headers sit inside this check too, so after setHeaders(null) none of them, not
		// even the session key, is added.
		if (headers != null) {
			// Custom headers go first. HttpUriRequest.addHeader appends rather than replaces, so a
			// custom header with the same name as a fixed one produces both.
			for (NameValuePair header : headers) {
				request.addHeader(header.getName(), header.getValue());
			}
			if (appId != null) {
				request.addHeader(HEADER_KEY_X_APP_ID, appId);
			}
			if (userAgent != null) {
				request.addHeader(HEADER_KEY_USER_AGENT, userAgent);
			}
			if (sessionKey != null) {
				request.addHeader(HEADER_KEY_X_SESSION_KEY, sessionKey);
			}
			if (appVer != null) {
				request.addHeader(HEADER_KEY_X_APP_VERSION, appVer);
			}
        	if(isNeedProductOwnId){
        	    if (productOwnId != null) {
        	        request.addHeader(HEADER_KEY_X_PRODUCT_OWN_ID, productOwnId);
        	    } else {
        	        // ProductOwnIdがnullの場合は空文字をセット
        	        request.addHeader(HEADER_KEY_X_PRODUCT_OWN_ID, "");
        	    }
        	}
		}

		return request;
	}

	@Override
	public void addHeader(final String name, final String value) {
		// The anonymous pair captures the final name and value given at call time.
		NameValuePair header = new NameValuePair() {

			@Override
			public String getValue() {
				return value;
			}

			@Override
			public String getName() {
				return name;
			}
		};
		// This throws NullPointerException if setHeaders(null) was called earlier.
		headers.add(header);
	}

	public void removeAllHeader() {
		headers.clear();
	}

	@Override
	public void setEntity(HttpEntity entity) {
	}

	public MethodType getMethodType() {
		return methodType;
	}

	public void setMethodType(MethodType methodType) {
		this.methodType = methodType;
	}

	@Override
	public String getUriString() {
		return uriString;
	}

	@Override
	public void setUriString(String uriString) {
		this.uriString = uriString;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public List<NameValuePair> getHeaders() {
		return headers;
	}

	@Override
	public void setHeaders(List<NameValuePair> headers) {
		// This replaces the reference outright, so later addHeader and removeAllHeader calls act
		// on the caller's list.
		this.headers = headers;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getAppVer() {
		return appVer;
	}

	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}

	public String getProductOwnId() {
		return productOwnId;
	}

	public void setProductOwnId(String productOwnId) {
		this.productOwnId = productOwnId;
	}

	/**
     * isNeedProductOwnId
     * @return boolean
     */
    public boolean isNeedProductOwnId() {
        return isNeedProductOwnId;
    }

    /**
     * setIsNeedProductOwnId
     * @param isNeedProductOwnId
     */
    public void setIsNeedProductOwnId(boolean isNeedProductOwnId) {
        this.isNeedProductOwnId = isNeedProductOwnId;
    }

}
