/*
 * Holds one remote charging setting entry (list ID, departure time, send window strings, route
 * code and point list) as a serializable bean, and turns times and route codes into localized
 * labels. getStartString and getEndString both call differenceTime, which sorts the gap between
 * two Calendars into six fixed steps from 15 minutes to 2 hours and picks a string resource for
 * it. The two callers then append a "before" or "after" label. getRouteString maps the codes "1"
 * to "6" to route labels. These label methods read only their arguments, never the bean's fields.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.ne.taldevo.framework.bean.RemotePointInfo;

/**
 * 遠隔充電設定の情報Beanクラス<br>
 */
public class RemoteInfoBean implements Serializable {

    /** Serial */
    private static final long serialVersionUID = 1L;

    /** 15分=900000ミリ秒 */
    private static final long MINUTES_15 = 15 * 60 * 1000;
    /** 30分=1800000ミリ秒 */
    private static final long MINUTES_30 = 30 * 60 * 1000;
    /** 45分=2700000ミリ秒 */
    private static final long MINUTES_45 = 45 * 60 * 1000;
    /** 1時間=3600000ミリ秒 */
    private static final long ONE_HOUR = 60 * 60 * 1000;
    /** 1時間半=5400000ミリ秒 */
    private static final long ONE_AND_HALF_HOUR = 90 * 60 * 1000;
    /** 2時間=7200000ミリ秒 */
    private static final long TWO_HOURS = 120 * 60 * 1000;

    /** スマートルート */
    public static final String SMART = "1";
    /** クイックルート */
    private static final String QUICK = "2";
    /** フリールート */
    private static final String FREE = "3";
    /** ETCルート */
    private static final String ETC = "4";
    /** セーブルート */
    private static final String SAVE = "5";
    /** 一般道ルート */
    private static final String GENERAL = "6";

    /** 遠隔充電設定リストID */
    private String remotoListID = "";

    /** 出発時間 */
    private Calendar depature = null;

    /** 送信時間(開始) */
    private String sendStart = "";

    /** 送信時間(終了) */
    private String sendEnd = "";

    /** 送信ルート */
    private String route = "";

    /** ポイントリスト */
    private List<RemotePointInfo> pointList = null;

    /**
     * コンストラクタ<br>
     */
    public RemoteInfoBean() {
        // Nothing is set up beyond the field initializers: the strings start empty, and the
        // departure and point list stay null until their setters run.
        super();
    }

    /**
     * 遠隔充電設定リストIDを取得する。
     * @return 遠隔充電設定リストID
     */
    public String getRemotoListID() {
        return remotoListID;
    }

    /**
     * 遠隔充電設定リストIDを設定する。
     * @param remotoListID 遠隔充電設定リストID
     */
    public void setRemotoListID(String remotoListID) {
        this.remotoListID = remotoListID;
    }

    /**
     * 出発時間を取得する。
     * @return 出発時間
     */
    public Calendar getDepature() {
        return depature;
    }

    /**
     * 出発時間を設定する。
     * @param depature 出発時間
     */
    public void setDepature(Calendar depature) {
        // Keeps the caller's Calendar by reference, so later changes to that object show through
        // this bean.
        this.depature = depature;
    }

    /**
     * 送信開始時情報を取得する。
     * @return 送信開始時情報
     */
    public String getSendStart() {
        return sendStart;
    }

    /**
     * 送信開始時情報を設定する。
     * @param sendStart 送信開始時情報
     */
    public void setSendStart(String sendStart) {
        this.sendStart = sendStart;
    }

    /**
     * 送信終了時情報を取得する。
     * @return 送信終了時情報
     */
    public String getSendEnd() {
        return sendEnd;
    }

    /**
     * 送信終了時情報を設定する。
     * @param sendEnd 送信終了時情報
     */
    public void setSendEnd(String sendEnd) {
        this.sendEnd = sendEnd;
    }

    /**
     * 送信ルートを取得する。
     * @return 送信ルート
     */
    public String getRoute() {
        return route;
    }

    /**
     * 送信ルートを設定する。
     * @param route 送信ルート
     */
    public void setRoute(String route) {
        this.route = route;
    }

