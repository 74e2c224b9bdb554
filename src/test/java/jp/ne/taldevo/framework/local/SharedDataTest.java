/*
 * Checks that SharedData keeps its session values across a save and a fresh load, and that it can
 * read a file in an older format. restart drops both singletons and loads from the application's
 * files directory, so each check after it reads what is on disk, not what is in memory. The first
 * test also opens the stored bytes as a plain Java object stream and expects that to fail.
 */
package jp.ne.taldevo.framework.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.util.SerializeHelper;

// The session data is stored encrypted (CryptAESImpl through SerializeHelper) and read back after a restart.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class SharedDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This name must match the file SharedData writes, because the tests read it and overwrite it
     * directly.
     */
    private final File file = new File(context.getFilesDir(), "SHARED-SETTINGS");

    /**
     * Clearing both instances makes the next getInstance build a new object, so that load(context)
     * is the only source of the values checked afterwards.
     */
    private static void restart(Context context) {
        SharedDataEx.setInstance(null);
        SharedData.setInstance(null);
        SharedData.getInstance().load(context);
    }

    @Test
    public void sessionSurvivesARestartAndIsStoredEncrypted() throws Exception {
        SharedData.getInstance().setSessionKey("session-4711");
        SharedData.getInstance().setWebAppAuthKey("web-key-0815");
        assertTrue(SharedData.getInstance().flush(context));

        // The file holds text, which decodeBytes turns back into the stored bytes.
        byte[] stored = SerializeHelper.decodeBytes(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // An ObjectInputStream over these bytes must throw an IOException, such as a corrupt
        // stream header, so the stored data is not a plain serialization stream.
        assertThrows(IOException.class, () -> new ObjectInputStream(new ByteArrayInputStream(stored)).readObject());

        restart(context);
        assertEquals("session-4711", SharedData.getInstance().getSessionKey());
        assertEquals("web-key-0815", SharedData.getInstance().getWebAppAuthKey());
    }

    @Test
    public void dataOfTheOlderInsecureKeyIsReadAndStoredAgainWithTheSecureKey() throws Exception {
        SharedDataEx old = new SharedDataEx();
        old.setSessionKey("session-from-older-version");
        try (FileOutputStream out = context.openFileOutput(file.getName(), Context.MODE_PRIVATE)) {
            // The old-format file is written with serializeWithCrypt(old, false) into the same
            // private file that SharedData loads.
            out.write(SerializeHelper.serializeWithCrypt(old, false).getBytes(StandardCharsets.UTF_8));
        }

        restart(context);
        assertEquals("session-from-older-version", SharedData.getInstance().getSessionKey());

        // A second load must still give the session, and by then a file with the suffix
        // "encrypted_with_secure_key" must exist beside the data file.
        restart(context);
        assertTrue(new File(context.getFilesDir(), file.getName() + "encrypted_with_secure_key").exists());
        assertEquals("session-from-older-version", SharedData.getInstance().getSessionKey());
    }
}
