package jp.co.ralvivia.htc.hondatotalcare.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日付の計算・変換
 */
public class CommonDateEdit {

    /** 1日のミリ秒 */
    private static final long MILLIS_OF_DAY = 24L * 60 * 60 * 1000;

    private CommonDateEdit() {
    }

    /**
     * 基準日に加算した日付を返す(基準日は変更しない)
     * @param base 基準日
     * @param amount 加算する量(負の値で減算)
     * @param unit 単位 "YEAR" / "MONTH" / "DAY"(それ以外は日として扱う)
     * @return 加算後の日付
     */
    public static Calendar dateCalculation(Calendar base, int amount, String unit) {
        Calendar result = (Calendar) base.clone();
        if ("YEAR".equals(unit)) {
            result.add(Calendar.YEAR, amount);
        } else if ("MONTH".equals(unit)) {
            result.add(Calendar.MONTH, amount);
        } else {
            result.add(Calendar.DATE, amount);
        }
        return result;
    }

    /**
     * 日付を書式の精度に丸めた Date を返す
     * (例: "yyyy/MM/dd" ならその日の 0:00:00.000)
     * @param pattern 書式
     * @param calendar 日付
     * @return 書式で表せる部分だけを残した日付
     */
    public static Date dateFormat(String pattern, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.JAPAN);
        format.setTimeZone(calendar.getTimeZone());
        try {
            return format.parse(format.format(calendar.getTime()));
        } catch (ParseException e) {
            // 自身で書式化した文字列なので解析できないことはない
            throw new IllegalStateException(e);
        }
    }

    /**
     * from から to までの経過日数(満日数)を返す
     * @param from 開始日時
     * @param to 終了日時
     * @return 経過日数(1日未満は0、to が前なら負)
     */
    public static int diffDays(Date from, Date to) {
        return (int) ((to.getTime() - from.getTime()) / MILLIS_OF_DAY);
    }
}
