/*
 * Checks how SplashActivity proceeds once its configuration load completes, by calling
 * onLoadAtcodeComplete directly on an activity that was never created. Without an adUnitId in the
 * config, it starts HomeActivity at once, finishes and caches rollUrl. With one, it starts nothing
 * until queued main-looper work has run, and then it opens home.
 */
package com.ralvirix.mitelefe.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class SplashActivityTest {

    /** The activity is attached but not created, so no start-up request runs. */
    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).get();
    }

    /**
     * Wraps a config object in an Atcode. Passing null covers the case with no configuration at
     * all.
     */
    private static Atcode atcode(JsonObject config) {
        Atcode atcode = new Atcode();
        atcode.config = config;
        return atcode;
    }

    @Test
    public void opensHomeAtOnceWithoutAdUnitId() {
        JsonObject config = new JsonObject();
        config.addProperty("rollUrl", "http://127.0.0.1/roll.xml");
        SplashActivity activity = splash();
        // No layout: the window shows the theme's placeholder, not a blank screen.
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof GradientDrawable);
        activity.onLoadAtcodeComplete(atcode(config));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // rollUrl is stored under the app's atcode name and read back through a new cache
        // controller, so it was persisted and not only held in memory.
        assertEquals("http://127.0.0.1/roll.xml",
                new SimpleCacheController(activity).read(MiTelefeApplication.getAtcodeName(), "rollUrl"));

        SplashActivity noConfig = splash();
        // A missing config still finishes the splash instead of leaving it open.
        noConfig.onLoadAtcodeComplete(atcode(null));
        assertTrue(noConfig.isFinishing());
    }

    @Test
    public void waitsForTheInterstitialWhenAdUnitIdIsSet() {
        JsonObject config = new JsonObject();
        config.addProperty("adUnitId", "ca-app-pub-0000000000000000/0000000000");
        SplashActivity activity = splash();
        activity.onLoadAtcodeComplete(atcode(config));
        // With an ad unit id, no activity starts yet, because the splash waits for the
        // interstitial's outcome.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The ad stand-in has no fill: the failure opens home.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
