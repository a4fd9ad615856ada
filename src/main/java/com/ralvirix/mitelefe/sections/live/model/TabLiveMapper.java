/*
 * Builds a TabLivePresentationModel from one JSON object, reading each string field with a
 * fallback value and the image from the "medium" entry of the "base" object.
 */
package com.ralvirix.mitelefe.sections.live.model;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class TabLiveMapper extends JsonMapper<TabLivePresentationModel,JsonObject> {

    @Override
    public TabLivePresentationModel transform(JsonObject value) {
        TabLivePresentationModel model = new TabLivePresentationModel();
        model.setTitle(getStringValue(value,"title","NO TITLE"));
        model.setUrl(getStringValue(value,"src",""));
        model.setAtcode(getStringValue(value,"atcode",""));
        // Falls back to the title already set, which in turn has "NO TITLE" as its own fallback.
        model.setSlug(getStringValue(value,"slug",model.getTitle()));
        // Kept as a string, with "false" as the fallback.
        model.setDisabled(getStringValue(value,"disabled","false"));
        model.setType(getStringValue(value,"type","interactive"));
        model.setAdUnit(getStringValue(value,"adUnit",""));
        model.setAdSize(getStringValue(value,"adSize",""));
        JsonObject data = getJsonObjectValue(value,"base");
        String image = getBaseUrl(data,"medium");
        model.setImage(image);
        return model;
    }
}
