package jp.co.ralvivia.htc.hondatotalcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// From the launcher, not signed in → the sign-in screen → the sign-in service → back at the splash, which checks the
// version, loads the member's cars and data (and offers unread notices) → the top screen.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInFromTheLauncherReachesTheTopScreenWithTheMembersCars() throws Exception {
        AppDriver app = new AppDriver(null);
        app.signIn();
        assertTrue(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
        assertEquals(3, LocalData.getInstance().getPersonCarList().size());
    }
}
