/*
 * Converts one JSON object into a CardDestacado tagged "DESTACADO". Title, subtitle and deep link
 * are copied as strings with placeholder defaults, and Gson builds the call-to-action and image
 * objects from nested objects.
 */
package com.ralvirix.mitelefe.sections.container.destacado.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.JsonMapper;
import com.ralvirix.useCases.destacado.CallToAction;
import com.ralvirix.useCases.destacado.CardDestacado;

public class CardDestacadoMapper extends JsonMapper<CardDestacado, JsonObject> {

    @Override
    public CardDestacado transform(JsonObject data) {
        CardDestacado cardDestacado = new CardDestacado();

        cardDestacado.setType("DESTACADO");
        // The JSON key "subtitle" fills the description field; the card has no separate subtitle
        // field.
        cardDestacado.description = getStringValue(data, "subtitle", "NO SUBTITLE");
        cardDestacado.title = getStringValue(data, "title", "NO TITLE");
        JsonObject cta = getJsonObjectValue(data, "callToAction");
        // Gson maps each nested object onto CallToAction or Atcode.Base by field name, and a new
        // Gson instance is built for each of the two calls.
        cardDestacado.callToAction = new GsonBuilder().create().fromJson(cta, CallToAction.class);
        JsonObject baseJsonObject = getJsonObjectValue(data, "base");
        cardDestacado.image = new GsonBuilder().create().fromJson(baseJsonObject, Atcode.Base.class);

        cardDestacado.deepLink = getStringValue(data, "deepLink", "NO DEEPLINK");
        return cardDestacado;
    }
}
