// Replacement server for the app's backends: request/response plumbing and routing on the JDK HTTP server.
package com.ralvirix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A tiny router: each route is a method, a path pattern and a handler that returns a response. */
final class Http implements HttpHandler {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route; the path regex is matched against the whole path, its groups go to the handler. */
    Http on(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, pathRegex, handler));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            // Host-only base URLs joined with absolute paths give "//images/..", which parses as an
            // authority: one slash is meant.
            URI uri = exchange.getRequestURI();
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = raw.replaceAll("/{2,}", "/");
            response = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(exchange.getRequestMethod())) {
                        response = route.handler.handle(new Request(exchange, path, m));
                        break;
                    }
                }
            }
            if (response == null) {
                response = pathKnown
                        ? Response.error(405, "method not allowed: " + exchange.getRequestMethod())
                        : Response.error(404, "no such resource: " + path);
            }
        } catch (Exception e) {
            response = Response.error(500, String.valueOf(e));
        }
        send(exchange, response);
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        Headers out = exchange.getResponseHeaders();
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            out.add(h.getKey(), h.getValue());
        }
        boolean noBody = response.body.length == 0 || response.status == 304 || response.status == 204
                || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(response.status, noBody ? -1 : response.body.length);
        if (!noBody) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(response.body);
            }
        }
        exchange.close();
    }

    /** One incoming request, with the path pattern's groups. */
    static final class Request {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, List<String>> query;
        final byte[] body;
        private final Matcher match;

        Request(HttpExchange exchange, String path, Matcher match) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.headers = exchange.getRequestHeaders();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = readAll(exchange.getRequestBody());
            this.match = match;
        }

        String group(int i) {
            return URLDecoder.decode(match.group(i), StandardCharsets.UTF_8);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The first value of a query parameter, or the fallback. */
        String param(String name, String fallback) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? fallback : values.get(0);
        }

        List<String> params(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The body as JSON, or null when it is empty or not JSON. */
        JsonElement json() {
            try {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                return text.isEmpty() ? null : new JsonParser().parse(text);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The value of one cookie sent with the request, or null. */
        String cookie(String name) {
            List<String> lines = headers.get("Cookie");
            if (lines == null) {
                return null;
            }
            for (String line : lines) {
                for (String pair : line.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                        return pair.substring(eq + 1).trim();
                    }
                }
            }
            return null;
        }

        /** This server as the client reached it, e.g. http://127.0.0.1:8480 (links in data point here). */
        String origin() {
            String host = header("Host");
            return "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host);
        }

        private static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return out;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
            return out;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** What a handler answers. */
    static final class Response {
        final int status;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            if (contentType != null && body.length > 0) {
                headers.put("Content-Type", contentType);
            }
        }

        static Response json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Response(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Response json(Object value) {
            return json(200, value);
        }

        static Response bytes(byte[] body, String contentType) {
            return new Response(200, body, contentType);
        }

        static Response text(int status, String body, String contentType) {
            return new Response(status, body.getBytes(StandardCharsets.UTF_8), contentType);
        }

        static Response empty(int status) {
            return new Response(status, new byte[0], null);
        }

        static Response error(int status, String message) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error", message);
            body.put("status", status);
            return json(status, body);
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
