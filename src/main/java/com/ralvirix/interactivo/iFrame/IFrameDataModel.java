package com.ralvirix.interactivo.iFrame;

/**
 * An embedded page item's data: {url, ui:{height}}, height in dp as text.
 */
public class IFrameDataModel {
    private String url;
    private UI ui;

    public String getUrl() {
        return url;
    }

    public UI getUi() {
        return ui;
    }

    public static class UI {
        private String height;

        public String getHeight() {
            return height;
        }
    }
}
