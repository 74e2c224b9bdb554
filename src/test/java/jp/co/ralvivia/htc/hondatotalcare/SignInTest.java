package jp.co.ralvivia.htc.hondatotalcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL001SplashActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.ne.taldevo.framework.api.AndroidSaxParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// J01/J02: from the launcher, not signed in → the sign-in screen → the sign-in service → back at the splash, which
// checks the version, loads the member's cars and data and offers the member's unread notices.
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInFromTheLauncherLeadsToTheMembersNotices() throws Exception {
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
        AppDriver.startBackend();
        AppDriver app = new AppDriver(null);
        app.launch();
        app.waitFor(IL002LoginActivity.class);
        app.click(R.id.button1);
        app.waitForDialogOr(IL004TopActivity.class);

        assertTrue(app.top() instanceof IL001SplashActivity);
        assertTrue(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
        Dialog notices = ShadowDialog.getLatestDialog();
        TextView message = notices.findViewById(android.R.id.message);
        assertEquals("新しいお知らせが2件あります。", message.getText().toString());
    }
}
