/*
 * Tests the core client against an HTTP server started on a loopback port, which logs every
 * request path and Cookie header and answers three API paths with JSON whose atcode version comes
 * from a mutable field. setUp puts the server's base URL in the mitelefe.server system property
 * before getting the Iamat instance and initializing the server API, then clears cookies so each
 * test starts with no session. The load helpers make an asynchronous call and pump the main looper
 * until its callback fills an AtomicReference. The tests cover atcode caching by version, an empty
 * media answer, and the session cookie across logout.
 */
package com.ralvirix.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.Metadata;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class IamatTest {

    private HttpServer server;
    /**
     * Request paths in arrival order, filled on the server's handler thread; every access locks
     * this list, which also guards cookiesSent.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Stores String.valueOf of the Cookie header, so a request without one is recorded as the text
     * "null", which the logout test checks for.
     */
    private final List<String> cookiesSent = new ArrayList<>();
    /**
     * Volatile because the test thread changes it and the server's handler thread reads it into
     * both the metadata and the atcode replies.
     */
    private volatile long serverVersion = 3;
    private Application context;
    private Iamat iamat;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default, so
        // tests never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path);
                cookiesSent.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            }
            if (path.equals("/api/v1/metadata")) {
                // A session cookie is issued only to a request that carries none, so a client
                // sending sid=s1 back gets no new cookie.
                if (exchange.getRequestHeaders().getFirst("Cookie") == null)
                    exchange.getResponseHeaders().add("Set-Cookie", "sid=s1; Path=/");
                reply(exchange, "{\"atcodes\":[{\"atcode\":\"show\",\"version\":" + serverVersion
                        + ",\"context\":{\"featured\":[[\"a\",\"b\"]]}}],\"user\":{\"data\":{\"id\":\"u1\",\"anonymous\":true}}}");
            } else if (path.equals("/api/v1/atcodes/show")) {
                reply(exchange, "{\"name\":\"show\",\"version\":" + serverVersion + "}");
            } else if (path.equals("/api/v1/atcodes/show/medias")) {
                reply(exchange, "[]");
            } else {
                // Any other path under /api/v1/ gets 404 with no body, since -1 means no response
                // body.
                exchange.sendResponseHeaders(404, -1);
            }
        });
        server.start();
        System.setProperty("mitelefe.server", "http://127.0.0.1:" + server.getAddress().getPort());
        context = RuntimeEnvironment.getApplication();
        iamat = Iamat.getInstance(context);
        IamatServerApi.getInstance().initHttps(context, Iamat.getUserAgent(), Iamat.getApiKeyt());
        // Clears any cookie left from an earlier test, so the first metadata call in each test is
        // sent without one and receives sid=s1.
        IamatServerApi.getInstance().clearCookies();
    }

    @After
    public void tearDown() {
        System.clearProperty("mitelefe.server");
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The declared length is the UTF-8 byte count, not the character count, so non-ASCII JSON
        // would still be sent whole.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Metadata loadMetadata() throws InterruptedException {
        AtomicReference<Metadata> result = new AtomicReference<>();
        iamat.getMetadataByAtcode(context, "show", new Iamat.MetadataCallback() {
            @Override
            public void OnGetMetadataSuccess(Metadata metadata) {
                result.set(metadata);
            }

            @Override
            public void OnError(RetrofitError error) {
                // Rethrows on the thread that delivers the callback, so a failed request raises an
                // error instead of leaving await to time out with null.
                throw error;
            }
        });
        return await(result);
    }

    private Atcode loadAtcode() throws InterruptedException {
        AtomicReference<Atcode> result = new AtomicReference<>();
        iamat.getAtcodeInfo(context, "show", new Iamat.AtcodeCallback() {
            @Override
            public void OnGetAtcodeSuccess(Atcode atcode) {
                result.set(atcode);
            }

            @Override
            public void OnError(RetrofitError error) {
                throw error;
            }
        });
        return await(result);
    }

    /** Runs the main looper (where callbacks are delivered) until the result arrives. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, and then returns null, so a
        // missing callback shows up as a null result.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private int atcodeRequests() {
        synchronized (requests) {
            // Counts only exact fetches of the show atcode, so its medias path is not counted.
            return (int) requests.stream().filter(p -> p.equals("/api/v1/atcodes/show")).count();
        }
    }

    @Test
    public void atcodeComesFromCacheOnlyWhileItsVersionIsCurrent() throws InterruptedException {
        // Metadata is loaded first so the client knows version 3 before the atcode is asked for.
        loadMetadata();
        assertEquals(3, loadAtcode().version);
        assertEquals(1, atcodeRequests());

        // Same server version: the stored atcode is used.
        assertEquals(3, loadAtcode().version);
        assertEquals(1, atcodeRequests());

        // The metadata announces a newer version: the atcode is fetched again.
        serverVersion = 4;
        // Reloading metadata now announces version 4, which is what should make the stored
        // version-3 atcode stale.
        Metadata metadata = loadMetadata();
        // The nested featured array survives parsing and prints back as the same JSON text.
        assertEquals("[[\"a\",\"b\"]]", metadata.atcodes.get(0).context.get("featured").toString());
        assertEquals(4, loadAtcode().version);
        assertEquals(2, atcodeRequests());
    }

    /** A media id the server has no media for (an empty array) reaches the caller as a failure. */
    @Test
    public void mediaByIdOfAnEmptyAnswerFails() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        iamat.getMediaById("show", "m1", new Callback<JsonObject>() {
            @Override
            public void success(JsonObject media, Response response) {
                result.set("success");
            }

            @Override
            public void failure(RetrofitError error) {
                result.set("failure");
            }
        });
        assertEquals("failure", await(result));
    }

    @Test
    public void sessionCookieIsSentBackAndDroppedAtLogout() throws InterruptedException {
        loadMetadata();
        // The Set-Cookie value from the first metadata reply is kept as the cookie string.
        assertEquals("sid=s1", IamatServerApi.getInstance().getCookieString());
        loadMetadata();
        // The second request sends that cookie back, so the server records sid=s1 and issues no
        // new one.
        assertEquals("sid=s1", cookiesSent.get(cookiesSent.size() - 1));
        assertEquals("u1", iamat.getUser(context).id);

        iamat.logOut(context);
        // Logging out empties the stored cookie string.
        assertEquals("", IamatServerApi.getInstance().getCookieString());
        loadMetadata();
        // The next request carries no Cookie header, which the server records as "null".
        assertEquals("null", cookiesSent.get(cookiesSent.size() - 1));
    }
}
