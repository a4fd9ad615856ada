/*
 * Bindable state for one small carousel item. It exposes the item's banner URL as an observable
 * image, and on click it opens the item's deep link through the interactor.
 */
package com.ralvirix.mitelefe.sections.container.carousel;

import android.databinding.ObservableField;
import android.view.View;

import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselItemSmallPresentationModel;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;

public class CarouselItemSmallViewModel {

    public ObservableField<String> image;
    private final ContentInteractor interactor;
    private CarouselItemSmallPresentationModel item;

    public CarouselItemSmallViewModel(CarouselItemSmallPresentationModel item,
                                      ContentInteractor interactor) {
        this.interactor = interactor;
        this.item = item;
        this.image = new ObservableField<>(item.getBanner());
    }

    public void setItem(CarouselItemSmallPresentationModel item) {
        this.item = item;
        // Setting the existing observable field, rather than replacing it, lets the current
        // binding redraw the image when a holder is reused.
        image.set(item.getBanner());
    }

    public CarouselItemSmallPresentationModel getItem() {
        return item;
    }

    public void click(View view) {
        interactor.openDeeplink(item.getDeeplink());
    }
}
