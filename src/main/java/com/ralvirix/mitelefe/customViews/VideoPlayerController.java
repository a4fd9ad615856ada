package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Plays a content video in the given player, first asking the ad tag (the atcode's "rollUrl") for
 * a pre-roll when requested. While the ad is pending the given views are hidden and the loading
 * spinner shows; no ad (no fill, an error, or the ad closed) starts the content. The listener
 * hears when the content ends and when no answer came from the ad server in time.
 */
public class VideoPlayerController {

    public interface VideoPlayerControllerListener {
        void onCompletation();

        void onAdTimeout();
    }

    private static final long AD_TIMEOUT_MS = 8000;

    private final Context context;
    private final VideoViewCustom player;
    private final ViewGroup adUiContainer;
    private final String adTagUrl;
    private final ProgressBar loading;
    private final List<View> views;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String contentVideoUrl;
    private VideoPlayerControllerListener listener;
    private boolean waitingForAd;
    private boolean playingContent;
    private int savedPosition;

    private final Runnable adTimeout = new Runnable() {
        @Override
        public void run() {
            if (waitingForAd) {
                waitingForAd = false;
                if (listener != null) {
                    listener.onAdTimeout();
                }
            }
        }
    };

    public VideoPlayerController(Context context, VideoViewCustom player, ViewGroup adUiContainer, String adTagUrl,
                                 ProgressBar loading, List<View> views) {
        this.context = context;
        this.player = player;
        this.adUiContainer = adUiContainer;
        this.adTagUrl = adTagUrl;
        this.loading = loading;
        this.views = views;
        // The player keeps its callbacks, so a controller replaced by a newer one on the same
        // player stays registered: only the controller whose content is playing reports the end.
        player.addPlayerCallback(new VideoPlayer.PlayerCallback() {
            @Override
            public void onCompleted() {
                if (playingContent) {
                    playingContent = false;
                    if (listener != null) {
                        listener.onCompletation();
                    }
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onPlay() {
            }
        });
    }

    public void setContentVideo(String url) {
        this.contentVideoUrl = url;
    }

    public void setVideoListener(VideoPlayerControllerListener listener) {
        this.listener = listener;
    }

    public void play(boolean requestAds) {
        if (requestAds && adTagUrl != null && !adTagUrl.isEmpty()) {
            requestPreRoll();
        } else {
            playContent();
        }
    }

    public void pause() {
        savedPosition = player.getCurrentPosition();
        player.pause();
    }

    public void resume() {
        player.seekTo(savedPosition);
        player.play();
    }

    private void requestPreRoll() {
        waitingForAd = true;
        setViewsVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        final InterstitialAd preRoll = new InterstitialAd(context);
        preRoll.setAdUnitId(adTagUrl);
        preRoll.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (waitingForAd) {
                    handler.removeCallbacks(adTimeout);
                    preRoll.show();
                }
            }

            @Override
            public void onAdClosed() {
                if (waitingForAd) {
                    playContent();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (waitingForAd) {
                    handler.removeCallbacks(adTimeout);
                    playContent();
                }
            }
        });
        handler.postDelayed(adTimeout, AD_TIMEOUT_MS);
        preRoll.loadAd(new AdRequest.Builder().build());
    }

    private void playContent() {
        waitingForAd = false;
        setViewsVisibility(View.VISIBLE);
        fitPlayerToContainer();
        playingContent = true;
        player.setVideoPath(contentVideoUrl);
        player.play();
    }

    /**
     * The player measures itself only to the size it is given: it takes the container's.
     */
    private void fitPlayerToContainer() {
        if (adUiContainer.getWidth() > 0 && adUiContainer.getHeight() > 0) {
            player.setDimensions(adUiContainer.getWidth(), adUiContainer.getHeight());
            player.requestLayout();
        } else {
            adUiContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (adUiContainer.getWidth() > 0 && adUiContainer.getHeight() > 0) {
                        player.setDimensions(adUiContainer.getWidth(), adUiContainer.getHeight());
                        player.requestLayout();
                    }
                }
            });
        }
    }

    private void setViewsVisibility(int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
