/*
 * Adds or removes a video from favourites by passing the video's id, turned into a string, and the
 * caller's token to the repository.
 */
package com.ralvirix.useCases.favoritos;

import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Video;

import rx.Observable;

public class AgregarFavoritosUseCase {
    private IFavoritosRepository repository;
    
    public AgregarFavoritosUseCase(IFavoritosRepository repository) {
        this.repository = repository;
    }
    
    public Observable<Status> agregar(Video video, String auth0token) {
        return repository.agregar(String.valueOf(video.getId()), auth0token);
    }

    public Observable<Status> eliminar(Video video, String auth0token) {
        // Removal also hands the whole video to the repository, while adding sends only the id.
        return repository.eliminar(String.valueOf(video.getId()), auth0token, video);
    }
}
