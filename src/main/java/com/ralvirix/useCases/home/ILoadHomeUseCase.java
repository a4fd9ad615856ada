/*
 * Declares the loader for the "home" section's JSON as a LoadUseCase of JsonObject; its Factory
 * builds LoadHomeUseCase from a repository and an Atcode.
 */
package com.ralvirix.useCases.home;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.LoadUseCase;
import com.ralvirix.useCases.section.ISectionRepository;

public interface ILoadHomeUseCase extends LoadUseCase<JsonObject> {

    class Factory {
        public static ILoadHomeUseCase create(ISectionRepository repository, Atcode atcode) {
            return new LoadHomeUseCase(repository, atcode);
        }
    }

}
