/*
 * Builds the display state of a deep link card from one JSON history item and reports clicks on
 * its call to action. The constructor fills the observable fields once;
 * FragmentShowDeeplinkBinding reads and watches them. It also keeps the link target, the parsed
 * DeepLink and the item id, which onClickCallToAction passes to the DataListener.
 */
package com.ralvirix.interactivo.deeplink;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.google.gson.Gson;
import com.ralvirix.common.model.DeeplinkModel;
import com.ralvirix.interactivo.deeplink.model.DeepLink;

import org.json.JSONObject;

/**
 * A deep link card: image, title, description and a call-to-action button whose deep link goes to
 * the listener with the item's id.
 */
public class DeeplinkViewModel {

    /**
     * Text fields start empty and both visibilities start as GONE, which is what an item without
     * data shows.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> image = new ObservableField<>("");
    public ObservableField<String> callToActionTitle = new ObservableField<>("");
    public ObservableInt showImage = new ObservableInt(View.GONE);
    public ObservableInt showCallToAction = new ObservableInt(View.GONE);

    private final String historyId;
    private String callToActionDeeplink;
    private DeepLink deepLink;
    private DataListener dataListener;

    /**
     * historyItem is the whole item; its data is a DeeplinkModel.
     */
    public DeeplinkViewModel(JSONObject historyItem, DataListener dataListener) {
        this.dataListener = dataListener;
        // optString yields an empty string rather than null when the item has no id.
        historyId = historyItem.optString("id");
        JSONObject data = historyItem.optJSONObject("data");
        // Without a data object the card keeps those defaults, and the link target and DeepLink
        // stay null.
        if (data == null) {
            return;
        }
        Gson gson = new Gson();
        DeeplinkModel model = gson.fromJson(data.toString(), DeeplinkModel.class);
        title.set(model.title != null ? model.title : "");
        description.set(model.description != null ? model.description : "");
        if (model.image != null) {
            // The image view becomes visible only when the model carries an image.
            image.set(model.image.getURL("medium"));
            showImage.set(View.VISIBLE);
        }
        if (model.callToAction != null) {
            callToActionTitle.set(model.callToAction.title != null ? model.callToAction.title : "");
            callToActionDeeplink = model.callToAction.deepLink;
            // deepLinkObject is read from the raw JSON rather than through DeeplinkModel and
            // parsed on its own into DeepLink.
            JSONObject callToAction = data.optJSONObject("callToAction");
            JSONObject deepLinkObject = callToAction != null ? callToAction.optJSONObject("deepLinkObject") : null;
            if (deepLinkObject != null) {
                deepLink = gson.fromJson(deepLinkObject.toString(), DeepLink.class);
            }
            showCallToAction.set(View.VISIBLE);
        } else {
            // Without a callToAction the item's own deepLink is kept, but the button stays hidden.
            callToActionDeeplink = model.deepLink;
        }
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void onClickCallToAction(View view) {
        if (dataListener != null) {
            // title.get() is read at click time, so the listener receives the current title value.
            dataListener.onCallToAction(callToActionDeeplink, deepLink, title.get(), historyId);
        }
    }

    public interface DataListener {
        void onCallToAction(String callToActionDeeplink, DeepLink deepLink, String title, String historyId);
    }
}
