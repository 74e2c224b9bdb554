/*
 * Collects the constants of the charging-status screen: animation timings and modes, request and
 * error codes, the string values that vehicle status fields are compared against, message codes,
 * and indexes used to reformat times. EV001aMyCarInfomationUtil and EV001bMyCarInfomationTask
 * extend this class so they can use these names unqualified. MILL and TIME_CVT are multiplied
 * together to turn a count of minutes into milliseconds, and TIMER_MSEC sets the delay of the
 * status-check timer.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.constant;

/**
 * 充電状況確認画面で利用する定数クラス<BR>
 */
public class EV001aMyCarInfomationConst {
    /*******************************************************/
    /*ミリ秒                                              */
    /*******************************************************/
    public static final long MILL = 1000;

    /*******************************************************/
    /*時間換算                                           */
    /*******************************************************/
    public static final long TIME_CVT = 60;

    /*******************************************************/
    /*アニメーション用定数                                 */
    /*******************************************************/
    public static final float ANIM_POSITION_INITIAL = 0.0f;
    public static final float ANIM_POSITION_CENTER = 0.5f;
    public static final float ANIM_POSITION_END = 1.0f;

    /**
     * Evaluates to 1000; because it is written as a product, changing either factor scales the
     * whole value.
     */
    public static final int ANIM_CABLE_DURATION = 1 * 1000;

    /**
     * The five mode values are distinct but not in declaration order: PLUGTOACON is 0 and
     * PLUGTOBAT is 1, so code that switches on them must use the names, not the order shown.
     */
    public static final int ANIM_MODE_PLUGTOBAT = 0x1;
    public static final int ANIM_MODE_PLUGTOACON = 0x0;
    public static final int ANIM_MODE_PLUGTOPLUG = 0x2;
    public static final int ANIM_MODE_BATTOACON = 0x3;
    public static final int ANIM_MODE_ACONTOACON = 0x4;

    public static final float BTR_ANIM_SEG_MAX_NUM = 8f;
    public static final float BTR_ANIM_DOWN_OFS = 0.40f;
    public static final float BTR_ANIM_DOWN_EXIT_OFS = 0.70f;
    public static final float BTR_ANIM_MARKS_SIZE = 0.534f;
    public static final float BTR_ANIM_MARKS_SIZE_EIGHT = 0.670f;

    /**
     * This is integer division, so the value is 250; a divisor that does not split 1000 evenly
     * would be truncated.
     */
    public static final int BTR_ANIM_MARK_DURATION = 1000/4;
    public static final int BTR_ANIM_MARK_MAX = 9;
    /**
     * Evaluates to 10, one more than BTR_ANIM_MARK_MAX.
     */
    public static final int BTR_ANIM_MARK_LOSS_MAX = 3 + 7;

    public static final String BATTERY_VALUE_EMPTY = "0";

    public static final int BATTERY_ANIM_CORRECTED = 1;
    public static final int BATTERY_ZERO_SEG = 0;

    public static final int CORD_ANIM_OFFSET = 2000;

    public static final long  BTN_ANIM_DURATION = 600;
    public static final float BTN_ANIM_WIDTH = 0.690f;

    public static final float FAN_ANIM_FROM_DEGREES = 0f;
    public static final float FAN_ANIM_TO_DEGREES = 360f;

    public static final float FAN_ANIM_PIVOT_X = 0.5f;
    public static final float FAN_ANIM_PIVOT_Y = 0.5f;

    public static final long  FAN_ANIM_DURATION = 750;

    /*******************************************************/
    /*     種別                                            */
    /*******************************************************/
    public static final int REQUEST_CODE_TIMER = 0;
    public static final int REQUEST_CODE_CRUSING = 1;
    public static final int REQUEST_CODE_MESSAGE = 2;


    /********************************************************/
    /*  リクエスト種別                                     */
    /*****************************************************/
    public static final int REQUEST_TYPE_RESUME = 0;
    /**
     * Request types run from 0 to 8 with no gaps or repeats, so a new type needs a value not
     * already taken.
     */
    public static final int REQUEST_TYPE_BTN = 1;
    public static final int REQUEST_TYPE_CAR = 2;
    public static final int REQUEST_TYPE_CHARGE_START = 3;
    public static final int REQUEST_TYPE_CHARGE_STOP = 4;
    public static final int REQUEST_TYPE_ACON_START = 5;
    public static final int REQUEST_TYPE_ACON_STOP = 6;
    public static final int REQUEST_TYPE_STATUS = 7;
    public static final int REQUEST_CAR_INFO = 8;

