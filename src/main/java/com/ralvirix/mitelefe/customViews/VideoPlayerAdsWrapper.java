/*
 * Callers set the fallback url before requestAndPlayAds, since every path ends in playFallback,
 * which plays that url. A loaded ad is shown and its close starts the stream; a failed load starts
 * it at once. canShowControls is false only from a request that has a key until playFallback runs.
 */
package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvirix.core.models.GoogleDaiSingleton;

/**
 * Live playback with ads: the live title's asset key (atcode config "googleDAI") is asked for an
 * ad; without a key, or when no ad comes, the fallback stream plays. Controls stay hidden while an
 * ad is pending or showing.
 */
public class VideoPlayerAdsWrapper {

    private final Context context;
    private final VideoViewCustom player;
    private final FrameLayout adUiContainer;
    private String fallbackUrl;
    private boolean canShowControls = true;

    public VideoPlayerAdsWrapper(Context context, VideoViewCustom player, FrameLayout adUiContainer) {
        this.context = context;
        this.player = player;
        this.adUiContainer = adUiContainer;
    }

    public void setFallbackUrl(String url) {
        this.fallbackUrl = url;
    }

    public void requestAndPlayAds(String liveTitle) {
        // A live title with no variant gives null, which plays the stream right away.
        String assetKey = GoogleDaiSingleton.getInstance().getLiveVariants().get(liveTitle);
        if (assetKey == null || assetKey.isEmpty()) {
            playFallback();
            return;
        }
        // Set before the load starts, so getCanShowControls reports false at once.
        canShowControls = false;
        final InterstitialAd streamAd = new InterstitialAd(context);
        streamAd.setAdUnitId(assetKey);
        streamAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                streamAd.show();
            }

            @Override
            public void onAdClosed() {
                playFallback();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                playFallback();
            }
        });
        streamAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean getCanShowControls() {
        return canShowControls;
    }

    private void playFallback() {
        // Controls are allowed again on every path that reaches the stream, whether an ad was
        // shown, failed or never requested.
        canShowControls = true;
        // The ad container is cleared before the stream starts.
        adUiContainer.removeAllViews();
        player.setVideoPath(fallbackUrl);
        player.play();
    }
}
