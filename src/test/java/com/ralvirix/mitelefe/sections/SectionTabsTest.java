/*
 * Builds each kind of section tab from its menu JSON, shows it in a ViewPager inside a bare
 * AppCompatActivity through SectionsPagerAdapter, and checks what the opened fragment shows or
 * does once the replacement server has answered. The server starts once for the class. The default
 * time zone is set to Buenos Aires before each test and restored after the class. open() is the
 * common path: it maps the JSON with SectionMapper, repeats the tab copies times, sets the
 * adapter, idles a second and returns the first fragment. Later tests also drive chat screens,
 * schedule days, alarms and posted notifications.
 */
package com.ralvirix.mitelefe.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.databinding.FragmentContainerBinding;
import com.ralvirix.mitelefe.databinding.FragmentGrillaBinding;
import com.ralvirix.mitelefe.databinding.FragmentScheduleBinding;
import com.ralvirix.mitelefe.databinding.FragmentVideoListBinding;
import com.ralvirix.mitelefe.databinding.ItemGrillaBinding;
import com.ralvirix.mitelefe.sections.container.ContainerFragment;
import com.ralvirix.mitelefe.sections.ddsolteros.DDDChatProfileActivity;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.DdsChatActivity;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ChatConversationsFragment;
import com.ralvirix.mitelefe.sections.ddsolteros.participants.ListPeoplesFragment;
import com.ralvirix.mitelefe.sections.iframe.ShowIframeFragment;
import com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel;
import com.ralvirix.mitelefe.sections.live.ShowLiveVideoLogicFragment;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.sections.schedules.GrillaFragment;
import com.ralvirix.mitelefe.sections.schedules.ScheduleFragment;
import com.ralvirix.mitelefe.sections.videolist.VideoListFragment;
import com.ralvirix.stubserver.ReplacementServer;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Each tab type of a section, mapped from its menu JSON by SectionMapper and opened by
 * SectionsPagerAdapter in a ViewPager, as the home and microsite screens do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class SectionTabsTest {

    /**
     * controller and activity hold the latest screen open() built; tests pause, stop or destroy it
     * through controller and read started intents through activity.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * The number of identical tabs open() puts in the pager: 1 unless a test raises it to switch
     * pages, and back to 1 in each new test instance.
     */
    private int copies = 1;

    /**
     * The zone in force before this class ran, saved once so restoreZone can put it back.
     */
    private static TimeZone zone;

    @BeforeClass
    public static void startServer() throws Exception {
        zone = TimeZone.getDefault();
        // Started once for the whole class; all tests share this server.
        ReplacementServer.start(0, 0);
    }

    /**
     * The schedule server's grid is in Buenos Aires time; "today" must be the same day here. Set per
     * test: after each test Robolectric's ShadowAlarmManager.reset() restores the zone it saw when first
     * loaded (UTC when an earlier test class loaded it).
     */
    @Before
    public void argentinaZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * key picks the tab type SectionMapper builds; Gson's JsonParser reads the JSON leniently,
     * which accepts the single-quoted strings used here.
     */
    private Fragment open(String key, String json) {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        TabPresentationModel tab = new SectionMapper(activity).transform(key, new JsonParser().parse(json).getAsJsonObject());
        // The section slug is not in the tab's JSON, so it is set here to "home".
        tab.setSectionSlug("home");
        ViewPager pager = new ViewPager(activity);
        // A pager of fragment pages needs a view id; the page fragments' tags embed it, as the
        // "android:switcher" lookup in the refresh test shows.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        // Collections.nCopies repeats the same tab object copies times, so every page shares one
        // model.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(activity, activity.getSupportFragmentManager(), Collections.nCopies(copies, tab));
        pager.setAdapter(adapter);
        // The page title is the tab title upper-cased, for example "Destacados" reads
        // "DESTACADOS".
        assertEquals(tab.getTitle().toUpperCase(), adapter.getPageTitle(0).toString());
        // One second lets the first page attach and its first server reply arrive.
        idle(1);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.getView());
        return fragment;
    }

    /** Runs the main looper for the given number of seconds, so replies from the server arrive. */
    private static void idle(double seconds) {
        // The check sits after the body, so the looper is idled at least once; for example
        // idle(0.2) runs about ten rounds of 20 ms.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption becomes an AssertionError, so the helper needs no throws clause.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    @Test
    public void containerTab() {
        Fragment f = open("container", "{'title':'Destacados','items':[{'type':'carousel','data':{'title':'Programas','items':[]}},"
                + "{'type':'highlight','data':{'title':'Cocina','subtitle':'Recetas','callToAction':{'title':'Ver'}}}]}");
        assertTrue(f instanceof ContainerFragment);
        RecyclerView rows = DataBindingUtil.<FragmentContainerBinding>getBinding(f.getView()).mainRecyclerview;
        assertEquals(3, rows.getAdapter().getItemCount()); // two rows and the footer
    }

    /** A web link whose path holds "video" but no "video/" segment opens in the browser. */
    @Test
    public void containerWebLinkWithVideoInItsPathOpensTheBrowser() {
        ContainerFragment f = (ContainerFragment) open("container", "{'title':'Destacados','items':[]}");
        // The URL contains "videos" but no "video/" segment; the fragment must pass it on as an
        // ACTION_VIEW intent with the same URL.
        f.openDeeplink("https://example.com/videos-destacados");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/videos-destacados", opened.getDataString());
    }

    /** A menu refresh reaches a tab opened by jumping past its neighbours, not only the first ones. */
    @Test
    public void menuRefreshReachesATabOpenedByAJump() {
        // Six identical tabs, so a jump from page 0 to page 5 skips pages the pager never created.
        copies = 6;
        Fragment first = open("container", "{'title':'Destacados','items':[{'type':'carousel','data':{'title':'Programas','items':[]}}]}");
        ViewPager pager = (ViewPager) first.getView().getParent();
        // Without smooth scrolling the pager goes straight to page 5 and creates pages near it,
        // not the ones in between.
        pager.setCurrentItem(5, false);
        idle(0.2);
        List<TabPresentationModel> refreshed = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Each refreshed tab has two rows instead of one, so a tab that received the refresh
            // shows two rows plus the footer.
            refreshed.add(new SectionMapper(activity).transform("container", new JsonParser().parse(
                    "{'title':'Destacados','items':[{'type':'carousel','data':{'title':'Programas','items':[]}},"
                    + "{'type':'carousel','data':{'title':'Recetas','items':[]}}]}").getAsJsonObject()));
        }
        ((SectionsPagerAdapter) pager.getAdapter()).changeTabs(refreshed);
        // The page-5 fragment is found by the tag built from the pager id and the position.
        Fragment last = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":5");
        RecyclerView rows = DataBindingUtil.<FragmentContainerBinding>getBinding(last.getView()).mainRecyclerview;
        assertEquals(3, rows.getAdapter().getItemCount()); // the two refreshed rows and the footer
    }

    @Test
    public void iframeTab() {
        Fragment f = open("iframe", "{'title':'Noticias','url':'http://127.0.0.1:9/pages/noticias.html'}");
        assertTrue(f instanceof ShowIframeFragment);
        WebView web = (WebView) f.getView().findViewById(R.id.webView);
        // The shadow WebView records the last URL it was asked to load.
        assertEquals("http://127.0.0.1:9/pages/noticias.html", shadowOf(web).getLastLoadedUrl());
    }

    /** The headers an iframe tab is given go with its page request. */
    @Test
    public void iframeTabSendsItsHeaders() {
        // Built without open(), because the fragment is made with newInstance to receive a second
        // JSON object carrying the headers.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TabIframePresentationModel tab = (TabIframePresentationModel) new SectionMapper(controller.get()).transform("iframe",
                new JsonParser().parse("{'title':'Noticias','url':'http://127.0.0.1:9/pages/noticias.html'}").getAsJsonObject());
        // headers is an array of single-key objects; each key and value must become a request
        // header, here X-Canal: telefe.
        ShowIframeFragment f = ShowIframeFragment.newInstance(tab, new JsonParser().parse("{'headers':[{'X-Canal':'telefe'}]}").getAsJsonObject());
        // commitNow adds the fragment at once, so its view exists on the next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        WebView web = (WebView) f.getView().findViewById(R.id.webView);
        assertEquals("telefe", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Canal"));
    }

    @Test
    public void videolistTab() {
        Fragment f = open("videolist", "{'title':'Videos','slug':'videos','sectionId':'videos-todos','orderQuery':'orderBy=publicationDate&order=desc&limit=20'}");
        assertTrue(f instanceof VideoListFragment);
    }

    /** A section without videos: tapping the sort order only turns the arrow. */
    @Test
    public void videolistTabSortWithoutVideos() {
        Fragment f = open("videolist", "{'title':'Videos','slug':'videos','sectionId':'sin-videos','orderQuery':'orderBy=publicationDate&order=desc&limit=20'}");
        FragmentVideoListBinding binding = DataBindingUtil.getBinding(f.getView());
        // The view argument is null; one inversion must still turn the arrow.
        binding.getOrdenViewModel().invertirOrdenamiento(null);
        // One inversion gives 180 degrees; the adapter stays null because the section has no
        // videos.
        assertEquals(180, (int) binding.getOrdenViewModel().sortIconRotation.get());
        assertEquals(null, binding.mainRecyclerview.getAdapter());
    }

    @Test
    public void livestreamTab() {
        // The stream address comes from the mitelefe.server system property, so the player points
        // at the replacement server.
        Fragment f = open("livestream", "{'title':'En vivo','src':'" + System.getProperty("mitelefe.server")
                + "/media/live.m3u8','atcode':'mitelefe','type':'interactive','adUnit':'/6499/example/banner','adSize':'320x50'}");
        assertTrue(f instanceof ShowLiveVideoLogicFragment);
        // An "interactive" live tab shows the atcode's history feed under the player.
        assertTrue(f.getChildFragmentManager().findFragmentById(R.id.frameInteractivo) instanceof ShowHistoryListFragment);
    }

    /** The timeline shows its cards again when the pager gives it back its view (third tab and back). */
    @Test
    public void interactiveTab() {
        // Three tabs: selecting page 2 takes page 0 beyond the pager's default offscreen limit of
        // one, so returning to page 0 gives it a new view.
        copies = 3;
        Fragment f = open("interactive", "{'title':'Interactivo','atcode':'mitelefe','room':'general','sh_banner':'true'}");
        assertTrue(f instanceof ShowHistoryListFragment);
        // The share link is the share_link string with ${atcode} replaced by the tab's atcode,
        // "mitelefe".
        assertEquals(activity.getString(R.string.share_link).replace("${atcode}", "mitelefe"), f.getArguments().getString("shareLink"));
        assertEquals("general", f.getArguments().getString("room"));
        ViewPager pager = (ViewPager) f.getView().getParent();
        pager.setCurrentItem(2, false);
        idle(0.2);
        pager.setCurrentItem(0, false);
        // A full second after returning lets the timeline fill the new view before the cards are
        // counted.
        idle(1);
        assertTrue(((ViewGroup) f.getView().findViewById(R.id.history_cards)).getChildCount() > 0);
    }

    /** The menu's chat tabs: the people open their profiles; CHATS shows each pair's newest message, also after a chat. */
    @Test
    public void chatTabs() throws Exception {
        // Starts the TestSession the chat screens use; the other tests in this class run without
        // it.
        TestSession.start(RuntimeEnvironment.getApplication());
        // menuTab fetches the tab's data from the server's menu instead of using inline JSON.
        Fragment people = open("chat-participants", menuTab("participantes"));
        assertTrue(people instanceof ListPeoplesFragment);
        RecyclerView grid = (RecyclerView) people.getView().findViewById(R.id.peopleList);
        // The list must show four people before a row is tapped.
        TestSession.await(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
        grid.getChildAt(0).performClick();
        // The profile screen is built from the intent the row tap started.
        DDDChatProfileActivity profile = Robolectric.buildActivity(DDDChatProfileActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ImageView sponsor = (ImageView) profile.findViewById(R.id.dds_chat_profile_sponsor_image);
        TestSession.await(() -> sponsor.getDrawable() != null);

        // This open() builds a new activity and replaces controller and activity, so the rows
        // below belong to the CHATS screen.
        assertTrue(open("chats", menuTab("chats")) instanceof ChatConversationsFragment);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.dds_chats_favorites_recycler);
        TestSession.await(() -> "Te la mando esta noche.".equals(message(rows, "Martín - Julieta")));
        // While the pair's chat is open, a new message comes on; back on CHATS the row shows it.
        row(rows, "Martín - Julieta").itemView.performClick();
        Intent tapped = shadowOf(activity).getNextStartedActivity();
        // CHATS is paused and stopped as when another screen covers it; the chat screen is then
        // built from the tapped row's intent.
        controller.pause().stop();
        ActivityController<DdsChatActivity> chat = Robolectric.buildActivity(DdsChatActivity.class, tapped).setup();
        idle(1);
        // Published on the "mitelefe" channel with the pair's chat tag, while CHATS is stopped and
        // the chat is open.
        ReplacementServer.publish("mitelefe", "{'event':'sh_text_command','room':'','tags':['chat_julieta_martin'],"
                + "'user':{'data':{'id':'martin','custom':{'dds':{'personId':'martin'}}}},'data':{'text':'¿Y el postre?'}}");
        idle(1);
        // The chat is closed and CHATS restarted and resumed; its row must then show the message
        // sent while it was stopped.
        chat.pause().stop().destroy();
        controller.restart().resume();
        TestSession.await(() -> "¿Y el postre?".equals(message(rows, "Martín - Julieta")));
    }

    /** A home tab's data as the server's menu serves it. */
    private static String menuTab(String id) throws Exception {
        // Reads the menu over HTTP, searches the first section's tabs for the id and returns that
        // tab's data object as JSON text.
        URL menu = new URL(System.getProperty("mitelefe.server") + "/atcodes/mitelefe/menu");
        for (JsonElement tab : new JsonParser().parse(new InputStreamReader(menu.openStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("tabs")) {
            if (tab.getAsJsonObject().get("id").getAsString().equals(id)) {
                return tab.getAsJsonObject().get("data").toString();
            }
        }
        throw new AssertionError("no tab " + id);
    }

    /** The CHATS row with those names, bound as the list binds it (null while the list has none). */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView rows, String names) {
        // Every row is created and bound off-screen instead of read from the visible children, so
        // a row is found whether or not it is laid out.
        RecyclerView.Adapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = (TextView) holder.itemView.findViewById(R.id.txtName);
            // Rows without a txtName view are skipped, and the first row whose names match is
            // returned.
            if (name != null && name.getText().toString().equals(names)) {
                return holder;
            }
        }
        return null;
    }

    private static String message(RecyclerView rows, String names) {
        RecyclerView.ViewHolder row = row(rows, names);
        // Gives null when no row matches yet, so await keeps polling instead of failing.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.txtMessage)).getText().toString();
    }

    /** Today's tab reads "HOY"; each later day shows its weekday and two-digit day number. */
    @Test
    public void scheduleTabShowsOneTabPerDayFromToday() {
        Fragment f = open("schedule", "{'title':'Programación','slug':'programacion'}");
        assertTrue(f instanceof ScheduleFragment);
        TabLayout tabs = DataBindingUtil.<FragmentScheduleBinding>getBinding(f.getView()).tabs;
        // The day tabs appear after a server reply; the limit is 50 rounds of 0.1 s.
        for (int i = 0; i < 50 && tabs.getTabCount() == 0; i++) {
            idle(0.1);
        }
        assertEquals(7, tabs.getTabCount()); // the server sends yesterday..today+6
        assertEquals("HOY", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.schedule_daynumer_text)).getText().toString());
        // Today's weekday label is hidden because its tab reads "HOY".
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.schedule_weekday_text).getVisibility());
        // Tomorrow is computed in the Buenos Aires zone set before the test, the same zone as the
        // server's grid.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // "%02d" pads the day, so the 5th reads "05".
        assertEquals(String.format("%02d", tomorrow.get(java.util.Calendar.DAY_OF_MONTH)),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.schedule_daynumer_text)).getText().toString());
        // "EEEE" gives the full weekday name in the default locale.
        assertEquals(new java.text.SimpleDateFormat("EEEE").format(tomorrow.getTime()),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.schedule_weekday_text)).getText().toString());
    }

    /** A schedule load still running when the screen closes ends with it: nothing reaches the gone fragment. */
    @Test
    public void scheduleLoadEndsWithTheScreen() {
        Fragment f = open("schedule", "{'title':'Programación','slug':'programacion'}");
        FragmentScheduleBinding binding = DataBindingUtil.getBinding(f.getView());
        f.setUserVisibleHint(true); // loads again, as when the tab is shown again
        // The screen is destroyed while the reload started above is still running.
        controller.pause().stop().destroy();
        idle(1);
        // The progress flag is still set, so the reply that arrived after the destroy was not
        // applied.
        assertTrue(binding.getViewModel().showProgress.get());
    }

    /** The bell of a coming show sets its reminder alarm, the alarm posts the notification, a second tap cancels. */
    @Test
    public void bellSetsAndCancelsShowReminder() throws Exception {
        Fragment f = open("schedule", "{'title':'Grilla'}");
        ViewPager days = DataBindingUtil.<FragmentScheduleBinding>getBinding(f.getView()).container;
        // The days pager gets its adapter only after the schedule arrives; the limit is 50 rounds
        // of 0.1 s.
        for (int i = 0; i < 50 && days.getAdapter() == null; i++) {
            idle(0.1);
        }
        days.setCurrentItem(1); // tomorrow: every show is still to come
        idle(0.3);
        // The page-1 fragment is taken through the pager's adapter to reach tomorrow's grid.
        GrillaFragment tomorrow = (GrillaFragment) days.getAdapter().instantiateItem(days, 1);
        RecyclerView grid = DataBindingUtil.<FragmentGrillaBinding>getBinding(tomorrow.getView()).gridRecycler;
        ItemGrillaBinding row = DataBindingUtil.getBinding(grid.getLayoutManager().findViewByPosition(0));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        // The bell tap must flag the row and schedule exactly one alarm.
        row.imageView.performClick();
        assertTrue(row.getViewModel().showHasReminder.get());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm's PendingIntent is sent by hand, as when the alarm fires; after idling, the
        // posted notification's text must be the show's name.
        alarms.getNextScheduledAlarm().operation.send();
        idle(0.2);
        Notification posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(row.getViewModel().show.getName(), shadowOf(posted).getContentText());

        // A second tap on the same bell clears the flag and removes the alarm.
        row.imageView.performClick();
        assertFalse(row.getViewModel().showHasReminder.get());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
