/*
 * Supplies TLS sockets for the Apache client that are checked against a given key store, and
 * against the platform default trust when the store is null. Each layered socket must pass the
 * inherited hostname verifier before it is returned.
 */
package jp.ne.taldevo.framework.connect;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 指定されたキーストアで証明書を検証してSSL接続を行うためのクラスです。
 * <p>
 * <b>注意：キーストアが指定されない場合はプラットフォーム標準の証明書で検証します。</b>
 *
 */
public class LowSecuritySSLSocketFactory extends SSLSocketFactory {

	/** SSLContext */
	private SSLContext mSslContext = SSLContext.getInstance("TLS");

	/**
	 * 新しいLowSecuritySSLSocketFactoryオブジェクトを生成します。
	 * @param truststore チェックに使われるキーストア
	 * @throws KeyManagementException キー処理がうまく行かない場合
	 * @throws UnrecoverableKeyException キーが回復できない場合
	 * @throws NoSuchAlgorithmException アルゴリズムがない場合
	 * @throws KeyStoreException キーストアにエラーが出た場合
	 */
	public LowSecuritySSLSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		// The same store goes to the superclass and to the TrustManagerFactory; with a null store
		// the factory uses the system default trust.
		super(truststore);

		/** TrustManagerFactory */
		TrustManagerFactory tmf = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(truststore);
		mSslContext.init(null, tmf.getTrustManagers(), null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		SSLSocket sslSocket = (SSLSocket) mSslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		try {
			// Verification runs on the new layered socket, and on failure the socket is closed
			// before the exception propagates.
			getHostnameVerifier().verify(host, sslSocket);
		} catch (IOException e) {
			sslSocket.close();
			throw e;
		}
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket from the same context, so it uses the same trust managers.
		return mSslContext.getSocketFactory().createSocket();
	}
}
