/*
 * Finder whose lookup returns null instead of an Observable, for any id given.
 */
package com.ralvirix.useCases.section;

import rx.Observable;

public class FindSectionUseCaseMock implements IFindSectionUseCase {
    @Override
    public Observable<String> getSectionNameByTelefeId(String telfeId) {
        return null;
    }
}
