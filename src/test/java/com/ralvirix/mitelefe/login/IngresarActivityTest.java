/*
 * Walks email sign-in and registration the way a user reaches them. Home's profile menu item opens
 * ConectateActivity, an entry there opens IngresarActivity, and the test finds the wanted page
 * fragment and types into its fields. Each activity is built on its own, so results are handed
 * back by hand through the shadows, from the page's activity to the hub and from the hub to home.
 * Home must then start SplashActivity with the access type "Telefe". TestSession prepares the
 * session and replacement server before each test, and one test makes the backend unreachable to
 * check the error toast.
 */
package com.ralvirix.mitelefe.login;

import static com.ralvirix.mitelefe.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Email sign-in and registration, the two pages of IngresarActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class IngresarActivityTest {

    private Application app;
    /**
     * home and hub are set by open() and read by assertHomeOpened, so assertHomeOpened only works
     * after open() in the same test.
     */
    private HomeActivity home;
    private ConectateActivity hub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
    }

    /** The page a login-hub entry opens, the hub opened from home's PERFIL (nobody signed in). */
    private View open(int entry, Class<? extends Fragment> page) {
        // Each step builds the next activity from the intent the previous one started, so the
        // chain follows what the app itself launches.
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app)).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_profile);
        hub = Robolectric.buildActivity(ConectateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        hub.findViewById(entry).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        IngresarActivity activity = Robolectric.buildActivity(IngresarActivity.class, intent).setup().get();
        // IngresarActivity holds both pages, so the wanted page is picked by fragment type; if
        // none matches, the test fails naming the missing type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The result goes through the hub to home, which starts the app again from the splash, signed in. */
    private void assertHomeOpened(View page) {
        // The page view's context is its IngresarActivity, so the helper needs no extra field to
        // reach it.
        IngresarActivity activity = (IngresarActivity) page.getContext();
        await(activity::isFinishing);
        // Hands IngresarActivity's result code to the hub as the answer to its request; the hub
        // must finish in response.
        shadowOf(hub).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), null);
        assertTrue(hub.isFinishing());
        // The same handoff one level up; home answers by starting SplashActivity.
        shadowOf(home).receiveResult(hub.getIntent(), shadowOf(hub).getResultCode(), null);
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // "Telefe" is the access type expected after email sign-in, unlike the labels of the
        // social logins.
        assertEquals("Telefe", MiTelefeApplication.getAccessType());
    }

    @Test
    public void emailSignInReachesHomeWithTheUserStored() {
        View page = open(R.id.ingresar, IngresarFragment.class);
        type(page, R.id.usuario, "ana@example.com");
        type(page, R.id.password, "secreto");
        page.findViewById(R.id.ingresar_button).performClick();
        assertHomeOpened(page);
        // The user's fields are posted after home opens; the stored user then carries the email.
        await(() -> "ana@example.com".equals(Iamat.getInstance(app).getUser(app).email));
        assertFalse(Iamat.getInstance(app).getUser(app).anonymous);
    }

    @Test
    public void registration() {
        View page = open(R.id.registrarse, RegistrarseFragment.class);
        type(page, R.id.nombre, "Beto");
        type(page, R.id.usuario, "beto@example.com");
        page.findViewById(R.id.male_radiobutton).performClick();
        // Without a password nothing is sent.
        page.findViewById(R.id.registrarse_button).performClick();
        // An error on the password field, with the activity still open, shows the form was
        // rejected before anything was sent.
        assertNotNull(((EditText) page.findViewById(R.id.password)).getError());
        assertFalse(((IngresarActivity) page.getContext()).isFinishing());
        type(page, R.id.password, "secreto");
        page.findViewById(R.id.registrarse_button).performClick();
        assertHomeOpened(page);
        UserData user = Iamat.getInstance(app).getUser(app);
        assertFalse(user.anonymous);
        // The name typed into the nombre field must reach the stored user.
        assertEquals("Beto", user.name);
    }

    /** The backend cannot be reached once Auth0 signed the user up: the user is told and stays signed out. */
    @Test
    public void registrationBackendFailureIsShown() {
        View page = open(R.id.registrarse, RegistrarseFragment.class);
        type(page, R.id.nombre, "Beto");
        type(page, R.id.usuario, "beto@example.com");
        type(page, R.id.password, "secreto");
        String error = app.getString(R.string.error_unknown);
        // The click and the wait for the toast both run while the backend is unreachable.
        TestSession.withBackendUnreachable(app, () -> {
            page.findViewById(R.id.registrarse_button).performClick();
            await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        });
        // An empty access type and an open activity show the user was not signed in.
        assertEquals("", MiTelefeApplication.getAccessType());
        assertFalse(((IngresarActivity) page.getContext()).isFinishing());
    }
}
