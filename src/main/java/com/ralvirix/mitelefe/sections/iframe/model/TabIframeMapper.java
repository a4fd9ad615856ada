/*
 * Builds a TabIframePresentationModel from a JSON object by reading its title, url and slug
 * fields, each with a fallback value.
 */
package com.ralvirix.mitelefe.sections.iframe.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class TabIframeMapper extends JsonMapper<TabIframePresentationModel, JsonElement> {
    public TabIframeMapper() {
        super();
    }
    @Override
    public TabIframePresentationModel transform(JsonObject json) {

        TabIframePresentationModel tabIframePresentationModel = new TabIframePresentationModel();

        tabIframePresentationModel.setTitle(getStringValue(json, "title", "NO_TITLE"));
        tabIframePresentationModel.setUrl(getStringValue(json, "url", "NO_URL"));
        // Title is set first, so getTitle() supplies the already resolved title (possibly
        // "NO_TITLE") as the slug's fallback.
        tabIframePresentationModel.setSlug(getStringValue(json, "slug", tabIframePresentationModel.getTitle()));

        return tabIframePresentationModel;
    }

}
