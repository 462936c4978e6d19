// Stand-in for FirebaseUI Auth's sign-in screen (sign-in service, not served): an e-mail field and a
// sign-in button, built in code. Signing in makes that account the current FirebaseAuth user and
// finishes with RESULT_OK; backing out finishes with RESULT_CANCELED and no result intent.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class StandInSignInActivity extends Activity {

    static final String EXTRA_THEME = "com.firebase.ui.auth.standin.THEME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        final EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setSingleLine(true);
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(email, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Button signIn = new Button(this);
        signIn.setText("Sign in with Google");
        signIn.setOnClickListener(v -> {
            final String address = email.getText().toString().trim();
            // Unlike FirebaseUI's Google sign-in, no Google account is checked: any well-formed
            // address signs in.
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                email.setError("Enter an e-mail address");
                return;
            }
            FirebaseAuth.getInstance().signInWithStandInAccount(address);
            setResult(RESULT_OK, IdpResponse.toResultIntent(address, "google.com"));
            finish();
        });
        layout.addView(signIn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }
}
