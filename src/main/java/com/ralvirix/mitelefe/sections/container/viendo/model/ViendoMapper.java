/*
 * Maps a JSON object to a continue-watching presentation model with a fixed type, taking its title
 * from the "title" key and passing a Spanish default.
 */
package com.ralvirix.mitelefe.sections.container.viendo.model;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class ViendoMapper extends JsonMapper<ViendoPresentationModel, JsonObject> {

    @Override
    public ViendoPresentationModel transform(JsonObject json) {
        ViendoPresentationModel baseModel = new ViendoPresentationModel();

        baseModel.setType("CONTINUE_WATCHING");
        baseModel.setTitle(getStringValue(json, "title", "Seguir viendo..."));

        return baseModel;
    }

}
