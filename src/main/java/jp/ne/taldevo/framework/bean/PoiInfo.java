/*
 * Holds one point of interest as a flat record whose values are read and written only through
 * plain getter and setter pairs, with no checks, conversions or derived values. Names, contact
 * details, coordinates, opening hours, cost ranges and free text are kept as strings. Ids, kind
 * codes, distances, priority and mesh are ints that read 0 until set. Attached coupons and one
 * news entry are held as object references. A caller can fill the record by calling setters in any
 * order and reads back exactly what was stored.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * Every field is private and has only the default constructor, so an instance starts with all
 * strings and references null and all ints 0.
 */
public class PoiInfo implements ActivityParamIF {


	/**
	 * list_id
	 * 
	 */

	private int list_id;

	/**
	 * poi_id
	 * 
	 */
	private int poi_id;

	/**
	 * poi_name
	 * 
	 */
	private String poi_name;

	/**
	 * poi_name_tts
	 * 
	 */
	private String poi_name_tts;

	/**
	 * group
	 * 
	 */
	private String group;

	/**
	 * tel
	 * 
	 */
	private String tel;

	/**
	 * address
	 * 
	 */
	private String address;

	/**
	 * lat
	 * 
	 */
	private String lat;

	/**
	 * lon
	 * 
	 */
	private String lon;

	/**
	 * road_kind
	 * 
	 */
	private String road_kind;

	/**
	 *  location
	 * 
	 */
	private String location;

	/**
	 * open_lunch_weekday
	 * 
	 */
	private String open_lunch_weekday;

	/**
	 * closed_lunch_weekday
	 * 
	 */
	private String closed_lunch_weekday;

	/**
	 * open_dinner_weekday
	 * 
	 */
	private String open_dinner_weekday;

	/**
	 * closed_dinner_weekday
	 * 
	 */
	private String closed_dinner_weekday;

	/**
	 * open_lunch_weekend
	 * 
	 */
	private String open_lunch_weekend;

	/**
	 * closed_lunch_weekend
	 * 
	 */
	private String closed_lunch_weekend;

	/**
	 * open_dinner_weekend
	 * 
	 */
	private String open_dinner_weekend;

	/**
	 * closed_dinner_weekend
	 * 
	 */
	private String closed_dinner_weekend;

	/**
	 *  closed
	 * 
	 */
	private String closed;

	/**
	 * url
	 * 
	 */
	private String url;

	/**
	 * url_description
	 * 
	 */
	private String url_description;

	/**
	 * genre_name
	 * 
	 */
	private String genre_name;

	/**
	 * poi_text
	 * 
	 */
	private String poi_text;

	/**
	 * average_cost_lunch_high
	 * 
	 */
	private String average_cost_lunch_high;

	/**
	 * average_cost_lunch_low
	 * 
	 */
	private String average_cost_lunch_low;

	/**
	 * average_cost_dinner_high
	 * 
	 */
	private String average_cost_dinner_high;

	/**
	 * average_cost_dinner_low
	 * 
	 */
	
	private String average_cost_dinner_low;

	/**
	 * card_kind
	 * 
	 */
	private int card_kind;

	/**
	 * smoking_kind
	 * 
	 */
	private int smoking_kind;

	/**
	 * space_equip
	 * 
	 */
	private String space_equip;
	
	/**
	 * parking_kind
	 * 
	 */
	private int parking_kind;

	/**
	 * parking_info
	 * 
	 */
	private String parking_info;

	/**
	 * remarks
	 * 
	 */
	private String remarks;

	/**
	 * distance
	 * 
	 */
	private int distance;

	/**
	 * category
	 * 
	 */
	private String category;

	/**
	 * category_name
	 * 
	 */
	private String category_name;

	/**
	 * priority
	 * 
	 */
	private int priority;

	/**
	 * value
	 * 
	 */
	
	private String value;

	/**
	 * rte_leng　経由地からの距離
	 * 
	 */
	private int rte_leng;

	/**
	 * poi_mesh
	 * 
	 */
	private int poi_mesh;

	
	/**
	 * Coupons for this point. This stays null until setCoupon_info is called, and the list passed
	 * there is kept as the same object rather than copied.
	 */
	private List<CouponInfo> coupon_info;

