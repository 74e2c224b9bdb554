/*
 * Holds one wall information entry. It carries ids and names for its category and service, a view
 * and provider id, an insert timestamp, a seen marker and a table name. It also has generic id,
 * title, text and track strings whose use varies by feature, two image id and caption pairs, lists
 * of links and spots, and an icon bitmap. It implements ActivityParamIF. Apart from the overloaded
 * timestamp setter that parses text through Utility, every member is a plain accessor.
 */
package jp.ne.taldevo.framework.bean;

import android.graphics.Bitmap;

import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;
import jp.ne.taldevo.framework.util.Utility;

/**
 * ウォール用情報データ
 * 
 */
public class TaldevoWallInfomationConfData implements ActivityParamIF {
	private static final long serialVersionUID = 1L;

	// -----------------------------------------
	//
	// 情報取得コンテンツ（Infomation Conf Data）のパラメータ
	//
	// -----------------------------------------
	
	private String id = null;
	/**
	 * These fields start null explicitly, and the fields from id1 onward rely on the default null.
	 * An entry built without any setter calls therefore returns null from every getter.
	 */
	private String category_id = null;
	private String category_name = null;
	private String service_id = null;
	private String service_name = null;
	
	private String view = null;
	private String provider_id = null;
	
	private Date ins_timestamp = null;
	private String seen = null;
	private String table_name = null;
	
	// 機能により使い方変わるもの
	private String id1;
	private String id2;
	private String id3;
	private String title;
	private String text;
	private String track;
	
	private String image1_id;
	private String image1_caption;
	private String image2_id;
	private String image2_caption;
	
	private List<TaldevoWallLink> links;
	private List<TaldevoWallSpot> spots;
	
	// 機能のアイコン画像
	private Bitmap iconImg;
	

	/**
	 * ID of the message.
	 */
	public String getId() {
		return this.id;
	}



	public void setId(String id) {
		this.id = id;
	}



	public String getCategory_id() {
		return category_id;
	}



	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}



	public String getCategory_name() {
		return category_name;
	}



	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}



	public String getService_id() {
		return service_id;
	}



	public void setService_id(String service_id) {
		this.service_id = service_id;
	}



	public String getService_name() {
		return service_name;
	}



	public void setService_name(String service_name) {
		this.service_name = service_name;
	}



	public String getView() {
		return view;
	}



	public void setView(String view) {
		this.view = view;
	}



	public String getProvider_id() {
		return provider_id;
	}



	public void setProvider_id(String provider_id) {
		this.provider_id = provider_id;
	}


	public Date getIns_timestamp() {
		return ins_timestamp;
	}



	/**
	 * Because a String overload exists, passing a bare null literal to setIns_timestamp fails to
	 * compile as ambiguous. Cast the null to Date or String to choose an overload.
	 */
	public void setIns_timestamp(Date ins_timestamp) {
		this.ins_timestamp = ins_timestamp;
	}
	
	/**
	 * ウォールからの文字列をDate型にして入れる。
	 * @param timestampStr yy-MM-dd HH:mm:ss形式の日時文字列
	 */
	public void setIns_timestamp(String timestampStr) {
		// Null or empty text clears the timestamp to null without parsing. Any other text,
		// including one made only of spaces, goes to Utility with the two-digit-year pattern, and
		// whatever that call returns is stored.
		if(timestampStr!=null && timestampStr.length()>0) {
			this.ins_timestamp = Utility.parseDateStringWithFormat(timestampStr, "yy-MM-dd HH:mm:ss");
		}
		else {
			this.ins_timestamp = null;
		}
	}



	public String getSeen() {
		return seen;
	}



	public void setSeen(String seen) {
		this.seen = seen;
	}



	public String getTable_name() {
		return table_name;
	}



	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}



	public String getId1() {
		return id1;
	}



	public void setId1(String id1) {
		this.id1 = id1;
	}



	public String getId2() {
		return id2;
	}



	public void setId2(String id2) {
		this.id2 = id2;
	}



	public String getId3() {
		return id3;
	}



	public void setId3(String id3) {
		this.id3 = id3;
	}



	public String getTitle() {
		return title;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getText() {
		return text;
	}



	public void setText(String text) {
		this.text = text;
	}



	public String getTrack() {
		return track;
	}



	public void setTrack(String track) {
		this.track = track;
	}



	public String getImage1_id() {
		return image1_id;
	}



	public void setImage1_id(String image1_id) {
		this.image1_id = image1_id;
	}



	public String getImage1_caption() {
		return image1_caption;
	}



	public void setImage1_caption(String image1_caption) {
		this.image1_caption = image1_caption;
	}



	public String getImage2_id() {
		return image2_id;
	}



	public void setImage2_id(String image2_id) {
		this.image2_id = image2_id;
	}



	public String getImage2_caption() {
		return image2_caption;
	}



	public void setImage2_caption(String image2_caption) {
		this.image2_caption = image2_caption;
	}



	public List<TaldevoWallLink> getLinks() {
		return links;
	}



	/**
	 * The given list is stored as the same reference with no copy. Later changes made to that list
	 * by its owner show through getLinks, and the same holds for setSpots and getSpots.
	 */
	public void setLinks(List<TaldevoWallLink> links) {
		this.links = links;
	}



	public List<TaldevoWallSpot> getSpots() {
		return spots;
	}



	public void setSpots(List<TaldevoWallSpot> spots) {
		this.spots = spots;
	}



	public Bitmap getIconImg() {
		return iconImg;
	}



	/**
	 * Stores the Bitmap reference itself, so the entry and the caller share one bitmap object.
	 */
	public void setIconImg(Bitmap iconImg) {
		this.iconImg = iconImg;
	}
}
