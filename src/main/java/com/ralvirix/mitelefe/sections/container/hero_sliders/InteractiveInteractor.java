/*
 * Callback through which the view model hands loaded history to the screen.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders;

import org.json.JSONObject;

public interface InteractiveInteractor {

    void displayInteractiveDetails(JSONObject interactiveJson);

}
