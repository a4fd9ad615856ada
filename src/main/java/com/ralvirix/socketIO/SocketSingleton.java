package com.ralvirix.socketIO;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvirix.core.ServerSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

/**
 * One realtime connection per key (an atcode name), shared by the screens that use it: each screen
 * calls start(tag, ...) and stop(tag) with its own tag, and the connection closes when every start
 * has been matched by a stop of the same tag. On connect the socket subscribes to the atcode.
 * <p>
 * Each event has at most one receiver: setEventReceiver replaces the previous one (the card pop-up's
 * receiver of sh_card_deeplink is kept apart from a timeline's receiver of it). Receivers get the
 * JSON text of the server's message ({"args": ...}) on the main thread. Besides the server's events
 * there are pseudo-events whose data is their own name: "Subscribed" (subscription acknowledged),
 * "SocketAlive" (a screen started on a connection already subscribed), "SocketReconnect" and
 * "SocketDisconnected".
 */
public class SocketSingleton {

    public interface EventReceivedCallback {
        void onEventReceived(String data);
    }

    static final String SUBSCRIBED = "Subscribed";
    static final String SOCKET_ALIVE = "SocketAlive";
    static final String SOCKET_RECONNECT = "SocketReconnect";
    static final String SOCKET_DISCONNECTED = "SocketDisconnected";
    static final String CARD_DEEPLINK = "sh_card_deeplink";

    private static final Map<String, SocketSingleton> instances = new HashMap<>();

    private final String key;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, EventReceivedCallback> receivers = new HashMap<>();
    private EventReceivedCallback cardDeeplinkReceiver;
    /** How many starts of each tag are not yet matched by a stop. */
    private final Map<String, Integer> users = new HashMap<>();
    /** Server events with a listener on the current socket. */
    private final Set<String> listened = new HashSet<>();
    private final SyncTime syncTime;
    private Socket socket;
    private volatile boolean subscribed;

    public static synchronized SocketSingleton getInstance(String key) {
        SocketSingleton instance = instances.get(key);
        if (instance == null) {
            instance = new SocketSingleton(key);
            instances.put(key, instance);
        }
        return instance;
    }

    private SocketSingleton(String key) {
        this.key = key;
        this.syncTime = new SyncTime(key, mainHandler);
    }

    /** Replaces the receiver of that event. */
    public synchronized void setEventReceiver(String event, EventReceivedCallback callback) {
        receivers.put(event, callback);
        if (socket != null) {
            listen(event);
        }
    }

    /** Removes the receiver of that event if it is still the given one. */
    public synchronized void removeEventReceiver(String event, EventReceivedCallback callback) {
        if (receivers.get(event) == callback) {
            receivers.remove(event);
        }
    }

    public synchronized void setCardDeeplinkEventReceived(EventReceivedCallback callback) {
        cardDeeplinkReceiver = callback;
        if (socket != null) {
            listen(CARD_DEEPLINK);
        }
    }

    /**
     * Counts one use by tag; opens the connection to host (or the host that ServerSettings names) if
     * it is not open, else tells the receivers the subscribed connection is alive.
     */
    public synchronized void start(String tag, String host, String cookie, String userAgent) {
        Integer count = users.get(tag);
        users.put(tag, count == null ? 1 : count + 1);
        if (socket == null) {
            connect(ServerSettings.socketHost(host), cookie, userAgent);
        } else if (subscribed) {
            raise(SOCKET_ALIVE);
        }
    }

    /** Ends one use by tag; the connection closes when no use is left. */
    public synchronized void stop(String tag) {
        Integer count = users.get(tag);
        if (count == null) {
            return;
        }
        if (count > 1) {
            users.put(tag, count - 1);
        } else {
            users.remove(tag);
        }
        if (users.isEmpty() && socket != null) {
            Socket closing = socket;
            socket = null;
            subscribed = false;
            listened.clear();
            closing.off();
            closing.io().off();
            closing.disconnect();
        }
    }

