/*
 * Subclasses the interactivo_v2 timeline HistoryAdapter so that every view type is inflated into
 * the interactive_item_empty layout and wrapped in this class's own holder, whose bindRepository
 * has an empty body. The four callback setters are overridden with empty bodies, so callbacks
 * passed to them are not stored by this class. Binding still goes through the base
 * onBindViewHolder.
 */
package com.ralvirix.mitelefe.interactivo;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.interactivo_v2.Callback;
import com.ralvirix.interactivo_v2.callbacks.FeaturedItemCallback;
import com.ralvirix.interactivo_v2.callbacks.PollVoteSMSListener;
import com.ralvirix.interactivo_v2.callbacks.TweetActionCallback;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.InteractiveItemEmptyBinding;

public class HistoryAdapter extends com.ralvirix.interactivo_v2.timeline.HistoryAdapter {

    @Override
    public HistoryAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Logs each requested view type at error level under the HADAPTER tag; the value does not
        // affect which layout is inflated.
        Log.e("HADAPTER", String.valueOf(viewType));

        InteractiveItemEmptyBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.interactive_item_empty , parent,
                false);
        return new HistoryAdapterViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(com.ralvirix.interactivo_v2.timeline.HistoryAdapter.HistoryAdapterViewHolder holder, int position) {
        // Only delegates to the base class binding.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setCallback(Callback callback) {
    }

    @Override
    public void setCallbackTweetAction(TweetActionCallback callback) {
    }

    @Override
    public void setCallbackFeaturedItem(FeaturedItemCallback callback) {
    }

    @Override
    public void setPollVoteSMSListener(PollVoteSMSListener pollVoteSMSListener) {
    }

    /**
     * Non-static inner holder; its bindRepository override is empty, so this class writes no item
     * data into the binding.
     */
    public class HistoryAdapterViewHolder extends com.ralvirix.interactivo_v2.timeline.HistoryAdapter.HistoryAdapterViewHolder {
        public HistoryAdapterViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindRepository(HistoryItem historyItem) {
        }
    }
}
