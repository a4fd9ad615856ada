/*
 * Exercises social sign-in from ConectateActivity against the replacement server that TestSession
 * sets up before each test. Each success test clicks a sign-in button and waits until the activity
 * finishes. It then checks the result code, the access type the application reports, that the
 * stored user is not anonymous, and the cached social-network flag. The Google tests depend on the
 * GET_ACCOUNTS permission, granted either up front or after a permission request. The failure test
 * makes the backend unreachable around the click and expects the error toast and no sign-in.
 */
package com.ralvirix.mitelefe.login;

import static com.ralvirix.mitelefe.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.ralvirix.core.Iamat;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.CacheController;
import com.ralvirix.mitelefe.MiTelefeApplication;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.TestSession;
import com.ralvirix.social.GooglePlusHelperOld;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Social sign-in from the login hub, through the Facebook and Google stand-ins, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class ConectateActivityTest {

    /**
     * Set before each test and read by every test and helper.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSession.start(app);
        // Clears the helper's singleton so Google state from an earlier test does not carry into
        // this one.
        GooglePlusHelperOld.destroyInstance();
        // The stand-ins sign in the device's first account.
        shadowOf(AccountManager.get(app)).addAccount(new Account("ana@example.com", "com.google"));
    }

    /**
     * Shared checks for a completed sign-in; accessType is the label the application must report,
     * "Facebook" or "Google" in these tests.
     */
    private void assertSignedIn(ConectateActivity activity, String accessType) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(accessType, MiTelefeApplication.getAccessType());
        UserData user = Iamat.getInstance(app).getUser(app);
        assertFalse(user.anonymous);
        // The cache under "mitelefe" / "is_social_network" must hold Boolean.TRUE after either
        // social sign-in.
        assertEquals(Boolean.TRUE, new CacheController<Boolean>(app).read("mitelefe", "is_social_network", Boolean.class));
    }

    @Test
    public void facebookSignIn() {
        ConectateActivity activity = Robolectric.buildActivity(ConectateActivity.class).setup().get();
        activity.findViewById(R.id.facebook_login).performClick();
        // Sign-in finishes asynchronously; the activity finishing is the signal that the flow
        // ended.
        await(activity::isFinishing);
        assertSignedIn(activity, "Facebook");
    }

    @Test
    public void googleSignIn() {
        // Granted before the click, so the Google path can read the device account without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ConectateActivity activity = Robolectric.buildActivity(ConectateActivity.class).setup().get();
        activity.findViewById(R.id.google_login).performClick();
        await(activity::isFinishing);
        assertSignedIn(activity, "Google");
        // The email matches the account added in setUp, so the user came from that device account.
        assertEquals("ana@example.com", Iamat.getInstance(app).getUser(app).email);
    }

    /** After one denial the system is due a rationale; tapping Google again still asks for the permission. */
    @Test
    public void googleSignInAfterThePermissionWasDeniedOnce() {
        // Makes the system report that a rationale is due, as it would after one denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        ConectateActivity activity = Robolectric.buildActivity(ConectateActivity.class).setup().get();
        activity.findViewById(R.id.google_login).performClick();
        // The click must still request the permission instead of stopping at the rationale.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // The result callback is called by hand with the activity's own request code; the grant
        // above makes later permission checks agree with the granted result passed here.
        activity.onRequestPermissionsResult(ConectateActivity.MY_PERMISSIONS_REQUEST_GET_ACCOUNTS,
                new String[]{Manifest.permission.GET_ACCOUNTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(activity::isFinishing);
        assertSignedIn(activity, "Google");
    }

    /** The backend cannot be reached once Facebook and Auth0 signed the user in: the user is told and stays signed out. */
    @Test
    public void facebookSignInBackendFailureIsShown() {
        ConectateActivity activity = Robolectric.buildActivity(ConectateActivity.class).setup().get();
        String error = app.getString(R.string.error_unknown);
        // Both the click and the wait for the toast run inside the unreachable window.
        TestSession.withBackendUnreachable(app, () -> {
            activity.findViewById(R.id.facebook_login).performClick();
            await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        });
        // An empty access type and an unfinished activity show that nothing was recorded as a
        // sign-in.
        assertEquals("", MiTelefeApplication.getAccessType());
        assertFalse(activity.isFinishing());
    }
}
