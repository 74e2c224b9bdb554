/*
 * Holds the detail of one message together with optional link and spot parts. Its String setters
 * turn text into typed values: the timestamp is parsed with a fixed pattern, the kind code becomes
 * an Integer, and null text or kind name becomes an empty string. Links and Spot are inner classes
 * whose String overloads apply a similar parse-or-default rule to their numeric fields. Each part
 * is held both as a list and as a single object. The bean never derives one from the other, so
 * readers must check whichever one the filling code set.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoOneToOneDtl implements Serializable {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	private String message_id; // お知らせID
	private String contents_id; // お客様ID
	private String seq; // 配信位置
	private Date ins_timestamp; // 配信日時
	private String title; // タイトル
	private String text; // 本文
	private String spot_id; // スポットID
	private String image1_id; // 画像1ID
	private String image1_caption; // 画像1キャプション
	private String image2_id; // 画像2ID
	private String image2_caption; // 画像2キャプション
	private Number message_kbn; // メッセージ区別
	private String message_kbn_name; // メッセージ区別名称
	/**
	 * Both fields start as null and are set only through their own setters. Setting links_t leaves
	 * links untouched, and the reverse is also true.
	 */
	private List<Links> links_t = null;
	private Links links = null;
	
	/**
	 * Same arrangement as the link fields: spot_t and spot start as null and are set only by their
	 * own setters.
	 */
	private List<Spot> spot_t = null;
	private Spot spot = null;
	
	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getContents_id() {
		return contents_id;
	}

	public void setContents_id(String contents_id) {
		this.contents_id = contents_id;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public Date getIns_timestamp() {
		return ins_timestamp;
	}

	public void setIns_timestamp(Date ins_timestamp) {
		this.ins_timestamp = ins_timestamp;
	}

	/**
	 * Null or empty text sets the timestamp to null rather than keeping the old value. The pattern
	 * passed here has H for the hour, while TaldevoOnetoOneListData passes HH for its own
	 * timestamp. A literal null argument does not compile, because both the Date and the String
	 * overloads accept it.
	 */
	public void setIns_timestamp(String ins_timestamp) {
		if(ins_timestamp != null && ins_timestamp.length() > 0){
			this.ins_timestamp = Utility.parseDateStringWithFormat(ins_timestamp, "yy-MM-dd H:mm:ss");
		}else{
			this.ins_timestamp = null;
		}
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

	/**
	 * Null becomes an empty string, so readers of text never see null once this setter has run.
	 * Other setters, such as setTitle, store null as given.
	 */
	public void setText(String text) {
		if(text!=null){
			this.text = text;
		}else{
			this.text = "";
		}
	}

	public String getSpot_id() {
		return spot_id;
	}

	public void setSpot_id(String spot_id) {
		this.spot_id = spot_id;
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

	public Number getMessage_kbn() {
		return message_kbn;
	}

	/**
	 * Null falls back to 3, the OTHER code in TaldevoOnetoOneListData.MessageKbn. Non-numeric
	 * text throws NumberFormatException. Only Integer is stored, though the getter returns Number.
	 */
	public void setMessage_kbn(String message_kbn) {
		// 配信区分
		if(message_kbn!=null){
			// Integer.parseInt accepts an optional sign but no surrounding spaces. So "2" stores
			// 2, while " 2" or an empty string throws.
			this.message_kbn = Integer.parseInt(message_kbn);
		}else{
			this.message_kbn = 3;
		}
	}
	
	public String getMessage_kbn_name() {
		return message_kbn_name;
	}

	/**
	 * Same rule as setText: null becomes an empty string and any other value is stored as given.
	 */
	public void setMessage_kbn_name(String message_kbn_name) {
		if(message_kbn_name!=null){
			this.message_kbn_name = message_kbn_name;
		}else{
			this.message_kbn_name = "";
		}
	}
	

	public List<Links> getLinks_t() {
		return links_t;
	}

	public void setLinks_t(List<Links> links_t) {
		this.links_t = links_t;
	}

	public Links getLinks() {
		return links;
	}

	public void setLinks(Links links) {
		this.links = links;
	}
	
	public List<Spot> getSpot_t() {
		return spot_t;
	}

	public void setSpot_t(List<Spot> spot_t) {
		this.spot_t = spot_t;
	}

	public Spot getSpot() {
		return spot;
	}

	public void setSpot(Spot spot) {
		this.spot = spot;
	}
	 
	/**
	 * This is a non-static inner class, so an instance needs an enclosing TaldevoOneToOneDtl
	 * (outer.new Links()). Serializing one also serializes that enclosing object.
	 */
	public class Links implements Serializable	{
		/**
		 * Serial Version UID
		 */
		private static final long serialVersionUID = 1L;
		
		private String url; // URL
		private String url_caption; // キャプション
		private Number url_attrib; // url属性
		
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
		public Number getUrl_attrib() {
			return url_attrib;
		}
		public void setUrl_attrib(Number url_attrib) {
			this.url_attrib = url_attrib;
		}
		/**
		 * Text is parsed with Integer.parseInt, so "2" stores Integer 2. Null falls back to 1, and
		 * "abc" or an empty string throws NumberFormatException. A literal null argument will not
		 * compile, since both overloads of this setter match it.
		 */
		public void setUrl_attrib(String url_attrib) {
			// url属性
			if(url_attrib!=null){
				this.url_attrib = Integer.parseInt(url_attrib);
			}else{
				this.url_attrib = 1;
			}
		}
	}
	
	/**
	 * Tied to an enclosing TaldevoOneToOneDtl instance in the same way Links is.
	 */
	public class Spot implements Serializable{
		/**
		 * Serial Version UID
		 */
		private static final long serialVersionUID = 1L;
		
		private String spot_id; // Spot ID
		private String kanjiname; // スポット名
		private String zipcode; // ZipCode
		private String addrs; // 住所
		private String phone; // 電話番号
		private Number location_x; // 位置情報上部位置X
		private Number location_y; // 位置情報上部位置Y
		private String conetent; // 詳細説明
		private String image1_id; // 画像1
		private String image2_id; // 画像2
		private String link_name;
		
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
		public Number getLocation_x() {
			return location_x;
		}
		public void setLocation_x(Number location_x) {
			this.location_x = location_x;
		}
		/**
		 * Text is parsed with Double.parseDouble, which trims surrounding whitespace, so " 35.6"
		 * stores 35.6. Null stores 0.0, and non-numeric text throws NumberFormatException. The
		 * stored value is always a Double, and a literal null argument is ambiguous between the
		 * two overloads and will not compile.
		 */
		public void setLocation_x(String location_x) {
			if(location_x!=null){
				this.location_x = Double.parseDouble(location_x);
			}else{
				this.location_x = 0.0;
			}
		}
		public Number getLocation_y() {
			return location_y;
		}
		public void setLocation_y(Number location_y) {
			this.location_y = location_y;
		}
		/**
		 * Same parse-or-0.0 rule as setLocation_x, applied to location_y.
		 */
		public void setLocation_y(String location_y) {
			if(location_y!=null){
				this.location_y = Double.parseDouble(location_y);
			}else{
				this.location_y = 0.0;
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
	

}
