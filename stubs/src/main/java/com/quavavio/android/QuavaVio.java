/*
 * Stand-in for the QuavaVio analytics SDK (no registry serves it): only the members the app calls.
 * It keeps the events it is given in memory, in the order given, and sends nothing anywhere;
 * uploadEvents() does nothing. getEvents() lets a test read them.
 */
package com.quavavio.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class QuavaVio {

    /** One kept event: the table it was added to and its values. */
    public static class Event {
        public final String table;
        public final Map<String, Object> values;

        Event(String table, Map<String, Object> values) {
            this.table = table;
            this.values = Collections.unmodifiableMap(values);
        }
    }

    private static String apiEndpoint;
    private static String encryptionKey;
    private static QuavaVio sharedInstance;

    private final Context context;
    private final String apiKey;
    private final List<Event> events = new ArrayList<>();
    private String defaultDatabase;
    private String defaultTable;
    private boolean appendModelInformation;
    private boolean appendAppInformation;
    private String sessionId;

    private QuavaVio(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public static void initializeApiEndpoint(String endpoint) {
        apiEndpoint = endpoint;
    }

    public static void initializeEncryptionKey(String key) {
        encryptionKey = key;
    }

    public static synchronized void initializeSharedInstance(Context context, String apiKey) {
        sharedInstance = new QuavaVio(context, apiKey);
    }

    /** The instance made by initializeSharedInstance. */
    public static synchronized QuavaVio sharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("initializeSharedInstance has not been called");
        }
        return sharedInstance;
    }

    public void setDefaultDatabase(String database) {
        this.defaultDatabase = database;
    }

    public void setDefaultTable(String table) {
        this.defaultTable = table;
    }

    public void enableAutoAppendModelInformation() {
        this.appendModelInformation = true;
    }

    public void enableAutoAppendAppInformation() {
        this.appendAppInformation = true;
    }

    public synchronized void addEvent(String table, Map<String, Object> record) {
        Map<String, Object> values = new HashMap<>(record);
        if (appendModelInformation) {
            values.put("model", Build.MODEL);
            values.put("os_ver", Build.VERSION.RELEASE);
        }
        if (appendAppInformation) {
            values.put("app_package", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                values.put("app_ver", info.versionName);
            } catch (Exception e) {
                // no version known: the event is kept without it
            }
        }
        if (sessionId != null) {
            values.put("session_id", sessionId);
        }
        events.add(new Event(table != null ? table : defaultTable, values));
    }

    /** Sends nothing: the events stay in memory. */
    public void uploadEvents() {
    }

    public synchronized void startSession(String table) {
        sessionId = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("session_event", "start");
        addEvent(table, values);
    }

    public synchronized void endSession(String table) {
        if (sessionId == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("session_event", "end");
        addEvent(table, values);
        sessionId = null;
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
