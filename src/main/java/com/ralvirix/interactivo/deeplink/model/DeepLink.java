package com.ralvirix.interactivo.deeplink.model;

/**
 * Where a card's call to action leads: type is "video", "external", "url" or another kind the host
 * opens as it is.
 */
public class DeepLink {
    public String type;
    public String url;
    public String interactive;
}
