/*
 * Searches the locally stored sections for one whose data.telefeId string equals the given value
 * and emits that section's id. It reads through getLocalSections rather than
 * getAndRefreshSections, and the Atcode given at construction picks the stored sections.
 */
package com.ralvirix.useCases.section;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;

import rx.Observable;
import rx.functions.Func1;

class FindSectionUseCase implements IFindSectionUseCase {
    private ISectionRepository repository;
    private final Atcode atcode;

    FindSectionUseCase(ISectionRepository repository, Atcode atcode) {
        this.repository = repository;
        this.atcode = atcode;
    }

    @Override
    public Observable<String> getSectionNameByTelefeId(String telfeId) {
        return repository.getLocalSections(atcode).map(
                new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray sections) {
                        // A null array is handled like an empty one; sections with no data field,
                        // or with JSON-null data, are skipped.
                        if (sections != null) {
                            for (int i = 0; i < sections.size(); i++) {
                                JsonObject section = sections.get(i).getAsJsonObject();
                                if (section.has("data") && !section.get("data").isJsonNull()) {
                                    JsonObject data = section.get("data").getAsJsonObject();
                                    if (data.has("telefeId") && data.get("telefeId").getAsString().equals(telfeId)) {
                                        // Emits the outer section's id, not a value inside data;
                                        // the first match in array order wins.
                                        return section.get("id").getAsString();
                                    }
                                }
                            }
                        }
                        // An empty string signals no match, so callers must test for it instead of
                        // expecting an error.
                        return "";
                    }
                }
        );
    }
}
