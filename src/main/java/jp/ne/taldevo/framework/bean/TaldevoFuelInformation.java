/*
 * Holds one fuel record. Most values are kept as strings. The date is a Date, and occurrenceSeq
 * and triplogFlg are boxed, so null means unset. Callers fill the bean through setters. The date
 * can come from a Date or from a digit string that Utility parses. Two predicates turn the
 * mantanFlg and prevFlg strings into booleans by comparing them with "1". toString lists only the
 * fields that are set.
 */
package jp.ne.taldevo.framework.bean;

import java.util.Date;

import jp.ne.taldevo.framework.ui.ActivityParamIF;
import jp.ne.taldevo.framework.util.Utility;

/*　給油データ情報Bean
 *
 *
 */

public class TaldevoFuelInformation extends BaseBean implements ActivityParamIF {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a string and never parsed or checked here, so any text, including null, is accepted.
	 */
	private String kyuuyuSeq;
	private Date  kyuuyuDate;
	private String ruisekiKyori;
	private String kyuuyuRyou;
	private String mantanFlg;
	private String prevFlg;
	private String memoCont;
	private String gasType;
	private String cost;
	private String pointNum;
	private String placeKbn;
	private String pointName;
	private String gasStationAddress;
	private String gasStationLat;
	private String gasStationLon;
	/**
	 * Boxed Integer rather than int, so null can mean "not set" and toString can skip it.
	 */
	private Integer occurrenceSeq;
	private String occurrenceName;
	/**
	 * Boxed Boolean, so it can be true, false or null; toString prints it only when it is
	 * non-null.
	 */
	private Boolean triplogFlg;
	private String location;
	
	/**
	 * isFull compares mantanFlg with this value. Only the exact string "1" counts; "01", " 1" and
	 * null all give false.
	 */
	private final static String MANTAN_FLG_ON = "1";
	/**
	 * isPrevData compares prevFlg with this value, under the same exact-match rule as
	 * MANTAN_FLG_ON.
	 */
	private final static String PREV_FUEL = "1";

	public String getKyuuyuSeq() {
		return kyuuyuSeq;
	}
	public void setKyuuyuSeq(String kyuuyuSeq) {
		this.kyuuyuSeq = kyuuyuSeq;
	}
	public Date getKyuuyuDate() {
		return kyuuyuDate;
	}
	public void setKyuuyuDate(Date kyuuyuDate) {
		this.kyuuyuDate = kyuuyuDate;
	}
	/**
	 * This overload takes the date as text. A non-null string goes through
	 * Utility.parseDateStringNoSlashYYYYMMDD, so it is expected as digits without slashes, in
	 * year, month, day order. Null clears the date rather than being handed to the parser.
	 */
	public void setKyuuyuDate(String kyuuyuDate) {
		if(kyuuyuDate != null) {
			this.kyuuyuDate = Utility.parseDateStringNoSlashYYYYMMDD(kyuuyuDate);
		} else {
			this.kyuuyuDate = null;
		}
	}
	public String getRuisekiKyori() {
		return ruisekiKyori;
	}
	public void setRuisekiKyori(String ruisekiKyori) {
		this.ruisekiKyori = ruisekiKyori;
	}
	public String getKyuuyuRyou() {
		return kyuuyuRyou;
	}
	public void setKyuuyuRyou(String kyuuyuRyou) {
		this.kyuuyuRyou = kyuuyuRyou;
	}
	public String getMantanFlg() {
		return mantanFlg;
	}
	public void setMantanFlg(String mantanFlg) {
		this.mantanFlg = mantanFlg;
	}
	/**
	 * 満タンFlagを判定します。
	 * @return true : 満タン
	 */
	public boolean isFull(){

		// The constant is on the left of equals, so a null mantanFlg returns false instead of
		// throwing NullPointerException.
		return MANTAN_FLG_ON.equals(this.mantanFlg);
	}

	public String getPrevFlg() {
		return prevFlg;
	}
	public void setPrevFlg(String prevFlg) {
		this.prevFlg = prevFlg;
	}
	/**
	 * 前回給油か否かを判定します。
	 * @return true : 前回給油
	 */
	public boolean isPrevData(){

		// As in isFull, calling equals on the constant makes a null prevFlg yield false.
		return PREV_FUEL.equals(prevFlg);
	}
	public String getMemoCont() {
		return memoCont;
	}
	public void setMemoCont(String memoCont) {
		this.memoCont = memoCont;
	}

