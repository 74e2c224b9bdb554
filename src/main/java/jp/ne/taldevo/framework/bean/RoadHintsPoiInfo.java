/*
 * Holds one search result group: a point-kind string, its PoiInfo list and a history status, all
 * stored and returned as given.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

/**
 * RoadHintsPoiInfo
 *
 */
public class RoadHintsPoiInfo {
	private String Search_point_kind;
	
	/**
	 * There is no constructor, so this stays null until set, and callers must check before
	 * iterating.
	 */
	private List<PoiInfo> poi_info;
	
	private String history_status;
	
	public String getSearch_point_kind() {
		return Search_point_kind;
	}
	public void setSearch_point_kind(String search_point_kind) {
		Search_point_kind = search_point_kind;
	}
	public List<PoiInfo> getPoi_info() {
		return poi_info;
	}
	public void setPoi_info(List<PoiInfo> poi_info) {
		this.poi_info = poi_info;
	}
	public String getHistory_status() {
		return history_status;
	}
	public void setHistory_status(String history_status) {
		this.history_status = history_status;
	}
}
