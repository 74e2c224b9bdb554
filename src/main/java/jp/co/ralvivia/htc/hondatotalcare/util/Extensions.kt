/*
 * Keeps a deque of dialogs for each Activity so that only one shows at a time. showInOrder queues
 * a dialog behind those already held, and showInterrupt puts one at the front after dismissing the
 * current head. Each shown dialog gets a dismiss listener that calls showNextDialog, which removes
 * it and shows the new head. The head of a deque is the dialog on screen. The file also holds
 * small Calendar and JsonAdapter helpers.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface

import com.squareup.moshi.JsonAdapter

import java.util.Calendar
import java.util.concurrent.LinkedBlockingDeque

import jp.ne.taldevo.framework.util.LogO
import jp.ne.taldevo.framework.util.Utility

/**
 * A deque is created the first time an Activity is used and stays until removeAllDialogDeque is
 * called for that Activity.
 */
private val dialogsOnActivities = mutableMapOf<Activity, LinkedBlockingDeque<Dialog>>()

/**
 * ダイアログを表示する
 * 呼び出し前に表示された Dialog が閉じてから show() が呼ばれる
 */
fun Dialog.showInOrder() {
    // The dialog's context must be a ContextWrapper, or the cast throws; if its base context is
    // not an Activity, nothing is shown or queued.
    val baseContext = (context as ContextWrapper).baseContext
    val parentActivity = baseContext as? Activity ?: return
    if (dialogsOnActivities[parentActivity] == null) {
        dialogsOnActivities[parentActivity] = LinkedBlockingDeque()
    }
    val dialogs = dialogsOnActivities[parentActivity] ?: return

    // An empty deque means no dialog is showing, so this one shows at once; otherwise it is only
    // queued. For example, calling this for A then B shows A, and B appears when A is dismissed.
    if (dialogs.isEmpty()) {
        if (!isActivityRunning(this)) {
            LogO.t("Dialog.showInOrder()", "Skipped dialog: ${Thread.currentThread().stackTrace[3]}")
            return
        }

        show()
        setOnDismissListener {
            showNextDialog(parentActivity, it)
        }
    }
    // This is offered even when it was shown at once, so that it becomes the head that its own
    // dismiss listener later removes.
    dialogs.offer(this)
}

/** The form the screens call: shows [dialog] in order, as [Dialog.showInOrder]. */
@JvmName("showDialogInOrder")
fun showInOrder(dialog: Dialog) = dialog.showInOrder()

/**
 * 次に表示するダイアログを表示します
 * 親のActivityが存在しない場合は何もしません
 * 次に表示するべきダイアログを見つけて show() する。
 * ダイアログの dismiss() 時にこのメソッドをコールするので基本的に直接 show() する必要はない。
 */
private fun showNextDialog(parentActivity: Activity, showingDialog: DialogInterface?) {
    val dialogs = dialogsOnActivities[parentActivity] ?: return
    if (showingDialog != null) {
        dialogs.remove(showingDialog)
    }
    if (dialogs.isEmpty()) {
        return
    }

    val dialog = dialogs.peek()
    // If the Activity is finishing, the recursion removes each remaining dialog in turn, so none
    // of them is shown.
    if (!isActivityRunning(dialog)) {
        LogO.t("Dialog.showInOrder()", "Skipped dialog: ${parentActivity.localClassName}")
        showNextDialog(parentActivity, dialog)
        return
    }

    dialog.show()
    dialog.setOnDismissListener {
        showNextDialog(parentActivity, it)
    }
}

/**
 * ダイアログを表示する
 * すでに表示されているダイアログがあってもそれを閉じて show() する。
 */
fun Dialog.showInterrupt() {
    val baseContext = (context as ContextWrapper).baseContext
    val parentActivity = baseContext as? Activity ?: return
    if (dialogsOnActivities[parentActivity] == null) {
        dialogsOnActivities[parentActivity] = LinkedBlockingDeque()
    }
    val dialogs = dialogsOnActivities[parentActivity] ?: return

    // Clearing the head's listener keeps its dismiss() from calling showNextDialog, but the head
    // stays in the deque. Trace: with deque [A], showInterrupt(B) gives [B, A] with B on screen,
    // and dismissing B shows A again.
    if (!dialogs.isEmpty()) {
        val showingDialog = dialogs.peek()
        showingDialog.setOnDismissListener {  }
        showingDialog.dismiss()
    }
    if (!isActivityRunning(this)) {
        LogO.t("Dialog.showInterrupt()", "Skipped dialog: ${Thread.currentThread().stackTrace[3]}")
        return
    }

    show()
    setOnDismissListener {
        showNextDialog(parentActivity, it)
    }
    dialogs.offerFirst(this)
}

fun removeAllDialogDeque(activity: Activity) {
    dialogsOnActivities.remove(activity)
}

/**
 * ダイアログの親となっているActivityが動作中かどうかを返します
 * 親が存在しない場合はfalseを返します
 */
private fun isActivityRunning(dialog: Dialog): Boolean {
    val baseContext = (dialog.context as ContextWrapper).baseContext
    val parentActivity = baseContext as? Activity
    return parentActivity != null && !parentActivity.isFinishing
}

/**
 * Takes the first six characters of the string that Utility.formatDateStringToYYYYMMDD returns for
 * this calendar's time.
 */
fun Calendar.toYm(): String = Utility.formatDateStringToYYYYMMDD(this.time).substring(0..5)

/**
 * Changes this Calendar in place and returns the same instance, with the date kept and the time
 * set to 00:00:00.000.
 */
fun Calendar.midnight() = this.apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
* jsonをparseし失敗したらnullを返す
*/
fun <T> JsonAdapter<T>.fromJsonOrNull(jsonString: String) = try {
    // Any Exception during parsing gives null, so null means either a failed parse or a null
    // result from the adapter.
    fromJson(jsonString)
} catch (e: Exception) {
    null
}

/**
 * jsonをparseし失敗したらnullを返す(アダプタを引数で渡す形)
 */
@JvmName("fromJsonOrNullWith")
fun <T> fromJsonOrNull(adapter: JsonAdapter<T>, jsonString: String): T? = adapter.fromJsonOrNull(jsonString)
