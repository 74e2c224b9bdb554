/*
 * Holds a user's ranking profile: entry and campaign flags, nickname, car color and its image id,
 * two lists of car-color master values, a prefecture code, a birthday, gender, blood type, car use
 * purpose and raw icon bytes. Each of the five nested enums maps an integer code to a constant
 * through getValue. Any code a getValue does not list falls back to its Unknown constant, so
 * outside codes always yield a value. Setters store references as passed, and toString renders
 * every field, including the icon bytes one by one.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class TaldevoEcoRankingUserInfo implements Serializable {
	public enum TaldevoEcoRankingUserInfoEntryFlg {
		TaldevoEcoRankingUserInfoEntryFlgUnJoin,
		TaldevoEcoRankingUserInfoEntryFlgJoin,
		TaldevoEcoRankingUserInfoEntryFlgUnknown;
		public static final int INT_TaldevoEcoRankingUserInfoEntryFlgUnJoin = 0;
		public static final int INT_TaldevoEcoRankingUserInfoEntryFlgJoin = 1;
		public static final int INT_TaldevoEcoRankingUserInfoEntryFlgUnknown = 2;
		/**
		 * 0 gives UnJoin and 1 gives Join; 2 and every other code take the default branch and give
		 * Unknown. Here the codes match the ordinals 0 to 2.
		 */
		public static TaldevoEcoRankingUserInfoEntryFlg getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingUserInfoEntryFlgUnJoin:
				return TaldevoEcoRankingUserInfoEntryFlgUnJoin;
			case INT_TaldevoEcoRankingUserInfoEntryFlgJoin:
				return TaldevoEcoRankingUserInfoEntryFlgJoin;
			default:
				return TaldevoEcoRankingUserInfoEntryFlgUnknown;
			}
		}
	};

	public enum TaldevoEcoRankingUserInfoCampaignFlg {
		TaldevoEcoRankingUserInfoCampaignFlgUnJoin,
		TaldevoEcoRankingUserInfoCampaignFlgJoin,
		TaldevoEcoRankingUserInfoCampaignFlgUnknown;
		public static final int INT_TaldevoEcoRankingUserInfoCampaignFlgUnJoin = 0;
		public static final int INT_TaldevoEcoRankingUserInfoCampaignFlgJoin = 1;
		public static final int INT_TaldevoEcoRankingUserInfoCampaignFlgUnknown = 2;
		/**
		 * Same scheme as the entry flag: 0 is UnJoin, 1 is Join, and anything else, such as 5 or
		 * -1, becomes Unknown.
		 */
		public static TaldevoEcoRankingUserInfoCampaignFlg getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingUserInfoCampaignFlgUnJoin:
				return TaldevoEcoRankingUserInfoCampaignFlgUnJoin;
			case INT_TaldevoEcoRankingUserInfoCampaignFlgJoin:
				return TaldevoEcoRankingUserInfoCampaignFlgJoin;
			default:
				return TaldevoEcoRankingUserInfoCampaignFlgUnknown;
			}
		}
	};

	public enum TaldevoEcoRankingUserInfoGender {
		TaldevoEcoRankingUserInfoGenderMale,
		TaldevoEcoRankingUserInfoGenderFemale,
		TaldevoEcoRankingUserInfoGenderUnknown;
		/**
		 * Codes start at 1, so they differ from the ordinals by one: Male has ordinal 0 but code
		 * 1. Converting with ordinal() instead of these constants would shift stored codes.
		 */
		public static final int INT_TaldevoEcoRankingUserInfoGenderMale = 1;
		public static final int INT_TaldevoEcoRankingUserInfoGenderFemale = 2;
		public static final int INT_TaldevoEcoRankingUserInfoGenderUnknown = 3;
		/**
		 * getValue(1) gives Male and getValue(2) Female; 0, 3 and all other codes give Unknown.
		 */
		public static TaldevoEcoRankingUserInfoGender getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingUserInfoGenderMale:
				return TaldevoEcoRankingUserInfoGenderMale;
			case INT_TaldevoEcoRankingUserInfoGenderFemale:
				return TaldevoEcoRankingUserInfoGenderFemale;
			default:
				return TaldevoEcoRankingUserInfoGenderUnknown;
			}
		}
	};

	public enum TaldevoEcoRankingUserInfoBloodType {
		TaldevoEcoRankingUserInfoBloodTypeA,
		TaldevoEcoRankingUserInfoBloodTypeB,
		TaldevoEcoRankingUserInfoBloodTypeO,
		TaldevoEcoRankingUserInfoBloodTypeAB,
		TaldevoEcoRankingUserInfoBloodTypeUnknown;
		/**
		 * Codes run 1 to 5 while ordinals run 0 to 4, so BloodTypeAB has code 4 but ordinal 3.
		 */
		public static final int INT_TaldevoEcoRankingUserInfoBloodTypeA = 1;
		public static final int INT_TaldevoEcoRankingUserInfoBloodTypeB = 2;
		public static final int INT_TaldevoEcoRankingUserInfoBloodTypeO = 3;
		public static final int INT_TaldevoEcoRankingUserInfoBloodTypeAB = 4;
		public static final int INT_TaldevoEcoRankingUserInfoBloodTypeUnknown = 5;
		/**
		 * Only 1 through 4 are matched; 5, 0 and any other code reach the default and return
		 * Unknown.
		 */
		public static TaldevoEcoRankingUserInfoBloodType getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingUserInfoBloodTypeA:
				return TaldevoEcoRankingUserInfoBloodTypeA;
			case INT_TaldevoEcoRankingUserInfoBloodTypeB:
				return TaldevoEcoRankingUserInfoBloodTypeB;
			case INT_TaldevoEcoRankingUserInfoBloodTypeO:
				return TaldevoEcoRankingUserInfoBloodTypeO;
			case INT_TaldevoEcoRankingUserInfoBloodTypeAB:
				return TaldevoEcoRankingUserInfoBloodTypeAB;
			default:
				return TaldevoEcoRankingUserInfoBloodTypeUnknown;
			}
		}
	};

	public enum TaldevoEcoRankingUserInfoUsePurpose {
		TaldevoEcoRankingUserInfoUsePurposeHoliday,
		TaldevoEcoRankingUserInfoUsePurposeCommuting,
		TaldevoEcoRankingUserInfoUsePurposeWork,
		TaldevoEcoRankingUserInfoUsePurposeUnknown;
		/**
		 * Codes 1 to 4 again sit one above the ordinals; getValue(2) yields Commuting, while
		 * getValue(0) or getValue(9) yields Unknown.
		 */
		public static final int INT_TaldevoEcoRankingUserInfoUsePurposeHoliday = 1;
		public static final int INT_TaldevoEcoRankingUserInfoUsePurposeCommuting = 2;
		public static final int INT_TaldevoEcoRankingUserInfoUsePurposeWork = 3;
		public static final int INT_TaldevoEcoRankingUserInfoUsePurposeUnknown = 4;
		public static TaldevoEcoRankingUserInfoUsePurpose getValue(int i) {
			switch (i) {
			case INT_TaldevoEcoRankingUserInfoUsePurposeHoliday:
				return TaldevoEcoRankingUserInfoUsePurposeHoliday;
			case INT_TaldevoEcoRankingUserInfoUsePurposeCommuting:
				return TaldevoEcoRankingUserInfoUsePurposeCommuting;
			case INT_TaldevoEcoRankingUserInfoUsePurposeWork:
				return TaldevoEcoRankingUserInfoUsePurposeWork;
			default:
				return TaldevoEcoRankingUserInfoUsePurposeUnknown;
			}
		}
	};
	private static final long serialVersionUID = 1L;

	private TaldevoEcoRankingUserInfoEntryFlg entryFlg;	  		//	「エントリー済フラグ」 
	private TaldevoEcoRankingUserInfoCampaignFlg campaignFlg;	 	//	「キャンペーン参加フラグ」 
	private String nickname;          		//	「ニックネーム」  
	private String carColor;          		//	「車色」    
	private String carColorImageId;   		//	「車色画像ID」  
	/**
	 * Both master lists start empty rather than null, so their getters return a usable list until
	 * a setter replaces it, possibly with null.
	 */
	private ArrayList<String> carColorIdMaster = new ArrayList<String>(); //	「車色マスタ」    
	private ArrayList<String> carColorNameMaster = new ArrayList<String>();
	private String prefCd;            		//	「都道府県」    
	private Date birthday;           		//	「生年月日」    
	private TaldevoEcoRankingUserInfoGender gender;              		//	「性別」      
	private TaldevoEcoRankingUserInfoBloodType bloodType;             		//	「血液型」     
	private TaldevoEcoRankingUserInfoUsePurpose carUsePurpose;           	//	「車使用目的」   
	/**
	 * Package-private, so classes in this package can reach the array directly as well as through
	 * the accessors. The accessors hand over the same array reference, so a caller's changes to
	 * the bytes show up in this bean.
	 */
	byte[] carIconData;	//	「車アイコンデータ」
	
	
	public TaldevoEcoRankingUserInfoEntryFlg getEntryFlg() {
		return entryFlg;
	}
	public void setEntryFlg(TaldevoEcoRankingUserInfoEntryFlg entryFlg) {
		this.entryFlg = entryFlg;
	}
	public TaldevoEcoRankingUserInfoCampaignFlg getCampaignFlg() {
		return campaignFlg;
	}
	public void setCampaignFlg(TaldevoEcoRankingUserInfoCampaignFlg campaignFlg) {
		this.campaignFlg = campaignFlg;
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
	public String getCarColorImageId() {
		return carColorImageId;
	}
	public void setCarColorImageId(String carColorImageId) {
		this.carColorImageId = carColorImageId;
	}
	/**
	 * Returns the live list, so adding to it changes this bean's contents.
	 */
	public ArrayList<String> getCarColorIdMaster() {
		return carColorIdMaster;
	}
	/**
	 * Stores the caller's list itself; later changes made by the caller appear here.
	 */
	public void setCarColorIdMaster(ArrayList<String> carColorIdMaster) {
		this.carColorIdMaster = carColorIdMaster;
	}
	public ArrayList<String> getCarColorNameMaster() {
		return carColorNameMaster;
	}
	public void setCarColorNameMaster(ArrayList<String> carColorNameMaster) {
		this.carColorNameMaster = carColorNameMaster;
	}
	public String getPrefCd() {
		return prefCd;
	}
	public void setPrefCd(String prefCd) {
		this.prefCd = prefCd;
	}
	public Date getBirthday() {
		return birthday;
	}
	/**
	 * Keeps the given Date object, which is mutable, so the caller and this bean share it.
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public TaldevoEcoRankingUserInfoGender getGender() {
		return gender;
	}
	public void setGender(TaldevoEcoRankingUserInfoGender gender) {
		this.gender = gender;
	}
	public TaldevoEcoRankingUserInfoBloodType getBloodType() {
		return bloodType;
	}
	public void setBloodType(TaldevoEcoRankingUserInfoBloodType bloodType) {
		this.bloodType = bloodType;
	}
	public TaldevoEcoRankingUserInfoUsePurpose getCarUsePurpose() {
		return carUsePurpose;
	}
	public void setCarUsePurpose(TaldevoEcoRankingUserInfoUsePurpose carUsePurpose) {
		this.carUsePurpose = carUsePurpose;
	}
	public byte[] getCarIconData() {
		return carIconData;
	}
	public void setCarIconData(byte[] carIconData) {
		this.carIconData = carIconData;
	}
	@Override
	public String toString() {
		// Arrays.toString lists each icon byte, so a large icon yields a long string; a null array
		// prints as null.
		return "TaldevoEcoRankingUserInfo [entryFlg=" + entryFlg
				+ ", campaignFlg=" + campaignFlg + ", nickname=" + nickname
				+ ", carColor=" + carColor + ", carColorImageId="
				+ carColorImageId + ", carColorIdMaster=" + carColorIdMaster
				+ ", carColorNameMaster=" + carColorNameMaster + ", prefCd="
				+ prefCd + ", birthday=" + birthday + ", gender=" + gender
				+ ", bloodType=" + bloodType + ", carUsePurpose="
				+ carUsePurpose + ", carIconData=" + Arrays.toString(carIconData)
				+ "]";
	}
	
}
