/*
 * Extends the use-case repository interface. Its Factory builds the Retrofit-backed
 * ViendoRepository around the cache controller it is given.
 */
package com.ralvirix.mitelefe.repository.balboa.viendo;

import com.ralvirix.useCases.ISimpleCacheController;

public interface IViendoRepository extends com.ralvirix.useCases.viendo.IViendoRepository {

    class Factory {
        public static IViendoRepository create(ISimpleCacheController cacheController) {
            return new ViendoRepository(cacheController);
        }
    }
}
