/*
 * Decides whether a section id names a section other than home by checking it against the locally
 * stored section list for the configured Atcode.
 */
package com.ralvirix.useCases.section;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.model.Section;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ValidarSectionUseCase implements IValidarSectionUseCase{
    private ISectionRepository repository;
    private final Atcode atcode;

    ValidarSectionUseCase(ISectionRepository repository, Atcode atcode) {
        this.repository = repository;
        this.atcode = atcode;
    }

    @Override
    public Observable<Boolean> validar(final String sectionId) {
        // Home is rejected up front in any letter case, e.g. "HOME" or "Home", without reading the
        // repository.
        if (sectionId.toLowerCase().equals("home")) {
            return Observable.just(false);
        }
        return repository.getLocalSectionsList(atcode).map(new Func1<List<Section>, Boolean>() {
            @Override
            public Boolean call(List<Section> sections) {
                if (sections != null) {
                    for (int i = 0; i < sections.size(); i++) {
                        // This comparison is exact and case-sensitive, unlike the home check
                        // above; a null or empty list yields false.
                        if (sections.get(i).getId().equals(sectionId)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }
}
