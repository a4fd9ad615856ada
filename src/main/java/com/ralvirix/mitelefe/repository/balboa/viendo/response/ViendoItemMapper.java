/*
 * Converts a ViendoResponse into a Show for the use-case layer, copying id, title, watched time
 * and a logo image, and yields a ShowNulo instead when the response is null.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo.response;

import com.ralvirix.core.ServerSettings;
import com.ralvirix.useCases.BaseMapper;
import com.ralvirix.useCases.videos.model.Show;
import com.ralvirix.useCases.videos.model.ShowNulo;

import java.util.Date;

public class ViendoItemMapper extends BaseMapper<Show, ViendoResponse> {
    private static final String BASE_ENDPOINT_IMAGES = "http://dev01.cloud.tvchannel.example";
    private static final String BASE_ENDPOINT_IMAGES_PRODUCTION = "http://static.cdn.tvchannel.example";

    @Override
    public Show transform(ViendoResponse source) {
        Show ret = new Show();
        if (source != null) {
            ret.setId(String.valueOf(source.id));
            ret.setNombre(source.title);
            if (source.watchedAt != null) {
                // watchedAt is read as epoch milliseconds; when it is absent the Show gets no
                // watched date.
                ret.setVisto(new Date(source.watchedAt.longValue()));
            }
            String baseURL = ServerSettings.url("http://static.cdn.tvchannel.example");
            if (source.images != null) {
                // Every image is checked, so when several carry the "Logo 16:9" type the last one
                // wins, and its relative url is appended to the base URL returned by
                // ServerSettings.url.
                for (int i = 0; i < source.images.size(); i++) {
                    if (source.images.get(i).type.contains("Logo 16:9")) {
                        ret.setImage(baseURL + source.images.get(i).url);
                    }
                }
            }
        } else {
            ret = new ShowNulo();
        }
        return ret;
    }
}
