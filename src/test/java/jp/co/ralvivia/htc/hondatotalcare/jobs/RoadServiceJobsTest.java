/*
 * Drives the app through AppDriver from a sign-in (or a delivered push) and checks what reaches
 * other apps and the backend: intents handed to hosts (dial, view, location settings), rows that
 * StandInBackend's data gains or loses, and notifications the messaging service posts. DeviceHosts
 * plays location and map only in the tests that call it, and hostsStopPlaying resets it after
 * every test. Backend values are changed either through withData or by setting them and putting
 * them back in a finally block. The location fix must be in place before sign-in so the screen
 * finds it when it opens.
 */
package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.clickRow;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.handed;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.str;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitUntil;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.withData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.HTCFirebaseMessagingService;
import jp.co.ralvivia.htc.hondatotalcare.PushManager;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EmergencySupportActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL001SplashActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL015QQCallAdmissionActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL015aQQCallNotAdmissionActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RelatedServicesActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.SecurityAlertActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.QuavaVioUtility;
import jp.ne.taldevo.framework.local.PushData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import standin.backend.StandInBackend;

// Road service, emergency support, the security-alert push, related services, push registration and push handling, each
// from the top screen after the sign-in (or from the push host). Location, the map, the dialer, the browser and
// Firebase messaging are hosts: DeviceHosts plays location and map, the others get the app's intent or hand in what
// they would (the push, the device token).
@RunWith(RobolectricTestRunner.class)
public class RoadServiceJobsTest {
    /**
     * Address texts the tests wait for once the screen has the fix: TOKYO_STATION for 35.68130,
     * 139.76710 and SHIBUYA_STATION for 35.65810, 139.70170, so they must match what the geocoder
     * answers for those coordinates.
     */
    private static final String TOKYO_STATION = "1-9-1 Marunouchi, Chiyoda, Tokyo";
    private static final String SHIBUYA_STATION = "2-24-1 Shibuya, Shibuya, Tokyo";

    /** The device's GPS is on and has a fix at the place. */
    private static void deviceIsAt(double lat, double lon, float accuracy) {
        // Starts DeviceHosts before the location shadow is set up.
        DeviceHosts.play();
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // Location on and the GPS provider on are both needed for the app to treat the device as
        // having a fix.
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Robolectric's simulateLocation hands the fix to listeners already registered and keeps
        // it as the provider's last known location, so a screen opened later still finds it.
        gps.simulateLocation(DeviceHosts.gpsFix(lat, lon, accuracy));
    }

    /** The device hosts played in a test stop with it (the next test class may meet the library's own code). */
    @After
    public void hostsStopPlaying() {
        // Runs after each test, passed or failed, so the hosts a test played never carry into the
        // next one.
        DeviceHosts.reset();
    }

    @Test
    public void roadServiceCallSendsMyLocationAndHandsTheCentresNumberToTheDialer() {
        AppDriver app = new AppDriver(null);
        // Set before signIn so the fix is ready when the road-service screen asks for it.
        deviceIsAt(35.68130, 139.76710, 12.34f);
        app.signIn();
        app.clickText(str(R.string.ttl_qq_concierge));
        IL015QQCallAdmissionActivity screen = app.waitFor(IL015QQCallAdmissionActivity.class);
        assertEquals(str(R.string.ttl_qq_concierge), ((TextView) screen.findViewById(R.id.connect_title)).getText().toString());
        // the map centres on the GPS fix and the address of that point comes from the reverse geocoder
        TextView address = screen.findViewById(R.id.editText1);
        // The address is filled in some time after the screen opens, so the test polls instead of
        // reading it once.
        waitUntil(app, "the address of the fix", () -> TOKYO_STATION.contentEquals(address.getText()));
        // The map's camera target must be the fix itself; 1e-9 only absorbs floating-point noise.
        assertEquals(35.68130, DeviceHosts.MapHost.target().latitude, 1e-9);

        // Counting the rows first lets the test require exactly one new row, whatever rows are
        // already in the data.
        int sent = StandInBackend.data().rows("location").size();
        app.click(R.id.Button010);
        waitUntil(app, "the dialer", () -> handed(app, Intent.ACTION_DIAL) != null);
        assertEquals("tel:0120-000-000", handed(app, Intent.ACTION_DIAL).getDataString());
        List<Map<String, String>> rows = StandInBackend.data().rows("location");
        assertEquals(sent + 1, rows.size());
        Map<String, String> up = rows.get(rows.size() - 1);
        // Removed before the asserts, so a failed assert still leaves the location rows as they
        // were.
        StandInBackend.data().deleteRow("location", up.get("_id"));
        // The fix latitude 35.68130 is stored as the text "35.6813", without its trailing zero.
        assertEquals("35.6813", up.get("lat"));
        assertEquals("139.7671", up.get("lon"));
        assertEquals("1", up.get("mtd")); // measured by the device, not the default point
    }

