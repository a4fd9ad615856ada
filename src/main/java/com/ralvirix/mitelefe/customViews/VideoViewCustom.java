/*
 * A VideoView that forces its measured size to the values given to setDimensions and shows or
 * hides an attached MediaController on each touch-down. It also tracks whether playback is
 * STOPPED, PAUSED or PLAYING, so registered PlayerCallback objects learn whether start() began a
 * new playback or resumed a paused one. init(), called from the constructors, sets the state to
 * STOPPED and installs completion and error listeners. On completion, the listener reopens the
 * video, then notifies the callbacks and the optional PlayerListener. pause() and stopPlayback()
 * update the state, and play() just calls start().
 */
package com.ralvirix.mitelefe.customViews;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class VideoViewCustom extends VideoView implements VideoPlayer {

    private static final String TAG = VideoViewCustom.class.getSimpleName();
    /**
     * Set only through setMediaController; while it is null, touches do not toggle anything.
     */
    private MediaController controller;

    private PlayerListener playerListener;

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public interface PlayerListener {
        void onCompletation (MediaPlayer mp);
    }

    public VideoViewCustom(Context paramContext) {
        super(paramContext);
        init();
    }

    public VideoViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    /**
     * Forced measured height in pixels. It stays 0, so the view measures 0 by 0, until
     * setDimensions is called.
     */
    private int videoForceHeight = 0;

    private int videoForceWidth  = 0;

    public void setDimensions(int width, int height) {
        this.videoForceHeight = height;
        this.videoForceWidth  = width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so neither the parent's limits nor the video's own size
        // change what this view measures to.
        setMeasuredDimension(videoForceWidth, videoForceHeight);
    }

    public VideoViewCustom(Context paramContext, AttributeSet attrs, int defStyle) {
        super(paramContext, attrs, defStyle);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN toggles the controller. Every action is still consumed because the
        // method returns true.
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (this.controller != null)
                    toggleMediaControlsVisiblity();
        }
        return true;
    }

    private void toggleMediaControlsVisiblity() {
        if (controller.isShowing()) {
            controller.hide();
        } else {
            controller.show();
        }
    }

    @Override
    public void setMediaController(MediaController controller) {
        super.setMediaController(controller);
        this.controller = controller;
    }

    private enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    /**
     * Callbacks are kept in the order they were added. Duplicates are not removed, so a callback
     * added twice gets every event twice.
     */
    private final List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<>(1);

    private PlaybackState mPlaybackState;
    private android.widget.MediaController mMediaController;


    private void init() {

        mPlaybackState = PlaybackState.STOPPED;
        mMediaController = new MediaController(getContext());
        mMediaController.setAnchorView(this);


        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                // reset() returns the player to idle and the surface is reattached; resume() then
                // opens the video again, so a later start() or seek plays it. The state becomes
                // STOPPED so the next start() reports onPlay rather than onResume.
                mediaPlayer.reset();
                mediaPlayer.setDisplay(getHolder());
                resume();
                mPlaybackState = PlaybackState.STOPPED;
                // If a callback changes the list while it is being iterated, the exception ends
                // the loop and the later callbacks miss onCompleted. playerListener is still
                // notified.
                try {
                    for (PlayerCallback callback : mVideoPlayerCallbacks) {
                        callback.onCompleted();
                    }
                } catch (ConcurrentModificationException e) { }

                if(playerListener != null)
                    playerListener.onCompletation(mediaPlayer);
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error as handled, so VideoView does not go on to call
                // the completion listener.
                mPlaybackState = PlaybackState.STOPPED;
                for(PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onError();
                }

                return true;
            }
        });
    }

    @Override
    public void start() {
        // A start() while already PLAYING notifies no callback, because the default case does
        // nothing.
        super.start();
        switch (mPlaybackState) {
            case STOPPED:
                for(final PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onPlay();
                }
                break;
            case PAUSED:
                for(final PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onResume();
                }
                break;
            default:
                break;
        }
        mPlaybackState = PlaybackState.PLAYING;
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        mPlaybackState = PlaybackState.STOPPED;
    }

    @Override
    public void play() {
        start();
    }

    @Override
    public void pause() {
        super.pause();
        // Unlike start(), this does not check the previous state, so onPause is sent even when
        // playback was already paused or stopped.
        mPlaybackState = PlaybackState.PAUSED;
        for(final PlayerCallback callback : mVideoPlayerCallbacks) {
            callback.onPause();
        }
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        this.mVideoPlayerCallbacks.add(callback);
    }
}
