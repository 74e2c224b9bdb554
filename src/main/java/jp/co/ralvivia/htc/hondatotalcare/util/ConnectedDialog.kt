/*
 * Builds, without showing, AlertDialog instances for credit card states (unregistered, expiring
 * soon, expired) and auth code states (unregistered, locked). In each dialog the negative button
 * and the cancel path (back key or outside touch) both call the optional OnCancelDismissListener.
 * The positive button only starts ConnectedCreditCardActivity or ConnectedAuthCodeActivity with
 * extras and never calls the listener. Callers must call show() on the returned dialog themselves.
 * Only creditCardUnregistered reads and writes the ConnectedPref suppression flag, so "do not show
 * again" affects that dialog alone.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.StringRes

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedAuthCodeActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedCreditCardActivity
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.repository.ConnectedPref

object ConnectedDialog {

    /**
     * Fired for both the negative button and cancel, never for the positive button, so a caller
     * can treat both ways of declining alike.
     */
    interface OnCancelDismissListener {
        fun onCancelDismiss()
    }

    /**
     * クレジットカード未登録
     *
     * @return isForcedDisplay:falseで「今後表示しない」が設定済みの時はnullを返す。
     */
    fun creditCardUnregistered(
        activity: Activity,
        listener: OnCancelDismissListener? = null,
        isForcedDisplay: Boolean = false,
        previousScreen: SolutionPreviousScreen = SolutionPreviousScreen.LIST,
        @StringRes messageId: Int = R.string.connected_dialog_message_credit_card_unregistered_subscription,
        @StringRes negativeBtnLabelId: Int = R.string.btn_il_will_do_later): AlertDialog? {

        // A forced call ignores the stored flag, so it always returns a dialog.
        if (!isForcedDisplay && ConnectedPref.isSuppressCreditCardUnregisteredConfirmation) {
            return null
        }

        // The listener is hooked to setOnCancelListener as well as the negative button because
        // cancelling by back key or outside touch does not go through a button click.
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.connected_dialog_title_credit_card_unregistered)
            .setNegativeButton(negativeBtnLabelId) { _, _ ->
                listener?.onCancelDismiss()
            }
            .setPositiveButton(R.string.btn_il_register) { _, _ ->
                val intent = Intent(activity, ConnectedCreditCardActivity::class.java)
                // show_screen is fixed at 1 here, whereas the two expiry dialogs forward the
                // caller's screenId under the same key.
                intent.putExtra("show_screen", 1)
                intent.putExtra("extra_from", previousScreen)
                activity.startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                listener?.onCancelDismiss()
            }

        // A forced display shows a plain message with no checkbox, so the suppression flag cannot
        // be changed from it.
        if(isForcedDisplay){
            builder.setMessage(messageId)
        }else {
            val customView =
                activity.layoutInflater.inflate(R.layout.dialog_message_checkbox, null)
            // The ?. lookups mean a layout without R.id.message or R.id.checkBox leaves that part
            // unset instead of throwing.
            customView.findViewById<TextView>(R.id.message)?.text = activity.getString(messageId)
            customView.findViewById<CheckBox>(R.id.checkBox)?.apply {
                text = activity.getString(R.string.btn_il_do_not_show_again)
                // The preference is written on every toggle, before any button is pressed.
                // Checking the box and then cancelling still suppresses later non-forced calls,
                // and unchecking it clears the flag again.
                setOnCheckedChangeListener { _, isChecked ->
                    ConnectedPref.isSuppressCreditCardUnregisteredConfirmation = isChecked
                }
            }


            builder.setView(customView)
        }

        return builder.create()
    }

    /**
     * クレジットカード未登録でチェックボックスなしのダイアログを返します。
     */
    fun creditCardUnregisteredNoCheck(
        activity: Activity,
        listener: OnCancelDismissListener? = null,
        previousScreen: SolutionPreviousScreen = SolutionPreviousScreen.LIST,
        @StringRes messageId: Int = R.string.connected_dialog_message_credit_card_unregistered_subscription): AlertDialog {

        // Same title, positive button and extras as creditCardUnregistered, but always a plain
        // message with a cancel label on the negative button. It never checks the suppression
        // preference and never returns null.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.connected_dialog_title_credit_card_unregistered)
            .setMessage(messageId)
            .setNegativeButton(R.string.btn_il_cancel) { _, _ ->
                listener?.onCancelDismiss()
            }
            .setPositiveButton(R.string.btn_il_register) { _, _ ->
                val intent = Intent(activity, ConnectedCreditCardActivity::class.java)
                intent.putExtra("show_screen", 1)
                intent.putExtra("extra_from", previousScreen)
                activity.startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                listener?.onCancelDismiss()
            }.create()
    }

    /**
     * Differs from creditCardExpired only in its title. Both pass screenId as show_screen, so the
     * caller picks which credit card screen opens.
     */
    fun creditCardWillExpireSoon(
        activity: Activity,
        screenId: Int,
        listener: OnCancelDismissListener? = null,
        previousScreen: SolutionPreviousScreen = SolutionPreviousScreen.LIST,
        @StringRes messageId: Int = R.string.connected_dialog_message_credit_card_need_to_update): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.connected_dialog_title_credit_card_will_expire_soon)
            .setMessage(messageId)
            .setNegativeButton(R.string.btn_il_will_do_later) { _, _ ->
                listener?.onCancelDismiss()
            }
            .setPositiveButton(R.string.btn_il_update) { _, _ ->
                val intent = Intent(activity, ConnectedCreditCardActivity::class.java)
                intent.putExtra("show_screen", screenId)
                intent.putExtra("extra_from", previousScreen)
                activity.startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                listener?.onCancelDismiss()
            }.create()
    }

    fun creditCardExpired(
        activity: Activity,
        screenId: Int,
        listener: OnCancelDismissListener? = null,
        previousScreen: SolutionPreviousScreen = SolutionPreviousScreen.LIST,
        @StringRes messageId: Int = R.string.connected_dialog_message_credit_card_need_to_update): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.connected_dialog_title_credit_card_expired)
            .setMessage(messageId)
            .setNegativeButton(R.string.btn_il_will_do_later) { _, _ ->
                listener?.onCancelDismiss()
            }
            .setPositiveButton(R.string.btn_il_update) { _, _ ->
                val intent = Intent(activity, ConnectedCreditCardActivity::class.java)
                intent.putExtra("show_screen", screenId)
                intent.putExtra("extra_from", previousScreen)
                activity.startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                listener?.onCancelDismiss()
            }.create()
    }

    /**
     * Unlike the credit card dialogs, previousScreen is sent under the from_screen key rather than
     * extra_from.
     */
    fun authCodeUnregistered(
        activity: Activity,
        listener: OnCancelDismissListener? = null,
        previousScreen: SolutionPreviousScreen = SolutionPreviousScreen.LIST,
        @StringRes messageId: Int = R.string.connected_auth_code_unregistered_message): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.connected_auth_code_unregistered_title)
            .setMessage(messageId)
            .setNegativeButton(R.string.btn_il_cancel) { _, _ ->
                listener?.onCancelDismiss()
            }
            .setPositiveButton(R.string.btn_il_register) { _, _ ->
                val intent = Intent(activity, ConnectedAuthCodeActivity::class.java)
                intent.putExtra("show_screen", 0)
                intent.putExtra("from_screen", previousScreen)
                activity.startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                listener?.onCancelDismiss()
            }.create()
    }

    /**
     * Takes no previousScreen, so only show_screen 0 is put on the intent.
     */
    fun authCodeLocked(
        activity: Activity,
        listener: OnCancelDismissListener? = null,
        @StringRes messageId: Int = R.string.connected_auth_code_locked_message): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.connected_auth_code_locked_title)
            .setMessage(messageId)
            .setNegativeButton(R.string.btn_il_cancel) { _, _ ->
                listener?.onCancelDismiss()
            }
            .setPositiveButton(R.string.btn_il_check) { _, _ ->
                val intent = Intent(activity, ConnectedAuthCodeActivity::class.java)
                intent.putExtra("show_screen", 0)
                activity.startActivity(intent)
            }
            .setOnCancelListener { dialog ->
                listener?.onCancelDismiss()
            }.create()
    }
}
