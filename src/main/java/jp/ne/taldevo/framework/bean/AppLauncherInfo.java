package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * アプリランチャー情報
 */
public class AppLauncherInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** アプリ名 */
	private String name;
	/** 起動スキーム */
	private String scheme;
	/** ストアURL */
	private String storeUrl;
	/** 画像URL */
	private String imageUrl;
	/** アクションリスト */
	private List<AppLauncherInfoAction> actionList;

	/**
	 * @return アプリ名
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name アプリ名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 起動スキーム
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * @param scheme 起動スキーム
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * @return ストアURL
	 */
	public String getStoreUrl() {
		return storeUrl;
	}

	/**
	 * @param storeUrl ストアURL
	 */
	public void setStoreUrl(String storeUrl) {
		this.storeUrl = storeUrl;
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

	/**
	 * @return アクションリスト
	 */
	public List<AppLauncherInfoAction> getActionList() {
		return actionList;
	}

	/**
	 * @param actionList アクションリスト
	 */
	public void setActionList(List<AppLauncherInfoAction> actionList) {
		this.actionList = actionList;
	}

}
