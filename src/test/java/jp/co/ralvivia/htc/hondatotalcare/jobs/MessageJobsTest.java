package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.pressBack;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitText;
import static org.robolectric.Shadows.shadowOf;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import java.util.List;


import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014fCommonImageViewActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017OneToOneListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017aOneToOneDtlActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017bOneToOnePointInformationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017dOneToOneMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RoadHintsWebViewActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RoadServiceWebViewActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RoadhintsEnqueteDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RoadhintsInfoDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.OnetoOneDataInflater;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// The message centre, a message's point info and map, road hints.
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /** A folder for screenshots of the screens reached (null: none). */
    private static final java.io.File SHOTS = null;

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

    // The message centre lists the messages for the app (not the EV ones), a message opens with its sender, text and
    // image (shown full in the image viewer), and opening an unread one marks it read at the backend.
    @Test
    public void messageCentreShowsMessagesAndReadingOneMarksItRead() {
        AppDriver app = new AppDriver(SHOTS);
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
            pressBack(app);
            messageRow(app, "Warning lamp: tyre pressure");
            // a row reads its title first, its date beside it, then its text; several rows fit on the screen
            String shown = String.join(" | ", app.texts());
            assertTrue(shown, shown.matches("(?s).*\\| Warning lamp: tyre pressure \\| [^|]+ \\| The tyre pressure warning lamp came on.*"));
            ListView list = app.top().findViewById(R.id.listView1);
            assertTrue(shown, list.getLastVisiblePosition() - list.getFirstVisiblePosition() >= 3);
            assertFalse("EV messages stay out of the message centre", titles(app).contains("Charging complete"));

            assertEquals("0", data.get("wall.2.seen"));
            openMessage(app, "Reservation confirmed", IL017aOneToOneDtlActivity.class);
            waitText(app, "Your maintenance visit on 2027/01/15 10:00 is confirmed.");
            waitUntil(app, "marked the message read", () -> "1".equals(data.get("wall.2.seen")));
        } finally {
            data.set("wall.2.seen", "0");

        }
    }

    // Message centre, read filter: choosing "unread" lists only the messages the member has not read yet.
    @Test
    public void messageCentreUnreadFilterListsOnlyUnreadMessages() {
        AppDriver app = new AppDriver(SHOTS);
        app.signIn();
        app.clickText("メッセージセンター");
        messageRow(app, "Periodic inspection");
        app.click(R.id.Button03);
        app.clickItem(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        waitUntil(app, "listed the unread messages only", () -> !titles(app).contains("Periodic inspection"));
        assertTrue(titles(app).toString(), titles(app).containsAll(List.of("Reservation confirmed", "Warning lamp: tyre pressure",
                "Road hint: icy bridge on your route")));
        assertFalse(titles(app).contains("Winter tyre fair"));
    }

    // A message with a spot lists the spot and a link (the link opens in the browser with the car's coded id); the
    // spot's point info shows its two images, content, address and phone (the phone opens the dialer); a tap on the map
    // (the map host's click) opens the spot's map.
    @Test
    public void messageSpotShowsItsPointInfoAndMap() {
        AppDriver app = new AppDriver(SHOTS);
        app.signIn();
        app.clickText("メッセージセンター");
        openMessage(app, "Winter tyre fair", IL017aOneToOneDtlActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Showroom East", "Fair details")));
        app.clickText("Fair details");
        Intent page = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith("http://127.0.0.1:18080/pages/fair/winter-tyres?id="));
        app.clickText("Showroom East");
        IL017bOneToOnePointInformationActivity point = app.waitFor(IL017bOneToOnePointInformationActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Winter tyre fair: 10% off until 12/31.",
                "〒140-0002\nTokyo Shinagawa-ku Higashi-Shinagawa 2-1-1", "03-5555-0100")));
        android.widget.ImageView phone = point.findViewById(R.id.image_phone);
        assertTrue(phone.getDrawable() != null && phone.getWidth() > 0);
        app.click(R.id.layout1);
        Intent dial = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:03-5555-0100", dial.getDataString());
        DeviceHosts.MapHost.deliver(point);
        SpotJobsTest.tapMap(app, new com.google.android.gms.maps.model.LatLng(35.62, 139.75));
        IL017dOneToOneMapActivity map = app.waitFor(IL017dOneToOneMapActivity.class);
        assertEquals("Showroom East", ((TaldevoWallSpot) map.getIntent().getSerializableExtra("spot")).getKanjiname());
    }

    /** The device's web view: a page the app posts is kept, as the web view would load it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static String postedUrl;
        static String postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = new String(postData, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    // A road hint message opens its detail, whose link opens the road hints page (posted with the member's session, car
    // and the hint); the page's phone link goes to the dialer and its close link closes it. The survey message opens
    // its own detail, whose link goes to the browser; a road-service message's link opens the road-service page.
    @Test
    @Config(shadows = PostingWebView.class)
    public void roadHintsOpenFromTheirMessagesAndThePageHooksWork() {
        AppDriver app = new AppDriver(SHOTS);
        app.signIn();
        app.clickText("メッセージセンター");
        openMessage(app, "Road hint: icy bridge on your route", RoadhintsInfoDetailActivity.class);
        app.click(R.id.layoutRoadHintsShow);
        RoadHintsWebViewActivity page = app.waitFor(RoadHintsWebViewActivity.class);
        assertEquals(page.getString(jp.ne.taldevo.framework.R.string.url_roadhints), PostingWebView.postedUrl);
        String posted = PostingWebView.postedData;
        assertTrue(posted, posted.contains("recid=R0000101") && posted.contains("product_own_id=PO0000000101")
                && posted.endsWith("&road_hints_start=RH701") && !posted.contains("session_key=null"));
        WebViewClient client = shadowOf(page.webview).getWebViewClient();
        client.shouldOverrideUrlLoading(page.webview, "tel:0355550100");
        app.settle();
        Intent dial = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0355550100", dial.getDataString());
        client.shouldOverrideUrlLoading(page.webview, page.getString(jp.ne.taldevo.framework.R.string.url_roadhints_close));
        app.waitFor(RoadhintsInfoDetailActivity.class);
        pressBack(app);
        openMessage(app, "Survey: driving in snow", RoadhintsEnqueteDetailActivity.class);
        assertTrue(app.texts().contains("Tell us how the road hints helped you drive in snow."));
        app.clickText("Answer the survey");
        assertTrue(app.handedToHosts().get(app.handedToHosts().size() - 1).getDataString()
                .startsWith("http://127.0.0.1:18080/pages/roadhints/survey"));
        pressBack(app);
        openMessage(app, "Road service: help is on the way", IL017aOneToOneDtlActivity.class);
        app.clickText("Request status");
        RoadServiceWebViewActivity roadService = app.waitFor(RoadServiceWebViewActivity.class);
        String loaded = shadowOf(roadService.webview).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("redirect.php?go=%2Fmember%2Froadservice%2FRS0001"));
    }
}
