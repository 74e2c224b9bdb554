package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.keep;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.pressBack;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitText;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ViewFlipper;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import java.io.File;
import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV001aMyCarInfomationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002aSettingTimerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002bChargeTimerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002cAirconTimerActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV002dAirconHolidaySettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004aInfoActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004bInfoDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.EV004cNoticeSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.widget.inflater.DtoEVInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

// EV status and remote start, charge timer, air-con timer and holidays, EV notices.
// The EV screens open only for a compatible car of power plant 5 and model ZAA-ZA2: each test makes the member's
// selected (first) car such an EV in the backend, with the EV data of the sample EV, and puts the data back after.
@RunWith(RobolectricTestRunner.class)
public class EvJobsTest {
    /** A folder for screenshots of the screens reached (null: none). */
    private static final File SHOTS = null;

    /** The member's first car (the one selected after sign-in) becomes an EV; returns what puts the data back. */
    private static Runnable firstCarIsAnEv(MemberData data) {
        Runnable restore = keep(data, "car", "ev", "ev_command");
        data.set("car.1.powerplant_kbn", "5");
        data.set("car.1.car_katasiki", "ZAA-ZA2");
        data.set("car.1.division", "2");
        data.set("car.1.tcu_type", "1");
        data.set("ev.1.product_own_id", data.get("car.1.product_own_id"));
        // the car last reported its state a few minutes ago (older data makes the screen warn first)
        String now = java.time.LocalDateTime.now().minusMinutes(5).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        data.set("ev.1.data_time", now);
        data.set("ev.1.upd", now);
        return restore;
    }

    /** What a test does with the app and the backend's data while the member's first car is an EV. */
    private interface EvSteps {
        void run(AppDriver app, MemberData data);
    }

    /** Runs the steps while the member's first car is an EV, and puts the data back after. */
    private static void withEv(EvSteps steps) {
        AppDriver app = new AppDriver(SHOTS);
        MemberData data = StandInBackend.data();
        Runnable restore = firstCarIsAnEv(data);
        try {
            steps.run(app, data);
        } finally {
            restore.run();
        }
    }

    /** Sign-in and open the EV's car screen from the top screen ("vehicle handling"). */
    private static EV001aMyCarInfomationActivity openEv(AppDriver app) {
        app.signIn();
        app.clickText("車両取扱説明");
        EV001aMyCarInfomationActivity ev = app.waitFor(EV001aMyCarInfomationActivity.class);
        waitUntil(app, "loaded the car's state", () -> ev.findViewById(R.id.MainLayout).getVisibility() == android.view.View.VISIBLE);
        return ev;
    }

