/*
 * dp to px conversion.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtil {
    private DensityUtil() {
    }

    /**
     * Scales dp by the display's density without rounding: 10 dp at density 2.0 gives 20.0 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
