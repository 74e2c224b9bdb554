package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.data;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.restoreRow;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.setData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL011cContactEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014cCommonStringActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014dCommonMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyDealerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyDealerListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotCategoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotDetailsActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotImportActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotMapActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotRegistrationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotSelectOwnActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MySpotTabActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.RemoteListActivity;
import jp.co.ralvivia.htc.hondatotalcare.jobs.DeviceHosts.MapHost;
import jp.ne.taldevo.framework.api.StandInSession;
import jp.ne.taldevo.framework.api.TaldevoGeocodeSearch;
import jp.ne.taldevo.framework.ui.inflater.DtoCommonInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import standin.backend.MemberData;

// The member's dealer, my spots and places sent to the car, from the top screen.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Sandbox.class, RealTabs.Tabs.class, RealTabs.Group.class})
public class SpotJobsTest {

    // Top "my dealer" → the car's dealer from the backend; the phone icon hands the number to the dialer; edit mode
    // stores a memo (IL014c) and a contact person (IL011c → IL014c) at the backend; the link to every dealer opens the
    // list of the member's dealers.
    @Test
    public void myDealerShowsTheCarsDealerDialsItAndStoresMemoAndContactPerson() throws Exception {
        MemberData data = data();
        String memo = data.get("dealer.1.memo");
        String tanto = data.get("dealer.1.tanto_name");
        AppDriver app = new AppDriver(null);
        try {
            signIn(app);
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

    // Top "my spot" → the tab screen loads the car's spots (url_carnavimaster + url_myspot_get): the list with the
    // count against the navi's maximum, the keyword search, the category tab, and the map tab, which puts a marker for
    // each spot on the map (the map is a host: MapHost hands the app its map).
    @Test
    public void mySpotTabsListSearchCategoriesAndMapTheCarsSpots() throws Exception {
        AppDriver app = new AppDriver(null);
        MySpotTabActivity tab = openMySpot(app, "Home");
        assertTrue(app.texts().toString(), app.texts().contains("4/200件(同期 2/100件)"));
        assertEquals(4, tab.getCurrentActivity().<AdapterView<?>>findViewById(R.id.myspot_list).getCount());

        search(app, tab.getCurrentActivity(), R.id.editText, "Noodle");
        assertEquals(1, tab.getCurrentActivity().<AdapterView<?>>findViewById(R.id.myspot_list).getCount());
        assertTrue(app.texts().contains("Noodle house"));
        search(app, tab.getCurrentActivity(), R.id.editText, "");
        assertEquals(4, tab.getCurrentActivity().<AdapterView<?>>findViewById(R.id.myspot_list).getCount());

        clickTab(app, tab, 1);
        assertTrue(tab.getCurrentActivity() instanceof MySpotCategoryActivity);
        waitForText(app, "Restaurants");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("未分類(1)", "Favourites(2)", "Restaurants(1)")));

        clickTab(app, tab, 2);
        assertTrue(tab.getCurrentActivity() instanceof MySpotMapActivity);
        MapHost.deliver(tab.getCurrentActivity());
        app.settle();
        List<String> titles = new java.util.ArrayList<>();
        for (com.google.android.gms.maps.model.MarkerOptions m : MapHost.markers) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.containsAll(List.of("Home", "Office", "Noodle house", "Lake view car park")));

