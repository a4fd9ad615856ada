package com.ralvirix.useCases.destacado;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.ContentModel;

import org.parceler.Parcel;

/**
 * A featured card: a container row ("DESTACADO") and the sync overlay pushed by the socket
 * (sh_card_deeplink), shown for duration milliseconds.
 */
@Parcel
public class CardDestacado extends ContentModel {
    public String title;
    public String description;
    public String deepLink;
    public Atcode.Base image;
    public CallToAction callToAction;
    public long duration;
}
