// Stand-in for comScore streaming analytics: records the calls in memory and sends nothing.
package com.comscore.streaming;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StreamingAnalytics {

    private static final int KEPT = 500;
    private final List<String> events = new ArrayList<>();
    private PlaybackSession playbackSession = new PlaybackSession();

    public void createPlaybackSession() {
        playbackSession = new PlaybackSession();
        record("session");
    }

    public PlaybackSession getPlaybackSession() {
        return playbackSession;
    }

    public void notifyPlay(long position) {
        record("play@" + position);
    }

    public void notifyPlay(long position, Map<String, String> labels) {
        record("play@" + position + " " + labels);
    }

    public void notifyPause(long position) {
        record("pause@" + position);
    }

    public void notifyEnd() {
        record("end");
    }

    /** The latest calls recorded (up to 500), oldest first. */
    public List<String> getRecordedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    private void record(String event) {
        synchronized (events) {
            events.add(event);
            if (events.size() > KEPT) events.remove(0);
        }
    }
}
