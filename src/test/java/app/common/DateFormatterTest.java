/*
 * Checks the "Just now" edge of DateFormatter's relative time: a date 30 seconds old gets that
 * label, and one an hour old must not.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Date;

import org.junit.Test;

import net.mobtown.team11.AppTestCase;

public class DateFormatterTest extends AppTestCase {

    @Test
    public void relativeTimeSaysJustNowOnlyWithinAMinute() {
        // Both dates are offset from this one reading, so the checks share an instant.
        long now = System.currentTimeMillis();
        assertEquals("Just now", DateFormatter.getInstance().getRelativeTime(new Date(now - 30_000)).toString());
        assertNotEquals("Just now", DateFormatter.getInstance().getRelativeTime(new Date(now - 3_600_000)).toString());
    }
}
