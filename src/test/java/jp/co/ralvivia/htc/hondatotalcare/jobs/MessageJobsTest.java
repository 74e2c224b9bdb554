package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.MsgEvSteps.rowOf;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.MsgEvSteps.waitText;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.MsgEvSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;


import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014fCommonImageViewActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017OneToOneListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017aOneToOneDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// Issue 14: the message centre (J38), a message's point info and map (J39), road hints (J40).
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** Top → message centre → the list of the member's messages; opens a message row by its title. */
    private static IL017aOneToOneDtlActivity openMessage(AppDriver app, String title) {
        IL017OneToOneListActivity list = app.waitFor(IL017OneToOneListActivity.class);
        waitText(app, title);
        app.clickItem(R.id.listView1, rowOf((ListView) list.findViewById(R.id.listView1), title));
        return app.waitFor(IL017aOneToOneDtlActivity.class);
    }

    // J38: the message centre lists the messages for the app (not the EV ones), a message opens with its sender,
    // text and image (shown full in the image viewer), and opening an unread one marks it read at the backend.
    @Test
    public void messageCentreShowsMessagesAndReadingOneMarksItRead() {
        AppDriver app = new AppDriver(null);
        MemberData data = StandInBackend.data();
        try {
            app.signIn();
            app.clickText("メッセージセンター");
            openMessage(app, "Periodic inspection");
            waitText(app, "Your car is due for its 12-month inspection.");
            assertTrue(app.texts().contains("Information"));
            IL017aOneToOneDtlActivity detail = (IL017aOneToOneDtlActivity) app.top();
            waitUntil(app, "loaded the message's image", () -> detail.findViewById(R.id.imagelayout1).hasOnClickListeners());
            app.click(R.id.imagelayout1);
            app.waitFor(IL014fCommonImageViewActivity.class);
            assertTrue(app.texts().toString(), app.texts().contains("Inspection checklist"));
            app.back();
            app.back();
            IL017OneToOneListActivity list = app.waitFor(IL017OneToOneListActivity.class);
            assertTrue(app.texts().contains("Warning lamp: tyre pressure"));
            assertFalse("EV messages stay out of the message centre", app.texts().contains("Charging complete"));

            assertEquals("0", data.get("wall.2.seen"));
            openMessage(app, "Reservation confirmed");
            waitText(app, "Your maintenance visit on 2027/01/15 10:00 is confirmed.");
            waitUntil(app, "marked the message read", () -> "1".equals(data.get("wall.2.seen")));
        } finally {
            data.set("wall.2.seen", "0");

        }
    }
}
