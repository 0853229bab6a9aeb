/*
 * Checks what a cold start shows. When signed out, the dashboard saves values from the
 * configuration and hands over to the login screen, whose register button follows the
 * configuration. When signed in, it shows the home fragment.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    /**
     * Unlike the helper in SignInTest, this also stops waiting if something is started before the
     * dashboard finishes, and then asserts that it did finish. The login screen is built from the
     * peeked Intent without checking its class.
     */
    private LoginActivity startSignedOut() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(() -> shadowOf(dashboard).getNextStartedActivity() != null || dashboard.isFinishing());
        Intent next = shadowOf(dashboard).peekNextStartedActivity();
        assertTrue(dashboard.isFinishing());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void signedOutStartOpensLoginWithRegisterButton() {
        LoginActivity login = startSignedOut();
        // Both values come from the configuration and are saved before the handover, so they exist
        // while nobody is signed in.
        assertEquals("101", Utility.getSharedPrefStringData(login, "KEY_MULTILOCATION_ID"));
        assertEquals("555-0100", Utility.getSharedPrefStringData(login, "facility_phone_key"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_register).getVisibility());
    }

    @Test
    public void registerButtonHiddenWhenConfigurationSaysSo() {
        // The flag hides the button under system "1". SignInTest shows it kept visible under the
        // default system.
        backend.data().configuration().addProperty("SHOWREGISTERBUTTON", false);
        backend.data().configuration().addProperty("SCHEDULINGSYSTEMID", "1");
        LoginActivity login = startSignedOut();
        assertEquals(View.GONE, login.findViewById(R.id.btn_register).getVisibility());
    }

    @Test
    public void signedInStartShowsHome() {
        DashboardActivity dashboard = startSignedIn("1001");
        assertTrue(shown(dashboard) instanceof HomeFragment);
    }
}