    boolean isConnectionOpen() {
        return socket != null;
    }

    public void Sync(Context context, SyncTime.SyncFinishedListener listener) {
        Socket current;
        synchronized (this) {
            current = socket;
        }
        if (current == null && !syncTime.isFinished()) {
            Log.d("SocketSingleton", "Sync without a connection: " + key);
            return;
        }
        syncTime.sync(context.getApplicationContext() != null ? context.getApplicationContext() : context, current, listener);
    }

    public boolean isSyncTimeFinished() {
        return syncTime.isFinished();
    }

    /** Server time minus device time in ms, as last measured. */
    public long getServerOffset(Context context) {
        return syncTime.getOffset(context);
    }

    /** Emits event with the JSON object json, if connected. */
    public synchronized void sendOrder(String event, String json) {
        if (socket == null) {
            Log.d("SocketSingleton", "not connected, " + event + " not sent");
            return;
        }
        try {
            socket.emit(event, new JSONObject(json));
        } catch (JSONException e) {
            Log.e("SocketSingleton", "sendOrder " + event, e);
        }
    }

    private void connect(String host, final String cookie, final String userAgent) {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        try {
            options.query = "atcode=" + URLEncoder.encode(key, "UTF-8");
            socket = IO.socket(host, options);
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            Log.e("SocketSingleton", "bad socket host " + host, e);
            return;
        }
        final Socket current = socket;
        current.io().on(Manager.EVENT_TRANSPORT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Transport transport = (Transport) args[0];
                transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void call(Object... args) {
                        Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                        if (cookie != null && !cookie.isEmpty()) {
                            headers.put("Cookie", singletonList(cookie));
                        }
                        if (userAgent != null) {
                            headers.put("User-Agent", singletonList(userAgent));
                        }
                    }
                });
            }
        });
        current.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                subscribe(current);
            }
        });
        current.on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                raise(SOCKET_RECONNECT);
            }
        });
        current.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                subscribed = false;
                raise(SOCKET_DISCONNECTED);
            }
        });
        for (String event : receivers.keySet()) {
            listen(event);
        }
        if (cardDeeplinkReceiver != null) {
            listen(CARD_DEEPLINK);
        }
        current.connect();
    }

    private void subscribe(final Socket current) {
        JSONObject request = new JSONObject();
        try {
            request.put("atcode", key);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        current.emit("subscribe", new Object[]{request}, new Ack() {
            @Override
            public void call(Object... args) {
                synchronized (SocketSingleton.this) {
                    if (current != socket) {
                        return;
                    }
                    subscribed = true;
                }
                raise(SUBSCRIBED);
            }
        });
    }

    /** Adds a listener for a server event on the current socket, once. */
    private void listen(final String event) {
        if (isPseudoEvent(event) || !listened.add(event)) {
            return;
        }
        socket.on(event, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                deliver(event, args.length > 0 && args[0] != null ? args[0].toString() : "{}");
            }
        });
    }

    private static boolean isPseudoEvent(String event) {
        return SUBSCRIBED.equals(event) || SOCKET_ALIVE.equals(event)
                || SOCKET_RECONNECT.equals(event) || SOCKET_DISCONNECTED.equals(event);
    }

    private void raise(String pseudoEvent) {
        deliver(pseudoEvent, pseudoEvent);
    }

    /** Hands data to the event's receiver on the main thread (the receiver current at that time). */
    void deliver(final String event, final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventReceivedCallback receiver;
                EventReceivedCallback card;
                synchronized (SocketSingleton.this) {
                    receiver = receivers.get(event);
                    card = CARD_DEEPLINK.equals(event) ? cardDeeplinkReceiver : null;
                }
                if (receiver != null) {
                    receiver.onEventReceived(data);
                }
                if (card != null) {
                    card.onEventReceived(data);
                }
            }
        });
    }

    private static List<String> singletonList(String value) {
        List<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }
}
