package com.ralvirix.socketIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocketSingletonTest {

    // Nothing listens on port 1: the connection is created but never reaches a server.
    private static final String HOST = "http://127.0.0.1:1";

    @Test
    public void connectionStaysOpenUntilEveryStartOfEveryTagIsStopped() {
        SocketSingleton socket = SocketSingleton.getInstance("counting");
        socket.start("Tab", HOST, "", "ua");
        socket.start("Tab", HOST, "", "ua");
        socket.start("Home", HOST, "", "ua");
        assertTrue(socket.isConnectionOpen());

        socket.stop("Home");
        socket.stop("Tab");
        assertTrue(socket.isConnectionOpen());
        socket.stop("Live");
        assertTrue(socket.isConnectionOpen());
        socket.stop("Tab");
        assertFalse(socket.isConnectionOpen());

        socket.stop("Tab");
        socket.start("Home", HOST, "", "ua");
        assertTrue(socket.isConnectionOpen());
        socket.stop("Home");
        assertFalse(socket.isConnectionOpen());
    }

    @Test
    public void aNewReceiverReplacesThePreviousOneForThatEventOnly() {
        SocketSingleton socket = SocketSingleton.getInstance("receivers");
        List<String> received = new ArrayList<>();
        socket.setEventReceiver("new_like", data -> received.add("first " + data));
        socket.setEventReceiver("new_like", data -> received.add("second " + data));
        socket.setCardDeeplinkEventReceived(data -> received.add("card " + data));

        socket.deliver("new_like", "{\"args\":{\"userId\":\"u1\"}}");
        socket.deliver("sh_card_deeplink", "{\"args\":{}}");
        socket.deliver("sh_img", "{}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("second {\"args\":{\"userId\":\"u1\"}}", received.get(0));
        assertEquals("card {\"args\":{}}", received.get(1));
    }
}
