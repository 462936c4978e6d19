// Stand-in for Firebase Auth (sign-in service, not served): holds the account signed in through the
// stand-in sign-in screen (com.firebase.ui.auth.StandInSignInActivity) until signOut(), for this process.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Not in the real API: the stand-in sign-in screen calls this to make the account with this
     * e-mail the current user. The uid is the same for the same e-mail (any case) in every process.
     */
    public FirebaseUser signInWithStandInAccount(String email) {
        final String normalised = email.trim().toLowerCase(Locale.ROOT);
        final StringBuilder uid = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(normalised.getBytes(StandardCharsets.UTF_8))) {
                uid.append(String.format(Locale.ROOT, "%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        currentUser = new FirebaseUser(uid.substring(0, 28), email.trim());
        return currentUser;
    }
}
