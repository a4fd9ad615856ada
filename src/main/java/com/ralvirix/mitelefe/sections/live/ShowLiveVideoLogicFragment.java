/*
 * Runs one live-stream tab: it sizes a video view for portrait or landscape, shows either an
 * interactive frame or a banner ad, signs the stream URL and checks it for HTTP 403, and starts
 * playback directly or through an ad wrapper. Setup happens again on each resume, so leaving and
 * returning rebuilds the ad and the player controller. The visibility flag, isPlaying and
 * orientation (0 portrait, 1 landscape) are shared by the lifecycle methods and the view-model
 * callbacks, and they decide whether a resume restarts playback. A schedule listener created in
 * onCreate switches between the stream-off message and the ready-to-play state.
 */
package com.ralvirix.mitelefe.sections.live;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralvirix.core.models.GoogleDaiSingleton;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.RequestSingleton;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.UrlTokanization;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.customViews.VideoPlayerAdsWrapper;
import com.ralvirix.mitelefe.customViews.VideoPlayerController;
import com.ralvirix.mitelefe.databinding.FragmentShowLiveBinding;
import com.ralvirix.mitelefe.micrositio.MicroSitioActivity;
import com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Implements the view model's DataListener, so play, pause, fullscreen, collapse and atcode
 * callbacks from the layout arrive here.
 */
public class ShowLiveVideoLogicFragment extends ShowLiveFragment implements ShowLiveViewModel.DataListener {

    /**
     * Created in onResume only while the page is visible. When it is null, playVideo starts the
     * VideoView directly with no ads.
     */
    private VideoPlayerController mVideoPlayerController;

    private static final String TAG = "LIVEFRAGMENT";
    /**
     * Holds the last value given to setUserVisibleHint. onResume only builds the controller and
     * restarts playback when it is true, and onPrepared only starts the video when it is true.
     */
    private boolean isVisibleUser;
    private String type;
    private String adUnit;
    private String adSize;
    /**
     * Built once per view in onCreateView. It gets the signed URL as a fallback and handles ad
     * requests for each title.
     */
    private VideoPlayerAdsWrapper videoPlayerAdsWrapper;
    /**
     * Copied from the model in onCreate. playVideo lowercases it and uses it as the key for live
     * variants and for ad requests.
     */
    private String title;
    /**
     * When true, playVideo resumes the controller instead of requesting ads, then clears the flag.
     */
    private boolean wasPaused = false;
    /**
     * Reset on every resume and set again when rendering starts, so taps on the video show the
     * scrim buttons only after frames are visible.
     */
    private boolean canShowControls = false;

    /**
     * Posts the delayed task that hides the scrim buttons. The touch handler cancels all of its
     * pending callbacks to restart the countdown.
     */
    Handler handler = new Handler();

