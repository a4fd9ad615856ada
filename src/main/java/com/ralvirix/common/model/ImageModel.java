/*
 * Serializable image entry with id, subtitle, text, tile and Atcode base; footer starts as an
 * empty string and the other fields start as null.
 */
package com.ralvirix.common.model;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

/**
 * Modelo de imagen
 */
public class ImageModel implements Serializable {
    public String img_id;
    public String footer = "";
    public String subtitle;
    public String text;
    public String tile;
    public Atcode.Base base;
}