	public String getGasType() {
		return gasType;
	}
	public void setGasType(String gasType) {
		this.gasType = gasType;
	}

	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getPointNum() {
		return pointNum;
	}
	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}
	public String getPlaceKbn() {
		return placeKbn;
	}
	public void setPlaceKbn(String placeKbn) {
		this.placeKbn = placeKbn;
	}
	public String getPointName() {
		return pointName;
	}
	public void setPointName(String pointName) {
		this.pointName = pointName;
	}
	public String getGasStationAddress() {
		return gasStationAddress;
	}
	public void setGasStationAddress(String gasStationAddress) {
		this.gasStationAddress = gasStationAddress;
	}
	public String getGasStationLat() {
		return gasStationLat;
	}
	public void setGasStationLat(String gasStationLat) {
		this.gasStationLat = gasStationLat;
	}
	public String getGasStationLon() {
		return gasStationLon;
	}
	public void setGasStationLon(String gasStationLon) {
		this.gasStationLon = gasStationLon;
	}

	public Integer getOccurrenceSeq() {
		return occurrenceSeq;
	}
	public void setOccurrenceSeq(Integer occurrenceSeq) {
		this.occurrenceSeq = occurrenceSeq;
	}
	public String getOccurrenceName() {
		return occurrenceName;
	}
	public void setOccurrenceName(String occurrenceName) {
		this.occurrenceName = occurrenceName;
	}
	public Boolean getTriplogFlg() {
		return triplogFlg;
	}
	public void setTriplogFlg(Boolean triplogFlg) {
		this.triplogFlg = triplogFlg;
	}

	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}

	@Override
	public String toString() {
		// Each non-null field adds "name=value, ", so a trailing separator is left before the
		// bracket. For example, with only cost set to "500", the result is "TaldevoFuelInformation
		// [cost=500, ]".
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoFuelInformation [");
		if (kyuuyuSeq != null) {
			builder.append("kyuuyuSeq=");
			builder.append(kyuuyuSeq);
			builder.append(", ");
		}
		if (kyuuyuDate != null) {
			builder.append("kyuuyuDate=");
			// Appending a Date uses Date.toString, not the no-slash digit format that the string
			// setter parses.
			builder.append(kyuuyuDate);
			builder.append(", ");
		}
		if (ruisekiKyori != null) {
			builder.append("ruisekiKyori=");
			builder.append(ruisekiKyori);
			builder.append(", ");
		}
		if (kyuuyuRyou != null) {
			builder.append("kyuuyuRyou=");
			builder.append(kyuuyuRyou);
			builder.append(", ");
		}
		if (mantanFlg != null) {
			builder.append("mantanFlg=");
			builder.append(mantanFlg);
			builder.append(", ");
		}
		if (memoCont != null) {
			builder.append("memoCont=");
			builder.append(memoCont);
			builder.append(", ");
		}
		if (gasType != null) {
			builder.append("gasType=");
			builder.append(gasType);
			builder.append(", ");
		}
		if (cost != null) {
			builder.append("cost=");
			builder.append(cost);
			builder.append(", ");
		}
		if (pointNum != null) {
			builder.append("pointNum=");
			builder.append(pointNum);
			builder.append(", ");
		}
		if (placeKbn != null) {
			builder.append("placeKbn=");
			builder.append(placeKbn);
			builder.append(", ");
		}
		if (pointName != null) {
			builder.append("pointName=");
			builder.append(pointName);
			builder.append(", ");
		}
		if (gasStationAddress != null) {
			builder.append("gasStationAddress=");
			builder.append(gasStationAddress);
			builder.append(", ");
		}
		if (gasStationLat != null) {
			builder.append("gasStationLat=");
			builder.append(gasStationLat);
			builder.append(", ");
		}
		if (gasStationLon != null) {
			builder.append("gasStationLon=");
			builder.append(gasStationLon);
			builder.append(", ");
		}
		if (occurrenceSeq != null) {
			builder.append("occurrenceSeq=");
			builder.append(occurrenceSeq);
			builder.append(", ");
		}
		if (occurrenceName != null) {
			builder.append("occurrenceName=");
			builder.append(occurrenceName);
			builder.append(", ");
		}
		if (triplogFlg != null) {
			builder.append("triplogFlg=");
			builder.append(triplogFlg);
			builder.append(", ");
		}
		if (location != null) {
			builder.append("location=");
			builder.append(location);
			builder.append(", ");
		}
		builder.append("]");
		return builder.toString();
	}
	
}
