/*
 * Opens the full-screen interactive activity against the replacement server. It waits until the
 * list fragment shows six cards and the atcode's socket has finished its time sync. It then checks
 * that the cards run newest first, that each is exactly as tall as its content plus its button
 * bar, and that text commands show their text. Finally it votes on the poll card and waits for the
 * vote-sent status.
 */
package com.ralvirix.mitelefe.interactivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.stubserver.ReplacementServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class FullScreenInteractiveActivityTest {

    /**
     * The app atcode's latest six items of the interactive events as cards, newest on top, each as
     * tall as its content; a vote on the poll shows its result.
     */
    @Test
    public void showsTheLatestItemsAsCardsNewestFirst() throws Exception {
        ReplacementServer.start(0, 0);
        // The result is unused; the call only creates the singleton before the server API is
        // initialised.
        Iamat.getInstance(RuntimeEnvironment.getApplication());
        IamatServerApi.getInstance().initHttps(RuntimeEnvironment.getApplication(), "ua", "key");
        FullScreenInteractiveActivity activity = Robolectric.buildActivity(FullScreenInteractiveActivity.class).setup().get();
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.frameInteractive);

        ViewGroup cards = null;
        // Polls for up to 250 rounds of about 20 ms each, looking the container up again every
        // round because the fragment's view may not exist yet.
        for (int i = 0; i < 250 && (cards == null || cards.getChildCount() < 6 || !SocketSingleton.getInstance("mitelefe").isSyncTimeFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            cards = list.getView() != null ? (ViewGroup) list.getView().findViewById(R.id.history_cards) : null;
        }
        // One more idle runs any work still queued before heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, cards.getChildCount());
        // Starting at Long.MAX_VALUE lets the first card pass; after that, times must strictly
        // decrease, so equal times would fail.
        long previous = Long.MAX_VALUE;
        View poll = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Each card is a child fragment whose container id is the card view's id; its
            // arguments hold the item as JSON under "historyItem".
            Fragment card = list.getChildFragmentManager().findFragmentById(cards.getChildAt(i).getId());
            JSONObject item = new JSONObject(card.getArguments().getString("historyItem"));
            assertTrue(item.getLong("time") < previous);
            previous = item.getLong("time");
            // Each card is as tall as its content with the bar below it.
            View content = cards.getChildAt(i).findViewById(R.id.card_scroll);
            assertEquals(content.getHeight() + cards.getChildAt(i).findViewById(R.id.container_buttons_card).getHeight(), cards.getChildAt(i).getHeight());
            if (item.getString("event").equals("sh_text_command")) {
                TextView text = (TextView) cards.getChildAt(i).findViewById(R.id.sh_text_recieved);
                assertEquals(item.getJSONObject("data").getString("text"), text.getText().toString());
            }
            // Keeps the last card whose event is sh_poll2; that card receives the vote below.
            poll = item.getString("event").equals("sh_poll2") ? cards.getChildAt(i) : poll;
        }

        // A vote on the poll's card: the server's answer takes the card's place and shows the result.
        Poll2.pollAnsweredList = null;
        ((ViewGroup) poll.findViewById(R.id.sh_answers)).getChildAt(0).performClick();
        String sent = activity.getString(R.string.poll2_status_vote_sent);
        // Polls up to 250 rounds until the status text equals the vote-sent string, then asserts
        // it so a timeout fails with both texts.
        for (int i = 0; i < 250 && !sent.equals(((TextView) poll.findViewById(R.id.sh_status)).getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(sent, ((TextView) poll.findViewById(R.id.sh_status)).getText().toString());
    }
}
