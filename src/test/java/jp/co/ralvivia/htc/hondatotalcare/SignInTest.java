package jp.co.ralvivia.htc.hondatotalcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.ne.taldevo.framework.api.AndroidSaxParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J01/J02/J04: from the launcher, not signed in → the sign-in screen → the sign-in service → back at the splash, which
// checks the version, loads the member's cars and data (and offers unread notices) → the top screen.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInFromTheLauncherReachesTheTopScreenWithTheMembersCars() throws Exception {
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
        AppDriver.startBackend();
        AppDriver app = new AppDriver(null);
        app.launch();
        app.waitFor(IL002LoginActivity.class);
        app.click(R.id.button1);
        app.waitForDialogOr(IL004TopActivity.class);
        assertTrue(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));

        // the offer of unread notices, when there are any
        if (!(app.top() instanceof IL004TopActivity)) app.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        app.waitFor(IL004TopActivity.class);
        assertEquals(2, LocalData.getInstance().getPersonCarList().size());
    }
}
