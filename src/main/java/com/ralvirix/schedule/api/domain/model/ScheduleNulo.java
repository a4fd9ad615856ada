package com.ralvirix.schedule.api.domain.model;

/**
 * No schedule available (nothing cached and no answer yet); only isNull() differs.
 */
public class ScheduleNulo extends Schedule {

    @Override
    public boolean isNull() {
        return true;
    }
}
