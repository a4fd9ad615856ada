package com.ralvirix.mitelefe.favoritos.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralvirix.mitelefe.sections.container.favoritos.FavoritosViewModel;
import com.ralvirix.mitelefe.sections.container.favoritos.model.FavoritosPresentationModel;

/**
 * The user's favourite videos as a whole screen (fragment_favoritos_list). Loading, progress and
 * the empty view work as in the favourites row of a container.
 */
public class FavoritosListViewModel extends FavoritosViewModel {

    public FavoritosListViewModel(Activity activity, FavoritosPresentationModel model, RecyclerView recyclerView) {
        super(activity, model, recyclerView);
    }
}
