package jp.ne.taldevo.framework.bean;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * RoadHintsLittleGenreInfo
 *
 */
public class RoadHintsLittleGenreInfo implements ActivityParamIF {
	/** 小ジャンルID */
	private String genreIdChild;
	/** 小ジャンル名 */
	private String genreNameChild;
	/** ジャンル除外 */
	private String genreExclusion;	
	
	/**
	 * Unset values read as "" rather than null. Setters still accept null.
	 */
	public RoadHintsLittleGenreInfo() {
		// 小ジャンルID
        genreIdChild = "";
		// 小ジャンル名
        genreNameChild = "";
		// 小ジャンル除外
        genreExclusion = "";
    }	

	/**
	 * @return genreIdChild
	 */
	public String getGenreIdChild() {
		return genreIdChild;
	}

	/**
	 * @param genreIdChild セットする genreIdChild
	 */
	public void setGenreIdChild(String genreIdChild) {
		this.genreIdChild = genreIdChild;
	}

	/**
	 * @return genreNameChild
	 */
	public String getGenreNameChild() {
		return genreNameChild;
	}

	/**
	 * @param genreNameChild セットする genreNameChild
	 */
	public void setGenreNameChild(String genreNameChild) {
		this.genreNameChild = genreNameChild;
	}

	/**
	 * @return genreExclusion
	 */
	public String getGenreExclusion() {
		return genreExclusion;
	}

	/**
	 * @param genreExclusion セットする genreExclusion
	 */
	public void setGenreExclusion(String genreExclusion) {
		this.genreExclusion = genreExclusion;
	}
}
