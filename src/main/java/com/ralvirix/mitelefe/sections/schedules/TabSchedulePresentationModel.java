/*
 * Presentation model for a schedule tab: TabPresentationModel's fields plus the ScheduleSection to
 * load. It is annotated for Parceler and serialized by TabSchedulePresentationModel$$Parcelable.
 */
package com.ralvirix.mitelefe.sections.schedules;

import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;

import org.parceler.Parcel;

@Parcel
public class TabSchedulePresentationModel extends TabPresentationModel {
    private ScheduleSection section;

    public TabSchedulePresentationModel() {
    }

    public ScheduleSection getSection() {
        return this.section;
    }

    public void setSection(ScheduleSection section) {
        this.section = section;
    }
}
