/*
 * A local date-time as milliseconds since the epoch, read in the device's time zone.
 */
package dates;

import java.time.LocalDateTime;
import java.time.ZoneId;

public final class DateTimes {
    private DateTimes() {
    }

    public static long toEpochMillis(LocalDateTime dateTime) {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
