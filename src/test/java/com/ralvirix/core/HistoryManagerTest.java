/*
 * Robolectric test of HistoryManager's paging against a local HTTP server that plays the history
 * endpoint. Each request's decoded query is recorded, so the test checks both the pages the
 * callbacks receive and the before, count, tag and event parameters the manager sent. The main
 * looper is idled in rounds so that callbacks posted there run while the server answers on its own
 * thread.
 */
package com.ralvirix.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {

    private HttpServer server;
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws IOException {
        // Items at times 100, 200, 300, all tagged chat_a_b; the server answers the newest `count`
        // older than `before`, oldest first.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only before and count shape the answer; tag and event are recorded but not filtered on.
        server.createContext("/api/v1/atcodes/hist/history", exchange -> {
            String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
            queries.add(query);
            long before = Long.MAX_VALUE;
            int count = 0;
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=");
                // before=now leaves the bound at Long.MAX_VALUE, so the newest items are eligible.
                if (kv[0].equals("before") && !kv[1].equals("now")) before = Long.parseLong(kv[1]);
                if (kv[0].equals("count")) count = Integer.parseInt(kv[1]);
            }
            List<String> items = new ArrayList<>();
            // Walks from newest to oldest, stops at count and inserts each item at the front: with
            // before=now and count=2 it picks 300 then 200 and answers [200, 300].
            for (long time = 300; time >= 100 && items.size() < count; time -= 100) {
                if (time < before)
                    items.add(0, "{\"id\":\"h" + time + "\",\"event\":\"sh_text_command\",\"time\":" + time + "}");
            }
            byte[] body = ("{\"history\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Port 0 lets the OS choose a free port; the property carries the real port and is set
        // before the singletons below are created.
        System.setProperty("mitelefe.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application context = RuntimeEnvironment.getApplication();
        Iamat.getInstance(context);
        IamatServerApi.getInstance().initHttps(context, "ua", "key");
    }

    @After
    public void tearDown() {
        System.clearProperty("mitelefe.server");
        server.stop(0);
    }

    /**
     * Each round runs the pending main-looper tasks, then sleeps so the server thread can deliver
     * the next response.
     */
    private static void runLooper(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void repeatingTheQueryFromItsCallbackPagesBackwardsUntilEmpty() throws InterruptedException {
        final HistoryManager manager = HistoryManager.getInstance("hist", RuntimeEnvironment.getApplication());
        final List<Integer> pageSizes = new ArrayList<>();
        final List<String> tags = Collections.singletonList("chat_a_b");
        final List<String> events = Arrays.asList("sh_text_command", "sh_img");
        HistoryManager.HistoryCallback chain = new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray history) {
                pageSizes.add(history.length());
                // Chains the next page from inside the callback until an empty page ends it; the
                // expected queries show the manager sends the oldest time of the previous page,
                // not "now".
                if (history.length() > 0)
                    manager.getHistoryFromServer("now", 2, "", tags, events, this);
            }

            @Override
            public void onFailureRequest(String error) {
                pageSizes.add(-1);
            }
        };
        manager.getHistoryFromServer("now", 2, "", tags, events, chain);
        runLooper(100);
        // Pages: [200, 300] for before=now, then [100] for before=200, then nothing for
        // before=100.
        assertEquals(Arrays.asList(2, 1, 0), pageSizes);
        assertEquals("before=now&count=2&tag=chat_a_b&event=sh_text_command,sh_img", queries.get(0));
        assertEquals("before=200&count=2&tag=chat_a_b&event=sh_text_command,sh_img", queries.get(1));
        assertEquals("before=100&count=2&tag=chat_a_b&event=sh_text_command,sh_img", queries.get(2));

        // A new "now" request outside the chain starts again from the newest items, oldest first.
        final List<JSONArray> latest = new ArrayList<>();
        manager.updateHistory("now", "", null, null, new HistoryManager.HistoryCallback() {
            @Override
            public void onFinishRequest(JSONArray history) {
                latest.add(history);
            }

            @Override
            public void onFailureRequest(String error) {
            }
        });
        runLooper(50);
        // updateHistory without tags or events sends count=50 and gets all three items, oldest
        // first, so index 2 is time 300.
        assertEquals(3, latest.get(0).length());
        assertEquals(300, latest.get(0).optJSONObject(2).optLong("time"));
        assertEquals("before=now&count=50", queries.get(3));
    }
}
