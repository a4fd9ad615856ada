/*
 * Plays a list of videos full screen, one after another, and reports playback to analytics and to
 * a watch-history backend. The launch helpers put the list in a process-wide holder. onCreate
 * reads the list and start index, then initializeData hands the current video to configurarVideo.
 * configurarVideo probes the URL for a 403 and resolves one redirect hop. playVideo then wires the
 * player and gives the final URL to a VideoPlayerController. Completion or an error calls
 * playNextVideo, which asks positionEvaluator for the next index and loops back to
 * configurarVideo; mCurrentPositionList, mVideoList, video and streamSense are the state every
 * step shares.
 */
package com.ralvirix.mitelefe.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.comscore.streaming.StreamingAnalytics;
import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.RequestSingleton;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.customViews.CustomMediaController;
import com.ralvirix.mitelefe.customViews.VideoPlayer;
import com.ralvirix.mitelefe.customViews.VideoPlayerController;
import com.ralvirix.mitelefe.customViews.VideoViewCustom;
import com.ralvirix.mitelefe.databinding.ActivityVideoPlayerBinding;
import com.ralvirix.mitelefe.repository.balboa.viendo.IViendoRepository;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;
import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Video;
import com.ralvirix.useCases.viendo.AgregarShowViendoUseCase;
import com.ralvirix.useCases.viendo.MarcarTiempoReproduccionUseCase;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class VideoPlayerActivity extends Activity {
    /**
     * Request code for the YouTube standalone player; the activity finishes right after starting
     * it, so no result is handled here.
     */
    public static final int REQ_START_STANDALONE_PLAYER = 20;
    private static final String VIDEO_LIST = "video_list";
    private static final String TAB = "tab";
    private static final String SECTION = "section";
    private static final String NAME = "name";
    /**
     * Extra key for the index in the list of the video to play first.
     */
    private static final String CURRENT_POSITION = "position";
    /**
     * Response header read from a 3xx answer in getRedirectUri.
     */
    private static final String LOCATION = "Location";
    /**
     * Lower bound of the redirect status range [300, 400) in getRedirectUri, and also the Glide
     * cross-fade time in milliseconds.
     */
    private static final int THREE_HUNDRED = 300;
    private static final int FOUR_HUNDRED = 400;
    /**
     * Replaced by a new controller on every playVideo call and set to null by playNextVideo before
     * the next video loads.
     */
    protected VideoPlayerController mVideoPlayerController;
    ActivityVideoPlayerBinding binding;
    CustomMediaController mediaControls;
    /**
     * Set by onPause and onStop and cleared by onResume; while it is true, playVideo wires the
     * player but does not start the controller.
     */
    boolean isPausedActivity;
    private MarcarTiempoReproduccionUseCase useCase;
    /**
     * Playback position in milliseconds captured in onPause; -1 means the activity has not paused
     * yet, so onResume skips the seek.
     */
    private int position = -1;
    /**
     * Taken from ListVideoEnum in getDataFromIntent; when it stays null, initializeData finishes
     * the activity.
     */
    private List<Video> mVideoList;
    private VideoViewCustom videoViewCustom;
    private Video video;
    private StreamingAnalytics streamSense;
    private View decorView;
    private String tab;
    /**
     * Index of the current video in mVideoList; positionEvaluator moves it, and a value equal to
     * the list size means nothing is left to play.
     */
    private int mCurrentPositionList;
    private String section;
    private String name;
    private String mAtcodeName;
    private int mVideoDuration;
    private int mInitialPositionList;


    /**
     * Builds an intent for a single video by storing a one-element list in the holder. With no
     * CURRENT_POSITION extra, getInt yields 0, so that video plays, and tab, section and name read
     * as null.
     */
    public static Intent getLaunchIntents(Context context, Video video) {

        Intent launchIntent = new Intent(context, VideoPlayerActivity.class);
        launchIntent.putExtra(VIDEO_LIST, Parcels.wrap(video));
        List<Video> videos = new ArrayList<>();
        videos.add(video);
        ListVideoEnum.setmVideoList(videos);
        return launchIntent;
    }

    /**
     * The list goes through ListVideoEnum rather than the intent, so this activity must start
     * before another call overwrites the holder.
     */
    public static Intent getLaunchIntent(Context context, List<Video> videos, int position, String tab, String section, String name) {

        Intent launchIntent = new Intent(context, VideoPlayerActivity.class);
        ListVideoEnum.setmVideoList(videos);
        launchIntent.putExtra(CURRENT_POSITION, position);
        launchIntent.putExtra(TAB, tab);
        launchIntent.putExtra(SECTION, section);
        launchIntent.putExtra(NAME, name);

        return launchIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);

        // These flags together with the immersive flags in onWindowFocusChanged keep the player
        // full screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Kept for onWindowFocusChanged, which reapplies the system UI flags on it.
        decorView = getWindow().getDecorView();

        videoViewCustom = binding.videoPlayer;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Read before initializeData because connectToSocket needs it there; onRestart and onStop
        // use it again.
        mAtcodeName = MiTelefeApplication.getAtcodeName();
        getDataFromIntent();

        // getDataFromIntent must run first, since it fills mVideoList and mCurrentPositionList;
        // true requests ads for the first video.
        initializeData(true);

    }

    private void getDataFromIntent() {

        // With no extras the bundle is null, and the first bundle.get throws the
        // NullPointerException caught below. The list has already been taken from the holder by
        // then.
        Bundle bundle = getIntent().getExtras();
        try {
            // getmVideoList clears the holder, so a later onCreate in the same process finds no
            // list and finishes unless a launch helper stored a new one.
            if (ListVideoEnum.hasData()) {
                mVideoList = ListVideoEnum.getmVideoList();
            }

            tab = (String) bundle.get(TAB);
            section = (String) bundle.get(SECTION);
            name = (String) bundle.get(NAME);
            // getInt returns 0 when the key is missing.
            mCurrentPositionList = bundle.getInt(CURRENT_POSITION);

        } catch (NullPointerException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // finish() only schedules the close; onCreate still goes on into initializeData.
            finish();
        }

    }

    /**
     * mInitialPositionList records the starting index, which the resume-from-progress check in
     * onPrepared relies on. requestAds says whether the ad is requested.
     */
    private void initializeData(boolean requestAds) {

        // With no list, video stays null, so the second check below also finishes and no playback
        // starts.
        if (mVideoList == null) {
            finish();
        } else {
            mInitialPositionList = mCurrentPositionList;
            video = mVideoList.get(mCurrentPositionList);
        }

        // Created even when the activity is finishing; the player callbacks, sendToStreamSense and
        // playNextVideo all use this one instance.
        streamSense = new StreamingAnalytics();
        if (video == null) {
            finish();
        } else {
            // Starts the asynchronous probe, redirect and play chain and returns before any
            // playback begins.
            configurarVideo(video.getHLS(), requestAds);
            connectToSocket(mAtcodeName);
            // Runs after configurarVideo has started its network work. For a YouTube video the
            // activity hands off and finishes anyway.
            checkIfVideoIsYoutubeVideo();

            addVideoPlayerCallback();
        }

    }

    /**
     * For a YouTube video it uses the standalone player when the YouTube API service reports
     * success, starting at 0 ms with autoplay and no lightbox. Otherwise it opens the YouTube URL
     * with ACTION_VIEW if some activity can take it, or shows a toast.
     */
    private void checkIfVideoIsYoutubeVideo() {
        if (video.isYoutube()) {
            if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this).equals(YouTubeInitializationResult.SUCCESS)) {
                Intent intent = YouTubeStandalonePlayer.createVideoIntent(this,
                        getBaseContext().getString(R.string.google_api_key),
                        video.getYoutubeId(), 0, true, false);
                startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.youtube_url) + video.getYoutubeId()));

                if (MiTelefeApplication.isActivityAvailable(intent)) {
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(this, getString(R.string.youtube_app_not_available), Toast.LENGTH_SHORT).show();
                }
            }
            // Reached in every YouTube branch, so this activity never plays YouTube content
            // itself.
            finish();
        }
    }

    /**
     * Turns player events into GA events and comScore pause and play notices. Resume is reported
     * to GA with the same play action as the first start.
     */
    private void addVideoPlayerCallback() {
        binding.videoPlayer.addPlayerCallback(new VideoPlayer.PlayerCallback() {
            @Override
            public void onPlay() {
                sendEventToGA(getString(R.string.analytics_category_video),
                        getString(R.string.analytics_action_play));
            }

            @Override
            public void onPause() {
                streamSense.notifyPause(binding.videoPlayer.getCurrentPosition());
                sendEventToGA(getString(R.string.analytics_category_video),
                        getString(R.string.analytics_action_pause));
            }

            @Override
            public void onResume() {
                streamSense.notifyPlay(binding.videoPlayer.getCurrentPosition());
                sendEventToGA(getString(R.string.analytics_category_video),
                        getString(R.string.analytics_action_play));
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCompleted() {

                sendEventToGA(getString(R.string.analytics_category_video),
                        getString(R.string.analytics_action_end));
            }
        });
    }

    /**
     * Registers the current show as being watched and ignores the result. A TelefePlay build uses
     * the toolbox token saved in shared prefs under the atcode name; any other build uses the
     * credentials' id token.
     */
    private void saveShowViendo() {

        String auth0token;
        if(MiTelefeApplication.isTelefePlay()){
            auth0token = Util.getFormatedToken(Utilities.loadStringFromSharedPrefs(getBaseContext(),MiTelefeApplication.getAtcodeName(),"toolbox_user_token"));
        }else{
            auth0token = Util.getFormatedToken(CredentialsManager.getCredentials(getBaseContext()).getIdToken());
        }
        AgregarShowViendoUseCase useCase = new AgregarShowViendoUseCase(IViendoRepository.Factory.create(new SimpleCacheController(this)));
        // Work runs on the default subscribe scheduler and results come back on the main thread;
        // every callback is empty.
        useCase.agregar(video.getShow(), auth0token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<Status>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Status status) {

                    }
                });
    }

    /**
     * Sends a GET to the video URL through the shared Volley queue while the redirect is resolved.
     * Only an HTTP 403 matters: it shows the not-available panel with the video image and stops
     * and hides the player. Successes and other errors change nothing.
     */
    private void checkForForbbiden(String urlVideo) {

        RequestQueue queue = RequestSingleton.getInstance(getApplicationContext()).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlVideo, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                response.isEmpty();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null when no HTTP answer arrived, so only real status codes
                // reach the 403 check.
                if (error != null && error.networkResponse != null) {

                    if (error.networkResponse.statusCode == 403) {
                        Glide.with(getBaseContext())
                                .load(video.getImage())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .crossFade(THREE_HUNDRED)
                                .into(binding.notAvailableImage);
                        binding.notAvailable.setVisibility(View.VISIBLE);
                        binding.videoPlayer.stopPlayback();
                        binding.loadingMainVideo.setVisibility(View.GONE);
                        binding.videoPlayer.setVisibility(View.GONE);
                    }
                }
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Entry point for each video: for the first one, for each next one, and again after an ad
     * timeout with requestAds false. The 403 probe fires first. The redirect callback then runs on
     * the main thread, registers the show for logged users, and plays or skips.
     */
    private void configurarVideo(String urlVideo, final boolean requestAds) {

        checkForForbbiden(urlVideo);

        Log.d("mediaplayer", "OriginalVideo: " + urlVideo);

        getRedirectUri(urlVideo, new RedirectCallback() {
            @Override
            public void onRedirect(String redirectUrl) {

                Log.d("PlayerMedia", "configurarVideo");
                //The show is registered as being watched only for logged users
                UserData data = Iamat.getInstance(VideoPlayerActivity.this).getUser(VideoPlayerActivity.this);

                // A user counts as logged when the Iamat user is not anonymous or the login came
                // through toolbox.
                if (!data.anonymous || MiTelefeApplication.isLoggedViaToolbox()){
                    // Any exception while building the token or the request is swallowed, so
                    // playback still goes on.
                    try{
                        saveShowViendo();
                    }catch(Exception e){
                    }

                }

                // getRedirectUri sends null on a bad URL or an IOException, and also for a 3xx
                // without a Location header; null and empty both skip to the next video.
                if (redirectUrl != null && !redirectUrl.isEmpty()) {
                    playVideo(redirectUrl, requestAds);
                } else {
                    Toast.makeText(VideoPlayerActivity.this, "error al reproducir video", Toast.LENGTH_SHORT).show();
                    playNextVideo();
                }
            }
        });
    }

    /**
     * Wires touch, prepared, error and completion listeners on the view again for each video. It
     * then builds a new VideoPlayerController with the mid-roll URL from the cache and starts it
     * unless the activity is paused.
     */
    private void playVideo(String urlVideo, boolean requestAds) {

        Log.d("PlayVideo", urlVideo);

        // One media controller is created and reused for every video in the list.
        if (mediaControls == null) {
            mediaControls = new CustomMediaController(this);
        }


        binding.loadingMainVideo.setVisibility(View.VISIBLE);
        binding.videoPlayer.setMediaController(mediaControls);


        binding.videoPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Each press toggles the header; showing it also schedules a hide after 3 seconds.
                // Returning false lets the view and its media controller still get the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        if (binding.headerVideo.getVisibility() == View.GONE) {
                            binding.headerVideo.setVisibility(View.VISIBLE);
                            hideCloseVideo();
                        } else {
                            binding.headerVideo.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        Log.e("Player", "Error", ex);
                    }
                }

                return false;
            }
        });


        binding.videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // On API 17 and up the spinner hides when the first frame renders. Older versions
                // use the first video size change instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    binding.videoPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            boolean playing = false;
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                binding.loadingMainVideo.setVisibility(View.GONE);
                                playing = true;
                            }
                            return playing;
                        }
                    });
                } else {
                    mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            binding.loadingMainVideo.setVisibility(View.GONE);
                        }
                    });

                }

                binding.headerVideo.setVisibility(View.VISIBLE);

                // Resumes from saved progress only for the video the activity opened on. Progress
                // is a percentage of the duration in seconds: 600 s at 25 gives 150.0, then
                // seekTo(150000). The int cast drops fractional seconds before the multiply.
                if (mCurrentPositionList == mInitialPositionList && video.getProgreso() > 0) {
                    float progress = (video.getDuracionValue() * (video.getProgreso() / 100f));

                    Log.d("TTTTT", "Duracion: " + video.getDuracionValue() + "Progress: " + progress);
                    binding.videoPlayer.seekTo(((int) progress) * 1000);
                }


                hideCloseVideo();

                // Only logged users get the 20-second position reporting.
                UserData data = Iamat.getInstance(VideoPlayerActivity.this).getUser(VideoPlayerActivity.this);
                if (!data.anonymous || MiTelefeApplication.isLoggedViaToolbox()) {
                    //For logged users the video position is saved every 20 seconds
                    setVideoPosition();
                }

                // Milliseconds are turned into whole seconds for the comScore session, e.g. 4,700
                // ms becomes 4.
                int currentPosition = binding.videoPlayer.getCurrentPosition() / 1000;
                sendToStreamSense(currentPosition);

            }

        });

        // Logs the codes to Crashlytics, hides the spinner and skips to the next video. Returning
        // true marks the error as handled, so MediaPlayer does not also call its completion
        // listener.
        binding.videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Crashlytics.log("Live Media Player Error: What: " + String.valueOf(what) + " extra: " + String.valueOf(extra));
                binding.loadingMainVideo.setVisibility(View.GONE);
                Toast.makeText(VideoPlayerActivity.this, "error al reproducir video", Toast.LENGTH_SHORT).show();
                playNextVideo();
                return true;
            }
        });


        // The fullscreen button closes the player.
        binding.fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.videoPlayer.setPlayerListener(new VideoViewCustom.PlayerListener() {
            @Override
            public void onCompletation(MediaPlayer mediaPlayer) {

                Log.d("PlayerMedia", "OnCompletation");

            }
        });

        List<View> views = new ArrayList<>();

        SimpleCacheController cache = new SimpleCacheController(this);
        // Mid-roll URL stored in the cache under "rollUrl" for the current atcode name and given
        // to the controller.
        String midroll = cache.read(MiTelefeApplication.getAtcodeName(), "rollUrl");

        Log.d("Pre-roll", midroll);
        mVideoPlayerController =
                new VideoPlayerController(this, binding.videoPlayer,
                        binding.videoContainer,
                        midroll, binding.loadingMainVideo, views);

        mVideoPlayerController.setContentVideo(urlVideo);
        // Completion advances the playlist. An ad timeout restarts configurarVideo with ads off,
        // which probes, resolves and builds a new controller again.
        mVideoPlayerController.setVideoListener(new VideoPlayerController.VideoPlayerControllerListener() {
            @Override
            public void onCompletation() {
                Log.d("PlayerMedia", "play Next");
                playNextVideo();
            }

            @Override
            public void onAdTimeout() {
                configurarVideo(video.getHLS(), false);
            }
        });

        // When a redirect callback comes in after onPause, the player is wired but the controller
        // is not started.
        if (!isPausedActivity)
            mVideoPlayerController.play(requestAds);

    }

    //When video ends, check if has another video to reproduce
    private void playNextVideo() {
        // positionEvaluator may itself finish the activity; it leaves the index at the list size
        // in that case, so the check below finishes as well.
        positionEvaluator();
        streamSense.notifyEnd();
        sendEventToGA(getString(R.string.analytics_category_video),
                getString(R.string.analytics_action_end));

        if (mCurrentPositionList < mVideoList.size()) {
            // Switches only when the view reports it is not playing; the old controller is dropped
            // before the next one is built.
            if(binding.videoPlayer != null && !binding.videoPlayer.isPlaying()) {
                mVideoPlayerController = null;
                video = mVideoList.get(mCurrentPositionList);

                // A video whose extras include ALLOW_REGISTERED_USERS, with an empty access type
                // and no toolbox login, is not played. The app is told to show a login dialog for
                // it, and this activity finishes.
                if(video.getExtras() != null && video.getExtras().contains("ALLOW_REGISTERED_USERS") && MiTelefeApplication.getAccessType().equals("") && !MiTelefeApplication.isLoggedViaToolbox()){
                    MiTelefeApplication.get().setShowLoginDialog(true);
                    MiTelefeApplication.get().setDialogVideo(video);
                    finish();
                    return;
                }

                configurarVideo(video.getHLS(), true);
            }
        } else
            finish();
    }

    //Here we are setting the position of the next video according to the playlist
    private void positionEvaluator() {

        // When the current video has a nonzero season and episode, it looks for that season's next
        // episode first and then the lowest episode of the next season. Otherwise it steps to the
        // next index. Any chosen YouTube entry makes it recurse, so that entry is skipped using
        // its own numbers.
        int nextEpisodePosition = -1;
        int nextSeasonPosition = -1;
        boolean isNextEpisode = false, isNextSeason = false;

        // Season or episode 0 means the video has no numbering, so sequential order is used.
        if (mCurrentPositionList < mVideoList.size()
                && mVideoList.get(mCurrentPositionList).getSeason() != 0
                && mVideoList.get(mCurrentPositionList).getEpisode() != 0) {
            for (int x = 0; x < mVideoList.size(); x++) {
                // Example: current S2E5 with S2E6 at index 3 picks 3. If there is no S2E6, S3E1 at
                // 7 and S3E2 at 8 pick 7, because a lower next-season episode replaces a higher
                // one.
                if (mVideoList.get(x).getSeason() == mVideoList.get(mCurrentPositionList).getSeason() && mVideoList.get(x).getEpisode() == (mVideoList.get(mCurrentPositionList).getEpisode() + 1)) {
                    isNextEpisode = true;
                    nextEpisodePosition = x;
                } else if (mVideoList.get(x).getSeason() == (mVideoList.get(mCurrentPositionList).getSeason() + 1) && mVideoList.get(x).getEpisode() > 0 && (nextSeasonPosition == -1 || mVideoList.get(x).getEpisode() < mVideoList.get(nextSeasonPosition).getEpisode())) {

                    isNextSeason = true;
                    nextSeasonPosition = x;
                }
            }
        }

        if (isNextEpisode) {
            if (nextEpisodePosition != -1) {
                mCurrentPositionList = nextEpisodePosition;

                if (mCurrentPositionList < mVideoList.size() && mVideoList.get(mCurrentPositionList).isYoutube()) {
                    positionEvaluator();
                }
            }

        } else if (isNextSeason) {
            if (nextSeasonPosition != -1) {
                mCurrentPositionList = nextSeasonPosition;

                if (mCurrentPositionList < mVideoList.size() && mVideoList.get(mCurrentPositionList).isYoutube()) {
                    positionEvaluator();
                }
            }
        } else {

            // At index 0 only, a second item with a lower episode number marks the list as
            // descending, e.g. [10, 9, 8]. Playback ends there rather than going backwards.
            if (mCurrentPositionList == 0 && mVideoList.size() > 1) {
                if (mVideoList.get(mCurrentPositionList + 1).getEpisode() < mVideoList.get(mCurrentPositionList).getEpisode()) {
                    mCurrentPositionList = mVideoList.size();
                    finish();
                    return;
                }
            }

            // May reach the list size, which playNextVideo treats as the end; the recursion below
            // also stops there.
            ++mCurrentPositionList;
            if (mCurrentPositionList < mVideoList.size() && mVideoList.get(mCurrentPositionList).isYoutube()) {
                positionEvaluator();
            }
        }

    }

    /**
     * Posts a hide of the header after 3000 ms on a Handler made on the main thread. Earlier posts
     * are not cancelled, so a header shown again can be hidden by an older pending post.
     */
    private void hideCloseVideo() {

        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                binding.headerVideo.setVisibility(View.GONE);
            }
        };

        handler.postDelayed(r, 3000);
    }

    /**
     * Reports the playback second to the server every 20 seconds, with the first report 20 seconds
     * after prepare. The cycle reschedules only while the view is playing, so a pause ends it
     * until the next onPrepared. The useCase field is replaced on each call.
     */
    private void setVideoPosition() {

        useCase = new MarcarTiempoReproduccionUseCase(IViendoRepository.Factory.create(new SimpleCacheController(this)));
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This local shadows the position field used by onPause and onResume; that field
                // is not changed here.
                int position = binding.videoPlayer.getCurrentPosition();
                position = position / 1000;

                Log.d("VIENDO", "position " + position);

                // A time of 45,300 ms becomes 45. A time under one second gives 0 and is not sent,
                // but the cycle still reschedules.
                if (position > 0) {
                    String auth0token;

                    if(MiTelefeApplication.isTelefePlay()){
                        auth0token = Util.getFormatedToken(Utilities.loadStringFromSharedPrefs(getBaseContext(),MiTelefeApplication.getAtcodeName(),"toolbox_user_token"));
                    }else{
                        auth0token = Util.getFormatedToken(CredentialsManager.getCredentials(getBaseContext()).getIdToken());
                    }

                    useCase.marcar(position, video, auth0token)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                            .subscribe(new Subscriber<Status>() {
                                @Override
                                public void onCompleted() {
                                    Log.d("VIENDO", "COMPLETED");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d("VIENDO", "ERROR " + e.getMessage());

                                }

                                @Override
                                public void onNext(Status status) {
                                    Log.d("VIENDO", "STATUS");
                                }
                            });

                }

                if (binding.videoPlayer.isPlaying()) {
                    handler.postDelayed(this, 20000);
                }
            }
        }, 20000);


    }

    /**
     * Builds the comScore asset metadata, opens a new playback session, and reports play at
     * currentPosition seconds. The "Inicio" tab uses show and playlist names for program and
     * playlist. Other tabs use section and tab. Both set clip length as duration seconds times
     * 1000, e.g. 600 gives "600000".
     */
    protected void sendToStreamSense(int currentPosition) {
        HashMap<String, String> metadata = new HashMap<>();

        if (tab != null && tab.equals("Inicio")) {
            if (video != null && video.getShow() != null) {

                if (video.getTitulo() != null) {
                    metadata.put("ns_st_ep", video.getTitulo());
                }

                if (video.getShow() != null && video.getShow().getNombre() != null) {
                    metadata.put("ns_st_pr", video.getShow().getNombre());
                }

                if (video.getPlaylist() != null && video.getPlaylist().getNombre() != null) {
                    metadata.put("ns_st_pl", video.getPlaylist().getNombre());
                }

                mVideoDuration = video.getDuracionValue() * 1000;
                metadata.put("ns_st_cl", String.valueOf(mVideoDuration));


            }
        } else {
            if (video != null && video.getShow() != null) {

                if (video.getTitulo() != null) {
                    metadata.put("ns_st_ep", video.getTitulo());
                }

                mVideoDuration = video.getDuracionValue() * 1000;
                metadata.put("ns_st_cl", String.valueOf(mVideoDuration));


            }

            if (section != null) {
                metadata.put("ns_st_pr", Util.configureStringForAnalitycsWSpaces(section));
            }

            if (tab != null) {
                metadata.put("ns_st_pl", tab);
            }

        }
        // The name is section/tab/title. StringBuilder appends a null section or tab as "null", so
        // a single-video launch gives "null/null/title" before configureStringForAnalitycs.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(section);
        stringBuilder.append("/");
        stringBuilder.append(tab);
        stringBuilder.append("/");
        stringBuilder.append(video.getTitulo() == null ? "" : video.getTitulo());

        String tituloStream = stringBuilder.toString();
        metadata.put("name", Util.configureStringForAnalitycs(tituloStream));


        // A new session is made for each prepared video, so each video in the playlist is its own
        // comScore asset.
        streamSense.createPlaybackSession();
        streamSense.getPlaybackSession().setAsset(metadata);
        streamSense.notifyPlay(currentPosition, metadata);

        MiTelefeApplication.sendAnalyticsAndCommscore(tituloStream);

        Log.e("COMSCORE Stream", "" + metadata.toString());

    }

    /**
     * Sets receivers for three socket events and then starts the atcode's socket under the
     * "InteractivoActivity" key, which onStop uses to stop it. On "Subscribed" it runs a time sync
     * unless one has already finished; the finish callback is empty.
     */
    private void connectToSocket(String aAtcode) {
        SocketSingleton.getInstance(aAtcode).setEventReceiver("SocketAlive", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String aEventName) {
                Log.d("socket", "interactivo " + aEventName);
            }
        });

        SocketSingleton.getInstance(aAtcode).setEventReceiver("Subscribed", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String aEventName) {
                Log.d("socket", "interactivo " + aEventName);
                if (!SocketSingleton.getInstance(aAtcode).isSyncTimeFinished()) {
                    SocketSingleton.getInstance(aAtcode).Sync(VideoPlayerActivity.this, new SyncTime.SyncFinishedListener() {
                        @Override
                        public void OnSyncFinished() {

                        }
                    });
                }
            }
        });

        SocketSingleton.getInstance(aAtcode).setEventReceiver("change_context", new SocketSingleton.EventReceivedCallback() {
            @Override
            public void onEventReceived(String aEventName) {
                Log.d("socket", "change context =" + aEventName);
            }
        });

        SocketSingleton.getInstance(aAtcode).start("InteractivoActivity", getString(R.string.iamat_api_host), IamatServerApi.getInstance().getCookieString(), "userAgent");
    }

    @Override
    protected void onRestart() {
        Log.d("Lifecycle", "VidePlayerActivity.onRestart");
        super.onRestart();
        // Starts the socket again, since onStop stopped it.
        connectToSocket(mAtcodeName);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SocketSingleton.getInstance(mAtcodeName).stop("InteractivoActivity");
        // Also set here so a redirect that finishes while the activity is stopped does not start
        // playback.
        isPausedActivity = true;


    }

    @Override
    protected void onPause() {
        super.onPause();
        isPausedActivity = true;
        // Saved in milliseconds and restored by onResume, e.g. a pause at 83,500 ms comes back
        // with seekTo(83500) and start.
        position = videoViewCustom.getCurrentPosition();
        videoViewCustom.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPausedActivity = false;

        if (position != -1) {
            videoViewCustom.seekTo(position);
            videoViewCustom.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied whenever the window gains focus, so full-screen immersive mode returns
            // after anything that took focus has shown the system bars.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Resolves one hop of an HTTP redirect on a background thread and reports the target on the
     * thread that called this method. That thread needs a Looper for the Handler, which is why it
     * is called from the main thread. On a malformed URL or IOException the callback gets null.
     */
    public void getRedirectUri(final String urlStr, final RedirectCallback redirectCallback) {

        final Handler handler = new Handler();

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    URL url = new URL(urlStr);
                    HttpURLConnection ucon = (HttpURLConnection) url.openConnection();
                    // The static setFollowRedirects(false) below also affects every
                    // HttpURLConnection made later in the process, not just this one.
                    ucon.setInstanceFollowRedirects(false);
                    HttpURLConnection.setFollowRedirects(false);
                    // Stays the original URL for any status outside 300–399. A 200 or a 404
                    // therefore passes urlStr through, and a 302 passes its Location value as
                    // sent, which is null when the header is absent.
                    String redirectUrl = urlStr;

                    if (ucon.getResponseCode() >= THREE_HUNDRED && ucon.getResponseCode() < FOUR_HUNDRED) {
                        redirectUrl = ucon.getHeaderField(LOCATION);
                    }
                    ucon.disconnect();
                    final String finalRedirectUrl = redirectUrl;
                    // Posting to the Handler runs the callback on the thread that called
                    // getRedirectUri instead of on this worker thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            redirectCallback.onRedirect(finalRedirectUrl);
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            redirectCallback.onRedirect(null);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            redirectCallback.onRedirect(null);
                        }
                    });
                }

            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when playNextVideo already reported an end for the same video.
        sendEventToGA(getString(R.string.analytics_category_video),
                getString(R.string.analytics_action_end));
    }

    /**
     * Does nothing while video is null; a null title is sent as an empty label.
     */
    private void sendEventToGA(String category, String action) {
        if (video != null)
            MiTelefeApplication.sendEvent(category, action, video.getTitulo() == null ? "" : video.getTitulo());
    }

    /**
     * Gets the resolved URL, or null when resolution failed.
     */
    interface RedirectCallback {
        void onRedirect(String redirectUrl);
    }

    /**
     * A single-instance holder that passes the list from the launch helpers to onCreate without
     * putting it in the intent. set overwrites any earlier list, and reading clears it, so each
     * stored list is used once.
     */
    private enum ListVideoEnum {
        INSTANCE;
        private List<Video> mVideoList;

        /**
         * Returns the stored list and clears the holder in the same step.
         */
        public static List<Video> getmVideoList() {
            List<Video> retList = INSTANCE.mVideoList;
            INSTANCE.mVideoList = null;
            return retList;
        }

        public static boolean hasData() {
            return INSTANCE.mVideoList != null;
        }

        public static void setmVideoList(List<Video> mVideoList) {
            INSTANCE.mVideoList = mVideoList;
        }
    }

}
