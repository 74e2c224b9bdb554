/*
 * Wraps the list of RoadHintsPoiInfo groups; the list starts null, not empty, so readers must
 * check it before use.
 */
package jp.ne.taldevo.framework.bean;

import java.util.List;

/**
 * RoadHintsSearchInfo
 *
 */
public class RoadHintsSearchInfo {
	private List<RoadHintsPoiInfo> road_hints_poi_info = null;

	public List<RoadHintsPoiInfo> getRoad_hints_poi_info() {
		return road_hints_poi_info;
	}

	public void setRoad_hints_poi_info(List<RoadHintsPoiInfo> road_hints_poi_info) {
		this.road_hints_poi_info = road_hints_poi_info;
	}
}
