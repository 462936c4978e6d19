package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.FieldValue;
import com.zentania.dt11.app.models.HomeAd;
import com.zentania.dt11.app.remote.FirestoreUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mobtown.team11.R;

/**
 * Sharing, app launching and home-ad helpers, and the callback of a shown full-page ad.
 */
public class AdCallbacks {

    private static AdCallbacks instance;

    /**
     * Created on the first call, with no locking.
     */
    public static AdCallbacks getInstance() {
        return instance == null ? (instance = new AdCallbacks()) : instance;
    }

    public interface AdShownListener {
        void onAdShown();
    }

    /**
     * Shares plain text through the system chooser.
     */
    public void shareText(Activity activity, String subject, String text) {
        // The chooser title comes from R.string.share.
        activity.startActivity(Intent.createChooser(buildShareIntent(subject, text), activity.getString(R.string.share)));
    }

    /**
     * Shares plain text straight to the given app; when that app is not installed the chooser is
     * shown instead.
     */
    public void shareViaApp(Activity activity, String packageName, String subject, String text) {
        if (!AppUtils.isPackageInstalled(activity, packageName)) {
            shareText(activity, subject, text);
            return;
        }
        Intent intent = buildShareIntent(subject, text);
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private Intent buildShareIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * Starts the launcher screen of an installed app; nothing happens when it has none.
     */
    public static void launchInstalledApp(Context context, String packageName) {
        // This returns null when the app is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Raises the given version field of the settings document by one, so clients see that the
     * data behind it changed.
     */
    public static void updateVersion(String field) {
        // The increment is applied on the server, so concurrent raises are not lost and no read is
        // needed. Firestore's update fails when the document does not exist.
        FirestoreUrls.getInstance().getSettingsRef().update(field, FieldValue.increment(1L));
    }

    /**
     * Keeps the active ads, highest priority first.
     */
    public static List<HomeAd> filterHomeAds(List<HomeAd> homeAds) {
        List<HomeAd> activeAds = new ArrayList<>();
        for (HomeAd homeAd : homeAds) {
            if (homeAd.isActive()) activeAds.add(homeAd);
        }
        // Sorted descending, so priorities 1, 5, 3 become 5, 3, 1. Collections.sort is stable, so
        // equal priorities keep their input order. The input list is left unchanged.
        Collections.sort(activeAds, (first, second) -> Integer.compare(second.getPriority(), first.getPriority()));
        return activeAds;
    }
}
