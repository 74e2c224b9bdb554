package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ルート探索条件の地点
 */
public class TaldevoDriveConditionSpot implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 地点名 */
	private String name;
	/** 座標 */
	private LocationCoordinate2D coordinate;

	/**
	 * @return 地点名
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 地点名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 座標
	 */
	public LocationCoordinate2D getCoordinate() {
		return coordinate;
	}

	/**
	 * @param coordinate 座標
	 */
	public void setCoordinate(LocationCoordinate2D coordinate) {
		this.coordinate = coordinate;
	}

}
