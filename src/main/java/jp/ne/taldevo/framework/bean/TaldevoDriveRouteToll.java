package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ルートの料金情報
 */
public class TaldevoDriveRouteToll implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 総料金(一般) */
	private int totalGeneralToll;
	/** 総料金(ETC) */
	private int totalEtcToll;
	/** 区間種別 */
	private int sectionKind;
	/** 割引名 */
	private String sectionDiscountName;
	/** 区間料金(一般) */
	private int sectionGeneralToll;
	/** 区間料金(ETC) */
	private int sectionEtcToll;
	/** インターチェンジ名 */
	private String sectionInterchangeName;
	/** 到着時刻 */
	private int sectionApproachTime;
	/** 割引条件種別 */
	private int sectionDiscoutConditionKind;
	/** 割引開始時刻 */
	private int sectionDiscountStartTime;
	/** 割引終了時刻 */
	private int sectionDiscountEndTime;
	/** 割引適合フラグ */
	private int sectionDiscountCofirmityFlg;

	/**
	 * @return 総料金(一般)
	 */
	public int getTotalGeneralToll() {
		return totalGeneralToll;
	}

	/**
	 * @param totalGeneralToll 総料金(一般)
	 */
	public void setTotalGeneralToll(int totalGeneralToll) {
		this.totalGeneralToll = totalGeneralToll;
	}

	/**
	 * @return 総料金(ETC)
	 */
	public int getTotalEtcToll() {
		return totalEtcToll;
	}

	/**
	 * @param totalEtcToll 総料金(ETC)
	 */
	public void setTotalEtcToll(int totalEtcToll) {
		this.totalEtcToll = totalEtcToll;
	}

	/**
	 * @return 区間種別
	 */
	public int getSectionKind() {
		return sectionKind;
	}

	/**
	 * @param sectionKind 区間種別
	 */
	public void setSectionKind(int sectionKind) {
		this.sectionKind = sectionKind;
	}

	/**
	 * @return 割引名
	 */
	public String getSectionDiscountName() {
		return sectionDiscountName;
	}

	/**
	 * @param sectionDiscountName 割引名
	 */
	public void setSectionDiscountName(String sectionDiscountName) {
		this.sectionDiscountName = sectionDiscountName;
	}

	/**
	 * @return 区間料金(一般)
	 */
	public int getSectionGeneralToll() {
		return sectionGeneralToll;
	}

	/**
	 * @param sectionGeneralToll 区間料金(一般)
	 */
	public void setsectionGeneralToll(int sectionGeneralToll) {
		this.sectionGeneralToll = sectionGeneralToll;
	}

	/**
	 * @return 区間料金(ETC)
	 */
	public int getSectionEtcToll() {
		return sectionEtcToll;
	}

	/**
	 * @param sectionEtcToll 区間料金(ETC)
	 */
	public void setSectionEtcToll(int sectionEtcToll) {
		this.sectionEtcToll = sectionEtcToll;
	}

	/**
	 * @return インターチェンジ名
	 */
	public String getSectionInterchangeName() {
		return sectionInterchangeName;
	}

	/**
	 * @param sectionInterchangeName インターチェンジ名
	 */
	public void setSectionInterchangeName(String sectionInterchangeName) {
		this.sectionInterchangeName = sectionInterchangeName;
	}

	/**
	 * @return 到着時刻
	 */
	public int getSectionApproachTime() {
		return sectionApproachTime;
	}

	/**
	 * @param sectionApproachTime 到着時刻
	 */
	public void setSectionApproachTime(int sectionApproachTime) {
		this.sectionApproachTime = sectionApproachTime;
	}

	/**
	 * @return 割引条件種別
	 */
	public int getSectionDiscoutConditionKind() {
		return sectionDiscoutConditionKind;
	}

	/**
	 * @param sectionDiscoutConditionKind 割引条件種別
	 */
	public void setSectionDiscoutConditionKind(int sectionDiscoutConditionKind) {
		this.sectionDiscoutConditionKind = sectionDiscoutConditionKind;
	}

	/**
	 * @return 割引開始時刻
	 */
	public int getSectionDiscountStartTime() {
		return sectionDiscountStartTime;
	}

	/**
	 * @param sectionDiscountStartTime 割引開始時刻
	 */
	public void setSectionDiscountStartTime(int sectionDiscountStartTime) {
		this.sectionDiscountStartTime = sectionDiscountStartTime;
	}

	/**
	 * @return 割引終了時刻
	 */
	public int getSectionDiscountEndTime() {
		return sectionDiscountEndTime;
	}

	/**
	 * @param sectionDiscountEndTime 割引終了時刻
	 */
	public void setSectionDiscountEndTime(int sectionDiscountEndTime) {
		this.sectionDiscountEndTime = sectionDiscountEndTime;
	}

	/**
	 * @return 割引適合フラグ
	 */
	public int getSectionDiscountCofirmityFlg() {
		return sectionDiscountCofirmityFlg;
	}

	/**
	 * @param sectionDiscountCofirmityFlg 割引適合フラグ
	 */
	public void setSectionDiscountCofirmityFlg(int sectionDiscountCofirmityFlg) {
		this.sectionDiscountCofirmityFlg = sectionDiscountCofirmityFlg;
	}

}
