package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.io.Serializable;

import jp.ne.taldevo.framework.util.LogO;

/**
 * IL014用パラメータBean.数字入力画面用.
 */
public class IL014bCommonNumActivityInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** タイトル */
	private String title;

	/** 単位 */
	private String unit;

	/** 桁数 */
	private String digits;

	/** 表示用桁ズレ値 */
	private int shift;

	/** 表示値 */
	private String value;

	/** 遷移元区分 */
	private ActivityJudgCd activityJudgCd = ActivityJudgCd.ActivityJudgCdSimpleTitle;

	/** 小数点フラグ */
	private boolean isDecimal = false;

	/**
	 * Activity判定区分
	 */
	public static enum ActivityJudgCd {
		/**
		 * Codes map to constants through the INT_ constants and not through ordinal(), so
		 * reordering these entries does not change how codes are read.
		 */
		ActivityJudgCdSimpleTitle, // シンプルタイトルからの遷移
		ActivityJudgCdTwoLineTitle, // 二行タイトルからの遷移
		ActivityJudgCdTopPage; //TOP画面からの遷移

		/** インデックス 0: シンプルタイトル */
		public static final int INT_ActivityJudgCdSimpleTitle = 0;
		/** インデックス 1: 二行タイトル */
		public static final int INT_ActivityJudgCdTwoLineTitle = 1;
		/** インデックス 2: TOP画面 */
		public static final int INT_ActivityJudgCdTopPage = 2;

		/**
		 * 遷移元区分取得
		 * 
		 * @param activityJudgCd 遷移元区分文字列
		 * @return ActivityJudg ActivityJudg Enum
		 */
		public static ActivityJudgCd getActivityJudgCd(String activityJudgCd) {
			// A null, non-numeric or out-of-range code falls back to ActivityJudgCdSimpleTitle.
			// For example, "2" gives ActivityJudgCdTopPage, while "5" or "abc" give
			// ActivityJudgCdSimpleTitle. A non-numeric code is also logged.
			if (activityJudgCd != null) {
				try {
					int idx = Integer.parseInt(activityJudgCd);
					// [0]の場合
					if (idx == INT_ActivityJudgCdSimpleTitle) {
						return ActivityJudgCdSimpleTitle;
					}
					// [1]の場合
					if (idx == INT_ActivityJudgCdTwoLineTitle) {
						return ActivityJudgCdTwoLineTitle;
					}
					// [2]の場合
					if (idx == INT_ActivityJudgCdTopPage) {
						return ActivityJudgCdTopPage;
					}
				} catch (NumberFormatException e) {
					LogO.t(LogO.exceptionToString(e));
				}
			}
			// Reached on null, parse failure or any number other than 0, 1 or 2.
			return ActivityJudgCdSimpleTitle;
		}
	}

	/**
	 * コンストラクタ
	 */
	public IL014bCommonNumActivityInfo() {

	}

	/**
	 * タイトルを取得します
	 * 
	 * @return title タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * タイトルを設定します
	 * 
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 単位を取得します
	 * 
	 * @return unit 単位
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * 単位を設定します
	 * 
	 * @param unit 単位
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * 桁数を取得します
	 * 
	 * @return digits 桁数
	 */
	public String getDigits() {
		// The digit count is held as a string and is null until set.
		return digits;
	}

	/**
	 * 桁数を設定します
	 * 
	 * @param digits 桁数
	 */
	public void setDigits(String digits) {
		this.digits = digits;
	}

	/**
	 * 表示値を取得します
	 * 
	 * @return value 表示値
	 */
	public String getValue() {
		// The value is null until set.
		return value;
	}

	/**
	 * 表示値を設定します
	 * 
	 * @param value 表示値
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 遷移元フラグを取得します
	 * 
	 * @return activityJudgCd 遷移元フラグ
	 */
	public ActivityJudgCd getActivityJudgCd() {
		return activityJudgCd;
	}

	/**
	 * 遷移元フラグを設定します
	 * 
	 * @param activityJudgCd 遷移元フラグ
	 */
	public void setActivityJudgCd(ActivityJudgCd activityJudgCd) {
		this.activityJudgCd = activityJudgCd;
	}

	/**
	 * 小数点フラグを取得します
	 * 
	 * @return isDecimal 小数点フラグ
	 */
	public boolean isDecimal() {
		return isDecimal;
	}

	/**
	 * 小数点フラグを設定します
	 * 
	 * @param isDecimal 小数点フラグ
	 */
	public void setDecimal(boolean isDecimal) {
		// The flag defaults to false.
		this.isDecimal = isDecimal;
	}

	/**
	 * 表示値とサーバーへの送信値のシフトを取得します.
	 * 
	 * @return shift 表示値とサーバーへの送信値のシフト
	 */
	public int getShift() {
		// The shift defaults to 0, the value that applies until setShift is called.
		return shift;
	}

	/**
	 * 表示値とサーバーへの送信値のシフトを設定します
	 * 
	 * @param shift 表示値とサーバーへの送信値のシフト
	 */
	public void setShift(int shift) {
		this.shift = shift;
	}
}
