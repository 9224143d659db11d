/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.utils.ScreenUtils (JessYanCoding), which no
 * registry serves. getScreenSize gives {width, height} in pixels from the context's display metrics.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
