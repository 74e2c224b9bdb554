package jp.ne.taldevo.framework.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * RoadHintsBigGenreInfo
 *
 */
public class RoadHintsBigGenreInfo {
	/** 親ジャンルID */
	private String genreIdParent;
	/** 親ジャンル名 */
	private String genreNameParent;
	/** 小ジャンル */
	private List <RoadHintsLittleGenreInfo> genreLittle;
	
	/**
	 * Fields start as empty strings and an empty mutable list. Getters return non-null until a
	 * setter is given null.
	 */
	public RoadHintsBigGenreInfo() {
		// 親ジャンルID
        genreIdParent = "";
		// 親ジャンル名
        genreNameParent = "";
		// 小ジャンル
        genreLittle  = new ArrayList<RoadHintsLittleGenreInfo>() ;
    }

	/**
	 * @return genreIdParent
	 */
	public String getGenreIdParent() {
		return genreIdParent;
	}

	/**
	 * @param genreIdParent セットする genreIdParent
	 */
	public void setGenreIdParent(String genreIdParent) {
		this.genreIdParent = genreIdParent;
	}

	/**
	 * @return genreNameParent
	 */
	public String getGenreNameParent() {
		return genreNameParent;
	}

	/**
	 * @param genreNameParent セットする genreNameParent
	 */
	public void setGenreNameParent(String genreNameParent) {
		this.genreNameParent = genreNameParent;
	}

	/**
	 * @return genreLittle
	 */
	public List<RoadHintsLittleGenreInfo> getGenreLittle() {
		// Returns the held list itself, so a caller adding to it changes this object.
		return genreLittle;
	}

	/**
	 * @param genreLittle セットする genreLittle
	 */
	public void setGenreLittle(List<RoadHintsLittleGenreInfo> genreLittle) {
		// Stores the caller's list by reference and accepts null.
		this.genreLittle = genreLittle;
	}
}
