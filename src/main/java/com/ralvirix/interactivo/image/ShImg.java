package com.ralvirix.interactivo.image;

import com.ralvirix.common.model.ImageModel;

/**
 * An image history item: its id, event and image data.
 */
public class ShImg {
    public String id;
    public String event;
    public ImageModel data;
}
