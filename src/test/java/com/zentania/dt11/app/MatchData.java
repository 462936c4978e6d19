package com.zentania.dt11.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.MatchDetailActivity;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.common.PrefsManager;
import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

/** Data of the matches area as the server holds it, and the state a sign-in leaves. */
public final class MatchData {

    /**
     * putSettings() lists this address as the only admin, so signIn(ADMIN) stores IS_ADMIN true.
     */
    public static final String ADMIN = "admin@team11.example";

    private MatchData() {
    }

    /** Writes a match to prod/{type}/match as the admin screens store it; returns its id. */
    public static String putMatch(String type, String team1, String team2, long posted, long updated) {
        // document() with no argument makes a new id. It is read before set() so the stored "id"
        // field equals the document id.
        DocumentReference doc = FirebaseFirestore.getInstance().collection("prod/" + type + "/match").document();
        // Alternating key/value pairs. The team names are nested maps under "name", matching how
        // the screens read them.
        doc.set(map("id", doc.getId(), "team1", map("name", team1), "team2", map("name", team2), "gameType", type, "claps", 5,
                "datePosted", posted, "dateUpdated", updated, "detailsTeam11", "<p>" + team1 + " team</p>"));
        return doc.getId();
    }

    /** The stored document at path. */
    public static DocumentSnapshot stored(String path) {
        // Splits at the last slash: "prod/a/match/x" gives collection "prod/a/match" and document
        // "x". A path with no slash makes substring(0, -1) throw.
        int slash = path.lastIndexOf('/');
        // getResult() is taken without waiting, so the task must already be complete or it throws.
        return FirebaseFirestore.getInstance().collection(path.substring(0, slash)).document(path.substring(slash + 1)).get().getResult();
    }

    /** The stored documents of the collection at path. */
    public static List<DocumentSnapshot> storedIn(String path) {
        return FirebaseFirestore.getInstance().collection(path).get().getResult().getDocuments();
    }

    /** Deletes the matches of a sport with their contest codes and screenshots (the store lives per JVM). */
    public static void clearMatches(String type) {
        // The subcollections are deleted before their match, since deleting a Firestore document
        // leaves its subcollections in place.
        for (DocumentSnapshot match : FirebaseFirestore.getInstance().collection("prod/" + type + "/match").get().getResult()) {
            for (String sub : new String[]{"contest_codes", "screenshots"})
                for (DocumentSnapshot d : match.getReference().collection(sub).get().getResult()) d.getReference().delete();
            match.getReference().delete();
        }
    }

    /**
     * Arguments alternate key, value. An odd count throws on the last key, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** The settings document, stored as the splash stores it after fetching (ADMIN is an admin). */
    public static void putSettings() {
        Map<String, Object> s = map("headerHtml", "<h1>head</h1>", "footerHtml", "<i>foot</i>",
                "admins", Arrays.asList(ADMIN),
                "bottom_bar_menu", map("Cricket", true, "Football", true, "Kabaddi", false, "Updates", true, "Others", false));
        FirebaseFirestore.getInstance().collection("prod").document("settings_team11_two").set(s);
        // A Gson round trip turns the map into ModelSettings the same way the stored JSON is read.
        PrefsManager.getInstance().setSettings(new Gson().fromJson(new Gson().toJson(s), ModelSettings.class));
        // Stamped now, so home treats the settings as fresh and does not refetch them.
        PrefsManager.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis());
        // Marks the intro as seen, so home opens directly.
        PrefsManager.getInstance().putBoolean("OPENED_SECOND_TIME", true);
    }

    /** What sign-in leaves: the account, the stored user, and IS_ADMIN from settings.admins. */
    public static void signIn(String email) {
        String uid = FirebaseAuth.getInstance().signInWithStandInAccount(email).getUid();
        // The user is built from JSON holding only the account's uid, so the stored user matches
        // the signed-in account.
        ModelUser user = new Gson().fromJson("{\"uid\":\"" + uid + "\"}", ModelUser.class);
        user.setEmail(email);
        PrefsManager.getInstance().setUser(user);
        PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());
        // Needs putSettings() first; with no stored settings, getSettings() is null and this
        // throws.
        PrefsManager.getInstance().putBoolean("IS_ADMIN", PrefsManager.getInstance().getSettings().getAdmins().contains(email));
    }

    /** Runs the main looper a little ahead, so posted work and pending bindings (frames) run. */
    public static void settle() {
        // Advances the main looper by 100 ms of clock time; work posted further ahead stays
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the home page and taps the first match row, as a user does; returns the detail screen. */
    public static ActivityController<MatchDetailActivity> openDetail() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        settle();
        RecyclerView list = home.findViewById(R.id.rvDefault);
        // Lays out the list so child 0 exists before it is tapped.
        rows(list);
        list.getChildAt(0).performClick();
        // Robolectric only records the start, so the detail screen is built from the recorded
        // intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<MatchDetailActivity> detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup();
        settle();
        return detail;
    }

    /** Taps the view shown under root with that text, hint or content description. */
    public static void tap(View root, int label) {
        AppTestCase.shown(root, root.getContext().getString(label)).get(0).performClick();
    }

    /**
     * Presses the button that picks an image and, as the user, grants the camera and storage
     * permissions and picks a 40x30 PNG in the system picker the cropper stand-in opens; the
     * cropper's result goes back to the host screen.
     */
    public static void pickImage(Activity host, View button) throws IOException {
        File png = new File(host.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 40x30 PNG to the cache, so the picked URI points at a readable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Permissions are granted before the click, so the button goes straight to picking instead
        // of asking.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        Intent cropIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // Answers the cropper's own picker request with the PNG's file URI, as a user choosing it
        // would.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The cropper's code and data are handed back under the host's original request intent, so
        // the host matches its request.
        shadowOf(host).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        settle();
    }

    /** The text of every TextView of each row shown, row by row. */
    public static List<String> rows(RecyclerView rv) {
        // Exact 480x4000 px, so rows that fit in 4000 px get views; rows below that are not read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Bindings are flushed so the text shows the bound data. Each row root must carry a
            // binding, otherwise getBinding() returns null and this throws.
            androidx.databinding.DataBindingUtil.getBinding(rv.getChildAt(i)).executePendingBindings();
            rows.add(text(rv.getChildAt(i)).trim());
        }
        return rows;
    }

    public static String text(View v) {
        // A TextView adds its text and a trailing space even when hidden. A group adds its
        // children only while VISIBLE. rows() trims the last space.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
