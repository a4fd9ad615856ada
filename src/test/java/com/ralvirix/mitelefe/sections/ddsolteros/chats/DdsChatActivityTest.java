/*
 * Drives the pair chat screen, its chat fragment and the conversation lists under Robolectric. Two
 * tests start a TestSession, open DdsChatActivity with an intent carrying both people and an ad
 * JSON, wait for the fragment's adapter to fill, and inspect the bound bubble view models. Others
 * build the audio view model directly or call Conversation.findChats on parsed history. Two more
 * destroy a hosting screen, then count the full-change notices its list adapter still gets when
 * ChatsStatusHelper records reads or favourites.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvirix.common.model.AudioModel;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.interactivo_v2.timeline.HistoryAdapter;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.databinding.ChatItemAudioBinding;
import com.ralvirix.mitelefe.databinding.ChatItemImageBinding;
import com.ralvirix.mitelefe.databinding.ChatItemTextBinding;
import com.ralvirix.mitelefe.databinding.ChatItemYoutubeBinding;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;
import com.ralvirix.mitelefe.sections.ddsolteros.DDDChatProfileActivity;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ChatConversationsFragment;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.Conversation;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ConversationModel;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.BaseChatViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class DdsChatActivityTest {

    /**
     * The ad image descriptor, passed as a JSON string extra or setter value to each screen the
     * tests open.
     */
    private static final String AD = "{'basePath':'http://127.0.0.1:9/','filename':'ad','ext':'png'}";

    /**
     * The chat of a pair, as the profile and chats screens open it: each message in its bubble, on its
     * sender's side (people1's own on the "self" side), and the favourite toggle.
     */
    @Test
    public void showsThePairsChatAndTogglesFavourite() throws Exception {
        DdsChatActivity activity = openPairsChat();

        // The chat fragment is found by its container id. Its arguments hold the chat tags, here
        // only the pair's tag.
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dds_chat_container);
        assertEquals(Collections.singletonList("chat_ana_tomas"), chat.getArguments().getStringArrayList("tags"));
        // Messages arrive asynchronously, so the test waits for all five history items before
        // binding.
        TestSession.await(() -> chat.adapter.getItemCount() == 5);
        List<String> bubbles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Creates and binds a holder for each position directly, without layout, so the view
            // model bound to each message can be read from its binding.
            HistoryAdapter.HistoryAdapterViewHolder holder = chat.adapter.createViewHolder(chat.binding.historyRecyler, chat.adapter.getItemViewType(i));
            chat.adapter.bindViewHolder(holder, i);
            BaseChatViewModel bubble = bubble(holder.binding);
            // Each label is the view model class plus " self" when isSelf is set. For example, the
            // audio message from the first person reads "ChatAudioViewModel self".
            bubbles.add(bubble.getClass().getSimpleName() + (bubble.isSelf.get() ? " self" : ""));
        }
        assertEquals(Arrays.asList("ChatYoutubeViewModel", "ChatAudioViewModel self", "ChatImageViewModel",
                "ChatTextViewModel", "ChatTextViewModel self"), bubbles);

        RoboMenuItem fav = new RoboMenuItem(R.id.action_fav);
        // The fav menu item toggles. The first press adds the pair's tag to the favourites, and
        // the second removes it, leaving the shared list as it was.
        activity.onOptionsItemSelected(fav);
        assertTrue(ChatsStatusHelper.getInstance(activity).isFav("chat_ana_tomas"));
        activity.onOptionsItemSelected(fav);
        assertFalse(ChatsStatusHelper.getInstance(activity).isFav("chat_ana_tomas"));
    }

    /** A further page with an earlier message moves the first-of-day mark to it; no two messages carry it. */
    @Test
    public void furtherPageMovesFirstOfDayMark() throws Exception {
        DdsChatActivity activity = openPairsChat();
        ChatFragment chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dds_chat_container);
        TestSession.await(() -> chat.adapter.getItemCount() == 5);

        HistoryItem earlier = new Gson().fromJson("{'id':'h-c0','event':'sh_text_command','tags':['chat_ana_tomas'],'data':{'text':'Hola'}}", HistoryItem.class);
        // Sixty thousand milliseconds, one minute, before the list's last item, so the new page's
        // message comes before that item.
        earlier.time = chat.mHistoryItems.get(chat.mHistoryItems.size() - 1).time - 60000;
        chat.onLoadMore(new ArrayList<>(Collections.singletonList(earlier)));
        // After the merge, each day mark may sit on at most one message in the whole list. A mark
        // left on the former first message as well would make the count 2.
        for (String mark : Arrays.asList("PRIMERO", "AYER_PRIMERO")) {
            int marked = 0;
            for (HistoryItem item : chat.mHistoryItems) {
                marked += Collections.frequency(item.tags, mark);
            }
            assertTrue(mark, marked <= 1);
        }
    }

    /** An audio message that carries no sender (no seek bar side) still plays. */
    @Test
    public void playsAudioMessageWithoutSender() {
        // The player shadow reports a stream of 30000 ms with no preparation delay, so preparing
        // the source succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        HistoryItem<AudioModel> item = new Gson().fromJson("{'id':'h-a','event':'sh_media_audio','tags':['chat_ana_tomas'],"
                + "'data':{'text':'Audio','duration':30000,'src':'http://127.0.0.1:9/media/chat-audio-ana.m3u8'}}",
                new TypeToken<HistoryItem<AudioModel>>() { }.getType());
        ChatItemAudioBinding binding = ChatItemAudioBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // Built directly with its own binding. The item JSON has no sender field, which is the
        // case under test.
        ChatAudioViewModel audio = new ChatAudioViewModel(item, RuntimeEnvironment.getApplication(), "mitelefe", "ana", binding);
        // Idling the main looper before and after the click lets posted preparation and playback
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        audio.onClickPlay(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // showPause holds a view visibility, and VISIBLE means playback has started.
        assertEquals(View.VISIBLE, audio.showPause.get());
    }

    /** A chat of the person with someone missing from the event's people list is left out of their conversations. */
    @Test
    public void conversationWithSomeoneNotInThePeopleListIsLeftOut() {
        Gson gson = new Gson();
        List<HistoryItem> history = Arrays.asList(
                gson.fromJson("{'id':'h-1','event':'sh_text_command','tags':['chat_ana_luis'],'data':{'text':'Hola'}}", HistoryItem.class),
                gson.fromJson("{'id':'h-2','event':'sh_text_command','tags':['chat_ana_tomas'],'data':{'text':'Chau'}}", HistoryItem.class));
        ArrayList<Atcode.People> people = new ArrayList<>(Arrays.asList(gson.fromJson("{'_id':'ana','name':'Ana'}", Atcode.People.class),
                gson.fromJson("{'_id':'tomas','name':'Tomás'}", Atcode.People.class)));
        // findChats takes the person's id, their chat tags, the history and the people list. The
        // first tag's other participant has no People entry, so only one conversation remains,
        // named after the other person who is listed.
        List<ConversationModel> chats = new Conversation().findChats("ana", new ArrayList<>(Arrays.asList("chat_ana_luis", "chat_ana_tomas")), history, people);
        assertEquals(1, chats.size());
        assertEquals("Tomás", chats.get(0).getName());
    }

    /** Once a profile screen is closed, its conversation list is no longer told when a chat is read. */
    @Test
    public void closedProfileListIsNoLongerToldOfReads() throws Exception {
        TestSession.start(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDDChatProfileActivity.class)
                .putExtra("atcode", "mitelefe")
                .putExtra("participant", new Gson().fromJson("{'_id':'ana','name':'Ana','photo':'m-ana'}", Atcode.People.class))
                .putExtra("ad", AD);
        ActivityController<DDDChatProfileActivity> profile = Robolectric.buildActivity(DDDChatProfileActivity.class, intent).setup();
        // The conversation list is the fragment's root view, taken before the screen is destroyed.
        RecyclerView list = (RecyclerView) profile.get().getSupportFragmentManager().findFragmentById(R.id.ddd_profile_chats_container).getView();
        // The observer is attached only after destruction. Any later onChanged must therefore come
        // from a status listener that outlived the screen.
        profile.pause().stop().destroy();
        int[] changes = changesOf(list.getAdapter());
        // On a live profile screen, a read mark for one of the person's chats would refresh this
        // list.
        ChatsStatusHelper.getInstance(RuntimeEnvironment.getApplication()).setChatLastSeenMessage("chat_ana_tomas", new Date());
        assertEquals(0, changes[0]);
    }

    /** Once the CHATS tab is closed, its list is no longer told when a chat is read or a favourite changes. */
    @Test
    public void closedChatsTabIsNoLongerToldOfReadsOrFavourites() throws Exception {
        TestSession.start(RuntimeEnvironment.getApplication());
        TabChatsPresentationModel tab = new TabChatsPresentationModel();
        tab.setAtcode("mitelefe");
        tab.setAd(AD);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow runs the transaction at once, so the fragment's views exist for the lookup
        // below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, ChatConversationsFragment.newInstance(tab)).commitNow();
        RecyclerView list = (RecyclerView) host.get().findViewById(R.id.dds_chats_favorites_recycler);
        host.pause().stop().destroy();
        int[] changes = changesOf(list.getAdapter());
        ChatsStatusHelper helper = ChatsStatusHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setChatLastSeenMessage("chat_ana_tomas", new Date());
        helper.addFavorite("chat_ana_tomas");
        // Adding and then removing a favourite would fire two favourite changes if the tab's
        // listener were still registered.
        helper.removeFavorite("chat_ana_tomas");
        assertEquals(0, changes[0]);
    }

    /** How many times the adapter tells its list that everything changed, counted from now. */
    private static int[] changesOf(RecyclerView.Adapter<?> adapter) {
        // A one-element array lets the anonymous observer increment a value that the caller reads.
        final int[] changes = {0};
        // Only full onChanged calls are counted, not item-range notices.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        return changes;
    }

    /** Signs in and opens Ana and Tomás's chat, as the profile and chats screens open it. */
    private static DdsChatActivity openPairsChat() throws Exception {
        TestSession.start(RuntimeEnvironment.getApplication());
        // The device can play the audio message's stream.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        Gson gson = new Gson();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DdsChatActivity.class)
                .putExtra("atcode", "mitelefe")
                .putExtra("people1", gson.fromJson("{'_id':'ana','name':'Ana','photo':'m-ana'}", Atcode.People.class))
                .putExtra("people2", gson.fromJson("{'_id':'tomas','name':'Tomás','photo':'m-tomas'}", Atcode.People.class))
                .putExtra("ad", AD);
        // setup drives the activity through create, start and resume, so the chat fragment is
        // attached when this returns.
        return Robolectric.buildActivity(DdsChatActivity.class, intent).setup().get();
    }

    /**
     * Each bubble binding exposes its view model through a differently named getter. Any binding
     * other than the three checked types is cast to the audio binding.
     */
    private static BaseChatViewModel bubble(ViewDataBinding binding) {
        if (binding instanceof ChatItemTextBinding) {
            return ((ChatItemTextBinding) binding).getChatTextViewModel();
        } else if (binding instanceof ChatItemImageBinding) {
            return ((ChatItemImageBinding) binding).getChatImageViewModel();
        } else if (binding instanceof ChatItemYoutubeBinding) {
            return ((ChatItemYoutubeBinding) binding).getViewModel();
        }
        return ((ChatItemAudioBinding) binding).getAudioViewModel();
    }
}
