/*
 * Checks that a system phone-state broadcast carrying the off-hook state comes back out on the
 * app's local broadcast channel, under ReadPhoneStateReceiver's own action and extra. A local
 * receiver collects each relayed state into a list. The global broadcast is then sent, and the
 * main looper is drained so that queued deliveries run before the list is compared.
 */
package jp.co.ralvivia.htc.hondatotalcare.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The system's phone-state broadcast reaches the manifest receiver, which relays the state inside the app.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadPhoneStateReceiverTest {
    @Test
    public void offHookStateIsRelayedToTheAppsListeners() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> relayed = new ArrayList<>();
        // Registered before the global send, so that no relayed intent can arrive while nothing is
        // listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                relayed.add(intent.getStringExtra(ReadPhoneStateReceiver.EXTRA_STATE));
            }
        }, new IntentFilter(ReadPhoneStateReceiver.ACTION_READ_PHONE_STATE));

        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        // Broadcast deliveries are posted to the main looper. Without idling it, the list would
        // still be empty when the assertion runs.
        shadowOf(Looper.getMainLooper()).idle();

        // Demands exactly one relay with the off-hook value. A duplicate relay would make the list
        // longer and fail the equality.
        assertEquals(List.of(TelephonyManager.EXTRA_STATE_OFFHOOK), relayed);
    }
}
