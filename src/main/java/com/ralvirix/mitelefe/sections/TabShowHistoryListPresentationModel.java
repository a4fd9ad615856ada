/*
 * Holds a history-list tab's settings on top of the common tab fields: the atcode, room, event
 * names, page size, banner flag and tags, each behind a plain getter and setter. It is wrapped for
 * Bundles through its Parcelable counterpart, which reads and writes these fields by name, so
 * renaming a field breaks that lookup. The setters keep the passed array and list references
 * rather than copying them.
 */
package com.ralvirix.mitelefe.sections;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * Interactive history-list tab. Any field added here must also be written and read, in matching
 * order, by TabShowHistoryListPresentationModel$$Parcelable.
 */
@Parcel
public class TabShowHistoryListPresentationModel extends TabPresentationModel {

    private String atcode;
    private String room;
    private String[] events;
    private int pageSize;
    private boolean showBanner;
    private ArrayList<String> tags;

    /**
     * The no-argument constructor is required because read builds the model with new and fills its
     * fields afterwards.
     */
    public TabShowHistoryListPresentationModel() {
        super();
    }

    public String getAtcode() {
        return atcode;
    }

    public void setAtcode(String atcode) {
        this.atcode = atcode;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String[] getEvents() {
        return events;
    }

    public void setEvents(String[] events) {
        this.events = events;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
