package com.ralvirix.schedule.api;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler that use case subscriptions run on (subscribeOn); results are observed on the
 * main thread by the callers.
 */
public class RxSubscriberSchedulerManager {
    private static RxSubscriberSchedulerManager instance;

    public static synchronized RxSubscriberSchedulerManager getInstance() {
        if (instance == null) {
            instance = new RxSubscriberSchedulerManager();
        }
        return instance;
    }

    private RxSubscriberSchedulerManager() {
    }

    public Scheduler defaultSubscribeScheduler() {
        return Schedulers.io();
    }
}
