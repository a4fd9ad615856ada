/*
 * A base RecyclerView adapter for a carousel: it holds the item list, reports the list's size as
 * the item count, and binds the item at each position through its view holder. Subclasses create
 * the views.
 */
package com.ralvirix.mitelefe.sections.container.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselItemPresentationModel;

import java.util.List;

public abstract class CarouselAdapter
        extends RecyclerView.Adapter<CarouselAdapter.CarouselItemViewHolder> {

    /**
     * The list is stored by reference, so changes the caller makes show up in later counts and
     * binds.
     */
    private List<CarouselItemPresentationModel> mItems;

    public CarouselAdapter(List<CarouselItemPresentationModel> items) {
        this.mItems = items;
    }

    @Override
    public void onBindViewHolder(CarouselItemViewHolder holder, int position) {
        holder.bindRepository(mItems.get(position));
    }

    @Override
    abstract public CarouselItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public abstract class CarouselItemViewHolder extends RecyclerView.ViewHolder {

        public CarouselItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called on every bind with the item at the holder's position; subclasses refresh their
         * views from it.
         */
        protected abstract void bindRepository(CarouselItemPresentationModel content);
    }
}
