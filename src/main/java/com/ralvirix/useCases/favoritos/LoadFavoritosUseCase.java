/*
 * Loads the user's favourite videos from the repository and post-processes them in two map steps.
 * The first drops entries whose isNull() is true and marks the rest as favourites. The second asks
 * the viewing repository about each remaining video's playback time. Both steps change the emitted
 * list in place and pass the same list on.
 */
package com.ralvirix.useCases.favoritos;

import com.ralvirix.useCases.videos.model.Video;
import com.ralvirix.useCases.viendo.IViendoRepository;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadFavoritosUseCase {
    private IFavoritosRepository repository;
    private final IViendoRepository viendoRepository;

    public LoadFavoritosUseCase(IFavoritosRepository repository, IViendoRepository viendoRepository) {
        this.repository = repository;
        this.viendoRepository = viendoRepository;
    }

    public Observable<List<Video>> loadFavoritos(String auth0token) {
        return repository.load(auth0token)
                .map(new Func1<List<Video>, List<Video>>() {
                    @Override
                    public List<Video> call(List<Video> videos) {
                        // An explicit Iterator is used so that i.remove() can delete entries
                        // during the loop without a ConcurrentModificationException.
                        for (Iterator<Video> i = videos.iterator(); i.hasNext(); ) {
                            Video v = i.next();
                            if (v.isNull()) {
                                i.remove();
                            } else {
                                v.setFavorito(true);
                            }
                        }
                        return videos;
                    }
                })
                .map(new Func1<List<Video>, List<Video>>() {
                    @Override
                    public List<Video> call(List<Video> videos) {
                        for (Video video : videos) {
                            // The returned value is discarded, so any effect of this step must
                            // come through the call acting on the video object itself.
                            viendoRepository.getTiempoReproduccion(video);
                        }
                        return videos;
                    }
                });
    }

    public Observable<List<String>> updateFavoritos(String auth0token) {
        return repository.updateFavoritosId(auth0token);
    }
}
