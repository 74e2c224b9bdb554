/*
 * Contract for an HTTP request: header name-value pairs, a URI string, a body entity and access to
 * the Apache HttpUriRequest itself.
 */
package jp.ne.taldevo.framework.connect.interfaces;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;

public interface ApiRequestIF {
	/**
	 * Charset name exposed as a constant to every implementation.
	 */
	public static final String ENCODE_TYPE = "UTF-8";

	public List<NameValuePair> getHeaders();
	public void setHeaders(List<NameValuePair> headers);
	public void addHeader(String key, String value);
	public HttpUriRequest getRequest();
	public void setEntity(HttpEntity entity);

	public void setUriString(String uriString);
	public String getUriString();
}
