/*
 * Serializable holder for login credentials: user ID, password, session key and user division,
 * each read and written through plain accessors.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;

public class AuthenticationInf implements Serializable {

	private static final long serialVersionUID = 1L;

	private String						userId        = null;																		//ユーザーIDの格納先
	private String						password      = null;																		//パスワードの格納先
	private String						sessionKey    = null;																		//プレミアム会員のログインに必要となるセッション情報の格納先
	private TaldevoAuthenticate.TaldevoAuthenticatorUserDivision	userDivision = null;

	/**
	 * デフォルトコンストラクタ
	 */
	public AuthenticationInf () {

	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		if(userId != null) {
			// Each String setter stores a new String copy of a non-null argument and keeps null as
			// null; the getters return the stored field itself.
			this.userId = new String(userId);
		} else {
			this.userId = null;
		}
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		if(password != null) {
			this.password = new String(password);
		} else {
			this.password = null;
		}
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		if(sessionKey != null) {
			this.sessionKey = new String(sessionKey);
		} else
		{
			this.sessionKey = null;
		}
	}

	public TaldevoAuthenticate.TaldevoAuthenticatorUserDivision getUserDivision() {
		return userDivision;
	}

	public void setUserDivision(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userDivision) {
		// The user division is stored by reference, with no null check.
		this.userDivision = userDivision;
	}
}
