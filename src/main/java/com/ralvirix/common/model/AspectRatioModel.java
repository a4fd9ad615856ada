/*
 * Holds width, height and aspect ratio as given; the constructor neither checks nor computes the
 * ratio.
 */
package com.ralvirix.common.model;

public class AspectRatioModel {
    public int width;
    public int height;
    public double aspectRatio;

    public AspectRatioModel(int width, int height, double aspectRatio) {
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
    }
}
