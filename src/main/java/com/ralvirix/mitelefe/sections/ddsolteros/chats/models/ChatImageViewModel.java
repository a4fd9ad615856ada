/*
 * Backs one image message row. setChatBaseModel fills the shared fields, and then the row exposes
 * the caption, the "medium" image URL and the caption's visibility. A tap notifies the optional
 * listener and then opens a dialog without a title that loads the same URL through Glide and
 * closes with its own button.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats.models;

import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvirix.core.models.UserData;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.interactivo_v2.viewModel.image.ImageModel;
import com.ralvirix.mitelefe.R;

public class ChatImageViewModel extends BaseChatViewModel {
    public ObservableField<String> text;
    public ObservableField<String> image;
    public UserData userData;
    HistoryItem<ImageModel> historyItem;
    DataListener dataListener;
    public ObservableInt   showText;
    public ObservableInt   finalWidth;
    public ObservableInt   finalHeight;

    public ChatImageViewModel(HistoryItem<ImageModel> model, Context context, String atcode, String userId) {
        super.setChatBaseModel(model,context,atcode,userId);
        text            = new ObservableField<>(model.data.text);
        image           = new ObservableField<>(model.data.base.getURL("medium"));
        historyItem     = model;
        // The caption is GONE when its text is null or empty.
        showText        = new ObservableInt(model.data.text!=null && !model.data.text.isEmpty()?View.VISIBLE:View.GONE);
        // Both are created empty and are not set in this class.
        finalWidth      = new ObservableInt();
        finalHeight     = new ObservableInt();
    }

    /**
     * These three are filled only by setModel; after the constructor alone they stay 0.
     */
    public double aspectRatio=0;
    public int width =0 ;
    public int height= 0;

    public void setModel(HistoryItem<ImageModel> model, Context context, String atcode, String userId) {
        super.setChatBaseModel(model,context,atcode,userId);
        historyItem = model;
        text.set(historyItem.data.text);
        image.set(historyItem.data.base.getURL("medium"));
        showText.set(model.data.text!=null && !model.data.text.isEmpty()?View.VISIBLE:View.GONE);
        aspectRatio = historyItem.data.base.aspectRatio;
        height      = historyItem.data.base.height;
        width       = historyItem.data.base.width;

    }


    /**
     * The listener, when set, is notified first; the dialog opens whether or not a listener
     * exists.
     */
    public void onClickImageView(View view){
        if(dataListener!=null)
            dataListener.onClickImageView(view,historyItem);

        final Dialog dialog = new Dialog(context);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.see_chat_image_dialog);
        final ImageView imageView = (ImageView) dialog.findViewById(R.id.chat_dialog_image);
        // Loads the URL held in image, the same one the row displays.
        Glide.with(context).load(image.get()).into(imageView);

        ImageView dialogButton = (ImageView) dialog.findViewById(R.id.chat_dialog_close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface DataListener extends BaseHistoryViewModel.DataListener{
        void onClickImageView(View view,HistoryItem<ImageModel> item);
    }
    /**
     * Keeps the typed listener for onClickImageView and also registers it with the base.
     */
    public void   setDataListener(DataListener dataListener){
        super.setDataListener(dataListener);
        this.dataListener=dataListener;
    }
}
