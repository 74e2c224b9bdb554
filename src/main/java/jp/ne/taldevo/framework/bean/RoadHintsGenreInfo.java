/*
 * Top of the genre tree, implementing ActivityParamIF: a list of big-genre entries, each carrying
 * its own little-genre list.
 */
package jp.ne.taldevo.framework.bean;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * RoadHintsGenreInfo
 *
 */

public class RoadHintsGenreInfo implements ActivityParamIF {
	/** 大ジャンル */
	List <RoadHintsBigGenreInfo> genreBig;
	
	/**
	 * Starts with an empty list so callers can add entries without a null check.
	 */
	public RoadHintsGenreInfo() {
		// 大ジャンル
		genreBig  = new ArrayList<RoadHintsBigGenreInfo>() ;
    }

	/**
	 * @return genreBig
	 */
	public List<RoadHintsBigGenreInfo> getGenreBig() {
		return genreBig;
	}

	/**
	 * @param genreBig セットする genreBig
	 */
	public void setGenreBig(List<RoadHintsBigGenreInfo> genreBig) {
		this.genreBig = genreBig;
	}	
}
