/*
 * Builds chat-style rows for a history list on top of HistoryAdapter. onCreateViewHolder picks a
 * layout and holder from the view type and passes in the adapter's context and atcode.
 * onBindViewHolder runs the base binding, registers this adapter as data listener on the view
 * model the binding holds, then lets the holder bind the item. Each holder creates a view model on
 * its first bind and calls setModel on that same one afterwards, so recycled rows reuse their view
 * models. The id given to the constructor reaches the text, image, YouTube and audio view models
 * but not the video one.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.chats;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.interactivo_v2.Callback;
import com.ralvirix.interactivo_v2.callbacks.FeaturedItemCallback;
import com.ralvirix.interactivo_v2.callbacks.PollVoteSMSListener;
import com.ralvirix.interactivo_v2.callbacks.TweetActionCallback;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.interactivo_v2.timeline.HistoryAdapter;
import com.ralvirix.common.model.AudioModel;
import com.ralvirix.interactivo_v2.viewModel.image.ImageModel;
import com.ralvirix.common.model.TextModel;
import com.ralvirix.common.model.VideoModel;
import com.ralvirix.interactivo_v2.viewModel.video.VideoViewModel;
import com.ralvirix.common.model.youtube.YoutubeModel;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.ChatItemAudioBinding;
import com.ralvirix.mitelefe.databinding.ChatItemImageBinding;
import com.ralvirix.mitelefe.databinding.ChatItemTextBinding;
import com.ralvirix.mitelefe.databinding.ChatItemYoutubeBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryEmptyBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryPostBinding;
import com.ralvirix.mitelefe.databinding.ItemHistoryVideoBinding;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatAudioViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatImageViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatTextViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ChatYoutubeViewModel;

/**
 * Listens for YouTube and audio row events coming from the chat view models.
 */
