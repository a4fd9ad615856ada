/*
 * A Parceler model for one live tab, extending the base tab with seven string fields, each with a
 * plain getter and setter. Its wrapper class writes and reads these fields by name.
 */
package com.ralvirix.mitelefe.sections.live.model;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import org.parceler.Parcel;

/**
 * Live-stream tab. disabled is kept as the string from the JSON ("true"/"false"). Any field added
 * here must also be written and read, in matching order, by TabLivePresentationModel$$Parcelable.
 */
@Parcel
public class TabLivePresentationModel extends TabPresentationModel {

    private String url;
    private String atcode;
    private String disabled;
    private String type;
    private String adUnit;
    private String adSize;
    private String image;

    /**
     * The wrapper's read builds the instance through this no-argument constructor before setting
     * fields by reflection.
     */
    public TabLivePresentationModel() {
        super();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAtcode() {
        return atcode;
    }

    public void setAtcode(String atcode) {
        this.atcode = atcode;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdSize() {
        return adSize;
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
