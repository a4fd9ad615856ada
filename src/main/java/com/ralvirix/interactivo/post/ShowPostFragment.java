/*
 * Holds the whole item JSON as its only argument. onCreateView reads the item's data object into a
 * PostModel with Gson and fills the image, title, description and play mark from it. The click
 * listener parses the same JSON again and hands the whole item to the listener.
 */
package com.ralvirix.interactivo.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.common.model.PostModel;
import com.ralvirix.interactivo.BaseFragment;
import com.ralvirix.interactivo.ImageHelper;
import com.ralvirix.interactivo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a post item ("sh_post"): header image, title and description, with a play mark when the
 * post has a video. A tap hands the whole item to the listener.
 */
public class ShowPostFragment extends BaseFragment {

    private static final String ARG_ITEM = "historyItem";

    /**
     * Null until set, and taps are ignored while it stays null.
     */
    private OnPostSelectedListener listener;

    public static ShowPostFragment newInstance(String historyItemJson) {
        ShowPostFragment fragment = new ShowPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM, historyItemJson);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPostSelectedListener(OnPostSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout() != 0 ? getLayout() : R.layout.fragment_show_post, container, false);
        final String itemJson = getArguments().getString(ARG_ITEM);
        PostModel post = new PostModel();
        // An item with no data object, or one that is not JSON, keeps the empty PostModel, so the
        // card shows with the image hidden and the empty texts hidden.
        try {
            JSONObject data = new JSONObject(itemJson).optJSONObject("data");
            if (data != null) {
                post = new Gson().fromJson(data.toString(), PostModel.class);
            }
        } catch (JSONException e) {
            // shown empty
        }
        ImageView image = (ImageView) view.findViewById(R.id.sh_image);
        if (post.image != null && post.image.base != null) {
            // The medium format of the base image is loaded; without an image or a base, the view
            // is hidden.
            ImageHelper.getImage(getContext(), post.image.base.getURL("medium"), image, null);
        } else {
            image.setVisibility(View.GONE);
        }
        setText((TextView) view.findViewById(R.id.sh_title), post.title);
        setText((TextView) view.findViewById(R.id.sh_text), post.description);
        // The play mark shows only when getVideoUrl is non-empty.
        view.findViewById(R.id.sh_play).setVisibility(post.getVideoUrl().isEmpty() ? View.GONE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        // The listener gets the whole item as a fresh JSONObject, not only its
                        // data part.
                        listener.OnPostSelected(new JSONObject(itemJson));
                    } catch (JSONException e) {
                        // an item that is not JSON has nothing to open
                    }
                }
            }
        });
        return view;
    }

    /**
     * Null or empty text hides the view, so it takes no space.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getFragmentPageName() {
        return "ShowPostFragment";
    }

    public interface OnPostSelectedListener {
        void OnPostSelected(JSONObject historyItem);
    }
}
