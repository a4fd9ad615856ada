/*
 * Checks the cable-operator flow of the toolbox sign-in screen under Robolectric. After the
 * session starts, the test launches ToolBoxLoginActivity and waits for the countries spinner to
 * load. It checks that a device token was saved, picks Paraguay and waits for that country's two
 * operators to appear in the grid. It then clicks the first operator and follows the started
 * intent into IframeActivity. Finally it checks the address that IframeActivity's WebView loaded.
 */
package com.ralvirix.mitelefe.toolbox.view.cableoperador;

import static com.ralvirix.mitelefe.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.ralvirix.core.Utilities;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.mitelefe.telefeplay.ToolBoxLoginActivity;
import com.ralvirix.mitelefe.toolbox.view.login.IframeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cable-provider screen against the toolbox part of the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class SelectProveedorFragmentTest {

    @Test
    public void listsOperatorsByCountry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
        // The value is written before the activity is built, so it is already in place when
        // setup() runs the activity's start-up.
        Utilities.saveStringToSharedPrefs(app, MiTelefeApplication.getAtcodeName(), "toolbox_user_token", "");
        ToolBoxLoginActivity activity = Robolectric.buildActivity(ToolBoxLoginActivity.class).setup().get();

        // No device for this user yet: one is created, then the operators load.
        Spinner countries = (Spinner) activity.findViewById(R.id.ddl_countries);
        // The countries arrive asynchronously, so the test blocks until the spinner has an adapter
        // before it reads anything from it.
        await(() -> countries.getAdapter() != null);
        assertNotNull(Utilities.loadStringFromSharedPrefs(app, MiTelefeApplication.getAtcodeName(), "device_token"));
        // The four entries are in display order. Index 3 is Paraguay, which setSelection(3) picks
        // below.
        assertEquals(4, countries.getAdapter().getCount());
        assertEquals("PY - Paraguay", countries.getAdapter().getItem(3));

        countries.setSelection(3);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.proveedores_recycler);
        // The test waits on the item count as well as visibility, so the two Paraguay operators
        // are bound before any view holder is looked up.
        await(() -> grid.getVisibility() == View.VISIBLE && grid.getAdapter().getItemCount() == 2);
        // Robolectric does not lay views out by itself. Measuring and laying out the grid at a
        // fixed 1080x1920 size makes it create its view holders; without this,
        // findViewHolderForAdapterPosition(0) would give null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.proveedores_image).performClick();

        // The operator's sign-in page opens on the toolbox host.
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The click only records a started intent. That intent is built into a real IframeActivity
        // next, so the address its WebView loads can be read.
        assertEquals(IframeActivity.class.getName(), login.getComponent().getClassName());
        IframeActivity page = Robolectric.buildActivity(IframeActivity.class, login).setup().get();
        // The expected address is the mitelefe.server system property followed by the path. The
        // return parameter is URL-encoded, with %3A for ':' and %2F for '/'.
        assertEquals(System.getProperty("mitelefe.server") + "/v2/auth/viacom/login.html?idp=guaranitv&return=http%3A%2F%2Fportal.example",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