	/**
	 * The single news entry for this point, null unless set. It is a PoiNewsInfo, whose own kind
	 * field starts at 1.
	 */
	private PoiNewsInfo poi_news_info;

	/**
	 * The send date is kept as raw text, and nothing in this class parses or compares it.
	 */
	private String poi_send_date;
	
	
	/**
	 * Returns 0 when never set, because that is the int default, so a caller cannot tell an unset
	 * list id from a real 0.
	 */
	public int getList_id() {
		return list_id;
	}

	public void setList_id(int list_id) {
		this.list_id = list_id;
	}

	/**
	 * The same rule applies to poi_id: 0 means either unset or a real id of 0.
	 */
	public int getPoi_id() {
		return poi_id;
	}

	public void setPoi_id(int poi_id) {
		this.poi_id = poi_id;
	}

	/**
	 * Returns null until set; the class supplies no fallback name.
	 */
	public String getPoi_name() {
		return poi_name;
	}

	public void setPoi_name(String poi_name) {
		this.poi_name = poi_name;
	}

	/**
	 * The speech form of the name is set apart from poi_name, and nothing keeps the two in step.
	 */
	public String getPoi_name_tts() {
		return poi_name_tts;
	}

	public void setPoi_name_tts(String poi_name_tts) {
		this.poi_name_tts = poi_name_tts;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The latitude stays a String exactly as set, so a caller needing a number must parse it and
	 * handle null or malformed text itself.
	 */
	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	/**
	 * Stores the longitude text with no range or format check, so empty or out-of-range values are
	 * accepted.
	 */
	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getRoad_kind() {
		return road_kind;
	}

	public void setRoad_kind(String road_kind) {
		this.road_kind = road_kind;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * This is one of eight open and close strings, split by lunch or dinner and by weekday or
	 * weekend. Each is set on its own, and nothing checks that an opening time comes before its
	 * closing time.
	 */
	public String getOpen_lunch_weekday() {
		return open_lunch_weekday;
	}

	public void setOpen_lunch_weekday(String open_lunch_weekday) {
		this.open_lunch_weekday = open_lunch_weekday;
	}

	public String getClosed_lunch_weekday() {
		return closed_lunch_weekday;
	}

	public void setClosed_lunch_weekday(String closed_lunch_weekday) {
		this.closed_lunch_weekday = closed_lunch_weekday;
	}

	public String getOpen_dinner_weekday() {
		return open_dinner_weekday;
	}

	public void setOpen_dinner_weekday(String open_dinner_weekday) {
		this.open_dinner_weekday = open_dinner_weekday;
	}

	public String getClosed_dinner_weekday() {
		return closed_dinner_weekday;
	}

	public void setClosed_dinner_weekday(String closed_dinner_weekday) {
		this.closed_dinner_weekday = closed_dinner_weekday;
	}

	public String getOpen_lunch_weekend() {
		return open_lunch_weekend;
	}

	public void setOpen_lunch_weekend(String open_lunch_weekend) {
		this.open_lunch_weekend = open_lunch_weekend;
	}

	public String getClosed_lunch_weekend() {
		return closed_lunch_weekend;
	}

	public void setClosed_lunch_weekend(String closed_lunch_weekend) {
		this.closed_lunch_weekend = closed_lunch_weekend;
	}

	public String getOpen_dinner_weekend() {
		return open_dinner_weekend;
	}

	public void setOpen_dinner_weekend(String open_dinner_weekend) {
		this.open_dinner_weekend = open_dinner_weekend;
	}

	public String getClosed_dinner_weekend() {
		return closed_dinner_weekend;
	}

	public void setClosed_dinner_weekend(String closed_dinner_weekend) {
		this.closed_dinner_weekend = closed_dinner_weekend;
	}

	/**
	 * Kept separate from the eight hour fields; none of the hour getters look at it.
	 */
	public String getClosed() {
		return closed;
	}

	public void setClosed(String closed) {
		this.closed = closed;
	}

	/**
	 * Returns the link text as stored; url_description is a separate field and may be set without
	 * it.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl_description() {
		return url_description;
	}

	public void setUrl_description(String url_description) {
		this.url_description = url_description;
	}

	public String getGenre_name() {
		return genre_name;
	}

	public void setGenre_name(String genre_name) {
		this.genre_name = genre_name;
	}

	public String getPoi_text() {
		return poi_text;
	}

	public void setPoi_text(String poi_text) {
		this.poi_text = poi_text;
	}

	/**
	 * Each meal's cost range is two strings. Because no setter compares them, a high value below
	 * its low value is stored as given.
	 */
	public String getAverage_cost_lunch_high() {
		return average_cost_lunch_high;
	}

	public void setAverage_cost_lunch_high(String average_cost_lunch_high) {
		this.average_cost_lunch_high = average_cost_lunch_high;
	}

	public String getAverage_cost_lunch_low() {
		return average_cost_lunch_low;
	}

	public void setAverage_cost_lunch_low(String average_cost_lunch_low) {
		this.average_cost_lunch_low = average_cost_lunch_low;
	}

	public String getAverage_cost_dinner_high() {
		return average_cost_dinner_high;
	}

	public void setAverage_cost_dinner_high(String average_cost_dinner_high) {
		this.average_cost_dinner_high = average_cost_dinner_high;
	}

	public String getAverage_cost_dinner_low() {
		return average_cost_dinner_low;
	}

	public void setAverage_cost_dinner_low(String average_cost_dinner_low) {
		this.average_cost_dinner_low = average_cost_dinner_low;
	}

	/**
	 * Card, smoking and parking kinds are int codes returned as set, or 0 when unset. The class
	 * defines no named values for them.
	 */
	public int getCard_kind() {
		return card_kind;
	}

	public void setCard_kind(int card_kind) {
		this.card_kind = card_kind;
	}

	public int getSmoking_kind() {
		return smoking_kind;
	}

	public void setSmoking_kind(int smoking_kind) {
		this.smoking_kind = smoking_kind;
	}

	/**
	 * Unlike the three kind codes, the space and equipment information is held as text.
	 */
	public String getSpace_equip() {
		return space_equip;
	}

	public void setSpace_equip(String space_equip) {
		this.space_equip = space_equip;
	}

	public int getParking_kind() {
		return parking_kind;
	}

	public void setParking_kind(int parking_kind) {
		this.parking_kind = parking_kind;
	}

	public String getParking_info() {
		return parking_info;
	}

	public void setParking_info(String parking_info) {
		this.parking_info = parking_info;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * The distance is an int that reads 0 until set, the same as a real zero distance.
	 */
	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	/**
	 * The priority is stored and returned unchanged. This class never sorts or compares records by
	 * it.
	 */
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * rte_leng is kept apart from distance; the two ints are set independently, and neither is
	 * computed from the other.
	 */
	public int getRte_leng() {
		return rte_leng;
	}

	public void setRte_leng(int rte_leng) {
		this.rte_leng = rte_leng;
	}

	/**
	 * The mesh value is an int code returned as set, with 0 when unset.
	 */
	public int getPoi_mesh() {
		return poi_mesh;
	}

	public void setPoi_mesh(int poi_mesh) {
		this.poi_mesh = poi_mesh;
	}

	/**
	 * Returns the stored list itself, so edits made through the result change this record's
	 * coupons. It returns null if the list was never set.
	 */
	public List<CouponInfo> getCoupon_info() {
		return coupon_info;
	}

	public void setCoupon_info(List<CouponInfo> coupon_info) {
		this.coupon_info = coupon_info;
	}

	/**
	 * Returns null when no news entry has been set.
	 */
	public PoiNewsInfo getPoi_news_info() {
		return poi_news_info;
	}

	public void setPoi_news_info(PoiNewsInfo poi_news_info) {
		this.poi_news_info = poi_news_info;
	}

	public String getPoi_send_date() {
		return poi_send_date;
	}

	public void setPoi_send_date(String poi_send_date) {
		this.poi_send_date = poi_send_date;
	}

}
