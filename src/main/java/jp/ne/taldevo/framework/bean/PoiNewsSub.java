/*
 * Pairs a news image id with the raw image bytes. The setter keeps the given array itself, so
 * later changes to that array show through the getter.
 */
package jp.ne.taldevo.framework.bean;

public class PoiNewsSub {

	private String poi_news_image_id;

	private byte[] poi_bynary_image;

	public String getPoi_news_image_id() {
		return poi_news_image_id;
	}

	public void setPoi_news_image_id(String poi_news_image_id) {
		this.poi_news_image_id = poi_news_image_id;
	}

	public byte[] getPoi_bynary_image() {
		return poi_bynary_image;
	}

	public void setPoi_bynary_image(byte[] poi_bynary_image) {
		this.poi_bynary_image = poi_bynary_image;
	}

}
