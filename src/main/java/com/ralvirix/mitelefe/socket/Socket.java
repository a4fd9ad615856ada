/*
 * Connects one screen to the shared SocketSingleton for an atcode and turns named socket events
 * into ISocketListener calls. start fills the list of interactive event names and then connects.
 * connectToSocket sets the handlers and starts the singleton against a host taken from stored
 * preferences or an app string resource. The interactive events are registered and the tracking id
 * is sent only after a Subscribed event arrives and a time sync finishes. onStop stops the
 * singleton for the current view, and onRestart sets the handlers and starts it again.
 */
package com.ralvirix.mitelefe.socket;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.socket.model.LikesEvent;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;

public class Socket  {
    /**
     * Passed to SocketSingleton start and stop and included in log lines. Set it before start,
     * because connectToSocket reads it when it starts the singleton.
     */
    private String currentView;
    String atcodeName;

    /**
     * Given to onSocketReconnect in place of anything carried by the reconnect event.
     */
    private static final String DEFAULT_TIMESTAMP = "now";
    Context context;
    ISocketListener listener;
    private String trackingId;
    private String shareLink;
    /**
     * Filled by setupHistory. registerHistoryEvents treats null as empty, so onRestart without an
     * earlier start registers no interactive events.
     */
    private String[] eventosDeInteractivo;

    /**
     * Stores the atcode used for every SocketSingleton lookup. Nothing connects until start is
     * called.
     */
    public Socket( String atcode,  Context context, ISocketListener listener) {
        this.atcodeName = atcode;
        this.context = context;
        this.listener = listener;
    }

    public void setCurrentView(String currentView) {
        this.currentView = currentView;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * trackingId is read only once the sync finishes, so a value set after start still counts if
     * it is set before then.
     */
    public void start() {
        setupHistory();
    }

    /**
     * One callback is shared by every interactive event name. The listener therefore receives only
     * the raw payload, not the name the event arrived under.
     */
    protected SocketSingleton.EventReceivedCallback historyCallback = new SocketSingleton.EventReceivedCallback() {
        @Override
        public void onEventReceived(String data) {
            Log.d("BaseViewModel","historyCallback: " + currentView + " - " + data);
            if (listener != null){
                listener.onEventReceive(data);
            }
        }
    };

    /**
     * The names must be set before connecting, because registerHistoryEvents reads this array once
     * the sync finishes.
     */
    protected void setupHistory() {
        eventosDeInteractivo = new String[]{
                "sh_text_command",
                "sh_img",
                "sh_poll2",
                "poll_answered_response2",
                "poll_final_response2",
                "sh_tweet_action",
                "sh_media",
                "sh_media_audio",
                "sh_html",
                "sh_featured_item",
                "sh_ad_img_link",
                "sh_ad_img_store",
                "sh_card_substitution",
                "sh_card_player",
                "sh_card_team",
                "sh_card_fans",
                "sh_card",
                "sh_card_match",
                "sh_ranking",
                "sh_post",
                "sh_featured_instagram"
        };
        connectToSocket(atcodeName);
    }

    protected  void connectToSocket(final String atcode) {
        // Every handler is set before start is called at the end of this method.
        SocketSingleton.getInstance(atcode).setEventReceiver("Subscribed",
                new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        // Each Subscribed event triggers a time sync. Interactive handlers and the
                        // stats message wait for that sync to finish.
                        SocketSingleton.getInstance(atcode).Sync(context, new SyncTime.SyncFinishedListener() {
                            @Override
                            public void OnSyncFinished() {
                                //sync finished
                                registerHistoryEvents(atcode);

                                //sending tracking id
                                Log.d("pushTrack","trackingId "+ trackingId );
                                // Only a non-null, non-empty tracking id is sent. It goes to the
                                // stats order as a JSON object with a single trackingId property.
                                if (trackingId != null && !trackingId.isEmpty()) {
                                    JsonObject data = new JsonObject();
                                    data.addProperty("trackingId", trackingId);
                                    String json_data = new Gson().toJson(data);
                                    SocketSingleton.getInstance(atcode).sendOrder("stats", json_data);
                                }
                            }
                        });
                    }
                });

