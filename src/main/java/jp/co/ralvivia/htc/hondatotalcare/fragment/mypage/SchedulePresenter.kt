/*
 * Drives the schedule calendar screen. Each public method launches a coroutine on the main
 * dispatcher and fetches monthly expense data for a range of months through MyPageInfoUseCase,
 * then passes the month title, the month's total, the days with payments and the loading state to
 * the Listener. initCalendar loads the opening range and falls back to the schedule cached in
 * LocalData, toNextMonth shows the cached total and loads a further block only when its edge month
 * is missing from LocalData, and jumpCalendar loads a window around any month. The listener is the
 * only mutable state, and unregister clears it so that late coroutines report nothing.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.ScheduleMonthlyExpense
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.midnight
import jp.co.ralvivia.htc.hondatotalcare.util.toYm
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 説明 :スケジュールPresenterクラス
 *
 * @param context Contextオブジェクト
 * @param listener 呼び出し監視インタフェース
 */
class SchedulePresenter(
    private val context: Context,
    private var listener: Listener?,
    private val preloadUnit: Int = 0
) {
    /**
     * 説明 :スケジュール表示処理（画面初期表示処理）
     *
     * @param cal カレンダーオブジェクト
     */
    fun initCalendar(cal: Calendar) {
        // The coroutine runs in GlobalScope, so this class never cancels it. Clearing the listener
        // through unregister is what silences its callbacks.
        GlobalScope.launch(Dispatchers.Main) {
            listener?.showCurrentMonthTitle(cal)
            listener?.onStartLoading()
            listener?.hideCalendar()
            // Loads INIT_LOAD_MONTHS (13) months: the month of cal plus the 12 months that follow
            // it.
            val strYYYYMM = cal.toYm()
            var monthlyExpenses: List<ScheduleMonthlyExpense>? = null
            try {
                monthlyExpenses =
                    MyPageInfoUseCase.getScheduleAsync(
                        context,
                        strYYYYMM,
                        DateUtil.plusMonths(strYYYYMM, INIT_LOAD_MONTHS - 1),
                        true
                    ).monthlyExpenses
            } catch (e: MyPageInfoUseCase.MyPageInfoUseCaseException) {
                // On a fetch error, the previously cached schedule is used when one exists. The
                // user still gets onError, but the screen is built from the cached data. With no
                // cache, the screen reports failure, ends loading and stops, so the calendar stays
                // hidden.
                val localDataScheduleMonthlyExpenses = LocalData.getInstance().schedule?.monthlyExpenses
                if (localDataScheduleMonthlyExpenses == null) {
                    listener?.onFailedToGetData(e, cal)
                    listener?.onFinishLoading()
                    return@launch
                } else {
                    listener?.onError(e)
                    monthlyExpenses = localDataScheduleMonthlyExpenses
                }
            }
            // If the month has no entry, or its subtotal is null, the total falls back to 0.
            val monthlyExpense = monthlyExpenses.firstOrNull {
                it.ym == strYYYYMM
            }
            val totalAmountInMonth = monthlyExpense?.subtotalAmount?.toLong() ?: 0L
            listener?.showTotalAmountInMonth(totalAmountInMonth)

            //サービスデータがある日の取得
            val daysHasExpenses = getDaysHasExpenses(monthlyExpenses)
            //サービスデータの色付け
            listener?.showDaysHasExpense(daysHasExpenses)
            // The highlighted days are pushed before the month view is updated and the default day
            // is selected.
            listener?.updateCurrentMonthCalendar(cal)
            listener?.selectDefaultDay(cal)
            listener?.onSuccessToGetData()
            listener?.onFinishLoading()
        }
    }

    /**
     * 説明 :月移動時の表示と、未取得の場合の追加ロード
     *
     * @param cal 移動先のカレンダーオブジェクト
     * @param minMonth 表示可能な最小月
     * @param maxMonth 表示可能な最大月
     * @param isForward 次の月へ移動する場合true
     */
    fun toNextMonth(cal: Calendar, minMonth: Calendar, maxMonth: Calendar, isForward: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            // The month key is built with a format string from resources. It must match the ym
            // values and the toYm() results, because all three are compared and converted with
            // toInt.
            val strYYYYMM = SimpleDateFormat(
                TaldevoApplication.getInstance().applicationContext.getString(R.string.lbl_il_format_yyyyMM),
                Locale.JAPAN
            ).format(cal.time)
            listener?.showCurrentMonthTitle(cal)
            // The title and total come straight from the LocalData schedule, before any network
            // call, so moving between cached months costs no loading.
            val monthlyExpense = LocalData.getInstance().schedule.monthlyExpenses.firstOrNull {
                it.ym == strYYYYMM
            }
            val totalAmountInMonth = monthlyExpense?.subtotalAmount?.toLong() ?: 0L
            listener?.showTotalAmountInMonth(totalAmountInMonth)
            // The month is shifted by preloadUnit months in the direction of travel. With the
            // default of 0 this is the target month itself. It is then capped at maxMonth when
            // moving forward, or at minMonth when moving back.
            val cacheYear = DateUtil.plusMonths(strYYYYMM, preloadUnit * if (isForward) 1 else -1)
            val fromYYYYMMStr = if (isForward) {
                minOf(cacheYear.toInt(), maxMonth.toYm().toInt())
            } else {
                maxOf(cacheYear.toInt(), minMonth.toYm().toInt())
            }.toString()
            // The block spans ADDITIONAL_LOAD_MONTHS (12) months, so its far end lies 11 months
            // beyond fromYYYYMMStr, capped the same way. Example: a forward move with preloadUnit
            // 0 and maxMonth three months after the target loads 4 months, from the target to the
            // target plus 3.
            val loadStartYYYYMMStr =
                DateUtil.plusMonths(fromYYYYMMStr, (ADDITIONAL_LOAD_MONTHS - 1) * if (isForward) 1 else -1)
            val toYYYYMMStr = if (isForward) {
                minOf(loadStartYYYYMMStr.toInt(), maxMonth.toYm().toInt())
            } else {
                maxOf(loadStartYYYYMMStr.toInt(), minMonth.toYm().toInt())
            }.toString()
            val lastMonthlyExpense = LocalData.getInstance().schedule.monthlyExpenses.firstOrNull {
                it.ym == fromYYYYMMStr
            }
            // The block counts as already loaded when its starting month is in LocalData. This
            // return comes before onStartLoading, so neither loading callback fires.
            if (lastMonthlyExpense != null) {
                //追加ロード済みの場合
                return@launch
            }
            try {
                // A backward move makes toYYYYMMStr earlier than fromYYYYMMStr, so the pair is
                // reordered into ascending order for the request.
                val fromYYYYMMStr2 = minOf(fromYYYYMMStr.toInt(), toYYYYMMStr.toInt()).toString()
                val toYYYYMMStr2 = maxOf(fromYYYYMMStr.toInt(), toYYYYMMStr.toInt()).toString()
                listener?.onStartLoading()
                val monthlyExpenses =
                    MyPageInfoUseCase.getScheduleAsync(
                        context,
                        fromYYYYMMStr2,
                        toYYYYMMStr2
                    ).monthlyExpenses
                val loadedMonthlyExpense = monthlyExpenses.firstOrNull {
                    it.ym == strYYYYMM
                }
                // The total is replaced only when the loaded block holds the shown month.
                // Otherwise the value set from LocalData stays on screen.
                if (loadedMonthlyExpense != null) {
                    listener?.showTotalAmountInMonth(loadedMonthlyExpense.subtotalAmount?.toLong() ?: 0L)
                }

                //サービスデータがある日の取得
                val daysHasExpenses = getDaysHasExpenses(monthlyExpenses)
                //サービスデータの色付け
                listener?.showDaysHasExpense(daysHasExpenses)
            } catch (e: MyPageInfoUseCase.MyPageInfoUseCaseException) {
                val backDate = cal.clone() as Calendar
                // backDate is one month against the direction of travel, which is the month shown
                // before this move. The listener receives it so it can return there.
                backDate.add(Calendar.MONTH, if (!isForward) 1 else -1)
                listener?.onFailedBackMonth(e, backDate)
            } finally {
                // This matches the onStartLoading call above on both success and failure.
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * 説明 :指定月へ移動し、前後の月のデータを取得
     *
     * @param cal 移動先のカレンダーオブジェクト
     * @param minMonth 表示可能な最小月
     * @param maxMonth 表示可能な最大月
     * @param oldMonth 失敗時に戻す月
     */
    fun jumpCalendar(cal: Calendar, minMonth: Calendar, maxMonth: Calendar, oldMonth: Calendar? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                listener?.onStartLoading()
                // The total stays hidden until the new range has loaded.
                listener?.hideTotalAmountInMonth()
                val strYYYYMM = SimpleDateFormat(
                    TaldevoApplication.getInstance().applicationContext.getString(R.string.lbl_il_format_yyyyMM),
                    Locale.JAPAN
                ).format(cal.time)
                // The window runs from 6 months before to 6 months after the target, clamped to
                // minMonth and maxMonth. That is 13 months when neither bound applies.
                val fromYYYYMMStr =
                    maxOf(DateUtil.plusMonths(strYYYYMM, -JUMPED_LOAD_MONTHS_PAST).toInt(), minMonth.toYm().toInt()).toString()
                val toYYYYMMStr =
                    minOf(DateUtil.plusMonths(strYYYYMM, JUMPED_LOAD_MONTHS_FUTURE).toInt(), maxMonth.toYm().toInt()).toString()

                val monthlyExpenses =
                    MyPageInfoUseCase.getScheduleAsync(
                        context,
                        fromYYYYMMStr,
                        toYYYYMMStr
                    ).monthlyExpenses

                //サービスデータがある日の取得
                val daysHasExpenses = getDaysHasExpenses(monthlyExpenses)
                //サービスデータの色付け
                listener?.showDaysHasExpense(daysHasExpenses)
                val monthlyExpense = monthlyExpenses.firstOrNull {
                    it.ym == strYYYYMM
                }
                listener?.showCurrentMonthTitle(cal)
                val totalAmountInMonth = monthlyExpense?.subtotalAmount?.toLong() ?: 0L
                listener?.showTotalAmountInMonth(totalAmountInMonth)
                // apply changes the caller's cal to day 1. That same object is then passed on to
                // updateCurrentMonthCalendar.
                listener?.selectDefaultDay(cal.apply { set(Calendar.DATE, 1) })
                listener?.updateCurrentMonthCalendar(cal)
                listener?.onSuccessToGetData()
            } catch (e: MyPageInfoUseCase.MyPageInfoUseCaseException) {
                // When oldMonth is given, a failure is reported as a return to that month.
                // Otherwise it is reported as a failed load of cal.
                if (oldMonth != null) {
                    listener?.onFailedBackMonth(e, oldMonth)
                } else {
                    listener?.onFailedToGetData(e, cal)
                }
            } finally {
                listener?.onFinishLoading()
            }
        }
    }

    /**
     * 説明 :費用のある日付のリストを取得
     *
     * @return 費用のある日付リスト
     */
    private fun getDaysHasExpenses(monthlyExpenses: List<ScheduleMonthlyExpense>) =
        monthlyExpenses
            .filter { it != null }
            .flatMap { it.expenses.orEmpty() }
            .map {
                // One Calendar is made for each expense, with its time taken from the parsed
                // paymentDate. A day with several expenses therefore appears several times.
                Calendar.getInstance(Locale.JAPAN).midnight().apply {
                    time = Utility.parseDateStringNoSlashYYYYMMDD(it.paymentDate)
                }
            }

    /**
     * After this call, every listener callback in the running coroutines becomes a no-op.
     */
    fun unregister() {
        listener = null
    }

    /**
     * 説明 : リスナーインターフェース
     */
    interface Listener {
        /**
         * 説明 : 当月の表示
         *
         * @param cal カレンダーオブジェクト
         */
        fun showCurrentMonthTitle(cal: Calendar)

        /**
         * 説明 : 当月課金合計の表示
         *
         * @param amount 費用合計
         */
        fun showTotalAmountInMonth(amount: Long)

        /**
         * 説明 : 当月課金合計の非表示
         */
        fun hideTotalAmountInMonth()

        /**
         * 説明 : 読み込み開始。
         */
        fun onStartLoading()

        /**
         * 説明 : 読み込み終了。
         */
        fun onFinishLoading()

        /**
         * 説明 : 処理に成功する。
         */
        fun onSuccessToGetData()

        /**
         * 説明 : 処理に失敗する。
         * @param e  例外
         * @param cal カレンダーオブジェクト
         */
        fun onFailedToGetData(e: Exception, cal: Calendar)

        /**
         * 説明 : 処理に失敗する。
         * @param e  例外
         * @param cal 戻すカレンダーオブジェクト
         */
        fun onFailedBackMonth(e: Exception, cal: Calendar)

        /**
         * 説明 : エラー通知。
         * @param e  例外
         */
        fun onError(e: Exception)

        /**
         * 説明 : カレンダーの非表示
         */
        fun hideCalendar()

        /**
         * 説明 : カレンダーを月に更新
         *
         * @param cal カレンダーオブジェクト
         */
        fun updateCurrentMonthCalendar(cal: Calendar)

        /**
         * 説明 : デフォルトの日付を選択
         *
         * @param cal カレンダーオブジェクト
         */
        fun selectDefaultDay(cal: Calendar)

        /**
         * 説明 : 費用のある日の表示
         *
         * @param days 費用のある日付リスト
         */
        fun showDaysHasExpense(days: List<Calendar>?)
    }

    companion object {
        /**
         * Each constant is a number of months. It sets the span of the initial load, of the jump
         * window on each side, and of the block that a month move loads.
         */
        private const val INIT_LOAD_MONTHS = 13
        private const val JUMPED_LOAD_MONTHS_PAST = 6
        private const val JUMPED_LOAD_MONTHS_FUTURE = 6
        private const val ADDITIONAL_LOAD_MONTHS = 12
    }
}
