/*
 * Declares a check that emits whether a section id is valid, plus a Factory building
 * ValidarSectionUseCase.
 */
package com.ralvirix.useCases.section;

import com.ralvirix.core.models.Atcode;

import rx.Observable;

public interface IValidarSectionUseCase {
    Observable<Boolean> validar(String sectionId);

    class Factory {
        public static IValidarSectionUseCase create(ISectionRepository repository, Atcode atcode) {
            return new ValidarSectionUseCase(repository, atcode);
        }
    }
}
