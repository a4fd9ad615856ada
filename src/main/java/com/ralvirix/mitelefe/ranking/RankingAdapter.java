/*
 * RecyclerView adapter over a list of Ranking entries, each shown with the ranking_item_2 layout.
 * Each view holder keeps one ItemRankingViewModel, creating it on the first bind and updating it
 * on later binds.
 */
package com.ralvirix.mitelefe.ranking;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.RankingItem2Binding;
import com.ralvirix.mitelefe.ranking.model.Ranking;

import java.util.ArrayList;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingAdapterViewHolder> {

    private final int HEADER = 0;
    private final int OTHER = 1;
    /**
     * Starts empty, so the list shows zero rows until setRanking is called.
     */
    private ArrayList<Ranking> lstRanking = new ArrayList<>();

    public RankingAdapter() {
    }

    public RankingAdapter(ArrayList<Ranking> ranking) {
        this.lstRanking = ranking;
    }

    /**
     * Stores the caller's list by reference and does not notify. The caller must call a notify
     * method, and the list must not be null because getItemCount calls size().
     */
    public void setRanking(ArrayList<Ranking> ranking) {
        this.lstRanking = ranking;
    }

    @Override
    public RankingAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not read, so every row inflates the same layout. attachToParent is false
        // because RecyclerView attaches the row itself.
        RankingItem2Binding bindingNormal = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ranking_item_2, viewGroup, false);
        return new RankingAdapterViewHolder(bindingNormal);
    }

    @Override
    public void onBindViewHolder(RankingAdapterViewHolder holder, final int position) {
        holder.bindRepository(lstRanking.get(position));
    }

    @Override
    public int getItemCount() {
        return lstRanking.size();
    }

    public static class RankingAdapterViewHolder extends RecyclerView.ViewHolder {

        final RankingItem2Binding binding;

        public RankingAdapterViewHolder(RankingItem2Binding bindingNormal) {
            super(bindingNormal.getRoot());
            this.binding = bindingNormal;
        }

        /**
         * The first bind creates the row's model. Later binds of a reused holder push the new
         * Ranking into that same model.
         */
        void bindRepository(Ranking ranking) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ItemRankingViewModel(ranking));
            } else {
                binding.getViewModel().setRanking(ranking);
            }
        }
    }
}
