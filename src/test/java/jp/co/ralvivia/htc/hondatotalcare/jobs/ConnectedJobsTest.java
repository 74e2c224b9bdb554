package jp.co.ralvivia.htc.hondatotalcare.jobs;

import java.io.File;

import android.app.Dialog;
import android.content.DialogInterface;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionListActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSettingActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionCancelActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionApplicationActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionTermsWebActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionUndoCancelActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL004TopActivity;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.ne.taldevo.framework.bean.PersonCarInfo;

import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.data;
import static jp.co.ralvivia.htc.hondatotalcare.jobs.JobSteps.withData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedAboutActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedAuthCodeActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedChallengeAuthInProgressActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedCreditCardActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedAgreementActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedPurchaseHistoryActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedPurchaseHistoryDetailActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedThirdPartyContactActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedTutorialActivity;
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedVariousDraftListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.squareup.picasso.PicassoProvider;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectedJobsTest {
    private static final String CONNECTED_CAR = "PO0000000102";

    /** Signs in, switches the top screen to the member's Connected car and opens Connected. */
    private static AppDriver openConnected(File shots) {
        AppDriver app = new AppDriver(shots);
        // the system creates the providers the app's manifest names when the app starts (Robolectric does not)
        Robolectric.setupContentProvider(PicassoProvider.class);
        IL004TopActivity top = app.signIn();
        for (PersonCarInfo car : LocalData.getInstance().getPersonCarList()) {
            if (CONNECTED_CAR.equals(car.getProductOwnId())) top.switchSelectedCar(car);
        }
        app.settle();
        app.waitFor(IL004TopActivity.class);
        dismissDialog(app);
        app.clickText("コネクテッド");
        return app;
    }

    private static void dismissDialog(AppDriver app) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) app.clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens Connected to its list of packages. */
    static AppDriver openList() {
        AppDriver app = openConnected(null);
        app.waitFor(ConnectedSolutionListActivity.class);
        return app;
    }

    /** The member reads the terms page to its end and closes it (the test host's web view shows no page to scroll,
     *  so its scroll past the end is reported as the view reports it). */
    private static ConnectedSolutionTermsWebActivity readTerms(AppDriver app) {
        ConnectedSolutionTermsWebActivity page = app.waitFor(ConnectedSolutionTermsWebActivity.class);
        page.onOverScrolled(0, 1, false, true);
        app.click(R.id.closeButton);
        return page;
    }

    /** From the Connected list's settings button to the settings hub. */
    private static AppDriver openSettings() {
        AppDriver app = openList();
        app.click(R.id.setting);
        app.waitFor(ConnectedSettingActivity.class);
        return app;
    }

    // Settings → purchase history (the car's contracts, newest first) → a purchase's detail with its usage
    @Test
    public void purchaseHistoryListsTheCarsContractsAndOpensAPurchaseWithItsUsage() {
        AppDriver app = openSettings();
        app.clickText("購入履歴");
        app.waitFor(ConnectedPurchaseHistoryActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("Concierge calls") < texts.indexOf("Connected basic"));
        assertTrue(texts.contains("2026/09/10"));
        app.clickItem(R.id.purchase_history_list, 0);
        app.waitFor(ConnectedPurchaseHistoryDetailActivity.class);
        texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Concierge calls", "2027/09/09", "2026/11/18", "2026/10/02")));
        // the detail is handed the amount without tax, and says so
        assertTrue(texts.toString(), texts.contains("1,000円/回(税抜)"));
    }

    // Settings → contract documents (newest first) → a document opens in the browser on the web-app host
    @Test
    public void contractDocumentsAreListedAndOpenInTheBrowser() {
        AppDriver app = openSettings();
        app.clickText("各種書面");
        app.waitFor(ConnectedVariousDraftListActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("Concierge calls - purchase receipt") < texts.indexOf("Connected basic - contract terms"));
        app.clickItem(R.id.various_list, 1);
        Intent opened = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().contains("d0c5a1e2f3"));
    }

    // Settings shows the contact row because the member has a second contact → the trouble-support page
    @Test
    public void troubleSupportPageOpensFromSettingsWhenASecondContactExists() {
        AppDriver app = openSettings();
        app.clickText("お問い合わせ");
        ConnectedThirdPartyContactActivity contact = app.waitFor(ConnectedThirdPartyContactActivity.class);
        WebView web = contact.findViewById(R.id.webView1);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, Uri.decode(url).contains("/member/trouble-support?smartp=1"));
    }

    // Settings → about Connected → the tutorial, and the commerce-law page in the browser
    @Test
    public void aboutConnectedOpensTheTutorialAndTheCommercePage() {
        AppDriver app = openSettings();
        app.clickText("コネクテッドについて");
        app.waitFor(ConnectedAboutActivity.class);
        app.clickItem(R.id.about_list, 3);
        Intent opened = app.handedToHosts().get(app.handedToHosts().size() - 1);
        assertTrue(opened.getDataString(), opened.getDataString().contains("/pages/connected/commerce"));
        app.clickItem(R.id.about_list, 0);
        app.waitFor(ConnectedTutorialActivity.class);
    }

    // A member who has not agreed to Connected is taken through the tutorial to the agreement; agreeing is stored and
    // the package list opens
    @Test
    public void memberWhoHasNotAgreedGoesThroughTutorialAndAgreement() {
        withData("connected.agreement_kbn", "0", () -> {
            AppDriver app = openConnected(null);
            app.waitFor(ConnectedTutorialActivity.class);
            // three pages, then the agreement
            for (int i = 0; i < 3; i++) app.click(R.id.buttonNext);
            app.waitFor(ConnectedAgreementActivity.class);
            assertFalse(app.top().findViewById(R.id.buttonStart).isEnabled());
            app.click(R.id.checkTermArea);
            app.click(R.id.buttonStart);
            app.waitFor(ConnectedSolutionListActivity.class);
            assertEquals("1", data().get("connected.agreement_kbn"));
            assertTrue(app.texts().contains("Connected basic"));
        });
    }

    // Settings → auth code → change (current code, new code twice) → the backend holds the new code; then reset (a mail
    // goes out, the code is cleared) and register a new one on the form the app then shows
    @Test
    public void authCodeIsChangedResetAndRegisteredAgain() {
        try {
            AppDriver app = openSettings();
            app.clickText("認証コード");
            app.waitFor(ConnectedAuthCodeActivity.class);
            app.click(R.id.change_button);
            app.type(R.id.now_code, "4826");
            app.type(R.id.auth_code, "1357");
            app.type(R.id.auth_code_conf, "1357");
            app.click(R.id.register_button);
            assertTrue(app.texts().contains("認証コードを変更しました。"));
            assertEquals("1357", data().get("connected.authcode"));
            dismissDialog(app);
            assertTrue(app.texts().contains("****"));
            app.click(R.id.reset_button);
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.texts().contains("member@example.comにメールを送信しました。"));
            assertEquals("", data().get("connected.authcode"));
            dismissDialog(app);
            app.back();
            app.clickText("認証コード");
            app.waitFor(ConnectedAuthCodeActivity.class);
            assertTrue(app.texts().contains("認証コード登録"));
            app.type(R.id.auth_code, "2468");
            app.type(R.id.auth_code_conf, "2468");
            app.click(R.id.register_button);
            assertTrue(app.texts().contains("認証コードを登録しました。"));
            assertEquals("2468", data().get("connected.authcode"));
        } finally {
            data().set("connected.authcode", "4826");
            data().set("connected.authcode_fails", "0");
        }
    }

    // Settings → card → change → a new card's details → the card stand-in makes the payment method, the backend checks
    // it → confirmation → registered: the backend now holds the new card
    @Test
    public void paymentCardIsChangedThroughTheCardStandIn() {
        String[] keys = {"card_id", "card_brand", "card_funding", "card_last4", "card_exp_month", "card_exp_year", "card_name", "card_status"};
        java.util.Map<String, String> before = new java.util.HashMap<>();
        for (String k : keys) before.put(k, data().get("connected." + k));
        try {
            AppDriver app = openSettings();
            app.clickText("クレジットカード");
            app.waitFor(ConnectedCreditCardActivity.class);
            app.click(R.id.positive_button);
            app.type(R.id.card_number, "5555555555554444");
            app.type(R.id.exp_month, "11");
            app.type(R.id.exp_year, "30");
            app.type(R.id.card_name, "HANAKO SAMPLE");
            app.type(R.id.security_code, "123");
            app.click(R.id.check_agreement_description);
            app.click(R.id.positive_button);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("MasterCard", "4444", "11/30")));
            app.click(R.id.positive_button);
            assertTrue(app.texts().contains("クレジットカードを登録しました。"));
            assertTrue(data().get("connected.card_id").startsWith("pm_"));
            assertFalse(data().get("connected.card_id").equals(before.get("card_id")));
            assertEquals("MasterCard", data().get("connected.card_brand"));
            assertEquals("4444", data().get("connected.card_last4"));
            assertEquals("2030", data().get("connected.card_exp_year"));
            assertEquals("11", data().get("connected.card_exp_month"));
            assertEquals("HANAKO SAMPLE", data().get("connected.card_name"));
        } finally {
            for (String k : keys) data().set("connected." + k, before.get(k));
        }
    }

    /** The car's contract rows of a package in the stand-in's data. */
    private static List<Map<String, String>> contractsOf(String packageId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> k : data().rows("contract")) {
            if (CONNECTED_CAR.equals(k.get("car")) && packageId.equals(k.get("packageId"))) out.add(k);
        }
        return out;
    }

    // List → an unpurchased package → its detail → apply: the terms page, the consent, the auth code → the confirmation
    // with the member's card → applied: the backend holds a new contract (nothing is charged); then Concierge calls,
    // bought once, shows its contract and is offered once to buy, and is bought a second time
    @Test
    public void packageIsSubscribedFromTheListThroughDetailConfirmationAndCompletion() {
        assertTrue(contractsOf("PK0002").isEmpty());
        String calls = contractsOf("PK0003").get(0).get("_id");
        try {
            AppDriver app = openList();
            JobSteps.openTab(app, R.id.pagerSolutionList, "未購入");
            // the row reads its name, then its price, then what it does
            assertTrue(app.texts().toString(), app.texts().toString().contains("Remote climate, 月額220円, Start the air"));
            app.clickText("Remote climate");
            app.waitFor(ConnectedSolutionDetailActivity.class);
            assertTrue(app.texts().contains("月額220円"));
            // after the 1st the first month is charged by the day: the note names one day's price
            String perDay = "ご利用日のみ1日" + 220 / java.time.LocalDate.now().lengthOfMonth() + "円";
            assertTrue(app.texts().toString(), java.time.LocalDate.now().getDayOfMonth() == 1 || app.texts().contains(perDay));
            app.click(R.id.cs_subscription_package_contract_button);
            app.waitFor(ConnectedSolutionApplicationActivity.class);
            app.click(R.id.panelTerm);
            String url = shadowOf((WebView) readTerms(app).findViewById(R.id.webView1)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://127.0.0.1:18080/pages/connected/terms?id=PK0002&"));
            app.waitFor(ConnectedSolutionApplicationActivity.class);
            app.clickText("Remote air conditioning");
            readTerms(app);
            app.click(R.id.checkParentalAgreement);
            app.click(R.id.btnConfirm);
            EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.editAuthCode);
            // the message that asks for the code stands above the field
            int askBottom = ShadowDialog.getLatestDialog().findViewById(R.id.message).getBottom();
            assertTrue(askBottom > 0 && askBottom <= code.getTop());
            code.setText("4826");
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("お申し込み内容の確認", "Visa", "4242", "08/29", "Remote climate")));
            app.click(R.id.btnApply);
            assertTrue(app.texts().toString(), app.texts().contains("お申し込み完了"));
            List<Map<String, String>> made = contractsOf("PK0002");
            assertEquals(1, made.size());
            assertEquals("1", made.get(0).get("contractStatus"));
            assertEquals("SM0002", made.get(0).get("saleMethodId"));
            app.click(R.id.btnConfirm);
            app.waitFor(ConnectedSolutionListActivity.class);
            JobSteps.openTab(app, R.id.pagerSolutionList, "未購入");
            app.clickText("Concierge calls");
            app.waitFor(ConnectedSolutionDetailActivity.class);
            List<String> texts = app.texts();
            assertTrue(texts.toString(), texts.contains("2027/09/09") && java.util.Collections.frequency(texts, "購入する") == 1);
            app.click(R.id.cs_consumable_package_purchasable_solution_list_item_button);
            app.waitFor(ConnectedSolutionApplicationActivity.class);
            app.click(R.id.panelTerm);
            readTerms(app);
            app.clickText("Concierge call");
            readTerms(app);
            app.click(R.id.checkParentalAgreement);
            app.click(R.id.btnConfirm);
            enterAuthCode(app, R.id.editAuthCode);
            app.click(R.id.btnApply);
            assertTrue(app.texts().toString(), app.texts().contains("お申し込み完了"));
            assertEquals(2, contractsOf("PK0003").size());
        } finally {
            for (Map<String, String> k : contractsOf("PK0002")) data().deleteRow("contract", k.get("_id"));
            for (Map<String, String> k : contractsOf("PK0003")) if (!calls.equals(k.get("_id"))) data().deleteRow("contract", k.get("_id"));
        }
    }

    /** Types the auth code into the dialog showing now and confirms. */
    private static void enterAuthCode(AppDriver app, int fieldId) {
        EditText code = ShadowDialog.getLatestDialog().findViewById(fieldId);
        code.setText("4826");
        app.clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    // The basic package's detail → cancel (the packages that stop with it, the auth code) → the backend marks it
    // cancelling to the end of the month and ends the package built on it; reopened from the top, the cancelling
    // package's undo-cancel (terms, consent, auth code, confirmation) makes it contracted again
    @Test
    public void subscriptionIsCancelledWithThePackagesBuiltOnIt() {
        Map<String, String> basic = contractsOf("PK0001").get(0);
        try {
            AppDriver app = openList();
            app.clickText("Connected basic");
            app.waitFor(ConnectedSolutionDetailActivity.class);
            app.click(R.id.cs_subscription_package_cancel_contract_button);
            app.waitFor(ConnectedSolutionCancelActivity.class);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Connected basic", "Concierge calls", "330円")));
            app.click(R.id.cancellation_button);
            // the button that cancels reads 解約する, the one that does nothing キャンセル
            android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("解約する", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("キャンセル", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            enterAuthCode(app, R.id.editAuthCode);
            assertTrue(app.texts().contains("解約を受け付けました。member@example.comに確認メールを送信しました。"));
            assertEquals("2", data().get("contract." + basic.get("_id") + ".contractStatus"));
            // the calls package builds on the basic one: it ends with it, at once (it is not charged by the month)
            assertEquals("3", contractsOf("PK0003").get(0).get("contractStatus"));
            dismissDialog(app);
            app.waitFor(ConnectedSolutionListActivity.class);
            // Undo: back to the top and into Connected again, the basic package is under 解約予定 → undo-cancel
            app.back();
            app.waitFor(IL004TopActivity.class);
            app.clickText("コネクテッド");
            app.waitFor(ConnectedSolutionListActivity.class);
            JobSteps.openTab(app, R.id.pagerSolutionList, "解約予定");
            app.clickText("Connected basic");
            app.waitFor(ConnectedSolutionDetailActivity.class);
            app.click(R.id.cs_subscription_package_undo_cancel_contract_button);
            app.waitFor(ConnectedSolutionUndoCancelActivity.class);
            // each important-terms cell reads its heading, then the service's name
            List<String> texts = app.texts();
            for (String term : new String[] {"Remote status", "Security alert"}) {
                assertEquals(texts.toString(), "重要事項説明", texts.get(texts.indexOf(term) - 1));
            }
            for (String term : new String[] {"利用規約", "Remote status", "Security alert"}) {
                app.clickText(term);
                readTerms(app);
            }
            app.waitFor(ConnectedSolutionUndoCancelActivity.class);
            app.click(R.id.parental_agree_cell);
            app.click(R.id.confirmation_button);
            enterAuthCode(app, R.id.editAuthCode);
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("解約取り消しの確認", "Connected basic")));
            app.click(R.id.btnApply);
            assertTrue(app.texts().contains("解約を取り消しました。member@example.comに確認メールを送信しました。"));
            assertEquals("1", data().get("contract." + basic.get("_id") + ".contractStatus"));
        } finally {
            for (String f : new String[] {"contractStatus", "contractPeriodEndDate", "endBefore"}) {
                data().set("contract." + basic.get("_id") + "." + f, basic.get(f));
            }
            Map<String, String> calls = contractsOf("PK0003").get(0);
            data().set("contract." + calls.get("_id") + ".contractStatus", "1");
            data().set("contract." + calls.get("_id") + ".contractPeriodEndDate", "20270909");
        }
    }

    // The basic package's detail → switch a solution off (confirm with the auth code) → the backend stops it
    @Test
    public void solutionIsSwitchedOffFromThePackageDetail() {
        Map<String, String> basic = contractsOf("PK0001").get(0);
        try {
            AppDriver app = openList();
            app.clickText("Connected basic");
            app.waitFor(ConnectedSolutionDetailActivity.class);
            app.clickText("ON");
            assertTrue(app.texts().contains("サービスの利用を停止します。"));
            // the message that asks for the code stands above the field
            Dialog ask = ShadowDialog.getLatestDialog();
            int askBottom = ask.findViewById(R.id.dialog_message).getBottom();
            assertTrue(askBottom > 0 && askBottom <= ask.findViewById(R.id.dialog_edittext).getTop());
            enterAuthCode(app, R.id.dialog_edittext);
            assertTrue(app.texts().contains("サービスを停止しました。"));
            assertEquals("SL0002", data().get("contract." + basic.get("_id") + ".stopped"));
            // the switch shows the stopped solution OFF, there and on reopening the package
            dismissDialog(app);
            assertTrue(app.texts().toString(), app.texts().contains("OFF") && !app.texts().contains("ON"));
            JobSteps.pressBack(app);
            app.clickText("Connected basic");
            app.waitFor(ConnectedSolutionDetailActivity.class);
            assertTrue(app.texts().toString(), app.texts().contains("OFF") && !app.texts().contains("ON"));
        } finally {
            data().set("contract." + basic.get("_id") + ".stopped", "");
        }
    }

    // An application whose payment failed: opening Connected runs the payment check, which offers the in-progress
    // screen with the failure
    @Test
    public void failedPaymentOfAnApplicationIsShownWhenConnectedOpens() {
        withData("connected.appl_payment_failed", "1", () -> {
            AppDriver app = openConnected(null);
            app.waitForDialogOr(ConnectedChallengeAuthInProgressActivity.class);
            assertTrue(app.texts().contains("お申し込み手続き中のサービスがあります。状況を確認してください。"));
            app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            app.waitFor(ConnectedChallengeAuthInProgressActivity.class);
            assertTrue(app.texts().contains("お支払いの手続きに失敗しました。"));
            app.clickText("サービス一覧へ戻る");
            app.waitFor(ConnectedSolutionListActivity.class);
            // the failure was told: the list shows the packages, not the notice again
            assertFalse(app.texts().contains("お申し込み手続き中のサービスがあります。状況を確認してください。"));
            assertTrue(app.texts().toString(), app.texts().contains("Connected basic"));
        });
    }
}
