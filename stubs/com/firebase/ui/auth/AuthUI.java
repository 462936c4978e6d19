// Stand-in for FirebaseUI Auth (sign-in service, not served): the sign-in intent opens the stand-in
// screen StandInSignInActivity, which asks for the account's e-mail.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseApp;

import java.util.List;

public class AuthUI {

    private static AuthUI instance;

    private AuthUI() {
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in provider; the stand-in screen signs in to Google accounts only. */
    public static final class IdpConfig {
        private IdpConfig() {
        }

        public static final class GoogleBuilder {
            /**
             * The options are dropped here; FirebaseUI uses them for its Google sign-in.
             */
            public GoogleBuilder setSignInOptions(GoogleSignInOptions options) {
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    /**
     * The providers, logo, Smart Lock, method picker and terms links have no effect on the stand-in
     * screen; the theme is applied to it.
     */
    public final class SignInIntentBuilder {
        private int theme;

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAlwaysShowSignInMethodPicker(boolean alwaysShow) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        public Intent build() {
            return new Intent(FirebaseApp.getInstance().getApplicationContext(), StandInSignInActivity.class)
                    .putExtra(StandInSignInActivity.EXTRA_THEME, theme);
        }
    }
}
