/*
 * Static and instance helpers for URLs, installed packages, clipboard, keyboard, connectivity,
 * dialogs and snackbars. The static methods need no state. The instance methods are reached
 * through a lazily created shared object that holds no fields of its own. Both showAlert variants
 * and showConfirmDialog funnel into buildAlertDialog, which only builds the dialog. The caller
 * must call show() on the returned AlertDialog.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.mobtown.team11.R;

public class AppUtils {

    private static AppUtils instance;

    public static String getDomain(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        return domain != null && domain.startsWith("www.") ? domain.substring(4) : domain;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static AppUtils getInstance() {
        return instance == null ? (instance = new AppUtils()) : instance;
    }

    /**
     * Parse query parameters from url
     *
     * @param URL The url to get parameters
     * @return A map of parameter key and values
     */
    public static Map<String, String> parseQueryParams(String URL) {
        Map<String, String> URLParameters = new HashMap<>();
        String[] params = URL.split("\\?");
        if (params.length > 1) {
            String[] arrParams = params[1].split("&");
            for (String param : arrParams) {
                // A parameter without = gets an empty value; repeated keys keep the last value.
                String[] pair = param.split("=", 2);
                URLParameters.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        return URLParameters;
    }

    public static boolean isPackageInstalled(Context c, String packageName) {
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // so reaching the next line means it exists.
            c.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the context may be an Application or Service rather than an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Selects a number randomly from given range, inclusive.
     */
    public static int randomInt(int lower, int upper) {
        // The bound is upper - lower + 1, so lower=3 and upper=5 gives nextInt(3), which is 0..2,
        // shifted to 3..5. If upper < lower the bound is ≤ 0 and Random throws
        // IllegalArgumentException.
        return (new Random()).nextInt((upper - lower) + 1) + lower;
    }

    /**
     * Round-trips the object through JSON to get a field-name map. Gson's Object adapter turns
     * JSON numbers into Double and nested objects into maps, so an int field comes back as a
     * Double such as 2.0.
     */
    public static <T> Map<String, T> toMap(T object) {
        Gson gson = new GsonBuilder().create();
        String s = gson.toJson(object);
        Gson gson2 = new Gson();
        return (Map) gson2.fromJson(s, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    public void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Skips the call when no view has focus, because the window token comes from the
            // focused view.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public final boolean isNetworkAvailable(Context context) {
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (service == null) return false;
        ConnectivityManager cm = (ConnectivityManager) service;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All three checks must pass: a network must exist, be available and be connected.
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    public AlertDialog showAlert(Context context, String title, String content) {
        // Uses a single "OK" button that only dismisses the dialog.
        return showAlertWithListener(context, title, content, (dialogInterface, i) -> dialogInterface.dismiss());
    }

    public AlertDialog showAlertWithListener(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        return buildAlertDialog(context, title, content, "OK", null, listener, null);
    }

    public AlertDialog showConfirmDialog(Context context, String title, String content, String btnTextPositive, String btnTextNegative, final DialogInterface.OnClickListener positiveListener) {
        // The negative button only dismisses, so positiveListener is the sole action hook.
        return buildAlertDialog(context, title, content, btnTextPositive, btnTextNegative, positiveListener, (dialog, which) -> dialog.dismiss());
    }

    public AlertDialog buildAlertDialog(Context context, String title, String content, String btnTextPositive, String btnTextNegative, final DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(true)
                .setPositiveButton(btnTextPositive, positiveListener);
        // With a null negative text, no negative button is added and negativeListener is ignored.
        if (btnTextNegative != null) alertDialogBuilder.setNegativeButton(btnTextNegative, negativeListener);
        return alertDialogBuilder.create();
    }

    public void showSnackbar(Activity activity, String message, boolean isShort) {
        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                message,
                isShort ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG
        );
        View view = snackbar.getView();
        view.setBackgroundColor(Color.BLACK);
        // Looks up the snackbar's text view so its color can contrast with the black background
        // set above.
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