    // The EV screen shows the car's battery, range, temperature and charge timer from the backend; switching charging
    // on (confirmed) sends the remote command, which the car carries out and reports back.
    @Test
    public void evScreenShowsTheCarAndRemoteStartsCharging() {
        withEv((app, data) -> {
            EV001aMyCarInfomationActivity ev = openEv(app);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("62", "148", "18", "23:00〜6:00")));
            SwitchCompat charge = ev.findViewById(R.id.ChargeTglBtn);
            assertFalse(charge.isChecked());
            app.click(R.id.ChargeTglBtn);
            assertTrue(app.texts().contains("充電を開始します。よろしいですか？"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitText(app, "リモート操作を受け付けました。");
            assertEquals("1", data.get("ev.1.charging"));
            assertEquals("start_charge", last(data, "ev_command").get("req_type"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitUntil(app, "showed the car charging", () -> charge.isChecked() && charge.isEnabled());
        });
    }

    // Remote start, error answer: a car that cannot charge (battery full) refuses the remote start; the app says the
    // request failed and the switch goes back off.
    @Test
    public void remoteChargingRefusedByTheCarTurnsTheSwitchBack() {
        withEv((app, data) -> {
            data.set("ev.1.battery", "100");
            EV001aMyCarInfomationActivity ev = openEv(app);
            SwitchCompat charge = ev.findViewById(R.id.ChargeTglBtn);
            app.click(R.id.ChargeTglBtn);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitText(app, "リクエストの送信に失敗しました。");
            assertEquals("NG", last(data, "ev_command").get("result"));
            assertEquals("0", data.get("ev.1.charging"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitUntil(app, "turned the switch back off", () -> !charge.isChecked());
        });
    }

    // The charge timer (timer → charge timer) opens set up with the car's timer (23:00 until 6:00); the user sets a new
    // start time and full charge, the car takes the timer and the EV screen shows it.
    @Test
    public void chargeTimerIsSetOnTheCar() {
        withEv((app, data) -> {
            openEv(app);
            app.click(R.id.TimerSettingBtn);
            app.waitFor(EV002aSettingTimerActivity.class);
            app.clickItem(R.id.settingList, 0);
            app.waitFor(EV002bChargeTimerActivity.class);
            assertTrue(app.texts().contains("23:00"));
            app.clickItem(R.id.timerSettingList, 1);
            pickTime(app, 22, 30);
            app.clickItem(R.id.timerSettingList, 3);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("22:30", "満充電まで")));
            app.click(R.id.decideButton);
            waitText(app, "リクエストを送信しました。");
            assertEquals("charge_timer", last(data, "ev_command").get("req_type"));
            assertEquals("2230", data.get("ev.1.timer1_start"));
            assertEquals("0", data.get("ev.1.timer1_mode"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(EV001aMyCarInfomationActivity.class);
            waitText(app, "22:30〜満充電");
        });
    }

    // A timer-list row whose item asks for a gradation background shows the gradation, not plain gray
    @Test
    public void aTimerRowKeepsTheGradationItsItemAsksFor() {
        withEv((app, data) -> {
            openEv(app);
            app.click(R.id.TimerSettingBtn);
            ListView list = app.waitFor(EV002aSettingTimerActivity.class).findViewById(R.id.settingList);
            ((DtoEVInflater) list.getAdapter().getItem(0)).setBack_color(R.color.COLOR_gradation_black);
            android.view.View row = list.getAdapter().getView(0, null, list);
            assertTrue(String.valueOf(row.getBackground()), row.getBackground() instanceof android.graphics.drawable.GradientDrawable);
        });
    }

    // The air-con timer (timer → air-con timer) shows the car's weekday timer; the user makes Friday a holiday (holiday
    // setting) and sets the holiday timer; the car takes the timer with its holidays.
    @Test
    public void airconTimerWithHolidaysIsSetOnTheCar() {
        withEv((app, data) -> {
            openEv(app);
            app.click(R.id.TimerSettingBtn);
            app.waitFor(EV002aSettingTimerActivity.class);
            app.clickItem(R.id.settingList, 1);
            app.waitFor(EV002cAirconTimerActivity.class);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("7:30", "　月,火,水,木,金")));
            app.click(R.id.holidaySettingButton);
            app.waitFor(EV002dAirconHolidaySettingActivity.class);
            app.clickItem(R.id.weeks_List, 4);
            app.click(R.id.decide_Button);
            app.waitFor(EV002cAirconTimerActivity.class);
            assertTrue(app.texts().toString(), app.texts().contains("　月,火,水,木"));
            app.clickItem(R.id.weekdayTimerSettingList, 1);
            TimePicker picker = findTimePicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            picker.setHour(9);
            picker.setMinute(30);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.click(R.id.decideButton);
            List<String> said = new java.util.ArrayList<>();
            for (int i = 0; i < 4 && !(app.top() instanceof EV001aMyCarInfomationActivity); i++) {
                waitUntil(app, "answered", () -> dialogShowing() || app.top() instanceof EV001aMyCarInfomationActivity);
                if (dialogShowing()) {
                    said.addAll(app.texts());
                    app.clickDialog(DialogInterface.BUTTON_POSITIVE);
                }
            }
            assertTrue(said.toString(), said.contains("エアコンタイマーを設定しました。"));
            assertEquals("acon_timer", last(data, "ev_command").get("req_type"));
            assertEquals("holiday", data.get("ev.1.acon_item_fri"));
            assertEquals("weekday", data.get("ev.1.acon_item_thu"));
            assertEquals("on", data.get("ev.1.acon_holiday_set"));
            assertEquals("0930", data.get("ev.1.acon_holiday_start"));
            // the EV screen shows the air-con timer the car now holds: weekdays 7:30, holidays 9:30
            waitText(app, "7:30(休日9:30)");
        });
    }

    // The EV notices (message) list the car's notices; one opens with its text (the detail hides its next / previous
    // buttons); in the notice settings (settings) the user has a remote-charge result also sent by mail, which the
    // backend keeps.
    @Test
    public void evNoticesOpenAndTheirDeliveryIsChanged() {
        withEv((app, data) -> {
            openEv(app);
            app.click(R.id.MessageBtn);
            app.waitFor(EV004aInfoActivity.class);
            waitText(app, "Air conditioning started");
            app.clickItem(R.id.ListView, 0);
            app.waitFor(EV004bInfoDetailActivity.class);
            assertTrue(app.texts().contains("The air conditioning of your City EV was started by the timer at 07:30."));
            pressBack(app);
            app.waitFor(EV004aInfoActivity.class);
            app.click(R.id.SetupBtn);
            app.waitFor(EV004cNoticeSettingActivity.class);
            waitText(app, "遠隔操作に関わるアプリ通知");
            // a tapped app-tab tick shows at once (the air-conditioning timer's result is not sent to the app yet)
            ListView apps = (ListView) ((ViewFlipper) app.top().findViewById(R.id.SettingViewFlipper)).getCurrentView();
            app.clickItem(apps, 5);
            assertTrue(((CheckBox) apps.getChildAt(5 - apps.getFirstVisiblePosition()).findViewById(R.id.Right_Outer_Check)).isChecked());
            app.click(R.id.MailButton);
            ListView mail = (ListView) ((ViewFlipper) app.top().findViewById(R.id.SettingViewFlipper)).getCurrentView();
            assertTrue(app.texts().contains("遠隔操作に関わるメール通知"));
            assertFalse("charging results are not mailed yet", ((DtoEVInflater) mail.getAdapter().getItem(1)).isRight_outer_check_on());
            app.clickItem(mail, 1);
            app.click(R.id.SetButton);
            app.waitFor(EV004aInfoActivity.class);
            assertEquals("on", data.get("ev.1.notice_rmt_charge_mail"));
            assertEquals("on", data.get("ev.1.notice_rmt_charge_apl"));
            assertEquals("off", data.get("ev.1.notice_rmt_acon_mail"));
        });
    }

    private static TimePicker findTimePicker(android.view.View v) {
        if (v instanceof TimePicker) return (TimePicker) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TimePicker t = findTimePicker(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    private static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** In the time picker showing, the user turns to the hour and minute and sets them. */
    private static void pickTime(AppDriver app, int hour, int minute) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.hourPicker)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.minutesPicker)).setValue(minute / 10);
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** The newest row of a backend table. */
    private static Map<String, String> last(MemberData data, String table) {
        List<Map<String, String>> rows = data.rows(table);
        return rows.get(rows.size() - 1);
    }
}
