/*
 * Converts a microsite JSON object into a MicrositioPresentationModel. The title and the banner
 * come from its top-level fields. Each entry in "tabs" is handed to SectionMapper by its type and
 * data, and gets an id and a section slug before it is added.
 */
package com.ralvirix.mitelefe.micrositio.model;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.mitelefe.sections.SectionMapper;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.useCases.JsonMapper;

public class MicrositioMapper extends JsonMapper<MicrositioPresentationModel, JsonElement> {

    private final SectionMapper sectionMapper;

    public MicrositioMapper(Context context) {
        this.sectionMapper = new SectionMapper(context);
    }

    @Override
    public MicrositioPresentationModel transform(JsonObject json) {

        MicrositioPresentationModel model = new MicrositioPresentationModel();

        // A missing title becomes "". It is also the slug fallback used below.
        model.setTitle(getStringValue(json, "title", ""));

        JsonObject jsonBase = getJsonObjectValue(json, "base");
        // The banner URL comes from the "bigscreen" entry under "base".
        model.setBanner(
                getBaseUrl(jsonBase, "bigscreen"));


        if (json.has("tabs")) {

            JsonArray jsonArray = json.getAsJsonArray("tabs");

            for (int index = 0; index < jsonArray.size(); index++) {

                // Every tab entry must be a JSON object, because getAsJsonObject throws for any
                // other element type.
                JsonObject object = jsonArray.get(index).getAsJsonObject();

                String id = getStringValue(object, "id", "NO_ID");
                // A missing id or type becomes "NO_ID" or "NO_TYPE" rather than null.
                String type = getStringValue(object, "type", "NO_TYPE");
                JsonObject jsonObject = getJsonObjectValue(object, "data");

                TabPresentationModel sectionModel = sectionMapper.transform(type, jsonObject);
                // Tabs whose type SectionMapper does not turn into a model are dropped, so the tab
                // count can be lower than the array size.
                if (sectionModel != null) {
                    // The slug is read from the top-level object, not from the tab, so every tab
                    // gets the same slug. Example: no "slug" and title "Show" gives "Show" for
                    // each tab.
                    sectionModel.setSectionSlug(getStringValue(json, "slug", model.getTitle()));
                    sectionModel.setId(id);
                    model.tabs.add(sectionModel);
                }
            }

        }
        return model;
    }
}
