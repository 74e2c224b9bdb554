package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 浸水情報
 */
public class TaldevoFloodedInf implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 名称 */
	private String name;
	/** 位置 */
	private LocationCoordinate2D location;
	/** 説明 */
	private ArrayList<String> description;

	/**
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 位置
	 */
	public LocationCoordinate2D getLocation() {
		return location;
	}

	/**
	 * @param location 位置
	 */
	public void setLocation(LocationCoordinate2D location) {
		this.location = location;
	}

	/**
	 * @return 説明
	 */
	public ArrayList<String> getDescription() {
		return description;
	}

	/**
	 * @param description 説明
	 */
	public void setDescription(ArrayList<String> description) {
		this.description = description;
	}

}
