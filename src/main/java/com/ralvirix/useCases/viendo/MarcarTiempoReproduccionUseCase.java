/*
 * Records playback time for a video through the repository, but only when the video belongs to a
 * show.
 */
package com.ralvirix.useCases.viendo;

import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Video;

import rx.Observable;

public class MarcarTiempoReproduccionUseCase {

    private IViendoRepository repository;

    public MarcarTiempoReproduccionUseCase(final IViendoRepository repository) {
        this.repository = repository;
    }

    /**
     * Videos without a show never reach the repository; Observable.just emits a single
     * Status(false) at once and then completes.
     */
    public Observable<Status> marcar(final int time, final Video video, final String auth0token) {
        //solo marca el tiempo para los videos de shows
        return (video.getShow() != null
                ? repository.marcarTiempo(time, video, auth0token)
                : Observable.just(new Status(false)));
    }

}
