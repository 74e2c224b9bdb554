/*
 * Turns raw vehicle status values from the charging-status screen into display text, using the
 * Activity's string resources. selectStatus maps a message code to a label, and for code 10 it
 * hands off to selectCommand for the remote command. makeChargeTime turns the remaining minutes
 * into an end time or a message through convertDate, while convertTempUnit and convertTimerTime
 * reformat temperature units and timer times. Unmatched inputs give an empty string, or null from
 * makeChargeTime.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.constant.EV001aMyCarInfomationConst;

/**
 * 充電状況確認画のビジネス処理クラス<BR>
 */
public class EV001aMyCarInfomationUtil extends EV001aMyCarInfomationConst {
    /**アクティビティ*/
    private Activity activity = null;

    /**
     * The Activity is needed for every label lookup, so it must be non-null before any method here
     * runs.
     */
    public EV001aMyCarInfomationUtil(Activity activity) {
        super();
        this.activity = activity;
    }
    /**
     * 状況の切り替え(型変換)
     *
     * @param messageCode
     *            メッセージコード
     * @param remoteCommandType
     *            遠隔操作種別
     * @param plugStatus
     *            プラグの状態
     * @return String 選択した状態
     */
    public String selectStatus(String messageCode, String remoteCommandType, String plugStatus) {

        // Starts as an empty string, which is returned for unmatched cases. The code is then cut
        // to its first two characters, so "0612" becomes "06"; a null code throws
        // NullPointerException, and one shorter than two characters throws
        // StringIndexOutOfBoundsException.
        String stringCover = "";

        // メッセージコードを切り取り
        messageCode = messageCode.substring(SUBSTRING_START, SUBSTRING_END);

        // メッセージコードが06場合
        if (MESSAGE_CODE_IGNITION_OFF.equals(messageCode)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_ignition_off);
            return stringCover;
            // メッセージコードが01場合
        } else if (MESSAGE_CODE_PLUG.equals(messageCode)) {
            // プラグの状態が1場合
            if (PLUG_STATUS_ON.equals(plugStatus)) {
                // Code 01 depends on the plug status: 1 gives the plug-start label, 0 gives the
                // plug-end label, and anything else gives an empty string.
                stringCover = activity.getString(R.string.lbl_ev_001a_status_status_plug_start);
                return stringCover;
                // プラグの状態が0場合
            } else if (PLUG_STATUS_OFF.equals(plugStatus)) {
                stringCover = activity.getString(R.string.lbl_ev_001a_status_status_plug_end);
                return stringCover;

            } else {
                return stringCover;
            }
            // メッセージコードが02場合
        } else if (MESSAGE_CODE_CHARGE_START.equals(messageCode)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_start_charge);
            return stringCover;
            // メッセージコードが10場合
        } else if (MESSAGE_CODE_COMMAND.equals(messageCode)) {

            // Code 10 ignores plugStatus and takes its label from the remote command type instead.
            stringCover = selectCommand(remoteCommandType);

            return stringCover;
            // メッセージコードが03場合

        } else if (MESSAGE_CODE_CHARGE_END.equals(messageCode)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_stop_charge);
            return stringCover;

            // メッセージコードが04場合
        } else if (MESSAGE_CODE_ACON_START.equals(messageCode)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_start_ac);
            return stringCover;
            // メッセージコードが05場合
        } else if (MESSAGE_CODE_ACON_END.equals(messageCode)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_stop_ac);
            return stringCover;
        } else {
            // Codes with no match, such as 07, give an empty string, never null.
            return stringCover;

        }

    }

    /**
     * 履歴の切り替え(型変換)
     *
     * @param remoteCommandType
     *            遠隔操作種別
     * @return String 選択した履歴
     */
    public String selectCommand(String remoteCommandType) {
        // Starts empty so that an unknown or null command type returns ""; calling equals on the
        // constants tolerates a null argument.
        String stringCover = "";

        // 遠隔操作種別が"START_CHARGE"場合
        if (REMOTE_COMMAND_CHARGE_START.equals(remoteCommandType)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_start_charge);
            // 遠隔操作種別が"STOP_CHARGE"場合
        } else if (REMOTE_COMMAND_CHARGE_STOP.equals(remoteCommandType)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_stop_charge);
            // 遠隔操作種別が"START_AC"場合
        } else if (REMOTE_COMMAND_AC_START.equals(remoteCommandType) || REMOTE_COMMAND_AC_START_TIMER.equals(remoteCommandType)) {
            // A/C start and timed A/C start share one label, so the text does not show which of
            // the two was used.
            stringCover = activity.getString(R.string.lbl_ev_001a_status_start_ac);
            // 遠隔操作種別が"STOP_AC"場合
        } else if (REMOTE_COMMAND_AC_STOP.equals(remoteCommandType)) {
            stringCover = activity.getString(R.string.lbl_ev_001a_status_stop_ac);
        }

        return stringCover;

    }

    /**
     * 車室温度の切り替え(型変換)
     *
     * @param temp
     *            車室温度単位
     * @return String 選択した状態
     */
    public String convertTempUnit(String temp) {
        // Only a unit that matches the Celsius resource after upper-casing in the default locale
        // gets a label; others give "", and a null temp throws NullPointerException.
        String stringTemp = "";
        // 車室温度の単位が"℃"場合
        if (activity.getString(R.string.lbl_ev_001a_temp_celsius).equals(temp.toUpperCase())) {
            stringTemp = activity.getString(R.string.lbl_ev_001a_temp);
        }
        return stringTemp;
    }

    /**
     * 充電終了時間の計算(型変換)
     *
     * @param chargeMode
     *            充電タイプ
     * @param chargeTime
     *            充電完了までの時間
     * @param requestDate
     *            結果返する日時
     *
     * @return String 充電時間
     * @exception java.lang.NumberFormatException 文字型が数値型に変換エラー
     */
    public String makeChargeTime(String chargeMode, String chargeTime, Date requestDate) throws NumberFormatException {
        // The value is parsed first, so non-numeric text throws NumberFormatException before the
        // mode is checked; a negative count returns null.
        int nTime = Integer.parseInt(chargeTime);
        StringBuffer stringChargeTime = new StringBuffer();

        // 残り時間の取得結果が0未満の場合
        if (nTime < 0) {
            return null;
        }

        // 充電モード（充電タイプ）が0又は1の場合（おまかせ充電・急速充電）
        if (CHARGE_MODE_LOW.equals(chargeMode) || CHARGE_MODE_HIGH.equals(chargeMode)) {
            // 充電残り時間が2046分を超える場合
            if (nTime > 2046) {
                // Above the mode's cap, 2046 here, the result is null; a value exactly equal to
                // the cap shows the calculating message.
                return null;
                // 充電残り時間は2046分の場合
            } else if (nTime == 2046) {
                stringChargeTime.append(activity.getString(R.string.msg_ev_001a_message_charge_time_clc));
                // 充電残り時間は11～2045分の場合
            } else if (nTime >= 11) {
                // Example: chargeTime "90" gives 90 * 60 * 1000 = 5,400,000 ms added to
                // requestDate, so the text shows the time 90 minutes after the request in the
                // lbl_ev_001a_date_time format.
                stringChargeTime.append(convertDate(new Date((Long.parseLong(chargeTime) * TIME_CVT * MILL) + requestDate.getTime()),
                            activity.getString(R.string.lbl_ev_001a_date_time)));
                // 上記以外
            } else {
                // From 0 to 10 minutes, the almost-complete message is shown instead of a clock
                // time.
                stringChargeTime.append(activity.getString(R.string.msg_ev_001a_message_charge_soon_comp));
            }

            // 充電モード（充電タイプ）が2の場合（お急ぎ充電）
        } else if (CHARGE_MODE_RAPID.equals(chargeMode)) {
            // 充電残り時間が1023分を超える場合
            if (nTime > 1023) {
                // Rapid mode uses the lower cap of 1023, with the same three bands below it.
                return null;
                // 充電残り時間は1023分の場合
            } else if (nTime == 1023) {
                stringChargeTime.append(activity.getString(R.string.msg_ev_001a_message_charge_time_clc));
                // 充電残り時間は11～1022分の場合
            } else if (nTime >= 11) {
                stringChargeTime.append(convertDate(new Date((Long.parseLong(chargeTime) * TIME_CVT * MILL) + requestDate.getTime()),
                        activity.getString(R.string.lbl_ev_001a_date_time)));
                // 上記以外
            } else {
                stringChargeTime.append(activity.getString(R.string.msg_ev_001a_message_charge_soon_comp));
            }
        } else {
            // 上記以外の充電モード
            return null;
        }

        // Each non-null result holds exactly one appended piece of text.
        return stringChargeTime.toString();
    }

    /**
     * 日付を指定のフォーマットで文字列に変換する
     *
     * @param dateValue
     *            日付
     * @param format
     *            日時フォーマット
     * @return 日時文字
     */
    public String convertDate(Date dateValue, String format) {
        // SimpleDateFormat uses the default locale and time zone, and an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String timeChain = sdf.format(dateValue);
        return timeChain;
    }

    /**
     * タイマー時間の計算(型変換)
     *
     * @param timerTime
     *            時間値
     * @return String 時分表記の時間
     */
    public String convertTimerTime(String timerTime) {

        String time = "";
        // 時間値が無効値の場合
        if (activity.getString(R.string.lbl_ev_001a_invalid_time_num).equals(timerTime)) {
            // The invalid-time marker from resources is replaced by its display text and skips
            // reformatting.
            time = activity.getString(R.string.lbl_ev_001a_invalid_time);
        } else {
            StringBuffer stringBuffer = new StringBuffer(timerTime);
            // Inserting at index 2 needs at least two characters; "1230" becomes "12:30".
            stringBuffer.insert(TIME_COLON_INDEX, ":");
            // 先頭が0の場合は削除
            if (TIME_DELETE_HOUER.equals(stringBuffer.substring(TIME_REQUIRE_INDEX, TIME_DELETE_LENGTH))) {
                // Drops one leading zero, so "09:30" becomes "9:30" and "00:05" ends as "0:05".
                stringBuffer.delete(TIME_REQUIRE_INDEX, TIME_DELETE_LENGTH);
            }
            // 時分表記
            time = stringBuffer.toString();
        }
        return time;
    }
}
