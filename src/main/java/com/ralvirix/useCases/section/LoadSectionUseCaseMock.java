/*
 * Section loader that emits one empty JsonObject, ignoring any repository, Atcode or deeplink.
 */
package com.ralvirix.useCases.section;

import com.google.gson.JsonObject;

import rx.Observable;

public class LoadSectionUseCaseMock implements ILoadSectionUseCase {
    @Override
    public Observable<JsonObject> load() {
        return Observable.just(new JsonObject());
    }
}
