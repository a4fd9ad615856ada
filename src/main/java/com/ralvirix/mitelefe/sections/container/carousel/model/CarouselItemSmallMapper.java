/*
 * Maps one carousel item JSON object to a small item model: its type, the medium banner URL taken
 * from the nested base object, and its deepLink string.
 */
package com.ralvirix.mitelefe.sections.container.carousel.model;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class CarouselItemSmallMapper extends JsonMapper<CarouselItemPresentationModel, JsonObject> {

    @Override
    public CarouselItemPresentationModel transform(JsonObject jsonContent) {
        CarouselItemSmallPresentationModel item = new CarouselItemSmallPresentationModel();
        // NO_TYPE and the empty string are the defaults passed to getStringValue for type and
        // deepLink.
        item.setType(getStringValue(jsonContent, "type", "NO_TYPE"));

        JsonObject base = getJsonObjectValue(jsonContent, "base");
        item.setBanner(getBaseUrl(base, "medium"));
        item.setDeeplink(getStringValue(jsonContent, "deepLink", ""));
        return item;
    }
}
