/*
 * Backs a video message row. It shows the item's image and title, hiding the title when it is
 * empty, and a play tap forwards the item's id and the video id to a DataListener. The description
 * is always an empty string here, so showDescription is always GONE.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats.models;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;
import com.ralvirix.common.model.youtube.YoutubeModel;

public class ChatYoutubeViewModel extends BaseChatViewModel {
    public ObservableField<String>  image;
    public ObservableField<String>  title;
    public ObservableField<String>  description;
    public ObservableInt            showTitle;
    public ObservableInt            showDescription;
    /**
     * Starts false and is not changed in this class.
     */
    public ObservableBoolean        showProccessingTxt;
    HistoryItem<YoutubeModel>                    historyItem;
    ChatYoutubeViewModel.DataListener  dataListener;

    public ChatYoutubeViewModel(HistoryItem<YoutubeModel> model, Context context, String atcode, String userId) {
        super.setChatBaseModel(model,context,atcode,userId);
        this.historyItem           = model;
        String titleStr                    = model.data.getTitle();
        String descriptionStr              = "";
        image                              = new ObservableField<>(model.data.getImage());
        title                              = new ObservableField<>(titleStr);
        description                        = new ObservableField<>(descriptionStr);
        // getTitle must not return null, because isEmpty is called on its result.
        showTitle                          = new ObservableInt(titleStr.isEmpty()?View.GONE:View.VISIBLE);
        showDescription                    = new ObservableInt(descriptionStr.isEmpty()?View.GONE:View.VISIBLE);
        showProccessingTxt                 = new ObservableBoolean(false);
    }

    /**
     * Rebinds the row to another item by updating the existing observables, so bound views see the
     * change.
     */
    public void setModel(HistoryItem<YoutubeModel> model, Context context, String atcode, String userId) {
        super.setChatBaseModel(model,context,atcode,userId);
        historyItem = model;
        String titleStr                    = historyItem.data.getTitle();
        String descriptionStr              = "";
        image.set(historyItem.data.getImage());
        title.set(titleStr);
        description.set(descriptionStr);
        showTitle.set(titleStr.isEmpty()?View.GONE:View.VISIBLE);
        showDescription.set(descriptionStr.isEmpty()?View.GONE:View.VISIBLE);
    }

    /**
     * Keeps the typed listener for onClikPlay and also registers it with the base.
     */
    public void     setDataListener(ChatYoutubeViewModel.DataListener dataListener){
        super.setDataListener(dataListener);
        this.dataListener = dataListener;
    }


    /**
     * Without a listener the tap does nothing; the video id comes from data.data.id of the item.
     */
    public void onClikPlay(View view){
        if(dataListener!=null){
            dataListener.onClickYoutube(view,historyItem.id,historyItem.data.data.id);
        }
    }

    public interface DataListener extends BaseHistoryViewModel.DataListener{
        void onClickYoutube(View view,String itemId,String youtubeId);
    }

}
