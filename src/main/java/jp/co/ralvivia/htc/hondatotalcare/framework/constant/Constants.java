/*
 * Holds shared string and integer constants used across the app, such as navigation on/off flags
 * and the initial map zoom level.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.constant;

/**
 * 共通用の定数
 */
public class Constants {

    /** カテゴリ未定義のカテゴリID */
    public static final String CATEGORY_UN_DEFINITION_ID = "0";

    public static final String NAVI_ON = "1";
    public static final String NAVI_OFF = "0";
    public static final String ENV_STAGING = "debug";
    public static final String NEXT_ACT_REG = "Registration";

    /**拡張地図初期値*/
    public static final int ZOOM_LEVEL = 16;

}
