package jp.ne.taldevo.framework.bean;

/**
 * Latitude, longitude and date are kept as the strings received. Nothing here parses or checks
 * them.
 */
public class TaldevoDSpotHistoryPoint {

	/**
	 * 登録地点名
	 */
	private String point_name;
	/**
	 * 緯度
	 */
	private String lat;
	/**
	 * 経度
	 */
	private String lon;
	/**
	 * 登録日時
	 */
	private String ins_date;
	/**
	 * 登録機器識別コード
	 */
	private String ins_add_cd;
	private LocationCoordinate2D.LocationAtt att;

	/**
	 * 登録地点名を設定する。
	 * @param point_name 登録地点名
	 */
	public void setPoint_name(String point_name) {
		this.point_name = point_name;
	}
	/**
	 * 登録地点名を取得する。
	 * @return 登録地点名
	 */
	public String getPoint_name() {
		return point_name;
	}
	/**
	 * 緯度を設定する。
	 * @param lat 緯度
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}
	/**
	 * 緯度を取得する。
	 * @return 緯度
	 */
	public String getLat() {
		return lat;
	}
	/**
	 * 経度を設定する。
	 * @param lon 経度
	 */
	public void setLon(String lon) {
		this.lon = lon;
	}
	/**
	 * 経度を取得する。
	 * @return 経度
	 */
	public String getLon() {
		return lon;
	}
	/**
	 * 登録日時を設定する。
	 * @param ins_date 登録日時
	 */
	public void setIns_date(String ins_date) {
		this.ins_date = ins_date;
	}
	/**
	 * 登録日時を取得する。
	 * @return 登録日時
	 */
	public String getIns_date() {
		return ins_date;
	}
	/**
	 * 登録機器識別コードを設定する。
	 * @param ins_add_cd 登録機器識別コード
	 */
	public void setIns_add_cd(String ins_add_cd) {
		this.ins_add_cd = ins_add_cd;

	}
	/**
	 * 登録機器識別コードを取得する。
	 * @return 登録機器識別コード
	 */
	public String getIns_add_cd() {
		return ins_add_cd;
	}

	public void setAtt(LocationCoordinate2D.LocationAtt att){
		this.att = att;
	}
	public LocationCoordinate2D.LocationAtt getAtt(){
		return this.att;
	}

	@Override
	public String toString() {
		// Fields that are null are left out, and point_name is never printed. A ", " stays before
		// the closing bracket. For example, lat "35.0" with all else null prints "...[lat=35.0,
		// ]".
		return "TaldevoUserHomeObtainerPOJO ["
				+ ((lat != null) ? "lat=" + lat + ", " : "")
				+ ((lon != null) ? "lon=" + lon + ", " : "")
				+ ((ins_date != null) ? "ins_date=" + ins_date + ", " : "")
				+ ((ins_add_cd != null) ? "ins_add_cd=" + ins_add_cd + ", " : "")
				+ ((att != null) ? "att=" + att + ", " : "")
				+ "]";
	}
}
