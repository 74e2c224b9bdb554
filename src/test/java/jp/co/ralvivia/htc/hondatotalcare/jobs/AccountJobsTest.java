/*
 * Drives the app end to end under Robolectric through AppDriver: each test builds a fresh driver,
 * launches from the launcher or signs in, then clicks, types and waits its way through screens,
 * checking both what the screens show and the rows the backend data holds afterwards. Helpers
 * imported statically from JobSteps (data, withData, setData, clickRow, fetch, restoreRow and
 * others) read and change that backend data and reach into lists and WebViews. Backend rows and
 * singletons such as LocalData, BaseApiManager, CommonData and ReAgreementTermsPref outlive a
 * single test in the JVM, so tests that change them put the earlier values back in finally blocks
 * or keep the change inside a withData call. WebView pages are not rendered: a test fetches the
 * URL the screen loaded, follows its answer by hand, then tells the screen with webNavigatesTo
 * which page was reached.
 */
package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.List;
import java.util.Map;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.Callback;
import com.auth0.android.result.Credentials;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.AccountSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.DeleteCarWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020MyCarImageSelActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL020aImageEditActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ReAgreementTermsWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012bSettingInquiryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012fCopyrightActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012gSettingGroupActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014cCommonStringActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.InquiryFormActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.UserInfoWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002LoginActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL002cInitilizePasswordActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL014bCommonNumActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL018bOutOfVersionActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.CommonData;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.util.LoginUtil;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

