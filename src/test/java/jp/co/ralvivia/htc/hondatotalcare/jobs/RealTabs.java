package jp.co.ralvivia.htc.hondatotalcare.jobs;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.os.Bundle;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabHost, TabActivity and ActivityGroup only record the tabs and never start the
 * activities in them. A device runs the framework's code: these shadows replace those with no implementation of
 * their own, so a TabActivity starts its tab activities through its LocalActivityManager as on a device.
 * Use with @Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Sandbox.class, RealTabs.Tabs.class, RealTabs.Group.class}).
 */
public final class RealTabs {
    private RealTabs() {
    }

    /** The activity thread launches the tab activities; it looks at its system context, which Robolectric leaves empty. */
    public static void install() throws Exception {
        Object thread = RuntimeEnvironment.getActivityThread();
        java.lang.reflect.Field f = thread.getClass().getDeclaredField("mSystemContext");
        f.setAccessible(true);
        if (f.get(thread) == null) f.set(thread, RuntimeEnvironment.getApplication().getBaseContext());
        // Robolectric answers getParent() from its shadow: give it the parent that the framework attached
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                try {
                    java.lang.reflect.Field parent = Activity.class.getDeclaredField("mParent");
                    parent.setAccessible(true);
                    if (parent.get(activity) != null) Shadows.shadowOf(activity).setParent((Activity) parent.get(activity));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    /** No tab activity here is an SDK-sandbox activity (Robolectric's package manager can't say so). */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class Sandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends Group {
    }
}
