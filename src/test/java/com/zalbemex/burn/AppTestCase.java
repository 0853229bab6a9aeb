package com.zalbemex.burn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.backend.BackendServer;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.utils.Utility;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the backend stand-in, started on the port that APIUrls names with the
 * sample data, which a test may change through {@code backend.data()} before it acts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click debouncer is static: a click left pending by an earlier test must not
        // swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        backend = new BackendServer(Paths.get("stubs/backend/sample-data.json"));
        backend.start(BackendServer.DEFAULT_PORT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, while background requests complete. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets requests already sent finish and their answers reach the screen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores what a successful login stores, for the member with this profile id. */
    protected void signIn(String profileId) {
        Utility.setSharedPrefStringData(RuntimeEnvironment.getApplication(), "iSAppSignInOrSignup", "done");
        Utility.setSharedPrefStringData(RuntimeEnvironment.getApplication(), "PROFILE_ID", profileId);
        Utility.setSharedPrefBooleanData(RuntimeEnvironment.getApplication(), "PUSHALLOWED", true);
        Utility.setSharedPrefBooleanData(RuntimeEnvironment.getApplication(), SettingsFragment.CLASS_REMINDERS, true);
    }

    /** Starts the app as Android does and waits until the signed-in member sees the home screen. */
    protected DashboardActivity startSignedIn(String profileId) {
        signIn(profileId);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(() -> activity.getConfigurationsModel() != null);
        return activity;
    }

    /** The fragment that the dashboard shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(DashboardActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
