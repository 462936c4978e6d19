/*
 * Base screen behaviour: a full-window progress overlay, click wiring, field error helpers,
 * emptiness checks and a date picker. showProgressDialog adds the overlay to the window root, and
 * removeProgressView takes it off again. The shared progressShowing flag makes repeated show calls
 * add only one overlay and makes back presses do nothing while it is shown. The show and hide
 * calls go through runOnUiThread, so they can be made from background threads. The activity is the
 * click listener for views wired by findClickableView and for the overlay, and its own onClick is
 * empty for subclasses to override.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentania.dt11.app.App;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.common.AppUtils;

import java.util.Calendar;
import java.util.Collection;

import net.mobtown.team11.R;

public abstract class BaseActivity extends ToastActivity implements View.OnClickListener {

    protected boolean progressShowing = false;

    ViewGroup progressContainer;

    private void showProgressDialog(String message) {
        if (!progressShowing) {
            progressShowing = true;
            // The overlay is inflated without a parent and kept in progressContainer so
            // removeProgressView can find and remove this exact view later.
            progressContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_progressbar, null);
            // It is added to the window's root view rather than the content frame, so it covers
            // the whole window.
            ViewGroup view = (ViewGroup) findViewById(android.R.id.content).getRootView();
            view.addView(progressContainer);
            try {
                // Giving the overlay a click listener makes it consume taps, so views underneath
                // cannot be pressed while progress is shown.
                progressContainer.findViewById(R.id.ll_progressBar).setOnClickListener(this);
                // A null or empty message hides the text; showProgress passes null, so it never
                // shows text.
                if (!TextUtils.isEmpty(message)) {
                    progressContainer.findViewById(R.id.tvDefaultProgress).setVisibility(View.VISIBLE);
                    ((TextView) progressContainer.findViewById(R.id.tvDefaultProgress)).setText(message);
                } else
                    progressContainer.findViewById(R.id.tvDefaultProgress).setVisibility(View.GONE);
            } catch (Exception e) {
                // A failure here is only logged: the overlay stays attached and progressShowing
                // stays true.
                App.getInstance().logException(e, this.getClass(), true);
            }
        }
    }

    /**
     * @param viewId view ID
     * @return searched view
     * Find view by id and set click listener
     */
    public View findClickableView(int viewId) {
        // Returns null, with nothing wired, when the id is not in the current layout.
        View view = findViewById(viewId);
        if (view != null)
            view.setOnClickListener(this);
        return view;
    }


    public void showEmptyError(EditText editText) {
        editText.setError(getString(R.string.field_can_not_be_blank));
        editText.requestFocus();
    }

    public void showError(EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
    }


    public void hideView(int viewId) {
        if (findViewById(viewId) != null)
            findViewById(viewId).setVisibility(View.GONE);
    }


    public void showProgress() {
        runOnUiThread(() -> showProgressDialog(null));
    }

    public void showProgressMessage(String message) {
        // Unlike showProgress, this skips the overlay when the activity is finishing.
        if (!isFinishing()) {
            runOnUiThread(() -> showProgressDialog(message));
        }
    }

    public void applyClearTopFlags(Intent intent) {
        // Only adds flags; the caller still has to start the activity with this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress overlay is shown.
        if (!progressShowing)
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {

    }

    public void showMessageIfNotEmpty(String message) {
        if (!isEmptyString(message))
            AppUtils.getInstance().showSnackbar(this, message, true);
    }

    public String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }


    public void hideProgress() {
        if (!isFinishing()) {
            runOnUiThread(this::removeProgressView);
        }
    }

    public void removeProgressView() {
        ViewGroup view = (ViewGroup) findViewById(android.R.id.content).getRootView();
        view.removeView(progressContainer);
        // Clearing the flag lets the next show call build a fresh overlay.
        progressShowing = false;

    }


    public boolean isTextBlank(TextView textView) {
        // Text made only of whitespace counts as blank.
        return textView.getText().toString().trim().length() == 0;
    }

    public boolean isEmptyString(String text) {
        return TextUtils.isEmpty(text);
    }


    public boolean isEmptyCollection(Collection collection) {
        // A null collection counts as empty.
        return collection == null || collection.size() == 0;
    }

    public interface DateSelectListener {
        void onDateSelected(Calendar calendar);
    }

    public void showDatePicker(DateSelectListener listener) {
        // Opens on today's date with no lower or upper bound.
        showDatePickerInRange(Calendar.getInstance(), null, null, listener);
    }

    public void showDatePickerInRange(Calendar initialDate, Calendar min, Calendar max, DateSelectListener listener) {
        DatePickerDialog dateFragment = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                // Starts from the current time and replaces only year, month and day, so the time
                // of day of the moment of picking remains. The month is passed through unchanged
                // both ways, keeping Calendar's zero-based month.
                Calendar calendarToOffer = Calendar.getInstance();
                calendarToOffer.set(Calendar.YEAR, year);
                calendarToOffer.set(Calendar.MONTH, monthOfYear);
                calendarToOffer.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (listener != null)
                    listener.onDateSelected(calendarToOffer);
            }
        }, initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH));

        // A null bound leaves that side of the range open.
        if (min != null)
            dateFragment.setMinDate(min);
        if (max != null)
            dateFragment.setMaxDate(max);
        dateFragment.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    public void doNothing(View view) {
        // Intentionally empty click handler
    }
}
