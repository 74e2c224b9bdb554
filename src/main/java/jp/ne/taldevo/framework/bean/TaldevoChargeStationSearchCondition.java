/*
 * Holds the criteria for a charging-station search: a flag, a home flag, a centre coordinate, a
 * result limit and an extra integer condition. The constructor runs initWithDefault, so a new
 * instance starts with a non-null centre coordinate, length 20 and pd 0, and the same method can
 * be called again to reset an instance.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

public class TaldevoChargeStationSearchCondition  implements Serializable{

	/**
	 * Deserialization does not run the constructor, so initWithDefault is not reapplied; any field
	 * missing from the stream keeps its Java default, such as a null location or a length of 0.
	 */
	private static final long serialVersionUID = 1L;

	/** 検索条件の有効/無効 */
	private boolean currentPlace;
	/** 	自宅設定を行っているか */
	private boolean isHome;
	/**
	 * 中心座標
	 */
	private LocationCoordinate2D location = null;
	/** 取得する検索情報の最大数 */
	private int length;
	/** その他条件 */
	private int pd;
	/**
	 * The limit that initWithDefault restores; setLength accepts any int and does not compare it
	 * with this value.
	 */
	public static final int DEFAULT_LENGTH = 20;

	public TaldevoChargeStationSearchCondition(){
		initWithDefault();
	}

	/**
	 * The location is replaced with a new object rather than edited in place, so a coordinate
	 * already obtained from getLocation keeps its old values after a reset.
	 */
	public void initWithDefault() {
		currentPlace = true;
		isHome = false;

		location = new LocationCoordinate2D();
		location.setLocationName("");
		// Fixed default centre coordinate, used until setLocation replaces it.
		location.setLocationLatitude(35.672950744628906);
		location.setLocationLongitude(139.72381591796875);
		length = DEFAULT_LENGTH;
		pd = 0;
	}

	/**
	 * 検索条件の有効/無効
	 * @return
	 */
	public boolean isCurrentPlace() {
		return currentPlace;
	}


	/**
	 * 検索条件の有効/無効
	 * @param currentPlace
	 */
	public void setCurrentPlace(boolean currentPlace) {
		this.currentPlace = currentPlace;
	}

	/**
	 * 自宅設定を行っているか
	 * @return
	 */

	public boolean isHome() {
		return isHome;
	}

	/**
	 * 自宅設定を行っているか
	 * @param isHome
	 */

	public void setHome(boolean isHome) {
		this.isHome = isHome;
	}

	/**
	 * 中心座標
	 * @return
	 */
	public LocationCoordinate2D getLocation() {
		return location;
	}
	/**
	 * 中心座標
	 * @param location
	 */

	public void setLocation(LocationCoordinate2D location) {
		// Null is stored as given, and getLocation then returns null until initWithDefault runs
		// again.
		this.location = location;
	}
	/**
	 * 取得する検索情報の最大数
	 * @return
	 */

	public int getLength() {
		return length;
	}

	/**
	 * 取得する検索情報の最大数
	 * @param length
	 */

	public void setLength(int length) {
		this.length = length;
	}
	/**
	 * その他条件
	 * @return
	 */

	public int getPd() {
		return pd;
	}

	/**
	 * その他条件
	 * @param pd
	 */

	public void setPd(int pd) {
		this.pd = pd;
	}

}
