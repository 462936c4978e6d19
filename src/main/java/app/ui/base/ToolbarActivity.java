/*
 * Adds toolbar title and back-button handling, error reporting and Firebase setup to the base
 * screen. onCreate takes the analytics instance and the signed-in user once, so getCurrentUser
 * reflects sign-in state at creation. onResume and onPause keep the resumed flag that
 * handleErrorWithDialog checks before showing an alert. onResume also wires the back icon, which
 * onClick routes to onBackPressed, and that stays blocked while progress is shown.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.ModelSettings;

import app.common.AppUtils;
import app.common.PrefsManager;

import net.mobtown.team11.R;

public class ToolbarActivity extends BaseActivity {


    boolean resumed;

    private FirebaseUser currentUser;


    /**
     * Uses the link stored in settings, and falls back to the built-in default when no settings or
     * no link are stored.
     */
    public static String getPrivacyLink() {
        ModelSettings settings = PrefsManager.getInstance().getSettings();
        return settings != null && settings.getPrivacy_link() != null ? settings.getPrivacy_link() : "https://privacy.example/policy";
    }

    /**
     * Same fallback rule as the privacy link, applied to the support address.
     */
    public static String getSupportEmail() {
        ModelSettings settings = PrefsManager.getInstance().getSettings();

        return settings != null && settings.getSupport_email() != null ? settings.getSupport_email() : "support@app.example";
    }


    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseAnalytics analytics;

    public void handleError(Class callingClass, Task response) {
        handleErrorWithDialog(callingClass, response, true);
    }


    public void handleErrorWithDialog(Class callingClass, Task response, boolean showDialog) {
        // A successful task, or one with no exception, reports nothing.
        if (response.isSuccessful() || response.getException() == null) {
            return;
        }
        App.getInstance().logException(response.getException(), callingClass, true);

        // An exception with a message shows an alert only when showDialog is set and the screen is
        // resumed, and otherwise shows nothing. An exception with an empty message shows a generic
        // toast whatever showDialog is.
        if (!isEmptyString(response.getException().getMessage())) {
            if (showDialog) {
                if (isActivityResumed()) {
                    runOnUiThread(() -> AppUtils.getInstance().showAlert(this, getString(R.string.error), response.getException().getMessage()).show());
                }
            }
        } else {
            showToast(getString(R.string.unexpected_error));
        }
    }


    public void onEmptyResult() {

    }


    public boolean isAdmin() {
        // Reads the stored "IS_ADMIN" flag.
        return PrefsManager.getInstance().getBoolean("IS_ADMIN");
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    public void setToolbarTitle(int title) {
        if (findViewById(R.id.tvToolbarTitle) != null)
            ((TextView) findViewById(R.id.tvToolbarTitle)).setText(title);
    }

    public void setToolbarTitle(String title) {
        if (findViewById(R.id.tvToolbarTitle) != null)
            ((TextView) findViewById(R.id.tvToolbarTitle)).setText(title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back)
            onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (isAdmin()) {
            // For admins the window is marked secure, which blocks screenshots and screen
            // recording of it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Wired on every resume, so the back icon answers once the layout that has it is shown.
        if (findViewById(R.id.iv_back) != null)
            findClickableView(R.id.iv_back);
    }
}
