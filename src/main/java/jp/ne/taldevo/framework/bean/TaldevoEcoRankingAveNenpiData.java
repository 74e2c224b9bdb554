/*
 * Holds one ranking row: a user id, its position, display fields, numeric figures typed as Number,
 * a run date as text and a transmission kind. The nested enum turns an integer code into a
 * transmission value. The bean keeps that value beside a separate transmissionString that no code
 * here derives from it, so a caller that sets one must also set the other. toString lists every
 * field.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

public class TaldevoEcoRankingAveNenpiData  implements Serializable {
	public enum TaldevoEcoRankingAveNenpiDataTransmission {
		TaldevoEcoRankingAveNenpiDataTransmissionNone,
		TaldevoEcoRankingAveNenpiDataTransmissionAt,
		TaldevoEcoRankingAveNenpiDataTransmissionMt,
		TaldevoEcoRankingAveNenpiDataTransmissionCvt;
		public static final int INT_TaldevoEcoRankingAveNenpiDataTransmissionNone = 0;
		public static final int INT_TaldevoEcoRankingAveNenpiDataTransmissionAt  = 1;
		public static final int INT_TaldevoEcoRankingAveNenpiDataTransmissionMt = 2;
		public static final int INT_TaldevoEcoRankingAveNenpiDataTransmissionCvt = 3;
		/**
		 * Maps 1, 2 and 3 to At, Mt and Cvt; 0 and every other int, such as -1 or 7, land in the
		 * default branch and give None, so the method never returns null or throws. The int codes
		 * equal each constant's ordinal, so getValue(t.ordinal()) returns t.
		 */
		public static TaldevoEcoRankingAveNenpiDataTransmission getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingAveNenpiDataTransmissionAt:
				return TaldevoEcoRankingAveNenpiDataTransmissionAt;
			case INT_TaldevoEcoRankingAveNenpiDataTransmissionMt:
				return TaldevoEcoRankingAveNenpiDataTransmissionMt;
			case INT_TaldevoEcoRankingAveNenpiDataTransmissionCvt:
				return TaldevoEcoRankingAveNenpiDataTransmissionCvt;
			default:
				return TaldevoEcoRankingAveNenpiDataTransmissionNone;
			}
		}
	};
	private static final long serialVersionUID = 1L;
	private String user;	   				//	ユーザID
	/**
	 * Declared as Number, so any subclass such as Integer, Long, Double or BigDecimal may be
	 * stored; readers convert with intValue or doubleValue rather than casting.
	 */
	private Number order;         			//	「①順位」                
	private String nickname;          		//	「①ニックネーム」               
	private String carColor;          		//	「①車色」                 
	private Number nenpi;         			//	「①燃費」                 
	private Number runLen;        			//	「①走行距離」                
	private String runDate;       			//	「①走行日」                
	private Number spdAve;        			//	「①平均速度」               
	private TaldevoEcoRankingAveNenpiDataTransmission transmission;		//	「①AT/MT」     
	private String transmissionString;
	
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public Number getOrder() {
		return order;
	}
	public void setOrder(Number order) {
		this.order = order;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getCarColor() {
		return carColor;
	}
	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}
	public Number getNenpi() {
		return nenpi;
	}
	public void setNenpi(Number nenpi) {
		this.nenpi = nenpi;
	}
	public Number getRunLen() {
		return runLen;
	}
	public void setRunLen(Number runLen) {
		this.runLen = runLen;
	}
	public String getRunDate() {
		return runDate;
	}
	public void setRunDate(String runDate) {
		this.runDate = runDate;
	}
	public Number getSpdAve() {
		return spdAve;
	}
	public void setSpdAve(Number spdAve) {
		this.spdAve = spdAve;
	}
	
	public TaldevoEcoRankingAveNenpiDataTransmission getTransmission() {
		return transmission;
	}
	public void setTransmission(TaldevoEcoRankingAveNenpiDataTransmission transmission) {
		this.transmission = transmission;
	}
	
	public String getTransmissionString() {
		return transmissionString;
	}
	public void setTransmissionString(String transmissionString) {
		this.transmissionString = transmissionString;
	}
	
	@Override
	public String toString() {
		// Built by concatenation, so null fields print as null and the enum prints its constant
		// name.
		return "TaldevoEcoRankingAveNenpiData [user=" + user + ", order="
				+ order + ", nickname=" + nickname + ", carColor=" + carColor
				+ ", nenpi=" + nenpi + ", runLen=" + runLen + ", runDate="
				+ runDate + ", spdAve=" + spdAve + ", transmission="
				+ transmission + ", transmissionString=" + transmissionString
				+ "]";
	}

	
	
}
