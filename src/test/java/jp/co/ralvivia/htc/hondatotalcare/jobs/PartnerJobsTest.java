package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.str;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitText;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.CarWifiWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedInsuranceActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedInsuranceDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.OwnersManualWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.VisitedSpotWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// From the top screen: the in-car Wi-Fi page (icon and push), the Connected-insurance data-sharing agreement
// and details, the partner apps, the owner's manual and the visited spots. The member signs in on car 1 (R0000101,
// navi 78); a job whose icon needs a car state the sample car lacks sets it in the stand-in data first (restored after).
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {
    private static final String POCKET_APP = "jp.ne.taldevo.drivelocator";

    private final Map<String, String> changed = new HashMap<>();

    private AppDriver driver;

    private AppDriver driver() {
        return driver = new AppDriver(null);
    }

    @After
    public void restoreBackendData() {
        // work the screens started (the top screen's calendar sync) ends within this test, not in the next one
        if (driver != null && driver.top() != null) {
            driver.settle();
            driver.settle();
        }
        MemberData data = StandInBackend.data();
        changed.forEach(data::set);
        changed.clear();
        // the device's check that an app is there for an intent stays with the test that turned it on
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    /** Sets a value of the stand-in's sample data for this test. */
    private void given(String key, String value) {
        MemberData data = StandInBackend.data();
        if (!changed.containsKey(key)) changed.put(key, data.get(key));
        data.set(key, value);
    }

    @Test
    public void carWifiPageOpensFromTheTopIconAndFromAWifiPushAndHandsOnItsLinks() throws Exception {
        AppDriver app = driver();
        // a Connected-capable car (its premium state carries the Wi-Fi purchase flag) with an app-controlled Wi-Fi navi
        given("car.1.connected_support", "1");
        given("car.1.purchasable_wifi", "1");
        given("navi.1.wifi_app_control", "1");
        signIn(app);

        waitText(app, str(R.string.ttl_car_wifi));
        app.clickText(str(R.string.ttl_car_wifi));
        CarWifiWebActivity wifi = app.waitFor(CarWifiWebActivity.class);
        WebView web = wifi.findViewById(R.id.webView1);
        String loaded = URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
        assertTrue(loaded, loaded.contains("/member/wifi/?smartp=1&app_control=1&link=0"));

        // the page's link to a Connected service opens its detail screen, which knows it came from the Wi-Fi page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, str(jp.ne.taldevo.framework.R.string.url_host) + "/member/connected/services/PK0001");
        Activity detail = app.waitFor(ConnectedSolutionDetailActivity.class);
        assertEquals("PK0001", detail.getIntent().getStringExtra("packageId"));
        assertEquals(SolutionPreviousScreen.WIFI, detail.getIntent().getSerializableExtra("extra_from"));
        detail.finish();
        app.waitFor(CarWifiWebActivity.class);

        // a browser link goes to the browser over https; the member top closes the page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "appbrowser://127.0.0.1:18080/member/wifi/plan%3Fid%3D1");
        app.settle();
        assertEquals("https://127.0.0.1:18080/member/wifi/plan?id=1", last(app).getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://127.0.0.1:18080/member/");
        app.waitFor(IL004TopActivity.class);

        // a Wi-Fi push (category 9): tapping it starts the app from its launcher with the push's data, as the
        // system's notification tray does, and the top screen goes on to the Wi-Fi page
        Intent tapped = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        tapped.putExtra("category", "9");
        tapped.putExtra("message", "In-car Wi-Fi: your plan ends soon");
        app.top().startActivity(tapped);
        CarWifiWebActivity fromPush = app.waitFor(CarWifiWebActivity.class);
        assertEquals(SolutionPreviousScreen.PUSH, fromPush.getIntent().getSerializableExtra("extra_from"));
    }

    @Test
    public void connectedInsuranceAgreementGoesThroughTheTermsAndIsStoredForTheCar() throws Exception {
        AppDriver app = driver();
        given("car.1.connect_insurance", "1");
        for (String k : new String[] {"agreement", "agreement_date", "agreement_version", "third_parties_agreement_date"}) {
            given("insurance.R0000101." + k, null);
        }
        signIn(app);

        waitText(app, str(R.string.connected_insurance_confirmation_top_title));
        app.clickText(str(R.string.connected_insurance_confirmation_top_title));
        app.waitFor(ConnectedInsuranceActivity.class);
        app.click(R.id.confirmation_button);
        // agreement: the car's number shows; registering waits for the terms
        assertTrue(app.texts().contains("Shinagawa 500 a 12-34"));
        assertFalse(app.top().findViewById(R.id.confirmation_button).isEnabled());
        app.click(R.id.connected_insurance_term_link);

        // terms: agreeing opens once the page has been read to its end
        WebView terms = app.top().findViewById(R.id.connected_insurance_term_webview);
        assertEquals(str(jp.ne.taldevo.framework.R.string.url_connected_insurance_term), shadowOf(terms).getLastLoadedUrl());
        Button agree = app.top().findViewById(R.id.buttonAgree);
        assertFalse(agree.isEnabled());
        scrolledToTheEnd(terms);
        assertTrue(agree.isEnabled());
        app.click(R.id.buttonAgree);

        Button register = app.top().findViewById(R.id.confirmation_button);
        assertTrue(register.isEnabled());
        app.click(R.id.confirmation_button);
        waitText(app, str(R.string.connected_insurance_complete_message));
        assertEquals("1", StandInBackend.data().get("insurance.R0000101.agreement"));
        assertEquals("2", StandInBackend.data().get("insurance.R0000101.agreement_version"));

        // no insurance contract is registered for the car yet: the check leads back to the top screen
        app.click(R.id.confirmation_button);
        waitUntil(app, "the top screen", () -> app.top() instanceof IL004TopActivity);
    }

    @Test
    public void connectedInsuranceAgreementRefusedByTheServerShowsItsMessageAndStoresNothing() throws Exception {
        AppDriver app = driver();
        agreeToTheInsuranceTerms(app);

        // meanwhile the car's insurance has ended: the server refuses the agreement (result_status 10)
        given("car.1.connect_insurance", "0");
        app.click(R.id.confirmation_button);
        waitText(app, "the car has no connected insurance");
        assertTrue(app.top() instanceof ConnectedInsuranceActivity);
        assertEquals(null, StandInBackend.data().get("insurance.R0000101.agreement"));
    }

    @Test
    public void connectedInsuranceDetailsShowTheContractAndTheEditReachesTheBackend() {
        AppDriver app = driver();
        given("car.1.connect_insurance", "1");
        given("insurance.R0000101.agreement", "1");
        given("urgentmemo.90.product_own_id", "PO0000000101");
        given("urgentmemo.90.memo_kbn", "12");
        given("urgentmemo.90.memo_name", "Connected Insurance Co.");
        given("urgentmemo.90.memo", "Policy C-0009876");
        given("urgentmemo.90.phone", "0120-333-444");
        given("urgentmemo.90.remind_date", "2027-06-04");
        given("urgentmemo.90.navi_sync_flg", "0");
        signIn(app);

        app.clickText(str(R.string.connected_insurance_confirmation_top_title));
        app.waitFor(ConnectedInsuranceDetailActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Sample Insurance Co."));
        assertTrue(texts.toString(), texts.contains("CI-0098765"));
        assertTrue(texts.toString(), texts.contains("0120-333-444"));
        // the insurance period of the sample contract (20250401 to 20280331), on the days it starts and ends
        assertTrue(texts.toString(), texts.containsAll(List.of("2025/04/01", "2028/03/31")));
        app.click(R.id.textEdit);
        app.type(R.id.textEditTel, "0120-555-666");
        app.click(R.id.buttonSave);
        // saved: the phone of the car's connected-insurance memo is stored and the screen closes
        waitUntil(app, "the stored phone number", () -> "0120-555-666".equals(StandInBackend.data().get("urgentmemo.90.phone")));
        app.waitFor(IL004TopActivity.class);
        assertEquals("0120-555-666", StandInBackend.data().get("urgentmemo.90.phone"));
        // reopened, the detail shows the phone the member saved
        app.clickText(str(R.string.connected_insurance_confirmation_top_title));
        app.waitFor(ConnectedInsuranceDetailActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("0120-555-666"));
    }

    @Test
    public void partnerAppsGetTheIntentsTheTopScreenBuilds() throws Exception {
        AppDriver app = driver();
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // the device has a store for the apps it lacks
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        pm.addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        pm.addIntentFilterForActivity(store, market);
        signIn(app);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // route planner: the pocket app is missing, so the store page opens
        app.clickText(str(R.string.btn_il_taldevo_route));
        assertEquals(str(jp.ne.taldevo.framework.R.string.market_drivelocator), last(app).getDataString());

        // once installed, the app itself is started with the action
        ComponentName pocket = new ComponentName(POCKET_APP, POCKET_APP + ".MainActivity");
        pm.addActivityIfNotPresent(pocket);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(pocket, launcher);
        app.clickText(str(R.string.btn_il_taldevo_route));
        Intent started = last(app);
        assertEquals(POCKET_APP, started.getComponent().getPackageName());
        assertEquals("openApp", new JSONObject(started.getStringExtra("params")).getString("action"));

        // the companion app's icon (no title): its link scheme has no app here, so its store page opens
        assertTrue("its picture carries its name", ((android.widget.ImageView) findIcon(app.top().getWindow().getDecorView(), R.drawable.main_my_honda_button))
                .getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        clickIcon(app, R.drawable.main_my_honda_button);
        assertEquals(str(jp.ne.taldevo.framework.R.string.market_my_honda), last(app).getDataString());
    }

    @Test
    public void ownersManualOpensTheMemberPageAndHandsBrowserLinksOn() throws Exception {
        AppDriver app = driver();
        signIn(app);
        app.clickText(str(R.string.ttl_owners_manuel));
        OwnersManualWebActivity manual = app.waitFor(OwnersManualWebActivity.class);
        WebView web = manual.findViewById(R.id.webView1);
        String loaded = URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
        assertTrue(loaded, loaded.contains(str(jp.ne.taldevo.framework.R.string.url_owners_manual)));

        String pdf = "https://127.0.0.1:18080/member/owners-manual/book.pdf";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                str(jp.ne.taldevo.framework.R.string.url_scheme_browser_link) + URLEncoder.encode(pdf, "UTF-8"));
        app.settle();
        assertEquals(pdf, last(app).getDataString());
        assertTrue(app.top() instanceof OwnersManualWebActivity);
    }

    @Test
    public void visitedSpotsOpenAndSendTheChosenSpotsToThePocketApp() throws Exception {
        AppDriver app = driver();
        given("navi.1.global_server_linkage", "1");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName pocket = new ComponentName(POCKET_APP, POCKET_APP + ".MainActivity");
        pm.addActivityIfNotPresent(pocket);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(pocket, launcher);
        signIn(app);

        app.clickText(str(R.string.ttl_tachiyori));
        VisitedSpotWebActivity visited = app.waitFor(VisitedSpotWebActivity.class);
        WebView web = visited.findViewById(R.id.webView1);
        String loaded = URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
        assertTrue(loaded, loaded.contains(str(jp.ne.taldevo.framework.R.string.url_visited_spot)));

        String spots = "{\"spots\":[{\"kind\":\"1\",\"name\":\"Lakeside rest area\",\"lat\":\"35.6\",\"lon\":\"139.7\"}]}";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                str(jp.ne.taldevo.framework.R.string.url_visited_spot_to_pocket) + "?params=" + URLEncoder.encode(spots, "UTF-8"));
        app.settle();
        Intent started = last(app);
        assertEquals(POCKET_APP, started.getComponent().getPackageName());
        JSONObject params = new JSONObject(started.getStringExtra("params"));
        assertEquals("setRouteSpots", params.getString("action"));
        assertEquals("Lakeside rest area", params.getJSONArray("spots").getJSONObject(0).getString("name"));
    }

    /** The user has read the page to its end: the window tells its observers of the scroll. */
    /** Signs in with the car's insurance not yet agreed, opens its agreement and agrees to the terms read to their end. */
    private Activity agreeToTheInsuranceTerms(AppDriver app) throws Exception {
        given("car.1.connect_insurance", "1");
        given("insurance.R0000101.agreement", null);
        signIn(app);
        waitText(app, str(R.string.connected_insurance_confirmation_top_title));
        app.clickText(str(R.string.connected_insurance_confirmation_top_title));
        Activity insurance = app.waitFor(ConnectedInsuranceActivity.class);
        app.click(R.id.confirmation_button);
        app.click(R.id.connected_insurance_term_link);
        scrolledToTheEnd(app.top().findViewById(R.id.connected_insurance_term_webview));
        app.click(R.id.buttonAgree);
        return insurance;
    }

    private static void scrolledToTheEnd(WebView page) throws Exception {
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(page.getViewTreeObserver());
    }

    /** Signs in to the top screen and answers what the top screen asks first (the calendar access notice). */
    private static void signIn(AppDriver app) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        app.signIn();
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        if (asked != null && asked.isShowing()) app.clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    private static Intent last(AppDriver app) {
        List<Intent> handed = app.handedToHosts();
        assertFalse("nothing was handed to another app", handed.isEmpty());
        return handed.get(handed.size() - 1);
    }

    /** Clicks the top screen's icon that shows the given picture (icons without a title). */
    private static void clickIcon(AppDriver app, int drawable) {
        View icon = findIcon(app.top().getWindow().getDecorView(), drawable);
        assertNotNull("no icon " + drawable, icon);
        while (!icon.hasOnClickListeners() && icon.getParent() instanceof View) icon = (View) icon.getParent();
        app.tap(icon);
    }

    private static View findIcon(View view, int drawable) {
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                && shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId() == drawable) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findIcon(group.getChildAt(i), drawable);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backOnTheAgreementAfterTheTermsClosesTheInsuranceScreenForTheTop() throws Exception {
        AppDriver app = driver();
        Activity insurance = agreeToTheInsuranceTerms(app);

        // the user changes their mind and goes back: the insurance screen closes and the top screen shows
        app.back();
        waitUntil(app, "the top screen", () -> app.top() instanceof IL004TopActivity);
        assertTrue(insurance.isFinishing());
    }
}