    /**
     * Wraps the model with Parceler under "ARG_SECTION". onResume unwraps the same key, so the two
     * must match.
     */
    public static ShowLiveVideoLogicFragment newInstance(TabLivePresentationModel tabLivePresentationModel) {
        ShowLiveVideoLogicFragment crtf = new ShowLiveVideoLogicFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_SECTION", Parcels.wrap(tabLivePresentationModel));
        crtf.setArguments(args);
        return crtf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs tabLivePresentationModel to be non-null once super.onCreate returns. Otherwise
        // this line throws.
        title = tabLivePresentationModel.title;
        // The schedule is requested before any view exists. Its callbacks therefore check that
        // viewModel is not null before touching the UI.
        initializeSchedule();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // The portrait width is the smallest screen side and the height keeps a 1.77 ratio. On a
        // 1080x1920 screen that gives 1080 by 610, since 1080 / 1.77 = 610.17 and it is truncated.
        // In landscape it is 1920 by 1080.
        video_width = (int) (Util.get_screenMinWidth(getContext()));
        video_height = (int) ((Util.get_screenMinWidth(getContext())) / 1.77);
        video_width_land = (int) (Util.get_screenMaxHeight(getContext()));
        video_height_land = video_width;

        binding = FragmentShowLiveBinding.inflate(inflater, container, false);
        viewModel = new ShowLiveViewModel(getContext(), this);
        // The page starts with the container shown and the video hidden. playVideo and stopVideo
        // flip showVideo later.
        viewModel.setShowVideo(false);
        viewModel.setShowVideoContainer(true);
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        Log.d("ShowLiveFragment", "onCreateView: " + isPlaying);

        viewModel.setBloquedImage(tabLivePresentationModel.getImage());
        binding.setViewModel(viewModel);

        // Inicializar player.
        videoPlayerAdsWrapper = new VideoPlayerAdsWrapper(getContext(), binding.vivoVideo, binding.videoContainerAds);

        Log.d(TAG, "onCreateView END");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
        // The header image is loaded only when present. Disk caching is off, so it is fetched
        // again each time the view is created.
        if (tabLivePresentationModel.getImage() != null) {
            Glide.with(this.getContext()).load(tabLivePresentationModel.getImage())
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .placeholder(R.color.brownish_grey)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .crossFade(300)
                    .into(binding.ivHeader);
        }
        Log.d(TAG, "onViewCreated END");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Stops with isPause false, so stream metrics get an end notice rather than a pause.
        // isPlaying is left as it was, so onResume can restart a stream that was playing.
        stopVideo(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        canShowControls = false;

        // getType() must be non-null. An interactive tab loads its atcode info, which calls back
        // into onLoadActodeInfo; any other type gets a banner ad instead.
        if (tabLivePresentationModel.getType().equals("interactive")) {
            getView().findViewById(R.id.frameInteractivo).setVisibility(View.VISIBLE);
            viewModel.loadAtcodeInfo(tabLivePresentationModel.getAtcode());
        } else {
            getView().findViewById(R.id.frameInteractivo).setVisibility(View.GONE);

            // Destroys earlier AdViews before they are removed from the container. Without this,
            // every resume would leave another live ad view behind.
            LinearLayout ll = ((LinearLayout) getView().findViewById(R.id.liveAdsContainer));
            for (int i = 0; i < ll.getChildCount(); i++) {
                if (ll.getChildAt(i) instanceof AdView) {
                    ((AdView) ll.getChildAt(i)).destroy();
                }
            }
            binding.liveAdsContainer.removeAllViews();

            AdView mAdView = new AdView(getContext());
            ll.addView(mAdView);
            mAdView.setAdUnitId(tabLivePresentationModel.getAdUnit());
            // Only the exact string "320x50" gives a standard banner. Any other value gets a
            // medium rectangle, and a null size throws here.
            if (tabLivePresentationModel.getAdSize().equals("320x50")) {
                mAdView.setAdSize(AdSize.BANNER);
            } else {
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            }

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(getContext().getString(R.string.ads_test_device))
                    .build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });

        }
        Log.d(TAG, "Resume visible");

        // The fullscreen button is the only view handed to the controller.
        List<View> views = new ArrayList<>();
        views.add(binding.fullscreen);

        // Reads the mid-roll URL cached under the current atcode name and the "rollUrl" key.
        String midroll = new SimpleCacheController(getContext()).read(MiTelefeApplication.getAtcodeName(), "rollUrl");

