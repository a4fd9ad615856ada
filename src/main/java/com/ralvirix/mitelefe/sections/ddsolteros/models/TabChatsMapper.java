/*
 * Builds a chat tab model from a JSON object. It passes fallback values for title, atcode and
 * slug, and keeps the ad object as JSON text.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.models;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

/**
 * Mapper used to transform from JsonObject to TabPresentationModel-derived objects
 */
public class TabChatsMapper extends JsonMapper<TabChatsPresentationModel, JsonObject> {
    @Override
    public TabChatsPresentationModel transform(JsonObject jsonObject) {
        TabChatsPresentationModel taboda = new TabChatsPresentationModel();
        String title = getStringValue(jsonObject, "title", "NO TITLE");
        taboda.setTitle(title);
        taboda.setAtcode(getStringValue(jsonObject, "atcode", ""));
        // The slug fallback is the title set just above, so setTitle has to run before this line.
        taboda.setSlug(getStringValue(jsonObject, "slug", taboda.getTitle()));
        taboda.setAd(getJsonObjectValue(jsonObject, "ad").toString());
        return taboda;
    }
}
