/*
 * Drives a schedule screen. loadSchedule builds a LoadScheduleUseCase for the held section and
 * runs its load off the main thread. Results come back on the main thread, where each usable
 * Schedule's dates go to the interactor and showProgress is cleared. Only one load subscription is
 * kept at a time, and onDestroy cancels it. A caller should call loadSchedule after construction
 * and onDestroy when the screen goes away.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.content.Context;
import android.databinding.ObservableField;

import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.schedule.api.domain.LoadScheduleUseCase;
import com.ralvirix.schedule.api.domain.model.Schedule;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;
import com.ralvirix.schedule.api.repository.IScheduleRepository;
import com.ralvirix.schedule.api.repository.ISimpleCacheController;
import com.ralvirix.schedule.api.repository.ScheduleReminderManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads one schedule section and passes its dates to the interactor. showProgress stays true until
 * a usable schedule arrives or the load fails.
 */
public class ScheduleViewModel {
    public ObservableField<Boolean> showProgress;

    private final Context context;

    private Subscription subscription = null;

    private LoadScheduleUseCase useCase;

    private final ScheduleViewModelInteractor interactor;

    ScheduleSection section;

    ISimpleCacheController cacheController;

    public ScheduleViewModel(Context context, ScheduleSection scheduleSection, ScheduleViewModelInteractor scheduleViewModelInteractor, ISimpleCacheController cacheController) {
        this.context = context;
        showProgress = new ObservableField<>(true);
        this.interactor = scheduleViewModelInteractor;
        section = scheduleSection;
        this.cacheController = cacheController;
    }

    public void loadSchedule() {
        // A fresh use case and repository are built on every call, so a section or cacheController
        // changed between calls is picked up by the next load.
        useCase = new LoadScheduleUseCase(IScheduleRepository.Factory.create(context, cacheController), section, new ScheduleReminderManager(context));
        showProgress.set(true);
        Observable<Schedule> ret;
        // Cancels the previous load so two loads never race to update showProgress or the
        // interactor.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // observeOn(mainThread) makes the onNext and onError callbacks below run on the UI thread,
        // so the bound ObservableField and the interactor's view updates happen there.
        ret = useCase.load(ScheduleAlarmReceiver.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());
        subscription = ret.subscribe(new Subscriber<Schedule>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress.set(false);
                    }

                    @Override
                    public void onNext(Schedule schedule) {
                        // A null or isNull schedule is skipped and leaves the spinner showing;
                        // each usable emission calls showSchedule again.
                        if (schedule != null && !schedule.isNull()) {
                            interactor.showSchedule(schedule.getFechas());
                            showProgress.set(false);
                        }
                    }
                }
        );
    }

    /**
     * Drops a load still running, so its result never reaches a fragment whose view is gone.
     */
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
