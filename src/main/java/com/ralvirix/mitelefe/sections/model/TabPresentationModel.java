package com.ralvirix.mitelefe.sections.model;

import org.parceler.Parcel;

/**
 * Base of every section tab. The Tab*PresentationModel$$Parcelable wrappers reach sectionSlug, id
 * and slug by name and title directly, in the order sectionSlug, id, title, slug.
 */
@Parcel
public class TabPresentationModel {

    private String sectionSlug;
    private String id;
    public String title;
    private String slug;

    public TabPresentationModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSectionSlug() {
        return sectionSlug;
    }

    public void setSectionSlug(String sectionSlug) {
        this.sectionSlug = sectionSlug;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNull() {
        return false;
    }
}
