package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.List;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL011cContactEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014cCommonStringActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyDealerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyDealerListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotTabActivity;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// J30-J37: the member's dealer, my spots and places sent to the car, from the top screen.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Sandbox.class, RealTabs.Tabs.class, RealTabs.Group.class})
public class SpotJobsTest {

    // J30: top "my dealer" → the car's dealer from the backend; the phone icon hands the number to the dialer; edit
    // mode stores a memo (IL014c) and a contact person (IL011c → IL014c) at the backend; the link to every dealer
    // opens the list of the member's dealers.
    @Test
    public void myDealerShowsTheCarsDealerDialsItAndStoresMemoAndContactPerson() throws Exception {
        MemberData data = StandInBackendStart.data();
        String memo = data.get("dealer.1.memo");
        String tanto = data.get("dealer.1.tanto_name");
        AppDriver app = new AppDriver(null);
        try {
            app.signIn();
            app.clickText("マイディーラー");
            app.waitFor(MyDealerActivity.class);
            waitForText(app, "Sample Dealer Shinagawa");
            assertTrue(app.texts().contains("03-0000-0000"));

            tapRowIcon(app, R.id.mydealer_listview, 2);
            Intent dial = app.handedToHosts().get(app.handedToHosts().size() - 1);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:03-0000-0000", dial.getData().toString());

            app.click(R.id.edit_mydealer_button);
            app.clickItem(R.id.mydealer_listview, 5);
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_multi_line, "Open on Sundays");
            app.click(R.id.Button02);
            app.waitFor(MyDealerActivity.class);
            assertEquals("Open on Sundays", data.get("dealer.1.memo"));
            assertEquals("Open on Sundays", rowText(app, R.id.mydealer_listview, 5));

            app.clickItem(R.id.mydealer_listview, 4);
            app.waitFor(IL011cContactEditActivity.class);
            app.clickItem(R.id.il011c_listView, 0);
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Tanaka");
            app.click(R.id.Button02);
            app.waitFor(IL011cContactEditActivity.class);
            app.click(R.id.il011c_btn_determination);
            app.waitFor(MyDealerActivity.class);
            assertEquals("Tanaka", data.get("dealer.1.tanto_name"));
            assertEquals("Tanaka", rowText(app, R.id.mydealer_listview, 4));

            app.click(R.id.edit_mydealer_button); // done
            app.clickItem(R.id.mydealer_listview, 7);
            MyDealerListActivity list = app.waitFor(MyDealerListActivity.class);
            String all = allRowTexts(list.findViewById(R.id.mydealers_listview));
            assertTrue(all, all.contains("Sample Dealer Shinagawa") && all.contains("Sample Dealer Meguro"));
        } finally {
            data.setField("dealer", "1", "memo", memo);
            data.setField("dealer", "1", "tanto_name", tanto);
        }
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** The backend's data (started by the driver when no test has started it yet). */
    private static final class StandInBackendStart {
        static MemberData data() throws Exception {
            AppDriver.startBackend();
            return StandInBackend.data();
        }
    }

    /** Settles until a text shows on the top screen (answers come from the backend in the background). */
    static void waitForText(AppDriver app, String text) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            app.settle();
            for (String t : app.texts()) {
                if (t.contains(text)) return;
            }
        }
        fail("\"" + text + "\" never showed; the screen shows " + app.texts());
    }

    /** Taps the icon at the right of a list row (e.g. the phone), which the row's adapter wires to the list. */
    static void tapRowIcon(AppDriver app, int listId, int position) {
        ListView list = app.top().findViewById(listId);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        row.findViewById(jp.ne.taldevo.framework.R.id.Right_Outer_Img).performClick();
        app.settle();
    }

    /** The value line of a row of the app's list inflaters. */
    static String rowText(AppDriver app, int listId, int position) {
        AdapterView<?> list = app.top().findViewById(listId);
        return ((DtoCommonInflater) list.getAdapter().getItem(position)).getLeft_second_line_text();
    }

    static String allRowTexts(AdapterView<?> list) {
        StringBuilder b = new StringBuilder();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof DtoCommonInflater) {
                DtoCommonInflater d = (DtoCommonInflater) item;
                b.append(d.getLeft_first_line_text()).append('|').append(d.getLeft_second_line_text()).append('\n');
            }
        }
        return b.toString();
    }
}
