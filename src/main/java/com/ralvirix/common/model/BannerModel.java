/*
 * Holds an ad unit id plus a size string; the three constants give sizes in WIDTHxHEIGHT form.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class BannerModel implements Serializable {
    public static final String BANNER = "320x50";
    public static final String FULL_BANNER = "468x60";
    public static final String MEDIUM_RECTANGLE = "300x250";
    public String idDFP;
    public String adSize;
}
