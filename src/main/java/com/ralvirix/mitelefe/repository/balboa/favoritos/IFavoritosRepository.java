/*
 * Favorites repository contract for this module, with a factory returning the cache-backed
 * implementation.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos;

import android.content.Context;

import com.ralvirix.useCases.ISimpleCacheController;

public interface IFavoritosRepository extends com.ralvirix.useCases.favoritos.IFavoritosRepository {

    class Factory {
        /**
         * The context argument is ignored, and each call builds a new repository.
         */
        public static IFavoritosRepository create(Context context, ISimpleCacheController cache) {
            return new FavoritosRepository(cache);
        }
    }
}
