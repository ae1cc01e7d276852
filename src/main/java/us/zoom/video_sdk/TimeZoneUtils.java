package us.zoom.video_sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneUtils {

    private TimeZoneUtils() {
    }

    /**
     * The zone's current offset from GMT, daylight saving included, as "GMT+08:00" / "GMT-03:30".
     * An unknown id is GMT, as TimeZone.getTimeZone gives.
     */
    @NonNull
    public static String getTimeZoneOffset(@Nullable String timeZoneId) {
        TimeZone tz = timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        int offsetMinutes = tz.getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        int abs = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, abs / 60, abs % 60);
    }
}
