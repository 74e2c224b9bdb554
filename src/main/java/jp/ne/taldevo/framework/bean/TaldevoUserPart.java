/*
 * Holds one part record from a user's maintenance data: a master category, part identifiers and
 * name, replacement interval values, a second-replacement pair, an int validity flag, and the
 * latest replacement date and mileage. The nested enum translates between its constants and stored
 * integer codes in both directions. The rest of the class is plain get/set state with a
 * field-by-field toString.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

public class TaldevoUserPart implements Serializable {
	private static final long serialVersionUID = 1L;

	// マスター区分Enum
	public enum MasterKbn {
		/**
		 * Declaration order does not give the integer codes. Each constant's code comes from the
		 * INT_ fields through the switches below, so the last constant carries 65535 even though
		 * its ordinal is 4.
		 */
		MasterKbnHonda(), MasterKbnHanshaCustom(), MasterKbnHanbaitenCustom(), MasterKbnUserCustom(), MasterKbnUserTeigi();
		public final static int INT_MasterKbnHonda = 0;
		public final static int INT_MasterKbnHanshaCustom = 1;
		public final static int INT_MasterKbnHanbaitenCustom = 2;
		public final static int INT_MasterKbnUserCustom = 3;
		public final static int INT_MasterKbnUserTeigi = 65535;

		/**
		 * Maps each constant to its INT_ code with an explicit switch. Every current constant has
		 * its own case, so none of them reaches the default branch.
		 */
		public int intValue() {
			switch (this) {
			case MasterKbnHonda:
				return MasterKbn.INT_MasterKbnHonda;
			case MasterKbnHanshaCustom:
				return MasterKbn.INT_MasterKbnHanshaCustom;
			case MasterKbnHanbaitenCustom:
				return MasterKbn.INT_MasterKbnHanbaitenCustom;
			case MasterKbnUserCustom:
				return MasterKbn.INT_MasterKbnUserCustom;
			case MasterKbnUserTeigi:
				return MasterKbn.INT_MasterKbnUserTeigi;
			default:
				return MasterKbn.INT_MasterKbnUserTeigi;
			}
		}

		/**
		 * Reverse of intValue. Any integer without a case, negatives included, falls to the last
		 * constant. For example, getValue(7) returns MasterKbnUserTeigi, and its intValue() then
		 * yields 65535, not 7, so unknown codes are folded in rather than rejected.
		 */
		public static MasterKbn getValue(int value) {
			switch (value) {
			case MasterKbn.INT_MasterKbnHonda:
				return MasterKbn.MasterKbnHonda;
			case MasterKbn.INT_MasterKbnHanshaCustom:
				return MasterKbn.MasterKbnHanshaCustom;
			case MasterKbn.INT_MasterKbnHanbaitenCustom:
				return MasterKbn.MasterKbnHanbaitenCustom;
			case MasterKbn.INT_MasterKbnUserCustom:
				return MasterKbn.MasterKbnUserCustom;
			case MasterKbn.INT_MasterKbnUserTeigi:
				return MasterKbn.MasterKbnUserTeigi;
			default:
				return MasterKbn.MasterKbnUserTeigi;
			}
		}
	};

	// マスター区分
	private MasterKbn masterKbn;
	// 部品区分
	private Number partKbn;
	// 部品ID
	private Number partId;
	// 部品名
	private String partName;
	// 交換年指数
	private Number koukanNen;
	// 交換距離指数
	private Number koukanKyori;
	// 二回目交換距離
	private Number nikaimeKoukanKyori;
	// 二回目交換年
	private Number nikaimeKoukanNen;
	// 交換基準有効
	private int validity;
	// 最新交換年月日
	private Date lastDate;
	// 最新交換走行距離
	private Number lastMilage;

	public MasterKbn getMasterKbn() {
		return masterKbn;
	}

	public void setMasterKbn(MasterKbn masterKbn) {
		this.masterKbn = masterKbn;
	}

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

	/**
	 * validity is a primitive int, so a fresh instance reports 0. Every Number, Date, String and
	 * enum field starts as null instead.
	 */
	public int getValidity() {
		return validity;
	}

	public void setValidity(int validity) {
		this.validity = validity;
	}

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	public Number getLastMilage() {
		return lastMilage;
	}

	public void setLastMilage(Number lastMilage) {
		this.lastMilage = lastMilage;
	}

	@Override
	public String toString() {
		// Each field goes through StringBuilder.append(Object), so a null field prints as the text
		// "null" and masterKbn prints its constant name rather than its integer code.
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoUserPart [");
		builder.append("masterKbn=");
		builder.append(masterKbn);
		builder.append(", partKbn=");
		builder.append(partKbn);
		builder.append(", partId=");
		builder.append(partId);
		builder.append(", partName=");
		builder.append(partName);
		builder.append(", koukanNen=");
		builder.append(koukanNen);
		builder.append(", koukanKyori=");
		builder.append(koukanKyori);
		builder.append(", nikaimeKoukanKyori=");
		builder.append(nikaimeKoukanKyori);
		builder.append(", nikaimeKoukanNen=");
		builder.append(nikaimeKoukanNen);
		builder.append(", validity=");
		builder.append(validity);
		builder.append(", lastDate=");
		builder.append(lastDate);
		builder.append(", lastMilage=");
		builder.append(lastMilage);
		builder.append("]");
		return builder.toString();
	}

}
