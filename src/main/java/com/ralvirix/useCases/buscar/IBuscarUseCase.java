package com.ralvirix.useCases.buscar;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.ISectionRepository;

import java.util.List;

import rx.Observable;

public interface IBuscarUseCase {
    /**
     * Emits the locally known sections whose title contains the query (case and accents ignored),
     * as "mitelefe://section/<id>" deep links; an empty query emits all of them.
     */
    Observable<List<Resultado>> buscar(String query);

    class Factory {
        public static IBuscarUseCase create(ISectionRepository repository, Atcode atcode) {
            return new BuscarUseCase(repository, atcode);
        }
    }
}
