/*
 * Shows a recycler of conversations backed by FavStickConversationsAdapter and keeps it fed by a
 * ConversationsCollectionViewModel built for the section's atcode. newInstance stores the section
 * model as a Parceler-wrapped argument, and onCreate unwraps it. onCreateView then dereferences
 * it, so it must not be null by then. The adapter is both the list's adapter and the view model's
 * chat listener, so incoming messages go straight to it. Resume reconnects the socket and reloads
 * the adapter's chats, stop forwards to the view model, and destroying the view takes the adapter
 * off the ChatsStatusHelper read and favourites listeners.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ConversationsCollectionViewModel;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.List;

import org.parceler.Parcels;

public class ChatConversationsFragment extends BaseFragment implements ConversationsViewModel.ChatsChanged {

    public static final String ARG_SECTION = "ARG_SECTION";
    private FavStickConversationsAdapter adapter;
    private ConversationsViewModel viewModel;
    private TabChatsPresentationModel tabChatsPresentationModel;
    private RecyclerView favRecycler;
    private ConversationsCollectionViewModel conversationsCollectionViewModel;

    public static ChatConversationsFragment newInstance(TabChatsPresentationModel section) {
        ChatConversationsFragment f = new ChatConversationsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SECTION, Parcels.wrap(section));
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tabChatsPresentationModel = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
        }

        // Analytics is sent only when the fragment is already visible to the user at creation
        // time.
        if (tabChatsPresentationModel != null && getUserVisibleHint()) {
            sendToAnalytics(tabChatsPresentationModel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.chat_conversations_layout, container, false);

        adapter = new FavStickConversationsAdapter(
                getContext(),
                tabChatsPresentationModel.getAtcode(),
                tabChatsPresentationModel.getAd());

        favRecycler = (RecyclerView) view.findViewById(R.id.dds_chats_favorites_recycler);
        favRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        favRecycler.setAdapter(adapter);

        // The view model is built after the adapter because setChatListener on the next line needs
        // the adapter instance.
        conversationsCollectionViewModel = new ConversationsCollectionViewModel(getContext(), tabChatsPresentationModel.getAtcode(), "ChatConversationFragment", "f");

        conversationsCollectionViewModel.setChatListener(adapter);

        return view;
    }

    @Override
    public void setSection(TabPresentationModel section) {

    }

    @Override
    public void onChatsChanged(List<ConversationModel> chats) {
    }

    @Override
    public void onStop() {
        super.onStop();
        conversationsCollectionViewModel.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground and pairs with onStop, which stops the view
        // model. The adapter then reloads its chats so that messages missed while stopped appear.
        conversationsCollectionViewModel.onRestart();
        adapter.getChats();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both removals go to the shared helper instance, so the helper stops calling an adapter
        // whose view is gone.
        ChatsStatusHelper.getInstance(getContext()).removeChatReadListener(adapter);
        ChatsStatusHelper.getInstance(getContext()).removeFavsChangesListener(adapter);
    }
}
