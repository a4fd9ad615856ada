/*
 * Binds ConversationModel rows into list items showing both participants' names, the last message
 * preview, a relative time, two avatars and an unread marker. The constructor registers the
 * adapter with ChatsStatusHelper, so any read change redraws the list. As a ChatListener, the
 * adapter replaces the row whose tag matches an incoming HistoryItem, and that edit is posted to
 * the main thread. setItems swaps the whole list. The owning fragment removes the read listener
 * when its view is destroyed.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvirix.core.media.MediaManager;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.common.model.HistoryItem;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.ChatViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationsAdapter.ViewHolder> implements ChatsStatusHelper.ChatReadCallback, ChatViewModel.ChatListener {

    private final Context mContext;
    private final String mAtcode;
    private final Atcode.People participantSelf;
    private List<ConversationModel> mValues;
    private final ConversationsFragment.OnListFragmentInteractionListener mListener;

    public ConversationsAdapter(Context activity, String atcode, List<ConversationModel> items, ConversationsFragment.OnListFragmentInteractionListener listener, Atcode.People participant) {
       mContext = activity;
        mValues = items;
        mListener = listener;
        mAtcode = atcode;
        participantSelf = participant;

        ChatsStatusHelper.getInstance(mContext).addChatReadListener(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_conversation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // participantSelf is the participant passed in at construction, so each row reads like
        // "Ana - Bob", with that participant's name first.
        holder.txtName.setText(participantSelf.name + " - " + holder.mItem.getName());
        holder.txtMessage.setText(holder.mItem.getTitle());
        // "HH" is the 24-hour field, so 14:05 shows as 14:05.
        holder.txtDate.setText(holder.mItem.getTime("HH:mm"));

        loadImages(holder.mItem.getPeople(), holder.ivPeople);
        loadImages(participantSelf, holder.ivPeople2);

        // The helper gets both the row's tag and its last-message time to decide whether the row
        // counts as read. When it does, the unread marker is hidden.
        if (ChatsStatusHelper.getInstance(mContext).isChatRead(holder.mItem.getTag(), holder.mItem.getTime())) {
            holder.readIndicator.setVisibility(View.GONE);
        } else {
            holder.readIndicator.setVisibility(View.VISIBLE);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    private void loadImages(Atcode.People people, final ImageView imageView) {

        // The anonymous avatar is set first, so a recycled view never keeps the previous row's
        // photo while the media request is pending.
        Glide.with(mContext).load(R.drawable.avatar_usuario_anonimo).crossFade().into(imageView);

        // A fresh token is stored on the view under R.id.ivSpeaker, and the callback compares it
        // by identity. A response for an earlier bind of the same recycled view is therefore
        // ignored instead of overwriting the newer image.
        final Object requestToken = new Object();
        imageView.setTag(R.id.ivSpeaker, requestToken);

        MediaManager.getMedia(mContext, mAtcode, people.photo, new MediaManager.MediaCallback() {
            @Override
            public void onFinishRequest(String mediaJson) {
                if (imageView.getTag(R.id.ivSpeaker) != requestToken) {
                    return;
                }
                try {
                    // The URL is read from data.src of the media response. A response without a
                    // "data" object throws JSONException, which is only printed, so the anonymous
                    // avatar stays.
                    String url = new JSONObject(mediaJson).getJSONObject("data").optString("src");
                    Log.d("URL", url);
                    Glide.with(mContext).load(url).placeholder(R.drawable.avatar_usuario_anonimo).error(R.drawable.avatar_usuario_anonimo).crossFade().into(imageView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The given list is stored by reference, so the in-place edits in onMessageReceived also
     * change the caller's list.
     */
    public void setItems(List<ConversationModel> chats) {
        mValues = chats;
        notifyDataSetChanged();
    }

    @Override
    public void onChatRead(String chat) {
        notifyDataSetChanged();
    }

    @Override
    public void onMessageReceived(final HistoryItem jsonItem) {
        // The list update and notifyDataSetChanged must run on the main thread, so they are
        // posted to the main looper.
        Handler mainHandler = new Handler(mContext.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop does not stop at the first match, so every row with that tag is
                // replaced. remove and add at the same index keep the size, so x stays valid.
                for(int x = 0; x < mValues.size(); x++) {
                    if (mValues.get(x).getTag().equals(jsonItem.tags.get(0))) {
                        Atcode.People people = mValues.get(x).getPeople();

                        // The row keeps the person from its old model, while the title, time and
                        // tag come from the new item.
                        ConversationModel conversationModel = ConversationModel.fromHistory(jsonItem, people);

                        mValues.remove(x);
                        mValues.add(x, conversationModel);
                        notifyDataSetChanged();
                    }
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Caches the view lookups for one row. mItem is the model last bound to the row, and the click
     * listener reads it when the row is clicked.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView txtName;
        public final TextView txtMessage;
        public final TextView txtDate;
        public final ImageView ivPeople;
        public final ImageView ivPeople2;
        public final ImageView readIndicator;
        public ConversationModel mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtMessage = (TextView) view.findViewById(R.id.txtMessage);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            ivPeople = (ImageView) view.findViewById(R.id.ivSpeaker);
            ivPeople2 = (ImageView) view.findViewById(R.id.ivSpeaker2);
            readIndicator = (ImageView) view.findViewById(R.id.item_ddd_chat_indicator);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + txtMessage.getText() + "'";
        }
    }
}
