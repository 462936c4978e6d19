// Stand-in for Firebase Auth (sign-in service, not served): one identity of a user.
package com.google.firebase.auth;

public interface UserInfo {
    /**
     * Only the provider id. Firebase's UserInfo also declares the uid, e-mail and more.
     */
    String getProviderId();
}
