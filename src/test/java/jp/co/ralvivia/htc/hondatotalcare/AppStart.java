package jp.co.ralvivia.htc.hondatotalcare;

import java.io.File;

import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.ne.taldevo.framework.api.AndroidSaxParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from its launcher against the stand-in backend, signs the sample member in
 * and goes on to the top screen, leaving a screenshot of each screen reached and log.txt in target/start.
 * Not a test of its own (surefire's default includes skip it); the job tests use AppDriver the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
        AppDriver.startBackend();
        AppDriver app = new AppDriver(new File("target/start"));
        app.launch();
        app.waitFor(IL002LoginActivity.class);
        app.click(R.id.button1);
        app.waitForDialogOr(IL004TopActivity.class);
        if (!(app.top() instanceof IL004TopActivity)) app.clickDialog(android.content.DialogInterface.BUTTON_NEGATIVE);
        app.waitFor(IL004TopActivity.class);
        System.out.println(app.log());
    }
}
