/*
 * Serializable embed entry: source URL, provider name and embed string.
 */
package com.ralvirix.common.model;

import java.io.Serializable;

public class EmbedSocialModel implements Serializable {
    public String url;
    public String provider;
    public String embed;
}
