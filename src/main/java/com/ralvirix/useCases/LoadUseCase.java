/*
 * Use case contract: load() returns an rx Observable of its result.
 */
package com.ralvirix.useCases;

import rx.Observable;

public interface LoadUseCase<T> {
    Observable<T> load();
}
