/*
 * Shows a YouTube item from a history item JSON kept in the fragment arguments. onCreateView reads
 * the item's "id" and parses its "data" into a YoutubeModel that supplies the title, video id and
 * preview image. A tap on the play mark hands these to the listener through the three-argument
 * OnYoutubeSelected. Clicks do nothing without a listener or without a video id.
 */
package com.ralvirix.interactivo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.common.model.youtube.YoutubeModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a YouTube item: the video's preview, a play mark and its title. A tap hands caption, video
 * id and item id to the listener.
 */
public class ShowYoutubeFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String ARG_ITEM = "historyItem";

    private OnVideoSelectedListener listener;

    public static ShowYoutubeFragment newInstance(String historyItemJson) {
        ShowYoutubeFragment fragment = new ShowYoutubeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM, historyItemJson);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout() != 0 ? getLayout() : R.layout.fragment_show_youtube, container, false);
        // Stays "" when the JSON cannot be parsed; optString also gives "" when "id" is absent.
        String historyId = "";
        // An empty model is the fallback for bad JSON or a missing "data" object.
        YoutubeModel youtube = new YoutubeModel();
        try {
            JSONObject item = new JSONObject(getArguments().getString(ARG_ITEM));
            historyId = item.optString("id");
            JSONObject data = item.optJSONObject("data");
            if (data != null) {
                youtube = new Gson().fromJson(data.toString(), YoutubeModel.class);
            }
        } catch (JSONException e) {
            // shown empty
        }
        // caption and videoId are checked with isEmpty and no null check, so YoutubeModel's
        // getters must not return null, even for an empty model.
        final String caption = youtube.getTitle();
        final String videoId = youtube.getVideoId();
        final String itemId = historyId;
        TextView text = (TextView) view.findViewById(R.id.sh_text);
        text.setText(caption);
        text.setVisibility(caption.isEmpty() ? View.GONE : View.VISIBLE);
        // The preview is fetched only when there is a video id; otherwise the image keeps its
        // layout content.
        if (!videoId.isEmpty()) {
            ImageHelper.getImage(getContext(), youtube.getImage(), (ImageView) view.findViewById(R.id.sh_image), null);
        }
        view.findViewById(R.id.sh_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no video id is ignored, so the listener never receives an empty id.
                if (listener != null && !videoId.isEmpty()) {
                    listener.OnYoutubeSelected(caption, videoId, itemId);
                }
            }
        });
        return view;
    }

    @Override
    public String getFragmentPageName() {
        return "ShowYoutubeFragment";
    }

    /**
     * Only the three-argument callback is called here; the two-argument one is part of the
     * contract but goes unused by this fragment.
     */
    public interface OnVideoSelectedListener {
        void OnYoutubeSelected(String caption, String youtubeId);

        void OnYoutubeSelected(String caption, String youtubeId, String historyId);
    }
}
