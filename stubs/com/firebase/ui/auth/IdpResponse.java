// Stand-in for FirebaseUI Auth (sign-in service, not served): the outcome of a sign-in, carried in the
// result intent of StandInSignInActivity.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static final String EXTRA_EMAIL = "com.firebase.ui.auth.standin.EMAIL";
    private static final String EXTRA_PROVIDER = "com.firebase.ui.auth.standin.PROVIDER";

    private final String email;
    private final String providerType;

    private IdpResponse(String email, String providerType) {
        this.email = email;
        this.providerType = providerType;
    }

    /** The response in a sign-in result, or null when there is none (the user backed out). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_EMAIL)) {
            return null;
        }
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_EMAIL), resultIntent.getStringExtra(EXTRA_PROVIDER));
    }

    static Intent toResultIntent(String email, String providerType) {
        return new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_PROVIDER, providerType);
    }

    public String getEmail() {
        return email;
    }

    public String getProviderType() {
        return providerType;
    }

    /** The stand-in sign-in never fails, so a response has no error. */
    public Exception getError() {
        return null;
    }
}
