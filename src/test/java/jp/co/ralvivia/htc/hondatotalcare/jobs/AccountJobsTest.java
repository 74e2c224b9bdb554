package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;
import java.util.Map;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.AccountSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012bSettingInquiryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012fCopyrightActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012gSettingGroupActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014cCommonStringActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.InquiryFormActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.UserInfoWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014bCommonNumActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL018bOutOfVersionActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.local.SharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.test.platform.app.InstrumentationRegistry;

// The start's refusals (issue 9) and the account, car and app-settings jobs J05-J15 (issue 10), each from the launcher
// through the sign-in to the top screen and on through the screens the app opens, against the stand-in backend.
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void aWrongPasswordIsRefusedAndLeavesTheMemberAtTheSignIn() {
        AppDriver app = new AppDriver(null).password("not-the-password");
        app.launch();
        app.waitFor(IL002LoginActivity.class);
        app.click(R.id.button1);
        assertTrue(app.log().contains("sign-in page answered 200"));
        // the sign-in page stays in the browser; the member comes back to the app without signing in
        Activity waiting = app.top();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(waiting);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(waiting);
        app.settle();
        assertTrue(app.top() instanceof IL002LoginActivity);
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aVersionBelowTheMinimumOpensTheOutOfVersionScreen() {
        String min = data().get("app.min_version");
        data().set("app.min_version", "999.0.0");
        try {
            AppDriver app = new AppDriver(null);
            app.launch();
            app.waitFor(IL002LoginActivity.class);
            app.click(R.id.button1);
            app.waitFor(IL018bOutOfVersionActivity.class);
            assertEquals(List.of(data().get("app.out_of_version_message")), app.texts());
        } finally {
            data().set("app.min_version", min);
        }
    }

    @Test
    public void odometerCorrectionIsStoredAndShownOnTop() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        Map<String, String> car = data().car(LocalData.getInstance().getProductOwnId());
        String odometer = car.get("last_odometer");
        String setDate = car.get("last_odometer_setdate");
        try {
            app.click(R.id.img_chenge_ttl_distance);
            app.waitFor(IL014bCommonNumActivity.class);
            app.type(R.id.edit1, "24680");
            app.click(R.id.Button02);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(IL004TopActivity.class);
            assertEquals("24680.0", data().car(car.get("product_own_id")).get("last_odometer"));
            assertTrue(app.texts().contains("24,680.0km"));
        } finally {
            data().setField("car", car.get("_id"), "last_odometer", odometer);
            data().setField("car", car.get("_id"), "last_odometer_setdate", setDate);
        }
    }

    @Test
    public void choosingAnotherCarInTheAccountSettingsShowsItOnTop() {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        String before = LocalData.getInstance().getProductOwnId();
        try {
            clickRow(app, R.id.il012_list, str(LocalData.getInstance().isNewId() ? R.string.lbl_il_account_car_setting : R.string.lbl_il_account_setting));
            app.waitFor(AccountSettingActivity.class);
            Map<String, String> other = data().car("PO0000000101".equals(before) ? "PO0000000102" : "PO0000000101");
            clickRow(app, R.id.dtl_list, other.get("car_name"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(IL004TopActivity.class);
            assertEquals(other.get("product_own_id"), LocalData.getInstance().getProductOwnId());
            assertTrue(app.texts().contains(other.get("registration_number")));
        } finally {
            LocalData.getInstance().setProductOwnId(before);
            BaseApiManager.setProductOwnId(before);
        }
    }

    @Test
    public void logoutFromTheSettingsReturnsToTheSignIn() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_lbl_logout));
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        playBrowserSignOut(app);
        app.waitFor(IL002LoginActivity.class);
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void userInfoOpensTheMembersConfigPageThroughTheSignedInRedirect() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_user_service_setting));
        app.waitFor(UserInfoWebActivity.class);
        String[] entry = fetch(loadedUrl(app), "GET", null);
        assertEquals("302", entry[0]);
        assertEquals("/member/config/?smartp=1", entry[1]);
        assertEquals("200", fetch(SharedData.getInstance().getWebAppUrl() + entry[1], "GET", null)[0]);
        app.click(R.id.closeButton);
        app.waitFor(IL012SettingActivity.class);
    }

    @Test
    public void aNewNicknameIsStoredWithTheCar() {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        Map<String, String> car = data().car(LocalData.getInstance().getProductOwnId());
        String nickname = car.get("car_nickname");
        try {
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_top_setting));
            app.waitFor(IL012gSettingGroupActivity.class);
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_mycar_nickname));
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Weekend car");
            app.click(R.id.Button02);
            app.waitFor(IL012gSettingGroupActivity.class);
            for (int i = 0; i < 20 && app.texts().contains(str(R.string.msg_il_061)); i++) app.settle();
            assertEquals("Weekend car", data().car(car.get("product_own_id")).get("car_nickname"));
            assertTrue(app.texts().contains("Weekend car"));
        } finally {
            data().setField("car", car.get("_id"), "car_nickname", nickname);
        }
    }

    @Test
    public void notificationPermissionOpensTheSystemPageOfTheApp() {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_notification_permission));
        Intent handed = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, handed.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), handed.getDataString());
    }

    @Test
    public void theInquiryFormOpensTheMemberInquiryPage() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_app_explanation));
        app.waitFor(IL012gSettingGroupActivity.class);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_inquiry));
        app.waitFor(IL012bSettingInquiryActivity.class);
        assertTrue(app.texts().contains(str(R.string.lbl_htc_call_center_tel_no)));
        clickRow(app, R.id.setting_inquiry_list_view, str(R.string.ttl_inquiry_form));
        app.waitFor(InquiryFormActivity.class);
        String[] entry = fetch(loadedUrl(app), "GET", null);
        assertEquals(str(jp.ne.taldevo.framework.R.string.url_inquiry_form), entry[1]);
        assertEquals("200", fetch(SharedData.getInstance().getWebAppUrl() + entry[1], "GET", null)[0]);
    }

    @Test
    public void termsAndManualOpenInTheBrowserAndTheLicencesShow() {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_app_explanation));
        app.waitFor(IL012gSettingGroupActivity.class);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_agreement));
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_manual));
        List<Intent> hosts = app.handedToHosts();
        assertEquals(str(R.string.lbl_il_agreement_url), hosts.get(hosts.size() - 2).getDataString());
        assertEquals(str(jp.ne.taldevo.framework.R.string.lbl_url_internavilinc_manual), hosts.get(hosts.size() - 1).getDataString());
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_copyright));
        app.waitFor(IL012fCopyrightActivity.class);
        assertTrue(app.texts().contains(str(R.string.msg_il_copyright)));
    }
}
