/*
 * Serializable ad with an Atcode base, image, click and tracking URLs, text, and optional store
 * app data in the nested class.
 */
package com.ralvirix.common.model;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class AdsModel implements Serializable {
    public Atcode.Base base;
    public String url_img;
    public String url_click_through;
    public String url_track;
    public String text;
    public AndroidStoreAd android;

    class AndroidStoreAd implements Serializable {
        public String id_store;
        public String app_uri;
    }
}
