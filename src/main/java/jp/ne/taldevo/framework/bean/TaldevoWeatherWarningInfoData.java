package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 気象警報情報データ
 */
public class TaldevoWeatherWarningInfoData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 発表時刻 */
	private long time;
	/** 件数 */
	private int count;
	/** 警報情報リスト */
	private List<TaldevoWeatherWarningInfo> warningItem;

	/**
	 * @return 発表時刻
	 */
	public long getTime() {
		return time;
	}

	/**
	 * @param time 発表時刻
	 */
	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * @return 件数
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count 件数
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @return 警報情報リスト
	 */
	public List<TaldevoWeatherWarningInfo> getWarningItem() {
		return warningItem;
	}

	/**
	 * @param warningItem 警報情報リスト
	 */
	public void setWarningItem(List<TaldevoWeatherWarningInfo> warningItem) {
		this.warningItem = warningItem;
	}

}
