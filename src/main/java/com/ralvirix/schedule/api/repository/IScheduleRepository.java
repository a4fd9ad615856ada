package com.ralvirix.schedule.api.repository;

import android.content.Context;

import com.ralvirix.schedule.api.domain.model.Schedule;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;

import rx.Observable;

public interface IScheduleRepository {
    /**
     * Emits the cached schedule of the section (ScheduleNulo when none), then the one the server
     * answers (ScheduleNulo when the request fails).
     */
    Observable<Schedule> getSchedule(ScheduleSection section);

    class Factory {
        public static IScheduleRepository create(Context context, ISimpleCacheController cacheController) {
            return new ScheduleRepository(cacheController);
        }
    }
}
