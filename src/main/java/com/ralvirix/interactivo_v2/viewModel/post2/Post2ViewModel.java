/*
 * Binds a HistoryItem holding a Post2Model to observable fields for a data-bound layout: header
 * image URL, title, description, a time label, visibility flags, a GIF flag and the header size in
 * pixels. The constructor and setModel store the item and call setValues, which runs the model's
 * buildData and derives every field. Only setModel fills aspectRatio, width and height, so header
 * sizing applies after rebinding, not on first construction. Clicks reach the registered
 * DataListener through onClickPost2.
 */
package com.ralvirix.interactivo_v2.viewModel.post2;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.ralvirix.interactivo_v2.R;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Post2ViewModel extends BaseHistoryViewModel{

    public ObservableField<String> image;
    public ObservableField<String> title;
    public ObservableField<String> description;
    public ObservableField<String> labelTime;
    public ObservableInt showTitle;
    public ObservableInt showDescription;
    public ObservableInt showPlayVideo;
    public ObservableInt showImageHeader;
    public Post2ViewModel.DataListener dataListener;
    public ObservableInt finalWidth;
    public ObservableInt finalHeight;
    public ObservableField<Boolean> isGif;
    public double aspectRatio = 0d;
    public int width = 0;
    public int height = 0;
    HistoryItem<Post2Model> historyItem;



    public Post2ViewModel(HistoryItem<Post2Model> model, Context context, String mediaToken){
        super.setBaseModel(model, model.user, context, mediaToken);
        this.historyItem = model;
        image = new ObservableField<>("");
        title= new ObservableField<>("");
        description = new ObservableField<>("");
        labelTime = new ObservableField<>("");
        showTitle = new ObservableInt(View.GONE);
        showDescription = new ObservableInt(View.GONE);
        showPlayVideo = new ObservableInt(View.GONE);
        showImageHeader = new ObservableInt(View.GONE);
        finalWidth = new ObservableInt();
        finalHeight = new ObservableInt();
        isGif = new ObservableField<>(false);
        setValues(model);

    }

    public void setModel(HistoryItem<Post2Model> model, Context context, String mediaToken){
        super.setBaseModel(model, model.user, context, mediaToken);
        this.historyItem = model;
        // Parsed here because getImageHeader and getAspectRatioImage read the models that
        // buildData creates.
        historyItem.data.buildData();
        // Reset so an item without image dimensions does not inherit the previous item's size, and
        // the sizing step stays skipped.
        aspectRatio = 0d;
        width = 0;
        height = 0;
        if(!historyItem.data.getImageHeader().isEmpty()){
            showImageHeader.set(View.VISIBLE);
            if(historyItem.data.getAspectRatioImage() !=null) {
                aspectRatio = historyItem.data.getAspectRatioImage().aspectRatio;
                height = historyItem.data.getAspectRatioImage().height;
                width = historyItem.data.getAspectRatioImage().width;
            }
        }else{
            showImageHeader.set(View.GONE);
        }
        setValues(model);

    }

    private void setValues(HistoryItem<Post2Model> model) {
        // Parsed again because the constructor reaches this method without going through setModel.
        historyItem.data.buildData();
        if(!model.data.getImageHeader().isEmpty()) {
            image.set(model.data.getImageHeader());
            showImageHeader.set(View.VISIBLE);
        }
        if (historyItem.data.title != null && !historyItem.data.title.isEmpty()) {
            title.set(historyItem.data.title);
            showTitle.set(View.VISIBLE);
        }else{
            showTitle.set(View.GONE);
        }

        if (historyItem.data.description != null && !historyItem.data.description.isEmpty()) {
            description.set(historyItem.data.description);
            showDescription.set(View.VISIBLE);
        }else{
            description.set("");
            showDescription.set(View.GONE);
        }

        showPlayVideo.set(View.GONE);
        isGif.set(false);

        // Any highlight that is not an image, including no highlight at all, shows the play
        // overlay; an image shows it only when its URL ends in gif.
        if(!historyItem.data.isHightlightImage()){
            showPlayVideo.set(View.VISIBLE);
        }else{
            if (model.data.getImageHeader().endsWith("gif")){
                isGif.set(true);
                showPlayVideo.set(View.VISIBLE);
            }
        }

        // A non-empty mainHeading takes precedence over category, so a post with category "News"
        // and no mainHeading gets "News | " followed by the formatted time; with neither, the
        // label is the time alone.
        String labelResult = getFormatDate(model);

        if(historyItem.data.mainHeading!= null && !historyItem.data.mainHeading.isEmpty()){
            labelResult = historyItem.data.mainHeading + " | " + labelResult;
        } else if(historyItem.data.category!=null && !historyItem.data.category.isEmpty()){
            labelResult = historyItem.data.category + " | " + labelResult;
        }

        labelTime.set(labelResult);

        // Scale the header to the screen width, keeping its proportions
        if(aspectRatio!=0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // For a 1600x900 header on a 1080-pixel-wide screen the ratio is 0.675, giving
            // 1080x607; a 540x300 header scales by 2.0 to 1080x600; an exact fit is kept as is.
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

    /**
     * Treats item.time as milliseconds since the epoch and formats it with the pattern, language
     * and country taken from string resources, then appends the hours abbreviation after a space.
     */
    public String getFormatDate(HistoryItem item){
        Date dateTime = new Date(item.time);
        DateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.post2_date_format), new Locale(context.getString(R.string.locale_language), context.getString(R.string.locale_country)));
        String labelResult = simpleDateFormat.format(dateTime);
        return labelResult + " " +context.getString(R.string.hours_abreviation);
    }

    public void onClickPost(View view){
        if(dataListener!=null){
            dataListener.onClickPost2(view, historyItem);

        }
    }

    /**
     * Registers the listener with the base class too, and keeps this typed copy so onClickPost can
     * call onClickPost2 on it.
     */
    public void setDataListener(Post2ViewModel.DataListener dataListener) {
        super.setDataListener(dataListener);
        this.dataListener = dataListener;
    }

    public interface DataListener extends BaseHistoryViewModel.DataListener {
        void onClickPost2(View view, HistoryItem<Post2Model> historyItem);
    }
}
