package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * SNS連携プロバイダー情報
 */
public class TaldevoSnsCooperationProviderInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** SNS区分 */
	private String sns_kbn;
	/** アクセストークン */
	private String access_token;
	/** アクセスシークレット */
	private String access_secret;
	/** 有効期限 */
	private String expire_date;
	/** トークン状態 */
	private int token_status;

	/**
	 * @return SNS区分
	 */
	public String getSns_kbn() {
		return sns_kbn;
	}

	/**
	 * @param sns_kbn SNS区分
	 */
	public void setSns_kbn(String sns_kbn) {
		this.sns_kbn = sns_kbn;
	}

	/**
	 * @return アクセストークン
	 */
	public String getAccess_token() {
		return access_token;
	}

	/**
	 * @param access_token アクセストークン
	 */
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	/**
	 * @return アクセスシークレット
	 */
	public String getAccess_secret() {
		return access_secret;
	}

	/**
	 * @param access_secret アクセスシークレット
	 */
	public void setAccess_secret(String access_secret) {
		this.access_secret = access_secret;
	}

	/**
	 * @return 有効期限
	 */
	public String getExpire_date() {
		return expire_date;
	}

	/**
	 * @param expire_date 有効期限
	 */
	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}

	/**
	 * @return トークン状態
	 */
	public int getToken_status() {
		return token_status;
	}

	/**
	 * @param token_status トークン状態
	 */
	public void setToken_status(int token_status) {
		this.token_status = token_status;
	}

}
