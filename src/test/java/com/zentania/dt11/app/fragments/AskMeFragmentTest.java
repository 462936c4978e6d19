/*
 * Signs in a user, opens the ask-me drawer page and checks three things: the list of help
 * articles, the answer screen for one article, and the email-us action. Articles are stored in
 * prod help_feedback/articles, using their id as the document key.
 */
package com.zentania.dt11.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentania.dt11.app.UserTestCase;
import com.zentania.dt11.app.activities.ActivityHome;
import com.zentania.dt11.app.activities.FaqDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import net.mobtown.team11.R;

public class AskMeFragmentTest extends UserTestCase {

    private static void putArticle(String id, String title, String body) {
        // The id is also written as a field, so it matches the document key.
        prod("help_feedback", "articles").document(id).set(Map.of("id", id, "title", title, "body", body));
    }

    @Test
    public void askMeListsTheArticles_aRowOpensItsAnswer_emailUsWritesToSupport() throws Exception {
        putServerSettings(Map.of("support_email", "help@team11.test"));
        putArticle("02", "How do I join a contest?", "Copy the code and open the site.");
        putArticle("01", "What is Team11?", "Tips for fantasy teams.");
        final ActivityHome home = signInToHome(USER);
        openDrawerPage(home, R.string.ask_me);

        final RecyclerView list = home.findViewById(R.id.rvDefault);
        // Although article 02 is written first, article 01 is listed first.
        assertEquals(List.of("What is Team11?", "How do I join a contest?"), shownTitles(list, "How do I join a contest?", "What is Team11?"));

        // Position 1 is the contest question, and the answer screen must show its title and body.
        list.getLayoutManager().findViewByPosition(1).performClick();
        final FaqDetailActivity answer = startedActivity(home, FaqDetailActivity.class);
        idle();
        final View page = answer.getWindow().getDecorView();
        assertNotNull(viewWithText(page, "How do I join a contest?"));
        assertNotNull(viewWithText(page, "Copy the code and open the site."));

        ((View) viewWithText(list.getRootView(), home.getString(R.string.email_us)).getParent()).performClick();
        // The click goes to the parent of the email-us text. The resulting mail intent is
        // addressed to support_email from the server settings and carries a fixed subject.
        final Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@team11.test", mail.getDataString());
        assertEquals("Team11 Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
