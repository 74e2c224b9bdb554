package jp.co.ralvivia.htc.hondatotalcare.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.activity.IL012SettingActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.MemberData;
import standin.backend.StandInBackend;

/** Steps the job tests share (driving on top of AppDriver): waiting, list rows, stray dialogs, the back key, the
 *  browser's part in the sign-out, web pages, and setting and keeping the backend's data. */
final class JobSteps {
    private JobSteps() {
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The backend's data (started by the driver when no test has started it yet). */
    static MemberData data() {
        try {
            AppDriver.startBackend();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return StandInBackend.data();
    }

    /** Sets a sample-data value of the stand-in and returns the one it replaces (to restore). */
    static String setData(String key, String value) {
        String old = data().get(key);
        data().set(key, value);
        return old;
    }

    /** Runs the steps with a sample-data value of the stand-in set, and puts the old one back after. */
    static void withData(String key, String value, Runnable steps) {
        String old = setData(key, value);
        try {
            steps.run();
        } finally {
            setData(key, old);
        }
    }

    /** Puts a stand-in data row back as it was (it may have been deleted or changed). */
    static void restoreRow(String table, Map<String, String> row) {
        for (Map.Entry<String, String> e : row.entrySet()) {
            if (!"_id".equals(e.getKey())) data().setField(table, row.get("_id"), e.getKey(), e.getValue());
        }
    }

    /** The rows of the backend's tables now; the returned action puts them back as they were. */
    static Runnable keep(MemberData data, String... tables) {
        List<Map<String, String>> saved = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String t : tables) {
            for (Map<String, String> row : data.rows(t)) {
                saved.add(row);
                names.add(t);
            }
        }
        return () -> {
            for (String t : tables) {
                for (Map<String, String> row : data.rows(t)) data.deleteRow(t, row.get("_id"));
            }
            for (int i = 0; i < saved.size(); i++) restoreRow(names.get(i), saved.get(i));
        };
    }

    /** The word a person reads on an image button: the shown text beside it (in its parent) within its bounds. */
    static String wordOn(Activity screen, int buttonId) {
        View button = screen.findViewById(buttonId);
        Rect bounds = new Rect();
        Rect word = new Rect();
        assertTrue(button.getGlobalVisibleRect(bounds));
        ViewGroup parent = (ViewGroup) button.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(word) && bounds.contains(word)) {
                return ((TextView) v).getText().toString();
            }
        }
        return null;
    }

    /** The text shows whole on the top screen's car pager: its view is shown and lies in the pager's rect at full height. */
    static boolean inCarPager(Activity top, String text) {
        View pager = top.findViewById(R.id.my_car_pager);
        Rect bounds = new Rect();
        Rect word = new Rect();
        ArrayList<View> found = new ArrayList<>();
        pager.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && pager.getGlobalVisibleRect(bounds) && v.getGlobalVisibleRect(word) && bounds.contains(word) && word.height() == v.getHeight()) return true;
        }
        return false;
    }

    /** Settles until the condition holds (the app waits for the backend or a host), or fails after 60 s. */
    static void waitUntil(AppDriver app, String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("never happened: " + what + "; shown: " + app.texts() + "\n" + app.log());
            }
            app.settle();
        }
    }

    /** Settles until the top screen (or its dialog) shows the text. */
    static void waitText(AppDriver app, String text) {
        waitUntil(app, "showed \"" + text + "\"", () -> app.texts().contains(text));
    }

    /** The user presses the device's back key on the top screen (as a key, so screens that answer it see it). */
    static void pressBack(AppDriver app) {
        Activity screen = app.top();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.settle();
    }

    /** The last intent the app handed to a host (dialer, browser, settings) with the action, or null. */
    static Intent handed(AppDriver app, String action) {
        List<Intent> all = app.handedToHosts();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (action.equals(all.get(i).getAction())) return all.get(i);
        }
        return null;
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

    /** Taps a tab whose pager scrolls to its page as the display draws frames: the test host draws none, so the
     *  window is drawn here until the page is in place. */
    static void openTab(AppDriver app, int pagerId, String tab) {
        app.clickText(tab);
        androidx.viewpager.widget.ViewPager pager = app.top().findViewById(pagerId);
        View root = app.top().getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            root.draw(canvas);
            app.settle();
        }
    }

    /** Taps the row of a list of the top screen that shows the text (scrolled into view first). */
    static void clickRow(AppDriver app, int listId, String text) {
        closeStrayDialog(app);
        app.clickItem(listId, rowOf(app, listId, text));
    }

    /** Long-presses the row of a list of the top screen that shows the text. */
    static void longPressRow(AppDriver app, int listId, String text) {
        int i = rowOf(app, listId, text);
        ListView list = app.top().findViewById(listId);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
        app.settle();
    }

    /** The position of the row of a list of the top screen that shows the text, scrolled into view. */
    private static int rowOf(AppDriver app, int listId, String text) {
        ListView list = app.top().findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                list.setSelection(i);
                app.settle();
                return i;
            }
        }
        throw new AssertionError("no row \"" + text + "\" on " + app.top());
    }

    /** Picks the entry at the position of the list dialog showing now (a context menu). */
    static void pickMenuItem(AppDriver app, int position) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        app.clickItem(menu.getListView(), position);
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

    /** The page reached by a link or redirect: the web screen's page client sees the address, as the WebView hands it,
     *  and, when the screen lets it load, the page's end. */
    static void webNavigatesTo(AppDriver app, String url) {
        WebView web = app.top().findViewById(R.id.webView1);
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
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

    /** The browser's part of the sign-out: it opens the sign-in service's logout page, which sends it back to the app. */
    static void browserSignsOut(AppDriver app) {
        waitUntil(app, "the logout page", () -> {
            Intent page = handed(app, Intent.ACTION_VIEW);
            return page != null && page.getData() != null && String.valueOf(page.getData().getPath()).endsWith("/logout");
        });
        String back;
        try {
            back = fetch(handed(app, Intent.ACTION_VIEW).getDataString(), "GET", null)[1];
        } catch (Exception e) {
            throw new AssertionError("the logout page did not answer", e);
        }
        if (back == null) throw new AssertionError("the sign-out page did not send the browser back");
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(back)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
    }
}
