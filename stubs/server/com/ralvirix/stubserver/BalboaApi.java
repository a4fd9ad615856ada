// Replacement server for the app's backends: the favourites / continue-watching / playback-time API (v1).
package com.ralvirix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything is kept per user, the one an Auth0 id token names ("Bearer it." and the base64url of its
 * lines: user id, e-mail, provider, issue time), else per {@code authorization} header ("Toolbox <token>"):
 * favourite content ids with the time they were added, shows being watched with the time last
 * watched, and playback seconds per show and video. Requests without a valid header get 401.
 */
final class BalboaApi {

    private static final Pattern AUTHORIZATION = Pattern.compile("(Bearer|Toolbox) \\S+");
    private static final Pattern ID_TOKEN = Pattern.compile("Bearer it\\.([A-Za-z0-9_-]+)");

    private static final class Account {
        final Map<Long, Long> favorites = new LinkedHashMap<>();
        final Map<String, Long> shows = new LinkedHashMap<>();
        final Map<String, Map<String, Long>> times = new LinkedHashMap<>();
    }

    private final ContentApi content;
    private final Map<String, Account> accounts = new HashMap<>();

    BalboaApi(ContentApi content) {
        this.content = content;
    }

    void register(Http http) {
        http.on("GET", "/v1/favorites", this::getFavorites)
                .on("POST", "/v1/favorites", this::addFavorite)
                .on("DELETE", "/v1/favorites/([^/]+)", this::deleteFavorite)
                .on("GET", "/v1/shows", this::getShows)
                .on("POST", "/v1/shows", this::addShow)
                .on("DELETE", "/v1/shows/([^/]+)", this::deleteShow)
                .on("GET", "/v1/times", this::getTimes)
                .on("PUT", "/v1/times/([^/]+)/([^/]+)", this::putTime);
    }

    private Account account(Http.Request request) {
        String auth = request.header("authorization");
        if (auth == null || !AUTHORIZATION.matcher(auth.trim()).matches()) {
            return null;
        }
        Matcher idToken = ID_TOKEN.matcher(auth.trim());
        String user = idToken.matches() ? new String(Base64.getUrlDecoder().decode(idToken.group(1)), StandardCharsets.UTF_8).split("\n")[0] : auth.trim();
        return accounts.computeIfAbsent(user, k -> new Account());
    }

    private static Http.Response unauthorized() {
        return Http.Response.error(401, "missing or malformed authorization");
    }

    private synchronized Http.Response getFavorites(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        List<Map.Entry<Long, Long>> newestFirst = new ArrayList<>(account.favorites.entrySet());
        newestFirst.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray out = new JsonArray();
        boolean full = "stdobj".equals(request.param("format", ""));
        for (Map.Entry<Long, Long> fav : newestFirst) {
            if (!full) {
                out.add(String.valueOf(fav.getKey()));
                continue;
            }
            JsonObject item = content.item(fav.getKey(), request.origin());
            if (item != null) {
                item.addProperty("favoritedAt", iso(fav.getValue()));
                out.add(item);
            }
        }
        return Http.Response.json(out);
    }

    private synchronized Http.Response addFavorite(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        Long id = idOf(request.json());
        if (id == null || content.item(id, request.origin()) == null) {
            return Http.Response.json(404, false);
        }
        account.favorites.put(id, System.currentTimeMillis());
        return Http.Response.json(true);
    }

    private synchronized Http.Response deleteFavorite(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        try {
            return Http.Response.json(account.favorites.remove(Long.parseLong(request.group(1))) != null);
        } catch (NumberFormatException e) {
            return Http.Response.json(false);
        }
    }

    private synchronized Http.Response getShows(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        List<Map.Entry<String, Long>> newestFirst = new ArrayList<>(account.shows.entrySet());
        newestFirst.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray out = new JsonArray();
        boolean full = "stdobj".equals(request.param("format", ""));
        for (Map.Entry<String, Long> watched : newestFirst) {
            JsonObject show = content.show(watched.getKey(), request.origin());
            if (show == null) {
                continue;
            }
            if (full) {
                show.addProperty("watchedAt", watched.getValue());
                out.add(show);
            } else {
                out.add(watched.getKey());
            }
        }
        return Http.Response.json(out);
    }

    private synchronized Http.Response addShow(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        Long id = idOf(request.json());
        if (id == null || content.show(String.valueOf(id), request.origin()) == null) {
            return Http.Response.json(404, false);
        }
        account.shows.put(String.valueOf(id), System.currentTimeMillis());
        return Http.Response.json(true);
    }

    private synchronized Http.Response deleteShow(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        return Http.Response.json(account.shows.remove(request.group(1)) != null);
    }

    /** {"<showId>":{"<videoId>":seconds}} for each asked show id (ids[]=a&ids[]=b). */
    private synchronized Http.Response getTimes(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        JsonObject out = new JsonObject();
        for (String showId : request.params("ids[]")) {
            JsonObject perVideo = new JsonObject();
            for (Map.Entry<String, Long> t : account.times.getOrDefault(showId, Map.of()).entrySet()) {
                perVideo.addProperty(t.getKey(), t.getValue());
            }
            out.add(showId, perVideo);
        }
        return Http.Response.json(out);
    }

    private synchronized Http.Response putTime(Http.Request request) {
        Account account = account(request);
        if (account == null) {
            return unauthorized();
        }
        String showId = request.group(1);
        String videoId = request.group(2);
        JsonElement body = request.json();
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("time")) {
            return Http.Response.error(400, "body must be {\"time\":<seconds>}");
        }
        long time = body.getAsJsonObject().get("time").getAsLong();
        JsonObject video;
        try {
            video = content.item(Long.parseLong(videoId), request.origin());
        } catch (NumberFormatException e) {
            video = null;
        }
        if (time < 0 || video == null || !hasParent(video, showId)) {
            return Http.Response.json(404, false);
        }
        account.times.computeIfAbsent(showId, k -> new LinkedHashMap<>()).put(videoId, time);
        return Http.Response.json(true);
    }

    private static boolean hasParent(JsonObject item, String showId) {
        for (JsonElement p : item.getAsJsonArray("parents")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(showId)) {
                return true;
            }
        }
        return false;
    }

    /** The "id" of a {"id": "..."} body as a number, or null. */
    private static Long idOf(JsonElement body) {
        try {
            return body.getAsJsonObject().get("id").getAsLong();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String iso(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }
}
