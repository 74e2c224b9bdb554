/*
 * Holds one external link: its URL, its display text and an attribute string that falls back to
 * "1" when absent.
 */
package jp.ne.taldevo.framework.bean;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * インポート投稿結果 バインド用
 **/
public class TaldevoWallLink implements ActivityParamIF {
	
	/** SUID */
	private static final long serialVersionUID = 1L;
	
	/**	付属外部リンク：URL	*/
	private String url ;
	/**	付属外部リンク：URL表記	*/
	private String url_caption;
	/**	付属外部リンク：URL属性	*/
	private String url_attrib;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUrl_caption() {
		return url_caption;
	}
	public void setUrl_caption(String url_caption) {
		this.url_caption = url_caption;
	}
	
	/**
	 * Returns null if setUrl_attrib was never called, because the default is applied only inside
	 * the setter.
	 */
	public String getUrl_attrib() {
		return url_attrib;
	}
	
	/**
	 * 外部リンク属性の変更
	 * url_attribがnullまたは長さ0の場合、デフォルト値「1」になる
	 */
	public void setUrl_attrib(String url_attrib) {
		
		//null or 長さ0チェック
		if ((url_attrib != null) && (url_attrib.length() > 0)) {
			// A whitespace-only string such as " " has a length above zero and is kept unchanged.
			this.url_attrib = url_attrib;
		}
		//デフォルトをセット
		else {
			this.url_attrib = "1";
		}
	}
	
}
