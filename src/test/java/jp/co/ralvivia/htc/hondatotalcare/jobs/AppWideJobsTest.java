package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.inCarPager;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.setData;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.str;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitText;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitUntil;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.wordOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavavio.android.QuavaVio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL003InfoActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL010hEcoMileageHistoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL017OneToOneListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotTabActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RelatedServicesActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteListActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.ne.taldevo.framework.app.TaldevoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

// Jobs without a screen of their own, and the app-chain link's logout / openMyPage parsing through the splash that
// reads it, each driven from where the app triggers it after the sign-in.
@RunWith(RobolectricTestRunner.class)
public class AppWideJobsTest {

    /** The stand-in's row of the car the app has selected. */
    private static String carKey(String field) {
        String own = LocalData.getInstance().getProductOwnId();
        Map<String, String> car = StandInBackend.data().find("car", "product_own_id", own);
        return "car." + car.get("_id") + "." + field;
    }

    /** The distance the top screen shows, in km. */
    private static double shownDistance(TextView distance) {
        return Double.parseDouble(distance.getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void topScreenRefreshesCarDataThatIsTwoHoursOld() {
        AppDriver app = new AppDriver(null);
        IL004TopActivity top = app.signIn();
        TextView distance = top.findViewById(R.id.text_total_distance);
        double shown = shownDistance(distance);
        // the odometer reading the car last sent goes up by 600 km on the backend
        String key = carKey("last_odometer");
        String before = setData(key, Long.toString(Math.round(Double.parseDouble(StandInBackend.data().get(key))) + 600));
        try {
            // a visit to another screen while the data is fresh leaves it as it is
            app.clickText(str(R.string.ttl_relatedservice));
            app.waitFor(RelatedServicesActivity.class);
            app.back();
            app.waitFor(IL004TopActivity.class);
            assertEquals(shown, shownDistance(distance), 0.01);
            waitUntil(app, "the top screen's own fetches", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            // two hours later the top screen fetches the customer-info bundle again on its return
            LocalData.getInstance().getMyCarInfoData().setArchiveDate(new Date(System.currentTimeMillis() - 2 * 3600_000L - 60_000L));
            app.clickText(str(R.string.ttl_relatedservice));
            app.waitFor(RelatedServicesActivity.class);
            app.back();
            app.waitFor(IL004TopActivity.class);
            waitUntil(app, "the refreshed distance", () -> Math.abs(shownDistance(distance) - (shown + 600)) < 0.01);
            assertTrue(System.currentTimeMillis() - LocalData.getInstance().getMyCarInfoData().getArchiveDate().getTime() < 600_000L);
            // the refresh, distance edit and settings buttons show their words on their marks; the member taps the
            // refresh for the newest reading, then the settings
            assertEquals(str(R.string.btn_il_update), wordOn(top, R.id.img_inforefresh));
            assertEquals(str(R.string.btn_il_edit), wordOn(top, R.id.img_chenge_ttl_distance));
            assertEquals(str(R.string.ttl_il_012), wordOn(top, R.id.btn_setting));
            setData(key, Long.toString(Math.round(Double.parseDouble(before)) + 1200));
            app.click(R.id.img_inforefresh);
            waitUntil(app, "the distance after the refresh button", () -> Math.abs(shownDistance(distance) - (shown + 1200)) < 0.01);
            assertTrue(inCarPager(top, StandInBackend.data().get(carKey("registration_number"))));
            app.click(R.id.btn_setting);
            app.waitFor(IL012SettingActivity.class);
        } finally {
            setData(key, before);
        }
    }

    // A web page that ends on the error page takes the member back to the top screen they came from, which fetches the
    // customer-info bundle again (the fuel economy history of a car with the eco-assist function is a page)
    @Test
    public void aWebPageEndingOnTheErrorPageReturnsToTheTopScreenWhichRefreshes() {
        AppDriver app = new AppDriver(null);
        String func = setData("navi.1.func_flg", "100000000000000000100000000");
        String can = setData("car.1.can_connecting_status", "1");
        String division = setData("car.1.division", "2");
        String key = "car.1.last_odometer";
        String before = StandInBackend.data().get(key);
        try {
            IL004TopActivity top = app.signIn();
            TextView distance = top.findViewById(R.id.text_total_distance);
            double shown = shownDistance(distance);
            app.clickText("燃費履歴");
            WebView page = app.waitFor(IL010hEcoMileageHistoryActivity.class).webview;
            setData(key, Long.toString(Math.round(Double.parseDouble(before)) + 600));
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, str(jp.ne.taldevo.framework.R.string.url_webview_err));
            app.settle();
            assertSame(top, app.waitFor(IL004TopActivity.class));
            waitUntil(app, "the refreshed distance", () -> Math.abs(shownDistance(distance) - (shown + 600)) < 0.01);
        } finally {
            setData(key, before);
            setData("car.1.division", division);
            setData("car.1.can_connecting_status", can);
            setData("navi.1.func_flg", func);
        }
    }

    // The member leaves the app for the home screen from My page and comes back; meanwhile a refuel's amount was
    // corrected on the backend: the app went to the background and came back, so it fetches the costs again
    @Test
    public void myPageFetchesTheRunningCostsAgainWhenTheMemberComesBackToTheApp() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        app.clickText("マイページ");
        app.waitFor(MyPageActivity.class);
        JobSteps.closeStrayDialog(app);
        String month = new SimpleDateFormat("yyyy年MM月", Locale.JAPAN).format(new Date());
        waitText(app, month + " 45,066円");
        String amount = StandInBackend.data().get("expense.11.amount");
        try {
            app.leaveAndComeBack(() -> {
                assertFalse(TaldevoApplication.isForeground());
                setData("expense.11.amount", "6066");
            });
            assertTrue(TaldevoApplication.isForeground());
            waitText(app, month + " 46,066円");
        } finally {
            setData("expense.11.amount", amount);
        }
    }

    @Test
    public void usageEventsReachTheAnalyticsServiceWithTheEncryptedCarId() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        int before = QuavaVio.sharedInstance().getEvents().size();
        app.clickText(str(R.string.ttl_relatedservice));
        app.waitFor(RelatedServicesActivity.class);
        List<QuavaVio.Event> events = QuavaVio.sharedInstance().getEvents();
        assertEquals(before + 1, events.size());
        Map<String, Object> sent = events.get(events.size() - 1).values;
        assertEquals("rs", sent.get("event"));
        String carId = QuavaVioUtility.INSTANCE.encryptRecId();
        assertEquals(carId, sent.get("htc_id"));
        assertFalse(carId.contains(LocalData.getInstance().getMyCarInfoData().getRecId()));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get("app_package"));
    }

    /** Another app (or the browser) hands the system an htc://hondatotalcare link. */
    private static void openLink(AppDriver app, Intent link) {
        link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(link);
        app.settle();
    }

    // At the start the member answers Yes to the offer of unread notices, reads them (the backend marks them read) and
    // goes back onto the top screen
    @Test
    public void unreadNoticesOfferedAtTheStartAreReadAndCloseOntoTheTopScreen() {
        AppDriver app = new AppDriver(null);
        Runnable restore = JobSteps.keep(StandInBackend.data(), "message");
        String read = StandInBackend.data().get("message.2.read_count");
        try {
            app.launch();
            app.waitFor(IL002LoginActivity.class);
            app.click(R.id.button1);
            app.waitForDialogOr(IL004TopActivity.class);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(IL003InfoActivity.class);
            waitText(app, StandInBackend.data().get("message.2.content"));
            assertTrue(app.texts().contains(StandInBackend.data().get("message.1.content")));
            waitUntil(app, "the read mark", () -> !String.valueOf(read).equals(StandInBackend.data().get("message.2.read_count")));
            app.back();
            app.waitFor(IL004TopActivity.class);
        } finally {
            restore.run();
        }
    }

    @Test
    public void openMyPageLinkOpensMyPageOverTheTopScreen() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        openLink(app, new Intent(Intent.ACTION_VIEW, Uri.parse("htc://hondatotalcare/?action=openMyPage")));
        app.declineNotices(MyPageActivity.class);
        app.back();
        app.waitFor(IL004TopActivity.class);
    }

    @Test
    @Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Sandbox.class, RealTabs.Tabs.class, RealTabs.Group.class})
    public void linksHandTheMemberOnToMySpotsTheRemoteListAndTheMessageCenter() throws Exception {
        AppDriver app = new AppDriver(null);
        IL004TopActivity top = app.signIn();
        RealTabs.install();
        DeviceHosts.MapHost.install();
        Map<String, Class<? extends Activity>> targets = new LinkedHashMap<>();
        targets.put("MYSPOT", MySpotTabActivity.class);
        targets.put("openRemoteList", RemoteListActivity.class);
        targets.put("MESSAGE_LIST", IL017OneToOneListActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> target : targets.entrySet()) {
            openLink(app, new Intent(Intent.ACTION_VIEW, Uri.parse("htc://hondatotalcare/?action=" + target.getKey())));
            app.declineNotices(target.getValue());
            // the top screen the link passed through closed itself: back goes to the one the member had
            app.back();
            assertSame(top, app.waitFor(IL004TopActivity.class));
        }
    }

    @Test
    public void logoutLinkFromTheBrowserSignsTheMemberOut() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        // intent://hondatotalcare/#Intent;scheme=htc;S.action=logout;end as the browser resolves it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("htc://hondatotalcare/"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        link.putExtra("action", "logout");
        openLink(app, link);
        JobSteps.browserSignsOut(app);
        app.waitFor(IL002LoginActivity.class);
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }
}
