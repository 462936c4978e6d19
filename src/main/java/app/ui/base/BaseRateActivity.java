package app.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zentania.dt11.app.models.ModelSettings;

import app.common.AppUtils;
import app.common.PrefsManager;

import net.mobtown.team11.R;

/**
 * Activity base that sends the user to this app's store page to rate it.
 */
public class BaseRateActivity extends ToolbarActivity {

    /**
     * Opens the store app on this app's page; without a store app the web page of the Play Store
     * is opened instead.
     */
    public void rateApp() {
        try {
            // A market: link needs a store app. Without one, startActivity throws
            // ActivityNotFoundException, which triggers the web fallback.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // The fallback is not caught; without a browser it throws.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Asks whether the user wants to rate the app, with the title and message from the settings
     * when they are set; yes opens the store page.
     */
    public void showRateDialog() {
        ModelSettings settings = PrefsManager.getInstance().getSettings();
        // A null or empty settings text falls back to the string resource. The message follows the
        // same rule.
        String title = settings != null && !isEmptyString(settings.getRate_title()) ? settings.getRate_title() : getString(R.string.rate_app);
        String message = settings != null && !isEmptyString(settings.getRate_message()) ? settings.getRate_message() : getString(R.string.msg_rate_playstore);
        // Only the yes button gets an action here.
        AppUtils.getInstance().showConfirmDialog(this, title, message, getString(R.string.yes), getString(R.string.no_thanks), (dialog, which) -> rateApp()).show();
    }
}
