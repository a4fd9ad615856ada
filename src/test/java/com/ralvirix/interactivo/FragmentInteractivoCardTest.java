/*
 * Adds FragmentInteractivoCard to a Robolectric FragmentActivity for single timeline items and
 * checks which child fragment or bound view the card puts in content_frame_interactivo. The show
 * helper builds a card from single-quoted JSON, which org.json accepts, commits it synchronously
 * and idles the main looper before returning it. The first test walks through the event types and
 * checks that YouTube and deep link listeners set on a shown card reach its content. The other two
 * tests check that a failed iframe keeps its error page when refreshed and that a like is counted
 * by ReplacementServer.
 */
package com.ralvirix.interactivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.interactivo.databinding.FragmentInteractivoCardBinding;
import com.ralvirix.interactivo.databinding.FragmentShowDeeplinkBinding;
import com.ralvirix.interactivo.databinding.FragmentShowInstagramBinding;
import com.ralvirix.interactivo.deeplink.DeeplinkViewModel;
import com.ralvirix.interactivo.deeplink.model.DeepLink;
import com.ralvirix.interactivo.iFrame.ShowIFrameFragment;
import com.ralvirix.interactivo.image.ShowImageFragment;
import com.ralvirix.interactivo.polls.ShowPoll2Fragment;
import com.ralvirix.interactivo.polls.ShowPoll2nImageFragment;
import com.ralvirix.interactivo.post.ShowPostFragment;
import com.ralvirix.interactivo.textmessage.ShowTextFragment;
import com.ralvirix.stubserver.ReplacementServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentInteractivoCardTest {

    /**
     * Image descriptor reused as the picture of the image item and of a poll answer.
     */
    private static final String BASE = "{'basePath':'http://127.0.0.1:9/','filename':'p','ext':'png','formats':['medium']}";

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh activity that
     * has been through setup.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private FragmentInteractivoCard show(String item) throws JSONException {
        FragmentInteractivoCard card = FragmentInteractivoCard.newInstance("mitelefe", false, new JSONObject(item), true);
        // commitNow attaches the card before returning, and cards added earlier in the same test
        // stay in android.R.id.content.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // Runs work the card posts to the main looper while it is created, so the caller can
        // inspect its content straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    private static Fragment content(FragmentInteractivoCard card) {
        // Returns null when the card put no fragment in the frame, as happens for deep links and
        // Instagram posts.
        return card.getChildFragmentManager().findFragmentById(R.id.content_frame_interactivo);
    }

    private static String text(Fragment fragment, int id) {
        // Casts without a check, so it throws ClassCastException if the id belongs to a view that
        // is not a TextView.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Each event gets its content, and a listener set on a shown card reaches that content. */
    @Test
    public void showsEachKindOfItemWithItsContent() throws JSONException {
        FragmentInteractivoCard card = show("{'id':'h1','event':'sh_text_command','data':{'text':'Hola'}}");
        assertEquals("Hola", text(content(card), R.id.sh_text_recieved));
        // item_type is a label on the card itself, not in the content fragment: a text command is
        // shown as "Mensaje".
        assertEquals("Mensaje", ((TextView) card.getView().findViewById(R.id.item_type)).getText().toString());

        assertTrue(content(show("{'id':'h2','event':'sh_img','data':{'text':'Foto','base':" + BASE + "}}")) instanceof ShowImageFragment);
        assertTrue(content(show("{'id':'h3','event':'sh_iframe','data':{'url':'http://127.0.0.1:9/','ui':{'height':'200'}}}")) instanceof ShowIFrameFragment);
        assertTrue(content(show("{'id':'h4','event':'sh_media','data':{'type':'video','title':'Clip','video':'http://127.0.0.1:9/v.mp4'}}")) instanceof ShowVideoFragment);
        assertEquals("Receta", text(content(show("{'id':'h5','event':'sh_post','data':{'title':'Receta','description':'Paso a paso'}}")), R.id.sh_title));
        // The tweet text and hashtag are joined with a space and a leading #, giving "Vamos
        // #final".
        assertEquals("Vamos #final", text(content(show("{'id':'h6','event':'sh_tweet_action','data':{'text':'Tuiteá','tweet':'Vamos','hashtag':'final'}}")), R.id.sh_title));
        assertTrue(content(show("{'id':'h7','event':'sh_featured_item','data':{'text':'RT','id_str':'42','user':{'name':'Ana','screen_name':'ana'}}}")) instanceof ShowFeaturedItemFragment);

        String answers = "'answers':[{'text':'Sí'},{'text':'No'}]";
        Fragment poll = content(show("{'id':'h8','event':'sh_poll2','data':{'id':'p1','question':'¿Va?'," + answers + "}}"));
        // Compares the exact class, not instanceof, so a subclass of ShowPoll2Fragment would fail
        // here.
        assertEquals(ShowPoll2Fragment.class, poll.getClass());
        // One row per answer: two answers give two children under sh_answers.
        assertEquals(2, ((android.view.ViewGroup) poll.getView().findViewById(R.id.sh_answers)).getChildCount());
        assertTrue(content(show("{'id':'h9','event':'poll_final_response2','data':{'id':'p2','question':'¿Cuál?','result':'won',"
                + "'answers':[{'text':'A','image':" + BASE + "}]}}")) instanceof ShowPoll2nImageFragment);

        FragmentInteractivoCard youtube = show("{'id':'h10','event':'sh_media','data':{'type':'youtube','text':'Tema','data':{'id':'yt1'}}}");
        final List<String> played = new ArrayList<>();
        // The listener is set after the card is shown; its three-argument overload gets the
        // caption, the video id and the item's id.
        youtube.setOnVideoSelectedListener(new ShowYoutubeFragment.OnVideoSelectedListener() {
            @Override
            public void OnYoutubeSelected(String caption, String id) {
            }

            @Override
            public void OnYoutubeSelected(String caption, String id, String historyId) {
                played.add(caption + "/" + id + "/" + historyId);
            }
        });
        content(youtube).getView().findViewById(R.id.sh_play).performClick();
        // The item id h10 arrives as the history id, next to the caption Tema and the video id
        // yt1.
        assertEquals("[Tema/yt1/h10]", played.toString());

        // Deep links and Instagram posts are bound views, with no content fragment.
        FragmentInteractivoCard link = show("{'id':'h11','event':'sh_card_deeplink','data':{'title':'Amor','callToAction':"
                + "{'title':'Ver','deepLink':'mitelefe://video/v1','deepLinkObject':{'type':'video'}}}}");
        assertNull(content(link));
        final List<String> opened = new ArrayList<>();
        link.setDeepLinkCallToActionListener(new DeeplinkViewModel.DataListener() {
            @Override
            public void onCallToAction(String deeplink, DeepLink deepLink, String title, String historyId) {
                opened.add(deeplink + " " + deepLink.type + " " + title + " " + historyId);
            }
        });
        View linkView = link.getView().findViewById(R.id.content_frame_interactivo);
        // The deep link binding is taken from the frame's first child, and its view model's click
        // handler is called directly instead of through a tap.
        DataBindingUtil.<FragmentShowDeeplinkBinding>getBinding(((android.view.ViewGroup) linkView).getChildAt(0)).getViewModel().onClickCallToAction(linkView);
        // The listener gets the raw deep link, the type parsed from deepLinkObject, the
        // call-to-action's owner title Amor and the item id h11.
        assertEquals("[mitelefe://video/v1 video Amor h11]", opened.toString());

        FragmentInteractivoCard instagram = show("{'id':'h12','event':'sh_featured_instagram','data':{'user':{'username':'chef'},'caption':{'text':'Torta'}}}");
        View instagramView = ((android.view.ViewGroup) instagram.getView().findViewById(R.id.content_frame_interactivo)).getChildAt(0);
        assertEquals("chef", DataBindingUtil.<FragmentShowInstagramBinding>getBinding(instagramView).tvUserName.getText().toString());
    }

    /** An iframe whose height is not a number shows the error page, and refreshing it keeps that page. */
    @Test
    public void refreshingAnIframeThatFailedKeepsTheErrorPage() throws JSONException {
        // The height 'alto' is not a number, which is the case that brings up the error page.
        ShowIFrameFragment iframe = (ShowIFrameFragment) content(show("{'id':'h13','event':'sh_iframe','data':{'url':'http://127.0.0.1:9/','ui':{'height':'alto'}}}"));
        // No webView in the fragment's view means the error page is showing instead of the web
        // page.
        assertNull(iframe.getView().findViewById(R.id.webView));
        iframe.refreshFragment();
        // After refreshFragment there is still no webView, so the refresh kept the error page.
        assertNull(iframe.getView().findViewById(R.id.webView));
    }

    /** A like on a card goes to the server, which counts it, and the card shows the new count. */
    @Test
    public void aLikeIsCountedByTheServer() throws Exception {
        // Starts ReplacementServer, which receives the like and counts it.
        ReplacementServer.start(0, 0);
        Iamat.getInstance(activity);
        // The client is initialized before the card is shown so the like has a server to go to.
        IamatServerApi.getInstance().initHttps(activity, "ua", "key");
        // The like count starts at 0, so a count of "1" can only come from the server's reply.
        FragmentInteractivoCard card = show("{'id':'h-hola','event':'sh_text_command','data':{'text':'Hola'},'like':{'count':0}}");
        FragmentInteractivoCardBinding binding = DataBindingUtil.getBinding(card.getView());
        binding.getLikesViewModel().doLike(card.getView());
        // Waits up to 200 rounds of 20 ms, about four seconds, for the count to reach "1"; the
        // assertions that follow report a timeout.
        for (int i = 0; i < 200 && !"1".equals(binding.getLikesViewModel().cantLikes.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("1", binding.getLikesViewModel().cantLikes.get());
        // The card also marks the item as liked.
        assertTrue(binding.getLikesViewModel().isLike.get());
    }
}
