/*
 * Tests TimeLineViewModel through a DataListener that logs each callback as a string in calls and
 * keeps shown equal to the displayed list, where a complete load replaces it and a further page is
 * appended. The first test pages a room's history from ReplacementServer two items at a time until
 * the server has no more. The second checks which live socket items are kept for the timeline's
 * room, tags and events. The third checks that a reused row's view model shows only the new item
 * after setModel.
 */
package com.ralvirix.interactivo_v2.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.ralvirix.common.model.DeeplinkModel;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.PostModel;
import com.ralvirix.common.model.TextModel;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.interactivo_v2.viewModel.iframe.IframeModel;
import com.ralvirix.interactivo_v2.viewModel.iframe.IframeViewModel;
import com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2;
import com.ralvirix.interactivo_v2.viewModel.post.PostViewModel;
import com.ralvirix.stubserver.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeLineViewModelTest {

    private final List<String> calls = new ArrayList<>();
    private final List<HistoryItem> shown = new ArrayList<>();

    private final TimeLineViewModel.DataListener listener = new TimeLineViewModel.DataListener() {
        @Override
        public void onLoadComplete(ArrayList<HistoryItem> items, boolean lastItem) {
            // Logged as, for example, "complete [h-card-1, h-poll-1] last=false".
            calls.add("complete " + ids(items) + " last=" + lastItem);
            // A complete load replaces the list, so earlier items are dropped.
            shown.clear();
            shown.addAll(items);
        }

        @Override
        public void onLoadMore(ArrayList<HistoryItem> items) {
            calls.add("more " + ids(items));
            shown.addAll(items);
        }

        @Override
        public void onFailure(String error) {
            calls.add("failure");
        }

        @Override
        public void onNoMoreItem(boolean isEmpty) {
            calls.add("no more, empty=" + isEmpty);
        }
    };

    private static String ids(List<HistoryItem> items) {
        List<String> ids = new ArrayList<>();
        for (HistoryItem item : items) {
            ids.add(item.id);
        }
        return ids.toString();
    }

    private void waitForCalls(int count) throws InterruptedException {
        // Idles up to 250 rounds of 20 ms, about five seconds, until at least count callbacks are
        // logged; assertions catch a timeout.
        for (int i = 0; i < 250 && calls.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A room's history newest first, typed by event, then older pages until there are none. */
    @Test
    public void loadsTheRoomsHistoryNewestFirstAndPagesBack() throws Exception {
        ReplacementServer.start(0, 0);
        Context context = RuntimeEnvironment.getApplication();
        Iamat.getInstance(context);
        IamatServerApi.getInstance().initHttps(context, "ua", "key");
        TimeLineViewModel viewModel = new TimeLineViewModel("mitelefe", context, listener);
        viewModel.setTimeStamp("now");
        viewModel.setRooms("general");
        viewModel.setTags(new ArrayList<String>());
        viewModel.setEvents(new ArrayList<>(Arrays.asList("sh_text_command", "sh_img", "sh_poll2", "sh_card_deeplink")));
        // With a page size of 2 the history comes as h-card-1 and h-poll-1, then h-foto and
        // h-hola, and then a request that finds nothing more.
        viewModel.setPageSize(2);

        viewModel.loadHistory();
        waitForCalls(1);
        assertEquals("complete [h-card-1, h-poll-1] last=false", calls.get(0));
        // Each item's data is typed by its event: the deep link card holds a DeeplinkModel and the
        // poll holds a Poll2.
        assertTrue(shown.get(0).data instanceof DeeplinkModel);
        assertTrue(shown.get(1).data instanceof Poll2);

        // The next page is asked for from the time of the oldest shown item, index 1 of the first
        // page.
        viewModel.addMoreItems(shown.get(1).time);
        waitForCalls(2);
        // After the append shown has four items, and index 3 is the oldest.
        viewModel.addMoreItems(shown.get(3).time);
        waitForCalls(3);
        // The third request finds nothing and reports no more with empty=false, because items are
        // already shown.
        assertEquals(Arrays.asList("complete [h-card-1, h-poll-1] last=false", "more [h-foto, h-hola]", "no more, empty=false"), calls);
        assertTrue(shown.get(3).data instanceof TextModel);
    }

    /** Socket items come wrapped in "args"; only those of the timeline's room and tags count. */
    @Test
    public void liveItemsOfOtherRoomsOrTagsAreLeftOut() {
        TimeLineViewModel viewModel = new TimeLineViewModel("mitelefe", RuntimeEnvironment.getApplication(), listener);
        viewModel.setRooms("general");
        viewModel.setTags(new ArrayList<>(Collections.singletonList("interactivo")));
        // Template for a live item wrapped in args, with its room and its one tag filled in by
        // String.format.
        String item = "{'args':{'id':'v1','room':'%s','tags':['%s'],'data':{'text':'Hola'}}}";

        // Room general and tag interactivo both match the timeline, so the item is parsed with its
        // event and text.
        HistoryItem live = viewModel.parseLiveItem("sh_text_command", String.format(item, "general", "interactivo"));
        assertEquals("sh_text_command", live.event);
        assertEquals("Hola", ((TextModel) live.data).text);
        // Returns null for another room, for a tag not in the timeline's list, and for the sh_html
        // event even when room and tag match.
        assertNull(viewModel.parseLiveItem("sh_text_command", String.format(item, "otra", "interactivo")));
        assertNull(viewModel.parseLiveItem("sh_text_command", String.format(item, "general", "chat_a_b")));
        assertNull(viewModel.parseLiveItem("sh_html", String.format(item, "general", "interactivo")));
    }

    private static <T> HistoryItem<T> item(String event, String data, TypeToken<HistoryItem<T>> type) {
        // Gson accepts the single-quoted JSON, and the TypeToken keeps the generic data type so
        // data is parsed as the model asked for.
        return new Gson().fromJson("{'event':'" + event + "','data':" + data + "}", type.getType());
    }

    /** A reused row shows only the new item: an iframe gets its url and height, a post drops the gif mark and description. */
    @Test
    public void reusedRowsShowOnlyTheNewItem() {
        Context context = RuntimeEnvironment.getApplication();
        TypeToken<HistoryItem<IframeModel>> iframe = new TypeToken<HistoryItem<IframeModel>>() {};
        // Built first with empty data, then given the real item through setModel, as happens when
        // a row is reused.
        IframeViewModel frame = new IframeViewModel(item("sh_iframe", "{}", iframe), context, "mitelefe");
        frame.setModel(item("sh_iframe", "{'url':'http://example.com/page','ui':{'height':'300'}}", iframe), context, "mitelefe");
        assertEquals("http://example.com/page", frame.url.get());
        // The height arrives as the string "300" and is stored as the integer 300.
        assertEquals(300, (int) frame.height.get());

        TypeToken<HistoryItem<PostModel>> post = new TypeToken<HistoryItem<PostModel>>() {};
        // The first post is a gif with a description; the reused row then gets a jpg with an empty
        // description.
        PostViewModel row = new PostViewModel(item("sh_post", "{'title':'Gif','description':'Mirá el baile',"
                + "'image':{'base':{'basePath':'img/','filename':'baile','ext':'gif'}}}", post), context, "mitelefe");
        row.setModel(item("sh_post", "{'title':'Foto','description':'',"
                + "'image':{'base':{'basePath':'img/','filename':'foto','ext':'jpg'}}}", post), context, "mitelefe");
        // The gif mark and the play button from the earlier item are cleared.
        assertFalse(row.isGif.get());
        assertEquals(View.GONE, row.showPlayVideo.get());
        // An empty description hides the description view and leaves its text empty.
        assertEquals(View.GONE, row.showDescription.get());
        assertEquals("", row.description.get());
    }
}
