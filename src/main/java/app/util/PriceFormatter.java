/*
 * Text formatting for prices, course names and dates.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PriceFormatter {
    private PriceFormatter() {
    }

    /**
     * A price or discount with at most two decimals and no trailing zeros: 8.0 gives "8",
     * 8.50 gives "8.5", 19.999 gives "20".
     */
    public static String format(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * A course name without the prefix before its first full-width colon:
     * "语文：第一课" gives "第一课". A name without that colon is returned unchanged.
     */
    public static String format(String name) {
        if (name == null) {
            return "";
        }
        int index = name.indexOf('：');
        return index >= 0 ? name.substring(index + 1) : name;
    }

    public static String formatDate(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }

    /** A time given as epoch seconds in a string, in the pattern; a null or unparsable time comes back as it was. */
    public static String formatTime(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (RuntimeException e) {
            return seconds;
        }
    }

    /**
     * A play time in milliseconds as mm:ss, or hh:mm:ss from one hour: 65000 gives "01:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
