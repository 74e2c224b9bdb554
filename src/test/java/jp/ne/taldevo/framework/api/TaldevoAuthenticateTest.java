/*
 * Runs TaldevoAuthenticate against the backend twice. The first run uses the credentials signIn
 * stored and expects result code 0, a session key the backend knows, and the member's web-app key
 * copied into SharedData. The second run uses an id token whose signature part is reversed and
 * expects -5, a failed status and no session key. Each test starts from a signed-in member with
 * SharedData's session key cleared, so any key found afterwards was set by that run.
 */
package jp.ne.taldevo.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.auth0.android.result.Credentials;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate.TaldevoAuthenticatorStatus;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;
import standin.backend.StandInBackend;

// The backend sign-in with the sign-in service's id token, sent encrypted by CryptCIAM.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class TaldevoAuthenticateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Credentials signedIn;

    @Before
    public void signedIn() throws Exception {
        StandInSession.appStarted(context);
        signedIn = StandInSession.signIn(context);
        // Cleared so that a key left over from an earlier test cannot satisfy either the success
        // check or the null check.
        SharedData.getInstance().setSessionKey(null);
    }

    private TaldevoAuthenticate authenticate() throws Exception {
        StandInSession listener = new StandInSession();
        TaldevoAuthenticate auth = new TaldevoAuthenticate(context);
        auth.addManagerListener(listener);
        auth.start();
        // Hands back the started manager as the listener received it, so its result getters can be
        // read.
        return listener.await();
    }

    @Test
    public void idTokenOfTheSignedInMemberOpensASession() throws Exception {
        TaldevoAuthenticate auth = authenticate();

        assertEquals(0, auth.getApiResultCode());
        assertEquals(TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusSuccess, auth.getResult());
        assertTrue(StandInBackend.data().isSession(SharedData.getInstance().getSessionKey()));
        assertEquals(StandInBackend.data().get("member.web_app_auth_key"), SharedData.getInstance().getWebAppAuthKey());
    }

    @Test
    public void idTokenTheServiceDidNotSignIsAnAuthFailure() throws Exception {
        String[] jwt = signedIn.getIdToken().split("\\.");
        // The header and payload stay intact, and only the third dot-separated part, the
        // signature, is reversed. The token still splits into three parts, but its signature no
        // longer matches.
        String forged = jwt[0] + "." + jwt[1] + "." + new StringBuilder(jwt[2]).reverse();
        // All other fields are copied from the real credentials, so the id token is the only
        // difference.
        StandInSession.store(context, new Credentials(forged, signedIn.getAccessToken(), signedIn.getType(),
                signedIn.getRefreshToken(), signedIn.getExpiresAt(), signedIn.getScope()));

        TaldevoAuthenticate auth = authenticate();

        // -5 is the result code this failure produces, next to the failed authenticator status.
        assertEquals(-5, auth.getApiResultCode());
        assertEquals(TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusFailed, auth.getAuthenticatorStatus());
        assertNull(SharedData.getInstance().getSessionKey());
    }
}
