/*
 * Shows a short toast on the UI thread from any thread, and shows nothing once the activity is
 * finishing.
 */
package app.ui.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ToastActivity extends AppCompatActivity {
    public void showToast(String toastMessage) {
        if (!isFinishing()) {
            runOnUiThread(() -> Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show());
        }
    }
}
