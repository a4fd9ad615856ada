/*
 * Checks that the application's login state follows two stored values: the access type saved with
 * the Auth0 user, and a Toolbox user token kept in the shared preferences named by the atcode.
 * Clearing both returns it to the logged-out state.
 */
package com.ralvirix.mitelefe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvirix.core.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiTelefeApplication.class)
public class MiTelefeApplicationTest {

    @Test
    public void loginStateFollowsStoredAccessTypeAndToolboxToken() {
        MiTelefeApplication app = MiTelefeApplication.get();
        // A fresh Robolectric application has no stored access type, so the getter returns an
        // empty string and there is no Toolbox login.
        assertEquals("", MiTelefeApplication.getAccessType());
        assertFalse(MiTelefeApplication.isLoggedViaToolbox());

        MiTelefeApplication.saveAccessTypeAndUserAuth0("Toolbox", "customer-7");
        // The token is written under "toolbox_user_token" in the preferences named by
        // getAtcodeName(), so it lands where isLoggedViaToolbox is checked with access type
        // "Toolbox".
        Utilities.saveStringToSharedPrefs(app, MiTelefeApplication.getAtcodeName(), "toolbox_user_token", "tok");
        assertEquals("Toolbox", MiTelefeApplication.getAccessType());
        assertTrue(MiTelefeApplication.isLoggedViaToolbox());

        // Logout (UserProfileActivity) clears both.
        Utilities.saveStringToSharedPrefs(app, MiTelefeApplication.getAtcodeName(), "toolbox_user_token", "");
        MiTelefeApplication.saveAccessTypeAndUserAuth0("", "");
        assertEquals("", MiTelefeApplication.getAccessType());
        assertFalse(MiTelefeApplication.isLoggedViaToolbox());
    }
}
