// Replacement server for the app's backends: the cable-provider (toolbox) API and its web pages (v2).
package com.ralvirix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Devices are registered by their id and keep one device token; the operator list (data/toolbox.json,
 * per client, grouped by country) is served only to a registered device. User tokens would come from
 * a provider sign-in: this replacement's sign-in page never completes one and its session status
 * always answers "not logged in", so content gated behind a provider stays gated, the device check
 * finds no device for any user token and no customer is known.
 */
final class ToolboxApi {

    private final DataFiles data;
    /** device id -> device token */
    private final Map<String, String> devices = new HashMap<>();

    ToolboxApi(DataFiles data) {
        this.data = data;
    }

    void register(Http http) {
        http.on("GET", "/v2/device/check", this::checkDevice)
                .on("POST", "/v2/device", this::createDevice)
                .on("GET", "/v2/auth/([^/]+)/cableoperators", this::cableOperators)
                .on("GET", "/v2/customer", this::customer)
                .on("GET", "/v2/auth/([^/]+)/status\\.json", this::status)
                .on("GET", "/v2/auth/([^/]+)/logout\\.json", this::status)
                .on("GET", "/v2/auth/([^/]+)/login\\.html", this::loginPage);
    }

    /** No user token is ever issued (no provider sign-in completes), so no device belongs to one. */
    private Http.Response checkDevice(Http.Request request) {
        JsonObject error = new JsonObject();
        error.addProperty("code", "device_not_found");
        error.addProperty("message", "no device is registered for this user token");
        JsonObject body = new JsonObject();
        body.add("error", error);
        return Http.Response.json(body);
    }

    private synchronized Http.Response createDevice(Http.Request request) {
        JsonElement json = request.json();
        String deviceId = null;
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has("deviceId")
                && json.getAsJsonObject().get("deviceId").isJsonPrimitive()) {
            deviceId = json.getAsJsonObject().get("deviceId").getAsString().trim();
        }
        if (deviceId == null || deviceId.isEmpty()) {
            return Http.Response.error(400, "body must be {\"deviceId\":\"<id>\"}");
        }
        String token = devices.computeIfAbsent(deviceId, id -> "dev-" + UUID.randomUUID());
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return Http.Response.json(body);
    }

    private synchronized Http.Response cableOperators(Http.Request request) {
        String auth = request.header("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        if (!devices.containsValue(token)) {
            return Http.Response.error(401, "unknown device token");
        }
        JsonObject clients = data.json("toolbox.json", request.origin()).getAsJsonObject().getAsJsonObject("clients");
        JsonElement countries = clients.get(request.group(1));
        if (countries == null) {
            return Http.Response.error(404, "unknown client: " + request.group(1));
        }
        return Http.Response.json(countries);
    }

    /** No user token is ever issued, so none names a customer. */
    private Http.Response customer(Http.Request request) {
        return Http.Response.error(401, "unknown user token");
    }

    /** The entitlement check (and logout): never a provider session here. */
    private Http.Response status(Http.Request request) {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        return Http.Response.json(body);
    }

    /** The provider sign-in page: it explains that no provider can be validated and never returns a token. */
    private Http.Response loginPage(Http.Request request) {
        String idp = request.param("idp", "").replaceAll("[^A-Za-z0-9_-]", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + idp + "</title></head>"
                + "<body><h3>" + idp + "</h3><p>No es posible validar tu suscripción con este proveedor.</p></body></html>";
        return Http.Response.text(200, html, "text/html; charset=utf-8");
    }
}
