/*
 * Takes the section's schedule from the repository and, before passing it on, walks every date and
 * every show in it. Each show's reminded flag is set to whether the reminder manager has a
 * notification scheduled for that show and receiver. The same Schedule object is changed in place
 * and emitted.
 */
package com.ralvirix.schedule.api.domain;

import android.content.BroadcastReceiver;

import com.ralvirix.schedule.api.domain.model.Fecha;
import com.ralvirix.schedule.api.domain.model.Schedule;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;
import com.ralvirix.schedule.api.domain.model.Show;
import com.ralvirix.schedule.api.repository.IScheduleRepository;
import com.ralvirix.schedule.api.repository.ScheduleReminderManager;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads a section's schedule and marks each show reminded when its alarm to the given receiver is
 * set.
 */
public class LoadScheduleUseCase {
    private final IScheduleRepository repository;
    private final ScheduleSection section;
    private final ScheduleReminderManager reminderManager;

    public LoadScheduleUseCase(IScheduleRepository repository, ScheduleSection section, ScheduleReminderManager reminderManager) {
        this.repository = repository;
        this.section = section;
        this.reminderManager = reminderManager;
    }

    /**
     * receiver is final so the anonymous mapping function can use it. Nothing runs until the
     * returned Observable is subscribed.
     */
    public Observable<Schedule> load(final Class<? extends BroadcastReceiver> receiver) {
        return repository.getSchedule(section).map(new Func1<Schedule, Schedule>() {
            @Override
            public Schedule call(Schedule schedule) {
                for (Fecha fecha : schedule.getFechas()) {
                    for (Show show : fecha.getShows()) {
                        // The flag is overwritten on every load, so a reminder no longer scheduled
                        // reads false.
                        show.setReminded(reminderManager.isScheduledNotification(show, receiver));
                    }
                }
                return schedule;
            }
        });
    }
}
