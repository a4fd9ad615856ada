/*
 * Binds one video history item to observable fields for the layout. setModel gives the item to the
 * base class, then derives the title, its visibility and the image from the item's VideoModel, and
 * it can be called again to rebind the same instance. Taps reach the listener passed to
 * setDataListener, which also hands that listener to the base class.
 */
package com.ralvirix.interactivo_v2.viewModel.video;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;

/**
 * A video item of the timeline: its splash image and title; a tap goes to the listener.
 */
public class VideoViewModel extends BaseHistoryViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> image = new ObservableField<>("");
    public ObservableInt showTitle = new ObservableInt(View.GONE);
    private DataListener dataListener;
    private HistoryItem<VideoModel> historyItem;

    public VideoViewModel(HistoryItem<VideoModel> historyItem, Context context, String atcode) {
        setModel(historyItem, context, atcode);
    }

    public void setModel(HistoryItem<VideoModel> historyItem, Context context, String atcode) {
        super.setBaseModel(historyItem, historyItem.user, context, atcode);
        this.historyItem = historyItem;
        VideoModel video = historyItem.data;
        // A null or empty title falls back to the text, e.g. title "" and text "Clip" gives
        // "Clip"; if both are null the title is "", which hides it on the next line.
        String text = video.title != null && !video.title.isEmpty() ? video.title : video.text;
        title.set(text != null ? text : "");
        showTitle.set(title.get().isEmpty() ? View.GONE : View.VISIBLE);
        // Without a splash image the image url is "".
        image.set(video.splashBase != null ? video.splashBase.getURL("medium") : "");
    }

    public void onClickVideo(View view) {
        if (dataListener != null) {
            dataListener.onClickVideo(view, historyItem);
        }
    }

    public void setDataListener(DataListener dataListener) {
        super.setDataListener(dataListener);
        // Kept here too so onClickVideo can reach the video callback; until it is set, a tap does
        // nothing.
        this.dataListener = dataListener;
    }

    public interface DataListener extends BaseHistoryViewModel.DataListener {
        void onClickVideo(View view, HistoryItem<VideoModel> historyItem);
    }
}
