/*
 * Shows alert dialogs through an ordered broadcast, so any code holding a Context can ask a
 * registered Activity to show one. displayAlert packs the type code, message and interrupt flag
 * into an Intent. An AlertReceiver registered for an Activity consumes that broadcast and builds
 * the dialog on its own Activity. Calls to register and unregister are paired per Activity, and
 * the receiver map holds each Activity until unregister removes it.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import java.util.HashMap

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.showInterrupt

// region Alerts
/**
 * アラートユーティリティ。
 */
object Alerts {
  // region 定数
  /** アラートを表示します。 */
  const val INTENT_DISPLAY_ALERT : String = "jp.co.ralvivia.htc.hondatotalcare.intent.DISPLAY_ERROR"
  /** エラーの種類 */
  const val EXTRA_ALERT_TYPE : String = "jp.co.ralvivia.htc.hondatotalcare.intent.extra.ALERT_TYPE"
  /** 割り込み表示フラグ */
  const val EXTRA_ALERT_INTERRUPT : String = "jp.co.ralvivia.htc.hondatotalcare.intent.extra.ALERT_INTERRUPT"
  // endregion

  // region Type
  /**
   * アラートタイプ。
   * @property code アラートタイプコード
   */
  enum class Type(val code: Int) {
    /** その他 */
      OTHER(0),
    /** メンテナンス */
      MAINTENANCE_ERROR(-91);

    /**
     * Unknown codes fall back to OTHER; for example, 5 gives OTHER and -91 gives
     * MAINTENANCE_ERROR.
     */
    companion object {
      /**
       * アラートタイプコードからアラートタイプ値を取得します。
       *
       * @param code アラートタイプコード
       * @return アラートタイプ値
       */
      fun fromCode(code: Int): Type {
        return values().firstOrNull { it.code == code } ?: OTHER
      }
    }
  }
  // endregion

  // region register
  /**
   * アラートレシーバーを登録する。
   */
  fun register(activity: Activity) {
    // Delegates to the receiver class, which keeps one receiver per Activity in its map.
    AlertReceiver.register(activity)
  }
  // endregion

  // region unregister
  /**
   * アラートレシーバーを登録解除する。
   */
  fun unregister(activity: Activity) {
    AlertReceiver.unregister(activity)
  }
  // endregion

  // region displayAlert
  /**
   * アラートを表示する。
   * @param context コンテキスト
   * @param type アラートタイプ
   * @param msg アラートメッセージ
   * @param isInterrupt すでにアラートが表示されてる場合、表示を待つとfalseを返す
   */
  fun displayAlert(context: Context, type: Type, msg: String = "", isInterrupt: Boolean = false) {
    // Only AlertReceiver instances registered through register listen for this action.
    val intent = Intent(INTENT_DISPLAY_ALERT)
    intent.putExtra(EXTRA_ALERT_TYPE, type.code)
    intent.putExtra(Intent.EXTRA_TEXT, msg)
    intent.putExtra(EXTRA_ALERT_INTERRUPT, isInterrupt)
    // Because the broadcast is ordered, receivers get it one at a time, and the abortBroadcast of
    // whichever receives it first stops the rest. If no Activity is registered, no dialog appears.
    context.sendOrderedBroadcast(intent, null)
  }
  // endregion

  // region displayAlertInternal
  /**
   * アラートを表示する。
   * @param activityContext アクティビティコンテキスト
   * @param type アラートタイプ
   * @param msg アラートメッセージ
   * @param isInterrupt すでにアラートが表示されてる場合、表示を待つとfalseを返す
   */
  private fun displayAlertInternal(activityContext: Activity, type: Type, msg: String, isInterrupt: Boolean) {
    // Built on the Activity rather than a plain Context, because a dialog needs an Activity
    // window.
    val builder = AlertDialog.Builder(activityContext)

    when (type) {
      // A maintenance alert ignores msg, uses a fixed string resource and cannot be cancelled. Its
      // OK button reopens IL004TopActivity.
      Type.MAINTENANCE_ERROR -> // APIメンテ中エラー
          builder.setMessage(activityContext.getString(R.string.msg_api_error_maintenance))
              .setPositiveButton(activityContext.getString(R.string.btn_il_ok))
              { _, _ ->
                // そのまま終了とする
                val intent = Intent(activityContext, IL004TopActivity::class.java)
                // CLEAR_TOP removes any activities above an existing IL004TopActivity in the task,
                // returning the user to it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activityContext.startActivity(intent)
              }
              .setCancelable(false)
      // Only OTHER shows the caller's msg, and its OK button just dismisses the dialog.
      Type.OTHER -> builder.setMessage(msg)
          .setPositiveButton(activityContext.getString(R.string.btn_il_ok), null)
    }

    val dialog: AlertDialog = builder.create()
    // isInterrupt chooses between the util extensions showInterrupt and showInOrder.
    if (isInterrupt) {
      dialog.showInterrupt()
    } else {
      dialog.showInOrder()
    }
  }
  // endregion

  // region AlertReceiver
  /**
   * アラートによるダイアログ表示を行う。
   */
  private class AlertReceiver (
      private val activityContext: Activity
  ) : BroadcastReceiver() {
    /**
     * {@inheritDoc}
     */
    override fun onReceive(context: Context, intent: Intent) {
      // ブロードキャストを消費する
      abortBroadcast()

      // ブロードキャストによるエラーの場合
      val msg = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
      // A missing type extra reads as 0, which maps to OTHER, and a missing text becomes an empty
      // message.
      val type = Alerts.Type.fromCode(intent.getIntExtra(EXTRA_ALERT_TYPE, 0))
      val interrupt = intent.getBooleanExtra(EXTRA_ALERT_INTERRUPT, false)
      // The dialog goes on the Activity this receiver was created for, not on the broadcast's
      // context.
      displayAlertInternal(activityContext, type, msg, interrupt)
    }

    companion object {

      /**
       * Keyed by Activity, so each registered Activity stays reachable from here until unregister
       * removes it.
       */
      private val registrations = HashMap<Activity, AlertReceiver>()

      /**
       * アラートをレシーバに登録する。
       * @param activity アクティビティ
       */
      internal fun register(activity: Activity) {
        val reciever = AlertReceiver(activity)
        // Android8以降はフラグ付きで登録する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          activity.registerReceiver(reciever, IntentFilter(INTENT_DISPLAY_ALERT), Context.RECEIVER_EXPORTED )
        } else {
          activity.registerReceiver(reciever, IntentFilter(INTENT_DISPLAY_ALERT))
        }
        // Stored after registering so that unregister can find the same receiver object to pass to
        // unregisterReceiver.
        registrations[activity] = reciever
      }

      /**
       * アラートをレシーバから解除する。
       * @param activity アクティビティ
       */
      internal fun unregister(activity: Activity) {
        // For an Activity that was never registered, or was already unregistered, this does
        // nothing.
        val receiver = registrations[activity]
        if (null != receiver) {
          activity.unregisterReceiver(receiver)
          registrations.remove(activity)
        }

      }
    }
  }
  // endregion

}
// endregion
