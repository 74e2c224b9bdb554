/*
 * Drives the purchase check through a session renewal, using a PersonCarDownloader call whose
 * stored session has expired. The app id is switched to the drive-locator id only after signing
 * in, so sign-in itself runs with this app's id. The purchase endpoint reports no paid option, so
 * the test expects a finished fee check, no navi display and a car download that still completes.
 */
package jp.ne.taldevo.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.api.PersonCarDownloader;
import jp.ne.taldevo.framework.api.StandInSession;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;
import standin.backend.StandInBackend;

// Where the code gates the purchase check (drive-locator app id, navi service in use), a session renewal runs it; the
// check answers and nothing is paid, so the navi service stays unbought and the call itself completes.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class PurchaseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setAppId is static, so this puts this app's id back from its string resource after the test,
     * and later tests are not left with the drive-locator id.
     */
    @After
    public void appIdOfThisApp() {
        BaseApiManager.setAppId(context.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.app_settings_appid));
    }

    @Test
    public void renewalOnTheGatedPathChecksThePurchaseAndFindsNothingPaid() throws Exception {
        StandInSession.appStarted(context);
        StandInSession.signIn(context);
        BaseApiManager.setAppId("taldevo.android.drivelocator");
        // Closing every session and storing an unknown key makes the car request fail, so the
        // renewal, and with it the purchase check, has to run.
        StandInBackend.data().closeAllSessions();
        SharedData.getInstance().setSessionKey("expired-session");

        StandInSession listener = new StandInSession();
        PersonCarDownloader cars = new PersonCarDownloader(context);
        cars.addManagerListener(listener);
        cars.start();

        // Result code 0 shows that the car download completed after the renewal. The two flags
        // that follow show that the purchase check ran and found nothing bought.
        assertEquals(0, listener.<PersonCarDownloader>await().getApiResultCode());
        assertTrue(SharedData.getInstance().isFeeProcessResult());
        assertFalse(SharedData.getInstance().isNaviShow());
    }
}
