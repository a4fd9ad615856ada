/*
 * Drives the home screen, the micrositio and the sync screen under Robolectric against the
 * replacement server. Before each test an anonymous user is set and the menu data store is reset.
 * The tests start activities and run the main looper until the server's menu gives the home its
 * tabs. They then check the tab titles, the tab chosen by deep links and activity results, the
 * screens the toolbar opens, and the sync screen launched when the server pushes a card on the
 * socket.
 */
package com.ralvirix.mitelefe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.buscar.BuscarActivity;
import com.ralvirix.mitelefe.databinding.ActivitySyncBinding;
import com.ralvirix.mitelefe.internal_notifications.NotificationActivity;
import com.ralvirix.mitelefe.login.ConectateActivity;
import com.ralvirix.mitelefe.micrositio.MicroSitioActivity;
import com.ralvirix.mitelefe.repository.IamatDataStore;
import com.ralvirix.mitelefe.splash.SplashActivity;
import com.ralvirix.mitelefe.sync.SyncActivity;
import com.ralvirix.mitelefe.userProfile.UserProfileActivity;
import com.ralvirix.stubserver.ReplacementServer;
import com.ralvirix.useCases.destacado.CallToAction;
import com.ralvirix.useCases.destacado.CardDestacado;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        // The server is started before every test.
        ReplacementServer.start(0, 0);
        app = RuntimeEnvironment.getApplication();
        // Nobody signed in: the anonymous user the splash's metadata gives.
        UserData anonymous = new UserData();
        anonymous.anonymous = true;
        // With an anonymous user, the profile menu item leads to the login screen until a test
        // sets a named user.
        Iamat.getInstance(app).setUser(app, anonymous);
        // The menu's data store lives as long as the process and keeps the menu's ETag in the prefs of
        // the Application it was made with; each test has a new Application with an empty menu cache.
        Field store = IamatDataStore.class.getDeclaredField("_instance");
        store.setAccessible(true);
        // setAccessible lets the test write the field whatever its access; null makes the next use
        // build a new store for this test's Application.
        store.set(null, null);
    }

    @Test
    public void splashOpensHomeWithTheMenuTabs() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in next[0] and the short-circuit stops further reads.
        await(() -> next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        // The splash's own intent starts the home, so the home receives whatever extras the splash
        // added.
        HomeActivity home = loaded(Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get());
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab uses a custom view whose text1 holds its title.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(android.R.id.text1)).getText().toString());
        }
        // Menu order fixes the indexes the other tests use: PROGRAMACIÓN 2, VIDEOS 3, NOTICIAS 4.
        assertEquals(Arrays.asList("DESTACADOS", "EN VIVO", "PROGRAMACIÓN", "VIDEOS", "NOTICIAS", "INTERACTIVO",
                "PARTICIPANTES", "CHATS"), titles);
    }

    @Test
    public void deepLinkOpensItsTab() {
        // The link's tab segment "noticias" selects index 4 in menu order.
        Intent link = HomeActivity.getIntent(app).putExtra("DEEPLINK", "mitelefe://section/home/tab/noticias");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, link).setup();
        HomeActivity home = loaded(controller.get());
        assertEquals(4, home.getmViewPager().getCurrentItem());

        // A tab without an id is passed over.
        home.getmTabs().get(0).setId(null);
        home.goToTabById("videos");
        // "videos" is still found at index 3 although tab 0 now has a null id.
        assertEquals(3, home.getmViewPager().getCurrentItem());

        // A micrositio's link (a push's "sectionURI" here) opens the micrositio.
        controller.newIntent(HomeActivity.getIntent(app).putExtra("sectionURI", "mitelefe://section/cocina-de-barrio/tab/recetas"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("mitelefe://section/cocina-de-barrio/tab/recetas"), opened.getData());
        // The package manager resolves the VIEW intent with this URI to MicroSitioActivity, so the
        // link reaches the micrositio through the manifest and not an explicit component.
        assertEquals(MicroSitioActivity.class.getName(),
                app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    /** A micrositio's link opens it once: the home recreated (rotated) does not open it again. */
    @Test
    public void micrositioLinkOpensOnceAcrossRecreation() {
        Intent link = HomeActivity.getIntent(app).putExtra("sectionURI", "mitelefe://section/cocina-de-barrio");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, link).setup();
        // The first instance consumes the started intent here, so any later one would come from
        // the recreated instance.
        assertEquals(Uri.parse("mitelefe://section/cocina-de-barrio"), shadowOf(loaded(controller.get())).getNextStartedActivity().getData());
        controller.recreate();
        assertNull(shadowOf(loaded(controller.get())).getNextStartedActivity());
    }

    /** A second link sent to the open micrositio loads that link's section. */
    @Test
    public void micrositioLoadsTheSectionOfANewLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mitelefe://section/cocina-de-barrio"));
        ActivityController<MicroSitioActivity> controller = Robolectric.buildActivity(MicroSitioActivity.class, link).setup();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mitelefe://section/amor-en-la-ciudad")));
        // The section name follows the second URI, not the one the micrositio was opened with.
        assertEquals("amor-en-la-ciudad", controller.get().getSectionName());
    }

    @Test
    public void toolbarOpensSearchNotificationsAndProfileOrLogin() {
        HomeActivity home = loaded(Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app)).setup().get());
        ShadowActivity shadow = shadowOf(home);

        shadow.clickMenuItem(R.id.action_search);
        // The search is started for a result, which the home reads back below.
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BuscarActivity.class.getName(), search.getComponent().getClassName());
        // The search receives the atcode "mitelefe" as its ATCODE extra.
        assertEquals("mitelefe", search.getStringExtra("ATCODE"));
        // A micrositio opened from the results hands back a home tab.
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("section", "videos"));
        assertEquals(3, home.getmViewPager().getCurrentItem());

        shadow.clickMenuItem(R.id.action_notifications);
        Intent notifications = shadow.getNextStartedActivityForResult().intent;
        assertEquals(NotificationActivity.class.getName(), notifications.getComponent().getClassName());
        // A notification result with "programacion" selects index 2.
        shadow.receiveResult(notifications, Activity.RESULT_OK, new Intent().putExtra("tab_id_for_notification", "programacion"));
        assertEquals(2, home.getmViewPager().getCurrentItem());

        // An anonymous user gets the login screen.
        shadow.clickMenuItem(R.id.action_profile);
        assertEquals(ConectateActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A user with an id and a name replaces the anonymous one, so the same menu item now opens
        // the profile.
        UserData user = new UserData();
        user.id = "u1";
        user.name = "Ana";
        Iamat.getInstance(app).setUser(app, user);
        shadow.clickMenuItem(R.id.action_profile);
        // The profile is started with a plain startActivity, not for a result, unlike the login
        // screen.
        assertEquals(UserProfileActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardPushedOnTheSocketOpensSyncFromHomeAndMicrositio() {
        HomeActivity home = loaded(Robolectric.buildActivity(HomeActivity.class, HomeActivity.getIntent(app)).setup().get());
        // The title read back is the one pushed by pushedCard, showing the card passed through to
        // the sync screen.
        assertEquals("En la cocina", pushedCard(home).title);

        // A micrositio takes the atcode's socket over (the home menu above saved its sections).
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mitelefe://section/cocina-de-barrio"));
        MicroSitioActivity micrositio = Robolectric.buildActivity(MicroSitioActivity.class, link).setup().get();
        // Waits for the micrositio's tabs before pushing, so it has loaded its sections first.
        await(() -> micrositio.getmTabs() != null);
        assertEquals("En la cocina", pushedCard(micrositio).title);
    }

    /** A card whose web link names videos without a "video/" path opens the page, as any other link. */
    @Test
    public void syncCardWebLinkWithoutVideoPathOpensThePage() {
        CardDestacado card = new CardDestacado();
        card.title = "Todos los videos";
        card.callToAction = new CallToAction();
        card.callToAction.deepLink = "https://mitelefe.example/videos";
        card.duration = 5000;
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, SyncActivity.getLaunchIntent(app, card)).setup().get();
        ActivitySyncBinding binding = DataBindingUtil.getBinding(((ViewGroup) sync.findViewById(android.R.id.content)).getChildAt(0));
        // The click handler is called with a null view; the link comes from the bound card.
        binding.getViewModel().callToActionClick(null);
        // The link's URI is passed on unchanged as the data of the started intent.
        assertEquals(Uri.parse("https://mitelefe.example/videos"), shadowOf(sync).getNextStartedActivity().getData());
    }

    /** The card of the sync screen the activity opens when the server pushes one (pushed until it connected). */
    private static CardDestacado pushedCard(Activity activity) {
        // Single-element arrays act as mutable holders, because the lambda can only capture
        // effectively final locals.
        final Intent[] sync = new Intent[1];
        final int[] tries = new int[1];
        await(() -> {
            // Pushes on polls 0, 25, 50 and so on, about every second given the 20 ms idle and 20
            // ms sleep per poll, so at most 20 pushes within 500 polls.
            if (sync[0] == null && tries[0]++ % 25 == 0) {
                ReplacementServer.push("sh_card_deeplink", "{\"title\":\"En la cocina\",\"deepLink\":\"mitelefe://section/cocina-de-barrio\",\"duration\":5000}");
            }
            return sync[0] != null || (sync[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        assertEquals(SyncActivity.class.getName(), sync[0].getComponent().getClassName());
        // MODEL carries the card wrapped by Parceler; unwrapping it gives back the CardDestacado.
        return Parcels.unwrap(sync[0].getParcelableExtra("MODEL"));
    }

    /** The home once the server's menu has given it tabs. */
    private static HomeActivity loaded(HomeActivity home) {
        // getmTabs stays null until the menu arrives, so both null and empty are treated as not
        // loaded.
        await(() -> home.getmTabs() != null && !home.getmTabs().isEmpty());
        return home;
    }

    /**
     * Unlike an idle alone, idleFor advances the main looper's clock 20 ms each round, so delayed
     * posts also run; the wait lasts at most 500 rounds.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
