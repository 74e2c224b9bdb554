/*
 * Hooks the tab-separated value callback for the location upload response; it matches cal_odometer
 * but stores nothing.
 */
package jp.ne.taldevo.framework.sax;

/**
 * ロケーションデータ送信の応答を解析する
 */
public class TaldevoLocationInfoUploaderParser extends TsvParser {

	@Override
	protected void foundValueWithColumn(String value, int columnIndex, String columnName) {
		super.foundValueWithColumn(value, columnIndex, columnName);

		if ("cal_odometer".equals(columnName)) {
			// 何も格納しない
		}
	}
}
