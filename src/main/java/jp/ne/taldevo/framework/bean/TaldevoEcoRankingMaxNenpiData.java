/*
 * Holds one row of a ranking list: a user id, its position, display texts, Number-typed figures, a
 * run date string, a transmission kind and a free-standing transmissionString. The nested enum
 * converts an integer code to a transmission constant. The setters store their arguments
 * unchanged, and nothing keeps transmission and transmissionString in step.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * Same shape as TaldevoEcoRankingAveNenpiData but a separate type, so instances of one cannot be
 * cast to or deserialized as the other.
 */
public class TaldevoEcoRankingMaxNenpiData  implements Serializable {
	public enum TaldevoEcoRankingMaxNenpiDataTransmission {
		TaldevoEcoRankingMaxNenpiDataTransmissionNone,
		TaldevoEcoRankingMaxNenpiDataTransmissionAt,
		TaldevoEcoRankingMaxNenpiDataTransmissionMt,
		TaldevoEcoRankingMaxNenpiDataTransmissionCvt;
		public static final int INT_TaldevoEcoRankingMaxNenpiDataTransmissionNone = 0;
		public static final int INT_TaldevoEcoRankingMaxNenpiDataTransmissionAt  = 1;
		public static final int INT_TaldevoEcoRankingMaxNenpiDataTransmissionMt = 2;
		public static final int INT_TaldevoEcoRankingMaxNenpiDataTransmissionCvt = 3;
		/**
		 * 1, 2 and 3 give At, Mt and Cvt; 0 and any unlisted code fall through to None, so an
		 * unknown code from outside is never rejected. Since each code equals the constant's
		 * ordinal, ordinal() yields the same codes.
		 */
		public static TaldevoEcoRankingMaxNenpiDataTransmission getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingMaxNenpiDataTransmissionAt:
				return TaldevoEcoRankingMaxNenpiDataTransmissionAt;
			case INT_TaldevoEcoRankingMaxNenpiDataTransmissionMt:
				return TaldevoEcoRankingMaxNenpiDataTransmissionMt;
			case INT_TaldevoEcoRankingMaxNenpiDataTransmissionCvt:
				return TaldevoEcoRankingMaxNenpiDataTransmissionCvt;
			default:
				return TaldevoEcoRankingMaxNenpiDataTransmissionNone;
			}
		}
	};
	private static final long serialVersionUID = 1L;
	private String user;	   				//	ユーザID
	private Number order;         			//	「①順位」                
	private String nickname;          		//	「①ニックネーム」               
	private String carColor;          		//	「①車色」                 
	/**
	 * Number lets each figure carry whatever numeric subclass the producer used; Number itself has
	 * no ordering, so comparing two rows needs a conversion such as doubleValue.
	 */
	private Number nenpi;         			//	「①燃費」                 
	private Number runLen;        			//	「①走行距離」                
	/**
	 * Kept as raw text; this class neither parses nor checks its format.
	 */
	private String runDate;       			//	「①走行日」                
	private Number spdAve;        			//	「①平均速度」               
	private TaldevoEcoRankingMaxNenpiDataTransmission transmission;		//	「①AT/MT」     
	/**
	 * Set independently of transmission; an Mt transmission may sit beside any string, including
	 * null.
	 */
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
	
	public TaldevoEcoRankingMaxNenpiDataTransmission getTransmission() {
		return transmission;
	}
	public void setTransmission(TaldevoEcoRankingMaxNenpiDataTransmission transmission) {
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
		// Null fields show as null and the enum shows its constant name.
		return "TaldevoEcoRankingMaxNenpiData [user=" + user + ", order="
				+ order + ", nickname=" + nickname + ", carColor=" + carColor
				+ ", nenpi=" + nenpi + ", runLen=" + runLen + ", runDate="
				+ runDate + ", spdAve=" + spdAve + ", transmission="
				+ transmission + ", transmissionString=" + transmissionString
				+ "]";
	}

	
	
}
