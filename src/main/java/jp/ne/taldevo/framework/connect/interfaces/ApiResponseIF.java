/*
 * Holds an Apache HttpResponse and its StatusLine, each set on its own; the two constants name
 * custom response header fields.
 */
package jp.ne.taldevo.framework.connect.interfaces;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public interface ApiResponseIF {
	public static final String X_SMATYP_APPGW_STATUS = "X-Smartp-Appgw-Status";
	public static final String X_SMATYP_APPGW_ERRORCODE = "X-Smartp-Appgw-ErrorCode";

	public void setHttpResponse(HttpResponse response);
	public void setStatusLine(StatusLine status);
	public HttpResponse getHttpResponse();
	public StatusLine getStatusLine();
}
