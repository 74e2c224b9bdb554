/*
 * Registers a push token with TaldevoPushDeviceReg and confirms that the backend's device table
 * holds a row for that token, marked with the Android model. It then removes the token with
 * TaldevoPushDeviceDel and confirms the row is gone. Both managers run after sign-in, and each
 * gets its own listener because a listener keeps the manager that reported to it.
 */
package jp.ne.taldevo.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.app.TaldevoApplication;
import standin.backend.StandInBackend;

// The push token is registered with the backend at start-up and removed again at log-out.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class TaldevoPushDeviceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tokenIsRegisteredAsAnAndroidDeviceAndDeletedAgain() throws Exception {
        StandInSession.appStarted(context);
        StandInSession.signIn(context);

        StandInSession registered = new StandInSession();
        TaldevoPushDeviceReg reg = new TaldevoPushDeviceReg(context);
        // The same token string is used to register, to look up and to delete, and find matches on
        // device_token.
        reg.setDeviceToken("push-token-test-1");
        reg.addManagerListener(registered);
        reg.start();
        assertEquals(TaldevoPushDeviceReg.TaldevoPushDeviceRegStatus.TaldevoPushDeviceRegSuccess,
                registered.<TaldevoPushDeviceReg>await().getResult());
        // find returns a matching row as a field map, and null once no row matches.
        Map<String, String> device = StandInBackend.data().find("device", "device_token", "push-token-test-1");
        assertEquals(TaldevoPushDeviceReg.TaldevoPushDeviceRegDeviceModel.DeviceModelAndroid, device.get("device_model"));

        // A new listener is needed because the first one already holds the register manager, so
        // its await would return at once.
        StandInSession deleted = new StandInSession();
        TaldevoPushDeviceDel del = new TaldevoPushDeviceDel(context);
        del.setDeviceToken("push-token-test-1");
        del.addManagerListener(deleted);
        del.start();
        assertEquals(TaldevoPushDeviceDel.TaldevoPushDeviceDelStatus.TaldevoPushDeviceDelSuccess,
                deleted.<TaldevoPushDeviceDel>await().getResult());
        assertNull(StandInBackend.data().find("device", "device_token", "push-token-test-1"));
    }
}
