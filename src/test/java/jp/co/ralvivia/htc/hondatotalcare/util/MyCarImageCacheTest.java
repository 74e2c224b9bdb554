/*
 * Opens a backend session through TaldevoAuthenticate for the signed-in member. It then asks
 * MyCarImageCache for the first car's image, using that car's image id and second picture URL from
 * the member data. It checks both the bitmap the callback hands back and what loadImage later
 * reads for the same car.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jp.ne.taldevo.framework.api.StandInSession;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import standin.backend.MemberData;
import standin.backend.StandInBackend;

// A car without an own photo gets its default picture, which is kept in the cache for the next start.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class MyCarImageCacheTest {
    @Test
    public void carWithoutOwnPhotoFallsBackToItsDefaultPictureAndCachesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInSession.appStarted(context);
        StandInSession.signIn(context);
        StandInSession signedIn = new StandInSession();
        TaldevoAuthenticate auth = new TaldevoAuthenticate(context);
        auth.addManagerListener(signedIn);
        auth.start();
        // Blocks until TaldevoAuthenticate reports, so the session exists before the image call is
        // made.
        signedIn.await();
        MemberData data = StandInBackend.data();
        String car = data.get("car.1.product_own_id");

        // Called before the download and the later read.
        MyCarImageCache.Companion.initialize(context);
        AtomicReference<Bitmap> shown = new AtomicReference<>();
        // The callback is a Kotlin function that returns Unit, so the Java lambda returns
        // Unit.INSTANCE. The AtomicReference lets a result set on another thread be seen by the
        // polling loop.
        MyCarImageCache.Companion.downloadImage(context, car, data.get("car.1.image_id"), data.get("car.1.pic_url2"), bitmap -> {
            shown.set(bitmap);
            return Unit.INSTANCE;
        });
        // Polls until the callback has delivered a bitmap, failing after 20 s.
        StandInSession.waitUntil(() -> shown.get() != null);

        assertEquals(640, shown.get().getWidth());
        // The same 640 width on a plain read shows that the cache holds the picture that was
        // shown.
        assertEquals(640, MyCarImageCache.Companion.loadImage(car).getWidth());
    }
}
