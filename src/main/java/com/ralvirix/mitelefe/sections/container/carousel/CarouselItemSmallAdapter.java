/*
 * A carousel adapter for small items. Each holder is inflated from the carousel_item layout with
 * data binding. Binding an item gives it to a CarouselItemSmallViewModel that also holds the
 * interactor used for clicks. Each holder builds its view model once and reuses it when
 * RecyclerView rebinds the holder to another item.
 */
package com.ralvirix.mitelefe.sections.container.carousel;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.databinding.CarouselItemBinding;
import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselItemPresentationModel;
import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselItemSmallPresentationModel;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;

import java.util.List;

public class CarouselItemSmallAdapter extends CarouselAdapter {

    private final ContentInteractor interactor;

    public CarouselItemSmallAdapter(List<CarouselItemPresentationModel> items,
                                    ContentInteractor interactor) {
        super(items);
        this.interactor = interactor;
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        CarouselItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.carousel_item, parent, false);

        return new CarouselViewHolder(binding);
    }

    public class CarouselViewHolder extends CarouselAdapter.CarouselItemViewHolder {

        private final CarouselItemBinding binding;

        public CarouselViewHolder(CarouselItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bindRepository(CarouselItemPresentationModel carouselItem) {
            // On the first bind the view model is created; a recycled holder keeps its view model
            // and only swaps the item. Items must be CarouselItemSmallPresentationModel, or the
            // cast throws ClassCastException.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new CarouselItemSmallViewModel((CarouselItemSmallPresentationModel) carouselItem, interactor));
            } else {
                binding.getViewModel().setItem((CarouselItemSmallPresentationModel) carouselItem);
            }
        }
    }
}
