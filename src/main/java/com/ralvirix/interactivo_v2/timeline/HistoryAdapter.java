/*
 * Turns a list of history items into RecyclerView rows. getItemViewType picks a row type from each
 * item's event and data class, and onCreateViewHolder inflates a video, post or empty layout for
 * that type. onBindViewHolder hands the item to the holder's view model and then makes this
 * adapter that view model's listener. Clicks come back through the DataListener methods and go on
 * to the Callback given by setCallback. The context and atcode must be set before rows are
 * created, because each holder copies them when it is built.
 */
package com.ralvirix.interactivo_v2.timeline;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.common.model.PostModel;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.common.model.youtube.YoutubeModel;
import com.ralvirix.core.models.UserData;
import com.ralvirix.interactivo_v2.Callback;
import com.ralvirix.interactivo_v2.R;
import com.ralvirix.interactivo_v2.callbacks.FeaturedItemCallback;
import com.ralvirix.interactivo_v2.callbacks.PollVoteSMSListener;
import com.ralvirix.interactivo_v2.callbacks.TweetActionCallback;
import com.ralvirix.interactivo_v2.viewModel.audio.AudioViewModel;
import com.ralvirix.interactivo_v2.viewModel.post.PostViewModel;
import com.ralvirix.interactivo_v2.viewModel.video.VideoViewModel;
import com.ralvirix.mitelefe.databinding.ItemHistoryEmptyBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryPostBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryVideoBinding;

import java.util.ArrayList;

