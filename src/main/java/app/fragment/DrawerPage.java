/*
 * Lists the navigation drawer's entries, each with a string key and a title string resource.
 * createFragment turns an entry into the page shown for it.
 */
package app.fragment;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.zentania.dt11.app.fragments.AskMeFragment;
import com.zentania.dt11.app.fragments.FeedbackFragment;
import com.zentania.dt11.app.fragments.PrivacyPolicyFragment;
import com.zentania.dt11.app.fragments.SettingsFragment;
import com.zentania.dt11.app.fragments.SportsFragment;
import com.zentania.dt11.app.fragments.TermsFragment;

import net.mobtown.team11.R;

public enum DrawerPage {
    FragmentHome("drawer_home", R.string.app_name_large),
    FragmentAskMe("drawer_askme", R.string.ask_me),
    FragmentFeedback("drawer_feedback", R.string.feedback),
    FragmentPrivacy("drawer_privacy", R.string.privacy_policy),
    FragmentTerms("drawer_terms", R.string.terms_and_conditions),
    FragmentShare("drawer_share", R.string.share),
    FragmentPoints("drawer_points", R.string.earn_coins),
    FragmentRate("drawer_rate", R.string.rate_app),
    FragmentSettings("drawer_settings", R.string.settings);

    /**
     * Identifier string for the entry, kept apart from the user-facing title.
     */
    private String key;
    private int titleRes;

    /**
     * The titleRes argument must be a string resource id.
     */
    DrawerPage(String key, @StringRes int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
    }

    public Fragment createFragment() {
        // Share and Rate have no dedicated screen and give an empty BaseFragment2. Points gives
        // null: ActivityHome opens PointsActivity for it instead of a page.
        switch (this) {

            case FragmentHome:
                return new SportsFragment();

            case FragmentAskMe:
                return new AskMeFragment();

            case FragmentFeedback:
                return new FeedbackFragment();

            case FragmentPrivacy:
                return new PrivacyPolicyFragment();

            case FragmentTerms:
                return new TermsFragment();

            case FragmentShare:
                return new BaseFragment2();

            case FragmentRate:
                return new BaseFragment2();

            case FragmentSettings:
                return new SettingsFragment();

            // Reached only by FragmentPoints, the one constant without its own case above.
            default:
                return null;
        }
    }

    public String getKey() {
        return key;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
