/*
 * Builds a TabVideoListPresentationModel from a JSON object by reading the title, sectionId,
 * orderQuery and slug keys. Each read passes a fallback value to getStringValue.
 */
package com.ralvirix.mitelefe.sections.videolist.model;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class TabVideoListMapper extends JsonMapper<TabVideoListPresentationModel, JsonObject> {

    @Override
    public TabVideoListPresentationModel transform(JsonObject jsonObject) {


        TabVideoListPresentationModel model = new TabVideoListPresentationModel();
        model.setTitle(getStringValue(jsonObject, "title", "NO TITLE"));
        model.setSectionId(getStringValue(jsonObject,"sectionId",""));
        model.setQuery(getStringValue(jsonObject,"orderQuery",""));
        // This runs after the title is set, so its fallback is the title already stored. That
        // title may itself be the fallback text NO TITLE.
        model.setSlug(getStringValue(jsonObject, "slug", model.getTitle()));


        return model;
    }

}
