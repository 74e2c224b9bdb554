/*
 * Hooks the tab-separated value callback for the odometer upload response; it matches the
 * cal_odometer column but stores nothing.
 */
package jp.ne.taldevo.framework.sax;

/**
 * オドメータ値アップロードの応答を解析する
 */
public class TaldevoLastOddmeterUploaderParser extends TsvParser {

    @Override
    protected void foundValueWithColumn(String value, int columnIndex, String columnName) {
        // The super call keeps the base parser's handling of every value.
        super.foundValueWithColumn(value, columnIndex, columnName);

        if ("cal_odometer".equals(columnName)) {
            // ダミー
        }
    }
}
