// Stand-in for Firebase Auth (sign-in service, not served): the signed-in account. The stand-in knows
// only its e-mail: the uid is derived from it, the account is a verified Google one, and it has no
// name, phone number or photo.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isEmailVerified() {
        return true;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList((UserInfo) () -> "google.com");
    }

    /** Nothing is sent: the stand-in's accounts are verified already. */
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }
}
