package com.ralvirix.mitelefe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.models.IamatUser;
import com.ralvirix.core.models.ParseCredentials;
import com.ralvirix.mitelefe.repository.videos.IVideosRepository;
import com.ralvirix.social.Auth0Helper;
import com.ralvirix.social.Auth0User;
import com.ralvirix.stubserver.ReplacementServer;
import com.ralvirix.useCases.videos.model.ISectionVideo;
import com.ralvirix.useCases.videos.model.Video;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import retrofit.RetrofitError;

/** Test set-up shared by the login, profile, favourites and player tests: the replacement server and a session. */
public final class TestSession {

    private TestSession() {
    }

    /** Starts the replacement server (once) and leaves nobody signed in. */
    public static void start(Application app) throws Exception {
        ReplacementServer.start(0, 0);
        Iamat.getInstance(app).logOut(app);
        IamatServerApi.getInstance().initHttps(app, Iamat.getUserAgent(), Iamat.getApiKeyt());
        MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
    }

    /** Signs in with email as the email sign-in does: Auth0 (stand-in), then the backend's user. */
    public static void signIn(final Application app, final String name, final String email) {
        final AtomicBoolean done = new AtomicBoolean();
        Auth0Helper.loginTelefe(app, email, "secreto", new Auth0Helper.Auth0UserCallback() {
            @Override
            public void onSuccess(Auth0User user) {
                MiTelefeApplication.saveAccessTypeAndUserAuth0("Telefe", user.user_id);
                Iamat.getInstance(app).registerUser(app, new ParseCredentials(name, null, email, user.user_id),
                        new Iamat.RegisterUserCallback() {
                            @Override
                            public void OnRegisterUser(IamatUser iamatUser) {
                                done.set(true);
                            }

                            @Override
                            public void OnError(RetrofitError error) {
                                throw error;
                            }
                        });
            }

            @Override
            public void onFailure(String error) {
                throw new AssertionError(error);
            }
        });
        await(done::get);
    }

    /** Runs the action with the backend's user API unreachable (as with no connection), then serves it again. */
    public static void withBackendUnreachable(Application app, Runnable action) {
        String server = System.getProperty("mitelefe.server");
        System.setProperty("mitelefe.server", "http://127.0.0.1:1");
        IamatServerApi.getInstance().initHttps(app, Iamat.getUserAgent(), Iamat.getApiKeyt());
        try {
            action.run();
        } finally {
            System.setProperty("mitelefe.server", server);
            IamatServerApi.getInstance().initHttps(app, Iamat.getUserAgent(), Iamat.getApiKeyt());
        }
    }

    /** A section's videos from the content API, through the app's repository, in episode order. */
    public static List<Video> videos(Application app, final String sectionId) {
        ISectionVideo section = new ISectionVideo() {
            @Override
            public String getSectionId() {
                return sectionId;
            }

            @Override
            public String getQuery() {
                return "orderBy=episodeNumber&order=asc";
            }
        };
        return IVideosRepository.Factory.create(app, new SimpleCacheController(app)).load(section).toBlocking().last();
    }

    /** Runs the main looper (where replies and callbacks arrive) until the condition holds, for up to 10 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
