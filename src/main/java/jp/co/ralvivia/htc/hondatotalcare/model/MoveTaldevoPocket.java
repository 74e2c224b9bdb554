/*
 * Starts route setup in another app with a departure point, three transit points and a
 * destination. The application object builds a "setRouteSpots" intent from these, the process for
 * a fixed package name is killed, and then the intent is started.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.content.Intent;

import jp.co.ralvivia.htc.hondatotalcare.framework.app.TaldevoLincApplication;
import jp.ne.taldevo.framework.util.Utility;

/**
 * IPP連携
 */
public class MoveTaldevoPocket {
    /**
     * Launches in the constructor. The application must be an TaldevoLincApplication, or the
     * cast throws.
     */
    public MoveTaldevoPocket(Activity activity,String departPoint,String transitPoint1,String transitPoint2,String transitPoint3,String hopePoint) {
        TaldevoLincApplication app = (TaldevoLincApplication) activity.getApplication();

        Intent intent = app
                .createIntentForPoketAppWithSpots("setRouteSpots",
                        departPoint, transitPoint1, transitPoint2, transitPoint3,
                        hopePoint);

        // Runs only after the intent has been built, so an exception in
        // createIntentForPoketAppWithSpots stops the method before any process is killed.
        Utility.killProcess(activity, "jp.ne.taldevo.drivelocator");
        activity.startActivity(intent);
    }
}
