/*
 * IMenuRepository stub in which each of the four methods returns null rather than an Observable,
 * so a caller chaining operators on any result would dereference null.
 */
package com.ralvirix.mitelefe.repository.menu;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.useCases.section.model.Section;

import java.util.List;

import rx.Observable;

/**
 * Package-private, so only code in this package can create it.
 */
class MenuRepositoryMock implements IMenuRepository {
    @Override
    public Observable<JsonArray> getLocalSections(Atcode atcode) {
        return null;
    }

    @Override
    public Observable<List<Section>> getLocalSectionsList(Atcode atcode) {
        return null;
    }

    @Override
    public Observable<JsonArray> getAndRefreshSections(Atcode atcode) {
        return null;
    }

    @Override
    public Observable<JsonObject> getLocalSection(String sectionId) {
        return null;
    }
}
