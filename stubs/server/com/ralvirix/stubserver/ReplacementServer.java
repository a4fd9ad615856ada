// Replacement server for the app's backends: the one entry that starts and stops it on 127.0.0.1.
package com.ralvirix.stubserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server for every REST backend the app calls (each under its default base URL's path)
 * and one socket.io server, both on 127.0.0.1, with data from stubs/server/data (or the folder the
 * system property {@code stubserver.data} names). {@link #start} also sets {@code mitelefe.server}
 * and {@code mitelefe.socket}, the properties that point the app at it.
 */
public final class ReplacementServer {

    public static final int DEFAULT_HTTP_PORT = 8480;
    public static final int DEFAULT_SOCKET_PORT = 8481;

    private static HttpServer http;
    private static ExecutorService pool;
    private static SocketServer socket;
    private static IamatApi iamat;

    private ReplacementServer() {
    }

    /** Starts both servers (port 0 = any free port) unless they run already. */
    public static synchronized void start(int httpPort, int socketPort) throws IOException {
        if (http != null) {
            return;
        }
        DataFiles data = new DataFiles(dataDir());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        String origin = "http://127.0.0.1:" + server.getAddress().getPort();
        Http routes = new Http();
        ContentApi content = new ContentApi(data);
        new MenuApi(data).register(routes);
        content.register(routes);
        new BalboaApi(content).register(routes);
        new ScheduleApi(data).register(routes);
        new ToolboxApi(data).register(routes);
        new MediaFiles(data).register(routes);
        IamatApi api = new IamatApi(data, origin);
        api.register(routes);

        server.createContext("/", routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        http = server;

        socket = new SocketServer(api);
        try {
            socket.start(socketPort == 0 ? freePort() : socketPort);
        } catch (RuntimeException | IOException e) {
            server.stop(0);
            pool.shutdownNow();
            http = null;
            socket = null;
            throw e;
        }
        api.setEmitter(socket);
        api.startClock();
        iamat = api;

        System.setProperty("mitelefe.server", httpUrl());
        System.setProperty("mitelefe.socket", socketUrl());
    }

    public static synchronized void stop() {
        if (http == null) {
            return;
        }
        if (httpUrl().equals(System.getProperty("mitelefe.server"))) {
            System.clearProperty("mitelefe.server");
        }
        if (socketUrl().equals(System.getProperty("mitelefe.socket"))) {
            System.clearProperty("mitelefe.socket");
        }
        iamat.stopClock();
        socket.stop();
        http.stop(0);
        pool.shutdownNow();
        http = null;
        socket = null;
        iamat = null;
        pool = null;
    }

    /** The value for {@code mitelefe.server}, e.g. http://127.0.0.1:8480. */
    public static synchronized String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The value for {@code mitelefe.socket}, e.g. http://127.0.0.1:8481. */
    public static synchronized String socketUrl() {
        return "http://127.0.0.1:" + socket.port();
    }

    /** Pushes one socket.io event to every connected client (the payload is JSON text). */
    public static synchronized void push(String event, String json) {
        socket.push(event, json);
    }

    /** A history item of an atcode comes on now, as timeline.json's live items do: kept and emitted on the socket. */
    public static synchronized void publish(String atcode, String itemJson) {
        iamat.publish(atcode, new JsonParser().parse(itemJson).getAsJsonObject());
    }

    /** {@code java ... ReplacementServer [httpPort [socketPort]]}: runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_HTTP_PORT;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_SOCKET_PORT;
        start(httpPort, socketPort);
        Runtime.getRuntime().addShutdownHook(new Thread(ReplacementServer::stop));
        System.out.println("Replacement server running; point the app at it with:");
        System.out.println("  -Dmitelefe.server=" + httpUrl() + " -Dmitelefe.socket=" + socketUrl());
        Thread.currentThread().join();
    }

    private static Path dataDir() {
        String dir = System.getProperty("stubserver.data", "stubs/server/data");
        return Paths.get(dir).toAbsolutePath().normalize();
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}
