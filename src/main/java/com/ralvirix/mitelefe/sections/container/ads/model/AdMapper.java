/*
 * Builds an ad presentation model from a JSON object, taking the unit id from the adUnitID field
 * or a fixed default.
 */
package com.ralvirix.mitelefe.sections.container.ads.model;

import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class AdMapper extends JsonMapper<AdPresentationModel, JsonObject> {

  @Override
  public AdPresentationModel transform(JsonObject jsonObject) {
    AdPresentationModel model = new AdPresentationModel();
    String unitId = getStringValue(jsonObject, "adUnitID", "/6499/example/banner");
    // An empty adUnitID is replaced with the same default.
    model.setUnitId(unitId.isEmpty() ? "/6499/example/banner" : unitId);
    return model;
  }
}
