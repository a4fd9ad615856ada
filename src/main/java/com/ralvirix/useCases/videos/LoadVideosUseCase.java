/*
 * Loads a section's videos and, when a non-empty auth token is given, enriches them in two chained
 * map steps. The first marks favourites from the cached favourite ids, and the second queries the
 * viewing repository for each video's playback time. Without a token the repository's list is
 * returned untouched.
 */
package com.ralvirix.useCases.videos;

import com.ralvirix.useCases.favoritos.IFavoritosRepository;
import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;
import com.ralvirix.useCases.viendo.IViendoRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadVideosUseCase implements ILoadVideosUseCase {

    private final ILoadVideosRepository repository;
    private final IFavoritosRepository favoritosRepository;
    private final IViendoRepository viendoRepository;

    public LoadVideosUseCase(
            ILoadVideosRepository repository,
            IFavoritosRepository favoritosRepository,
            IViendoRepository viendoRepository
    ) {
        this.repository = repository;
        this.favoritosRepository = favoritosRepository;
        this.viendoRepository = viendoRepository;
    }

    @Override
    public Observable<List<Video>> load(ISectionVideo section, String auth0token) {
        Observable<List<Video>> videos = repository.load(section);
        // For a null or empty token the enrichment is skipped, so favorito flags keep whatever
        // value the repository set.
        if (auth0token != null && !auth0token.isEmpty()) {
            videos = videos.map(new Func1<List<Video>, List<Video>>() {
                @Override
                public List<Video> call(List<Video> videos) {
                    // Reads the synchronous cached id list, not updateFavoritosId, so the flags
                    // reflect the cache when the list is emitted; ids are compared as strings, so
                    // they must match video.getId().toString().
                    List<String> favoritos = favoritosRepository.getFavoritosId();
                    for (Video video : videos) {
                        // Each video is set explicitly to true or false, overwriting any earlier
                        // value.
                        video.setFavorito(favoritos.contains(video.getId().toString()));
                    }
                    return videos;
                }
            }).map(
                new Func1<List<Video>, List<Video>>() {
                    @Override
                    public List<Video> call(List<Video> videos) {
                        for (Video video : videos) {
                            viendoRepository.getTiempoReproduccion(video);
                        }
                        return videos;
                    }
                }
            );
        }
        return videos;
    }
}
