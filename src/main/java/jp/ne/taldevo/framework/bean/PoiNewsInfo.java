/*
 * Holds one news item for a point of interest as a plain record with a getter and setter per
 * field. It carries title and body text, each with a separate speech version, plus start, end and
 * expiry dates as strings, a group id, a URL with its description, and a list of image entries.
 * The only preset value is the kind, which starts at 1.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

public class PoiNewsInfo {

	private int poi_news_id;

	private String poi_news_title;

	private String poi_news_text;

	private String poi_news_title_tts;

	private String poi_news_text_tts;

	private String poi_news_start_date;

	private String poi_news_end_date;

	private String poi_news_expire_date;

	private int poi_news_group_id;

	private List<PoiNewsSub> poi_news_sub;
	
	/**
	 * Starts at 1, so getPoi_news_kind returns 1 for an item whose kind was never set, while
	 * poi_news_id and poi_news_group_id read 0 in that case.
	 */
	private int poi_news_kind = 1;
	
	private String poi_news_url;
	
	private String poi_news_url_description;

	/**
	 * The expiry date is a third date string alongside start and end, and nothing here compares
	 * the three.
	 */
	public String getPoi_news_expire_date() {
		return poi_news_expire_date;
	}

	public void setPoi_news_expire_date(String poi_news_expire_date) {
		this.poi_news_expire_date = poi_news_expire_date;
	}

	public int getPoi_news_kind() {
		return poi_news_kind;
	}

	public void setPoi_news_kind(int poi_news_kind) {
		this.poi_news_kind = poi_news_kind;
	}

	public int getPoi_news_id() {
		return poi_news_id;
	}

	public void setPoi_news_id(int poi_news_id) {
		this.poi_news_id = poi_news_id;
	}

	public String getPoi_news_title() {
		return poi_news_title;
	}

	public void setPoi_news_title(String poi_news_title) {
		this.poi_news_title = poi_news_title;
	}

	public String getPoi_news_text() {
		return poi_news_text;
	}

	public void setPoi_news_text(String poi_news_text) {
		this.poi_news_text = poi_news_text;
	}

	public String getPoi_news_title_tts() {
		return poi_news_title_tts;
	}

	public void setPoi_news_title_tts(String poi_news_title_tts) {
		this.poi_news_title_tts = poi_news_title_tts;
	}

	public String getPoi_news_text_tts() {
		return poi_news_text_tts;
	}

	public void setPoi_news_text_tts(String poi_news_text_tts) {
		this.poi_news_text_tts = poi_news_text_tts;
	}

	public String getPoi_news_start_date() {
		return poi_news_start_date;
	}

	public void setPoi_news_start_date(String poi_news_start_date) {
		this.poi_news_start_date = poi_news_start_date;
	}

	public String getPoi_news_end_date() {
		return poi_news_end_date;
	}

	public void setPoi_news_end_date(String poi_news_end_date) {
		this.poi_news_end_date = poi_news_end_date;
	}

	public int getPoi_news_group_id() {
		return poi_news_group_id;
	}

	public void setPoi_news_group_id(int poi_news_group_id) {
		this.poi_news_group_id = poi_news_group_id;
	}

	/**
	 * Returns the stored image list itself, or null if it was never set.
	 */
	public List<PoiNewsSub> getPoi_news_sub() {
		return poi_news_sub;
	}

	public void setPoi_news_sub(List<PoiNewsSub> poi_news_sub) {
		this.poi_news_sub = poi_news_sub;
	}

	public String getPoi_news_url() {
		return poi_news_url;
	}

	public void setPoi_news_url(String poi_news_url) {
		this.poi_news_url = poi_news_url;
	}

	public String getPoi_news_url_description() {
		return poi_news_url_description;
	}

	public void setPoi_news_url_description(String poi_news_url_description) {
		this.poi_news_url_description = poi_news_url_description;
	}

}
