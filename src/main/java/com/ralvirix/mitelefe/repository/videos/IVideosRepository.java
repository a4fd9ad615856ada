/*
 * Video-loading repository contract, whose Factory builds a VideosRepository from the cache
 * controller alone and leaves the Context argument unused.
 */
package com.ralvirix.mitelefe.repository.videos;

import android.content.Context;

import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.videos.ILoadVideosRepository;

public interface IVideosRepository extends ILoadVideosRepository {
    public static class Factory {
        public static IVideosRepository create(Context context, ISimpleCacheController cacheController) {
            return new VideosRepository(cacheController);
        }
    }
}
