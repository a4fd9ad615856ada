/*
 * Refreshes the section list through the repository and picks out the data object of the section
 * whose id is exactly "home". The Atcode given at construction is forwarded to the repository on
 * every load, and the search runs once per emitted array.
 */
package com.ralvirix.useCases.home;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.ISectionRepository;

import rx.Observable;
import rx.functions.Func1;

class LoadHomeUseCase implements ILoadHomeUseCase {
    private ISectionRepository repository;
    private final Atcode atcode;

    LoadHomeUseCase(ISectionRepository repository, Atcode atcode) {
        this.repository = repository;
        this.atcode = atcode;
    }

    @Override
    public Observable<JsonObject> load() {
        return repository.getAndRefreshSections(atcode).map(
                new Func1<JsonArray, JsonObject>() {
                    @Override
                    public JsonObject call(JsonArray sections) {
                        // The first matching section wins; a section with id "home" but a missing
                        // or JSON-null data field is skipped and the search continues.
                        for (int i = 0; i < sections.size(); i++) {
                            JsonObject section = sections.get(i).getAsJsonObject();
                            if (section.has("id") && section.get("id").getAsString().equals("home")
                                    && section.has("data") && !section.get("data").isJsonNull()) {
                                return section.get("data").getAsJsonObject();
                            }
                        }
                        // With no usable home section, including an empty array, subscribers
                        // receive an empty JsonObject rather than null or an error.
                        return new JsonObject();
                    }
                }
        );
    }
}
