package jp.co.ralvivia.htc.hondatotalcare.jobs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;

import org.robolectric.RuntimeEnvironment;

import standin.backend.StandInBackend;

/** Steps the road-service and app-wide job tests share (driving on top of AppDriver). */
final class RoadDriving {
    private RoadDriving() {
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Settles until the condition holds (the app waits for the backend or a host), or fails after 30 s. */
    static void waitUntil(AppDriver app, String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("never happened: " + what + "; top shows " + app.texts());
            }
            app.settle();
        }
    }

    /** Taps the row of a list on the top screen that shows the text, as the finger does. */
    static void clickRow(AppDriver app, String text) {
        View v = find(app.top().getWindow().getDecorView(), text);
        if (v == null) {
            // a row below the fold: the user scrolls the list down to it
            scrollToEnd(app.top().getWindow().getDecorView());
            app.settle();
            v = find(app.top().getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no row \"" + text + "\" on " + app.texts());
        View row = v;
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        app.settle();
    }

    private static void scrollToEnd(View view) {
        if (view instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) view;
            list.setSelection(list.getCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollToEnd(((ViewGroup) view).getChildAt(i));
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The last intent the app handed to a host (dialer, browser, settings) with the action, or null. */
    static Intent handed(AppDriver app, String action) {
        List<Intent> all = app.handedToHosts();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (action.equals(all.get(i).getAction())) return all.get(i);
        }
        return null;
    }

    /** The browser's part of the sign-out: it opens the sign-in service's logout page, which sends it back to the app. */
    static void browserSignsOut(AppDriver app) {
        waitUntil(app, "the logout page", () -> {
            Intent page = handed(app, Intent.ACTION_VIEW);
            return page != null && String.valueOf(page.getData().getPath()).endsWith("/logout");
        });
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(handed(app, Intent.ACTION_VIEW).getDataString()).openConnection();
            http.setInstanceFollowRedirects(false);
            String back = http.getHeaderField("Location");
            http.getInputStream().readAllBytes();
            Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(back)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RuntimeEnvironment.getApplication().startActivity(redirect);
            app.settle();
        } catch (IOException e) {
            throw new AssertionError("the logout page did not answer", e);
        }
    }

    /** Sets a sample-data value of the stand-in and returns the one it replaces (to restore). */
    static String setData(String key, String value) {
        String old = StandInBackend.data().get(key);
        StandInBackend.data().set(key, value);
        return old;
    }
}
