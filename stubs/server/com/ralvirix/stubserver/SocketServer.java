// Replacement server for the app's backends: the socket.io server (netty-socketio) the app connects to.
package com.ralvirix.stubserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * socket.io (the protocol of socket.io-client 1.x) on 127.0.0.1, events as stubs/server/API-iamat.md
 * section 4 says: {@code subscribe} joins the atcode's room, {@code sync} answers the server time,
 * {@code stats} is recorded, {@code poll_answered2} is counted and answered with
 * {@code poll_answered_response2}. Every server event carries one object {"args": payload}.
 */
final class SocketServer implements IamatApi.Emitter {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final IamatApi iamat;
    private SocketIOServer server;
    private int port;

    SocketServer(IamatApi iamat) {
        this.iamat = iamat;
    }

    void start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // A restart on the same port must not wait for the last connections' TIME_WAIT.
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("subscribe", Map.class, this::subscribe);
        server.addEventListener("sync", Map.class, this::sync);
        server.addEventListener("stats", Map.class, (client, data, ack) -> {
            Object id = data == null ? null : data.get("trackingId");
            if (id != null) {
                iamat.track(String.valueOf(id));
            }
        });
        server.addEventListener("poll_answered2", Map.class, this::pollAnswered);
        server.start();
        this.port = port;
    }

    int port() {
        return port;
    }

    void stop() {
        server.stop();
    }

    @Override
    public void emit(String atcode, String event, JsonElement args) {
        server.getRoomOperations(atcode).sendEvent(event, wrap(args));
    }

    /** Sends one event to every connected client; the payload is the JSON text of "args". */
    void push(String event, String argsJson) {
        server.getBroadcastOperations().sendEvent(event, wrap(new JsonParser().parse(argsJson)));
    }

    private void subscribe(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
        String atcode = data == null || data.get("atcode") == null ? "" : String.valueOf(data.get("atcode"));
        boolean known = iamat.knownAtcode(atcode);
        if (known) {
            client.joinRoom(atcode);
        }
        if (ack.isAckRequested()) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("atcode", atcode);
            answer.put("subscribed", known);
            ack.sendAckData(answer);
        }
    }

    private void sync(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
        if (ack.isAckRequested()) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("clientTime", data == null ? null : data.get("clientTime"));
            answer.put("serverTime", System.currentTimeMillis());
            ack.sendAckData(answer);
        }
    }

    private void pollAnswered(SocketIOClient client, Map<?, ?> data, AckRequest ack) throws IOException {
        String userId = iamat.userOfCookieHeader(client.getHandshakeData().getHttpHeaders().get("Cookie"));
        JsonObject answered = new JsonParser().parse(JSON.writeValueAsString(data)).getAsJsonObject();
        JsonObject response = iamat.vote(userId != null ? userId : "socket:" + client.getSessionId(), answered);
        if (response != null) {
            client.sendEvent("poll_answered_response2", wrap(response));
        }
    }

    private static Object wrap(JsonElement args) {
        JsonObject event = new JsonObject();
        event.add("args", args);
        try {
            return JSON.readValue(Http.GSON.toJson(event), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
