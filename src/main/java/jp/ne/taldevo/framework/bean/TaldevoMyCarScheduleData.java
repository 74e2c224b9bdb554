/*
 * Holds one car schedule reminder as a serializable bean: a category code, a title, an end date, a
 * remaining-day count and a cost string. The category code maps to the nested RemindKbn enum
 * through fromKbn. The end date can be set directly as a Date, or from text that is parsed with
 * the pattern yyyy-MM-dd through Utility.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

/**
 * マイカースケジュール.
 *
 */
public class TaldevoMyCarScheduleData implements Serializable {

	/**シリアルUID*/
	private static final long serialVersionUID = 1L;

	/** リマインド区分 */
	private Integer remind_kbn = null;
	/** タイトル */
	private String remind_name = null;
	/** 終了日時 */
	private Date remind_date = null;
	/** 残日数 */
	private Integer remind_day = null;
	/** 概算費用 */
	private String cost = null;

	public Date getRemind_date() {
		return remind_date;
	}
	public void setRemind_date(Date remind_date) {
		this.remind_date = remind_date;
	}

	/**
	 * An empty string clears the date to null, and any other text goes to the parser. A null
	 * argument throws NullPointerException at date.equals before any parsing.
	 */
	public void setRemind_date(String date) {
		if(!date.equals("")) {
			this.remind_date = Utility.parseDateStringWithFormat(date, "yyyy-MM-dd");
		} else {
			this.remind_date = null;
		}
	}

	public Integer getRemind_kbn() {
		return remind_kbn;
	}
	public void setRemind_kbn(Integer remind_kbn) {
		this.remind_kbn = remind_kbn;
	}
	public String getRemind_name() {
		return remind_name;
	}
	public void setRemind_name(String remind_name) {
		this.remind_name = remind_name;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public Integer getRemindDay() {
		return remind_day;
	}
	public void setRemindDay(Integer remind_day) {
		this.remind_day = remind_day;
	}

	@Override
	public String toString() {
		// Concatenates the five fields as they are, so unset fields print as "null".
		return "TaldevoMyCarInfo [remind_kbn=" + remind_kbn + ", remind_name=" + remind_name
				+ ", remind_date=" + remind_date + ", remind_day=" + remind_day
				+ ", cost=" + cost + "]";
	}

	/**
	 * リマインド区分
	 *
	 */
	public enum RemindKbn {
		/** 車検 */
		Inspection(1, "車検"),
		/** 免許 */
		License(2, "免許"),
		/** 任意保険 */
		VoluntaryInsurance(3, "任意保険"),
		/** ﾛｰﾄﾞｻｰﾋﾞｽ1 */
		RoadServiceOne(4, "ロードサービス1"),
		/** ﾛｰﾄﾞｻｰﾋﾞｽ2 */
		RoadServiceTwo(42, "ロードサービス2"),
		/** ﾛｰﾄﾞｻｰﾋﾞｽ3 */
		RoadServiceThree(43, "ロードサービス3"),
		/** 法定点検  */
		LegalInspection(5, "法定点検"),
		/** 延長保証マモル */
		ExtWarranty(6, "延長保証マモル"),
		/** ホッと保証 */
		HotWarranty(62, "ホッと保証"),
		/** 定期点検ﾊﾟｯｸ */
		MaintePack(7, "定期点検パックまかせチャオ"),
		/** 楽らくまるごとプラン */
		RakumaruWarranty(8, "楽らくまるごとプラン");


		/** 区分 */
		private Integer kbn;

		/** 区分名称 */
		private String kbnName;

		private RemindKbn(Integer kbn, String kbnName) {
			this.kbn = kbn;
			this.kbnName = kbnName;
		}

		/**
		 * 区分を取得.
		 * @return 区分
		 */
		public Integer getKbn() {
			return this.kbn;
		}

		/**
		 * 区分名称を取得.
		 * @return 区分名称
		 */
		public String getKbnName() {
			return this.kbnName;
		}

		/**
		 * 区分からenumの定数を取得.
		 * @param value 区分
		 * @return 該当のenum
		 */
		public static RemindKbn fromKbn(Integer value) {
			// Linear search in declaration order that returns the first constant whose code equals
			// the value. The codes are not consecutive, so fromKbn(42) returns RoadServiceTwo and
			// fromKbn(9) returns null.
			for(RemindKbn kbn : RemindKbn.values()) {
				// Integer.equals(null) is false, so a null argument matches no constant and the
				// method returns null, not an exception.
				if(kbn.kbn.equals(value)) {
					return kbn;
				}
			}

			return null;
		}
	};
}
