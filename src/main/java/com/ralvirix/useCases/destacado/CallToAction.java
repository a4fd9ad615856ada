package com.ralvirix.useCases.destacado;

import java.io.Serializable;

/**
 * Button of a destacado card, built by Gson from the card's "callToAction" object.
 */
public class CallToAction implements Serializable {
    public String title;
    public String deepLink;
    public DeepLink deepLinkObject;

    public static class DeepLink implements Serializable {
        public String deeplink;
    }
}
