/*
 * Builds the GET request for the authentication API, carrying the encrypted ID token and, when
 * given, a login id and password as headers.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.crypt.CryptCIAM;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 認証API
 */
public class TaldevoAuthenticateRequest extends CertificationHttpRequest {

    private String idToken;
    private String id;
    private String password;

    public TaldevoAuthenticateRequest(String idToken) {
        this.idToken = idToken;
        this.methodType = MethodType.GET;
    }

    public TaldevoAuthenticateRequest(String idToken, String id, String password) {
        this.idToken = idToken;
        this.id = id;
        this.password = password;
        this.methodType = MethodType.GET;
    }

    /**
     * HttpUriRequestを取得する.
     *
     * @return HttpUriRequest -- リクエスト
     */
    @Override
    public HttpUriRequest getRequest() {
        // ヘッダークリア
        removeAllHeader();

        // ヘッダ追加
        String encryptedIdToken = CryptCIAM.Companion.encryptIdToken(idToken);
        // Headers are cleared and rebuilt on each getRequest call, so repeated calls do not stack
        // duplicates, and the token is encrypted anew each time.
        addHeader("X-Id-Token", encryptedIdToken);
        // The login headers exist only for the three-argument constructor; a null id or password
        // is skipped on its own.
        if (id != null) addHeader("X-Login-Id", id);
        if (password != null) addHeader("X-Login-Pass", password);

        return super.getRequest();
    }
}

/* EOF */
