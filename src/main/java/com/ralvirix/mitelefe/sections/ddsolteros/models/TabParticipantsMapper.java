/*
 * Builds a participants tab model from a JSON object. "NO TITLE", an empty string and the title
 * are passed as the fallbacks for title, atcode and slug.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.models;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

/**
 * Mapper used to transform from JsonObject to TabPresentationModel-derived objects
 */
public class TabParticipantsMapper extends JsonMapper<TabParticipantsPresentationModel, JsonObject> {
    @Override
    public TabParticipantsPresentationModel transform(JsonObject jsonObject) {
        TabParticipantsPresentationModel taboda = new TabParticipantsPresentationModel();
        String title = getStringValue(jsonObject, "title", "NO TITLE");
        taboda.setTitle(title);
        taboda.setAtcode(getStringValue(jsonObject, "atcode", ""));
        // Relies on the title already being set, since getTitle supplies the slug fallback.
        taboda.setSlug(getStringValue(jsonObject, "slug", taboda.getTitle()));
        // The ad object is kept as its JSON text via toString, not as a structure.
        taboda.setAd(getJsonObjectValue(jsonObject, "ad").toString());
        return taboda;
    }
}