    @Test
    public void roadServiceCallWithLocationOffOffersTheLocationSettings() {
        AppDriver app = new AppDriver(null);
        // Only the hosts are played and no fix is simulated; location is switched off after
        // sign-in.
        DeviceHosts.play();
        app.signIn();
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // Location, GPS and network are all off, so no provider can give a fix and the screen must
        // fall back to the prompt.
        gps.setLocationEnabled(false);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        app.clickText(str(R.string.ttl_qq_concierge));
        app.waitFor(IL015QQCallAdmissionActivity.class);
        waitUntil(app, "the location-settings prompt", () -> app.texts().contains(str(R.string.msg_il_089)));
        // The positive answer is what hands the location-settings intent to the device.
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(handed(app, android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Test
    public void roadServiceNotJoinedShowsHowToJoinAndOpensTheJoinPage() {
        AppDriver app = new AppDriver(null);
        // The steps run with road_service.status set to "0", which leads to the not-joined screen
        // instead of the call screen.
        withData("road_service.status", "0", () -> {
            app.signIn();
            app.clickText(str(R.string.ttl_qq_concierge));
            app.waitFor(IL015aQQCallNotAdmissionActivity.class);
            assertTrue(app.texts().contains(str(R.string.msg_il_044_concierge)));
            app.click(R.id.Button010);
            // handed returns the intent with that action, and its data must be the join page
            // address from the string resources.
            Intent page = handed(app, Intent.ACTION_VIEW);
            assertEquals(str(R.string.lbl_il_015_qqcall_address), page.getDataString());
        });
    }

    @Test
    public void emergencySupportShowsWhereIAmAndDialsTheSupportCentre() {
        AppDriver app = new AppDriver(null);
        deviceIsAt(35.65810, 139.70170, 8f);
        // Runs with road_service.service_kbn set to "2".
        withData("road_service.service_kbn", "2", () -> {
            app.signIn();
            app.clickText(str(R.string.ttl_emergency_support));
            EmergencySupportActivity screen = app.waitFor(EmergencySupportActivity.class);
            waitUntil(app, "the address of the fix", () -> app.texts().contains(SHIBUYA_STATION));
            List<String> shown = app.texts();
            assertTrue(shown.toString(), shown.contains("0120-000-000"));
            assertTrue(shown.toString(), shown.contains("HT0012345678"));
            // the phone image of the support-centre row dials (after the phone-state permission, which the user allows)
            ListView list = screen.findViewById(R.id.htc_list_view);
            // getChildAt counts only the rows that are laid out, so index 1 is the second row on
            // screen.
            View row = list.getChildAt(1);
            // The row is not tapped itself; clickable finds the image inside it that carries the
            // click listener.
            app.tap(clickable(row));
            waitUntil(app, "the dialer", () -> handed(app, Intent.ACTION_DIAL) != null);
            assertEquals("tel:0120-000-000", handed(app, Intent.ACTION_DIAL).getDataString());
            // one tap, one call
            assertEquals(1, app.handedToHosts().stream().filter(i -> Intent.ACTION_DIAL.equals(i.getAction())).count());
        });
    }

    /**
     * Depth-first search that returns the first visible ImageView with a click listener, checking
     * a group before its children; it returns null when the tree has none, and a group is never
     * returned itself.
     */
    private static View clickable(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void securityAlertPushOpensTheAlertWhoseSwitchDialsTheSupportNumber() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        // Category "8" for this app; the alert screen is expected to turn the "|" in the message
        // into a line break.
        push("8", PushManager.APP_HTC, "Your car's alarm went off|Please check your car");
        SecurityAlertActivity alert = app.waitFor(SecurityAlertActivity.class);
        assertEquals("Your car's alarm went off\nPlease check your car",
                ((TextView) alert.findViewById(R.id.message)).getText().toString());
        assertNotNull("the alert shows its mark", ((ImageView) alert.findViewById(R.id.img_alert)).getDrawable());
        SwitchCompat toDial = alert.findViewById(R.id.switch_phone);
        // Each poll taps the switch again, and the wait ends as soon as a dial intent has been
        // handed over.
        waitUntil(app, "the support number", () -> {
            app.tap(toDial); // the user turns the switch on
            return handed(app, Intent.ACTION_DIAL) != null;
        });
        // The dialled number must be the one in the backend's emergency.phone_number.
        assertEquals("tel:" + StandInBackend.data().get("emergency.phone_number"), handed(app, Intent.ACTION_DIAL).getDataString());
    }

    /** Firebase messaging delivers a data message to the app's service. */
    private static void push(String category, String appName, String message) {
        // Category and app name are added only when given, so a null category sends a message
        // without that key, which is how the tests send a plain notice.
        RemoteMessage.Builder m = new RemoteMessage.Builder("stand-in@fcm.googleapis.com");
        if (category != null) m.addData(PushManager.PARA_CATEGORY, category);
        if (appName != null) m.addData(PushManager.PARA_APP_NAME, appName);
        m.addData(PushManager.PARA_MSG, message);
        // A new service is built for each push and onMessageReceived is called directly, so its
        // notifications exist as soon as push returns.
        Robolectric.buildService(HTCFirebaseMessagingService.class).create().get().onMessageReceived(m.build());
    }

    @Test
    public void relatedServicesOpenTheChosenServiceInTheBrowserWithTheCarsKey() throws Exception {
        AppDriver app = new AppDriver(null);
        app.signIn();
        app.clickText(str(R.string.ttl_relatedservice));
        app.waitFor(RelatedServicesActivity.class);
        waitUntil(app, "the list of services", () -> app.texts().contains("Car insurance quote"));
        clickRow(app, R.id.related_services_list_view, "Parking finder");
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The expected key is the app's encrypted record id, URL-encoded as UTF-8 and appended as
        // the vehicleKey query parameter.
        String key = URLEncoder.encode(QuavaVioUtility.INSTANCE.encryptRecId(), "UTF-8");
        assertEquals(StandInBackend.data().get("related_service.1.url") + "?vehicleKey=" + key,
                handed(app, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void relatedServicesWithoutTrackingConsentOpenAnonymously() {
        AppDriver app = new AppDriver(null);
        // With member.tracking_allowed "0" the key sent is the word anonymous instead of the
        // encrypted record id.
        withData("member.tracking_allowed", "0", () -> {
            app.signIn();
            app.clickText(str(R.string.ttl_relatedservice));
            app.waitFor(RelatedServicesActivity.class);
            waitUntil(app, "the list of services", () -> app.texts().contains("Car insurance quote"));
            clickRow(app, R.id.related_services_list_view, "Car insurance quote");
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertEquals(StandInBackend.data().get("related_service.2.url") + "?vehicleKey=anonymous",
                    handed(app, Intent.ACTION_VIEW).getDataString());
        });
    }

    @Test
    public void pushTokenIsRegisteredAtStartUpAndRemovedAtLogout() throws Exception {
        AppDriver app = new AppDriver(null);
        // nanoTime makes the token unique, so looking up the device row by token cannot match a
        // row that another test left behind.
        String token = "fcm-token-road-" + System.nanoTime();
        // Placed in Firebase's token store before sign-in, so the app finds it at start-up and
        // registers it.
        pushTokenStore("saveToken", token);
        try {
            app.signIn();
            // Registration happens after sign-in in its own time, so the test polls for the device
            // row.
            waitUntil(app, "the device registration", () -> StandInBackend.data().find("device", "device_token", token) != null);
            assertEquals("4", StandInBackend.data().find("device", "device_token", token).get("device_model"));
        } finally {
            // the host's own token goes (its deletion needs Google's servers; with the stand-in project's key the
            // library refuses at once, which would stop the logout below)
            pushTokenStore("deleteToken", null);
        }
        // the member logs out (here by the logout link that the web pages hand the app after an account change)
        Intent logout = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("htc://hondatotalcare/?action=logout"));
        // Starting an activity from the application context and not from an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        RuntimeEnvironment.getApplication().startActivity(logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        waitUntil(app, "the device removal", () -> StandInBackend.data().find("device", "device_token", token) == null);
    }

    /** The Firebase host's token store (Google Play services keeps the device's token there): saves or deletes it. */
    private static void pushTokenStore(String action, String token) throws Exception {
        // Reaches Firebase internals by reflection: the subtype, the metadata's app version and
        // default sender id, and the static token store.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Method subtype = FirebaseMessaging.class.getDeclaredMethod("getSubtype");
        subtype.setAccessible(true);
        Field metadataField = FirebaseMessaging.class.getDeclaredField("metadata");
        metadataField.setAccessible(true);
        Object metadata = metadataField.get(messaging);
        Method version = metadata.getClass().getDeclaredMethod("getAppVersionCode");
        version.setAccessible(true);
        Method sender = metadata.getClass().getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
        sender.setAccessible(true);
        Field storeField = FirebaseMessaging.class.getDeclaredField("store");
        storeField.setAccessible(true);
        // The token store is a static field, so it is read with a null instance.
        Object store = storeField.get(null);
        Object entity = sender.invoke(null, FirebaseApp.getInstance());
        // Whether token is null decides which method is looked up: four strings (subtype, sender
        // id, token, app version) or two (subtype, sender id).
        if (token != null) {
            Method save = store.getClass().getDeclaredMethod(action, String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            save.invoke(store, subtype.invoke(messaging), entity, token, version.invoke(metadata));
        } else {
            Method delete = store.getClass().getDeclaredMethod(action, String.class, String.class);
            delete.setAccessible(true);
            delete.invoke(store, subtype.invoke(messaging), entity);
        }
    }

    @Test
    public void pushesNotifyByCategoryAsTheNoticeSettingsSay() {
        new AppDriver(null); // the app is installed and its Firebase project known; it is not on screen
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notices = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notices on, flushed to storage so the messaging service reads the setting when each push
        // arrives.
        PushData settings = PushData.getInstance();
        settings.setNoticeExpression(true);
        settings.flush(context);

        // a plain notice for this app: default channel, opens the app from its launcher (from Android O the
        // channel, not the sound / vibrate settings, decides how it sounds: NotificationCompat drops them)
        push(null, PushManager.APP_HTC, "New message from your dealer");
        Notification plain = shadowOf(notices).getNotification(PushManager.NOTIFICATION_ID_DEFAULT);
        assertEquals(PushManager.CHANNEL_ID_DEFAULT, plain.getChannelId());
        assertEquals(PushManager.APP_NM_HTC, plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New message from your dealer", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(IL001SplashActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());

        // a notice for another app shows nothing
        notices.cancelAll();
        push(null, "another.app", "Not for this app");
        assertEquals(0, shadowOf(notices).size());

        // car Wi-Fi: its own channel, heads-up
        push("9", PushManager.APP_HTC, "Your car Wi-Fi is ready");
        // A Wi-Fi push gets its own notification id, so it does not replace the plain notice.
        Notification wifi = shadowOf(notices).getNotification(PushManager.NOTIFICATION_ID_CAR_WIFI);
        assertEquals(PushManager.CHANNEL_ID_CAR_WIFI, wifi.getChannelId());

        // a security alert while the app is in the background: a notification that opens the alert
        push("8", PushManager.APP_HTC, "Alarm|Check your car");
        Notification alarm = shadowOf(notices).getNotification(PushManager.NOTIFICATION_ID_SECURITY_ALERT);
        assertEquals(PushManager.CHANNEL_ID_SECURITY_ALERT, alarm.getChannelId());
        // The pending intent's saved intent shows which screen the tap opens and with what
        // message.
        Intent opens = shadowOf(alarm.contentIntent).getSavedIntent();
        assertEquals(SecurityAlertActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Alarm\nCheck your car", opens.getStringExtra(SecurityAlertActivity.EXTRA_MESSAGE));

        // notices switched off: nothing at all
        notices.cancelAll();
        // Saved as off, after which neither an alert nor a plain push may post anything.
        settings.setNoticeExpression(false);
        settings.flush(context);
        push("8", PushManager.APP_HTC, "Alarm");
        push(null, PushManager.APP_HTC, "Hello");
        assertEquals(0, shadowOf(notices).size());
        assertFalse(PushData.getInstance().isNoticeExpression());
    }

    @Test
    public void relatedServicesListTheOnlyServiceWhenTheMemberHasOne() {
        AppDriver app = new AppDriver(null);
        // Service 2's values are saved first and restored in the finally block, so the member has
        // only service 1 even if the test fails.
        String name = StandInBackend.data().get("related_service.2.name"), url = StandInBackend.data().get("related_service.2.url");
        StandInBackend.data().set("related_service.2.name", null);
        StandInBackend.data().set("related_service.2.url", null);
        try {
            app.signIn();
            app.clickText(str(R.string.ttl_relatedservice));
            app.waitFor(RelatedServicesActivity.class);
            // The wait ends on either the list or its empty notice, so a missing list fails the
            // assert below instead of timing out.
            waitUntil(app, "the list or its notice", () -> app.texts().contains("Parking finder") || app.texts().contains(str(R.string.msg_il_054)));
            assertTrue(app.texts().contains("Parking finder"));
        } finally {
            StandInBackend.data().set("related_service.2.name", name);
            StandInBackend.data().set("related_service.2.url", url);
        }
    }
}
