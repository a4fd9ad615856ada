package com.ralvirix.mitelefe.favoritos.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.databinding.FragmentFavoritosListBinding;
import com.ralvirix.mitelefe.sections.container.favoritos.model.FavoritosPresentationModel;
import com.ralvirix.mitelefe.sections.videolist.OrdenamientoViewModel;

/**
 * The user's favourite videos, a page of the profile. The sort label turns the list around.
 */
public class FavoritosListFragment extends Fragment implements OrdenamientoViewModel.IOrdenamientoChangeListener {

    private FragmentFavoritosListBinding binding;
    private LinearLayoutManager layoutManager;

    public static FavoritosListFragment newInstance() {
        return new FavoritosListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoritosListBinding.inflate(inflater, container, false);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.mainRecyclerview.setLayoutManager(layoutManager);
        FavoritosPresentationModel model = new FavoritosPresentationModel();
        model.setTitle("Favoritos");
        // The view model starts loading as soon as it is built.
        binding.setViewModel(new FavoritosListViewModel(getActivity(), model, binding.mainRecyclerview));
        binding.setOrdenViewModel(new OrdenamientoViewModel(this));
        return binding.getRoot();
    }

    @Override
    public void invertir() {
        layoutManager.setReverseLayout(!layoutManager.getReverseLayout());
    }
}
