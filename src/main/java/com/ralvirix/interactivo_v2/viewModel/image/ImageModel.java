/*
 * Serializable image item data: several text fields, an Atcode base and an image id.
 */
package com.ralvirix.interactivo_v2.viewModel.image;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class ImageModel implements Serializable {
    public String tile;
    public String subtitle;
    public String text;
    public String footer;
    public Atcode.Base base;
    public String img_id;

}
