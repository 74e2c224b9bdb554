package jp.ne.taldevo.framework.connect;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * 本文を持つDELETEリクエストです。
 */
public class HttpDeleteWithEntity extends HttpEntityEnclosingRequestBase {

	public static final String METHOD_NAME = "DELETE";

	public HttpDeleteWithEntity() {
		super();
	}

	public HttpDeleteWithEntity(final URI uri) {
		super();
		setURI(uri);
	}

	public HttpDeleteWithEntity(final String uri) {
		super();
		setURI(URI.create(uri));
	}

	@Override
	public String getMethod() {
		return METHOD_NAME;
	}
}
