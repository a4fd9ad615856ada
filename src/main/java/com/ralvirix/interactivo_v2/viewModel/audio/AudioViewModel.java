package com.ralvirix.interactivo_v2.viewModel.audio;

import android.view.View;

import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;

/**
 * An audio item of the timeline; its player tells the listener when it plays or pauses.
 */
public class AudioViewModel extends BaseHistoryViewModel {

    public interface DataListener extends BaseHistoryViewModel.DataListener {
        void onPlayAudio(View view, String id);

        void onPauseAudio(View view, String id);
    }
}
