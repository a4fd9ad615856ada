/*
 * Builds a GiroPresentationModel from a JSON node, using the fallback strings given to
 * getStringValue when keys are absent, a fixed button colour, and a background URL from the node's
 * base object.
 */
package com.ralvirix.mitelefe.sections.container.giro.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class GiroMapper extends JsonMapper<GiroPresentationModel,JsonElement> {

  @Override
  public GiroPresentationModel transform(JsonObject node) {
    GiroPresentationModel giro = new GiroPresentationModel();

    giro.setTitle(getStringValue(node, "title", "NO TITLE"));
    giro.setSubtitle(getStringValue(node, "subtitle", "NO SUBTITLE"));

    JsonObject callToAction = getJsonObjectValue(node, "callToAction");
    // The button text comes from the nested callToAction object, but the deep link on the next
    // lines is read from the top-level node.
    giro.setCallToAction(getStringValue(callToAction, "title", "NO TITLE"));
    giro.setCallToActionBackground("#e1001a");
    giro.setCalltoActionDeeplink(getStringValue(node, "deepLink", ""));

    JsonObject base = getJsonObjectValue(node, "base");
    giro.setBackgroun(getBaseUrl(base, "bigscreen"));

    return giro;
  }

}
