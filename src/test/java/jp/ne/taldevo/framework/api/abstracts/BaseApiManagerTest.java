/*
 * Exercises BaseApiManager's shared handling through PersonCarDownloader, a car-list call, while
 * changing backend settings in the member data. One test clears the session key and expects the
 * call to end with code 0 and a session the backend recognises. The other turns on maintenance,
 * then raises the minimum version, and expects the matching ApiError codes and the backend's
 * version message. The After step puts both settings back so later tests see a normal backend.
 */
package jp.ne.taldevo.framework.api.abstracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.api.PersonCarDownloader;
import jp.ne.taldevo.framework.api.StandInSession;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;
import standin.backend.MemberData;
import standin.backend.StandInBackend;

// A call without a session key renews it and goes through; the gateway's X-Smartp-Appgw-Status 4 and 3 become the maintenance and out-of-version codes the screens route on.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class BaseApiManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MemberData data;
    private String min;

    @Before
    public void signedIn() throws Exception {
        StandInSession.appStarted(context);
        StandInSession.signIn(context);
        data = StandInBackend.data();
        // Kept so that restore can put back the real minimum version after a test raises it.
        min = data.get("app.min_version");
    }

    @After
    public void restore() {
        // data is null when the setup failed before reading it, and then there is nothing to
        // restore.
        if (data == null) return;
        data.set("app.maintenance", "0");
        data.set("app.min_version", min);
    }

    private PersonCarDownloader carList() throws Exception {
        StandInSession listener = new StandInSession();
        PersonCarDownloader api = new PersonCarDownloader(context);
        api.addManagerListener(listener);
        api.start();
        return listener.await();
    }

    @Test
    public void missingSessionKeyIsTakenAsAnAuthErrorAndTheCallRenewsAndCompletes() throws Exception {
        // Starts the call with no key at all, so it has to obtain a new session before the car
        // list can succeed.
        SharedData.getInstance().setSessionKey(null);
        PersonCarDownloader cars = carList();
        assertEquals(0, cars.getApiResultCode());
        assertTrue(data.isSession(SharedData.getInstance().getSessionKey()));
    }

    @Test
    public void maintenanceAndOutOfVersionGatewayStatusesAreRouted() throws Exception {
        data.set("app.maintenance", "1");
        assertEquals(ApiError.ApiErrorMaintenance, carList().getApiResultCode());

        // Maintenance is switched off first, so that only the version setting causes the second
        // call's result.
        data.set("app.maintenance", "0");
        // The check relies on 9.0 being above the app's versionName.
        data.set("app.min_version", "9.0");
        PersonCarDownloader out = carList();
        assertEquals(ApiError.ApiErrorOutOfVersion, out.getApiResultCode());
        // The message shown to the user comes from the backend's out-of-version setting,
        // unchanged.
        assertEquals(data.get("app.out_of_version_message"), out.getVersionErrorMessage());
    }
}
