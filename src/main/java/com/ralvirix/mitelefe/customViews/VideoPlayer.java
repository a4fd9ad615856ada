/*
 * Player contract: set a path, play, pause, seek and read position and duration in milliseconds,
 * with callbacks for playback state changes.
 */
package com.ralvirix.mitelefe.customViews;

public interface VideoPlayer {

    void addPlayerCallback(PlayerCallback callback);

    void play();
    void pause();

    void seekTo(int milliseconds);

    void stopPlayback();

    void setVideoPath(String url);

    int getDuration();
    int getCurrentPosition();

    /**
     * Notified on pause, resume, completion, error and play.
     */
    interface PlayerCallback {
        void onPause();
        void onResume();
        void onCompleted();
        void onError();
        void onPlay();
    }
}
