/*
 * Declares loading a section's videos together with the caller's auth0 token.
 */
package com.ralvirix.useCases.videos;

import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;

import rx.Observable;

public interface ILoadVideosUseCase {
    Observable<List<Video>> load(ISectionVideo section, String auth0token);
}
