/*
 * Builds one history card from the item JSON, which is passed as a string argument. onCreateView
 * picks the plain or dislike layout, fills the likes view model, header, comment count, report and
 * share buttons, and binds deep-link or Instagram content straight into the content frame.
 * onViewCreated then adds a content fragment chosen by the item's event, unless the frame already
 * holds one or a deep link was bound. Each listener setter stores its listener and pushes it to
 * the current content. onViewCreated also does this, so listeners set before or after the content
 * exists both arrive. Like, dislike, report and share end at the action listener with the item's
 * id.
 */
package com.ralvirix.interactivo;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvirix.common.model.InstagramModel;
import com.ralvirix.interactivo.databinding.FragmentInteractivoCardBinding;
import com.ralvirix.interactivo.databinding.FragmentInteractivoCardDislikeBinding;
import com.ralvirix.interactivo.databinding.FragmentShowInstagramBinding;
import com.ralvirix.interactivo.deeplink.DeeplinkViewModel;
import com.ralvirix.interactivo.iFrame.ShowIFrameFragment;
import com.ralvirix.interactivo.image.ShowImageFragment;
import com.ralvirix.interactivo.polls.ShowPoll2Fragment;
import com.ralvirix.interactivo.polls.models.Poll2Factory;
import com.ralvirix.interactivo.post.ShowPostFragment;
import com.ralvirix.interactivo.textmessage.ShowTextFragment;
import com.ralvirix.interactivo.viewModel.LikesViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The card of one history item: kind and time, the item's content chosen by its event, likes (and
 * dislikes when the item shows that button), share, report and comments. The content is a child
 * fragment, or for deep links and Instagram posts a bound view. A layout set with setLayout is the
 * content's layout, the asset provider skins a poll's options. Listeners set on the card reach the
 * content, also after it is shown.
 */
public class FragmentInteractivoCard extends BaseFragment implements LikesViewModel.DataListener {

    /**
     * Bundle keys for newInstance's arguments. The item travels as JSON text and is parsed again
     * in onCreate, so it survives re-creation of the fragment.
     */
    private static final String ARG_ATCODE = "atcode";
    private static final String ARG_HAS_COMMENTS = "hasComments";
    private static final String ARG_ITEM = "historyItem";
    private static final String ARG_HAS_LIKES = "hasLikes";

    private String atcode;
    private boolean hasComments;
    private boolean hasLikes;
    private JSONObject historyItem;
    /**
     * The item's "id", or "" when it has none. It is the likes parent, the ${id} of the share URL
     * and the id in every action callback.
     */
    private String historyId;
    /**
     * Never null, because setShareLinkMultiAtcode maps null to "". An empty value means the card
     * cannot be shared.
     */
    private String shareLink = "";

    private LikesViewModel likesViewModel;
    /**
     * Set only for a "sh_card_deeplink" item, in showBoundContent. A non-null value also keeps
     * onViewCreated from adding a content fragment.
     */
    private DeeplinkViewModel deeplinkViewModel;
    /**
     * The child fragment in the content frame, either found again after a restore or made by
     * createContent. It is null for bound content and for events with no fragment.
     */
    private Fragment content;

    private IActionFragmentCardListener actionListener;
    private OnLikeEvent onLikeEvent;
    /**
     * The content listeners are held here until content exists. applyListeners passes each one
     * only to the content type that takes it.
     */
    private ShowYoutubeFragment.OnVideoSelectedListener onVideoSelectedListener;
    private ShowFeaturedItemFragment.TwitterInteractor twitterInteractor;
    private ShowTweetActionFragment.OnTweetActionListener onTweetActionListener;
    private ShowVideoFragment.OnVideoSelectedAllDataListener onUserVideoSelectedAllDataListener;
    private ShowPostFragment.OnPostSelectedListener onPostSelectedListener;
    private ShowImageFragment.OnImageSelectedAllDataListener onImageSelectedAllDataListener;
    private DeeplinkViewModel.DataListener deepLinkCallToActionListener;
    private ShowPoll2Fragment.OnVoteSMSListener onVoteSMSListener;

