/*
 * Turns a times JSON object into a list of Show objects. The object is keyed by show id, and each
 * value is an object that maps content ids to numbers; each Show's videos carry the content id and
 * the stored number as their progress. Entries whose value is not an object, and shows with no
 * contents, are left out.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.useCases.JsonMapper;
import com.ralvirix.useCases.videos.model.Show;
import com.ralvirix.useCases.videos.model.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TiempoReproduccionMapper extends JsonMapper<List<Show>,JsonObject> {
    @Override
    public List<Show> transform(JsonObject source) {
        final List<Show> ret = new ArrayList<>();
        final Set<Map.Entry<String, JsonElement>> shows = source.entrySet();
        for (Map.Entry<String, JsonElement> showJson : shows){
            if(showJson.getValue().isJsonObject()){
                final Set<Map.Entry<String, JsonElement>> contents = showJson.getValue().getAsJsonObject().entrySet();
                if(contents.size()>0){
                    final Show show = new Show();
                    show.setId(showJson.getKey());
                    show.setVideos(new ArrayList<Video>());
                    for(Map.Entry<String, JsonElement> content : contents){
                        final Video video = new Video();
                        // Each content key must parse as a long and each value as an int, or the
                        // whole transform throws. For {"12":{"345":60}} this gives one show "12"
                        // holding one video 345 with progress 60.
                        video.setId(Long.valueOf(content.getKey()));
                        video.setProgreso(content.getValue().getAsInt());
                        show.getVideos().add(video);
                    }
                    ret.add(show);
                }
            }
        }
        return ret;
    }
}
