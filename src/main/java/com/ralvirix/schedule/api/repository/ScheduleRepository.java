/*
 * Serves a channel's schedule as two emissions. The first is the copy rebuilt from the JSON last
 * cached for that channel. The second is the server's answer, which is cached as JSON before being
 * mapped. Request failures turn into ScheduleNulo instead of an error, so subscribers see the
 * cached value and then the fresh or null one.
 */
package com.ralvirix.schedule.api.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.ralvirix.schedule.api.domain.model.Schedule;
import com.ralvirix.schedule.api.domain.model.ScheduleNulo;
import com.ralvirix.schedule.api.domain.model.ScheduleSection;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class ScheduleRepository implements IScheduleRepository {
    private final ISimpleCacheController cacheController;
    private final ScheduleService service;
    private final ScheduleMapper mapper;

    /**
     * Retrofit turns this interface into the HTTP client, resolving the path against
     * ScheduleDataStore's base URL.
     */
    interface ScheduleService {
        @GET("channels/{channel}/schedule")
        @Headers({"Accept: application/json"})
        Observable<ScheduleResponse> get(@Path("channel") String channel);

        class Factory {
            static ScheduleService create(Retrofit retrofit) {
                return retrofit.create(ScheduleService.class);
            }
        }
    }

    protected ScheduleRepository(ISimpleCacheController cacheController) {
        this.cacheController = cacheController;
        this.service = ScheduleService.Factory.create(ScheduleDataStore.getInstance().getRetrofit());
        this.mapper = new ScheduleMapper();
    }

    @Override
    public Observable<Schedule> getSchedule(ScheduleSection section) {
        // For section "telefe" the key is "SCHEDULE_telefe", used for both the save and the read
        // in the same cache store.
        final String key = "SCHEDULE_" + section.getName();
        Observable<Schedule> network = service.get(section.getName())
                .map(new Func1<ScheduleResponse, Schedule>() {
                    @Override
                    public Schedule call(ScheduleResponse response) {
                        if (response != null) {
                            // The raw response is stored, not the mapped Schedule, so fromCache
                            // later runs the same mapper on it.
                            cacheController.save("MITELEFE", key, new Gson().toJson(response));
                        }
                        return mapper.transform(response);
                    }
                })
                .onErrorReturn(new Func1<Throwable, Schedule>() {
                    @Override
                    public Schedule call(Throwable throwable) {
                        Log.e("Schedule", "schedule request failed: " + throwable.getMessage());
                        return new ScheduleNulo();
                    }
                });
        // The cached copy is read when subscribed, so a reload sees what the last answer saved.
        return Observable.defer(new Func0<Observable<Schedule>>() {
            @Override
            public Observable<Schedule> call() {
                return Observable.just(fromCache(key));
            }
        }).concatWith(network);
    }

    private Schedule fromCache(String key) {
        String json = cacheController.read("MITELEFE", key);
        // Also covers the "" the cache answers for a missing key. JSON that fails to parse or map
        // is caught below and gives ScheduleNulo as well.
        if (json == null || json.isEmpty()) {
            return new ScheduleNulo();
        }
        try {
            return mapper.transform(new Gson().fromJson(json, ScheduleResponse.class));
        } catch (Exception ex) {
            return new ScheduleNulo();
        }
    }
}
