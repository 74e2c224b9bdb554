package jp.co.ralvivia.htc.hondatotalcare;

import java.io.File;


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
        AppDriver app = new AppDriver(new File("target/start"));
        app.signIn();
        System.out.println(app.log());
    }
}
