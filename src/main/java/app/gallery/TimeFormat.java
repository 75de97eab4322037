package app.gallery;

import java.util.Locale;

/**
 * Formats a duration for the gallery's video rows.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** 75 seconds read "01:15"; an hour or more reads "1:02:03". */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        // 3723 seconds give 1 hour, 2 minutes and 3 seconds, shown as "1:02:03".
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        // Locale.US keeps the digits ASCII whatever the device's locale.
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
