package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

/** Steps the account and settings jobs share: list rows, stray dialogs, the browser's part in the sign-out, web pages. */
final class AccountSteps {
    private AccountSteps() {
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static MemberData data() {
        return StandInBackend.data();
    }

    /** Signs in and opens the settings from the top screen's gear button. */
    static void openSettings(AppDriver app) {
        app.signIn();
        closeStrayDialog(app);
        app.click(R.id.btn_setting);
        app.waitFor(IL012SettingActivity.class);
    }

    /** A dialog that a screen below left open (the top screen's calendar-permission note): the user taps OK. */
    static void closeStrayDialog(AppDriver app) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            if (d instanceof AlertDialog && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                app.clickDialog(DialogInterface.BUTTON_POSITIVE);
            } else {
                d.dismiss();
                app.settle();
            }
        }
    }

    /** Taps the row of a list of the top screen that shows the text (scrolled into view first). */
    static void clickRow(AppDriver app, int listId, String text) {
        closeStrayDialog(app);
        ListView list = app.top().findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                list.setSelection(i);
                app.settle();
                app.clickItem(listId, i);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" on " + app.top());
    }

    /** Long-presses the row of a list of the top screen that shows the text. */
    static void longPressRow(AppDriver app, int listId, String text) {
        ListView list = app.top().findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                list.setSelection(i);
                app.settle();
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" on " + app.top());
    }

    /** Picks the entry at the position of the list dialog showing now (a context menu). */
    static void pickMenuItem(AppDriver app, int position) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, position, position);
        app.settle();
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The address the web screen on top loads now. */
    static String loadedUrl(AppDriver app) {
        WebView web = app.top().findViewById(R.id.webView1);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page reached by a link or redirect: the web screen's page client sees the address, as the WebView hands it. */
    static void webNavigatesTo(AppDriver app, String url) {
        WebView web = app.top().findViewById(R.id.webView1);
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
        app.settle();
    }

    /** Fetches a page as the WebView would (no redirects followed): [status, Location, body]. */
    static String[] fetch(String url, String method, String form) throws Exception {
        return fetch(url, method, form, null);
    }

    /** The same, sending the cookie the WebView holds for the page. */
    static String[] fetch(String url, String method, String form, String cookie) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setInstanceFollowRedirects(false);
        if (cookie != null) http.setRequestProperty("Cookie", cookie);
        if (form != null) {
            http.setRequestMethod(method);
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes("UTF-8"));
        }
        int status = http.getResponseCode();
        String body;
        try (InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream()) {
            body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
        }
        return new String[] {Integer.toString(status), http.getHeaderField("Location"), body};
    }

    /** The browser step of the sign-out: the sign-in service's page sends the browser back to the app, as a link. */
    static void playBrowserSignOut(AppDriver app) throws Exception {
        Intent page = null;
        for (Intent i : app.handedToHosts()) {
            if (i.getData() != null && String.valueOf(i.getData().getPath()).endsWith("/v2/logout")) page = i;
        }
        if (page == null) throw new AssertionError("the app did not open the sign-out page\n" + app.log());
        String location = fetch(page.getData().toString(), "GET", null)[1];
        if (location == null) throw new AssertionError("the sign-out page did not send the browser back");
        app.top().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location)));
        app.settle();
    }
}
