package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 関連サービス情報
 */
public class RelatedServicesData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** サービス名 */
	private String name;
	/** URL */
	private String url;

	/**
	 * @return サービス名
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name サービス名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return URL
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url URL
	 */
	public void setUrl(String url) {
		this.url = url;
	}

}
