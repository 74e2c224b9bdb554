package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * アプリランチャーのアクション
 */
public class AppLauncherInfoAction implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** アクション名 */
	private String name;
	/** アクション */
	private String action;
	/** 画像URL */
	private String imageUrl;

	/**
	 * @return アクション名
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name アクション名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return アクション
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action アクション
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return 画像URL
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @param imageUrl 画像URL
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}
