/*
 * Serializable holder for one dealer entry: identifiers, name, position, contact details, two
 * flags, a contact person and a memo, all kept as strings, plus a list of after-service memos.
 * Every string field starts as the empty string, so its getter returns "" rather than null until a
 * setter stores something else. Setters store whatever they are given, null included, without
 * checks.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

public class MyDealerData implements Serializable {
	private String productOwnId = "";
	private String hanshaCode = "";
	private String kyotenCode = "";
	private String dealerName = "";
	/**
	 * Position is kept as text, and nothing in this class parses or validates it.
	 */
	private String lat = "";
	private String lon = "";
	private String address = "";
	private String phone = "";
	private String available = "";
	private String contactFlg = "";
	private String url = "";
	private String tantoName = "";
	private String tantoTel = "";
	private String memo = "";

	public String getProductOwnId() {
		return this.productOwnId;
	}

	public void setProductOwnId(String productOwnId) {
		this.productOwnId = productOwnId;
	}

	public String getHanshaCode() {
		return this.hanshaCode;
	}

	public void setHanshaCode(String hanshaCode) {
		this.hanshaCode = hanshaCode;
	}

	public String getKyotenCode() {
		return this.kyotenCode;
	}

	public void setKyotenCode(String kyotenCode) {
		this.kyotenCode = kyotenCode;
	}

	public String getDealerName() {
		return this.dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getLat() {
		return this.lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return this.lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Returns the raw string passed to setAvailable; no boolean conversion takes place.
	 */
	public String isAvailable() {
		return this.available;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	/**
	 * Returns the raw string passed to setContactFlg, not a boolean.
	 */
	public String isContactFlg() {
		return this.contactFlg;
	}

	public void setContactFlg(String contactFlg) {
		this.contactFlg = contactFlg;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTantoName() {
		return this.tantoName;
	}

	public void setTantoName(String tantoName) {
		this.tantoName = tantoName;
	}

	public String getTantoTel() {
		return this.tantoTel;
	}

	public void setTantoTel(String tantoTel) {
		this.tantoTel = tantoTel;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Unlike the string fields, this list starts as null. setAfterInfo stores the given list
	 * itself, so later changes to that list show through getAfterInfo.
	 */
	private List<MyDealerAfterService> afterInfo = null;

	public List<MyDealerAfterService> getAfterInfo() {
		return this.afterInfo;
	}

	public void setAfterInfo(List<MyDealerAfterService> afterInfo) {
		this.afterInfo = afterInfo;
	}
}
