/*
 * Contract that the viendo use cases call for loading the user's shows, adding a show, recording
 * and syncing playback times, and clearing cached data. Results mostly arrive as Rx Observables
 * emitting a show list or a Status.
 */
package com.ralvirix.useCases.viendo;

import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Show;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;

public interface IViendoRepository {
    Observable<List<Show>> load(final String auth0token);
    Video getTiempoReproduccion(Video video);
    void clearCache();
    Observable<Status> agregar(final Show show, final String auth0token);
    /**
     * The int is the playback time to store for the given video; MarcarTiempoReproduccionUseCase
     * only calls this when the video has a show.
     */
    Observable<Status> marcarTiempo(int timepo, final Video video, final String auth0token);
    Observable<Status> updateTiempoReproduccion(final String auth0token);
}
