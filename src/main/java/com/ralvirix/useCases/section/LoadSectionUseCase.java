/*
 * Loads one section's JSON by asking the repository for the locally stored section at the
 * deeplink's URI.
 */
package com.ralvirix.useCases.section;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;

import rx.Observable;

class LoadSectionUseCase implements ILoadSectionUseCase {
    private ISectionRepository repository;
    private final Atcode atcode;
    private final SectionDeeplink deeplink;

    LoadSectionUseCase(ISectionRepository repository, Atcode atcode, SectionDeeplink deeplink) {
        this.repository = repository;
        this.atcode = atcode;
        this.deeplink = deeplink;
    }

    @Override
    public Observable<JsonObject> load() {
        // The deeplink is read at each load, not at construction; the stored atcode is not used by
        // this method.
        return repository.getLocalSection(deeplink.getDeeplink());
    }
}
