/*
 * Tests SocketSingleton on its own and through two history-list fragments, each test asking
 * getInstance for a different key. The first test counts start and stop calls per tag against
 * isConnectionOpen. The second checks that a new event receiver replaces the old one for that
 * event only. Two tests attach fragments whose atcode equals the socket key, then deliver events
 * by hand and idle the main looper. They check that a paused list shows no items and that a
 * removed tab does not disturb a connection another tag keeps open.
 */
package com.ralvirix.socketIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.ShowHistoryListFragment;
import com.ralvirix.mitelefe.sections.TabShowHistoryListPresentationModel;
import com.ralvirix.stubserver.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocketSingletonTest {

    // Nothing listens on port 1: the connection is created but never reaches a server.
    private static final String HOST = "http://127.0.0.1:1";

    @Test
    public void connectionStaysOpenUntilEveryStartOfEveryTagIsStopped() {
        SocketSingleton socket = SocketSingleton.getInstance("counting");
        // Tab is started twice and Home once. The connection then stays open until both Tab starts
        // and the Home start are each matched by a stop.
        socket.start("Tab", HOST, "", "ua");
        socket.start("Tab", HOST, "", "ua");
        socket.start("Home", HOST, "", "ua");
        assertTrue(socket.isConnectionOpen());

        socket.stop("Home");
        socket.stop("Tab");
        assertTrue(socket.isConnectionOpen());
        // A stop for Live, a tag never started, leaves the connection open.
        socket.stop("Live");
        assertTrue(socket.isConnectionOpen());
        socket.stop("Tab");
        assertFalse(socket.isConnectionOpen());

        // A stop after the connection has closed, then one start and one stop, must leave the
        // connection open and then closed again.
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
        // The second receiver for new_like replaces the first. The card receiver is set through
        // its own setter.
        socket.setEventReceiver("new_like", data -> received.add("second " + data));
        socket.setCardDeeplinkEventReceived(data -> received.add("card " + data));

        socket.deliver("new_like", "{\"args\":{\"userId\":\"u1\"}}");
        socket.deliver("sh_card_deeplink", "{\"args\":{}}");
        // sh_img has no receiver set, so it adds nothing.
        socket.deliver("sh_img", "{}");
        // Idling the main looper runs any delivery posted to it before the results are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the second new_like receiver and the card receiver run, each getting the raw JSON
        // string.
        assertEquals(2, received.size());
        assertEquals("second {\"args\":{\"userId\":\"u1\"}}", received.get(0));
        assertEquals("card {\"args\":{}}", received.get(1));
    }

    /** A history list takes the socket's items only while resumed: none while paused, again once resumed. */
    @Test
    public void aPausedHistoryListTakesNoItems() throws Exception {
        ReplacementServer.start(0, 0);
        Bundle args = new Bundle();
        // The same string is the key passed to getInstance below, tying the fragment to that
        // socket.
        args.putString("atcode", "paused");
        args.putStringArray("events", new String[]{"sh_text_command"});
        ShowHistoryListFragment list = new ShowHistoryListFragment();
        list.setArguments(args);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        ViewGroup cards = (ViewGroup) list.getView().findViewById(R.id.history_cards);
        SocketSingleton socket = SocketSingleton.getInstance("paused");

        screen.pause();
        socket.deliver("sh_text_command", "{\"args\":{\"id\":\"h1\",\"data\":{\"text\":\"Hola\"}}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The item delivered while paused adds no card.
        assertEquals(0, cards.getChildCount());

        screen.resume();
        socket.deliver("sh_text_command", "{\"args\":{\"id\":\"h2\",\"data\":{\"text\":\"Chau\"}}}");
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one card: only h2, delivered after resume, is shown; h1 is not added later.
        assertEquals(1, cards.getChildCount());
    }

    /** A history tab that is gone gets no later subscription of the connection another screen keeps. */
    @Test
    public void aRemovedHistoryTabGetsNoSubscribed() throws Exception {
        ReplacementServer.start(0, 0);
        TabShowHistoryListPresentationModel model = new TabShowHistoryListPresentationModel();
        // The atcode equals the getInstance key below.
        model.setAtcode("removed");
        com.ralvirix.mitelefe.sections.ShowHistoryListFragment tab = com.ralvirix.mitelefe.sections.ShowHistoryListFragment.newInstance(model, "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SocketSingleton socket = SocketSingleton.getInstance("removed");
        // Home holds the connection open independently of the tab.
        socket.start("Home", HOST, "", "ua");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab is added and removed before the Subscribed event arrives.
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();

        socket.deliver("Subscribed", "Subscribed");
        shadowOf(Looper.getMainLooper()).idle();
        // The event, delivered after the tab is gone, must leave Home's connection open. The
        // connection is then released with stop.
        assertTrue(socket.isConnectionOpen());
        socket.stop("Home");
    }
}
