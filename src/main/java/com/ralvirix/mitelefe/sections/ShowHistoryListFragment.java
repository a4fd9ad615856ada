/*
 * Adapts the shared interactive history list to one tab: it turns a tab model into fragment
 * arguments, ties a socket connection keyed by the atcode to the fragment lifecycle, and routes
 * card actions to app features. onCreate reads the atcode back from the arguments. onResume builds
 * the share link, registers the "Subscribed" and "SocketAlive" receivers, starts the socket under
 * the "Tab" key and installs the card listeners. A "Subscribed" event runs a time sync, and each
 * "SocketAlive" event installs the listeners again. onPause removes the two stored receivers and
 * onStop stops the "Tab" connection, while card actions become shares, Twitter calls, video
 * launches, deep link navigation and SMS votes.
 */
package com.ralvirix.mitelefe.sections;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.util.Log;
import android.view.View;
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
import com.ralvirix.mitelefe.IBaseFragment;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.socketIO.SocketSingleton;
import com.ralvirix.socketIO.SyncTime;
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

/**
 * Implements ILayoutListener so the base list asks this fragment, through getLayout and
 * getAdapterLayout, which layout to use for each card.
 */
public class ShowHistoryListFragment extends com.ralvirix.interactivo.ShowHistoryListFragment implements IBaseFragment, FragmentInteractivoCard.ILayoutListener {
    /**
     * Key under which newInstance stores the Parcels-wrapped section model.
     */
    public static final String ARG_SECTION = "ARG_SECTION";
    /**
     * Set in onCreate from the "atcode" argument. It is the key passed to every
     * SocketSingleton.getInstance call, so the resume, pause and stop steps all reach the same
     * socket instance.
     */
    private String atcodeName;
    private String shareLink; // Should be initialize by send the right parameters to loadAtcodeInfo()
    /** The socket receivers set on resume; onPause removes them. */
    private SocketSingleton.EventReceivedCallback subscribedReceiver;
    private SocketSingleton.EventReceivedCallback aliveReceiver;
    /**
     * Stores the wrapped section and also copies each of its fields under its own plain key.
     * "hasLike" is set to true for every section. Of these keys, onCreate here reads back only
     * "atcode".
     */
    public static ShowHistoryListFragment newInstance(TabShowHistoryListPresentationModel section, String shareLink){
            ShowHistoryListFragment fragment = new ShowHistoryListFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_SECTION, Parcels.wrap(section));