        // a marker's info window opens that spot's details
        MapHost.tapInfoWindow("Office");
        app.waitFor(MySpotDetailsActivity.class);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Office", "03-0000-0002")));
    }

    // The map tab follows the device's location; it stops while the user is away from the app and follows it again
    // when the user comes back.
    @Test
    public void mySpotMapFollowsTheLocationAgainAfterComingBack() throws Exception {
        AppDriver app = new AppDriver(null);
        try {
            DeviceHosts.play();
            ShadowLocationManager gps = shadowOf(DeviceHosts.locationManager());
            gps.setLocationEnabled(true);
            gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            MySpotTabActivity tab = openMySpot(app, "Home");
            clickTab(app, tab, 2);
            assertTrue(tab.getCurrentActivity() instanceof MySpotMapActivity);
            assertFalse(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
            app.leaveAndComeBack(() -> assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()));
            assertFalse(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        } finally {
            DeviceHosts.reset();
        }
    }

    // List → a spot's details (phone, which its icon hands to the dialer, category, sync from the backend) → edit: a
    // new name is stored at the backend (url_myspot_edit); then a spot is deleted (url_myspot_del) after the
    // confirmation.
    @Test
    public void mySpotDetailsEditRenamesAndDeleteRemovesTheSpotAtTheBackend() throws Exception {
        MemberData data = data();
        List<Map<String, String>> categories = data.rows("myspot_category");
        String spare = data.nextId("myspot");
        for (String[] f : new String[][] {{"product_own_id", "PO0000000101"}, {"cat_id", "0"}, {"point_name", "Old car park"},
                {"lat", "35.5"}, {"lon", "139.5"}, {"addrs", "Somewhere"}, {"phone", ""}, {"sync_flg", "0"}}) {
            data.setField("myspot", spare, f[0], f[1]);
        }
        AppDriver app = new AppDriver(null);
        try {
            MySpotTabActivity tab = openMySpot(app, "Home");
            clickItem(app, tab.getCurrentActivity(), R.id.myspot_list, 1);
            app.waitFor(MySpotDetailsActivity.class);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Office", "03-0000-0002", "Favourites")));
            // the phone icon shows its word on its mark
            assertEquals("電話する", JobSteps.wordOn(app.top(), R.id.telicon));
            app.click(R.id.telicon); // the phone icon hands the number to the dialer
            assertEquals("tel:03-0000-0002", app.handedToHosts().get(app.handedToHosts().size() - 1).getDataString());

            app.click(R.id.btn_edit);
            MapHost.deliver(app.waitFor(MySpotEditActivity.class));
            app.click(R.id.spot_nm_cell);
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Office tower");
            app.click(R.id.Button02);
            app.waitFor(MySpotEditActivity.class);
            app.click(R.id.btn_registration);
            app.waitFor(MySpotDetailsActivity.class); // saved: back at the details
            assertEquals("Office tower", data.get("myspot.2.point_name"));
            assertTrue(app.texts().toString(), app.texts().contains("Office tower"));
            app.back();
            app.waitFor(MySpotTabActivity.class);
            waitForText(app, "Office tower");
            assertCategoriesStay(app, tab, data, categories); // the new name is no category
            clickTab(app, tab, 0);

            // delete a spot that is not the last (the details screen below is resumed once more on its position)
            clickItem(app, tab.getCurrentActivity(), R.id.myspot_list, 3);
            app.waitFor(MySpotDetailsActivity.class);
            assertTrue(app.texts().contains("Lake view car park"));
            app.click(R.id.btn_edit);
            MapHost.deliver(app.waitFor(MySpotEditActivity.class));
            app.click(R.id.btn_delete);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(MySpotTabActivity.class);
            assertEquals(null, data.get("myspot.4.point_name"));
            waitForText(app, "4/200件");
            assertEquals(4, tab.getCurrentActivity().<AdapterView<?>>findViewById(R.id.myspot_list).getCount());
        } finally {
            data.setField("myspot", "2", "point_name", "Office");
            data.deleteRow("myspot", spare);
            for (String[] f : new String[][] {{"product_own_id", "PO0000000101"}, {"cat_id", "0"}, {"point_name", "Lake view car park"},
                    {"lat", "35.498100"}, {"lon", "138.769600"}, {"addrs", "Fujikawaguchiko, Yamanashi"}, {"phone", ""}, {"sync_flg", "0"}}) {
                data.setField("myspot", "4", f[0], f[1]);
            }
        }
    }

    // A spot's details → tap on the map → send: "car navi" (offered when the car's navi takes posts and has no remote
    // control) sends the spot to the backend, which records the destination (url_destclip_reg); "pocket app" hands the
    // spot to the nav app.
    @Test
    public void sendASpotToTheCarNaviAndToTheNavApp() throws Exception {
        MemberData data = data();
        int clips = data.rows("clip").size();
        AppDriver app = new AppDriver(null);
        try {
            MySpotTabActivity tab = openMySpot(app, "Home");
            clickItem(app, tab.getCurrentActivity(), R.id.myspot_list, 1);
            app.waitFor(MySpotDetailsActivity.class);
            MapHost.deliver(app.top());
            app.settle();
            tapMap(app, new com.google.android.gms.maps.model.LatLng(35.658581, 139.745433));
            clickDialogItem(app, "カーナビに送信");
            waitForDialogText(app, "クリップ");
            assertTrue(app.texts().toString(), app.texts().contains("クリップしました。"));
            assertEquals(clips + 1, data.rows("clip").size());
            Map<String, String> clip = data.rows("clip").get(clips);
            assertEquals("Office", clip.get("name"));
            assertEquals("PO0000000101", clip.get("product_own_id"));

            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            tapMap(app, new com.google.android.gms.maps.model.LatLng(35.658581, 139.745433));
            int handed = app.handedToHosts().size();
            clickDialogItem(app, "ポケットアプリに送信");
            // the nav app is not installed here: the app hands the user to its store page
            assertEquals(app.top().getString(jp.ne.taldevo.framework.R.string.market_drivelocator),
                    app.handedToHosts().get(app.handedToHosts().size() - 1).getDataString());
        } finally {
            for (Map<String, String> c : data.rows("clip")) data.deleteRow("clip", c.get("_id"));
        }
    }

    // The category tab → edit: "add category" (IL014c) registers one at the backend (url_myspot_category_reg), tapping
    // it renames it (url_myspot_category_edit), its delete icon removes it after the confirmation
    // (url_myspot_category_del).
    @Test
    public void mySpotCategoriesAreAddedRenamedAndDeletedAtTheBackend() throws Exception {
        MemberData data = data();
        AppDriver app = new AppDriver(null);
        try {
            MySpotTabActivity tab = openMySpot(app, "Home");
            clickTab(app, tab, 1);
            waitForText(app, "Restaurants");
            app.click(R.id.btn_proc); // edit
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Favourites(2)", "Restaurants(1)", "カテゴリを追加")));
            AdapterView<?> list = tab.getCurrentActivity().findViewById(R.id.category_list);
            clickItem(app, tab.getCurrentActivity(), R.id.category_list, list.getCount() - 1);
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Parking");
            app.click(R.id.Button02);
            app.waitFor(MySpotTabActivity.class);
            waitForText(app, "Parking(0)");
            Map<String, String> added = data.find("myspot_category", "cat_name", "Parking");
            assertEquals("PO0000000101", added.get("product_own_id"));

            clickItem(app, tab.getCurrentActivity(), R.id.category_list, 2);
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Car parks");
            app.click(R.id.Button02);
            app.waitFor(MySpotTabActivity.class);
            waitForText(app, "Car parks(0)");
            assertEquals("Car parks", data.get("myspot_category." + added.get("_id") + ".cat_name"));

            list = tab.getCurrentActivity().findViewById(R.id.category_list);
            app.tap(list.getChildAt(2 - list.getFirstVisiblePosition()).findViewById(R.id.LeftEnd_Outer_Img)); // its delete icon
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitForText(app, "カテゴリを追加");
            long deadline = System.currentTimeMillis() + 20_000;
            while (data.get("myspot_category." + added.get("_id") + ".cat_name") != null && System.currentTimeMillis() < deadline) app.settle();
            assertEquals(null, data.get("myspot_category." + added.get("_id") + ".cat_name"));
            assertTrue(!app.texts().contains("Car parks(0)"));
        } finally {
            for (Map<String, String> c : data.rows("myspot_category")) {
                if (List.of("Parking", "Car parks").contains(c.get("cat_name"))) data.deleteRow("myspot_category", c.get("_id"));
            }
        }
    }

    // The list's add button (a new-ID member with three cars) → "import from another car" → pick the car → its spots
    // (url_myspot_get for that car) → pick one → import (url_myspot_import): the backend copies it to this car and the
    // list reloads with it.
    @Test
    public void importASpotFromTheMembersOtherCar() throws Exception {
        MemberData data = data();
        int before = data.rows("myspot").size();
        AppDriver app = new AppDriver(null);
        try {
            openMySpot(app, "Home");
            app.click(R.id.btn_proc); // add
            clickDialogItem(app, "他の車からインポート");
            app.waitFor(MySpotSelectOwnActivity.class);
            JobSteps.clickRow(app, R.id.listview, "City EV");
            app.waitFor(MySpotImportActivity.class);
            waitForText(app, "Quick charger Shinagawa");
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("City EV", "Charging spots")));
            app.clickItem(R.id.reg_list, 1); // row 0 is the category's header
            assertTrue(app.texts().toString(), app.texts().contains("1件選択中(全196件)"));
            app.click(R.id.btn_decision);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(MySpotTabActivity.class);
            waitForText(app, "5/200件");
            assertEquals(before + 1, data.rows("myspot").size());
            Map<String, String> copy = data.rows("myspot").get(before);
            assertEquals("Quick charger Shinagawa", copy.get("point_name"));
            assertEquals("PO0000000101", copy.get("product_own_id"));
        } finally {
            dropSpotsFrom(data, before);
        }
    }

    // On the top screen the user swipes to the car with remote control (its navi), whose top shows "destination send
    // history" → RemoteList: future and past course sets from the backend (url_remotelist_get) → a course's details →
    // delete after the confirmation (url_remotelist_del), and the list reloads without it.
    @Test
    public void destinationHistoryListsFutureAndPastCoursesAndDeletesOne() throws Exception {
        MemberData data = data();
        List<Map<String, String>> remotes = new java.util.ArrayList<>();
        for (Map<String, String> r : data.rows("remote")) remotes.add(new java.util.HashMap<>(r));
        List<Map<String, String>> points = new java.util.ArrayList<>();
        for (Map<String, String> r : data.rows("remote_point")) points.add(new java.util.HashMap<>(r));
        // one course ahead of today and one behind it, whenever the test runs
        java.time.LocalDateTime ahead = java.time.LocalDate.now().plusDays(4).atTime(8, 0);
        java.time.LocalDateTime behind = java.time.LocalDate.now().minusDays(36).atTime(7, 0);
        java.time.format.DateTimeFormatter stamp = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        java.time.format.DateTimeFormatter shown = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
        data.setField("remote", "1", "departure_date", ahead.format(stamp));
        data.setField("remote", "2", "departure_date", behind.format(stamp));
        AppDriver app = new AppDriver(null);
        try {
            IL004TopActivity top = app.signIn();
            androidx.viewpager2.widget.ViewPager2 cars = top.findViewById(R.id.my_car_pager);
            swipeToCar(app, cars, "PO0000000102"); // the top switches to the electric car
            waitForText(app, "目的地送信履歴");
            answerPrompt(app);
            app.clickText("目的地送信履歴");
            app.waitFor(RemoteListActivity.class);
            waitWhileText(app, "読み込み中");
            assertTrue(app.texts().toString(), app.texts().indexOf("目的地送信履歴") < app.texts().indexOf("今後の予定"));
            assertEquals("Yokohama Station|" + ahead.format(shown) + "\n", allRowTexts(app.top().findViewById(R.id.list)));
            app.click(R.id.btn_past);
            assertEquals("Lake view car park|" + behind.format(shown) + "\n", allRowTexts(app.top().findViewById(R.id.list)));
            app.click(R.id.btn_future);

            app.clickItem(R.id.list, 0);
            app.waitFor(RemoteDetailActivity.class);
            MapHost.deliver(app.top());
            app.settle();
            assertTrue(app.texts().toString(), app.texts().contains(ahead.format(shown)));
            app.click(R.id.btn_delete);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(RemoteListActivity.class);
            waitWhileText(app, "読み込み中");
            assertEquals(null, data.get("remote.1.command"));
            assertEquals("", allRowTexts(app.top().findViewById(R.id.list)));
            app.click(R.id.btn_past);
            assertEquals("Lake view car park|" + behind.format(shown) + "\n", allRowTexts(app.top().findViewById(R.id.list)));
        } finally {
            for (Map<String, String> r : remotes) restoreRow("remote", r);
            for (Map<String, String> r : points) restoreRow("remote_point", r);
        }
    }

    // The list's add button → "choose a place" → the registration opens the common map (IL014d): a keyword search is
    // geocoded by the backend (url_geocording), the place's address comes from its reverse geocoding
    // (url_reverse_geocording); "decide" hands the place back, and "register" stores the spot at the backend
    // (url_myspot_reg); the list reloads with it. The map is a host: MapHost hands the screens their map.
    @Test
    public void registerASpotFoundByKeywordOnTheMap() throws Exception {
        MemberData data = data();
        int before = data.rows("myspot").size();
        List<Map<String, String>> categories = data.rows("myspot_category");
        AppDriver app = new AppDriver(null);
        try {
            openMySpot(app, "Home");
            app.click(R.id.btn_proc); // add
            clickDialogItem(app, "地点を選択");
            app.waitFor(IL014dCommonMapActivity.class);
            MapHost.deliver(app.top());
            app.settle();
            search(app, app.top(), R.id.editText1, "Yokohama");
            waitForText(app, "Yokohama Station");
            app.clickText("OK"); // the notice that this test device has no Play services covers the screen
            app.click(R.id.Button02); // decide
            app.waitFor(MySpotRegistrationActivity.class);
            MapHost.deliver(app.top());
            app.settle();
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Yokohama Station", "2-16-1 Takashima, Nishi, Yokohama")));
            app.click(R.id.spot_nmliner); // the user names the spot
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Yokohama Station east");
            app.click(R.id.Button02);
            app.waitFor(MySpotRegistrationActivity.class);
            app.click(R.id.decision); // register
            app.waitFor(MySpotTabActivity.class);
            waitForText(app, "5/200件");
            assertEquals(before + 1, data.rows("myspot").size());
            Map<String, String> spot = data.rows("myspot").get(before);
            assertEquals("Yokohama Station east", spot.get("point_name"));
            assertEquals("2-16-1 Takashima, Nishi, Yokohama", spot.get("addrs"));
            assertEquals(35.465798, Double.parseDouble(spot.get("lat")), 1e-6);
            assertEquals(139.622314, Double.parseDouble(spot.get("lon")), 1e-6);
            assertEquals("PO0000000101", spot.get("product_own_id"));
            assertCategoriesStay(app, (MySpotTabActivity) app.top(), data, categories); // the spot's name is no category
        } finally {
            dropSpotsFrom(data, before);
        }
    }

    // The map's keyword search with the keyword alone: datum, unit and charset are optional request values
    @Test
    public void aKeywordAloneIsGeocoded() throws Exception {
        AppDriver app = new AppDriver(null);
        signIn(app);
        StandInSession answer = new StandInSession();
        TaldevoGeocodeSearch search = new TaldevoGeocodeSearch(app.top(), "Yokohama");
        search.addManagerListener(answer);
        search.start();
        assertEquals(0, answer.<TaldevoGeocodeSearch>await().getApiResultCode());
        assertTrue(search.getPoint().stream().anyMatch(p -> "Yokohama Station".equals(p.getName())));
    }

    // The add button's rule: a car whose navi holds no more spots (myspot_max_num of the navi master) gets the "too
    // many spots" message from the add button and no registration screen.
    @Test
    public void addingASpotBeyondTheNavisMaximumIsRefused() throws Exception {
        String max = setData("navi.1.myspot_max_num", "4");
        AppDriver app = new AppDriver(null);
        try {
            openMySpot(app, "4/4件");
            app.click(R.id.btn_proc); // add
            assertTrue(app.texts().toString(), app.texts().contains(app.top().getString(R.string.msg_err_totalpointover)));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.top() instanceof MySpotTabActivity);
        } finally {
            setData("navi.1.myspot_max_num", max);
        }
    }

    // --- helpers ---------------------------------------------------------------------------------

    /** Signs in to the top screen, then its "my spot" (the map's factories answering): the tab screen showing the text. */
    static MySpotTabActivity openMySpot(AppDriver app, String shown) throws Exception {
        signIn(app);
        RealTabs.install();
        MapHost.install();
        app.clickText("マイスポット");
        MySpotTabActivity tab = app.waitFor(MySpotTabActivity.class);
        waitForText(app, shown);
        return tab;
    }

    /** The category tab shows the car's categories, and the backend holds the same ones a while after. */
    static void assertCategoriesStay(AppDriver app, MySpotTabActivity tab, MemberData data, List<Map<String, String>> categories) {
        clickTab(app, tab, 1);
        waitForText(app, "Restaurants");
        for (long until = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < until; ) app.settle();
        assertEquals(categories, data.rows("myspot_category"));
    }

    /** The spots added at the backend after the first ones go again. */
    static void dropSpotsFrom(MemberData data, int before) {
        List<Map<String, String>> rows = data.rows("myspot");
        for (int k = before; k < rows.size(); k++) data.deleteRow("myspot", rows.get(k).get("_id"));
    }

    /** Signs in to the top screen, where the user answers the top screen's own prompt (calendar access). */
    static void signIn(AppDriver app) {
        app.signIn();
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) app.clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Swipes the top screen's car pager on (again if a swipe did not carry) until the top has switched to the car. */
    static void swipeToCar(AppDriver app, androidx.viewpager2.widget.ViewPager2 cars, String productOwnId) {
        for (int swipe = 0; swipe < 3; swipe++) {
            app.settle();
            if (cars.getScrollState() == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE) {
                cars.setCurrentItem(cars.getCurrentItem() + 1, true);
            }
            long deadline = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < deadline) {
                app.settle();
                if (productOwnId.equals(jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData.getInstance().getProductOwnId())) return;
            }
        }
        fail("the top screen never switched to " + productOwnId);
    }

    /** The user answers the top screen's own prompt (calendar access) when it shows. */
    static void answerPrompt(AppDriver app) {
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) app.clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Settles while a text (e.g. a loading note) shows. */
    static void waitWhileText(AppDriver app, String text) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            app.settle();
            if (app.texts().stream().noneMatch(t -> t.contains(text))) return;
        }
        fail("\"" + text + "\" still shows: " + app.texts());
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
        app.tap(row.findViewById(jp.ne.taldevo.framework.R.id.Right_Outer_Img));
    }

    /** Taps the top screen's map (a finger reaches it: shown on the screen with a size) at a point, and settles. */
    static void tapMap(AppDriver app, com.google.android.gms.maps.model.LatLng point) {
        View map = app.top().findViewById(R.id.map);
        assertTrue("the map is not on the screen", map.isShown() && map.getHeight() > 0 && map.getGlobalVisibleRect(new android.graphics.Rect()));
        MapHost.tapMap(point);
        app.settle();
    }

    /** Types a keyword into a field of a screen (e.g. a tab's) and presses the keyboard's search key. */
    static void search(AppDriver app, android.app.Activity screen, int fieldId, String text) {
        android.widget.TextView field = screen.findViewById(fieldId);
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** Taps a tab of a tab screen. */
    static void clickTab(AppDriver app, android.app.TabActivity tab, int index) {
        app.tap(tab.getTabWidget().getChildTabViewAt(index));
    }

    /** Clicks a list item on a given screen (a tab's activity, which the driver's top-screen lookups don't see into). */
    static void clickItem(AppDriver app, android.app.Activity screen, int listId, int position) {
        app.clickItem(screen.findViewById(listId), position);
    }

    /** Clicks the row of the list dialog showing now whose text is the given one. */
    static void clickDialogItem(AppDriver app, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String label = item instanceof DtoCommonInflater ? ((DtoCommonInflater) item).getLeft_first_line_text() : String.valueOf(item);
            if (text.equals(label)) {
                app.clickItem(list, i);
                return;
            }
        }
        fail("no \"" + text + "\" in the dialog");
    }

    /** Settles until a dialog shows a message holding the text. */
    static void waitForDialogText(AppDriver app, String text) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            app.settle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            if (m != null && m.getText().toString().contains(text)) return;
        }
        fail("no dialog with \"" + text + "\"");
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
