// Replacement server for the app's backends: the atcode backend (REST under /api/v1) and its live state.
package com.ralvirix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * The calls the app makes to its atcode backend (stubs/server/API-iamat.md), with data from
 * data/atcodes/{atcode}/ (atcode.json, context.json, timeline.json, nodes.json, medias.json) and
 * data/users.json. Users are kept per session cookie {@code sid}: a request without a known
 * session gets a new anonymous user; {@code POST /users} binds the session to a registered user.
 * Likes (one vote per user and item) and poll votes are counted; points come from them (1 per
 * first vote on an item, a poll's own {@code points} for voting in it) on top of the seeded
 * users' points, and the ranking is computed from all users. timeline.json's "live" items are
 * published {@code afterSeconds} after start: added to the history and emitted on the socket.
 */
final class IamatApi {

    static final String BASE = "/api/v1";
    private static final String SESSION_COOKIE = "sid";
    private static final int LIKE_POINTS = 1;

    /** Emits a socket.io event to the clients subscribed to an atcode. */
    interface Emitter {
        void emit(String atcode, String event, JsonElement args);
    }

    private final DataFiles data;
    private final String origin;
    private final long startedAt = System.currentTimeMillis();
    private Emitter emitter = (atcode, event, args) -> { };
    private ScheduledExecutorService clock;

    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    /** atcode -> user id -> points. */
    private final Map<String, Map<String, Long>> points = new HashMap<>();
    /** atcode -> item id -> user id -> "like"|"dislike". */
    private final Map<String, Map<String, Map<String, String>>> likes = new HashMap<>();
    /** atcode -> poll id -> user id -> option indexes voted. */
    private final Map<String, Map<String, Map<String, List<Integer>>>> polls = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<String, JsonObject> contexts = new HashMap<>();
    private final Map<String, Integer> trackingIds = new HashMap<>();
    private int userCounter;

    IamatApi(DataFiles data, String origin) {
        this.data = data;
        this.origin = origin;
        for (JsonElement e : data.json("users.json", origin).getAsJsonObject().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            JsonObject seeded = user.has("points") ? user.remove("points").getAsJsonObject() : new JsonObject();
            users.put(user.get("id").getAsString(), user);
            for (Map.Entry<String, JsonElement> p : seeded.entrySet()) {
                pointsOf(p.getKey()).put(user.get("id").getAsString(), p.getValue().getAsLong());
            }
        }
    }

    void setEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    void register(Http http) {
        http.on("GET", BASE + "/metadata", this::metadata)
                .on("GET", BASE + "/atcodes/([^/]+)", this::atcode)
                .on("POST", BASE + "/users", this::registerUser)
                .on("POST", BASE + "/user/fields/([^/]+)", this::postUserField)
                .on("POST", BASE + "/atcodes/([^/]+)/likes", this::postLike)
                .on("GET", BASE + "/atcodes/([^/]+)/medias", this::medias)
                .on("GET", BASE + "/atcodes/([^/]+)/context", this::context)
                .on("GET", BASE + "/atcodes/([^/]+)/nodes/([^/]+)", this::node)
                .on("GET", BASE + "/atcodes/([^/]+)/ranking/([^/]+)", this::ranking)
                .on("GET", BASE + "/atcodes/([^/]+)/ranking/([^/]+)/me", this::rankingMe)
                .on("GET", BASE + "/atcodes/([^/]+)/history", this::history)
                .on("GET", BASE + "/atcodes/([^/]+)/history/([^/]+)", this::historyItem);
    }

    /** Schedules the "live" items of every atcode's timeline. */
    void startClock() {
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "replacement-server-clock");
            t.setDaemon(true);
            return t;
        });
        for (String atcode : atcodes()) {
            JsonArray live = timelineFile(atcode).getAsJsonArray("live");
            for (JsonElement e : live == null ? new JsonArray() : live) {
                JsonObject item = e.getAsJsonObject();
                long delay = item.has("afterSeconds") ? item.get("afterSeconds").getAsLong() : 0;
                clock.schedule(() -> publish(atcode, item), delay, TimeUnit.SECONDS);
            }
        }
    }

    void stopClock() {
        if (clock != null) {
            clock.shutdownNow();
        }
    }

    boolean knownAtcode(String atcode) {
        return atcode != null && !atcode.contains("..") && !atcode.contains("/")
                && data.exists("atcodes/" + atcode + "/atcode.json");
    }

    // ---- sessions and users ----

    /** A request's session: its id, its user, and the Set-Cookie to send when it is new. */
    private record Session(String sid, JsonObject user, String setCookie) {
        Http.Response reply(Http.Response response) {
            return setCookie == null ? response : response.header("Set-Cookie", setCookie);
        }
    }

    /** The session the request's cookie names, or a new one with a new anonymous user. */
    private synchronized Session session(Http.Request request) {
        String sid = request.cookie(SESSION_COOKIE);
        String userId = sid == null ? null : sessions.get(sid);
        String setCookie = null;
        if (userId == null) {
            sid = UUID.randomUUID().toString();
            userId = newGuest();
            sessions.put(sid, userId);
            setCookie = SESSION_COOKIE + "=" + sid + "; Path=/";
        }
        return new Session(sid, users.get(userId), setCookie);
    }

    /** Adds a new anonymous user and returns its id. */
    private synchronized String newGuest() {
        String userId = "u-" + (++userCounter);
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("name", "Invitado " + userCounter);
        user.addProperty("anonymous", true);
        user.add("teams", new JsonArray());
        user.add("custom", new JsonObject());
        users.put(userId, user);
        return userId;
    }

    /** The user of a socket connection's Cookie header, or null when it has no known session. */
    synchronized String userOfCookieHeader(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String pair : cookieHeader.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                return sessions.get(kv[1]);
            }
        }
        return null;
    }

    private Http.Response metadata(Http.Request request) {
        Session session = session(request);
        JsonObject user = session.user();
        String names = request.param("atcodes", "");
        JsonArray atcodes = new JsonArray();
        for (String name : names.split(",")) {
            if (!knownAtcode(name.trim())) {
                return session.reply(Http.Response.error(404, "unknown atcode: " + name));
            }
            JsonObject atcode = atcodeFile(name.trim());
            JsonObject entry = new JsonObject();
            entry.addProperty("atcode", name.trim());
            entry.add("version", atcode.get("version"));
            entry.add("requiredSocialLogin", atcode.get("requiredSocialLogin"));
            entry.add("context", currentContext(name.trim()));
            atcodes.add(entry);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", user.deepCopy());
        JsonObject body = new JsonObject();
        body.add("atcodes", atcodes);
        body.add("user", wrapper);
        return session.reply(Http.Response.json(body));
    }

    private Http.Response atcode(Http.Request request) {
        String name = request.group(1);
        if (!knownAtcode(name)) {
            return Http.Response.error(404, "unknown atcode: " + name);
        }
        return Http.Response.json(atcodeFile(name));
    }

    private Http.Response registerUser(Http.Request request) {
        Session session = session(request);
        JsonObject sessionUser = session.user();
        JsonElement body = request.json();
        if (body == null || !body.isJsonObject()) {
            return session.reply(Http.Response.error(400, "credentials expected"));
        }
        JsonObject credentials = body.getAsJsonObject();
        String identity;
        JsonObject profile = new JsonObject();
        if (credentials.has("parse")) {
            JsonObject p = credentials.getAsJsonObject("parse");
            identity = "parse:" + text(p, "id", text(p, "email", ""));
            copy(p, profile, "name", "email", "photo_url", "company", "position");
            if (p.has("custom") && p.get("custom").isJsonObject()) {
                profile.add("custom", p.get("custom").deepCopy());
            }
        } else if (credentials.has("facebook")) {
            JsonObject f = credentials.getAsJsonObject("facebook");
            identity = "facebook:" + text(f, "id", "");
            String name = String.join(" ", Stream.of(text(f, "first_name", ""), text(f, "middle_name", ""),
                    text(f, "last_name", "")).filter(s -> !s.isEmpty()).toArray(String[]::new));
            profile.addProperty("name", name);
            copy(f, profile, "email");
        } else if (credentials.has("google")) {
            JsonObject g = credentials.getAsJsonObject("google");
            identity = "google:" + text(g, "id", "");
            copy(g, profile, "name", "email", "photo_url");
        } else {
            return session.reply(Http.Response.error(400, "unknown credentials"));
        }
        if (identity.endsWith(":")) {
            return session.reply(Http.Response.error(400, "credentials without an id"));
        }
        JsonObject user;
        synchronized (this) {
            // Parse credentials with the session user's own id (a profile edit) update that user.
            String userId = identity.equals("parse:" + sessionUser.get("id").getAsString()) ? sessionUser.get("id").getAsString() : identities.get(identity);
            if (userId == null) {
                // A guest who signs in keeps what it did as a guest (its id, points and votes).
                userId = sessionUser.get("anonymous").getAsBoolean() ? sessionUser.get("id").getAsString() : newGuest();
                identities.put(identity, userId);
            }
            user = users.get(userId);
            user.addProperty("anonymous", false);
            for (Map.Entry<String, JsonElement> f : profile.entrySet()) {
                if (f.getKey().equals("custom")) {
                    for (Map.Entry<String, JsonElement> c : f.getValue().getAsJsonObject().entrySet()) {
                        user.getAsJsonObject("custom").add(c.getKey(), c.getValue());
                    }
                } else if (!f.getValue().getAsString().isEmpty()) {
                    user.add(f.getKey(), f.getValue());
                }
            }
            sessions.put(session.sid(), userId);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", user.deepCopy());
        return session.reply(Http.Response.json(answer));
    }

    private Http.Response postUserField(Http.Request request) {
        Session session = session(request);
        JsonObject user = session.user();
        JsonElement value = request.json();
        synchronized (this) {
            user.getAsJsonObject("custom").add(request.group(1), value == null ? JsonNull.INSTANCE : value);
            return session.reply(Http.Response.json(user.deepCopy()));
        }
    }

    // ---- likes ----

    private Http.Response postLike(Http.Request request) {
        String atcode = request.group(1);
        Session session = session(request);
        JsonObject user = session.user();
        String pid = request.param("pid", "");
        String rid = request.param("rid", "");
        JsonElement body = request.json();
        String type = body != null && body.isJsonObject() ? text(body.getAsJsonObject(), "type", "") : "";
        if (!knownAtcode(atcode)) {
            return session.reply(Http.Response.error(404, "unknown atcode: " + atcode));
        }
        if (rid.isEmpty() || !(type.equals("like") || type.equals("dislike"))) {
            return session.reply(Http.Response.error(400, "rid and a like/dislike type are needed"));
        }
        String userId = user.get("id").getAsString();
        int count;
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Map<String, String> votes = likes.computeIfAbsent(atcode, k -> new HashMap<>())
                    .computeIfAbsent(rid, k -> new HashMap<>());
            if (votes.put(userId, type) == null) {
                pointsOf(atcode).merge(userId, (long) LIKE_POINTS, Long::sum);
            }
            count = (int) votes.values().stream().filter(type::equals).count();
            answer.addProperty("pid", pid);
            answer.addProperty("rid", rid);
            answer.addProperty("type", type);
            answer.addProperty("likes", votes.values().stream().filter("like"::equals).count());
            answer.addProperty("dislikes", votes.values().stream().filter("dislike"::equals).count());
        }
        JsonObject event = new JsonObject();
        event.addProperty("userId", userId);
        event.addProperty("likes", count);
        event.addProperty("parentId", rid);
        emitter.emit(atcode, type.equals("like") ? "new_like" : "new_dislike", event);
        return session.reply(Http.Response.json(answer));
    }

    // ---- media, context, nodes ----

    private Http.Response medias(Http.Request request) {
        String atcode = request.group(1);
        if (!knownAtcode(atcode)) {
            return Http.Response.error(404, "unknown atcode: " + atcode);
        }
        List<String> ids = Arrays.asList(request.param("ids", "").split(","));
        JsonArray found = new JsonArray();
        for (JsonElement m : data.json("atcodes/" + atcode + "/medias.json", origin).getAsJsonObject().getAsJsonArray("medias")) {
            if (ids.contains(m.getAsJsonObject().get("_id").getAsString())) {
                found.add(m);
            }
        }
        if (found.size() == 0) {
            return Http.Response.error(404, "no such media: " + ids);
        }
        return Http.Response.json(ids.size() == 1 ? found.get(0) : found);
    }

    private Http.Response context(Http.Request request) {
        String atcode = request.group(1);
        if (!knownAtcode(atcode)) {
            return Http.Response.error(404, "unknown atcode: " + atcode);
        }
        return Http.Response.json(currentContext(atcode));
    }

    private Http.Response node(Http.Request request) {
        String atcode = request.group(1);
        if (!knownAtcode(atcode)) {
            return Http.Response.error(404, "unknown atcode: " + atcode);
        }
        JsonObject nodes = data.json("atcodes/" + atcode + "/nodes.json", origin).getAsJsonObject();
        JsonElement node = nodes.get(request.group(2));
        return node == null ? Http.Response.error(404, "no such node: " + request.group(2)) : Http.Response.json(node);
    }

    // ---- ranking ----

    private Http.Response ranking(Http.Request request) {
        String atcode = request.group(1);
        if (!knownAtcode(atcode) || !request.group(2).equals("total")) {
            return Http.Response.error(404, "no such ranking: " + atcode + "/" + request.group(2));
        }
        JsonObject body = new JsonObject();
        body.add("ranking", rankingOf(atcode));
        return Http.Response.json(body);
    }

    private Http.Response rankingMe(Http.Request request) {
        String atcode = request.group(1);
        Session session = session(request);
        JsonObject user = session.user();
        if (!knownAtcode(atcode) || !request.group(2).equals("total")) {
            return session.reply(Http.Response.error(404, "no such ranking: " + atcode + "/" + request.group(2)));
        }
        JsonObject me = new JsonObject();
        me.add("data", user.deepCopy());
        me.addProperty("points", 0);
        me.addProperty("position", 0);
        for (JsonElement row : rankingOf(atcode)) {
            if (row.getAsJsonObject().getAsJsonObject("data").get("id").equals(user.get("id"))) {
                me = row.getAsJsonObject();
            }
        }
        if (me.get("position").getAsLong() == 0) {
            me.addProperty("points", pointsOf(atcode).getOrDefault(user.get("id").getAsString(), 0L));
        }
        JsonObject body = new JsonObject();
        body.add("me", me);
        return session.reply(Http.Response.json(body));
    }

    /** Registered users with points, most points first (ties by name); position counts from 1. */
    private synchronized JsonArray rankingOf(String atcode) {
        List<Map.Entry<String, Long>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> p : pointsOf(atcode).entrySet()) {
            JsonObject user = users.get(p.getKey());
            if (user != null && !user.get("anonymous").getAsBoolean() && p.getValue() > 0) {
                rows.add(p);
            }
        }
        rows.sort((a, b) -> b.getValue().equals(a.getValue())
                ? text(users.get(a.getKey()), "name", "").compareTo(text(users.get(b.getKey()), "name", ""))
                : Long.compare(b.getValue(), a.getValue()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = new JsonObject();
            row.add("data", users.get(rows.get(i).getKey()).deepCopy());
            row.addProperty("points", rows.get(i).getValue());
            row.addProperty("position", i + 1);
            out.add(row);
        }
        return out;
    }

    private Map<String, Long> pointsOf(String atcode) {
        return points.computeIfAbsent(atcode, k -> new LinkedHashMap<>());
    }

    // ---- history ----

    private Http.Response history(Http.Request request) {
        String atcode = request.group(1);
        if (!knownAtcode(atcode)) {
            return Http.Response.error(404, "unknown atcode: " + atcode);
        }
        String beforeText = request.param("before", "now");
        long before;
        try {
            before = beforeText.equals("now") ? Long.MAX_VALUE : Long.parseLong(beforeText);
        } catch (NumberFormatException e) {
            return Http.Response.error(400, "before must be now or milliseconds");
        }
        int count = Math.max(0, request.intParam("count", 20));
        Set<String> tags = csv(request.param("tag", ""));
        Set<String> events = csv(request.param("event", ""));
        events.addAll(csv(request.param("type", "")));
        String room = request.param("room", "");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : historyOf(atcode)) {
            if (item.get("time").getAsLong() < before
                    && (events.isEmpty() || events.contains(text(item, "event", "")))
                    && (room.isEmpty() || room.equals(text(item, "room", "")))
                    && (tags.isEmpty() || hasAnyTag(item, tags))) {
                matching.add(item);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject item : matching.subList(Math.max(0, matching.size() - count), matching.size())) {
            page.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("history", page);
        return Http.Response.json(body);
    }

    private Http.Response historyItem(Http.Request request) {
        String atcode = request.group(1);
        if (!knownAtcode(atcode)) {
            return Http.Response.error(404, "unknown atcode: " + atcode);
        }
        JsonObject item = findHistory(atcode, request.group(2));
        return item == null ? Http.Response.error(404, "no such history item: " + request.group(2)) : Http.Response.json(item);
    }

    /** The atcode's history, oldest first (copies). */
    private synchronized List<JsonObject> historyOf(String atcode) {
        List<JsonObject> items = history.get(atcode);
        if (items == null) {
            items = new ArrayList<>();
            JsonArray past = timelineFile(atcode).getAsJsonArray("history");
            for (JsonElement e : past == null ? new JsonArray() : past) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                long ago = item.has("minutesAgo") ? item.remove("minutesAgo").getAsLong() : 0;
                item.addProperty("time", startedAt - ago * 60_000L);
                stamp(item, atcode);
                items.add(item);
            }
            items.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
            history.put(atcode, items);
        }
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : items) {
            copies.add(item.deepCopy());
        }
        return copies;
    }

    /** Names the item's atcode, and opens a poll's voting window from the time the item came on. */
    private static void stamp(JsonObject item, String atcode) {
        item.addProperty("atcodeName", atcode);
        item.addProperty("atcode", atcode);
        JsonObject data = item.has("data") && item.get("data").isJsonObject() ? item.getAsJsonObject("data") : null;
        if (data != null && data.has("timing")) {
            data.getAsJsonObject("timing").addProperty("start", item.get("time").getAsLong());
        }
    }

    private JsonObject findHistory(String atcode, String id) {
        for (JsonObject item : historyOf(atcode)) {
            if (id.equals(text(item, "id", null))) {
                return item;
            }
        }
        return null;
    }

    /** A live item comes on: change_context replaces the context, anything else joins the history. */
    void publish(String atcode, JsonObject liveItem) {
        JsonObject item = liveItem.deepCopy();
        item.remove("afterSeconds");
        String event = text(item, "event", "");
        if (event.equals("change_context")) {
            synchronized (this) {
                contexts.put(atcode, item.getAsJsonObject("data"));
            }
            emitter.emit(atcode, "change_context", currentContext(atcode));
            return;
        }
        historyOf(atcode);
        synchronized (this) {
            item.addProperty("time", System.currentTimeMillis());
            stamp(item, atcode);
            if (!item.has("id")) {
                item.addProperty("id", "h-" + UUID.randomUUID());
            }
            history.get(atcode).add(item);
        }
        emitter.emit(atcode, event, event.equals("sh_card_deeplink") ? item.get("data") : item);
        emitter.emit(atcode, "new_history", item);
    }

    // ---- polls and stats (from the socket) ----

    /**
     * Counts a vote of {@code poll_answered2} and returns the poll as a
     * {@code poll_answered_response2} history item with the counts, or null when the poll or the
     * option is unknown.
     */
    JsonObject vote(String userId, JsonObject answered) {
        String atcode = text(answered, "atcode", "");
        String pollId = text(answered, "pollId", "");
        int option;
        try {
            option = Integer.parseInt(text(answered, "optionId", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        if (!knownAtcode(atcode)) {
            return null;
        }
        JsonObject pollItem = null;
        for (JsonObject item : historyOf(atcode)) {
            if (text(item, "event", "").equals("sh_poll2") && item.getAsJsonObject("data").get("id").getAsString().equals(pollId)) {
                pollItem = item;
            }
        }
        if (pollItem == null) {
            return null;
        }
        JsonObject poll = pollItem.getAsJsonObject("data");
        JsonArray answers = poll.getAsJsonArray("answers");
        if (option < 0 || option >= answers.size()) {
            return null;
        }
        synchronized (this) {
            Map<String, List<Integer>> votes = polls.computeIfAbsent(atcode, k -> new HashMap<>())
                    .computeIfAbsent(pollId, k -> new HashMap<>());
            List<Integer> mine = votes.computeIfAbsent(userId, k -> new ArrayList<>());
            if (mine.isEmpty() && !userId.startsWith("socket:") && poll.has("points")) {
                pointsOf(atcode).merge(userId, poll.get("points").getAsLong(), Long::sum);
            }
            boolean multivote = poll.has("multivote") && poll.get("multivote").getAsBoolean();
            if (!multivote) {
                mine.clear();
            }
            mine.add(option);
            int[] counts = new int[answers.size()];
            int total = 0;
            for (List<Integer> choices : votes.values()) {
                for (int c : choices) {
                    counts[c]++;
                    total++;
                }
            }
            for (int i = 0; i < answers.size(); i++) {
                JsonObject answer = answers.get(i).getAsJsonObject();
                answer.addProperty("count", counts[i]);
                answer.addProperty("percentage", total == 0 ? 0 : Math.round(100f * counts[i] / total));
                answer.addProperty("selected", mine.contains(i));
            }
        }
        pollItem.addProperty("event", "poll_answered_response2");
        poll.addProperty("event", "poll_answered_response2");
        return pollItem;
    }

    synchronized void track(String trackingId) {
        trackingIds.merge(trackingId, 1, Integer::sum);
    }

    // ---- data ----

    private JsonObject atcodeFile(String atcode) {
        return data.json("atcodes/" + atcode + "/atcode.json", origin).getAsJsonObject();
    }

    private JsonObject timelineFile(String atcode) {
        String file = "atcodes/" + atcode + "/timeline.json";
        return data.exists(file) ? data.json(file, origin).getAsJsonObject() : new JsonObject();
    }

    private synchronized JsonObject currentContext(String atcode) {
        JsonObject context = contexts.get(atcode);
        if (context == null) {
            context = data.json("atcodes/" + atcode + "/context.json", origin).getAsJsonObject();
            contexts.put(atcode, context);
        }
        return context.deepCopy();
    }

    private List<String> atcodes() {
        List<String> names = new ArrayList<>();
        try (Stream<Path> dirs = Files.list(data.dir().resolve("atcodes"))) {
            dirs.forEach(d -> {
                if (knownAtcode(d.getFileName().toString())) {
                    names.add(d.getFileName().toString());
                }
            });
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return names;
    }

    private static boolean hasAnyTag(JsonObject item, Set<String> tags) {
        JsonArray itemTags = item.getAsJsonArray("tags");
        if (itemTags != null) {
            for (JsonElement t : itemTags) {
                if (tags.contains(t.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Set<String> csv(String text) {
        Set<String> out = new HashSet<>();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static String text(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? fallback : e.getAsString();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && from.get(k).isJsonPrimitive()) {
                to.add(k, from.get(k));
            }
        }
    }
}
