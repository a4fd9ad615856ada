package com.ralvirix.socketIO;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Ack;
import io.socket.client.Socket;

/**
 * Measures once the offset between the server clock and this device's clock over the socket: the
 * app emits "sync" {"clientTime"} and the server acks {"serverTime"}; offset = serverTime - middle of
 * the round trip. The last offset is kept in the preferences file "SyncTime" under the socket key.
 */
public class SyncTime {

    public interface SyncFinishedListener {
        void OnSyncFinished();
    }

    private static final String PREFS = "SyncTime";

    private final String key;
    private final Handler mainHandler;
    private final List<SyncFinishedListener> waiting = new ArrayList<>();
    private boolean running;
    private volatile boolean finished;
    private volatile long offset;

    SyncTime(String key, Handler mainHandler) {
        this.key = key;
        this.mainHandler = mainHandler;
    }

    boolean isFinished() {
        return finished;
    }

    /** Server time minus device time, in ms; the last measured one (0 if never measured). */
    long getOffset(Context context) {
        if (finished) {
            return offset;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    /** Calls listener on the main thread once the offset is known (at once if it already is). */
    synchronized void sync(final Context context, Socket socket, SyncFinishedListener listener) {
        if (finished) {
            post(listener);
            return;
        }
        waiting.add(listener);
        if (running) {
            return;
        }
        running = true;
        final long sent = System.currentTimeMillis();
        JSONObject request = new JSONObject();
        try {
            request.put("clientTime", sent);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        socket.emit("sync", new Object[]{request}, new Ack() {
            @Override
            public void call(Object... args) {
                long received = System.currentTimeMillis();
                JSONObject answer = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
                if (answer == null || !answer.has("serverTime")) {
                    Log.e("SyncTime", "sync answer without serverTime");
                    synchronized (SyncTime.this) {
                        running = false;
                    }
                    return;
                }
                finished(context, answer.optLong("serverTime") - (sent + received) / 2);
            }
        });
    }

    synchronized void finished(Context context, long measuredOffset) {
        offset = measuredOffset;
        finished = true;
        running = false;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, measuredOffset).apply();
        for (SyncFinishedListener listener : waiting) {
            post(listener);
        }
        waiting.clear();
    }

    private void post(final SyncFinishedListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.OnSyncFinished();
            }
        });
    }
}
