/*
 * Reads tab-separated rows and keeps the numeric value of the cal_odometer column as the last
 * odometer reading.
 */
package jp.ne.taldevo.framework.sax;

/**
 * 直近のオドメータ値を返す応答を解析する
 */
public class TaldevoLastOddmeterDownloaderParser extends TsvParser {

	/** 最終走行距離を格納するためのフィールド */
	private Number lastOddMeter;

	@Override
	protected void foundValueWithColumn(String value, int columnIndex, String columnName) {
		super.foundValueWithColumn(value, columnIndex, columnName);

		if ("cal_odometer".equals(columnName)) {
			// Each cal_odometer value replaces the one stored before it.
			this.lastOddMeter = super.getDoubleValue(value);
		}
	}

	/**
	 * 最終走行距離を返します
	 *
	 * @return 最終走行距離
	 */
	public Number getLastOddMeter() {
		// null until a cal_odometer value has been parsed.
		return this.lastOddMeter;
	}
}
