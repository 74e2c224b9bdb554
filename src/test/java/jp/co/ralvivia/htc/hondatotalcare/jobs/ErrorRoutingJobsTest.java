package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.setData;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.str;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedVariousDraftListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL018bOutOfVersionActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.StandInBackend;

// The "API under maintenance" alert through widget/Alerts' ordered broadcast and the error routing as the screens take
// it (gateway status 3 from a screen's call, an auth error the app can't renew), each driven from where the app
// triggers it after the sign-in.
@RunWith(RobolectricTestRunner.class)
public class ErrorRoutingJobsTest {

    /** Where the sign-in library keeps the member's tokens. */
    private static final String TOKENS = "com.auth0.authentication.storage";

    // A call the gateway answers "under maintenance" (status 4) raises the alert on the screen in front; its button
    // takes the member back to the top screen. The documents list makes one call, so one alert is broadcast: My page's
    // tabs raise one each at once, and Robolectric (4.18) hands two ordered broadcasts in flight to one receiver the
    // same pending result and finishes it twice ("Broadcast already finished"); a device delivers them one after the
    // other.
    @Test
    public void apiUnderMaintenanceShowsTheMaintenanceAlertAndGoesBackToTheTopScreen() {
        AppDriver app = ConnectedJobsTest.openList();
        app.click(R.id.setting);
        app.waitFor(ConnectedSettingActivity.class);
        String maintenance = setData("app.maintenance", "1");
        try {
            app.clickText("各種書面");
            app.waitFor(ConnectedVariousDraftListActivity.class);
            waitUntil(app, "the maintenance alert", () -> app.texts().contains(str(R.string.msg_api_error_maintenance)));
        } finally {
            setData("app.maintenance", maintenance);
        }
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        app.waitFor(IL004TopActivity.class);
    }

    // A version the gateway no longer serves (status 3) on a screen's own call opens the out-of-version screen with the
    // gateway's message (the message centre's list, through BaseNormalMsgActivity)
    @Test
    public void aScreensCallAnsweredOutOfVersionOpensTheOutOfVersionScreen() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        JobSteps.closeStrayDialog(app);
        String min = setData("app.min_version", "999.0.0");
        try {
            app.clickText("メッセージセンター");
            app.waitFor(IL018bOutOfVersionActivity.class);
            assertTrue(app.texts().contains(StandInBackend.data().get("app.out_of_version_message")));
        } finally {
            setData("app.min_version", min);
        }
    }

    // The backend's session has ended and the sign-in can't be renewed (the sign-in library holds no tokens any more):
    // the screen's call (the message centre's list, through BaseNormalMsgActivity) logs the member out to the sign-in
    @Test
    public void anAuthErrorTheAppCannotRenewLogsTheMemberOut() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        JobSteps.closeStrayDialog(app);
        RuntimeEnvironment.getApplication().getSharedPreferences(TOKENS, Context.MODE_PRIVATE).edit().clear().commit();
        StandInBackend.data().closeAllSessions();

        app.clickText("メッセージセンター");
        // the app drops the sign-in and starts again from the launcher
        app.waitFor(IL002LoginActivity.class);
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }

    // The backend's session has ended and the renewed sign-in is refused (X-Smartp-Auth-Status 2, the sign-in's subject
    // is no longer the member's): the screen's call (the message centre's list, through BaseNormalMsgActivity) logs the
    // member out to the sign-in
    @Test
    public void aRenewalTheBackendRefusesLogsTheMemberOut() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        JobSteps.closeStrayDialog(app);
        StandInBackend.data().closeAllSessions();
        String sub = setData("member.auth0_sub", "auth0|someone-else");
        try {
            app.clickText("メッセージセンター");
            app.waitFor(IL002LoginActivity.class);
            assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
        } finally {
            setData("member.auth0_sub", sub);
        }
    }
}
