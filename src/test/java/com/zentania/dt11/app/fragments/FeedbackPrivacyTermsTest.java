/*
 * Checks three drawer pages driven by server settings. Feedback opens a mail to support_email,
 * privacy loads privacy_link into the WebView as a URL, and terms loads the terms HTML as data.
 * The second test shows that privacy falls back to a link built into the app when privacy_link is
 * absent.
 */
package com.zentania.dt11.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zentania.dt11.app.UserTestCase;
import com.zentania.dt11.app.activities.ActivityHome;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import app.fragment.DrawerPage;

import net.mobtown.team11.R;

public class FeedbackPrivacyTermsTest extends UserTestCase {

    @Test
    public void feedbackMailsSupport_privacyShowsTheSettingsLink_termsShowsTheSettingsTerms() throws Exception {
        putServerSettings(Map.of("support_email", "help@team11.test", "privacy_link", "https://team11.test/privacy",
                "terms", "<h1>Terms</h1><p>Play fair: 100% #1.</p>"));
        final ActivityHome home = signInToHome(USER);

        openDrawerPage(home, R.string.feedback);
        ((View) viewWithText(home.findViewById(R.id.main_frame_container), home.getString(R.string.send_feedback)).getParent()).performClick();
        // The feedback action sends to the support address with its own subject, which differs
        // from the ask-me page's subject.
        final Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@team11.test", mail.getDataString());
        assertEquals("Team11 Feedback or bug report", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        openDrawerPage(home, R.string.privacy_policy);
        // privacy_link is loaded as a URL, unlike the terms below.
        assertEquals("https://team11.test/privacy", shadowOf((WebView) home.findViewById(R.id.myWebView)).getLastLoadedUrl());

        // Nothing in the app opens the terms page; it is shown here as the page it is, handed over
        // as text so that '%' and '#' are not read as URL escapes.
        home.showFragment(DrawerPage.FragmentTerms, null, true, true);
        idle();
        // The terms HTML is compared exactly, including the '%' and '#'.
        assertEquals("<h1>Terms</h1><p>Play fair: 100% #1.</p>", shadowOf((WebView) home.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void privacyFallsBackToTheBuiltInLink() throws Exception {
        putServerSettings(Collections.emptyMap());
        final ActivityHome home = signInToHome(USER);
        openDrawerPage(home, R.string.privacy_policy);
        // With empty settings, the built-in link is loaded.
        assertEquals("https://privacy.example/policy", shadowOf((WebView) home.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }
}
