/*
 * Describes one spot: an external id, name, postal code, address, phone, a linked-app name, body
 * text, two image ids and a coordinate pair. The two coordinates are held as Number. They can be
 * set either from a Number, which is stored as given, or from a string, which is parsed into a
 * Double.
 */
package jp.ne.taldevo.framework.bean;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * インポート投稿結果 バインド用
 * 外部連携でスポット情報が必要な場合に利用
 **/
public class TaldevoWallSpot implements ActivityParamIF {
	
	/** SUID */
	private static final long serialVersionUID = 1L;
	
	/**	外部スポットID	*/
	private String spot_id;
	/**	漢字スポット名称	*/
	private String kanjiname;
	/**	郵便番号	*/
	private String zipcode;
	/**	住所	*/
	private String addrs;
	/**	電話番号	*/
	private String phone;
	/**	ロケーションX	*/
	private Number location_x;
	/**	ロケーションY	*/
	private Number location_y;
	/**	連携アプリの紐付け先名	*/
	private String link_name;
	/**	スポット本文	*/
	private String conetent;
	/**	スポット画像1	*/
	private String image1_id;
	/**	スポット画像2	*/
	private String image2_id;
	
	public String getSpot_id() {
		return spot_id;
	}
	public void setSpot_id(String spot_id) {
		this.spot_id = spot_id;
	}
	
	public String getKanjiname() {
		return kanjiname;
	}
	public void setKanjiname(String kanjiname) {
		this.kanjiname = kanjiname;
	}
	
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	
	public String getAddrs() {
		return addrs;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	/**
	 * Null until one of the two setters runs.
	 */
	public Number getLocation_x() {
		return location_x;
	}
	public void setLocation_x(Number location_x) {
		this.location_x = location_x;
	}
	
	/**
	 * Non-null text goes through Double.parseDouble, so "139.76" becomes 139.76 and leading and
	 * trailing spaces are ignored. An empty or non-numeric string throws NumberFormatException,
	 * and null becomes 0.0. A bare null literal matches both overloads and will not compile
	 * without a cast.
	 */
	public void setLocation_x(String location_x) {
		if (location_x != null) {
			this.location_x =  Double.parseDouble(location_x);
		} else {
			this.location_x =  0.0;
		}
	}
	
	public Number getLocation_y() {
		return location_y;
	}
	public void setLocation_y(Number location_y) {
		this.location_y = location_y;
	}
	
	/**
	 * Uses the same parsing and null rule as setLocation_x(String).
	 */
	public void setLocation_y(String location_y) {
		if (location_y != null) {
			this.location_y =  Double.parseDouble(location_y);
		} else {
			this.location_y =  0.0;
		}
	}
	
	public String getConetent() {
		return conetent;
	}
	public void setConetent(String conetent) {
		this.conetent = conetent;
	}
	
	public String getImage1_id() {
		return image1_id;
	}
	public void setImage1_id(String image1_id) {
		this.image1_id = image1_id;
	}
	
	public String getImage2_id() {
		return image2_id;
	}
	public void setImage2_id(String image2_id) {
		this.image2_id = image2_id;
	}
	
	public String getLink_name() {
		return link_name;
	}
	public void setLink_name(String link_name) {
		this.link_name = link_name;
	}
	
	
}
