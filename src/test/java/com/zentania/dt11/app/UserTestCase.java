package com.zentania.dt11.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.StandInSignInActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.ActivitySplash;
import com.zentania.dt11.app.activities.IntroActivity;
import com.zentania.dt11.app.activities.LoginActivityNew;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.NavItem;
import app.ui.adapter.ItemAdapter;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

/** Tests that get into the app as a user does: launcher, sign-in, intro, then the home drawer. */
public abstract class UserTestCase extends AppTestCase {

    /**
     * ADMIN is the only entry putServerSettings() writes into admins; USER is never an admin.
     */
    protected static final String ADMIN = "admin@team11.test";
    protected static final String USER = "fan@team11.test";

    /** Writes the settings document as the server holds it, with ADMIN as the only admin. */
    protected static void putServerSettings(Map<String, Object> extra) {
        // Copies extra, so the caller's map is left unchanged and any "admins" it holds is
        // replaced.
        final Map<String, Object> settings = new HashMap<>(extra);
        settings.put("admins", Arrays.asList(ADMIN));
        FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two").set(settings);
    }

    /** Starts from the launcher, signs in with this e-mail, passes the intro and returns the home screen. */
    protected static ActivityHome signInToHome(String email) throws InterruptedException {
        final ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        final Intent[] next = new Intent[1];
        // The splash moves on only after async work, hence the wait. The one-slot array lets the
        // lambda store the intent it found.
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        final LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class, next[0]).setup().get();
        final Intent signInIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        // Consumes the start already queued by login, so the wait below sees only what login
        // starts after the sign-in result.
        shadowOf(login).getNextStartedActivity();
        final StandInSignInActivity signIn = Robolectric.buildActivity(StandInSignInActivity.class, signInIntent).setup().get();
        // The sign-in form's child 0 is the e-mail field and child 1 its submit button.
        final ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(email);
        form.getChildAt(1).performClick();
        // The sign-in result is returned under the same intent login started it with.
        shadowOf(login).receiveResult(signInIntent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(ActivityHome.class.getName(), next[0].getComponent().getClassName());
        // The first home start shows the intro, which stores that it was seen and opens home again.
        Robolectric.buildActivity(IntroActivity.class).setup();
        // Home is built from the intent login started, after the intro has stored that it was
        // seen.
        return Robolectric.buildActivity(ActivityHome.class, next[0]).setup().get();
    }

    /** Opens the drawer and taps the row that shows this title. */
    protected static void openDrawerPage(ActivityHome home, int titleRes) {
        home.findViewById(R.id.btnDrawer).performClick();
        // The drawer slides in as it is drawn; nothing draws here, so its slide is stepped by hand.
        final DrawerLayout drawer = home.findViewById(R.id.drawer);
        // At most 100 frames of 16 ms (1.6 s), stopping once the drawer is open. A drawer that
        // never opens fails on the row lookup later.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        final RecyclerView menu = home.findViewById(R.id.rvDrawerMenu);
        final List<?> items = ((ItemAdapter<?>) menu.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (home.getString(titleRes).equals(((NavItem) items.get(i)).getName())) {
                // Scrolling, then measuring and laying out at the current size, gives position i a
                // view holder; without it findViewHolderForAdapterPosition() returns null.
                menu.scrollToPosition(i);
                menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
                menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom());
                idle();
                final View row = menu.findViewHolderForAdapterPosition(i).itemView;
                assertTrue(viewWithText(row, home.getString(titleRes)) != null);
                row.performClick();
                idle();
                return;
            }
        }
        // Reached only when no drawer item has this title.
        throw new AssertionError("no drawer row " + home.getString(titleRes));
    }

    /** The first shown view under root whose text (or hint, for a field) is this string. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T viewWithText(View root, String text) {
        final List<View> found = shown(root, text);
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller.
        return found.isEmpty() ? null : (T) found.get(0);
    }

    /** Types into the field that shows this text or hint. */
    protected static void type(android.app.Activity screen, String textOrHint, String value) {
        ((EditText) viewWithText(screen.getWindow().getDecorView(), textOrHint)).setText(value);
    }

    /** Which of these titles the list shows, top to bottom. */
    protected static List<String> shownTitles(RecyclerView list, String... titles) {
        // Lays out first so findViewByPosition() returns rows. A title shown in several rows is
        // listed once per row, in row order.
        layOut(list);
        final List<String> shown = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (String title : titles) {
                if (viewWithText(list.getLayoutManager().findViewByPosition(position), title) != null) shown.add(title);
            }
        }
        return shown;
    }

    /** The activity the app started last from this one, built and resumed. */
    protected static <T extends android.app.Activity> T startedActivity(android.app.Activity from, Class<T> type) {
        final Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays out a list and its rows, as a frame would. */
    protected static void layOut(View view) {
        // At least 320x2000 px, so a view not yet laid out (size 0) still gets room for its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(view.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
        idle();
    }

    /** The collection at prod/{document}/{collection}, as the server holds it. */
    protected static CollectionReference prod(String document, String collection) {
        return FirebaseFirestore.getInstance().collection("prod").document(document).collection(collection);
    }

    protected static <T> T await(Task<T> task) throws InterruptedException {
        // Idles the looper until the task completes. getResult() rethrows a failed task's error.
        idleUntil(task::isComplete);
        return task.getResult();
    }

    /** Deletes every document of a collection, so each test starts from the data it writes. */
    protected static void clearCollection(CollectionReference collection) throws InterruptedException {
        // The deletes are not awaited.
        for (DocumentSnapshot document : await(collection.get()).getDocuments()) document.getReference().delete();
    }
}
