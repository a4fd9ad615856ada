/*
 * Tests poll voting over the app's socket to ReplacementServer, through the full card screen,
 * through BasePollViewModel directly, and through a standalone ShowPoll2Fragment. connect starts
 * the server, syncs the socket clock once it is subscribed and clears the static list of answered
 * polls, so each test starts with no vote stored. poll builds a poll item whose timing began five
 * seconds ago with a sixty-second open time. The tests check that a vote is sent and replaced by
 * its answer, how many votes each kind of poll takes, and that only the option voted last keeps
 * its mark.
 */
package com.ralvirix.interactivo.polls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.Utilities;
import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.polls.models.Poll2;
import com.ralvirix.interactivo.polls.models.Poll2Factory;
import com.ralvirix.interactivo_v2.viewModel.polls.BasePollViewModel;
import com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveActivity;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.stubserver.ReplacementServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShowPoll2FragmentTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Polls up to 250 rounds of 20 ms, about five seconds, and does not fail by itself; callers
     * assert after it returns.
     */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The app's socket to the replacement server, subscribed and with its clock synced; no poll answered yet. */
    private SocketSingleton connect() throws Exception {
        ReplacementServer.start(0, 0);
        final SocketSingleton socket = SocketSingleton.getInstance("mitelefe");
        // The clock sync starts only after the server confirms the subscription, and the empty
        // runnable means nothing else runs when it ends.
        socket.setEventReceiver("Subscribed", data -> socket.Sync(activity, () -> { }));
        // The answered-poll list is static, so without this reset a vote from an earlier test
        // could stop a later poll from taking votes.
        Poll2.pollAnsweredList = null;
        socket.start("test", "http://unused.example", "", "ua");
        // Returns once the sync has finished or time runs out; the next line fails the test in the
        // second case.
        idleUntil(socket::isSyncTimeFinished);
        assertTrue(socket.isSyncTimeFinished());
        return socket;
    }

    /** A poll open for a minute from now; poll-1 is the one of the server's timeline. */
    private static String poll(String event, String pollId, String extra) {
        // The extra text is put just before 'answers', so it must end with a comma; start lies
        // five seconds in the past so the poll has already begun.
        return "{'id':'h-" + pollId + "','event':'" + event + "','data':{'id':'" + pollId + "','question':'¿Quién cocina mejor?'," + extra
                + "'answers':[{'text':'Julieta'},{'text':'Martín'}],'timing':{'start':" + (System.currentTimeMillis() - 5000)
                + ",'countdown':0,'open':60000}}}";
    }

    /**
     * Tapping an option of an open poll on the card screen sends poll_answered2, the poll shows it
     * as sent on its badge; the server counts it and its answer takes the card's place.
     */
    @Test
    public void aVoteReachesTheSocketAsPollAnswered2() throws Exception {
        connect();
        Iamat.getInstance(activity);
        IamatServerApi.getInstance().initHttps(activity, "ua", "key");
        // Opens the card screen for the item h-poll-1 and keeps its fragment manager for the later
        // lookups.
        FragmentManager screen = Robolectric.buildActivity(InteractiveActivity.class, InteractiveActivity.getIntent(activity, "h-poll-1")).setup().get().getSupportFragmentManager();
        // Waits until the screen has put a card in frameInteractive before looking into it.
        idleUntil(() -> screen.findFragmentById(R.id.frameInteractive) != null);
        Fragment card = screen.findFragmentById(R.id.frameInteractive);
        View pollView = card.getChildFragmentManager().findFragmentById(R.id.content_frame_interactivo).getView();

        ((ViewGroup) pollView.findViewById(R.id.sh_answers)).getChildAt(1).performClick();
        TextView status = (TextView) pollView.findViewById(R.id.sh_status);
        // The status badge shows the sending text right after the tap, before the server answers.
        assertEquals(activity.getString(R.string.poll2_status_sending), status.getText().toString());
        // The label's text color must differ from the badge's fill color.
        assertNotEquals(((GradientDrawable) status.getBackground()).getColor().getDefaultColor(), status.getCurrentTextColor());
        // Waits until the frame holds a different fragment, which is the card for the server's
        // answer.
        idleUntil(() -> screen.findFragmentById(R.id.frameInteractive) != card);

        Fragment answeredCard = screen.findFragmentById(R.id.frameInteractive);
        // The new card carries its item as JSON in the historyItem argument, with the answer under
        // data.
        JSONObject answered = new JSONObject(answeredCard.getArguments().getString("historyItem")).getJSONObject("data");
        assertEquals("poll_answered_response2", answered.getString("event"));
        assertTrue(answered.getJSONArray("answers").getJSONObject(1).getBoolean("selected"));
        // The second answer, the one tapped, is marked selected and has a count of 1.
        assertEquals(1, answered.getJSONArray("answers").getJSONObject(1).getInt("count"));
        View answeredView = answeredCard.getChildFragmentManager().findFragmentById(R.id.content_frame_interactivo).getView();
        assertEquals(activity.getString(R.string.poll2_status_vote_sent), ((TextView) answeredView.findViewById(R.id.sh_status)).getText().toString());
    }

    /**
     * A poll takes one vote per user; a multivote poll takes as many as the counter of its
     * consumable item holds, and each vote spends one; a final result takes none.
     */
    @Test
    public void votesAllowedByAnswerStoreAndVoteCounter() throws Exception {
        connect();
        Context context = activity;
        BasePollViewModel single = viewModel(poll("sh_poll2", "poll-2", ""));
        assertTrue(single.canVoteSocket());
        // The first vote is stored as an answer, so the same single poll takes no second vote.
        single.sendVote(0);
        assertFalse(single.canVoteSocket());

        // Puts a counter of 1 in the prefs key votos, the consumableItem named by the multivote
        // poll.
        Utilities.saveStringToSharedPrefs(context, "mitelefe", "votos", "1");
        BasePollViewModel multi = viewModel(poll("sh_poll2", "poll-3", "'multivote':true,'consumableItem':'votos',"));
        assertTrue(multi.canVoteSocket());
        multi.sendVote(1);
        // The vote lowered the counter from "1" to "0", and with no votes left the poll takes
        // none.
        assertEquals("0", Utilities.loadStringFromSharedPrefs(context, "mitelefe", "votos"));
        assertFalse(multi.canVoteSocket());

        // A final result poll is not open, so it takes no vote.
        assertFalse(viewModel(poll("poll_final_response2", "poll-4", "'result':'won',")).isOpen());
    }

    /**
     * A multivote poll without a vote counter takes every tap; only the option voted last keeps
     * the mark, in the list and in the picture grid alike.
     */
    @Test
    public void aLaterVoteMovesTheMarkToItsOption() throws Exception {
        connect();
        String image = "'image':{'basePath':'http://127.0.0.1:9/','filename':'p','ext':'png','formats':['medium']}";
        // The same two answers without and with pictures, so the check runs on the list and on the
        // picture grid.
        String[] answerSets = {"{'text':'Julieta'},{'text':'Martín'}", "{'text':'Julieta'," + image + "},{'text':'Martín'," + image + "}"};
        for (int i = 0; i < answerSets.length; i++) {
            // multivote without a consumableItem, so every tap counts.
            String data = "{'id':'poll-m" + i + "','question':'¿Quién cocina mejor?','multivote':true,'answers':[" + answerSets[i]
                    + "],'timing':{'start':" + (System.currentTimeMillis() - 5000) + ",'countdown':0,'open':60000}}";
            ShowPoll2Fragment fragment = ShowPoll2Fragment.poll2Selector("sh_poll2", data, "mitelefe", new Poll2Factory(), null);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ViewGroup rows = (ViewGroup) fragment.getView().findViewById(R.id.sh_answers);

            // Two taps in a row, the first on option 0 and the second on option 1.
            rows.getChildAt(0).performClick();
            rows.getChildAt(1).performClick();
            // The first option lost its mark when the second was voted.
            assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.optionResult).getVisibility());
            assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.optionResult).getVisibility());
        }
    }

    /**
     * Turns item JSON into a HistoryItem holding the poll built by Poll2Factory for its event, and
     * gives that item to a BasePollViewModel through the constructor and through setModel.
     */
    private BasePollViewModel viewModel(String itemJson) throws Exception {
        JSONObject item = new JSONObject(itemJson);
        Poll2 poll = new Poll2Factory().factory(item.getString("event"), item.getJSONObject("data").toString());
        HistoryItem<com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2> historyItem = new HistoryItem<>();
        historyItem.event = item.getString("event");
        historyItem.id = item.getString("id");
        historyItem.tags = new ArrayList<>();
        historyItem.data = poll;
        BasePollViewModel viewModel = new BasePollViewModel(historyItem, activity, "mitelefe");
        viewModel.setModel(historyItem, activity, "mitelefe");
        return viewModel;
    }
}
