/*
 * Binds one tweet history item to observable fields that a data-bound view reads. The constructor
 * and setModel both copy the item's text, hashtag and tweet into those fields; when the item
 * carries an image id, getImage fetches the media record and, on success, shows the image and
 * stores its URL. The current historyItem and the fetched urlImage are shared by the async
 * callbacks and the click handlers. Clicks on the hashtag or image go to the registered
 * DataListener with the current item.
 */
package com.ralvirix.interactivo_v2.viewModel.tweet;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.TweetActionModel;
import com.ralvirix.interactivo_v2.viewModel.BaseHistoryViewModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TweetActionViewModel extends BaseHistoryViewModel {


    public interface DataListener extends BaseHistoryViewModel.DataListener{
        void onClickTweetHashTag(View v, HistoryItem<TweetActionModel> data);
        void onClickTweetImage(View v, String urlImage, HistoryItem<TweetActionModel> data);
    }

    public ObservableField<String> text;
    public ObservableField<String> hashtag;
    public ObservableField<String> tweet;
    public ObservableField<String> image;
    /**
     * Holds a View visibility constant, VISIBLE or GONE, and starts as GONE so no image shows
     * before a fetch succeeds.
     */
    public ObservableInt showImage;

    public String atcode;
    public Context context;
    private String urlImage;

    TweetActionViewModel.DataListener dataListener;
    HistoryItem<TweetActionModel> historyItem;

    /**
     * Creates every observable field, so it must run before setModel, which only calls set on
     * those fields.
     */
    public TweetActionViewModel(HistoryItem<TweetActionModel> historyItem, Context context, String endPoint){
        super.setBaseModel(historyItem, historyItem.user, context, endPoint);
        this.atcode = endPoint;
        this.historyItem = historyItem;
        this.context = context;

        text = new ObservableField<>(historyItem.data.text);
        hashtag = new ObservableField<>(historyItem.data.hashtag);
        tweet = new ObservableField<>(historyItem.data.tweet);
        image = new ObservableField<>("");
        showImage = new ObservableInt(View.GONE);

        if(historyItem.data.img_id != null && !historyItem.data.img_id.isEmpty() ){
            getImage(historyItem.data.img_id);
        } else {
            showImage = new ObservableInt(View.GONE);
        }
    }

    /**
     * Rebinds an existing instance to another item through set calls, so views bound to these
     * fields see the change without new field objects.
     */
    public void setModel(HistoryItem<TweetActionModel> historyItem, Context context, String endPoint) {
        super.setBaseModel(historyItem, historyItem.user, context, endPoint);

        this.atcode = endPoint;
        this.historyItem = historyItem;
        this.context = context;

        text.set(historyItem.data.text);
        hashtag.set(historyItem.data.hashtag);
        tweet.set(historyItem.data.tweet);

        if(historyItem.data.img_id != null && !historyItem.data.img_id.isEmpty() ){
            getImage(historyItem.data.img_id);
        } else {
            showImage.set(View.GONE);
        }
    }

    protected void getImage(String imageID){
        if(imageID != null) {
            // The item is captured at request time and compared by reference in both callbacks, so
            // a response that arrives after setModel has switched items is dropped.
            final HistoryItem<TweetActionModel> requestedItem = historyItem;
            Iamat.getInstance(context).getMediaById(atcode, imageID, new Callback<JsonObject>() {
                @Override
                public void success(JsonObject jsonObject, Response response) {
                    if (requestedItem != historyItem) {
                        return;
                    }
                    // Reads "src" from the response's "data" object; when "data" is absent the
                    // image stays hidden.
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    Log.d("imageId", "" + data);
                    if (data != null) {
                        urlImage = data.get("src").getAsString();
                        Log.d("imageId", "out = " + data);
                        if (image != null) {
                            showImage.set(View.VISIBLE);
                            image.set(urlImage);

                            // Writes the resolved URL back into the item's data so the item itself
                            // carries it.
                            historyItem.data.img_url = urlImage;
                        }
                    } else {
                        showImage.set(View.GONE);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (requestedItem != historyItem) {
                        return;
                    }
                    showImage.set(View.GONE);
                }
            });
        }
    }

    /**
     * Registers with the base class for shared events and also keeps a typed reference for the
     * tweet-specific callbacks.
     */
    public void setDataListener(TweetActionViewModel.DataListener dataListener) {
        super.setDataListener(dataListener);
        this.dataListener = dataListener;
    }

    public void onClickHashTag(View v){
        if(dataListener != null){
            dataListener.onClickTweetHashTag(v, historyItem);
        }
    }

    /**
     * urlImage stays null until a fetch succeeds, so the listener can receive null here.
     */
    public void onClickImageTweet(View v){
        if(dataListener != null){
            dataListener.onClickTweetImage(v, urlImage, historyItem);
        }
    }
}
