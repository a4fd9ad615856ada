package com.ralvirix.useCases.buscar;

import static org.junit.Assert.assertEquals;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.repository.menu.IMenuRepository;
import com.ralvirix.useCases.ISimpleCacheController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuscarUseCaseTest {

    @Test
    public void searchesTheCachedMenuSections() {
        final Map<String, String> store = new HashMap<>();
        // The section list as MenuRepository caches it after a menu refresh.
        store.put("MENU_SECTION_LIST", "[{\"id\":\"home\",\"nombre\":\"Inicio\"},"
                + "{\"id\":\"noticias\",\"nombre\":\"Noticias\"},{\"id\":\"cancion\",\"nombre\":\"La Canción del Año\"}]");
        ISimpleCacheController cache = new ISimpleCacheController() {
            public String read(String section, String key) { return store.containsKey(key) ? store.get(key) : ""; }
            public void save(String section, String key, String value) { store.put(key, value); }
            public void clear(String section, String key) { store.remove(key); }
        };
        Atcode atcode = new Atcode();
        atcode.name = "telefe";
        IBuscarUseCase useCase = IBuscarUseCase.Factory.create(IMenuRepository.Factory.create(cache), atcode);

        List<Resultado> all = useCase.buscar("").toBlocking().first();
        assertEquals(3, all.size());
        assertEquals("mitelefe://section/noticias", all.get(1).getDeeplink());

        List<Resultado> found = useCase.buscar(" cancion ").toBlocking().first();
        assertEquals(1, found.size());
        assertEquals("La Canción del Año", found.get(0).getTitle());
        assertEquals("mitelefe://section/cancion", found.get(0).getDeeplink());

        assertEquals(0, useCase.buscar("deportes").toBlocking().first().size());
    }
}
