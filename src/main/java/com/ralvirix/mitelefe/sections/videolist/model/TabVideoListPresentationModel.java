/*
 * Presentation model for a tab that lists videos. It adds a section id and an ordering query to
 * TabPresentationModel and exposes both through ISectionVideo. The @Parcel annotation lets
 * TabVideoListPresentationModel$$Parcelable copy its fields.
 */
package com.ralvirix.mitelefe.sections.videolist.model;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.useCases.videos.model.ISectionVideo;

import org.parceler.Parcel;

@Parcel
public class TabVideoListPresentationModel extends TabPresentationModel implements ISectionVideo {

    private String sectionId;
    /**
     * TabVideoListMapper fills this from the JSON key orderQuery.
     */
    private String query;

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
