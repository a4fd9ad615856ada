package com.ralvirix.useCases.section;

import com.ralvirix.core.models.Atcode;

import rx.Observable;

public interface IFindSectionUseCase {
    // Retorna el id de la sección cuyo data.telefeId coincide con el dado
    Observable<String> getSectionNameByTelefeId(String telfeId);

    /**
     * Hides the package-private FindSectionUseCase behind the interface.
     */
    class Factory {
        public static IFindSectionUseCase create(ISectionRepository repository, Atcode atcode) {
            return new FindSectionUseCase(repository, atcode);
        }
    }
}
