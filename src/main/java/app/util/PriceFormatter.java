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
}