        if (getArguments() != null) {
            // The model is unwrapped again from the arguments on every resume, which replaces the
            // instance read in onCreate.
            tabLivePresentationModel = Parcels.unwrap(getArguments().getParcelable("ARG_SECTION"));
            if (tabLivePresentationModel != null) {
                type = tabLivePresentationModel.getType();
                adUnit = tabLivePresentationModel.getAdUnit();
                adSize = tabLivePresentationModel.getAdSize();
            }
            if (tabLivePresentationModel != null && isVisibleUser) {
                // A new controller is built on each visible resume. Without visibility it stays as
                // it was, and may be null.
                mVideoPlayerController = new VideoPlayerController(getContext(), binding.vivoVideo, binding.videoContainerAds, midroll, binding.loadingMainVideo, views);
                configurarVideo(tabLivePresentationModel.getUrl());
                // Applies the layout for the current orientation before any playback starts.
                changeRotation();
                sendToAnalytics(tabLivePresentationModel);
            } else {
                Log.d(TAG, "NULL Visible HInt");
            }
        } else {
            Log.d(TAG, "NULL ARGS");
        }
        Log.d("ShowLiveFragment", "onResume: Visible: " + isVisibleUser + " Playing: " + isPlaying);
        if (isVisibleUser) {
            if (viewModel != null) {
                // If the stream was playing before the pause, it is restarted. The orientation is
                // then locked to match: 0 gives portrait and 1 gives landscape.
                if (isPlaying) {
                    viewModel.setShowVideo(true);
                    viewModel.setShowVideoContainer(true);
                    playVideo();
                    if (orientation == 0) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else {

                    // Auto-plays once after a login, and only when disabled is non-null and does
                    // not parse as true. For example, "false" or "no" plays and "TRUE" does not.
                    // The flag is cleared so later resumes don't play again.
                    if (MiTelefeApplication.isPlayLiveAfterLogin() && tabLivePresentationModel.getDisabled() != null && !Boolean.parseBoolean(tabLivePresentationModel.getDisabled())) {
                        playVideo();
                        MiTelefeApplication.setPlayLiveAfterLogin(false);
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        // The layout and window flags are recomputed whenever the device rotates.
        changeRotation();
    }

    @Override
    public void onVideoPlay() {
        Log.d(TAG, "onVideoPlay");

        // Calls onResume directly to rebuild the ad and the controller. It then plays only if
        // onResume did not already, which happens when isPlaying was true.
        if (tabLivePresentationModel.getDisabled() != null && !Boolean.parseBoolean(tabLivePresentationModel.getDisabled())) {
            onResume();
            if (!isPlaying) {
                playVideo();
            }
        }
    }

    @Override
    public void onVideoPause() {
        Log.d(TAG, "onVideoPause");
        // isPlaying is cleared first so that a later onResume does not restart the stream.
        isPlaying = false;
        stopVideo(true);
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Chooses the direction from the stored orientation, not from the argument. In landscape
        // it goes back to portrait; otherwise it requests landscape and posts a "down"
        // MessageEvent on the default EventBus.
        if (orientation == 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            MessageEvent event = new MessageEvent("down");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onCollapse(boolean isCollapse) {
        // Collapsing starts playback. Expanding stops it and sends an end notice to stream
        // metrics.
        if (isCollapse) {
            playVideo();
        } else {
            isPlaying = false;
            stopVideo(false);
        }
    }

    @Override
    public void onLoadActodeInfo(String atcode) {
        Log.d(TAG, "onLoadAtcodeInfo " + atcode);
        // Fills the ${atcode} placeholder in the share string. For example, a template ending
        // "/${atcode}" with atcode "abc" ends "/abc".
        shareLink = getString(R.string.share_link).replace("${atcode}", atcode);
        setupInteractivo(atcode);
    }

    /**
     * Sends a GET for the signed URL through the shared Volley queue. The response body is
     * ignored. Only an error carrying HTTP 403 changes the UI: it shows the not-available view,
     * stops playback and hides the video.
     */
    private void checkForForbbiden(final String urlVideo)
    {
        Log.d(TAG, "checkForForbbiden");
        RequestQueue queue = RequestSingleton.getInstance(getContext().getApplicationContext()).getRequestQueue();
        Log.e("VIVO CHECK", urlVideo);
        StringRequest myReq = new StringRequest(Request.Method.GET,
                urlVideo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        response.isEmpty();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // networkResponse is null for errors with no HTTP reply, such as timeouts
                        // or no connection, so it is checked before reading the status code.
                        if (error.networkResponse!= null && error.networkResponse.statusCode == 403)
                        {
                            binding.notAvailableLive.setVisibility(View.VISIBLE);
                            binding.vivoVideo.stopPlayback();
                            binding.vivoVideo.setVisibility(View.GONE);
                            Log.e("VIVO 403ed", urlVideo);
                        }
                        error.printStackTrace();
                    }
                });

        queue.add(myReq);
    }

    private void configurarVideo(final String video_url) {

        Log.d(TAG, "configurarVideo: Visible: " + isVisibleUser + " Playing: " + isPlaying);

        // Signs the URL with the secret string resource and passes 7200L to the tokenizer.
        String secretKey = getString(R.string.token_secret_telefe);
        String ulrVideo = UrlTokanization.getUrlTokenized(video_url, secretKey, 7200L);
        if (!ulrVideo.startsWith("http")) {
            ulrVideo = "https:" + ulrVideo;
        }
        // The check runs asynchronously, so a 403 can hide the player after playback has begun.
        checkForForbbiden(ulrVideo);
        Log.d(TAG, "ulrVideo " + ulrVideo);
        videoPlayerAdsWrapper.setFallbackUrl(ulrVideo);

        // Returning true marks the error as handled. VideoView then skips its default error dialog
        // and does not call its completion listener; the error is only logged and sent to
        // Crashlytics.
        binding.vivoVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("error", "Live Media Player Error: What: " + String.valueOf(what) + " extra: " + String.valueOf(extra));
                Crashlytics.log("Live Media Player Error: What: " + String.valueOf(what) + " extra: " + String.valueOf(extra));
                return true;
            }
        });

    }

    /**
     * Reads the current configuration and records it in orientation. Landscape makes the window
     * fullscreen, fills the parent with the container, sizes the surface to the landscape
     * dimensions and shows a back icon. Portrait removes fullscreen and sets the container back to
     * video_height.
     */
    private void changeRotation() {
        Log.d(TAG, "changeRotation " + getResources().getConfiguration().orientation);

        // Only runs when the binding's video view exists.
        if (binding.vivoVideo != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                orientation = 1;

                if (getActivity() instanceof MicroSitioActivity) {

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


                } else {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                binding.videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                binding.videoContainer.requestLayout();
                binding.vivoVideo.setDimensions(video_width_land, video_height_land);
                binding.vivoVideo.getHolder().setFixedSize(video_width_land, video_height_land);
                binding.fullscreen.setImageResource(R.drawable.back_icon);


            } else {
                orientation = 0;


                if (getActivity() instanceof MicroSitioActivity) {

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                } else {

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    // In this branch the system UI visibility is also reset, which brings back
                    // bars hidden while in fullscreen.
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

                binding.fullscreen.setImageResource(R.drawable.ico_fullscreen);
                // In portrait only the container height is set, and the surface keeps the size set
                // for landscape.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, video_height);
                params.setMargins(0, 0, 0, 0);
                binding.videoContainer.setLayoutParams(params);
                binding.videoContainer.requestLayout();
            }
        }
    }

    /**
     * Reports the current position to stream metrics and marks the page as playing before any
     * start call. isPlaying is therefore true even while the stream is still preparing. The
     * loading spinner stays up until rendering starts.
     */
    private void playVideo() {
        Log.d("PLAY VIDEO", "play");
        sendToStreamSense(binding.vivoVideo.getCurrentPosition());
        Log.d("ShowLiveFragment", "playVideo: " + isPlaying);
        isPlaying = true;

        viewModel.setShowVideo(true);
        binding.loadingMainVideo.setVisibility(View.VISIBLE);
        // There are three paths. A controller that was paused is resumed. With no controller, the
        // VideoView starts directly. Otherwise the live-variants lookup chooses between a direct
        // start and an ad request.
        if (mVideoPlayerController != null) {
            if (wasPaused) {
                mVideoPlayerController.resume();
                wasPaused = false;
            } else {
                String title = this.title.toLowerCase();
                if (GoogleDaiSingleton.getInstance().getLiveVariants().isEmpty() && GoogleDaiSingleton.getInstance().getLiveVariants().get(title) != null) {
                    binding.vivoVideo.start();
                } else {
                    // The wrapper requests ads keyed by the lowercased title and starts the stream
                    // itself.
                    videoPlayerAdsWrapper.requestAndPlayAds(title);
                }
            }
        } else {
            binding.vivoVideo.start();
        }

        // Returns false, so the touch is not consumed and the VideoView still gets it.
        binding.vivoVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.e("OnTouch", "VivoVideo is Null?: " + String.valueOf((binding.vivoVideo == null)) + " Is Playing? " + String.valueOf(binding.vivoVideo.isPlaying()));
                if (binding.vivoVideo != null && canShowControls && videoPlayerAdsWrapper.getCanShowControls()) {
                    viewModel.setShowScrimButtons(true);
                    // Removing every pending callback restarts the countdown. Touches at 0 s and 2
                    // s hide the buttons at 5 s, not at 3 s.
                    handler.removeCallbacksAndMessages(null);
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            viewModel.setShowScrimButtons(false);
                        }
                    };
                    handler.postDelayed(r, 3000);
                }
                return false;
            }
        });

        binding.vivoVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // On API 17 and above, the first rendered frame hides the spinner, enables the
                // controls and clears the ad overlay. Older versions use the first video-size
                // change instead, which hides the spinner and clears the overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    binding.vivoVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            boolean ret = false;
                            switch (what) {
                                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:

                                    binding.loadingMainVideo.setVisibility(View.GONE);
                                    canShowControls = true;
                                    binding.videoContainerAds.removeAllViews();

                                    ret = true;
                                    break;
                            }
                            return ret;
                        }
                    });

                } else {
                    mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                            binding.loadingMainVideo.setVisibility(View.GONE);
                            binding.videoContainerAds.removeAllViews();
                        }
                    });
                }

                // The page may have been swiped away while the stream was preparing, so it only
                // starts if still visible.
                if (isVisibleUser)
                    binding.vivoVideo.start();
            }
        });


    }

    /**
     * isPause picks the metrics notice. true sends a pause with the position and a pause analytics
     * event; false sends an end and an end analytics event. Neither is sent when streamSense is
     * null.
     */
    private void stopVideo(boolean isPause) {
        viewModel.setShowVideo(false);
        // The controller is paused before VideoView playback is stopped.
        if (mVideoPlayerController != null)
            mVideoPlayerController.pause();
        if (binding.vivoVideo != null) {
            binding.vivoVideo.stopPlayback();
            if (streamSense != null) {
                if (isPause) {
                    streamSense.notifyPause(binding.vivoVideo.getCurrentPosition());
                    if (tabLivePresentationModel != null)
                        MiTelefeApplication.sendEvent(getString(R.string.analytics_category_video), getString(R.string.analytics_action_pause), tabLivePresentationModel.getTitle());
                } else {
                    streamSense.notifyEnd();
                    if (tabLivePresentationModel != null)
                        MiTelefeApplication.sendEvent(getString(R.string.analytics_category_video), getString(R.string.analytics_action_end), tabLivePresentationModel.getTitle());
                }
            }
        }

        // A stream stopped in landscape returns the activity to portrait.
        if (orientation == 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Uses a schedule section named "telefe". The listener maps an inactive schedule to liveFinish
     * and an active one to activateStreaming, on every change.
     */
    protected void initializeSchedule() {
        Log.d(TAG, "initializeSchedule");
        ScheduleSection section = new ScheduleSection();
        section.setName("telefe");

        scheduleViewModel = new ScheduleViewModel(getContext(), section,
                new SimpleCacheController(getContext()),
                new ScheduleViewModel.ScheduleListener() {
                    @Override
                    public void onScheduleChange(boolean isActivateStreaming) {
                        Log.d("ScheduleChange", "Is Active: " + isActivateStreaming);
                        if (!isActivateStreaming) {
                            liveFinish();
                        } else {
                            activateStreaming();
                        }
                    }
                });
        // pedis el schedule para comprobar el estado del streaming
        scheduleViewModel.schedureGrilla();
    }

    /**
     * Hides the video, its container and the collapse banner, and shows the stream-off message. It
     * only stops playback when a stream was playing, clearing isPlaying first.
     */
    private void liveFinish() {
        if (viewModel != null) {
            viewModel.setShowVideo(false);
            viewModel.setShowVideoContainer(false);
            viewModel.setShowBannerCollapse(false);
            viewModel.setShowNotActivateStreaming(true);
            if (isPlaying) {
                isPlaying = false;
                stopVideo(false);
            }
        }
    }

    /**
     * Changes the UI only while nothing is playing, so a stream already on screen is left alone
     * when the schedule turns active.
     */
    private void activateStreaming() {
        if (viewModel != null) {
            if (!isPlaying) {
                viewModel.setShowVideo(false);
                viewModel.setShowVideoContainer(true);
                viewModel.setShowNotActivateStreaming(false);
            }
        }
    }

    /**
     * Stores the flag first, because onResume and onPrepared read it. A hidden page stops playback
     * with an end notice. A visible page that is already resumed loads atcode info, sends
     * analytics and auto-plays. If it is not yet resumed, onResume does this later using the
     * stored flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisibleUser = isVisibleToUser;
        Log.d("ShowLiveFragment", "setUserVisibleHint: Visible: " + isVisibleToUser + " Playing: " + isPlaying);
        if (!isVisibleToUser) {
            if (viewModel != null) {
                stopVideo(false);
                viewModel.setShowVideo(false);
                viewModel.setShowVideoContainer(true);
            }
        } else {
            if (tabLivePresentationModel != null && isResumed()) {
                viewModel.loadAtcodeInfo(tabLivePresentationModel.getAtcode());
                sendToAnalytics(tabLivePresentationModel);
                viewModel.autoPlayVideo();
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

}
