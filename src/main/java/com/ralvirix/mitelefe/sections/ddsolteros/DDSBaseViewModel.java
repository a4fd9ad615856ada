/*
 * Base class for socket-driven view models. A subclass sets context, currentView and atcode, then
 * calls setupHistory to connect and listen for "new_history" events. The raw payload of each such
 * event is passed to onNewItemRecive. connectToSocket sets its receivers on the SocketSingleton
 * for the atcode and only then starts it. History receivers are set once the socket reports
 * Subscribed, after a time sync, or SocketAlive, because a resubscription recreates the objects
 * and the hooks must be set again. onStop stops the socket for currentView. The event and tag
 * filters are stored for subclasses.
 */
package com.ralvirix.mitelefe.sections.ddsolteros;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.mitelefe.R;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;

import java.util.ArrayList;
import java.util.List;

public abstract class DDSBaseViewModel{

    /**
     * Must be set before setupHistory, because connectToSocket reads a string resource from it and
     * passes it to Sync.
     */
    protected Context context;
    /**
     * Identifies this view to the socket in start and stop, and tags every log line.
     */
    protected String currentView;
    protected String atcode;
    /**
     * Names of the events whose payloads go to historyCallback. It is null until setupHistory
     * runs.
     */
    private String [] eventosDeInteractivo;
    protected List<String> events;
    protected ArrayList<String> tags;
    private SocketSingleton.EventReceivedCallback mConectionErrorHandler;
    /**
     * One receiver is shared by all history events. It forwards the raw string to onNewItemRecive.
     */
    protected SocketSingleton.EventReceivedCallback historyCallback = new SocketSingleton.EventReceivedCallback() {
        @Override
        public void onEventReceived(String data) {
            Log.i("BaseViewModel", "historyCallback: " + currentView);
            Log.d("BaseViewModel", "historyCallback: " + currentView + " - " + data);
            onNewItemRecive(data);
        }
    };


    /**
     * Both the event list and the disconnect handler must be set before connectToSocket. Otherwise
     * SocketDisconnected would be registered with a null handler, and registration after a
     * subscription would find no events.
     */
    protected void setupHistory() {

        // Registro el handler para los errores de conexion
        eventosDeInteractivo = new String[]{"new_history"};

        // The disconnect receiver does nothing, so disconnects are only received and ignored.
        mConectionErrorHandler = new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
            }
        };

        connectToSocket(atcode);
    }

    protected void connectToSocket(final String atcode) {
        // Notificacion de evento cuando se desuscribió y vuelvo a suscribir, hay que registrar todos los hooks, ya que se crean de nuevo los objetos
        SocketSingleton.getInstance(atcode).setEventReceiver("Subscribed", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
                Log.i("BaseViewModel", "SocketSubscribed: " + currentView);
                // On Subscribed, the socket first syncs time, and the history receivers are
                // registered only after that sync finishes.
                SocketSingleton.getInstance(atcode).Sync(context, new SyncTime.SyncFinishedListener() {
                    @Override
                    public void OnSyncFinished() {
                        registerHistoryEvents(atcode);
                    }
                });
            }
        });

        // Notificacion de evento cuando se desuscribió y vuelvo a suscribir, hay que registrar todos los hooks, ya que se crean de nuevo los objetos
        SocketSingleton.getInstance(atcode).setEventReceiver("SocketAlive", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
                Log.i("BaseViewModel", "SocketAlive: " + currentView + " - " + data);
                registerHistoryEvents(atcode);
            }
        });

        // Parses the payload, takes its args object and reads its chats array. Any failure, such
        // as non-JSON data or a missing args object, is caught and logged.
        SocketSingleton.getInstance(atcode).setEventReceiver("change_context", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String data) {
                Log.d("BaseViewModel", "change_context: " + currentView);
                Log.d("BaseViewModel", "change_context: " + currentView + " - " + data);
                try {
                    JsonObject gobiernoJson = new GsonBuilder().create().fromJson(data, JsonElement.class).getAsJsonObject().getAsJsonObject("args");
                    if (gobiernoJson.has("chats")) {
                        gobiernoJson.getAsJsonObject().get("chats").getAsJsonArray();
                    }
                } catch (Exception ex) {
                    Log.e("OnGetMetadataSuccess", "Contexto", ex);
                }
            }
        });

        // Notificacion de evento cuando se desconectó
        SocketSingleton.getInstance(atcode).setEventReceiver("SocketDisconnected", mConectionErrorHandler);

        Log.i("BaseViewModel", "connectToSocket: " + currentView);
        // Starts the socket under currentView, using the API host from resources and the current
        // cookie string. The user agent is passed as a fixed literal.
        SocketSingleton.getInstance(atcode).start(currentView, context.getString(R.string.iamat_api_host), IamatServerApi.getInstance().getCookieString(), "userAgent");
    }


    private void registerHistoryEvents(String atcode) {
        // Falls back to an empty array, so calls made before setupHistory register nothing. Each
        // Subscribed or SocketAlive event sets the same callback again for every event.
        for (String event : (eventosDeInteractivo != null) ? eventosDeInteractivo : new String[]{}) {
            Log.i("BaseViewModel", "registrando: " + currentView + " - " + event);
            SocketSingleton.getInstance(atcode).setEventReceiver(event, historyCallback);
        }
    }


    /**
     * The list is stored as given, without a copy.
     */
    public void setFilterEvents(List<String> eventos){
        this.events = eventos;
    }

    public void setFilterTags(ArrayList<String> tags){
        this.tags = tags;
    }

    /**
     * Called with each history payload and empty here, so subclasses override it to handle items.
     */
    protected void onNewItemRecive(String json){

    }//override

    protected void onPause() {

    }

    /**
     * Stops only this view's subscription, identified by currentView, on the atcode's singleton.
     */
    protected void onStop() {
        Log.i("BaseViewModel", "Stop: " + currentView);
        SocketSingleton.getInstance(atcode).stop(currentView);
    }

    protected void onDestroy() {
        Log.i("BaseViewModel", "onDestroy: " + currentView);
    }

}
