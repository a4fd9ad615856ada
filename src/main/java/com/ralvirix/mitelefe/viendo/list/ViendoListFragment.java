package com.ralvirix.mitelefe.viendo.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.databinding.FragmentViendoListBinding;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.mitelefe.sections.container.viendo.model.ViendoPresentationModel;
import com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel;

/**
 * The shows the user is watching, a page of the profile. A show opens its section (a
 * mitelefe://section/ deeplink, handled by the microsite screen); the sort label turns the list
 * around.
 */
public class ViendoListFragment extends Fragment implements ContentInteractor, OrdenamientoViewModel.IOrdenamientoChangeListener {

    private FragmentViendoListBinding binding;
    private LinearLayoutManager layoutManager;

    public static ViendoListFragment newInstance() {
        return new ViendoListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViendoListBinding.inflate(inflater, container, false);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.mainRecyclerview.setLayoutManager(layoutManager);
        ViendoPresentationModel model = new ViendoPresentationModel();
        model.setTitle("Viendo");
        // The view model starts loading as soon as it is built.
        binding.setViewModel(new ViendoListViewModel(getActivity(), model, binding.mainRecyclerview, this));
        binding.setOrdenViewModel(new OrdenamientoViewModel(this));
        return binding.getRoot();
    }

    @Override
    public void openDeeplink(String deeplink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.setPackage(getActivity().getPackageName());
        startActivity(intent);
    }

    @Override
    public void invertir() {
        layoutManager.setReverseLayout(!layoutManager.getReverseLayout());
    }
}
