/*
 * Holds one dealer record: plain strings for contact, location, staff and memo details, and three
 * lists. No setter validates or converts anything, so each getter returns exactly what was last
 * set, null included. Nothing in the class links one field to another, so callers may fill any
 * subset of fields in any order.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

public class TaldevoMyDealerData implements Serializable {
	/**
	 * With the id fixed at 1, Java serialization treats any two layouts of this class as the same
	 * version, so field changes alone do not make old serialized data fail the version check.
	 */
	private static final long serialVersionUID = 1L;
	private String phone;
	private String dealerName;
	/**
	 * Latitude and longitude stay as text and are never parsed here. A malformed value such as
	 * "abc" is stored without complaint and only fails wherever some caller turns it into a
	 * number.
	 */
	private String lat;
	private String lon;
	private String address;
	private String url;
	private String tantoName;
	private String tantoTel;
	private String memo;
	
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDealerName() {
		return dealerName;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getTantoName() {
		return tantoName;
	}
	public void setTantoName(String tantoName) {
		this.tantoName = tantoName;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getTantoTel() {
		return tantoTel;
	}
	public void setTantoTel(String tantoTel) {
		this.tantoTel = tantoTel;
	}
	/**
	 * The list setters keep the caller's own list object and the getters hand back that same
	 * object, so a change made through either side shows in the other. For Java serialization of
	 * this bean to succeed, the list and every element in it must be serializable at runtime.
	 */
	private List<MyDealerAfterService> afterService;

	private List<String> afterServiceMasterMamoru;
	private List<String> afterServiceMasterChao;	
	
	
	public List<MyDealerAfterService> getAfterService() {
		return afterService;
	}
	public void setAfterService(List<MyDealerAfterService> afterService) {
		this.afterService = afterService;
	}
	public List<String> getAfterServiceMasterMamoru() {
		return afterServiceMasterMamoru;
	}
	public void setAfterServiceMasterMamoru(List<String> afterServiceMasterMamoru) {
		this.afterServiceMasterMamoru = afterServiceMasterMamoru;
	}
	public List<String> getAfterServiceMasterChao() {
		return afterServiceMasterChao;
	}
	public void setAfterServiceMasterChao(List<String> afterServiceMasterChao) {
		this.afterServiceMasterChao = afterServiceMasterChao;
	}
	@Override
	public String toString() {
		
		// Unset fields and lists print as null, and list contents appear through the list's own
		// toString, so each element's text depends on its class.
		return "TaldevoMyDealerData [phone=" + phone
				+ ", dealerName=" + dealerName + ", lat=" + lat + ", lon="
				+ lon + ", address=" + address + ", url=" + url + ", tantoName="
				+ tantoName + ", tantoTel=" + tantoTel + ", memo=" + memo
				+ ", afterService=" + afterService + ", afterServiceMasterMamoru="
				+ afterServiceMasterMamoru + ", afterServiceMasterChao="
				+ afterServiceMasterChao + "]";
	}
}
