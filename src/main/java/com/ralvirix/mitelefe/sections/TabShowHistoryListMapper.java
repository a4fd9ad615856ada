/*
 * Maps a tab's JSON object into the presentation model used by
 * ShowHistoryListFragment.newInstance, filling defaults for missing keys and adding the events
 * array given to the constructor.
 */
package com.ralvirix.mitelefe.sections;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class TabShowHistoryListMapper extends JsonMapper<TabShowHistoryListPresentationModel, JsonObject> {


    private String[] events;

    public TabShowHistoryListMapper(String[] events) {
        this.events = events;
    }

    @Override
    public TabShowHistoryListPresentationModel transform(JsonObject from) {
        TabShowHistoryListPresentationModel validatedTabModel = new TabShowHistoryListPresentationModel();

        validatedTabModel.setTitle(getStringValue(from, "title", "NO TITLE"));
        validatedTabModel.setAtcode(getStringValue(from, "atcode", ""));
        // The slug defaults to the title, which may itself be "NO TITLE".
        validatedTabModel.setSlug(getStringValue(from, "slug", validatedTabModel.getTitle()));
        validatedTabModel.setRoom(getStringValue(from, "room", ""));
        validatedTabModel.setEvents(events);
        // The page size is fixed at 6, whatever the JSON holds.
        validatedTabModel.setPageSize(6);
        // Boolean.valueOf gives true only for "true", ignoring case.
        validatedTabModel.setShowBanner(Boolean.valueOf(getStringValue(from, "sh_banner", "false")));


        return validatedTabModel;
    }
}
