package com.ralvirix.schedule.api.domain.model;

import org.parceler.Parcel;

/**
 * Which channel's schedule to load (e.g. "telefe").
 */
@Parcel
public class ScheduleSection {
    private String name;

    public ScheduleSection() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
