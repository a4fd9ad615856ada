/*
 * A bindable carousel title. setCarousel swaps the model and pushes its title into the same
 * observable field, so bound views refresh.
 */
package com.ralvirix.mitelefe.sections.container.carousel;

import android.databinding.ObservableField;

import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselPresentationModel;

public class CarouselViewModel {

    public ObservableField<String> title;
    private CarouselPresentationModel carousel;

    public CarouselViewModel(CarouselPresentationModel carousel) {
        // The title is copied when the object is built; later edits to the same model object show
        // up only after setCarousel.
        this.title = new ObservableField<>(carousel.getTitle());
        this.carousel = carousel;
    }

    public void setCarousel(CarouselPresentationModel carousel) {
        this.carousel = carousel;
        title.set(carousel.getTitle());
    }

    public CarouselPresentationModel getCarousel() {
        return carousel;
    }
}
