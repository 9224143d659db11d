/*
 * Text formatting for counts, prices and names.
 */
package app.util;

import java.text.DecimalFormat;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * A count with thousands separators: 12345 gives "12,345".
     */
    public static String formatThousandNum(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * A price or discount without trailing zeros, as PriceFormatter.format.
     */
    public static String fxPrice(float price) {
        return PriceFormatter.format(price);
    }

    /**
     * A name without the prefix before its first full-width colon, as PriceFormatter.format.
     */
    public static String formatName(String name) {
        return PriceFormatter.format(name);
    }
}
