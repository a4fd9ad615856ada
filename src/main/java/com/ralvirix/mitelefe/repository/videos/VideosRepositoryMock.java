/*
 * IVideosRepository stub whose load returns null instead of an Observable, whatever section it is
 * given.
 */
package com.ralvirix.mitelefe.repository.videos;

import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;

public class VideosRepositoryMock implements IVideosRepository {
    @Override
    public Observable<List<Video>> load(ISectionVideo section) {
        return null;
    }
}
