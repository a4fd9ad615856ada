package com.ralvirix.core;

/**
 * Where the app's remote services are. Each base URL named in the code is the default; the system
 * property {@code mitelefe.server} (e.g. {@code http://127.0.0.1:8480}) replaces the scheme and host of
 * every REST base URL, keeping its path, and {@code mitelefe.socket} replaces the socket.io host.
 */
public final class ServerSettings {

    private ServerSettings() {
    }

    /** The given base URL, or the same path on the server that {@code mitelefe.server} names. */
    public static String url(String defaultUrl) {
        String server = System.getProperty("mitelefe.server");
        if (server == null || server.isEmpty()) {
            return defaultUrl;
        }
        int hostStart = defaultUrl.indexOf("://") + 3;
        int pathStart = defaultUrl.indexOf('/', hostStart);
        String path = pathStart < 0 ? "" : defaultUrl.substring(pathStart);
        return server.replaceAll("/+$", "") + path;
    }

    /** The socket.io host to connect to: the given one, or the one {@code mitelefe.socket} names. */
    public static String socketHost(String defaultHost) {
        String socket = System.getProperty("mitelefe.socket");
        return socket == null || socket.isEmpty() ? defaultHost : socket;
    }
}
