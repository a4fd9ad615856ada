/*
 * Builds a view for a tweet action from a history item JSON kept in the fragment arguments.
 * newInstance stores the string, and onCreateView parses its "data" object with Gson into a
 * TweetActionModel, fills the texts and picture, and wires the clicks. The listener is read only
 * when a click happens, so it can be set after the view exists; with no listener, clicks do
 * nothing. tweetText builds the text shown and sent, so both always match.
 */
package com.ralvirix.interactivo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.common.model.TweetActionModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a tweet action item ("sh_tweet_action"): the invitation text, the tweet to send with its
 * hashtag, and an optional picture. The send button hands the tweet and the picture to the
 * listener, a tap on the picture its url.
 */
public class ShowTweetActionFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read back by onCreateView; both must use this same
     * key.
     */
    private static final String ARG_ITEM = "historyItem";

    private OnTweetActionListener listener;

    public static ShowTweetActionFragment newInstance(String historyItemJson) {
        ShowTweetActionFragment fragment = new ShowTweetActionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM, historyItemJson);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnTweetActionListener(OnTweetActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A nonzero getLayout overrides the default layout, but it must still contain sh_text,
        // sh_title, sh_image and sh_send, since they are used without null checks.
        View view = inflater.inflate(getLayout() != 0 ? getLayout() : R.layout.fragment_show_tweet_action, container, false);
        // An empty model is the fallback when the JSON is malformed or lacks "data", so the view
        // still renders, with an empty tweet.
        TweetActionModel model = new TweetActionModel();
        try {
            JSONObject data = new JSONObject(getArguments().getString(ARG_ITEM)).optJSONObject("data");
            if (data != null) {
                model = new Gson().fromJson(data.toString(), TweetActionModel.class);
            }
        } catch (JSONException e) {
            // shown empty
        }
        final String tweet = tweetText(model);
        // The medium URL of base wins over img_url; picture may end up null or empty.
        final String picture = model.base != null ? model.base.getURL("medium") : model.img_url;
        ((TextView) view.findViewById(R.id.sh_text)).setText(model.text);
        ((TextView) view.findViewById(R.id.sh_title)).setText(tweet);
        ImageView image = (ImageView) view.findViewById(R.id.sh_image);
        // With no picture the image is hidden and gets no click listener, so OnImageClick can only
        // fire with a non-empty URL.
        if (picture != null && !picture.isEmpty()) {
            ImageHelper.getImage(getContext(), picture, image, null);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnImageClick(picture);
                    }
                }
            });
        } else {
            image.setVisibility(View.GONE);
        }
        view.findViewById(R.id.sh_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnTweetAction(tweet, picture);
                }
            }
        });
        return view;
    }

    /**
     * The tweet, followed by the hashtag when it does not hold it yet: "Vamos" and "#final" give
     * "Vamos #final".
     */
    static String tweetText(TweetActionModel model) {
        // A null tweet or hashtag counts as empty; the hashtag is trimmed, so " final " becomes
        // "final" and then "#final".
        String tweet = model.tweet != null ? model.tweet : "";
        String hashtag = model.hashtag != null ? model.hashtag.trim() : "";
        if (!hashtag.isEmpty() && !hashtag.startsWith("#")) {
            hashtag = "#" + hashtag;
        }
        // The check is a plain substring test, so "Vamos #finales" already contains "#final" and
        // is returned unchanged.
        if (hashtag.isEmpty() || tweet.contains(hashtag)) {
            return tweet;
        }
        // An empty tweet with hashtag "final" gives "#final" alone, with no leading space.
        return tweet.isEmpty() ? hashtag : tweet + " " + hashtag;
    }

    @Override
    public String getFragmentPageName() {
        return "ShowTweetActionFragment";
    }

    public interface OnTweetActionListener {
        void OnTweetAction(String text, String pictureUrl);

        void OnImageClick(String url);
    }
}
