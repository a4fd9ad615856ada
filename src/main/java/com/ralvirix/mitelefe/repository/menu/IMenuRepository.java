/*
 * Section repository contract for the menu, whose Factory builds a MenuRepository over the given
 * cache controller, which it uses for persistent storage.
 */
package com.ralvirix.mitelefe.repository.menu;

import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.section.ISectionRepository;

public interface IMenuRepository extends ISectionRepository {
    public static class Factory {
        public static IMenuRepository create(ISimpleCacheController cacheController) {
            return new MenuRepository(cacheController);
        }
    }
}
