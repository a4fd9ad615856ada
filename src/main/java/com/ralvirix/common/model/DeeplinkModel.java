/*
 * Serializable card with image, title, description, duration and a deep link string. Its call to
 * action holds a title and the link twice: as a string and as a nested DeepLink with type, url and
 * interactive fields.
 */
package com.ralvirix.common.model;

import com.ralvirix.core.models.Atcode;

import java.io.Serializable;

public class DeeplinkModel implements Serializable{
    public Atcode.Base image;
    public String title;
    public String description;
    public String deepLink;
    public long duration;
    public CallToAction callToAction;

    public class DeepLink implements Serializable{
        public String type;
        public String url;
        public String interactive;
    }

    public class CallToAction implements  Serializable{
        public String title;
        public String deepLink;
        public DeepLink deepLinkObject;
    }
}
