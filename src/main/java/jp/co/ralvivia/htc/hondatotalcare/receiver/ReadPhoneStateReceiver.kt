/*
 * Relays system phone-state broadcasts inside the app: for ACTION_PHONE_STATE_CHANGED it reads the
 * TelephonyManager state string and re-sends it through LocalBroadcastManager as
 * ACTION_READ_PHONE_STATE with EXTRA_STATE, so in-process listeners for that action receive it.
 */
package jp.co.ralvivia.htc.hondatotalcare.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ReadPhoneStateReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_READ_PHONE_STATE = "honda_total_care_read_phone_state"

        const val EXTRA_STATE = "state"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }

        // Any other action is dropped, so only phone-state changes are relayed.
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            return
        }

        val extras = intent.extras
        // The state is null when the intent has no extras or no state, and is then forwarded as a
        // null extra.
        val state = extras?.getString(TelephonyManager.EXTRA_STATE)

        val filterIntent = Intent(ACTION_READ_PHONE_STATE).also {
            it.putExtra(EXTRA_STATE, state)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(filterIntent)
    }
}
