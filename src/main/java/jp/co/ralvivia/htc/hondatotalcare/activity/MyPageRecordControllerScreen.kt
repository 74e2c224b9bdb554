/*
 * Declares what a record controller screen offers its logic: a progress indicator, several popup
 * forms, toolbar click handling, mode and title setting, a date picker, closing, and navigation
 * back to the monthly expenditure, schedule or record list screens.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.DialogInterface
import android.view.View

import java.util.Calendar

import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog

interface MyPageRecordControllerScreen {

    fun showIndicator(message: String)
    fun hideIndicator()
    fun showPopup(title: String?, message: String, buttonText: String, l: DialogInterface.OnClickListener? = null)
    fun showPopup(title: String?, v: View, buttonText: String, l: DialogInterface.OnClickListener? = null)
    fun showPopup(title: String?, v: View, pbt: String, pbl: DialogInterface.OnClickListener? = null, nbt: String, nbl: DialogInterface.OnClickListener? = null)
    /**
     * All six parameters default to null, so callers name only the buttons they pass.
     */
    fun showButtonOnlyPopup(positiveButtonText: String? = null, positiveButtonListener: DialogInterface.OnClickListener? = null, negativeButtonText: String? = null, negativeButtonListener: DialogInterface.OnClickListener? = null, neutralButtonText: String? = null, neutralButtonListener: DialogInterface.OnClickListener? = null)

    fun dismissPopup()

    fun clearOnToolbarClickListener()
    fun setOnToolbarClickListener(l: OnToolbarClickListener)
    fun setMode(mode: Mode)
    fun setScreenTitle(screenTitle: String)
    fun backScreen()

    fun showPopup(message: String, pbt: String, pbl: DialogInterface.OnClickListener?, nbt: String, nbl: DialogInterface.OnClickListener?)
    /**
     * All three dates default to null; only the listener must be given.
     */
    fun showDatePicker(startDay: Calendar? = null, endDay: Calendar? = null, selectDay: Calendar? = null, l: DateSelectorDialog.OnDateSelectorListener)

    fun backMonthlyExpenditure()

    fun backSchedule(backDate: String? = null)

    /**
     * Unlike backSchedule, both arguments must be passed, though month may be null.
     */
    fun backRecordList(occurrenceKbn: OccurrenceExpense.OccurrenceKbn, month: Calendar?)

    /**
     * 画面を破棄する
     */
    fun finishScreen()

    /**
     * Single-method callback set through setOnToolbarClickListener and removed with
     * clearOnToolbarClickListener.
     */
    interface OnToolbarClickListener {
        fun onToolbarClick()
    }

    /**
     * Selects whether the screen registers a new record, shows one, or edits one.
     */
    enum class Mode {
        New,    //新規登録モード
        Info,   //情報表示モード
        Edit    //編集モード
    }

    enum class From {
        MonthlyExpenditure,     //月毎の支出画面
        Schedule,               //ダイアリー画面
        MaintenanceReccord,
        Other                   //その他
    }
}