// The start's refusals and the account, car and app-settings jobs, each from the launcher through the sign-in to the
// top screen and on through the screens the app opens, against the stand-in backend.
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void aWrongPasswordIsRefusedAndLeavesTheMemberAtTheSignIn() {
        // The driver is given a password the test treats as wrong; the log line checked below only
        // shows that the sign-in page was served, not that the member got in.
        AppDriver app = new AppDriver(null).password("not-the-password");
        app.launch();
        app.waitFor(IL002LoginActivity.class);
        app.click(R.id.button1);
        assertTrue(app.log().contains("sign-in page answered 200"));
        // the sign-in page stays in the browser; the member comes back to the app without signing in
        Activity waiting = app.top();
        // Pausing and resuming the same activity reproduces a return from the browser with no
        // completed sign-in, so the sign-in screen's resume handling must keep the member where
        // they are.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(waiting);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(waiting);
        // settle lets work posted by the resume run before the top screen and the login state are
        // checked.
        app.settle();
        assertTrue(app.top() instanceof IL002LoginActivity);
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aVersionBelowTheMinimumOpensTheOutOfVersionScreen() {
        // With app.min_version set to 999.0.0 inside the lambda, the installed version must fall
        // below the minimum, so the start diverts after the sign-in button to the out-of-version
        // screen instead of the top.
        withData("app.min_version", "999.0.0", () -> {
            AppDriver app = new AppDriver(null);
            app.launch();
            app.waitFor(IL002LoginActivity.class);
            app.click(R.id.button1);
            app.waitFor(IL018bOutOfVersionActivity.class);
            // The screen must show exactly the text held under app.out_of_version_message in the
            // backend data.
            assertTrue(app.texts().contains(data().get("app.out_of_version_message")));
            // the update button opens the app's own page in the store
            app.click(R.id.buttonUpdate);
            assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                    handed(app, Intent.ACTION_VIEW).getDataString());
        });
    }

    // First-time set-up: a sign-in account not yet linked to the member data is linked by a car's frame number and the
    // member number's last 6 digits; the member accepts the sign-in's email as the new login ID
    @Test
    public void theFirstSignInLinksTheMemberAndTakesTheNewLoginId() {
        AppDriver app = new AppDriver(null);
        // The stored frame number is split on its hyphen because the set-up screen has separate
        // fields for the two halves; a value without a hyphen leaves only frame[0], and frame[1]
        // below throws an index error.
        String[] frame = data().car("PO0000000101").get("frame_number").split("-");
        String memberNo = data().get("member.member_no");
        // With member.linked at "0" the sign-in account counts as not yet linked, so button1 leads
        // to the first-time set-up screen rather than the splash.
        withData("member.linked", "0", () -> {
            app.launch();
            app.waitFor(IL002LoginActivity.class);
            app.click(R.id.button1);
            app.waitFor(IL002cInitilizePasswordActivity.class);
            app.type(R.id.edit_multi_line, frame[0]);
            app.type(R.id.edit_multi_line2, frame[1]);
            // Only the last 6 characters of the member number are typed: for a 10-digit number
            // substring(4) keeps digits 5 to 10; a number shorter than 6 would throw.
            app.type(R.id.edit_multi_line3, memberNo.substring(memberNo.length() - 6));
            app.click(R.id.il002c_button_next_page);
            // waitText waits for this exact formatted string, built from the masked second email
            // and the driver's LOGIN_ID, so any change to the masking or to the string's
            // placeholders stops the test here.
            waitText(app, str(R.string.il_002c_dialog_update_email, Utility.maskPartialEmail(data().get("mail.user_email2")), AppDriver.LOGIN_ID));
            app.clickText(str(R.string.lbl_il_yes));
            // declineNotices is used wherever the splash may offer unread notices before the given
            // screen is reached.
            app.declineNotices(IL004TopActivity.class);
            assertTrue(app.texts().contains(data().car(LocalData.getInstance().getProductOwnId()).get("registration_number")));
            // The link is checked on the backend as well, while still inside withData:
            // member.linked must now read "1".
            assertEquals("1", data().get("member.linked"));
        });
    }

    /**
     * 120000 ms is two minutes: this test signs in, then starts the app a second time and waits on
     * a token renewal from the sign-in service.
     */
    @Test(timeout = 120000)
    public void aStartAfterTheTokensExpiredRenewsThemAndReachesTheTop() throws Exception {
        AppDriver app = new AppDriver(null);
        app.signIn();
        // a later day's start: the tokens the sign-in stored, saved again by the app's credentials manager as expired
        Context context = RuntimeEnvironment.getApplication();
        // The account is built by the app's own CIAMAuthenticate, so the manager here works with
        // the same account settings the app uses for its stored credentials.
        Auth0 account = new CIAMAuthenticate(context).getAccount();
        CredentialsManager manager = new CredentialsManager(new AuthenticationAPIClient(account), new SharedPreferencesStorage(context));
        Credentials signedIn = storedCredentials(manager);
        // The stored credentials are saved again unchanged except for the expiry, set to one hour
        // ago (now minus 3,600,000 ms), so the next start finds an expired access token next to
        // its refresh token.
        manager.saveCredentials(new Credentials(signedIn.getIdToken(), signedIn.getAccessToken(), signedIn.getType(),
                signedIn.getRefreshToken(), new Date(System.currentTimeMillis() - 3600_000), signedIn.getScope()));
        // A second driver starts the app fresh, as on a later day, without signing in again.
        AppDriver again = new AppDriver(null);
        again.launch();
        again.declineNotices(IL004TopActivity.class);
        assertTrue(again.texts().contains(data().car(LocalData.getInstance().getProductOwnId()).get("registration_number")));
        // the splash renewed them with the refresh token: the sign-in service issued the new access token
        Credentials renewed = storedCredentials(manager);
        // A new access token with an expiry in the future shows a renewal happened; userInfo then
        // asks the sign-in service whose token it is, and it must be the LOGIN_ID of the first
        // sign-in.
        assertFalse(signedIn.getAccessToken().equals(renewed.getAccessToken()));
        assertTrue(renewed.getExpiresAt().after(new Date()));
        assertEquals(AppDriver.LOGIN_ID, new AuthenticationAPIClient(account).userInfo(renewed.getAccessToken()).execute().getEmail());
    }

    /**
     * Turns the manager's callback into a blocking call: the future is completed on success or
     * completed exceptionally on failure, and get waits at most 30 seconds, so a callback that
     * never arrives fails with a TimeoutException instead of hanging, and a failure surfaces as an
     * ExecutionException around the CredentialsManagerException.
     */
    private static Credentials storedCredentials(CredentialsManager manager) throws Exception {
        CompletableFuture<Credentials> stored = new CompletableFuture<>();
        manager.getCredentials(new Callback<Credentials, CredentialsManagerException>() {
            @Override
            public void onSuccess(Credentials credentials) {
                stored.complete(credentials);
            }

            @Override
            public void onFailure(CredentialsManagerException error) {
                stored.completeExceptionally(error);
            }
        });
        return stored.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void odometerCorrectionIsStoredAndShownOnTop() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        // The current car's odometer and its set date are kept so the finally block can write the
        // backend row back for later tests in the same JVM.
        Map<String, String> car = data().car(LocalData.getInstance().getProductOwnId());
        String odometer = car.get("last_odometer");
        String setDate = car.get("last_odometer_setdate");
        try {
            app.click(R.id.img_chenge_ttl_distance);
            app.waitFor(IL014bCommonNumActivity.class);
            // 28760.5 is typed; the backend must keep the plain "28760.5" while the top screen
            // shows it with a thousands separator and unit as 28,760.5km.
            app.type(R.id.edit1, "28760.5");
            app.click(R.id.Button02);
            // The change is stored only after the confirmation dialog's positive button, which
            // also leads back to the top screen.
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(IL004TopActivity.class);
            assertEquals("28760.5", data().car(car.get("product_own_id")).get("last_odometer"));
            assertTrue(app.texts().contains("28,760.5km"));
        } finally {
            data().setField("car", car.get("_id"), "last_odometer", odometer);
            data().setField("car", car.get("_id"), "last_odometer_setdate", setDate);
        }
    }

    // a car with no severe-use conditions set (its severe column empty) still shows its data on top
    @Test
    public void aCarWithoutSevereConditionsIsShownOnTop() {
        // The value each setData call returns is kept at the matching index, so the finally loop
        // writes old[0] back to car.1.severe, old[1] to car.2.severe and old[2] to car.3.severe.
        String[] old = {setData("car.1.severe", ""), setData("car.2.severe", ""), setData("car.3.severe", "")};
        try {
            AppDriver app = new AppDriver(null);
            app.signIn();
            Map<String, String> car = data().car(LocalData.getInstance().getProductOwnId());
            assertTrue(app.texts().toString(), app.texts().contains(car.get("registration_number")));
            // Any text of digits, commas and dots ending in km counts as a shown distance, e.g.
            // 28,760.5km; the screen texts are the failure message so a failure lists what was
            // shown.
            assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.matches("[0-9,.]+km")));
        } finally {
            for (int i = 0; i < old.length; i++) setData("car." + (i + 1) + ".severe", old[i]);
        }
    }

    @Test
    public void choosingAnotherCarInTheAccountSettingsShowsItOnTop() {
        AppDriver app = new AppDriver(null);
        // signIn returns the top screen, whose pager and page dots are read directly below.
        IL004TopActivity top = app.signIn();
        String before = LocalData.getInstance().getProductOwnId();
        try {
            // a swipe on the car pager to the second car: its page dot is the checked one, the first's not
            SpotJobsTest.swipeToCar(app, top.findViewById(R.id.my_car_pager), "PO0000000102");
            TabLayout dots = top.findViewById(R.id.page_indicator);
            TabLayout.TabView first = dots.getTabAt(0).view, second = dots.getTabAt(1).view;
            assertTrue(second.isSelected() && !first.isSelected());
            // The selection state alone is checked above; drawing the indicator into a bitmap
            // checks that the two dots also look different, comparing the pixel at each dot's
            // horizontal middle on the row halfway down.
            Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
            dots.draw(new Canvas(drawn)); // each dot's art follows its state: the two differ at their middles
            int y = drawn.getHeight() / 2;
            assertTrue(drawn.getPixel(second.getLeft() + second.getWidth() / 2, y) != drawn.getPixel(first.getLeft() + first.getWidth() / 2, y));
            app.waitFor(IL004TopActivity.class);
            // closeStrayDialog clears a dialog the top screen may still show, so the click on the
            // settings button reaches the screen.
            closeStrayDialog(app);
            app.click(R.id.btn_setting);
            app.waitFor(IL012SettingActivity.class);
            // The account row's label depends on isNewId; accountRow below makes the same choice
            // for the other tests.
            clickRow(app, R.id.il012_list, str(LocalData.getInstance().isNewId() ? R.string.lbl_il_account_car_setting : R.string.lbl_il_account_setting));
            app.waitFor(AccountSettingActivity.class);
            Map<String, String> other = data().car("PO0000000101");
            clickRow(app, R.id.dtl_list, other.get("car_name"));
            // Choosing the other car asks for confirmation; the positive button makes it the car
            // in use and returns to the top.
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(IL004TopActivity.class);
            // The new car in use is checked both in LocalData and on the car pager, where the
            // other car's registration number must appear.
            assertEquals(other.get("product_own_id"), LocalData.getInstance().getProductOwnId());
            assertTrue(inCarPager(app.top(), other.get("registration_number")));
        } finally {
            // LocalData and BaseApiManager each hold the product own id, so both are set back to
            // the car in use before the test, or later tests in the JVM would start on the other
            // car.
            LocalData.getInstance().setProductOwnId(before);
            BaseApiManager.setProductOwnId(before);
        }
    }

    @Test
    public void logoutFromTheSettingsReturnsToTheSignIn() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_lbl_logout));
        // After the confirmation, browserSignsOut covers the browser side of the sign-out before
        // the sign-in screen is expected.
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
        browserSignsOut(app);
        app.waitFor(IL002LoginActivity.class);
        // Signing out must clear the login state, not only change screens.
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void userInfoOpensTheMembersConfigPageThroughTheSignedInRedirect() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_user_service_setting));
        app.waitFor(UserInfoWebActivity.class);
        // fetch returns an array whose first element is the status and second the redirect path;
        // the loaded entry URL must answer 302 to /member/config/?smartp=1, and that path under
        // the web app URL must answer 200.
        String[] entry = fetch(loadedUrl(app), "GET", null);
        assertEquals("302", entry[0]);
        assertEquals("/member/config/?smartp=1", entry[1]);
        assertEquals("200", fetch(SharedData.getInstance().getWebAppUrl() + entry[1], "GET", null)[0]);
        pressBack(app); // (the close button shows no word yet: webview_activity is not this area's layout)
        // Back from the web screen must land on the settings screen it was opened from.
        app.waitFor(IL012SettingActivity.class);
    }

    @Test
    public void aWithdrawalSignsOutOnceAndEndsAtTheSignIn() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_user_service_setting));
        app.waitFor(UserInfoWebActivity.class);
        // the member withdraws on the member pages; the WebView reaches the completion page
        webNavigatesTo(app, SharedData.getInstance().getWebAppUrl() + str(jp.ne.taldevo.framework.R.string.url_withdrawal));
        browserSignsOut(app);
        // Counts intents handed to other apps whose data path ends in /logout; String.valueOf
        // turns a null path into "null", so such intents are not counted and cause no exception.
        long logoutPages = app.handedToHosts().stream()
                .filter(i -> i.getData() != null && String.valueOf(i.getData().getPath()).endsWith("/logout")).count();
        // Exactly one logout page may be handed out: a withdrawal that signed out twice would give
        // a count of 2.
        assertEquals(1, logoutPages);
        app.waitFor(UserInfoWebActivity.class);
        pressBack(app); // (the screen's close button shows no word yet: webview_activity is not this area's layout)
        app.waitFor(IL002LoginActivity.class);
        assertFalse(LoginUtil.INSTANCE.isLogin(RuntimeEnvironment.getApplication()));
        // msg_il_061 must not be left on the sign-in screen after the withdrawal.
        assertFalse(app.texts().contains(str(R.string.msg_il_061)));
    }

    @Test
    public void aNewNicknameIsStoredWithTheCar() {
        AppDriver app = new AppDriver(null);
        app.signIn();
        // The odometer text on top is read before the nickname change so it can be compared after
        // the refresh below.
        String odometerOnTop = ((TextView) app.top().findViewById(R.id.text_total_distance)).getText().toString();
        closeStrayDialog(app);
        app.click(R.id.btn_setting);
        app.waitFor(IL012SettingActivity.class);
        // The row is copied into a HashMap before anything changes, and this copy is what
        // restoreRow writes back in finally.
        Map<String, String> car = new HashMap<>(data().car(LocalData.getInstance().getProductOwnId()));
        String nickname = car.get("car_nickname");
        try {
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_top_setting));
            app.waitFor(IL012gSettingGroupActivity.class);
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_mycar_nickname));
            app.waitFor(IL014cCommonStringActivity.class);
            app.type(R.id.edit_single_line, "Weekend car");
            app.click(R.id.Button02);
            app.waitFor(IL012gSettingGroupActivity.class);
            // Up to 20 settle rounds while msg_il_061 is shown; after 20 the test goes on and the
            // row click or the asserts fail instead.
            for (int i = 0; i < 20 && app.texts().contains(str(R.string.msg_il_061)); i++) app.settle();
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_nickname_expression)); // ニックネーム表示 ON
            assertEquals("Weekend car", data().car(car.get("product_own_id")).get("car_nickname"));
            assertTrue(app.texts().contains("Weekend car"));
            // the odometer the member set stays as it was, on the backend and on the top screen after a refresh
            assertEquals(car.get("last_odometer"), data().car(car.get("product_own_id")).get("last_odometer"));
            assertEquals(car.get("last_odometer_setdate"), data().car(car.get("product_own_id")).get("last_odometer_setdate"));
            pressBack(app);
            pressBack(app);
            app.waitFor(IL004TopActivity.class);
            // img_inforefresh reloads the top screen's data; waitUntil, labelled the refresh,
            // waits until msg_il_update_message is no longer shown before the odometer text is
            // compared.
            app.click(R.id.img_inforefresh);
            waitUntil(app, "the refresh", () -> !app.texts().contains(str(R.string.msg_il_update_message)));
            assertEquals(odometerOnTop, ((TextView) app.top().findViewById(R.id.text_total_distance)).getText().toString());
            // the car's page shows the nickname over its registration
            assertTrue(inCarPager(app.top(), "Weekend car") && inCarPager(app.top(), car.get("registration_number")));
        } finally {
            // The nickname display switch is kept in CommonData and is turned off again so later
            // tests start without it.
            CommonData.getInstance().setNickNameExpression(false);
            restoreRow("car", car);
        }
    }

    @Test
    public void notificationPermissionOpensTheSystemPageOfTheApp() {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_notification_permission));
        // The last intent handed to other apps must open the system's details page for this app,
        // with data package: followed by the package name.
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
        // The inquiry screen must show the call-centre number string before the form row is
        // chosen.
        assertTrue(app.texts().contains(str(R.string.lbl_htc_call_center_tel_no)));
        clickRow(app, R.id.setting_inquiry_list_view, str(R.string.ttl_inquiry_form));
        app.waitFor(InquiryFormActivity.class);
        String[] entry = fetch(loadedUrl(app), "GET", null);
        // The signed-in entry must redirect to url_inquiry_form, and that path under the web app
        // URL must load with 200.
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
        // Each of the two rows hands an intent to another app in click order, so the agreement URL
        // is second to last and the manual URL last.
        List<Intent> hosts = app.handedToHosts();
        assertEquals(str(R.string.lbl_il_agreement_url), hosts.get(hosts.size() - 2).getDataString());
        assertEquals(str(jp.ne.taldevo.framework.R.string.lbl_url_internavilinc_manual), hosts.get(hosts.size() - 1).getDataString());
        clickRow(app, R.id.il012_list, str(R.string.lbl_il_copyright));
        app.waitFor(IL012fCopyrightActivity.class);
        assertTrue(app.texts().contains(str(R.string.msg_il_copyright)));
    }

    @Test
    public void aLockedAccountIsRefusedWithTheAppsMessage() {
        AppDriver app = new AppDriver(null);
        withData("member.locked", "1", () -> {
            app.launch();
            app.waitFor(IL002LoginActivity.class);
            app.click(R.id.button1);
            // waitForDialogOr stops at a dialog or the top screen, whichever comes; the asserts
            // then require the member still on the sign-in screen with msg_il_053 shown.
            app.waitForDialogOr(IL004TopActivity.class);
            assertTrue(app.top() instanceof IL002LoginActivity);
            assertTrue(app.texts().contains(str(R.string.msg_il_053)));
        });
    }

    @Test
    public void deletingACarOnTheMemberPageRemovesItFromTheAccount() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        // otherCar picks the car not in use, so the deletion never removes the car the top screen
        // shows; a copy of its row is kept for restoreRow.
        Map<String, String> car = new HashMap<>(data().car(otherCar()));
        try {
            clickRow(app, R.id.il012_list, accountRow());
            app.waitFor(AccountSettingActivity.class);
            longPressRow(app, R.id.dtl_list, car.get("car_name"));
            pickMenuItem(app, 0); // delete
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(DeleteCarWebActivity.class);
            // the WebView's part: the signed-in entry leads to the car's delete page, whose form the member sends
            String[] entry = fetch(loadedUrl(app), "GET", null);
            String page = SharedData.getInstance().getWebAppUrl() + entry[1];
            // The third element of fetch's answer is the page body, which must name the car by its
            // registration number; the POST with confirm=1 then sends the delete form, and its
            // redirect must be url_deletecar_finish.
            assertTrue(fetch(page, "GET", null)[2].contains(car.get("registration_number")));
            String[] done = fetch(page, "POST", "product_own_id=" + car.get("product_own_id") + "&confirm=1");
            assertEquals(str(jp.ne.taldevo.framework.R.string.url_deletecar_finish), done[1]);
            // Reporting the finish page as the WebView's page returns the member to the account
            // settings.
            webNavigatesTo(app, SharedData.getInstance().getWebAppUrl() + done[1]);
            app.waitFor(AccountSettingActivity.class);
            // Once the row is gone from the backend, data().car returns null for its product own
            // id, and the account list must no longer show the car's name.
            assertEquals(null, data().car(car.get("product_own_id")));
            assertFalse(app.texts().contains(car.get("car_name")));
        } finally {
            restoreRow("car", car);
        }
    }

    @Test
    public void aPastOwnersCarIsLabelledAndOffersNoDeletion() {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        Map<String, String> car = data().car(otherCar());
        // validity set to "0" makes this car a past owner's car for the test; finally sets it back
        // to "1".
        data().setField("car", car.get("_id"), "validity", "0");
        try {
            clickRow(app, R.id.il012_list, accountRow());
            app.waitFor(AccountSettingActivity.class);
            // the car in use shows its name beside its picture, whole on the screen
            ArrayList<View> using = new ArrayList<>();
            app.top().findViewById(R.id.hdr_list).findViewsWithText(using, data().car(LocalData.getInstance().getProductOwnId()).get("car_name"), View.FIND_VIEWS_WITH_TEXT);
            Rect shown = new Rect();
            // Exactly one view in the header list holds the in-use car's name, it is shown, and
            // its visible rectangle is as wide as the view and wider than zero, so none of it is
            // clipped.
            assertTrue(using.size() == 1 && using.get(0).isShown() && using.get(0).getGlobalVisibleRect(shown) && shown.width() == using.get(0).getWidth() && shown.width() > 0);
            // The past owner's car row shows its name followed directly by lbl_il_past_owner_car.
            String label = car.get("car_name") + str(R.string.lbl_il_past_owner_car);
            assertTrue(app.texts().contains(label));
            longPressRow(app, R.id.dtl_list, label);
            // A long press must open no menu: the latest dialog is either absent or not showing,
            // so an earlier dialog still showing would also fail this check.
            Dialog menu = ShadowDialog.getLatestDialog();
            assertFalse(menu != null && menu.isShowing());
        } finally {
            data().setField("car", car.get("_id"), "validity", "1");
        }
    }

    @Test
    public void agreeingToReissuedTermsOnTheirPageRecordsTheAgreement() throws Exception {
        AppDriver app = new AppDriver(null);
        // The first terms row is copied for restoreRow; applyDocVer 4 with reConsCls OPTIONAL
        // makes the sign-in end with an optional re-agreement offer.
        Map<String, String> terms = new HashMap<>(data().rows("terms").get(0));
        data().setField("terms", terms.get("_id"), "applyDocVer", "4");
        data().setField("terms", terms.get("_id"), "reConsCls", ReAgreementTermsPref.ReConsCls.OPTIONAL.getRawValue());
        // the terms preferences object outlives each test's app in this JVM: start from a fresh install's state
        ReAgreementTermsPref.INSTANCE.clear();
        try {
            app.signIn();
            // The offer is found by its fragment tag on the top screen; its watch_now_button opens
            // the terms web screen.
            DialogFragment alert = (DialogFragment) ((FragmentActivity) app.top()).getSupportFragmentManager()
                    .findFragmentByTag("ReAgreementTermsDialogFragment");
            assertTrue(app.texts().contains(str(R.string.re_agreement_terms_optional_message)));
            app.tap(alert.getDialog().findViewById(R.id.watch_now_button));
            app.waitFor(ReAgreementTermsWebActivity.class);
            // the WebView's part: the terms page, opened with the member's id_token cookie, is agreed to
            String cookie = CookieManager.getInstance().getCookie(SharedData.getInstance().getWebAppUrl());
            String page = SharedData.getInstance().getWebAppUrl() + fetch(loadedUrl(app), "GET", null)[1];
            // The terms page URL must carry the row's docId as its documentIds parameter.
            assertEquals(terms.get("docId"), Uri.parse(page).getQueryParameter("documentIds"));
            String[] done = fetch(page, "POST", "documentIds=" + terms.get("docId") + "&agree=1", cookie);
            webNavigatesTo(app, SharedData.getInstance().getWebAppUrl() + done[1]);
            app.waitFor(IL004TopActivity.class);
            // After the agreement, consDocVer must equal the applyDocVer of 4 set above.
            assertEquals("4", data().rows("terms").get(0).get("consDocVer"));
        } finally {
            restoreRow("terms", terms);
        }
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheCarsPicture() throws Exception {
        AppDriver app = new AppDriver(null);
        openSettings(app);
        Map<String, String> car = new HashMap<>(data().car(LocalData.getInstance().getProductOwnId()));
        // The photo row count before the test; finally deletes every row from that index on, e.g.
        // with 3 rows before and 4 after only index 3 is deleted.
        int photos = data().rows("photo").size();
        try {
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_top_setting));
            app.waitFor(IL012gSettingGroupActivity.class);
            clickRow(app, R.id.il012_list, str(R.string.lbl_il_mycar_img));
            app.waitFor(IL020MyCarImageSelActivity.class);
            ListView list = app.top().findViewById(R.id.listView1);
            // list.getCount() - 1 is the index of the last row.
            app.clickItem(R.id.listView1, list.getCount() - 1); // the "add a picture" row
            pickMenuItem(app, 1); // choose from the album
            Intent pick = app.handedToHosts().get(app.handedToHosts().size() - 1);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // the gallery's part: it hands back the picture the member chose
            Uri picked = galleryPicture();
            // receiveResult delivers RESULT_OK with the picked URI to the screen, as the answer to
            // the pick intent checked above.
            shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            app.waitFor(IL020aImageEditActivity.class);
            // HeaderRightButton saves the edited picture; the dialog's positive button confirms it
            // and returns to the top.
            app.click(R.id.HeaderRightButton);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(IL004TopActivity.class);
            List<Map<String, String>> rows = data().rows("photo");
            assertEquals(photos + 1, rows.size());
            Map<String, String> added = rows.get(rows.size() - 1);
            assertEquals(car.get("product_own_id"), added.get("product_own_id"));
            // The car's image_id must point at the newly added photo row.
            assertEquals(added.get("image_id"), data().car(car.get("product_own_id")).get("image_id"));
            // the uploaded photo is the picked one: its middle has the picture's colour
            byte[] uploaded = java.util.Base64.getDecoder().decode(added.get("png_base64"));
            Bitmap photo = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
            int middle = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
            // The picture was filled with rgb(200, 40, 40); each channel at the middle must be
            // within 11 of that, e.g. red from 189 to 211, and the hex colour is the failure
            // message.
            assertTrue(Integer.toHexString(middle), Math.abs(Color.red(middle) - 200) < 12
                    && Math.abs(Color.green(middle) - 40) < 12 && Math.abs(Color.blue(middle) - 40) < 12);
        } finally {
            List<Map<String, String>> rows = data().rows("photo");
            for (int i = photos; i < rows.size(); i++) data().deleteRow("photo", rows.get(i).get("_id"));
            restoreRow("car", car);
        }
    }

    /**
     * Writes an 800 by 600 PNG filled with rgb(200, 40, 40) to the cache directory and registers a
     * supplier on the shadow content resolver, so each open of the content URI gets a new
     * FileInputStream on that file; an IOException there fails the test as an AssertionError.
     */
    private static Uri galleryPicture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-photo.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://media/external/images/media/4711");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        return picked;
    }

    /**
     * lbl_il_account_car_setting when isNewId is true, otherwise lbl_il_account_setting.
     */
    private static String accountRow() {
        return str(LocalData.getInstance().isNewId() ? R.string.lbl_il_account_car_setting : R.string.lbl_il_account_setting);
    }

    /** The member's car that is not the one in use. */
    private static String otherCar() {
        // Chooses between two cars only: PO0000000102 when PO0000000101 is in use, otherwise
        // PO0000000101, also when some third car is the one in use.
        return "PO0000000101".equals(LocalData.getInstance().getProductOwnId()) ? "PO0000000102" : "PO0000000101";
    }
}
