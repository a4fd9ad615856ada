/*
 * Polls one section's schedule and tells a listener whether the current show is streaming live.
 * schedureGrilla starts a Handler loop that calls loadSchedule at once and then every five
 * minutes. Each load builds a use case, cancels any pending subscription and loads on a background
 * scheduler. Results arrive on the main thread. Calling schedureGrilla again replaces the running
 * loop.
 */
package com.ralvirix.mitelefe.sections.live;

import android.content.Context;
import android.os.Handler;

import com.ralvirix.mitelefe.sections.schedules.ScheduleAlarmReceiver;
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

public class ScheduleViewModel {
    ScheduleSection section;
    ISimpleCacheController cacheController;
    Handler mHandler;
    Runnable mRunnable;
    ScheduleListener scheduleListener;
    private Context context;
    private LoadScheduleUseCase useCase;
    private Subscription subscription = null;
    long activate;
    long noActivate;

    public ScheduleViewModel(Context context,
                             ScheduleSection section,
                             ISimpleCacheController cacheController,
                             ScheduleListener scheduleListener) {

        this.context = context;
        this.section = section;
        this.cacheController = cacheController;
        this.scheduleListener = scheduleListener;
    }

    private void loadSchedule() {
        // A new use case and repository are built on every reload rather than kept between polls.
        useCase = new LoadScheduleUseCase(
                IScheduleRepository.Factory.create(context, cacheController),
                section,
                new ScheduleReminderManager(context));

        // Cancels a load still in flight from an earlier tick, so only the newest subscription can
        // reach the listener.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Loading runs on the shared default subscribe scheduler while onNext runs on the main
        // thread, where the listener is called.
        Observable<Schedule> ret = useCase.load(ScheduleAlarmReceiver.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler());

        subscription = ret.subscribe(new Subscriber<Schedule>() {
            @Override
            public void onCompleted() {
            }

            // Failures are dropped: the listener hears nothing and the next tick tries again.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Schedule schedule) {

                // A null schedule, or one whose isNull() is true, sends no update.
                if (schedule != null && !schedule.isNull()) {
                    // No current show counts as not live.
                    boolean isLive = schedule.getCurrentShow() != null && schedule.getCurrentShow().isActivateStreaming();

                    if (scheduleListener != null) {
                        scheduleListener.onScheduleChange(isLive);
                    }
                }
            }
        });
    }

    public void schedureGrilla() {
        noActivate = System.currentTimeMillis();
        activate = System.currentTimeMillis();
        // The Handler is created on the first call and binds to the calling thread's Looper, so
        // that first call needs a thread with a Looper.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Removing the old runnable stops the previous chain, so repeated calls leave only one
        // timer polling.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                loadSchedule();
                // reload the schedule every five minutes
                mHandler.postDelayed(this, 5 * 60 * 1000);
            }
        };
        // Delay 0 runs the first load on the Handler's next pass. Each call replaces the
        // previous self-reposting chain with a new one.
        mHandler.postDelayed(mRunnable, 0);
    }

    public interface ScheduleListener {
        void onScheduleChange(boolean isActive);
    }
}
