package com.ralvirix.mitelefe.sections.ddsolteros.conversations;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.ChatsStatusHelper;
import com.ralvirix.mitelefe.sections.ddsolteros.chats.models.ConversationsCollectionViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A fragment representing a list of conversations.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class ConversationsFragment extends Fragment implements ConversationsViewModel.ChatsChanged {

    private static final String EXTRA_ID = "ID";
    private static final String EXTRA_PARTICIPANT = "PARTICIPANT";
    private OnListFragmentInteractionListener mListener;
    private String mAtcode;
    private ConversationsAdapter adapter;
    private ConversationsViewModel viewModel;
    private static final String EXTRA_ATCODE = "ATCODE";
    private Atcode.People participant;
    private ConversationsCollectionViewModel conversationsCollectionViewModel;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ConversationsFragment() {
    }

    @SuppressWarnings("unused")
    public static ConversationsFragment newInstance(String atcode, Atcode.People participant) {
        ConversationsFragment fragment = new ConversationsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ATCODE, atcode);
        args.putSerializable(EXTRA_PARTICIPANT, participant);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mAtcode = getArguments().getString(EXTRA_ATCODE);
            participant = (Atcode.People) getArguments().getSerializable(EXTRA_PARTICIPANT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // onAttach has already set mListener. The adapter keeps that reference, so clearing
            // the field in onDetach does not reach it.
            adapter = new ConversationsAdapter(context, mAtcode, new ArrayList<ConversationModel>(), mListener, participant);
            recyclerView.setAdapter(adapter);
        }

        // The list and the socket view model exist only after this request succeeds and the
        // context has "chats". On failure nothing is created, and stopSocket/restartSocket do
        // nothing until then.
        Iamat.getInstance(getActivity()).getContext(mAtcode, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement contexto, Response response) {

                if (contexto.isJsonObject() && contexto.getAsJsonObject().has("chats")) {
                    JsonArray chatsHabilitados = contexto.getAsJsonObject().get("chats").getAsJsonArray();

                    // participant comes from the arguments and must be non-null here.
                    String currentPeopleId = participant._id;

                    Conversation conversation = new Conversation();
                    // Only chats involving the current participant are listed.
                    List<String> tags = conversation.getTags(currentPeopleId, chatsHabilitados);

                    // This fragment is the ChatsChanged callback, so results reach the adapter
                    // through onChatsChanged.
                    viewModel = new ConversationsViewModel(getActivity(), mAtcode, currentPeopleId, tags, ConversationsFragment.this);

                    conversationsCollectionViewModel = new ConversationsCollectionViewModel(getContext(), mAtcode, "ConversationFragment", "cf");
                    conversationsCollectionViewModel.setChatListener(adapter);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatsStatusHelper.getInstance(getContext()).removeChatReadListener(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnListFragmentInteractionListener, or attaching fails
        // with a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onChatsChanged(List<ConversationModel> chats) {
        adapter.setItems(chats);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(ConversationModel item);
    }

    /**
     * Both socket methods do nothing until the getContext success callback has created
     * conversationsCollectionViewModel.
     */
    public void stopSocket() {
        if (conversationsCollectionViewModel != null) {
            conversationsCollectionViewModel.onStop();
        }
    }

    public void restartSocket() {
        if (conversationsCollectionViewModel != null) {
            conversationsCollectionViewModel.onRestart();
        }
    }

}
