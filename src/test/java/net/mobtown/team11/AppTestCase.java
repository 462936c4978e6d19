package net.mobtown.team11;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.PrefsManager;

/**
 * Base of the app's Robolectric tests. Robolectric starts the manifest's Application but not its
 * content providers, so FirebaseInitProvider is started here as Android would start it. Each test
 * class runs in a JVM of its own (surefire reuseForks=false), so the stand-in stores start empty;
 * between the methods of one class the stored prefs and the signed-in account are cleared, and
 * LeakCanary, which Android installs once per process, may install again for the next Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startFirebaseAndClearState() {
        // The default app outlives a test method, so the provider runs only while none exists.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "net.mobtown.team11.firebaseinitprovider");
        }
        // Each method starts without stored prefs and signed out.
        PrefsManager.getInstance().clearAll();
        FirebaseAuth.getInstance().signOut();
    }

    /** Runs what is due on the main looper (task and snapshot listeners run there). */
    protected static void idle() {
        // Only tasks already due run; nothing is waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting background work go on, until done holds or 30 s pass. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 30 s; the sleep lets work on other threads go on between
        // checks.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** The views shown under root whose text, hint or content description is label. */
    public static List<View> shown(View root, String label) {
        List<View> found = new ArrayList<>();
        // isShown also checks the ancestors, so the children of a hidden group never match.
        if (root.isShown() && (label.equals(String.valueOf(root.getContentDescription())) || root instanceof TextView
                && (label.equals(((TextView) root).getText().toString()) || label.equals(String.valueOf(((TextView) root).getHint())))))
            found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(shown(((ViewGroup) root).getChildAt(i), label));
        return found;
    }

    @After
    public void allowNextApplicationStart() {
        LeakCanaryInternals.installedRefWatcher = null;
    }
}
