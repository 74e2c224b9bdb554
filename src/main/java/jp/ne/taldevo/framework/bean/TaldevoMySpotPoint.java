/*
 * Holds one spot point as text fields, an att value and a sync flag, and each setter stores its
 * argument unchanged. Unlike TaldevoMyDealerData and TaldevoOwnerPart, the class does not
 * implement Serializable. Any code that needs it in serialized form must therefore convert it
 * first.
 */
package jp.ne.taldevo.framework.bean;

public class TaldevoMySpotPoint {

	private String cat_id; // カテゴリID
	private String point_num; // マイスポイントID
	private String point_name; // マイスポイント名
	/**
	 * Coordinates are kept as strings and nothing here checks or parses them.
	 */
	private String lat; // 緯度
	private String lon; // 経度
	private String addrs; // 住所
	private String phone; // 電話番号
	private LocationCoordinate2D.LocationAtt att; // 属性
	private String syncFlg;	//同期失敗した時用のフラグ 
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public String getCat_id() {
		return cat_id;
	}
	public void setPoint_num(String point_num) {
		this.point_num = point_num;
	}
	public String getPoint_num() {
		return point_num;
	}
	public void setPoint_name(String point_name) {
		this.point_name = point_name;
	}
	public String getPoint_name() {
		return point_name;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLat() {
		return lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getLon() {
		return lon;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	public String getAddrs() {
		return addrs;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * The att value is stored by reference, so a later change to that object through another
	 * reference also shows here.
	 */
	public void setAtt(LocationCoordinate2D.LocationAtt att) {
		this.att = att;
	}
	public LocationCoordinate2D.LocationAtt getAtt() {
		return att;
	}
	public void setSyncFlg(String syncFlg) {
		this.syncFlg = syncFlg;
	}
	public String getSyncFlg() {
		return syncFlg;
	}
	@Override
	public String toString() {
		// Prints every field, with unset ones as null. att appears through its own toString.
		return "TaldevoMySpotPoint [cat_id=" + cat_id + ", point_num="
				+ point_num + ", point_name=" + point_name + ", lat=" + lat
				+ ", lon=" + lon + ", addrs=" + addrs + ", phone=" + phone
				+ ", att=" + att + ", syncFlg=" + syncFlg + "]";
	}
  
	

}
