/*
 * Signs the user in with Google only, through FirebaseUI. onCreate calls onEmptyResult, which
 * launches the sign-in flow with request code 1005, and onActivityResult handles the result. A
 * successful sign-in goes to routeAfterSignIn, then the FCM token and ANDROID_ID are fetched. A
 * merged write to the user's Firestore document follows, then the document is read back into a
 * ModelUser kept in preferences. Finally openHome sets IS_ADMIN and starts ActivityHome. Accounts
 * that are not verified and not linked to Google get a verification email and are signed out.
 * Errors show an alert whose button restarts sign-in and are reported to Crashlytics.
 */
package com.zentania.dt11.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.remote.FirestoreUrls;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;

import app.ui.base.GoogleSignInActivity;
import app.ui.base.ToolbarActivity;
import app.common.AnalyticsLogger;
import app.common.AppUtils;
import app.common.PrefsManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.mobtown.team11.R;

public class LoginActivityNew extends GoogleSignInActivity {

    /**
     * Builds the field map for a merge write, so stored fields that are left out of the map keep
     * their values. Optional values that are null or empty are left out rather than written as
     * blanks. Example: for a user with no photo and no phone number, the map holds uid, blocked
     * and androidId, plus fcmToken, name and email when present. The only caller passes blocked as
     * false.
     */
    private void saveUserData(FirebaseUser firebaseUser, String email, String fcmToken, boolean blocked, String androidId) {
        if (email == null) {
            email = firebaseUser.getEmail();
        }

        final HashMap<String, Object> map = new HashMap<>();

        map.put("uid", firebaseUser.getUid());
        map.put("blocked", blocked);
        map.put("androidId", androidId);

        if (fcmToken != null) {
            map.put("fcmToken", fcmToken);
        }
        if (firebaseUser.getPhotoUrl() != null) {
            map.put("profilePic", firebaseUser.getPhotoUrl().toString());
        }
        if (!isEmptyString(firebaseUser.getDisplayName()))
            map.put("name", firebaseUser.getDisplayName());
        if (!isEmptyString(firebaseUser.getPhoneNumber()))
            map.put("number", firebaseUser.getPhoneNumber());
        if (!isEmptyString(email))
            map.put("email", email);


        showProgressMessage(getString(R.string.loggin_you_in));
        // A successful write leads straight to fetchUserData, which reads the merged document
        // back.
        FirestoreUrls.getInstance().getUsersRef().document(firebaseUser.getUid()).set(map, SetOptions.merge()).addOnSuccessListener(aVoid -> {
            hideProgress();
            fetchUserData(firebaseUser.getUid());
        }).addOnFailureListener(e -> {
            // On failure the user is signed out before anything else, so an account whose data was
            // not saved does not stay signed in. The alert appears only when the error has a
            // message, and the exception is always sent to Crashlytics.
            com.zentania.dt11.app.utils.AppUtils.signOutQuietly(this, LoginActivityNew.class);
            hideProgress();
            if (!isEmptyString(e.getMessage()))
                AppUtils.getInstance().showAlertWithListener(this, getString(R.string.unexpected_error), e.getMessage(), (dialog, which) -> onEmptyResult()).show();
            App.getInstance().logException(e, LoginActivityNew.class, true);
        });

    }

    private void saveWithAndroidId(FirebaseUser u, String email, final String fcmToken) {
        // The per-device ANDROID_ID is stored with the user record.
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        showProgress();
        saveUserData(u, email, fcmToken, false, androidId);
    }

