/*
 * Exercises the profile screens of a user signed in with email, each test starting from a fresh
 * session in which Ana is signed in. editProfile changes the name and gender and reads the stored
 * user back. passwordReset waits for the confirmation text, found by a recursive search of the
 * view tree. logout stores a favourite, reaches the profile from Home's menu and signs out. It
 * then checks what was cleared, passes the result back to Home and signs in again to read the
 * favourite.
 */
package com.ralvirix.mitelefe.userProfile;

import static com.ralvirix.mitelefe.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.Utilities;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.repository.balboa.favoritos.IFavoritosRepository;
import com.ralvirix.mitelefe.splash.SplashActivity;
import com.ralvirix.social.CredentialsManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile screens of a user signed in with email: edit, password reset, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class UserProfileActivityTest {

    /**
     * Set by signIn before every test and used by each test and by token().
     */
    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
        TestSession.signIn(app, "Ana", "ana@example.com");
    }

    /**
     * Depth-first search: a TextView whose whole text equals the given text matches, and a
     * ViewGroup matches when any descendant does. Any other view, or a partial match, gives false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void editProfile() {
        // The id is read before editing and compared after saving, so the edit must update the
        // same user rather than store a different one.
        String id = Iamat.getInstance(app).getUser(app).id;
        EditarMyPerfilActivity activity = Robolectric.buildActivity(EditarMyPerfilActivity.class).setup().get();
        assertEquals("Ana", ((EditText) activity.findViewById(R.id.nombre)).getText().toString());
        ((EditText) activity.findViewById(R.id.nombre)).setText("Ana María");
        activity.findViewById(R.id.male_radiobutton).performClick();
        activity.findViewById(R.id.guardar_button).performClick();
        // The test takes the activity finishing as the end of the save, and only then reads the
        // stored user back.
        await(activity::isFinishing);
        UserData user = Iamat.getInstance(app).getUser(app);
        assertEquals("Ana María", user.name);
        assertEquals(id, user.id);
        assertEquals("ana@example.com", user.email);
        // The male radio button is stored as "male" under custom.telefe.gender.
        assertEquals("male", user.custom.getAsJsonObject("telefe").get("gender").getAsString());
    }

    @Test
    public void passwordReset() {
        EditarMyPerfilActivity activity = Robolectric.buildActivity(EditarMyPerfilActivity.class).setup().get();
        activity.findViewById(R.id.changePass).performClick();
        // The search starts at the decor view, so the text is found anywhere in the activity's
        // view tree, not at one fixed id.
        await(() -> showsText(activity.getWindow().getDecorView(), "Te enviamos un email para cambiar tu contraseña"));
    }

    @Test
    public void logout() {
        // Favourite "101" is stored before logout so the final sign-in can show it survived.
        // toBlocking().first() waits until the add completes.
        IFavoritosRepository favorites = IFavoritosRepository.Factory.create(app, new SimpleCacheController(app));
        favorites.agregar("101", token()).toBlocking().first();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app)).setup().get();
        // Clicking the profile item only records an intent. That intent is used to build
        // UserProfileActivity and, later, as the request intent given to receiveResult.
        shadowOf(home).clickMenuItem(R.id.action_profile);
        Intent profile = shadowOf(home).getNextStartedActivity();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        assertEquals("Ana", ((TextView) activity.findViewById(R.id.titulo)).getText().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Favoritos", tabs.getTabAt(0).getText().toString());

        // After logout the test expects all of the following: the activity finishes with
        // RESULT_OK, the access type is empty, the userdata preference is gone, and the cached
        // favourites are empty.
        shadowOf(activity).clickMenuItem(R.id.cerrar_sesion);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("", MiTelefeApplication.getAccessType());
        assertNull(Utilities.loadStringFromSharedPrefs(app, "app", "userdata"));
        // Only the local FAVORITOS cache is expected to be empty. The last step reads the
        // favourites through the repository again.
        assertEquals("", new SimpleCacheController(app).read("MITELEFE", "FAVORITOS"));
        // Home starts the app again from the splash, which loads the signed-out state.
        shadowOf(home).receiveResult(profile, shadowOf(activity).getResultCode(), null);
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Signing in again (a new token) finds the favourites kept.
        TestSession.signIn(app, "Ana", "ana@example.com");
        // token() is called again after the new sign-in, so the request carries the new token. The
        // answer must be exactly one id, "101".
        assertEquals(Collections.singletonList("101"), favorites.updateFavoritosId(token()).toBlocking().first());
    }

    /**
     * Takes the id token from the stored credentials, formatted by Util.getFormatedToken, as the
     * repository calls in these tests use it.
     */
    private String token() {
        return Util.getFormatedToken(CredentialsManager.getCredentials(app).getIdToken());
    }
}
