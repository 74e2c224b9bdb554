package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.MsgEvSteps.waitText;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.MsgEvSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;


import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014fCommonImageViewActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017OneToOneListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017aOneToOneDtlActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.OnetoOneDataInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// Issue 14: the message centre (J38), a message's point info and map (J39), road hints (J40).
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** The position of the message with the title in the message centre's list (once loaded), scrolled into view. */
    private static int messageRow(AppDriver app, String title) {
        ListView list = app.waitFor(IL017OneToOneListActivity.class).findViewById(R.id.listView1);
        int[] row = {-1};
        waitUntil(app, "listed \"" + title + "\"", () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof OnetoOneDataInflater && title.equals(((OnetoOneDataInflater) item).getTitle_text())) row[0] = i;
            }
            return row[0] >= 0;
        });
        list.setSelection(row[0]);
        app.settle();
        return row[0];
    }

    /** In the message centre the user opens the message with the title. */
    private static <T extends Activity> T openMessage(AppDriver app, String title, Class<T> screen) {
        app.clickItem(R.id.listView1, messageRow(app, title));
        return app.waitFor(screen);
    }

    /** The titles of all messages the message centre lists. */
    private static java.util.List<String> titles(AppDriver app) {
        ListView list = app.top().findViewById(R.id.listView1);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof OnetoOneDataInflater) titles.add(((OnetoOneDataInflater) item).getTitle_text());
        }
        return titles;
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
            openMessage(app, "Periodic inspection", IL017aOneToOneDtlActivity.class);
            waitText(app, "Your car is due for its 12-month inspection.");
            assertTrue(app.texts().contains("Information"));
            IL017aOneToOneDtlActivity detail = (IL017aOneToOneDtlActivity) app.top();
            waitUntil(app, "loaded the message's image", () -> detail.findViewById(R.id.imagelayout1).hasOnClickListeners());
            app.click(R.id.imagelayout1);
            app.waitFor(IL014fCommonImageViewActivity.class);
            assertTrue(app.texts().toString(), app.texts().contains("Inspection checklist"));
            app.back();
            app.back();
            messageRow(app, "Warning lamp: tyre pressure");
            assertFalse("EV messages stay out of the message centre", titles(app).contains("Charging complete"));

            assertEquals("0", data.get("wall.2.seen"));
            openMessage(app, "Reservation confirmed", IL017aOneToOneDtlActivity.class);
            waitText(app, "Your maintenance visit on 2027/01/15 10:00 is confirmed.");
            waitUntil(app, "marked the message read", () -> "1".equals(data.get("wall.2.seen")));
        } finally {
            data.set("wall.2.seen", "0");

        }
    }
}
