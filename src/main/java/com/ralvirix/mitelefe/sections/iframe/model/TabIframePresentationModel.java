package com.ralvirix.mitelefe.sections.iframe.model;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import org.parceler.Parcel;

/**
 * Web tab: the page at url is shown in a web view. Any field added here must also be written and
 * read, in matching order, by TabIframePresentationModel$$Parcelable.
 */
@Parcel
public class TabIframePresentationModel extends TabPresentationModel {

    public String url;

    public TabIframePresentationModel() {
        super();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
