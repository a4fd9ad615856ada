/*
 * Passes a show and auth0 token straight to the repository's agregar call and returns its Status
 * observable unchanged, so whatever the repository emits or errors reaches the caller as is.
 */
package com.ralvirix.useCases.viendo;

import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Show;

import rx.Observable;

public class AgregarShowViendoUseCase {

    private IViendoRepository repository;

    public AgregarShowViendoUseCase(final IViendoRepository repository) {
        this.repository = repository;
    }

    public Observable<Status> agregar(final Show show, final String auth0token) {
        return repository.agregar(show, auth0token);
    }

}