    private void fetchFcmToken(FirebaseUser firebaseUser, final String email) {

        // A failed token request does not stop the login. The token becomes null, and saveUserData
        // then leaves the fcmToken field out.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            handleError(LoginActivityNew.class, task);
            saveWithAndroidId(firebaseUser, email, task.isSuccessful() && task.getResult() != null ? task.getResult().getToken() : null);
        });
    }

    private void fetchUserData(String uid) {
        showProgressMessage(getString(R.string.setting_up_things));
        // The document map is turned into a ModelUser through a Gson round trip (map to JSON to
        // object). If the document has no data, only the progress is hidden and openHome is not
        // reached.
        FirestoreUrls.getInstance().getUsersRef().document(uid).get().addOnCompleteListener(task -> {
            hideProgress();
            handleError(LoginActivityNew.class, task);
            if (task.isSuccessful() && task.getResult() != null) {
                if (task.getResult().getData() != null) {
                    // Saves the current epoch time in milliseconds as the time of the last
                    // user-data fetch.
                    PrefsManager.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());

                    final Gson gson = new Gson();
                    final ModelUser modelUser = gson.fromJson(gson.toJson(task.getResult().getData()), ModelUser.class);
                    PrefsManager.getInstance().setUser(modelUser);
                    openHome();


                }
            }
        });
    }

    private void routeAfterSignIn(FirebaseUser firebaseUser, IdpResponse idpResponse) {
        // Verified accounts and Google accounts sign in directly; others must verify their email first
        boolean signInDirectly = firebaseUser.isEmailVerified();
        // The loop stops at the first provider whose id is google.com. signInDirectly ends up true
        // if any linked provider is Google.
        if (!signInDirectly && firebaseUser.getProviderData().size() > 0) {
            for (UserInfo userInfo : firebaseUser.getProviderData()) {
                signInDirectly = userInfo.getProviderId().equals("google.com");
                if (signInDirectly) break;
            }
        }
        if (signInDirectly) {
            String email = null;
            if (idpResponse != null)
                email = idpResponse.getEmail();
            // Without an email in the response, saveUserData falls back to the account email.
            fetchFcmToken(firebaseUser, email);
        } else {
            sendVerificationEmail(firebaseUser);
        }
    }

    private void sendVerificationEmail(final FirebaseUser firebaseUser) {
        showProgress();
        firebaseUser.sendEmailVerification().addOnCompleteListener(task -> {
            handleError(LoginActivityNew.class, task);
            hideProgress();
            // Signs out whether or not the email was sent, so an unverified user is never left
            // signed in. On success, the alert's button dismisses it and closes this activity.
            FirebaseAuth.getInstance().signOut();
            if (task.isSuccessful()) {
                AppUtils.getInstance().showAlertWithListener(this, getString(R.string.sent_verification_email), getString(R.string.msg_sent_verification_email),
                        (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }).show();

            } else {
                showMessageIfNotEmpty(getString(R.string.msg_error_sending_email));
            }
        });
    }


    private void openHome() {
        FirebaseUser u = FirebaseAuth.getInstance().getCurrentUser();
        // IS_ADMIN is written only when the current user has an email and the settings contain an
        // admin list. In any other case the stored value is left unchanged. The check is an exact
        // match of the email against the list.
        if (u != null && u.getEmail() != null) {
            final ModelSettings settings = PrefsManager.getInstance().getSettings();
            if (settings != null) {
                if (settings.getAdmins() != null) {
                    final boolean isAdmin = settings.getAdmins().contains(u.getEmail());
                    PrefsManager.getInstance().putBoolean("IS_ADMIN", isAdmin);
                }
            }
        }
        hideProgress();
        final Intent intent = new Intent(this, ActivityHome.class);
        applyClearTopFlags(intent);
        startActivity(intent);
        finish();
    }


    @Override
    public void onEmptyResult() {
        super.onEmptyResult();
        // Requests an ID token for the web client id along with the email. Google is the only
        // provider, and the method picker is turned off, so the flow goes straight to Google. The
        // same privacy link is passed for both the terms and the privacy policy.
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();
        final List<AuthUI.IdpConfig> providers = Arrays.asList(new AuthUI.IdpConfig.GoogleBuilder().setSignInOptions(gso).build());


        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers)
                .setTheme(R.style.AppTheme).setIsSmartLockEnabled(true).setAlwaysShowSignInMethodPicker(false).setLogo(R.drawable.ic_splash_logo).setTosAndPrivacyPolicyUrls(ToolbarActivity.getPrivacyLink(), ToolbarActivity.getPrivacyLink())
                .build(), 1005);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No further work is done once the activity is already finishing.
        if (isFinishing())
            return;
        hideProgress();
        if (requestCode == 1005) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                // If no Firebase user is present despite RESULT_OK, the method returns without a
                // message.
                if (firebaseUser == null) {
                    return;
                }

                if (response != null) {
                    AnalyticsLogger.logLoginMethod(LoginActivityNew.this, response.getProviderType());
                }
                routeAfterSignIn(firebaseUser, response);
            } else {
                // An error shows an alert whose button restarts sign-in. A non-OK result with no
                // error is treated as the user leaving, and the activity finishes.
                if (response != null && response.getError() != null) {

                    String msg = response.getError().getMessage();

                    if (!isEmptyString(msg))
                        AppUtils.getInstance().showAlertWithListener(this, getString(R.string.unexpected_error), msg, (dialog, which) -> onEmptyResult()).show();

                    App.getInstance().logException(response.getError(), LoginActivityNew.class, true);
                } else {
                    finish();
                }
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onEmptyResult();
    }
}
