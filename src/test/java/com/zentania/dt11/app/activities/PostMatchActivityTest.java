/*
 * Drives the match-posting form under Robolectric as a signed-in admin and checks what is stored
 * in Firestore afterwards. Each test reaches the form the way a user would, either from the home
 * screen or from a match's detail screen, then fills it in and publishes. openForm stores the
 * built activity in the form field, and labelled, editHtml and publish all read that field, so
 * openForm must run first. editHtml sends one site's HTML through the separate editor activity and
 * passes the editor's result back to the form by hand. The last test checks that deleting a match
 * also removes its subcollections and uploaded screenshot files, while a match of another sport is
 * left alone.
 */
package com.zentania.dt11.app.activities;

import static com.zentania.dt11.app.MatchData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zentania.dt11.app.models.ModelGame;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import net.mobtown.team11.AppTestCase;
import net.mobtown.team11.R;

public class PostMatchActivityTest extends AppTestCase {

    /**
     * Set only by openForm and null until then, so calling labelled, editHtml or publish before
     * openForm fails with a null dereference.
     */
    private PostMatchActivity form;

    /**
     * Every test starts with no cricket matches, the settings in place and the admin signed in.
     * Clearing the matches is what keeps a count such as the single stored match in the first test
     * exact.
     */
    @Before
    public void admin() {
        clearMatches("cricket");
        putSettings();
        signIn(ADMIN);
    }

    private void openForm(Intent intent) {
        // setup() takes the activity through create, start and resume before get() returns it.
        form = Robolectric.buildActivity(PostMatchActivity.class, intent).setup().get();
        settle();
    }

    private View labelled(int label) {
        // Returns the first shown view that carries the label's text. get(0) throws when nothing
        // matches, so a missing label fails the test at this point.
        return shown(form.getWindow().getDecorView(), form.getString(label)).get(0);
    }

    /** Taps a site's box, writes html in the editor, looks at its preview and saves it back. */
    private void editHtml(View box, String html) {
        box.performClick();
        // The box starts the editor for a result. The started intent is used both to build the
        // editor and, below, to route the editor's result back to the form.
        Intent editIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityEditHtml editor = Robolectric.buildActivity(ActivityEditHtml.class, editIntent).setup().get();
        editor.<EditText>findViewById(R.id.et).setText(html);
        editor.findViewById(R.id.switchPreview).performClick();
        WebView preview = editor.findViewById(R.id.myWebView);
        // Switching to preview must make the WebView visible and load exactly the typed HTML as
        // data; this is checked before saving.
        assertTrue(preview.isShown());
        assertEquals(html, shadowOf(preview).getLastLoadDataWithBaseURL().data);
        editor.findViewById(R.id.btnSave).performClick();
        // Hands the editor's result code and result intent back to the form under the same request
        // intent, as if the editor had finished on its own.
        shadowOf(form).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
    }

    private void publish() {
        labelled(R.string.publish).performClick();
        settle();
        // Publishing is judged only by the form finishing; each caller then checks the stored
        // documents itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void adminPostsANewMatchFromTheList() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        settle();
        tap(home.getWindow().getDecorView(), R.string.post_match);
        // The form is opened from the intent that the home screen's post-match action started.
        openForm(shadowOf(home).getNextStartedActivity());
        ((EditText) labelled(R.string.hint_team_1_name)).setText("India");
        ((EditText) labelled(R.string.hint_team_2_name)).setText("Australia");
        // The image picker is opened by tapping the first child of the team-1 name field's parent.
        pickImage(form, ((ViewGroup) labelled(R.string.hint_team_1_name).getParent()).getChildAt(0));

        labelled(R.string.match_date).performClick();
        settle();
        // The date picker is a fragment found by its tag. Choosing 14 March 2031 and pressing OK
        // sets the match date, which is checked below as year 2031 and day 14.
        DatePickerDialog picker = (DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(2031, Calendar.MARCH, 14);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();

        // Only the first tap-to-edit box is filled, and the assertion on getDetails shows that
        // this box is the general details field.
        editHtml(shown(form.getWindow().getDecorView(), form.getString(R.string.tap_to_edit)).get(0), "<b>XI</b>");
        ((CheckBox) form.findViewById(R.id.cbCopyTeam11)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbCopyWin11)).setChecked(true);
        // With the two copy boxes ticked, the copy button puts the same HTML into the
        // getDetailsTeam11 and getDetailsWin11 fields. The MD11 field was not ticked, so it stays
        // an empty string.
        form.findViewById(R.id.btnCopy).performClick();
        publish();

        List<DocumentSnapshot> docs = storedIn("prod/cricket/match");
        assertEquals(1, docs.size());
        ModelGame game = docs.get(0).toObject(ModelGame.class);
        assertEquals("India vs Australia", game.getGameName());
        // The team-1 image is stored as a URI, and that URI's path must name a file that exists.
        assertTrue(new File(Uri.parse(game.getTeam1().getImage()).getPath()).isFile());
        // A new match gets datePosted set to the current time (checked to within a minute) and
        // keeps dateUpdated at 0.
        assertTrue(System.currentTimeMillis() - game.getDatePosted() < 60_000);
        assertEquals(0, game.getDateUpdated());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(game.getDate());
        assertEquals(2031, date.get(Calendar.YEAR));
        assertEquals(14, date.get(Calendar.DAY_OF_MONTH));
        assertEquals("<b>XI</b>", game.getDetails());
        assertEquals("<b>XI</b>", game.getDetailsTeam11());
        assertEquals("<b>XI</b>", game.getDetailsWin11());
        assertEquals("", game.getDetailsMd11());
    }

