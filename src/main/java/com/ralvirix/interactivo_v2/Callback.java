package com.ralvirix.interactivo_v2;

import android.view.View;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.core.models.UserData;

/**
 * What a timeline item asks its host to do: open a post or a video, play or pause an audio, show a
 * creator.
 */
public interface Callback {
    void onClickPost(View view, HistoryItem historyItem);

    void onClickVideo(View view, HistoryItem historyItem);

    void onPlayAudio(View view, String id);

    void onPauseAudio(View view, String id);

    void onClickInfoUser(View view, UserData userData);
}
