/*
 * Parses yyyyMMdd and yyyyMM strings into Date, compares Calendar values field by field, and
 * shifts yyyyMM strings by months or years. The yyyyMM shifters all parse through
 * parseDateStringNoSlashYYYYMM, which fixes the day at 1. They then do Calendar arithmetic and cut
 * the formatted result back to six characters.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.ne.taldevo.framework.util.Utility

object DateUtil {

    fun isDuringPeriod(target: Date, startYYYYMMDD: String, endYYYYMMDD: String): Boolean {
        val beginDate = Utility.parseDateStringNoSlashYYYYMMDD(startYYYYMMDD)
        val lastDate = lastOfDay(endYYYYMMDD)
        // Both bounds are exclusive, so a target exactly at the parsed start instant is outside
        // the period. An unparseable start or end gives false.
        return beginDate != null && lastDate != null && target.after(beginDate) && target.before(lastDate)
    }

    fun lastOfDay(yyyyMMdd: String?): Date? {
        val date = Utility.parseDateStringNoSlashYYYYMMDD(yyyyMMdd) ?: return null
        val cal = Calendar.getInstance(Locale.JAPAN)
        cal.time = date
        // For a date parsed at midnight this yields 23:59:59 of the same day; instants inside that
        // final second fall after it.
        cal.add(Calendar.DATE, 1)
        cal.add(Calendar.SECOND, -1)
        return cal.time
    }

    /**
     * Compares only YEAR, then MONTH; when both match, enableEqual is returned.
     */
    fun isMonth1AfterMonth2(month1: Calendar, month2: Calendar, enableEqual: Boolean = true): Boolean {
        val yearOrder = month1.get(Calendar.YEAR).compareTo(month2.get(Calendar.YEAR))
        if (yearOrder != 0) {
            return yearOrder > 0
        }

        val monthOrder = month1.get(Calendar.MONTH).compareTo(month2.get(Calendar.MONTH))
        if (monthOrder != 0) {
            return monthOrder > 0
        }

        return enableEqual
    }

    fun isMonth1BeforeMonth2(month1: Calendar, month2: Calendar, enableEqual: Boolean = true): Boolean {
        // The arguments are swapped, so with the default true, a pair in the same month is
        // reported as both before and after.
        return isMonth1AfterMonth2(month2, month1, enableEqual)
    }

    fun isDay1AfterDay2(day1: Calendar, day2: Calendar, enableEqual: Boolean = true): Boolean {
        val yearOrder = day1.get(Calendar.YEAR).compareTo(day2.get(Calendar.YEAR))
        if (yearOrder != 0) {
            return yearOrder > 0
        }

        val monthOrder = day1.get(Calendar.MONTH).compareTo(day2.get(Calendar.MONTH))
        if (monthOrder != 0) {
            return monthOrder > 0
        }

        val dayOrder = day1.get(Calendar.DATE).compareTo(day2.get(Calendar.DATE))
        if (dayOrder != 0) {
            return dayOrder > 0
        }

        return enableEqual
    }

    fun isDay1BeforeDay2(day1: Calendar, day2: Calendar, enableEqual: Boolean = true): Boolean {
        return isDay1AfterDay2(day2, day1, enableEqual)
    }

    /**
     * スラッシュなしの'yyyyMM'形式の文字列をDateに変換する。
     * @param yyyyMM スラッシュなしのyyyyMM' 形式の文字列
     * @return Dateオブジェクト。日付は必ず'１'になる。nullの場合もある。
     */
    fun parseDateStringNoSlashYYYYMM(yyyyMM: String): Date? {
        try {
            // The Calendar starts at the current time and only year, month and day are set, so the
            // time of day comes from the moment of the call.
            val cal: Calendar = Calendar.getInstance()
            // Lenient mode rolls an out-of-range month over: "13" gives index 12, which becomes
            // the first month of the next year.
            cal.isLenient = true
            cal.set(Calendar.YEAR, yyyyMM.substring(0, 4).toInt())
            // カレンダークラスでは月は0～11で表すため、1減らす。
            cal.set(Calendar.MONTH, yyyyMM.substring(4, 6).toInt() - 1)
            cal.set(Calendar.DAY_OF_MONTH, 1) // 常に'１'に設定する。
            return cal.time
        } catch (e: Exception) {
            return null
        }

    }

    /**
     * テキストを日付型に変換
     * @param pattern フォーマット
     * @param strDate テキスト
     * @return 日付型
     */
    fun convertStringToDate(pattern: String, strDate: String): Date? {
        var objResult: Date? = null
        var objSimpleDate: SimpleDateFormat? = null
        try {
            objSimpleDate = SimpleDateFormat(pattern)
        } catch (e: IllegalArgumentException) {
            // 不正なフォーマット時は何もしない
        }

        if (objSimpleDate != null) {
            try {
                objResult = objSimpleDate.parse(strDate)
            } catch (e: ParseException) {
                // パースエラー時は何もしない
            }

        }
        return objResult
    }

    fun setMonths(yyyyMM: String, months: Int): String {
        val calendar = Calendar.getInstance(Locale.JAPAN)
        // A null from the parse makes Calendar.setTime throw; plusMonths and plusYears behave the
        // same way.
        calendar.time = parseDateStringNoSlashYYYYMM(yyyyMM)
        // months is an absolute zero-based index, not an offset: 0 gives the first month of the
        // same year, and 12 rolls into the next year.
        calendar.set(Calendar.MONTH, months)
        return Utility.formatDateStringToYYYYMMDD(calendar.time)!!.substring(0..5)
    }

    /**
     * 'yyyyMM'形式の年月にnヶ月加えた'yyyyMM'形式の文字列を取得する
     * @param yyyyMM 'yyyyMM'形式の文字列
     * @return 'yyyyMM'形式の文字列
     */
    fun plusMonths(yyyyMM: String, months: Int): String {
        val calendar = Calendar.getInstance(Locale.JAPAN)
        calendar.time = parseDateStringNoSlashYYYYMM(yyyyMM)
        // With the day fixed at 1 there is no month-end clamping. The year carries over: month
        // index 11 plus 2 gives index 1 of the next year.
        calendar.add(Calendar.MONTH, months)
        return Utility.formatDateStringToYYYYMMDD(calendar.time)!!.substring(0..5)
    }

    /**
     * 'yyyyMM'形式の年月にn年加えた'yyyyMM'形式の文字列を取得する
     * @param yyyyMM 'yyyyMM'形式の文字列
     * @return 'yyyyMM'形式の文字列
     */
    fun plusYears(yyyyMM: String, years: Int): String {
        val calendar = Calendar.getInstance(Locale.JAPAN)
        calendar.time = parseDateStringNoSlashYYYYMM(yyyyMM)
        calendar.add(Calendar.YEAR, years)
        return Utility.formatDateStringToYYYYMMDD(calendar.time)!!.substring(0..5)
    }

    /**
     * 日付型を文字列に変換
     * @param longDate 日付のミリ秒（GMT基準）
     * @param format フォーマット指定
     * @return 型変換した文字列
     */
    fun longDateToString(longDate: Long, format: String): String {
        return Utility.formatDateStringToFormat(Date(longDate), format)
    }

    /**
     * 文字列を日付型に変換
     * @param strDate 文字列
     * @param format フォーマット指定
     * @return 型変換した日付のミリ秒（GMT基準）
     */
    fun stringDateToLong(strDate: String, format: String): Long? {
        val date: Date? = Utility.parseDateStringWithFormat(strDate, format)

        if (date != null) {
            return date.time
        } else {
            return null
        }
    }
}
