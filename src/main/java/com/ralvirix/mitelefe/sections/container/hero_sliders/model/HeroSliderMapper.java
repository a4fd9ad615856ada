/*
 * Turns a hero slider's JSON object into a HeroSliderPresentationalModel. It reads title, duration
 * and slider, passing a fallback for each one, and tags the result with a fixed type.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;

public class HeroSliderMapper extends JsonMapper<HeroSliderPresentationalModel, JsonElement> {


    private String KEY_TITLE = "title";
    private String KEY_DURATION = "duration";
    private String KEY_SLIDER = "slider";

    private String NO_TITLE = "NO TITLE";
    private String ZERO = "0";
    private String EMPTY = "";

    @Override
    public HeroSliderPresentationalModel transform(JsonObject jsonObject) {

        HeroSliderPresentationalModel heroSliderModel = new HeroSliderPresentationalModel();
        heroSliderModel.setTitle(getStringValue(jsonObject, KEY_TITLE, NO_TITLE));
        // Duration is read as a string and then parsed. The fallback "0" gives 0, but a
        // non-numeric value throws NumberFormatException out of transform.
        heroSliderModel.setDuration(Integer.valueOf(getStringValue(jsonObject, KEY_DURATION, ZERO)));
        heroSliderModel.setSlider(getStringValue(jsonObject, KEY_SLIDER, EMPTY));
        // This literal matches the "heroslider" case in TabContainerMapper's switch.
        heroSliderModel.setType("heroslider");

        return heroSliderModel;
    }
}
