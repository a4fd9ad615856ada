/*
 * Shows one interactive history item, loaded by id, as a card fragment, and routes the card's user
 * actions to video players, Twitter calls, SMS, browsers and deep-link handlers. The id arrives as
 * an intent extra set by getIntent. Each onResume builds a view model that fetches the history and
 * calls back displayInteractiveDetails, which either opens an empty-message screen or builds the
 * card. The same onResume registers a socket receiver that rebuilds the card from poll-answer
 * payloads and then starts the socket, which onPause stops. Every card rebuild creates a new
 * fragment and attaches all listeners to it before committing.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.ralvirix.core.IamatServerApi;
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
import com.ralvirix.mitelefe.internal_notifications.EmptyMessageActivity;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.useCases.videos.model.Video;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own view model callback and as the close button's click listener.
 */
public class InteractiveActivity extends AppCompatActivity implements InteractiveInteractor, View.OnClickListener{

    /* CONSTANTS */
    private static final String HISTORY_ID = "HISTORY_ID";

    /**
     * Request code shared by the standalone YouTube player intent and the browser fallback.
     */
    private static final int REQ_START_STANDALONE_PLAYER = 1;

    /* ATTRIBUTES */
    private Toolbar toolbar;
    /**
     * Read once in onCreate; when null or empty, onResume loads nothing and the frame stays empty.
     */
    private String historyID;
    // InteractiveViewModel
    private InteractiveViewModel interactiveViewModel;
    // Fragment interactivo
    private FragmentInteractivoCard fragmentInteractivoCard;
    /**
     * Passed to every new card, together with hasLikes, in FragmentInteractivoCard.newInstance.
     */
    private boolean hasComments = false;
    private boolean hasLikes = true;
    /**
     * share_link resource with its ${atcode} placeholder replaced; given to the card and used
     * again in onShare.
     */
    private String shareLink;
    /**
     * App-wide atcode; it keys the SocketSingleton instance used in onResume and onPause and fills
     * the share link.
     */
    private String atcode;
    // Close button
    private ImageView ivClose;

