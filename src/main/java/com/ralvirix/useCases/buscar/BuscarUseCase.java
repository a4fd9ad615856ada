/*
 * Searches the cached menu sections by title: the query is normalized once, each title is
 * normalized the same way, and a substring match turns that section into a Resultado with a
 * section deep link. Results keep the order of the repository's list.
 */
package com.ralvirix.useCases.buscar;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.ISectionRepository;
import com.ralvirix.useCases.section.model.Section;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

class BuscarUseCase implements IBuscarUseCase {
    private static final String SECTION_DEEPLINK = "mitelefe://section/";

    private final ISectionRepository repository;
    private final Atcode atcode;

    BuscarUseCase(ISectionRepository repository, Atcode atcode) {
        this.repository = repository;
        this.atcode = atcode;
    }

    @Override
    public Observable<List<Resultado>> buscar(String query) {
        // Normalized once, outside the mapper; a null or blank query becomes "", which every title
        // contains, so then all sections match.
        final String buscado = normalizar(query);
        // Local sections only: the menu is refreshed by the home screen.
        return repository.getLocalSectionsList(atcode).map(new Func1<List<Section>, List<Resultado>>() {
            @Override
            public List<Resultado> call(List<Section> sections) {
                List<Resultado> resultados = new ArrayList<>();
                // A null list from the repository gives an empty result rather than an error.
                if (sections != null) {
                    for (Section section : sections) {
                        // Sections without a title are matched and shown by their id.
                        String title = section.getNombre() != null ? section.getNombre() : section.getId();
                        if (normalizar(title).contains(buscado)) {
                            resultados.add(new Resultado(title, SECTION_DEEPLINK + section.getId()));
                        }
                    }
                }
                return resultados;
            }
        });
    }

    // Lower case, without accents or surrounding blanks: "  Canción " -> "cancion"
    private static String normalizar(String text) {
        if (text == null) {
            return "";
        }
        // NFD splits an accented letter into its base letter plus a combining mark, which \p{M}
        // then removes.
        String sinAcentos = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return sinAcentos.trim().toLowerCase(Locale.ROOT);
    }
}
