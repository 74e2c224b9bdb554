/*
 * Relies on TsvParser for all parsing; the override forwards each value to the superclass and
 * stores nothing of its own.
 */
package jp.ne.taldevo.framework.sax;

/**
 * メンテナンスレコメンデーションパーサー
 *
 */
public class TaldevoMaintenanceRecommendUploaderParser extends TsvParser {
    @Override
    protected void foundValueWithColumn(String value, int columnNo, String columnName) {
        super.foundValueWithColumn(value, columnNo, columnName);
        "cal_odometer".equals(columnName);
    }
}
