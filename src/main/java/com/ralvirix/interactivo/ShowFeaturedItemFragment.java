/*
 * Renders one featured tweet from the "data" object of the item, parsed with Gson into
 * FeaturedItemModel. Bad or missing data leaves an empty model, so the view still inflates. A
 * single click listener serves the image and the three action buttons and reads the interactor at
 * click time, so setTwitterInteractor works before or after the view exists. Reply, retweet and
 * favorite need the tweet id, but the image click does not.
 */
package com.ralvirix.interactivo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.common.model.FeaturedItemModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a featured tweet ("sh_featured_item"): author, text, picture and counts, with reply,
 * retweet and like buttons that go to the Twitter interactor with the tweet's id.
 */
public class ShowFeaturedItemFragment extends BaseFragment {

    /**
     * Holds the whole history item as JSON text, of which only "data" is read.
     */
    private static final String ARG_ITEM = "historyItem";

    private TwitterInteractor interactor;

    public static ShowFeaturedItemFragment newInstance(String historyItemJson) {
        ShowFeaturedItemFragment fragment = new ShowFeaturedItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ITEM, historyItemJson);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTwitterInteractor(TwitterInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A nonzero layout from setLayout replaces the default. It must contain the same view ids,
        // because each one is looked up and cast without a check.
        View view = inflater.inflate(getLayout() != 0 ? getLayout() : R.layout.fragment_show_featured_item, container, false);
        FeaturedItemModel tweet = new FeaturedItemModel();
        try {
            JSONObject data = new JSONObject(getArguments().getString(ARG_ITEM)).optJSONObject("data");
            if (data != null) {
                tweet = new Gson().fromJson(data.toString(), FeaturedItemModel.class);
            }
        } catch (JSONException e) {
            // shown empty
        }
        // Without a user, the title and avatar keep whatever the layout gives them.
        if (tweet.user != null) {
            ((TextView) view.findViewById(R.id.sh_title)).setText(tweet.user.name + " @" + tweet.user.screen_name);
            ImageHelper.getImage(getContext(), tweet.user.profile_image_url_https, (ImageView) view.findViewById(R.id.sh_avatar), null);
        }
        ((TextView) view.findViewById(R.id.sh_text)).setText(tweet.text);
        ((TextView) view.findViewById(R.id.sh_counts)).setText(getString(R.string.tweet_counts, tweet.retweet_count, tweet.favorite_count));
        // A null picture hides the image, which then cannot be clicked.
        final String picture = mediaUrl(tweet);
        ImageView image = (ImageView) view.findViewById(R.id.sh_image);
        if (picture != null) {
            ImageHelper.getImage(getContext(), picture, image, null);
        } else {
            image.setVisibility(View.GONE);
        }
        // id_str is parsed to a Long, or is null when absent. A null id turns reply, retweet and
        // favorite into no-ops.
        final Long statusId = tweet.id_str != null ? Long.valueOf(tweet.id_str) : null;
        // An empty screen name yields a reply that starts with "@ ".
        final String screenName = tweet.user != null ? tweet.user.screen_name : "";
        final EditText replyText = (EditText) view.findViewById(R.id.sh_reply_text);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no interactor set, every click is ignored.
                if (interactor == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.sh_image) {
                    interactor.imageOnClick(picture);
                } else if (statusId == null) {
                    return;
                } else if (id == R.id.sh_reply) {
                    // The typed text follows the author's handle. For example, screen name abc and
                    // typed text hi send "@abc hi".
                    interactor.replyRequested(statusId, "@" + screenName + " " + replyText.getText().toString());
                } else if (id == R.id.sh_retweet) {
                    interactor.retweetRequested(statusId);
                } else if (id == R.id.sh_fav) {
                    interactor.favRequested(statusId);
                }
            }
        };
        image.setOnClickListener(onClick);
        view.findViewById(R.id.sh_reply).setOnClickListener(onClick);
        view.findViewById(R.id.sh_retweet).setOnClickListener(onClick);
        view.findViewById(R.id.sh_fav).setOnClickListener(onClick);
        return view;
    }

    /**
     * The tweet's first picture, else its photo or media url, else null.
     */
    private static String mediaUrl(FeaturedItemModel tweet) {
        // The first extended media item wins. Otherwise photo_url is used, then media_url, then
        // null when both are missing.
        if (tweet.extended_entities != null && tweet.extended_entities.media != null && !tweet.extended_entities.media.isEmpty()) {
            return tweet.extended_entities.media.get(0).media_url;
        }
        return tweet.photo_url != null ? tweet.photo_url : tweet.media_url;
    }

    @Override
    public String getFragmentPageName() {
        return "ShowFeaturedItemFragment";
    }

    /**
     * Receives the user's actions on the tweet, with the id parsed from id_str.
     */
    public interface TwitterInteractor {
        void replyRequested(Long statusId, String text);

        void retweetRequested(Long statusId);

        void favRequested(Long statusId);

        void imageOnClick(String url);
    }
}