    /**
     * ポイントリストを取得する。
     * @return ポイントリスト
     */
    public List<RemotePointInfo> getPointList() {
        return pointList;
    }

    /**
     * ポイントリストを設定する。
     * @param pointList ポイントリスト
     */
    public void setPointList(List<RemotePointInfo> pointList) {
        // Keeps the given list by reference; null is accepted and is also the initial value.
        this.pointList = pointList;
    }

    /**
     * 送信時間(開始)の文字列を取得する。
     * @param context {@link Context}
     * @param depature 出発時間
     * @param calendarStart カレンダー情報（開始）
     * @return sendStart 送信開始
     */
    public String getStartString(Context context, Calendar depature, Calendar calendarStart) {
        // The departure is the minuend and the start is the subtrahend, so a start 40 minutes
        // before an 8:00 departure gives 2,400,000 ms, which falls in the 45-minute step.
        String strTime = differenceTime(context, depature, calendarStart);
        // An empty result means the gap was over two hours; it is returned without the suffix, so
        // callers get an empty string.
        if (!"".equals(strTime)) {
            return strTime + context.getString(R.string.lbl_before);
        }
        return strTime;
    }

    /**
     * 送信時間(終了)の文字列を取得する。
     * @param context {@link Context}
     * @param depature 出発時間
     * @param calendarEnd カレンダー情報（終了）
     * @return sendEnd 送信終了
     */
    public String getEndString(Context context, Calendar depature, Calendar calendarEnd) {
        // The arguments are reversed compared with getStartString (end minus departure), so an end
        // after departure gives a positive gap; departure 8:00 and end 9:10 give 4,200,000 ms,
        // which is over one hour and within 90 minutes, so the 1.5-hour label.
        String strTime = differenceTime(context, calendarEnd, depature);
        if (!"".equals(strTime)) {
            return strTime + context.getString(R.string.lbl_after);
        }
        return strTime;
    }

    /**
     * 時間差を評価する
     * @param context {@link Context}
     * @param calendar（被減数）
     * @param sub（減数）
     * @return time 時間テキスト
     */
    private String differenceTime(Context context, Calendar calendar, Calendar sub) {

        String time = "";
        // Both values are epoch milliseconds, so the Calendars' time zones do not affect the gap.
        long diff = calendar.getTimeInMillis() - sub.getTimeInMillis();

        // Upper bounds are tested in rising order and are inclusive, so exactly 15 minutes gives
        // the first label and 15 minutes plus 1 ms the second; zero and negative gaps also take
        // this first branch.
        if (diff <= MINUTES_15) {
            time = context.getString(R.string.lbl_minutes_15);
        } else if (diff <= MINUTES_30) {
            time = context.getString(R.string.lbl_minutes_30);
        } else if (diff <= MINUTES_45) {
            time = context.getString(R.string.lbl_minutes_45);
        } else if (diff <= ONE_HOUR) {
            time = context.getString(R.string.lbl_one_hour);
        } else if (diff <= ONE_AND_HALF_HOUR) {
            time = context.getString(R.string.lbl_one_and_half_hour);
        } else if (diff <= TWO_HOURS) {
            time = context.getString(R.string.lbl_two_hours);
        }

        // Still empty when the gap exceeds two hours.
        return time;
    }

    /**
     * 送信ルートの文字列を取得する。
     * @param context {@link Context}
     * @param code ルートコード
     * @return ルート代入後の文字列
     */
    public String getRouteString(Context context, String code) {
        // The constant is the receiver, so a null code matches nothing and falls through to the
        // empty string instead of throwing.
        if (SMART.equals(code)) {
            return context.getString(R.string.lbl_smart_route);
        } else if (QUICK.equals(code)) {
            return context.getString(R.string.lbl_quick_route);
        } else if (FREE.equals(code)) {
            return context.getString(R.string.lbl_free_route);
        } else if (ETC.equals(code)) {
            return context.getString(R.string.lbl_etc_route);
        } else if (SAVE.equals(code)) {
            return context.getString(R.string.lbl_save_route);
        } else if (GENERAL.equals(code)) {
            return context.getString(R.string.lbl_general_route);
        }
        // Unknown, empty and null codes all end here.
        return "";
    }
}
