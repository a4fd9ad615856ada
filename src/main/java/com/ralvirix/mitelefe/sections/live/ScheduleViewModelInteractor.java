/*
 * Contract through which a view receives a list of Fecha items.
 */
package com.ralvirix.mitelefe.sections.live;

import com.ralvirix.schedule.api.domain.model.Fecha;

import java.util.List;

public interface ScheduleViewModelInteractor {
    void showSchedule(List<Fecha> fechaList);

}