    /* OVERRIDES */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive);
        // Only stores the id; the fetch itself waits for onResume, so it repeats on every return
        // to the screen.
        getDataFromBundle();
        initialize();
    }

    /* METHODS */
    private void getDataFromBundle() {
        Intent intent = getIntent();
        // With no intent or no extra, historyID stays null.
        if (intent != null){
            historyID = intent.getStringExtra(HISTORY_ID);
        }
    }

    private void initialize() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivClose = (ImageView) findViewById(R.id.ivClose);

        setSupportActionBar(toolbar);

        ivClose.setOnClickListener(this);

        // Must run before onResume, which uses atcode for the socket; it must be non-null, because
        // String.replace rejects a null replacement.
        atcode = MiTelefeApplication.getAtcodeName();
        shareLink= getString(R.string.share_link).replace("${atcode}", atcode);
    }

    private void replaceInteractiveFragment(JSONObject historyObject) {
        // Socket events and history callbacks can arrive after finish(); skipping them avoids
        // building a card for a closing screen.
        if (!isFinishing()) {
            // The card's atcode comes from the history object itself, not from the app-wide atcode
            // field.
            fragmentInteractivoCard = FragmentInteractivoCard.newInstance(historyObject.optString("atcode"), hasComments, historyObject, hasLikes);
            // For atcodes that Util treats as Lavoz, the card's layout and adapter assets come
            // from the history object, with white text and progress styles chosen per item.
            if (Util.isLavozAtCode(historyObject.optString("atcode"), this)) {
                AdapterAssetProvider provider = new AdapterAssetProvider.AdapterAssetBuilder(Util.getAdapterLayout(historyObject),
                        R.color.white, R.color.white, R.color.white,
                        Util.getProgressStyle(historyObject), Util.getProgressStyle(historyObject))
                        .setPollStatusTextColor(R.color.white).build();
                fragmentInteractivoCard.setLayout(Util.getLavozLayout(historyObject));
                fragmentInteractivoCard.setAdapterLayout(provider);
            }

            fragmentInteractivoCard.setShareLinkMultiAtcode(shareLink);

            // Listeners go on the new instance before it is attached, since the previous card and
            // its listeners are discarded.
            setUpInteractiveListeners();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frameInteractive, fragmentInteractivoCard);
            // commitAllowingStateLoss lets a socket-driven replacement still happen after
            // onSaveInstanceState, where commit would throw; losing that transaction on restore is
            // accepted.
            ft.commitAllowingStateLoss();
        }
    }

    private void openEmptyMessageActivity() {
        // Finishes after starting the message screen, so Back does not return to an empty card
        // frame.
        Intent intent = EmptyMessageActivity.getIntent(this, getString(R.string.null_notification_message));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new view model is created on each resume, so details are re-fetched every time the
        // screen returns to the foreground.
        if (!TextUtils.isEmpty(historyID)) {
            interactiveViewModel = new InteractiveViewModel(this, historyID, this);
            interactiveViewModel.getHistoryDetailsByID();
        }
        // The server's answer to a vote on this screen's poll replaces the card with the result.
        SocketSingleton.getInstance(atcode).setEventReceiver("poll_answered_response2", new SocketSingleton.EventReceivedCallback() {
            // The receiver is set again on each resume, before start, and onPause stops the
            // socket, so events only arrive while the screen is visible.
            @Override
            public void onEventReceived(String data) {
                try {
                    // The payload's "args" object is treated as a full history object; malformed
                    // JSON is logged and the current card stays.
                    replaceInteractiveFragment(new JSONObject(data).getJSONObject("args"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The "Interactive" tag must match the one passed to stop in onPause; the session cookie
        // comes from IamatServerApi.
        SocketSingleton.getInstance(atcode).start("Interactive", getString(R.string.iamat_api_host), IamatServerApi.getInstance().getCookieString(), "userAgent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SocketSingleton.getInstance(atcode).stop("Interactive");
    }

    /**
     * Builds the launch intent carrying the history id that onCreate reads back under HISTORY_ID.
     */
    public static Intent getIntent(Context context, String historyID) {
        Intent intent = new Intent(context, InteractiveActivity.class);
        intent.putExtra(HISTORY_ID, historyID);

        return intent;
    }

    // YOUTUBE

    protected void playYoutubeVideo(String id) {
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getBaseContext()).equals(YouTubeInitializationResult.SUCCESS)) {
            Intent intent = YouTubeStandalonePlayer.createVideoIntent(this, getString(R.string.google_api_key),
                    id, 0, true, false);
            startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
        } else {
            Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
            startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
        }
    }

    //<editor-fold desc="INTERACTIVE FILTERS" >

    /**
     * With this method you can change the default implementation of a listener
     */
    private void setUpInteractiveListeners() {

        // Every setter below acts on fragmentInteractivoCard, so this must only run after
        // replaceInteractiveFragment has assigned the new card.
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

    protected void setupShareListener() {
        // Only onShare acts here, passing the card's url along with shareLink and atcode to
        // Util.shareUrl; like, dislike and report taps do nothing.
        fragmentInteractivoCard.setActionListener(new FragmentInteractivoCard.IActionFragmentCardListener() {
            @Override
            public void onLike(View v, String url) {
            }

            @Override
            public void onDislike(View v, String url) {
            }

            @Override
            public void onShare(View v, String url) {
                Util.shareUrl(shareLink, url, atcode, InteractiveActivity.this);
            }

            @Override
            public void onDenuncia(View v, String url) {
            }
        });
    }

    // -- VIDEO YOUTUBE
    private void setUpVideoListener() {
        // Only the three-argument callback plays a video, by its YouTube id; the link-and-venue
        // variant does nothing.
        fragmentInteractivoCard.setOnVideoSelectedListener(new ShowYoutubeFragment.OnVideoSelectedListener() {
            @Override
            public void OnYoutubeSelected(String link, String venueId) {

            }

            @Override
            public void OnYoutubeSelected(String caption, String youtubeId, String historyId) {
                playYoutubeVideo(youtubeId);
            }

        });

    }

    // -- TWITTER
    private void setUpTwitterListener() {
        // Reply, retweet and favourite each need an active Twitter session; without one a login
        // toast is shown and no request is made. Failures show nothing.
        fragmentInteractivoCard.setTwitterInteractor(new ShowFeaturedItemFragment.TwitterInteractor() {
            @Override
            public void replyRequested(Long statusId, String tweet) {
                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    // Posts the given text as a reply, passing statusId as the in-reply-to id; the
                    // other optional parameters are left null.
                    Twitter.getApiClient().getStatusesService().update(tweet, statusId, null, null, null, null, null, null,
                            null, new com.twitter.sdk.android.core.Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {
                                    Toast.makeText(
                                            getBaseContext(),
                                            getString(R.string.twitter_success),
                                            Toast.LENGTH_LONG)
                                            .show();
                                }

                                @Override
                                public void failure(TwitterException exception) {
                                }
                            });
                } else {
                    Toast.makeText(getBaseContext(),
                            getString(R.string.login_to_twitter),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void retweetRequested(Long statusId) {
                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    // On success this shows the same toast as a reply.
                    Twitter.getApiClient().getStatusesService().retweet(statusId, false, new com.twitter.sdk.android.core.Callback<Tweet>() {
                        @Override
                        public void success(Result<Tweet> result) {
                            Toast.makeText(
                                    getBaseContext(),
                                    getString(R.string.twitter_success),
                                    Toast.LENGTH_LONG)
                                    .show();
                        }

                        @Override
                        public void failure(TwitterException exception) {
                        }
                    });
                } else {
                    Toast.makeText(getBaseContext(),
                            getString(R.string.login_to_twitter),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void favRequested(Long statusId) {
                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                if (session != null) {
                    // Favourites the status; success shows the favourite_added toast instead of
                    // the generic one.
                    Twitter.getApiClient().getFavoriteService().create(statusId, false, new com.twitter.sdk.android.core.Callback<Tweet>() {
                        @Override
                        public void success(Result<Tweet> result) {
                            Toast.makeText(
                                    getBaseContext(),
                                    getString(R.string.favourite_added),
                                    Toast.LENGTH_LONG)
                                    .show();
                        }

                        @Override
                        public void failure(TwitterException exception) {
                        }
                    });
                } else {
                    Toast.makeText(getBaseContext(),
                            getString(R.string.login_to_twitter),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void imageOnClick(String imageUrl) {

            }


        });


    }

    // -- TWITTER - ACTION
    private void setTwitterActionListener() {

        // Posts the status as a new tweet, not a reply; the in-reply-to id and the other optional
        // parameters are null.
        fragmentInteractivoCard.setOnTweetActionListener(new ShowTweetActionFragment.OnTweetActionListener() {
            @Override
            public void OnTweetAction(String status, String mediaId) {

                TwitterSession session = Twitter.getSessionManager().getActiveSession();

                if (session != null) {
                    Twitter.getApiClient().getStatusesService().update(status, null, null, null, null, null, null, null, null, new com.twitter.sdk.android.core.Callback<Tweet>() {
                        @Override
                        public void success(Result<Tweet> result) {
                            Toast.makeText(
                                    getBaseContext(),
                                    getString(R.string.twitter_success),
                                    Toast.LENGTH_LONG
                            )
                                    .show();
                        }

                        @Override
                        public void failure(TwitterException exception) {

                        }
                    });

                } else {
                    Toast.makeText(getBaseContext(),
                            getString(R.string.login_to_twitter),
                            Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void OnImageClick(String url) {

            }
        });

    }

    // -- VIDEO
    private void setUpVideoSelectedListener() {

        // Plays only when the item's "data" object has a "video" key and its "type" equals
        // "video"; a missing "data" or "type" throws JSONException, which is logged.
        fragmentInteractivoCard.setOnUserVideoSelectedAllDataListener(new ShowVideoFragment.OnVideoSelectedAllDataListener() {
            @Override
            public void OnUserVideoSelectedAllData(JSONObject data) {
                JSONObject dataObj;
                try {
                    dataObj = data.getJSONObject("data");
                    if (dataObj.has("video") && dataObj.getString("type").equals("video")) {
                        String urlVideo = dataObj.getString("video");

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlVideo));
                        intent.setDataAndType(
                                Uri.parse(urlVideo),
                                "video/*"
                        );
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // -- POST
    private void setUpPostSelectedListener() {
        // No-op: selecting a post card does nothing in this screen.
        fragmentInteractivoCard.setOnPostSelectedListener(new ShowPostFragment.OnPostSelectedListener() {
            @Override
            public void OnPostSelected(JSONObject item) {

            }
        });
    }

    // -- IMAGE
    private void setUpImageSelectedDataListener() {
        // Both image-selection callbacks are no-ops.
        fragmentInteractivoCard.setOnImageSelectedAllDataListener(new ShowImageFragment.OnImageSelectedAllDataListener() {
            @Override
            public void OnImageSelectedAllDataListener(ShImg frag_data) {

            }

            @Override
            public void OnImageSelectedAllDataListener(ShImg frag_data, View v) {
            }

        });

    }

    private void setUpLikeListener() {
        // Accepts every like by returning true.
        fragmentInteractivoCard.setOnLikeEvent(new FragmentInteractivoCard.OnLikeEvent() {
            @Override
            public boolean OnLike() {
                // TODO: Validate like
                return true;
            }
        });
    }

    private void setUpDeeplinkToActionListener() {
        // Dispatches on the deep link model's type; a null link string, model or type is ignored,
        // and unknown types use the default handler.
        fragmentInteractivoCard.setDeepLinkCallToActionListener(new DeeplinkViewModel.DataListener() {
            @Override
            public void onCallToAction(String deeplink, DeepLink dLink, String title, String detail) {
                if (dLink != null && dLink.type != null && deeplink != null){
                    switch (dLink.type) {
                        case "video":
                            launchVideoDeeplink(deeplink, title);
                            break;
                        case "external":
                            launchExternalDeeplink(deeplink);
                            break;
                        case "url":
                            launchURLDeeplink(deeplink);
                            break;
                        default:
                            launchDefaultDeeplink(deeplink);
                            break;
                    }
                }
            }
        });
    }

    private void setUpVoteSMSListener() {
        // Uses only the first recipient and first message, so both lists must be non-empty.
        fragmentInteractivoCard.setOnVoteSMSListener(new ShowPoll2Fragment.OnVoteSMSListener() {
            @Override
            public void OnVote(List<String> to, List<String> text) {
                Toast.makeText(InteractiveActivity.this, "SMS TO: " + to.get(0), Toast.LENGTH_LONG).show();

                Log.d("SMS_SEND", "MiTelefe.InteractiveActivity");

                //Send sms
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);  // it's not ACTION_SEND
                // An "sms:" URI with ACTION_SENDTO opens a messaging app with the recipient and
                // body prefilled; the user still sends the message.
                smsIntent.setData(Uri.parse("sms:" + to.get(0)));
                smsIntent.putExtra("sms_body", text.get(0));

                // Without an app that can handle the intent, nothing is started, which avoids
                // ActivityNotFoundException.
                if (smsIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(smsIntent);
                }
            }
        });
    }

    //</editor-fold>

    //<editor-fold desc="DEEPLINK TO ACTION">
    private void launchVideoDeeplink(String deeplink, String title) {
        // The id is the text after the first "video/". For example, "x/video/abc" splits into
        // ["x/", "abc"], giving "abc". A link without "video/", or one ending with it, yields a
        // single element because split drops trailing empty strings. Such a link opens nothing.
        String[] strings = deeplink.split("video/");
        if (strings.length < 2) {
            return;
        }

        // The player takes a list and a start index; here it is a one-item list starting at 0.
        List<Video> mItems = new ArrayList<>();

        Video video = new Video();
        // The same id is used both as the permalink and as the HLS source.
        video.setPermaLink(strings[1]);
        video.setHLS(strings[1]);
        video.setTitulo(title);
        mItems.add(video);

        Intent intent = VideoPlayerActivity.getLaunchIntent
                (getBaseContext(), mItems, 0, "Deep Link",
                        "Home", null);

        startActivity(intent);
    }

    private void launchExternalDeeplink(String deeplink){
        // Takes the text after the first "external/"; for example, "x/external/abc" yields "abc",
        // which Util resolves to an activity.
        String[] strings = deeplink.split("external/");
        String externalLink = strings[1];

        Util.openActivityFromActionCategory(this, externalLink);
    }

    private void launchURLDeeplink(String deeplink) {

        // Opens the whole deeplink in a Custom Tab with the brand toolbar color and the back
        // drawable as its close icon.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back);
        builder.setToolbarColor(getResources().getColor(R.color.black_telefe));
        builder.setCloseButtonIcon(bitmap);

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(deeplink));

    }

    private void launchDefaultDeeplink(String deeplink) {
        // Unlike the external case, the whole link is passed unchanged to Util; empty links are
        // ignored.
        if (deeplink != null && !deeplink.isEmpty()) {
            Util.openActivityFromActionCategory(this, deeplink);
        }
    }
    //</editor-fold>

    @Override
    public void onClick(View v) {
        // Only the close button is registered here; it finishes the screen.
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
        }
    }

    @Override
    public void displayInteractiveDetails(JSONObject interactiveJson){
        // The view model passes optJSONObject(0), which is null when the first element is not an
        // object, so that case shows the empty message.
        if (interactiveJson == null) {
            openEmptyMessageActivity();
        } else {
            replaceInteractiveFragment(interactiveJson);
        }
    }
}
