/*
 * Turns a section JSON object into a FavoritosPresentationModel tagged "FAVORITES", taking its
 * title from the "title" key with "Favoritos" as the default.
 */
package com.ralvirix.mitelefe.sections.container.favoritos.model;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class FavoritosMapper extends JsonMapper<FavoritosPresentationModel, JsonObject> {
    @Override
    public FavoritosPresentationModel transform(JsonObject data) {
        FavoritosPresentationModel res = new FavoritosPresentationModel();
        res.setType("FAVORITES");
        res.setTitle(getStringValue(data, "title", "Favoritos"));
        return res;
    }
}
