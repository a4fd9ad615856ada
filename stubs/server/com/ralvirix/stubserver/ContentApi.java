// Replacement server for the app's backends: the content API (GET v2/channel/sections/{id}/contents).
package com.ralvirix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Content items (videos) live in data/contents.json: {"items":[...]} where each item is the API's
 * item plus "sections", the ids of the sections that list it. The section query supports
 * {@code orderBy} (an item field), {@code order} (asc|desc), {@code offset}, {@code limit}, and any
 * other parameter as an equality filter on an item field ({@code parent} matches any parent's id).
 * Show records (for continue-watching) live in data/shows.json.
 */
final class ContentApi {

    private static final Set<String> PAGING = Set.of("orderBy", "order", "offset", "limit");

    private final DataFiles data;

    ContentApi(DataFiles data) {
        this.data = data;
    }

    void register(Http http) {
        http.on("GET", "/v2/channel/sections/([^/]+)/contents", this::sectionContents);
    }

    private Http.Response sectionContents(Http.Request request) {
        String section = request.group(1).trim();
        JsonObject file = data.json("contents.json", request.origin()).getAsJsonObject();
        boolean known = false;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : file.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (inSection(item, section)) {
                known = true;
                if (passesFilters(item, request)) {
                    found.add(item);
                }
            }
        }
        if (!known) {
            return Http.Response.error(404, "unknown section: " + section);
        }
        String orderBy = request.param("orderBy", null);
        if (orderBy != null) {
            Comparator<JsonObject> byField = Comparator.comparing(item -> sortKey(item.get(orderBy)));
            found.sort("desc".equalsIgnoreCase(request.param("order", "asc")) ? byField.reversed() : byField);
        }
        int offset = Math.max(0, request.intParam("offset", 0));
        int limit = Math.max(0, Math.min(100, request.intParam("limit", 20)));
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && page.size() < limit; i++) {
            page.add(publicItem(found.get(i)));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("offset", offset);
        pagination.addProperty("limit", limit);
        pagination.addProperty("total", found.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", page);
        return Http.Response.json(body);
    }

    /** The item with this id as the API shows it, or null. */
    JsonObject item(long id, String origin) {
        for (JsonElement e : data.json("contents.json", origin).getAsJsonObject().getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsLong() == id) {
                return publicItem(item);
            }
        }
        return null;
    }

    /** The show record (id, title, images) with this id, or null. */
    JsonObject show(String id, String origin) {
        for (JsonElement e : data.json("shows.json", origin).getAsJsonObject().getAsJsonArray("shows")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static boolean inSection(JsonObject item, String section) {
        JsonArray sections = item.getAsJsonArray("sections");
        if (sections != null) {
            for (JsonElement s : sections) {
                if (s.getAsString().equals(section)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean passesFilters(JsonObject item, Http.Request request) {
        for (Map.Entry<String, List<String>> p : request.query.entrySet()) {
            if (PAGING.contains(p.getKey())) {
                continue;
            }
            String wanted = p.getValue().get(0);
            if (p.getKey().equals("parent")) {
                boolean any = false;
                for (JsonElement parent : item.getAsJsonArray("parents")) {
                    any |= parent.getAsJsonObject().get("id").getAsString().equals(wanted);
                }
                if (!any) {
                    return false;
                }
            } else {
                JsonElement value = item.get(p.getKey());
                if (value == null || !value.isJsonPrimitive() || !value.getAsString().equals(wanted)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Numbers sort as numbers, everything else as text (ISO dates sort right as text). */
    private static Key sortKey(JsonElement value) {
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return new Key(Double.NEGATIVE_INFINITY, "");
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            return new Key(value.getAsDouble(), "");
        }
        return new Key(0, value.getAsString());
    }

    private record Key(double number, String text) implements Comparable<Key> {
        @Override
        public int compareTo(Key o) {
            int c = Double.compare(number, o.number);
            return c != 0 ? c : text.compareTo(o.text);
        }
    }

    private static JsonObject publicItem(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("sections");
        return copy;
    }
}