    /********************************************************/
    /*  エラー定義                                         */
    /*****************************************************/
    public static final int ERR_OK = 0;
    /**
     * Success is 0 and every failure is negative; no constant here uses -2.
     */
    public static final int ERR_INTERNAL = -1;
    public static final int ERR_NOT_CONNECTED = -3;
    public static final int ERR_GET_FAIL = -4;
    public static final int ERR_APL = -5;

    /**
     * Evaluates to 432.
     */
    public static final long REMOTE_ANIM_RADIUS = 216 * 2;
    public static final long REMOTE_ANIM_DURATION = 2000;
    /**
     * Evaluates to 38.
     */
    public static final long REMOTE_ANIM_RANGE = 20 * 2 - 2;
    public static final String REMOTE_STATUS_RUN = "runtime";

    /**
     * selectCommand compares remoteCommandType against these strings exactly, case included;
     * START_AC and START_AC_TIMER both map to the A/C start label.
     */
    public static final String REMOTE_COMMAND_CHARGE_START = "START_CHARGE";
    public static final String REMOTE_COMMAND_CHARGE_STOP = "STOP_CHARGE";
    public static final String REMOTE_COMMAND_AC_START = "START_AC";
    public static final String REMOTE_COMMAND_AC_START_TIMER = "START_AC_TIMER";
    public static final String REMOTE_COMMAND_AC_STOP = "STOP_AC";

    public static final String BATTERY_VALUE_INVALID = "50";
    public static final String BATTERY_VALID_TRUE = "true";

    /**
     * selectStatus reacts only to ON and OFF; any other plug value, INVALID included, leaves the
     * label empty.
     */
    public static final String PLUG_STATUS_ON = "1";
    public static final String PLUG_STATUS_OFF = "0";
    public static final String PLUG_STATUS_INVALID = "-1";

    public static final String CHARGE_STATUS_ON = "1";
    public static final String CHARGE_STATUS_OFF = "0";
    public static final String CHARGE_STATUS_INVALID = "-1";

    public static final String EVSE_STATUS_ON = "1";
    public static final String EVSE_STATUS_OFF = "0";

    /**
     * makeChargeTime caps the remaining minutes at 2046 for LOW and HIGH and at 1023 for RAPID;
     * any other mode string yields null.
     */
    public static final String CHARGE_MODE_LOW = "0";
    public static final String CHARGE_MODE_HIGH = "1";
    public static final String CHARGE_MODE_RAPID = "2";

    public static final String AIRCON_STATUS_ON = "1";

    public static final int CKECK_DATE = 5;

    public static final String CARINFO_RESULT_NG = "NG";

    public static final String TIMER_MODE_FULL = "0";

    /**
     * convertTimerTime inserts a colon at index 2 and then drops one leading "0" at index 0,
     * turning "0930" into "09:30" and then into "9:30".
     */
    public static final int TIME_COLON_INDEX = 2;

    public static final String TIME_DELETE_HOUER = "0";

    public static final int TIME_DELETE_LENGTH = 1;

    public static final int TIME_REQUIRE_INDEX = 0;

    public static final String TIMER_MODE_TIME = "1";
    public static final String TIMER_SETTING_OFF = "0";
    public static final String TIMER_SETTING_ONE = "1";

    public static final int UPDATE_DAYS_SLEEP = 12;
    public static final int UPDATE_DAYS_OUTSIDE = 1;

    /**
     * This is the delay passed to Handler.postDelayed, in milliseconds, so the status check fires
     * 15 seconds after each start call.
     */
    public static final int TIMER_MSEC = 15000;

    /**
     * Message codes are two characters long; selectStatus cuts each incoming code to its first two
     * characters before comparing it with these.
     */
    public static final String MESSAGE_CODE_PLUG = "01";//コンセントに接続
    public static final String MESSAGE_CODE_CHARGE_START = "02";//急速充電・お急ぎ充電・おまかせ充電開始
    public static final String MESSAGE_CODE_CHARGE_END = "03";//充電終了
    public static final String MESSAGE_CODE_ACON_START = "04";//A/Cスタート
    public static final String MESSAGE_CODE_ACON_END = "05";//A/Cストップ
    public static final String MESSAGE_CODE_IGNITION_OFF = "06";//イグニッション切
    public static final String MESSAGE_CODE_COMMAND = "10";//充電開始・停止・A/Cスタート・A/Cストップ

    /**
     * These are the substring bounds [0, 2) used by selectStatus, so the input must have at least
     * two characters.
     */
    public static final int SUBSTRING_START = 0;
    public static final int SUBSTRING_END = 2;
    public static final float ROTATE_START = 0.0f;
    public static final float ROTATE_END = 360.0f;
}
