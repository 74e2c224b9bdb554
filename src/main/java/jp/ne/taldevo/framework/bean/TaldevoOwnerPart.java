/*
 * Holds one part record: Number-typed ids, counts and limits, a name, and two int flags. Every
 * setter stores its argument unchanged, with no range checks. The only defaults are Java's: null
 * for the Number fields and 0 for the ints.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

public class TaldevoOwnerPart implements Serializable{

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Number fields can hold any Number subclass and start as null. Callers that unbox them
	 * with intValue() or longValue() must check for null first. A Double such as 2.7 becomes 2
	 * under intValue().
	 */
	private Number partKbn;			// 部品区分 
	private Number partId;			// 部品ID 
	private String partName;		// 部品名称
	private Number koukanNen;		// 交換年数
	private Number koukanKyori;		// 交換距離
	private Number nikaimeKoukanKyori;		// 2回目交換距離
	private Number nikaimeKoukanNen;		// 2回目交換年数
	/**
	 * These two flags are primitive ints, so an unset bean reports 0 rather than null. No setter
	 * limits them to any range.
	 */
	private int customizable; 	// カスタム可否
	private int severeFlg; 	// 過酷使用フラグ
	/**
	 * The four lower-bound fields are independent of the others and of each other; no setter or
	 * getter compares or adjusts them.
	 */
	private Number lowerYearLimit;
	private Number lowerYearPitch;
	private Number lowerMilageLimit;
	private Number lowerMilagePitch;

	public Number getPartKbn() {
		return partKbn;
	}
	public void setPartKbn(Number partKbn) {
		this.partKbn = partKbn;
	}
	public Number getPartId() {
		return partId;
	}
	public void setPartId(Number partId) {
		this.partId = partId;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public Number getKoukanNen() {
		return koukanNen;
	}
	public void setKoukanNen(Number koukanNen) {
		this.koukanNen = koukanNen;
	}
	public Number getKoukanKyori() {
		return koukanKyori;
	}
	public void setKoukanKyori(Number koukanKyori) {
		this.koukanKyori = koukanKyori;
	}
	public Number getNikaimeKoukanKyori() {
		return nikaimeKoukanKyori;
	}
	public void setNikaimeKoukanKyori(Number nikaimeKoukanKyori) {
		this.nikaimeKoukanKyori = nikaimeKoukanKyori;
	}
	public Number getNikaimeKoukanNen() {
		return nikaimeKoukanNen;
	}
	public void setNikaimeKoukanNen(Number nikaimeKoukanNen) {
		this.nikaimeKoukanNen = nikaimeKoukanNen;
	}
	public int getCustomizable() {
		return customizable;
	}
	public void setCustomizable(int customizable) {
		this.customizable = customizable;
	}
	public int getSevereFlg() {
		return severeFlg;
	}
	public void setSevereFlg(int severeFlg) {
		this.severeFlg = severeFlg;
	}
	public Number getLowerYearLimit() {
		return lowerYearLimit;
	}
	public void setLowerYearLimit(Number lowerYearLimit) {
		this.lowerYearLimit = lowerYearLimit;
	}
	public Number getLowerYearPitch() {
		return lowerYearPitch;
	}
	public void setLowerYearPitch(Number lowerYearPitch) {
		this.lowerYearPitch = lowerYearPitch;
	}
	public Number getLowerMilageLimit() {
		return lowerMilageLimit;
	}
	public void setLowerMilageLimit(Number lowerMilageLimit) {
		this.lowerMilageLimit = lowerMilageLimit;
	}
	public Number getLowerMilagePitch() {
		return lowerMilagePitch;
	}
	public void setLowerMilagePitch(Number lowerMilagePitch) {
		this.lowerMilagePitch = lowerMilagePitch;
	}
	
	/**
	 * The printed label is "TaldevoUserPart", not this class name, so log searches for this bean
	 * must use that text.
	 */
	@Override
	public String toString() {
		
		// Number fields print as null when unset, while the two int flags always print a number.
		return "TaldevoUserPart [" + "partKbn=" + partKbn
				+ ", partId=" + partId
				+ ", partName=" + partName
				+ ", koukanNen=" + koukanNen 
				+ ", koukanKyori=" + koukanKyori 
				+ ", nikaimeKoukanKyori=" + nikaimeKoukanKyori 
				+ ", nikaimeKoukanNen=" + nikaimeKoukanNen 
				+ ", customizable=" + customizable
				+ ", severeFlg=" + severeFlg
				+ ", lowerYearLimit=" + lowerYearLimit
				+ ", lowerYearPitch=" + lowerYearPitch
				+ ", lowerMilageLimit=" + lowerMilageLimit
				+ ", lowerMilagePitch=" + lowerMilagePitch + "]";
		
	}
	
	
}
