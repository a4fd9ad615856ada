/*
 * Shows one notification's history item as an interactive card and routes the card's user actions
 * to other apps or services. onCreate reads the notification from the intent extras and builds the
 * share link. onResume then creates a NotificationInteractiveViewModel, which fetches the item by
 * its history id and calls back displayNotificationDetails. A null item opens the empty-message
 * screen and finishes this one. Otherwise a new FragmentInteractivoCard is built, every listener
 * is attached to it, and it replaces the frame; the listeners cover YouTube playback, tweets,
 * video and deeplink intents, SMS votes and sharing.
 */
package com.ralvirix.mitelefe.internal_notifications;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.ralvirix.interactivo.AdapterAssetProvider;
import com.ralvirix.interactivo.FragmentInteractivoCard;
import com.ralvirix.interactivo.ShowFeaturedItemFragment;
import com.ralvirix.interactivo.ShowTweetActionFragment;
import com.ralvirix.interactivo.ShowVideoFragment;
import com.ralvirix.interactivo.ShowYoutubeFragment;
import com.ralvirix.interactivo.deeplink.DeeplinkViewModel;
import com.ralvirix.interactivo.deeplink.model.DeepLink;
import com.ralvirix.interactivo.image.ShImg;
import com.ralvirix.interactivo.image.ShowImageFragment;
import com.ralvirix.interactivo.polls.ShowPoll2Fragment;
import com.ralvirix.interactivo.post.ShowPostFragment;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.internal_notifications.model.NotificationModel;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.useCases.videos.model.Video;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class NotificationInteractiveActivity extends AppCompatActivity implements NotificationInteractiveInteractor, View.OnClickListener {

    /**
     * Extras key under which getIntent stores the wrapped notification and from which
     * getDataFromBundle reads it, so both sides must use this same constant.
     */
    private static final String NOTIFICATION_OBJECT = "notification_object";

    private Toolbar toolbar;

    private ImageView ivClose;

    /**
     * Stays null when the activity was started without extras; onResume then skips the fetch, so
     * no card is ever shown.
     */
    private NotificationModel.Notifications notification;

    /**
     * Replaced on each replaceInteractiveFragment call; the setUp* methods attach their listeners
     * to whichever instance is current, so they must run after it is assigned.
     */
    private FragmentInteractivoCard fragmentInteractivoCard;

    /**
     * Passed to FragmentInteractivoCard.newInstance as its comments and likes flags; nothing in
     * this class changes them.
     */
    private boolean hasComments = false;
    private boolean hasLikes = true;

    private NotificationInteractiveViewModel interactiveViewModel;

    /**
     * Request code passed both with the standalone YouTube player intent and with the fallback
     * view intent.
     */
    private static final int REQ_START_STANDALONE_PLAYER = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_interactive);

        // Only reads the extras; the fetch itself waits until onResume, so a missing notification
        // just leaves the screen without a card.
        getDataFromBundle();
        initialize();
    }

    private void getDataFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            notification = Parcels.unwrap(extras.getParcelable(NOTIFICATION_OBJECT));
        }
    }

    private void initialize() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        setSupportActionBar(toolbar);

        // Clicks on the close icon reach onClick, which finishes the activity.
        ivClose.setOnClickListener(this);



        // The template's "${atcode}" placeholder is replaced by the application atcode;
        // String.replace swaps every occurrence, so with an atcode of "abc" each placeholder
        // becomes "abc". The result is kept in shareLink for the card and for onShare.
        atcode = MiTelefeApplication.getAtcodeName();
        shareLink = getString(R.string.share_link).replace(targetString, atcode);

    }

    private void replaceInteractiveFragment(JSONObject historyObject) {

        // Skips building and committing the card once finish() has been called, for example after
        // the close button or the empty-message redirect.
        if(!isFinishing()) {

            // The atcode here comes from the history item itself, and the same value decides the
            // isLavozAtCode branch below.
            fragmentInteractivoCard = FragmentInteractivoCard.newInstance(historyObject.optString("atcode"), hasComments, historyObject, hasLikes);

            // For atcodes that Util recognises, the card gets an alternate layout plus an adapter
            // asset provider with white colours and a progress style taken from the item.
            if (Util.isLavozAtCode(historyObject.optString("atcode"), this)) {

                AdapterAssetProvider provider = new AdapterAssetProvider.AdapterAssetBuilder(Util.getAdapterLayout(historyObject),
                        R.color.white, R.color.white,
                        R.color.white, Util.getProgressStyle(historyObject),
                        Util.getProgressStyle(historyObject)).
                        setPollStatusTextColor(R.color.white).
                        build();

                fragmentInteractivoCard.setLayout(Util.getLavozLayout(historyObject));
                fragmentInteractivoCard.setAdapterLayout(provider);

            }

            fragmentInteractivoCard.setShareLinkMultiAtcode(shareLink);

            // Listeners are attached before the transaction, so they are on the card before it is
            // added to the frame.
            setUpInteractiveListeners();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frameInteractive, fragmentInteractivoCard);
            // commitAllowingStateLoss lets the replacement go through even after the activity
            // state has been saved; the trade-off is that the transaction can be dropped if the
            // activity is later restored from that state.
            ft.commitAllowingStateLoss();
        }
    }

    private void openEmptyMessageActivity() {
        // Shows the null_notification_message text and finishes this activity, so going back does
        // not land on an empty card screen.
        Intent intent = EmptyMessageActivity.getIntent(this, getString(R.string.null_notification_message));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new view model and fetch run on every resume, so returning from the YouTube player, a
        // browser or the SMS app reloads the item and replaces the card again.
        if (notification != null) {
            interactiveViewModel = new NotificationInteractiveViewModel(this, notification, this);
            interactiveViewModel.getHistoryDetailsByID();
        }

    }

    /**
     * Callers build the launch intent here so that the notification is wrapped with Parcels under
     * NOTIFICATION_OBJECT, in the form getDataFromBundle expects.
     */
    public static Intent getIntent(Context ctx, NotificationModel.Notifications notification) {
        Intent intent = new Intent(ctx, NotificationInteractiveActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(NOTIFICATION_OBJECT, Parcels.wrap(notification));
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void displayNotificationDetails(JSONObject historyItem) {
        // The view model calls this only for a non-empty result; null reaches here when the first
        // array element is not a JSON object.
        if (historyItem == null) {
            openEmptyMessageActivity();
        } else {
            replaceInteractiveFragment(historyItem);
        }
    }

    // Youtube player
    protected void playYoutubeVideo(String id) {

        // Uses the standalone player, starting at 0 ms with autoplay on and lightbox off, only
        // when the YouTube API service reports SUCCESS. Otherwise it sends the watch URL to any
        // app that handles ACTION_VIEW.
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getBaseContext())
                .equals(YouTubeInitializationResult.SUCCESS)) {

            Intent intent = YouTubeStandalonePlayer.createVideoIntent(this, getString(R.string.google_api_key), id, 0, true, false);

            startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);

        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
            startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);

        }
    }

    /**
     * Called from replaceInteractiveFragment for each new card; each setter registers an anonymous
     * callback on the current fragmentInteractivoCard.
     */
    private void setUpInteractiveListeners() {

        setUpVideoListener();
        setUpTwitterListener();
        setTwitterActionListener();
        setUpVideoSelectedListener();
        setUpPostSelectedListener();
        setUpImageSelectedDataListener();
        setUpLikeListener();
        setUpDeeplinkToActionListener();
        setUpVoteSMSListener();
        setupShareListener();

    }

    private void setUpVideoListener() {

        // Only the three-argument callback plays the video; the two-argument overload does
        // nothing.
        fragmentInteractivoCard.setOnVideoSelectedListener(new ShowYoutubeFragment.OnVideoSelectedListener() {
            @Override
            public void OnYoutubeSelected(String videoCaption, String videoId) {
            }

            @Override
            public void OnYoutubeSelected(String caption, String id, String historyId) {
                playYoutubeVideo(id);

            }
        });

    }

    /**
     * Reply, retweet and favourite all require an active session. Without one, a login toast is
     * shown and no request is sent. With one, the toast appears only on success, and the failure
     * callbacks do nothing.
     */
    private void setUpTwitterListener() {
        fragmentInteractivoCard.setTwitterInteractor(new ShowFeaturedItemFragment.TwitterInteractor() {
            @Override
            public void replyRequested(Long statusId, String text) {
                //reply action is available with signed-in users

                final TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    // Posts text as a reply to statusId; all other optional update parameters are
                    // left null.
                    Twitter.getApiClient().getStatusesService().update(text,
                            statusId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null, new Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {

                                    Toast.makeText(getBaseContext(), getString(R.string.twitter_success), Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void failure(TwitterException exception) {

                                }
                            });
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.login_to_twitter), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void retweetRequested(Long statusId) {
                //retweet action is available with signed-in users

                final TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    Twitter.getApiClient().getStatusesService().retweet(statusId,
                            false,
                            new Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {

                                    Toast.makeText(getBaseContext(), getString(R.string.twitter_success), Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void failure(TwitterException exception) {

                                }
                            });
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.login_to_twitter), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void favRequested(Long statusId) {
                //like action is available with signed-in users

                final TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    Twitter.getApiClient().getFavoriteService().create(statusId,
                            false,
                            new Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {

                                    Toast.makeText(getBaseContext(), getString(R.string.favourite_added), Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void failure(TwitterException exception) {

                                }
                            });
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.login_to_twitter), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void imageOnClick(String notificationId) {

            }

        });
    }

    private void setTwitterActionListener() {

        // Posts the given text as a new status with no reply id, under the same session rule as
        // the reply action above.
        fragmentInteractivoCard.setOnTweetActionListener(new ShowTweetActionFragment.OnTweetActionListener() {
            @Override
            public void OnTweetAction(String text, String pictureUrl) {

                final TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    Twitter.getApiClient().getStatusesService().update(text,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            new Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {

                                    Toast.makeText(getBaseContext(), getString(R.string.twitter_success), Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void failure(TwitterException exception) {

                                }
                            });
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.login_to_twitter), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void OnImageClick(String url) {

            }
        });
    }

    private void setUpVideoSelectedListener() {
        // Opens the item's video URL in an external player; a JSONException from a missing "data"
        // or "type" key is printed and ignored.
        fragmentInteractivoCard.setOnUserVideoSelectedAllDataListener(new ShowVideoFragment.OnVideoSelectedAllDataListener() {
            @Override
            public void OnUserVideoSelectedAllData(JSONObject data) {

                String urlVideo;
                Intent intent;
                org.json.JSONObject dataObj;

                try {

                    dataObj = data.getJSONObject("data");

                    // Example: {"data":{"type":"video","video":"u"}} opens u, while a type of
                    // "image" or a missing "video" key does nothing.
                    if (dataObj.has("video") && dataObj.getString("type").equals("video")) {
                        urlVideo = dataObj.getString("video");
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlVideo));
                        intent.setDataAndType(Uri.parse(urlVideo), "video/*");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void setUpPostSelectedListener() {
        fragmentInteractivoCard.setOnPostSelectedListener(new ShowPostFragment.OnPostSelectedListener() {
            @Override
            public void OnPostSelected(JSONObject historyItem) {
                //nothing to do
            }

        });
    }

    private void setUpImageSelectedDataListener() {
        fragmentInteractivoCard.setOnImageSelectedAllDataListener(new ShowImageFragment.OnImageSelectedAllDataListener() {
            @Override
            public void OnImageSelectedAllDataListener(ShImg data) {

            }

            @Override
            public void OnImageSelectedAllDataListener(ShImg data, View view) {

            }
        });
    }

    private void setUpLikeListener() {
        fragmentInteractivoCard.setOnLikeEvent(new FragmentInteractivoCard.OnLikeEvent() {
            @Override
            public boolean OnLike() {

                //LIGHT THE LIKE ONLY
                return true;
            }

        });
    }


    private void setUpDeeplinkToActionListener(){
        fragmentInteractivoCard.setDeepLinkCallToActionListener(new DeeplinkViewModel.DataListener() {

            @Override
            public void onCallToAction(final String callToAction, final DeepLink deepLink, String title, String detail) {

                // Nothing happens when the link, its type or callToAction is null. "video" goes to
                // the player, "external" opens the text after "external/", "url" opens a custom
                // tab, and any other type is opened as a plain view intent.
                if (deepLink != null && deepLink.type != null && callToAction != null) {
                    switch (deepLink.type){
                        case "video":
                            launchVideoDeeplink(callToAction, title);
                            break;
                        case "external":
                            launchExternalDeeplink(callToAction);
                            break;
                        case "url":
                            launchURLDeeplink(callToAction);
                            break;
                        default:
                            launchDefaultDeeplink(callToAction);
                    }
                }
            }

        });
    }


    private void setUpVoteSMSListener(){
        fragmentInteractivoCard.setOnVoteSMSListener(new ShowPoll2Fragment.OnVoteSMSListener(){

            @Override
            public void OnVote(List<String> phoneNumbers, List<String> textMessages) {

                Log.d("SMS_SEND", "MiTelefe.NotificationInteractiveActivity");

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // Only the first phone number and the first message are used; the sms: URI with
                // ACTION_SENDTO targets messaging apps.
                sendIntent.setData(Uri.parse("sms:" + phoneNumbers.get(0)));
                sendIntent.putExtra("sms_body", textMessages.get(0));

                // The vote is handed off only if some app resolves the intent; otherwise nothing
                // happens.
                if (sendIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(sendIntent);
                }
            }

        });
    }

    private void launchVideoDeeplink(String deeplink, String title){

        // The text after "video/" becomes both the permalink and the HLS value; for "a/video/xyz",
        // parts[1] is "xyz". That single video is launched at index 0 with "Deep Link" and "Home"
        // labels.
        String[] parts = deeplink.split("video/");
        List<Video> mItems = new ArrayList<>();
        Video video = new Video();
        video.setPermaLink(parts[1]);
        video.setHLS(parts[1]);
        video.setTitulo(title);
        mItems.add(video);
        Intent intent = VideoPlayerActivity.getLaunchIntent(getBaseContext(), mItems, 0, "Deep Link", "Home", null);
        startActivity(intent);
    }

    private void launchExternalDeeplink(String deeplink){

        // For "a/external/b", parts[1] is "b"; a link without "external/" splits into one piece
        // and the method returns without doing anything.
        String[] parts = deeplink.split("external/");
        if (parts.length < 2) {
            return;
        }

        Intent actionIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(parts[1]));
        actionIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // If no app can handle the link, the exception is logged to Crashlytics instead of ending
        // the activity.
        try {
            startActivity(actionIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    private void launchURLDeeplink(String deeplink){

        // Opens the link in a Custom Tab with the black_telefe toolbar colour and the back
        // drawable as the close icon.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Bitmap back_btn_icon = BitmapFactory.decodeResource(getResources(), R.drawable.back);

        builder.setToolbarColor(getResources().getColor(R.color.black_telefe));
        builder.setCloseButtonIcon(back_btn_icon);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(deeplink));

    }

    private void launchDefaultDeeplink(String deeplink){
        // Empty strings are rejected here; null is already filtered out by the deeplink listener
        // before this is reached.
        if(deeplink != null && !deeplink.isEmpty()) {
            try {
                Intent actionIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(deeplink));
                actionIntent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(actionIntent);
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
    }



    @Override
    public void onClick(View v) {
        // Only the close icon is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both shareLink and atcode are set in initialize; targetString is the placeholder that
     * initialize replaces.
     */
    private String shareLink;
    private String atcode;
    private String targetString = "${atcode}";

    protected void setupShareListener(){

        // Only onShare acts, passing shareLink, the item, the atcode and this activity to
        // Util.shareUrl; like, dislike and report do nothing.
        fragmentInteractivoCard.setActionListener(new FragmentInteractivoCard.IActionFragmentCardListener() {
            @Override
            public void onLike(View v, String historyItem) {
            }

            @Override
            public void onDislike(View v, String historyItem) {
            }

            @Override
            public void onShare(View v, String historyItem) {
                Util.shareUrl(shareLink, historyItem, atcode, NotificationInteractiveActivity.this);
            }

            @Override
            public void onDenuncia(View v, String historyItem) {

            }
        });
    }
}
