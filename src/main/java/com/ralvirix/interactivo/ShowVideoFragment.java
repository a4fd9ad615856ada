/*
 * Shows a non-YouTube video item from a history item JSON kept in the fragment arguments.
 * onCreateView parses the item's "data" into a VideoModel to pick a caption and a splash image.
 * The play mark re-parses the full item on each tap and hands it to the listener. Clicks with no
 * listener do nothing.
 */
package com.ralvirix.interactivo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.common.model.VideoModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a video item ("sh_media" that is not YouTube): its splash image, a play mark and its text.
 * A tap hands the whole item to the listener, which plays data.video.
 */
public class ShowVideoFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String ARG_ITEM = "historyItem";

    private OnVideoSelectedAllDataListener listener;

    public static ShowVideoFragment newInstance(String historyItemJson) {
        ShowVideoFragment fragment = new ShowVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM, historyItemJson);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnUserVideoSelectedAllDataListener(OnVideoSelectedAllDataListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout() != 0 ? getLayout() : R.layout.fragment_show_video, container, false);
        // The raw string is kept so that the play click can pass the whole item, id included, not
        // just its "data".
        final String itemJson = getArguments().getString(ARG_ITEM);
        ImageView image = (ImageView) view.findViewById(R.id.sh_image);
        TextView text = (TextView) view.findViewById(R.id.sh_text);
        try {
            JSONObject data = new JSONObject(itemJson).optJSONObject("data");
            // A missing "data" object parses as "{}", giving a model with null fields, so the
            // caption ends up hidden and no splash is loaded.
            VideoModel video = new Gson().fromJson(data != null ? data.toString() : "{}", VideoModel.class);
            // The title is used when it is non-empty; otherwise the text is used, even if that is
            // null.
            String caption = video.title != null && !video.title.isEmpty() ? video.title : video.text;
            text.setText(caption);
            text.setVisibility(caption == null || caption.isEmpty() ? View.GONE : View.VISIBLE);
            // Without splashBase the image keeps whatever the layout shows.
            if (video.splashBase != null) {
                ImageHelper.getImage(getContext(), video.splashBase.getURL("medium"), image, null);
            }
        } catch (JSONException e) {
            // An unparseable item hides the caption. The play listener is still attached, but its
            // own parse fails and nothing is sent.
            text.setVisibility(View.GONE);
        }
        view.findViewById(R.id.sh_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        // A fresh JSONObject is built on each tap, so the listener may change it
                        // without affecting later taps.
                        listener.OnUserVideoSelectedAllData(new JSONObject(itemJson));
                    } catch (JSONException e) {
                        // an item that is not JSON has nothing to play
                    }
                }
            }
        });
        return view;
    }

    @Override
    public String getFragmentPageName() {
        return "ShowVideoFragment";
    }

    public interface OnVideoSelectedAllDataListener {
        void OnUserVideoSelectedAllData(JSONObject historyItem);
    }
}
