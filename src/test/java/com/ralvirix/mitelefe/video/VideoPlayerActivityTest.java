/*
 * Exercises VideoPlayerActivity on an episode list fetched in setUp, with the pre-roll address
 * pointed at an empty ad page. The test helpers do four jobs: build the player at a list position,
 * reach its ShadowVideoView, drive the completion, prepared and error listeners by hand, and query
 * the server over HTTP with the user's token. The tests cover several paths: continue-watching
 * records kept and used on resume, YouTube items handed to a watch page, and moving to the next
 * video after completion, a playback error or an unreachable stream. A guest reaching a
 * registered-only episode gets the blocked-content dialog, which posts a Login event carrying the
 * intent to reopen the player.
 */
package com.ralvirix.mitelefe.video;

import static com.ralvirix.mitelefe.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.customViews.BloquedContentDialog;
import com.ralvirix.mitelefe.customViews.VideoViewCustom;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.videos.model.Video;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The player on a show's episode list from the content API (pre-roll through the ads stand-in, which
 * has no fill), against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class VideoPlayerActivityTest {

    /**
     * Set in setUp before every test.
     */
    private Application app;
    /**
     * Reloaded before every test, so a test that edits an entry, as
     * unreachableVideoMovesToTheNextVideo does, affects only itself.
     */
    private List<Video> episodes;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
        // The pre-roll address is cached under the app's atcode name and points at vast-empty.xml,
        // so the ad request gets an empty answer before the episode plays.
        new SimpleCacheController(app).save(MiTelefeApplication.getAtcodeName(), "rollUrl",
                System.getProperty("mitelefe.server") + "/pages/vast-empty.xml");
        // The flag is cleared first, so when registeredOnlyVideoShowsTheBlockedContentDialog finds
        // it true, the player must have set it.
        MiTelefeApplication.get().setShowLoginDialog(false);
        episodes = TestSession.videos(app, "amor-capitulos");
    }

    private VideoPlayerActivity play(int position) {
        // The whole list goes in along with the start position, so the player can move from
        // position to position+1, which several tests check.
        Intent intent = VideoPlayerActivity.getLaunchIntent(app, episodes, position, "Capítulos", "amor-en-la-ciudad", null);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    private static ShadowVideoView player(Activity activity) {
        // The shadow of the custom view records the video path, the playback state and the
        // listeners the activity set, so tests can read and call them.
        return shadowOf((VideoViewCustom) activity.findViewById(R.id.video_player));
    }

    /** The episode reaches its end: the player stops and reports completion. */
    private static void finishEpisode(Activity activity) {
        ((VideoViewCustom) activity.findViewById(R.id.video_player)).stopPlayback();
        // Robolectric's video view never reaches the end by itself, so playback is stopped and the
        // completion listener is called directly. A new MediaPlayer is passed only because the
        // listener's signature needs one.
        player(activity).getOnCompletionListener().onCompletion(new MediaPlayer());
    }

    /**
     * Sends the token as-is in the authorization header and returns the body decoded as UTF-8. An
     * error status makes getInputStream throw, which the callers catch and treat as "not yet".
     */
    private static String get(String path, String authorization) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mitelefe.server") + path).openConnection();
        c.setRequestProperty("authorization", authorization);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void continueWatchingRecordedWithPlaybackTime() throws Exception {
        TestSession.signIn(app, "Ana", "ana@example.com");
        String token = Util.getFormatedToken(CredentialsManager.getCredentials(app).getIdToken());
        VideoPlayerActivity activity = play(0);
        // Waiting until the player holds the first episode's HLS address shows the episode itself,
        // not an ad, is loaded.
        await(() -> episodes.get(0).getHLS().equals(player(activity).getVideoPath()));
        await(() -> {
            try {
                // Polls the user's show list until it contains show id 1001, so the play was
                // recorded for continue watching.
                return get("/v1/shows", token).contains("1001");
            } catch (Exception e) {
                return false;
            }
        });

        VideoViewCustom video = (VideoViewCustom) activity.findViewById(R.id.video_player);
        // Seeks to 95000 ms, that is 95 s, before the prepared callback. The awaited record below
        // then reads 95 for episode 101.
        video.seekTo(95000);
        player(activity).getOnPreparedListener().onPrepared(new MediaPlayer());
        // Advancing the main looper's clock by 20 seconds lets any timed work posted there run,
        // such as the progress report awaited next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        await(() -> {
            try {
                return get("/v1/times?ids[]=1001", token).contains("\"101\":95");
            } catch (Exception e) {
                return false;
            }
        });

        // Reopened in the same session, the episode resumes near where it was left, not past its end.
        activity.finish();
        VideoPlayerActivity again = play(0);
        await(() -> episodes.get(0).getHLS().equals(player(again).getVideoPath()));
        player(again).getOnPreparedListener().onPrepared(new MediaPlayer());
        int resumed = ((VideoViewCustom) again.findViewById(R.id.video_player)).getCurrentPosition();
        // The resume point must be above 0 and at most 95000 ms. The message shows the actual
        // value if the check fails.
        assertTrue(String.valueOf(resumed), resumed > 0 && resumed <= 95000);
    }

    @Test
    public void youtubeVideoOpensItsWatchPage() {
        // Takes the first YouTube item of a separate list. If the list has none, get(i) throws
        // once i passes its end.
        List<Video> videos = TestSession.videos(app, "videos-todos");
        int i = 0;
        while (!videos.get(i).isYoutube()) {
            i++;
        }
        // The expected intent is the youtube_url string resource followed by the video id
        // amorBTS0401.
        Intent watch = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.youtube_url) + "amorBTS0401"));
        // Registering a ResolveInfo makes the package manager find a match for this view intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(watch, new ResolveInfo());
        Intent intent = VideoPlayerActivity.getLaunchIntent(app, videos, i, "Videos", "videos", null);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The player finishes at once and hands the video on; only the data URI of the started
        // intent is compared.
        assertTrue(activity.isFinishing());
        assertEquals(watch.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void playerOpensTheListAndMovesToTheNextVideo() throws Exception {
        TestSession.signIn(app, "Ana", "ana@example.com");
        VideoPlayerActivity activity = play(0);
        await(() -> episodes.get(0).getHLS().equals(player(activity).getVideoPath()));
        // Once the first path is set, the view is already in the START state.
        assertTrue(player(activity).getCurrentVideoState() == ShadowVideoView.START);

        finishEpisode(activity);
        // After the first episode completes, the player loads position 1 and starts it.
        await(() -> episodes.get(1).getHLS().equals(player(activity).getVideoPath()));
        assertEquals(ShadowVideoView.START, player(activity).getCurrentVideoState());
    }

    /** After the end the player opens the video again, so starting or seeking it plays from the top. */
    @Test
    public void playerOpensTheVideoAgainAfterTheEnd() throws Exception {
        TestSession.signIn(app, "Ana", "ana@example.com");
        VideoPlayerActivity activity = play(0);
        await(() -> episodes.get(0).getHLS().equals(player(activity).getVideoPath()));
        // Unlike finishEpisode, playback is not stopped first: only the completion callback runs,
        // and the view is then expected in RESUME.
        player(activity).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(ShadowVideoView.RESUME, player(activity).getCurrentVideoState());
    }

    /** The stream fails to play: the player gives up on it and moves to the next video. */
    @Test
    public void playbackErrorMovesToTheNextVideo() {
        TestSession.signIn(app, "Ana", "ana@example.com");
        VideoPlayerActivity activity = play(0);
        await(() -> episodes.get(0).getHLS().equals(player(activity).getVideoPath()));

        ((VideoViewCustom) activity.findViewById(R.id.video_player)).stopPlayback();
        // An unknown media error with extra code 0 is passed to the error listener. Playback is
        // stopped first, as in finishEpisode.
        player(activity).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        await(() -> episodes.get(1).getHLS().equals(player(activity).getVideoPath()));
    }

    /** The stream's address can't be reached: the player moves to the next video. */
    @Test
    public void unreachableVideoMovesToTheNextVideo() {
        // Only episode 0 gets an address on loopback port 9, which the test expects to be
        // unreachable. This test needs no sign-in.
        episodes.get(0).setHLS("http://127.0.0.1:9/amor/capitulo-1.m3u8");
        VideoPlayerActivity activity = play(0);
        await(() -> episodes.get(1).getHLS().equals(player(activity).getVideoPath()));
    }

    /**
     * An EventBus subscriber that collects every MessageEvent posted while it is registered. With
     * the default posting mode, each event is added during the post call itself.
     */
    public static class LoginRequests {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void registeredOnlyVideoShowsTheBlockedContentDialog() {
        UserData guest = new UserData();
        // The current user is replaced with an anonymous guest before the player opens.
        guest.anonymous = true;
        Iamat.getInstance(app).setUser(app, guest);
        // Starting at position 1 makes episode 2 the next one the player reaches.
        VideoPlayerActivity activity = play(1);
        await(() -> episodes.get(1).getHLS().equals(player(activity).getVideoPath()));

        // The next episode is for registered users only: the player closes and asks for the dialog.
        finishEpisode(activity);
        assertTrue(activity.isFinishing());
        assertTrue(MiTelefeApplication.get().showLoginDialog());
        Video blocked = MiTelefeApplication.get().getDialogVideo();
        assertEquals(episodes.get(2), blocked);
        // The player still holds episode 1's path, so episode 2 was never loaded.
        assertEquals(episodes.get(1).getHLS(), player(activity).getVideoPath());

        // The dialog is hosted by a plain activity, since the player is already finishing.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Intent afterLogin = VideoPlayerActivity.getLaunchIntent(screen, episodes, 2, "Capítulos", "amor-en-la-ciudad", null);
        // afterLogin reopens the player at position 2 and must come back inside the Login event.
        BloquedContentDialog dialog = new BloquedContentDialog(screen, blocked, afterLogin);
        dialog.show();
        LoginRequests requests = new LoginRequests();
        // The subscriber is registered only around the click and unregistered in finally, so a
        // failing click does not leave it on the default bus.
        EventBus.getDefault().register(requests);
        try {
            dialog.findViewById(R.id.bloqued_positive).performClick();
        } finally {
            EventBus.getDefault().unregister(requests);
        }
        assertFalse(dialog.isShowing());
        // Exactly one event is expected: the message "Login", carrying the same afterLogin intent
        // given to the dialog.
        assertEquals(1, requests.events.size());
        assertEquals("Login", requests.events.get(0).getMessage());
        assertEquals(afterLogin, requests.events.get(0).getIntent());
    }
}