    /**
     * historyItem must not be null, since it is stored through its toString.
     */
    public static FragmentInteractivoCard newInstance(String atcode, boolean hasComments, JSONObject historyItem, boolean hasLikes) {
        FragmentInteractivoCard fragment = new FragmentInteractivoCard();
        Bundle args = new Bundle();
        args.putString(ARG_ATCODE, atcode);
        args.putBoolean(ARG_HAS_COMMENTS, hasComments);
        args.putString(ARG_ITEM, historyItem.toString());
        args.putBoolean(ARG_HAS_LIKES, hasLikes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        atcode = getArguments().getString(ARG_ATCODE);
        hasComments = getArguments().getBoolean(ARG_HAS_COMMENTS);
        hasLikes = getArguments().getBoolean(ARG_HAS_LIKES);
        // Unparseable argument text falls back to an empty item. That item shows as a text-type
        // card with no content, because every event switch sends "" to its default.
        try {
            historyItem = new JSONObject(getArguments().getString(ARG_ITEM));
        } catch (JSONException e) {
            historyItem = new JSONObject();
        }
        historyId = historyItem.optString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dislike layout is used only when this list allows likes and the item asks for the
        // dislike button. The binding class it produces decides the casts below.
        boolean dislikes = hasLikes && historyItem.optBoolean("showBtnDislike");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                dislikes ? R.layout.fragment_interactivo_card_dislike : R.layout.fragment_interactivo_card, container, false);

        likesViewModel = new LikesViewModel(getContext(), atcode, this);
        likesViewModel.setParentId(historyId);
        likesViewModel.allowLikes.set(hasLikes);
        // The view model is told whether setLayout gave a nonzero layout id.
        likesViewModel.setCustomLayoutAvailable(getLayout() != 0);
        // Counts and the user's own state come from the item's "like" and "dislike" objects. When
        // an object is absent, the view model keeps its starting values.
        JSONObject like = historyItem.optJSONObject("like");
        if (like != null) {
            likesViewModel.setCantLikes(like.optInt("count"));
            likesViewModel.isLike.set(like.optBoolean("me"));
        }
        JSONObject dislike = historyItem.optJSONObject("dislike");
        if (dislike != null) {
            likesViewModel.setCantDislikes(dislike.optInt("count"));
            likesViewModel.isDislike.set(dislike.optBoolean("me"));
        }
        binding.setVariable(BR.likesViewModel, likesViewModel);

        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.item_type)).setText(getTypeLabel(historyItem.optString("event")));
        // time is epoch milliseconds. A value of 0 or a missing time leaves the label blank;
        // otherwise it shows as 24-hour HH:mm in the device's time zone.
        long time = historyItem.optLong("time");
        ((TextView) root.findViewById(R.id.item_time)).setText(time > 0 ? new SimpleDateFormat("HH:mm").format(new Date(time)) : "");
        // The premium label is hidden on every card.
        root.findViewById(R.id.lbl_premium).setVisibility(View.GONE);
        View infoUser;
        View share;
        // The two generated binding classes share no type for these views, so each is read through
        // its own class.
        if (binding instanceof FragmentInteractivoCardDislikeBinding) {
            infoUser = ((FragmentInteractivoCardDislikeBinding) binding).infoUser;
            share = ((FragmentInteractivoCardDislikeBinding) binding).fabShare;
        } else {
            infoUser = ((FragmentInteractivoCardBinding) binding).infoUser;
            share = ((FragmentInteractivoCardBinding) binding).fabShare;
        }
        // User info is shown only when the item sets "showInfoUser".
        infoUser.setVisibility(historyItem.optBoolean("showInfoUser") ? View.VISIBLE : View.GONE);
        // The comment label and its count both follow hasComments. The count is the item's
        // "comments", or 0 when that is missing.
        root.findViewById(R.id.tvComment).setVisibility(hasComments ? View.VISIBLE : View.GONE);
        TextView commentCount = (TextView) root.findViewById(R.id.tvCommentCount);
        commentCount.setText(String.valueOf(historyItem.optInt("comments")));
        commentCount.setVisibility(hasComments ? View.VISIBLE : View.GONE);

        View report = root.findViewById(R.id.btn_denuncia);
        report.setVisibility(historyItem.optBoolean("showBtnDenuncia") ? View.VISIBLE : View.GONE);
        // actionListener is read at click time, so a listener set after the view was built is
        // still used.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDenuncia(v, historyId);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onShare(v, historyId);
                }
            }
        });

        // Bound content is placed here, before onViewCreated, so deeplinkViewModel is already set
        // when onViewCreated decides whether to add a content fragment.
        showBoundContent(inflater, (ViewGroup) root.findViewById(R.id.content_frame_interactivo));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After re-creation the child fragment manager restores the content fragment into this
        // frame. Reusing it keeps a second copy from being added.
        content = getChildFragmentManager().findFragmentById(R.id.content_frame_interactivo);
        if (content == null && deeplinkViewModel == null) {
            content = createContent();
            if (content != null) {
                // replace rather than add, so the frame never holds more than one content
                // fragment.
                getChildFragmentManager().beginTransaction().replace(R.id.content_frame_interactivo, content).commit();
            }
        }
        // Runs after content is known, so listeners set before the view existed reach it now.
        applyListeners();
    }

    /**
     * The content fragment for the item's event, or null when the event has none.
     */
    private BaseFragment createContent() {
        // dataJson is the item's "data" object as text, or "" when it has none. The text, iframe
        // and poll fragments get only that, and the others get the whole item.
        String event = historyItem.optString("event");
        JSONObject data = historyItem.optJSONObject("data");
        String dataJson = data != null ? data.toString() : "";
        String itemJson = historyItem.toString();
        BaseFragment fragment;
        switch (event) {
            case "sh_text_command":
                fragment = ShowTextFragment.newInstance(dataJson, atcode);
                break;
            case "sh_iframe":
                fragment = ShowIFrameFragment.newInstance(atcode, dataJson);
                break;
            case "sh_img":
                fragment = ShowImageFragment.newInstance(itemJson);
                break;
            case "sh_featured_item":
                fragment = ShowFeaturedItemFragment.newInstance(itemJson);
                break;
            case "sh_media":
                // A "sh_media" item whose data type is "youtube" gets the YouTube fragment. Any
                // other or missing type gets the generic video fragment.
                fragment = data != null && "youtube".equals(data.optString("type"))
                        ? ShowYoutubeFragment.newInstance(itemJson) : ShowVideoFragment.newInstance(itemJson);
                break;
            case "sh_post":
                fragment = ShowPostFragment.newInstance(itemJson);
                break;
            case "sh_tweet_action":
                fragment = ShowTweetActionFragment.newInstance(itemJson);
                break;
            case "sh_poll2":
            case "poll_answered_response2":
            case "poll_final_response2":
                try {
                    // The selector receives the event and may throw on bad poll data. In that case
                    // the card has no content fragment.
                    fragment = ShowPoll2Fragment.poll2Selector(event, dataJson, atcode, new Poll2Factory(), getAdapterLayout());
                } catch (JSONException e) {
                    return null;
                }
                break;
            default:
                return null;
        }
        // The card's layout id goes on to the content. ShowFeaturedItemFragment, for one, treats 0
        // as its own default layout.
        fragment.setLayout(getLayout());
        // The adapter asset provider is passed on only when one was set, and the poll selector has
        // already received it.
        if (getAdapterLayout() != null) {
            fragment.setAdapterLayout(getAdapterLayout());
        }
        return fragment;
    }

    /**
     * Deep links and Instagram posts are bound views in the content frame.
     */
    private void showBoundContent(LayoutInflater inflater, ViewGroup frame) {
        String event = historyItem.optString("event");
        // The deep-link view model gets the listener known at this moment. applyListeners replaces
        // it when the listener is set later.
        if ("sh_card_deeplink".equals(event)) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_deeplink, frame, true);
            deeplinkViewModel = new DeeplinkViewModel(historyItem, deepLinkCallToActionListener);
            binding.setVariable(BR.viewModel, deeplinkViewModel);
        } else if ("sh_featured_instagram".equals(event)) {
            FragmentShowInstagramBinding binding = FragmentShowInstagramBinding.inflate(inflater, frame, true);
            JSONObject data = historyItem.optJSONObject("data");
            // Missing data is parsed as "{}", so post is never null and its fields are only empty.
            InstagramModel post = new Gson().fromJson(data != null ? data.toString() : "{}", InstagramModel.class);
            binding.tvUserName.setText(post.getUserName());
            binding.tvCaption.setText(post.getCaption());
            binding.tvPublishDate.setText(post.created_time);
            binding.tvCantLikes.setText(String.valueOf(post.getCantLikes()));
            binding.tvCantComments.setText(String.valueOf(post.getCantComments()));
            binding.iconPlay.setVisibility(post.isVideo() ? View.VISIBLE : View.GONE);
            binding.progress.setVisibility(View.GONE);
            ImageHelper.getImage(getContext(), post.getUserAvatar(), binding.ivAvatar, null);
            // The main image is loaded only when the post has one. The avatar is requested even
            // when its url is null.
            if (post.getImage() != null) {
                ImageHelper.getImage(getContext(), post.getImage().url, binding.shMainImage, null);
            }
        }
    }

    /**
     * Maps the event to the card's type label. Unknown and empty events show as text.
     */
    private int getTypeLabel(String event) {
        switch (event) {
            case "sh_img":
                return R.string.card_type_image;
            case "sh_media":
                return R.string.card_type_video;
            case "sh_poll2":
            case "poll_answered_response2":
            case "poll_final_response2":
                return R.string.card_type_poll;
            case "sh_post":
                return R.string.card_type_post;
            case "sh_featured_item":
            case "sh_tweet_action":
                return R.string.card_type_twitter;
            case "sh_featured_instagram":
                return R.string.card_type_instagram;
            case "sh_card_deeplink":
                return R.string.card_type_link;
            case "sh_iframe":
                return R.string.card_type_web;
            default:
                return R.string.card_type_text;
        }
    }

    /**
     * Hands the card's listeners to its content.
     */
    private void applyListeners() {
        // The deep-link view model exists only for deep-link items, and its listener may have been
        // null when it was built.
        if (deeplinkViewModel != null) {
            deeplinkViewModel.setDataListener(deepLinkCallToActionListener);
        }
        // Only the content's own type gets its listener. When content is null, as before
        // onViewCreated or for bound content, nothing is set.
        if (content instanceof ShowYoutubeFragment) {
            ((ShowYoutubeFragment) content).setOnVideoSelectedListener(onVideoSelectedListener);
        } else if (content instanceof ShowVideoFragment) {
            ((ShowVideoFragment) content).setOnUserVideoSelectedAllDataListener(onUserVideoSelectedAllDataListener);
        } else if (content instanceof ShowFeaturedItemFragment) {
            ((ShowFeaturedItemFragment) content).setTwitterInteractor(twitterInteractor);
        } else if (content instanceof ShowTweetActionFragment) {
            ((ShowTweetActionFragment) content).setOnTweetActionListener(onTweetActionListener);
        } else if (content instanceof ShowPostFragment) {
            ((ShowPostFragment) content).setOnPostSelectedListener(onPostSelectedListener);
        } else if (content instanceof ShowImageFragment) {
            ((ShowImageFragment) content).setOnImageSelectedAllDataListener(onImageSelectedAllDataListener);
        } else if (content instanceof ShowPoll2Fragment) {
            ((ShowPoll2Fragment) content).setOnVoteSMSListener(onVoteSMSListener);
        }
    }

    /**
     * Tells the action listener, unless the like event says no.
     */
    @Override
    public void onLikePress(View view, String id) {
        // A null onLikeEvent lets every like through. OnLike is asked only when an action listener
        // exists, because of the short-circuit.
        if (actionListener != null && (onLikeEvent == null || onLikeEvent.OnLike())) {
            actionListener.onLike(view, id);
        }
    }

    @Override
    public void onDislikePress(View view, String id) {
        // Dislikes have no veto and go straight to the action listener.
        if (actionListener != null) {
            actionListener.onDislike(view, id);
        }
    }

    /**
     * The share link of this item: ${atcode} and ${id} filled with the item's.
     */
    public void setShareLinkMultiAtcode(String shareLink) {
        this.shareLink = shareLink != null ? shareLink : "";
    }

    @Override
    public boolean canShareContent() {
        return !shareLink.isEmpty();
    }

    @Override
    public String getShareURL() {
        // Every ${atcode} and ${id} is replaced, and a null value becomes "". For example,
        // "s/${atcode}/${id}" with atcode "abc" and id "42" gives "s/abc/42".
        return shareLink.replace("${atcode}", atcode != null ? atcode : "").replace("${id}", historyId != null ? historyId : "");
    }

    /**
     * No push is needed here, because the action listener is read at the moment of each event.
     */
    public void setActionListener(IActionFragmentCardListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnLikeEvent(OnLikeEvent onLikeEvent) {
        this.onLikeEvent = onLikeEvent;
    }

    /**
     * Like the setters below, this stores the listener and hands it on at once in case content
     * already exists.
     */
    public void setOnVideoSelectedListener(ShowYoutubeFragment.OnVideoSelectedListener listener) {
        onVideoSelectedListener = listener;
        applyListeners();
    }

    public void setTwitterInteractor(ShowFeaturedItemFragment.TwitterInteractor interactor) {
        twitterInteractor = interactor;
        applyListeners();
    }

    public void setOnTweetActionListener(ShowTweetActionFragment.OnTweetActionListener listener) {
        onTweetActionListener = listener;
        applyListeners();
    }

    public void setOnUserVideoSelectedAllDataListener(ShowVideoFragment.OnVideoSelectedAllDataListener listener) {
        onUserVideoSelectedAllDataListener = listener;
        applyListeners();
    }

    public void setOnPostSelectedListener(ShowPostFragment.OnPostSelectedListener listener) {
        onPostSelectedListener = listener;
        applyListeners();
    }

    public void setOnImageSelectedAllDataListener(ShowImageFragment.OnImageSelectedAllDataListener listener) {
        onImageSelectedAllDataListener = listener;
        applyListeners();
    }

    public void setDeepLinkCallToActionListener(DeeplinkViewModel.DataListener listener) {
        deepLinkCallToActionListener = listener;
        applyListeners();
    }

    public void setOnVoteSMSListener(ShowPoll2Fragment.OnVoteSMSListener listener) {
        onVoteSMSListener = listener;
        applyListeners();
    }

    @Override
    public String getFragmentPageName() {
        return "FragmentInteractivoCard";
    }

    /**
     * Each call receives the tapped view and the card's item id.
     */
    public interface IActionFragmentCardListener {
        void onLike(View view, String id);

        void onDislike(View view, String id);

        void onShare(View view, String id);

        void onDenuncia(View view, String id);
    }

    /**
     * Asked before a like is passed on; false keeps it from the action listener.
     */
    public interface OnLikeEvent {
        boolean OnLike();
    }

    /**
     * Chooses a card's content layout and poll skin by its atcode and item.
     */
    public interface ILayoutListener {
        /**
         * getLayout returns a layout id, where 0 keeps the defaults. getAdapterLayout returns the
         * poll skin, where null keeps none.
         */
        int getLayout(String atcode, JSONObject cardModel);

        AdapterAssetProvider getAdapterLayout(String atcode, JSONObject cardModel);
    }
}
