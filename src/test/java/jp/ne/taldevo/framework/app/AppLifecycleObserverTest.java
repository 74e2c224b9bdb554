package jp.ne.taldevo.framework.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The application registers the observer with the process lifecycle; its foreground flag and listeners follow it.
@RunWith(RobolectricTestRunner.class)
@Config(application = TaldevoApplication.class)
public class AppLifecycleObserverTest {
    @Test
    public void processStartAndStopSwitchTheForegroundFlagAndTellListenersOnce() {
        List<String> told = new ArrayList<>();
        AppLifecycleObserver.Listener listener = new AppLifecycleObserver.Listener() {
            @Override
            public void onBackgroundToForeground() {
                told.add("foreground");
            }

            @Override
            public void onForegroundToBackground() {
                told.add("background");
            }
        };
        // the process lifecycle as the system drives it (Robolectric's manifest has no lifecycle provider), from a new
        // process's (an earlier test's app, whose driver installs the provider, may have left it started)
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        AppLifecycleObserver.getInstance().register(listener);
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            assertTrue(TaldevoApplication.isForeground());
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            assertFalse(TaldevoApplication.isForeground());
            assertEquals(List.of("foreground", "background"), told);
        } finally {
            AppLifecycleObserver.getInstance().unregister(listener);
        }
    }
}
