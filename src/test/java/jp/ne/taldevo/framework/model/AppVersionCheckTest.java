/*
 * Runs AppVersionCheck end to end against StandInBackend's member data and checks the result code,
 * the result constant, the version detail and the error message. The @Before method starts the
 * app, signs in and saves the two version settings, and @After writes them back, because the tests
 * change them in the shared MemberData. check() starts a new AppVersionCheck with a StandInSession
 * as its listener and blocks on await() until the result arrives.
 */
package jp.ne.taldevo.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.api.StandInSession;
import jp.ne.taldevo.framework.api.TaldevoAppVersionCheck;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;
import standin.backend.MemberData;
import standin.backend.StandInBackend;

// The version gate at the start, through the session renewal: the app's AppVersionCheck against the stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class AppVersionCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MemberData data;
    private String min;
    private String latest;

    @Before
    public void signedIn() throws Exception {
        StandInSession.appStarted(context);
        StandInSession.signIn(context);
        data = StandInBackend.data();
        min = data.get("app.min_version");
        latest = data.get("app.latest_version");
    }

    @After
    public void restore() {
        // data stays null if signedIn failed before reading the member data, and then there is
        // nothing to restore.
        if (data == null) return;
        data.set("app.min_version", min);
        data.set("app.latest_version", latest);
    }

    private TaldevoAppVersionCheck check() throws Exception {
        StandInSession listener = new StandInSession();
        new AppVersionCheck(context).start(listener);
        return listener.await();
    }

    @Test
    public void staleSessionIsRenewedOnceThenTheVersionIsChecked() throws Exception {
        // With every session closed and an unknown key stored, the first request fails the session
        // check, so the check has to renew the session before it can get a version answer.
        data.closeAllSessions();
        SharedData.getInstance().setSessionKey("expired-session");

        TaldevoAppVersionCheck check = check();

        assertEquals(0, check.getApiResultCode());
        assertEquals(AppVersionCheck.CONFIRMED, check.getResult());
        assertEquals("1", check.getVersionDetail());
        String renewed = SharedData.getInstance().getSessionKey();
        // The renewed key has to be a new session that the backend knows, not the expired one.
        assertNotEquals("expired-session", renewed);
        assertTrue(data.isSession(renewed));
    }

    @Test
    public void newerLatestVersionAsksForUpdateAndVersionBelowMinimumIsOutOfVersion() throws Exception {
        // Raising the latest version to 1.1 puts the app's version below it, so the check is still
        // CONFIRMED but with detail "2".
        data.set("app.latest_version", "1.1");
        TaldevoAppVersionCheck update = check();
        assertEquals(AppVersionCheck.CONFIRMED, update.getResult());
        assertEquals("2", update.getVersionDetail());

        // Once the minimum is also 1.1, the app falls below it: the result is DIFFERENCE, and the
        // error message is the backend's out-of-version text.
        data.set("app.min_version", "1.1");
        TaldevoAppVersionCheck out = check();
        assertEquals(AppVersionCheck.DIFFERENCE, out.getResult());
        assertEquals(data.get("app.out_of_version_message"), out.getErrorMsg());
    }
}
