/*
 * Holds a traffic-information request as plain ints: one data id and four link numbers, each 0
 * until set.
 */
package jp.ne.taldevo.framework.bean;

/**
 * VICSLink
 *
 */
public class VICSLink {

	/**  このデータIDを持つ交通情報の取得対象 */
	private int dataId;
	/** 要求リンク番号1 */
	private int linkNumber1;
	/** 要求リンク番号2 */
	private int linkNumber2;
	/** 要求リンク番号3 */
	private int linkNumber3;
	/** 要求リンク番号4 */
	private int linkNumber4;

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	/**
	 * All fields are primitive ints, so an unset link number reads as 0 and cannot be told apart
	 * from a link actually numbered 0.
	 */
	public int getLinkNumber1() {
		return linkNumber1;
	}

	public void setLinkNumber1(int linkNumber1) {
		this.linkNumber1 = linkNumber1;
	}

	public int getLinkNumber2() {
		return linkNumber2;
	}

	public void setLinkNumber2(int linkNumber2) {
		this.linkNumber2 = linkNumber2;
	}

	public int getLinkNumber3() {
		return linkNumber3;
	}

	public void setLinkNumber3(int linkNumber3) {
		this.linkNumber3 = linkNumber3;
	}

	public int getLinkNumber4() {
		return linkNumber4;
	}

	public void setLinkNumber4(int linkNumber4) {
		this.linkNumber4 = linkNumber4;
	}

}
