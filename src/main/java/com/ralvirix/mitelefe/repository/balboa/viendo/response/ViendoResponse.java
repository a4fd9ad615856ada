/*
 * Plain data holder for one watched-show entry, with its id, title, watch time and a list of typed
 * images.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo.response;

import java.util.List;

public class ViendoResponse {
    public Long id;
    public List<ShowImage> images;
    public String title;
    public Long watchedAt;

    public class ShowImage {
        public String id;
        public List<String> type;
        public String url;

        public ShowImage() {
        }
    }
}
