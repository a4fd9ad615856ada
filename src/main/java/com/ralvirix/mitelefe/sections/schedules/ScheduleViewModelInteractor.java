/*
 * Callback through which ScheduleViewModel hands a loaded schedule's dates to its view.
 */
package com.ralvirix.mitelefe.sections.schedules;

import com.ralvirix.schedule.api.domain.model.Fecha;

import java.util.List;

public interface ScheduleViewModelInteractor {
    void showSchedule(List<Fecha> fechas);
}