/**
 * Rows of the timeline, typed by event: 0 text, 1 image, 2 YouTube, 3 audio, 4 post, 11 video,
 * -1 anything else. Here videos and posts get their rows and the other types an empty one;
 * subclasses give rows to more types. Every click of a row goes to the Callback.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryAdapterViewHolder>
        implements AudioViewModel.DataListener, VideoViewModel.DataListener, PostViewModel.DataListener {

    /**
     * These numbers are the row types RecyclerView keys its view pools on; a type without a layout
     * of its own here still gets the empty row from onCreateViewHolder.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_YOUTUBE = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_POST = 4;
    public static final int TYPE_VIDEO = 11;
    public static final int TYPE_EMPTY = -1;

    /**
     * Read by onCreateViewHolder and copied into each new video or post holder, so a later change
     * reaches only holders made afterwards.
     */
    protected Context context;
    protected String atcode;
    /**
     * setHistory keeps the caller's list itself, so changes the caller makes to that list show
     * here once it calls a notify method.
     */
    protected ArrayList<HistoryItem> lstHistory = new ArrayList<>();
    protected Callback mCallback;
    protected TweetActionCallback mTweetCallback;
    protected FeaturedItemCallback mFeaturedItemCallback;
    protected PollVoteSMSListener mPollVoteSMSListener;

    @Override
    public int getItemViewType(int position) {
        HistoryItem item = lstHistory.get(position);
        // A missing event counts as an empty string, so it reaches the default branch and gets
        // TYPE_EMPTY instead of a NullPointerException from switching on null.
        String event = item.event != null ? item.event : "";
        switch (event) {
            case "sh_text_command":
                return TYPE_TEXT;
            case "sh_img":
                return TYPE_IMAGE;
            case "sh_media_audio":
                return TYPE_AUDIO;
            case "sh_post":
                return TYPE_POST;
            case "sh_media":
                // sh_media carries either kind of media, and the class Gson built for data
                // decides: data parsed as VideoModel gives 11, and data of any class other than
                // these two gives -1.
                if (item.data instanceof YoutubeModel) {
                    return TYPE_YOUTUBE;
                }
                return item.data instanceof VideoModel ? TYPE_VIDEO : TYPE_EMPTY;
            // Events the view model still has models for, such as sh_tweet_action, sh_poll2 or
            // sh_featured_item, land here and show the empty row unless a subclass overrides this
            // method.
            default:
                return TYPE_EMPTY;
        }
    }

    @Override
    public HistoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only video and post have layouts here; text, image, YouTube, audio and every other type
        // fall through to the empty layout with a base holder whose bindRepository does nothing.
        if (viewType == TYPE_VIDEO) {
            // attachToParent is false because RecyclerView adds the row to the list itself.
            ItemHistoryVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_video, parent, false);
            return new VideoHistoryViewHolder(binding, context, atcode);
        } else if (viewType == TYPE_POST) {
            ItemHistoryPostBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_post, parent, false);
            return new PostHistoryViewHolder(binding, context, atcode);
        }
        ItemHistoryEmptyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_empty, parent, false);
        return new HistoryAdapterViewHolder(binding);
    }

    /**
     * Binds the item, then points the row's view model at this adapter.
     */
    @Override
    public void onBindViewHolder(HistoryAdapterViewHolder holder, int position) {
        // Binding comes first because video and post holders create their view model on their
        // first bind, so the listener is set on the model the row now shows.
        holder.bindRepository(lstHistory.get(position));
        // Repeated on every bind, so a view model reused for a new item still reports its clicks
        // to this adapter.
        if (holder.binding instanceof ItemHistoryVideoBinding && ((ItemHistoryVideoBinding) holder.binding).getViewModel() != null) {
            ((ItemHistoryVideoBinding) holder.binding).getViewModel().setDataListener(this);
        }
        if (holder.binding instanceof ItemHistoryPostBinding && ((ItemHistoryPostBinding) holder.binding).getViewModel() != null) {
            ((ItemHistoryPostBinding) holder.binding).getViewModel().setDataListener(this);
        }
        // Applies the new values at once instead of on the next frame, so the row is measured with
        // its current item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return lstHistory.size();
    }

    public void setHistory(ArrayList<HistoryItem> history) {
        // A null list becomes an empty one, so getItemCount and getItemViewType never meet null.
        // Nothing is redrawn here; the caller must call notifyDataSetChanged.
        lstHistory = history != null ? history : new ArrayList<HistoryItem>();
    }

    public void setAtcode(String atcode) {
        this.atcode = atcode;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Clicks that arrive while no callback is set are dropped by the null checks below.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setCallbackTweetAction(TweetActionCallback callback) {
        mTweetCallback = callback;
    }

    public void setCallbackFeaturedItem(FeaturedItemCallback callback) {
        mFeaturedItemCallback = callback;
    }

    public void setPollVoteSMSListener(PollVoteSMSListener pollVoteSMSListener) {
        mPollVoteSMSListener = pollVoteSMSListener;
    }

    @Override
    public void onClickInfoUser(View view, UserData userData) {
        if (mCallback != null) {
            mCallback.onClickInfoUser(view, userData);
        }
    }

    @Override
    public void onClickPost(View view, HistoryItem<PostModel> historyItem) {
        if (mCallback != null) {
            mCallback.onClickPost(view, historyItem);
        }
    }

    @Override
    public void onClickVideo(View view, HistoryItem<VideoModel> historyItem) {
        if (mCallback != null) {
            mCallback.onClickVideo(view, historyItem);
        }
    }

    @Override
    public void onPlayAudio(View view, String id) {
        if (mCallback != null) {
            mCallback.onPlayAudio(view, id);
        }
    }

    @Override
    public void onPauseAudio(View view, String id) {
        if (mCallback != null) {
            mCallback.onPauseAudio(view, id);
        }
    }

    /**
     * A row; this one shows nothing of its item.
     */
    public static class HistoryAdapterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding of the row's layout; onBindViewHolder tells video and post rows
         * apart by its class.
         */
        public ViewDataBinding binding;
        /**
         * Set by the subclass constructors from the adapter's values at creation time and passed
         * on to each view model they make.
         */
        protected Context context;
        protected String atcode;

        public HistoryAdapterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called from onBindViewHolder before the listener is set and before pending bindings run.
         */
        public void bindRepository(HistoryItem historyItem) {
        }
    }

    /**
     * A reused row keeps its view model and only gets the new item.
     */
    public static class VideoHistoryViewHolder extends HistoryAdapterViewHolder {

        public VideoHistoryViewHolder(ViewDataBinding binding, Context context, String atcode) {
            super(binding);
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            // The cast holds because onCreateViewHolder builds this holder only with the video
            // layout.
            ItemHistoryVideoBinding videoBinding = (ItemHistoryVideoBinding) binding;
            // A fresh row has no view model yet, so this is where it is created, using the context
            // and atcode copied when the holder was made.
            if (videoBinding.getViewModel() == null) {
                videoBinding.setViewModel(new VideoViewModel(historyItem, context, atcode));
            } else {
                videoBinding.getViewModel().setModel(historyItem, context, atcode);
            }
        }
    }

    /**
     * Works like the video row, with the post layout and PostViewModel: the view model is made on
     * the first bind and given each later item through setModel.
     */
    public static class PostHistoryViewHolder extends HistoryAdapterViewHolder {

        public PostHistoryViewHolder(ViewDataBinding binding, Context context, String atcode) {
            super(binding);
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            // The cast holds because this holder is only built with the post layout.
            ItemHistoryPostBinding postBinding = (ItemHistoryPostBinding) binding;
            if (postBinding.getViewModel() == null) {
                postBinding.setViewModel(new PostViewModel(historyItem, context, atcode));
            } else {
                postBinding.getViewModel().setModel(historyItem, context, atcode);
            }
        }
    }
}
