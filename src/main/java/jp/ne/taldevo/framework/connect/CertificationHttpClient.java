package jp.ne.taldevo.framework.connect;

import java.security.KeyStore;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;

/**
 * 指定されたキーストアで証明書を検証するHTTPクライアントです。
 * <p>
 * <b>注意：キーストアが指定されない場合はプラットフォーム標準の証明書で検証します。</b>
 * A user name and password, when both are set, are sent as basic authentication.
 */
public class CertificationHttpClient extends DefaultHttpClient {

	/** 検証に使うキーストア */
	private final KeyStore truststore;
	/** ユーザ名 */
	private String username = null;
	/** パスワード */
	private String password = null;

	/**
	 * @param truststore チェックに使われるキーストア (null: プラットフォーム標準)
	 */
	public CertificationHttpClient(KeyStore truststore) {
		super();
		this.truststore = truststore;
	}

	@Override
	protected ClientConnectionManager createClientConnectionManager() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			registry.register(new Scheme("https", new LowSecuritySSLSocketFactory(truststore), 443));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return new SingleClientConnManager(getParams(), registry);
	}

	public void setUsername(String username) {
		this.username = username;
		updateCredentials();
	}

	public void setPassword(String password) {
		this.password = password;
		updateCredentials();
	}

	private void updateCredentials() {
		if (username != null && password != null) {
			getCredentialsProvider().setCredentials(AuthScope.ANY,
					new UsernamePasswordCredentials(username, password));
		} else {
			getCredentialsProvider().clear();
		}
	}
}
