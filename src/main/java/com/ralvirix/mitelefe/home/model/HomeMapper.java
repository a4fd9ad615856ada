/*
 * Converts the home JSON into a HomePresentationModel by walking its tabs array and giving each
 * entry to SectionMapper according to its type. Entries that SectionMapper does not turn into a
 * tab are skipped. Every kept tab is tagged with the home section slug and its id.
 */
package com.ralvirix.mitelefe.home.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.mitelefe.sections.SectionMapper;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.useCases.JsonMapper;

public class HomeMapper extends JsonMapper<HomePresentationModel, JsonElement> {

    private final SectionMapper sectionMapper;

    public HomeMapper(Context context){
        sectionMapper = new SectionMapper(context);
    }

    @Override
    public HomePresentationModel transform(JsonObject source) {
        HomePresentationModel model = new HomePresentationModel();
        try{
            if(source.has("tabs")){
                JsonArray sections = source.getAsJsonArray("tabs");
                if(null != sections){
                    // For example, an entry {"type":"x","id":"7","data":{...}} yields a tab with
                    // id 7 and slug home if SectionMapper returns one. A missing type is passed as
                    // NO_TYPE and a missing id as null.
                    for(int i=0; i < sections.size(); i++){
                        JsonObject section = sections.get(i).getAsJsonObject();
                        String type = getStringValue(section,"type","NO_TYPE");
                        String id = getStringValue(section,"id",null);
                        JsonObject data = getJsonObjectValue(section,"data");
                        TabPresentationModel tabPresentationModel = sectionMapper.transform(type, data);
                        if(null != tabPresentationModel){
                            tabPresentationModel.setSectionSlug("home");
                            tabPresentationModel.setId(id);
                            model.tabs.add(tabPresentationModel);
                        }
                    }
                }
            }

        } catch (Exception ex){
            // Any exception, such as an array element that is not an object, ends the loop here,
            // but the tabs added before it are still returned.
            Log.e("HomeMapper", ex.getMessage(), ex);
        }

        return model;
    }
}