            String atcode = section.getAtcode();
            int pageSize = section.getPageSize();
            ArrayList<String> tags = section.getTags();
            String room = section.getRoom();
            boolean showBanner = section.isShowBanner();
            String[] events = section.getEvents();
            args.putString("atcode", atcode);
            args.putInt("pageSize", pageSize);
            args.putStringArrayList("tags", tags);
            args.putString("room", room);
            args.putBoolean("hasLike", true);
            args.putString("shareLink", shareLink);
            args.putBoolean("showBanner", showBanner);
            args.putStringArray("events", events);
            fragment.setArguments(args);
            return fragment;
        }
    /**
     * Request code used by both launch paths in playYoutubeVideo.
     */
    public static final int REQ_START_STANDALONE_PLAYER = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle built by newInstance, since getArguments returns null for a
        // fragment that was given no arguments.
        atcodeName = getArguments().getString("atcode");

        // Registers this fragment as the source of per-card layouts that the base list consults.
        setLayoutListener(this);

    }
    /**
     * Runs on every onResume, so the share link and both socket receivers are rebuilt each time
     * the fragment comes back to the foreground.
     */
    public void loadAtcodeInfo(String atcodeName){
        // Replaces each literal "${atcode}" in the share_link string with the atcode, so a
        // template like ".../${atcode}/..." with atcode "abc" becomes ".../abc/...".
        shareLink = getString(R.string.share_link).replace("${atcode}",atcodeName);
        connectToSocket(atcodeName);

    }
    /**
     * All three calls go through getInstance(atcode), so they act on the instance for this atcode.
     * Both receivers are registered before start is called.
     */
    private void connectToSocket(final String atcode) {
        SocketSingleton.getInstance(atcode)
                .setEventReceiver("Subscribed",subscribedReceiver = new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String eventJson) {
                        SocketSingleton.getInstance(atcode)
                                .Sync(getContext(),new SyncTime.SyncFinishedListener() {
                                    @Override
                                    public void OnSyncFinished() {
                                    }
                                });
                    }
                });
        SocketSingleton.getInstance(atcode)
                .setEventReceiver("SocketAlive",aliveReceiver = new SocketSingleton.EventReceivedCallback() {
                    @Override
                    public void onEventReceived(String eventJson) {
                        // Installs a fresh set of card listeners on each alive event, replacing
                        // the ones set on resume.
                        setupListenerInteractivo();
                    }
                });
        SocketSingleton.getInstance(atcode)
                .start("Tab", getResources().getString(R.string.iamat_api_host), IamatServerApi.getInstance().getCookieString(),"userAgent");
    }

    /**
     * Left empty: this fragment gets its section from the arguments set in newInstance.
     */
    @Override
    public void setSection(TabPresentationModel section) {
    }

    @Override
    public void sendToAnalytics(TabPresentationModel section) {
        // For example, section slug "shows" and slug "novela" produce "shows/novela".
        String slug = section.getSectionSlug() + "/" +  section.getSlug();
        MiTelefeApplication.sendAnalyticsAndCommscore(slug);
    }
    /**
     * Set all the interactive card listeners on this fragment
     */
    private void setupListenerInteractivo(){
        setActionFragmentCardListener(new FragmentInteractivoCard.IActionFragmentCardListener() {
            @Override
            public void onLike(View view, String ID) {

            }

            @Override
            public void onDislike(View view, String ID) {

            }

            @Override
            public void onShare(View view, String ID) {
                Context context =  getActivity();
                // Shares only while the fragment is attached to an activity, using the shareLink
                // that loadAtcodeInfo built.
                if(context!=null) {
                    Util.shareUrl(shareLink, ID, atcodeName, context);
                }
            }

            @Override
            public void onDenuncia(View view, String ID) {

            }
        });

        // Only the three-argument overload reacts; the two-argument one does nothing.
        setOnVideoSelectedListener(new ShowYoutubeFragment.OnVideoSelectedListener() {
            @Override
            public void OnYoutubeSelected(String text, String url) {

            }

            @Override
            public void OnYoutubeSelected(String caption, String url, String historyID) {
                // The url is passed on as the YouTube video id.
                playYoutubeVideo(url);
            }
        });
        setTwitterInteractor(new ShowFeaturedItemFragment.TwitterInteractor() {
            @Override
            public void replyRequested(Long statusId, final String status) {

                // Each Twitter action first needs an active session; without one it shows a login
                // toast and makes no API call.
                TwitterSession session = Twitter.getSessionManager()
                        .getActiveSession();
                if (session !=null) {
                    // Passing statusId as the in-reply-to id makes this post a reply; the other
                    // optional parameters stay null.
                    Twitter.getApiClient().getStatusesService()
                            .update(status, statusId,
                                    null, null, null, null,
                                    null, null,
                                    new Callback<Tweet>() {
                                        @Override
                                        public void success(Result<Tweet> result) {
                                            Toast.makeText(getContext(),"Se ha enviado con éxito!",Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void failure(TwitterException e) {

                                            // A failure is only logged, so the user sees no
                                            // message.
                                            Log.e("interactivo", "reply", e);
                                        }
                                    });
                } else {
                    Toast.makeText(getContext(),"Debe iniciar sesion con twitter para interactuar.",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void retweetRequested(Long statusId) {
                TwitterSession session = Twitter.getSessionManager()
                        .getActiveSession();
                if (session !=null) {
                    Twitter.getApiClient().getStatusesService()
                            .retweet(statusId, false, new Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {
                                    Toast.makeText(getContext(),"Se ha enviado con éxito!",Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void failure(TwitterException e) {
                                    Log.e("interactivo", "retweet", e);
                                }
                            });
                } else {
                    Toast.makeText(getContext(),"Debe iniciar sesion con twitter para interactuar.",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void favRequested(Long statusId) {
                TwitterSession session = Twitter.getSessionManager()
                        .getActiveSession();
                if (session !=null) {
                    Twitter.getApiClient().getFavoriteService()
                            .create(statusId, false, new Callback<Tweet>() {
                                @Override
                                public void success(Result<Tweet> result) {
                                    Toast.makeText(getContext(),"Agregado a Favorito!",Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void failure(TwitterException e) {
                                    Log.e("interactivo", "fav", e);
                                }
                            });
                } else {
                    Toast.makeText(getContext(),"Debe iniciar sesion con twitter para interactuar.",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void imageOnClick(String url) {

            }
        });

        setOnTweetActionListener(new ShowTweetActionFragment.OnTweetActionListener() {
            @Override
            public void OnTweetAction(String status, String tipo) {

                TwitterSession session = Twitter.getSessionManager()
                        .getActiveSession();
                if (session !=null) {
                    // Same update call with no reply id, so it posts a new tweet. The tipo
                    // argument is ignored.
                    Twitter.getApiClient().getStatusesService()
                            .update(status, null,
                                    null, null, null, null,
                                    null, null,
                                    new Callback<Tweet>() {
                                        @Override
                                        public void success(Result<Tweet> result) {
                                            Toast.makeText(getContext(),"Se ha enviado con éxito!",Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void failure(TwitterException e) {

                                            Log.e("interactivo", "reply", e);
                                        }
                                    });
                } else {
                    Toast.makeText(getContext(),"Debe iniciar sesion con twitter para interactuar.",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void OnImageClick(String url) {

            }
        });

        setOnUserVideoSelectedAllDataListener(new ShowVideoFragment.OnVideoSelectedAllDataListener() {
            @Override
            public void OnUserVideoSelectedAllData(JSONObject data) {
                Log.d("Intercativo", "User: " + data);
                try {
                    Log.d("Intercativo", data.getJSONObject("data").optString("type"));
                    // Opens a player only when the "data" object has a "video" key and its "type"
                    // is "video". A missing "data" object or "type" throws a JSONException, which
                    // is caught and printed below.
                    if (data.getJSONObject("data").has("video") && data.getJSONObject("data").getString("type").equals("video")) {
                        String video = data.getJSONObject("data").getString("video");
                        Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video));
                        videoIntent.setDataAndType(Uri.parse(video), "video/*");
                        startActivity(videoIntent);
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });

        setOnPostSelectedListener(new ShowPostFragment.OnPostSelectedListener() {
            @Override
            public void OnPostSelected(JSONObject historyItem) {
                Log.d("Intercativo", "POST: " + historyItem.toString());
            }
        });

        setOnImageSelectedAllDataListener(new ShowImageFragment.OnImageSelectedAllDataListener() {
            @Override
            public void OnImageSelectedAllDataListener(ShImg shImg) {
                Log.d("Intercativo", "IMAGE: " + shImg.data.base.getURL("medium"));
            }

            @Override
            public void OnImageSelectedAllDataListener(ShImg shImg,View view) {
                Log.d("Intercativo", "IMAGE: " + shImg.data.base.getURL("medium"));

            }
        });

        setOnLikeEvent(new FragmentInteractivoCard.OnLikeEvent() {
            @Override
            public boolean OnLike() {
                // Always returns true.
                return true;
            }
        });

        setDeepLinkCallToActionListener(new DeeplinkViewModel.DataListener() {
            // Chooses the action from dLink.type: "video", "external" and "url" each have a
            // branch. A null dLink or an unknown type falls through to opening the raw deeplink.
            @Override
            public void onCallToAction(String deeplink,DeepLink dLink, String caption, String historyId) {
                if(dLink != null && dLink.type.equals("video")) {
                    String[] str = deeplink.split("video/");
                    if (str.length < 2) {
                        return;
                    }
                    List<Video> mItems = new ArrayList<>();
                    Video video = new Video();
                    video.setPermaLink(str[1]);
                    // The same id string serves as both the permalink and the HLS value.
                    video.setHLS(str[1]);
                    video.setTitulo(caption);
                    mItems.add(video);
                    // Launches the player with a one-item list at index 0.
                    Intent videoActivityIntent = VideoPlayerActivity.getLaunchIntent(getContext(), mItems, 0, "Deep Link", "Home", null);
                    getContext().startActivity(videoActivityIntent);

                } else if(dLink != null && dLink.type.equals("external")) {
                    // The text after "external/" is parsed as a URI. A missing app handler is
                    // caught and printed, so the tap does nothing.
                    String[] str = deeplink.split("external/");
                    if (str.length < 2) {
                        return;
                    }
                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str[1]));
                    videoIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    try {
                        startActivity(videoIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if(dLink != null && dLink.type.equals("url")) {
                    // A "url" link opens the whole deeplink in a Custom Tab with a black toolbar
                    // and the back drawable as its close icon.
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.black_telefe));
                    Bitmap back = BitmapFactory.decodeResource(getResources(),
                            R.drawable.back);
                    builder.setCloseButtonIcon(back);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(getActivity(),Uri.parse(deeplink));
                } else if(deeplink != null && !deeplink.isEmpty()){
                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                    videoIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(videoIntent);
                }

            }


        });

        setOnVoteSMSListener(new ShowPoll2Fragment.OnVoteSMSListener() {
            @Override
            public void OnVote(List<String> numbers, List<String> bodies) {
                Log.d("SMS_SEND","MiTelefe.ShowHistoryListFragment");
                final Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("sms:"+numbers.get(0)));
                smsIntent.putExtra("sms_body",bodies.get(0));
                // Starts the SMS app only if some activity can handle the sms: intent.
                if(smsIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(smsIntent);
                }
            }
        });
    }
    /**
     * Uses the standalone player when the YouTube API service is available, starting at 0 ms with
     * autoplay on and lightbox off. Otherwise it opens the web watch page, with the id as its v
     * parameter.
     */
    protected void playYoutubeVideo(String id) {
        // Any result other than SUCCESS sends playback to the web page.
        Boolean isServiceAvailable = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext()).equals(YouTubeInitializationResult.SUCCESS);

        if (isServiceAvailable) {
            Intent intent = YouTubeStandalonePlayer.createVideoIntent(getActivity(),
                    getString(R.string.google_api_key), id,
                    0,
                    true, false);

            startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
        } else {
            Intent lIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
            startActivityForResult(lIntent, REQ_START_STANDALONE_PLAYER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before setupListenerInteractivo so that shareLink is set before the share callback
        // can use it.
        loadAtcodeInfo(atcodeName);
        setupListenerInteractivo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same receiver objects that connectToSocket stored. The socket itself keeps
        // running until onStop.
        SocketSingleton.getInstance(atcodeName).removeEventReceiver("Subscribed", subscribedReceiver);
        SocketSingleton.getInstance(atcodeName).removeEventReceiver("SocketAlive", aliveReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the connection started under the same "Tab" key.
        SocketSingleton.getInstance(atcodeName).stop("Tab");
    }

    @Override
    public int getLayout(String atcode, JSONObject cardModel) {
        // For atcodes that Util.isLavozAtCode accepts, the layout depends on the card model; every
        // other atcode uses the base default layout.
        return Util.isLavozAtCode(atcode,getContext()) ? Util.getLavozLayout(cardModel) : getLayout();
    }

    @Nullable
    @Override
    public AdapterAssetProvider getAdapterLayout(String atcode, JSONObject cardModel) {
        // Only accepted atcodes get a provider: white for the three colors and the poll status
        // text, and the card's progress style for both style slots. All other atcodes get null.
        return Util.isLavozAtCode(atcode,getContext()) ? new AdapterAssetProvider.AdapterAssetBuilder(Util.getAdapterLayout(cardModel), R.color.white, R.color.white,
                R.color.white,  Util.getProgressStyle(cardModel),  Util.getProgressStyle(cardModel)).setPollStatusTextColor(R.color.white).build() : null;
    }
}
