package com.ralvirix.useCases.section;

import org.parceler.Parcel;

/**
 * One row of a container tab. type picks the row's layout; adSize is 0 (small) or 1 (square) for
 * ads. The $$Parcelable wrappers reach both fields by name.
 */
@Parcel
public class ContentModel {
    private String type;
    private int adSize;

    public ContentModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAdSize() {
        return adSize;
    }

    public void setAdSize(int adSize) {
        this.adSize = adSize;
    }
}
