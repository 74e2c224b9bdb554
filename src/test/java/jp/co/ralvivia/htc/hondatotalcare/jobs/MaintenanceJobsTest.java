package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.data;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.setData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.CarMaintenanceReservationWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.DriveNoteActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL005LubListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL007aAimAddActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL007bAimEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL007eAimNameSelActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL008bRecordEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL010MileageLubActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014bCommonNumActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL010hEcoMileageHistoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MaintenanceActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MaintenanceHistoryDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerActivity;
import jp.ne.taldevo.framework.api.StandInSession;
import jp.ne.taldevo.framework.api.TaldevoFuelInformationDownloader;
import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;
import jp.ne.taldevo.framework.ui.ProgressBlockerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// The car's maintenance (dealer history, part cycles, records, reservations) and its fuel (refuels, economy, drive
// note), each from the top screen after sign-in, on the sample member's first car.
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobsTest {
    /**
     * The sample member's first car; rows() keeps only backend rows that carry this product_own_id
     * or carry none at all.
     */
    private static final String CAR = "PO0000000101";
    /**
     * The screenshot folder comes from the maint.shots system property; when the property is unset
     * this is null, and start() hands null to each driver.
     */
    private static final File SHOTS = System.getProperty("maint.shots") == null ? null : new File(System.getProperty("maint.shots"));

    /**
     * The driver of the running test, set by start() and read by finish(); it stays null when a
     * test never calls start().
     */
    private AppDriver app;
    /**
     * Undo actions added by keep() and set(), run by finish() in the order they were added.
     */
    private final List<Runnable> restore = new ArrayList<>();

    /**
     * Each test gets a new driver; with shots on, its screenshots go into a subfolder named after
     * the test's label under SHOTS.
     */
    private AppDriver start(String name) {
        app = new AppDriver(SHOTS == null ? null : new File(SHOTS, name));
        return app;
    }

    @After
    public void finish() {
        // the screens' background work ends before the next test signs in (its answers would land there)
        if (app != null) {
            for (int i = 0; i < 3; i++) app.settle();
        }
        // The undos run after the settling, so any backend writes the screens make while they
        // settle are also put back; @After runs even when the test failed.
        for (Runnable r : restore) r.run();
    }

    // --- dealer history ------------------------------------------------------------------------------

    @Test
    public void maintenanceHistoryListsTheDealersVisitsAndOpensTheirWorkItems() {
        // openMaintenance returns only after the screen's blocker is released, so the lists below
        // are read with their data in place.
        MaintenanceActivity screen = openMaintenance("j16");
        // texts() walks only the list's children that are currently on screen; clickRow below goes
        // through the adapter instead.
        List<String> history = texts(screen.findViewById(R.id.list_view_history));
        // newest visit first: both of the car's visits on the first page
        assertTrue(history.toString(), indexOf(history, "Oil change") >= 0);
        // indexOf gives the first text that contains the part, so comparing the two positions
        // checks the order of the visits.
        assertTrue(history.toString(), indexOf(history, "Oil change") < indexOf(history, "Statutory 12-month inspection"));

        clickRow(R.id.list_view_history, "Statutory 12-month inspection");
        MaintenanceHistoryDetailActivity detail = app.waitFor(MaintenanceHistoryDetailActivity.class);
        loaded(detail);
        // rowTexts builds every adapter row, so work items below the visible area are part of the
        // joined text too.
        String shown = String.join("\n", rowTexts(detail.findViewById(R.id.listView1)));
        assertTrue(shown, shown.contains("12-month inspection"));
        assertTrue(shown, shown.contains("Brake fluid"));
        // The distance is expected in its comma-grouped form, as the detail list formats it.
        assertTrue(shown, shown.contains("27,500"));
    }

    // --- part cycles ---------------------------------------------------------------------------------

    @Test
    public void ownPartIsDeletedFromTheRecommendedCycles() {
        // The table is kept before any step, because the deletion at the end of this test removes
        // a backend row.
        keep("userpart");
        MaintenanceActivity screen = openMaintenance("j17");
        app.click(R.id.radio_tab_recommend);
        List<String> parts = texts(screen.findViewById(R.id.list_view_recommend));
        assertTrue(parts.toString(), indexOf(parts, "Engine oil") >= 0);
        assertTrue(parts.toString(), indexOf(parts, "Dashcam SD card") >= 0);
        // parts with only a period (the dashcam's card) have no distance to show
        assertFalse(parts.toString(), parts.toString().contains("null"));

        // a part added with a 12,000 km cycle shows that cycle (the number screen takes hundreds of km)
        keep("maint");
        // The label comes from the app's own resources, so the row match follows the app's
        // wording.
        String tire = screen.getString(R.string.lbl_il_tire);
        app.click(R.id.add_button);
        loaded(app.waitFor(IL007aAimAddActivity.class));
        app.clickItem(R.id.listView1, 0);
        app.waitFor(IL007eAimNameSelActivity.class);
        app.clickItem(R.id.listView1, 0); // the tyres
        app.waitFor(IL007aAimAddActivity.class);
        // The third row of the add screen leads to the number entry screen.
        app.clickItem(R.id.listView1, 2);
        app.waitFor(IL014bCommonNumActivity.class);
        // The number screen counts in hundreds of km: 120 × 100 = 12,000 km, the cycle the edit
        // screen is expected to show.
        app.type(R.id.edit1, "120");
        // The first Button02 confirms the number; the one on the add screen then saves the part.
        app.click(R.id.Button02);
        app.waitFor(IL007aAimAddActivity.class);
        app.click(R.id.Button02);
        app.waitFor(MaintenanceActivity.class);
        // The same MaintenanceActivity instance comes back to the top, so its blocker is waited on
        // again while it reloads.
        loaded(screen);
        clickRow(R.id.list_view_recommend, tire);
        loaded(app.waitFor(IL007bAimEditActivity.class));
        assertTrue(app.texts().toString(), app.texts().contains("12,000 kmごと"));
        app.back();
        app.waitFor(MaintenanceActivity.class);

        clickRow(R.id.list_view_recommend, "Dashcam SD card");
        IL007bAimEditActivity edit = app.waitFor(IL007bAimEditActivity.class);
        loaded(edit);
        app.click(R.id.btn_delete);
        // The positive button of the confirmation dialog carries out the deletion.
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        app.waitFor(MaintenanceActivity.class);
        loaded(screen);
        // The backend row is checked for this car first, then the list on screen.
        assertTrue(rows("userpart", "part_name", "Dashcam SD card").isEmpty());
        assertEquals(-1, indexOf(texts(screen.findViewById(R.id.list_view_recommend)), "Dashcam SD card"));
    }

    @Test
    public void noMoreThanTwentyOwnPartsCanBeAdded() {
        keep("userpart");
        MemberData data = data();
        // The loop adds 19 rows, numbered 2 to 20, to the sample data, so the car reaches the
        // limit named by the test.
        for (int i = 2; i <= 20; i++) {
            String id = data.nextId("userpart");
            data.setField("userpart", id, "product_own_id", CAR);
            // part_kbn and part_id run from 1002 to 1020, so no two of the added rows share an id.
            data.setField("userpart", id, "part_kbn", Integer.toString(1000 + i));
            data.setField("userpart", id, "part_id", Integer.toString(1000 + i));
            data.setField("userpart", id, "part_name", "Own part " + i);
            data.setField("userpart", id, "master_kbn", "2");
            data.setField("userpart", id, "shokai_koukan_nen", "1");
            data.setField("userpart", id, "validity", "1");
        }
        MaintenanceActivity screen = openMaintenance("j17-limit");
        app.click(R.id.radio_tab_recommend);
        app.click(R.id.add_button);
        // the add screen does not open: the member is told the limit instead
        assertTrue(app.top() instanceof MaintenanceActivity);
        // The limit message is matched through its string resource, not through a literal.
        assertTrue(app.texts().toString(), app.texts().contains(screen.getString(R.string.msg_il_019)));
    }

    // --- maintenance records -------------------------------------------------------------------------

    @Test
    public void maintenanceRecordIsSavedAgainFromItsEditScreen() {
        // The save below replaces the record's row, so the maint table is kept first.
        keep("maint");
        MaintenanceActivity screen = openMaintenance("j18");
        app.click(R.id.radio_tab_record);
        List<String> records = texts(screen.findViewById(R.id.list_view_record));
        assertTrue(records.toString(), indexOf(records, "Wiper blades") >= 0);

        clickRow(R.id.list_view_record, "Wiper blades");
        IL008bRecordEditActivity edit = app.waitFor(IL008bRecordEditActivity.class);
        loaded(edit);
        // the record's place: the member's own place (userplace 1)
        List<String> shown = rowTexts(edit.findViewById(R.id.listView1));
        assertTrue(shown.toString(), shown.contains("Quick Lube Gotanda"));
        // The id of the existing wiper record is read before the save, so a replacement can be
        // told apart from an update in place.
        String before = rows("maint", "part_kbn", "4").get(0).get("_id");
        // Button02 saves the record without any field changed.
        app.click(R.id.Button02);
        app.waitFor(MaintenanceActivity.class);
        loaded(screen);
        // the record was sent in place of the old one: same part, date and distance under a new number
        List<Map<String, String>> wipers = rows("maint", "part_kbn", "4");
        // A single row for the part means the old row was removed rather than left beside the new
        // one.
        assertEquals(1, wipers.size());
        assertFalse(before.equals(wipers.get(0).get("_id")));
        assertEquals("20260301", wipers.get(0).get("maintenance_date"));
        assertEquals("3", wipers.get(0).get("place_kbn"));
        assertEquals("1", wipers.get(0).get("point_num"));
    }

    // a parts purchase made with the record tab's 新規作成 (a part taken off again before saving) is listed there;
    // edited and saved again, the place-less record stays place-less
    @Test
    public void partsPurchaseFromTheRecordTabIsListedThereAndOpens() {
        // The purchase adds an expense row, which is put back when the test ends.
        keep("expense");
        MaintenanceActivity screen = openMaintenance("j18-new");
        app.click(R.id.radio_tab_record);
        app.click(R.id.new_create_button);
        app.waitFor(MyPageRecordControllerActivity.class);
        // addPart is the shared step that adds a part with its name and price to the record
        // screen.
        MyPageJobsTest.addPart(app, "Engine oil", "4400");
        MyPageJobsTest.addPart(app, "Wiper blades", "2600");
        ViewGroup parts = app.top().findViewById(R.id.parts_list);
        // Only the rendered children of the parts list are scanned; delete is tapped on the one
        // whose texts include the wiper blades.
        for (int i = 0; i < parts.getChildCount(); i++) {
            if (JobSteps.hasText(parts.getChildAt(i), "Wiper blades")) app.tap(parts.getChildAt(i).findViewById(R.id.btn_delete));
        }
        app.type(R.id.display_name_cell_value, "Parts shop");
        app.click(R.id.save_button);
        app.waitFor(MaintenanceActivity.class);
        loaded(screen);
        // The stored amount is 4400, the oil alone rather than 4400 + 2600 = 7000, so the removed
        // part was not counted.
        Map<String, String> stored = data().find("expense", "occurrence_name", "Parts shop");
        assertEquals("4400", stored.get("amount"));
        // No second part entry in the stored row shows that the removed part was not sent at all.
        assertFalse(stored.toString(), stored.containsKey("parts.2.part_name"));

        // The record is found by its amount, in the comma-grouped form the record list shows.
        clickRow(R.id.list_view_record, "4,400");
        app.waitFor(MyPageRecordControllerActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("Parts shop") && app.texts().contains("Engine oil"));
        assertFalse(app.texts().toString(), app.texts().contains("Wiper blades"));
        // change_mode switches the record screen into editing before it is saved again.
        app.click(R.id.change_mode);
        app.click(R.id.save_button);
        app.waitFor(MaintenanceActivity.class);
        stored = data().find("expense", "occurrence_name", "Parts shop");
        // getOrDefault accepts either a missing location key or an empty value.
        assertEquals(stored.toString(), "", stored.getOrDefault("location", ""));
    }

    // --- reservations --------------------------------------------------------------------------------

    @Test
    public void reservationIsPutInTheDeviceCalendarAndTheBookingPageOpensWithTheCarsKey() {
        // Sign-in waits until the provider and the permissions are in place, because the top
        // screen writes the reservation while it loads.
        start("j19");
        // the device's calendar (a host) with the member's own calendar; the member allowed the app to use it
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        // events is static and outlives each test, so it is emptied before the app writes into it.
        DeviceCalendar.events.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        app.signIn();
        // the top screen asks for the car's reservations (the booked visit, status 2) and writes them into the calendar
        waitUntil("the reservation in the calendar", () -> !DeviceCalendar.events.isEmpty());
        ContentValues event = DeviceCalendar.events.get(0);
        assertTrue(event.toString(), event.getAsString(CalendarContract.Events.TITLE).contains("Sample Dealer Shinagawa"));
        // The start time is read in the device's default time zone before its fields are compared.
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(2027, at.get(java.util.Calendar.YEAR));
        assertEquals(15, at.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(10, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.text_reservation_badge).getVisibility());

        app.clickText("整備予約");
        CarMaintenanceReservationWebActivity web = app.waitFor(CarMaintenanceReservationWebActivity.class);
        // The page is loaded after the screen starts, so the last loaded URL is polled until it is
        // set.
        waitUntil("the booking page", () -> shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
        // The key must be present and must not be the anonymous one, because this member allows
        // tracking.
        assertTrue(url, url.contains("vehicleKey="));
        assertFalse(url, url.contains("vehicleKey=anonymous"));
        assertTrue(url, url.contains("product_own_id=" + CAR));
    }

    @Test
    public void bookingPageIsOpenedAnonymouslyWithoutTrackingConsent() {
        // set() changes the member's tracking flag before sign-in and restores the old value in
        // finish().
        start("j19-anonymous");
        set("member.tracking_allowed", "0");
        app.signIn();
        app.clickText("整備予約");
        CarMaintenanceReservationWebActivity web = app.waitFor(CarMaintenanceReservationWebActivity.class);
        waitUntil("the booking page", () -> shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(url, url.contains("vehicleKey=anonymous"));
    }

    /** The device's calendar provider (a host), as far as the app uses it: one own calendar and its events. */
    public static final class DeviceCalendar extends ContentProvider {
        /**
         * Static so that the test can read what any provider instance stored; an event's id is its
         * position plus one.
         */
        static final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the columns the caller asks for are returned, and they come back in the order
            // it asks for them.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A calendars query always answers with the one own calendar; a requested column the
            // map does not hold comes back as null.
            if (uri.getPath().startsWith("/calendars")) {
                Map<String, Object> own = Map.of(CalendarContract.Calendars._ID, 1L, CalendarContract.Calendars.ACCOUNT_NAME, AppDriver.LOGIN_ID,
                        CalendarContract.Calendars.ACCOUNT_TYPE, "com.google", CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Member",
                        CalendarContract.Calendars.OWNER_ACCOUNT, AppDriver.LOGIN_ID, CalendarContract.Calendars.SYNC_EVENTS, 1,
                        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, "700");
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) row[i] = own.get(projection[i]);
                cursor.addRow(row);
                return cursor;
            }
            // With no selection arguments every event is returned; otherwise the three arguments
            // are compared as strings against calendar_id, title and dtstart.
            for (int i = 0; i < events.size(); i++) {
                ContentValues e = events.get(i);
                // (calendar_id = ?) AND (title = ?) AND (dtstart = ?)
                if (args != null && !(args[0].equals(e.getAsString("calendar_id")) && args[1].equals(e.getAsString("title"))
                        && args[2].equals(e.getAsString("dtstart")))) continue;
                Object[] row = new Object[projection.length];
                // _id is made from the list position, e.g. the event at index 0 is reported with
                // id 1, matching the id insert returned for it.
                for (int c = 0; c < projection.length; c++) row[c] = "_id".equals(projection[c]) ? i + 1 : e.get(projection[c]);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy is stored, and the new size becomes the id, so the first insert returns an id
            // of 1.
            events.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // The id minus one is the list index; the count returned is always one.
            events.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Clearing the values, instead of removing the entry, keeps every later event at the
            // index its id points to.
            events.get((int) ContentUris.parseId(uri) - 1).clear();
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    // --- refuels -------------------------------------------------------------------------------------

    @Test
    public void refuelListShowsTheYearsRefuelsAndANewRefuelIsStored() {
        keep("expense");
        keep("kyuuyu");
        start("j20").signIn();
        app.clickText("給油記録");
        IL005LubListActivity list = app.waitFor(IL005LubListActivity.class);
        // The count includes month heading rows, so at least four rows are waited for before
        // anything is read.
        waitUntil("the refuels", () -> ((AdapterView<?>) list.findViewById(R.id.listView1)).getCount() >= 4);
        String shown = String.join("\n", app.texts());
        assertTrue(shown, shown.contains("2026"));
        // a sample refuel (the newest, under its month's heading) opens its record
        app.clickItem(R.id.listView1, 1);
        // The record screen has to show the refuel's distance, written without a separator.
        assertTrue(app.texts().toString(), app.waitFor(MyPageRecordControllerActivity.class) != null && app.texts().contains("24010km"));
        app.back();

        app.click(R.id.new_fuel);
        app.waitFor(MyPageRecordControllerActivity.class);
        app.type(R.id.price_cell_value, "5000");
        app.type(R.id.refuel_amount_cell_value, "27.5"); // litres no sample refuel has
        app.click(R.id.save_button);
        app.waitFor(IL005LubListActivity.class);
        // The litres are unique to this refuel, so they alone find the stored row.
        List<Map<String, String>> stored = rows("expense", "kyuuyu_ryou", "27.5");
        assertEquals(stored.toString(), 1, stored.size());
        assertEquals("5000", stored.get(0).get("amount"));
        // the list shows it too (the backend's refuelling log holds it)
        waitUntil("the new refuel in the list", () -> rowTexts(list.findViewById(R.id.listView1)).stream().anyMatch(t -> t.contains("5,000")));

        // a refuel without a price is stored and listed as well
        app.click(R.id.new_fuel);
        app.waitFor(MyPageRecordControllerActivity.class);
        app.type(R.id.refuel_amount_cell_value, "31.5");
        app.click(R.id.save_button);
        app.waitFor(IL005LubListActivity.class);
        stored = rows("expense", "kyuuyu_ryou", "31.5");
        assertEquals(stored.toString(), 1, stored.size());
        // With no price typed, the stored row has no amount at all.
        assertEquals(null, stored.get(0).get("amount"));
        // The litres are listed with two decimals and an L.
        waitUntil("the refuel without a price in the list", () -> rowTexts(list.findViewById(R.id.listView1)).stream().anyMatch(t -> t.contains("31.50L")));
    }

    // A refuel's memo comes down on its record, not in its full-tank flag
    @Test
    public void aRefuelsMemoIsDownloadedWithIt() throws Exception {
        set("kyuuyu.1.memo_cont", "Highway");
        // The memo is set through set() before sign-in, and it is restored when the test ends.
        start("j20-memo").signIn();
        StandInSession answer = new StandInSession();
        // The downloader is run directly against the top screen, not through any screen's list.
        TaldevoFuelInformationDownloader refuels = new TaldevoFuelInformationDownloader(app.top());
        refuels.addManagerListener(answer);
        refuels.start();
        // await() blocks until the listener receives the finished downloader.
        List<TaldevoFuelInformation> list = answer.<TaldevoFuelInformationDownloader>await().getFuelList();
        // The refuel with seq 1 is the one whose memo was set above.
        assertEquals("Highway", list.stream().filter(f -> "1".equals(f.getKyuuyuSeq())).findFirst().get().getMemoCont());
    }

    // --- fuel economy --------------------------------------------------------------------------------

    @Test
    public void fuelEconomyShowsEachRefuelsEconomy() {
        start("j21").signIn();
        app.clickText("燃費履歴");
        IL010MileageLubActivity screen = app.waitFor(IL010MileageLubActivity.class);
        loaded(screen);
        // The list is polled until at least three rows have been filled in.
        waitUntil("the refuels' economy", () -> ((AdapterView<?>) screen.findViewById(R.id.listView1)).getCount() >= 3);
        String shown = String.join("\n", rowTexts(screen.findViewById(R.id.listView1)));
        // 22990 - 22450 km on 31.0 l
        assertTrue(shown, shown.contains("17.4"));
    }

    // --- drive note ----------------------------------------------------------------------------------

    @Test
    public void driveNoteOpensForAnEcoAssistCar() {
        // the member's third car: a compatible car whose navi reports the eco-assist function over its CAN link
        start("j22").signIn();
        // swipeToCar pages the car pager to the third car's id.
        SpotJobsTest.swipeToCar(app, app.top().findViewById(R.id.my_car_pager), "PO0000000103");
        // The drive note button is waited for, because it is shown only once that car's data is
        // in.
        SpotJobsTest.waitForText(app, "ドライブノート");
        app.clickText("ドライブノート");
        DriveNoteActivity web = app.waitFor(DriveNoteActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("drivenote"));
    }

    // --- helpers -------------------------------------------------------------------------------------

    /** From the launcher through the sign-in to the top screen's maintenance (整備記録), its data loaded. */
    private MaintenanceActivity openMaintenance(String name) {
        // Each call starts a new driver under the given label, so one call per test.
        start(name).signIn();
        app.clickText("整備記録");
        MaintenanceActivity screen = app.waitFor(MaintenanceActivity.class);
        loaded(screen);
        return screen;
    }

    /**
     * A screen with no blocker view counts as loaded at once; otherwise this waits until the
     * blocker is unlocked.
     */
    private void loaded(android.app.Activity screen) {
        waitUntil("the screen's data", () -> {
            ProgressBlockerLayout blocker = screen.findViewById(R.id.blocker);
            return blocker == null || !blocker.isLock();
        });
    }

    /**
     * The shared wait is given this test's driver.
     */
    private void waitUntil(String what, BooleanSupplier done) {
        JobSteps.waitUntil(app, what, done);
    }

    /** Clicks the row of the list inside the given part of the screen that shows the text (also one out of sight). */
    private void clickRow(int partId, String text) {
        // The list is looked up inside the given part, because more than one part of the screen
        // holds a list with this same id.
        AdapterView<?> list = app.top().findViewById(partId).findViewById(R.id.listView1);
        for (int position = 0; position < list.getCount(); position++) {
            // getView is given no view to reuse, so each position is built fresh, including rows
            // that are scrolled out of sight.
            if (texts(list.getAdapter().getView(position, null, list)).stream().anyMatch(t -> t.contains(text))) {
                app.clickItem(list, position);
                return;
            }
        }
        // On failure, the message lists every row's texts.
        throw new AssertionError("no row \"" + text + "\" in " + rowTexts(list));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view, or one that is not visible, adds nothing, and neither do its children.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        // TextViews with empty text are skipped, so blank labels never take a place in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts of every row of a list, also of those scrolled out of sight. */
    private static List<String> rowTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    private static int indexOf(List<String> texts, String part) {
        // The match is on a substring, and the first hit wins.
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).contains(part)) return i;
        return -1;
    }

    private static List<Map<String, String>> rows(String table, String field, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : StandInBackend.data().rows(table)) {
            // Rows with no product_own_id are kept as well, so tables not tied to a car still
            // match.
            if (value.equals(r.get(field)) && (r.get("product_own_id") == null || CAR.equals(r.get("product_own_id")))) out.add(r);
        }
        return out;
    }

    /** The backend's table is put back as it is now when the test ends. */
    private void keep(String table) {
        // JobSteps.keep takes a snapshot of the table now and returns the action that writes it
        // back.
        restore.add(JobSteps.keep(data(), table));
    }

    private void set(String key, String value) {
        // setData returns the previous value, which the undo writes back in finish().
        String before = setData(key, value);
        restore.add(() -> setData(key, before));
    }

    // A stored refuel with a price but no litres (the backend answers null) is listed with its price
    @Test
    public void aStoredRefuelWithAPriceButNoLitresIsListed() {
        set("kyuuyu.1.kyuuyu_ryou", "");
        // The litres are emptied before sign-in, so the list loads the refuel without them.
        start("j20-no-litres").signIn();
        app.clickText("給油記録");
        IL005LubListActivity list = app.waitFor(IL005LubListActivity.class);
        // The refuel is found by its price, in the comma-grouped form the list shows.
        waitUntil("the refuel without litres in the list", () -> rowTexts(list.findViewById(R.id.listView1)).stream().anyMatch(t -> t.contains("5,185")));
    }
}
