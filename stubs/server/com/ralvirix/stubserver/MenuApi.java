// Replacement server for the app's backends: the menu API (GET atcodes/{atcode}/menu) with ETag and 304.
package com.ralvirix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Serves data/atcodes/{atcode}/menu.json; the ETag is a digest of the bytes served. */
final class MenuApi {

    private final DataFiles data;

    MenuApi(DataFiles data) {
        this.data = data;
    }

    void register(Http http) {
        http.on("GET", "/atcodes/([^/]+)/menu", this::menu);
    }

    private Http.Response menu(Http.Request request) {
        String file = "atcodes/" + request.group(1) + "/menu.json";
        if (request.group(1).contains("..") || !data.exists(file)) {
            return Http.Response.error(404, "unknown atcode: " + request.group(1));
        }
        JsonElement menu = new JsonParser().parse(data.text(file, request.origin()));
        byte[] body = Http.GSON.toJson(menu).getBytes(StandardCharsets.UTF_8);
        String etag = "\"" + digest(body) + "\"";
        if (matches(request.header("If-None-Match"), etag)) {
            return Http.Response.empty(304).header("ETag", etag);
        }
        return Http.Response.bytes(body, "application/json; charset=utf-8").header("ETag", etag);
    }

    /** If-None-Match holds "*" or a comma-separated list of (possibly weak) tags. */
    static boolean matches(String ifNoneMatch, String etag) {
        if (ifNoneMatch == null) {
            return false;
        }
        for (String tag : ifNoneMatch.split(",")) {
            String t = tag.trim();
            if (t.startsWith("W/")) {
                t = t.substring(2);
            }
            if (t.equals("*") || t.equals(etag)) {
                return true;
            }
        }
        return false;
    }

    static String digest(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
