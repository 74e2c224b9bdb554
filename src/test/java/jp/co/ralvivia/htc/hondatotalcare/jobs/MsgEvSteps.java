package jp.co.ralvivia.htc.hondatotalcare.jobs;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;

import standin.backend.MemberData;

/** Steps the message-centre and EV job tests share: waiting for what a screen loads, the back key, keeping the backend data. */
final class MsgEvSteps {
    private MsgEvSteps() {
    }

    /** Settles until the condition holds (the app's requests run in the background). */
    static void waitUntil(AppDriver app, String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("never " + what + "; shown: " + app.texts() + "\n" + app.log());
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
            for (int i = 0; i < saved.size(); i++) {
                for (Map.Entry<String, String> f : saved.get(i).entrySet()) {
                    if (!f.getKey().equals("_id")) data.setField(names.get(i), saved.get(i).get("_id"), f.getKey(), f.getValue());
                }
            }
        };
    }
}
