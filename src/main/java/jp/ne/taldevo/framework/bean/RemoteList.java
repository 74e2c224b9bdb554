package jp.ne.taldevo.framework.bean;

import java.util.List;

public class RemoteList {

	/**
	 * Starts at 0 and is set independently of remoteListInfo, so it is not kept in step with that
	 * list's size.
	 */
	private int listNum=0;

	/**
	 * Null until set.
	 */
	private RemoteListType.GeoType geoType;

	private List<RemoteListInfo> remoteListInfo;

	/**
	 * Method to get listNum.
	 * @return listNum : listNum.
	 */
	public int getListNum() {
		return listNum;
	}

	/**
	 * Method to set listNum.
	 * @param listNum : listNum.
	 */
	public void setListNum(int listNum) {
		this.listNum = listNum;
	}

	/**
	 * Method to get geoType.
	 * @return geoType : geoType.
	 */
	public RemoteListType.GeoType getGeoType() {
		return geoType;
	}

	/**
	 * Method to set geoType.
	 * @param geoType : geoType.
	 */
	public void setGeoType(RemoteListType.GeoType geoType) {
		this.geoType = geoType;
	}

	/**
	 * Method to get remoteListInfo.
	 * @return remoteListInfo : remoteListInfo.
	 */
	public List<RemoteListInfo> getRemoteListInfo() {
		return remoteListInfo;
	}

	/**
	 * Method to set remoteListInfo.
	 * @param remoteListInfo : remoteListInfo.
	 */
	public void setRemoteListInfo(List<RemoteListInfo> remoteListInfo) {
		// Keeps the caller's list reference.
		this.remoteListInfo = remoteListInfo;
	}

}
