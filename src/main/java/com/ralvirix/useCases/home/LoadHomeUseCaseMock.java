/*
 * Home loader that emits one empty JsonObject, using no repository or Atcode.
 */
package com.ralvirix.useCases.home;

import com.google.gson.JsonObject;

import rx.Observable;

class LoadHomeUseCaseMock implements ILoadHomeUseCase {
    @Override
    public Observable<JsonObject> load() {
        return Observable.just(new JsonObject());
    }
}
