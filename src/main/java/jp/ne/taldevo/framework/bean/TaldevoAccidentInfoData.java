/*
 * Wraps a list of TaldevoAccidentInfo accident and disaster entries so the whole list travels as
 * one serializable result.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 事故・災害情報データ
 */
public class TaldevoAccidentInfoData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 事故・災害情報リスト */
	private List<TaldevoAccidentInfo> accidentInfoList;

	/**
	 * @return 事故・災害情報リスト
	 */
	public List<TaldevoAccidentInfo> getAccidentInfoList() {
		return accidentInfoList;
	}

	/**
	 * @param accidentInfoList 事故・災害情報リスト
	 */
	public void setAccidentInfoList(List<TaldevoAccidentInfo> accidentInfoList) {
		// Keeps the caller's list reference itself, so later changes to that list show through the
		// getter.
		this.accidentInfoList = accidentInfoList;
	}

}
