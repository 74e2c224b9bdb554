package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * マイスポットカテゴリー
 */
public class TaldevoMySpotCate implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** カテゴリID */
	private String cat_id;
	/** カテゴリ名 */
	private String cat_name;

	/**
	 * @return カテゴリID
	 */
	public String getCat_id() {
		return cat_id;
	}

	/**
	 * @param cat_id カテゴリID
	 */
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	/**
	 * @return カテゴリ名
	 */
	public String getCat_name() {
		return cat_name;
	}

	/**
	 * @param cat_name カテゴリ名
	 */
	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

}
