/*
 * Drives a video row's favourite toggle and the favourites repository against the replacement
 * server. A guest only gets a snackbar and the flag stays off. A signed-in user's add and remove
 * reach the server's id list and call the change callback once each. A list emptied through a
 * second, separate cache replaces the one cached by the first repository.
 */
package com.ralvirix.mitelefe.favoritos;

import static com.ralvirix.mitelefe.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.social.CredentialsManager;
import com.ralvirix.useCases.ISimpleCacheController;
import com.ralvirix.useCases.videos.model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The favourite toggle of a video row, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class FavoritoActionViewModelTest {

    @Test
    public void favouriteAddAndRemove() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The row is placed in the activity so a snackbar shown from it has a window to attach to.
        View row = new View(activity);
        activity.setContentView(row);
        // The first video of this section is the one whose id, "101", the server later returns as
        // the favourite.
        Video video = TestSession.videos(app, "amor-capitulos").get(0);
        List<Video> changed = new ArrayList<>();

        // An anonymous user is only asked to sign in.
        UserData guest = new UserData();
        guest.anonymous = true;
        Iamat.getInstance(app).setUser(app, guest);
        // changed::add records every video passed to the change callback, so the list's size
        // counts completed toggles.
        FavoritoActionViewModel viewModel = new FavoritoActionViewModel(video, activity, changed::add);
        viewModel.doFavorito(row);
        // Waits, running the main looper, until the snackbar's text view is in the activity's
        // hierarchy.
        await(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertFalse(viewModel.favorito.get());

        TestSession.signIn(app, "Ana", "ana@example.com");
        // Uses the id token stored by the sign-in, formatted by Util the same way for both the
        // toggle and these direct repository calls.
        String token = Util.getFormatedToken(CredentialsManager.getCredentials(app).getIdToken());
        IFavoritosRepository favorites = IFavoritosRepository.Factory.create(app, new SimpleCacheController(app));
        viewModel.doFavorito(row);
        // The flag turns on at once; the server's reply is awaited separately through the callback
        // count.
        assertTrue(viewModel.favorito.get());
        await(() -> changed.size() == 1);
        // updateFavoritosId asks the server for the current ids, so this confirms the add reached
        // it and not only the local flag.
        assertEquals(Collections.singletonList("101"), favorites.updateFavoritosId(token).toBlocking().first());

        viewModel.undoFavorito(row);
        await(() -> changed.size() == 2);
        assertFalse(viewModel.favorito.get());
        assertEquals(Collections.emptyList(), favorites.updateFavoritosId(token).toBlocking().first());
    }

    /** A favourite removed on another device: the server's empty list replaces the one cached here. */
    @Test
    public void emptyServerListReplacesCachedFavourites() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
        TestSession.signIn(app, "Ana", "ana@example.com");
        String token = Util.getFormatedToken(CredentialsManager.getCredentials(app).getIdToken());
        IFavoritosRepository phone = IFavoritosRepository.Factory.create(app, new SimpleCacheController(app));
        phone.agregar("101", token).toBlocking().first();
        // load's last emission is taken, i.e. the value after the server has answered, here one
        // favourite.
        assertEquals(1, phone.load(token).toBlocking().last().size());

        // An in-memory cache keyed only by key, separate from the phone's SimpleCacheController,
        // makes the second repository behave as another device.
        final Map<String, String> otherCache = new HashMap<>();
        IFavoritosRepository otherDevice = IFavoritosRepository.Factory.create(app, new ISimpleCacheController() {
            public String read(String section, String key) { return otherCache.containsKey(key) ? otherCache.get(key) : ""; }
            public void save(String section, String key, String value) { otherCache.put(key, value); }
            public void clear(String section, String key) { otherCache.remove(key); }
        });
        otherDevice.eliminar("101", token, new Video()).toBlocking().first();
        // After the other device's removal, the phone's load ends with the server's empty list
        // rather than its cached single entry.
        assertEquals(Collections.emptyList(), phone.load(token).toBlocking().last());
    }
}
