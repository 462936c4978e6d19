/*
 * Drives the admin's activate-plan screen the way a user reaches it: sign in as ADMIN, open
 * Settings from the drawer, tap the activate-plan entry, type an e-mail and a day count, and press
 * the button. User documents are written to prod/users/accounts beforehand. After a press the test
 * reads subscriptionEndDate back to see what the screen stored. The cases are a user with no end
 * date, an empty e-mail, an unknown e-mail, and already-activated users whose end date is stored
 * as a number or as a string, where the confirmation dialog decides whether the date changes.
 */
package com.zentania.dt11.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.firebase.firestore.DocumentReference;
import com.zentania.dt11.app.UserTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.common.DateFormatter;

import net.mobtown.team11.R;

public class ActivatePlanActivityTest extends UserTestCase {

    /**
     * One day in milliseconds; an expected end date is now plus days times DAY.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** A user document as sign-in leaves it, with the given end date (none when null). */
    private static DocumentReference putUser(String uid, String email, Object subscriptionEndDate) {
        final Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("email", email);
        user.put("blocked", false);
        // A null argument leaves the field out entirely, which models a user who never had a plan.
        if (subscriptionEndDate != null) user.put("subscriptionEndDate", subscriptionEndDate);
        final DocumentReference document = prod("users", "accounts").document(uid);
        document.set(user);
        return document;
    }

    private static Object endDate(DocumentReference user) throws InterruptedException {
        return await(user.get()).get("subscriptionEndDate");
    }

    /**
     * Each test writes the server settings, where ADMIN is the only admin, before calling this.
     */
    private static ActivatePlanActivity openActivatePlan() throws InterruptedException {
        final ActivityHome home = signInToHome(ADMIN);
        openDrawerPage(home, R.string.settings);
        viewWithText(home.findViewById(R.id.cvAdmin), home.getString(R.string.activate_plan)).performClick();
        return startedActivity(home, ActivatePlanActivity.class);
    }

    private static void activate(ActivatePlanActivity screen, String email, String days) {
        type(screen, screen.getString(R.string.hint_user_email), email);
        type(screen, screen.getString(R.string.hint_days), days);
        // idle lets the work posted by the press run before the caller checks toasts, dialogs or
        // stored data.
        screen.findViewById(R.id.btn).performClick();
        idle();
    }

    @Test
    public void aUserWithNoPlanIsActivatedAtOnce() throws Exception {
        putServerSettings(Collections.emptyMap());
        final DocumentReference fan = putUser("uid-new", "new@team11.test", null);
        final ActivatePlanActivity screen = openActivatePlan();
        activate(screen, "new@team11.test", "30");
        // The lookup and the write finish asynchronously, so the test waits for the success text
        // before reading the document.
        idleUntil(() -> viewWithText(screen.getWindow().getDecorView(), screen.getString(R.string.plan_activated_successfully)) != null);
        final long end = (Long) endDate(fan);
        // Expected end is now plus 30 days, that is now + 2,592,000,000 ms, within one minute for
        // the time the steps took.
        assertTrue(Math.abs(System.currentTimeMillis() + 30 * DAY - end) < 60_000);
    }

    @Test
    public void noUserAlerts_anActivatedUserIsAskedBeforeReactivating() throws Exception {
        putServerSettings(Collections.emptyMap());
        final long oldEnd = System.currentTimeMillis() + 5 * DAY;
        final DocumentReference paid = putUser("uid-paid", "paid@team11.test", oldEnd);
        // Same end date stored as a string, so the already-activated check has to read both a
        // number and a string.
        final DocumentReference typed = putUser("uid-typed", "typed@team11.test", String.valueOf(oldEnd));
        final ActivatePlanActivity screen = openActivatePlan();

        activate(screen, "", "10");
        // An empty e-mail is rejected with a toast before any lookup is made.
        assertEquals(screen.getString(R.string.msg_error_invalid_email), ShadowToast.getTextOfLatestToast());

        activate(screen, "nobody@team11.test", "10");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.error), shadowOf(alert).getTitle().toString());
        assertEquals(screen.getString(R.string.no_user_found_for_email), shadowOf(alert).getMessage().toString());
        alert.dismiss();

        activate(screen, "paid@team11.test", "10");
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.already_activated), shadowOf(alert).getTitle().toString());
        // The message ends with the current end date as DateFormatter formats it.
        assertTrue(shadowOf(alert).getMessage().toString().endsWith(DateFormatter.getInstance().formatDate(new Date(oldEnd))));
        // Declining must leave the stored end exactly oldEnd.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(oldEnd, endDate(paid));

        activate(screen, "typed@team11.test", "10");
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.already_activated), shadowOf(alert).getTitle().toString());
        // Confirming stores a numeric end counted from now, not from the old end: the old end is
        // now + 5 days, and the new one must be now + 10 days, not now + 15.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> viewWithText(screen.getWindow().getDecorView(), screen.getString(R.string.plan_activated_successfully)) != null);
        assertTrue(Math.abs(System.currentTimeMillis() + 10 * DAY - (Long) endDate(typed)) < 60_000);
    }
}
