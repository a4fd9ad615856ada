/*
 * Wraps the repository's show list load, filtering out placeholder entries before they reach
 * subscribers, and passes the playback-time sync straight through to the repository. Loading needs
 * only the token; no state is kept between calls.
 */
package com.ralvirix.useCases.viendo;

import android.util.Log;

import com.ralvirix.useCases.Status;
import com.ralvirix.useCases.videos.model.Show;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadViendoUseCase {

    private IViendoRepository repository;

    public LoadViendoUseCase(IViendoRepository repository) {
        this.repository = repository;
    }

    public Observable<List<Show>> loadShows(final String auth0token) {
        return repository.load(auth0token)
                .map(new Func1<List<Show>, List<Show>>() {
                    @Override
                    public List<Show> call(List<Show> shows) {
                        Log.d("VIENDO", "Shows viendo "+shows.size());
                        // An explicit iterator is used so entries can be removed while looping;
                        // removing through the list inside a for-each would throw
                        // ConcurrentModificationException.
                        Iterator<Show> i = shows.iterator();
                        while (i.hasNext()) {
                            Show v = i.next(); // must be called before you can call i.remove()
                            Log.d("VIENDO", "Shows viendo "+v.getNombre());
                            // For example, a list of three shows where one reports isNull()
                            // reaches subscribers with two entries.
                            if(v.isNull())
                                i.remove();
                        }
                        // The same list instance the repository emitted is returned, now without
                        // the removed entries.
                        return shows;
                    }
                });
    }

    public Observable<Status> updateTiempos(final String auth0token) {
        return repository.updateTiempoReproduccion(auth0token);
    }
}
