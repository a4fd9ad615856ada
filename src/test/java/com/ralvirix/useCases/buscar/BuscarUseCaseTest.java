/*
 * Searches the menu sections through IBuscarUseCase, with the section list read from the cache
 * under MENU_SECTION_LIST. The test checks that an empty query returns all three sections with
 * deeplinks built from their ids, that a padded query finds one section, and that an unmatched
 * query returns an empty list.
 */
package com.ralvirix.useCases.buscar;

import static org.junit.Assert.assertEquals;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.repository.menu.IMenuRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuscarUseCaseTest {

    @Test
    public void searchesTheCachedMenuSections() {
        SimpleCacheController cache = new SimpleCacheController(RuntimeEnvironment.getApplication());
        // The section list as MenuRepository caches it after a menu refresh.
        cache.save("MITELEFE", "MENU_SECTION_LIST", "[{\"id\":\"home\",\"nombre\":\"Inicio\"},"
                + "{\"id\":\"noticias\",\"nombre\":\"Noticias\"},{\"id\":\"cancion\",\"nombre\":\"La Canción del Año\"}]");
        Atcode atcode = new Atcode();
        atcode.name = "telefe";
        IBuscarUseCase useCase = IBuscarUseCase.Factory.create(IMenuRepository.Factory.create(cache), atcode);

        // An empty query returns every section in cache order, so index 1 is noticias.
        List<Resultado> all = useCase.buscar("").toBlocking().first();
        assertEquals(3, all.size());
        assertEquals("mitelefe://section/noticias", all.get(1).getDeeplink());

        // " cancion ", with surrounding spaces, finds only the section with id cancion, whose
        // title has an accent.
        List<Resultado> found = useCase.buscar(" cancion ").toBlocking().first();
        assertEquals(1, found.size());
        assertEquals("La Canción del Año", found.get(0).getTitle());
        assertEquals("mitelefe://section/cancion", found.get(0).getDeeplink());

        // No id or title matches, so the result is an empty list, not an error.
        assertEquals(0, useCase.buscar("deportes").toBlocking().first().size());
    }
}