        SocketSingleton.getInstance(atcode).setEventReceiver("SocketAlive",
                new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        Log.d("BaseViewModel","SocketAlive: " + currentView + " - " + data);
                    }
                });

        SocketSingleton.getInstance(atcode).setEventReceiver("change_context",
                new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        Log.d("BaseViewModel","change_context: " + currentView + " - " + data);
                        if (listener != null){
                            listener.onChangeContext(data);
                        }
                    }
                });

        SocketSingleton.getInstance(atcode).setEventReceiver("SocketReconnect",
                new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        Log.d("HomeViewModel","SocketReconnect: " + currentView + " - " + data);
                        if (listener != null){
                            listener.onSocketReconnect(DEFAULT_TIMESTAMP);
                        }
                    }
                });

        SocketSingleton.getInstance(atcode).setEventReceiver("new_like",
                new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        Log.d("HomeViewModel","new_like: " + currentView + " - " + data);
                        if (listener != null){
                            // The event payload carries the like under args, and only that object
                            // is mapped to LikesEvent.
                            JsonObject json1 = new GsonBuilder().create().fromJson(data, JsonObject.class);
                            LikesEvent le = new GsonBuilder().create().fromJson(json1.getAsJsonObject("args"), LikesEvent.class);
                            // me is true when the like's userId equals the id of the current user
                            // from Iamat.
                            le.me = le.userId.equals(Iamat.getInstance(context).getUser(context).id);
                            // isLike is the only difference from the new_dislike handler, which
                            // sets it to false.
                            le.isLike = true;
                            listener.onLikeChange(le);
                        }
                    }
                });

        SocketSingleton.getInstance(atcode).setEventReceiver("new_dislike",
                new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String data) {
                        Log.d("HomeViewModel","new_dislike: " + currentView + " - " + data);
                        if (listener != null){
                            JsonObject json1 = new GsonBuilder().create().fromJson(data, JsonObject.class);
                            LikesEvent le = new GsonBuilder().create().fromJson(json1.getAsJsonObject("args"), LikesEvent.class);
                            le.me = le.userId.equals(Iamat.getInstance(context).getUser(context).id);
                            le.isLike = false;
                            listener.onLikeChange(le);
                        }
                    }
                });


        // The host defaults to the app resource. A non-empty stored string loaded with host and
        // socket replaces it.
        String host = context.getString(R.string.iamat_api_host);
        String h = Utilities.loadStringFromSharedPrefs(context, "host", "socket");
        if(h != null && !h.isEmpty()){
            host = h;
        }
        Log.d("EndpointSocket", "" + host);
        // Starts the singleton for this view with the chosen host and the API cookie string.
        SocketSingleton.getInstance(atcode).start(currentView, host, IamatServerApi.getInstance().getCookieString(), "userAgent");

    }

    private  void registerHistoryEvents(String atcode) {
        String[] eventosDeInteractivo;

        // Falls back to an empty array so the loop below simply does nothing when setupHistory
        // never ran.
        if (this.eventosDeInteractivo != null) {
            eventosDeInteractivo = this.eventosDeInteractivo;
        } else {
            eventosDeInteractivo = new String[] {};
        }

        for (String eventName : eventosDeInteractivo) {
            Log.d("BaseViewModel","registrando: " + currentView + " - "  + eventName);
            // Every name shares historyCallback, so each interactive event ends up in
            // onEventReceive.
            SocketSingleton.getInstance(atcode).setEventReceiver(eventName, historyCallback);
        }
    }

    public void onStop(){
        Log.d("BaseViewModel","Stop: " + currentView);
        // Only stop is called here, for currentView; this method does not clear the handlers set
        // earlier.
        SocketSingleton.getInstance(atcodeName).stop(currentView);
    }

    public void onRestart() {
        Log.d("BaseViewModel", "Restart: " + currentView + "");
        // This calls connectToSocket rather than start, so it reuses the event array from the
        // earlier start and sets every handler again.
        connectToSocket(atcodeName);
    }
}
