// Stand-in for comScore analytics: records the view and hidden events in memory and sends nothing.
package com.comscore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Analytics {

    private static final int KEPT = 500;
    private static final List<String> EVENTS = new ArrayList<>();

    private Analytics() {
    }

    public static void notifyViewEvent(Map<String, String> labels) {
        record("view " + labels);
    }

    public static void notifyHiddenEvent(Map<String, String> labels) {
        record("hidden " + labels);
    }

    /** The latest events recorded (up to 500), oldest first. */
    public static List<String> getRecordedEvents() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }

    private static void record(String event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
            if (EVENTS.size() > KEPT) EVENTS.remove(0);
        }
    }
}
