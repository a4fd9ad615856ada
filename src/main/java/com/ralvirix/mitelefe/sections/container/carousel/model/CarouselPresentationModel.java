package com.ralvirix.mitelefe.sections.container.carousel.model;

import com.ralvirix.useCases.section.ContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel row of a container: a title and its banners. CarouselMapper sets the type "CAROUSEL".
 */
public class CarouselPresentationModel extends ContentModel {

    private String title;
    private List<CarouselItemPresentationModel> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CarouselItemPresentationModel> getItems() {
        return items;
    }

    public void setItems(List<CarouselItemPresentationModel> items) {
        this.items = items;
    }
}
