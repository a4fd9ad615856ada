/*
 * Shows a section's visible participants as a three-column grid and opens a profile screen for the
 * one tapped. newInstance puts the parceled presentation model into the arguments. onCreate
 * unwraps it and sends analytics when the fragment is visible to the user. Each onResume looks up
 * the grid in the view kept from onCreateView and asks the repository for the model's atcode. On
 * success, only people whose category is "visible" feed a PeopleAdapter, and a tap maps the cell
 * back to its list position to pick the participant handed to DDDChatProfileActivity.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.participants;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.repository.AtcodeRepository;
import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.ddsolteros.DDDChatProfileActivity;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.parceler.Parcels;

import retrofit.RetrofitError;

public class ListPeoplesFragment extends BaseFragment {

    /**
     * Bundle key for the parceled model, written in newInstance and read in onCreate.
     */
    public static final String ARG_SECTION = "ARG_SECTION";

    private TabParticipantsPresentationModel tabParticipantsPresentationModel;
    private String adString;
    private RecyclerView recyclerView;
    public PeopleAdapter mAdapter;
    public View view;

    public static ListPeoplesFragment newInstance(TabParticipantsPresentationModel presentationModel) {
        ListPeoplesFragment f = new ListPeoplesFragment();
        Bundle args = new Bundle();
        // The model is wrapped with Parceler so it can go into the Bundle, and onCreate reads it
        // back with Parcels.unwrap under the same key.
        args.putParcelable(ARG_SECTION, Parcels.wrap(presentationModel));
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept because findAndInitView looks up the RecyclerView in it later,
        // during onResume.
        view = inflater.inflate(R.layout.fragment_list_peoples, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabParticipantsPresentationModel = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
            // Analytics fire only when a model was found and the fragment is currently marked
            // visible to the user.
            if (tabParticipantsPresentationModel != null && getUserVisibleHint()) {
                sendToAnalytics(tabParticipantsPresentationModel);
            }
        }
    }

    @Override
    public void onResume() {
        // This runs on every resume, so each return to the fragment fetches again and builds a new
        // adapter; it needs the model unwrapped in onCreate.
        findAndInitView();
        super.onResume();
    }

    @Override
    public void setSection(TabPresentationModel section) {

    }

    protected void findAndInitView() {

        recyclerView = (RecyclerView) view.findViewById(R.id.peopleList);
        // The grid uses three columns; a list of seven visible people fills rows of 3, 3 and 1.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext().getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        AtcodeRepository.getInstance(tabParticipantsPresentationModel.getAtcode()).update(getActivity(), new Iamat.AtcodeCallback() {
            @Override
            public void OnGetAtcodeSuccess(Atcode atcode) {
                // The array is copied into a list so it can be filtered without touching the
                // Atcode object.
                final ArrayList<Atcode.People> peoples = new ArrayList<>(Arrays.asList(atcode.people));
                final ArrayList<Atcode.People> visiblePeoples = new ArrayList<>();

                for (final Atcode.People people : peoples) {
                    // The match is exact and case-sensitive, and a null category is skipped;
                    // categories "visible", null and "Visible" keep only the first person.
                    if (people.category != null && people.category.equals("visible")) {
                        visiblePeoples.add(people);
                    }
                }


                adString = tabParticipantsPresentationModel.getAd();

                mAdapter = new PeopleAdapter(getActivity(),tabParticipantsPresentationModel.getAtcode(), visiblePeoples, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The child's layout position is its index in visiblePeoples, because the
                        // adapter is built from that same list in the same order.
                        int itemPosition = recyclerView.getChildLayoutPosition(view);
                        final Atcode.People participante = visiblePeoples.get(itemPosition);
                        openDetalle(participante);
                    }
                });
                recyclerView.setAdapter(mAdapter);
            }

            // A failed fetch leaves whatever adapter the grid already had, which is none on the
            // first load.
            @Override
            public void OnError(RetrofitError error) {

            }
        });
    }

    private boolean puedoVerDetalle(Atcode.People people) {
        flag = !flag;
        return flag;
    }

    boolean flag = true;


    private boolean esParticipante(Atcode.People people) {
        String category = people.category;
        return true;
    }

    protected void openDetalle(Atcode.People people) {
        // The participant goes under "participant", with the model's atcode and ad under "atcode"
        // and "ad".
        final Intent intent = new Intent(getActivity(), DDDChatProfileActivity.class);
        intent.putExtra("participant", people);
        intent.putExtra("atcode", tabParticipantsPresentationModel.getAtcode());
        intent.putExtra("ad", tabParticipantsPresentationModel.getAd());
        startActivity(intent);
    }



}
