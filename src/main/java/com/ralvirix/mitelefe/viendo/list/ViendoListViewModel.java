package com.ralvirix.mitelefe.viendo.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.mitelefe.sections.container.viendo.ViendoViewModel;
import com.ralvirix.mitelefe.sections.container.viendo.model.ViendoPresentationModel;

/**
 * The shows the user is watching as a whole screen (fragment_viendo_list). Loading, progress and
 * the empty view work as in the continue-watching row of a container.
 */
public class ViendoListViewModel extends ViendoViewModel {

    public ViendoListViewModel(Context context, ViendoPresentationModel model, RecyclerView recyclerView, ContentInteractor viendoInteractor) {
        super(context, model, recyclerView, viendoInteractor);
    }
}
