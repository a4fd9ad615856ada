/*
 * Declares the single-section loader as a LoadUseCase of JsonObject; its Factory wires a
 * repository, an Atcode and a SectionDeeplink into LoadSectionUseCase.
 */
package com.ralvirix.useCases.section;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.LoadUseCase;

public interface ILoadSectionUseCase extends LoadUseCase<JsonObject> {

    class Factory {
        public static ILoadSectionUseCase create(ISectionRepository repository, Atcode atcode, SectionDeeplink deeplink) {
            return new LoadSectionUseCase(repository, atcode, deeplink);
        }
    }

}
