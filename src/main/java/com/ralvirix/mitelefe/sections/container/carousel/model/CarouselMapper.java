/*
 * Maps a carousel JSON object to a carousel model with its title, the fixed type CAROUSEL, and its
 * items converted by a small-item mapper.
 */
package com.ralvirix.mitelefe.sections.container.carousel.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class CarouselMapper extends JsonMapper<CarouselPresentationModel, JsonElement> {

    /**
     * One item mapper is created with each carousel mapper and reused by every transform.
     */
    private final CarouselItemSmallMapper carouselItemMapper;

    public CarouselMapper() {
        this.carouselItemMapper = new CarouselItemSmallMapper();
    }

    @Override
    public CarouselPresentationModel transform(JsonObject jsonContent) {
        CarouselPresentationModel carouselPresentationModel = new CarouselPresentationModel();
        carouselPresentationModel.setTitle(getStringValue(jsonContent, "title", "NO_TITLE"));
        carouselPresentationModel.setType("CAROUSEL");
        // The whole items array goes to the small-item mapper, whose result becomes the carousel's
        // item list; NO_TITLE is the default given for the title.
        carouselPresentationModel.setItems(carouselItemMapper.transform(jsonContent.getAsJsonArray("items")));
        return carouselPresentationModel;
    }
}
