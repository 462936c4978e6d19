/*
 * Adds Google sign-in to the activity chain. onCreate builds a GoogleApiClient that asks for an ID
 * token and the email, with its connection managed by this activity. onActivityResult turns the
 * sign-in result for request code 7 into a success or error callback on listener, and with no
 * listener set, both outcomes are dropped. signOut and revokeAccess use the same client and print
 * any status message they get back.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.zentania.dt11.app.App;

import net.mobtown.team11.R;

public class GoogleSignInActivity extends FirebaseActivity implements
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = GoogleSignInActivity.class.getSimpleName();
    private GoogleApiClient googleApiClient;
    GoogleSignInListener listener;

    private void notifySignInError(String error) {
        if (listener != null)
            listener.onSignInError(error);
    }

    /**
     * getResult throws ApiException when sign-in failed; a missing account with no exception is
     * still reported as an error, using a string resource.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account == null) {
                notifySignInError(getString(R.string.account_is_null));
                return;
            }
            notifySignedIn(account);
        } catch (ApiException e) {
            // The failure is logged first, then its message is forwarded, which may be null.
            App.getInstance().logException(e, getClass(), true);
            notifySignInError(e.getMessage());
        }
    }

    private void notifySignedIn(GoogleSignInAccount account) {
        if (listener != null)
            listener.onSignInSuccess(account);
    }


    public interface GoogleSignInListener {
        void onSignInSuccess(GoogleSignInAccount googleSignInAccount);

        void onSignInError(String error);
    }

    public void signOut() {
        // Does nothing until onCreate has built the client.
        if (googleApiClient != null) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.getStatusMessage() != null) {
                        System.out.println(status.getStatusMessage());
                    }
                }
            });

        }
    }

    public void revokeAccess() {
        // Unlike signOut, revoking also requires the client to be connected at call time.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                                       @Override
                                       public void onResult(Status status) {
                                           if (status.getStatusMessage() != null) {
                                               System.out.println(status.getStatusMessage());
                                           }
                                       }
                                   }
            );
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures are only logged and never reach the listener.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the superclass first; only request code 7 is handled here.
        if (requestCode == 7) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder
                (GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-management connects and disconnects the client with this activity's lifecycle, and
        // sends failures to onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
