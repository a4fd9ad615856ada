/*
 * Declares the source that emits the videos belonging to a given ISectionVideo, with no user token
 * involved.
 */
package com.ralvirix.useCases.videos;

import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;

public interface ILoadVideosRepository {
    Observable<List<Video>> load(ISectionVideo section);
}
