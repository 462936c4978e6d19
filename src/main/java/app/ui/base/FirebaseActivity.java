/*
 * Gets the FirebaseAuth instance once each screen built on it is created, after the base setup.
 */
package app.ui.base;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class FirebaseActivity extends BaseRateActivity {

    public FirebaseActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance();
    }
}
