/*
 * Binds a HistoryItem holding a PostModel to observable fields that a data-bound layout reads:
 * image URL, title, description, visibility flags for each part, a GIF flag and the header size in
 * pixels. The constructor and setModel both store the item and then call setValues, which derives
 * every field from it. Only setModel copies the image's aspect ratio and dimensions, so header
 * sizing happens on rebinding, not on first construction. Clicks reach the registered DataListener
 * through onClickPost.
 */
package com.ralvirix.interactivo_v2.viewModel.post;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.PostModel;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;

public class PostViewModel extends BaseHistoryViewModel{

    public ObservableField<String> image;
    public ObservableField<String> title;
    public ObservableField<String> description;
    public ObservableInt showTitle;
    public ObservableInt showDescription;
    public ObservableInt showPlayVideo;
    public ObservableInt showImageHeader;
    public DataListener dataListener;
    public ObservableInt finalWidth;
    public ObservableInt finalHeight;
    public ObservableField<Boolean> isGif;
    public double aspectRatio = 0d;
    public int width = 0;
    public int height = 0;
    HistoryItem<PostModel> historyItem;

    public PostViewModel(HistoryItem<PostModel> model, Context context, String mediaToken){
        super.setBaseModel(model, model.user, context, mediaToken);
        this.historyItem = model;
        image = new ObservableField<>("");
        title= new ObservableField<>("");
        description = new ObservableField<>("");
        showTitle = new ObservableInt(View.GONE);
        showDescription = new ObservableInt(View.GONE);
        showPlayVideo = new ObservableInt(View.GONE);
        showImageHeader = new ObservableInt(View.GONE);
        finalWidth = new ObservableInt();
        finalHeight = new ObservableInt();
        isGif = new ObservableField<>(false);
        // aspectRatio is still 0 here, so setValues skips the header sizing step for a newly built
        // view model.
        setValues(model);

    }

    /**
     * Rebinds this view model to another item, as when a list row is reused; the image dimensions
     * are copied before setValues because its sizing step reads them.
     */
    public void setModel(HistoryItem<PostModel> model, Context context, String mediaToken){
        super.setBaseModel(model, model.user, context, mediaToken);
        this.historyItem = model;
        if(historyItem.data.image!=null){
            showImageHeader.set(View.VISIBLE);
            if(historyItem.data.image.base !=null) {
                aspectRatio = historyItem.data.image.base.aspectRatio;
                height = historyItem.data.image.base.height;
                width = historyItem.data.image.base.width;
            }
        }else{
            showImageHeader.set(View.GONE);
        }
        setValues(model);

    }

    /**
     * Reads the image from model but the text and video fields from historyItem; both callers
     * assign historyItem to that same model first, so they agree.
     */
    private void setValues(HistoryItem<PostModel> model) {

        // Cleared first so that rebinding to an item with no GIF or video does not keep the
        // previous item's play overlay.
        showPlayVideo.set(View.GONE);
        isGif.set(false);
        if(model.data.image!=null) {
            image.set(model.data.image.base.getURL("medium"));
            showImageHeader.set(View.VISIBLE);
            if (model.data.image.base.ext.equalsIgnoreCase("gif")){
                isGif.set(true);
                showPlayVideo.set(View.VISIBLE);
            }

        }
        if (historyItem.data.title != null && !historyItem.data.title.isEmpty()) {
            title.set(historyItem.data.title);

            showTitle.set(View.VISIBLE);
        }else{
            showTitle.set(View.GONE);
        }

        if (!historyItem.data.description.isEmpty()) {
            description.set(historyItem.data.description);
            showDescription.set(View.VISIBLE);
        }else{
            description.set("");
            showDescription.set(View.GONE);
        }

        // A video URL shows the play overlay even without an image, and a video type of
        // animated_gif also marks the post as a GIF.
        if(!historyItem.data.getVideoUrl().isEmpty()){
            showPlayVideo.set(View.VISIBLE);
            if (historyItem.data.getVideoType().equalsIgnoreCase("animated_gif")){
                isGif.set(true);
            }
        }

        // Scale the header to the screen width, keeping its proportions
        if(aspectRatio!=0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // aspectRatio only gates this block; the size comes from width and height. For a
            // 1600x900 image on a 1080-pixel-wide screen the ratio is 0.675, giving 1080x607; a
            // 540x300 image gets ratio 2.0 and becomes 1080x600.
            if (width > dm.widthPixels) {
                float difRatio = (float) dm.widthPixels / (float) width;
                finalWidth.set(dm.widthPixels);
                finalHeight.set((int) (height * difRatio));
            } else if (width < dm.widthPixels) {
                float difRatio = (float) dm.widthPixels / (float) width;
                finalWidth.set((int) (width * difRatio));
                finalHeight.set((int) (height * difRatio));
            } else {
                finalHeight.set(height);
                finalWidth.set(width);

            }
        }


    }

    public void onClickPost(View view){
        if(dataListener!=null){
            dataListener.onClickPost(view, historyItem);

        }
    }

    /**
     * Registers the listener with the base class as well, and keeps this typed copy so onClickPost
     * can call onClickPost on it.
     */
    public void setDataListener(DataListener dataListener) {
        super.setDataListener(dataListener);
        this.dataListener = dataListener;
    }

    public interface DataListener extends BaseHistoryViewModel.DataListener {
        void onClickPost(View view, HistoryItem<PostModel> historyItem);
    }
}
