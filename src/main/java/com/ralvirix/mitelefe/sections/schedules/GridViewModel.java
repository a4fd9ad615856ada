/*
 * Exposes one schedule Show as observable fields for a grid row and toggles its reminder when the
 * bell is clicked. The constructor and setShow derive the same fields from the show, so a recycled
 * row can be rebound to another show without a new view model. campanaClick asks
 * ScheduleReminderManager to create or remove an alarm aimed at ScheduleAlarmReceiver, flips the
 * show's reminded flag only when that call reports success, and reports either outcome through
 * ShowMessageInteractor.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.ralvirix.mitelefe.ShowMessageInteractor;
import com.ralvirix.schedule.api.domain.model.Show;
import com.ralvirix.schedule.api.repository.ScheduleReminderManager;

public class GridViewModel {
    public ObservableField<String> name;
    public ObservableField<String> date;
    public ObservableInt isLive;
    public ObservableInt isFuture;
    public ObservableField<Boolean> isCurrenteShow;
    public ObservableField<Boolean> showHasReminder;
    public Show show;

    private final ScheduleReminderManager scheduleReminderManager;
    private final ShowMessageInteractor messageInteractor;


    public GridViewModel(Show show, ScheduleReminderManager scheduleReminderManager, ShowMessageInteractor messageInteractor) {
        this.scheduleReminderManager = scheduleReminderManager;
        this.messageInteractor = messageInteractor;

        this.show = show;
        this.name = new ObservableField<>(show.getName());
        this.date = new ObservableField<>(show.getInicio("hh:mm a"));
        this.isLive = new ObservableInt(show.isVivo()?View.VISIBLE:View.GONE);
        // Visible for a show that is upcoming or current; any other show gets GONE.
        this.isFuture = new ObservableInt(show.isFuture() || show.isCurrent()?View.VISIBLE:View.GONE);
        this.isCurrenteShow = new ObservableField<>(show.isCurrent());
        this.showHasReminder = new ObservableField<>(show.isReminded());
    }

    /**
     * Must refresh every field, because the adapter reuses this instance when a row is recycled.
     */
    public void setShow(Show show) {
        this.show = show;
        this.name.set(show.getName());
        this.date.set(show.getInicio("hh:mm a"));
        this.isLive.set(show.isVivo()?View.VISIBLE:View.GONE);
        this.isFuture.set(show.isFuture() || show.isCurrent()?View.VISIBLE:View.GONE);
        this.isCurrenteShow.set(show.isCurrent());
        this.showHasReminder.set(show.isReminded());
    }

    /**
     * Ignored for the current show. Example: a future show with isReminded false calls
     * createScheduledNotification; if it returns true the flag becomes true and showHasReminder
     * updates, if false only the error message appears and nothing changes.
     */
    public void campanaClick(View view){
        if(!show.isCurrent()) {
            if (show.isReminded()) {
                if (scheduleReminderManager.removeScheduleNotification(show, ScheduleAlarmReceiver.class)) {
                    messageInteractor.showMessage("Recordatorio eliminado!");
                    // State changes only after the manager succeeds, so the icon matches what was
                    // stored.
                    show.setReminded(!show.isReminded());
                    this.showHasReminder.set(show.isReminded());
                } else {
                    messageInteractor.showMessage("Hubo un error al quitar el recordatorio");
                }
            } else {
                if (scheduleReminderManager.createScheduledNotification(show, ScheduleAlarmReceiver.class)) {
                    messageInteractor.showMessage("Recordatorio agregado!");
                    show.setReminded(!show.isReminded());
                    this.showHasReminder.set(show.isReminded());
                } else {
                    messageInteractor.showMessage("Hubo un error al agregar el recordatorio");
                }
            }
        }
    }

}
