package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageCreditInfoCooperationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageLoanContractionInfoActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPagePartsSelectActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordPlaceNewActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageScheduleMaintenanceLicenseActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageServiceDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense;
import jp.co.ralvivia.htc.hondatotalcare.widget.adapter.OccurrenceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// My page (top screen "マイページ") - running costs, expense records, loan / lease, finance link, car-life calendar,
// reminders, services; on the sample member's first car (member-services.properties).
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {
    private static final boolean SHOTS = Boolean.getBoolean("mypage.shots");

    private AppDriver myPage(String name) {
        return myPage(name, null);
    }

    private AppDriver myPage(String name, String car) {
        AppDriver app = new AppDriver(SHOTS ? new File("target/mypage-" + name) : null);
        IL004TopActivity top = app.signIn();
        if (car != null) SpotJobsTest.swipeToCar(app, top.findViewById(R.id.my_car_pager), car);
        app.clickText("マイページ");
        app.waitFor(MyPageActivity.class);
        // once per install the app explains that it will ask for the calendar; the user allows it
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        return app;
    }

    private static Map<String, String> expenseNamed(String name) {
        return data().find("expense", "occurrence_name", name);
    }

    // The expenditure tab shows this month's costs by kind from the member's records, the year view sums them (the
    // switch shows which view is chosen), and a kind's row opens its record list
    @Test
    public void runningCostsShowPerMonthAndYearAndAKindOpensItsRecords() {
        AppDriver app = myPage("j23");
        String month = new SimpleDateFormat("yyyy年MM月", Locale.JAPAN).format(new Date());
        List<String> texts = app.texts();
        // December: the monthly parking rent, the car loan instalment and the refuel of the 8th (5,066)
        assertTrue(texts.toString(), texts.contains(month + " 45,066円"));
        // the month's header reads its month and total: shown, with width
        ArrayList<View> header = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(header, month + " 45,066円", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(header.size() == 1 && header.get(0).isShown() && header.get(0).getWidth() > 0);
        assertTrue(texts.toString(), texts.contains("Parking") && texts.contains("12,000円"));
        assertTrue(texts.toString(), texts.contains("Credit") && texts.contains("28,000円"));

        app.click(R.id.button_year);
        texts = app.texts();
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(month.substring(0, 5) + " ")));
        // the chosen view of the 月別/年別 switch looks chosen
        MaterialButton byMonth = app.top().findViewById(R.id.button_month), byYear = app.top().findViewById(R.id.button_year);
        assertTrue(byYear.isChecked() && !byMonth.isChecked());
        assertNotEquals(byYear.getCurrentTextColor(), byMonth.getCurrentTextColor());
        // the yearly car tax: its repeat reads 毎年, not OFF
        app.clickText("Car tax");
        app.waitFor(MyPageRecordListActivity.class);
        app.clickText(month.substring(0, 5) + "05月 30,500円"); // the month opens to its records
        app.clickText("Car tax");
        app.waitFor(MyPageRecordControllerActivity.class);
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Car tax") && texts.contains("毎年") && !texts.contains("OFF"));
        app.back();
        app.waitFor(MyPageRecordListActivity.class);
        app.back();
        app.waitFor(MyPageActivity.class);

        app.click(R.id.button_month);
        assertNotEquals(byMonth.getCurrentTextColor(), byYear.getCurrentTextColor());
        app.clickText("Parking");
        app.waitFor(MyPageRecordListActivity.class);
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Home parking"));
    }

    // A month's row bound where an overdue credit row and then a trip-log refuel were shown reads like a fresh row:
    // the layout's amount color and size, no warning
    @Test
    public void aRowBoundWhereAnOverdueCreditRowWasReadsLikeAFreshRow() {
        AppDriver app = myPage("j23-recycled");
        RecyclerView list = app.top().findViewById(R.id.view_occurrerence);
        OccurrenceListAdapter adapter = new OccurrenceListAdapter(List.of(
                row(OccurrenceExpense.OccurrenceKbn.CREDIT, 1, false),
                row(OccurrenceExpense.OccurrenceKbn.GASOLINE, 0, true),
                row(OccurrenceExpense.OccurrenceKbn.PARKING, 0, false)));
        OccurrenceListAdapter.ViewHolder used = adapter.onCreateViewHolder(list, 1), fresh = adapter.onCreateViewHolder(list, 1);
        for (int i = 0; i < 3; i++) adapter.onBindViewHolder(used, i);
        adapter.onBindViewHolder(fresh, 2);
        assertEquals("12,000円", used.getAmountView().getText().toString());
        assertEquals(fresh.getAmountView().getCurrentTextColor(), used.getAmountView().getCurrentTextColor());
        assertEquals(fresh.getAmountView().getTextSize(), used.getAmountView().getTextSize(), 0f);
        assertEquals(View.GONE, used.getWarningView().getVisibility());
    }

    private static OccurrenceListAdapter.Item row(OccurrenceExpense.OccurrenceKbn kbn, int paymentHideFlg, boolean tripLog) {
        return new OccurrenceListAdapter.Item(true, true, OccurrenceListAdapter.ItemType.ROW, new Date(), 12000, kbn, kbn.name(),
                paymentHideFlg, tripLog, List.of());
    }

    // On the second car, with no finance account linked, the finance banner's text keeps clear of its close button; the
    // year view finishes loading and a kind's row opens its record list by touch
    @Test
    public void theSecondCarsYearViewLoadsAndAKindOpensItsRecords() {
        JobSteps.withData("credit.linked", "0", () -> {
            AppDriver app = myPage("j23-second-car", "PO0000000102");
            View text = app.top().findViewById(R.id.descriptionFinance), close = app.top().findViewById(R.id.btnCloseFinance);
            JobSteps.waitUntil(app, "the finance banner", text::isShown);
            int[] at = new int[2], closeAt = new int[2];
            text.getLocationOnScreen(at);
            close.getLocationOnScreen(closeAt);
            assertTrue(close.isShown() && at[0] + text.getWidth() <= closeAt[0]);
            app.click(R.id.button_year);
            app.clickText("Voluntary insurance");
            app.waitFor(MyPageRecordListActivity.class);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("任意保険", new SimpleDateFormat("yyyy年06月 64,800円", Locale.JAPAN).format(new Date()))));
        });
    }

    // A new car-wash expense is stored by the backend and shows in the month; opened from its record list it is changed
    // and then deleted
    @Test
    public void anExpenseIsRecordedEditedAndDeleted() {
        AppDriver app = myPage("j24");
        app.click(R.id.btnAdd);
        // a repeat ends in a month: its picker shows the year and the month, no day and no calendar
        app.clickItem(R.id.grid, 1); // 駐車場
        app.waitFor(MyPageRecordControllerActivity.class);
        app.click(R.id.repeat_cell);
        app.click(R.id.end_date_cell);
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
        java.util.function.Predicate<String> shown = part -> {
            View v = picker.findViewById(android.content.res.Resources.getSystem().getIdentifier(part, "id", "android"));
            return v != null && v.isShown() && v.getWidth() > 0;
        };
        assertTrue(shown.test("year") && shown.test("month") && !shown.test("day") && !shown.test("calendar_view"));
        app.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        app.back();
        app.clickItem(R.id.grid, 3); // 洗車
        app.waitFor(MyPageRecordControllerActivity.class);
        app.type(R.id.price_cell_value, "1800");
        app.type(R.id.display_name_cell_value, "Hand wash");
        app.click(R.id.save_button);
        app.waitFor(MyPageActivity.class);
        // the page is opened again (on a device the save's return makes a new one)
        app.back();
        app.clickText("マイページ");
        app.waitFor(MyPageActivity.class);
        Map<String, String> row = expenseNamed("Hand wash");
        assertNotNull(data().rows("expense").toString(), row);
        String id = row.get("_id");
        try {
            assertEquals("203", row.get("occurrence_kbn"));
            assertEquals("1800", row.get("amount"));
            assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(new Date()), row.get("payment_date"));
            assertTrue(app.texts().toString(), app.texts().contains("1,800円"));

            app.clickText("Car wash");
            app.waitFor(MyPageRecordListActivity.class);
            app.clickText("Hand wash");
            app.waitFor(MyPageRecordControllerActivity.class);
            app.click(R.id.change_mode); // edit
            app.type(R.id.price_cell_value, "2000");
            app.click(R.id.save_button);
            app.waitFor(MyPageRecordListActivity.class);
            assertEquals("2000", expenseNamed("Hand wash").get("amount"));

            app.clickText("Hand wash");
            app.waitFor(MyPageRecordControllerActivity.class);
            app.click(R.id.change_mode); // edit
            app.click(R.id.change_mode); // delete
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(MyPageRecordListActivity.class);
            assertNull(expenseNamed("Hand wash"));
        } finally {
            if (expenseNamed("Hand wash") != null) data().deleteRow("expense", id);
        }
    }

    // A parts purchase is recorded from My page's record entry with two parts; the backend holds both
    @Test
    public void aPartsPurchaseWithTwoPartsIsRecorded() {
        AppDriver app = partsEntry("j18");
        addPart(app, "Engine oil", "4400");
        addPart(app, "Wiper blades", "2600");
        assertTrue(app.texts().toString(), app.texts().contains("Engine oil") && app.texts().contains("Wiper blades"));
        app.type(R.id.display_name_cell_value, "Parts shop");
        app.click(R.id.save_button);
        app.waitFor(MyPageActivity.class);
        Map<String, String> row = expenseNamed("Parts shop");
        assertNotNull(data().rows("expense").toString(), row);
        try {
            assertEquals("7000", row.get("amount"));
            assertEquals("Engine oil", row.get("parts.1.part_name"));
            assertEquals("2600", row.get("parts.2.part_cost"));
        } finally {
            data().deleteRow("expense", row.get("_id"));
        }
    }

    /** My page's record entry, opened on a parts purchase. */
    private AppDriver partsEntry(String name) {
        AppDriver app = myPage(name);
        app.click(R.id.btnAdd);
        app.clickItem(R.id.grid, 2); // パーツ
        app.waitFor(MyPageRecordControllerActivity.class);
        return app;
    }

    static void addPart(AppDriver app, String name, String cost) {
        app.click(R.id.parts_add_cell);
        app.waitFor(MyPagePartsSelectActivity.class);
        app.click(R.id.panel_part);
        app.clickText(name);
        app.type(R.id.text_amount, cost);
        app.click(R.id.btn_decision);
        app.waitFor(MyPageRecordControllerActivity.class);
    }

    // A place name typed on the map-place screen (record → place → 地図上で選択) is kept by its row, so the row shows it
    // again when it is bound anew (scrolled back into view)
    @Test
    public void aPlaceNameTypedOnTheMapPlaceScreenIsKeptByItsRow() {
        AppDriver app = myPage("j24c");
        app.click(R.id.btnAdd);
        app.clickItem(R.id.grid, 3); // 洗車
        app.waitFor(MyPageRecordControllerActivity.class);
        app.click(R.id.place_cell);
        app.clickItem(R.id.listView1, 0); // 地図上で選択
        app.waitFor(MyPageRecordPlaceNewActivity.class);
        app.type(jp.ne.taldevo.framework.R.id.input, "Corner wash");
        ListView list = app.top().findViewById(R.id.listView1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Corner wash", ((TextView) row.findViewById(jp.ne.taldevo.framework.R.id.input)).getText().toString());
    }

    // A record without its amount is not saved; the user is told what is missing
    @Test
    public void anExpenseWithoutAnAmountIsRefused() {
        AppDriver app = myPage("j24b");
        int before = data().rows("expense").size();
        app.click(R.id.btnAdd);
        app.clickItem(R.id.grid, 3); // 洗車
        app.waitFor(MyPageRecordControllerActivity.class);
        app.click(R.id.save_button);
        assertTrue(app.texts().toString(), app.texts().contains("金額を入力してください。"));
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.top() instanceof MyPageRecordControllerActivity);
        assertEquals(before, data().rows("expense").size());
    }

    // The car-loan row opens the loan contract with the balance and instalments the finance backend holds
    @Test
    public void theCreditRowOpensTheLoanContract() {
        AppDriver app = myPage("j25");
        app.clickText("Credit");
        app.waitFor(MyPageLoanContractionInfoActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("ローン契約情報") && texts.contains("196,000円"));
        assertTrue(texts.toString(), texts.contains("28,000円"));
    }

    // The calendar (from next month on) marks the days with payments; a day lists them and an entry opens the record
    @Test
    public void theCalendarListsADaysPaymentsAndOpensTheRecord() {
        AppDriver app = myPage("j27");
        JobSteps.openTab(app, R.id.pager, "スケジュール");
        // the calendar starts with next month; the parking rent is paid on the 27th
        java.util.Calendar day = java.util.Calendar.getInstance(Locale.JAPAN);
        day.add(java.util.Calendar.MONTH, 1);
        day.set(java.util.Calendar.DAY_OF_MONTH, 27);
        clickCalendarDay(app, day);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Home parking"));
        app.clickText("Home parking");
        app.waitFor(MyPageRecordControllerActivity.class);
        texts = app.texts();
        // a monthly record: its repeat reads 毎月, not OFF
        assertTrue(texts.toString(), texts.contains("Home parking") && texts.contains("毎月") && !texts.contains("OFF"));
    }

    // The service tab lists the member's contracts; road service shows its number and dials it, the inspection pack and
    // the tyre cover show their contracts; the voluntary insurance's phone is changed and stored as the car's
    // assistance memo
    @Test
    public void servicesShowRoadServiceAndTheInsurancePhoneIsChanged() {
        AppDriver app = myPage("j29");
        JobSteps.openTab(app, R.id.pager, "サービス");
        // the tab shows 読み込み中… until the member's contracts are in
        JobSteps.waitUntil(app, "the member's services", () -> app.texts().contains("Road assistance") && app.texts().contains("Inspection pack"));
        // a row reads its service's name, then its status and end date
        List<String> texts = app.texts();
        int row = texts.indexOf("Road assistance");
        assertEquals(List.of("Road assistance", "加入中", "2030/03/31"), texts.subList(row, row + 3));
        app.clickText("Road assistance");
        app.waitFor(MyPageServiceDetailActivity.class);
        assertTrue(app.texts().contains("0120-000-111"));
        app.click(R.id.panelTel);
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent dial = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0120-000-111", dial.getDataString());
        app.back();
        app.waitFor(MyPageActivity.class);
        app.clickText("Inspection pack");
        app.waitFor(MyPageServiceDetailActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("Three-year inspection pack"));
        app.back();
        app.waitFor(MyPageActivity.class);
        app.clickText("Tyre puncture cover");
        app.waitFor(MyPageServiceDetailActivity.class);
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("TP-000321"));
        // the cover's status is told in words
        assertEquals("In force", texts.get(texts.indexOf("保証状況") + 1));
        app.back();
        app.waitFor(MyPageActivity.class);

        Map<String, String> memo = data().find("urgentmemo", "memo_name", "Sample Insurance Co.");
        Map<String, String> before = new java.util.HashMap<>(memo);
        try {
            app.clickText("Voluntary insurance");
            app.waitFor(MyPageServiceDetailActivity.class);
            app.click(R.id.textEdit);
            app.type(R.id.textEditTel, "0120-999-888");
            app.click(R.id.buttonSave);
            app.waitFor(MyPageActivity.class);
            memo = data().find("urgentmemo", "memo_name", "Sample Insurance Co.");
            assertEquals("0120-999-888", memo.get("phone"));
            assertEquals("2", memo.get("memo_kbn"));
            assertEquals("PO0000000101", memo.get("product_own_id"));
            // the rest of the memo stays, and the detail shows the phone the member saved
            for (String f : new String[] {"memo", "remind_date", "navi_sync_flg"}) assertEquals(f, before.get(f), memo.get(f));
            JobSteps.openTab(app, R.id.pager, "サービス");
            JobSteps.waitUntil(app, "the member's services", () -> app.texts().contains("Voluntary insurance"));
            app.clickText("Voluntary insurance");
            app.waitFor(MyPageServiceDetailActivity.class);
            assertTrue(app.texts().toString(), app.texts().contains("0120-999-888"));
        } finally {
            for (Map.Entry<String, String> e : before.entrySet()) {
                if (!e.getKey().equals("_id")) data().setField("urgentmemo", before.get("_id"), e.getKey(), e.getValue());
            }
        }
    }

    // The linked finance account's contract shows from My page's settings; the link is reset, and made again through
    // the finance site's page the app opens in the browser
    @Test
    public void theFinanceLinkIsResetAndMadeAgain() throws Exception {
        AppDriver app = myPage("j26");
        // the settings button is hidden while the month's costs load
        JobSteps.waitUntil(app, "the settings button", () -> app.top().findViewById(R.id.setting).isShown());
        app.click(R.id.setting);
        app.click(R.id.finance);
        app.waitFor(MyPageCreditInfoCooperationActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("ファイナンス情報の連携") && texts.contains("1,980,000円"));
        assertTrue(texts.toString(), texts.contains("L2-0200-41500-1000-01"));
        try {
            app.click(R.id.btn_reset_cooperation);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertEquals("0", data().get("credit.linked"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);

            app.back();
            app.waitFor(MyPageSettingActivity.class);
            app.click(R.id.finance);
            app.waitFor(MyPageCreditInfoCooperationActivity.class);
            app.click(R.id.btn_go);
            Intent page = app.handedToHosts().get(app.handedToHosts().size() - 1);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // the browser's part: the member opens the page, which links the account
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(page.getDataString()).openConnection();
            assertEquals(200, http.getResponseCode());
            http.getInputStream().readAllBytes();
            assertEquals("1", data().get("credit.linked"));
        } finally {
            data().set("credit.linked", "1");
        }
    }

    // The inspection / licence screen (from the calendar) lists the car's reminders; a reminder's cost is set and
    // stored
    @Test
    public void aReminderCostIsSetOnTheInspectionAndLicenceScreen() {
        AppDriver app = myPage("j28");
        JobSteps.openTab(app, R.id.pager, "スケジュール");
        app.click(R.id.btn_to_maintenance);
        app.waitFor(MyPageScheduleMaintenanceLicenseActivity.class);
        waitWhileLoading(app);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("法定点検") && texts.contains("車検") && texts.contains("免許"));
        assertTrue(texts.toString(), texts.contains("100,000円"));
        Map<String, String> row = data().find("schedule", "remind_name", "Legal inspection");
        try {
            app.clickItem(R.id.list_maintenance_license, 0); // legal inspection
            app.type(R.id.amount_value, "15000");
            app.click(R.id.btn_save);
            waitWhileLoading(app);
            assertEquals("15000", data().find("schedule", "_id", row.get("_id")).get("cost"));
            assertTrue(app.texts().toString(), app.texts().contains("15,000円"));
        } finally {
            data().setField("schedule", row.get("_id"), "cost", "");
        }
    }

    /** Settles until the screen's loading indicator is gone (the reminders come from the backend). */
    private static void waitWhileLoading(AppDriver app) {
        for (int i = 0; i < 20 && app.texts().contains("読み込み中…"); i++) app.settle();
    }

    /** Taps a day of the calendar's month page that shows it (its cells hold their dates). */
    private static void clickCalendarDay(AppDriver app, java.util.Calendar day) {
        View pager = app.top().findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
        List<GridView> grids = new ArrayList<>();
        collect(pager, GridView.class, grids);
        java.util.Calendar cell = java.util.Calendar.getInstance();
        for (GridView grid : grids) {
            for (int i = 0; i < grid.getCount(); i++) {
                Object item = grid.getItemAtPosition(i);
                if (!(item instanceof Date)) continue;
                cell.setTime((Date) item);
                if (cell.get(java.util.Calendar.YEAR) != day.get(java.util.Calendar.YEAR)
                        || cell.get(java.util.Calendar.DAY_OF_YEAR) != day.get(java.util.Calendar.DAY_OF_YEAR)) continue;
                // the page of that month (a page also shows some days of the months around it, greyed)
                if (i < 7 && cell.get(java.util.Calendar.DAY_OF_MONTH) > 7) continue;
                if (i >= 28 && cell.get(java.util.Calendar.DAY_OF_MONTH) < 15) continue;
                app.clickItem(grid, i);
                return;
            }
        }
        throw new AssertionError("no day " + day.getTime() + " on the calendar");
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }

    // A part is opened and left unchanged; the next part added joins it instead of taking its place
    @Test
    public void aPartLeftUnchangedStaysWhenTheNextIsAdded() {
        AppDriver app = partsEntry("j18b");
        addPart(app, "Engine oil", "4400");
        app.clickText("Engine oil");
        app.waitFor(MyPagePartsSelectActivity.class);
        app.back();
        app.waitFor(MyPageRecordControllerActivity.class);
        addPart(app, "Wiper blades", "2600");
        assertTrue(app.texts().toString(), app.texts().contains("Engine oil") && app.texts().contains("Wiper blades"));
    }
}
