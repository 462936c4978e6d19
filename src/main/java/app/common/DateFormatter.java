/*
 * Formats dates three ways: a fixed US-locale day-month-year form, a device-locale month-day-time
 * form, and a relative span. The shared instance is created lazily and keeps no state.
 */
package app.common;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    private static DateFormatter instance;

    private DateFormatter() {
    }

    public static DateFormatter getInstance() {
        return instance != null ? instance : (instance = new DateFormatter());
    }

    public String formatDate(Date date) {
        // Locale.US keeps month abbreviations in English whatever the device language is.
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return dateFormat.format(date.getTime());
    }

    public String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault());
        return format.format(date.getTime());
    }

    public CharSequence getRelativeTime(Date date) {
        long now = System.currentTimeMillis();
        // Dates within one minute either side of now, past or future, return "Just now". Older or
        // newer dates use Android's relative string at minute resolution, falling back to a
        // numeric date with the year.
        return (Math.abs(now - date.getTime()) > DateUtils.MINUTE_IN_MILLIS ?
                DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR)
                : "Just now");
    }


}
