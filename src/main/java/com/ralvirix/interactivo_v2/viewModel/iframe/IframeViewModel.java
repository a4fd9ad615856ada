/*
 * Exposes an iframe history item's url and height as observable fields for data binding, turning
 * the height from dp text into pixels. The constructor and setModel both hand the item to the base
 * view model first and then fill the fields. Either field stays null while no item has supplied
 * that value, so bound views must tolerate a null field until setModel creates it.
 */
package com.ralvirix.interactivo_v2.viewModel.iframe;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.TypedValue;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;

public class IframeViewModel extends BaseHistoryViewModel {
    public ObservableField<String> url;

    public ObservableField<Integer> height;
    HistoryItem<IframeModel> historyItem;

    public IframeViewModel(HistoryItem<IframeModel> historyItem, Context context, String atcode) {
        super.setBaseModel(historyItem, historyItem.user, context, atcode);
        this.historyItem = historyItem;


        if (historyItem.data.url != null) {
            url = new ObservableField<>(historyItem.data.url);
        }

        if (historyItem.data.ui != null && historyItem.data.ui.height != null) {


            // The height must be a decimal integer string, since parseInt throws
            // NumberFormatException on anything else; applyDimension multiplies by the display
            // density, so "200" at density 2.0 gives 400.0.
            float dpToPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(historyItem.data.ui.height), context.getResources().getDisplayMetrics());

            // The cast drops any fraction, so 150.75 becomes 150 pixels.
            height = new ObservableField<>((int) dpToPixels);
        }
    }

    public void setModel(HistoryItem<IframeModel> model, Context c, String at) {
        super.setBaseModel(model, model.user, c, at);
        this.historyItem = model;


        // Updates in place, creating url or height if the constructor left it null. A missing
        // value keeps the previous one.
        if (historyItem.data.url != null) {
            if (url == null) {
                url = new ObservableField<>(historyItem.data.url);
            } else {
                url.set(historyItem.data.url);
            }
        }

        if (historyItem.data.ui != null && historyItem.data.ui.height != null) {

            // Same dp-to-pixel conversion as the constructor, but it uses the context passed to
            // this call.
            float dpToPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(historyItem.data.ui.height), c.getResources().getDisplayMetrics());
            if (height == null) {
                height = new ObservableField<>((int) dpToPixels);
            } else {
                height.set((int) dpToPixels);
            }
        }


    }


}