public class ChatHistoryAdapter extends HistoryAdapter
        implements ChatYoutubeViewModel.DataListener, ChatAudioViewModel.DataListener {

    /**
     * Handed unchanged to the text, image, YouTube and audio view models on every bind.
     */
    private String treatAsSelfId;

    public ChatHistoryAdapter(final String treatAsSelfId) {
        this.treatAsSelfId = treatAsSelfId;
    }

    /**
     * View types: text, image, YouTube, audio and video. Any other value gets an empty placeholder
     * holder, so a holder is always returned.
     */
    @Override
    public HistoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //get layout inflater
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        HistoryAdapterViewHolder holder = null;

        //Inflate View
        if(viewType == TYPE_TEXT) {
            // context and atcode are read from the adapter when the holder is made, so they must
            // be in place before the list is first laid out.
            ChatItemTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.chat_item_text, parent, false);
            holder = new TextHistoryViewHolder(binding,context,atcode);
        }
        else if(viewType == TYPE_IMAGE) {
            ChatItemImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.chat_item_image, parent, false);
            holder = new ImageHistoryViewHolder(binding,context,atcode);
        }
        else if(viewType == TYPE_YOUTUBE) {
            ChatItemYoutubeBinding binding = DataBindingUtil.inflate(inflater, R.layout.chat_item_youtube, parent, false);
            holder = new YoutubeHistoryViewHolder(binding,context,atcode);
        } else if(viewType == TYPE_AUDIO) {
            ChatItemAudioBinding binding = DataBindingUtil.inflate(inflater, R.layout.chat_item_audio, parent, false);
            holder = new ChatHistoryAdapter.AudioHistoryViewHolder(binding,context,atcode);
        }
        else if(viewType == TYPE_VIDEO) {
            ItemHistoryVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_video, parent, false);
            holder = new ChatHistoryAdapter.VideoHistoryViewHolder(binding,context,atcode);
        }
        else {

                // The placeholder gets no context or atcode; its bindRepository does nothing.
                ItemHistoryEmptyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_empty, parent, false);

                holder = new EmptyHistoryViewHolder(binding);

        }


        return holder;
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryAdapterViewHolder holder, int position) {
        // The base class binds first. This method then attaches the adapter as data listener on
        // whichever view model type the binding carries, and finally binds the item.
        super.onBindViewHolder(holder, position);

        //get current historyItem
        HistoryItem historyItem = lstHistory.get(position);

        //Binding Callback
        if (holder.binding instanceof ChatItemImageBinding) {
            ((ChatItemImageBinding) holder.binding).getChatImageViewModel().setDataListener(this);

        }
        if (holder.binding instanceof ChatItemTextBinding) {
            ((ChatItemTextBinding) holder.binding).getChatTextViewModel().setDataListener(this);
        }

        if (holder.binding instanceof ChatItemYoutubeBinding) {
            ((ChatItemYoutubeBinding ) holder.binding).getViewModel().setDataListener(this);
        }

        if (holder.binding instanceof ChatItemAudioBinding) {
            ((ChatItemAudioBinding ) holder.binding).getAudioViewModel().setDataListener(this);
        }

        if (holder.binding instanceof ItemHistoryPostBinding) {
            ((ItemHistoryPostBinding ) holder.binding).getViewModel().setDataListener(this);
        }

        if (holder.binding instanceof ItemHistoryVideoBinding) {
            ((ItemHistoryVideoBinding ) holder.binding).getViewModel().setDataListener(this);
        }

        // The holder, not this method, turns the item into a view model.
        holder.bindRepository(historyItem);
    }


    /**
     * The three callback setters only store the value; nothing here passes it on to holders that
     * already exist.
     */
    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void setCallbackTweetAction(TweetActionCallback callback) {
        this.mTweetCallback = callback;
    }

    @Override
    public void setCallbackFeaturedItem(FeaturedItemCallback callback) {
        this.mFeaturedItemCallback = callback;
    }

    /**
     * The SMS poll listener is discarded; none of the rows built here is a poll.
     */
    @Override
    public void setPollVoteSMSListener(PollVoteSMSListener pollVoteSMSListener) {
    }

    /**
     * Inside this adapter the name refers to this inner class, which is why onBindViewHolder
     * spells out HistoryAdapter.HistoryAdapterViewHolder. Its bindRepository does nothing, and
     * each chat holder overrides it.
     */
    public class HistoryAdapterViewHolder extends HistoryAdapter.HistoryAdapterViewHolder {

        public HistoryAdapterViewHolder(ViewDataBinding b) {
            super(b);
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {}
    }

    /**
     * Video rows use the shared VideoViewModel, which takes no treatAsSelfId.
     */
    public class VideoHistoryViewHolder extends HistoryAdapterViewHolder{

        /**
         * Copies the binding, context and atcode into the holder fields that bindRepository reads;
         * the other typed holders do the same.
         */
        public VideoHistoryViewHolder(ViewDataBinding b, Context context, String atcode) {
            super(b);
            this.binding = b;
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            // The raw item is assigned to a typed reference without a runtime check, so this
            // relies on the view type having matched the item's payload.
            HistoryItem<VideoModel> videoModelHistoryItem = historyItem;


            // The first bind creates the view model, and later binds of a recycled row call
            // setModel on it, so the binding keeps one instance.
            if (((ItemHistoryVideoBinding) this.binding).getViewModel() == null) {

                VideoViewModel viewModel = new VideoViewModel(videoModelHistoryItem, context, atcode );
                ((ItemHistoryVideoBinding) this.binding).setViewModel(viewModel);

            } else {

                ((ItemHistoryVideoBinding) this.binding).getViewModel().setModel(videoModelHistoryItem,context,atcode);

            }


        }

    }

    public class YoutubeHistoryViewHolder extends HistoryAdapterViewHolder{

        public YoutubeHistoryViewHolder(ViewDataBinding b, Context context, String atcode) {
            super(b);
            this.binding = b;
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            HistoryItem<YoutubeModel> youtubeModelHistoryItem = historyItem;

            // Same create-once-then-setModel pattern as the video holder, with treatAsSelfId
            // added.
            if (((ChatItemYoutubeBinding) this.binding).getViewModel() == null) {
                ChatYoutubeViewModel viewModel = new ChatYoutubeViewModel(youtubeModelHistoryItem, context, atcode, treatAsSelfId);
                ((ChatItemYoutubeBinding) this.binding).setViewModel(viewModel);

            } else {
                ((ChatItemYoutubeBinding) this.binding).getViewModel().setModel(youtubeModelHistoryItem,context,atcode, treatAsSelfId);
            }
        }

    }

    public class ImageHistoryViewHolder extends HistoryAdapterViewHolder{

        public ImageHistoryViewHolder(ViewDataBinding b, Context context, String atcode) {
            super(b);
            this.binding = b;
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            HistoryItem<ImageModel> imageModelHistoryItem = historyItem;

            if(((ChatItemImageBinding ) this.binding).getChatImageViewModel() == null) {
                ((ChatItemImageBinding ) this.binding).setChatImageViewModel(new ChatImageViewModel(imageModelHistoryItem, context, atcode, treatAsSelfId));
            }else{
                ((ChatItemImageBinding ) this.binding).getChatImageViewModel().setModel(imageModelHistoryItem,context,atcode,treatAsSelfId);
            }
        }

    }

    public class AudioHistoryViewHolder extends HistoryAdapterViewHolder{

        public AudioHistoryViewHolder(ViewDataBinding b, Context context, String atcode) {
            super(b);
            this.binding = b;
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            HistoryItem<AudioModel> imageModelHistoryItem = historyItem;

            // The audio view model also receives the binding itself, both when created and on
            // every rebind.
            if(((ChatItemAudioBinding ) this.binding).getAudioViewModel() == null) {
                ChatAudioViewModel audioViewModel = new ChatAudioViewModel(imageModelHistoryItem, context, atcode, treatAsSelfId, (ChatItemAudioBinding) this.binding);
                ((ChatItemAudioBinding ) this.binding).setAudioViewModel(audioViewModel);
            }else{
                ((ChatItemAudioBinding ) this.binding).getAudioViewModel().setModel(imageModelHistoryItem,context,atcode,treatAsSelfId, (ChatItemAudioBinding) binding);
            }
        }

    }

    public class TextHistoryViewHolder extends HistoryAdapterViewHolder{

        public TextHistoryViewHolder(ViewDataBinding b,  Context context, String atcode) {
            super(b);
            this.binding = b;
            this.context = context;
            this.atcode = atcode;
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
            HistoryItem<TextModel> textModelHistoryItem = historyItem;

            if(((ChatItemTextBinding ) this.binding).getChatTextViewModel() == null) {
                ((ChatItemTextBinding ) this.binding).setChatTextViewModel(new ChatTextViewModel(textModelHistoryItem, context, atcode, treatAsSelfId));
            }else{
                ((ChatItemTextBinding ) this.binding).getChatTextViewModel().setModel(textModelHistoryItem, context,atcode, treatAsSelfId);
            }
        }

    }

    /**
     * Fallback for unknown view types; binding an item to it shows nothing.
     */
    public class EmptyHistoryViewHolder extends HistoryAdapterViewHolder{

        public EmptyHistoryViewHolder(ViewDataBinding b) {
            super(b);
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {

        }

    }

    /**
     * YouTube taps reported to this adapter produce no action.
     */
    @Override
    public void onClickYoutube(View view, String videoId, String tittleVideo) {
    }
}
