/*
 * Parses a JSON string into a HeroSliderChildModel, creating a new Gson instance on every call.
 */
package com.ralvirix.mitelefe.sections.container.hero_sliders.model;

import com.google.gson.Gson;

public class HeroSliderChildrenMapper {

    public static HeroSliderChildModel heroSliderMapper(String object){
        Gson g = new Gson();
        return g.fromJson(object, HeroSliderChildModel.class);
    }
}
