/*
 * Feeds a list of Show items to a RecyclerView, one item_grilla row each. Each holder receives the
 * adapter's reminder manager and message interactor at creation and builds its GridViewModel on
 * first bind; later binds of a recycled holder reuse that view model through setShow. The list is
 * held by reference, so setLstShows simply swaps which list positions and counts come from.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.ShowMessageInteractor;
import com.ralvirix.mitelefe.databinding.ItemGrillaBinding;
import com.ralvirix.schedule.api.domain.model.Show;
import com.ralvirix.schedule.api.repository.ScheduleReminderManager;

import java.util.ArrayList;
import java.util.List;

public class GrillaAdapter extends RecyclerView.Adapter<GrillaAdapter.GridViewHolder> {
    private List<Show> lstShows;

    private ScheduleReminderManager scheduleReminderManager;
    private ShowMessageInteractor messageInteractor;

    /**
     * This form starts with an empty list and no reminder manager or message interactor.
     */
    public GrillaAdapter() {
        lstShows = new ArrayList<>();
    }

    public GrillaAdapter(List<Show> lstShows, ScheduleReminderManager scheduleReminderManager, ShowMessageInteractor messageInteractor) {
        this.lstShows = lstShows;
        this.scheduleReminderManager = scheduleReminderManager;
        this.messageInteractor = messageInteractor;
    }

    public void setLstShows(List<Show> lstShows) {
        this.lstShows = lstShows;
    }

    @Override
    public GrillaAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        final ItemGrillaBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_grilla, parent, false);
        return new GridViewHolder(itemBinding,scheduleReminderManager, messageInteractor);
    }

    @Override
    public void onBindViewHolder(GrillaAdapter.GridViewHolder holder, int position) {
        // position is below getItemCount, that is lstShows.size(), since RecyclerView only binds
        // existing positions.
        holder.bindRepository(lstShows.get(position));
    }

    @Override
    public int getItemCount() {
        return lstShows.size();
    }


    /**
     * Carries the row binding plus the collaborators each new GridViewModel needs.
     */
    protected static class GridViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        private ScheduleReminderManager scheduleReminderManager;
        private ShowMessageInteractor messageInteractor;

        public GridViewHolder(final ViewDataBinding binding, ScheduleReminderManager scheduleReminderManager, ShowMessageInteractor messageInteractor) {
            super(binding.getRoot());
            this.binding = binding;
            this.scheduleReminderManager = scheduleReminderManager;
            this.messageInteractor = messageInteractor;
        }

        /**
         * First bind creates the view model; later binds call setShow, so one GridViewModel
         * follows whichever show the row now displays. Any binding that is not an
         * ItemGrillaBinding is left untouched.
         */
        void bindRepository(final Show presentationModel) {
            if (binding instanceof ItemGrillaBinding) {
                if (((ItemGrillaBinding) binding).getViewModel() == null){
                    ((ItemGrillaBinding) binding).setViewModel(new GridViewModel(presentationModel, scheduleReminderManager, messageInteractor));
                } else {
                    ((ItemGrillaBinding) binding).getViewModel().setShow(presentationModel);
                }
            }
        }
    }
}
