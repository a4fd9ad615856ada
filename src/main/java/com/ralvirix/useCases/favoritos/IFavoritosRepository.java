package com.ralvirix.useCases.favoritos;

import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;

/**
 * Ids are strings in the form produced by String.valueOf(video.getId()).
 */
public interface IFavoritosRepository {
    // Retornar el listado de videos favoritos
    Observable<List<Video>> load(String auth0token);

    // Retornar el listado de Id de videos favoritos
    Observable<List<String>> updateFavoritosId(String auth0token);

    // Retornar el listado de Id de videos favoritos
    List<String> getFavoritosId();

    // Eliminar el cache de favoritos
    void clearCache();

    // Agregar el video ID a favoritos
    Observable<Status> agregar(String videoId, String auth0token);

    // Eliminar el video ID de favoritos
    Observable<Status> eliminar(String videoId, String auth0token, Video video);
}