    @Test
    public void eachSitesHtmlLandsInItsOwnField() {
        // putMatch returns the new document id. The 100 passed here comes back below as
        // datePosted.
        String match = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0);
        MatchDetailActivity detail = openDetail().get();
        assertTrue(detail.binding.header.rightIcon.isShown());
        // The header's right icon is visible to the admin. Tapping it closes the detail screen and
        // starts the form for this match.
        detail.binding.header.rightIcon.performClick();
        assertTrue(detail.isFinishing());
        openForm(shadowOf(detail).getNextStartedActivity());

        List<View> boxes = shown(form.getWindow().getDecorView(), form.getString(R.string.tap_to_edit));
        // There are fourteen boxes, one for each HTML field listed below, in the order they appear
        // on screen.
        assertEquals(14, boxes.size());
        // Box i gets "<p>i</p>", so HTML saved into the wrong field shows up as the wrong number.
        // For example, box 3 must end up in getDetailsBaaziBro as "<p>3</p>".
        for (int i = 0; i < boxes.size(); i++) editHtml(boxes.get(i), "<p>" + i + "</p>");
        publish();

        ModelGame game = stored(match).toObject(ModelGame.class);
        // the boxes on screen: free, MD11, Win11, BaaziBro, Dream Experts, Free Teams, MD11 2, Prediction Teams,
        // CircleBoss, HalaChamps, SuperGoal, Team11, GL free, GL paid
        String[] fields = {game.getDetails(), game.getDetailsMd11(), game.getDetailsWin11(), game.getDetailsBaaziBro(),
                game.getDetailsDreamExperts(), game.getDetailsFreeTeams(), game.getDetailsMd112(), game.getDetailsPredictionTeams(),
                game.getDetailsCircleBoss(), game.getDetailsHalaChamps(), game.getDetailsSuperGoal(), game.getDetailsTeam11(),
                game.getDetailsGl(), game.getPaidDetails()};
        for (int i = 0; i < fields.length; i++) assertEquals("<p>" + i + "</p>", fields[i]);
        // Editing keeps the original datePosted of 100 and sets dateUpdated to the current time,
        // the opposite of the new-match case.
        assertEquals(100, game.getDatePosted());
        assertTrue(System.currentTimeMillis() - game.getDateUpdated() < 60_000);
    }

    @Test
    public void deletingAMatchRemovesItsContestCodesScreenshotsAndFiles() throws Exception {
        String match = "prod/cricket/match/" + putMatch("cricket", "A", "B", 100, 0);
        // A kabaddi match with its own contest codes is the control that must survive the delete.
        String other = "prod/kabaddi/match/" + putMatch("kabaddi", "K", "L", 100, 0);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String[] urls = new String[2];
        // Two screenshot files are uploaded and their download URLs kept. At the end, each URL's
        // path is checked as a local file that must be gone.
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "s" + i);
            try (FileWriter w = new FileWriter(file)) {
                w.write("image " + i);
            }
            StorageReference ref = FirebaseStorage.getInstance().getReference().child("images/screenshots/sc_" + i + ".png");
            ref.putFile(Uri.fromFile(file));
            urls[i] = ref.getDownloadUrl().getResult().toString();
        }
        for (String m : new String[]{match, other})
            for (String code : new String[]{"c1", "c2"}) db.collection(m + "/contest_codes").document(code).set(map("timeStamp", 1));
        // i / 2 maps s0 and s1 to urls[0] and s2 to urls[1], so one file is referenced by two
        // screenshot documents.
        for (int i = 0; i < 3; i++) db.collection(match + "/screenshots").document("s" + i).set(map("imageUrl", urls[i / 2]));

        MatchDetailActivity detail = openDetail().get();
        detail.binding.header.leftIcon.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The left header icon asks for confirmation. After the positive button is pressed, the
        // test waits until the detail screen finishes and treats that as the delete being
        // complete.
        idleUntil(detail::isFinishing);

        assertFalse(stored(match).exists());
        assertTrue(storedIn(match + "/contest_codes").isEmpty());
        assertTrue(storedIn(match + "/screenshots").isEmpty());
        // Both uploaded files must be gone, including the one that two documents pointed to.
        for (String url : urls) assertFalse(new File(Uri.parse(url).getPath()).exists());
        // The kabaddi match and both of its codes must still be there.
        assertTrue(stored(other).exists());
        assertEquals(2, storedIn(other + "/contest_codes").size());
    }
}
